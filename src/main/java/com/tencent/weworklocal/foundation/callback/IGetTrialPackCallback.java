/*
 * Callback delivering an error code and a nano-protobuf WwWeapp.XCXGetTrialPackResp in one
 * onResult call.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.nano.WwWeapp;

public interface IGetTrialPackCallback {
    /**
     * @param err             err
     * @param xcxGetTrialPackResp            应用小程序-获取试用包响应包体
     */
    void onResult(int err, WwWeapp.XCXGetTrialPackResp xcxGetTrialPackResp);
}
