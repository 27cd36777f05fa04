package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

/**
 * 获取企业数据主页的回调
 */
public interface IGetBehaviorDataMainPageCallBack {
    /**
     * onResult
     *
     * @param retCode Err
     * @param item 汇总数据
     * @param timeItemList 按时间的数据列表
     */
    void onResult(int retCode, WwCustomer.BehaviorDataItem item, WwCustomer.BehaviorDataTimeItemList timeItemList);
}
