/*
 * A no-argument function object that reports a sync card error with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServiceSyncCard3 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportSyncCardError(0)
    }
}
