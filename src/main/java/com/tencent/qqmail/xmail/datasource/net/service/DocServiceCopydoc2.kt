/*
 * Invoking this singleton reports a doc copydoc request to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceCopydoc2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocCopydocRequest(0)
    }
}
