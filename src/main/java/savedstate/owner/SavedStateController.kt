package savedstate.owner

import android.os.Bundle

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so instances come only from create.
 */
class SavedStateController private constructor(val lifecycleOwner: SavedStateOwner) {

    val savedStateRegistry = SavedStateRegistry()

    private var isRestored: Boolean = false

    @MainThread
    fun performAttach() {
        val lifecycle = lifecycleOwner.lifecycle
        // Attaching is allowed only while the owner's lifecycle is still INITIALIZED.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        lifecycle.a(Recreator(lifecycleOwner))
        savedStateRegistry.performAttach(lifecycle)
        isRestored = true
    }

    @MainThread
    fun performRestore(savedState: Bundle?) {
        // Restoring without an earlier attach attaches first, so the INITIALIZED check applies
        // here too.
        if (!isRestored) {
            performAttach()
        }
        val lifecycle = lifecycleOwner.lifecycle
        // State must be restored before the owner reaches STARTED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is " +
                    lifecycle.currentState)
        }
        savedStateRegistry.h(savedState)
    }

    @MainThread
    fun performSave(outBundle: Bundle) {
        savedStateRegistry.i(outBundle)
    }

    companion object {

        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController = SavedStateController(owner)

    }
}
