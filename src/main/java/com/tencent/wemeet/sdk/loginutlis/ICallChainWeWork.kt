/*
 * Adds a contact-pick request to the login chain for OAuth2Param results. The pick's completion
 * goes to pickCallback, and successCallback is optional, defaulting to null.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.auth.model.OAuth2Param

import java.util.ArrayList

interface ICallChainWeWork : ICallChainLogin<OAuth2Param> {

    fun pickContacts(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        pickCallback: PickWeWorkContactCallback,
        successCallback: ((OAuth2Param) -> Unit)? = null
    )
}
