package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Wxtimeline;

public interface IGetSnsCoverCallback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param info 朋友圈封面媒体信息
     */
    void onResult(int retCode, Wxtimeline.SnsMediaInfo info);
}
