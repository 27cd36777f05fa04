/*
 * Callable object whose invocation runs AccountStatusReporter.reportReplySurlSuccess(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceReplySurl2 : () -> Unit by ({
    AccountStatusReporter.reportReplySurlSuccess(0)
})
