package com.gardevik.homemodule.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import com.gardevik.homemodule.bean.QuadBean
import app.density.DisplayUnits
import java.math.BigInteger
import kotlin.random.Random

/**
 * VIP奖励彩纸动画：彩色纸片从左右两侧沿二次贝塞尔曲线飞出并渐隐
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
@StabilityInferred(parameters = 0)
class VipRewardAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    // 动画结束回调
    private var animEndListener: (() -> Unit)? = null

    // 每边路径数
    private var pathCount = 30
    private var mPaint: Paint?
    private var mPathMeasure: PathMeasure?

    // 坐标数组
    private val posTan = FloatArray(2)
    private var duration = 2000L

    private val mQuadList: MutableList<QuadBean>
    private val mColorsList = arrayListOf(
        "FFf4ea2a",
        "FFfd746c",
        "FFFF822D",
        "FFFFB88C",
        "FF1296db"
    )

    init {
        mPaint = Paint()
        mPaint!!.isAntiAlias = true

        mPaint!!.style = Paint.Style.FILL

        mPathMeasure = PathMeasure()

        mQuadList = ArrayList()
    }

    private fun getRandomColor(): String {
        return mColorsList[Random.nextInt(mColorsList.size)]
    }

    fun setOnAnimEndListener(listener: () -> Unit) {
        this.animEndListener = listener
    }

    fun startAnimation() {
        mQuadList.clear()

        // 左边
        for (i in 0..pathCount) {
            Path().apply {
                val baseStartY =
                    Random.nextInt((height - DisplayUnits.dpToPx(120)).toInt()) + DisplayUnits.dpToPx(
                        60
                    )

                moveTo(0f, baseStartY)

                // Left pieces land between one fifth and the full width.
                val endX = Random.nextInt(width / 5 * 4).toFloat() + width / 5f

                val baseEndY =
                    (Random.nextInt(DisplayUnits.dpToPx(20).toInt()) + height - DisplayUnits.dpToPx(
                        20
                    ))

                quadTo(
                    Random.nextInt(width / 4).toFloat() + width / 4f,
                    (baseStartY + baseEndY) / 2 - Random.nextInt(((baseStartY + baseEndY) / 2 * 1.5).toInt()),
                    endX,
                    baseEndY
                )
            }.let {
                mQuadList.add(QuadBean(it).apply {
                    // The hex strings hold ARGB with FF alpha; BigInteger parsing then toInt wraps
                    // the value into a signed colour int.
                    color = BigInteger(getRandomColor(), 16).toInt()
                    randomRotate =
                        Random.nextInt(360).toFloat()
                })
            }

        }
        // 右边（坐标是 对称的）
        for (i in 0..pathCount) {
            Path().apply {
                val baseStartY =
                    Random.nextInt((height - DisplayUnits.dpToPx(120)).toInt()) + DisplayUnits.dpToPx(
                        60
                    )
                moveTo(width.toFloat(), baseStartY)
                val endX =
                    Random.nextInt(width / 5 * 4)  // 等同于左边endX的水平镜像x坐标
                val baseEndY =
                    (Random.nextInt(DisplayUnits.dpToPx(20).toInt())
                            + height - DisplayUnits.dpToPx(20))
                quadTo(
                    width / 4f + Random.nextInt(width / 2),
                    ((baseStartY + baseEndY) / 2) - Random.nextInt((((baseStartY + baseEndY) / 2) * 1.5).toInt()),

                    endX.toFloat(),
                    baseEndY
                )
            }.let {
                mQuadList.add(QuadBean(it).apply {
                    color =
                        BigInteger(getRandomColor(), 16).toInt()

                    randomRotate =
                        Random.nextInt(360).toFloat()
                })
            }
        }

        // Progress runs 0 to 1000 and is divided by 1000 for path fraction and fade.
        ValueAnimator.ofFloat(0f, 1000f).apply {
            this.duration = this@VipRewardAnimView.duration
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    animEndListener?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                for (i in mQuadList.indices) {
                    // 设置 路线，源代码里面自己会重新设置，所以不用担心mPathMeasure内部数组越来越大
                    mPathMeasure?.setPath(mQuadList[i].path, false)
                    // 按照百分比，获取 坐标数组
                    mPathMeasure!!.getPosTan(mPathMeasure!!.length * value / 1000, posTan, null)
                    // Spin angle reuses progress, so each piece turns up to 1000 degrees on top of
                    // its random start angle.
                    mQuadList[i].rotate = value
                    mQuadList[i].x = posTan[0]
                    mQuadList[i].y = posTan[1]
                    // Alpha drops linearly with progress from 255 to 0; the decelerating curve
                    // makes the fade fast at first.
                    mQuadList[i].alpha = (255f - 255f * value / 1000).toInt()
                }
                invalidate()
            }
        }.start()

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in mQuadList.indices) {
            canvas.save()

            mPaint?.color = mQuadList[i].color

            mPaint?.alpha = mQuadList[i].alpha

            canvas.rotate(
                mQuadList[i].rotate + mQuadList[i].randomRotate,
                mQuadList[i].x,
                mQuadList[i].y
            )

            // Each piece is a 40 by 20 px rectangle centred on its path point, drawn in the
            // rotated canvas.
            canvas.drawRect(
                mQuadList[i].x - 20, mQuadList[i].y - 10,
                mQuadList[i].x + 20,
                mQuadList[i].y + 10,
                mPaint!!
            )

            canvas.restore()
        }
    }
}
