/*
 * Callback returning a result code and one WwCustomer.GroupMsgListData.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

public interface IFetchGroupMessageByIdCallback {
    void onResult(int rst, WwCustomer.GroupMsgListData data);
}
