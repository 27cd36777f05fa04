/*
 * Adapts a download completion into an ICommonStringCallback: the completion code is passed
 * through, and the string is read from the shared ref only when onComplete runs, so whoever fills
 * ref.element must do so before then.
 */
package com.tencent.wework.moments.controller

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import kotlin.jvm.internal.Ref

import unnamed.FileDownloadHelper

class LinkTitleCallback(private val callback: ICommonStringCallback, private val ref: Ref.ObjectRef<Any?>) : FileDownloadHelper.DownloadCallback {
    override fun onComplete(s: String?, i: Int) {
        callback.onResult(i, ref.element as String?)
    }

    override fun onProgress(s: String?, l: Long, l1: Long) {
    }

}
