/*
 * Shared singleton RxJava success consumer for name-list adds that only logs under the add
 * fragment's tag and ignores the Boolean it receives.
 */
package com.tencent.qqmail.activity.namelist

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class BlackListAddSuccessCallback private constructor() : Consumer<Boolean> {

    companion object {
        val instance = BlackListAddSuccessCallback()
    }

    override fun accept(t: Boolean?) = onAddSuccess(t)

    fun onAddSuccess(b: Boolean?) {
        QMLog.info(BlackListAddFragment.TAG, "addNameList success")
    }
}
