/*
 * A search page that lists messages of file-related types from one conversation that match the
 * search key. Each change to the key clears the results, and a search is scheduled 500 ms later
 * through ThreadUtil. Because this fragment is passed as the IGetHistoryMessageCallback, the
 * service reports back to onResult. onResult keeps only the messages for which isDisplayableFile
 * returns false and stores them in messages. It then rebuilds the FileItem list through
 * refreshData and updates the empty view.
 */
package com.tencent.wework.msg.search

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwJournal
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import unnamed.CollectionCardHelper
import unnamed.DrawableRes2
import unnamed.ListItem3
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ThreadUtil

class SearchFileFragment : SearchFragment(), IGetHistoryMessageCallback {

    /**
     * This is fixed at construction and returned by the searchType override.
     */
    private val searchType2 = SearchFragment.typeDefault

    /**
     * These are the current results, which a new search key clears and each non-null onResult
     * replaces.
     */
    var messages: MutableList<Message> = mutableListOf<Message>()

    /**
     * The task is held in one field so that removeCallbacks can cancel a search that is still
     * pending before it is posted again.
     */
    private val searchTask: Runnable = object : Runnable {
        override fun run() {
            var service = ConversationService.getService()
            val searchKey4 = this@SearchFileFragment.searchKey4
            val conversation = this@SearchFileFragment.conversation
            // message types that are included in the file search
            val longs: LongArray =
                longArrayOf(
                    8L,
                    15L,
                    20L,
                    221L,
                    49L,
                    13L,
                    102L,
                    -1001L,
                    570L,
                    656L
                )
            // The service gets the conversation and key as they are when the task runs, not when
            // it was posted.
            service.SearchTypedMessagesInConversation(
                searchKey4,
                conversation,
                longs,
                this@SearchFileFragment
            )
        }
    }

    companion object {
        val TAG = "SearchFragment"
        val FACTORY = Factory()

        fun getTag(): String {
            return TAG
        }

        fun isWorkLogLink(fragment: SearchFileFragment, message: LinkMessageProto.LinkMessage?): Boolean {
            return fragment.isWorkLogMessage(message)
        }

        /** A page made by FACTORY, under the name ClassifiedSearchActivity gives the pages' factories. */
        fun newInstance(params: ClassifiedSearchActivity.Param): SearchFileFragment = FACTORY.create(params)
    }

    /**
     * Each binding step is skipped when listView is null, and the layout manager takes its context
     * from the same list.
     */
    override fun initRecyclerView() {
        //绑定列表与适配器
        var listView2: RecyclerView? = listView
        if (listView2 != null) {
            listView2.setAdapter(this.adapter)
        }

        //绑定RecyclerView布局管理器
        var listView3: RecyclerView? = listView
        if (listView3 != null) {
            var listView32: ViewGroup? = listView
            listView3.setLayoutManager(
                LinearLayoutManager(
                    if (listView32 != null) listView32.getContext() else null
                )
            )
        }

        //绑定RecyclerView分隔栏
        var listView4: RecyclerView? = listView
        if (listView4 != null) {
            listView4.addItemDecoration(SearchItemDecoration())
        }
    }

    /**
     * Key changes are ignored unless a search is active.
     */
    override fun onSearchKeyChanged(s: String?) {
        if (!this.isSearching) {
            return
        }
        // A repeated non-empty key is dropped, but an empty key is not. For example, "abc"
        // followed by "abc" returns here, while "" followed by "" searches again.
        if (this.searchKey4.length > 0 && TextUtils.equals(this.searchKey4, s)) {
            return
        }
        // A null key fails here whenever it was not filtered out above.
        this.searchKey4 = s!!
        // The old results are cleared and shown at once, so stale matches do not stay visible
        // during the delay.
        this.messages.clear()
        refreshData()
        // Each change cancels the pending search and restarts the 500 ms wait. Typing "a", "ab"
        // and "abc" within 500 ms therefore runs one search, for "abc".
        ThreadUtil.removeCallbacks(searchTask)
        ThreadUtil.postDelayed(searchTask, 500)
    }

    /**
     * The list is rebuilt from messages in order, with one FileItem per message.
     */
    override fun refreshData() {
        var list = arrayListOf<ListItem3<Any>>()
        for (message in messages) {
            addMessageItem(list, message)
        }
        this.setResults(list)
    }

    fun addMessageItem(list: MutableList<ListItem3<Any>>, message: Message) {
        list.add(FileItem(this, message, message))
    }

    /**
     * If the message parses as a file message, it is first passed to buildTemp. After that, the
     * result can only be true for contentType 13. In that case the first built MessageItem must
     * not be a Tcnt or mail doc, and its link must be neither a collection link nor a collection
     * card link. Every other case gives false.
     */
    fun isDisplayableFile(message: Message): Boolean {
        var item: WwRichmessage.FileMessage? =
            com.tencent.wework.msg.model.MessageItem.parseAsFileMessage(message.getInfo())
        if (item != null) {
            MessageManager.get().buildTemp(
                221,
                item
            )
        }
        if (message.getInfo() != null && message.getInfo().contentType == 13) {
            var item: com.tencent.wework.msg.model.ConversationItem? = conversationItem
            // A null conversationItem leaves l1 null, and the !! below then throws.
            var l1: Long? = null
            if (item != null) {
                l1 = item.localId
            }
            var list: List<com.tencent.wework.msg.model.MessageItem<*>>? =
                com.tencent.wework.msg.model.MessageItem.build(
                    l1!!, message.getInfo().convType, message
                )
            if (list != null && list.size > 0) {
                var item2: com.tencent.wework.msg.model.MessageItem<*> = list.get(0)
                if (item2.isTcntOrMailDocMessage()) {
                    return false
                }
                if ((!CollectionCardHelper.isCollectionLink(item2.linkMessage)) && (!CollectionCardHelper.isCollectionCardLink(item2.linkMessage))) {
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * The result is true when the v1 extension carries a journal item. Otherwise it needs a v2
     * journal item and a supportMinVersion of at most 1. For example, a v2 item with
     * supportMinVersion 2 gives false.
     */
    fun isWorkLogMessage(message: LinkMessageProto.LinkMessage?): Boolean {
        if (message == null) {
            return false
        }
        var v1Support = false
        var v2Support = false
        var sw = false
        if (message.hasExtension(WwJournal.wORKLOGSHAREDMESSAGE)) {
            v1Support =
                message.getExtension(WwJournal.wORKLOGSHAREDMESSAGE)?.journalitem != null
        }
        Logger3.log("linkMsgIsWorkLog", "v1Support:$v1Support")
        if (v1Support) {
            return true
        }
        if (message.hasExtension(WwJournal.wORKLOGSHAREDMESSAGEV2)) {
            v2Support =
                message.getExtension(WwJournal.wORKLOGSHAREDMESSAGEV2)?.journalitem != null
        }
        // This runs even without the v2 extension. A null extension counts as version 0, which
        // sets sw to true, but v2Support is still false there.
        sw =
            (message.getExtension(WwJournal.wORKLOGSHAREDMESSAGEV2)?.supportMinVersion ?: 0) <= 1
        Logger3.log("linkMsgIsWorkLog", "v2Support:$v2Support versionSwitch:$sw")
        return if (!v2Support || !sw) false else true
    }

    override fun getLayoutId(): Int {
        return ResourceIds6.resIdLowQ5
    }

    /**
     * errorCode is not read. A null array keeps the current messages and only updates the empty
     * view.
     */
    override fun onResult(errorCode: Int, messages: Array<out Message>?) {
        if (messages != null) {
            this.messages.clear()
            val collection = ArrayList<Message>()
            val array = messages
            val length = messages.size
            for (i in 0 until length) {
                val message = array[i]
                if (!this.isDisplayableFile(message)) {
                    collection.add(message)
                }
            }
            this.messages.addAll(collection)
            this.refreshData()
        }

        // An empty result shows the search-empty text and icon, and any results pass zero ids
        // instead.
        if (this.messages.size <= 0) {
            updateEmptyView(ResourceIds11.searchEmptyText, DrawableRes2.searchEmptyIcon)
        } else {
            updateEmptyView(0, 0)
        }
    }

    class Factory {
        /**
         * param is set before the fragment is returned, so it is in place before the fragment is
         * used.
         */
        fun create(params: ClassifiedSearchActivity.Param): SearchFileFragment {
            var fragment = SearchFileFragment()
            fragment.param = params
            return fragment
        }
    }

    override val searchType: Int get() {
        return searchType2
    }
}
