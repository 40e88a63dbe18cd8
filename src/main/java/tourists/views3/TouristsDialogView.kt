package tourists.views3

import app.refresh.Refreshable

/**
 * Marker type with no members beyond Refreshable.
 */
interface TouristsDialogView : Refreshable
