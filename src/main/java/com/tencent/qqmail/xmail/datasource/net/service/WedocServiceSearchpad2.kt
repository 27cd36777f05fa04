/*
 * Callable that reports a Wedoc searchpad success, with argument 0, when invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object WedocServiceSearchpad2 : Function0<Unit> {
    override fun invoke() {
        AccountStatusReporter.reportWedocSearchpadSuccess(0)
    }
}
