/*
 * Invoking this singleton reports a disklogin login response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DiskloginServiceLogin3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDiskloginLoginResponse(0)
    }
}
