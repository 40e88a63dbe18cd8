package tourists.presenter

import app.refresh.Refreshable

/**
 * Adds no methods; only the Refreshable contract applies.
 */
interface PayResultView : Refreshable {}
