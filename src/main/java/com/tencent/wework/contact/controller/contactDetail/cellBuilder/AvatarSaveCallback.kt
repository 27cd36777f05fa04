/*
 * Image-load callback that saves a loaded avatar to a file: it converts the drawable to a bitmap,
 * writes it to the given path, and then reports that path through the value callback.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.utils.FileUtil
import unnamed.BitmapUtils
import unnamed.ImageLoadCallback
import unnamed.ValueCallback

internal class AvatarSaveCallback(
    private val path: String,
    private val callback: ValueCallback<String>
) : ImageLoadCallback {
    override fun onCallBack(key: Any?, type: Int, drawable: BitmapDrawable?) {
        // Only type 0 with a non-null drawable is handled; any other result writes nothing and
        // never calls back.
        if (type == 0 && drawable != null) {
            val bitmap = BitmapUtils.drawableToBitmap(drawable)
            FileUtil.saveBitmap(bitmap, path)
            callback.onResult(0, "", path)
        }
    }
}
