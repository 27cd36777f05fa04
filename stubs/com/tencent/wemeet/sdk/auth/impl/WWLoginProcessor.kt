package com.tencent.wemeet.sdk.auth.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import java.util.ArrayList

/**
 * Stand-in for the sign-in bridge to the messaging app (that app's login and contact-picking SDK, a
 * sign-in service that is not in the tree): the app counts as not installed, and a login or a contact
 * pick fails at once with error -1.
 */
class WWLoginProcessor : LoginProcessor<OAuth2Param>() {

    override fun isAppInstalled(): Boolean = false

    override fun isLogin(): Boolean = false

    override fun isAppVersionSupport(context: Context): Boolean = false

    override fun login(activity: Activity, arguments: Bundle?): Int {
        notifyAuthError(-1, "sign-in is not available")
        return -1
    }

    override fun logout(): Int = 0

    fun pickContact(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        callback: PickWeWorkContactCallback
    ) {
        callback.onCompleted(-1, emptyList(), "")
    }
}
