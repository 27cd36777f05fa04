/*
 * Applies Paris TextView style attributes to a wrapped TextView, with each @Attr setter handling
 * one attribute index. Most setters write to the view at once. Drawables, singleLine, inputType,
 * typeface and textStyle are instead held in fields and resolved together in applyPendingStyles,
 * the @AfterStyle hook, so their combined effect does not depend on the order the attributes
 * arrive in. That hook clears the drawables and inputType after each pass, while singleLine,
 * typeface and textStyle carry over into later passes.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.annotation.RequiresApi
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.annotations.AfterStyle
import com.airbnb.paris.annotations.Attr
import com.airbnb.paris.annotations.Styleable

@Styleable("Paris_TextView")
class ParisTextViewStyler(view: TextView) : ViewProxyBase<ParisTextViewStyler, TextView>(view) {

    @Attr(1562)
    @JvmName("setTextStyle")
    fun setTextStyle(@Typeface.Style typeFace: Int) {
        // This only stores the style; applyPendingStyles merges it with the typeface.
        textStyle = typeFace
    }

    /**
     * Pending compound drawables. Null means the view's current drawable on that side is kept.
     */
    private var drawableLeft: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableBottom: Drawable? = null

    /**
     * Pending values for applyPendingStyles. Null means the attribute has not been set.
     */
    private var singleLine: Boolean? = null
    private var inputType: Int? = null
    private var typeface: Typeface? = null
    private var textStyle: Int? = null

    // Text class combined with the multi-line flag
    fun isMultilineType(inputType: Int) = (inputType and 0x2000f) == 131073

    /**
     * Only the low 12 bits are compared, so input type flags above them, such as multi-line, do
     * not change the result.
     */
    fun isPasswordType(inputType: Int): Boolean {
        // Text password, text web password or number password
        val inputFilterType: Int = inputType and 0xfff
        return inputFilterType == 129 ||
                inputFilterType == 225 ||
                inputFilterType == 18
    }


    /**
     * Set text appearance.
     */
    @Attr(1558)
    fun setTextAppearance(@StyleRes textAppearance: Int) {

        TextViewCompat.setTextAppearance(view, textAppearance)
    }

    /**
     * Set drawable bottom.
     */
    @Attr(1536)
    fun setDrawableBottom(drawable: Drawable?) {
        drawableBottom = drawable
    }

    /**
     * Set drawable left.
     */
    @Attr(1537)
    fun setDrawableLeft(drawable: Drawable?) {
        drawableLeft = drawable
    }

    /**
     * Set drawable padding.
     */
    @Attr(1538)
    fun setDrawablePadding(@Px drawablePadding: Int) {
        view.compoundDrawablePadding = drawablePadding
    }

    /**
     * Set drawable right.
     */
    @Attr(1539)
    fun setDrawableRight(drawable: Drawable?) {
        drawableRight = drawable
    }

    /**
     * Set drawable top.
     */
    @Attr(1540)
    fun setDrawableTop(drawable: Drawable?) {
        drawableTop = drawable
    }

    /**
     * Set ellipsize where value is the integral value of android.text.TextUtils.TruncateAt.
     */
    @Attr(1541)
    fun setEllipsize(ellipsize: Int) {
        val truncateAt: TextUtils.TruncateAt
        // Only indexes 1 to 4 are accepted; any other value, including 0, throws.
        truncateAt = when (ellipsize) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> throw IllegalStateException("Invalid value for ellipsize. $ellipsize")
        }
        view.ellipsize = truncateAt
    }

    /**
     * Set typeface.
     */
    @Attr(1542)
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }


    /**
     * Set gravity.
     */
    @Attr(1543)
    fun setGravity(gravity: Int) {
        view.gravity = gravity
    }

    /**
     * Set hint.
     */
    @Attr(1544)
    fun setHint(hint: CharSequence?) {
        view.hint = hint
    }

    /**
     * Set input type.
     */
    @Attr(1545)
    fun setInputType(inputType: Int) {
        this.inputType = inputType
        // The input type is applied now and also kept, so applyPendingStyles can derive
        // single-line and password handling from it.
        view.inputType = inputType
    }

    /**
     * Set letter spacing, but only on API 21+.
     */
    @Attr(1546)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun setLetterSpacing(letterSpacing: Float) {
        view.letterSpacing = letterSpacing
    }

    /**
     * Set desired baseline to top height.
     */
    @Attr(1547)
    fun setFirstBaselineToTopHeight(@Px @IntRange(from = 0) baselineToTopHeight: Int) {
        TextViewCompat.setFirstBaselineToTopHeight(view, baselineToTopHeight)
    }

    /**
     * Set line spacing extra.
     */
    @Attr(1548)
    fun setLineSpacingExtra(@Px lineSpacingExtra: Int) {
        // The current multiplier is kept, so only the extra spacing changes;
        // setLineSpacingMultiplier does the same for the other value.
        view.setLineSpacing(lineSpacingExtra.toFloat(), view.lineSpacingMultiplier)
    }

    /**
     * Set (relative) line spacing multiplier.
     */
    @Attr(1549)
    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        view.setLineSpacing(view.lineSpacingExtra, lineSpacingMultiplier)
    }


    /**
     * Set lines.
     */
    @Attr(1550)
    fun setLines(lines: Int) {
        view.setLines(lines)
    }

    /**
     * Set max lines.
     */
    @Attr(1551)
    fun setMaxLines(maxLines: Int) {
        view.maxLines = maxLines
    }


    /**
     * Set max width.
     */
    @Attr(1552)
    fun setMaxWidth(@Px maxWidth: Int) {
        view.maxWidth = maxWidth
    }


    /**
     * Set min lines.
     */
    @Attr(1553)
    fun setMinLines(minLines: Int) {
        view.minLines = minLines
    }

    /**
     * Set min width.
     */
    @Attr(1554)
    fun setMinWidth(@Px minWidth: Int) {
        view.minWidth = minWidth
    }

    /**
     * Set singleLine.
     */
    @Attr(1555)
    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
    }

    /**
     * Set text.
     */
    @Attr(1556)
    fun setText(text: CharSequence?) {
        view.text = text
    }

    /**
     * Set all caps.
     */
    @Attr(1557)
    fun setTextAllCaps(textAllCaps: Boolean) {
        view.setAllCaps(textAllCaps)
    }

    /**
     * Set color.
     */
    @Attr(1559)
    fun setTextColor(color: ColorStateList?) {
        // A null color list falls back to black rather than clearing the color.
        view.setTextColor(color ?: ColorStateList.valueOf(Color.BLACK))
    }

    /**
     * Set hint color.
     */
    @Attr(1560)
    fun setHintTextColor(color: ColorStateList?) {
        view.setHintTextColor(color)
    }

    /**
     * Set text size.
     * This is a pixel value in Paris i.e. it uses setTextSize(int unit, float size) under the hood.
     */
    @Attr(1561)
    fun setTextSize(@Px textSize: Int) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    @AfterStyle
    fun applyPendingStyles(styleItem: StyleItem?) {
        // Drawables
        val currentDrawables = view.compoundDrawables
        // Each side takes the pending drawable or, if none was set, the view's existing one.
        // Bounds come from each drawable's intrinsic size.
        view.setCompoundDrawablesWithIntrinsicBounds(
            drawableLeft ?: currentDrawables[0],
            drawableTop ?: currentDrawables[1],
            drawableRight ?: currentDrawables[2],
            drawableBottom ?: currentDrawables[3]
        )
        // Clearing these means a later pass keeps the current drawables unless it sets new ones.
        drawableLeft = null
        drawableTop = null
        drawableRight = null
        drawableBottom = null

        // Single line / input type
        if (singleLine != null) {
            // singleLine is applied only once it has been set. A pending inputType then overrides
            // it: a multi-line text type makes it false, and any other type makes it true.
            if (inputType != null) {
                singleLine = !isMultilineType(inputType!!)
            }
            view.isSingleLine = singleLine!!
        }

        // Only password types install the password transformation; other types leave the current
        // transformation in place.
        if (inputType != null && isPasswordType(inputType!!)) {
            val transformation: TransformationMethod? =
                PasswordTransformationMethod.getInstance()

            view.transformationMethod = transformation

        }
        // inputType is cleared every pass. singleLine keeps its last value, so later passes apply
        // it again.
        inputType = null

        // Typeface
        if (typeface != null || textStyle != null) {
            // Either field alone is enough. A missing typeface falls back to the view's current
            // one, and a missing style falls back to that typeface's own style, so a BOLD
            // textStyle alone makes the current typeface bold.
            val realTypeface: Typeface = typeface ?: view.typeface
            val realTextStyle = textStyle ?: realTypeface.style
            val mergedTypeface: Typeface =
                Typeface.create(realTypeface, realTextStyle)
            // Passing the style again lets TextView fake bold or italic when the created typeface
            // lacks them.
            view.setTypeface(mergedTypeface, realTextStyle)
        }
    }
}
