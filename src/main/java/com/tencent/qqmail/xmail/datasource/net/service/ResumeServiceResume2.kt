/*
 * Invoking this object reports a resume success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceResume2 : Function0<Unit> by {
    AccountStatusReporter.reportResumeSuccess(0)
}
