/*
 * Holds a tab's text, icon, view and tooltip settings and writes them onto the TabLayout.Tab
 * passed to onTargetChanged.
 */
package unnamed

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.common.list.datalist.data.ObservableData

open class TabItemData(
    var text: CharSequence,
    var iconRes: Int? = null,
    var iconDrawable: Drawable? = null,
    var customView: View? = null,
    var contentDescription: CharSequence? = null,
    var isSelected: Boolean = false,
    var disableToolTip: Boolean = true,
    var subTitle: CharSequence? = null
) : ObservableData<TabLayout.Tab>() {

    public override fun onTargetChanged(target: TabLayout.Tab) {
        if (isSelected) {
            // A selected item on a tab that is not selected returns here, so none of the icon,
            // view, description or tooltip settings below are applied.
            if (!target.isSelected()) {
                return
            }
            val textWithSpan = SpannableString(text)
            // Bolds the whole text; for "Inbox" the span covers 0 to 5.
            textWithSpan.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            target.setText(textWithSpan)
        } else {
            target.setText(text)
        }
        // iconRes wins over iconDrawable, and null fields leave whatever the tab already has.
        if (iconRes != null) {
            target.setIcon((iconRes)!!)
        } else if (iconDrawable != null) {
            target.setIcon(iconDrawable)
        }
        if (customView != null) {
            target.setCustomView(customView)
        }
        if (contentDescription != null) {
            target.setContentDescription(contentDescription)
        }
        if (disableToolTip) {
            // Turning off long-click and clearing the tooltip stops the tab from showing its title
            // on long press.
            target.view.setLongClickable(false)
            TooltipCompat.setTooltipText(target.view, null)
        }
    }
}
