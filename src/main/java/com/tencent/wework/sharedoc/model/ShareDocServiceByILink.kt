/*
 * Bridges document sharing onto the VoIP service through a lazily created singleton. Page-change
 * and line-drawing events become page and draw calls on that service, and a state event stops the
 * share. To start a share, a message's file details are packed into a protobuf DSFileInfo. Start
 * results come back through ShareDocStartCallback, which parses the returned bytes and forwards
 * the code, plus any parsed error code and message, to the caller's listener. Page indices arrive
 * zero-based and are sent one-based.
 */
package com.tencent.wework.sharedoc.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.callback.StartDocShareCallback
import com.tencent.wework.foundation.model.pb.IlinkvoipCgi
import com.tencent.wework.foundation.model.pb.IlinkvoipModel
import com.tencent.wework.msg.api.IMsgItem

import java.nio.charset.Charset

import unnamed.CallListener
import unnamed.ExtraInfo
import unnamed.Logger3
import unnamed.ShareDocEventInfo
import unnamed.ShareDocServiceBase
import unnamed.ShareDocWindowInfo
import unnamed.VoipServiceByILink

class ShareDocServiceByILink : ShareDocServiceBase() {

    companion object {
        /**
         * Created on first access under lazy's default synchronized mode, so every getInstance
         * call returns the same object.
         */
        val mInstance : ShareDocServiceByILink by lazy {
            ShareDocServiceByILink()
        }

        @JvmStatic
        fun getInstance(): ShareDocServiceByILink {
            return mInstance
        }
    }

    /**
     * Event 1 turns the page and event 3 draws a line; e.g. pageIndex 0 is sent as page 1. Other
     * events are ignored but still return true. Only event 3 with null data returns false.
     */
    override fun handleDocEvent(event: Int, pageIndex: Int, data: ShareDocWindowInfo?): Boolean {
        if (1 == event) {
            // page index starts from 0
            VoipServiceByILink.getInstance().docSharePage(pageIndex + 1)
        } else if (3 == event){
            data ?: return false
            // A line is drawn only for exactly four points, passed in order. Null points or any
            // other size draws nothing and still returns true. strokeState 1 maps to the boolean
            // flag.
            data.points?.takeIf {
                it.size == 4
            }?.let {
                VoipServiceByILink.getInstance().docShareDrawLine(it[0], it[1], it[2], it[3], data.strokeState == 1, pageIndex + 1)
            }
        }
        return true
    }

    /**
     * Returns false for a null item, or when building the file info throws, in which case the
     * listener also gets -2. Otherwise it returns true at once, and the result arrives later
     * through the callback.
     */
    override fun sendShareDoc(msgItem: IMsgItem?, callback: CallListener?, isPreviewWithCustomWindow : Boolean): Boolean {
        msgItem ?: return false

        val dsFileInfo = IlinkvoipCgi.DSFileInfo()
        try {
            dsFileInfo.apply {
                type = msgItem.extName
                size = msgItem.fileSize
                msgItem.name?.let {
                    name = it.toByteArray(Charset.forName("UTF-8"))
                }
                // Digest type 2 is used only for a non-empty MD5. Otherwise the type is 0 with an
                // empty digest.
                digestType = if (msgItem.md5?.isNotEmpty() == true) 2 else 0
                digest = msgItem.md5 ?: byteArrayOf()
                val mergeDownloadInfo = IlinkvoipCgi.PVMergeDSDownloadInfo().apply {
                    fileIdType = msgItem.fileIdType
                    // For file id type 5, a URL starting with http (any case, so https too)
                    // becomes the file id. Other URLs, or an exception, leave it unset.
                    if (fileIdType == 5) {
                        try {
                            msgItem.url?.let {
                                if (it.toLowerCase().startsWith("http")) {
                                    fileId = it.toByteArray(Charset.forName("UTF-8"))
                                }
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                    // When no URL was taken, the message's own file id is used instead.
                    if (fileId == null || fileId.isEmpty()) {
                        fileId = msgItem.fileId.toByteArray(Charset.forName("UTF-8"))
                    }
                    aesKey = msgItem.authInfo
                }
                // The download info is serialised into a bytes field, so DSFileInfo carries it
                // nested.
                downloadInfo = MessageNano.toByteArray(mergeDownloadInfo)
            }
        } catch (e : Throwable) {
            Logger3.log("ShareDocServiceByILink", "sendShareDoc fail null scene, local err:", 3, -2)
            callback?.onSendResult(-2, null, null)
            return false
        }


        val bytes = MessageNano.toByteArray(dsFileInfo)
        VoipServiceByILink.getInstance().startDocShare(bytes, ShareDocStartCallback(callback))
        return true
    }

    override fun handleShareState(event: Int, priviledge: String?, data: ShareDocEventInfo?): Boolean {
        // Only event 2 stops the share; every event returns true.
        if (event == 2) {
            VoipServiceByILink.getInstance().stopDocShare()
        }
        return true
    }

    class ShareDocStartCallback(val callback: CallListener?) : StartDocShareCallback {

        override fun onResult(errCode: Int, result: ByteArray?) {

            // If parsing fails, the listener gets null extra info, but the code is still passed
            // on.
            val shareDocStartResult = try {
                IlinkvoipModel.StartDocShareResult.parseFrom(result)
            } catch (e: Throwable) {
                null
            }

            Logger3.log("ShareDocServiceByILink", "sendShareDoc code is ", errCode)
            callback?.onSendResult(
                errCode, shareDocStartResult?.let { res -> ExtraInfo().apply {
                code = res.errorCode
                message = res.errorMsg
            } },null
            )
        }
    }
}
