/*
 * Runs once compression finishes: hides the album activity's progress dialog, marks its data as
 * changed, then adds the task's media list to it.
 */
package com.tencent.wework.customerservice.controller

import unnamed.BaseDialogUtil

/**
 * 压缩完成的任务
 */
class CompressDoneTask(private val task: CompressTask) : Runnable {
    override fun run() {
        BaseDialogUtil.dismissProgress(task.mediaSendCallback.activity)
        task.mediaSendCallback.activity.setDataChanged(true)
        ProductAlbumCreateAndEditActivity.addMediaSendDataList(task.mediaSendCallback.activity, task.list)
    }
}
