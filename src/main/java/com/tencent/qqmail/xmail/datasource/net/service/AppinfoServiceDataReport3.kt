/*
 * A no-argument function object that reports a data report error with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServiceDataReport3 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportDataReportError(0)
    }
}
