package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.RejectAdmailReportRsp
import io.reactivex.functions.Function as j8h

/**
 * The response content is ignored, so this always returns true.
 */
object RejectAdmailReportToTrue : j8h<RejectAdmailReportRsp, Boolean> {

    override fun apply(it: RejectAdmailReportRsp): Boolean {
        return true
    }
}
