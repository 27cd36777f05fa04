/*
 * Finishes a mini-app share once the mini-app info has loaded. It first hides the progress
 * indicator shown by MiniAppShareMenuListener. It then sends through the method matching the share
 * type chosen in the menu and reports the send. The report's third argument equals the share type,
 * so type 2 calls sendMiniAppToGroup and reports (1,1,2). Type 5 also passes MiniAppShareFailToast
 * so that a failed send shows a toast. Any other share type, such as 4, only hides the indicator.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.model.pb.ProductAlbum
import unnamed.ProductSendReporter

class ShareTypeDispatcher(val callback: ShareInfoCallback) : (ProductAlbum.AlbumMiniAppInfo) -> Unit {
    override fun invoke(newAppInfo: ProductAlbum.AlbumMiniAppInfo) {
        val context = callback.listener.activity
        (context as? SuperActivity)?.dismissProgress()

        // Share type 5 is reported as type 4
        when(callback.shareType) {
            1 -> {
                ProductAlbumUtil.forwardMiniApp(context, newAppInfo, callback.listener.detail)
                ProductSendReporter.instance.reportProductSend(1,1,1, callback.listener.detail)
            }
            2 -> {
                ProductAlbumUtil.sendMiniAppToGroup(context, newAppInfo, callback.listener.detail)
                ProductSendReporter.instance.reportProductSend(1,1,2, callback.listener.detail)
            }
            3 -> {
                ProductAlbumUtil.sendMiniAppLinkToGroup(context, newAppInfo, callback.listener.detail)
                ProductSendReporter.instance.reportProductSend(1,1,3, callback.listener.detail)
            }
            5 -> {
                ProductAlbumUtil.sendWeappMessage(context, newAppInfo, callback.listener.detail, MiniAppShareFailToast())
                ProductSendReporter.instance.reportProductSend(1,1,4, callback.listener.detail)
            }
        }
    }
}
