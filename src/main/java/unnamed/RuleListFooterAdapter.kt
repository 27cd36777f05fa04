/*
 * Extends RuleListAdapter with an optional footer row after the rules. The footer is inflated from
 * layoutResId and gets fixed-size margin layout params. Subclasses decide through
 * isFooterEnabled() whether the footer is counted. Any position past currentCells is given the
 * footer type. This class creates the footer holder and lets the parent create all other holders.
 * On binding, the footer holder calls setupFooterClick, which enables the pressed state and
 * forwards taps to footerClickListener. footerRequested only records the value passed to
 * setHasFooter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.utils.enablePressed
import com.tencent.wework.customerservice.spam.utils.resolveWwValue

abstract class RuleListFooterAdapter(
    private val layoutResId: Int,
    private val footerClickListener: (() -> Unit)?,
) : RuleListAdapter() {

    /**
     * The whole list is refreshed so that the footer row is added or dropped along with the rule
     * count.
     */
    override fun onDataSetRefreshed() {
        super.onDataSetRefreshed()
        notifyDataSetChanged()
    }

    /**
     * The footer is 56dp tall and fills the width, with 15 start and end margins resolved through
     * resolveWwValue.
     */
    open fun createFooterLayoutParams(): ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56)).apply {
            marginStart = resolveWwValue(15)
            marginEnd = resolveWwValue(15)
        }

    /**
     * One footer row is added only when isFooterEnabled() is true and the list is non-empty. For
     * example, 3 rules give 4 rows and 0 rules give 0 rows.
     */
    override fun getItemCount(): Int = if (!isFooterEnabled()) currentCells.size else {
        if (currentCells.isEmpty()) currentCells.size else {
            currentCells.size + 1
        }
    }

    /**
     * With 3 cells, positions 0 to 2 are normal and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position < currentCells.size) TYPE_NORMAL else TYPE_FOOTER

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        /**
         * 规则列表尾项自定义视图
         * */
        TYPE_FOOTER -> LayoutInflater.from(container.context).inflate(
            layoutResId, container, false
        ).apply { layoutParams = createFooterLayoutParams() }.let { FooterHolder(it) }
        else -> super.onCreateViewHolder(container, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The parent bind runs for every holder, including the footer, before the footer's click
        // is set up.
        super.onBindViewHolder(holder, position)
        if (holder is FooterHolder) holder.bindFooter()
    }

    abstract fun isFooterEnabled(): Boolean

    /** Whether a subclass asked for the footer row; isFooterEnabled() still decides whether it shows. */
    var footerRequested: Boolean = false
        private set

    fun setHasFooter(hasFooter: Boolean) {
        footerRequested = hasFooter
    }

    /**
     * When footerClickListener is null, the row still shows the pressed state but a tap does
     * nothing.
     */
    open fun setupFooterClick(itemView: View) {
        itemView.enablePressed()
        itemView.setOnClickListener { footerClickListener?.invoke() }
    }

    private inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFooter() {
            setupFooterClick(itemView)
        }
    }

    private companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_FOOTER = 2
    }
}
