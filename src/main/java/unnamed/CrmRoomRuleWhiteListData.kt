/*
 * Adapts a CRM room rule whitelist response to the SyncPayload properties, reading each one from
 * the wrapped response on every access. Null byte fields fall back to empty arrays. Both id lists
 * are projections of the same item list, so they share length and order.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class CrmRoomRuleWhiteListData(val data: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp) : SyncPayload {

    override val cookie: ByteArray get() = data.pageBuff ?: ByteArray(0)

    override val hasMore: Boolean get() = data.isShowBar

    override val hasChanges: Boolean get() = data.isCorpOpen

    override val count: Int get() = data.sum

    override val idList: List<Long> get() = getBelongToVidList(data)

    override val signature: ByteArray get() = data.barMsg ?: ByteArray(0)

    override val isValid: Boolean get() = data.isReset

    override val deletedIds: List<Long> get() = getWhitelistVidList(data)

    override val isEnd: Boolean get() = data.isEnd

    private fun getBelongToVidList(rsp: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp): List<Long> {
        // A missing list or a missing item collection yields an empty list rather than null.
        val whitelist = rsp.list ?: return emptyList()
        return whitelist.item?.map { it.belongToVid } ?: emptyList()
    }

    private fun getWhitelistVidList(rsp: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp): List<Long> {
        val whitelist = rsp.list ?: return emptyList()
        return whitelist.item?.map { it.whitelistVid } ?: emptyList()
    }
}
