/*
 * Binds one notification task into a recycled list row: time, creator, customer count, shortened
 * content text, and either an attachment grid or a single attachment preview. onBindViewHolder
 * fills the common fields and hides both attachment containers. It then hands off to
 * bindGridLayout for more than one attachment and to bindMessageContent otherwise. The branches
 * set visibility and text explicitly because the holder may still show an earlier task. Row clicks
 * go to the listener, and touches on the grid are forwarded to the row container.
 */
package unnamed

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.edutrain.notification.model.NotificationTask
import com.tencent.wework.msg.api.IDynamicExpressionMessageItem
import com.tencent.wework.msg.api.IImageMessageItem
import com.tencent.wework.msg.api.IVideoMessageItem

class NotificationTaskItem(data: NotificationTask, val interaction: NotificationTaskListener) : BaseCell<NotificationTask>(data) {

    /**
     * Controls both the visibility of the content text and the top margin of the attachment
     * preview below it.
     */
    val hasContent: Boolean get() {
        return !data.content.isNullOrBlank()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // The whole row reports the bound task to the listener; the listener is set again on each
        // bind, so it follows the current data.
        viewHolder.itemView.setOnClickListener {
            interaction.onNotificationTask(data)
        }
        viewHolder.getView<TextView>(IdRes6.tv_time).text = DateUtil3.formatDate("HH:mm", data.createdAt)
        viewHolder.getView<TextView>(IdRes6.tv_creator_name).text = data.creatorName
        viewHolder.getView<TextView>(IdRes6.tv_customer_count).run {
            // The count string is formatted with the total customer count and the title derived
            // from the notification type.
            text = WwUtil.getString(StringRes8.notification_customer_count, data.customerTotalCount, getNotificationTitle(data.notificationType))
            setTextColor(WwUtil.getColor(ColorRes9.customer_count_text))
        }
        viewHolder.getView<TextView>(IdRes6.tv_content).run {
            if (!hasContent) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                data.content.let {
                    // Content is cut to its first 100 characters before expression formatting.
                    text = MessageManager.getInstance().formatExpressionText(StringUtils3.leftSubsequence(it, 100).toString())
                }
            }
        }
        // Both attachment containers start hidden so a recycled row drops the earlier task's
        // attachments; the chosen binder shows the one it needs.
        viewHolder.getView<ViewGroup>(IdRes6.rl_msg_content).visibility = View.GONE
        viewHolder.getView<ViewGroup>(IdRes6.rv_attachments).visibility = View.GONE
        val attachment = data.attachments
        // Example: three attachments use the grid, while zero or one go to bindMessageContent.
        if (attachment.size > 1) {
            bindGridLayout(viewHolder)
        } else {
            bindMessageContent(viewHolder)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindGridLayout(viewHolder: ViewCacheHolder) {
        // The single-preview views are hidden so only the grid shows.
        ViewUtil.setVisibleOrGone(viewHolder.getView<View>(IdRes6.iv_msg_content), false)
        ViewUtil.setVisibleOrGone(viewHolder.getView<View>(IdRes6.iv_content_avatar), false)
        viewHolder.getView<RecyclerView>(IdRes6.rv_attachments).run {
            // 为 RecyclerView 设置 GridLayoutManager
            val column = GroupSendAdapter.GroupSendViewHolder.computeColumnLayout().second
            layoutManager = GridLayoutManager(viewHolder.itemView.context, column)
            // Removing the shared decoration before adding it keeps a rebound holder from stacking
            // the spacing twice.
            removeItemDecoration(GroupSendAdapter.GroupSendViewHolder.gridSpacingDecoration)
            addItemDecoration(GroupSendAdapter.GroupSendViewHolder.gridSpacingDecoration)
            adapter = GroupSendAdapter.GroupSendViewHolder.buildPreviewItems(data.attachments)
            // Touches on the grid are passed to the row container, so the grid area can still
            // trigger the row's own handling.
            setOnTouchListener(TouchForwardListener(viewHolder))
            ViewUtil.setVisibleOrGone(this, true)
        }
    }

    fun bindMessageContent(viewHolder: ViewCacheHolder) {
        // All three preview views are reset first; each when branch turns on only the ones it
        // uses.
        val ivMsgContent = viewHolder.getView<PhotoImageView>(IdRes6.iv_msg_content).apply { visibility = View.GONE }
        val rlMsgContent = viewHolder.getView<ViewGroup>(IdRes6.rl_msg_content).apply { visibility = View.GONE }
        val ivContentAvatar = viewHolder.getView<PhotoImageView>(IdRes6.iv_content_avatar).apply { visibility = View.VISIBLE }
        val tvContentTitle = viewHolder.getView<TextView>(IdRes6.tv_content_title)
        val tvContentDescription = viewHolder.getView<TextView>(IdRes6.tv_content_description)

        // Branch order matters: the attachment's type is checked before the web and mini-program
        // flags, and the else branch covers everything left.
        when {
            //Media
            data.attachment is IImageMessageItem -> {
                viewHolder.run {
                    ivMsgContent.visibility = View.VISIBLE
                    MessageManager.getInstance().setMessageListBaseItemViewImageContent(ivMsgContent, data.attachment, 0)
                    // The image's layout params must be LinearLayout params, or the cast throws;
                    // the gap is 20dp without content text and 8dp with it.
                    val layoutParams = ivMsgContent.layoutParams as LinearLayout.LayoutParams
                    val margin = if (!hasContent) {
                        WwUtil.dip2px(20.0f)
                    } else {
                        WwUtil.dip2px(8.0f)
                    }
                    layoutParams.topMargin = margin
                }
            }
            data.attachment is IVideoMessageItem -> {
                ivMsgContent.visibility = View.VISIBLE
                // The video cover is loaded from its URL, with a default cover drawable passed
                // along.
                ImageLoader3.loadImage(ivMsgContent, data.videoMessageURL, WwUtil.getDrawable(DrawableRes7.default_video_cover), null)
                // The gap is 16dp without content text and 8dp with it; the same rule repeats in
                // the later branches.
                val margin = if (hasContent) {
                    WwUtil.dip2px(8.0f)
                } else  {
                    WwUtil.dip2px(16.0f)
                }
                (rlMsgContent.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            }
            data.attachment is IDynamicExpressionMessageItem -> {
                ivMsgContent.visibility = View.VISIBLE
                // A non-null return is shown at once; otherwise the image is left to the
                // PhotoBitmapCallback passed in.
                MessageImageCache.getInstance().loadDrawableFromBytes(data.dynamicMessageURL, null, PhotoBitmapCallback(ivMsgContent))?.let {
                    ivMsgContent.setImageBitmap(it.bitmap)
                }
                val margin = if (hasContent) {
                    WwUtil.dip2px(8.0f)
                } else  {
                    WwUtil.dip2px(16.0f)
                }
                (rlMsgContent.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            }
            //App Messages (like web attachment, wx app)
            data.isAttachmentWeb -> {
                rlMsgContent.visibility = View.VISIBLE
                // Link cards fall back to the default link icon for the avatar.
                ivContentAvatar.setContact(data.attachmentImageURL, DrawableRes7.default_link_icon)
                tvContentTitle.text = data.attachmentTitle
                if (data.attachmentSubTitle.isNullOrBlank()) {
                    tvContentDescription.visibility = View.GONE
                } else {
                    tvContentDescription.visibility = View.VISIBLE
                    val textColorId = WwUtil.getColor(ColorRes9.description_text)
                    tvContentDescription.text = data.attachmentSubTitle
                    tvContentDescription.setTextColor(textColorId)
                    tvContentDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                val margin = if (hasContent) {
                    WwUtil.dip2px(8.0f)
                } else  {
                    WwUtil.dip2px(16.0f)
                }
                (rlMsgContent.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            }
            data.isAttachmentWxApp -> {
                rlMsgContent.visibility = View.VISIBLE
                ivContentAvatar.setContact(data.attachmentImageURL, DrawableRes7.default_mini_program_icon)
                tvContentTitle.text = data.attachmentTitle
                if (data.attachmentSubTitle.isNullOrBlank()) {
                    tvContentDescription.visibility = View.GONE

                } else {
                    // The mini-program subtitle gets a tag icon in front and is drawn at 13sp,
                    // against 14sp in the link and fallback branches.
                    val subTitle = ViewUtil.createTextWithIconSpaced(data.attachmentSubTitle, DrawableRes7.mini_program_tag_icon)
                    tvContentDescription.visibility = View.VISIBLE
                    val textColorId = WwUtil.getColor(ColorRes9.description_text)
                    tvContentDescription.text = subTitle
                    tvContentDescription.setTextColor(textColorId)
                    tvContentDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
                val margin = if (hasContent) {
                    WwUtil.dip2px(8.0f)
                } else  {
                    WwUtil.dip2px(16.0f)
                }
                (rlMsgContent.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            }
            else -> {
                // The fallback card shows only when an image URL, title or subtitle is present;
                // otherwise the container stays hidden from the earlier reset.
                if (!data.attachmentImageURL.isNullOrBlank() || !data.attachmentTitle.isNullOrBlank() || !data.attachmentSubTitle.isNullOrBlank()) {
                    rlMsgContent.visibility = View.VISIBLE
                    ivContentAvatar.setContact(data.attachmentImageURL, DrawableRes7.default_link_icon)
                }
                if (!data.attachmentTitle.isNullOrBlank()) {
                    tvContentTitle.text = data.attachmentTitle
                } else {
                    // The title is blanked explicitly so a recycled row does not keep an older
                    // title.
                    tvContentTitle.text = ""
                }
                if (data.attachmentSubTitle.isNullOrBlank()) {
                    tvContentDescription.visibility = View.GONE
                } else {
                    tvContentDescription.visibility = View.VISIBLE
                    val textColorId = WwUtil.getColor(ColorRes9.description_text)
                    tvContentDescription.text = data.attachmentSubTitle
                    tvContentDescription.setTextColor(textColorId)
                    tvContentDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                val margin = if (hasContent) {
                    WwUtil.dip2px(8.0f)
                } else  {
                    WwUtil.dip2px(16.0f)
                }
                (rlMsgContent.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            }
        }
    }

    /**
     * Each holder is inflated from the notification task item layout.
     */
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(ResourceIds13.notification_task_item, parent)
}
