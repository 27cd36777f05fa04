/*
 * Policy for the "WX" method that keeps the base class's installed check, with its own
 * not-installed toast text. The version check always passes, and results are accepted only as
 * OAuth2Param.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.BaseActivity

import unnamed.NotificationStrings

class AuthPolicyWeChat : AuthPolicy<OAuth2Param>("WX") {
    override fun castAuthParam(param: AuthParam): OAuth2Param? {
        return param as? OAuth2Param
    }

    /**
     * The base checkAppInstalled shows this id as a toast when the app is missing.
     */
    override fun getAppNotInstalledString(): Int {
        return NotificationStrings.wechat_has_not_installed
    }

    // do not check version
    override fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        return true
    }
}
