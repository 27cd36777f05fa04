/*
 * Receives media picked for the album activity. An empty list is ignored; otherwise a progress
 * message is shown after 1000 ms and a CompressTask runs in the background. onSendPaths does
 * nothing.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import com.tencent.wework.msg.MediaSendData
import java.lang.ref.WeakReference
import unnamed.BaseDialogUtil
import unnamed.MediaPathUtil
import unnamed.ThreadUtil

/**
 * 媒体发送回调
 */
class MediaSendCallback(
        // 界面
        val activity: ProductAlbumCreateAndEditActivity
) : MediaPathUtil.MediaSendListener() {
    public override fun onSendData(self: WeakReference<Activity>, dataList: List<MediaSendData>): Boolean {
        if (dataList.size <= 0)
            return false
        // 显示 Loading...
        BaseDialogUtil.updateProgressMessageDelayed(activity, "", 1000L)
        // The same list is handed on, and CompressDoneTask later adds it to the activity.
        ThreadUtil.runInBackground(CompressTask(this, dataList))
        return false
    }

    public override fun onSendPaths(strings: Array<String?>?) {
    }
}
