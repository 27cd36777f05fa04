/*
 * Shows a bundle of several forwarded messages as one merged entry in a collection view. The init
 * block inflates the layout, which adds a merged-message view from MessageManager and hooks its
 * long press to the options dialog. bindData rewraps the bundle's children into a new message,
 * fixing each child's sender name and confidential flag in place. It then builds msgItem from that
 * message and pushes it into the view. msgItem stays null until bindData succeeds, and the
 * favorite action is skipped while it is null.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.logic.FileService
import com.tencent.weworklocal.foundation.model.Message

class CollectionMultipleMessageItem(context: Context?, layoutId: Int, relativeLayout: RelativeLayout?) : CollectionViewHolder(context, layoutId, relativeLayout) {
    @JvmField
    var collectionView: View? = null
    @JvmField
    var msgItem: IMsgItem? = null
    @JvmField
    var forwardMessage4: ForwardMessageProto.ForwardMessage? = null

    init {
        // Runs in init so collectionView exists before the first bindData call.
        inflateLayout(layoutId)
    }

    override fun forwardSingleMessage() {
        if (msgItem != null) {
            // Favorites the merged item at position 0 and passes its remote id along.
            FavoriteManager.getInstance().addSingleFavoriteItem(ItemModel2(msgItem!!, 0L, msgItem!!.remoteId), 0, activity)
        }
    }

    fun showOptionsDialog() {
        val data: MutableList<DialogListItem> = ArrayList()
        data.add(DialogListItem(WwUtil.getString(StringIds.forward), 101))
        // Restricted confidential bundles offer only forward.
        if (!isSelectable) {
            data.add(DialogListItem(WwUtil.getString(StringIds.favorite), 102))
        }
        if (data.size <= 0) {
            return
        }
        // The title is always empty here, unlike in the file item.
        BaseDialogUtil.showListDialog(activity, "", data, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(data: DialogListItem) {
                when (data.id) {
                    101 -> this@CollectionMultipleMessageItem.onForward()
                    102 -> this@CollectionMultipleMessageItem.forwardSingleMessage()
                }
            }
        })
    }

    override fun bindData(obj: Any?) {
        super.bindData(obj)
        forwardMessage4 = obj as? ForwardMessageProto.ForwardMessage
        // Same cast as forwardMessage4, but guaranteed non-null inside the block.
        val fromMessage = obj as? ForwardMessageProto.ForwardMessage
        if (fromMessage != null) {
            // Only a bundle carrying the forward-messages extension produces a merged item;
            // otherwise msgItem keeps its earlier value.
            val forwardMessages = fromMessage.getExtension(ForwardMessageProto.fORWARDMESSAGES)
            if (forwardMessages != null) {
                val msgApi = MessageManager.get()
                var message: Message? = null
                val newMessage = Message.NewMessage()
                if (newMessage != null) {
                    val info = WwMessage.Message()
                    // The wrapper gets content type 123, the holder's sender and the bundle's
                    // conversation type.
                    info.contentType = 123
                    info.sender = forwardUin
                    info.convType = fromMessage.convType
                    // Null children are skipped. Each remaining child is changed in place before
                    // the whole bundle is serialized, so the fixes end up in the wrapper's
                    // content.
                    for (child in forwardMessages.messages.filterNotNull()) {
                        // 子消息发送者名为空白时用当前发送者名补全
                        child.takeIf { it.senderName?.isBlank() == true }?.let {
                            it.senderName = senderName
                            LogHelper.log("CollectionMixMsgViewHolder", "refreshData forward message senderName", it.senderName)
                        }
                        // 指定类型的子消息沿用外层消息的私密属性
                        if (needsConfidentType(child.contenttype)) {
                            // Children of the types listed in needsConfidentType copy the outer
                            // flag, or 0 when no message is bound.
                            child.confidentType = forwardMessage4?.confidentType ?: 0
                        }
                        MessageManager.get().fillForwardMessage(fromMessage, child)
                    }
                    // Serialized after the loop so the edited children are what gets stored.
                    info.content = MessageNano.toByteArray(forwardMessages)
                    newMessage.setInfo(info)
                    message = newMessage
                }
                // message stays null if NewMessage returned null, and buildTemp then receives
                // null.
                val item = msgApi.buildTemp(message)
                if (item != null) {
                    msgItem = item
                    msgItem!!.setSenderName(senderName)
                    msgItem!!.conversationId = conversationId
                    // Pushes the item into the view made in inflateLayout, using this holder's
                    // view type.
                    MessageManager.get().setDataToCollectionMultipleMessageView(item, viewType, collectionView)
                }
            }
        }
    }

    override fun getMessageItem4(): IMsgItem? {
        return msgItem
    }

    override fun inflateLayout(layoutId: Int): View? {
        val inflateLayout = super.inflateLayout(layoutId)
        if (inflateLayout is ViewGroup) {
            // Clears the parent layout's background resource.
            inflateLayout.setBackgroundResource(0)
            val collectionMultipleMessageView = MessageManager.get().getCollectionMultipleMessageView(inflateLayout.context)
            if (collectionMultipleMessageView != null) {
                // Long press on the merged view opens the same options dialog through the
                // companion helper.
                collectionMultipleMessageView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        showOptionsFromLongClick(this@CollectionMultipleMessageItem)
                        return true
                    }
                })
                collectionView = collectionMultipleMessageView
            }
            inflateLayout.addView(collectionMultipleMessageView)
            // Tags the child container with this holder so the holder can be reached from the
            // view.
            mChildrenContainer.tag = this
            return inflateLayout
        } else {
            // A non-ViewGroup layout gets no merged view, and collectionView stays null.
            return null
        }
    }

    /**
     * A confidential bundle (confidentType 1) is restricted when the user is off the whitelist;
     * all others fall back to the base class rule.
     */
    override fun isSelectable(): Boolean {
            // 私密文件消息根据白名单判断
            if (forwardMessage4 != null && forwardMessage4!!.confidentType == 1) {
                return !FileService.getService().isVidInConfidentialWhiteList
            }
            return super.isSelectable()
        }

    fun needsConfidentType(contentType: Int): Boolean {
        // Content types 7, 14, 19 and 48 inherit the outer confidential flag; any other type
        // returns false.
        return contentType == 7 || contentType == 14 || contentType == 19 || contentType == 48
    }

    companion object {
        @JvmStatic
        fun showOptionsFromLongClick(holder: CollectionMultipleMessageItem) {
            holder.showOptionsDialog()
        }
    }
}
