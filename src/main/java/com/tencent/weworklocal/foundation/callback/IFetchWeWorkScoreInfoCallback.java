package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.Contact;

public interface IFetchWeWorkScoreInfoCallback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param response 响应数据
     */
    void onResult(int retCode, Contact.GetCorpMaxCustomerInfoRsp response);
}
