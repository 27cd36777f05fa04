package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

public interface IFetchPersonalSendableCustomerCountCallback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param response 响应数据
     */
    void onResult(int retCode, WwCustomer.QueryCustomerCanGroupSendRsp response);
}
