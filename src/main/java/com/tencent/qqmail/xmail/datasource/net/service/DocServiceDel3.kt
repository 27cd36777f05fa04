/*
 * Invoking this singleton reports a doc del response, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceDel3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocDelResponse(0)
    }
}
