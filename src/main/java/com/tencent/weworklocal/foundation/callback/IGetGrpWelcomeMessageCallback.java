package com.tencent.weworklocal.foundation.callback;

public interface IGetGrpWelcomeMessageCallback {
    /**
     * onResult
     *
     * @param error 错误码
     * @param data 结果数据
     * @param offset 从offset获取记录
     * @param has_more 是否还有更多数据
     * @param total 所有欢迎语数据总数
     */
    void onResult(int error, byte[] data, String offset, boolean has_more, int total);
}
