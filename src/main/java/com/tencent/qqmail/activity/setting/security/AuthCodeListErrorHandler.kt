/*
 * Logs any error from loading the authorization code list under the list activity's tag, and does
 * nothing else.
 */
package com.tencent.qqmail.activity.setting.security

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import io.reactivex.functions.Consumer

//整个集合错误处理的异常
object AuthCodeListErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        QMLog.logThrowable(Log.ERROR, "AuthCodeListActivity", "auth code list error", t)
    }
}
