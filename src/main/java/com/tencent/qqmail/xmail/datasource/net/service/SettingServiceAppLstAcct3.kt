/*
 * Function object that calls MailSyncLogger.logAppLstAcct3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppLstAcct3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppLstAcct3(0)
}
