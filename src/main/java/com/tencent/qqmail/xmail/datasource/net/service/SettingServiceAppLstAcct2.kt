/*
 * Function object that calls MailSyncLogger.logAppLstAcct2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppLstAcct2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppLstAcct2(0)
}
