/*
 * Lets the user pick or type a tag from one customer tag group and returns the typed text to the
 * launching activity. The group and the tags already set arrive as parcelables under "data" and
 * "settedTags", the same keys that startForResult writes. Each edit in the tag input is debounced
 * through searchHandler, which stores the keyword and rebuilds the list from filterTags as
 * highlighted cells. Tapping a cell copies its name into the input and empties the list; confirm
 * puts the input text under RESULT_KEY with RESULT_OK and goes back. hasSearched links a cell tap
 * to the statistics report on confirm.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.statistics.SS
import unnamed.BaseCell
import unnamed.CloudDiskProgressProto
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.InputFilterBuilder
import unnamed.Logger3
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class CustomerTagAddSelectFragment : CommonListFragment() {
    /**
     * Group whose tags are the candidates; while it is null the list stays empty.
     */
    private var customerTag: CustomerCorpTagGroupItem? = null
    /**
     * Tags whose names are left out of the candidates.
     */
    private var settedTags: CustomerCorpTagGroupItem? = null
    /**
     * Set true by a cell tap and reset by the next debounced refresh, so confirm reports
     * SELECT_SEARCH_TAG only if a tap came after the last typed search.
     */
    private var hasSearched: Boolean = false
    /**
     * Starts blank so the first refresh lists every tag; a null keyword makes filterTags return
     * nothing.
     */
    private var searchKeyword: String? = ""

    override fun initData() {
        // If reading either argument throws, the fields stay null and the screen shows an empty
        // list.
        try {
            customerTag = arguments?.getParcelable<CustomerCorpTagGroupItem>("data")
            settedTags = arguments?.getParcelable<CustomerCorpTagGroupItem>("settedTags")
        } catch (ignore: Throwable) {
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // The masks set here (1 back, 2 title, 8 confirm) are the ones the click listener below
        // switches on.
        topBarView.setNoneSearchMode()
        topBarView.setButton(1, DrawableRes.backIcon, 0)
        topBarView.setButton(2, 0, getStringRes(StringRes.pageTitle))
        topBarView.setButton(8, 0, getStringRes(StringRes.confirm))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonMask: Int) {
                when (buttonMask) {
                    1 -> {
                        onBackClick()
                    }
                    8 -> {
                        submitResult()
                    }
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        // The watcher feeds the debounce, and the input filter caps entries at 30 characters.
        this.view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.let {
            it.addTextChangedListener(searchWatcher)
        }
        this.view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.let {
            setupInputFilter(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paging is off, which is why onLoadMore does nothing.
        setEnableLoadMore(false)
        return inflater.inflate(ResourceIds.fragmentLayout, container, false)
    }

    /**
     * Rebuilds all cells from the current searchKeyword; searchHandler calls it after each
     * debounced edit.
     */
    override fun onDataRefresh() {
        val cells = buildItems()
        adapter.updateCells(cells)
    }

    private fun buildItems(): MutableList<BaseCell<MatchedTagItem>> {
        val cells = mutableListOf<BaseCell<MatchedTagItem>>()
        customerTag?.let {
            val filterTags = filterTags(it.mTagItemList)
            filterTags.forEach { data ->
                val cell = MatchedTagItemCell(data)
                cells.add(cell)
            }
        }
        return cells
    }

    override fun onBackClick() {
        super.onBackClick()
        WwUtil.hideSoftInput(activity)
    }

    /**
     * Returns whatever is in the input, which need not match a listed tag; an empty string is
     * returned if the view is gone.
     */
    private fun submitResult() {
        if (hasSearched) {
            SS.reportCount(SS.EmCountReportItem.SELECT_SEARCH_TAG, 1)
        }

        val result = Intent()
        val tag = view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.text?.toString().orEmpty()
        result.putExtra(RESULT_KEY, tag)
        activity?.setResult(Activity.RESULT_OK, result)
        onBackClick()
    }

    /**
     * Keeps tags whose names are not already set and that contain the keyword, ignoring case, in
     * ascending order. Example: with keyword "vi", "VIP" matches at 0 with length 2, while
     * "Active" has no "vi" and is dropped. Exclusion is by name, so any tag that shares a name
     * with a set tag is dropped.
     */
    private fun filterTags(tags: ArrayList<CustomerTagItem>?): MutableList<MatchedTagItem> {
        val matchedTags = mutableListOf<MatchedTagItem>()
        // Tags already set on the customer are not offered again
        val filterArray = settedTags?.mTagItemList?.map { it.mTagName }?.toMutableSet() ?: mutableSetOf()
        tags?.takeIf { searchKeyword != null }?.let { tagItems ->
            tagItems.filter { it.mTagName !in filterArray }
                .sortedWith(TagOrderComparator())
                .forEach {
                    // A failure on one tag is logged and that tag is skipped, so the rest still
                    // list. Tags with no match ranges are dropped; an empty keyword matches at 0
                    // with length 0, so every tag lists.
                    try {
                        val matchResult = CloudDiskProgressProto.MatchResult()
                        // Only the first occurrence is recorded, so only that one is highlighted.
                        val at = it.mTagName.indexOf(searchKeyword!!, ignoreCase = true)
                        if (at >= 0) {
                            matchResult.matchRanges = arrayOf(CloudDiskProgressProto.MatchRange().apply { start = at; length = searchKeyword!!.length })
                        }
                        if (matchResult.matchRanges?.isNotEmpty() == true) {
                            matchedTags.add(MatchedTagItem(it, matchResult))
                        }
                    } catch (e: Throwable) {
                        Logger3.log(TAG, "doFilter", e.message)
                    }
                }
        }

        return matchedTags
    }

    /**
     * Fills the input with the tapped tag's text, puts the cursor at the end and empties the list.
     * The watcher is taken off around setText so this change does not schedule a refresh that
     * would clear hasSearched and list the tags again.
     */
    private fun applySearch(key: CharSequence?) {
        hasSearched = true
        view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.removeTextChangedListener(searchWatcher)
        view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.setText(key.toString())
        view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.setSelection(key.toString().length)
        view?.findViewById<ConfigurableEditText>(IdRes.tagInput)?.addTextChangedListener(searchWatcher)
        adapter.beginChange()
        adapter.cells.clear()
        adapter.endChange(true)
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    override fun onDestroyView() {
        // Drops any pending search so no refresh runs after the view is destroyed.
        searchHandler.removeMessages(SearchMessageCode.value)
        super.onDestroyView()
    }

    val searchHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Messages with any other what value are ignored.
            if (msg.what == SearchMessageCode.value) {
                hasSearched = false
                // A non-String obj becomes null, which filterTags turns into an empty list.
                searchKeyword = msg.obj as? String
                onDataRefresh()
            }
        }
    }

    // Debounces input: the list is refreshed 500 ms after the last edit
    private val searchWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editStr: Editable?) {
            // Cancelling the pending message first means only the last edit inside 500 ms triggers
            // a refresh. Example: typing "a" and then "ab" 200 ms apart refreshes once, for "ab",
            // 500 ms after the second edit.
            searchHandler.removeMessages(SearchMessageCode.value)
            val msg = Message.obtain()
            msg.what = SearchMessageCode.value
            msg.obj = editStr.toString()
            searchHandler.sendMessageDelayed(msg, 500)
        }
    }

    /**
     * Adds the default filters plus a 30-character cap to the given field. Every filter event is
     * logged, and reason 3 also shows a toast.
     */
    fun setupInputFilter(edit: EditText) {
        val inputFilterBuilder = InputFilterBuilder.create(
            object : InputFilterBuilder.FilterListener {
                override fun onFilter(reason: Int) {
                    Logger3.log(TAG, "setFilterForInput onFilter reason: ", reason)
                    if (reason == 3) {
                        ToastUtil2.show(StringRes.inputFilterTip, 0)
                    }
                }
            }
        )
        inputFilterBuilder.withDefaultFilters()
        inputFilterBuilder.setMaxLength(30)
        ViewUtil.addInputFilter(edit, inputFilterBuilder.build())
    }

    object SearchMessageCode {
        /**
         * The what code used both to send and to cancel the debounce message.
         */
        val value: Int = 10
    }

    /**
     * A candidate tag paired with the ranges to highlight in its name.
     */
    data class MatchedTagItem(
        val tag: CustomerTagItem,
        val matchedList: CloudDiskProgressProto.MatchResult,
    )

    /**
     * Binds one candidate: its name with the matched ranges coloured; a tap sends the shown text
     * to applySearch.
     */
    inner class MatchedTagItemCell(data: MatchedTagItem) : BaseCell<MatchedTagItem>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                ResourceIds.tagItemLayout, parent, false
            )
            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val tagView = viewHolder.itemView.findViewById<View>(IdRes.tagName) as? ConfigurableTextView
            val builder = SpannableStringBuilder(data.tag.mTagName)
            data.matchedList.matchRanges?.forEach {
                val start = it.start
                // Example: start 0 and length 2 colour the first two characters. A blank keyword
                // gives end equal to start, so the check below skips it and nothing is coloured.
                val end = it.length + start
                if (start >= 0 && end > start) {
                    builder.setSpan(
                        ForegroundColorSpan(WwUtil.getColor(ColorRes.highlight)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tagView?.text = builder
            viewHolder.itemView.setOnClickListener {
                applySearch(tagView?.text)
            }
        }

        /**
         * Never reports this cell as the same item as another cell.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }
    }

    /** Tags in their order within the group. */
    private class TagOrderComparator : Comparator<CustomerTagItem> {
        /**
         * Ascending by order; sortedWith is stable, so tags with equal order keep their group
         * order.
         */
        override fun compare(lhs: CustomerTagItem, rhs: CustomerTagItem): Int = lhs.order.compareTo(rhs.order)
    }

    /** Puts the tag group and the tags the customer already has into the starting intent. */
    private class StartForResultCallback(
        private val customerTag: CustomerCorpTagGroupItem,
        private val settedTags: CustomerCorpTagGroupItem,
    ) : (Intent) -> Any {
        /**
         * These keys must match the ones initData reads, or the fragment starts with no data.
         */
        override fun invoke(intent: Intent): Any =
            intent.putExtra("data", customerTag).putExtra("settedTags", settedTags)
    }

    companion object {
        private const val TAG = "CustomerTagAddSelectFragment"
        /**
         * Key under which the launching activity finds the chosen tag text.
         */
        val RESULT_KEY = "RESULT_CUSTOMER_TAG"

        /**
         * Opens this fragment by class name through BaseContentActivity; the callback fills the
         * starting intent with both groups.
         */
        fun startForResult(
            context: Activity,
            customerTag: CustomerCorpTagGroupItem,
            settedTags: CustomerCorpTagGroupItem,
            requestCode: Int,
        ) {
            val callback = StartForResultCallback(
                customerTag, settedTags
            )
            BaseContentActivity.startFragmentForResult(
                context,
                CustomerTagAddSelectFragment::class.java.name,
                requestCode,
                callback
            )
        }
    }
}
