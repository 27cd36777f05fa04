/*
 * Routes log output from the X5 (TBS) SDK into the app's LoggerHolder under the default tag,
 * formatting each message as "X5-<tag>:<message>". Only e, i, v and w forward anything; d and the
 * log-view, show and disk-writing hooks are empty bodies.
 */
package com.tencent.wemeet.components.webview.preload

import android.app.Application
import android.widget.TextView
import com.tencent.smtt.utils.TbsLogClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class TbsLogForwarder(application: Application) : TbsLogClient(application) {
    override fun d(p0: String?, p1: String?) {
    }

    /**
     * Levels differ per method: e passes 3, w passes 4, and i and v both pass 6, so i and v
     * entries share a level. A null tag or message appears as the text null in the template.
     */
    override fun e(p0: String?, p1: String?) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "X5-${p0}:${p1}", null, "unknown_file", "unknown_method", 0)
    }

    override fun i(p0: String?, p1: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "X5-${p0}:${p1}", null, "unknown_file", "unknown_method", 0)
    }

    override fun setLogView(p0: TextView?) {
    }

    override fun showLog(p0: String?) {
    }

    override fun v(p0: String?, p1: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "X5-${p0}:${p1}", null, "unknown_file", "unknown_method", 0)
    }

    override fun w(p0: String?, p1: String?) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, "X5-${p0}:${p1}", null, "unknown_file", "unknown_method", 0)
    }

    override fun writeLog(p0: String?) {
    }

    override fun writeLogToDisk() {
    }
}
