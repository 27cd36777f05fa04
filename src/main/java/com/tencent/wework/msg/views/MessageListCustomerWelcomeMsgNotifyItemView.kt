/*
 * Renders a card announcing a change to a group welcome message and opens that message's detail
 * when tapped. bindData fills the title, content and configuration texts from the message entity.
 * It also decodes the entity's data bytes into welcomeMsgInfo and writes a short summary of its
 * first item into the reference text. onItemClick reads welcomeMsgInfo to request the full detail,
 * then either starts the detail activity or shows a toast. A tap therefore does nothing until a
 * bind has decoded the data.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.CustomerWelcomeMsgChangeNotifyMessageItem
import com.tencent.wework.msg.model.LinkMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.RichTextMessageItem
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.CustomerServiceProvider
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4
import unnamed.toUtf8StringAlt

class MessageListCustomerWelcomeMsgNotifyItemView(context: Context) : MessageListBaseItemView<CustomerWelcomeMsgChangeNotifyMessageItem>(context) {

    /**
     * Decoded from the bound entity's data. It stays null until a decode succeeds, and while null,
     * onItemClick only reports the tap.
     */
    private var welcomeMsgInfo: WwCustomer.WelcomMsgDataInfo? = null

    // 点击详情后，需要拉消息详情，然后进详情页
    override fun onItemClick() {
        // The tap is reported before the null check, so it is counted even when no detail can be
        // fetched.
        SS.crmReporter.report("group_wlcm_msg_card_enter")
        welcomeMsgInfo?.let {
            CrmRoomService.service.FetchWelcomeMessageDetail(it.id, it.type, object : CrmRoomService.FetchWelcomeMessageDetailCallback {
                override fun onResult(error: Int, rsp: CrmRoomCgi.GetRoomWelcomeMsgByIdRsp?) {
                    Logger3.error("MessageListBaseItemView", "FetchWelcomeMessageDetail onItemClick", error)
                    if (error == 0) {
                        val info = rsp?.info
                        // Elvis binds tighter than >, so this reads (size ?: 0) > 0. A missing or
                        // empty item list counts as 0 and falls to the empty-detail toast.
                        if (info != null && info.data?.items?.size ?: 0 > 0) {
                            // Number of rooms the message applies to, or 0 when the response lists
                            // none.
                            val groupNum = rsp?.applyRoomIds?.size ?: 0
                            CustomerServiceProvider.getCustomerService().startEnterpriseGrpWelcomeMessageDetailActivity(
                                activity, rsp?.info, false, 5, groupNum
                            )
                        } else {
                            ToastUtil2.toast(WwUtil.getString(ResourceIds11.welcome_msg_detail_empty))
                        }
                    } else {
                        // Any nonzero error code shows the fetch-failed toast and opens nothing.
                        ToastUtil2.toast(WwUtil.getString(ResourceIds11.welcome_msg_detail_fetch_failed))
                    }
                }
            })
        }
    }

    override fun getContentLayoutId(): Int {
        return ResourceIds6.customer_welcome_msg_notify_item
    }

    override fun getType(): Int {
        return 261
    }

    override fun isNotifyCard(): Boolean {
        return true
    }

    override fun isCardStyle(): Boolean {
        return true
    }

    override fun getItemStyle(): Int {
        return MessageListBaseItemView.ResourceIds.STYLE_CARD
    }

    override fun bindData(item: ConversationItem?, msgItem: MessageItem<*>?) {
        super.bindData(item, msgItem)

        if (msgItem != null && msgItem is CustomerWelcomeMsgChangeNotifyMessageItem) {
            val msgEntity = msgItem.messageEntity
            // card title
            val titleView = getCachedView(ViewIds4.welcome_msg_notify_title_text_view) as ConfigurableTextView
            titleView.text = msgEntity.title.toUtf8StringAlt()

            // card content
            val cardContent = getCachedView(ViewIds4.welcome_msg_notify_content_text_view) as ConfigurableTextView
            cardContent.text = msgEntity.content.toUtf8StringAlt()

            // go configuration
            val config = getCachedView(ViewIds4.welcome_msg_notify_sub_content_text_view) as ConfigurableTextView
            config.text = msgEntity.goConfi.toUtf8StringAlt()

            // refmsg content
            val refMsg = getCachedView(ViewIds4.welcome_msg_notify_reference_text_view) as ConfigurableTextView
            // Both are cleared before decoding so a failed decode cannot leave the reference text
            // or welcomeMsgInfo from an earlier bind behind. A later tap then opens nothing stale.
            refMsg.text = ""
            welcomeMsgInfo = null
            try {
                welcomeMsgInfo = WwCustomer.WelcomMsgDataInfo.parseFrom(msgEntity.data)

                val refmsgTextView = getCachedView(ViewIds4.welcome_msg_notify_reference_text_view) as ConfigurableTextView
                var refmsgText = ""

                // fetch refmsg content
                val refmsg = welcomeMsgInfo?.data?.items?.get(0)
                if (refmsg != null) {
                    // A throwaway item is built from the raw content only to learn its kind.
                    // Checks run as rich text, link, image, video, then file, and any other kind
                    // leaves the summary empty.
                    val cardItem = MessageItem.buildTemp(refmsg.contentType, refmsg.content)
                    if (cardItem is RichTextMessageItem) {
                        refmsgText = cardItem.content.toString()
                    } else if (cardItem is LinkMessageItem) {
                        // Link items get a label only for content types 13 and 78; any other link
                        // type keeps an empty summary.
                        if (refmsg.contentType == 13) {
                            refmsgText = WwUtil.getString(ResourceIds11.conversation_summary_web)
                        } else if (refmsg.contentType == 78) {
                            refmsgText = WwUtil.getString(ResourceIds11.conversation_summary_weapp)
                        }
                    } else if (CustomerServiceProvider.getCustomerService().isImageItem(refmsg.contentType)) {
                        refmsgText = WwUtil.getString(ResourceIds11.conversation_summary_image)
                    } else if (CustomerServiceProvider.getCustomerService().isVideoItem(refmsg.contentType)) {
                        refmsgText = WwUtil.getString(ResourceIds11.conversation_summary_video)
                    } else if (CustomerServiceProvider.getCustomerService().isFileItem(refmsg.contentType)) {
                        refmsgText = WwUtil.getString(ResourceIds11.conversation_summary_default_file)
                    }

                    // Written only when a first item exists; otherwise the blank text set above
                    // remains.
                    refmsgTextView.text = refmsgText
                }
            } catch (e: Exception) {
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Memoizes findViewById per id in a map created on first use. A null result is stored too, but
     * get returns null for it, so that id is searched again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }
}
