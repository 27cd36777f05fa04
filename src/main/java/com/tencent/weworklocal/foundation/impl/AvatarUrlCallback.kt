package com.tencent.weworklocal.foundation.impl

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback

class AvatarUrlCallback(private val callback: ICommonTypedResultCallback<String>?): com.tencent.weworklocal.foundation.callback.GetAvatarUrlCallback {
    override fun onResult(errCode: Int, avatarUrl: String?) {
        val filePath = if (FileUtil.isAbsolutePath(avatarUrl)) "file://$avatarUrl" else avatarUrl
        val url = WwUtil.formatUrl(filePath)
        // the message argument is left at its default
        callback?.onResult(errCode, data = url)
    }
}
