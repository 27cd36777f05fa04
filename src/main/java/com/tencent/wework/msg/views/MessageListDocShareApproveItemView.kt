/*
 * Renders a share-approval card and opens what it points to. Binding fills an icon and three text
 * rows from the card message. The icon comes from the card's icon URL, or, when that is missing,
 * from the file type for content type 531, or from the doc URL's prefixes and its type query
 * parameter. A click on a 531 card parses the file forward info from the card entity, then either
 * opens the image viewer with storage ids and keys as extras or opens the file preview through a
 * temporary item from buildFileMessageItem. Any other card sends its doc URL to the drive home
 * screen, a web page, or doc login with a statistics report.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.tencent.wework.common.controller.FileDownloadEngine
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.ShareApproveCardProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.controller.FileDownloadPreviewActivity
import com.tencent.wework.msg.controller.ShowImageController
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.DocShareApproveMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS

import unnamed.DocTypeManager
import unnamed.DrawableRes2
import unnamed.Logger2
import unnamed.QyDiskProvider
import unnamed.ResourceIds6
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.ViewIds4

class MessageListDocShareApproveItemView(context: Context) : MessageListCommonItemView<DocShareApproveMessageItem>(context) {
    override fun onRecycle() {
        super.onRecycle()
    }

    override fun onItemClick() {
        // A missing item yields content type 0, which takes the doc-link branch below.
        val contentType: Int = if(messageItem !=null) messageItem!!.getContentType() else 0
        if(contentType == 531) { // 文件消息格式
            var qyFileForwardInfo: QyDiskProto.QyFileForwardInfo? = null
            // The safe cast turns a non-card entity into null; any exception while parsing or
            // reading the forward info lands in the catch, which only logs, so nothing opens.
            var card: ShareApproveCardProto.ShareApproveCard? = (if(messageItem !=null) messageItem!!.messageEntity else null) as? ShareApproveCardProto.ShareApproveCard
            try {
                qyFileForwardInfo = QyDiskProto.QyFileForwardInfo.parseFrom(if(card !=null) card!!.fileForwardInfo else null)
                var fileName: String? = null;
                // The file name stays null unless storeInfo and its name are present; it decides
                // the image check and is passed on as the displayed file name.
                if(qyFileForwardInfo !=null && qyFileForwardInfo!!.storeInfo !=null && qyFileForwardInfo!!.storeInfo!!.name !=null) {
                    fileName = qyFileForwardInfo!!.storeInfo.name.toUtf8String()
                }
                // Only an extension the download engine can preview as an image goes to the image
                // viewer; every other file goes to the file preview branch.
                var isImage: Boolean = FileDownloadEngine.isImageTypeCanPreview(FileUtil.getFileExtension(fileName))
                if(isImage){
                    // The viewer intent gets conversation id, message id, 0L and sub id, with 0
                    // standing in for each when the item is missing, plus 20, the same value
                    // passed to the file preview below.
                    var extras: Intent = ShowImageController.buildShowImageIntent(if(messageItem !=null) messageItem!!.getConversationId() else 0L, if(messageItem !=null) messageItem!!.getId() else 0L, 0L, if(messageItem !=null) messageItem!!.getSubId().toLong() else 0L, 20)
                    extras.putExtra("popupAnimation", false)
                    extras.putExtra("animate_type", 1)
                    extras.putExtra("launch_action_type", 4)
                    extras.putExtra("extra_nav_to_edit", false)
                    // Content type 221 matches the type buildFileMessageItem gives its temporary
                    // file item, and the store's encryption key travels as file_aeskey.
                    extras.putExtra("file_contenttype", 221)
                    extras.putExtra("has_top_bar", true)
                    extras.putExtra("original_file_name", fileName)
                    extras.putExtra("file_aeskey", if(qyFileForwardInfo!!.storeInfo !=null) qyFileForwardInfo!!.storeInfo.encryKey else null)
                    var imageid: String? = null;
                    var objectid: String? = null;
                    // image_id is the DFS store id and object_id the file id, each null when
                    // absent; the image id with the file name also gives the local download path
                    // handed to the viewer.
                    if(qyFileForwardInfo!!.storeInfo !=null && qyFileForwardInfo!!.storeInfo!!.dfsStoreId !=null) {
                        imageid = qyFileForwardInfo!!.storeInfo.dfsStoreId.toUtf8String()
                    }
                    if(qyFileForwardInfo!!.storeInfo !=null && qyFileForwardInfo!!.storeInfo!!.fileId !=null) {
                        objectid = qyFileForwardInfo!!.storeInfo.fileId.toUtf8String()
                    }
                    extras.putExtra("image_id", imageid)
                    extras.putExtra("object_id", objectid)
                    extras.putExtra("image_message_local_url", FileDownloadEngine.getDownloadPath(imageid, fileName, false))
                    WwUtil.startActivitySafely(activity, extras)
                }else{
                    // For non-image files the temporary item supplies type icon, sizes and keys;
                    // when it cannot be built, the click does nothing.
                    var fileMessageItem: MessageItem<*>? = buildFileMessageItem(card)
                    if(fileMessageItem !=null){
                        // Conversation, message and sub ids come from the card message itself,
                        // while sizes, keys and content type come from the temporary item, and the
                        // DFS store id is passed as a UTF-8 string.
                        FileDownloadPreviewActivity.openPreviewWithSaasCheck(activity, messageItem.getConversationId(), messageItem.getId(), 0L, messageItem.getSubId().toLong(), fileMessageItem.getFileTypeImageId(), fileName, fileMessageItem.getFileSize(), fileMessageItem.getFileEncryptSize(), String(qyFileForwardInfo!!.storeInfo.dfsStoreId, Charsets.UTF_8), 20, fileMessageItem.getmAesKey(), fileMessageItem.getContentType(), fileMessageItem.getFileEncryptKey(), fileMessageItem.getFileRandomKey(), fileMessageItem.getFileSessionId(), 0)
                    }
                }
            } catch (e: Exception) {
                Logger2.error("MessageListBaseItemView", "onItemClick() parse Exception. ", e)
            }
        }else{
            // 云文档等...
            var intent: Intent? = null;
            var url: String = StringUtil3.utf8String(messageItem.cardMessage?.docUrl)
            // The drive home action is matched by prefix and opens the enterprise disk main screen
            // directly, skipping every doc check.
            if(url.startsWith("wedrive://public.action/openhomepage")) {
                intent = QyDiskProvider.get().obtainIntent_EnterpriseDiskMainActivity()
                context.startActivity(intent)
                return
            }
            // A URL that none of the three checks accepts opens in the web launcher; if any one
            // accepts it, the URL goes to login and refresh instead.
            if((!DocTypeManager.get().getWeDocUtil().isMailDocUrl(url)) && (!DocTypeManager.get().getTnctDocUtil().isMailDocUrl(url)) && (!ITencentOffice.Companion.get().isTencentOfficeUrl(url))) {
                var params: JsWebLauncher.Params = JsWebLauncher.Params()
                params.url = url
                intent = JsWebLauncher.obtainIntent(context, params)
                WwUtil.startActivitySafely(context, intent)
            }else{
                DocTypeManager.get().doLoginAndRefreshSt(url, 0L, 0)
                // Only type=1 counts as a sheet: "...?type=1" reports the xls key, while a missing
                // type (defaulted to "0") or a non-numeric one (toIntOrNull gives null) reports
                // the doc key.
                var type: Int? = (Uri.parse(url).getQueryParameter("type") ?: "0").toIntOrNull()
                if(type == 1) {
                    SS.reportEvent(79505456, "wxdoc_open_xls_from_permission_reply",1)
                } else {
                    SS.reportEvent(79505456, "wxdoc_open_doc_from_permission_reply",1)
                }
            }
        }
    }

    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.CARD
    }

    /**
     * Returns null for a missing card or forward info, or when parsing or any field read throws.
     * Otherwise it copies the store id, the file id (into extra), the name, size, md5 and
     * encryption key from the store info, plus the cover URL from the link info. It keeps the raw
     * forward-info bytes and wraps all of it as a temporary item of type 221.
     */
    fun buildFileMessageItem(card: ShareApproveCardProto.ShareApproveCard?): MessageItem<*>? {
        var fileMessage: WwRichmessage.FileMessage? = null
        if (card == null || card.fileForwardInfo == null) {
            return null
        }
        try {
            var info: QyDiskProto.QyFileForwardInfo = QyDiskProto.QyFileForwardInfo.parseFrom(card.fileForwardInfo)
            fileMessage = WwRichmessage.FileMessage()
            fileMessage.fileId = info.storeInfo.storeId
            fileMessage.extra = info.storeInfo.fileId
            fileMessage.fileName = info.storeInfo.name
            fileMessage.size = info.storeInfo.size
            fileMessage.md5 = info.storeInfo.md5
            fileMessage.aesKey = info.storeInfo.encryKey
            fileMessage.qyFileLinkCoverUrl = StringUtil3.utf8String(info.linkInfo.coverUrl)
            fileMessage.qyFileForwardInfo = card.fileForwardInfo
            return MessageItem.buildTemp(221, fileMessage)
        } catch (e: Exception) {
            Logger2.error("MessageListBaseItemView", "updateDataItem() parse Exception. ", e)
            return null
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds6.message_list_doc_share_approve_item
    }

    public override fun bindData(conversationItem: ConversationItem?, messageItem: MessageItem<*>?) {
        super.bindData(conversationItem, messageItem)
        // Uses the typed messageItem property after the base bind, not the parameter; the views
        // are only filled when it and its card message are non-null, otherwise they keep their
        // previous content.
        var item: DocShareApproveMessageItem? = this.messageItem
        var imageView: PhotoImageView = getContentView().findViewById<PhotoImageView>(ViewIds4.share_approve_icon)
        var rowView1: TextView = getContentView().findViewById<TextView>(ViewIds4.share_approve_card_title)
        var rowView2: TextView = getContentView().findViewById<TextView>(ViewIds4.share_approve_doc_title)
        var rowView3: TextView = getContentView().findViewById<TextView>(ViewIds4.share_approve_author)

        val cardMessage = item?.cardMessage
        if (item !=null && cardMessage !=null) {
            // A non-empty icon URL takes priority and is loaded with the default card icon
            // alongside it.
            if (cardMessage.iconUrl.isNotEmpty()) {
                imageView.setContact(StringUtil.bytesToString(cardMessage.iconUrl), DrawableRes2.icon_card_default)
            } else {
                // 根据类型设置默认图标
                if(item.getContentType() == 531) {
                    // A file card shows the icon for its file type from the temporary item, or the
                    // default card icon when that item cannot be built.
                    var card: ShareApproveCardProto.ShareApproveCard? = item.messageEntity as? ShareApproveCardProto.ShareApproveCard
                    var fileMessageItem: MessageItem<*>? = buildFileMessageItem(card)
                    imageView.setImageResource(if(fileMessageItem !=null) fileMessageItem.getFileTypeImageId() else DrawableRes2.icon_card_default)
                }else{
                    // 新表单cardvalues.docurl = https://doc.weixin.qq.com/formcol/*
                    // 投屏cardvalues.docurl = wedrive://public.action/openhomepage?
                    try {
                        var url: String = StringUtil3.utf8String(item.cardMessage?.docUrl)
                        // Form links and the drive home action share the form icon; any other link
                        // picks its icon from the type query parameter.
                        if(url.startsWith("https://doc.weixin.qq.com/formcol") || (url.startsWith("wedrive://public.action/openhomepage"))) {
                            imageView.setImageResource(DrawableRes2.icon_card_msg_form)
                        }else{
                            var type: String = Uri.parse(url).getQueryParameter("type")?:"0"
                            // For example, type=1 gives the sheet icon and a missing type gives
                            // the doc icon; a non-integer type makes toInt throw, and the catch
                            // falls back to the doc icon.
                            if(type.toInt() == 1) {
                                imageView.setImageResource(DrawableRes2.icon_card_msg_sheet)
                            } else {
                                imageView.setImageResource(DrawableRes2.icon_card_doc)
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.error("MessageListBaseItemView", e)
                        imageView.setImageResource(DrawableRes2.icon_card_doc)
                    }
                }
            }
            // The three rows are written only inside this branch, each as UTF-8 text of row1, row2
            // and row3.
            rowView1.setText(StringUtil3.utf8String(cardMessage.row1))
            rowView2.setText(StringUtil3.utf8String(cardMessage.row2))
            rowView3.setText(StringUtil3.utf8String(cardMessage.row3))
        }
    }

    /**
     * Fixed view type 233, separate from the 238 of the doc assistant card view.
     */
    override fun getType(): Int {
        return 233
    }

    /**
     * 是否显示发送者名字
     */
    override fun shouldShowTitle(): Boolean {
        return false
    }
}
