package com.tencent.qqmail.account.fragment

import android.util.Pair
import com.tencent.qqmail.account.VidCgiManager
import unnamed.OAuthTokenResult
import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h

class OauthVidMapper : j8h<Pair<String, String>, e7h<out OAuthTokenResult>> {
    override fun apply(result: Pair<String, String>): e7h<out OAuthTokenResult> {
        // first and second arrive in the order OauthPairZipper builds them: code, then type.
        return VidCgiManager.getAuthToken(result.first, result.second)
    }

    companion object {
        val instance = OauthVidMapper()
    }
}
