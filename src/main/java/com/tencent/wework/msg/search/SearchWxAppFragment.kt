/*
 * Searches the current conversation for mini-program link messages and lists them so they can be
 * opened. A key change clears the list and schedules searchRunnable; when it runs, it asks
 * ConversationService for messages of type 78 in the conversation. The service answers through
 * onResult, which fills the shared messages list, and refreshData turns each message into a row
 * through addMessageItem. Each row shows the title, description and sender with the key
 * highlighted, and a click launches the mini-program through AppletNavigator. searchKey4 is shared
 * by the query, the highlighting and the repeated-key check.
 */
package com.tencent.wework.msg.search

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mm.api.AppBrandVisitScene
import com.tencent.mm.api.IdKey_78503230
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message

import unnamed.AppletNavigator
import unnamed.CollectionCardHelper
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.ItemViewHolder2 as ItemViewHolder
import unnamed.Logger3 as Lg
import unnamed.ListItem3 as ListItem
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.ThreadUtil
import unnamed.TimeFormatUtil
import unnamed.TuringOaidManager
import unnamed.ViewIds
import unnamed.loadWxAppImage

/**
 * Acts as its own search callback, so onResult is the only path by which results reach the list.
 */
class SearchWxAppFragment : SearchFragment(), IGetHistoryMessageCallback {
    /**
     * Holds the latest search results, and every row is rebuilt from it. A new key clears it, and
     * onResult replaces its whole contents.
     */
    private var messages = ArrayList<Message>()

    override val searchType: Int = SearchFragment.typeFile

    /**
     * The safe calls make this a no-op while listView is null. Otherwise the rows get a vertical
     * layout and the search item decoration.
     */
    override fun initRecyclerView() {
        val listView = listView
        listView?.adapter = adapter
        listView?.layoutManager = LinearLayoutManager(listView?.context)
        listView?.addItemDecoration(SearchItemDecoration())
    }

    /**
     * A non-null key is required once the early returns are passed, since key!! throws on null.
     * Typing "ab" while searchKey4 is already "ab" returns early, so the pending search is not
     * restarted. While searchKey4 is empty, even an equal key goes through.
     */
    override fun onSearchKeyChanged(key: String?) {
        if (!isSearching) {
            return
        }
        if (searchKey4.isNotEmpty() && TextUtils.equals(searchKey4, key)) {
            return
        }
        searchKey4 = key!!
        // Empties the visible list at once, so results for the previous key are not shown during
        // the 500 ms wait.
        messages.clear()
        refreshData()
        // Debounce: restart the delayed search on every key change
        ThreadUtil.removeCallbacks(searchRunnable)
        ThreadUtil.postDelayed(searchRunnable, 500L)
    }

    /**
     * Rows follow the order of messages, one ListItem per message. With no messages, an empty list
     * is passed to setResults.
     */
    override fun refreshData() {
        val items = ArrayList<ListItem<Any>>()
        for (message in messages)
        {
            addMessageItem(items, message)
        }
        setResults(items)
    }

    private val searchRunnable = object : Runnable {
        override fun run() {
            // The search is asynchronous: the service delivers results later to onResult on this
            // fragment, not to this runnable.
            SS.report(79503255, "enter_keyword_search_by_minipro", 1)
            // searchKey4 and conversation are read when the runnable fires, so the search uses the
            // last key typed.
            ConversationService.getService().SearchTypedMessagesInConversation(searchKey4, conversation, longArrayOf(78L), this@SearchWxAppFragment)
        }
    }

    /**
     * Each row object caches its own view references. bindViews refreshes them in both
     * onCreateViewHolder and bind, so they always point at the holder currently bound.
     */
    fun addMessageItem(items: MutableList<ListItem<Any>>, message: Message) {
        items.add(object : ListItem<Any>(message) {

            private var timeView: TextView? = null

            private var photoView: PhotoImageView? = null
            private var contactView: CommonExternalContactDisplayView? = null
            private var titleView: TextView? = null
            private var descView: TextView? = null
            private var appNameView: TextView? = null
            private var emptyView: View? = null

            override fun getLayoutId(): Int = ResourceIds.wxAppSearchItem

            // Re-shows the views that onCreateViewHolder hid, then fills them from the message.
            // prevDataItem feeds the time separator. If the separator text is empty, appName is
            // hidden and the empty spacer is shown. conversationItem must be set, or the localId!!
            // calls throw.
            override fun bind(holder: ItemViewHolder?, prevDataItem: ListItem<*>?, dataItem: ListItem<*>?, nextDataItem: ListItem<*>?) {
                bindViews(holder)
                holder?.setVisible(ViewIds.time, true)
                holder?.setVisible(ViewIds.photo, true)
                holder?.setVisible(ViewIds.title, true)
                holder?.setVisible(ViewIds.desc, true)
                holder?.setVisible(ViewIds.contact, true)
                // The row for the previous message is built the same way, so formatTimeSeparator
                // can compare this message with the one above it.
                val messageItem: MessageItem<*>? = SearchFragment.buildMessageItem(conversationItem?.localId!!, dataItem)
                updateItemInfo(messageItem)
                val lastMessageItem: MessageItem<*>? = SearchFragment.buildMessageItem(conversationItem?.localId!!, prevDataItem)
                val timeStr = formatTimeSeparator(messageItem, lastMessageItem)
                if (TextUtils.isEmpty(timeStr)) {
                    appNameView?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                } else {
                    appNameView?.visibility = View.VISIBLE
                    appNameView?.text = timeStr
                    emptyView?.visibility = View.GONE
                }
                holder?.itemView?.setOnClickListener(object : View.OnClickListener {
                    public override fun onClick(v: View) {
                        SS.report(79503255, "click_search_result_by_minipro", 1)
                        // The listener captures the messageItem built in this bind and casts its
                        // entity to LinkMessage when clicked.
                        openMiniProgram(messageItem?.messageEntity as LinkMessageProto.LinkMessage)
                    }
                })
            }

            // Inflates the row with every part hidden, caches the views and sets the contact
            // view's left text colour once per holder.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val holder = ItemViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds.wxAppSearchItem, parent, false), viewType)
                hideViews(holder)
                bindViews(holder)
                contactView?.setLeftTextColor(Color.parseColor("#676767"))
                return holder
            }

            private fun bindViews(holder: ItemViewHolder?) {
                timeView = holder?.getView<View>(ViewIds.time) as TextView?
                photoView = holder?.getView<View>(ViewIds.photo) as PhotoImageView?
                titleView = holder?.getView<View>(ViewIds.title) as TextView?
                descView = holder?.getView<View>(ViewIds.desc) as TextView?
                contactView = holder?.getView<View>(ViewIds.contact) as CommonExternalContactDisplayView?
                appNameView = holder?.getView<View>(ViewIds.appName) as TextView?
                emptyView = holder?.getView<View>(ViewIds.empty)
            }


            private fun hideViews(holder: ItemViewHolder?) {
                holder?.setVisible(ViewIds.time, false)
                holder?.setVisible(ViewIds.photo, false)
                holder?.setVisible(ViewIds.title, false)
                holder?.setVisible(ViewIds.desc, false)
                holder?.setVisible(ViewIds.contact, false)
                holder?.setVisible(ViewIds.appName, false)
                holder?.setVisible(ViewIds.empty, false)
            }

            // A null item leaves the views as they were. The displayed name falls back from the
            // message title to the conversation name, and a name that stays empty is still set,
            // highlighted.
            private fun updateItemInfo(messageItem: MessageItem<*>?) {
                if (null == messageItem) {
                    return
                }
                val content = messageItem.messageEntity as LinkMessageProto.LinkMessage
                val appMessage = CollectionCardHelper.getWeAppMessage(content)
                Lg.info(TAG, "updateItemInfo content type: " + messageItem.contentType)
                // sendTime is multiplied by 1000 before formatting, so a sendTime of 1,000 is
                // passed to formatTime as 1,000,000.
                timeView?.text = TimeFormatUtil.formatTime(messageItem.sendTime * 1000, false, true)
                photoView?.setTag(messageItem.getId())
                photoView?.loadWxAppImage(appMessage, messageItem.isSaas)
                var name = ""
                // The conversation is looked up with the message's own contentType and
                // conversationId. It supplies the last-resort name.
                val toAvatarConversation = ConversationEngine.getInstance().getConversationItem(
                        messageItem.message.info.contentType,
                        messageItem.message.info.conversationId, 0L)
                if (null != toAvatarConversation && toAvatarConversation.isGroup()) {
                    val sender = messageItem.message.info.sender
                    val from = MK.service(IAccount::class.java).currentVid
                }
                if (TextUtils.isEmpty(name)) {
                    name = messageItem.title?.toString() ?: ""
                }
                if (TextUtils.isEmpty(name) && null != toAvatarConversation) {
                    name = toAvatarConversation.name
                }
                contactView?.setText(StringUtils.highlight(WwUtil.getColor(ColorIds.highlight), name, searchKey4))
                // An empty description falls back to the app name, so a card with no desc shows
                // its appName instead.
                val desc = if (TextUtils.isEmpty(appMessage.desc)) appMessage.appName else appMessage.desc
                descView?.text = StringUtils.highlight(WwUtil.getColor(ColorIds.highlight), desc, searchKey4)
                titleView?.text = StringUtils.highlight(WwUtil.getColor(ColorIds.highlight), appMessage.title, searchKey4)
            }
        })
    }

    /**
     * Builds a launch request from the card's appid, username, version and page path, then starts
     * it on the activity. The visit scene is keyed on the unmodified appMessage.pagepath, and
     * param.isGroup picks the group or single-chat scene.
     */
    fun openMiniProgram(message: LinkMessageProto.LinkMessage) {
        val appMessage = CollectionCardHelper.getWeAppMessage(message)
        val link = StringUtil.utf8String(message.linkUrl)
        var pagepath: String = appMessage.pagepath
        // Only for this appid is esid appended: "p?x=1" becomes "p?x=1&esid=" plus the remote id.
        // A missing remote id is appended as "null", since toString on a null value gives that
        // text.
        if ("YOUR_WXAPP_ID" == appMessage.appid) {
            pagepath = pagepath + "&esid=" + conversation?.info?.remoteId.toString()
        }
        try {
            // 1008: opened from a group chat, 1007: opened from a single chat
            val oldReq = AppletNavigator.getInstance().obtain(appMessage.username, appMessage.appid)
                    .version(appMessage.version)
                    .enterPath(pagepath)
                    .visitScene(AppBrandVisitScene.transformScene(CollectionCardHelper.buildSceneKey(appMessage.appid, appMessage.pagepath)
                            , if (param.isGroup) 1008 else 1007))
                    .fromScene(IdKey_78503230.FromScene.CONVERSATION)
                    .observeOn(TuringOaidManager.getInstance().new_WebUrlFutureCallback(activity, link))
            // Any exception from building or launching is caught here, so a failed launch leaves
            // the screen unchanged.
            oldReq.launch(activity)
        } catch (e: Exception) {
        }

    }

    override fun getLayoutId(): Int {
        return ResourceIds.searchFragmentLayout
    }

    /**
     * A null array keeps the previous results and rows. In every case, the empty hint is then
     * shown or cleared by whether messages is empty.
     */
    override fun onResult(result: Int, messages: Array<Message>?) {
        if (null != messages) {
            this.messages.clear()
            this.messages.addAll(messages)
            refreshData()
        }
        if (this.messages.size <= 0) {
            updateEmptyView(StringIds.emptyResult, DrawableIds.emptyIcon)
        } else {
            // Passing 0 for both text and icon takes down the empty hint once results exist.
            updateEmptyView(0, 0)
        }
    }

    companion object {

        val TAG = "SearchWxAppFragment"

        /**
         * Sets param before the fragment is used, because openMiniProgram reads param.isGroup to
         * pick the visit scene.
         */
        fun create(param: ClassifiedSearchActivity.Param): SearchWxAppFragment {
            val fragment = SearchWxAppFragment()
            fragment.param = param
            return fragment
        }

        /** The same as create, under the name ClassifiedSearchActivity gives the pages' factories. */
        fun newInstance(param: ClassifiedSearchActivity.Param): SearchWxAppFragment = create(param)
    }
}
