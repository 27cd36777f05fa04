/*
 * Maps any black/white list delete reply to true. Callers learn only success or error.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import io.reactivex.functions.Function

object DeleteBlackWhiteResultToTrue : Function<BlackwhitelistRsp, Boolean> {

    override fun apply(it: BlackwhitelistRsp): Boolean {
        return true
    }
}
