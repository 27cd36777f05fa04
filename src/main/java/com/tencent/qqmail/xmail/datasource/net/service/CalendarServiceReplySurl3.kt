/*
 * Callable object whose invocation runs AccountStatusReporter.reportReplySurlError(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceReplySurl3 : () -> Unit by ({
    AccountStatusReporter.reportReplySurlError(0)
})
