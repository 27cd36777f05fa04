package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.BlackwhitelistRsp
import io.reactivex.functions.Function as j8h

/**
 * The response content is ignored, so this always returns true.
 */
object DeleteBlackWhiteResultToTrue : j8h<BlackwhitelistRsp, Boolean> {

    override fun apply(it: BlackwhitelistRsp): Boolean {
        return true
    }
}
