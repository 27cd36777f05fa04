/*
 * Invoking this object reports a get-hotfriend failure through AccountStatusReporter, passing 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppGetHotfriend3 : Function0<Unit> by {
    AccountStatusReporter.reportGetHotfriendFail(0)
}
