package app.maps.wrap;

/**
 * Holds no state and declares no members.
 */
public final class EmptyHolder {
}
