/*
 * Configures a TopTitleTabView: text, text size, colors, underline, backgrounds and vertical line,
 * with theme-color and dp defaults. Whenever the view target changes, onTargetChanged copies these
 * fields onto the new view after the base class has handled it.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.dpToPxFloat
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.TopTitleTabView

open class TopTitleTabData(
    var text: String,
    var textSizeSp: Float = 16f,
    var selectedTextColor: Int = getColorRes(ColorIds.tabSelectedText),
    var unSelectedTextColor: Int = getColorRes(ColorIds.tabUnselectedText),
    var underLineWidth: Int = 40.dpToPx(),
    var underLineColor: Int = getColorRes(ColorIds.tabUnderLine),
    var showUnderLine: Boolean = true,
    var warpBackgroundColor: Int = getColorRes(ColorIds.tabWrapBackground),
    var selectedBackground: Drawable? = null,
    var unSelectedBackground: Drawable? = null,
    var showVerticalLine: Boolean = false
) : ViewConfigData<TopTitleTabView>() {

    /** The margins of the tab's content; null keeps the view's own. */
    var contentMargin: Rect? = null

    /**
     * Binds the data to the owner its tab views are observed under: views bound earlier under that
     * owner stop getting its changes.
     */
    fun bindOwner(owner: LifecycleOwner) = stopObserving(owner)

    /**
     * The base handling runs first, then each field is pushed onto the view; the text size is
     * converted from its numeric value with dpToPxFloat before setting.
     */
    override fun onTargetChanged(target: TopTitleTabView) {
        super.onTargetChanged(target)
        target.setTitle(text)
        target.setTextSize(textSizeSp.dpToPxFloat())
        target.setSelectedColor(selectedTextColor)
        target.setUnSelectColor(unSelectedTextColor)
        target.setUnderLineWidth(underLineWidth)
        target.setLineColor(underLineColor)
        target.showVerticalLine(showVerticalLine)
        // Re-applies the view's own current active state, so selection is kept from the view
        // rather than taken from this data.
        target.active(target.isTabActive)
        target.setShowUnderLine(showUnderLine)
        target.setSelectedBackground(selectedBackground)
        target.setUnselectedBackground(unSelectedBackground)
        target.setWrapBackgroundColor(warpBackgroundColor)
        // bgColor comes from the base class; when it is null the view's tab background is left
        // unchanged.
        bgColor?.let { target.setTabBackgroundColor(it) }
    }

}
