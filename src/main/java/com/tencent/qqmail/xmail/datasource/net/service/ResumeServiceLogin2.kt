/*
 * Invoking this object reports a resume-login success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceLogin2 : Function0<Unit> by {
    AccountStatusReporter.reportResumeLoginSuccess(0)
}
