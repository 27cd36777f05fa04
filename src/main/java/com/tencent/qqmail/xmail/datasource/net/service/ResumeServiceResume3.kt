/*
 * Invoking this object reports a resume failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceResume3 : Function0<Unit> by {
    AccountStatusReporter.reportResumeFail(0)
}
