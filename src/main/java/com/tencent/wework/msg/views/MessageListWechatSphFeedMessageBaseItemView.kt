/*
 * Renders a chat-list card for a shared feed and reports statistics when it is forwarded, opened
 * or favorited. bindData fills the preview image, avatar, nickname, description and type icon from
 * the message's feed extension. It then hides the live logo and animated background and calls
 * loadPreviewImage, which changes them only for feedType 9. For a flagged feedType 9 item,
 * loadPreviewImage draws a local blurred image if the file exists; otherwise it asks
 * FeedMessageManager for one asynchronously. Every view lookup goes through findCachedView, which
 * keeps found views in a per-instance map.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.WechatSphFeedMessageItem
import com.tencent.wework.statistics.SS
import unnamed.DrawableIds
import unnamed.FeedMessageManager
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageCallback
import unnamed.MessageImageCache
import unnamed.ViewIds

abstract class MessageListWechatSphFeedMessageBaseItemView(context: Context?) : MessageListCommonItemView<WechatSphFeedMessageItem?>(context) {
    /**
     * Created on first use by findCachedView; maps a view id to the view found for it, and belongs
     * to this item view only.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun initViews() {
        super.initViews()

        val photoView: PhotoImageView? = findCachedView(ViewIds.feedPreviewImage) as PhotoImageView?
        if (photoView != null) {
            photoView.setDefaultClickedMask(false, true)
        }
    }

    override fun reportForward() {
        // applyFlag(true) runs before the base forward reporting; the extra event below is sent
        // only for feedType 9.
        ConversationUtil.applyFlag(true)
        super.reportForward()
        val feedItem = messageItem
        if (feedItem != null) {
            if (feedItem.getMessageExtension()?.feedType == 9) {
                SS.reportEvent(79505857, "channels_live_forward", 1)
            }
        }
    }

    override fun reportInteraction() {
        // The open-card count is sent for every feed type; the live-view events below are sent
        // only for feedType 9.
        SS.reportCount(SS.EmCountReportItem.
                OPEN_FEEDCARD, 1)
        val isBiz: Boolean = conversationItem?.isExternalSingle() ?: false
        // Needs both conditions, so a group chat that is not external, or a missing conversation,
        // yields false.
        val isExternalGroup: Boolean = (conversationItem?.isGroupChat() ?: false) && (conversationItem?.isExternal() ?: false)
        val feedItem = messageItem
        if (feedItem != null) {
            if (feedItem.getMessageExtension()?.feedType == 9) {
                if (isBiz) {
                    // The remote id is sent as the extra, or an empty string when there is no
                    // conversation or id.
                    SS.reportEventWithExtra(79505857, "external_single_ww_view_live", 1, conversationItem?.getRemoteId()?.toString() ?: "")
                }
                if (isExternalGroup) {
                    SS.reportEventWithExtra(79505857, "external_group_ww_view_live", 1, conversationItem?.getRemoteId()?.toString() ?: "")
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.sphFeedMessage
    }

    /**
     * Sets the live logo, animated background and, for flagged ids, the preview image; it is a
     * no-op unless the bound item has feedType 9, so bindData's earlier hiding of both views
     * stands for every other type.
     */
    fun loadPreviewImage() {
        val feedItem = messageItem
        // 仅处理直播类型（feedType 9）
        if (feedItem == null || feedItem.getMessageExtension()?.feedType != 9) {
            return
        }
        val messageExtension: WwRichmessage.WechatSphFeedMessage = feedItem.getMessageExtension()
        //直播logo，动态背景
        val isBlurFallback: Boolean = FeedMessageManager.isSensitiveWord(messageExtension.objectId)
        val showLogo: ImageView? = findCachedView(ViewIds.liveLogo) as ImageView?
        if (showLogo != null) {
            showLogo.visibility =
                    if (isBlurFallback
                    ) View.GONE else View.VISIBLE
        }
        val showAnimBg: BaseRelativeLayout? = findCachedView(ViewIds.liveAnimBackground) as BaseRelativeLayout?
        if (showAnimBg != null) {
            showAnimBg.visibility =
                    if (isBlurFallback
                    ) View.VISIBLE else View.GONE
        }
        // Only flagged ids replace the preview; unflagged ones keep the image bindData started
        // loading.
        if (isBlurFallback) {
            val previewImage: String? = MessageImageCache.getInstance().getCachedImagePath(
                    messageItem?.getPreviewImage(), 3, false)
            val localDefaultData: String? = FeedMessageManager.buildBlurPath(messageExtension.objectId)
            // The blurred file is used only when a path was built and the file exists on disk;
            // otherwise control falls through to the asynchronous request.
            if (localDefaultData != null) {
                var targetLocalDefault: String? = localDefaultData
                if (!FileUtil.fileExists(localDefaultData)) {
                    targetLocalDefault = null
                }
                if (targetLocalDefault != null) {
                    // The local file is decoded with 1024 passed as the scaling bound, drawn into
                    // the preview, and the method returns without posting a callback.
                    val bitmap: Bitmap? = ImageUtils.loadScaledBitmap(targetLocalDefault, 1024f, null
                    )
                    val previewImageView: PhotoImageView? = findCachedView(ViewIds.feedPreviewImage) as PhotoImageView?
                    if (previewImageView != null) {
                        previewImageView.setImageDrawable(BitmapDrawable(bitmap))
                    }
                    return
                }
            }
            // Passes both the cached preview path and the blurred path so the manager can produce
            // the image later through onLoaded.
            FeedMessageManager.postCallback(
                    previewImage, localDefaultData, object : MessageCallback {
                override fun onLoaded(bitmap: Bitmap?, filePath: String?) {
                    // The identity check drops the result when this view has since been bound to
                    // another message, so a late callback cannot paint the wrong card; a null
                    // bitmap is also ignored.
                    if (bitmap != null && messageItem === feedItem) {
                        val previewImageView: PhotoImageView? = findCachedView(ViewIds.feedPreviewImage) as PhotoImageView?
                        if (previewImageView != null) {
                            previewImageView.setImageDrawable(BitmapDrawable(bitmap))
                        }
                    }
                }
            })
        }
    }

    override fun addToFavorites() {
        // The favorite count is reported before the base class performs the add.
        SS.reportCount(SS.EmCountReportItem.FAVORIT_FEED, 1)
        super.addToFavorites()
    }

    override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)
        clearPreview()
        // Reads the property after super.bindData, not the parameter, so it works with whatever
        // typed item the base bind left.
        val feedItem = this.messageItem
        if (feedItem == null) {
            return
        }
        val isBlurFallback: Boolean = FeedMessageManager.isSensitiveWord(feedItem.getMessageExtension().objectId)
        val localDefaultData: String? = FeedMessageManager.buildBlurPath(feedItem.getMessageExtension().objectId)
        // The network preview is skipped only for feedType 9 when the id is flagged and its blurred
        // file exists, the case loadPreviewImage draws from that file.
        if (!isBlurFallback || !FileUtil.fileExists(localDefaultData) || feedItem.getMessageExtension()?.feedType != 9) {
            Logger.log("MessageListBaseItemView", "updateDataItem feed msg", feedItem.getPreviewImage())
            val previewImageView: PhotoImageView? = findCachedView(ViewIds.feedPreviewImage) as PhotoImageView?
            if (previewImageView != null) {
                previewImageView.setImageResized(feedItem.getPreviewImage(), PhotoImageView.DEFAULT_SIZE, true, null
                )
            }
        }

        val messageExtension: WwRichmessage.WechatSphFeedMessage = feedItem.getMessageExtension()

        val avatar: PhotoImageView? = findCachedView(ViewIds.feedAvatar) as PhotoImageView?
        if (avatar != null) {
            avatar.setImageResized(messageExtension.avatar, DrawableIds.defaultImage, true, null)
        }

        val nickname: ConfigurableTextView? = findCachedView(ViewIds.feedNickname) as ConfigurableTextView?
        if (nickname != null) {
            nickname.setText(messageExtension.nickname)
        }

        val matchtag: ConfigurableTextView? = findCachedView(ViewIds.feedDesc) as ConfigurableTextView?
        if (matchtag != null) {
            matchtag.setText(messageExtension.desc)
        }

        val feedIcon: ImageView? = findCachedView(ViewIds.feedTypeIcon) as ImageView?
        if (feedIcon != null) {
            // Only feedType 4 shows the type icon; any other value hides it.
            feedIcon.setVisibility(
                    if (messageExtension.feedType ==
                            4) View.VISIBLE else View.GONE)
        }

        //直播logo, 动态背景
        val showLogo: ImageView? = findCachedView(ViewIds.liveLogo) as ImageView?
        if (showLogo != null) {
            // Both live views are reset to hidden on every bind so a reused view does not keep the
            // previous card's state; loadPreviewImage then sets them again for feedType 9.
            showLogo.visibility = View.GONE
        }
        val showAnimBg: BaseRelativeLayout? = findCachedView(ViewIds.liveAnimBackground) as BaseRelativeLayout?
        if (showAnimBg != null) {
            showAnimBg.visibility = View.GONE
        }

        //加载直播logo, 动态背景
        loadPreviewImage()
    }

    fun clearPreview() {
    }

    abstract override fun getType(): Int

    override fun canMultiSelect(): Boolean {
        return true
    }

    override fun getMoreOperationTypes(): IntArray {
        val supValue: IntArray = super.getMoreOperationTypes()
        // Five extra operation ids are appended after the base class's ids, keeping the base order
        // first.
        val values = intArrayOf(101, 102, 105, 127, 108
        )
        return supValue + values
    }

    /**
     * Returns the view for an id, searching the hierarchy only when the map has no non-null entry
     * for it.
     */
    open fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            // A null result is stored too, but because the check above tests for null, the next
            // call for that id searches again.
            view = super.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
