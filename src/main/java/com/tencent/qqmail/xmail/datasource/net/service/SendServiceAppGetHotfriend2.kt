/*
 * Invoking this object reports a get-hotfriend success through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppGetHotfriend2 : Function0<Unit> by {
    AccountStatusReporter.reportGetHotfriendSuccess(0)
}
