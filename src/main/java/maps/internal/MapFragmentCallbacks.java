package maps.internal;

import androidx.annotation.NonNull;

import callbacks.ReadyCallback;
import remote.FragmentLifecycleDelegate;

/**
 * Fragment lifecycle delegate that also accepts the callback fired when the map is ready.
 */
public interface MapFragmentCallbacks extends FragmentLifecycleDelegate {
    void setMapCallback(@NonNull ReadyCallback readyCallback);
}
