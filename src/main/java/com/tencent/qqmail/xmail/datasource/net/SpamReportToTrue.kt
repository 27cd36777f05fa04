package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.webmgr.SpamreportRsp
import io.reactivex.functions.Function as j8h

/**
 * The response content is ignored, so this always returns true.
 */
object SpamReportToTrue : j8h<SpamreportRsp, Boolean> {

    override fun apply(it: SpamreportRsp): Boolean {
        return true
    }
}
