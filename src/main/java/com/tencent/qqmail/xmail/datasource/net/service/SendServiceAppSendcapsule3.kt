/*
 * Invoking this object reports a sendcapsule failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppSendcapsule3 : Function0<Unit> by {
    AccountStatusReporter.reportSendcapsuleFail(0)
}
