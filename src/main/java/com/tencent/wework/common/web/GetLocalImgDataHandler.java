/*
 * Implements the JS getLocalImgData call. It normalizes the localId, resolves it to a file path,
 * and rejects unknown ids and files over 5 MiB. Everything else goes to ImageEncodeTask on a
 * background thread, which answers the JS call later.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import java.io.File;

import unnamed.ActivityHost;
import unnamed.DialogUtil;
import unnamed.JsApiBase;
import unnamed.JsonHelper;
import unnamed.Logger;
import unnamed.ThreadUtil;

public class GetLocalImgDataHandler extends JsApiBase {
    public final JsWebFragment fragment;

    public GetLocalImgDataHandler(JsWebFragment fragment, ActivityHost host, String configAppId) {
        super(host, configAppId);
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String callbackId, Bundle bundle) {
        long startTime = System.currentTimeMillis();

        String localId = bundle.getString("localId");
        Logger.debug("I3rdJsInterface", "getLocalImgData", localId);
        // A localId sent as a one-element JSON array string, such as ["x\/y"], is unwrapped by
        // dropping two characters at each end and turning escaped slashes into plain ones, giving
        // x/y.
        if (localId != null && localId.startsWith("[\"") && localId.endsWith("\"]")) {
            localId = localId.substring(2, localId.length() - 2);
            localId = localId.replace("\\/", "/");
        }
        Logger.debug("I3rdJsInterface", "getLocalImgData localId after fix: ", localId);

        String locaLocalPath = JsonHelper.getLocalPath(localId);

        if (locaLocalPath == null) {
            DialogUtil.dismissLoading(fragment.mContext);
            notifyFail(callbackId, "bad localId:" + localId);

            report(configAppId, startTime, 1);
            return;
        }
        File file = new File(locaLocalPath);
        Logger.debug("I3rdJsInterface", "getLocalImgData", "file exist", file.exists(), file.length());
        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A missing file has length 0, so it
        // passes this check and goes on to the encode task.
        if (file.length() > 1024 * 1024 * 5) {
            notifyFail(callbackId, "imageFileTooLarge");

            report(configAppId, startTime, 1);
        } else {
            ThreadUtil.runInBackground(new ImageEncodeTask(this, locaLocalPath, callbackId, startTime));
        }
    }
}
