package tourists.views3

import app.refresh.Refreshable

/**
 * Marker type with no members beyond Refreshable; any Refreshable implementation satisfies it.
 */
interface TouristsView : Refreshable
