/*
 * Invoking this singleton reports a doc GetDocInfo request to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceGetDocInfo2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocGetDocInfoRequest(0)
    }
}
