/*
 * Used with flatMap to replace an add-account reply with a stream holding only true. The reply's
 * fields are ignored.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.setting.AddAcctRsp
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Observable

object AddAcctResultToTrue : Function<AddAcctRsp, ObservableSource<out Boolean>> {

    override fun apply(it: AddAcctRsp): ObservableSource<out Boolean> {
        return Observable.just(true)
    }
}
