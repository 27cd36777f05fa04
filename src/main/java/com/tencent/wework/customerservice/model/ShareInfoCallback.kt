/*
 * Handles the reply to a share-info request started by MiniAppShareMenuListener. A nonzero code or
 * missing mini-app info hides the progress indicator and shows the share-failed toast. Otherwise
 * the mini-app info is loaded and passed to ShareTypeDispatcher, which hides the indicator later.
 * In both cases the share dialog is dismissed once this callback runs.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.logic.ProductAlbumService
import unnamed.StringRes
import unnamed.ToastUtil

class ShareInfoCallback(val listener: MiniAppShareMenuListener, val shareType: Int) : ProductAlbumService.GetShareInfoCallback {
    override fun onResult(retCode: Int, retMsg: String?, rsp: ProductAlbum.GetAlbumShareInfoRsp?) {
        if (retCode != 0 || rsp?.miniappInfo == null) {
            (listener.activity as? SuperActivity)?.dismissProgress()
            ToastUtil.show(WwUtil.getString(StringRes.share_failed), 0)
        } else {
            // The else branch runs only when rsp and its miniappInfo are both non-null, so rsp can
            // be dereferenced directly here.
            ProductAlbumUtil.loadMiniAppInfo(rsp.miniappInfo, listener.detail, ShareTypeDispatcher(this))
        }
        ProductAlbumUtil.getShareDialog()?.dismiss()
    }
}
