/*
 * Used with flatMap to replace a delete-account reply with a stream holding only true. The reply's
 * fields are ignored.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.setting.DelAcctRsp
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable

object DelAcctResultToTrue : Function<DelAcctRsp, ObservableSource<out Boolean>> {

    override fun apply(it: DelAcctRsp): ObservableSource<out Boolean> {
        return Observable.just(true)
    }
}
