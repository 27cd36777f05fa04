/*
 * Shows a customer entry from the shared blacklist and lets the current user remove it. Tapping
 * the remove button opens a bottom action sheet. The sheet reports its choice to callBack, and
 * only a true result runs removeUser. removeUser sends an anti-spam blacklist operation through
 * CrmRoomService. A zero status then records a count, hands the inherited item to the inherited
 * intentCallBack, and closes the activity.
 */
package com.tencent.wework.contact.blacklist.profile

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.view.ShareBlackListBottomActionActivity
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.Logger3
import unnamed.R
import unnamed.BaseResultCallback
import unnamed.ResultCallback6

class BlackCustomerSharedListProfileActivity : BaseCustomerSharedListProfileActivity() {

    companion object {

        /**
         * The extra keys are identical to those in
         * WhiteCustomerSharedListProfileActivity.createIntent. The result callback is wrapped with
         * CallbackHolder.create instead of being stored as-is.
         */
        fun createIntent(
            context: Context,
            item: BlackListContactItem,
            isCorpBlackOpen: Boolean,
            intentCallBack: ResultCallback6<BlackListContactItem>
        ): Intent {
            return Intent(context, BlackCustomerSharedListProfileActivity::class.java).apply {
                putExtra("extra_key_black_list_user", item)
                putExtra("extra_key_black_list_is_corp_black_open", isCorpBlackOpen)
                putExtra("extra_key_black_list_intent_callback", CallbackHolder.create(intentCallBack))
            }
        }
    }

    override fun styleRemoveButton(view: TextView) {
        view.setText(WwUtil.getResourceText(R.string.black_shared_list_profile_remove_customer))
        view.setOnClickListener {
            val context = this
            // `this` is the activity because the listener is a lambda, so the sheet is started
            // from the activity's own context.
            WwUtil.startActivity(
                context,
                ShareBlackListBottomActionActivity.createIntent(
                    context,
                    if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) BaseStringUtil.getString(R.string.black_shared_list_profile_bottom_action_title) else "",
                    BaseStringUtil.getString(R.string.black_shared_list_profile_bottom_action_confirm),
                    BaseStringUtil.getString(R.string.cancel),
                    callBack
                ))
        }
    }

    override fun initExtraViews() {
        val remove = findViewById<ConfigurableTextView>(R.id.blackListRemoveTips)
        remove.text = BaseStringUtil.getString(R.string.black_shared_list_profile_remove_tips)
    }

    override fun getFriendAddType(): FriendAddType {
        return FriendAddType(161)
    }

    private fun removeUser() {
        val operPB = WwCrmRoom.OprCrmAntiSpamBlackListReq().apply {
            // Operation type depends on whether the current user is an enterprise admin
            oprType = if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) 4 else 2
            // If item, contactItem, user or remoteId is null, blacklistVid becomes null and the
            // request is still sent. Otherwise a one-element array is built, for example remoteId
            // 42 gives [42].
            blacklistVid = item?.contactItem?.user?.remoteId?.let { longArrayOf(it) }
        }

        CrmRoomService.service
            .OprCrmAntiSpamBlackList(operPB) { statusCode: Int,
                                               _: String?,
                                               _: ByteArray? ->
                Logger3.log("CustomerBlackListProfileActivity", "OprCrmAntiSpamBlackList optype", operPB.oprType, "error code ", statusCode)

                // A nonzero status is only logged. The activity stays open, and no count or
                // callback follows.
                if (statusCode == 0) {
                    // Admin status is read again here rather than reused from the request, so the
                    // report key follows the value at response time.
                    if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin) {
                        SS.reportCount(79503294, "gxhmd_glyyc_khs", 1)
                    } else {
                        SS.reportCount(79503294, "gxhmd_cyyc_khs", 1)
                    }
                    // When intentCallBack is null, the activity still finishes.
                    intentCallBack?.onResult(item)
                    finish()
                }
            }
    }

    /**
     * A null or false result from the sheet only reaches super.onResult and removes nothing.
     */
    private val callBack = object : BaseResultCallback<Boolean>() {
        override fun onResult(result: Boolean?) {
            super.onResult(result)
            result?.also {
                if (it) removeUser()
            }
        }
    }
}
