package house.action

import app.presenter.BasePresenter
import app.trace.callback.EmptyTraceListener

class PlaceholderPresenter(v: EmptyTraceListener) : BasePresenter<EmptyTraceListener>(v), PlaceholderContract {
    /**
     * Exposes the listener directly, since this presenter has no requests of its own.
     */
    val traceListener = v
}
