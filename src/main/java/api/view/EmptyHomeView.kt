package api.view

import app.refresh.Refreshable

/**
 * Declares no callbacks of its own, only the Refreshable contract.
 */
interface EmptyHomeView : Refreshable
