/*
 * Preview fragment that listens for file load progress events. When a load reports code 100, it
 * rebuilds the download request and hands either the finished file or the partial progress to the
 * base fragment.
 */
package com.tencent.wework.msg.controller;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.statistics.SS;

import unnamed.WechatDownloadRequest;
import unnamed.WechatDownloadManager;

public class FileDownloadPreviewDefaultFragment extends SaasFileDownloadPreviewFragment {
    /**
     * Registered in initView and unregistered in onDestroyView, tying the subscription to the
     * view's lifetime.
     */
    public static final String[] PROGRESS_EVENTS = {
            "file_load_progress",
    };

    /**
     * Builds a request from the inherited downloadParam and obtains it from the download manager;
     * the caller handles a null result.
     */
    public WechatDownloadRequest createLoadRequest() {
        WechatDownloadRequest.Builder builder = new WechatDownloadRequest.Builder(downloadParam);
        return WechatDownloadManager.getInstance().obtainRequest(builder);
    }

    @Override
    public void initView() {
        super.initView();

        WwUtil.getEventCenter().register(this, PROGRESS_EVENTS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WwUtil.getEventCenter().unregister(this, PROGRESS_EVENTS);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fromType == 17) {
            SS.report(79505456, "file_view", 1);
        }
    }

    /**
     * Only "file_load_progress" with code 100 is acted on; other events and codes get just the
     * base handling. A finished request passes its source path and result path to onFileReady;
     * otherwise the downloaded and total sizes go to onFileNotReady.
     */
    @Override
    public void onTPFEvent(String event, int code, int arg1, int arg2, Object obj) {
        super.onTPFEvent(event, code, arg1, arg2, obj);

        if (TextUtils.equals(event, "file_load_progress")) {
            int downloadStatus = code;
            if (downloadStatus == 100) {
                WechatDownloadRequest previewDownloadRequest = createLoadRequest();
                if (previewDownloadRequest != null) {
                    if (previewDownloadRequest.isFinished()) {
                        onFileReady(previewDownloadRequest.getSource().getPath(), previewDownloadRequest.resultPath);
                    } else {
                        onFileNotReady(previewDownloadRequest.getSource().getPath(), previewDownloadRequest.downloadedSize, previewDownloadRequest.totalSize);
                    }
                }
            }
        }

    }
}
