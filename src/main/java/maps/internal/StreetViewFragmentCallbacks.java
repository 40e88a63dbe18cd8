package maps.internal;

import androidx.annotation.NonNull;

import callbacks.LoadedCallback;
import remote.FragmentLifecycleDelegate;

/**
 * Fragment lifecycle delegate that also accepts the callback fired when Street View loads.
 */
public interface StreetViewFragmentCallbacks extends FragmentLifecycleDelegate {
    void setStreetViewCallback(@NonNull LoadedCallback loadedCallback);
}
