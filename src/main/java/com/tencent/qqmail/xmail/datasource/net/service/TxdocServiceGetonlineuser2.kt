/*
 * Function object that calls MailSyncLogger.logGetonlineuser2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object TxdocServiceGetonlineuser2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetonlineuser2(0)
}
