/*
 * Binds one subscription message to an inflated image item: it reports an exposure, fills in the
 * time and title, loads the image once the view is laid out, and reports card clicks before
 * passing them to the optional listener.
 */
package com.tencent.qqmail.subscribe2.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tencent.qqmail.kotlin.extension.loadBottomRoundSameSideRect
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.wework.common.utils.WwUtil
import unnamed.BaseViewHolder2
import unnamed.DateFormatUtil2
import unnamed.DimenRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.ReportHelper
import unnamed.SubscribeMessageAdapter
import java.util.Date

class ImageMessageViewHolder(
    parent: ViewGroup,
    private val clickListener: SubscribeMessageAdapter.ImageMessageClickListener?
) : BaseViewHolder2<SubscribeMessage>(
    LayoutInflater.from(parent.context).inflate(LayoutRes.image_message_item, parent, false)
) {

    companion object {
        /**
         * Read once from application resources and shared by every holder as the image's maximum
         * width.
         */
        private val imageWidth = WwUtil.APPLICATION_CONTEXT.resources.getDimensionPixelOffset(DimenRes.image_message_width)
    }

    override fun bindData(message: SubscribeMessage) {
        ReportHelper.reportExpose(message.msgId)
        // message.time is in seconds, and Date expects milliseconds. For example, 90 becomes 90000
        // ms. The Long literal keeps the product from overflowing Int.
        itemView.findViewById<TextView>(IdRes.time).text = DateFormatUtil2.formatTime(Date(message.time * 1000L))
        itemView.findViewById<TextView>(IdRes.title).text = message.title

        itemView.findViewById<ImageView>(IdRes.image).apply {
            // The load waits until the view has a layout and runs again on each later layout
            // change. Its callback sets the image to VISIBLE or GONE from the boolean it receives.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                loadBottomRoundSameSideRect(
                    imageView = itemView.findViewById(IdRes.image),
                    url = message.imageUrl,
                    maxWidth = imageWidth,
                    updateVisibility = {
                        itemView.findViewById<ImageView>(IdRes.image).visibility = if (it) View.VISIBLE else View.GONE
                    }
                )
            }
        }

        // The click is always reported first. With a null listener, only the report happens.
        itemView.findViewById<CardView>(IdRes.card).setOnClickListener {
            ReportHelper.reportClick(message.msgId)
            // On API 21..27 the click is passed on after a short delay
            if (Build.VERSION.SDK_INT !in 21..27) {
                clickListener?.onImageMessageClick(message)
            } else {
                // The listener call is posted to the card's queue and runs 100 ms later.
                itemView.findViewById<CardView>(IdRes.card).postDelayed({
                    clickListener?.onImageMessageClick(message)
                }, 100)
            }
        }
    }
}
