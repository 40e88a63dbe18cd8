package toaststyle;

/**
 * Where a toast shows: its gravity and offsets in pixels.
 */
public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();
}
