/*
 * Adapts the IDownloadAppUtils interface onto DownloadAppUtils: the setters and the getter read
 * and write its static fields, and download and delete go through its shared instance, so every
 * caller sees the same app name and flag.
 */
package com.tencent.weworklocal.launch;

import com.tencent.wework.launch.DownloadAppUtils;
import com.tencent.wework.launch.api.IDownloadAppUtils;

public class DownloadAppUtilsApiImpl implements IDownloadAppUtils {
    @Override
    public void setCancelable(boolean value) {
        // The value is stored unchanged in mForceUpgrade.
        DownloadAppUtils.mForceUpgrade = value;
    }

    @Override
    public void setAppName(String appName) {
        DownloadAppUtils.appName = appName;
    }

    @Override
    public String getAppName() {
        return DownloadAppUtils.appName;
    }

    @Override
    public void downloadapk(String downUrl, String md5, String apkName, long apkSize) {
        DownloadAppUtils.getInstance().startDownload(downUrl, md5, apkName, apkSize);
    }

    @Override
    public void deleteDownloadApp() {
        DownloadAppUtils.getInstance().deleteOldApkFiles();
    }
}
