/*
 * Callback delivering an error code and a nano-protobuf WwWeapp.XCXUploadTrialPackResp in one
 * onResult call.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.nano.WwWeapp;

public interface IUploadTrialPackCallback {

    /**
     * @param err             错误码
     * @param xcxUploadTrialPackResp  上传试用包响应
     */
    void onResult(int err, WwWeapp.XCXUploadTrialPackResp xcxUploadTrialPackResp);
}
