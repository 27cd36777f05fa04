/*
 * Fills a grid RecyclerView with a fixed list of anti-spam rule entries: headers, clickable rule
 * rows and one divider. Each item reports its own view type and span size. getItemViewType hands
 * the type to onCreateViewHolder to pick the layout, and onBindViewHolder uses the same number to
 * cast the holder and the item together. getSpanSize gives 3 for headers and the divider and 1 for
 * rule rows; with a span count of 3, a header fills a whole row while rule rows sit three to a
 * row. Clicking a rule row passes its ContentViewItem to onItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.AntiSpamRuleType

class RuleTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once per adapter, with label strings resolved at construction. List order is display
     * order, and positions index straight into it: a header and six message-type rows, then the
     * divider, a second header and four more rows.
     */
    private val dataList = arrayListOf(
        HeaderViewItem(WwUtil.getString(StringRes8.messageTypeTitle)),
        ContentViewItem(DrawableRes7.textIcon, WwUtil.getString(StringRes8.textContentLabel), AntiSpamRuleType.MSG_TYPE_TEXT_CONTENT),
        ContentViewItem(DrawableRes7.webIcon, WwUtil.getString(StringRes8.webUrlLabel), AntiSpamRuleType.MSG_TYPE_WEB_URL),
        ContentViewItem(DrawableRes7.miniProgramIcon, WwUtil.getString(StringRes8.miniProgramLabel) , AntiSpamRuleType.MSG_TYPE_MINI_PROGRAM),
        ContentViewItem(DrawableRes7.fileIcon, WwUtil.getString(StringRes8.fileLabel), AntiSpamRuleType.MSG_TYPE_FILE),
        ContentViewItem(DrawableRes7.videoIcon, WwUtil.getString(StringRes8.videoLabel), AntiSpamRuleType.MSG_TYPE_VIDEO),
        ContentViewItem(DrawableRes7.businessCardIcon, WwUtil.getString(StringRes8.businessCardLabel), AntiSpamRuleType.MSG_TYPE_BUSINESS_CARD),
        DividerViewItem(),
        HeaderViewItem(WwUtil.getString(StringRes8.moreSettingsLabel)),
        ContentViewItem(DrawableRes7.messageLengthIcon, WwUtil.getString(StringRes8.messageLengthLabel), AntiSpamRuleType.MSG_LENGTH),
        ContentViewItem(DrawableRes7.messageLinesIcon, WwUtil.getString(StringRes8.messageLinesLabel), AntiSpamRuleType.MSG_LINE),
        ContentViewItem(DrawableRes7.frequencyIcon, WwUtil.getString(StringRes8.frequencyLabel), AntiSpamRuleType.MSG_FREQUENCY),
        ContentViewItem(DrawableRes7.nicknameIcon, BaseStringUtil.getString(StringRes8.customerNicknameLabel), AntiSpamRuleType.MSG_SENDER_NICK_NAME)
    )

    /**
     * Read at click time, so a listener set after binding still applies to rows already shown.
     * While it is null, clicks do nothing.
     */
    var onItemClickListener: ((ContentViewItem) -> Unit)? = null

    override fun getItemCount(): Int = dataList.size

    /**
     * For example, position 0 is a HeaderViewItem and gives 1, and position 7 is the
     * DividerViewItem and gives 3.
     */
    override fun getItemViewType(position: Int): Int = dataList[position].getViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // Type 3, the divider, needs no binding. The numbers here must match onCreateViewHolder
        // and the ViewItem classes, or the casts throw ClassCastException.
        when (item.getViewType()) {
            1 -> (holder as HeaderViewHolder).bind(item as HeaderViewItem)
            2 -> (holder as ContentViewHolder).bind(item as ContentViewItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> HeaderViewHolder(inflater.inflate(ResourceIds13.headerLayout, parent, false))
            2 -> ContentViewHolder(inflater.inflate(ResourceIds13.itemLayout, parent, false))
            // dataList only yields types 1, 2 and 3, so the else branch is reached only if a new
            // item type is added without a case here.
            3 -> DividerViewHolder(inflater.inflate(ResourceIds13.dividerLayout, parent, false))
            else -> throw RuntimeException("invalid view type")
        }
    }

    /**
     * For example, getSpanSize(0) is 3 for the first header and getSpanSize(1) is 1 for the text
     * row.
     */
    fun getSpanSize(position: Int): Int = dataList[position].getSpanSize()

    inner class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(IdRes6.viewTitle)

        fun bind(headerViewItem: HeaderViewItem) {
            titleView.text = headerViewItem.title
        }
    }

    inner class ContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(IdRes6.viewTitle)
        private val iconView = itemView.findViewById<ImageView>(IdRes6.viewIcon)

        fun bind(contentViewItem: ContentViewItem) {
            // The listener is set again on every bind, so a recycled holder reports the row it now
            // shows, not the one it showed before.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(contentViewItem)
            }
            titleView.text = contentViewItem.title
            iconView.setImageResource(contentViewItem.iconResId)
        }
    }

    inner class DividerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    interface ViewItem {
        fun getViewType(): Int
        fun getSpanSize(): Int
    }

    class HeaderViewItem(val title: String): ViewItem {
        override fun getViewType() = 1
        override fun getSpanSize() = 3
    }

    /**
     * ruleType reaches the click listener through the item, letting the receiver tell which rule
     * row was tapped.
     */
    class ContentViewItem(val iconResId: Int, val title: String, val ruleType: AntiSpamRuleType): ViewItem {
        override fun getViewType() = 2
        override fun getSpanSize() = 1
    }

    class DividerViewItem: ViewItem {
        override fun getViewType() = 3
        override fun getSpanSize() = 3
    }
}
