/*
 * Hosts one search tab inside ClassifiedSearchActivity and gives subclasses a shared list, empty
 * view and time-label helpers. onCreateView inflates the layout from getLayoutId, finds the list
 * and empty views, resolves the conversation from param.convId, then calls initRecyclerView,
 * refreshData and startSearch in that order. startSearch marks the fragment as searching, switches
 * the activity's top bar to searchType and replays the current top-bar key into
 * onSearchKeyChanged; stopSearch reverses this and clears the key. Subclasses override searchType,
 * getLayoutId, refreshData and onSearchKeyChanged, and push rows into the shared adapter through
 * setResults.
 */
package com.tencent.wework.msg.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import unnamed.AbstractItemList
import unnamed.DateUtil2
import unnamed.ListItem3
import unnamed.ResourceIds6
import unnamed.StringRes5
import unnamed.ViewIds4

open class SearchFragment : SuperFragment() {
    /**
     * startSearch passes this to the activity's top bar, so each subclass overrides it with its
     * own tab constant.
     */
    open val searchType: Int
        get() = typeDefault

    // A field (no getRootView accessor): SuperFragment's final getRootView() keeps its own root.
    @JvmField
    var rootView: View? = null
    var listView: RecyclerView? = null
    var emptyView: EmptyViewStub? = null

    var conversation: Conversation? = null
    var conversationItem: ConversationItem? = null

    /**
     * Set by startSearch and cleared by stopSearch; subclasses ignore key changes while it is
     * false.
     */
    var isSearching = false
    /**
     * Assigned only by setResults with a non-null list, so reading it before the first such call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var results: List<ListItem3<Any>>
    val adapter = AbstractItemList()

    /**
     * Subclass factories replace this before the fragment is attached, because onCreateView reads
     * param.convId.
     */
    var param = ClassifiedSearchActivity.Param()

    open fun initRecyclerView() {
        listView?.adapter = adapter
        listView?.layoutManager = LinearLayoutManager(listView?.context)
        listView?.addItemDecoration(SearchItemDecoration())
    }

    open fun startSearch() {
        // startSearch runs from onCreateView and again from onAttach once a view exists, so a
        // re-attached fragment re-sends the current top-bar key.
        isSearching = true
        searchActivity.updateTopBarForType(searchType)
        // Any throwable from reading the top-bar key or from the subclass handler is swallowed
        // here.
        try {
            onSearchKeyChanged(param.mTopBarView.searchKey)
        } catch (ignore: Throwable) {

        }
    }

    open fun stopSearch() {
        isSearching = false
        searchActivity.updateTopBarForType(typeNone)
        // Clearing the stored key matters because subclasses skip only a repeated non-empty key,
        // so the next startSearch searches again even for the same text.
        searchKey4 = ""
        try {
            param.mTopBarView.searchKey = ""
        } catch (ignore: Throwable) {

        }
    }

    var searchKey4 = ""

    open fun onSearchKeyChanged(key: String?) {

    }

    /**
     * A value of zero or less means none: the text is cleared or the image removed, and the whole
     * view is hidden only when both are absent. updateEmptyView(0, 0) hides it; (textId, 0) shows
     * text with no image.
     */
    fun updateEmptyView(textId: Int, imageId: Int) {
        if (textId > 0) {
            emptyView?.setTextResById(EmptyViewStub.TEXT_VIEW_ID, textId)
        } else {
            emptyView?.setTextById(EmptyViewStub.TEXT_VIEW_ID, "")
        }
        if (imageId > 0) {
            emptyView?.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, imageId)
        } else {
            emptyView?.setImageDrawableById(EmptyViewStub.IMAGE_VIEW_ID, null)
        }
        if (textId <= 0 && imageId <= 0) {
            emptyView?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    @JvmName("showResults") // the JVM name of the results property's setter is taken
    fun setResults(results1: List<ListItem3<Any>>?) {
        // A null list is ignored and the previous rows stay on screen.
        if (results1 == null) {
            return
        }

        // The whole list is redrawn after each bind, not just the changed rows.
        adapter.bindData(results1)
        adapter.notifyDataSetChanged()

        this.results = results1
    }

    /**
     * 返回positon的时间
     * 如果与上个positon的时间相同，返回empty
     */
    fun formatTimeSeparator(curItem: MessageItem<*>?, preItem: MessageItem<*>?): String {
        // sendTime is in seconds and formatTime expects milliseconds, so 1000 s becomes 1,000,000
        // ms. A null curItem throws here.
        val curTime = formatTime(curItem?.sendTime!! * 1000)
        // With no previous item the label is compared with an empty string, so the first row gets
        // its label.
        val preTime = if (preItem != null) formatTime(preItem.sendTime * 1000) else ""
        // Rows in the same bucket share one label: two messages both from the current week give
        // equal strings, and the second returns empty.
        return when (TextUtils.equals(curTime, preTime)) {
            true -> ""
            false -> curTime
        }
    }

    /**
     * Buckets a millisecond time against now: same week first, then same month, else a date
     * formatted with the pattern from a string resource. Because week is tested first, a time in
     * both the current week and month gets the week text.
     */
    fun formatTime(time: Long): String {
        val t = Time()
        t.set(time)
        val curT = Time()
        curT.setToNow()

        val datePrefix = if (DateUtil2.isSameWeek(curT, t)) {
            WwUtil.getString(StringRes5.grid_time_tips_same_week)
        } else if (DateUtil2.isSameMonth(curT, t)) {
            WwUtil.getString(StringRes5.grid_time_tips_same_month)
        } else {
            DateFormat.format(WwUtil.getString(StringRes5.grid_time_tips_other), time).toString()
        }
        return datePrefix
    }

    companion object {
        /**
         * Tab constants passed to updateTopBarForType; typeNone is used when no search is active.
         */
        val typeDefault = 0
        val typeLink = 1
        val typeFile = 2
        val typeNone = 3
        val typeImage = 4
        val typeVoice = 5
        val typeVideo = 6
        val typeOther = 7

        /** The tabs under the names the group settings' entries use: the mini program tab, the group tools tab, the media page. */
        val typeMiniProgram = typeFile
        val typeGroupTool = typeImage
        val typeMedia = typeOther

        /**
         * Casts the row's data to Message, so any other data type throws ClassCastException.
         * Returns the first MessageItem built from it, or null when the row, the message info or
         * the built list is missing or empty.
         */
        fun buildMessageItem(convId: Long, listItem: ListItem3<*>?): MessageItem<*>? {
            if (listItem == null) {
                return null
            }
            val message1 = listItem.getData() as Message

            if (message1.info != null) {
                val messageItems = MessageItem.build(convId, message1.info.convType, message1)
                if (messageItems != null && messageItems.size > 0) {
                    return messageItems[0]
                }
            }
            return null
        }

        /**
         * Null item or null user yields false.
         */
        fun isGroupRobotItem(item: MessageItem<*>?): Boolean {
            return item?.user?.isGroupRobot ?: false
        }
    }

    open fun refreshData() {

    }

    open fun getLayoutId(): Int {
        return ResourceIds6.fragment_search
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On first attach onCreateView has not run, so rootView is null and the search starts
        // later from onCreateView.
        if (rootView == null) {
            return
        }
        startSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackClick() {
        super.onBackClick()
        stopSearch()
    }

    /**
     * Throws ClassCastException when the host activity is any other type.
     */
    val searchActivity: ClassifiedSearchActivity
        get() {
            return activity as ClassifiedSearchActivity
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        rootView = inflater.inflate(getLayoutId(), null)
        // A missing search_list view makes this non-null cast throw.
        listView = rootView?.findViewById<View>(ViewIds4.search_list) as RecyclerView
        emptyView = rootView?.findViewById(ViewIds4.search_empty_view)
        emptyView?.inflateNow()
        // Hides the empty view until a subclass reports a result.
        updateEmptyView(0, 0)

        // Both stay null when no conversation matches param.convId.
        conversationItem = ConversationEngine.getInstance().findItemByRemoteId(param.convId)
        conversation = conversationItem?.getConversation()

        initRecyclerView()
        refreshData()
        startSearch()

        return rootView
    }

    override fun onResume() {
        super.onResume()
    }
}
