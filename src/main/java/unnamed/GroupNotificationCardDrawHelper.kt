package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.web.api.EncryptedFilePreviewActivity_Param
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity
import com.tencent.wework.msg.controller.ShowImageController
import com.tencent.wework.msg.model.GroupNotificationCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.MultipleMessageItem
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.msg.views.MessageListImageBaseItemView
import com.tencent.wework.msg.views.MessageListMultipleMessageContentItemView
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.FileService

object GroupNotificationCardDrawHelper {
    
    fun drawableToBitmap(resId: Int): Bitmap {
        return BitmapUtils3.drawableToBitmap(WwUtil.getDrawable(resId))
    }
    
    fun scaleBitmap(origin: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val width = origin.width
        val height = origin.height
        val scaleWidth = targetWidth.toFloat() / width
        val scaleHeight = targetHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
    }
    
    fun buildSummaryText(items: Array<RoomDocNoticeProto.RoomDocNoticeItem>?): String = buildString {
        items?.forEach { item ->
            when (item.type) {
                0 -> append(item.text)
                1 -> append(WwUtil.getString(R.string.messagecontent_type_doc)).append(item.text)
                2 -> append(WwUtil.getString(R.string.messagecontent_type_file)).append(item.text)
                3 -> append(WwUtil.getString(R.string.messagecontent_type_image))
                4 -> append(item.text)
                5 -> append(WwUtil.getString(R.string.messagecontent_type_file)).append(item.fileInfo?.name ?: "")
            }
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    fun convertToForwardMessages(forward: ForwardMessageProto.ForwardMessage): List<ForwardMessageProto.ForwardMessage> {
        val bytesMessage = forward.getExtension(ForwardMessageProto.bYTEMESSAGES) as WwRichmessage.BytesMessage
        val docNotice: RoomDocNoticeProto.RoomDocNotice? = RoomDocNoticeProto.RoomDocNotice.parseFrom(bytesMessage.content)
        
        val result = mutableListOf<ForwardMessageProto.ForwardMessage>()
        docNotice?.let { notice ->
            notice.items?.let { items ->
                for (item in items) {
                    when (item.type) {
                        0, 4 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val richMessage = MessageManager2.buildRichMessage(item.text)
                                val fwd = ForwardMessageProto.ForwardMessage()
                                MultipleMessageItem.fillForwardMessage(forward, fwd)
                                fwd.setExtension(ForwardMessageProto.rICHMESSAGE, richMessage)
                                result.add(fwd)
                            }
                        }
                        1, 2 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val richMessage = MessageManager2.buildRichMessage(
                                    WwUtil.formatString(R.string.text_doc_link, item.text) + item.url
                                )
                                val fwd = ForwardMessageProto.ForwardMessage()
                                MultipleMessageItem.fillForwardMessage(forward, fwd)
                                fwd.setExtension(ForwardMessageProto.rICHMESSAGE, richMessage)
                                result.add(fwd)
                            }
                        }
                        3 -> {
                            if (item.url.isNotEmpty()) {
                                val fileMessage = WwRichmessage.FileMessage()
                                fileMessage.url = item.url.toByteArray()
                                fileMessage.height = item.imageInfo.height.removeSuffix("").split(*charArrayOf())[0].toInt()
                                fileMessage.width = item.imageInfo.width.removeSuffix("").split(*charArrayOf())[0].toInt()
                                val fwd = ForwardMessageProto.ForwardMessage()
                                MultipleMessageItem.fillForwardMessage(forward, fwd)
                                fwd.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage)
                                result.add(fwd)
                            }
                        }
                        5 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val fileMessage = WwRichmessage.FileMessage()
                                fileMessage.fileId = item.fileInfo.id.toByteArray()
                                fileMessage.fileName = item.fileInfo.name.toByteArray()
                                fileMessage.size = item.fileInfo.size.toLong()
                                fileMessage.aesKey = item.fileInfo.aesKey.toByteArray()
                                val fwd = ForwardMessageProto.ForwardMessage()
                                MultipleMessageItem.fillForwardMessage(forward, fwd)
                                fwd.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage)
                                result.add(fwd)
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    fun buildTempMessageItems(
        messageItem: GroupNotificationCardMessageItem?,
        firstMsgId: Long
    ): List<MessageItem<*>> {
        val docNotice = messageItem?.messageRaw
        
        val result = mutableListOf<MessageItem<*>>()
        if (messageItem != null && docNotice != null) {
            docNotice.items?.let { items ->
                for (item in items) {
                    when (item.type) {
                        0, 4 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val richMsg = MessageManager2.buildRichMessage(item.text)
                                val msg = MessageManager2.buildMessageWithContent(0, richMsg)
                                msg.info.sender = messageItem.senderId
                                msg.info.sendTime = messageItem.message.info.sendTime
                                result.add(MessageItem.buildTemp(firstMsgId, msg.info))
                            }
                        }
                        1, 2 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val richMsg = MessageManager2.buildRichMessage(
                                    WwUtil.formatString(R.string.text_doc_link, item.text) + item.url
                                )
                                val msg = MessageManager2.buildMessageWithContent(0, richMsg)
                                msg.info.sender = messageItem.senderId
                                msg.info.sendTime = messageItem.message.info.sendTime
                                result.add(MessageItem.buildTemp(firstMsgId, msg.info))
                            }
                        }
                        3 -> {
                            if (item.url.isNotEmpty()) {
                                val fileMessage = WwRichmessage.FileMessage()
                                fileMessage.url = item.url.toByteArray()
                                fileMessage.height = item.imageInfo.height.removeSuffix("").split(*charArrayOf())[0].toInt()
                                fileMessage.width = item.imageInfo.width.removeSuffix("").split(*charArrayOf())[0].toInt()
                                val msg = MessageManager2.buildMessageWithContent(7, fileMessage)
                                msg.info.sender = messageItem.senderId
                                msg.info.sendTime = messageItem.message.info.sendTime
                                result.add(MessageItem.buildTemp(firstMsgId, msg.info))
                            }
                        }
                        5 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                val fileMessage = WwRichmessage.FileMessage()
                                fileMessage.fileId = item.fileInfo.id.toByteArray()
                                fileMessage.fileName = item.fileInfo.name.toByteArray()
                                fileMessage.size = item.fileInfo.size.toLong()
                                fileMessage.aesKey = item.fileInfo.aesKey.toByteArray()
                                val msg = MessageManager2.buildMessageWithContent(20, fileMessage)
                                msg.info.sender = messageItem.senderId
                                msg.info.sendTime = messageItem.message.info.sendTime
                                result.add(MessageItem.buildTemp(firstMsgId, msg.info))
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    fun buildMessageList(messageItem: GroupNotificationCardMessageItem?): List<Message> {
        val docNotice = messageItem?.messageRaw
        
        val result = mutableListOf<Message>()
        val textBuilder = StringBuilder()
        
        docNotice?.let { notice ->
            notice.items?.let { items ->
                for (item in items) {
                    when (item.type) {
                        0, 4 -> {
                            if (item.text.isNotEmpty() && item.text != "\n") {
                                textBuilder.append(item.text)
                            }
                        }
                        1 -> {
                            textBuilder.append("\n").append(WwUtil.formatString(R.string.text_doc_link, item.text)).append(item.url).append("\n")
                        }
                        2 -> {
                            textBuilder.append("\n").append(
                                WwUtil.formatString(R.string.text_doc_link, item.fileInfo.name.removeSuffix("." + item.fileInfo.ext))
                            ).append(item.url).append("\n")
                        }
                        3 -> {
                            flushTextToList(textBuilder, result)
                            if (item.url.isNotEmpty()) {
                                val fileMessage = WwRichmessage.FileMessage()
                                fileMessage.url = item.url.toByteArray()
                                if (item.imageInfo != null) {
                                    fileMessage.height = item.imageInfo.height.removeSuffix("").split(*charArrayOf())[0].toInt()
                                    fileMessage.width = item.imageInfo.width.removeSuffix("").split(*charArrayOf())[0].toInt()
                                }
                                result.add(MessageManager2.buildMessageWithContent(7, fileMessage))
                            }
                        }
                        5 -> {
                            flushTextToList(textBuilder, result)
                            val fileMessage = WwRichmessage.FileMessage()
                            fileMessage.fileId = item.fileInfo.id.toByteArray()
                            fileMessage.fileName = item.fileInfo.name.toByteArray()
                            fileMessage.size = item.fileInfo.size.toLong()
                            fileMessage.aesKey = item.fileInfo.aesKey.toByteArray()
                            result.add(MessageManager2.buildMessageWithContent(20, fileMessage))
                        }
                    }
                }
            }
        }
        
        flushTextToList(textBuilder, result)
        return result
    }
    
    fun appendPendingText(
        textBuilder: StringBuilder,
        container: BaseLinearLayout?,
        context: Context,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        messageBaseItem: MessageItem<*>?
    ) {
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        if (textBuilder.isNotEmpty()) {
            val textView = createTextItemView(context, textBuilder.toString(), mentionedMap, showIntentSpan, messageBaseItem)
            container?.addView(textView, layoutParams)
        }
    }
    
    fun createTextItemView(
        context: Context,
        text: String,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        messageBaseItem: MessageItem<*>?
    ): MessageItemTextView {
        val textView = LayoutInflater.from(context).inflate(R.layout.item_message_title_text, null) as MessageItemTextView
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        textView.setTypeface(null, Typeface.NORMAL)
        textView.addAutoLinkMask(256)
        
        if (showIntentSpan) {
            textView.setOnMessageIntentSpanLisener(ContactMentionListener(context, mentionedMap))
        }
        
        if (UiDefaults.sequence == messageBaseItem?.remoteId) {
            textView.setHighLightKey(UiDefaults.defaultText)
        } else {
            textView.setHighLightKey("")
        }
        
        textView.text = text
        return textView
    }
    
    fun flushTextToList(textBuilder: StringBuilder, result: MutableList<Message>) {
        if (textBuilder.isNotEmpty()) {
            val msg = MessageManager2.buildMessageWithContent(0, MessageManager2.buildRichMessage(textBuilder.toString()))
            msg.info.sendTime = (System.currentTimeMillis() / 1000).toInt()
            result.add(msg)
            textBuilder.clear()
        }
    }
    
    /**
     * Renders document notice items into the cardContainer view.
     */
    fun renderNoticeItems(
        cardContainer: BaseLinearLayout?,
        items: List<RoomDocNoticeProto.RoomDocNoticeItem>?,
        context: Context,
        imageUrlList: MutableList<String>,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        messageItem: MessageItem<*>?
    ) {
        imageUrlList.clear()
        cardContainer?.removeAllViews()
        
        val remoteId = messageItem?.messageID?.remoteId ?: 0L
        var pendingText = StringBuilder()
        val query = ConversationManager2.get()
        val isExternal = query.isExternal(messageItem!!.conversationId)
        
        if (isExternal) {
            pendingText.append(WwUtil.getString(R.string.messagecontent_external_notice))
            appendPendingText(StringBuilder(WwUtil.getString(R.string.messagecontent_external_notice)), cardContainer, context, mentionedMap, showIntentSpan, messageItem)
            return
        }
        
        if (items == null) return
        val layoutParams = LinearLayout.LayoutParams(-2, -2)
        var prevText = ""
        
        try {
            val titleText = MessageItemTextView(context)
            val extraContent = messageItem.getMessageExtraContent()
            val isForward = extraContent?.getExtension(WwMessage.isForwardNotice) as Boolean?
            if (isForward == true) {
                titleText.text = WwUtil.getString(R.string.messagecontent_forward_docu)
            } else {
                titleText.text = WwUtil.getString(R.string.messagecontent_type_notice)
            }
            titleText.setTypeface(null, Typeface.BOLD)
            titleText.setTextColor(WwUtil.getColor(R.color.notice_title_text_color))
            titleText.setHeight(WwUtil.dip2px(25.0f))
            
            val titleParams = ViewGroup.MarginLayoutParams(-2, -2)
            cardContainer?.addView(titleText, titleParams)
            
            val divider = View(context)
            val dividerParams = ViewGroup.MarginLayoutParams(-1, WwUtil.dip2px(0.5f))
            dividerParams.topMargin = WwUtil.dip2px(5.0f)
            dividerParams.bottomMargin = WwUtil.dip2px(5.0f)
            divider.layoutParams = dividerParams
            divider.setBackgroundColor(WwUtil.getColor(R.color.divider))
            cardContainer?.addView(divider)
            
            for (noticeItem in items) {
                lastItemType = noticeItem.type
                when (noticeItem.type) {
                    0 -> {
                        if (noticeItem.text != "\n") {
                            if (prevText != "\n" && (lastItemType == 4 || lastItemType == 0)) {
                                pendingText.append(noticeItem.text)
                            } else {
                                appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                                pendingText = StringBuilder()
                                pendingText.append(noticeItem.text)
                                prevText = ""
                            }
                        } else {
                            prevText = "\n"
                        }
                    }
                    3 -> {
                        appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                        pendingText = StringBuilder()
                        
                        val imageView = run {
                            if (cardContainer is MessageListMultipleMessageContentItemView) {
                                cardContainer.obtainView(PhotoImageView::class.java)
                            } else {
                                PhotoImageView(context)
                            }
                        }
                        
                        imageView.setImage(WwUtil.formatUrl(noticeItem.url), null)
                        if (noticeItem.imageInfo != null) {
                            val h = noticeItem.imageInfo.height.removeSuffix("").split(*charArrayOf())[0].toInt()
                            val w = noticeItem.imageInfo.width.removeSuffix("").split(*charArrayOf())[0].toInt()
                            val size = MessageListImageBaseItemView.scaleImageSize(w, h)
                            ViewUtil.setSize(imageView, size.x, size.y)
                        }
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
                        val imgUrl = WwUtil.formatUrl(noticeItem.url)
                        if (imgUrl != null) {
                            imageUrlList.add(imgUrl)
                        }
                        imageView.setOnClickListener(
                            ImageClickListener(noticeItem, layoutParams, context, messageItem, cardContainer, items, prevText, pendingText, mentionedMap, showIntentSpan, imageUrlList, false, remoteId)
                        )
                        cardContainer?.addView(imageView)
                    }
                    1 -> {
                        appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                        pendingText = StringBuilder()
                        
                        val docIcon = ITencentOffice.Companion.get().getDocTypeByUrl(noticeItem.url).let { docType ->
                            if (docType != 2) {
                                DocTypeManager.get().getDocTypeIcon(docType)
                            } else {
                                CollectionCardHelper.getIconBitmap(noticeItem.url)
                            }
                        }
                        
                        var prefix = ""
                        var docText = noticeItem.text
                        if (noticeItem.text != noticeItem.fileInfo?.name) {
                            prefix = noticeItem.text.substring(0, noticeItem.text.indexOf(noticeItem.fileInfo.name))
                            docText = noticeItem.fileInfo.name
                        }
                        
                        val docView = createDocItemView(cardContainer, docText, docIcon, prefix, context,
                            DocOpener(noticeItem, layoutParams, context, messageItem, cardContainer, items, prevText, pendingText, mentionedMap, showIntentSpan, imageUrlList, false, remoteId))
                        cardContainer?.addView(docView, layoutParams)
                    }
                    2 -> {
                        appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                        pendingText = StringBuilder()
                        
                        var prefix = ""
                        var docText = noticeItem.text
                        if (noticeItem.text != noticeItem.fileInfo?.name) {
                            prefix = noticeItem.text.substring(0, noticeItem.text.indexOf(noticeItem.fileInfo.name))
                            docText = noticeItem.fileInfo.name
                        }
                        
                        val docView = createDocItemView(cardContainer, docText, ActivityPresenter.getFileIcon(noticeItem.fileInfo.name), prefix, context,
                            DiskFileOpener(noticeItem, layoutParams, context, messageItem, cardContainer, items, prevText, pendingText, mentionedMap, showIntentSpan, imageUrlList, false, remoteId))
                        cardContainer?.addView(docView, layoutParams)
                    }
                    4 -> {
                        mentionedMap[noticeItem.text] = noticeItem.mentionToVid
                        if (prevText != "\n") {
                            if (lastItemType == 4 || lastItemType == 0) {
                                pendingText.append(IntentExtrasReader.buildLinkText(noticeItem.text))
                            }
                        } else {
                            appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                            pendingText = StringBuilder()
                            pendingText.append(IntentExtrasReader.buildLinkText(noticeItem.text))
                            prevText = ""
                        }
                    }
                    5 -> {
                        if (pendingText.isNotEmpty()) {
                            val txtView = createTextItemView(context, pendingText.toString(), mentionedMap, showIntentSpan, messageItem)
                            pendingText = StringBuilder()
                            cardContainer?.addView(txtView, layoutParams)
                        }
                        
                        var prefix = ""
                        var docText = noticeItem.text
                        if (noticeItem.text != noticeItem.fileInfo?.name) {
                            prefix = noticeItem.text.substring(0, noticeItem.text.indexOf(noticeItem.fileInfo.name))
                            docText = noticeItem.fileInfo.name
                        }
                        
                        val docView = createDocItemView(cardContainer, docText, ActivityPresenter.getFileIcon(noticeItem.fileInfo.name), prefix, context,
                            LocalFileOpener(noticeItem, layoutParams, context, messageItem, cardContainer, items, prevText, pendingText, mentionedMap, showIntentSpan, imageUrlList, false, remoteId))
                        cardContainer?.addView(docView, layoutParams)
                    }
                    else -> {
                        appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
                        pendingText = StringBuilder()
                        pendingText.append(WwUtil.getString(R.string.messagecontent_type_unsupport))
                        prevText = ""
                    }
                }
            }
            
            appendPendingText(pendingText, cardContainer, context, mentionedMap, showIntentSpan, messageItem)
            pendingText = StringBuilder()
        } catch (e: Exception) {
            Logger3.printException("GroupNotificationCardDrawHelper", e)
        }
    }
    
    fun createDocItemView(
        container: BaseLinearLayout?,
        text: String,
        iconRes: Int,
        prefix: String,
        context: Context,
        listener: MessageIntentSpanListener
    ): View {
        val docItemView = LayoutInflater.from(context).inflate(R.layout.item_message_title_text, null) as MessageItemTextView
        docItemView.addAutoLinkMask(256)
        docItemView.setTypeface(null, Typeface.NORMAL)
        val processedText = IntentExtrasReader.buildLinkText(text)
        docItemView.setOnMessageIntentSpanLisener(listener)
        
        val colorType = if (WwUtil.getSdkInt() > 29) 2 else 1
        val spannable = SpannableStringBuilder.valueOf(
            StringUtils3.withBitmap(drawableToBitmap(iconRes).let { scaleBitmap(it, WwUtil.dip2px(54.0f), WwUtil.dip2px(54.0f)) }, "" + iconRes, colorType)
        ).append(' ').append(processedText)
        docItemView.setText(spannable)
        
        if (prefix.isEmpty()) return docItemView
        
        val params = LinearLayout.LayoutParams(-2, -2)
        val wrapper = BaseLinearLayout(context)
        wrapper.layoutParams = params
        wrapper.setOrientation(LinearLayout.HORIZONTAL)
        
        val prefixView = LayoutInflater.from(context).inflate(R.layout.item_message_title_text, null) as MessageItemTextView
        prefixView.text = prefix
        wrapper.addView(prefixView)
        wrapper.addView(docItemView)
        return wrapper
    }

    var lastItemType: Int = 0
    var currentMessageId: Long = 0

    // --- Click handlers for notice items ---
    
    private class ImageClickListener(
        private val item: RoomDocNoticeProto.RoomDocNoticeItem,
        layoutParams: LinearLayout.LayoutParams,
        private val context: Context,
        private val messageItem: MessageItem<*>?,
        container: BaseLinearLayout?,
        private val home: List<RoomDocNoticeProto.RoomDocNoticeItem>?,
        lastSeparator: String,
        pendingText: StringBuilder,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        private val imageUrls: List<String>,
        private val confidential: Boolean,
        title: Long
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (confidential) {
                val friend = FileService.getService()
                if (!friend.isVidInConfidentialWhiteList()) {
                    if (context is Activity) {
                        val intent = EncryptedFilePreviewActivity_Param()
                        intent.mImageUrl = WwUtil.formatUrl(item.url)
                        intent.mFileName = WwUtil.getString(R.string.conversationlist_isencrypted_description)
                        intent.mFromPage = 3
                    }
                    return
                }
            }
            val url: List<String?> = imageUrls
            val builds = ShowImageController.createIntent(
                url.toTypedArray(),
                imageUrls.indexOf(WwUtil.formatUrl(item.url)),
                0
            )
            WwUtil.startActivity(context, builds)
            SS.reportCount(79506102, "qnotice_msg_pic_view", 1)
        }
    }

    private class DocOpener(
        private val item: RoomDocNoticeProto.RoomDocNoticeItem,
        layoutParams: LinearLayout.LayoutParams,
        private val context: Context,
        private val messageItem: MessageItem<*>?,
        container: BaseLinearLayout?,
        private val home: List<RoomDocNoticeProto.RoomDocNoticeItem>?,
        lastSeparator: String,
        pendingText: StringBuilder,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        private val imageUrls: List<String>,
        private val confidential: Boolean,
        title: Long
    ) : MessageIntentSpanListener {
        override fun openAttachment(intent: Intent, s1: String?): Boolean {
            if (item.url.contains("excel")) {
                SS.reportCount(79506102, "qnotice_msg_doc_view", 2)
            } else {
                if (item.url.contains("word")) {
                    SS.reportCount(79506102, "qnotice_msg_doc_view", 1)
                } else {
                    SS.reportCount(79506102, "qnotice_msg_doc_view", 3)
                }
            }
            SS.instance.reportKv("dk_doc_im", 1, ITencentOffice.Companion.get().getDocIdByUrl(item.url))
            val doc = DocTypeManager.get()
            val docUrl = if (confidential) {
                if (!FileService.getService().isVidInConfidentialWhiteList()) item.url?.let { it + "&exp=0" } else item.url
            } else item.url
            doc.openDoc(
                docUrl,
                0L,
                context as Activity
            )
            return true
        }
    }

    private class DiskFileOpener(
        private val item: RoomDocNoticeProto.RoomDocNoticeItem,
        layoutParams: LinearLayout.LayoutParams,
        private val context: Context,
        private val messageItem: MessageItem<*>?,
        container: BaseLinearLayout?,
        private val home: List<RoomDocNoticeProto.RoomDocNoticeItem>?,
        lastSeparator: String,
        pendingText: StringBuilder,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        private val imageUrls: List<String>,
        private val confidential: Boolean,
        private val title: Long
    ) : MessageIntentSpanListener {
        override fun openAttachment(intent: Intent, s1: String?): Boolean {
            SS.reportCount(79506102, "qnotice_msg_file_view", 1)
            if (confidential) {
                if (!FileService.getService().isVidInConfidentialWhiteList()) {
                    val exitprocess = EncryptedFilePreviewActivity_Param()
                    exitprocess.mMsgId = title
                    exitprocess.mFileId = item.fileInfo.id
                    exitprocess.mStoneId = item.fileInfo.storeid
                    exitprocess.mFileName = item.fileInfo.name
                    exitprocess.mFileSize = item.fileInfo.size.toLong()
                    val inputPage = messageItem
                    inputPage?.conversationId
                    exitprocess.mFromPage = 1
                    return true
                }
            }
            try {
                val getQyFileForwardInfo = QyDiskProto.QyFileForwardInfo.parseFrom(Base64Utils.decode(item.fileInfo.forwardInfo))
                if (!WwUtil.isEmpty(getQyFileForwardInfo?.storeInfo?.fileId)) {
                    QyDiskProvider.get().checkPermissionAndOpenQyFileForwardInfo(context as Activity, getQyFileForwardInfo, 264, false, false)
                    return true
                }
            } catch (e: Throwable) {
                Logger3.logError("GroupNotificationCardDrawHelper", "checkPermissionAndOpenQyFileForwardInfo", e)
            }
            val fileItem = QyDiskProto.FileItem().apply {
                fileId = item.fileInfo.id.toByteArray()
                storeId = item.fileInfo.storeid.toByteArray()
                name = item.fileInfo.name.toByteArray()
                size = item.fileInfo.size.toLong()
                encryKey = item.fileInfo.aesKey.toByteArray()
            }
            QyDiskProvider.get().checkPermissionAndOpenQyDiskFile(context as Activity, fileItem, 264, false, false)
            return true
        }
    }

    private class LocalFileOpener(
        private val item: RoomDocNoticeProto.RoomDocNoticeItem,
        layoutParams: LinearLayout.LayoutParams,
        private val context: Context,
        private val messageItem: MessageItem<*>?,
        container: BaseLinearLayout?,
        private val home: List<RoomDocNoticeProto.RoomDocNoticeItem>?,
        lastSeparator: String,
        pendingText: StringBuilder,
        mentionedMap: HashMap<String, Long>,
        showIntentSpan: Boolean,
        private val imageUrls: List<String>,
        private val confidential: Boolean,
        private val title: Long
    ) : MessageIntentSpanListener {
        override fun openAttachment(intent: Intent, s1: String?): Boolean {
            SS.reportCount(79506102, "qnotice_msg_file_view", 1)
            if (confidential) {
                if (!FileService.getService().isVidInConfidentialWhiteList()) {
                    val exitprocess = EncryptedFilePreviewActivity_Param()
                    exitprocess.mMsgId = title
                    exitprocess.mFileId = item.fileInfo.id
                    exitprocess.mFileName = item.fileInfo.name
                    exitprocess.mFileSize = item.fileInfo.size.toLong()
                    exitprocess.mFromPage = 2
                    return true
                }
            }
            val fileMessage = WwRichmessage.FileMessage().apply {
                fileId = item.fileInfo.id.toByteArray()
                fileName = item.fileInfo.name.toByteArray()
                size = item.fileInfo.size.toLong()
                aesKey = item.fileInfo.aesKey.toByteArray()
            }
            val messageItem = MessageItem.buildTemp(MessageManager2.buildMessageWithContent(20, fileMessage))
            FavoriteManager.get().setSelectedImageItem(messageItem)
            FileDownloadPreviewActivity.openFilePreviewSimple(
                context as Activity,
                item.fileInfo.name,
                item.fileInfo.id,
                item.fileInfo.size.toLong(),
                0L, "", "",
                item.fileInfo.aesKey,
                7,
                20
            )
            return true
        }
    }

    class ContactMentionListener(
        private val context: Context,
        private val mentionedMap: HashMap<String, Long>
    ) : MessageIntentSpanListener {
        override fun openAttachment(intent: Intent, s1: String?): Boolean {
            val loaded = ContactNavigator.get()
            val mentionValue = mentionedMap[s1] ?: 0L
            loaded.startContactDetailActivity(context, 4, 0, mentionValue)
            return true
        }
    }
}
