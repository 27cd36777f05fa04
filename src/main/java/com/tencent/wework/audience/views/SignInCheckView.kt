/*
 * Draws a check mark that strokes itself in from start to end when startAnimation is called. The
 * mark is a fixed two-segment path scaled to a size dimension. A 0-to-1 animator sets progress,
 * and each frame draws only that fraction of the path's length. Before any animation progress is 0
 * and nothing shows, and detaching cancels a running animation.
 */
package com.tencent.wework.audience.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes5
import unnamed.DimenRes5

class SignInCheckView : View {
    private lateinit var paint: Paint
    private lateinit var pathMeasure: PathMeasure
    private var pathLength = 0f
    /**
     * Fraction of the path drawn, from 0 to 1, written by the animator.
     */
    private var progress = 0f
    private var duration: Long = 300
    /**
     * Side of the square the path is laid out in, read from a dimension resource.
     */
    private var size = 0
    private var animator: ValueAnimator? = null
    private lateinit var dstPath: Path

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        init()
    }

    private fun init() {
        size = WwUtil.f0(DimenRes5.check_view_size)
        initPaint()
        buildPath()
    }

    /**
     * Builds a fresh 0-to-1 animator lasting the configured duration (300 ms) with ease-in-out
     * timing. Each update stores progress and redraws.
     */
    private fun createAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator!!.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            this@SignInCheckView.invalidate()
        }
        animator?.apply { duration = this@SignInCheckView.duration }
        animator?.apply { interpolator = AccelerateDecelerateInterpolator() }
    }

    private fun buildPath() {
        val path = Path()
        // Points sit at 20%/50%, 40%/70% and 75%/40% of size. For size 100 the strokes are about
        // 28.3 and 46.1 long, so pathLength is about 74.4.
        path.moveTo((size * 0.2).toFloat(), (size * 0.5).toFloat())
        path.lineTo((size * 0.4).toFloat(), (size * 0.7).toFloat())
        path.lineTo((size * 0.75).toFloat(), (size * 0.4).toFloat())
        pathMeasure = PathMeasure()
        pathMeasure.setPath(path, false)
        pathLength = pathMeasure.length
        dstPath = Path()
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = WwUtil.V(ColorRes5.check_mark)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = WwUtil.x(4f).toFloat()
        paint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Creates a new animator on every call, so the mark is drawn again from empty.
     */
    public fun startAnimation() {
        createAnimator()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator != null && animator!!.isRunning) {
            animator?.cancel()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        dstPath.reset()
        dstPath.lineTo(0f, 0f)
        // For size 100 at progress 0.5, end is about 37.2: the whole first stroke plus about 8.9
        // along the second.
        val end = pathLength * progress
        // Copies that part of the path into dstPath, starting with a move to its first point.
        pathMeasure.getSegment(0f, end, dstPath, true)
        canvas?.drawPath(dstPath, paint)
    }
}
