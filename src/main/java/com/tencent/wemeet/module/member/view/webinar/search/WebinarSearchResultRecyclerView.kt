/*
 * Shows search results as a flat list of group headers and member rows, and asks for the next page
 * when the user scrolls onto the last item. ResultAdapter picks a holder and layout from each
 * item's view_type. Header rows bind their own title and action button, while member rows use
 * MemberViewHolder. Load-more requests and header button clicks go out through SearchVMInterface.
 * It must be set before the first scroll or click, because the field is lateinit.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.member.view.webinar.WebinarBaseRecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.view.setVisible

import unnamed.R

@WemeetModule(name = "member")
class WebinarSearchResultRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebinarBaseRecyclerView(context, attrs, defStyleAttr) {

    interface SearchVMInterface {
        fun onLoadMore()
        fun onItemAction(params: Variant.Map)
    }

    /**
     * Set by setSearchVMInterface; any read before that throws
     * UninitializedPropertyAccessException, for example on the first scroll callback.
     */
    private lateinit var mSearchVMInterface: SearchVMInterface
    /**
     * Holds the last visible position from the previous scroll callback. It is -1 when nothing was
     * visible or after a new list arrives, and it tells a move onto the end apart from staying
     * there.
     */
    private var lastVisibleItemPosition = -1

    init {
        // ResultAdapter starts with an empty list.
        adapter = ResultAdapter()
        // View types: 0 and 1 are result rows, 2 is a result group header
        setRecycledViewPoolMaxSize(0, 20)
        setRecycledViewPoolMaxSize(1, 20)
        setRecycledViewPoolMaxSize(2, 20)
    }

    fun setSearchVMInterface(vmInterface: SearchVMInterface) {
        mSearchVMInterface = vmInterface
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val lm = layoutManager as LinearLayoutManager
        val lastVisibleItem = lm.findLastVisibleItemPosition()
        // -1 means no item is visible, for example with an empty list, so no page is requested.
        if (lastVisibleItem != -1) {
            adapter?.let {
                // 滑动到底部并且向下滑动的时候拉取下一页
                if (lastVisibleItem + 1 == it.itemCount && lastVisibleItemPosition < lastVisibleItem) {
                    mSearchVMInterface.onLoadMore()
                }
            }
        }
        // Updated on every callback, including -1, so the next comparison uses this scroll's
        // position.
        lastVisibleItemPosition = lastVisibleItem
    }

    override fun updateList(list: Variant.List) {
        super.updateList(list)
        // Reset after new data, so reaching the end of the new list can request a page even when
        // that position equals the last one seen before.
        lastVisibleItemPosition = -1
    }

    private inner class ResultAdapter : MultiTypeBindableAdapter<Variant>(Variant.CREATOR.newList()) {
        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant> {
            // Types 0 and 1 share MemberViewHolder with different layouts, and any other view_type
            // throws IllegalArgumentException.
            return when (viewType) {
                0 -> MemberViewHolder(
                    inflater.inflate(
                        R.layout.attendee_search_result_item
                    )
                )
                1 -> MemberViewHolder(
                    inflater.inflate(
                        R.layout.attendee_search_result_head_item
                    )
                )
                2 -> ResultViewHolder(
                    inflater.inflate(
                        R.layout.attendee_search_result_head_user
                    )
                )
                else -> throw IllegalArgumentException()
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Each item must be a map with an integer view_type, as built by
            // WebinarSearchResultView.setResults.
            val data = data[position].asMap()
            return data.getInt("view_type")
        }
    }

    /**
     * Binds a group header: its title, an action button whose text and visibility come from the
     * item, and a click that forwards the item to SearchVMInterface.
     */
    private inner class ResultViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            val data = item.asMap()

            // The click listener captures this copy of the header map, and WebinarSearchResultView
            // reads btn_action and type from it.
            val forClick = data.copy()

            val title = itemView.findViewById<TextView>(R.id.result_text)
            val action = itemView.findViewById<TextView>(R.id.result_action)
            title.text = data.getString("title")
            action.text = data.getString("btn_text")
            action.setVisible(data.getBoolean("btn_visible"))

            // The listener is replaced on every bind, so a recycled holder reports only the header
            // it currently shows.
            action.setOnClickListener {
                onResultClick( forClick)
            }
        }

        private fun onResultClick(forClick: Variant.Map) {
           mSearchVMInterface.onItemAction(forClick)
        }
    }

}
