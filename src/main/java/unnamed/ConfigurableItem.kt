/*
 * Binds a footer row inflated from LayoutIds5.noMoreItem and lets the caller configure it through
 * a lambda. On each bind it first runs the stored style lambda on the noMoreTxt view. It then runs
 * config against an ItemContentView whose methods write to that bound row, so settings from config
 * override the style.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView

class ConfigurableItem(
    var config: ItemContentView.() -> Unit
) : EmptyCell2() {
    /** Styles the footer's text view on each bind (applyStyle sets it). */
    private var style: ConfigurableTextView.() -> Unit = {}

    /**
     * Replaces the stored style; the new one takes effect on the next bind.
     */
    fun applyStyle(style: ConfigurableTextView.() -> Unit) {
        this.style = style
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(LayoutIds5.noMoreItem, parent)

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)

        val itemView = viewHolder.itemView
        itemView.findViewById<ConfigurableTextView>(R.id.noMoreTxt).style()

        // A new receiver is built on every bind and closes over this viewHolder, so config's calls
        // affect only the currently bound row.
        with(object : ItemContentView {
            override fun setContent(content: String, textColor: Int?, textSize: Int?) {
                itemView.findViewById<ConfigurableTextView>(R.id.noMoreTxt).text = content
                // A null color or size leaves whatever value the text view already has.
                if (textColor != null) {
                    itemView.findViewById<ConfigurableTextView>(R.id.noMoreTxt).setTextColor(textColor)
                }
                if (textSize != null) {
                    // The size is read as sp, so 14 becomes 14sp.
                    itemView.findViewById<ConfigurableTextView>(R.id.noMoreTxt).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                }
            }

            override fun setVisibility(visibility: Int) {
                viewHolder.getView<View>(R.id.noMoreContainer).visibility = visibility
            }

            // Sets the container's background color.
            override fun setContentIcon(color: Int) {
                viewHolder.getView<View>(R.id.noMoreContainer).setBackgroundColor(color)
            }

        }) {
            config()
        }
    }
}
