/*
 * Finishes a WeChat web-page share once the thumbnail image has loaded, passing the loaded bitmap
 * and the URL content's url, title and description to WXSDKEngine.
 */
package com.tencent.wework.meeting.tencent_meeting.plugin

import android.graphics.drawable.BitmapDrawable

import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import com.tencent.wework.wxapi.WXSDKEngine

import unnamed.ImageLoadCallback

class BitmapLoadCallback(private val urlContent : TencentMeetingProtocol.URLContent, private val callback: WXSDKEngine.WxSdkRespCallback?) : ImageLoadCallback {
    override fun onCallBack(view: Any?, offset: Int, drawable: BitmapDrawable?) {
        // A null drawable skips the share, and the callback is not called here.
        drawable?.apply {
            WXSDKEngine.getSingleInstance().shareWebPage(urlContent.url, urlContent.title, urlContent.description, drawable.bitmap, false, this@BitmapLoadCallback.callback)
        }
    }
}
