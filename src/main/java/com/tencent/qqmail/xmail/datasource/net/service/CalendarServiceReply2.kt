/*
 * Callable object whose invocation runs AccountStatusReporter.reportReplySuccess(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceReply2 : () -> Unit by ({
    AccountStatusReporter.reportReplySuccess(0)
})
