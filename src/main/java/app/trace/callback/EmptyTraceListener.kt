package app.trace.callback

import app.refresh.Refreshable

/**
 * Declares no callbacks of its own, only those of Refreshable.
 */
interface EmptyTraceListener : Refreshable {
}
