/*
 * Pairs a mutable list of customer data rows with a GetSucceedCardInfoRsp in one value.
 */
package unnamed

import com.tencent.wework.customerservice.controller.ResignationDistributionDetailFragment
import com.tencent.wework.foundation.model.pb.CustomerCgi

data class ResignationDistributionDetailRsp(
    val data: MutableList<ResignationDistributionDetailFragment.CustomerData>,
    val rsp: CustomerCgi.GetSucceedCardInfoRsp,
)
