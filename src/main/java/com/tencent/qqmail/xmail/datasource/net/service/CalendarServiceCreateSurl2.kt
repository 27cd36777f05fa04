/*
 * Callable object whose invocation runs AccountStatusReporter.reportCreateSurlSuccess(0) through a
 * delegated lambda.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.AccountStatusReporter

object CalendarServiceCreateSurl2 : () -> Unit by ({
    AccountStatusReporter.reportCreateSurlSuccess(0)
})
