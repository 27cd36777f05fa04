/*
 * A no-argument function object that reports a data report success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServiceDataReport2 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportDataReportSuccess(0)
    }
}
