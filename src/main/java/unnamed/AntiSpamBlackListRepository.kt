/*
 * Loads one page of the shared anti-spam blacklist from CrmRoomService and turns it into
 * BlackListContactItem rows for BaseSharedListRepository. The base class turns a CrmSearchRequest
 * into a request through buildRequest and awaits fetchResponse. fetchResponse turns the
 * callback-based service call into a suspending one. toBlackListItems then pairs each response
 * entry with two contacts from a map keyed by vid. A failed call surfaces as a RuntimeException
 * thrown from fetchResponse.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.shared.BaseSharedListRepository
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AntiSpamBlackListRepository :
    BaseSharedListRepository<AntiSpamBlackListItem, CrmBlacklistResponseWrapper>() {

    override fun getScene(): Int = 30

    override suspend fun buildRequest(request: CrmSearchRequest): AntiSpamBlackListItem =
        AntiSpamBlackListItem(request.buildBlackListRequest())

    /**
     * Suspends until GetBlackListPageCallback resumes the continuation. The callback resumes it
     * exactly once per onResult, with either the wrapped response or an exception.
     */
    override suspend fun fetchResponse(request: AntiSpamBlackListItem): CrmBlacklistResponseWrapper = suspendCoroutine {
        CrmRoomService.getService().GetCrmSharedAntiSpamBlackListByPage(request.request,
            GetBlackListPageCallback(it)
        )
    }

    /**
     * @throws IllegalStateException 当获取不到Vid相对应的IContactItem时
     */
    override suspend fun toBlackListItems(
        wrapper: CrmBlacklistResponseWrapper,
        contactItems: Map<Long, IContactItem>
    ): List<BlackListContactItem> {
        // Entries whose blacklistVid or shareVid has no contact in the map are dropped here, so
        // the error() calls below cannot fire for the surviving entries; a null list or items
        // yields an empty list.
        return wrapper.response.list?.items?.filter {
            contactItems.containsKey(it.blacklistVid) && contactItems.containsKey(it.shareVid)
        }?.map {
            // createTime is widened to Long before the multiplication by 1000, so the product
            // cannot overflow Int.
            BlackListContactItem(
                contactItems[it.blacklistVid] ?: error("blacklist vid filter failed"),
                contactItems[it.shareVid] ?: error("shared vid filter failed"),
                it.createTime.toLong() * 1000
            )
        } ?: emptyList()
    }

    class GetBlackListPageCallback(val continuation: Continuation<CrmBlacklistResponseWrapper>) :
        CrmRoomService.GetCrmSharedAntiSpamBlackListByPageCallback {

        override fun onResult(
            code: Int,
            msg: String?,
            rsp: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?
        ) {
            // Logs size 0 when rsp or its list is null.
            loge("BaseSharedListRepository", "GetCrmSharedAntiSpamBlackListByPage", "code", code, "msg", msg, "size", rsp?.list?.items?.size ?: 0)

            // Only code 0 with a non-null response counts as success; for example code 0 with a
            // null rsp still fails with "code: 0".
            if (code == 0 && rsp != null) continuation.resume(CrmBlacklistResponseWrapper(rsp))
            else continuation.resumeWithException(RuntimeException("code: $code"))
        }
    }
}
