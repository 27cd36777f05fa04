/*
 * WButton is a ConstraintLayout button that inflates a child layout with a title, a subtitle, two
 * icons and a progress ring, then keeps those children in step with its own fields. With
 * attributes, construction runs initFromAttributes, which inflates the layout and reads the styled
 * attributes into the fields through applyAttributes. applyAttributes then calls updateAll, which
 * pushes the text settings, icons and size-based layout into the children. updateLayout picks the
 * corner radius, background, icon sizes and padding from buttonType, roundMode, strokeMode and
 * whether a subtitle is shown. Every child lookup goes through findViewCached, so the layout must
 * be inflated before any setter or update method runs.
 */
package com.tencent.wework.common.views.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.tencent.wework.common.utils.WwUtil.dp2px
import com.tencent.wework.common.utils.WwUtil.getColor
import com.tencent.wework.common.utils.WwUtil.sp2px
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.DrawableTextView
import com.tencent.wework.common.views.progress.WProgressRing
import unnamed.AttrIdConstants
import unnamed.LayoutIds
import unnamed.ResIds
import unnamed.ThemeColors
import unnamed.ViewUtil.setLayoutHeight
import unnamed.ViewUtil.setLayoutWidth
import unnamed.ViewUtil.setMarginLeft
import unnamed.ViewUtil.setMarginRight

class WButton : ConstraintLayout {
    /**
     * Any nonzero value gives pill corners of 100dp in buttonCornerRadius, whatever the button
     * type.
     */
    var roundMode = 0

    /**
     * When non-null, updateLayout uses this padding instead of the size-based default; assigning
     * it takes effect only on the next updateLayout.
     */
    var customPadding: Rect? = null
    /**
     * Created lazily by findViewCached and maps a child view id to its view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    var titleText = ""
    var primaryColor = getColor(ThemeColors.buttonText)
    /**
     * Stored in pixels; updateTexts applies it with COMPLEX_UNIT_PX, so it is not scaled a second
     * time.
     */
    var titleTextSize = sp2px(17f)
    /**
     * Multiplier passed to setLineSpacing with zero extra spacing.
     */
    var titleLineSpacing = 1.3f
    var textStyle = Typeface.NORMAL

    /**
     * One of the three conditions checked by isSubTitleShown.
     */
    var subTitleEnabled = true
    @JvmField
    var subTitle = ""
    @JvmField
    var subTitleColor = getColor(ThemeColors.buttonSubText)
    var subTitleTextSize = sp2px(10f)
    var subTitleLineSpacing = 1.2f
    var subTitleStyle = Typeface.NORMAL

    var leftIconDrawable: Drawable? = null
    var rightIconDrawable: Drawable? = null

    /**
     * Selects the corner radius, stroke width, icon sizes and default padding; see the constants
     * in the companion object.
     */
    var buttonType = BUTTON_MEDIUM
    /**
     * When true, onDraw paints a mask while the button is pressed; when false, setPressed dims the
     * alpha instead.
     */
    var pressEffect = true
    /**
     * When true, the background is an outline in strokeColor with no fill.
     */
    var strokeMode = false
    @JvmField
    var strokeColor = getColor(ThemeColors.buttonBackground)
    /**
     * Stays null until the end of applyAttributes, and onDraw draws no mask while it is null.
     */
    private var pressPaint: Paint? = null
    private var loading = false
    /**
     * Negative means unset; a value above zero, in dp, overrides every other corner rule.
     */
    private var cornerRadius = -1f
    /**
     * Fill colour, used only when the view has no background at all.
     */
    private var backgroundColor = getColor(ThemeColors.buttonBackground)

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs)
    }

    /**
     * Precedence is explicit radius, then round mode, then type. For example, with cornerRadius
     * -1, roundMode 0 and BUTTON_SMALL, the result is dp2px(4f); after setButtonRadius(8f) it
     * becomes dp2px(8f).
     */
    private val buttonCornerRadius: Int
        private get() = if (cornerRadius > 0) {
            dp2px(cornerRadius)
        } else {
            if (roundMode != 0) {
                dp2px(100f)
            } else {
                when (buttonType) {
                    BUTTON_MEDIUM -> dp2px(5f)
                    BUTTON_MICRO -> dp2px(3f)
                    BUTTON_LARGE -> dp2px(6f)
                    BUTTON_SMALL -> dp2px(4f)
                    else -> dp2px(5f)
                }
            }
        }

    /**
     * Filled mode rounds the current background in place and keeps its colour. Stroke mode always
     * builds a fresh outline drawable with the caller's width.
     */
    private fun setCornerRadiusAndBackground(strokeWidth: Int) {
        if (!strokeMode) {
            // mutate keeps the radius change from reaching other drawables that share this one's
            // constant state; the safe cast is needed because mutate returns a plain Drawable.
            val backgroundDrawable: GradientDrawable? = if (background is GradientDrawable) {
                (background as GradientDrawable).mutate() as? GradientDrawable
            } else {
                GradientDrawable()
            }
            if (backgroundDrawable != null) {
                backgroundDrawable.cornerRadius = buttonCornerRadius.toFloat()
                // background still refers to the old drawable here, because it is replaced only at
                // the end of this branch.
                if (background is ColorDrawable) {
                    val bg = background as ColorDrawable
                    backgroundDrawable.setColor(bg.color)
                }
                if (background == null) {
                    backgroundDrawable.setColor(backgroundColor)
                }
            }
            background = backgroundDrawable
        } else {
            // The outline drawable gets no fill colour, so only the stroke is painted.
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.setStroke(strokeWidth, strokeColor)
            backgroundDrawable.cornerRadius = buttonCornerRadius.toFloat()
            background = backgroundDrawable
        }
    }

    /**
     * updateLayout runs at once, so the new radius is applied to the background.
     */
    fun setRoundMode(isRound: Boolean) {
        roundMode = if (isRound) 1 else 0
        updateLayout()
    }

    /**
     * Null when the inflated layout has no such child.
     */
    val leftIcon: ImageView?
        get() = findViewCached(ResIds.leftIcon) as ImageView?

    val rightIcon: ImageView?
        get() = findViewCached(ResIds.rightIcon) as ImageView?

    fun getSubTitle(): ConfigurableTextView? {
        val view = findViewCached(ResIds.subTitle)
        // Returns null when the child is missing or is not a ConfigurableTextView, rather than
        // failing the cast.
        return if (view !is ConfigurableTextView) {
            null
        } else {
            view
        }
    }

    /** Applies a style's text appearance to the title, as DrawableTextView's primary applier does. */
    fun primaryStyleApplier(): DrawableTextView.StyleApplier = DrawableTextView.StyleApplier { styleRes ->
        val titleView = title
        // A styleRes of 0 means no style, so nothing is applied.
        if (styleRes != 0 && titleView != null) {
            TextViewCompat.setTextAppearance(titleView, styleRes)
        }
    }

    /** Applies a style's background to the button, as DrawableTextView's secondary applier does. */
    fun secondaryStyleApplier(): DrawableTextView.StyleApplier = DrawableTextView.StyleApplier { styleRes ->
        if (styleRes != 0) {
            // Only the background attribute is requested, so the drawable sits at index 0.
            val array = context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.background))
            try {
                // The background is replaced only when the style defines one. It is not rounded
                // until updateLayout runs again.
                array.getDrawable(0)?.let { background = it }
            } finally {
                // Recycled in finally so the array is released even if reading it throws.
                array.recycle()
            }
        }
    }

    val title: ConfigurableTextView?
        get() {
            val view = findViewCached(ResIds.title)
            return if (view !is ConfigurableTextView) {
                null
            } else {
                view
            }
        }

    /**
     * onDraw runs after the background and before the children are drawn, so the press mask sits
     * beneath the title and icons.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint: Paint? = pressPaint
        // The mask uses the same corner radius as the background so it stays inside the rounded
        // shape.
        if (isPressed && pressEffect) {
            if (paint != null) {
                canvas.drawRoundRect(RectF(0f, 0f,
                        width.toFloat(), height.toFloat()),
                        buttonCornerRadius.toFloat(), buttonCornerRadius.toFloat(), paint)
            }
        }
    }

    /**
     * Most fields fall back to their current values. The title style, subtitle line spacing,
     * subtitle style and button type fall back to fixed values instead, so a missing attribute
     * resets them.
     */
    fun applyAttributes(typeArray: TypedArray) {
        titleText = typeArray.getString(AttrIdConstants.TITLE_TEXT) ?: ""
        primaryColor = typeArray.getColor(AttrIdConstants.PRIMARY_COLOR, primaryColor)
        titleTextSize = typeArray.getDimensionPixelSize(AttrIdConstants.TITLE_TEXT_SIZE, titleTextSize)
        titleLineSpacing = typeArray.getFloat(AttrIdConstants.TITLE_LINE_SPACING, titleLineSpacing)
        textStyle = typeArray.getInt(AttrIdConstants.TEXT_STYLE, Typeface.NORMAL)

        subTitleEnabled = typeArray.getBoolean(AttrIdConstants.SUBTITLE_ENABLED, subTitleEnabled)
        subTitle = typeArray.getString(AttrIdConstants.SUBTITLE_TEXT) ?: ""
        subTitleColor = typeArray.getColor(AttrIdConstants.SUBTITLE_COLOR, subTitleColor)
        subTitleTextSize = typeArray.getDimensionPixelSize(AttrIdConstants.SUBTITLE_TEXT_SIZE, subTitleTextSize)
        // The field starts at 1.2, but a missing attribute gives 1.0 here, not the current value.
        subTitleLineSpacing = typeArray.getFloat(AttrIdConstants.SUBTITLE_LINE_SPACING, 1f)
        subTitleStyle = typeArray.getInt(AttrIdConstants.SUBTITLE_STYLE, Typeface.NORMAL)

        // A missing icon attribute sets the field to null; updateIcons then leaves that icon view
        // as it is.
        leftIconDrawable = typeArray.getDrawable(AttrIdConstants.LEFT_ICON)
        rightIconDrawable = typeArray.getDrawable(AttrIdConstants.RIGHT_ICON)

        buttonType = typeArray.getInt(AttrIdConstants.BUTTON_TYPE, BUTTON_MEDIUM)
        pressEffect = typeArray.getBoolean(AttrIdConstants.PRESS_EFFECT, pressEffect)
        strokeMode = typeArray.getBoolean(AttrIdConstants.STROKE_MODE, strokeMode)
        strokeColor = typeArray.getColor(AttrIdConstants.STROKE_COLOR, strokeColor)

        // A nonzero value from the attribute selects the pill radius.
        roundMode = typeArray.getInt(AttrIdConstants.ROUND_MODE, roundMode)

        // Recycled before updateAll; the array must not be read after this point.
        typeArray.recycle()
        updateAll()
        // The paint is built after updateAll and tinted with the theme's press mask colour.
        pressPaint = Paint()
        val paint: Paint? = pressPaint
        if (paint != null) {
            paint.color = getColor(ThemeColors.buttonPressMask)
            paint.style = Paint.Style.FILL
        }
    }

    /**
     * Stroke mode is turned off so that a later updateLayout keeps this drawable and only rounds
     * it again.
     */
    fun setButtonBackground(backgroundDrawable: GradientDrawable) {
        strokeMode = false
        // The radius comes from the current settings, so a later change of type or round mode
        // needs updateLayout to reapply it.
        backgroundDrawable.cornerRadius = buttonCornerRadius.toFloat()
        background = backgroundDrawable
    }

    /**
     * Only the drawable is coloured; the backgroundColor field is not changed. A later
     * updateLayout keeps this colour because the background is already a GradientDrawable.
     */
    fun setButtonBackgroundColor(backgroundColor: Int) {
        strokeMode = false
        val backgroundDrawable: GradientDrawable = GradientDrawable()
        backgroundDrawable.setColor(backgroundColor)
        backgroundDrawable.cornerRadius = buttonCornerRadius.toFloat()
        background = backgroundDrawable
    }

    /**
     * The radius is in dp; a value of zero or below falls back to the round-mode or type-based
     * radius.
     */
    fun setButtonRadius(radius: Float) {
        cornerRadius = radius
        updateLayout()
    }

    /**
     * Unlike updateIcons, this neither tints the drawable nor stores it in leftIconDrawable, so a
     * later updateAll restores the stored icon.
     */
    fun setLeftIcon(drawable: Drawable?) {
        if (drawable != null) {
            (findViewCached(ResIds.leftIcon) as ImageView).setImageDrawable(drawable)
            (findViewCached(ResIds.leftIcon) as ImageView).visibility = VISIBLE
        } else {
            (findViewCached(ResIds.leftIcon) as ImageView).visibility = GONE
        }
    }

    /**
     * While loading, the button is disabled, dimmed to 0.4 alpha and shows the progress ring;
     * turning loading off reverses all three.
     */
    fun setLoadingState(state: Boolean) {
        loading = state
        if (loading) {
            isEnabled = false
            alpha = 0.4f
            (findViewCached(ResIds.progressRing) as WProgressRing).visibility = VISIBLE
            (findViewCached(ResIds.progressRing) as WProgressRing).show()
        } else {
            isEnabled = true
            alpha = 1f
            (findViewCached(ResIds.progressRing) as WProgressRing).visibility = GONE
            (findViewCached(ResIds.progressRing) as WProgressRing).hide()
        }
        invalidate()
    }

    /**
     * super runs first so isPressed is already current when the invalidate below leads to onDraw.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // A disabled button changes neither its mask nor its alpha when pressed.
        if (!isEnabled) {
            return
        }
        if (pressEffect) {
            invalidate()
        } else {
            // With no mask, pressing dims the whole button to 0.4 alpha and releasing restores it.
            alpha = if (pressed) 0.4f else 1f
        }
    }

    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) {
            (findViewCached(ResIds.rightIcon) as ImageView).setImageDrawable(drawable)
            (findViewCached(ResIds.rightIcon) as ImageView).visibility = VISIBLE
        } else {
            (findViewCached(ResIds.rightIcon) as ImageView).visibility = GONE
        }
    }

    /**
     * A colour of 0 switches back to a filled background with the press mask and leaves
     * strokeColor unchanged; any other colour gives an outline and dimming on press. For example,
     * setStrokeColor(0) after an outline rebuilds a filled background in updateLayout.
     */
    fun setStrokeColor(color: Int) {
        if (color != 0) {
            strokeColor = color
            strokeMode = true
            pressEffect = false
        } else {
            strokeMode = false
            pressEffect = true
        }
        updateLayout()
    }

    /**
     * The field is always updated, so empty text clears it. updateLayout runs because the vertical padding
     * depends on whether a subtitle is shown.
     */
    fun setSubTitle(subTitleText: String) {
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).text = subTitleText
        subTitle = subTitleText
        if (subTitleText.isNotEmpty()) {
            (findViewCached(ResIds.subTitle) as ConfigurableTextView).visibility = VISIBLE
        } else {
            (findViewCached(ResIds.subTitle) as ConfigurableTextView).visibility = GONE
        }
        updateLayout()
    }

    /**
     * Only the view changes; subTitleColor keeps its value, so the next updateTexts restores the
     * old colour.
     */
    fun setSubTitleColor(subtitleColor: Int) {
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).setTextColor(subtitleColor)
    }

    fun setSubTitleTextSize(textSizeSp: Float) {
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).setTextSize(textSizeSp)
    }

    /**
     * titleText is not updated, so a later updateAll or updateTexts restores the title read from
     * the attributes.
     */
    fun setTitle(title: String) {
        (findViewCached(ResIds.title) as ConfigurableTextView).text = title
    }

    fun setTitleColor(titleColor: Int) {
        (findViewCached(ResIds.title) as ConfigurableTextView).setTextColor(titleColor)
    }

    fun setTitleTextSize(textSizeSp: Float) {
        (findViewCached(ResIds.title) as ConfigurableTextView).setTextSize(textSizeSp)
    }

    /**
     * Mirrors the loading dim: disabled means 0.4 alpha and enabled means full alpha.
     */
    fun setWButtonEnableState(enable: Boolean) {
        isEnabled = enable
        if (isEnabled) {
            alpha = 1f
        } else {
            alpha = 0.4f
        }
        invalidate()
    }

    /**
     * Texts and icons are applied first; updateLayout then sets padding based on whether the
     * subtitle is shown.
     */
    fun updateAll() {
        updateTexts()
        updateIcons()
        updateLayout()
    }

    /**
     * Only icons with a stored drawable are changed; a null drawable leaves that view's visibility
     * as the layout set it.
     */
    fun updateIcons() {
        if (leftIconDrawable != null) {
            // mutate comes before setTint so the tint does not reach other users of the same
            // resource drawable.
            leftIconDrawable = leftIconDrawable!!.mutate()
            leftIconDrawable!!.setTint(primaryColor)
            (findViewCached(ResIds.leftIcon) as ImageView).setImageDrawable(leftIconDrawable)
            (findViewCached(ResIds.leftIcon) as ImageView).visibility = VISIBLE
        }
        if (rightIconDrawable != null) {
            rightIconDrawable = rightIconDrawable!!.mutate()
            rightIconDrawable!!.setTint(primaryColor)
            (findViewCached(ResIds.rightIcon) as ImageView).setImageDrawable(rightIconDrawable)
            (findViewCached(ResIds.rightIcon) as ImageView).visibility = VISIBLE
        }
    }

    /**
     * Sizes are applied in pixels because the fields already hold converted values.
     */
    fun updateTexts() {
        (findViewCached(ResIds.title) as ConfigurableTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        (findViewCached(ResIds.title) as ConfigurableTextView).setLineSpacing(0f, titleLineSpacing)
        (findViewCached(ResIds.title) as ConfigurableTextView).setTypeface(null, textStyle)
        (findViewCached(ResIds.title) as ConfigurableTextView).text = titleText
        (findViewCached(ResIds.title) as ConfigurableTextView).setTextColor(primaryColor)
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).setTextColor(subTitleColor)
        (findViewCached(ResIds.subTitle) as ConfigurableTextView)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize.toFloat())
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).setLineSpacing(0f, subTitleLineSpacing)
        (findViewCached(ResIds.subTitle) as ConfigurableTextView).setTypeface(null, subTitleStyle)
        // A shown subtitle gets its text here, but its visibility is not set here; a hidden one is
        // set to GONE.
        if (isSubTitleShown) {
            (findViewCached(ResIds.subTitle) as ConfigurableTextView).text = subTitle
        } else {
            (findViewCached(ResIds.subTitle) as ConfigurableTextView).visibility = GONE
        }
    }

    /**
     * For example, BUTTON_MEDIUM gets 16/9/16/9 dp padding without a subtitle and 16/2/16/4 dp
     * with one. A buttonType outside the four constants skips the background and icon sizing, and
     * padding then changes only if customPadding is set.
     */
    fun updateLayout() {
        var defaultPadding: Rect? = null
        when (buttonType) {
            BUTTON_MEDIUM -> {
                setCornerRadiusAndBackground(dp2px(1.5f))
                applyIconSizes(20f, 6f, 20f)
                if (customPadding == null) {
                    if (isSubTitleShown) {
                        defaultPadding = Rect(dp2px(16f), dp2px(2f), dp2px(16f), dp2px(4f))
                    } else {
                        defaultPadding = Rect(dp2px(16f), dp2px(9f), dp2px(16f), dp2px(9f))
                    }
                }
            }
            BUTTON_LARGE -> {
                setCornerRadiusAndBackground(dp2px(2f))
                applyIconSizes(20f, 6f, 20f)
                if (customPadding == null) {
                    if (isSubTitleShown) {
                        defaultPadding = Rect(dp2px(20f), dp2px(6f), dp2px(20f), dp2px(8f))
                    } else {
                        defaultPadding = Rect(dp2px(20f), dp2px(13f), dp2px(20f), dp2px(13f))
                    }
                }
            }
            BUTTON_SMALL -> {
                setCornerRadiusAndBackground(dp2px(1.5f))
                applyIconSizes(16f, 4f, 16f)
                if (customPadding == null) {
                    defaultPadding = Rect(dp2px(12f), dp2px(6f), dp2px(12f), dp2px(6f))
                }
            }
            BUTTON_MICRO -> {
                setCornerRadiusAndBackground(dp2px(1f))
                applyIconSizes(16f, 4f, 12f)
                if (customPadding == null) {
                    defaultPadding = Rect(dp2px(8f), dp2px(4f), dp2px(8f), dp2px(4f))
                }
            }
        }
        // Custom padding wins over every size-based default.
        if (customPadding != null) {
            defaultPadding = customPadding
        }
        if (defaultPadding != null) {
            setPadding(defaultPadding.left, defaultPadding.top, defaultPadding.right, defaultPadding.bottom)
        }
    }

    /**
     * Inflation attaches the children to this view and must come before applyAttributes, which
     * looks them up.
     */
    fun initFromAttributes(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(LayoutIds.component_wbutton, this, true)
        // A null attrs still yields a TypedArray, so every field takes its fallback value.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIdConstants.ATTR_IDS)
        applyAttributes(typedArray)
    }

    /**
     * Both icons get the same square size, each with its margin on the side facing the text. The
     * progress ring has its own size and is tinted with subTitleColor.
     */
    fun applyIconSizes(iconSizeDp: Float, iconMarginDp: Float, progressSizeDp: Float) {
        setLayoutWidth(findViewCached(ResIds.leftIcon) as ImageView, dp2px(iconSizeDp))
        setLayoutHeight(findViewCached(ResIds.leftIcon) as ImageView, dp2px(iconSizeDp))
        setLayoutWidth(findViewCached(ResIds.rightIcon) as ImageView, dp2px(iconSizeDp))
        setLayoutHeight(findViewCached(ResIds.rightIcon) as ImageView, dp2px(iconSizeDp))
        setMarginRight(findViewCached(ResIds.leftIcon) as ImageView, dp2px(iconMarginDp))
        setMarginRight(findViewCached(ResIds.progressRing) as WProgressRing, dp2px(iconMarginDp))
        setMarginLeft(findViewCached(ResIds.rightIcon) as ImageView, dp2px(iconMarginDp))
        setLayoutWidth(findViewCached(ResIds.progressRing) as WProgressRing, dp2px(progressSizeDp))
        setLayoutHeight(findViewCached(ResIds.progressRing) as WProgressRing, dp2px(progressSizeDp))
        (findViewCached(ResIds.progressRing) as WProgressRing).setTintColorForNoRateMode(subTitleColor)
    }

    // The subtitle is only shown on the two largest button types.
    val isSubTitleShown: Boolean
        get() = subTitle.isNotEmpty() && subTitleEnabled && (buttonType == BUTTON_LARGE
                || buttonType == BUTTON_MEDIUM)

    // Finds a child view by id and caches the result.
    fun findViewCached(id: Int): View? {
        // Created on first use rather than at construction.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null entry counts as not cached, so an id with no child is searched again on each
        // call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Corner radius, stroke width, icon sizes and padding all grow from micro through small and
     * medium to large.
     */
    companion object {
        // Values of the button type attribute.
        private const val BUTTON_LARGE = 0
        private const val BUTTON_MEDIUM = 1
        private const val BUTTON_SMALL = 2
        private const val BUTTON_MICRO = 3
    }
}
