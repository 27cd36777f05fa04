package com.tencent.qqmail.account.activity

import com.tencent.qqmail.account.VidCgiManager
import unnamed.OAuthTokenResult
import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h

internal class VidAuthMapper(private val vid: String) : j8h<String, e7h<out OAuthTokenResult>> {
    /**
     * Each incoming auth code is exchanged for a token bound to the vid fixed at construction.
     */
    private fun fetchVid(authCode: String): e7h<out OAuthTokenResult> {
        return VidCgiManager.getAuthToken(authCode, vid)
    }

    override fun apply(authCode: String): e7h<out OAuthTokenResult> {
        return fetchVid(authCode)
    }
}
