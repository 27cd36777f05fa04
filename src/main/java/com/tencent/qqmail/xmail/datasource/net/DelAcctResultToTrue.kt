package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctRsp
import unnamed.e7h
import unnamed.j8h
import unnamed.z6h

/**
 * The DelAcctRsp content is ignored and every response yields true.
 */
object DelAcctResultToTrue : j8h<DelAcctRsp, e7h<out Boolean>> {

    override fun apply(it: DelAcctRsp): e7h<out Boolean> {
        return z6h.just(true)
    }
}
