/*
 * Keeps an ordered list of chat message entries, each holding only a type and an id, and applies
 * batches of changes from a Variant list by change code, notifying the list view of each insert,
 * update and removal. Every row is the same inflated ChatMessageContainer. Each row is given the
 * list view plus one shared long-press menu controller and one shared delayed-load controller. The
 * delayed-load controller posts one main-looper message per id and, when it fires, calls load on
 * the row view still showing that id. The menu controller keeps at most one open menu, tied to a
 * message id and an anchor view.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.tencent.wemeet.module.chat.view.main.ChatMessageContainer
import com.tencent.wemeet.module.chat.view.main.ChatMessageListView
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter

class ChatMessageAdapter(
    private val messageList: ChatMessageListView,
) : MultiTypeBindableAdapter<ChatMessageAdapter.MessageItem>() {

    interface MessageDelayController {
        /**
         * Returns true only after the delayed load for msgId has already run; otherwise it
         * schedules that load at most once and returns false.
         */
        fun tryLoad(
            /** 消息 id */ msgId: String,
            /** 延迟加载时间 */ delayMs: Long,
        ): Boolean

        fun cancel(msgId: String)

        interface DelayLoadable {
            fun load()
        }
    }

    /** 长按菜单监听 */
    interface LongClickMenuListener {
        /**
         * onMenuShown is sent when a menu opens for this callback, and onMenuHidden when that menu
         * is later replaced or cleared.
         */
        interface MenuActionCallback {
            fun onMenuShown()
            fun onMenuHidden()
        }

        /** 显示长按菜单 */
        fun showMenu(msgId: String, anchor: View, callback: MenuActionCallback)

        /** 处理消息被删除 */
        fun onMessageRemoved(msgId: String)
    }

    /**
     * The view type is the type value from the change map, but createViewHolder inflates the same
     * layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    class MessageItem(
        val type: Int,
        val id: String,
    ) {
        /**
         * Both type and id must match, so the same id arriving with a new type counts as a
         * different item.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageItem) return false

            if (type != other.type) return false
            if (id != other.id) return false

            return true
        }

        /**
         * Example: type 2 and id "a" (hash 97) give 31 * 2 + 97 = 159.
         */
        override fun hashCode(): Int {
            var result = type
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageItem(type=$type, id=$id)"
        }
    }

    class ChatMessageViewHolder(itemView: View) : BindableViewHolder<MessageItem>(itemView) {

        override fun onBind(position: Int, item: MessageItem) {
            // The cast holds because createViewHolder only produces ChatMessageContainer rows;
            // only the id is bound, not the type.
            val chatMessageContainer = itemView as ChatMessageContainer
            chatMessageContainer.bindMessage(item.id)
        }
    }

    inner class DelayedCancelHandler : MessageDelayController, Handler.Callback {

        /**
         * The handler is bound to the main looper with this object as its callback, so
         * handleMessage runs on the main thread; the sets below have no locking.
         */
        private val handler = Handler(Looper.getMainLooper(), this)

        private val pendingIds = HashSet<String>()
        /**
         * Ids whose load has already run; tryLoad answers true for these until cancel or reset
         * removes them.
         */
        private val handledIds = HashSet<String>()
        /**
         * Maps each id to the same String instance that is stored as the queued Message's obj, so
         * cancel can pass that exact object to removeMessages.
         */
        private val queuedIds = HashMap<String, String>()

        /**
         * Example: tryLoad("m1", 300) queues a message and returns false. A second call within 300
         * ms finds m1 pending and returns false without queueing again. Once the message fires,
         * the next call returns true.
         */
        override fun tryLoad(msgId: String, delayMs: Long): Boolean {
            if (handledIds.contains(msgId)) {
                return true
            }
            if (pendingIds.contains(msgId)) {
                return false
            }
            // obtainMessage() leaves what at 0, which is the code cancel passes to removeMessages.
            val msg = handler.obtainMessage().apply {
                obj = msgId
            }
            handler.sendMessageDelayed(msg, delayMs)
            queuedIds[msgId] = msgId
            pendingIds.add(msgId)
            return false
        }

        /**
         * A message already queued for this id is removed here, so it cannot fire later.
         */
        override fun cancel(msgId: String) {
            // Clearing pendingIds also makes handleMessage skip a message that still arrives, and
            // clearing handledIds lets a later tryLoad schedule the load again.
            queuedIds.remove(msgId)?.let { handler.removeMessages(0, it) }
            pendingIds.remove(msgId)
            handledIds.remove(msgId)
        }

        /**
         * Drops all bookkeeping and every message queued on this handler.
         */
        fun reset() {
            queuedIds.clear()
            pendingIds.clear()
            handledIds.clear()
            handler.removeCallbacksAndMessages(null)
        }

        /**
         * The load is skipped if the id was cancelled in the meantime. If no bound row shows the
         * id, the id is still marked handled but nothing loads.
         */
        override fun handleMessage(msg: Message): Boolean {
            val msgId = msg.obj as String
            queuedIds.remove(msgId)
            if (pendingIds.contains(msgId)) {
                markHandled(msgId)
                findDelayLoadable(msgId)?.load()
            }
            return true
        }

        fun markHandled(msgId: String) {
            pendingIds.remove(msgId)
            handledIds.add(msgId)
        }

        /**
         * Returns null when the id is not in the list or no view holder is laid out at its
         * position. A row view that does not implement DelayLoadable makes the cast throw.
         */
        fun findDelayLoadable(msgId: String): MessageDelayController.DelayLoadable? {
            val index = indexOfMessage(msgId)
            if (index >= 0) {
                return messageList.findViewHolderForAdapterPosition(index)?.itemView
                        as MessageDelayController.DelayLoadable?
            }
            return null
        }
    }

    /**
     * Tracks the single open long-press menu, holding its message id, anchor, callback and
     * presenter, and receives the presenter's dismiss, item-list and item-click events.
     */
    inner class LongClickMenuController : LongClickMenuListener,
        ChatMessageMenuHelper.OnMenuDismissListener,
        ChatMessageMenuListView.MenuListener {

        private var msgId: String? = null
        private var anchor: View? = null
        private var callback: LongClickMenuListener.MenuActionCallback? = null
        private var menuPresenter: ChatMessageMenuHelper? = null

        fun createMenuPresenter(context: Context): ChatMessageMenuHelper {
            return ChatMessageMenuHelper(context, 1).also {
                it.setMenuCallback(this)
                it.setDismissListener(this)
            }
        }

        fun getOrCreateMenuPresenter(context: Context): ChatMessageMenuHelper {
            // resetMenu always nulls menuPresenter, so showMenu gets a new presenter here every
            // time.
            return menuPresenter ?: createMenuPresenter(context).also {
                menuPresenter = it
            }
        }

        /**
         * The old presenter is hidden and the old callback is told onMenuHidden before the fields
         * are overwritten, so the previous owner hears that its menu closed.
         */
        fun resetMenu(
            msgId: String?,
            anchor: View?,
            callback: LongClickMenuListener.MenuActionCallback?,
        ) {
            menuPresenter?.hide()
            this.callback?.onMenuHidden()
            this.msgId = msgId
            this.anchor = anchor
            this.callback = callback
            this.menuPresenter = null
        }

        fun clearMenu() {
            resetMenu(null, null, null)
        }

        override fun showMenu(
            msgId: String,
            anchor: View,
            callback: LongClickMenuListener.MenuActionCallback,
        ) {
            resetMenu(msgId = msgId, anchor = anchor, callback = callback)
            callback.onMenuShown()

            // Selecting the message shows nothing yet; the menu appears once onItemsChanged
            // delivers items while the anchor is set.
            getOrCreateMenuPresenter(anchor.context).selectMessage(msgId)

            messageList.findInterruptible(anchor)?.interrupt()
        }

        override fun onMenuDismiss() {
            clearMenu()
        }

        /**
         * After clearMenu the anchor is null, so late item lists are ignored.
         */
        override fun onItemsChanged(items: Variant.List) {
            anchor?.let {
                menuPresenter?.show(it, items)
            }
        }

        /**
         * A click closes the menu only while the presenter reports that it is showing.
         */
        override fun onMenuItemClick(data: Variant.Map) {
            menuPresenter?.let {
                if (it.isShowing) {
                    clearMenu()
                }
            }
        }

        /**
         * Closes the menu only when the removed message is the one it was opened for.
         */
        override fun onMessageRemoved(msgId: String) {
            if (msgId == this.msgId) {
                clearMenu()
            }
        }
    }

    /**
     * A scratch buffer reused by the insert and replace methods, each of which clears it before
     * filling and after notifying.
     */
    private val items = ArrayList<MessageItem>()

    /**
     * One controller of each kind is shared by every row created in createViewHolder.
     */
    private val longClickMenu = LongClickMenuController()
    private val delayLoadingResolver = DelayedCancelHandler()

    fun indexOfMessage(msgId: String): Int {
        return data.indexOfFirst { it.id == msgId }
    }

    /**
     * Every entry carrying each change's id is removed, and that id's delayed load is cancelled.
     */
    fun removeMessages(changes: Variant.List) {
        for (i in changes) {
            val msg = i.asMap()
            val msgId = msg.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId")
            // Walking from the end keeps removeAt from shifting positions not yet visited, so
            // duplicates are all removed and each notifyItemRemoved gets the current index.
            for (index in data.lastIndex downTo 0) {
                delayLoadingResolver.cancel(msgId)
                if (data[index].id == msgId) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    fun insertMessagesBottom(changes: Variant.List) {
        items.clear()
        for (i in changes) {
            val msg = i.asMap()
            val type = msg.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId")
            val msgId = msg.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId")
            val item = MessageItem(type, msgId)
            items.add(item)
        }
        // Passing false here, against true in insertMessagesTop, is the only difference between
        // the two methods.
        notifyItemRangeInserted(items, false)
        items.clear()
    }

    fun insertMessagesTop(changes: Variant.List) {
        items.clear()
        for (i in changes) {
            val msg = i.asMap()
            val type = msg.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId")
            val msgId = msg.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId")
            val item = MessageItem(type, msgId)
            items.add(item)
        }
        notifyItemRangeInserted(items, true)
        items.clear()
    }

    /**
     * Replaces only the first entry with a matching id, in place, so its view type can change; ids
     * not in the list are ignored.
     */
    fun updateMessages(changes: Variant.List) {
        for (i in changes) {
            val msg = i.asMap()
            val type = msg.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId")
            val msgId = msg.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId")
            val item = MessageItem(type, msgId)

            val index = indexOfMessage(item.id)
            if (index >= 0) {
                data[index] = item
                notifyItemChanged(index)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceAllMessages(changes: Variant.List) {
        // The reset comes first, so no load queued for the old list fires against the new one and
        // previously handled ids are forgotten.
        delayLoadingResolver.reset()
        items.clear()
        for (i in changes) {
            val msg = i.asMap()
            val type = msg.getInt("ChatHistoryListMsgItemFields_kIntegerMsgItemTypeId")
            val msgId = msg.getString("ChatHistoryListMsgItemFields_kStringMsgItemMsgId")
            val item = MessageItem(type, msgId)
            items.add(item)
        }
        notifyDataSetChanged(items)
        items.clear()
    }

    /**
     * Codes 0, 2, 3, 4 and 5 each select an action; 1 and any other code do nothing.
     */
    fun dispatchListChange(changeType: Int, changes: Variant.List) {
        when (changeType) {
            0 -> insertMessagesBottom(changes)
            2 -> insertMessagesTop(changes)
            3 -> replaceAllMessages(changes)
            4 -> updateMessages(changes)
            5 -> removeMessages(changes)
            else -> Unit
        }
    }

    /**
     * viewType is unused: every row inflates chat_message_item and receives the list view and the
     * two shared controllers.
     */
    override fun createViewHolder(
        inflater: SimpleLayoutInflater,
        viewType: Int,
    ): BindableViewHolder<MessageItem> {
        return inflater.inflate(LayoutIds19.chat_message_item).also { itemView ->
            val chatMessageContainer = itemView as ChatMessageContainer
            chatMessageContainer.setMessageList(messageList)
            chatMessageContainer.setLongClickMenu(longClickMenu)
            chatMessageContainer.setDelayLoadingResolver(delayLoadingResolver)
        }.let { itemView ->
            ChatMessageViewHolder(itemView)
        }
    }
}
