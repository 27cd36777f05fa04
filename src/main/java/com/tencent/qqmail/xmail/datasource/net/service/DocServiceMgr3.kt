/*
 * Invoking this singleton reports a doc mgr response, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceMgr3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocMgrResponse(0)
    }
}
