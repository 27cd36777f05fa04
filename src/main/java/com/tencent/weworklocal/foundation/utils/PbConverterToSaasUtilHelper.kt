/*
 * Rewrites the serialized content of non-SaaS WwMessage.Message records in place, so that it
 * matches the SaaS protobuf classes. The conversion is chosen by content type. The public entry
 * points take a Message or an array of Messages and pass each one's info and isSaasMessage to
 * convertPbToSaasForMessage(info, isSaasMessage), which returns early for SaaS messages. Forwarded
 * content is parsed twice, once as SaaS and once as local ForwardMessages. The two trees are then
 * walked index by index: the file, video, WeApp and nested-forward extensions are read from the
 * local side, converted, and set on the SaaS side, recursing into nested forwards. After the
 * content switch, handleExtraContent(true) runs on every non-SaaS message.
 */
package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.MessageNano.toByteArray
import com.tencent.wework.foundation.model.pb.AdminMessageProto
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.ShareApproveCardProto
import com.tencent.wework.foundation.model.pb.TeamCommon
import com.tencent.wework.foundation.model.pb.WeAppMessageProto.WeAppMessage
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage.VideoMessage
import com.tencent.wework.qydisk.proto.QyDiskProto.QyFileForwardInfo
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.pb.ForwardMessageProto as LocalForwardMessageProto
import com.tencent.weworklocal.foundation.model.pb.LinkMessageProto as LocalLinkMessageProto
import com.tencent.weworklocal.foundation.utils.PbConverterUtil.convertToSaasPb
import kotlin.jvm.JvmStatic
import unnamed.Logger7

object PbConverterToSaasUtilHelper {
    private const val TAG = "PbConverterToSaasUtilHelper"

    /**
     * A null input returns null; otherwise the same Message object is returned after its info has
     * been converted in place.
     */
    @JvmStatic
    fun convertPbToSaasForMessage(message: Message?): Message? = message?.run { doConvertPbToSaasForMessage(this) }
        ?: message

    /**
     * Converts each element in place and returns the same array object; null elements are passed
     * over by the per-message step.
     */
    @JvmStatic
    fun convertPbToSaasForMessages(messages: Array<Message?>?): Array<Message?>? = messages?.run { doConvertPbToSaasForMessages(messages) }
        ?: messages

    /**
     * forwardMessage must be the SaaS parse of the same bytes as srcForwardMessage; the converted
     * extensions are written onto it, and the same mutated object is returned.
     */
    private fun convertPbToSaasForwardMessage(
        forwardMessage: ForwardMessageProto.ForwardMessage,
        srcForwardMessage: LocalForwardMessageProto.ForwardMessage
    ): ForwardMessageProto.ForwardMessage {
        // The file extension comes from the local parse; it is serialized and turned into a SaaS
        // FileMessage through convertToSaasPb.
        val srcFileMessage = srcForwardMessage.getExtension(LocalForwardMessageProto.fILEMESSAGE)
        if (srcFileMessage != null) {
            val fileMessage = convertToSaasPb(
                FileMessage::class.java,
                toByteArray(srcFileMessage)
            )
            // qyFileForwardInfo holds serialized bytes, so it is converted separately from the
            // source field and serialized again before being stored.
            fileMessage.qyFileForwardInfo = toByteArray(
                convertToSaasPb(
                    QyFileForwardInfo::class.java,
                    srcFileMessage.qyFileForwardInfo
                )
            )

            // Overwrites whatever file extension the SaaS parse held.
            forwardMessage.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage)
        }

        val srcVideoMessage = srcForwardMessage.getExtension(LocalForwardMessageProto.vIDEOMESSAGE)
        if (srcVideoMessage != null) {
            val videoMessage = convertToSaasPb(
                VideoMessage::class.java,
                toByteArray(srcVideoMessage)
            )

            forwardMessage.setExtension(ForwardMessageProto.vIDEOMESSAGE, videoMessage)
        }

        // Only the WeApp extension inside the link is converted; every other link field keeps what
        // the SaaS parse read.
        val srcLinkMessage = srcForwardMessage.getExtension(
            LocalForwardMessageProto.lINKMESSAGE
        )
        if (srcLinkMessage != null) {
            val srcWeAppMessage =
                srcLinkMessage.getExtension(LocalLinkMessageProto.wEAPPMESSAGE)

            if (srcWeAppMessage != null) {
                val weAppMessage = convertToSaasPb(
                    WeAppMessage::class.java,
                    toByteArray(srcWeAppMessage)
                )

                if (weAppMessage != null) {
                    // The converted WeApp is attached to the link extension already on
                    // forwardMessage; if that extension is absent, nothing is written.
                    val linkMessage =
                        forwardMessage.getExtension(ForwardMessageProto.lINKMESSAGE)
                    linkMessage?.setExtension(LinkMessageProto.wEAPPMESSAGE, weAppMessage)
                    linkMessage?.let {
                        forwardMessage.setExtension(ForwardMessageProto.lINKMESSAGE, it)
                    }
                }
            }
        }

        // Nested forwards: the local list is passed with a fresh SaaS ForwardMessages to
        // ModelConverterUtil.mergeFrom, and then both lists are walked recursively, so every
        // nesting level gets the same treatment.
        val srcForwardMessages = srcForwardMessage.getExtension(LocalForwardMessageProto.fORWARDMESSAGES)
        if (srcForwardMessages != null) {
            val forwardMessages = ModelConverterUtil.mergeFrom(
                ForwardMessageProto.ForwardMessages(),
                srcForwardMessages
            )
            val newForwardMessages = convertPbToSaasForwardMessages(forwardMessages, srcForwardMessages)
            forwardMessage.setExtension(ForwardMessageProto.fORWARDMESSAGES, newForwardMessages)
        }
        return forwardMessage
    }

    /**
     * SaaS and local entries are paired by index, so both lists must come from the same bytes, in
     * the same order and length; a null forwardMessages returns null.
     */
    private fun convertPbToSaasForwardMessages(
        forwardMessages: ForwardMessageProto.ForwardMessages?,
        srcForwardMessages: LocalForwardMessageProto.ForwardMessages?
    ): ForwardMessageProto.ForwardMessages? {

        forwardMessages?.messages?.forEachIndexed { index, forwardMessage ->
            val srcForwardMessage = ModelConverterUtil.mergeFrom(
                LocalForwardMessageProto.ForwardMessage(),
                srcForwardMessages?.messages?.get(index)
            )
            // The slot receives the converted result, which is the same object that was passed in.
            forwardMessages.messages[index] =
                convertPbToSaasForwardMessage(forwardMessage, srcForwardMessage)
        }
        return forwardMessages
    }

    /**
     * A null msg or null info leaves everything unchanged; info is mutated rather than replaced,
     * so the returned value is not needed.
     */
    private fun doConvertPbToSaasForMessage(msg: Message?): Message? {
        msg?.run {
            info?.let { convertPbToSaasForMessage(it, isSaasMessage) }
        }
        return msg
    }

    private fun doConvertPbToSaasForMessages(messages: Array<Message?>): Array<Message?> {
        messages.forEach { msg ->
            doConvertPbToSaasForMessage(msg)
        }
        return messages
    }

    /**
     * Converts info.content in place according to contentType and returns the same info object.
     */
    @JvmStatic
    fun convertPbToSaasForMessage(
        info: WwMessage.Message,
        isSaasMessage: Boolean
    ): WwMessage.Message {
        // SaaS messages come back untouched, and handleExtraContent is skipped for them as well.
        if (isSaasMessage) {
            return info
        }

        // Content types with no branch keep their content as is, but they still reach
        // handleExtraContent.
        when (info.contentType) {
            4, 36, 123 -> {
                try {
                    // The same bytes are parsed both ways so that convertPbToSaasForwardMessages
                    // can pair each SaaS entry with its local counterpart.
                    val forwardMessages = ForwardMessageProto.ForwardMessages.parseFrom(info.content)
                    val localForwardMessages = LocalForwardMessageProto.ForwardMessages.parseFrom(info.content)
                    info.content = toByteArray(convertPbToSaasForwardMessages(forwardMessages, localForwardMessages))
                } catch (e: java.lang.Exception) {
                    Logger7.v(TAG, "convertVidToLocalForMessage kForward", e)
                }
            }
            // The WeApp extension of the local LinkMessage parse is converted and set on a SaaS
            // LinkMessage parse of the same content, which is then serialized. This branch has no
            // catch, so a parse exception reaches the caller.
            78 -> {
                val message = convertToSaasPb(
                    WeAppMessage::class.java,
                    toByteArray(
                        LocalLinkMessageProto.LinkMessage.parseFrom(info.content)
                            .getExtension(LocalLinkMessageProto.wEAPPMESSAGE)
                    )
                )
                info.content = toByteArray(
                    LinkMessageProto.LinkMessage.parseFrom(info.content).apply {
                        this.setExtension(LinkMessageProto.wEAPPMESSAGE, message)
                    }
                )
            }
            // The whole content is converted as an RTXNotifyMessage.
            502 -> {
                try {
                    info.content = toByteArray(
                        convertToSaasPb(
                            WwRichmessage.RTXNotifyMessage::class.java,
                            info.content
                        )
                    )
                } catch (e: Exception) {
                    Logger7.v(TAG, "convertPbToSaasForMessage kContentFile", e)
                }
            }
            // The whole content is converted as a VideoMessage.
            5, 17, 22, 23, 51 -> {
                try {
                    info.content = toByteArray(
                        convertToSaasPb(
                            WwRichmessage.VideoMessage::class.java,
                            info.content
                        )
                    )
                } catch (e: Exception) {
                    Logger7.v(TAG, "convertPbToSaasForMessage kContentFile", e)
                }
            }
            // FileMessage content is converted along with its nested qyFileForwardInfo bytes, as
            // is done for forwarded files.
            7, 8, 14, 15, 19, 20, 48, 49 -> {
                try {
                    val contentFileMessage = convertToSaasPb(
                        WwRichmessage.FileMessage::class.java,
                        info.content
                    )
                    contentFileMessage.qyFileForwardInfo = toByteArray(
                        convertToSaasPb(
                            QyFileForwardInfo::class.java,
                            contentFileMessage.qyFileForwardInfo
                        )
                    )
                    info.content = toByteArray(contentFileMessage)
                } catch (e: Exception) {
                    Logger7.v(TAG, "convertPbToSaasForMessage kContentFile", e)
                }
            }
            // The content is parsed directly as a SaaS ShareApproveCard, and only the
            // fileForwardInfo bytes are converted. There is no catch, so a parse failure
            // propagates.
            526, 531 -> {
                val contentShareApproveCard = ShareApproveCardProto.ShareApproveCard
                    .parseFrom(info.content)
                contentShareApproveCard.fileForwardInfo = toByteArray(
                    convertToSaasPb(
                        QyFileForwardInfo::class.java,
                        contentShareApproveCard.fileForwardInfo
                    )
                )
                info.content = toByteArray(contentShareApproveCard)
            }
            // Parsing happens outside the try, so malformed content throws to the caller. Only the
            // record bytes of the invite extension are converted, and failures inside the try are
            // dropped without logging.
            501 -> {
                val adminMessage = AdminMessageProto.AdminMessage.parseFrom(info.content)
                val inviteMessage = adminMessage.getExtension(
                    AdminMessageProto.iNVITEMESSAGE)
                try {
                    inviteMessage.record = toByteArray(
                        convertToSaasPb(
                            TeamCommon.ApplicationRecord::class.java, inviteMessage.record
                        )
                    )
                    adminMessage.setExtension(AdminMessageProto.iNVITEMESSAGE, inviteMessage)
                    info.content = toByteArray(adminMessage)
                } catch (e: Exception) {
                    // conversion failures leave the content unchanged
                }
            }
            // The whole content is converted as a VirtualRecommCorpVidInfo.
            52 -> {
                try {
                    info.content = toByteArray(
                        convertToSaasPb(
                            GrandLogin.VirtualRecommCorpVidInfo::class.java,
                            info.content
                        )
                    )
                } catch (e: Exception) {
                    Logger7.v(TAG, "convertPbToSaasForMessage kContentFile", e)
                }
            }
            // The whole content is converted as an EmotionMessage.
            29 -> {
                try {
                    info.content = toByteArray(
                        convertToSaasPb(
                            WwRichmessage.EmotionMessage::class.java,
                            info.content
                        )
                    )
                } catch (e: Exception) {
                    Logger7.v(TAG, "convertPbToSaasForMessage kContentFile", e)
                }
            }
        }
        // Runs for every non-SaaS message after the switch, including types with no branch; true
        // selects the SaaS direction.
        info.handleExtraContent(true)
        return info
    }

}
