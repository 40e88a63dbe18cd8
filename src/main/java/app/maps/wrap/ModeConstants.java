package app.maps.wrap;

/**
 * Plain int constants, with KIND_NONE as zero.
 */
public final class ModeConstants {
    public static final int KIND_NONE = 0;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
}
