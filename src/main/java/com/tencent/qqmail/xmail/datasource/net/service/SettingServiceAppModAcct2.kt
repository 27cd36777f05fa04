/*
 * Function object that calls MailSyncLogger.logAppModAcct2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppModAcct2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppModAcct2(0)
}
