package transition

import request.ErrorResult
import request.ImageResult
import request.SuccessResult

/**
 * A [Transition] that directly sets the result on the [ViewTarget].
 */
/* 无特效变换 */
class DirectTransition(
    private val target: ViewTarget,
    private val result: ImageResult
) : Transition {
    override fun transition() {
        when (result) {
            /* 图片加载成功 */
            is SuccessResult -> target.onResourceReady(result.drawable)

            /* 图片加载失败 */
            is ErrorResult -> target.onLoadFailed(result.drawable)
        }

    }

    class Factory : Transition.Factory {

        override fun create(target: ViewTarget, result: ImageResult): Transition = DirectTransition(target, result)

        /**
         * The factory holds no state, so all instances compare equal; the hash uses the class so
         * it agrees with equals.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode(): Int = Factory::class.java.hashCode()
    }
}
