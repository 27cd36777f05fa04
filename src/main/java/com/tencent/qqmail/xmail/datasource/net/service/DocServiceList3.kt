/*
 * Invoking this singleton reports a doc list response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceList3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocListResponse(0)
    }
}
