/*
 * Shows a forwarded file message in a collection view and, on long press, offers forwarding,
 * adding it as a favorite, or saving it to either cloud disk. bindData takes the file extension
 * out of the bound forward message and stores both the message and the file. Every later action
 * reads those two fields, so bindData must run before the dialog or any forward action. A
 * confidential file viewed by a user outside the whitelist is limited to the forward option.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.logic.FileService

/**
 * Subclasses supply the layout; this class keeps the file state and answers long presses on its
 * child container.
 */
abstract class CollectionFileItem(context: Context?, layoutId: Int, relativeLayout: RelativeLayout?) : CollectionViewHolder(context, layoutId, relativeLayout), View.OnLongClickListener {
    @JvmField
    var fileMessage: WwRichmessage.FileMessage? = null
    @JvmField
    var forwardMessage2: ForwardMessageProto.ForwardMessage? = null

    override fun forwardSingleMessage() {
        // Builds a temporary item from the bound file and records it as the selected item. It is
        // added as a single favorite at position 0 only when building succeeded.
        val buildICollectionMessageItem = getMessageItem4()
        val instance = CollectionItemManager.getInstance()
        instance.setSelectedImageItem(buildICollectionMessageItem)
        if (buildICollectionMessageItem != null) {
            instance.addSingleFavoriteItem(ItemModel2(buildICollectionMessageItem, 0), 0, activity)
        }
    }

    open fun forwardToCloudDisk6() {
        // The file id bytes are decoded as GBK into the id string; with no bound message the
        // content type is 0.
        val fileMessageItem = CloudDiskProvider.get().buildFileMessageItem(StringUtils.bytesToGbkString(fileMessage?.fileId), fileMessage, forwardMessage2?.contenttype ?: 0)
        CloudDiskProvider.get().forwardToCloudDisk(activity, fileMessageItem)
    }

    open fun forwardToQyDisk() {
        // Builds the same item as forwardToCloudDisk6 but hands it to the other disk provider.
        QyDiskProvider.get().forwardToCloudDisk(activity, CloudDiskProvider.get().buildFileMessageItem(StringUtils.bytesToGbkString(fileMessage?.fileId), fileMessage, forwardMessage2?.contenttype ?: 0))
    }

    fun showOptionsDialog() {
        // Item ids 101, 102, 110 and 114 must match the when branches in the click listener below.
        val data: MutableList<DialogListItem> = ArrayList()
        data.add(DialogListItem(WwUtil.getString(StringIds.forward), 101))
        // A restricted confidential file gets only forward. Favorite and the disk saves are added
        // otherwise, and each disk entry only when its app is enabled.
        if (!isSelectable) {
            data.add(DialogListItem(WwUtil.getString(StringIds.favorite), 102))
            if (CloudDiskProvider.get().isCloudDiskAppEnabled) {
                data.add(DialogListItem(WwUtil.getString(StringIds.saveToCloudDisk), 110))
            }
            if (QyDiskProvider.get().isCloudDiskAppEnabled) {
                data.add(DialogListItem(WwUtil.getString(StringIds.saveToQyDisk), 114))
            }
        }
        if (data.size <= 0) {
            return
        }
        // Restricted confidential files show a title string; other files show an empty title.
        val str = if (isSelectable) WwUtil.getString(StringIds.confidentialFileTitle) else ""
        BaseDialogUtil.showListDialog(activity, str, data, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(data: DialogListItem) {
                when (data.id) {
                    101 -> this@CollectionFileItem.onForward()
                    102 -> this@CollectionFileItem.forwardSingleMessage()
                    110 -> this@CollectionFileItem.forwardToCloudDisk6()
                    114 -> this@CollectionFileItem.forwardToQyDisk()
                }
            }
        })
    }

    override fun bindData(obj: Any?) {
        super.bindData(obj)
        forwardMessage2 = obj as? ForwardMessageProto.ForwardMessage
        val fileMessage = forwardMessage2!!.getExtension(ForwardMessageProto.fILEMESSAGE)
        // Only a message carrying a file extension updates the file field and the long-press
        // listener; otherwise the earlier file stays.
        if (fileMessage != null) {
            this.fileMessage = fileMessage
            // Long press is enabled only for view type 7. Other view types have their listener
            // cleared, so a reused holder does not keep an old one.
            if (viewType == 7) mChildrenContainer.setOnLongClickListener(this) else mChildrenContainer.setOnLongClickListener(null)
        }
    }

    override fun getMessageItem4(): IMsgItem? {
        // Uses content type 0 when no message is bound. Sender and conversation come from this
        // holder, so the item reads as sent in this conversation.
        val buildTemp = MessageManager.get().buildTemp(forwardMessage2?.contenttype ?: 0, fileMessage)
        if (buildTemp != null) {
            buildTemp.conversationId = conversationId
            buildTemp.senderId = forwardUin
            buildTemp.senderName = senderName
        }
        return buildTemp
    }

    override fun onLongClick(view: View?): Boolean {
        showOptionsDialog()
        // Returning true consumes the long press.
        return true
    }

    /**
     * Returns true only for a confidential message (confidentType 1) when the user is not on the
     * confidential whitelist. That true result hides the favorite and disk options.
     */
    override fun isSelectable(): Boolean {
            // 私密文件消息根据白名单判断
            if (forwardMessage2 != null && forwardMessage2!!.confidentType == 1) {
                return !FileService.getService().isVidInConfidentialWhiteList
            }
            return false
        }
    override fun getDefaultPosition(): Int = 8
}
