package com.tencent.wework.enterprisemgr.model;

import unnamed.EnterpriseEntity;

/**
 * 获取当前企业信息 回调
 */
public interface IGetCurrentEnterpriseInfoCallback {
    /**
     * 获取当前企业信息 回调
     * @param errorCode 错误码
     * @param enterpriseEntity 当前企业信息
     */
    void onResult(int errorCode, EnterpriseEntity enterpriseEntity);
}
