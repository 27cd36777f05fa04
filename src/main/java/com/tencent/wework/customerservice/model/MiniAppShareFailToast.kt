/*
 * Shows the share-failed toast when a mini-app message send reports failure; other outcomes keep
 * the base callback's handling.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.WxShareHelper

class MiniAppShareFailToast: WxShareHelper.ShareResultCallback() {

    override fun onFail() {
        ToastUtil.show(WwUtil.getString(StringRes.share_failed), 0)
    }

}
