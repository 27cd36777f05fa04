/*
 * Invoking this singleton reports a doc list request, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceList2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocListRequest(0)
    }
}
