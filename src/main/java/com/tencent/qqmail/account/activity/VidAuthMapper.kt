/*
 * RxJava mapping function that turns an auth code into an OAuth token request by passing the code,
 * with the vid given at construction, to VidCgiManager.getAuthToken.
 */
package com.tencent.qqmail.account.activity

import com.tencent.qqmail.account.VidCgiManager
import unnamed.OAuthTokenResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class VidAuthMapper(private val vid: String) : Function<String, ObservableSource<out OAuthTokenResult>> {
    private fun fetchVid(authCode: String): ObservableSource<out OAuthTokenResult> {
        return VidCgiManager.getAuthToken(authCode, vid)
    }

    override fun apply(authCode: String): ObservableSource<out OAuthTokenResult> {
        return fetchVid(authCode)
    }
}
