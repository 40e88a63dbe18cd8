package savedstate.owner

import android.view.View

import androidx.savedstate.findViewTreeSavedStateRegistryOwner

import kotlin.DeprecationLevel

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    replaceWith = ReplaceWith(
        "findViewTreeSavedStateRegistryOwner()",
        "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
    )
)
/**
 * Hidden from source callers and kept for already compiled code. Returns null when no owner is
 * found up the view tree.
 */
fun View.findSavedStateOwner(): SavedStateOwner? {
    return findViewTreeSavedStateRegistryOwner()
}
