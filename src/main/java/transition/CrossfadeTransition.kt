package transition

import drawable.CrossfadeDrawable
import request.ErrorResult
import request.ImageResult
import request.SuccessResult
import source.DataSource

/**
 * A [Transition] that transitions between two drawables with a [CrossfadeDrawable].
 *
 * @param durationMillis The duration of the crossfade animation in milliseconds.
 * @param preferExactIntrinsicSize Passed on to the [CrossfadeDrawable].
 */
/* 交叉修饰 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: ViewTarget,
    private val result: ImageResult,
    val durationMillis: Int = 100,
    val preferExactIntrinsicSize: Boolean = false
) : Transition {

    init {
        // A zero or negative duration throws IllegalArgumentException while the object is being
        // built.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The view's current drawable must be read here, before onResourceReady or onLoadFailed
        // replaces it, since it becomes the fade's start.
        val request = CrossfadeDrawable(
            target.getDrawable(),
            result.drawable,
            result.request.scale,
            durationMillis,
            // Fade the start drawable unless a successful result reports its placeholder as cached.
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )


        when (result) {

            /* 图片加载成功 */
            is SuccessResult -> target.onResourceReady(request)

            /* 图片加载失败 */
            is ErrorResult -> target.onLoadFailed(request)
        }
    }

    /** A [Transition.Factory] that creates [CrossfadeTransition]s. */
    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: ViewTarget, result: ImageResult): Transition {
            // A crossfade is only built for successes, although the transition itself also handles
            // ErrorResult when built directly.
            if (result !is SuccessResult) {
                // Always use a direct transition for error results.
                return Transition.Factory.NONE.create(target, result)
            }

            // A memory-cache hit is set directly with no crossfade.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                // Always use a direct transition for memory cache results.
                return Transition.Factory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * For example, 100 ms with preferExactIntrinsicSize true gives 31 * 100 + 1231 = 4331.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
