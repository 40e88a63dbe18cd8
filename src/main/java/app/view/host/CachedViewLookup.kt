package app.view.host

import android.view.View

/**
 * ViewLookup implementation for [Activity] and [Fragment].
 */
class CachedViewLookup: ViewLookup {

  /**
   * The map is created lazily, on the first lookup.
   */
  private fun ensureViews() {
    if (views == null) {
      views = hashMapOf()
    }
  }

  /**
   * The first owner passed wins; later calls reuse its finder until the component is destroyed.
   */
  private fun ensureFinder(owner: ViewFinder) {
    if (finder == null) {
      finder = createFinder(owner, ::onViewDestroy, ::onComponentDestroy)
    }
  }

  override fun <V : View?> findView(
    owner: ViewFinder,
    id: Int
  ): V? {
    ensureFinder(owner)
    ensureViews()
    // Null results are cached too, so a view missing on first lookup stays null until the view is
    // destroyed.
    return views?.getOrPut(id) {
      finder!!.findViewById<View>(id)
    } as V?
  }

  private var finder: ViewFinder2? = null
  private var views: HashMap<Int, View?>? = null

  /**
   * Clearing on view destroy stops stale views from being returned after the view is recreated.
   */
  private fun onViewDestroy() {
    views?.clear()
  }

  /**
   * Dropping the finder makes the next lookup build a new one for the current owner.
   */
  private fun onComponentDestroy() {
    finder = null
  }

}
