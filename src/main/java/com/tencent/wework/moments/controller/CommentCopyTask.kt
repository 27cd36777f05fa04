package com.tencent.wework.moments.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import unnamed.StringIds
import unnamed.StringUtils
import unnamed.ToastUtil

class CommentCopyTask(private val info: Wxtimeline.SnsCommentInfo) : Runnable {

    override fun run() {
        // The comment is held as bytes and decoded as UTF-8 before it is copied. The success toast is
        // shown after every run.
        WwUtil.copyText("moments_comment_mine", StringUtils.bytesToUtf8String(info.comment))
        ToastUtil.showRes(StringIds.ITEM_COPY_SUCCESS)
    }
}
