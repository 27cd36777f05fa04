/*
 * Callable object whose invocation runs AccountStatusReporter.reportReplyError(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceReply3 : () -> Unit by ({
    AccountStatusReporter.reportReplyError(0)
})
