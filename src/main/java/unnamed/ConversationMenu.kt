/*
 * Builds a debug action menu for one conversation and shows it as a simple list dialog.
 * showConversationMenu wraps the item and the context in six Runnable tasks and adds each one
 * under a label to a CustomDialog.ActionList. MenuItemClickListener then runs the task that
 * matches the tapped row. The tasks share no state except the captured item. They either gather
 * conversation or message data into a text screen, or ask the engines to refresh, clear caches or
 * save changes.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.api.MessageID
import com.tencent.wework.msg.controller.ShowBigTextActivity
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IGetMessagesCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

import kotlin.jvm.JvmStatic

/**
 * 会话的调试菜单
 */
abstract class ConversationMenu {

    companion object {

        /**
         * Runs once, when the class is initialized, and registers two entries backed by empty
         * anonymous DebugCommand objects. A later put under the same key replaces the earlier one.
         */
        init {
            DebugCommand.entries.put("HiddenConversation", object : DebugCommand() {})
            DebugCommand.entries.put("CheckConversationMember", object : DebugCommand() {})
        }

        /**
         * Builds the text in a fixed order: the formatted resource string with the local id,
         * remote id, debug extra and type; then the engine's total item count; then the serialized
         * size when it is available; then the item's toString with every "|" turned into a line
         * break; and last the masked extra flag.
         */
        private class ShowConversationInfoTask(private val item: ConversationItem, private val context: Context): Runnable {
            override fun run() {
                var text = WwUtil.getString(R.string.conv_debug_info,
                        item.getLocalId(), item.getRemoteId(), item.getDebugExtra(), item.getConversationType())
                text += StringUtil.getLineSeparator() + "总会话数：" + ConversationEngine.getInstance().getItemCount()
                // The serialized size is added only when both the conversation and its info exist.
                // Otherwise that line is left out, with no placeholder.
                if (item.getConversation() != null && item.getConversation().getInfo() != null) {
                    val serializedSize = item.getConversation().getInfo().getSerializedSize()
                    text += StringUtil.getLineSeparator() + "serializedSize:" + serializedSize
                }
                // Nothing separates this from the line before it, so the toString output begins on
                // the same line as the count or the size.
                text += item.toString().replace("|", StringUtil.getLineSeparator()) + StringUtil.getLineSeparator()
                text += "FLAG_MASK_RECEIPT_IS_SET:" + WwUtil.uintAnd(item.getExtraFlag(), 0x00020000)
                ShowBigTextActivity.start(context, text, -1, MessageID(), false)
            }
        }

        /**
         * Sends a refresh request for this id and then re-applies the item's current conversation
         * straight away. The callback does not reuse the captured item: it looks the item up again
         * in the engine and updates that one.
         */
        private class RefreshConversationTask(private val item: ConversationItem, context: Context): Runnable {
            override fun run() {
                ConversationEngine.getInstance().refreshConversation(ConversationID(item.id), object : IConversationListCallback {
                    override fun onResult(i: Int, conversations: Array<Conversation>?) {
                        val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(item.id)
                        // The item is reset in this order: cached info first, then the summary,
                        // and only after that the conversation, which is replaced by the first
                        // returned result.
                        conversationItem.resetCachedInfo()
                        conversationItem.updateSummaryInfo()
                        conversationItem.updateConversation(WwUtil.firstOf(conversations))
                    }
                })
                item.updateConversation(item.getConversation())

            }
        }

        /**
         * In the code shown, this only drops the item's cached user names and its group avatar,
         * looked up by the remote id and the avatar key. It changes no read state.
         */
        private class MarkConversationReadTask(private val item: ConversationItem, context: Context): Runnable {
            override fun run() {
                item.clearUserNameCache()
                GroupAvatarCache.clearGroupAvatar(item.getRemoteId(), item.getAvatarKey())
            }
        }

        private class ClearConversationExtrasTask(private val item: ConversationItem, context: Context): Runnable {
            override fun run() {
                // Does nothing when there is no conversation. When info or extras is null, the
                // flag is not touched, but the conversation is still saved.
                item.getConversation()?.let {
                    it.info = it.info?.apply {
                        extras?.apply {
                            hasReportBatchUploadFilesInClassRoom = false
                        }
                    }
                    KTConversationEngine.helper.saveConversation(it)
                }
            }
        }

        private class ShowMessagesDebugTask(private val item: ConversationItem, private val context: Context): Runnable {
            override fun run() {
                // The query uses the remote id. Each message becomes a block with appinfo decoded
                // as UTF-8, send time, sender and the full toString, and blocks are separated by a
                // blank line. An empty result still opens the debug screen with empty text.
                ConversationEngine.getNativeService().GetMessagesByConversation(item.getRemoteId(), object : IGetMessagesCallback {
                    override fun onResult(i: Int, messages: Array<Message>) {
                        val builder = StringBuilder()
                        messages.forEach {
                            builder.apply {
                                append("appInfo: ")
                                append(StringUtil.bytesToUtf8(it.getInfo().appinfo))
                                append("\nsend time: ")
                                append(it.getInfo().sendTime)
                                append("\nsender: ")
                                append(it.getInfo().sender)
                                append("\n")
                                append(it)
                                append("\n\n")
                            }
                        }
                        ConfigManager2.getInstance().startDebugInfoActivity(context, builder.toString())
                    }
                })
            }
        }

        private class ShowMessageItemsTask(private val item: ConversationItem, private val context: Context): Runnable {
            override fun run() {
                // Unlike the previous task, this reads the local message items by the item's id,
                // not the native messages by remote id.
                val messageItems: List<MessageItem<*>> = MessageManager2.getInstance().getMessageItems(item.getId())
                val builder = StringBuilder()
                for (messageItem in messageItems) {
                    builder.append(messageItem.toString())
                    builder.append("\n\n")
                }
                ConfigManager2.getInstance().startDebugInfoActivity(context, builder.toString())
            }
        }

        private class MenuItemClickListener(private val actions: CustomDialog.ActionList): DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, index: Int) {
                // The dialog rows come from actions.labels of this same list, so the index is
                // passed straight through to runItem.
                actions.runItem(index)
            }
        }

        @JvmStatic
        fun showConversationMenu(context: Context, item: ConversationItem?, clickedView: View?) {
            // A null item shows no dialog at all.
            if (item == null) {
                return
            }
            val actions = CustomDialog.ActionList()
            actions.addAction(getStringRes(R.string.conv_menu_show_info), ShowConversationInfoTask(item, context))
            actions.addAction(getStringRes(R.string.conv_menu_refresh), RefreshConversationTask(item, context))
            actions.addAction(getStringRes(R.string.conv_menu_mark_read), MarkConversationReadTask(item, context))
            actions.addAction("清除一些标记", ClearConversationExtrasTask(item, context))
            actions.addAction(getStringRes(R.string.conv_menu_show_messages_debug), ShowMessagesDebugTask(item, context))
            actions.addAction(getStringRes(R.string.conv_menu_show_message_items_debug), ShowMessageItemsTask(item, context))
            BaseDialogUtil.showSimpleStringListDialog(context, null, actions.labels, false, MenuItemClickListener(actions))
        }
    }
}
