/*
 * Invoking this object reports a resume-login failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceLogin3 : Function0<Unit> by {
    AccountStatusReporter.reportResumeLoginFail(0)
}
