/*
 * Callback delivering a result code and a list of WwCustomer.Newestcustomerinfo entries.
 */
package com.tencent.weworklocal.foundation.callback;

import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.util.List;

public interface IGetCorpNewestCustomerInfoCallback {
    void onResult(int rst, List<WwCustomer.Newestcustomerinfo> nci);
}
