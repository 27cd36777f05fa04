/*
 * Adapts CorpQuickReplyActivity for the WxKf variant by overriding its hooks. Requests go to the
 * KF-prefixed methods of CustomerServiceToolService, and navigation intents are retargeted to
 * KFQuickReplyCreateActivity and WxKfQuickReplyDetailActivity. The group list uses
 * KFQuickReplyGroupFragment. The three nested wrappers convert service callback types into the
 * types the base class expects, passing error code, message and payload through unchanged, and
 * they do nothing when no callback was given. fetchManagerRapidReplyList goes through
 * RapidReplyManager instead of the service.
 */
package com.tencent.wework.customerservice.controller

import android.content.Intent
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.RapidReplyManager
import unnamed.StringRes8

class WxKfCorpQuickReplyActivity : CorpQuickReplyActivity() {
    
    override fun wrapTitle(title: String?): String {
        // Null or blank titles become "". Otherwise page 1 uses the fixed quick_reply_title string
        // and other pages keep the title. Example: replyPage 1 with "Sales" gives
        // quick_reply_title, replyPage 2 gives "Sales", and "  " gives "".
        return title?.takeIf { it.isNotBlank() }?.let {
            if(replyPage == 1) WwUtil.getString(StringRes8.quick_reply_title)
            else title
        }?: ""
    }
    
    override fun opRapidReplyItem(req: WwCustomer.OpRapidReplyItemReq?, callback: CustomerServiceToolService.OpRapidReplyItemCallback?) {
        CustomerServiceToolService.Companion.getService().KFOpRapidReplyItem(req, OpReplyItemCallbackWrapper(callback))
    }
    
    override fun setRapidReplyOrder(
        req: WwCustomer.SetRapidReplyOrderReq?,
        callback: CustomerServiceToolService.SetRapidReplyOrderCallback?
    ) {
        CustomerServiceToolService.Companion.getService().KFSetRapidReplyOrder(req, SetReplyOrderCallbackWrapper(callback))
    }
    
    override fun canUseQuickReply(): Boolean {
        // True for an admin of the current enterprise, or when the launching intent sets
        // from_managment_main, which defaults to false.
        return IEnterpriseMgr.get().isCurrentEnterpriseAdmin() || intent.getBooleanExtra("from_managment_main", false)
    }
    
    override fun createReplyParam(): QuickReplyCreateActivity.QuickReplyParams {
        return super.createReplyParam().apply { 
            // The parameters keep the base values and add isWxkf = true for the create screen.
            isWxkf = true
        }
    }
    
    override fun fetchManagerRapidReplyList(callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.Companion.fetchManagerRapidReplyList(callback)
    }
    
    override fun fetchRapidReplyList(callback: ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList?>?) {
        // Wraps the base-typed callback so the service's KF list callback type can be passed.
        CustomerServiceToolService.Companion.getService().KFGetManagerRapidReplyList(ManagerReplyListCallbackWrapper(callback))
    }
    
    /**
     * Pure pass-through; a null callback makes the result vanish silently.
     */
    class OpReplyItemCallbackWrapper constructor(private val callback: CustomerServiceToolService.OpRapidReplyItemCallback?): CustomerServiceToolService.OpRapidReplyItemCallback {
        
        override fun onResult(errCode: Int, errMsg: String?, rsp: WwCustomer.OpRapidReplyItemRsp?) {
            callback?.onResult(errCode, errMsg, rsp)
        }
    }
    
    class SetReplyOrderCallbackWrapper(private val callback: CustomerServiceToolService.SetRapidReplyOrderCallback?):
        CustomerServiceToolService.SetRapidReplyOrderCallback {
        
        override fun onResult(errCode: Int, errMsg: String?, rsp: WwCustomer.SetRapidReplyOrderRsp?) {
            callback?.onResult(errCode, errMsg, rsp)
        }
    }
    
    override fun prepareIntent(intent: Intent): Intent {
        // Retargets the given intent in place and returns the same object, so extras set by the
        // base class survive.
        return intent.apply { setClass(this@WxKfCorpQuickReplyActivity, KFQuickReplyCreateActivity::class.java) }
    }
    
    override fun getEmptyTips(): String {
        // Formats list_empty_tips_admin with an empty string as its argument.
        return WwUtil.getString(StringRes8.list_empty_tips_admin, "")
    }
    
    override fun getEmptyLinkText(): String {
        return WwUtil.getString(StringRes8.ordinary_member_rights_tips)
    }

    override fun processIntent(intent: Intent?): Intent? {
        // A null intent yields null; otherwise the same intent is retargeted to the detail screen.
        return intent?.apply { setClass(this@WxKfCorpQuickReplyActivity, WxKfQuickReplyDetailActivity::class.java) }
    }

    override fun getFragmentClass(): Class<out SuperFragment?> {
        return KFQuickReplyGroupFragment::class.java
    }

    class ManagerReplyListCallbackWrapper(private val callback: ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList?>?)
        : CustomerServiceToolService.KFGetManagerRapidReplyListCallback {
        
        override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.MergedRapidReplyGroupList?) {
            callback?.onResult(errCode, errMsg, data)
        }
    }
    
}
