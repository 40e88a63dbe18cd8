package camera.quirks;

import androidx.annotation.RestrictTo;

/**
 * RestrictTo LIBRARY makes lint flag use outside its own library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
