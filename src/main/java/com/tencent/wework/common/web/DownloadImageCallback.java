/*
 * Receives the native download result for an image request, saves the returned bytes to the
 * download folder and answers the page with a localId for the saved file. Every path dismisses the
 * progress dialog first, then ends with one notify and one report that use the start time captured
 * by the handler.
 */
package com.tencent.wework.common.web;

import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.DownloadMediaCallback;

import java.util.HashMap;
import java.util.Map;

import unnamed.DialogUtil;
import unnamed.FileDownloadManager;
import unnamed.JsonHelper;
import unnamed.StringUtils3;

class DownloadImageCallback implements DownloadMediaCallback {
    private final DownloadImageHandler handler;
    private final String callbackId;
    private final long startTime;

    DownloadImageCallback(DownloadImageHandler handler, String callbackId, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
    }

    @Override
    public void onResult(int errCode, byte[] data) {
        DialogUtil.dismissProgress(this.handler.fragment.mContext);
        WwOpenapi.JsApiDownloadImageRsp rspIfs = null;
        try {
            // A parse that throws leaves rspIfs null, which is handled below as a download
            // failure.
            rspIfs = WwOpenapi.JsApiDownloadImageRsp.parseFrom(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (null == rspIfs) {
            this.handler.notifyFail(this.callbackId, "download fail");
            // This path reports the transport's errCode rather than a fixed 1.
            this.handler.report(this.handler.configAppId, this.startTime, errCode);
            return;
        }
        if (null == rspIfs.mediaData || 0 >= rspIfs.mediaData.length) {
            this.handler.notifyFail(this.callbackId, "invalid data");
            this.handler.report(this.handler.configAppId, this.startTime, 1);
            return;
        }

        String fileName = StringUtils3.bytesToString(rspIfs.mediaName);
        if (TextUtils.isEmpty(fileName)) {
            // When the response carries no name, the current time in milliseconds, as decimal
            // text, becomes the file name.
            fileName = "" + System.currentTimeMillis();
        }

        String path = FileDownloadManager.getInstance().getDownloadFilePath(fileName);
        boolean r = FileUtil.writeFileBytes(path, rspIfs.mediaData);
        if (r) {
            Map<String, Object> map = new HashMap<>();
            // The page receives a localId built from the saved path.
            map.put("localId", JsonHelper.toLocalId(path));
            this.handler.notifySuccess(this.callbackId, map);

        } else {
            this.handler.notifyFail(this.callbackId, "save fail");
            this.handler.report(this.handler.configAppId, this.startTime, 1);
            return;
        }
        // Success reports the errCode passed in by the transport.
        this.handler.report(this.handler.configAppId, this.startTime, errCode);
    }
}
