/*
 * Checks an alias through the check_prefill_alias action and emits an (alias, flag) pair. Blank
 * input is answered locally, and server replies go through PrefillAliasCallback and
 * PrefillAliasErrorCallback.
 */
package com.tencent.qqmail.account

import android.util.Pair
import com.tencent.qqmail.account.model.CheckFillAliaReq
import unnamed.Emitter
import unnamed.EmitterSource
import unnamed.NetworkCallbacks

class PrefillAliasCheck(
    private val alias: String
) : EmitterSource<Pair<String, Boolean>> {

    override fun subscribe(emitter: Emitter<Pair<String, Boolean>>) {
        // An empty or whitespace-only alias emits ("", false) and completes without any network
        // call.
        if (alias.isBlank()) {
            emitter.onNext(Pair("", false))
            emitter.onComplete()
            return
        }

        val oz = NetworkCallbacks()
        oz.setOnSuccess(PrefillAliasCallback(emitter))
        oz.setOnError(PrefillAliasErrorCallback(emitter))

        VidCgiManager.instance.sendCgi(
            "external_mail",
            "action=check_prefill_alias&t=external_mail.json&f=xhtml&error=app",
            CheckFillAliaReq(alias),
            oz
        )
    }
}
