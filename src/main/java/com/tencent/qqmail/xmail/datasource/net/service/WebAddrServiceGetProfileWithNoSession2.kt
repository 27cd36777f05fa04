/*
 * Function object making the same logGetProfile2(0) call as WebAddrServiceGetProfileBySid2.
 */
package com.tencent.qqmail.xmail.datasource.net.service

import unnamed.MailSyncLogger

internal object WebAddrServiceGetProfileWithNoSession2 : () -> Unit {
    override fun invoke() = MailSyncLogger.logGetProfile2(0)
}
