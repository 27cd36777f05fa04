/*
 * Invoking this object reports a resume-home success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceHome2 : Function0<Unit> by {
    AccountStatusReporter.reportResumeHomeSuccess(0)
}
