/*
 * Shows a list of login records followed by a single footer row, in a RecyclerView. setData
 * supplies the records and a loading flag, and nothing is shown until it has been called once.
 * While loading is set, the footer shows a loading message and asks the registered
 * OnLoadMoreListener for more each time it is bound. Otherwise it shows a no-more message.
 * isLastRecord marks a record as the end of its group when the next record carries a label, or
 * when it is the final record.
 */
package com.tencent.qqmail.activity.setting.security.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes18
import unnamed.DimenRes13
import unnamed.LoginRecord
import unnamed.LoginRecordViewHolder
import unnamed.StringResourceIds
import unnamed.TextViewHolder

class LoginRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Records shown in order. The footer always sits at index items.size.
     */
    private var items = listOf<LoginRecord>()
    /**
     * Set from setData. It picks the footer text and whether binding the footer triggers
     * onLoadMore.
     */
    private var loading = false
    private var dataLoaded = false
    private var listener: OnLoadMoreListener? = null

    override fun getItemCount(): Int {
        // Before the first setData the count is 0. After it, 3 records give 4 rows with the footer
        // at position 3, and an empty list gives 0, so no footer appears.
        return if (!dataLoaded) 0 else if (items.isNotEmpty()) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) ViewType.ITEM.value else ViewType.FOOTER.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoginRecordViewHolder) {
            holder.bind(items[position], isLastRecord(position))
        }else if(holder is TextViewHolder){
            if (loading) {
                holder.setText(WwUtil.appContext.getString(StringResourceIds.mailplugin_loading))
                // Runs on every bind of the footer while loading, so each scroll to the bottom or
                // full refresh can request another page.
                listener?.onLoadMore()
            } else {
                holder.setText(WwUtil.appContext.getString(StringResourceIds.search_remote_no_more))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.FOOTER.value) {
            val footer = ConfigurableTextView(parent.context)
            footer.setPadding(
                footer.resources.getDimensionPixelSize(DimenRes13.footer_padding_horizontal),
                footer.resources.getDimensionPixelSize(DimenRes13.footer_padding_top),
                footer.resources.getDimensionPixelSize(DimenRes13.footer_padding_horizontal),
                footer.resources.getDimensionPixelSize(DimenRes13.footer_padding_bottom)
            )
            footer.setTextColor(footer.resources.getColor(ColorRes18.footer_text_color))
            footer.textSize = 12f
            footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            footer.setBackgroundColor(footer.resources.getColor(ColorRes18.footer_background))
            return TextViewHolder(footer)
        }
        return LoginRecordViewHolder(parent)
    }

    fun isLastRecord(position: Int): Boolean {
        // The footer takes the last row, so itemCount - 2 is the final record. With 3 records that
        // is position 2, which avoids reading items[3].
        if (position == itemCount - 2) {
            return true
        }
        // A record ends its group when the following record has a non-null label.
        return items[position + 1].label != null
    }

    fun setData(data:Pair<List<LoginRecord>,Boolean>) {
        items = data.first
        loading = data.second
        dataLoaded = true
        // Rebinds every row, including the footer, so a loading state calls onLoadMore again.
        notifyDataSetChanged()
    }

    fun setListener(l: OnLoadMoreListener?) {
        listener = l
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    enum class ViewType(val value: Int) {
        ITEM(0), FOOTER(1)
    }

}
