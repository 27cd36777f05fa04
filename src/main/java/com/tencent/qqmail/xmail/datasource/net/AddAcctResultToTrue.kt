package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.setting.AddAcctRsp
import unnamed.e7h
import unnamed.j8h
import unnamed.z6h

/**
 * The AddAcctRsp content is ignored and every response yields true.
 */
object AddAcctResultToTrue : j8h<AddAcctRsp, e7h<out Boolean>> {

    override fun apply(it: AddAcctRsp): e7h<out Boolean> {
        return z6h.just(true)
    }
}
