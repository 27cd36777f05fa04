/*
 * Shows a forwarded room-doc notice as a group notification card. bindData reads the message's
 * bytes extension, parses it as a RoomDocNotice and hands the items to MessageManager to draw into
 * contentItemView. contentItemView is set by inflateLayout in init, so it must exist before any
 * bind.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto
import com.tencent.wework.foundation.model.pb.WwRichmessage

class RoomDocNoticeView(
    private val context: Context,
    layoutRes: Int,
    container: RelativeLayout?
) : CollectionViewHolder(context, layoutRes, container) {

    lateinit var contentItemView: BaseLinearLayout

    /**
     * inflateLayout assigns the lateinit contentItemView. If bindData ran before it, accessing the
     * field would throw UninitializedPropertyAccessException.
     */
    init {
        inflateLayout(layoutRes)
    }

    override fun bindData(data: Any?) {
        // Cleared first, so rebinding a recycled holder does not stack cards and data that is not
        // a ForwardMessage leaves the view empty.
        contentItemView.removeAllViews()

        var items: ArrayList<RoomDocNoticeProto.RoomDocNoticeItem>? = null
        if (data is ForwardMessageProto.ForwardMessage) {
            val byte = data.getExtension(ForwardMessageProto.bYTEMESSAGES) as WwRichmessage.BytesMessage?
            if (byte != null) {
                val docNotice = RoomDocNoticeProto.RoomDocNotice.parseFrom(byte.content)
                if (docNotice != null) {
                    if (docNotice.items != null) {
                        items = ArrayList(docNotice.items.asList())
                    }
                }
            } else {
                // If there is no bytes extension, nothing is drawn and the container stays empty.
                return
            }

            // 是否机密消息
            if (data.confidentType == 1) {
                // Confidential messages (confidentType 1) also pass msgSeq and extra flags. In
                // both branches, items stays null when the notice had no items.
                MessageManager.getInstance().drawGroupNotificationCard(
                    contentItemView, items, context, true,
                    msgSeq, true
                )
            } else {
                MessageManager.getInstance().drawGroupNotificationCard(
                    contentItemView, items, context, true
                )
            }
        }
    }

    override fun inflateLayout(layout: Int): View {
        val view = super.inflateLayout(layout)
        contentItemView = mChildrenContainer.findViewById(ViewIds.container)
        mChildrenContainer.tag = this
        return view
    }
}
