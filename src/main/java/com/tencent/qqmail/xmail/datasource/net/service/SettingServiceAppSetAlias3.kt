/*
 * Function object that calls MailSyncLogger.logAppSetAlias3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppSetAlias3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppSetAlias3(0)
}
