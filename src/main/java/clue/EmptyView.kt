package clue

import app.refresh.Refreshable

/**
 * Marker view that only needs refresh support.
 */
interface EmptyView : Refreshable
