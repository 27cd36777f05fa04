/*
 * Base class for per-account network sources. Each one holds its account and a MailHttpClient as
 * the default dataSource, which subclasses may replace.
 */
package com.tencent.qqmail.xmail.datasource.net

import unnamed.MailHttpClient
import io.reactivex.Observable
import unnamed.ServiceConfig
import unnamed.XMailAccount

abstract class INetworkDataSource(val xmailAccount: XMailAccount) {

    var dataSource: ServiceConfig = MailHttpClient(xmailAccount)
        protected set

    /**
     * Hands requestWithAutoRefreshAll a lambda that returns this Observable unchanged.
     */
    fun <R> Observable<R>.observeLogin() = xmailAccount.requestWithAutoRefreshAll { this }
}
