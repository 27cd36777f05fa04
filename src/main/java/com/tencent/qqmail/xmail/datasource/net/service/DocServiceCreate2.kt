/*
 * Invoking this singleton reports a doc create request to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceCreate2 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocCreateRequest(0)
    }
}
