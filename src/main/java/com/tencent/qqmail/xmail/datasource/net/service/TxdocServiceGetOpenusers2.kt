/*
 * Function object that calls MailSyncLogger.logGetOpenusers2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object TxdocServiceGetOpenusers2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetOpenusers2(0)
}
