/*
 * Wraps an OAuth2 authorization code and optional state, and reports the method passed at
 * construction as its login method.
 */
package com.tencent.wemeet.sdk.auth.model

open class OAuth2Param(
    val authCode: String,
    private val method: String,
    val state: String = ""
) : AuthParam() {

    override fun getLoginMethod(): String = method

    override fun toString(): String {
        return "OAuth2Param(authCode='$authCode')"
    }
}
