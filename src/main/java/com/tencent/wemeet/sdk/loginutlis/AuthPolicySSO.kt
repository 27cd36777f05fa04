/*
 * SSO policy that skips both app checks and builds its login arguments from the Variant.Map given
 * to the constructor. Login results are accepted only as SSOAuthParam.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.SSOAuthParam
import com.tencent.wemeet.sdk.base.BaseActivity

class AuthPolicySSO(val param: Variant.Map?) : AuthPolicy<SSOAuthParam>("SSO") {
    override fun castAuthParam(param: AuthParam): SSOAuthParam? {
        return param as? SSOAuthParam
    }

    override fun checkAppInstalled(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        return true
    }

    override fun checkAppVersion(activity: BaseActivity, receiver: IPolicyCheckReceiver): Boolean {
        return true
    }

    override fun createLoginArgs(ctx: Context): Bundle {
        // A null map gives an empty Bundle, and the base class's logo and title arguments are
        // never added here.
        return param?.toBundle() ?: Bundle()
    }
}
