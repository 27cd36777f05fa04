/*
 * Loads a whitelist over a callback-based CRM room service and converts it into blacklist contact
 * items for the shared list base class. fetchResponse suspends until WhiteListCallback resumes it
 * with the data or a failure. toBlackListItems then pairs each entry with the contacts already
 * resolved by vid.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.shared.BaseSharedListRepository
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.suspendCoroutine

class BlackListRepository : BaseSharedListRepository<CrmRoomRuleWhiteListRequest, CrmRoomRuleWhiteListData>() {
    override fun getScene(): Int {
        return 33
    }

    override suspend fun buildRequest(request: CrmSearchRequest): CrmRoomRuleWhiteListRequest {
        return CrmRoomRuleWhiteListRequest(request.buildWhiteListRequest())
    }

    override suspend fun fetchResponse(request: CrmRoomRuleWhiteListRequest): CrmRoomRuleWhiteListData {
        // Suspends until the service calls back; the coroutine resumes exactly when
        // WhiteListCallback gets its result, and a non-zero code surfaces here as a thrown
        // RuntimeException.
        return suspendCoroutine { continuation ->
            CrmRoomService.getService().GetCrmCorpRoomRuleWhiteList(request.request, WhiteListCallback(continuation))
        }
    }

    override suspend fun toBlackListItems(
        whiteListData: CrmRoomRuleWhiteListData,
        customersByVid: Map<Long, IContactItem>
    ): List<BlackListContactItem> {
        // Entries whose whitelist vid or owner vid is missing from the map are dropped, so the two
        // throws below cannot fire after this filter; a null list yields an empty result. The
        // timestamp is multiplied by 1000, so 1700 becomes 1700000.
        return whiteListData.data.list?.item
            ?.filter { vid ->
                customersByVid.containsKey(vid.whitelistVid) && customersByVid.containsKey(vid.belongToVid)
            }?.map { item ->
                BlackListContactItem(
                    customersByVid[item.whitelistVid] ?: throw IllegalStateException(
                        "whitelist vid filter failed"
                    ),
                    customersByVid[item.belongToVid]
                        ?: throw IllegalStateException("belongToVid vid filter failed"),
                    item.createTs * 1000L
                )
            } ?: emptyList()
    }
}
