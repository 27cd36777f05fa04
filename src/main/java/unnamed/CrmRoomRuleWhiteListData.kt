package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

/**
 * Maps the whitelist response onto SyncPayload; null byte fields become empty arrays.
 */
class CrmRoomRuleWhiteListData(val data: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp) : SyncPayload {

    override fun getCookie(): ByteArray = data.pageBuff ?: ByteArray(0)

    override fun hasMore(): Boolean = data.isShowBar

    override fun hasChanges(): Boolean = data.isCorpOpen

    override fun getCount(): Int = data.sum

    override fun getIdList(): List<Long> = getBelongToVidList(data)

    override fun getSignature(): ByteArray = data.barMsg ?: ByteArray(0)

    override fun isValid(): Boolean = data.isReset

    override fun getDeletedIds(): List<Long> = getWhitelistVidList(data)

    override fun isEnd(): Boolean = data.isEnd

    /**
     * A null list or null items yield an empty list instead of throwing.
     */
    private fun getBelongToVidList(rsp: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp): List<Long> {
        val whitelist = rsp.list ?: return emptyList()
        return whitelist.item?.map { it.belongToVid } ?: emptyList()
    }

    private fun getWhitelistVidList(rsp: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp): List<Long> {
        val whitelist = rsp.list ?: return emptyList()
        return whitelist.item?.map { it.whitelistVid } ?: emptyList()
    }
}
