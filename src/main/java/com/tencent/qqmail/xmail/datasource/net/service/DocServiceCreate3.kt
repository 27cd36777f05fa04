/*
 * Invoking this singleton reports a doc create response to AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

internal object DocServiceCreate3 : () -> Unit {
    override fun invoke() {
        AccountStatusReporter.reportDocCreateResponse(0)
    }
}
