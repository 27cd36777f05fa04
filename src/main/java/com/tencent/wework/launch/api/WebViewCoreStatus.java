package com.tencent.wework.launch.api;

/**
 * Two separate lifecycles share this enum: four init states, then four update states.
 */
public enum WebViewCoreStatus {
    /**
     * 未初始化
     */
    NOT_INIT,
    /**
     * 初始化中
     */
    INITING,
    /**
     * 初始化失败
     */
    INIT_FAILED,
    /**
     * 初始化成功
     */
    INIT_SUCCESS,

    /**
     * 未更新
     */
    NOT_UPDATE,
    /**
     * 更新中
     */
    UPDATING,
    /**
     * 更新失败
     */
    UPDATE_FAILED,
    /**
     * 更新成功
     */
    UPDATE_SUCCESS
}
