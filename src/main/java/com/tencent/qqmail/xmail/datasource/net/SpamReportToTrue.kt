/*
 * Maps any spam-report reply to true, dropping every field of the reply.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.webmgr.SpamreportRsp
import io.reactivex.functions.Function

object SpamReportToTrue : Function<SpamreportRsp, Boolean> {

    override fun apply(it: SpamreportRsp): Boolean {
        return true
    }
}
