/*
 * Shows rich-text message attachments in a list. The adapter builds every row as a
 * MeetingDialogAttachmentView inside a MeetingAttachmentViewHolder, which registers the view under
 * ViewIds17.MEETING_ATTACHMENT_VIEW and binds the attachment carried by a RichTextAttachItem.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.enterprise.todo.attachment.MeetingDialogAttachmentView

class MeetingAttachmentAdapter : ItemAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        return MeetingAttachmentViewHolder(
            MeetingDialogAttachmentView(parent.context),
            this,
            viewType,
        )
    }

    class RichTextAttachItem(
        val attach: WwOpenapi.RichTextMsgAttach,
    ) : ListItem<Any>()

    class MeetingAttachmentViewHolder(
        itemView: View?,
        adapter: ItemAdapter2?,
        viewType: Int,
    ) : BaseViewHolder4(itemView, adapter, viewType) {
        init {
            installView(ViewIds17.MEETING_ATTACHMENT_VIEW, true)
        }

        override fun setData(data: ListItem<*>?, preData: ListItem<*>?, item: ListItem<*>?) {
            val view = itemView
            // Binding happens only when the preData argument is a RichTextAttachItem and the row
            // view is a MeetingDialogAttachmentView; any other item leaves the view as it was.
            if (preData is RichTextAttachItem && view is MeetingDialogAttachmentView) {
                view.bindAttachment(preData.attach)
            }
        }
    }
}
