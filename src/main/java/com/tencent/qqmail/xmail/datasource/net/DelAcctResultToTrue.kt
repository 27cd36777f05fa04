package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctRsp
import io.reactivex.ObservableSource as e7h
import io.reactivex.functions.Function as j8h
import io.reactivex.Observable as z6h

/**
 * The DelAcctRsp content is ignored and every response yields true.
 */
object DelAcctResultToTrue : j8h<DelAcctRsp, e7h<out Boolean>> {

    override fun apply(it: DelAcctRsp): e7h<out Boolean> {
        return z6h.just(true)
    }
}
