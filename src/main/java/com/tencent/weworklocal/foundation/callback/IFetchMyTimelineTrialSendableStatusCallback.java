package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Wxtimeline;

public interface IFetchMyTimelineTrialSendableStatusCallback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param response 响应数据
     */
    void onResult(int retCode, Wxtimeline.GetSnsSentCustomerRsp response);
}
