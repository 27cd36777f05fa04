/*
 * SendService passes this object to requestWithRetry; invoking it reports sendmail failure with 0.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object SendServiceAppSendmail3 : Function0<Unit> by {
    AccountStatusReporter.reportSendmailFail(0)
}
