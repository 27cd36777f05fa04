/*
 * Holds text, up to four side drawables with their dp sizes, text styling and corner rounding for
 * a DrawableTextView, and writes them onto the view in onTargetChanged. Size, padding, margin,
 * background color, minimum size, click listener and enabled state are handed to ViewConfigData,
 * whose own onTargetChanged runs partway through. The button style goes on first, then the base
 * settings, then text, rounding, spacing, centering flags, nullable text settings and drawables,
 * so an explicit value set later overrides what the style set.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Dimension
import com.tencent.wework.common.views.DrawableTextView
import com.tencent.wework.common.views.RoundRectDrawable

/**
 * Drawable sizes default to 0 and are passed unchanged to the view's setters; width defaults to
 * MATCH_PARENT, and width through onClickListener go to ViewConfigData as given.
 */
class DrawableTextModel(
    var text: CharSequence,

    var startDrawable: Drawable? = null,
    var topDrawable: Drawable? = null,
    var endDrawable: Drawable? = null,
    var bottomDrawable: Drawable? = null,

    @Dimension(unit = Dimension.DP)
    var startDrawableWidth: Int = 0,
    @Dimension(unit = Dimension.DP)
    var startDrawableHeight: Int = 0,

    @Dimension(unit = Dimension.DP)
    var topDrawableWidth: Int = 0,
    @Dimension(unit = Dimension.DP)
    var topDrawableHeight: Int = 0,

    @Dimension(unit = Dimension.DP)
    var endDrawableWidth: Int = 0,
    @Dimension(unit = Dimension.DP)
    var endDrawableHeight: Int = 0,

    @Dimension(unit = Dimension.DP)
    var bottomDrawableWidth: Int = 0,
    @Dimension(unit = Dimension.DP)
    var bottomDrawableHeight: Int = 0,

    @Dimension(unit = Dimension.DP)
    var drawablePadding: Int = 0,

    var enableTextInCenter: Boolean = false,
    var enableCenterDrawables: Boolean = true,

    var buttonStyle: Int = CommonConstants.DEFAULT_BUTTON_STYLE,

    // text
    var textSizeSp: Int? = null,
    var textColor: Int? = null,
    var gravity: Int? = Gravity.CENTER,
    var maxWidth: Int? = null,
    var maxHeight: Int? = null,
    var textMinWidth: Int? = null,
    var textMinHeight: Int? = null,

    // shape and state: with a solid background, bottomRadius rounds the bottom corners and
    // isCorner rounds the top ones too
    @Dimension(unit = Dimension.DP)
    var bottomRadius: Int = 0,
    var isCorner: Boolean = false,
    isEnabled: Boolean? = null,

    width: Int? = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    bgColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null
) : ViewConfigData<DrawableTextView>(width, height, padding, margin, bgColor, minWidth, minHeight, onClickListener) {

    // A null isEnabled leaves the base class's enable value as it is.
    init {
        // ViewConfigData applies enable to the view.
        isEnabled?.let { enable = it }
    }

    // The button style is applied before everything else so that the base settings and every
    // explicit field below can override it.
    override fun onTargetChanged(target: DrawableTextView) {
        if (buttonStyle != 0) {
            target.primaryStyleApplier.apply(buttonStyle)
            target.secondaryStyleApplier.apply(buttonStyle)
        }

        // The rounding step below wraps whatever background the style and this call left on the
        // view, so it reads the result of this call.
        super.onTargetChanged(target)

        target.text = text

        // Only a plain color background is rounded; any other background, or none, is left
        // untouched. The radius is dp times density, so 8 dp at density 3 gives 24 px, and
        // isCorner with bottomRadius 0 builds the drawable with radius 0.
        val fillColor = (target.background as? ColorDrawable)?.color
        if (fillColor != null && (isCorner || bottomRadius > 0)) {
            val radius = bottomRadius * target.resources.displayMetrics.density
            val builder = RoundRectDrawable.newBuilder().setFillColors(fillColor)
            if (isCorner) {
                builder.setRadius(radius)
            }
            target.background = builder.setBottomRadius(radius).build()
        }

        // Zero or negative padding skips the call, leaving the view's current drawable spacing.
        if (drawablePadding > 0) {
            target.setCompoundDrawablePaddingDP(drawablePadding)
        }

        // These two flags are written on every call, unlike the nullable fields, so a reused view
        // never keeps an earlier centering choice.
        target.setCenterDrawablesEnabled(enableCenterDrawables)
        target.setTextInCenterEnabled(enableTextInCenter)

        // Null means keep the view's current value; the same holds for each nullable text field
        // below.
        textSizeSp?.let {
            target.setTextSize(it)
        }

        textColor?.let {
            target.setTextColor(it)
        }

        gravity?.let {
            target.gravity = it
        }

        maxWidth?.let {
            target.maxWidth = it
        }

        maxHeight?.let {
            target.maxHeight = it
        }

        // This sets the text view's own minimum size. It is separate from the minWidth and
        // minHeight passed to ViewConfigData.
        textMinWidth?.let {
            target.minWidth = it
        }

        textMinHeight?.let {
            target.minHeight = it
        }

        // A null drawable skips its side, so a drawable set earlier on a reused view stays in
        // place.
        startDrawable?.let { drawable ->
            target.setStartDrawable(drawable, startDrawableWidth, startDrawableHeight)
        }

        topDrawable?.let {drawable ->
            target.setTopDrawable(drawable, topDrawableWidth, topDrawableHeight)
        }

        endDrawable?.let { drawable ->
            target.setEndDrawable(drawable, endDrawableWidth, endDrawableHeight)
        }

        bottomDrawable?.let { drawable ->
            target.setBottomDrawable(drawable, bottomDrawableWidth, bottomDrawableHeight)
        }
    }
}
