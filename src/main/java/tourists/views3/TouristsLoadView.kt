package tourists.views3

import app.refresh.Refreshable

/**
 * Marker type adding nothing to Refreshable; it exists only to type the views that use it.
 */
interface TouristsLoadView : Refreshable
