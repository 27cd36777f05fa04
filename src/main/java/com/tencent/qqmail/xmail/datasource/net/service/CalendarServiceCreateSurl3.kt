/*
 * Callable object whose invocation runs AccountStatusReporter.reportCreateSurlError(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceCreateSurl3 : () -> Unit by({
    AccountStatusReporter.reportCreateSurlError(0)
})
