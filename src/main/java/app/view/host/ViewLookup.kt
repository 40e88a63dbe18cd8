package app.view.host

import android.view.View

/**
 * A [ViewFinder] whose implementations supply the actual view lookup.
 */
interface ViewLookup : ViewFinder {

  /**
   * Implementations must override this; the default only throws, so calling it unchanged is an
   * error.
   */
  override fun <V : View?> findView(owner: ViewFinder, id: Int): V? = error("Never called.")

}
