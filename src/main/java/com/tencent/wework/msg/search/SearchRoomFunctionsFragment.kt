/*
 * Searches the current conversation for messages of four fixed type codes and lists each hit as a
 * row; tapping a row whose message is a meeting card opens that meeting. Typing goes through
 * onSearchKeyChanged, which stores the key in searchKey4, clears messageResults and starts
 * searchRunnable after a 500 ms delay. The runnable asks ConversationService to search with this
 * fragment as the callback. onResult then replaces messageResults, and refreshData rebuilds the
 * rows through addMessageItem and setResults. searchKey4 and messageResults are the state that the
 * key handler, the callback and the row binding share.
 */
package com.tencent.wework.msg.search

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param
import com.tencent.wework.meeting.api.ViewMeetingByUserActivity_Param
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MeetingCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import unnamed.Colors
import unnamed.ListItem3
import unnamed.ItemViewHolder2
import unnamed.TimeFormatUtil as DateUtil
import unnamed.Drawables
import unnamed.MeetingManager as IMeeting
import unnamed.Layouts
import unnamed.LogUtil
import unnamed.StringUtils as SpanUtil
import unnamed.Strings
import unnamed.ThreadUtil
import unnamed.ViewIds

class SearchRoomFunctionsFragment : SearchFragment(), IGetHistoryMessageCallback {
    /**
     * Reported to the base class through the searchType getter at the end of the class.
     */
    private val TYPE = SearchFragment.typeImage

    /**
     * Holds the hits of one search only: it is cleared on every new key and replaced as a whole by
     * onResult.
     */
    private var messageResults = mutableListOf<Message>()

    /**
     * Reads searchKey4 when it runs, not when it is posted, so after the delay it searches
     * whatever key is current.
     */
    private val searchRunnable: Runnable = object : Runnable {
        override fun run() {
            // The type filter passed to the service; only messages of these four codes are
            // returned.
            val messageTypes =
                    longArrayOf(69L,
                            87L,
                            86L,
                            513L)
            // The service answers asynchronously through onResult on this fragment.
            ConversationService.getService().SearchTypedMessagesInConversation(searchKey4, conversation,
                            messageTypes, this@SearchRoomFunctionsFragment)
        }
    }

    override fun getLayoutId(): Int = Layouts.search_room_function_fragment

    override fun initRecyclerView() {
        listView?.adapter = adapter
        listView?.layoutManager = LinearLayoutManager(listView?.context)
        listView?.addItemDecoration(SearchItemDecoration())
    }

    /**
     * While not in searching mode, key changes are ignored entirely.
     */
    override fun onSearchKeyChanged(s: String?) {

        if (!isSearching) {
            return
        }

        // A repeated non-empty key returns early, so duplicate notifications neither clear results
        // nor restart the timer. When the stored key is empty, the same empty key does not return
        // and still resets the list.
        if (searchKey4.isNotEmpty() && TextUtils.equals(searchKey4, s)) {
            return
        }

        // s must be non-null once the checks above pass; the !! throws otherwise.
        searchKey4 = s!!

        // Clearing and refreshing now removes stale rows during the 500 ms wait before new results
        // arrive.
        messageResults.clear()

        refreshData()

        // restart the delayed search so that only the latest key is searched
        ThreadUtil.removeCallbacks(searchRunnable)
        ThreadUtil.postDelayed(searchRunnable, 500L)
    }

    /**
     * Drops any pending search so that no service call starts after the fragment is gone.
     */
    override fun onDestroy() {
        ThreadUtil.removeCallbacks(searchRunnable)
        super.onDestroy()
    }

    /**
     * Rebuilds the whole list each time: one row per message, in the order the results were
     * stored.
     */
    override fun refreshData() {
        val dataList = ArrayList<ListItem3<Any>>()
        for (message in messageResults) {
            addMessageItem(dataList, message)
        }

        setResults(dataList)
    }

    /**
     * Each row is an anonymous ListItem3 that wraps the message and keeps its own references to
     * the row's sub-views.
     */
    fun addMessageItem(list: MutableList<ListItem3<Any>>, message: Message) {
        list.add(object : ListItem3<Any>(message) {
            var timeView: TextView? = null
            var displayView: CommonExternalContactDisplayView? = null
            var nameView: TextView? = null
            var typeView: TextView? = null
            var summaryView: TextView? = null
            var emptyMarker: View? = null

            override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder2 {
                val holder = ItemViewHolder2(LayoutInflater.from(
                        parent.context). inflate(Layouts.search_room_function_item, parent, false), i)
                // Every sub-view starts hidden; onBind shows the ones that updateItemInfo fills
                // and switches the summary and the empty marker.
                hideViews(holder)
                bindViews(holder)
                // Set once per created holder, not on every bind.
                displayView?.setLeftTextColor(Color.parseColor("#676767"))
                return holder
            }

            // Looks the sub-views up by id and stores them in this row's fields; the avatar is
            // looked up but not kept.
            fun bindViews(holder: ItemViewHolder2?) {
                timeView = holder?.getView(ViewIds.item_time) as TextView?
                holder?.getView(ViewIds.item_avatar) as PhotoImageView?
                nameView = holder?.getView(ViewIds.item_name) as TextView?
                typeView = holder?.getView(ViewIds.item_type) as TextView?
                displayView = holder?.getView(ViewIds.item_display) as CommonExternalContactDisplayView?
                summaryView = holder?.getView(ViewIds.item_summary) as TextView?
                emptyMarker = holder?.getView(ViewIds.item_empty_marker)
            }

            fun hideViews(holder: ItemViewHolder2?) {
                holder?.setVisible(ViewIds.item_time, false)
                holder?.setVisible(ViewIds.item_avatar, false)
                holder?.setVisible(ViewIds.item_name, false)
                holder?.setVisible(ViewIds.item_type, false)
                holder?.setVisible(ViewIds.item_display, false)
                holder?.setVisible(ViewIds.item_summary, false)
                holder?.setVisible(ViewIds.item_empty_marker, false)
            }

            // A null item returns at once and leaves the views showing whatever they held before.
            fun updateItemInfo(item: MessageItem<*>?) {
                if (item == null) {
                    return
                }

                LogUtil.info(TAG, "updateItemInfo content type: " + item.contentType)

                // sendTime is multiplied by 1000 before formatting, so the value is passed in
                // milliseconds.
                timeView?.text = DateUtil.formatTime(item.sendTime * 1000, false, true)

                var searchText: CharSequence = ""
                val conversationItem: ConversationItem? = ConversationEngine.getInstance().getConversationItem(
                        item.message.info.contentType, item.message.info.conversationId, 0L)

                if (conversationItem != null && conversationItem.isGroup()) {
                    val vid: Long = item.message.info.sender
                    val accountService = MK.service(IAccount::class.java)
                    var selfVid = accountService.getCurrentVid()
                }

                // Fallback for the displayed text: the item title is used, and the conversation
                // name is used only if the title is also empty.
                if (TextUtils.isEmpty(searchText)) {
                    searchText = item.title
                }

                if (TextUtils.isEmpty(searchText) && conversationItem != null) {
                    searchText = conversationItem.name
                }

                 // Marks the occurrences of the current key in the displayed text with the search
                 // highlight colour.
                 displayView?.text = SpanUtil.highlight(WwUtil.getColor(Colors.search_highlight),
                        searchText, searchKey4
                )

                // The name view shows the item's search summary, highlighted the same way; the
                // type view always gets the same string resource.
                val summary = item.searchSummary
                val timeSeparator = Strings.search_function_type

                nameView?.text = SpanUtil.highlight(WwUtil.getColor(Colors.search_highlight),
                        summary, searchKey4
                )
                typeView?.setText(timeSeparator)
            }

            override fun onBindView(holder: ItemViewHolder2?, nextData: ListItem3<*>?, currentData: ListItem3<*>?, extraData: ListItem3<*>?) {
                // Runs again on every bind because a recycled holder may come from another row's
                // onCreateViewHolder, and this row's fields must point at the holder now being
                // bound.
                bindViews(holder)
                holder?.setVisible(ViewIds.item_time, true)
                holder?.setVisible(ViewIds.item_name, true)
                holder?.setVisible(ViewIds.item_type, true)
                holder?.setVisible(ViewIds.item_display, true)
                var currentItem: MessageItem<*>? = null
                currentItem = SearchFragment.buildMessageItem(conversationItem?.localId!!, currentData)
                updateItemInfo(currentItem)
                val nextItem: MessageItem<*>? = SearchFragment.buildMessageItem(conversationItem?.localId!!, nextData)
                // The separator comes from the current and next items. An empty separator hides
                // the summary and shows the empty marker; otherwise the summary shows the
                // separator text.
                val timeSeparator = formatTimeSeparator(currentItem, nextItem)
                if (TextUtils.isEmpty(timeSeparator)) {
                    summaryView?.visibility = View.GONE
                    emptyMarker?.visibility = View.VISIBLE
                } else {
                    summaryView?.visibility = View.VISIBLE
                    summaryView?.text = timeSeparator
                    emptyMarker?.visibility = View.GONE
                }

                // A new listener replaces the old one on every bind, so a reused view always acts
                // on the message it currently shows.
                holder?.itemView?.let {
                    it.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Looks up the conversation by the fragment's convId; the branches
                            // below need it to exist, since they unwrap it with !!.
                            val item : ConversationItem? = ConversationEngine.getInstance()
                                    .findItemByRemoteId(this@SearchRoomFunctionsFragment.param.convId)
                            // Only items with content type 87 react to a tap; they are cast to
                            // MeetingCardMessageItem. Taps on any other item do nothing.
                            if (currentItem?.contentType == 87) {
                                val msg : MeetingCardMessageItem = currentItem as MeetingCardMessageItem
                                val creatorvid : Long = msg.meetingCardMsg.info.creatorvid
                                val accountService = MK.service(IAccount::class.java)
                                var selfVid = accountService.getCurrentVid()
                                // When the meeting's creator vid matches the logged-in account's
                                // vid, the creator view opens; otherwise the user view opens. Both
                                // receive the same conversation id, remote id and meeting id.
                                if(creatorvid == selfVid){
                                    val param = ViewMeetingByCreatorActivity_Param()
                                    param.conversationId = this@SearchRoomFunctionsFragment.param.convId
                                    param.conversationRemoteId = item!!.remoteId
                                    param.meetingId = msg.meetingCardMsg.info.meetingid

                                    val intent: Intent = IMeeting.get().obtainIntent_ViewMeetingByCreatorActivity(param, searchActivity)
                                    WwUtil.startActivity(searchActivity, intent)
                                }else{
                                    val param = ViewMeetingByUserActivity_Param()
                                    param.conversationId = this@SearchRoomFunctionsFragment.param.convId
                                    param.conversationRemoteId = item!!.remoteId
                                    param.meetingId = msg.meetingCardMsg.info.meetingid

                                    val intent: Intent = IMeeting.get().obtainIntent_ViewMeetingByUserActivity(param, searchActivity)
                                    WwUtil.startActivity(searchActivity, intent)
                                }

                            }
                        }
                    })
                }
            }

            override fun getLayoutId(): Int {
                return Layouts.search_room_function_item
            }
        })
    }

    /**
     * errorCode is not examined. A null array keeps the previous results, and the empty-state
     * check below still runs on them.
     */
    override fun onResult(errorCode: Int, messages: Array<Message>?) {
        if (messages != null) {
            messageResults.clear()
            messageResults.addAll(messages)
            refreshData()
        }
        // With no results, the no-result text and icon are shown; passing 0, 0 clears the empty
        // state.
        if (messageResults.size <= 0) {
            updateEmptyView(Strings.search_no_result, Drawables.search_empty_icon)
        } else {
            updateEmptyView(0, 0)
        }
    }

    override val searchType: Int get() {
        return TYPE
    }

    companion object {
        /**
         * Used as the log tag in updateItemInfo.
         */
        private val TAG = "SearchFragment"

        /**
         * param is set before the fragment is returned; the tap handler later reads param.convId.
         */
        fun newInstance(params: ClassifiedSearchActivity.Param): SearchRoomFunctionsFragment {
            var fragment = SearchRoomFunctionsFragment()
            fragment.param = params
            return fragment
        }
    }
}
