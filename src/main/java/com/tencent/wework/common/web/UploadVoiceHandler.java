/*
 * Uploads a recorded voice file for a JS call. The localId is mapped to a path, the file is read
 * fully into memory and sent as "voice" media through the open API, and UploadVoiceCallback
 * finishes the call.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.api.IOpenApi;

import unnamed.ActivityHost;
import unnamed.DialogUtil;
import unnamed.JsApiBase;
import unnamed.JsonHelper;
import unnamed.OpenApiManager;
import unnamed.StringRes10;

class UploadVoiceHandler extends JsApiBase {
    /**
     * Package-visible so the callback can dismiss the dialog in this fragment's context.
     */
    final JsWebFragment fragment;

    UploadVoiceHandler(JsWebFragment fragment, ActivityHost activityHost, String callbackId) {
        super(activityHost, callbackId);
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String id, Bundle data) {
        long t1 = System.currentTimeMillis(); // 记录API耗时开始
        StatisticsUtil.reportEvent(78502671, "JSAPI_uploadVoice", 1);

        String localId = data.getString("localId");
        // Progress is shown before validation, so every early return below dismisses it first.
        boolean autoProgressTip = 1 == JsUtil.getInt(data, "isShowProgressTips", 1) ? true : false;
        if (autoProgressTip) {
            DialogUtil.showProgress(this.fragment.mContext, WwUtil.getString(StringRes10.uploadingTip));
        }

        final String path = JsonHelper.toFilePath(localId);
        if (null == path) {
            DialogUtil.dismissProgress(this.fragment.mContext);
            // The failure message includes the unmapped localId for the page to see.
            notifyFail(id, "bad localId:" + localId);
            report(configAppId, t1, 1);
            return;
        }

        IOpenApi apiManager = OpenApiManager.getInstance();
        WwOpenapi.JsApiUploadMediaReq reqIfs = new WwOpenapi.JsApiUploadMediaReq();
        byte[] voiceBuf = FileUtil.readFileBytesOf(path);
        reqIfs.mediaData = voiceBuf;
        // A null or empty read ends the call with "file corrupt" before anything is sent.
        if (null == voiceBuf || 0 >= voiceBuf.length) {
            DialogUtil.dismissProgress(this.fragment.mContext);
            notifyFail(id, "file corrupt");
            report(configAppId, t1, 1);
            return;
        }
        reqIfs.mediaSize = voiceBuf.length;
        // Only the file-name part of the path is sent as the media name.
        reqIfs.mediaName = FileUtil.getFileName(path).getBytes();
        reqIfs.mediaType = "voice".getBytes();
        apiManager.UploadMedia(reqIfs, new UploadVoiceCallback(this, id, t1));
    }
}
