package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.UpdateTokenRsp
import io.reactivex.functions.Function as j8h

/**
 * The response content is ignored, so this always returns true.
 */
object UpdateTokenToTrue : j8h<UpdateTokenRsp, Boolean> {

    override fun apply(it: UpdateTokenRsp): Boolean {
        return true
    }
}
