/*
 * SendService passes this object to requestWithRetry; invoking it reports sendmail success with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppSendmail2 : Function0<Unit> by {
    AccountStatusReporter.reportSendmailSuccess(0)
}
