/*
 * A no-argument function object that reports a sync card success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object AppinfoServiceSyncCard2 : () -> Unit {

    override fun invoke() {
        AccountStatusReporter.reportSyncCardSuccess(0)
    }
}
