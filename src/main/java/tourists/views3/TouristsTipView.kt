package tourists.views3

import app.refresh.Refreshable

/**
 * Marker type; only Refreshable behaviour is required.
 */
interface TouristsTipView : Refreshable
