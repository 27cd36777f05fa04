/*
 * Tool-panel picker for KF quick replies. It uses the same KF service delegation and adapters as
 * the plain personal screen, and adds sending a chosen reply into the current conversation.
 * openDetail reports usage, builds a forward intent from the conversation id and the item, and
 * shows a forward-confirm dialog for that one conversation. On confirm it sends the attachment
 * first, if any, then the dialog's text, and closes. Navigation intents point at
 * WxKfPersonQuickReplyActivity and the detail activity. Statistics go through SS.p with fixed
 * keys.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ConversationManager2
import unnamed.ContactNavigator
import unnamed.FeatureSwitch
import unnamed.ForwardCallback
import unnamed.MessageManager
import unnamed.RapidReplyManager
import unnamed.SendOptions
import unnamed.SendResult
import unnamed.StringRes8

class WxKfPersonQuickReplyFromToolPanelActivity : PersonQuickReplyFromToolPanelActivity() {

    override fun getFragmentClass(): Class<out SuperFragment> = KFQuickReplyGroupFragment::class.java

    override fun isCustomerService() = MessageManager.get().isSelfKf_MiniCustomerServiceManager

    override fun isCustomerServiceStaff2(): Boolean = MessageManager.get().isSelfKf_MiniCustomerServiceManager

    override fun opRapidReplyItem(req: WwCustomer.OpRapidReplyItemReq?,
                                                      callback: CustomerServiceToolService.OpRapidReplyItemCallback?) {
        CustomerServiceToolService.getService().KFOpRapidReplyItem(req,
                OpRapidReplyItemCallbackAdapter(callback))
    }

    private class OpRapidReplyItemCallbackAdapter(val callback: CustomerServiceToolService.OpRapidReplyItemCallback?)
        : CustomerServiceToolService.OpRapidReplyItemCallback {
        override fun onResult(code: Int, msg: String?, rsp: WwCustomer.OpRapidReplyItemRsp?) {
            callback?.onResult(code, msg, rsp)
        }
    }

    override fun setRapidReplyOrder(req: WwCustomer.SetRapidReplyOrderReq?,
                                                        callback: CustomerServiceToolService.SetRapidReplyOrderCallback?) {
        CustomerServiceToolService.getService().KFSetRapidReplyOrder(req,
                SetRapidReplyOrderCallbackAdapter(callback))
    }

    private class SetRapidReplyOrderCallbackAdapter(val callback: CustomerServiceToolService.SetRapidReplyOrderCallback?)
        : CustomerServiceToolService.SetRapidReplyOrderCallback {
        override fun onResult(code: Int, msg: String?, rsp: WwCustomer.SetRapidReplyOrderRsp?) {
            callback?.onResult(code, msg, rsp)
        }
    }

    override fun fetchManagerRapidReplyList(forceRefresh: Boolean,
                                                             callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.fetchManagerRapidReplyList(forceRefresh, callback)
    }

    override fun fetchPersonalMergedRapidReplyList(forceRefresh: Boolean,
                                                            callback: ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList>?) {
        CustomerServiceToolService.getService()
                .KFGetPersonalMergedRapidReplyList(forceRefresh, MergedRapidReplyListCallbackAdapter(callback))
    }

    private class MergedRapidReplyListCallbackAdapter(val callback:
                                                           ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList>?)
        : CustomerServiceToolService.KFGetPersonalMergedRapidReplyListCallback {
        override fun onResult(code: Int, msg: String?, list: WwCustomer.MergedRapidReplyGroupList?) {
            callback?.onResult(code, msg, list)
        }
    }

    override fun wrapIntent(intent: Intent): Intent {
        intent.setClass(this, WxKfPersonQuickReplyActivity::class.java)
        return intent
    }

    override fun wrapPickerIntent(intent: Intent): Intent {
        // super runs first so its extras are added, and the setClass after it overrides whatever
        // target class super chose.
        super.wrapPickerIntent(intent)
        intent.setClass(this, WxKfPersonQuickReplyActivity::class.java)
        return intent
    }

    override fun processIntent(intent: Intent?): Intent? {
        intent?.setClass(this, WxKfQuickReplyDetailActivity::class.java) ?: return null
        return intent
    }

    override fun reportSetIconClick() {
        // Counts one press of the settings icon under "click_set_icon".
        SS.p(79506013,
                "click_set_icon", 1)
    }

    override fun reportReplyUsage(item: WwCustomer.RapidReplyItem?) {
        // replyType 1 reports "use_person_reply" and 2 reports "use_corp_reply"; a null item or
        // any other type reports nothing.
        when (item?.replyType) {
            1 -> SS.p(79506013, "use_person_reply", 1)
            2 -> SS.p(79506013, "use_corp_reply", 1)
        }
    }

    override fun openDetail(item: WwCustomer.RapidReplyItem?, groupInfo: WwCustomer.RapidReplyGroupInfo?) {
        // A null item ends here, before usage is reported or any dialog is built.
        if (item == null) {
            return
        }
        reportReplyUsage(item)

        // 构造转发消息的intent
        val forwardIntent = MessageManager.get().generateWxKfQuickReplyForwardIntent(mParams.conversationId,
                item.attachment, item.content.toUtf8String())
        // The tip text is read back from the forward intent's extras and passed to the dialog; it
        // is null when that extra is absent.
        val extraText = forwardIntent.getCharSequenceExtra("extra_key_select_tips")

        // The conversation item is looked up once, and the callback below captures it for both
        // sends.
        val mContactItem = ConversationManager2.get().getConversationItem(ConversationID(mParams.conversationId))
        // The contact list holds only the current conversation. The dialog's result is handled in
        // onDialogButtonClick.
        MessageManager.get().checkAndShowMsgForwardMultiConfirm(this, forwardIntent, true,
                listOf(ContactNavigator.get().initContactItem(3, mContactItem, false)),
                extraText?.toString(), false, false, { _, _ -> false }, object : ForwardCallback {
            override fun onDialogButtonClick(sendResult: SendResult?) {

                // Only button -1 (confirm) goes on to send. A null result or any other button sends
                // nothing and leaves the screen open.
                if (sendResult == null || sendResult.which != -1) {
                    return
                }

                // With no attachment only the text message below is sent. With one, the attachment
                // is built from its content type and content and goes out first, with no
                // completion callback.
                item.attachment?.also { attachmentInfo ->
                    val msgItem = MessageManager.get().buildTemp(attachmentInfo.contentType, attachmentInfo.content)
                    MessageManager.get().sendMessage(this@WxKfPersonQuickReplyFromToolPanelActivity,
                            mContactItem.getConversation(), msgItem.message,
                            SendOptions().also {
                                if (FeatureSwitch.isEnabled()) {
                                    val appInfo = ConversationService.getService().GenAppInfo(FeatureSwitch.getAppInfoParam())
                                    if (appInfo != null && appInfo.isNotEmpty()) {
                                        // The generated app info is not attached to the send options.
                                    }
                                }
                            }, null)

                    // Counted only when an attachment was actually sent.
                    SS.p(79505857,
                            "kf_quick_reply_use_attachment", 1)
                }

                // The text comes from the dialog's result, not from item.content, and is sent even
                // when an attachment went first.
                MessageManager.get().sendMessage(this@WxKfPersonQuickReplyFromToolPanelActivity, mContactItem.getConversation(),
                        MessageManager.get().buildMessage(0, sendResult.getText()), null, null)

                // The picker closes only after a confirmed send. Dismissing or cancelling the
                // dialog leaves it open.
                this@WxKfPersonQuickReplyFromToolPanelActivity.finish()
            }
        })
    }

    override fun wrapTitle(title: String?): String {
        // The passed title is ignored and the quick-reply tools string is always shown.
        return WwUtil.getString(StringRes8.service_tools_quick_reply)
    }

    /**
     * Empty, so this entry point never shows a first-time tip.
     */
    override fun showFirstTimeTip(context: Context?) {}
}
