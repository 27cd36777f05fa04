/*
 * Function object making the same logGetProfile3(0) call as WebAddrServiceGetProfileBySid3.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object WebAddrServiceGetProfileWithNoSession3 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetProfile3(0)
}
