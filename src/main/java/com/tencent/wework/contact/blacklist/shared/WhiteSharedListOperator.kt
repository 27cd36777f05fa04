/*
 * Adds and removes one user, identified by a vid, in the corporate room-rule whitelist through
 * CrmRoomService, and reports whether that user is currently listed. Each callback-based service
 * call and each confirmation UI is wrapped in suspendCoroutine, and a small callback class resumes
 * the continuation once with the outcome. The suspend functions chain these steps: an operation
 * request, an optional error dialog, then a fresh status check. The *Async variants launch the
 * same suspend calls in a new MainScope and pass the result to a plain Kotlin callback.
 */
package com.tencent.wework.contact.blacklist.shared

import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.blacklist.view.ShareBlackListBottomActionActivity
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.ResultCallback6
import unnamed.StringRes13

object WhiteSharedListOperator {

    /**
     * isSucceed is true when the service returned error code 0; isContains tells whether the
     * queried vid was found in the whitelist.
     */
    class CheckResult(
        isSucceed: Boolean,
        msg: String,
        isContains: Boolean
    ) {

        val isSucceed: Boolean

        val isContains: Boolean

        init {
            this.isSucceed = isSucceed
            this.isContains = isContains
        }

    }

    class OprResult(
        isSucceed: Boolean,
        msg: String
    ) {
        val isSucceed: Boolean

        val msg: String

        init {
            this.isSucceed = isSucceed
            this.msg = msg
        }
    }

    /**
     * Adapts the check callback to a coroutine by resuming the suspended caller with a CheckResult
     * after logging the error code and message.
     */
    private class CheckRuleWhiteListCallback(val continuation: Continuation<CheckResult>): CrmRoomService.CheckCrmCorpRoomRuleWhiteListCallback {

        override fun onResult(
            errCode: Int,
            msg: String,
            rsp: WwCrmRoom.CheckCrmCorpRoomRuleWhiteListRsp?
        ) {
            Logger3.log(TAG, "CheckCrmCorpRoomRuleWhiteList", errCode, msg)
            // isContains is true only when the response list has at least one item; a null
            // response, list or item array yields false.
            continuation.resume(CheckResult(errCode == 0, msg,
                rsp?.list?.item?.isNotEmpty() == true))
        }
    }

    private class OprRuleWhiteListCallback(val continuation: Continuation<OprResult>): CrmRoomService.OprCrmCorpRoomRuleWhiteListCallback {

        override fun onResult(
            errCode: Int,
            msg: String,
            rsp: WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?
        ) {
            Logger3.log(TAG, "OprCrmCorpRoomRuleWhiteList", errCode, msg)
            continuation.resume(OprResult(errCode == 0, msg))
        }
    }

    /**
     * Bridges the bottom-action activity's result into a coroutine, where a null result counts as
     * false, meaning not confirmed.
     */
    private class BooleanResultCallback(val continuation: Continuation<Boolean>): ResultCallback6<Boolean> {
        override fun onResult(ret: Boolean?) {
            continuation.resume(ret ?: false)
        }
    }

    // Resumes with true only when the positive button of the confirmation dialog is clicked
    private class ConfirmAdditionCallback(val continuation: Continuation<Boolean>): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            continuation.resume(which == DialogInterface.BUTTON_POSITIVE)
        }
    }

    /**
     * Suspends until the service invokes the callback, which resumes the coroutine with the check
     * result.
     */
    private suspend fun checkCorpRoomRuleWhiteList(
        reqBody: WwCrmRoom.CheckCrmCorpRoomRuleWhiteListReq
    ): CheckResult {
        return suspendCoroutine { continuation->
            CrmRoomService.getService().CheckCrmCorpRoomRuleWhiteList(
                reqBody,
                CheckRuleWhiteListCallback(continuation)
            )
        }
    }

    /**
     * The check is sent with the same operation code that addition uses, for a one-element vid
     * array.
     */
    suspend fun getUserStatus(vid: Long): CheckResult {
        val reqBody = WwCrmRoom.CheckCrmCorpRoomRuleWhiteListReq().apply {
            this.oprType = getAddOprType()
            this.whitelistVids = longArrayOf(vid)
        }

        return checkCorpRoomRuleWhiteList(reqBody)
    }

    /**
     * Runs on the main dispatcher, so the callback is invoked there after the network check
     * completes.
     */
    fun getUserStatusAsync(vid: Long, callback: (CheckResult) -> Unit) {
        MainScope().launch {
            callback(getUserStatus(vid))
        }
    }

    /**
     * Example: newStatus true sends operation code 1, and false sends getRemoveOprType(), which is
     * 3 for an admin whose corp has the whitelist flag and 2 otherwise.
     */
    suspend fun setUserStatus(context: Context, newStatus: Boolean, vid: Long): CheckResult {
        val oprType = if (newStatus) 1 else getRemoveOprType()
        val reqBody = WwCrmRoom.OprCrmCorpRoomRuleWhiteListReq().apply {
            this.oprType = oprType
            this.whitelistVids = longArrayOf(vid)
            this.isFromAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
        }

        val oprRet = oprCorpRoomRuleWhiteList(reqBody)

        // An error dialog is shown only for a failed operation with a non-empty message, so
        // failures without a message stay silent.
        if (!oprRet.isSucceed && oprRet.msg.isNotEmpty()) {
            BaseDialogUtil.showSimpleMessageDialog(context, null, oprRet.msg, WwUtil.getString(StringRes13.error_dialog_confirm), null)
        }

        // The status is queried again whether or not the operation succeeded, so the caller
        // receives the server's current state instead of the operation result.
        return getUserStatus(vid)
    }

    fun setUserStatusAsync(
        context: Context,
        newStatus: Boolean,
        vid: Long,
        callback: (CheckResult)-> Unit
    ) {
        MainScope().launch {
            callback(setUserStatus(context, newStatus, vid))
        }
    }

    /**
     * Suspends until a dialog button is clicked and returns true only for the positive button.
     */
    suspend fun confirmUserAddition(context: Context): Boolean {
        return suspendCoroutine { continuation->
            BaseDialogUtil.showMessageDialog(
                context, null, BaseStringUtil.getString(StringRes13.white_list_add_confirm_message),
                WwUtil.getString(StringRes13.white_list_add_confirm), WwUtil.getString(StringRes13.white_list_add_cancel),
                ConfirmAdditionCallback(continuation)
            )
        }
    }

    fun confirmUserAdditionAsync(
        context: Context,
        callback: (Boolean) -> Unit
    ) {
        MainScope().launch {
            callback(confirmUserAddition(context))
        }
    }

    /**
     * The user must confirm in the bottom-action screen before any removal request is sent.
     */
    suspend fun removeUser(context: Context, vid: Long): Boolean {
        if (showBlackListConfirm(context)) {
            val reqBody = WwCrmRoom.OprCrmCorpRoomRuleWhiteListReq().apply {
                this.oprType = getRemoveOprType()
                this.whitelistVids = longArrayOf(vid)
                this.isFromAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
            }
            return oprCorpRoomRuleWhiteList(reqBody).isSucceed
        }
        // A declined or dismissed confirmation returns false without contacting the service.
        return false
    }

    private suspend fun oprCorpRoomRuleWhiteList(
        reqBody: WwCrmRoom.OprCrmCorpRoomRuleWhiteListReq
    ): OprResult {
        return suspendCoroutine { continuation->
            CrmRoomService.getService().OprCrmCorpRoomRuleWhiteList(
                reqBody,
                OprRuleWhiteListCallback(continuation)
            )
        }
    }

    /**
     * Starts the confirmation activity and suspends until that activity reports a result through
     * BooleanResultCallback.
     */
    private suspend fun showBlackListConfirm(context: Context): Boolean {
        return suspendCoroutine { continuation->
            val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
            // Only admins see an explanatory message, and other users get an empty one.
            val message = if (isAdmin) { BaseStringUtil.getString(StringRes13.white_list_remove_admin_title) } else { "" }
            val title = BaseStringUtil.getString(StringRes13.white_list_bottom_action_confirm)
            val yesText = BaseStringUtil.getString(StringRes13.cancel)
            WwUtil.startActivity(
                context,
                ShareBlackListBottomActionActivity.createIntent(
                    context, message, title, yesText, BooleanResultCallback(continuation)
                )
            )
        }
    }

    /**
     * Example: an admin whose corp has bUserCorpRoomRuleWhiteList set gets code 2, and every other
     * case gets 1.
     */
    private fun getAddOprType(): Int {
        val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
        if (isAdmin && EnterpriseMgrProvider.get().currentSaasCorpInfo.bUserCorpRoomRuleWhiteList) {
            return 2
        }
        return 1
    }

    /**
     * Example: an admin with the corp flag gets 3, and anyone else gets 2, so code 2 means removal
     * for most users but addition for a flagged admin.
     */
    private fun getRemoveOprType(): Int {
        val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
        if (isAdmin && EnterpriseMgrProvider.get().currentSaasCorpInfo.bUserCorpRoomRuleWhiteList) {
            return 3
        }
        return 2
    }

    private val TAG = "WhiteSharedListOperator"

}
