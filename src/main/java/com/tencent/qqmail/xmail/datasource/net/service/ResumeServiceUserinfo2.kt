/*
 * Invoking this object reports a resume-userinfo success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceUserinfo2 : Function0<Unit> by {
    AccountStatusReporter.reportResumeUserinfoSuccess(0)
}
