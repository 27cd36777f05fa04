package unnamed

import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer

// needConfirmListRsp 接口返回数据
// isEnd 拉取是否结束
data class MassMessageAssistantRsp(val needConfirmListRsp: WwCustomer.QueryGroupSendNeedConfirmListRsp?,
                                   val itemList: List<CustomerManageDefine.GroupSendListCommonItem>?, val isEnd: Boolean) : Any()
