/*
 * Shows subscription messages in a RecyclerView, choosing a text holder or an image-and-text
 * holder from each message's msgType. getItemViewType returns msgType, onCreateViewHolder maps it
 * to a holder class, and onBindViewHolder binds by holder class and gives only the last row extra
 * bottom padding.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.subscribe2.adapter.ImageMessageViewHolder
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.qqmail.xmail.datasource.net.model.xmconfigcomm.MessageType
import com.tencent.wework.common.utils.WwUtil

class SubscribeMessageAdapter(messageList: List<SubscribeMessage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list redraws every row through notifyDataSetChanged; changing the same list
     * in place does not.
     */
    var messageList: List<SubscribeMessage> = messageList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only in onCreateViewHolder, when an image holder is built.
     */
    var imageMessageClickListener: ImageMessageClickListener? = null

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun getItemViewType(position: Int): Int {
        return messageList[position].msgType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscribeMessageHolder) {
            holder.bindData(messageList[position])
        } else if (holder is ImageMessageViewHolder) {
            holder.bindData(messageList[position])
        }
        // Holders are recycled, so other rows reset their padding to zero; otherwise a holder once
        // used for the last row would keep the gap.
        if (position == itemCount - 1) {
            holder.itemView.setPadding(
                0,
                0,
                0,
                WwUtil.APPLICATION_CONTEXT.resources.getDimensionPixelSize(Dimens.lastItemBottomPadding)
            )
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == MessageType.KTEXT.value) {
            SubscribeMessageHolder(parent)
        } else if (viewType == MessageType.KIMAGEANDTEXT.value) {
            ImageMessageViewHolder(parent, imageMessageClickListener)
        } else {
            // Any msgType other than these two stops holder creation with an exception.
            throw IllegalStateException("illegal msgType")
        }
    }


    interface ImageMessageClickListener {
        fun onImageMessageClick(message: SubscribeMessage)
    }
}
