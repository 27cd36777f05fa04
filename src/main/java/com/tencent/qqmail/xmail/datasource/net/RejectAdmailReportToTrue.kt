/*
 * Maps any ad-mail rejection reply to true, so callers learn only success or error.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.appinfo.RejectAdmailReportRsp
import io.reactivex.functions.Function

object RejectAdmailReportToTrue : Function<RejectAdmailReportRsp, Boolean> {

    override fun apply(it: RejectAdmailReportRsp): Boolean {
        return true
    }
}
