/*
 * Serves dismissed-user lists. A plain request goes to the service, and its DismissUserCallback
 * stores the full response here. A search request filters that stored response locally and does
 * not call the service. Searching therefore depends on an earlier non-search request; with nothing
 * cached, it returns an empty user array.
 */
package unnamed

import unnamed.SelectResignedMemberRsp as DismissUserDataResp
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object DismissUserRepo : DataRepository<DistributionRecordQuery, DismissUserDataResp>() {

    /** 缓存 已调用的源数据 **/
    @JvmField
    var dismissUserData: CustomerCgi.GetDismissUserDataRsp? = null

    override fun requestData(param: DistributionRecordQuery, callback: (DismissUserDataResp) -> Unit, errorCallback: (Int, Any?) -> Unit) {

        // A blank or whitespace-only key counts as no search, so the full list is fetched again.
        if (param.isSearch && param.searchKey.trim().isNotEmpty()) {
            // 搜索时在缓存数据中按名称或拼音过滤
            val fullData = dismissUserData?.list?.users
            val targetList = CustomerCgi.DismissionUserList().apply {
                // A user matches when the cached display name, or its pinyin, contains the key;
                // with no cached abstract the name test is false.
                users = fullData?.filter { user ->
                        val userAbstract = ConversationManager2.getConversation().getUserAbstractFromCache(user.vid)
                        val matchByName = userAbstract?.displayName?.contains(param.searchKey) ?: false
                        val matchByPinyin = PinYinMatch.getPinyin(userAbstract?.displayName).contains(param.searchKey)
                        matchByName || matchByPinyin
                }?.toTypedArray() ?: arrayOf()
            }

            callback.invoke(
                DismissUserDataResp(
                    CustomerCgi.GetDismissUserDataRsp().apply {
                        list = targetList
                    }
                )
            )
        } else {

            Logger3.info("ResignationInheritanceDistributionRecordRepo", "GetDismissUserData", param.req)
            // The callback wrapper, not this method, updates dismissUserData.
            CustomerServiceToolService.getService().FullGetDismissUserData(param.req, DismissUserCallback(callback))
        }
    }

    fun setDismissUserData(data: CustomerCgi.GetDismissUserDataRsp?) {
        this.dismissUserData = data
    }

    override fun loadMoreData(
        param: DistributionRecordQuery?,
        extra: Any?,
        callback: (DismissUserDataResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

}
