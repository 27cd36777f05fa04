/*
 * Shows a document link message as a card and handles sharing, opening and the more-operations
 * menu. bindData parses the document from one of two link extensions, queues an office preload for
 * the link URL and fills the card. When the SDK document flag is on, it also prefetches the real
 * URL for provider type 3. Sharing forwards the message to the cloud disk, and opening passes the
 * preview URL to the document API; both send statistics.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.common.primitives.Ints
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.api.IQyDisk
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IWeDoc
import com.tencent.wework.wedoc.model.api.IDocUtil
import unnamed.AppConfig
import unnamed.BytesUtil
import unnamed.CollectionCardHelper
import unnamed.DocPermissionDialogHelper
import unnamed.DocTypeManager
import unnamed.Logger
import unnamed.StringUtil

abstract class MessagelistTcnt2DocBaseItemView(context: Context) : MessagelistMailDocBaseItemView(context) {
    override fun shareDocument() {
        val appUtil: IQyDisk = IQyDisk.get()
        // The view's context is cast to Activity, so this requires the card to be hosted in an
        // Activity.
        appUtil.forwardToCloudDisk(context as Activity, messageItem)
        // Type 0 sends the doc key; any other type, or no parsed document, sends the xls key.
        if (docMessage != null && docMessage.docType == 0) {
            SS.reportKey(79505641, "doc_link_wxdrivem_conv_add_doc", 1)
        } else {
            SS.reportKey(79505641, "doc_link_wxdrivem_conv_add_xls", 1)
        }
    }

    override fun logDocumentInfo() {
        val url = docPreviewUrl
        val docApi: IWeDoc = DocTypeManager.get()
        // Opens with the conversation's remote id, or 0 when there is no conversation.
        docApi.openDoc(url, conversationItem?.getRemoteId() ?: 0L, activity)
        // The entry key is reported only for URLs without "mainid"; the event below is sent on
        // every open.
        if (!url.contains("mainid")) {
            SS.reportKey(79505456, "doc_entry_workwx_msg", 1)
        }
        SS.reportEvent(79505673, "dk_doc_im", 1)

        DocPermissionDialogHelper.updateDocThumb(docMessage.docThumbUrl.toUtf8String())
    }

    override fun getMoreOperationTypes(): IntArray {
        val appUtil: IQyDisk = IQyDisk.get()
        // When the cloud disk app is enabled, operation 111 is placed before the base class's ids;
        // otherwise the base ids are returned unchanged.
        return if (appUtil.isCloudDiskAppEnabled()) Ints.concat(intArrayOf(111), super.getMoreOperationTypes()) else super.getMoreOperationTypes()
    }

    override fun bindData(conversationItem: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(conversationItem, item)
        val linkUrl = BytesUtil.toText(this.linkMessage.linkUrl)
        // The new document extension is checked before the merged one; with neither,
        // docMessage is not reassigned here.
        if (this.linkMessage.hasExtension(LinkMessageProto.nEWTCNTDOCUMENTMESSAGE)) {
            docMessage = CollectionCardHelper.parseTcntDocument(linkMessage)
            val tcOfficeUtil: ITencentOffice = ITencentOffice.get()
            // Each parsed branch queues an office preload for the link URL, with an empty second
            // argument.
            tcOfficeUtil.addPreloadTask(linkUrl, "")
        } else if (this.linkMessage.hasExtension(LinkMessageProto.mERGEDOCUMENTMESSAGE)) {
            docMessage = CollectionCardHelper.parseMergeDocument(linkMessage)
            val tcOfficeUtil: ITencentOffice = ITencentOffice.get()
            tcOfficeUtil.addPreloadTask(linkUrl, "")
        }
        // Runs whether or not a branch above matched, with docMessage as it stands.
        setTcntDocContent(docMessage)
        // The prefetch needs the SDK flag, provider type 3 and the new document extension all
        // together; a merged document with provider type 3 is not prefetched.
        if (AppConfig.sdkDocEnabled) {
            if (docMessage != null && docMessage.providerType == 3) {
                if (linkMessage.hasExtension(LinkMessageProto.nEWTCNTDOCUMENTMESSAGE)) {
                    Logger.info("sdk doc preFetchDocRealUrl(link message)", "shareCode: ", StringUtil.utf8String(docMessage.docShareCode))
                    val docUtil: IDocUtil = DocTypeManager.get().getTnctDocUtil()
                    docUtil.preFetchDocRealUrl(StringUtil.utf8String(docMessage.docShareCode), "")
                }
            }
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // A long press on the message bubble (the content) is consumed by onItemLongClick; other
        // views go to the base handler.
        if (v!!.id == MessageListBaseItemView.ResourceIds.contentViewId) {
            onItemLongClick()
            return true
        }
        return super.onLongClick(v)
    }

    abstract override fun getType(): Int

}
