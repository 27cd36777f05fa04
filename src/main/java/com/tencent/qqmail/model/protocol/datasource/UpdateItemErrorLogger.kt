/*
 * The error callback for updateItem chains: it logs the throwable at error level under the
 * repository's tag, and nothing is rethrown.
 */
package com.tencent.qqmail.model.protocol.datasource

import android.util.Log

import com.tencent.qqmail.utilities.log.QMLog

import io.reactivex.functions.Consumer

object UpdateItemErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        QMLog.j(Log.ERROR, "ConfigUpdateRepository", "updateItem failed!", it);
    }
}
