package tourists.views3

import app.refresh.Refreshable

/**
 * Marker type; only the Refreshable behaviour is required.
 */
interface TouristsListView : Refreshable
