/*
 * Supplies the customer detail list for a MerchantListState. A loaded state returns its cached
 * response. Otherwise a GetCorpSuperAdmin call chains into FetchSucceedCardInfo and then a user
 * lookup, which pairs each stat item with its user as CustomerData. In the code of requestData and
 * SucceedCardInfoCallback, every outcome goes to callback, with failures sent as an empty list,
 * and errorCallback is never called.
 */
package unnamed

import com.tencent.wework.customerservice.controller.ResignationDistributionDetailFragment
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object ResignationDistributionDetailRepository :
    DataRepository<MerchantListState, ResignationDistributionDetailRsp>() {

    val TAG = "ResigntionDistributionDetailRepository"

    override fun loadMoreData(
        param: MerchantListState?,
        extra: Any?,
        callback: (ResignationDistributionDetailRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

    }

    override fun requestData(
        param: MerchantListState,
        callback: (ResignationDistributionDetailRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A loaded state reuses its cached response, and no request is sent.
        if (param.isLoaded()) {
            callback(param.getCachedRsp())
        } else {
            Logger3.debug(
                TAG,
                "FetchSucceedCardInfo",
                ByteStringUtil.toUtf8StringAlt(param.getQuery().strkey),
                param.getQuery().itemlist.size
            )

            EnterpriseMgrProvider.getEnterpriseMgr().GetCorpSuperAdmin(SucceedCardInfoCallback(param, callback))
        }
    }

    class SucceedCardInfoCallback(
        val param: MerchantListState,
        val callback: (ResignationDistributionDetailRsp) -> Unit
    ) : ICommonLongArrayCallback {
        /**
         * Each result starts one FetchSucceedCardInfo for the query held by param, whatever code
         * GetCorpSuperAdmin returned.
         */
        override fun onResult(code: Int, msg: String?, id: Long, ids: LongArray?) {
            CustomerServiceToolService.getService().FetchSucceedCardInfo(
                param.getQuery()
            ) { code, msg, rsp ->
                Logger3.debug(
                    ResignationDistributionDetailRepository.TAG,
                    "FetchSucceedCardInfo",
                    rsp
                )
                if (code == 0 && rsp != null) {
                    // Collects one customerVid per stat item in statlist order. If statlist is
                    // null, vidArray is null as well.
                    val vidArray = rsp.statlist?.map {
                        it.item.customerVid
                    }?.toLongArray()

                    UserManagerProvider.getUserManager()
                        .getUserByIdWithScene(vidArray, 24, 0) { code, users ->
                            if (users != null) {
                                val list =
                                    ArrayList<ResignationDistributionDetailFragment.CustomerData>()
                                // Pairs items with users by position, so item 2 gets users[2]. The
                                // lookup must return users in the same order as vidArray.
                                rsp.statlist?.forEachIndexed { index, item ->
                                    val i = users[index]
                                    list.add(
                                        ResignationDistributionDetailFragment.CustomerData(
                                            item,
                                            i
                                        )
                                    )
                                }

                                callback(ResignationDistributionDetailRsp(list, rsp))
                            } else {
                                // If no users come back, the result still carries the real rsp,
                                // but with an empty customer list.
                                val list =
                                    ArrayList<ResignationDistributionDetailFragment.CustomerData>()
                                callback(
                                    ResignationDistributionDetailRsp(
                                        list,
                                        rsp
                                    )
                                )
                            }
                        }

                } else {
                    // On a nonzero code or a null response, the server message is toasted and
                    // callers get an empty list with a blank GetSucceedCardInfoRsp.
                    ToastUtil2.showToast(msg, 0)
                    callback(
                        ResignationDistributionDetailRsp(
                            ArrayList(),
                            CustomerCgi.GetSucceedCardInfoRsp()
                        )
                    )
                }
            }
        }
    }
}
