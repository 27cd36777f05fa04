/*
 * Draws a horizontal progress bar: a rounded track filled with the track color, a tint-colored
 * fill from the left edge whose width is the progress percentage, and optional text centered on
 * top. Colors come from theme defaults and can be overridden by styled attributes, which the
 * attribute constructors read, or by the setters. Setting progress clamps the value to 0..100 and
 * redraws, and animateProgress drives that same setter from a 200 ms decelerating animator. onDraw
 * reuses one RectF and one Path, first for the track and clip, then as scratch for the fill shape.
 */
package com.tencent.wework.common.views.progress

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.tencent.wework.common.utils.WwUtil
import unnamed.AttrIdConstants
import unnamed.ThemeColors

class WProgressBar : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.loadAttributes(attrs)
    }

    /**
     * Zero means onDraw uses half the view height, giving pill-shaped ends; setRadius does not
     * invalidate, so a new radius shows at the next redraw.
     */
    private var radius: Float = 0f

    var progress: Int = 0
        get() = field

        set(value) {
            // Every assignment, including each animator frame, is clamped to 0..100 and triggers a
            // repaint.
            field = value.coerceAtLeast(0).coerceAtMost(100)
            invalidate()
        }

    private var progressAnimator: ValueAnimator? = null

    private var trackColor = WwUtil.getColor(ThemeColors.PRIMARY_COLOR)

    private var tintColor = WwUtil.getColor(ThemeColors.SECONDARY_COLOR)

    private val trackRect = RectF()
    private val trackPath = Path()


    private var text = ""

    var textPaint = Paint().apply {
        this.color = WwUtil.getColor(ThemeColors.TEXT_COLOR)
        this.style = Paint.Style.FILL
        this.textSize = WwUtil.dip2px(17F).toFloat()
        this.typeface = Typeface.DEFAULT_BOLD
    }

    fun animateProgress(value: Int) {
        val progressEnd = value.coerceAtLeast(0).coerceAtMost(100)

        // Cancelling the previous animator first keeps two update listeners from writing progress
        // at the same time.
        this.progressAnimator?.cancel()

        val progressAnimator = ValueAnimator.ofFloat(0F, 1F)
        progressAnimator.duration = 200L
        progressAnimator.interpolator = DecelerateInterpolator()

        val updateListener = object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = (animation.animatedValue as? Float) ?: 0F
                // Each frame moves by a fraction of the remaining distance from the current
                // progress, e.g. from 0 toward 100 a frame at fraction 0.1 sets 10 and a later
                // frame at 0.3 adds 0.3*90=27 for 37; at fraction 1 the delta is the whole
                // remainder, so progress lands on progressEnd.
                val deltaValue = fraction * (progressEnd - this@WProgressBar.progress)
                this@WProgressBar.progress = (this@WProgressBar.progress + deltaValue).toInt()
            }
        }
        progressAnimator.addUpdateListener(updateListener)

        this.progressAnimator = progressAnimator

        progressAnimator.start()
    }

    fun loadAttributes(attrs: AttributeSet?) {
        // Styled attributes are read against the W_PROGRESS set, and any attribute that is absent
        // keeps the theme default already in the field.
        val typedArr = this.context.obtainStyledAttributes(attrs, AttrIdConstants.W_PROGRESS)
        this.applyTypedArray(typedArr)
    }

    fun applyTypedArray(typedArr: TypedArray) {
        this.trackColor = typedArr.getColor(AttrIdConstants.W_PROGRESS_TRACK_TINT_COLOR, trackColor)
        this.tintColor = typedArr.getColor(AttrIdConstants.W_PROGRESS_TINT_COLOR, tintColor)
        // The array is recycled here, so a TypedArray can be passed to this method only once.
        typedArr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val antiAlias = true

        val paint = Paint(if (antiAlias) Paint.ANTI_ALIAS_FLAG else 0)
        paint.color = this.trackColor
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND

        val paintTint = Paint(if (antiAlias) Paint.ANTI_ALIAS_FLAG else 0)
        paintTint.color = tintColor
        paintTint.style = Paint.Style.FILL

        // With radius unset and a 40px-tall view, the corner radius is 20.
        val radius = if (this.radius == 0F) (height / 2).toFloat() else this.radius

        this.trackRect.set(
                this.paddingLeft.toFloat(),
                this.paddingTop.toFloat(),
                this.width.toFloat() - this.paddingRight,
                this.height.toFloat() - this.paddingBottom)

        trackPath.reset()
        trackPath.addRoundRect(this.trackRect, radius, radius, Path.Direction.CW)
        // Clipping to the rounded track keeps the square right edge of the fill inside the track's
        // rounded outline.
        canvas.clipPath(trackPath)

        canvas.drawRoundRect(this.trackRect, radius, radius, paint)

        if (this.progress > 0) {
            // Track 200px wide at progress 25 ends 50px past the track's left edge.
            val progressValue = this.trackRect.left + this.trackRect.width() * (this.progress.toFloat() / 100)

            // The fill outline runs from (radius, 0) right to the progress edge, down, back left,
            // then through two quarter arcs along the left side, giving a rounded left end and a
            // straight right end.
            this.trackPath.reset()
            this.trackPath.moveTo(radius, 0F)
            this.trackPath.lineTo(progressValue, 0F)
            this.trackPath.lineTo(progressValue, this.height.toFloat())
            this.trackPath.lineTo(radius, this.height.toFloat())
            // trackRect is reused as scratch for the arc bounds; it is set back to the padded
            // track bounds at the start of the next onDraw.
            this.trackRect.set(0F, this.height - 2 * radius, 2 * radius, this.height.toFloat())
            this.trackPath.arcTo(this.trackRect, 90F, 90F)
            this.trackPath.lineTo(0F, radius)
            this.trackRect.set(0F, 0F, 2 * radius, 2 * radius)
            this.trackPath.arcTo(this.trackRect, 180F, 90F)
            this.trackPath.close()

            canvas.drawPath(this.trackPath, paintTint)
        }

        if (this.text.isNotEmpty()) {
            val textWidth = this.textPaint.measureText(text)
            // The baseline is offset from the middle by half of ascent plus descent; with ascent
            // -40 and descent 10 it sits 15px below height/2, which centers the glyphs vertically.
            val textHeight = (this.height / 2) - (this.textPaint.ascent() + this.textPaint.descent()) / 2F
            canvas.drawText(
                    text,
                    (this.width - textWidth) / 2F,
                    textHeight,
                    this.textPaint)
        }
    }

    /**
     * The replacement paint is used from the next redraw on, because no invalidate happens here.
     */
    fun setBarTextPaint(mTextPaint: Paint) {
        this.textPaint = mTextPaint
    }

    fun setRadius(mRadius: Float) {
        this.radius = mRadius
    }

    fun setText(mText: String) {
        this.text = mText
    }

    fun setTintColor(color: Int) {
        this.tintColor = color
        invalidate()
    }

    fun setTrackTintColor(color: Int) {
        this.trackColor = color
        invalidate()
    }
}
