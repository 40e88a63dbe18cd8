package app.util2

/**
 * The three kinds of picker request.
 */
enum class PickerType {
    CAMERA,
    FILE_CHOOSER,
    LOCATION
}
