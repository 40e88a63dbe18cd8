/*
 * Immutable value: the final fields are set once by the constructor, whose parameter order matches
 * the field order, with no range check, so any int passes through.
 */
package model;

/**
 * The corner radii of a view background, in pixels: top left, top right, bottom left, bottom right.
 */
public class Corners {
    public final int topLeft;
    public final int topRight;
    public final int bottomLeft;
    public final int bottomRight;

    public Corners(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
