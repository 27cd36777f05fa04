/*
 * A no-argument function object that reports a popularize report error with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServicePopularizeReport3 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportPopularizeReportError(0)
    }
}
