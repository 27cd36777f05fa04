/*
 * Builds paged search requests from one keyword for the anti-spam black list and the room-rule
 * white list, each asking for 10 items. The pageBuff field carries the paging buffer from call to
 * call. hasPageBuff is true only when that buffer holds at least one byte.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class CrmSearchRequest(val searchText: String) {

    // 之前的分页buff，Get后续页时用
    var pageBuff: ByteArray = byteArrayOf()

    fun buildBlackListRequest(): WwCrmRoom.GetCrmAntiSpamBlackListNewReq {
        return WwCrmRoom.GetCrmAntiSpamBlackListNewReq().apply {
            limit = 10
            keyword = searchText.toByteArray()
            // 翻页buff
            pageBuff = this@CrmSearchRequest.pageBuff
        }
    }

    fun buildWhiteListRequest(): WwCrmRoom.GetCrmCorpRoomRuleWhiteListReq {
        return WwCrmRoom.GetCrmCorpRoomRuleWhiteListReq().apply {
            limit = 10
            keyword = searchText.toByteArray()
            // 翻页buff
            pageBuff = this@CrmSearchRequest.pageBuff
        }
    }

    fun hasPageBuff(): Boolean {
        return pageBuff.isNotEmpty()
    }

}
