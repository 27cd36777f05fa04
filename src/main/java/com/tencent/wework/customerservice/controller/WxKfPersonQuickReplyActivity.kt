/*
 * Adapts the personal quick-reply screen to the customer-service (Kf) role. Role checks come from
 * MessageManager's self flag. Item edits, reordering and the personal merged list are sent to the
 * KF-prefixed calls of CustomerServiceToolService, while the manager list goes through
 * RapidReplyManager. Each private adapter passes the service's code, message and payload to the
 * caller's callback, and drops the result when that callback is null. Create and view intents are
 * retargeted at the KF create and detail activities.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.MessageManager
import unnamed.RapidReplyManager
import unnamed.StringRes8

class WxKfPersonQuickReplyActivity : PersonQuickReplyActivity() {

    override fun getFragmentClass(): Class<out SuperFragment> = KFQuickReplyGroupFragment::class.java

    /**
     * Both role checks read the same flag, so the base class never sees the user as customer
     * service but not staff, or the reverse.
     */
    override fun isCustomerService() = MessageManager.get().isSelfKf_MiniCustomerServiceManager

    override fun isCustomerServiceStaff2(): Boolean = MessageManager.get().isSelfKf_MiniCustomerServiceManager

    override fun opRapidReplyItem(req: WwCustomer.OpRapidReplyItemReq?,
                                                      callback: CustomerServiceToolService.OpRapidReplyItemCallback?) {
        CustomerServiceToolService.getService().KFOpRapidReplyItem(req,
                OpRapidReplyItemCallbackAdapter(callback))
    }

    /**
     * Only relays results, so its behaviour follows the service call; a null callback makes the
     * result vanish without error.
     */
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

    /**
     * Availability is not decided here but follows the manager quick-reply entry's switch, so both
     * screens enable or disable together.
     */
    override fun canUseQuickReply() = WxKfManagerQuickReplyEntryActivity.isManagerQuickReplyEnabled()

    override fun wrapIntent(intent: Intent): Intent {
        // The caller's intent object is changed in place and returned, so any extras it already
        // holds are kept.
        intent.setClass(this, KFQuickReplyCreateActivity::class.java)
        return intent
    }

    private class MergedRapidReplyListCallbackAdapter(val callback:
                                                           ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList>?)
        : CustomerServiceToolService.KFGetPersonalMergedRapidReplyListCallback {
        override fun onResult(code: Int, msg: String?, list: WwCustomer.MergedRapidReplyGroupList?) {
            callback?.onResult(code, msg, list)
        }
    }

    override fun processIntent(intent: Intent?): Intent? {
        // Intent.setClass returns a non-null Intent, so the elvis branch runs only when the
        // incoming intent is null, and then null is returned.
        intent?.setClass(this, WxKfQuickReplyDetailActivity::class.java) ?: return null
        return intent
    }

    override fun getEmptyLinkText(): String {
        // Enterprise admins get member_rights_tips; everyone else gets the group-owner rights
        // text.
        return if (isEnterpriseAdmin()) WwUtil.getString(StringRes8.member_rights_tips)
        else WwUtil.getString(StringRes8.rights_tips_bs_group_owner)
    }

    /**
     * Left empty so no first-time tip is shown for this role.
     */
    override fun showFirstTimeTip(context: Context?) {}
}
