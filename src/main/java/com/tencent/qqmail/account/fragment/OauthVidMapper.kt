/*
 * Flat-maps a (code, type) android.util.Pair, such as OauthPairZipper builds, into a VidCgiManager
 * token request; one shared instance serves all callers.
 */
package com.tencent.qqmail.account.fragment

import android.util.Pair
import com.tencent.qqmail.account.VidCgiManager
import unnamed.OAuthTokenResult
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class OauthVidMapper : Function<Pair<String, String>, ObservableSource<out OAuthTokenResult>> {
    override fun apply(result: Pair<String, String>): ObservableSource<out OAuthTokenResult> {
        // The pair's second value takes the argument slot where AuthCodeVidMapper passes an email.
        return VidCgiManager.getAuthToken(result.first, result.second)
    }

    companion object {
        val instance = OauthVidMapper()
    }
}
