/*
 * Function object that calls MailSyncLogger.logGetProfile2(0) each time it is invoked.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object WebAddrServiceGetProfileBySid2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetProfile2(0)
}
