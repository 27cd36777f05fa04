/*
 * A ViewGroup that measures and lays out only its first child to fill it, and gives itself a
 * rounded-rect outline and elevation so the system draws a shadow. It also paints the corners
 * outside the rounded rect transparent and rejects touches that land there. The constructor reads
 * alpha, elevation, type index and radius from attributes, and takes any negative alpha or
 * elevation from the chosen ShadowType. onSizeChanged rebuilds the corner path and touch region,
 * draw clears the corners after the children are drawn, and onLayout reinstalls the outline on
 * every pass.
 */
package com.tencent.wework.common.views.shadow

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.tencent.wework.common.utils.WwUtil
import unnamed.AttrIdConstants
import unnamed.Logger3

/**
 * 给指定的容器四周加上阴影。
 *
 * - ShadowWrapper 是一个 ViewGroup，它只允许有一个有效子 View，大小与子 View 一致。
 * - [shadowRadius] 用于配置四周阴影圆角大小，默认为 0
 * - [shadowTypeIndex] 用于获取阴影类型 [ShadowType] 的值
 */
class ShadowWrapper : ViewGroup {

    /**
     * applyShadow is shared by ShadowWrapper's own layout and by the setter functions, so any view
     * can get the same outline-based shadow.
     */
    companion object {
        /**
         * 给 view 设置阴影。
         *
         * @param alpha 阴影透明度
         * @param elevation 阴影大小，单位为像素
         * @param shadowRadius 阴影圆角，单位为像素。
         */
        fun <V : View> applyShadow(view: V, elevation: Float, alpha: Float, shadowRadius: Float) {
            // Sets a new outline provider on every call, so the radius and alpha in effect at that
            // moment are captured.
            view.outlineProvider = RoundRectOutlineProvider(shadowRadius, alpha, elevation)
            view.elevation = elevation
        }
    }

    /**
     * 阴影透明度。
     */
    private var alpha: Float = -1f

    /**
     * 阴影大小，单位为像素，对应的是 Android 投影高度 elevation。
     */
    private var elevation: Float = -1f

    /**
     * 阴影类型。
     */
    private var shadowTypeIndex: Int = 0

    /**
     * setShadowRadius stores this value, which reaches the outline on the next layout and the
     * corner path and touch region on the next size change.
     */
    private var shadowRadius: Float = 0f

    private val mShadowPath: Path = Path()
    private val mShadowRect: RectF = RectF(0f, 0f, 0f, 0f)

    /**
     * After updatePaths this holds the full rect XOR the rounded rect, which is the four corner
     * slivers outside the rounded corners.
     */
    private val mPath1: Path by lazy { Path() }
    private val mPath2: Path by lazy { Path() }
    /**
     * Color 0 is fully transparent, so drawing with it through SRC clears pixels.
     */
    private val mPaint: Paint by lazy { Paint().apply { color = 0; isAntiAlias = true; style = Paint.Style.FILL } }
    /**
     * SRC replaces destination pixels with the paint's transparent color. Ordinary blending of a
     * transparent color would leave the children's corners visible.
     */
    private val mXfermode: PorterDuffXfermode by lazy { PorterDuffXfermode(PorterDuff.Mode.SRC) }
    /**
     * Built from mPath2 and the current size, and rebuilt on every size change.
     */
    private val mRegion: Region by lazy { Region().apply { setPath(mPath2, Region(0, 0, this@ShadowWrapper.width, this@ShadowWrapper.height)) } }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Negative alpha and elevation are sentinels for "not set in XML". initConfig replaces them
     * with values from the ShadowType.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initConfig(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            // Lays the child out at this view's measured size, which onMeasure copied from the
            // child.
            getChildAt(0).layout(0, 0, measuredWidth, measuredHeight)
        }

        applyShadow(this, elevation, alpha, shadowRadius)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 大小与第一个子 View 一致
        if (childCount > 0) {
            val child = getChildAt(0)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(child.measuredWidth, child.measuredHeight)
        } else {
            // With no child the wrapper collapses to 0 × 0.
            setMeasuredDimension(0, 0)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the paths and region for the new size, so with a radius of 0 the corner path
        // becomes empty and the region covers the whole view.
        updatePaths(w, h)
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        // Runs after super.draw, so the corners are cleared on top of what the children drew.
        drawShadow(canvas)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returns false for any touch outside the rounded rect. For example, with a radius of 20 a
        // touch at (1, 1) falls in a corner and is not dispatched. A null event makes the let
        // yield null, which is not equal to false, so it goes to super.
        return if (ev?.let { mRegion.contains(it.x.toInt(), it.y.toInt()) } == false) false else super.dispatchTouchEvent(ev)
    }

    private fun updatePaths(width: Int, height: Int) {
        mPath1.reset()
        mPath2.reset()
        mPath1.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        mPath2.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), shadowRadius, shadowRadius, Path.Direction.CW)
        mPath1.op(mPath2, Path.Op.XOR)
        mRegion.setPath(mPath2, Region(0, 0, width, height))
    }

    private fun drawShadow(canvas: Canvas?) {
        mPaint.xfermode = mXfermode
        canvas?.drawPath(mPath1, mPaint)
        mPaint.apply { style = Paint.Style.FILL; strokeWidth = 20f }
    }

    private fun initConfig(context: Context?, attrs: AttributeSet?) {
        val array: TypedArray? = context?.obtainStyledAttributes(attrs, AttrIdConstants.ATTR_IDS_15)

        if (array != null) {
            alpha = array.getFloat(AttrIdConstants.ATTR_ID_089, -1f)
            elevation = array.getDimension(AttrIdConstants.ATTR_ID_086, -1f)
            shadowTypeIndex = array.getInt(AttrIdConstants.ATTR_ID_095, 0)
            shadowRadius = array.getDimension(AttrIdConstants.ATTR_ID_092, 0f)
            array.recycle()
        }

        // shadowTypeIndex must be a valid ordinal, 0 to 15, because it indexes values() directly.
        // The default of 0 selects Shadow1.
        val shadowType = ShadowType.values()[shadowTypeIndex]
        if (alpha < 0) {
            // Dark mode is checked once, here at construction.
            alpha = if (WwUtil.isDarkMode(context?.resources)) shadowType.alphaDarkMode else shadowType.alpha
        }
        if (elevation < 0) {
            elevation = WwUtil.dpToPx(shadowType.elevation).toFloat()
        }
        Logger3.log("ShadowWrapper", "init shadow config - alpha:$alpha - elevation:${elevation}px(${pxToDp(elevation)}dp) - shadowType:$shadowTypeIndex - shadowRadius:${shadowRadius}px(${pxToDp(shadowRadius)}dp)")
    }

    /**
     * Only fills alpha or elevation while they are still negative, so values already set in XML or
     * by initConfig stay as they are.
     */
    fun setShadowType(shadowTypeOrigin: ShadowType) {
        val shadowType: ShadowType = ShadowType.values().get(shadowTypeOrigin.ordinal)
        if (alpha < 0) {
            alpha = if (WwUtil.isDarkMode(context?.resources)) {
                shadowType.alphaDarkMode
            } else {
                shadowType.alpha
            }
        }
        if (elevation < 0) {
            elevation = WwUtil.dpToPx(shadowType.elevation).toFloat()
        }
    }

    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
    }

    /**
     * Adds 0.5 and then truncates. For example, 30 px at density 3 gives 30.5 / 3 = 10.16, which
     * becomes 10 dp. It is used only for the log line.
     */
    private fun pxToDp(f: Float) = context.applicationContext.resources.displayMetrics.let { DisplayMetrics ->
        ((f + 0.5f) / DisplayMetrics.density).toInt()
    }

    /**
     * 以圆角矩形提供 View 的轮廓和阴影透明度。
     */
    private class RoundRectOutlineProvider(
            private val radius: Float,
            private val alpha: Float,
            elevation: Float
    ) : ViewOutlineProvider() {
        /**
         * Uses the measured size rather than the laid-out size, because the wrapper fills from (0,
         * 0). Outline alpha sets how opaque the system shadow is.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null) {
                // 由于是填充满，所以矩形大小是从 (0, 0) 到 (width, height)
                val rect = Rect(0, 0, view.measuredWidth, view.measuredHeight)
                outline?.setRoundRect(rect, radius)
                outline?.alpha = alpha
            }
        }
    }
}
