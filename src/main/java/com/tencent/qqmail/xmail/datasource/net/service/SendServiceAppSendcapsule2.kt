/*
 * Invoking this object reports a sendcapsule success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppSendcapsule2 : Function0<Unit> by {
    AccountStatusReporter.reportSendcapsuleSuccess(0)
}
