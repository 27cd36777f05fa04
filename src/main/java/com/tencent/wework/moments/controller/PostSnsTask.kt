/*
 * Runnable that prepares the post parameters and then posts a PostSnsResultTask to the UI thread.
 * Every media entry with storeType 1 and type 1 has its fileid replaced, in place, by the path
 * returned from getTempCompressImg. The result task therefore sees the updated param.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.foundation.model.pb.WxtimelineModel

import unnamed.MessageManager
import unnamed.StringUtil3
import unnamed.ThreadUtil

class PostSnsTask(val activity: MomentsComposeActivity, val param: WxtimelineModel.PostSnsParam) : Runnable {
    override fun run() {
        // Compress local images before posting
        for (info in param.media) {
            if (info.storeType == 1 && info.type == 1) {
                // The old fileid bytes are read as a path string, and the returned string replaces
                // them as bytes.
                var result = MessageManager.getInstance().getTempCompressImg(StringUtil3.fromBytes(info.fileid), 1080, false, 95)
                info.fileid = StringUtil3.toBytes(result)
            }
        }
        ThreadUtil.runOnUiThread(PostSnsResultTask(this))
    }
}
