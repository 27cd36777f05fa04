/*
 * Callback that receives an error code and the resulting list of CustomerInfo.
 */
package unnamed

import com.tencent.wework.enterprisecustomerservice.IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo

interface CustomerListCallback  {
    fun onResult(errCode: Int, customerList: List<CustomerInfo>);
}
