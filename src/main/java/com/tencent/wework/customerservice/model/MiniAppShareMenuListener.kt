/*
 * Starts a mini-app share for an album picture when a share menu item is clicked. onShareClick
 * shows a progress indicator if the activity is a SuperActivity, then requests share info for the
 * picture's type and id. The request goes through ShareInfoCallback, which carries this listener
 * and the chosen share type forward. ShareInfoCallback hides that progress indicator on failure,
 * and ShareTypeDispatcher hides it on success.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.logic.ProductAlbumService
import unnamed.ShareMenuListener

class MiniAppShareMenuListener(val activity: Activity, val detail: ProductAlbum.ProductPictureAlbumDetail) : ShareMenuListener {
    override fun onShareClick(shareType: Int) {
        //显示Loading状态
        (activity as? SuperActivity)?.showProgress("")
        val shareInfo = ProductAlbum.AlbumMetaInfo().apply {
            albumtype = detail.type
            picId = detail.picId
        }
        //获取分享所需信息
        ProductAlbumService.service.GetShareInfo(1, shareInfo, ShareInfoCallback(this, shareType))

    }

    override fun onCancel() {
        ProductAlbumUtil.getShareDialog()?.dismiss()
    }
}
