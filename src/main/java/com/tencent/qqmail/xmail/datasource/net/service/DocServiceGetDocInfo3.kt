/*
 * Invoking this singleton reports a doc GetDocInfo response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceGetDocInfo3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocGetDocInfoResponse(0)
    }
}
