/*
 * Invoking this singleton reports a doc addrlistmgr response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceAddrlistmgr3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocAddrlistmgrResponse(0)
    }
}
