/*
 * Turns each auth code from upstream into a VidCgiManager token request for the email fixed at
 * construction.
 */
package com.tencent.qqmail.account.fragment

import com.tencent.qqmail.account.VidCgiManager
import unnamed.OAuthTokenResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AuthCodeVidMapper(
    private val email: String
) : Function<String, ObservableSource<out OAuthTokenResult>> {
    override fun apply(authCode: String): ObservableSource<out OAuthTokenResult> {
        // One auth code yields one token source, which the enclosing stream flattens.
        return VidCgiManager.getAuthToken(authCode, email)
    }

}
