/*
 * Maps a (text, flag) pair into the triple that LoginWithCredentialsMapper passes on to
 * exmailServerLogin.
 */
package com.tencent.qqmail.account.fragment

import io.reactivex.functions.Function

class EmailTripleMapper(private val prefix: String) : Function<Pair<String, Boolean>, Triple<String, String, Boolean>> {
    override fun apply(it: Pair<String, Boolean>): Triple<String, String, Boolean> {
        // For Pair("x", false) the result is Triple(prefix, "x", false); for Pair("x", true) the
        // first slot is empty: Triple("", "x", true).
        return if (!it.second) {
            Triple(prefix, it.first, false)
        } else {
            return Triple("", it.first, true)
        }
    }

}
