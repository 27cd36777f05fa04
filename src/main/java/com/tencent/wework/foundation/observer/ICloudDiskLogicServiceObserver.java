/*
 * Observer for cloud disk file work. It receives a change or a deletion, a failure with a code,
 * and a load's start, progress and end, with file info attached.
 */
package com.tencent.wework.foundation.observer;

import unnamed.CloudDiskFileInfo;

public interface ICloudDiskLogicServiceObserver {
    void onChange(String info1);
    void onDelete();
    void onFailed(String info1, int info2);
    void onLoadEnd(CloudDiskFileInfo info1, int errorCode, CloudDiskFileInfo info3, boolean info4);
    void onLoadProgress(String info1, String info2, float info3, long info4, long info5, boolean info6);
    void onLoadStart(CloudDiskFileInfo info1, long info2, boolean info3);
}
