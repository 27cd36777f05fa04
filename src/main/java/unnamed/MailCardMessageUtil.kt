/*
 * Builds and binds chat cards for forwarded mail, starts the reader that downloads a mail
 * attachment, recognises customer-service menu jump links, and keyword-checks a summary of shared
 * messages. Everything sits in a companion object, so callers use it without an instance.
 * bindMailCard fills the card views from the message's mailCard extension. It then wires one
 * private listener that rebinds the sender line whenever user data refreshes, and another that
 * calls downloadMailAttachment on click. downloadMailAttachment serialises either a CDN or an FTN
 * parameter message into a DownloadFileToPathParam before handing it to the mail plugin.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.controller.FileDownloadEngine
import com.tencent.wework.common.model.DownloadFileToPathParam
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.logic.MessageEncryptService
import com.tencent.wework.foundation.model.pb.WwFile
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User

/**
 * Filename: MailCardMessageUtil.kt
 */
class MailCardMessageUtil {

    companion object MailCardActions {
        private const val TAG: String = "MessageUtil"

        /**
         * Nothing shown assigns this after initialisation, so isEnabled reports true.
         */
        private var enabled: Boolean = true

        private val hfReportTask = Runnable {
            SS.report(79505673, "hf_bjwyd", 1)
        }

        private val kzxxReportTask = Runnable {
            SS.report(79505673, "kzxx_bjwyd", 1)
        }

        @JvmStatic
        fun isEnabled(): Boolean {
            return enabled
        }

        /**
         * Returns true only for a parsable URI whose host is kefumenu under the weixin or
         * localjump scheme. A missing, blank or unparsable URI string and every other scheme or
         * host give false.
         */
        fun handleKfMenuIntent(context: Context, i: Intent?): Boolean {
            val uriStr = IntentExtrasReader.getUriString(i)
            if (uriStr.isNullOrBlank()) {
                return false
            }
            val uri = Uri.parse(uriStr) ?: return false

            Logger2.debug(TAG, "handleKFMenu", uri)

            when(uri.scheme) {
                "weixin" -> {
                    when(uri.host) {
                        "kefumenu" -> return true
                    }
                }
                "localjump" -> {
                    when(uri.host) {
                        "kefumenu" -> {
                            // Only the localjump form is passed through the formatter before true
                            // is returned; the weixin form is accepted as is.
                            UrlFormatter.format(uri.toString())
                            return true
                        }
                    }
                }
                else -> {
                    return false
                }
            }
            // Reached when the scheme matched but the host did not.
            return false
        }

        fun isKfMenuMessage(context: Context, message: Message?, intent: Intent?): Boolean {
            // The flag must be exactly true, so a null chain or a false flag ends the check before
            // the intent is read at all.
            return true == message?.info?.extraContent?.getExtension(
                    WwMessage.isKfMenuMsg
            ) && handleKfMenuIntent(context, intent)
        }

        /**
         * The attachment name always comes first, followed by the card title, or by the default
         * title formatted with the file name when no card title exists. Nothing is placed between
         * them. For example, "A" with title "B" gives "AB", and a null name with a null message
         * gives just the default title formatted with "".
         */
        @JvmStatic
        fun getMailCardTitle(message: WwRichmessage.FileMessage?, attachName: String?): String {

            val builder: StringBuilder = StringBuilder()
            builder.append(attachName ?: "")

            val title = when {

                null != message -> {
                    message.getExtension(WwRichmessage.mailCard)?.title?.let { WwN2.toUTF8String2(it) }
                }

                else -> null
            }
            when {

                null != title -> builder.append(title)

                else -> {
                    val mailTitle = WwUtil.getFormattedString(
                            ResourceIds11.mailCardDefaultTitle,
                            message?.fileName?.let { toUtf8String(it) } ?: ""
                    )
                    builder.append(mailTitle)
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun getMailCardTitleForItem(item: MessageItem<*>?, attachName: String? = ""): String {
            // Any entity that is not a FileMessage becomes null here, which getMailCardTitle
            // treats as having no card title.
            val message = item?.messageEntity as? WwRichmessage.FileMessage

            return getMailCardTitle(message, attachName)
        }

        @JvmStatic
        fun isMailCardItem(item: MessageItem<*>?): Boolean {
            return isMailCardMessage(item?.messageEntity as? WwRichmessage.FileMessage)
        }

        @JvmStatic
        fun isMailCardMessage(message: WwRichmessage.FileMessage?): Boolean {

            // All three must hold: the mail plugin is open, a message is present, and it carries
            // the mailCard extension. The plugin check runs first.
            return MailPluginManager.get().isMailPluginOpen() && message != null && message.hasExtension(
                    WwRichmessage.mailCard
            )
        }

        /**
         * 绑定邮件消息体 View
         */
        @JvmStatic
        fun bindMailCard(itemView: View?, messageType: Int, message: WwRichmessage.FileMessage?, callback: ICommonResultCallback?) {
            // Without the extension or a view there is nothing to bind, so the card is left
            // untouched.
            val extension = message?.getExtension(WwRichmessage.mailCard) ?: return

            val mailIV: View = itemView ?: return

            val titleTV = mailIV.findViewById<ConfigurableTextView?>(ViewIds4.mailCardTitle)
            titleTV?.text =  extension.title?.let { WwN2.toUTF8String2(it) }

            // Bind with the sender known so far, then again once the users are updated
            val onGetUserByIdCallback = SenderNameBinder(mailIV,extension, mailIV, messageType,message,callback)

            // The arguments are ignored by the binder, so this call just shows whatever user data
            // is cached right now. The same object is then handed to the user refresh so that it
            // runs again with fresh data.
            onGetUserByIdCallback.onResult(0, arrayOf<User>())
            ConversationEngine.getInstance().oldUpdateUsers(setOf(extension.sender).toList(), UserSceneType(999, 0L), onGetUserByIdCallback)

            val abstractTV = mailIV.findViewById<EmojiconTextView?>(ViewIds4.mailCardAbstract)

            if (null != abstractTV) {

                val abstractStr = extension.abstract_?.let { WwN2.toUTF8String2(it) }
                // A null or blank abstract falls back to the format string filled with the
                // no-abstract text, so the label is never left empty.
                abstractTV.text =  abstractStr?.takeUnless { it.isBlank() } ?:
                WwUtil.getFormattedString(ResourceIds11.mailCardAbstractFormat, getStringRes(ResourceIds11.mailCardNoAbstract))
            }

            val onClickListener =
                    DownloadClickListener(extension,mailIV, messageType,message,callback)

            // The whole card and its open button share one listener, so both start the same
            // download and report to the same callback.
            mailIV.setOnSingleClickListener(onClickListener)

            mailIV.findViewById<ConfigurableTextView?>(ViewIds4.mailCardOpen)?.apply {
                    this.setOnSingleClickListener(onClickListener)
            }
        }

        private class SenderNameBinder(private val rootView : View,
                                       private val extension: WwRichmessage.MailCardExtension,
                                       private val anchorView: View,
                                       private val messageType: Int,
                                       private val message: WwRichmessage.FileMessage?,
                                       private val callback: ICommonResultCallback?) : IGetUserByIdCallback {
            /**
             * Reads the sender straight from the conversation cache rather than from the users
             * array. That makes it usable both as an immediate call and as the refresh callback.
             */
            override fun onResult(resultCode: Int, users: Array<out User>?) {

                val userItem = ConversationEngine.getInstance().getUserItem(extension.sender)

                if (userItem != null) {
                    val nameTV = rootView.findViewById<ConfigurableTextView?>(ViewIds4.mailCardSenderName)
                    if (null != nameTV) {
                        var userName = userItem.getDisplayName(null, true)
                        val userNameBlank = userName?.isBlank()
                        // A blank display name is treated like a missing one, so the extension's
                        // own sender name is used instead.
                        if (null != userNameBlank && userNameBlank) {
                            userName = null
                        }

                        if (null != userName) {

                            val corpNameTV = rootView.findViewById<ConfigurableTextView?>(ViewIds4.mailCardCorpName)
                            if (null != corpNameTV) {

                                // The corp label is filled only for a sender from another corp
                                // whose corp name is known, as the prefix followed by the name.
                                // Otherwise it is set to empty, which clears any text left from an
                                // earlier bind.
                                val shouldShowCorpName = !userItem.isSameCorp() && !EnterpriseMgrProvider.get().getCorpName(userItem.getCorpId()).isNullOrEmpty()
                                val corpName = when {

                                    shouldShowCorpName -> {
                                        val corpUser = userItem
                                        getStringRes(ResourceIds11.corpNamePrefix) + EnterpriseMgrProvider.get().getCorpName(corpUser.getCorpId())
                                    }

                                    else -> ""
                                }

                                corpNameTV.text = corpName
                            }
                        }
                        // When the cached user has no usable name, the corp label keeps whatever
                        // it showed before, because the block above is skipped.
                        nameTV.text = userName ?: extension.senderName?.let { WwN2.toUTF8String2(it) }
                    }
                } else {
                    val nameTV = rootView.findViewById<ConfigurableTextView?>(ViewIds4.mailCardSenderName)
                    if (null != nameTV) {
                        nameTV.text = extension.senderName?.let { WwN2.toUTF8String2(it) }
                    }
                    val corpNameTV = rootView.findViewById<ConfigurableTextView?>(ViewIds4.mailCardCorpName)
                    // With no cached user, the corp label is cleared so that a recycled view shows
                    // no stale corp.
                    corpNameTV?.text = ""
                }
            }
        }

        /** 1 while the app keeps downloaded chat files encrypted on the device (the local encrypt switch), else 0. */
        private fun isLocalEncryptEnabled(): Int = if (MessageEncryptService.isEncryptLocalSwitchOpen()) 1 else 0

        @JvmStatic
        fun downloadMailAttachment(context: Context?, messageType: Int, message: WwRichmessage.FileMessage?) {

            // A null message still produces a parameter object, with empty ids and names and a
            // size of 0.
            val downloadParam = DownloadFileToPathParam()

            val fileId = message?.fileId?.let { toUtf8String(it) } ?: ""

            val fileName = message?.fileName?.let { WwN2.toUTF8String2(it) } ?: ""

            // The true flag is used for the path the reader opens. The FTN branch asks for a
            // second path with false as its own file path.
            downloadParam.savePath = FileDownloadEngine.getDownloadPath(fileId, fileName, true)
            downloadParam.fileId = fileId

            downloadParam.size = message?.size ?: 0L

            // Types 14 to 17 and 23 are fetched from the CDN, all others through FTN
            if (messageType == 23 || messageType in 14..17) {
                val cdnParam = WwFile.CdnDownloadParam()
                cdnParam.fileId = message?.fileId?.let { WwN2.toUTF8String2(it) } ?: ""
                // On the CDN route the key is always Base64-encoded. Only the FTN route passes an
                // already-encoded key through unchanged.
                cdnParam.aesKey = encodeBase64(message?.aesKey).toByteArray()
                cdnParam.cdnFileType = 6
                cdnParam.fileSize = message?.size ?: 0L
                cdnParam.filePath = downloadParam.savePath
                cdnParam.encryptKey = message?.encryptKey ?: ByteArray(0)
                cdnParam.sessionId = message?.sessionId ?: ByteArray(0)
                cdnParam.localEncrypt = isLocalEncryptEnabled()

                // The download type is set only on this route; the FTN route leaves the field at
                // its default.
                downloadParam.downloadType = 1
                // The nano message is serialised to bytes, and the download engine receives it in
                // that form.
                downloadParam.downloadParam = MessageNano.toByteArray(cdnParam)

            } else {

                val ftnParam = WwFile.FtnDownloadParam()
                ftnParam.fileId = message?.fileId?.let { WwN2.toUTF8String2(it) } ?: ""
                ftnParam.fileUrl = message?.url?.let { WwN2.toUTF8String2(it) } ?: ""
                ftnParam.fileSize = message?.size ?: 0L
                ftnParam.fileMd5 = message?.md5?.let { WwN2.toUTF8String2(it) } ?: ""

                // The key is passed through as text when either Base64 check accepts it.
                // Otherwise its raw bytes are Base64-encoded first.
                val isStdBase64 = isStdBase64(WwN2.toUTF8String2(message?.aesKey))
                // Both checks read the same decoded key text; passing either one is enough.
                val isUrlBase64 = isUrlBase64(WwN2.toUTF8String2(message?.aesKey))
                Logger7.debug(TAG ,"isBase64", isStdBase64, isUrlBase64)

                if (isStdBase64 || isUrlBase64) {
                    ftnParam.encryptKey = message?.aesKey ?: ByteArray(0)
                } else {
                    ftnParam.encryptKey = encodeBase64(message?.aesKey).toByteArray()
                }

                ftnParam.randomKey = message?.randomKey ?: ByteArray(0)
                ftnParam.sessionId = message?.sessionId ?: ByteArray(0)

                ftnParam.filePath = FileDownloadEngine.getDownloadPath(fileId, fileName, false)
                // This flag is set only on the FTN route.
                ftnParam.useWeworkFtn = true

                downloadParam.downloadParam = MessageNano.toByteArray(ftnParam)
            }

            // Falls back to the top activity when the given context is null or not an Activity.
            MailPluginManager.get().startReadMailActivity(context as? Activity ?: WwUtil.getTopActivity(),
                    downloadParam.savePath, false,downloadParam,message?.getExtension(WwRichmessage.mailCard))
        }

        private class DownloadClickListener(extension: WwRichmessage.MailCardExtension,
                                            private val view : View,
                                            private val messageType: Int,
                                            private val message: WwRichmessage.FileMessage?,
                                            private val callback: ICommonResultCallback?) : View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the clicked view's context, so the reader starts from the activity hosting
                // the card.
                downloadMailAttachment(v.context,messageType,message)
                // Reports 0 right after the reader is started, without waiting for the download to
                // finish.
                callback?.onResult(0)
            }
        }

        @JvmStatic
        fun shareMessages(intent: Intent?, messages: List<MessageItem<*>>?, callback: ICommonResultCallback?) {
            // The conversation type and user id are read from intent extras and used only for the
            // fallback lookup when the message list is null or empty.
            var convType = intent?.getLongExtra("extra_key_extra_data_long1", 0L) ?: 0L
            var userId = intent?.getLongExtra("extra_key_extra_data_long2", 0L) ?: 0L
            // Joins the quote summaries of text messages, each preceded by a space. For example,
            // "hi" and "yo" give " hi yo", which the trim below turns into "hi yo". A non-empty
            // list with no text messages yields "", which is not null, so the fallback lookup is
            // skipped.
            var summer = messages
                    ?.takeUnless { it.isEmpty() }
                    ?.filter { it.isTextMessage }
                    ?.fold(initial = "") { acc, messageItem -> "$acc ${messageItem.quoteSummary ?: ""}" }
                    ?: MessageManager2.getInstance().getMessageItem(convType, userId)?.quoteSummary
                    ?: ""

            // A blank summary reports 0 and stops, so no keyword check is made.
            summer = summer.trim().takeIf { it.isNotBlank() } ?: return callback?.onResult(0) ?: Unit

            // Keeps only selected entries of type 3 whose payload is a conversation that needs a
            // keyword check.
            val forwardUsers = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent)
                    ?.filter { it.type == 3 }
                    ?.mapNotNull { it.payload as? ConversationItem2 }
                    ?.filter { it.needsKeywordCheck() }

            // Only the first qualifying conversation is checked, and its result code goes straight
            // to the caller. With none, the caller gets 0.
            forwardUsers?.firstOrNull()?.let {
                KeyWordsFilterHelper.instance.checkKeyWordsIntercept(it.getWorkWxCid(), summer.toString(), 0, object : ICommonStringsCallback {
                    override fun onResult(result: Int, param: Array<out String>?) {
                        callback?.onResult(result)
                    }
                })
            } ?: return callback?.onResult(0) ?: Unit
        }
    }
}
