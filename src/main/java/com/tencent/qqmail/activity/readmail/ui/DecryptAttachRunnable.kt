/*
 * Produces a readable path for an attachment file and passes it to a callback. The callback gets
 * the original path when no decryption applies, the decrypted file's path on success, or null when
 * decryption fails. Decryption is skipped for an empty path, a restricted environment or an
 * encryptFlag of 0. Otherwise FileTransferService.decryptFile writes to the target path, and its
 * boolean result decides what the callback receives.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.text.TextUtils
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.WwFileCrypto
import unnamed.Environment
import unnamed.FileTransferService

internal class DecryptAttachRunnable(encryptFlag:Int, path:String, callback: Function1<String?, Unit>, decryptDir:String?) : Runnable {
    companion object {
        private const val TAG = "ReadMailAttachHelper"
    }

    private var encryptFlag = 0
    private var path: String = ""
    private var callback: Function1<String?, Unit>
    private var decryptDir: String? = null

    init {
        this.encryptFlag = encryptFlag
        this.path = path
        this.callback = callback
        this.decryptDir = decryptDir

    }

    /**
     * Each path through run invokes the callback exactly once.
     */
    override fun run() {
        // Any nonzero encryptFlag counts as encrypted. An empty path is handed to the callback
        // unchanged.
        if (TextUtils.isEmpty(path) || Environment.isRestricted() || encryptFlag == 0) {
            QMLog.log(4, TAG, "existCachePath :$path, isEncry:$encryptFlag")
            callback.invoke(path)
        } else {
            // A null decryptDir falls back to WwFileCrypto.getFileDecryptPath. If the target equals the
            // source, decryption is skipped and the path is passed on unchanged.
            val decryptPath = decryptDir ?: WwFileCrypto.getFileDecryptPath(path, path)
            if (path == decryptPath) {
                callback.invoke( path)
                return
            }
            val decryptState = FileTransferService.getInstance().decryptFile(path, decryptPath)
            QMLog.log(4, TAG, "decrypt attach file:$decryptPath, decryptState:$decryptState")
            if (decryptState) {
                callback.invoke(decryptPath)
            } else {
                // Callers must handle null; StartAttachPreviewLambda, for one, then does nothing.
                callback.invoke(null)
            }
        }

    }

}
