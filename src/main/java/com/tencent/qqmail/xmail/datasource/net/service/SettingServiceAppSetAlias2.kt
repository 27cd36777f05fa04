/*
 * Function object that calls MailSyncLogger.logAppSetAlias2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object SettingServiceAppSetAlias2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logAppSetAlias2(0)
}
