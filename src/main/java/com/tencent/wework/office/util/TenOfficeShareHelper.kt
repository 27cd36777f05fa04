/*
 * Shares a document into chats: shareDoc reports statistics, may load a ready-made link message
 * for some doc types, asks for a share URL and then picks one of two contact-picker flows. Both
 * flows open a picker activity for a result and, when it returns -1 (Activity.RESULT_OK), build
 * the message with buildDocMessage and pass the picker's result intent to sendToSelectedContacts.
 * The permission flow first fetches authorization info and hands it to the picker.
 * sendToSelectedContacts forwards to type 3 entries by itemId and to type 1 entries by user, then
 * shows one success toast if any send succeeded.
 */
package com.tencent.wework.office.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.model.DocForwardParams
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.LinkMessageProto.LinkMessage
import com.tencent.wework.foundation.model.pb.Tcntdoc.QQDocItem
import com.tencent.wework.foundation.model.pb.WwRichmessage.TcntDocumentMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.IOnDocForwardParamsReady
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.ContactSelectRouter
import unnamed.DocForwardApplyPermissionUtil
import unnamed.TencentDocSelectHelper
import unnamed.DocTypeManager
import unnamed.MergeIconProvider
import unnamed.MessageManager
import unnamed.SendOptions
import unnamed.ShareUrlCallback
import unnamed.StringUtil3
import unnamed.TencentOfficeUtil
import unnamed.ToastUtil2
import unnamed.appScope
import unnamed.launchMain

/**
 * Keeps no state of its own; each function works only from its arguments and the singletons it
 * calls.
 */
object TenOfficeShareHelper {

    /**
     * Reads the picker selection out of the result intent and forwards msgItem to it; a null
     * intent returns at once with nothing sent and no toast.
     */
    fun sendToSelectedContacts(
        context: Context,
        intent: Intent?,
        msgItem: IMsgItem?,
        sendCallback: ISendMessageCallback?
    ) {
        if (intent == null) {
            return
        }
        // Collected with the Boolean `or` function, which evaluates both sides, so every forward
        // still runs after one has succeeded and a single success is enough for the toast.
        var success = false
        val usersToPrivate = ArrayList<User>()
        val options =
            SendOptions(MessageManager.getInstance().parseRichMessage(intent))
        val routerResult =
            ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent)
        for (item in routerResult) {
            when (item.type) {
                3 -> {
                    // When this check is true for any type 3 entry, the whole method returns:
                    // forwards already made stay sent, collected users are not forwarded and no
                    // toast is shown.
                    if (MessageManager.getInstance().checkSelfExit(context, item.itemId)) {
                        return
                    }
                    success = success or MessageManager.getInstance().forwardMessage(
                        context,
                        item.itemId,
                        msgItem,
                        -1L,
                        options,
                        sendCallback
                    )
                }

                // Type 1 entries are only gathered here and forwarded after the loop; all other
                // types are ignored.
                1 -> usersToPrivate.add(item.user)
                else -> {}
            }
        }
        val forwardOpType =
            ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(intent)
        if (!WwUtil.isEmpty(usersToPrivate)) {
            // -1 and 0 forward to all users in one call, other types forward to each user separately
            if (forwardOpType == -1 || forwardOpType == 0) {
                val users: Array<User> = usersToPrivate.toTypedArray()
                success = success or MessageManager.getInstance().forwardMessage(
                    context,
                    users,
                    msgItem,
                    options,
                    sendCallback
                )
            } else {
                // For example, three users with forward op type 2 give three forwardMessage calls,
                // each with a one-element array.
                for (user in usersToPrivate) {
                    success = success or MessageManager.getInstance().forwardMessage(
                        context,
                        arrayOf(user),
                        msgItem,
                        options,
                        sendCallback
                    )
                }
            }
        }
        if (success) {
            // Shown once, however many forwards succeeded.
            ToastUtil2.show(WwUtil.getString(R.string.send_success), 0)
        }
    }

    /**
     * Packs the document fields into a TcntDocumentMessage, wraps it in a LinkMessage and turns
     * the result into a message item via buildTemp. Kotlin's toByteArray defaults to UTF-8, so
     * title and share code use the same encoding as the encodeUtf8 fields.
     */
    fun buildDocMessage(
        docItem: QQDocItem,
        title: String,
        shareUrl: String,
        shareCode: String,
        conversationId: Long,
        thumbUrl: String,
        sendInvitor: Boolean = false,
        mainId: String? = null,
        mainIdDesc: String? = null,
        customLinkMessage: LinkMessage? = null
    ): IMsgItem? {
        val documentMessage = TcntDocumentMessage()
        documentMessage.docId = docItem.docid
        documentMessage.creatorId = docItem.creatorId
        documentMessage.docType = docItem.doctype
        documentMessage.docShareCode = shareCode.toByteArray()
        documentMessage.title = title.toByteArray()
        documentMessage.providerType = 3
        documentMessage.isNewMsg = 1
        documentMessage.isThumbMsg = 1
        documentMessage.docThumbUrl = StringUtil3.encodeUtf8(thumbUrl)
        // The invitor fields are written only when sendInvitor is set, and mainId or mainIdDesc
        // only when non-empty; the callers in this object leave sendInvitor at its default of
        // false.
        if (sendInvitor) {
            val account = AccountProvider.getAccount()
            documentMessage.invitorVid = account.currentVid
            if (!StringUtil3.isEmpty(mainId)) {
                documentMessage.mainid = StringUtil3.encodeUtf8(mainId)
            }
            if (!StringUtil3.isEmpty(mainIdDesc)) {
                documentMessage.mainidDesc = StringUtil3.encodeUtf8(mainIdDesc)
            }
        }
        // Only this branch attaches documentMessage as the extension; the branch below sends the
        // supplied link message as given, without adding it.
        if (customLinkMessage == null) {
            val linkMessage = LinkMessage()
            linkMessage.linkUrl = shareUrl.toByteArray()
            linkMessage.title = title.toByteArray()
            linkMessage.description =
                StringUtil3.encodeUtf8(TencentOfficeUtil.getDocTypeSummary(docItem.doctype))
            linkMessage.imageUrl = StringUtil3.encodeUtf8(MergeIconProvider.getMergeIconUrl(docItem.doctype))
            linkMessage.setExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE, documentMessage)
            // Steps run inside out: buildMessage with type 13, then fillRealMessage with the
            // creator id, then fillConversationIdRealMessage with the target conversation, and
            // buildTemp last.
            return MessageManager.getInstance().run {
                fillConversationIdRealMessage(
                    conversationId,
                    fillRealMessage(docItem.creatorId, buildMessage(13, linkMessage))
                )
            }.let { MessageManager.getInstance().buildTemp(it) }
        }
        customLinkMessage.run {
            return MessageManager.getInstance().run {
                fillConversationIdRealMessage(
                    conversationId,
                    fillRealMessage(docItem.creatorId, buildMessage(13, customLinkMessage))
                )
            }.let { MessageManager.getInstance().buildTemp(it) }
        }
    }

    /**
     * Decodes the item's byte fields into strings, sends statistics reports, then on appScope via
     * launchMain may load a link message and requests the share URL whose callback chooses the
     * forward flow.
     */
    fun shareDoc(
        activity: Activity,
        docItem: QQDocItem,
        conversationId: Long = 0L
    ) {
        // Passed on empty; forwardDocLink ignores it and forwardDocWithPermission gives it to the
        // picker.
        val intent = Intent()
        val docTitle: String = StringUtil3.decodeUtf8(docItem.title)
        val docId: String = StringUtil3.decodeUtf8(docItem.docid)
        val docShareCode: String = StringUtil3.decodeUtf8(docItem.docShareCode)
        val docType: Int = docItem.doctype
        // Type description and title are joined with no separator and shown as the picker's tips
        // text.
        val shareTips = TextUtils.concat(DocTypeManager.getWeDoc().getDocTypeDesc(docType), docTitle)
        when (docType) {
            // Doc types 0 and 1 each get their own report plus a DocReport for the doc id; every
            // type then gets the general report below.
            0 -> {
                SS.report(79505456, "wxdoc_forward_doc_phone", 1)
                QyDiskService.getService().DocReport(7, arrayOf<String>(docId))
            }

            1 -> {
                SS.report(79505456, "wxdoc_forward_xls_phone", 1)
                QyDiskService.getService().DocReport(7, arrayOf<String>(docId))
            }
        }
        SS.report(79505456, "wxdoc_forward_editor", 1)
        appScope().launchMain {
            var linkMessage: LinkMessage? = null
            // These doc types load their own link message before forwarding
            if (docItem.doctype == 2 ||
                docItem.doctype == 8
            ) {
                // Only the second element of the awaited pair is kept; for other doc types
                // linkMessage stays null, so buildDocMessage builds its own link.
                linkMessage = TencentDocSelectHelper.awaitLinkMessage(docItem).second
            }
            TencentOfficeUtil.getShareUrl(
                docItem.iscreator,
                docId,
                docShareCode,
                object : ShareUrlCallback {
                    override fun onGetShareUrl(
                        err: Int,
                        shareCode: String,
                        shareUrl: String,
                        shareAbstract: String,
                        thumbUrl: String
                    ) {
                        // A non-zero err shows a generic failure toast and forwards nothing.
                        if (err == 0) {
                            // shouldFastAuthorization, given the doc type and decoded item URL,
                            // decides between the permission flow and the plain link flow.
                            if (DocTypeManager.getWeDoc()
                                    .shouldFastAuthorization(
                                        docItem.doctype,
                                        docItem.url.toUtf8String()
                                    )
                            ) {
                                forwardDocWithPermission(
                                    activity,
                                    docItem,
                                    shareUrl,
                                    thumbUrl,
                                    shareTips,
                                    intent,
                                    conversationId,
                                    linkMessage
                                )
                            } else {
                                forwardDocLink(
                                    activity,
                                    docItem,
                                    shareUrl,
                                    thumbUrl,
                                    shareTips,
                                    intent,
                                    conversationId,
                                    linkMessage
                                )
                            }
                        } else {
                            ToastUtil2.showError(WwUtil.getString(R.string.common_failed))
                        }
                    }
                })
            SS.report(79505456, "doc_mobile_chat_picker_view", 1)
        }
    }

    /**
     * Opens the plain message-forward picker with the tips text and, on a -1 result, builds and
     * sends the doc message.
     */
    private fun forwardDocLink(
        activity: Activity,
        docItem: QQDocItem,
        shareUrl: String,
        thumbUrl: String,
        tips: CharSequence,
        intent: Intent?,
        conversationId: Long,
        linkMessage: LinkMessage?
    ) {
        val intent2 = ContactSelectRouter.getInstance()
            .obtainSelectForMsgForward(
                activity,
                1,
                0L,
                0L,
                null,
                null,
                tips.toString(),
                null,
                0,
                0
            )
        ActivityNavigator.FOR(activity).startActivityForResult(
            intent2,
            object : ActivityNavigator.ActivityResultCallback {
                override fun onResult(resultCode: Int, data: Intent?) {
                    if (resultCode == -1) {
                        // The title is decoded again from docItem here, unlike the permission
                        // flow, which takes it from the params returned by fetchAuthInfo.
                        val docTitle = docItem.title.toUtf8String()
                        val msgItem = buildDocMessage(
                            docItem = docItem,
                            title = docTitle,
                            shareUrl = shareUrl,
                            shareCode = docItem.docShareCode.toUtf8String(),
                            conversationId = conversationId,
                            thumbUrl = thumbUrl,
                            customLinkMessage = linkMessage
                        )
                        // No send callback is passed, so the toast in sendToSelectedContacts is
                        // the only feedback.
                        sendToSelectedContacts(activity, data, msgItem, null)
                    }
                }
            }
        )
    }

    /**
     * Fills DocForwardParams from the item, waits for fetchAuthInfo to return them ready, then
     * opens the permission-aware picker with those params; a -1 result builds and sends the doc
     * message.
     */
    private fun forwardDocWithPermission(
        activity: Activity,
        docItem: QQDocItem,
        shareUrl: String,
        thumbUrl: String,
        tips: CharSequence,
        intent: Intent?,
        conversationId: Long,
        linkMessage: LinkMessage?
    ) {
        // Decoded once before the asynchronous calls, so both nested callbacks use this captured
        // value.
        val docShareCode = StringUtil3.decodeUtf8(docItem.docShareCode)
        val docForwardParams = DocForwardParams()
        docForwardParams.docId = StringUtil3.decodeUtf8(docItem.docid)
        docForwardParams.docTitle = StringUtil3.decodeUtf8(docItem.title)
        docForwardParams.docType = docItem.doctype
        docForwardParams.docCreatorVid = docItem.creatorId
        // Only id, title, type, creator and thumb URL are set here; the rest comes back from
        // fetchAuthInfo in params.
        docForwardParams.thumbUrl = thumbUrl
        DocForwardApplyPermissionUtil.fetchAuthInfo(
            docForwardParams, object : IOnDocForwardParamsReady {
                override fun onReady(params: DocForwardParams) {
                    // The params from onReady, not the locally built object, go to the picker
                    // along with the tips and the intent from shareDoc.
                    val intent2 = ContactSelectRouter.getInstance()
                        .obtainSelectForDocPermissionMsgForward(
                            activity,
                            1,
                            102,
                            WwUtil.getString(R.string.contact_select),
                            0L,
                            0L,
                            "",
                            null,
                            tips,
                            intent,
                            0,
                            params
                        )
                    ActivityNavigator.FOR(activity).startActivityForResult(
                        intent2,
                        object : ActivityNavigator.ActivityResultCallback {
                            override fun onResult(resultCode: Int, data: Intent?) {
                                if (resultCode == -1) {
                                    // The title comes from params.docTitle, so any change
                                    // fetchAuthInfo made to it reaches the sent message.
                                    val msgItem = buildDocMessage(
                                        docItem = docItem,
                                        title = params.docTitle,
                                        shareUrl = shareUrl,
                                        shareCode = docShareCode,
                                        conversationId = conversationId,
                                        thumbUrl = thumbUrl,
                                        customLinkMessage = linkMessage
                                    )
                                    sendToSelectedContacts(activity, data, msgItem, null)
                                }
                            }
                        }
                    )
                }
            }
        )
    }
}
