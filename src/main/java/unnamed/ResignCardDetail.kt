/*
 * Pairs an optional card message with optional card info; toString prints both and shows null for
 * any missing part.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwRichmessage

data class ResignCardDetail(
    val cardMsg: WwRichmessage.SucceedCardMsg?,
    val cardInfo: CustomerCgi.GetSucceedCardInfoRsp?
) {
    override fun toString(): String {
        return "ResignCardDetailListRsp(cardMSg=$cardMsg, cardInfo=$cardInfo)"
    }
}
