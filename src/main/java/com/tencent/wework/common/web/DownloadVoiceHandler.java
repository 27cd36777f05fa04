/*
 * Starts the JS voice download. It validates the server id, optionally shows a progress dialog and
 * asks the open API for the media, leaving DownloadVoiceCallback to save it and reply.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.api.IOpenApi;

import unnamed.ActivityHost;
import unnamed.DialogUtil;
import unnamed.JsApiBase;
import unnamed.OpenApiManager;
import unnamed.StringRes10;

class DownloadVoiceHandler extends JsApiBase {
    /**
     * Package-visible so the callback can dismiss the dialog in this fragment's context.
     */
    final JsWebFragment fragment;

    DownloadVoiceHandler(JsWebFragment fragment, ActivityHost activityHost, String callbackId) {
        super(activityHost, callbackId);
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String id, Bundle data) {
        // Captured before validation, so even the early failure reports a duration.
        long t1 = System.currentTimeMillis(); // 记录API耗时开始
        StatisticsUtil.reportEvent(78502671, "JSAPI_downloadVoice", 1);

        String serverId = data.getString("serverId");
        // Checked before the dialog appears, so the early return needs no dismiss.
        if (TextUtils.isEmpty(serverId)) {
            notifyFail(id, "invalid serverid");
            report(configAppId, t1, 1);
            return;
        }

        // A missing flag defaults to 1, which shows the dialog; any other value skips it.
        boolean autoProgressTip = 1 == JsUtil.getInt(data, "isShowProgressTips", 1) ? true : false;
        if (autoProgressTip) {
            DialogUtil.showProgress(this.fragment.mContext, WwUtil.getString(StringRes10.downloadingTip));
        }

        IOpenApi apiManager = OpenApiManager.getInstance();
        WwOpenapi.JsApiDownloadMediaReq reqIfs = new WwOpenapi.JsApiDownloadMediaReq();
        // The voice id goes in the same imageId field the image download uses.
        reqIfs.imageId = serverId.getBytes();
        apiManager.DownloadMedia(reqIfs, new DownloadVoiceCallback(this, id, t1));
    }
}
