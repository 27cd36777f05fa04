package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.tcntdoc2.proto.WeDocProto;

public interface IGenWxLinkMsgCallback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param response 文档分享响应
     */
    void onResult(int retCode, WeDocProto.DocShareRsp response);
}
