package savedstate.owner

import androidx.savedstate.SavedStateRegistry

import g7.q_2

/**
 * SavedStateController takes an owner of this type and reads its lifecycle.
 */
interface SavedStateOwner: q_2 {

    /**
     * The [SavedStateRegistry] owned by this SavedState Owner.
     */
    val savedStateRegistry: SavedStateRegistry

}
