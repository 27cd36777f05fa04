/*
 * Draws a circular progress indicator with two modes chosen by the determinate flag. In
 * determinate mode it strokes a full circle in the track color and then a tint-colored arc
 * clockwise from 12 o'clock, with the arc's angle derived from progress. In indeterminate mode it
 * strokes a sweep-gradient ring that fades from transparent to the tint color, adds a filled
 * half-circle cap, and spins the whole view with an endlessly repeating rotation animator. The
 * rotation is started on attach and by show, and it is cancelled on detach, by hide and when the
 * view switches to determinate.
 */
package com.tencent.wework.common.views.progress

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.wework.common.utils.WwUtil
import unnamed.AttrIdConstants
import unnamed.DensityUtil
import unnamed.ThemeColors

class WProgressRing : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.loadAttributes(attrs)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Sweep angle in degrees for the determinate arc, kept in step with progress by its setter.
     */
    var angle: Float = 0f

    private var determinate: Boolean = false

    var progress: Int = 0
        get() = field

        set(value) {
            // The lower bound is 1, not 0, so progress 0 becomes 1 and draws a 3.6° arc; progress
            // 50 gives an angle of 180.
            field = value.coerceAtLeast(1).coerceAtMost(100)
            angle = 360F * field / 100F
            invalidate()
        }

    private var progressAnimator: ValueAnimator? = null

    private var tintColor = WwUtil.getColor(ThemeColors.PRIMARY_COLOR)

    private var trackTintColor = WwUtil.getColor(ThemeColors.SECONDARY_COLOR)

    init {
        paint.style = Paint.Style.STROKE
    }

    private var rotating = false

    /**
     * Animates the View's own rotation property from 0 to 360 every 600 ms at constant speed;
     * repeatCount -1 repeats it without end until it is cancelled.
     */
    private val rotateAnimation = ObjectAnimator.ofFloat(this, "rotation", 0F, 360F).apply {
        this.duration = 600L
        this.repeatCount = -1
        this.interpolator = LinearInterpolator()
    }

    fun loadAttributes(attrs: AttributeSet?) {
        val typedArr = this.context.obtainStyledAttributes(attrs, AttrIdConstants.W_PROGRESS)
        this.applyTypedArray(typedArr)
    }

    fun applyTypedArray(typedArr: TypedArray) {
        this.tintColor = typedArr.getColor(AttrIdConstants.W_PROGRESS_TINT_COLOR, tintColor)
        this.trackTintColor = typedArr.getColor(AttrIdConstants.W_PROGRESS_TRACK_TINT_COLOR, trackTintColor)
        // The determinate attribute defaults to false, so a ring is indeterminate unless the
        // layout or setDeterminate says otherwise.
        this.determinate = typedArr.getBoolean(AttrIdConstants.W_PROGRESS_DETERMINATE, false)
        typedArr.recycle()
    }

    fun setDeterminate(determinate: Boolean) {
        this.determinate = determinate
        if (determinate) {
            this.rotateAnimation.cancel()
            this.rotating = false
            // Resetting rotation puts the arc's -90° start back at 12 o'clock after spinning;
            // switching to false does not start rotation here, only onAttachedToWindow or show do.
            this.rotation = 0F
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!this.determinate) {
            this.startRotation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!this.determinate) {
            // Cancelling stops the infinite animator from running on while the view is off screen;
            // onAttachedToWindow starts it again.
            this.rotateAnimation.cancel()
            this.rotating = false
            this.clearAnimation()
        }
    }

    fun startRotation() {
        // This checks the View's legacy Animation slot, not rotateAnimation.
        if (this.animation == null) {
            this.rotating = true
            this.rotateAnimation.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Get the center x, y
        val x = width / 2.0f
        val y = height / 2.0f

        val size = Math.min(width, height)

        // A ring 48dp across gives 2 + (48/8 - 1) * 0.5 = 4.5dp of stroke, so thickness grows with
        // size.
        val strokeWide = 2.0f + (DensityUtil.px2dip(WwUtil.appContext, size) / 8 - 1) * 0.5f
        val offset = WwUtil.dip2px(strokeWide);
        // Use the min value to ensure making a square for our border
        val radius = (size - offset) / 2.0f

        // The indeterminate branch leaves the paint in FILL style, so STROKE is set again before
        // every draw.
        this.paint.style = Paint.Style.STROKE
        this.paint.strokeWidth = offset.toFloat()

        // Draw a background round circle for determinate state
        if (this.determinate) {
            this.paint.strokeCap = Paint.Cap.ROUND
            this.paint.color = this.trackTintColor
            canvas.drawCircle(x, y, radius, paint)
        }

        // Draw the progress for the inner rect
        val rect = RectF(x - radius, y - radius, x + radius, y + radius)

        if (this.determinate) {
            this.paint.color = this.tintColor
            canvas.drawArc(rect, -90F, angle, false, paint)
        } else {
            // Gradient positions start at angle 0 (3 o'clock): nearly transparent just past it and
            // fully tinted as the sweep comes back round to 3 o'clock.
            val sweepGradient = SweepGradient(this.width / 2.0f, this.height / 2.0f, intArrayOf(Color.TRANSPARENT, this.tintColor), floatArrayOf(0.05F, 1F))
            this.paint.shader = sweepGradient
            this.paint.strokeWidth = offset.toFloat()
            val path = Path()
            path.reset()
            path.addArc(rect, 90F, 360F)
            canvas.drawPath(path, this.paint)
            path.reset()
            // The cap is the lower half of a circle one stroke wide at the right edge, centered on
            // y, which lines up with the ring's 3 o'clock end when the view is square.
            path.arcTo(RectF(this.width.toFloat() - this.paint.strokeWidth, y - this.paint.strokeWidth / 2,
                    this.width.toFloat(), y + this.paint.strokeWidth / 2), 0F, 180F, false)
            path.close()
            // The shader must be cleared, or the cap would be painted with the gradient instead of
            // the solid tint.
            this.paint.shader = null
            this.paint.color = this.tintColor
            this.paint.style = Paint.Style.FILL
            canvas.drawPath(path, this.paint)
        }
    }

    fun animateProgress(value: Int) {
        this.animateProgressWithCallback(value, null)
    }

    fun animateProgressWithCallback(value: Int, callback: ResultCallback?) {
        // Same 1..100 clamp as the progress setter, so the target never falls below 1.
        val progressEnd = value.coerceAtLeast(1).coerceAtMost(100)

        this.progressAnimator?.cancel()

        // Each frame adds fraction times the remaining distance to the current progress, and at
        // fraction 1 progress reaches progressEnd exactly.
        val progressAnimator = ValueAnimator.ofFloat(0.01F, 1F)
        progressAnimator.duration = 200L
        progressAnimator.setEvaluator(FloatEvaluator())

        val updateListener = object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = (animation.animatedValue as? Float) ?: 0F
                val deltaValue = fraction * (progressEnd - this@WProgressRing.progress)
                this@WProgressRing.progress = (this@WProgressRing.progress + deltaValue).toInt()

                callback?.let {
                    // Recomputed from the already-updated progress; when the animation runs toward
                    // 100, the final frame gives exactly 100, so onResult(true) is called then,
                    // and also on any earlier frame where this value is 100.
                    val addProgressValue = (this@WProgressRing.progress + fraction * (progressEnd - this@WProgressRing.progress)).toInt()
                    if (addProgressValue == 100) {
                        it.onResult(true)
                    }
                }
            }
        }
        progressAnimator.addUpdateListener(updateListener)

        this.progressAnimator = progressAnimator

        progressAnimator.start()
    }

    fun show() {
        if (this.rotating) {
            // clearAnimation affects only a legacy view Animation; the rotation animator is
            // restarted through startRotation below.
            this.clearAnimation()
        }

        if (!this.determinate) {
            this.startRotation()
        }

        this.visibility = VISIBLE
    }

    fun hide() {
        if (!this.determinate) {
            // Cancelling stops the spin while the view is GONE; show starts it again.
            this.rotateAnimation.cancel()
        }

        this.visibility = GONE
    }

    fun setTintColor(color: Int) {
        this.tintColor = color
        invalidate()
    }

    fun setTrackTintColor(color: Int) {
        this.trackTintColor = color
        invalidate()
    }

    //region No Rate Mode

    fun setTintColorForNoRateMode(color: Int) {
        // Same effect as setTintColor: tintColor colors both the determinate arc and the
        // indeterminate gradient and cap.
        this.tintColor = color
        invalidate()
    }

    interface ResultCallback {
        fun onResult(isFinish: Boolean)
    }

    //endregion
}
