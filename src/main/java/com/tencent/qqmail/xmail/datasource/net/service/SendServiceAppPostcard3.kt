/*
 * Invoking this object reports a postcard failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppPostcard3 : Function0<Unit> by {
    AccountStatusReporter.reportPostcardFail(0)
}
