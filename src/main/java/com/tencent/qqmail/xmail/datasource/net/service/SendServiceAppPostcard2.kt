/*
 * Invoking this object reports a postcard success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppPostcard2 : Function0<Unit> by {
    AccountStatusReporter.reportPostcardSuccess(0)
}
