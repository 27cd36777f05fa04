/*
 * Function object that calls MailSyncLogger.logAppModAcct3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppModAcct3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppModAcct3(0)
}
