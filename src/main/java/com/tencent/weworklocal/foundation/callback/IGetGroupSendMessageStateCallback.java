/*
 * Callback delivering a result code and one WwCustomer.GroupSendNotifyMsg.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

public interface IGetGroupSendMessageStateCallback {
    void onResult(int rst, WwCustomer.GroupSendNotifyMsg notifyMsg);
}
