/*
 * Function object that calls MailSyncLogger.logGetOpenusers3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object TxdocServiceGetOpenusers3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetOpenusers3(0)
}
