/*
 * Invoking this object reports a resume-home failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceHome3 : Function0<Unit> by {
    AccountStatusReporter.reportResumeHomeFail(0)
}
