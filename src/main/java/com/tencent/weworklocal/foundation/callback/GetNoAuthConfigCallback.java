package com.tencent.weworklocal.foundation.callback;

/**
 * 获取无需认证的相关配置
 */
public interface GetNoAuthConfigCallback {
    /**
     * @param err Err
     * @param data 配置数据
     */
    void onResult(int err, byte[] data);
}
