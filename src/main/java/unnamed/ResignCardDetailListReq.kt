package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwRichmessage

/**
 * Resign card detail list req
 *
 */
data class ResignCardDetailListReq(val showType: Int, val cardMsg: WwRichmessage.SucceedCardMsg?, val cardInfo: CustomerCgi.GetSucceedCardInfoRsp?)
