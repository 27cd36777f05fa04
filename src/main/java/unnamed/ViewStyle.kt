/*
 * Applies Paris style attributes to a View. Most setters write straight to the view. The width,
 * height and margin setters only record values, and applyLayout, which Paris runs after the style,
 * turns them into layout params. applyLayout then clears every recorded value and skipLayout, so
 * the next style starts fresh. Integer codes for tint mode and visibility are mapped through
 * toPorterDuffMode and visibilityMap.
 */
package unnamed

import android.animation.AnimatorInflater
import android.content.res.ColorStateList
import android.graphics.PorterDuff.Mode
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.AnyRes
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat

import com.airbnb.paris.annotations.AfterStyle
import com.airbnb.paris.annotations.Attr
import com.airbnb.paris.annotations.LayoutDimension
import com.airbnb.paris.annotations.Styleable

@Styleable("Paris_View")
public class ViewStyle(
    view: View
) : ViewProxyBase<ViewStyle, View>(view) {
    /**
     * The fields from width to marginStartDefault hold pending layout values. Null means the
     * current style did not set that value; each is kept until applyLayout runs.
     */
    private var width: Int? = null
    private var height: Int? = null
    private var margin: Int? = null
    private var marginBottom: Int? = null
    private var marginEnd: Int? = null
    private var marginStart: Int? = null
    private var marginTop: Int? = null
    private var marginBottomDefault: Int? = null
    private var marginLeft: Int? = null
    private var marginRight: Int? = null
    private var marginStartDefault: Int? = null
    /**
     * When true, applyLayout leaves width and height alone but still applies margins. The flag is
     * reset to false after each applyLayout.
     */
    public var skipLayout: Boolean = false
        @Attr(
            value = 1599
        )
        set

    @Attr(
        value = 1563
    )
    public fun setAlpha(alpha: Float) {
        view.alpha = alpha
    }

    @Attr(
        value = 1564
    )
    public fun setBackground(background: Drawable?) {
        view.background = background
    }

    @Attr(
        value = 1565
    )
    public fun setBackgroundTint(tint: ColorStateList?) {
        ViewCompat.setBackgroundTintList(view, tint)
    }

    @Attr(
        value = 1566
    )
    public fun setBackgroundTintMode(mode: Int): Unit {
        // Mode codes not listed in toPorterDuffMode become null, and that null is passed on to
        // ViewCompat.
        ViewCompat.setBackgroundTintMode(view, mode.toPorterDuffMode())
    }

    @Attr(
        value = 1567
    )
    public fun setClickable(clickable: Boolean): Unit {
        view.isClickable = clickable
    }

    @Attr(
        value = 1568
    )
    public fun setContentDescription(description: CharSequence?) {
        view.setContentDescription(description)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Attr(
        value = 1569
    )
    public fun setElevation(
        @Px
        elevation: Int
    ) {
        // The pixel dimension is converted to a float because View.elevation takes a float.
        view.elevation = elevation.toFloat()
    }

    @Attr(
        value = 1570
    )
    public fun setFocusable(focusable: Boolean): Unit {
        view.isFocusable = focusable
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Attr(
        value = 1571
    )
    public fun setForeground(foreground: Drawable?) {
        view.foreground = foreground
    }

    @Attr(
        value = 1572
    )
    public fun setImportantForAccessibility(accessibility: Int) {
        view.importantForAccessibility = accessibility
    }

    @Attr(
        value = 1573
    )
    public fun setGravity(gravity: Int) {
        // Gravity is set only on FrameLayout and LinearLayout params. Any other params type is
        // reassigned unchanged, and a view with no params is left alone.
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            when (layoutParams) {
                is FrameLayout.LayoutParams -> {
                    layoutParams.gravity = gravity
                }

                is LinearLayout.LayoutParams -> {
                    layoutParams.gravity = gravity
                }
            }
            // Reassigning the params makes the view request a new layout, so the gravity change
            // takes effect.
            view.layoutParams = layoutParams
        }
    }

    @Attr(
        value = 1574
    )
    /**
     * The height is only recorded here. applyLayout requires width to be set as well, or it
     * throws.
     */
    public fun setHeightDimension(@LayoutDimension height: Int) {
        this.height = height
    }

    @Attr(
        value = 1575
    )
    /**
     * A uniform margin takes priority in applyLayout; when it is set, all the per-side margin
     * fields are ignored.
     */
    public fun setMargin(@Px margin: Int) {
        this.margin = margin
    }

    @Attr(
        value = 1576
    )
    /**
     * The bottom margin is used only when marginBottomDefault is null.
     */
    public fun setMarginBottom(@Px marginBottom: Int) {
        this.marginBottom = marginBottom
    }

    @RequiresApi(
        value = Build.VERSION_CODES.JELLY_BEAN_MR1
    )
    @Attr(
        value = 1577
    )
    public fun setMarginEnd(@Px marginEnd: Int) {
        // The end margin is written only on API 17 and above, after the left and right margins
        // have been set.
        this.marginEnd = marginEnd
    }

    @RequiresApi(
        value = Build.VERSION_CODES.O
    )
    @Attr(
        value = 1578
    )
    /**
     * marginLeft is used for both the left and the right margin, ahead of marginStartDefault and
     * marginRight.
     */
    public fun setMarginLeft(@Px marginLeft: Int) {
        this.marginLeft = marginLeft
    }

    @Attr(
        value = 1579
    )
    /**
     * This value is used for the left margin only when marginLeft is null.
     */
    public fun setMarginStartDefault(@Px marginStartDefault: Int) {
        this.marginStartDefault = marginStartDefault
    }

    @Attr(
        value = 1580
    )
    /**
     * This value is used for the right margin only when marginLeft is null.
     */
    public fun setMarginRight(@Px marginRight: Int) {
        this.marginRight = marginRight
    }

    @RequiresApi(
        value = Build.VERSION_CODES.JELLY_BEAN_MR1
    )
    @Attr(
        value = 1581
    )
    public fun setMarginStart(@Px marginStart: Int) {
        this.marginStart = marginStart
    }

    @Attr(
        value = 1582
    )
    /**
     * The top margin is used only when marginBottomDefault is null.
     */
    public fun setMarginTop(@Px marginTop: Int) {
        this.marginTop = marginTop
    }

    @RequiresApi(
        value = Build.VERSION_CODES.O
    )
    @Attr(
        value = 1583
    )
    /**
     * marginBottomDefault is used for both the bottom and the top margin, ahead of marginBottom
     * and marginTop.
     */
    public fun setMarginBottomDefault(@Px marginBottomDefault: Int) {
        this.marginBottomDefault = marginBottomDefault
    }

    @Attr(
        value = 1585
    )
    public fun setWidth(@LayoutDimension width: Int) {
        this.width = width
    }

    @Attr(
        value = 1584
    )
    public fun setLayoutWeight(
        @FloatRange(
            from = 0.0
        )
        weight: Float
    ) {
        val layoutParams = view.layoutParams
        // The weight is applied only to LinearLayout params; with any other params, or none, the
        // call does nothing.
        if (layoutParams != null && (layoutParams is LinearLayout.LayoutParams)) {
            layoutParams.weight = weight
            view.layoutParams = layoutParams
        }
    }

    @Attr(
        value = 1586
    )
    public fun setMinHeight(
        @Px
        minHeight: Int
    ) {
        view.minimumHeight = minHeight
    }

    @Attr(
        value = 1587
    )
    public fun setMinWidth(
        @Px
        minWidth: Int
    ) {
        view.minimumWidth = minWidth
    }

    @Attr(
        value = 1588
    )
    public fun setPadding(
        @Px
        padding: Int
    ) {
        view.setPadding(padding, padding, padding, padding)
    }

    @Attr(
        value = 1589
    )
    public fun setPaddingStart(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingStart(view, padding)
    }

    @RequiresApi(
        value = Build.VERSION_CODES.JELLY_BEAN_MR1
    )
    @Attr(
        value = 1590
    )
    public fun setPaddingEnd(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingEnd(view, padding)
    }

    @Attr(
        value = 1591
    )
    public fun setPaddingTop(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingTop(view, padding)
    }

    @Attr(
        value = 1592
    )
    public fun setPaddingBottom(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingBottom(view, padding)
    }

    @Attr(
        value = 1593
    )
    public fun setPaddingHorizontal(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingHorizontal(view, padding)
    }

    @RequiresApi(
        value = Build.VERSION_CODES.JELLY_BEAN_MR1
    )
    @Attr(
        value = 1594
    )
    public fun setPaddingVertical(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingVertical(view, padding)
    }

    @Attr(
        value = 1595
    )
    public fun setPaddingLeft(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingLeft(view, padding)
    }

    @Attr(
        value = 1596
    )
    public fun setPaddingRight(
        @Px
        padding: Int
    ) {
        MarginUtils.setPaddingRight(view, padding)
    }

    @RequiresApi(
        value = Build.VERSION_CODES.LOLLIPOP
    )
    @Attr(
        value = 1597
    )
    public fun setStateListAnimator(
        @AnyRes
        animatorResId: Int
    ) {
        // A resource id of 0 clears the state list animator instead of inflating one.
        val stateListAnimator =
            if (animatorResId != 0) {
                AnimatorInflater.loadStateListAnimator(
                    view.context,
                    animatorResId
                )
            } else {
                null
            }
        view.stateListAnimator = stateListAnimator
    }

    @Attr(
        value = 1598
    )
    public fun setVisibility(visibility: Int) {
        // Maps the attribute code through visibilityMap, so 4 gives INVISIBLE and 8 gives GONE. A
        // code that is not in the map gives SparseIntArray's default of 0, which is View.VISIBLE.
        view.visibility = visibilityMap.get(visibility)
    }

    @AfterStyle
    public fun applyLayout(style: ThemeProvider?) {
        // hasMargin is true if any margin field was recorded. It decides whether new params are
        // MarginLayoutParams and whether the margin block runs.
        val hasMargin = listOf(
            margin,
            marginBottom,
            marginEnd,
            marginStartDefault,
            marginRight,
            marginStart,
            marginTop,
            marginLeft,
            marginBottomDefault,
        ).any { it != null }

        if (!skipLayout) {
            val width = this.width
            val height = this.height

            // Throws when exactly one of the two is set. For example, width 100 with a null height
            // compares false != true, which is true, so it throws.
            if (height != null != (width != null)) {
                throw IllegalArgumentException(
                    "Width and height must either both be set, or not be set at all. It can't be one and not the other."
                )
            }

            if (width != null && height != null) {
                // Existing params are reused and resized. New params are created only when the
                // view has none, and they are MarginLayoutParams when margins follow, so that the
                // cast below succeeds.
                val layoutParams = view.layoutParams ?: if (hasMargin) {
                    ViewGroup.MarginLayoutParams(width, height)
                } else {
                    ViewGroup.LayoutParams(width, height)
                }

                layoutParams.width = width
                layoutParams.height = height

                view.layoutParams = layoutParams
            }
        }

        if (hasMargin) {
            val layoutParams = if (view.layoutParams != null) {
                // Existing params are cast directly, so params that are not MarginLayoutParams
                // throw ClassCastException here.
                view.layoutParams as ViewGroup.MarginLayoutParams
            } else {
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Newly created params copy the view's layout direction, so start and end
                    // margins resolve the same way as on the view.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        this.layoutDirection = view.layoutDirection
                    }
                }
            }

            val margin = this.margin

            // With a uniform margin, all four sides get it. Otherwise left takes marginLeft or
            // else marginStartDefault, and right takes marginLeft or else marginRight. Bottom
            // takes marginBottomDefault or else marginBottom, and top takes marginBottomDefault or
            // else marginTop. For example, marginLeft 8 with marginRight 4 sets both left and
            // right to 8.
            if (margin != null) {
                layoutParams.setMargins(
                    margin,
                    margin,
                    margin,
                    margin,
                )
            } else {
                (marginLeft ?: marginStartDefault)?.let {
                    layoutParams.leftMargin = it
                }

                (marginLeft ?: marginRight)?.let {
                    layoutParams.rightMargin = it
                }

                (marginBottomDefault ?: marginBottom)?.let {
                    layoutParams.bottomMargin = it
                }

                (marginBottomDefault ?: marginTop)?.let {
                    layoutParams.topMargin = it
                }
                // Start and end margins are written after left and right, and only on API 17 and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    this.marginEnd?.let { layoutParams.marginEnd = it }
                    this.marginStart?.let { layoutParams.marginStart = it }
                }
            }

            // The params are reassigned so that the new margins trigger a layout.
            view.layoutParams = layoutParams
        }

        // Every recorded value is cleared, so a later style that sets only some attributes does
        // not reuse values from this one.
        skipLayout = false
        width = null
        height = null
        margin = null
        marginBottom = null
        marginEnd = null
        marginStartDefault = null
        marginRight = null
        marginStart = null
        marginTop = null
        marginLeft = null
        marginBottomDefault = null
    }

    /**
     * Maps attribute mode codes to PorterDuff modes. Any code not listed returns null.
     */
    public fun Int.toPorterDuffMode(): Mode? {
        return when (this) {
            3 -> Mode.SRC_OVER
            5 -> Mode.SRC_IN
            9 -> Mode.SRC_ATOP
            14 -> Mode.MULTIPLY
            15 -> Mode.SCREEN
            16 -> Mode.ADD
            else -> null
        }
    }

    public companion object {
        /**
         * Maps attribute codes to View visibility constants. Codes 1 and 4 both give INVISIBLE,
         * and codes 2 and 8 both give GONE.
         */
        private val visibilityMap = SparseIntArray().apply {
            put(0, View.VISIBLE)
            put(1, View.INVISIBLE)
            put(4, View.INVISIBLE)
            put(2, View.GONE)
            put(8, View.GONE)
        }
    }
}
