/*
 * Callback delivering a result code, GroupWelcomeMsgData entries, an offsetId string and a hasMore
 * flag.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.util.List;

public interface IGetWelcomeMessageV2ListCallback {
    void onResult(int rst, List<WwCustomer.GroupWelcomeMsgData> welcomeMsgDataList, String offsetId, boolean hasMore);
}
