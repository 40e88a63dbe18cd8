package inject.resolvers

import android.app.Activity
import android.app.Fragment
import android.view.View
import app.action.InjectItem
import resolver.TargetResolver

class ViewIdResolver : TargetResolver {

    /**
     * Handles only items with a nonzero viewId; zero is left for the cache and class resolvers.
     */
    override fun <T> resolve(type: String?, target: Any?, injectItem: InjectItem?): T? {
        var value: T? = null
        if (injectItem != null && injectItem.viewId != 0) {
            if (target is View) {
                value = target.findViewById<View>(injectItem.viewId) as T?
            } else if (target is Activity){
                value = target.findViewById<View>(injectItem.viewId) as T?
            } else if (target is Fragment) {
                // A framework Fragment whose view is not yet created throws here, unlike the
                // androidx branch, which returns null.
                value = target.view!!.findViewById<View>(injectItem.viewId) as T?
            } else if (target is androidx.fragment.app.Fragment) {
                value = target.view?.findViewById<View>(injectItem.viewId) as T?
            }
        }
        // Null for any other target type or a missing id.
        return value
    }
}
