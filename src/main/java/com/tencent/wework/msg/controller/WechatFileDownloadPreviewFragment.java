/*
 * Downloads a WeChat-sourced file for a preview screen, using the url, name, size and checksum
 * fields inherited from the default preview fragment. downloadFileDefault registers the URL with
 * WechatDownloadManager, starts the transfer through BuildFlags.download, forwards progress to
 * updateProgress and sends the final code to handleDownloadResult. Every state query goes through
 * queryDownloadState, keyed by the same url, name and size. getFileState reads the first element
 * of that pair and cancelDownloadEngine reads the second.
 */
package com.tencent.wework.msg.controller;

import android.util.Pair;

import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IProgressCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;

import unnamed.BuildFlags;
import unnamed.FileDownloadHelper;
import unnamed.Logger2;
import unnamed.MediaScanHelper;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.WechatDownloadManager;
import unnamed.WechatDownloadRequest;

public class WechatFileDownloadPreviewFragment extends FileDownloadPreviewDefaultFragment {

    /**
     * Asks the shared FileDownloadEngine about this file. The first element is the numeric state
     * returned by getFileState, and the second is the flag that can stop a cancel that the user
     * did not start.
     */
    public final Pair<Integer, Boolean> queryDownloadState() {
        return FileDownloadEngine.getInstance().queryState(fileUrl, fileName, fileSize);
    }

    public final void handleDownloadResult(int errCode) {
        // Recorded before any other step, so the stored state is updated for every code, success
        // included.
        setDownloadState(fileUrl, errCode);
        // Besides the toast, code 15 marks the URL as expired through ConversationService, passed
        // as a one-element array.
        if (errCode == 15) {//15微信文件过期
            ToastUtil2.showToast(ResourceIds11.fileExpired);
            ConversationService.getService().SetWeChatFileExpired(new String[]{fileUrl});
        }
    }

    @Override
    public void downloadFileDefault() {
        // Resolved once and captured, so the media scan on success targets the same path the
        // download was told to write.
        final String path = getFilePath();
        Logger2.info("WechatFileDownloadPreviewFragment", "doDownloadFile path", path, "mFileUrl", fileUrl, " mFileSize: ", fileSize);
        WechatDownloadManager.getInstance().enqueue(new WechatDownloadRequest.Params(fileUrl));
        //下载文件
        BuildFlags.download(context, fileUrl, StringUtil3.toStr(fileMd5), StringUtil3.toStr(fileSha1), fileSize, path, StringUtil3.toStr(fileExt), true, new IProgressCallback() {
            @Override
            public void onProgress(long currProgress, long total) {
                Logger2.debug("WechatFileDownloadPreviewFragment", "doDownloadFile progress", currProgress, "total", total);
                // Each progress tick runs a fresh engine query, and progress is forwarded only
                // while that state equals 258.
                if (getFileState() == 258) {
                    updateProgress(fileUrl, currProgress, total);
                }
            }
        }, new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger2.info("WechatFileDownloadPreviewFragment", "doDownloadFile onResult errorCode", errorCode);
                // On success, the result is reported only after the media scan calls back,
                // whatever the scan returns. Any other code is reported at once.
                if (errorCode == 0) {
                    MediaScanHelper.scanFile(path, new ICommonStringCallback() {
                        @Override
                        public void onResult(int i, String s) {
                            handleDownloadResult(errorCode);
                        }
                    });
                } else {
                    handleDownloadResult(errorCode);
                }
            }
        });
    }

    @Override
    public void cancelDownloadEngine(boolean isUserClick) {
        // A cancel started by the user always goes through. Otherwise, a true second element in
        // the engine's pair skips the cancel, and the call only logs.
        if (!isUserClick) {
            final Pair<Integer, Boolean> result = queryDownloadState();
            if (result.second) {
                Logger2.info("WechatFileDownloadPreviewFragment", "doSuspendDownloadFile cancel", result);
                return;
            }
        }
        Logger2.info("WechatFileDownloadPreviewFragment", "doSuspendDownloadFile confirm");
        BuildFlags.cancelDownload(fileUrl);
    }

    @Override
    public String getFilePath() {
        // Derived from url and name alone, so getFilePath agrees with the path used by
        // downloadFileDefault for the same fields.
        return FileDownloadHelper.resolvePath(fileUrl, fileName, false);
    }

    @Override
    public int getFileState() {
        final Pair<Integer, Boolean> result = queryDownloadState();
        final int ret = result.first;
        Logger2.info("WechatFileDownloadPreviewFragment", "getFileState ret", ret);
        return ret;
    }
}
