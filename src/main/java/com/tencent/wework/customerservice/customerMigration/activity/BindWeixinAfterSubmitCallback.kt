/*
 * Login callback that doBindWeixin receives when submitting the transfer list returns 6101. It
 * logs the result, and only on code 0 shows a success toast and refreshes the account's Weixin
 * info.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.ILoginCallback
import unnamed.AccountProvider
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil

internal object BindWeixinAfterSubmitCallback : ILoginCallback {
    override fun onLogin(i: Int, corpId: Int, wxId: Int) {
        Logger.info("CustomerMigrationEditActivity", "doBindWeixin()...", i, wxId)
        if (i == 0) {
            ToastUtil.showMessage(WwUtil.getString(StringRes.bind_weixin_success))
            AccountProvider.getInstance().updateWxInfo()
        }
    }
}
