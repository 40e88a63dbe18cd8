package app.trace.callback

import app.refresh.Refreshable
import com.gardevik.trace.entity.FocusLocationEntity

interface FocusLocationListener : Refreshable {

    /**
     * Called with the focus location once it has loaded.
     */
    fun onFocusLocation(location: FocusLocationEntity)
}
