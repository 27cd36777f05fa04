/*
 * Invoking this object reports a resume-userinfo failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object ResumeServiceUserinfo3 : Function0<Unit> by {
    AccountStatusReporter.reportResumeUserinfoFail(0)
}
