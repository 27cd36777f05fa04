package com.tencent.weworklocal.foundation.observer;

import unnamed.CloudDiskFileInfo;

/**
 * Callbacks for cloud disk changes and deletion, and for the start, progress and end of a file
 * load, where each load callback carries a VIP flag.
 */
public interface ICloudDiskLogicServiceObserver {
    void onChange(String cookie);
    void onLoadStart(CloudDiskFileInfo info, long cookieLocal, boolean isVip);
    void onLoadProgress(String cookie, String url, float progress, long fileSize, long cookieLocal, boolean isVip);
    void onLoadEnd(CloudDiskFileInfo info, boolean result, CloudDiskFileInfo infoNew, boolean isVip);
    void onDelete();
}
