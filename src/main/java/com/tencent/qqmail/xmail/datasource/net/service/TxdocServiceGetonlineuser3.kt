/*
 * Function object that calls MailSyncLogger.logGetonlineuser3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object TxdocServiceGetonlineuser3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetonlineuser3(0)
}
