/*
 * Zip function that pairs an OAuth code with its type, kept as one shared stateless instance.
 */
package com.tencent.qqmail.account.fragment

import android.util.Pair
import io.reactivex.functions.BiFunction

/**
 * It builds an android.util.Pair, not a Kotlin Pair, which matches the input type of
 * OauthVidMapper.
 */
class OauthPairZipper : BiFunction<String, String, Pair<String, String>> {
    override fun apply(
        oauthCode: String,
        oauthType: String
    ): Pair<String, String> {
        return Pair(oauthCode, oauthType)
    }

    companion object {
        val instance = OauthPairZipper()
    }
}
