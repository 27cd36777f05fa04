/*
 * Shows the corporate quick-reply list and picks the empty-state wording from the user's rights.
 * The create screen opens from either the empty button or the create control. Two fetch paths feed
 * the base screen: onRequestData goes through fetchRapidReplyList to CustomerServiceToolService
 * and hands a successful result to onMergedData, while onDataChanged goes through
 * fetchManagerRapidReplyList to RapidReplyManager and either refreshes the list or reports the
 * error code. The open fetch, prepareIntent and createReplyParam methods let subclasses swap the
 * data source or adjust the create request. Resume and create clicks are reported to statistics
 * only when the launching intent carries the from_managment_main flag.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.RapidReplyManager
import unnamed.StringRes8

open class CorpQuickReplyActivity : QuickReplyActivity() {
    private val LOG_TAG = "PersonQuickReplyActivity"

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return createIntentWithParams(context, null)
        }

        /**
         * Params are attached under extra_key_intent_data_params only when non-null, so
         * createIntent(context) yields an intent that names this class and carries no extras.
         */
        @JvmStatic
        fun createIntentWithParams(context: Context,
                                   params: QuickReplyActivity.QuickReplyParams?): Intent {
            val intent = Intent()
            intent.setClass(context, CorpQuickReplyActivity::class.java)
            if (null != params) {
                intent.putExtra("extra_key_intent_data_params", params)
            }
            return intent
        }
    }

    open fun fetchRapidReplyList(cb:  ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList?>?) {
        CustomerServiceToolService.getService().GetManagerRapidReplyList(RapidReplyListCallbackWrapper(cb))
    }


    /**
     * Adapts the service's manager-list callback to the generic parsed-data callback, passing the
     * error code, text and groups through unchanged; with a null callback the result is dropped.
     */
    class RapidReplyListCallbackWrapper(private val callback: ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList?>?) : CustomerServiceToolService.FetchManagerRapidReplyListCallback {
        override fun onResult(errorCode: Int,
                              errorText: String?,
                              rapidReplyGroups: WwCustomer.MergedRapidReplyGroupList?) {
            callback?.onResult(errorCode, errorText, rapidReplyGroups)
        }

    }


    override fun getEmptyDescription(): String {
        val wording: String
        // Users who pass canUseQuickReply get the admin wording for an empty list; everyone else
        // gets the no-rights wording.
        if (canUseQuickReply()) {
            wording = BaseStringUtil.getString(StringRes8.list_empty_tips_admin)
        } else {
            wording = WwUtil.getString(StringRes8.list_empty_tips_no_rights)
        }
        return wording
    }

    override fun getEmptyTips(): String {
        val wording: String
        // Self-rule group owners get their own tip whether or not they hold the owner right
        // checked in canUseQuickReply; all other users fall back to the base tip.
        if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            wording = WwUtil.getString(StringRes8.no_rights_tips_bs_group_owner)
        } else {
            wording = super.getEmptyTips()
        }
        return wording
    }


    override fun onDataChanged() {

        fetchManagerRapidReplyList(object : CustomerServiceToolService.FetchManagerRapidReplyListCallback {
            override fun onResult(errorCode: Int,
                                  errorText: String?,
                                  rapidReplyGroups: WwCustomer.MergedRapidReplyGroupList?) {
                // Code 0 is success, and the groups are passed to refreshWithList even if null;
                // any nonzero code goes to onFetchRemoteError instead.
                if (errorCode == 0) {
                    refreshWithList(rapidReplyGroups)
                } else {
                    onFetchRemoteError(errorCode)
                }

            }

        })

    }

    open fun fetchManagerRapidReplyList(cb:  CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.instance.fetchManagerRapidReplyList(cb)
    }


    override fun onEmptyButtonClick() {
        val intent = QuickReplyCreateActivity.createStartIntent(this, createReplyParam())
        // Subclasses can alter the create intent through prepareIntent before it starts; the
        // result comes back under request code 258.
        WwUtil.startActivityForResult(this, 258, prepareIntent(intent))
    }



    open fun prepareIntent(intent: Intent): Intent {
        return intent
    }

    open fun createReplyParam(): QuickReplyCreateActivity.QuickReplyParams {
        // Builds create parameters with mode 1, carrying the currently shown group when there is
        // one. isCreateDefaultGroup is set whenever WwUtil.isEmpty reports mGroupList as empty.
        val params: QuickReplyCreateActivity.QuickReplyParams = QuickReplyCreateActivity.QuickReplyParams(1)
        if (null != currentGroupInfo) {
            params.replyGroupInfo = currentGroupInfo
        }
        params.isCreateDefaultGroup = WwUtil.isEmpty(mGroupList)
        return params
    }



    /**
     * Reports event_id with the fixed code and a count of 1, but only when the activity was
     * started with from_managment_main set to true; a missing extra counts as false.
     */
    private fun logFromManagement(event_id: String) {
        val intent = intent
        if (null != intent) {
            if (intent.getBooleanExtra("from_managment_main", false)) {
                SS.report(79503294, event_id, 1)
            }
        }
    }


    override fun initExtraViews() {
        mQuickReplyCreate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The create control reports the add event, then runs the same path as the empty
                // button.
                logFromManagement("customer_group_fast_reply_company_add")
                onEmptyButtonClick()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        logFromManagement("customer_group_fast_reply_company")
    }


    override fun loadInitialData() {
        // Fetches nothing itself; it only resets replyPage to 1.
        replyPage = 1
    }

    override fun canUseQuickReply(): Boolean {
        val managerMgr = EnterpriseMgrProvider.get()
        // Since && binds tighter than ||, this reads as admin OR (self-rule group owner AND
        // lacking owner right 262144). Example: a non-admin group owner who holds that right gets
        // false.
        return managerMgr.isCurrentEnterpriseAdmin || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() && !EnterpriseCustomerManageEngine.hasOwnerRight(262144)
    }

    override fun onRequestData() {
        fetchRapidReplyList(object : ICommonPbParsedDataCallback<WwCustomer.MergedRapidReplyGroupList?> {
            override fun onResult(errorCode: Int,
                                  errorText: String?,
                                  rapidReplyGroups: WwCustomer.MergedRapidReplyGroupList?) {
                // Failures are dropped silently here, unlike onDataChanged, which hands them to
                // onFetchRemoteError.
                if (errorCode == 0) {
                    onMergedData(rapidReplyGroups)
                }
            }
        })
    }

}
