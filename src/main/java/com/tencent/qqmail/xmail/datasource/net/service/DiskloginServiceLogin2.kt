/*
 * Invoking this singleton reports a disklogin login request to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DiskloginServiceLogin2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDiskloginLoginRequest(0)
    }
}
