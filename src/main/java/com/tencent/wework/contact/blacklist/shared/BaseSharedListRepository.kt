/*
 * Loads one page of a remote user list, resolves the users it refers to, and publishes the result
 * as a BlackListState. Subclasses supply the request building, the network fetch, the conversion
 * to list items and the scene value. loadMoreData and requestData both go through request. request
 * builds the request, fetches the response, loads the users, converts them and reports through the
 * callbacks, all in one coroutine. Each successful page is stored in response, and copies of its
 * items go into blackListItems, which is reset whenever a request carries no page buffer. search
 * filters a given item list against a key through CrmRoomService.
 */
package com.tencent.wework.contact.blacklist.shared

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.foundation.model.pb.GrandLogin
import com.tencent.weworklocal.foundation.logic.ContactService
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.suspendCoroutine
import unnamed.BlackListState
import unnamed.CrmRequestData
import unnamed.CrmSearchRequest
import unnamed.DataRepository
import unnamed.Logger3
import unnamed.SyncPayload
import unnamed.UserManagerProvider
import unnamed.WarningTips
import unnamed.toUtf8String

abstract class BaseSharedListRepository<Req : CrmRequestData, Rsp : SyncPayload> :
    DataRepository<CrmSearchRequest, BlackListState>() {

    /**
     * MainScope runs on the main dispatcher under a SupervisorJob, so both callbacks run on the
     * main thread and one failed request does not cancel the others.
     */
    val scope = MainScope() + CoroutineName("BaseSharedListRepository")

    /**
     * Replaced by each successful request's state; a failed request leaves the previous value in
     * place.
     */
    var response = BlackListState.EMPTY

    /**
     * Accumulates items across pages: a request with a page buffer appends to it, and one without
     * clears it first.
     */
    val blackListItems = arrayListOf<BlackListContactItem>()


    abstract suspend fun buildRequest(param: CrmSearchRequest): Req

    abstract suspend fun fetchResponse(req: Req): Rsp

    abstract suspend fun toBlackListItems(
        rsp: Rsp,
        users: Map<Long, IContactItem>
    ): List<BlackListContactItem>

    /**
     * Passed to the user lookup in loadUsersById.
     */
    abstract fun getScene(): Int


    /**
     * Suspends until the UserByIdCallback, which receives this continuation, this repository and
     * the requested ids, resumes it.
     */
    private suspend fun loadUsersById(ids: Collection<Long>): Map<Long, IContactItem> =
        suspendCoroutine { continuation ->
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                ids.toLongArray(), getScene(),
                0, UserByIdCallback(continuation, this, ids)
            )
        }

    /**
     * Suspends until CorpBriefInfoCallback resumes with the parsed corps, or with a
     * RuntimeException on a nonzero code or null data.
     */
    suspend fun fetchCorpBriefInfos(corpIds: List<Long>): Array<GrandLogin.CorpBriefInfo>? =
        suspendCoroutine { continuation ->
            ContactService.getService().GetCorpBriefInfoList(
                corpIds.toLongArray(), CorpBriefInfoCallback(continuation)
            )
        }


    override fun loadMoreData(
        param: CrmSearchRequest?,
        value: Any?,
        callback: (BlackListState) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A null param returns at once, and neither callback is invoked.
        val data = param ?: return
        // A value that is null or not a ByteArray sets an empty page buffer.
        if (value is ByteArray) {
            data.pageBuff = value as ByteArray
        } else {
            data.pageBuff = ByteArray(0)
        }
        request(data, callback, errorCallback)
    }

    override fun requestData(
        param: CrmSearchRequest,
        callback: (BlackListState) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        request(param, callback, errorCallback)
    }


    private fun request(
        param: CrmSearchRequest,
        succeed: (BlackListState) -> Unit,
        failed: (Int, Any?) -> Unit
    ) {
        scope.launch {
            try {
                val req = buildRequest(param)
                val rsp = fetchResponse(req)
                // Deleted ids come first, then listed ids, and both go into a single user lookup.
                val ids = rsp.deletedIds + rsp.idList
                val users = loadUsersById(ids)
                val items = toBlackListItems(rsp, users)
                val state = BlackListState(
                    dataList = items,
                    totalCount = rsp.count,
                    pageBuffer = rsp.cookie,
                    isEnd = rsp.isEnd,
                    isReset = rsp.isValid,
                    isCorpEnabled = rsp.hasChanges,
                    searchText = param.searchText,
                    tips = WarningTips(rsp.hasMore, rsp.signature.toUtf8String)
                )
                state.logState(TAG, "request succeed")
                // A request without a page buffer starts a fresh list
                if (!param.hasPageBuff()) {
                    blackListItems.clear()
                }
                blackListItems.addAll(items.map { it.duplicate() })
                response = state
                succeed.invoke(state)
            } catch (e: Exception) {
                Logger3.error(TAG, "request failed", e)
                failed.invoke(-1, e.message)
            }
        }
    }

    suspend fun search(
        items:List<BlackListContactItem>,
        key:String
    ):List<BlackListContactItem>{
        // An empty key skips the search and returns the input unfiltered.
        if (key.isEmpty()) return items
        val corpIds = arrayListOf<Long>() // 被移除用户的企业id
        val contacts = arrayListOf<User>() //被移除的人
        val names = arrayListOf<String>() // 显示名
        Logger3.info(TAG, "data list", items.size)
        items.forEach {
            contacts.add(it.contactItem.getUser())
            corpIds.add(it.contactItem.getUser().corpId)
            names.add(it.contactItem.getUser().displayName)
        }
        // Each item adds one entry to all three lists, so these lists are empty only when items is
        // empty.
        if (contacts.isEmpty() || names.isEmpty() || corpIds.isEmpty()){
            Logger3.info(TAG, "search param is empty ")
            return items
        }
        // Holds one corp id per item, with repeats kept, so it lines up index for index with
        // contacts and names.
        val corpBriefInfos = fetchCorpBriefInfos(corpIds)
        val result = CrmRoomService.getService().SearchBlackListUsers(
            key,
            contacts.toTypedArray(),
            names.toTypedArray(),
            corpBriefInfos!!
        )
        if (result != null) {
            Logger3.info(TAG, "search size", result.size)
            // Keeps input order and matches by remoteId; for example, items with remoteIds 5 and 7
            // and a result holding 7 give only the item with remoteId 7.
            return items.filter { item -> result.any { it.remoteId == item.contactItem.getUser().remoteId } }
        }
        // A null result from the service gives an empty list, not the input.
        return listOf()
    }

    fun toContactItem(user: User) = ContactItem(1, user, false)

    companion object {
        private const val TAG = "BaseSharedListRepository"
    }

}
