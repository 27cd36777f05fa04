/*
 * A no-argument function object that reports a popularize report success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePopularizeReport2 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPopularizeReportSuccess(0)
    }
}
