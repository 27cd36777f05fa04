/*
 * Adapts one page of the CRM anti-spam blacklist response to SyncPayload, with each property read
 * live from the wrapped response. Missing optional parts fall back to defaults: no pageBuff or bar
 * message gives an empty array, no bar gives hasMore false, and no list gives empty id lists.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class CrmBlacklistResponseWrapper(val response: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp) :
    SyncPayload {
    override val cookie: ByteArray
        get() = response.pageBuff ?: byteArrayOf()

    override val hasMore: Boolean
        get() = response.bar?.isShow ?: false

    override val hasChanges: Boolean
        get() = response.isCorpBlackOpen

    override val count: Int
        get() = response.sum.toInt()

    override val idList: List<Long>
        get() = extractShareVids(response)

    override val signature: ByteArray
        get() = response.bar?.msg ?: byteArrayOf()

    override val isValid: Boolean
        get() = response.isReset

    override val deletedIds: List<Long>
        get() = extractBlacklistVids(response)

    override val isEnd: Boolean
        get() = response.isEnd

    /**
     * Takes shareVid from each item in list order, so this list and deletedIds line up index by
     * index.
     */
    private fun extractShareVids(rsp: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp): List<Long> {
        return rsp.list?.items?.map { it.shareVid } ?: emptyList()
    }


    /**
     * Takes blacklistVid from the same items, one entry per item.
     */
    private fun extractBlacklistVids(rsp: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp): List<Long> {
        return rsp.list?.items?.map { it.blacklistVid } ?: emptyList()
    }

}
