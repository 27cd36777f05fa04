/*
 * Invoking this singleton reports a doc copydoc response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceCopydoc3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocCopydocResponse(0)
    }
}
