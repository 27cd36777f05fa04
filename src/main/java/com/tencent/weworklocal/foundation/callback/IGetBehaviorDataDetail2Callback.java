package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

public interface IGetBehaviorDataDetail2Callback {
    /**
     * onResult
     *
     * @param retCode Err
     * @param details 互动数据列表
     * @param total 总数
     * @param until 截止位置
     */
    void onResult(int retCode, WwCustomer.BehaviorDataVidItemList details, int total, int until);
}
