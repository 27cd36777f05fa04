/*
 * Policy for the "WW" method that adds contact picking to the base login flow. The cancel string
 * id switches with the flow: login sets it to the base id, and pickContacts resets it to 0. The
 * class is its own PickWeWorkContactCallback, so a pick's completion arrives in onCompleted, which
 * forwards it once to the caller's callback. Picking needs the login processor to be a
 * WWLoginProcessor.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.ArrayList

import unnamed.NotificationStrings

class AuthPolicyWeWork : AuthPolicy<OAuth2Param>("WW"), ICallChainWeWork, PickWeWorkContactCallback {

    /**
     * Starts at 0, so getCancelStringId returns 0 until login is first called.
     */
    private var overrideCancelStringId: Int = 0
    private var pickContactsCallback: PickWeWorkContactCallback? = null

    override fun castAuthParam(param: AuthParam): OAuth2Param? {
        return param as? OAuth2Param
    }

    override fun getAppLowVersionString(): Int {
        return NotificationStrings.wework_umbrella_not_support_version
    }

    override fun getAppNotInstalledString(): Int {
        return NotificationStrings.wework_not_installed
    }

    override fun doDispose() {
        super.doDispose()
        // Runs after the base class has cleared the controller and the success callback.
        pickContactsCallback = null
    }

    override fun getCancelStringId(): Int {
        // 0 while picking contacts, the base cancel string id after login()
        return overrideCancelStringId
    }

    override fun login(cb: (OAuth2Param) -> Unit) {
        // Set before the base login runs, so a cancel during login reports the base cancel string.
        overrideCancelStringId = super.getCancelStringId()
        super.login(cb)
    }

    override fun pickContacts(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        pickCallback: PickWeWorkContactCallback,
        successCallback: ((OAuth2Param) -> Unit)?
    ) {
        // When the cast fails, the call logs and returns without invoking either callback.
        val weworkProcessor = loginProcessor as? WWLoginProcessor ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid wework processor for picking contacts", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        // reset overrideCancelStringId
        overrideCancelStringId = 0
        checkAndRun {
            // A null successCallback leaves any callback stored by an earlier login in place.
            successCallback?.let {
                setSuccessCallback(it)
            }
            pickContactsCallback = pickCallback
            // Passing this sends the completion through onCompleted instead of straight to
            // pickCallback.
            weworkProcessor.pickContact(sessionKey, openUserId, selectedOpenIds, this)
        }
    }

    override fun onCompleted(
        errorCode: Int,
        contactList: List<Pair<String, String>>,
        selectedTicket: String
    ) {
        pickContactsCallback?.onCompleted(errorCode, contactList, selectedTicket)
        // Clearing after forwarding makes each pick's callback fire only once.
        pickContactsCallback = null
    }
}
