/*
 * Function object that calls MailSyncLogger.logGetProfile3(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object WebAddrServiceGetProfileBySid3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetProfile3(0)
}
