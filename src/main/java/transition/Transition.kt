package transition

import androidx.annotation.MainThread
import request.ImageResult

/**
 * Transitions transform a [ViewTarget] as the image is set. For example, crossfade transitions take
 * the current drawable currently set on the view and blend it with the result drawable.
 */
interface Transition {

    /* 动画修饰效果 */
    @MainThread
    fun transition()

    /**
     * Being a fun interface, a factory can be given as a lambda that takes the target and result.
     */
    fun interface Factory {
        /* 动画工厂 */
        fun create(target: ViewTarget, result: ImageResult): Transition

        // NONE applies results directly, with no animation.
        companion object {
            /** A [Factory] that always returns a [DirectTransition]. */
            @JvmField
            val NONE: Factory = DirectTransition.Factory()
        }
    }
}
