/*
 * Invoking this singleton reports a doc addrlistmgr request to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceAddrlistmgr2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocAddrlistmgrRequest(0)
    }
}
