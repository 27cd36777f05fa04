/*
 * Result callback that reports one statistics event only when the returned code is 200; other
 * codes and the message are ignored.
 */
package com.tencent.qqmail.account.activity

import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.statistics.SS

internal class StatisticsResultCallback : ICommonResultCallback {
    override fun onResult(code: Int, message: String?) {
        if (code == 200) {
            SS.p(79506131, "MailCollection_MailTab_H5_CompleteServer_connectboss_click", 1)
        }
    }
}
