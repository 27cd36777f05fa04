/*
 * Maps any token-update reply to true, dropping every field of the reply.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.UpdateTokenRsp
import io.reactivex.functions.Function

object UpdateTokenToTrue : Function<UpdateTokenRsp, Boolean> {

    override fun apply(it: UpdateTokenRsp): Boolean {
        return true
    }
}
