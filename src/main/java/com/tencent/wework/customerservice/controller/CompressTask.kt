/*
 * Shrinks the picked media on a background thread before it is added to the album. Any item whose
 * file is larger than the activity's image size limit gets compressed, and its path is replaced. A
 * CompressDoneTask is then posted to ThreadUtil with a 5 ms delay.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.msg.MediaSendData
import unnamed.StringUtil
import unnamed.ThreadUtil

/**
 * 媒体压缩任务
 */
class CompressTask(
        // 回调
        val mediaSendCallback: MediaSendCallback,
        // 返回的列表
        val list: List<MediaSendData>
) : Runnable {
    override fun run() {
        // Items are changed in place, so CompressDoneTask sees the new paths through this same
        // list.
        for (mediaSendData in list) {
            //大于最大限制,进行压缩
            if (FileUtil.getFileSize(mediaSendData.contentPath) > ProductAlbumCreateAndEditActivity.getImageMaxSize(mediaSendCallback.activity)) {
                //压缩过后的路径
                val compressPhoto = ProductAlbumCreateAndEditActivity.compressPhoto(mediaSendCallback.activity, mediaSendData.contentPath)
                // An empty compressed path leaves the original path, so that item is still added
                // uncompressed.
                if (!StringUtil.isEmpty(compressPhoto)) {
                    mediaSendData.contentPath = compressPhoto
                }
            }
        }

        // 5毫秒后执行压缩完成的操作
        ThreadUtil.postDelayed(CompressDoneTask(this), 5L)
    }
}
