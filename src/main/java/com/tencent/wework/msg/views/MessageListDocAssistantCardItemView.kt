/*
 * Renders a card message in the message list. Binding keeps the item and fills an avatar, a
 * heading, a title and body text from its raw message. When prefetching is enabled, it also asks
 * one of two document utilities to prefetch the real URL behind the card's doc link. A tap checks
 * the same two utilities in the same order, and the first whose isMailDocUrl accepts the link
 * refreshes login and then opens its preview activity with the URL it hands back. The avatar
 * arrives asynchronously through a callback kept in the image view's tag.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.DocAssistantCardMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.model.api.OnUrlReady
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User

import unnamed.AppConfig
import unnamed.DocTypeManager
import unnamed.Logger2
import unnamed.ResourceIds6
import unnamed.StringUtil3
import unnamed.UserManagerProvider
import unnamed.ViewIds4

class MessageListDocAssistantCardItemView : MessageListBaseItemView<DocAssistantCardMessageItem> {
    /**
     * Set by bindData and read by onItemClick and its onReady callbacks; it stays null until a
     * DocAssistantCardMessageItem has been bound.
     */
    var cardMessageItem: DocAssistantCardMessageItem? = null

    override fun getLayoutResId(): Int {
        return ResourceIds6.message_list_doc_assistant_card_item
    }

    override fun getBubbleType(): Int {
        return MessageListBaseItemView.BubbleType.CARD
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * A null item or one of another type returns early after the base binding, so cardMessageItem
     * and every view keep what the previous bind set.
     */
    override fun bindData(conversationItem: ConversationItem, item: MessageItem<*>?) {
        super.bindData(conversationItem, item)
        if (item == null) {
            return
        }
        if (item !is DocAssistantCardMessageItem) {
            return
        }
        cardMessageItem = item

        val root = getContentView()

        val imgIcon = root.findViewById<PhotoImageView>(ViewIds4.doc_assistant_avatar)
        val txtHead = root.findViewById<TextView>(ViewIds4.doc_assistant_title)
        val txtTitle = root.findViewById<TextView>(ViewIds4.doc_assistant_title2)

        val txtContent = root.findViewById<TextView>(ViewIds4.doc_assistant_content)

        val imgFlag = root.findViewById<ImageView>(ViewIds4.doc_assistant_flag)

        // A new callback is made on each bind and stored as the tag, so a lookup started for an
        // earlier message on this reused view no longer matches the tag and is ignored.
        val avatarCallback = DocAssistantCardAvatarCallback(imgIcon)
        imgIcon.tag = avatarCallback
        imgIcon.setContact("")
        // Looks up the sender by the raw message's vid with the arguments 4 and 0L; the photo is
        // applied later in avatarCallback.onResult.
        UserManagerProvider.getUserManager().getUserByIdWithScene(cardMessageItem!!.getMessageRaw()!!.vid, 4, 0L, avatarCallback)
        cardMessageItem?.let { message ->
            if (message.getMessageRaw()?.titleMsg != null) {
                val titleMsg = cardMessageItem!!.getMessageRaw()?.titleMsg!!
                txtHead.text = StringUtil3.utf8String(titleMsg.content[0])
                txtTitle.text = StringUtil3.utf8String(cardMessageItem!!.getMessageRaw()?.title)
            }
        }
        txtContent.text = StringUtil3.utf8String(cardMessageItem!!.getMessageRaw()!!.content)

        // 预拉取doc真实链接
        if (AppConfig.docPrefetchEnabled) {
            // The weDoc utility is tried first and the other utility only when weDoc rejects the
            // URL, so a link is prefetched at most once, with its share code and doc id both
            // parsed from the same URL.
            val url: String = StringUtil3.utf8String(cardMessageItem!!.getMessageRaw()!!.docUrl)
            if(DocTypeManager.get().getWeDocUtil().isMailDocUrl(url)) {
                DocTypeManager.get().getWeDocUtil().preFetchDocRealUrl(DocTypeManager.get().getWeDocUtil().getMailDocUrlShareCode(url), DocTypeManager.get().getWeDocUtil().getMailDocUrlDocId(url))
                Logger2.log("MessageListBaseItemView", "sdk doc preFetchDocRealUrl(link message) shareCode: ", DocTypeManager.get().getWeDocUtil().getMailDocUrlShareCode(url))
            } else {
                if(DocTypeManager.get().getTnctDocUtil().isMailDocUrl(url)) {
                    DocTypeManager.get().getTnctDocUtil().preFetchDocRealUrl(DocTypeManager.get().getTnctDocUtil().getMailDocUrlShareCode(url), DocTypeManager.get().getTnctDocUtil().getMailDocUrlDocId(url))
                    Logger2.log("MessageListBaseItemView", "sdk doc preFetchDocRealUrl(link message) shareCode: ", DocTypeManager.get().getTnctDocUtil().getMailDocUrlShareCode(url))
                }
            }
        }
    }

    /**
     * Opens the bound card's doc link in one of two preview activities, depending on which utility
     * recognises it; a link that neither recognises gets only the log line.
     */
    override fun onItemClick() {
        Logger2.log("MessageListBaseItemView", "onclick", StringUtil3.utf8String(cardMessageItem!!.getMessageRaw()!!.docUrl))
        val docUrl = StringUtil3.utf8String(cardMessageItem!!.getMessageRaw()!!.docUrl)
        if (DocTypeManager.get().getWeDocUtil().isMailDocUrl(docUrl)) {
            // doLoginAndRefreshSt hands the usable URL to onReady, which builds the preview intent
            // from the app context, that URL and the conversation id, then starts it from the
            // hosting activity.
            DocTypeManager.get().getWeDocUtil().doLoginAndRefreshSt(docUrl, object : OnUrlReady {
                override fun onReady(url: String) {
                    val intent: Intent = DocTypeManager.get().createIntentForMailDoc_DocPreviewActivity(WwUtil.appContext, url, cardMessageItem!!.getConversationId())
                    DocTypeManager.get().startDocPreviewActivity(intent, activity)
                }
            })
        }else{
            if(DocTypeManager.get().getTnctDocUtil().isMailDocUrl(docUrl)) {
                DocTypeManager.get().getTnctDocUtil().doLoginAndRefreshSt(docUrl, object : OnUrlReady {
                    override fun onReady(url: String) {
                        // The report key follows the original link, not the refreshed one: a link
                        // containing "word" reports wxdoc_open_doc_at and any other reports
                        // wxdoc_open_xls_at.
                        if (docUrl.contains("word")) {
                            SS.report(79505456, "wxdoc_open_doc_at" ,1)
                        } else {
                            SS.report(79505456, "wxdoc_open_xls_at"  ,1)
                        }
                        val intent: Intent = DocTypeManager.get().createIntentForMailDoc_TcntDocPreviewActivity(WwUtil.appContext, url, cardMessageItem!!.getConversationId())
                        DocTypeManager.get().startTcntDocPreviewActivity(intent, activity)
                    }
                })
            }
        }
    }

    /**
     * Fixed view type 238, separate from the 233 returned by the share-approve card view.
     */
    override fun getType(): Int {
        return 238
    }

    /**
     * 是否显示发送者名字
     */
    override fun shouldShowTitle(): Boolean {
        return false
    }

    /** Shows the fetched sender's photo in the card's avatar; a failed lookup leaves it as it is. */
    private class DocAssistantCardAvatarCallback(private val avatar: PhotoImageView) : IGetUserCallback {
        override fun onResult(errorCode: Int, user: User?) {
            // The identity check against the tag drops results that arrive after this view was
            // rebound to another message, besides requiring error code 0 and a user.
            if (errorCode == 0 && user != null && avatar.tag === this) {
                avatar.setContact(user.headUrl)
            }
        }
    }
}
