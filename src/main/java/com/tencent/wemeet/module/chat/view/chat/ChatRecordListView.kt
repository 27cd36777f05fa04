/*
 * Shows a scrollable chat record built from message maps, and keeps it in step with update maps
 * from the caller. applyUpdate copies the incoming msg_list and, depending on update_type,
 * inserts, replaces, deletes or removes recalled messages through ChatRecordAdapter. The adapter
 * picks a view holder for each item from msg_type and layout_type. Text, image, app and file
 * holders share a header, bound by BaseRecordViewHolder inside a common base layout; other items
 * use a plain text layout. User actions go out through the ChatRecordCallback set with
 * setCallback, and selectedPosition, shared by holders and ChatRecordMenuListener, marks the item
 * whose long-press menu is open.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.startActivityWithNotFound
import com.tencent.wemeet.module.chat.view.im.FileInfo
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.module.chat.view.im.MaskImageView
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

import unnamed.ChatDrawables2
import unnamed.ChatLayoutIds
import unnamed.ChatMessageMenuHelper
import unnamed.ResourceIds26
import unnamed.ThemeIconResolver
import unnamed.VariantItem

/**
 * Recycler view that creates its own layout manager and adapter. Callers feed it through
 * applyUpdate and clear, and listen through setCallback.
 */
@WemeetModule(name = "chat")
class ChatRecordListView : RecyclerView {
    /**
     * Receiver of user actions. Every call site uses a safe call, so while this is null all copies
     * and taps are dropped without effect.
     */
    private var callback: ChatRecordCallback? = null
    /**
     * Adapter position of the item whose long-press menu is open, or -1 for none.
     * TextMessageViewHolder reads it on bind to set the selected state, and
     * ChatRecordMenuListener.onMenuDismiss resets it.
     */
    private var selectedPosition = -1

    /**
     * Implemented by the host to react to actions raised by the holders. onAppClicked and
     * onFileClicked receive the whole message map of the tapped item.
     */
    interface ChatRecordCallback {
        fun onTextCopied()
        fun onImageClicked(info: ImageInfo)
        fun onAppClicked(msg: Variant.Map)
        fun onFileClicked(msgData: Variant.Map)
    }

    /**
     * Uses a LinearLayoutManager with its default vertical orientation. A null itemAnimator makes
     * changes apply without animation, and setWillNotDraw(false) lets this view's own onDraw run,
     * which a ViewGroup skips by default.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        adapter = ChatRecordAdapter()
        setWillNotDraw(false)
    }

    /**
     * Casts the current adapter on every access, so it throws ClassCastException if anything
     * replaces the adapter set in the constructor.
     */
    private val adapterImpl: ChatRecordAdapter
        get() = adapter as ChatRecordAdapter

    /**
     * Expects data to hold msg_list and an update_type of UPDATE_INSERT, UPDATE_DELETE or
     * UPDATE_RECALL. Any other type does nothing after the list is copied.
     */
    fun applyUpdate(data: Variant.Map) {
        val msgList = data["msg_list"].asList()
        val updateType = data.getInt("update_type")
        val clonedList = ArrayList<Variant.Map>()
        for (i in 0 until msgList.sizeDeprecated()) {
            // The adapter receives the results of copy(), not the maps held in data.
            clonedList.add(msgList[i].asMap().copy())
        }
        when (updateType) {
            UPDATE_INSERT -> {
                // Measured before the insert, so only a list that was empty gets scrolled to its
                // end; adding to a list the user is reading does not move it.
                val needFullyScroll = adapterImpl.itemCount == 0
                adapterImpl.notifyItemRangeInserted(clonedList, true)
                // 首次填充数据时滚动到底部
                if (needFullyScroll && clonedList.isNotEmpty()) {
                    scrollToPosition(adapterImpl.itemCount - 1)
                }
            }
            // Replaces or drops one existing item, matched by the msg_id of the first message in
            // msg_list; the rest of msg_list is not used.
            UPDATE_DELETE -> {
                var isRecall = false
                var messageStatus = 0
                // Stays null when msg_list is empty or its first map has no msg_id. In that case
                // no item can match below and the method returns.
                var msgId: String? = null
                if (clonedList.size > 0) {
                    val message = clonedList[0]
                    if (message.has("msg_id")) {
                        msgId = message["msg_id"].asString()
                        messageStatus = message.getInt("message_status")
                        // Status 7 is treated as a recall: the matching item is removed instead of
                        // being replaced by the new map.
                        isRecall = messageStatus == 7
                    }
                }
                // Linear scan for the first item with the same msg_id; items lacking msg_id are
                // skipped.
                var index = -1
                for (i in 0 until adapterImpl.itemCount) {
                    val item = adapterImpl.getItem(i)
                    if (item.has("msg_id") && msgId == item["msg_id"].asString()) {
                        index = i
                        break
                    }
                }
                if (index == -1) {
                    return
                }
                if (clonedList.size > 0) {
                    if (isRecall) {
                        adapterImpl.notifyDataSetItemDeleted(index)
                    } else {
                        val adapter = adapterImpl
                        val message = clonedList[0]
                        adapter.notifyDataSetItemReplaced(index, message)
                    }
                }
            }
            // For each message in msg_list, collects matching items plus qualifying neighbours
            // into changeList, and calls notifyItemRangeDeleted with it after that message
            // whenever it is non-empty.
            UPDATE_RECALL -> {
                val changeList = ArrayList<Variant.Map>()
                for (i in clonedList.indices) {
                    val msgData = clonedList[i]
                    // Every adapter item is visited for every message, so the work grows with
                    // msg_list size times item count. The neighbour check below runs for every j,
                    // not only for matches.
                    for (j in 0 until adapterImpl.itemCount) {
                        val item = adapterImpl.getItem(j)
                        if (item.has("msg_id") && item.getString("msg_id") == msgData.getString("msg_id")) {
                            changeList.add(item)
                        }

                        // 前一条是没有 msg_id（或为"null"）且 msg_type 为 1 的记录，
                        // 当前为最后一条或后一条同样如此时，前一条也一并删除
                        var beforeItem: Variant.Map? = null
                        // Only index 1 and above have a predecessor, so j = 0 skips the neighbour
                        // check.
                        if (j - 1 >= 0) {
                            beforeItem = adapterImpl.getItem(j - 1)
                            // A msg_id holding the text "null" counts as absent, the same as a
                            // missing key.
                            if (beforeItem.has("msg_id") && beforeItem.getString("msg_id") != "null"
                            ) {
                                continue
                            }
                            if (beforeItem.getInt("msg_type") != 1) {
                                continue
                            }
                        } else {
                            continue
                        }
                        // Example: items [S0 (no msg_id, msg_type 1), M1, S2 (no msg_id, msg_type
                        // 1)]. At j = 1, S0 qualifies as predecessor and S2 as successor, so S0 is
                        // collected. At j = 2, the predecessor M1 has a msg_id, so nothing is
                        // added.
                        if (j == adapterImpl.itemCount - 1) {
                            changeList.add(beforeItem)
                        } else if (j < adapterImpl.itemCount - 1) {
                            val nextItem = adapterImpl.getItem(j + 1)
                            if (nextItem.has("msg_id") && nextItem.getString("msg_id") != "null"
                            ) {
                                continue
                            }
                            if (nextItem.getInt("msg_type") != 1) {
                                continue
                            }
                            changeList.add(beforeItem)
                        }
                    }
                    // Skipped when nothing was collected, so an unknown msg_id leaves the list
                    // unchanged.
                    if (changeList.size > 0) {
                        adapterImpl.notifyItemRangeDeleted(changeList)
                    }
                }
            }
        }
    }

    /**
     * Number of items the adapter currently holds.
     */
    val itemCount: Int
        get() = adapterImpl.itemCount

    fun setCallback(callback: ChatRecordCallback?) {
        this.callback = callback
    }

    /**
     * Removes all items through the adapter; callback and selectedPosition are left as they are.
     */
    fun clear() {
        adapterImpl.notifyDataSetCleared()
    }


    /**
     * Link span for type 2 message fragments. A tap builds an ACTION_VIEW intent for the
     * normalized URL and launches it through startActivityWithNotFound.
     */
    private class UrlSpan(url: String) : ClickableSpan() {
        /**
         * Normalized once at construction, so every click uses the same target.
         */
        private val url: String = normalizeUrl(url)

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            widget.context.startActivityWithNotFound(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // A fixed ARGB color int plus underline, applied to every link span regardless of the
            // text's own color.
            ds.color = -0xc6bf12
            ds.isUnderlineText = true
        }

        companion object {
            private fun normalizeUrl(url: String): String {
                return when {
                    url.startsWith("http://", true) || url.startsWith("https://", true) -> url
                    Uri.parse(url).scheme != null -> url
                    else -> "http://$url"
                }
            }
        }
    }

    private abstract inner class BaseRecordViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        @CallSuper
        override fun onBind(pos: Int, item: Variant.Map) {
            // Looked up on every bind; the header is present because these holders are created
            // through inflateStub.
            val view = itemView.findViewById<ChatItemHeaderView>(ResourceIds26.chat_item_header_view)
            view.setTimeLabel(item.getString("msg_format_time"))
            view.setSendToLabel(item.getString("send_to_label"))
            view.setPrivateChatLabel(item.getString("private_chat_label"))
            // Each name is bound with its own color int from the message map.
            view.setSenderName(
                item.getString("msg_sender"),
                item.getInt("sender_color")
            )
            view.setReceiverName(
                item.getString("msg_receiver"),
                item.getInt("receiver_color")
            )
        }
    }

    /**
     * Binds a text message with clickable links, a long-press copy menu and a send-status marker.
     */
    private inner class TextMessageViewHolder(itemView: View) :
        BaseRecordViewHolder(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            val messageContent = itemView.findViewById<TextView>(ResourceIds26.tvMsgText)
            val textSpannable = contentToSpannable(item["msg_content"].asList())
            messageContent.text = textSpannable
            // True only for the item whose menu is open; the long press below sets
            // selectedPosition and rebinds this item to show it.
            messageContent.isSelected = selectedPosition == pos
            // Without a LinkMovementMethod, the UrlSpans only draw and never receive clicks.
            messageContent.setMovementMethod(LinkMovementMethod.getInstance())
            messageContent.setOnLongClickListener {
                if (it != null) {
                    // Uses layoutPosition rather than the bound pos, because items may have moved
                    // since this holder was bound.
                    selectedPosition = layoutPosition
                    adapterImpl.notifyItemChanged(selectedPosition)
                    // The listener is given the displayed text, and toString() drops its spans, so
                    // a copy takes only the visible characters.
                    MessageMenu.showMessageMenu(
                        it,
                        1,
                        ChatRecordMenuListener((it as TextView).text.toString())
                    )
                }
                // Returning true consumes the long press, so no click or link tap follows it.
                true
            }
            updateSendStatus(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        /**
         * Status 3 shows the marker only on messages sent by this user, and status 2 hides it.
         * Other statuses leave the marker as it was.
         */
        fun updateSendStatus(status: Int, isSelf: Boolean) {
            val statusView = itemView.findViewById<View>(ResourceIds26.message_send_status_view)
            when (status) {
                3 -> statusView.setVisible(isSelf)
                2 -> statusView.setVisibility(View.GONE)
                else -> {}
            }
        }

    }

    /**
     * Binds an image message, showing only the first image parsed from the item.
     */
    private inner class ImageRecordViewHolder(itemView: View) :
        BaseRecordViewHolder(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            val info = ImageInfo.parseAll(item)
            bindImages(info)
            updateImageStatus(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        /**
         * Picks the first available source in this order: the sender's local original, a
         * downloaded local thumbnail, the remote thumbnail, then a failure placeholder. An empty
         * infoList leaves the views untouched.
         */
        fun bindImages(infoList: ArrayList<ImageInfo>) {
            val info = infoList.firstOrNull() ?: return
            val imageView =
                itemView.findViewById<MaskImageView>(ResourceIds26.chat_message_item_image_view)
            val progressLayout = itemView.findViewById<LinearLayout>(ResourceIds26.download_progress_layout)
            // The sender's own original file is shown directly, so an outgoing image appears
            // without waiting for any download.
            if (info.isSender && info.sendOrigPath.isNotEmpty()) {
                progressLayout.visibility = View.GONE
                ChatImageUtil.loadLocalImage(
                    context,
                    imageView,
                    info.sendOrigPath, info.origWidth, info.origHeight
                )
                imageView.setOnClickListener {
                    notifyImageClick(info)
                }
            } else if (info.thumbDownloadStatus == ChatImageUtil.STATE_DOWNLOADED && info.thumbPath.isNotEmpty()) {
                // 缩略图已下载，直接显示并设置点击
                progressLayout.visibility = View.GONE
                ChatImageUtil.loadLocalImage(
                    context,
                    imageView,
                    info.thumbPath,
                    info.thumbWidth,
                    info.thumbHeight
                )
                imageView.setOnClickListener {
                    notifyImageClick(info)
                }
            } else if (info.thumbUrl.isNotEmpty()) {
                // 缩略图未下载：显示进度并从 thumbUrl 加载
                imageView.setOnClickListener(null)
                progressLayout.visibility = View.VISIBLE
                ChatImageUtil.setParamOnProgress(progressLayout)
                // GlideImageListener hides the progress layout on either outcome of this load.
                Glide.with(context)
                    .load(info.thumbUrl)
                    .listener(GlideImageListener(progressLayout, imageView, info, this))
                    .into(imageView)
            } else {
                // No source at all, so this takes the same placeholder path as a failed load.
                imageView.setOnClickListener(null)
                progressLayout.visibility = View.GONE
                imageView.setImageResource(ChatDrawables2.chat_image_load_fail)
                ChatImageUtil.setParamOnFail(imageView)
            }
        }

        /**
         * 缩略图加载结果处理：成功时按尺寸缩放并设置点击，失败时显示占位图
         */
        inner class GlideImageListener(
            private val progressLayout: LinearLayout,
            private val imageView: MaskImageView,
            private val info: ImageInfo,
            private val viewHolder: ImageRecordViewHolder
        ) : RequestListener<Drawable> {
            /**
             * Returning true tells Glide the failure is handled, so the target's own error
             * handling does not replace the placeholder set here.
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                progressLayout.visibility = View.GONE
                imageView.setImageResource(ChatDrawables2.chat_image_load_fail)
                ChatImageUtil.setParamOnFail(imageView)
                return true
            }

            /**
             * Returns false, so Glide still puts the drawable into imageView; this listener only
             * resizes the view to the thumbnail size and enables the click.
             */
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressLayout.visibility = View.GONE
                ChatImageUtil.scaleImageToFixSize(
                    imageView,
                    info.thumbWidth,
                    info.thumbHeight
                )
                // The click goes through the holder that started the load, which bindImages passes
                // in as this.
                imageView.setOnClickListener {
                    viewHolder.notifyImageClick(info)
                }
                return false
            }
        }

        // ============================================  通用处理 ===================================================
        fun notifyImageClick(info: ImageInfo) {
            // Forwards the tapped image's info to the host; without a callback nothing happens.
            callback?.onImageClicked(info)
        }

        /**
         * Status 3 shows both the image and the marker only for messages sent by this user. Status
         * 2 shows the image and hides the marker. Other statuses change nothing.
         */
        fun updateImageStatus(status: Int, isSelf: Boolean) {
            val imageView =
                itemView.findViewById<MaskImageView>(ResourceIds26.chat_message_item_image_view)
            val statusView = itemView.findViewById<View>(ResourceIds26.message_send_status_view)
            when (status) {
                3 -> {
                    imageView.setVisible(isSelf)
                    statusView.setVisible(isSelf)
                }
                2 -> {
                    imageView.setVisibility(View.VISIBLE)
                    statusView.setVisibility(View.GONE)
                }
                else -> {}
            }
        }
    }

    /**
     * Holder for TYPE_OTHER and unknown view types. Its layout's root must be a TextView, and it
     * binds no header because that layout is not wrapped by inflateStub.
     */
    private inner class TextRecordViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            (itemView as TextView).text = contentToText(item["msg_content"].asList())
        }
    }

    /**
     * Handles the text long-press menu and clears the selection highlight when the menu closes.
     */
    inner class ChatRecordMenuListener(val text: String) : MessageMenu.OnMenuListener {

        override fun onMenuItemClick(type: Int) {
            // Item type 1 is the copy action: it records the statistic, puts text on the
            // clipboard, then tells the host.
            if (1 == type) {
                Statistics.stat(
                    "meetingpage_impanel_null_message_copy_null_click",
                    mapOf("situation" to "2")
                )
                ClipboardUtil.copyTextToClipboard(context, "Label", text)
                callback?.onTextCopied()
            }
        }

        override fun onMenuDismiss() {
            // The position is saved and reset before notifying, so the rebind sees -1 and clears
            // the selected state. A dismiss with nothing selected triggers no rebind.
            val x = selectedPosition
            selectedPosition = -1
            if (x != -1)
                adapterImpl.notifyItemChanged(x)
        }
    }

    /**
     * Binds a message of layout_type 7 as an app card with a title, a description, an optional
     * image and icon, and a tap that forwards the item.
     */
    private inner class AppRecordViewHolder(itemView: View) :
        BaseRecordViewHolder(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            // Each validation failure logs and returns before any card view is set; the header is
            // already bound by super.
            if (!item.has("layout_type") || item.getInt("layout_type") != 7) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "chat record list item open app data invalid", null, "unknown_file", "unknown_method", 0)
                return
            }
            // msg_content must be present, have variant type code 7 and hold at least one element;
            // only its first element is read.
            if (!item.has("msg_content") || item["msg_content"].type() != 7 || item["msg_content"].asList().sizeDeprecated() == 0) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "chat record list item open app data invalid", null, "unknown_file", "unknown_method", 0)
                return
            }
            val content = item["msg_content"].asList()
            // The first element must have type code 8 before it is read as a map.
            if (content[0].type() != 8) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "chat record list item msg_content data invalid", null, "unknown_file", "unknown_method", 0)
                return
            }
            val info = content[0].asMap()
            // Missing keys bind as empty text rather than keeping a previous item's text.
            this.titleView.text = if (info.has("title")) info.getString("title") else ""
            this.descriptionView.text = if (info.has("description")) info.getString("description") else ""
            this.iconNameView.text = if (info.has("icon_name")) info.getString("icon_name") else ""

            // The image is shown only for a non-empty value of type code 2. Otherwise the view is
            // hidden, so a reused holder does not show an older image.
            if (info.has("image") && info["image"].type() == 2 && info["image"].asString().length > 0) {
                this.imageView.visibility = View.VISIBLE
                Glide.with(this.imageView).load(info.getString("image")).into(this.imageView)
            } else {
                this.imageView.visibility = View.GONE
            }

            if (info.has("icon_url") && info["icon_url"].type() == 2 && info["icon_url"].asString().length > 0) {
                this.iconView.visibility = View.VISIBLE
                Glide.with(this.iconView).load(info.getString("icon_url")).into(this.iconView)
            } else {
                this.iconView.visibility = View.GONE
            }
            // Set again on every bind, so the click always carries the current item.
            itemView.setOnClickListener {
                onItemClick(this@ChatRecordListView, item, it)
            }

            updateSendStatus(item.getInt("message_status"), item.getBoolean("msg_is_self"))
        }

        /**
         * Looked up once at construction. Property initializers run before any onBind call, so
         * onBind can use these even though they are declared after it.
         */
        private val titleView = itemView.findViewById<TextView>(ResourceIds26.open_app_item_title_view)
        private val descriptionView = itemView.findViewById<TextView>(ResourceIds26.open_app_description_view)
        private val imageView = itemView.findViewById<ImageView>(ResourceIds26.open_app_item_image_view)
        private val iconView = itemView.findViewById<ImageView>(ResourceIds26.open_app_icon_view)
        private val iconNameView = itemView.findViewById<TextView>(ResourceIds26.open_app_icon_name_view)

        private fun onItemClick(chatRecordListView: ChatRecordListView, item: Variant.Map , view: View) {
            chatRecordListView.callback?.onAppClicked(item)
        }

        /**
         * Same rule as for text messages: status 3 shows the marker only for this user's messages,
         * status 2 hides it.
         */
        private fun updateSendStatus(status: Int, isSelf: Boolean) {
            val statusView = itemView.findViewById<View>(ResourceIds26.message_send_status_view)
            when (status) {
                3 -> statusView.setVisible(isSelf)
                2 -> statusView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Binds a file message with its icon, title, subtitle, progress, a tap and a long-press menu
     * carrying a VariantItem tag.
     */
    private inner class ViewHolderFile(itemView: View) : BaseRecordViewHolder(itemView) {

        /**
         * hk identifies the message to the menu helper and is also stored as the root view's tag.
         */
        fun setChatFile(fileInfo: FileInfo, data: Variant.Map, hk: VariantItem) {
            val titleView = itemView.findViewById<TextView>(ResourceIds26.chat_file_item_title_view)
            val iconView = itemView.findViewById<ImageView>(ResourceIds26.chat_file_item_icon_view)
            val subTitleView = itemView.findViewById<TextView>(ResourceIds26.chat_file_item_subtitle_view)
            val rootView = itemView.findViewById<ConstraintLayout>(ResourceIds26.file_info_layout_root)
            val progressBar = itemView.findViewById<ProgressBar>(ResourceIds26.chat_message_progress_bar)

            // progressValue is multiplied by 100 and truncated, e.g. 0.456 gives 45.
            progressBar.progress = (fileInfo.progressValue * 100).toInt()
            progressBar.setVisible(fileInfo.progressVisible)
            iconView.background = ThemeIconResolver.resolveIcon(itemView.context, fileInfo.iconType)
            titleView.text = fileInfo.title
            subTitleView.text = fileInfo.subTitle

            // The tap goes through setOnThrottleClickListener and hands the host the whole message
            // map.
            rootView.setOnThrottleClickListener {
                callback?.onFileClicked(data)
            }
            rootView.tag = hk
            rootView.setOnLongClickListener {
                // The pressed background marks the item while its menu is open; the menu's dismiss
                // listener restores the normal background.
                rootView.setBackgroundResource(ChatDrawables2.selector_im_file_bg_press)
                this@ChatRecordListView.selectedPosition = this@ViewHolderFile.layoutPosition
                adapterImpl.notifyItemChanged(this@ChatRecordListView.selectedPosition)
                showMenu(rootView, hk)
                true
            }
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            val info = FileInfo.parse(item)
            val tag = buildTag(item)
            setChatFile(info, item, tag)
        }

        /**
         * A missing msg_id becomes "" and a missing message_status becomes 0, while msg_type and
         * msg_is_self are read directly.
         */
        private fun buildTag(map: Variant.Map): VariantItem {
            val msgType = map.getInt("msg_type")
            val msgId = if (map.has("msg_id")) map.getString("msg_id") else ""
            val status = if (map.has("message_status")) map.getInt("message_status") else 0
            return VariantItem(
                map,
                map.getBoolean("msg_is_self"),
                msgId,
                msgType,
                status
            )
        }

        /**
         * Helper for the most recent menu; each long press replaces it.
         */
        var menu: ChatMessageMenuHelper? = null

        /**
         * Hides the open menu when its anchor view leaves the window, for example when the row is
         * scrolled off and recycled.
         */
        private val menuDetachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                menu?.hide()
            }
        }

        /**
         * Switches between the pressed and normal file backgrounds.
         */
        fun setHighlight(active: Boolean, view: View) {
            if (active) {
                view.setBackgroundResource(ChatDrawables2.selector_im_file_bg_press)
            } else {
                view.setBackgroundResource(ChatDrawables2.selector_im_file_bg)
            }
        }

        // ============================================  长按菜单弹出 ===================================================
        private fun showMenu(
            b: View,
            hk: VariantItem
        ) {
            // A new helper is created for each long press, replacing the one this holder
            // referenced before.
            menu = ChatMessageMenuHelper(this@ChatRecordListView.context, 0)
            menu?.setMenuCallback(object : ChatMessageMenuListView.MenuListener {
                // The menu is shown from here, when the helper reports its items, anchored to the
                // long-pressed view.
                override fun onItemsChanged(items: Variant.List) {
                    menu?.show(b, items)
                }

                // Any item click just closes the menu in this holder.
                override fun onMenuItemClick(data: Variant.Map) {
                    menu?.hide()
                }
            })
            menu?.addTagInfo(hk)
            // Removed first, so repeated long presses on the same view leave a single registration
            // of the listener.
            b.removeOnAttachStateChangeListener(menuDetachListener)
            b.addOnAttachStateChangeListener(menuDetachListener)
            // 隐藏菜单时，需要取消背景高亮
            menu?.setDismissListener(object : ChatMessageMenuHelper.OnMenuDismissListener {
                override fun onMenuDismiss() {
                    setHighlight(false, b)
                }
            })
        }
    }


    /**
     * Maps each message to a view type and creates its holder. Image, text, app and file layouts
     * are placed inside a shared base layout that carries the header.
     */
    private inner class ChatRecordAdapter :
        MultiTypeBindableAdapter<Variant.Map>() {

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<Variant.Map> {
            // TYPE_OTHER and any unknown type share the plain layout, which has no header.
            when (viewType) {
                TYPE_IMAGE -> return ImageRecordViewHolder(
                    inflateStub(inflater, ChatLayoutIds.chat_record_item_stub_image)
                )
                TYPE_TEXT ->
                    return TextMessageViewHolder(
                        inflateStub(inflater, ChatLayoutIds.chat_record_list_item_text)
                    )
                TYPE_APP ->
                    return AppRecordViewHolder(
                        inflateStub(inflater, ChatLayoutIds.chat_record_item_stub_app)
                    )
                TYPE_FILE ->
                    return ViewHolderFile(
                        inflateStub(inflater, ChatLayoutIds.chat_record_item_stub_file)
                    )
                TYPE_OTHER ->
                    return TextRecordViewHolder(inflater.inflate(ChatLayoutIds.chat_record_item_content_other))
                else ->
                    // other
                    return TextRecordViewHolder(inflater.inflate(ChatLayoutIds.chat_record_item_content_other))
            }
        }

        /**
         * layoutResource must be set before inflate(). The stub then replaces itself with the
         * payload layout inside the base view, and the base view is returned as the item view.
         */
        private fun inflateStub(inflater: SimpleLayoutInflater, stubRes: Int): View {
            val view = inflater.inflate(ChatLayoutIds.chat_record_item_stub_base)
            val vs = view.findViewById<ViewStub>(ResourceIds26.payload_stub)
            vs.layoutResource = stubRes
            vs.inflate()
            return view
        }

        override fun getItemViewType(position: Int): Int {
            val msgData = getItem(position)
            // msg_type 1 takes precedence over layout_type, e.g. msg_type 1 with layout_type 4 is
            // bound as TYPE_OTHER, not as an image.
            if (msgData.has("msg_type") && msgData["msg_type"].asInt() == 1) {
                return TYPE_OTHER
            } else if (!msgData.has("layout_type")) {
                return TYPE_TEXT
            }
            when (msgData.getInt("layout_type")) {
                4 -> return TYPE_IMAGE
                0 -> return TYPE_TEXT
                7 -> return TYPE_APP
                8 -> return TYPE_FILE
                else -> return TYPE_TEXT
            }
        }
    }

    companion object {
        /**
         * View types handed to the RecyclerView; they only need to be distinct from each other.
         */
        private const val TYPE_TEXT = 2
        private const val TYPE_IMAGE = 1
        private const val TYPE_APP = 3
        private const val TYPE_FILE = 4
        private const val TYPE_OTHER = 0
        /**
         * Values of update_type that applyUpdate acts on.
         */
        const val UPDATE_DELETE: Int = 4
        const val UPDATE_INSERT: Int = 2
        const val UPDATE_RECALL: Int = 5

        /**
         * Joins the item_content of all fragments into a plain String with no spans; the
         * other-type holder uses this.
         */
        fun contentToText(messageContent: Variant.List): CharSequence {
            return buildContent(
                messageContent,
                true,
                "item_content",
                "item_type"
            )
        }

        /**
         * Same joining, but returns a SpannableStringBuilder with link spans on fragments of
         * item_type 2.
         */
        fun contentToSpannable(messageContent: Variant.List): CharSequence {
            return buildContent(
                messageContent,
                false,
                "item_content",
                "item_type"
            )
        }

        fun buildContent(
            messageContent: Variant.List,
            simple: Boolean,
            keyContent: String,
            keyType: String
        ): CharSequence {
            val builder = SpannableStringBuilder()
            // Returns the builder itself when spans are kept, or its String when simple is true.
            var content: CharSequence = builder
            for (span in messageContent) {
                val start = builder.length
                val item = span.asMap()
                val text = normalizeNewlines(item.getString(keyContent))
                builder.append(text)
                if (simple) {
                    continue
                }
                val end = builder.length

                // 类型 2 的片段作为可点击链接
                if (item.getInt(keyType) == 2) {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the link.
                    builder.setSpan(UrlSpan(text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (simple) {
                content = builder.toString()
            }
            return content
        }

        /**
         * Turns every carriage return into a newline, so "a\r\nb" becomes "a\n\nb" with two line
         * breaks.
         */
        fun normalizeNewlines(original: String): String {
            return original.replace('\r', '\n')
        }
    }
}
