/*
 * Invoking this singleton reports a doc del request, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceDel2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocDelRequest(0)
    }
}
