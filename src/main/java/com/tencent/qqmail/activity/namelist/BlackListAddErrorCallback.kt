/*
 * Shared singleton RxJava error consumer that logs a failed name-list add under the add fragment's
 * tag; accept only forwards to onAddError.
 */
package com.tencent.qqmail.activity.namelist

import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

class BlackListAddErrorCallback private constructor() : Consumer<Throwable> {

    companion object {
        val instance = BlackListAddErrorCallback()
    }

    override fun accept(t: Throwable?) = onAddError(t)

    fun onAddError(e: Throwable?) {
        QMLog.error(BlackListAddFragment.TAG, "addNameList failed = $e")
    }
}
