/*
 * Repository for resigned members with two paths. A search with a non-blank keyword filters the
 * cached full list locally and returns synchronously. Anything else triggers a full fetch, whose
 * callback refreshes the cache. Searches therefore only see what an earlier full fetch cached.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object ResignedMemberRepo2 : DataRepository<ResignedMemberParam, SelectResignedMemberRsp>() {

    /**
     * Written by ResignedMemberCallback after a successful fetch; null until then.
     */
    var cachedRsp: CustomerCgi.GetDismissUserDataRsp? = null

    override fun requestData(
        params: ResignedMemberParam,
        successFun: (SelectResignedMemberRsp) -> Unit,
        failedFun: (Int, Any?) -> Unit
    ) {
        if (params.isSearch) {

            // A blank keyword falls through to a full fetch instead of filtering.
            if (params.keyword.trim().isNotEmpty()) {
                // 搜索模式
                val rsp = CustomerCgi.GetDismissUserDataRsp().apply {
                    this.list = CustomerCgi.DismissionUserList().apply {
                        // With no cache, the filter yields an empty array.
                        this.users = cachedRsp?.list?.users?.filter {
                            val userContact = ConversationManager2.get().getUserAbstractFromCache(it.vid)
                            // 比较normal name
                            val containsCName = userContact?.displayName?.contains(params.keyword) ?: false
                            // 比较拼音
                            val containsPinyin = PinYinMatch.getPinyin(userContact?.displayName).contains(params.keyword)
                            // A user matches if either the display name or its pinyin contains the
                            // keyword.
                            containsCName || containsPinyin
                        }.orEmpty().toTypedArray()
                    }
                }
                successFun(SelectResignedMemberRsp(rsp))
                return
            }
        }

        Logger3.log("ResignationInheritanceSelectResignedMemberRepo", "FullGetDismissUserData", params.corpId)
        CustomerServiceToolService.getService().FullGetDismissUserData(
            params.corpId,
            ResignedMemberCallback(successFun)
        )

    }

    override fun loadMoreData(
        params: ResignedMemberParam?,
        isRefreshOrFirstEnter: Any?,
        successFun: (SelectResignedMemberRsp) -> Unit,
        failedFun: (Int, Any?) -> Unit
    ) {

    }


}
