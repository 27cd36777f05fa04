/*
 * Invoking this singleton reports a doc mgr request, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceMgr2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocMgrRequest(0)
    }
}
