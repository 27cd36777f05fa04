package com.tencent.wework.foundation.observer;

import com.tencent.wework.foundation.model.Conversation;

/**
 * 小程序客服回调
 */
public interface IMiniCustomerServiceObserver {

    /**
     * kfinfo数据变更通知
     * @param corpId 客服所属企业id
     * @param kfId 客服ID
     */
    void OnKfAPIDataChanged(long corpId, long kfId);

    /**
     * 在线状态变更通知
     * @param corpId 客服所属企业id，目前互通分仓暂不支持
     * @param state 在线状态
     */
    void OnOnlineStateChanged(long corpId, int state);

    /**
     * 会话状态变更通知
     * @param conversation 会话状态变更类型都通过会话的转移来实现
     */
    void OnKfConversationStatusChanged(Conversation conversation);

    /**
     * 排队人数变更通知
     * @param corpId 客服所属企业id，互通分仓情况下使用
     * @param waitNum 排队人数
     */
    void OnKfWaitQueueNumChanged(long corpId, int waitNum);
}
