/*
 * Sends each customer-group conversation list request to the native room services by scene and
 * wraps every answer in an EnterpriseCustomerGroupResp for the caller's lambdas. requestData
 * handles a request. On a first page, every scene except the local one first delivers a whole-list
 * result with true as the first argument, then chains a paged fetch whose result arrives with
 * false. Later pages from requestData call the fetch directly, and those requested through
 * loadMoreData go through the dealRequestFor* methods. Scenes are matched by enum ordinal, and
 * every room fetch shares pageSize.
 */
package unnamed

import com.tencent.wework.customerservice.controller.EnterpriseAllCustomerGrpConvRequest
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCrmRoom.GetServiceRoomByPageRsp
import com.tencent.wework.foundation.model.pb.WwCrmRoom.GetServiceRoomRecordRsp
import com.tencent.wework.foundation.model.pb.WwCustomer.KFMemInfo
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.ISearchConversationCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.search.SearchConversationResult
import com.tencent.weworklocal.foundation.model.Conversation

/**
 * Being an object, one instance serves every request. The nested callback classes read TAG and
 * pageSize directly without holding a reference to the repository, so changing either affects
 * every scene at once.
 */
object EnterpriseAllCustomerGrpConvRepository : DataRepository<EnterpriseAllCustomerGrpConvRequest, EnterpriseCustomerGroupResp>() {
    /**
     * Log tag passed to every Logger3.E call made by the nested callbacks.
     */
    val TAG = "EnterpriseAllCustomGrpConvRepository"
    /**
     * Count argument passed to every fetchRoomPage and fetchRoomRecords call in this object, for
     * first-page follow-ups and later pages alike.
     */
    val pageSize = 2000
    val roomNameCache = HashMap<Long, String>()

    /**
     * Matches getScene() against each ConvRequestScene ordinal in turn. A scene value equal to
     * none of the five ordinals falls through the when, and then neither callback is invoked.
     * errorCallback takes Any? while the load methods expect (Int, Any) -> Unit; Kotlin accepts
     * this because function types are contravariant in their parameter types.
     */
    override fun requestData(param: EnterpriseAllCustomerGrpConvRequest, callback: (EnterpriseCustomerGroupResp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        val scene = param.getScene()
        when {
            scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.LOCAL_CONV_PAGE.ordinal -> {
                loadLocalConvList(param, callback, errorCallback)
            }
            scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.MAIN_CONV_PAGE.ordinal -> {
                loadMainConvList(param, callback, errorCallback)
            }
            scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.INHERIT_RECORD_PAGE.ordinal -> {
                loadInheritRecordList(param, callback, errorCallback)
            }
            scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.SELECT_CONTACTME.ordinal -> {
                loadContactMeList(param, callback, errorCallback)
            }
            scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.CONFIG_ALL_CONV_PAGE.ordinal -> {
                loadConfigAllConvList(param, callback, errorCallback)
            }
        }
    }

    /**
     * Serves pages after the first. A null request does nothing, and LOCAL_CONV_PAGE has an empty
     * branch, so no callback fires for it. Each of the other four scenes goes to its
     * dealRequestFor* method, whose callback reports a non-zero error through errorCallback rather
     * than as an empty response.
     */
    override fun loadMoreData(
        request: EnterpriseAllCustomerGrpConvRequest?,
        cookie: Any?,
        callback: (EnterpriseCustomerGroupResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        request?.let {
            val scene = it.getScene()
            if (scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.LOCAL_CONV_PAGE.ordinal) {
                // local conversations are not paged here
            } else if (scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.INHERIT_RECORD_PAGE.ordinal) {
                // For this scene the later pages go through fetchRoomPage, whereas the
                // non-first-page branch of loadInheritRecordList uses fetchRoomRecords.
                dealRequestForInheritRecordPage(it, errorCallback, callback)
            } else if (scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.MAIN_CONV_PAGE.ordinal) {
                dealRequestForMainConvPage(it, errorCallback, callback)
            } else if (scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.SELECT_CONTACTME.ordinal) {
                dealRequestForContactMePage(it, errorCallback, callback)
            } else if (scene == EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.CONFIG_ALL_CONV_PAGE.ordinal) {
                dealRequestForConfigAllConvPage(it, errorCallback, callback)
            }
        }
    }

    /**
     * The request must be non-null, because the !! throws NullPointerException otherwise. A first
     * page asks the service for the inherit room list and lets InheritCrmRoomListCallback deliver
     * it and chain a records fetch, passing false for useRoomPage. A later page calls
     * fetchRoomRecords directly with the request's start offset. If a later page has no filter
     * condition, no call is made and no callback fires.
     */
    fun loadInheritRecordList(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit,
        onFail: (Int, Any) -> Unit
    ) {
        if (request!!.isFirstPage()) {
            CrmRoomService.getService().getInheritCRMRoomList(InheritCrmRoomListCallback(onSuccess, request, false, onFail))
        } else {
            val requestCondition = request.getFilterCondition()
            requestCondition?.let {
                // Only groupId and range of the converted request are used here; fetchRoomRecords
                // takes no type, sort or search arguments.
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(requestCondition)
                CrmRoomServiceHelper.getInstance().fetchRoomRecords(
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    InheritRecordCallback(false, request, onFail, onSuccess)
                )
            }
        }
    }

    /**
     * The first page uses fetchRoomList, and MainConvCrmRoomCallback then delivers that list and
     * chains a paged fetch. A later page calls fetchRoomPage directly. On both paths a fetch error
     * reaches the caller as an empty GetServiceRoomByPageRsp through onSuccess.
     */
    fun loadMainConvList(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit,
        onFail: (Int, Any) -> Unit
    ) {
        if (request!!.isFirstPage()) {
            CrmRoomServiceHelper.getInstance().fetchRoomList(MainConvCrmRoomCallback(onSuccess, request))
        } else {
            val requestCondition = request.getFilterCondition()
            requestCondition?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(requestCondition)
                // Positional arguments: the converted type, groupId and range, the count, the
                // request's start, orderby and asc, the search key, a fixed integer (3 for this
                // scene, while the other scenes pass their own value), then the page anchor and
                // page context taken from the request.
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    3,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    MainConvListCallback(request, onSuccess)
                )
            }
        }
    }

    /**
     * The sort save is null-guarded, but the search-key check uses request!!, so a null request
     * still throws there. The blank check decides the path: a blank key loads every external
     * conversation, and anything else runs a search.
     */
    fun loadLocalConvList(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit,
        onFail: (Int, Any) -> Unit
    ) {
        // remember the sort order of the filter condition
        request?.let {
            it.getFilterCondition()?.let {
                CrmRoomService.getService().SaveCRMRoomListOrderByAndAsc(it.orderby, it.asc)
            }
        }
        // without a search key all external conversations are loaded, otherwise a search is run
        if (StringUtils3.isBlankString(request!!.getSearchKey())) {
            // AllOtherExternalConvCallback delivers the service's current list and then starts a
            // fresh fetch, so onSuccess can run twice for one request.
            CrmRoomService.getService().GetAllOtherExternalConversation(AllOtherExternalConvCallback(onFail, onSuccess))
        } else {
            // SearchConvCallback keeps the localIds of the hits and filters a fresh full fetch by
            // them; it never calls onFail.
            CrmRoomServiceHelper.getInstance().searchConversations(request.getSearchKey(), SearchConvCallback(onSuccess))
        }
    }

    /*
    企业微信选择客户群（配置企业所有客户群列表）消息列表
     */
    fun loadConfigAllConvList(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit,
        onFail: (Int, Any) -> Unit
    ) {
        // The first page goes to GetALLCRMRoomList, and AllCrmRoomListCallback then chains its own
        // paged fetch. Later pages here skip convertConditionToReq. They pass a fixed type 2, the
        // helper's getOwnerId() as group id, and a KFMemInfo built by toKfMemInfo from the
        // condition in the range slot.
        if (request!!.isFirstPage()) {
            CrmRoomService.getService().GetALLCRMRoomList(AllCrmRoomListCallback(onSuccess, request))
        } else {
            val requestCondition = request.getFilterCondition()
            requestCondition?.let {
                val senderInfo = CrmRoomServiceHelper.getInstance().toKfMemInfo(requestCondition)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    2,
                    CrmRoomServiceHelper.getInstance().getOwnerId(),
                    senderInfo,
                    pageSize,
                    request.getStart(),
                    requestCondition.orderby,
                    requestCondition.asc,
                    request.getSearchKey(),
                    2,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    ConfigAllConvListCallback(request, onSuccess))
            }
        }
    }

    fun loadContactMeList(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit,
        onFail: (Int, Any) -> Unit
    ) {
        if (request!!.isFirstPage()) {
            CrmRoomService.getService().GetContactMeCRMRoomList(ContactMeCrmRoomCallback(onSuccess, request))
        } else {
            val requestCondition = request.getFilterCondition()
            requestCondition?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(requestCondition)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    4,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    ContactMeListCallback(request, onSuccess)
                )
            }
        }
    }

    /**
     * Handles the first page of the config-all scene. It first delivers the whole-list result with
     * true, or an empty GetServiceRoomByPageRsp when err is non-zero. It then issues a paged fetch
     * whose result arrives with false. A successful first page therefore reaches the caller twice:
     * the list first, then the page once the fetch returns.
     */
    internal class AllCrmRoomListCallback(
        private val callback: (EnterpriseCustomerGroupResp) -> Unit,
        private val request: EnterpriseAllCustomerGrpConvRequest?
    ) : ICommonResultDataCallback {
        override fun onResult(err: Int, data: ByteArray?) {
            if (err != 0) {
                Logger3.E(TAG, "dealRequestForConfigAllConvList GetALLCRMRoomList err not first", err)
                callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
            } else {
                val rsp = GetServiceRoomByPageRsp.parseFrom(data)
                // A null parse result skips this delivery, leaving only the paged result for the
                // caller.
                rsp?.let { callback.invoke(EnterpriseCustomerGroupResp(true, it, ArrayList())) }
            }
            // The follow-up fetch runs even after a non-zero err, and only when the request has a
            // filter condition. Without a condition, the caller receives just the first response.
            request!!.getFilterCondition()?.let {
                // The condition's vids and partyids fill the KFMemInfo passed in the range slot,
                // and the condition's groupid is the group id. This differs from
                // loadConfigAllConvList's later pages, which use getOwnerId and toKfMemInfo
                // instead.
                val kfMemInfo = KFMemInfo()
                kfMemInfo.vids = it.vids
                kfMemInfo.partyids = it.partyids
                // Start is fixed at 0 and the search key is empty here, whatever the request
                // holds, while the page anchor and context still come from the request.
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    2,
                    it.groupid,
                    kfMemInfo,
                    EnterpriseAllCustomerGrpConvRepository.pageSize,
                    0,   // start = 0
                    it.orderby,
                    it.asc,
                    "",
                    2,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    object : CrmRoomServiceHelper.CrmRoomListCallback {
                        // A fetch error is logged and delivered as an empty response with false. A
                        // success with a null rsp delivers nothing.
                        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
                            when {
                                err != 0 -> {
                                    Logger3.E(TAG, "dealRequestForConfigAllConvList FetchCRMRoomList ", err)
                                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                                }
                                rsp != null -> {
                                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                                }
                            }
                        }
                    })
            }
        }
    }

    internal class ConfigAllConvListCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Result of a later config-all page requested through requestData. An error becomes an
         * empty response with false rather than a failure call, and a null rsp with err 0 produces
         * no callback.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> {
                    Logger3.E(TAG, "dealRequestForConfigAllConvList FetchCRMRoomList err notfirst ", err)
                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                }
                rsp != null -> {
                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                }
            }
        }
    }

    /*
    联系我的消息列表
     */
    internal class ContactMeCrmRoomCallback(
        private val callback: (EnterpriseCustomerGroupResp) -> Unit,
        private val request: EnterpriseAllCustomerGrpConvRequest?
    ) : ICommonResultDataCallback {
        /**
         * First page of the contact-me scene. It delivers the parsed room list with true, then
         * chains fetchRoomPage using the request's own start and search key and the fixed integer
         * 4. The chained result arrives with false.
         */
        override fun onResult(err: Int, data: ByteArray?) {
            if (err != 0) {
                Logger3.E(TAG, "dealRequestForContactMeList GetCRMRoomList err", err)
                callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
            } else {
                val rsp = GetServiceRoomByPageRsp.parseFrom(data)
                rsp?.let { callback.invoke(EnterpriseCustomerGroupResp(true, it, ArrayList())) }
            }
            // An error above delivers an empty response flagged true, and the follow-up page
            // fetch below still runs.
            request!!.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    EnterpriseAllCustomerGrpConvRepository.pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    4,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    object : CrmRoomServiceHelper.CrmRoomListCallback {
                        // Errors in the chained fetch also come back through the success lambda as
                        // an empty response, so the caller can get two responses even when both
                        // calls fail.
                        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
                            when {
                                err != 0 -> {
                                    Logger3.E(TAG, "dealRequestForContactMeList FetchCRMRoomList err", err)
                                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                                }
                                rsp != null -> {
                                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                                }
                            }
                        }
                    })
            }
        }
    }

    internal class ContactMeListCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Later contact-me pages requested through requestData. Errors are logged and surface as
         * an empty response with false; a null rsp with err 0 delivers nothing.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> {
                    Logger3.E(TAG, "dealRequestForContactMeList FetchCRMRoomList err not first", err)
                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                }
                rsp != null -> {
                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                }
            }
        }
    }

    internal class MainConvCrmRoomCallback(
        private val callback: (EnterpriseCustomerGroupResp) -> Unit,
        private val request: EnterpriseAllCustomerGrpConvRequest?
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Unlike the other first-page callbacks, this one receives an already parsed
         * GetServiceRoomByPageRsp through CrmRoomListCallback rather than raw bytes. It delivers
         * that response with true, or an empty one on error, before chaining the paged fetch.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> {
                    Logger3.E(TAG, "dealRequestForMainConvList FetchCRMRoomList err not first", err)
                    callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                }
                rsp != null -> {
                    callback.invoke(EnterpriseCustomerGroupResp(true, rsp, ArrayList()))
                }
            }
            // Runs after the first delivery whether or not err was zero. It is skipped only when
            // the filter condition is null, and a null request throws here.
            request!!.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    EnterpriseAllCustomerGrpConvRepository.pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    3,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    object : CrmRoomServiceHelper.CrmRoomListCallback {
                        // The chained page arrives with false; on error, an empty response with
                        // false takes its place.
                        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
                            when {
                                err != 0 -> {
                                    Logger3.E(TAG, "dealRequestForMainConvList FetchCRMRoomList ", err)
                                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                                }
                                rsp != null -> {
                                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * The config-all path of loadMoreData takes type, group id and range from
     * convertConditionToReq, while loadConfigAllConvList's later pages use the fixed type 2,
     * getOwnerId and toKfMemInfo. A null request or null condition means no call and no callback.
     */
    private fun dealRequestForConfigAllConvPage(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onFail: (Int, Any) -> Unit,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) {
        request?.let {
            it.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    2,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    ConfigAllConvPageCallback(request, onFail, onSuccess))
            }
        }
    }

    internal class ConfigAllConvPageCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val onFail: (Int, Any) -> Unit,
        private val onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * A non-zero err goes to onFail with an empty string as the second argument. A null rsp
         * with err 0 calls neither lambda.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> onFail.invoke(err, "")
                rsp != null -> onSuccess.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
            }
        }
    }

    /**
     * Contact-me paging for loadMoreData: same converted arguments and fixed integer 4 as the
     * first-page follow-up, but errors go to onFail through ContactMePageCallback.
     */
    private fun dealRequestForContactMePage(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onFail: (Int, Any) -> Unit,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) {
        request?.let {
            it.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    4,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    ContactMePageCallback(request, onFail, onSuccess))
            }
        }
    }

    internal class ContactMePageCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val onFail: (Int, Any) -> Unit,
        private val onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Errors call onFail with an empty string. Successful pages arrive with false, and a null
         * rsp triggers neither lambda.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> onFail.invoke(err, "")
                rsp != null -> onSuccess.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
            }
        }
    }

    /**
     * Main-conversation paging for loadMoreData: same arguments and fixed integer 3 as
     * loadMainConvList's later pages, but failures reach onFail instead of arriving as an empty
     * response.
     */
    private fun dealRequestForMainConvPage(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onFail: (Int, Any) -> Unit,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) {
        request?.let {
            it.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    3,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    MainConvPageCallback(request, onFail, onSuccess))
            }
        }
    }

    internal class MainConvPageCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val onFail: (Int, Any) -> Unit,
        private val onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Errors call onFail with an empty string, and a non-null page is delivered with false.
         * Nothing is delivered when err is 0 and rsp is null.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> onFail.invoke(err, "")
                rsp != null -> onSuccess.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
            }
        }
    }

    /**
     * useRoomPage chooses the follow-up after the inherit list. When true, it is a fetchRoomPage
     * with fixed type 4 and fixed integer 1. When false, it is a fetchRoomRecords call whose
     * record response is converted into a GetServiceRoomByPageRsp. In this file the class is
     * constructed only with false.
     */
    internal class InheritCrmRoomListCallback(
        private val callback: (EnterpriseCustomerGroupResp) -> Unit,
        private val request: EnterpriseAllCustomerGrpConvRequest?,
        private val useRoomPage: Boolean,
        private val errorCallback: (Int, Any) -> Unit
    ) : ICommonResultDataCallback {
        override fun onResult(err: Int, data: ByteArray?) {
            // A non-zero err is only logged here. Parsing still runs on any non-null data and the
            // chained fetch still starts, so the failure lambda can be reached only from the
            // chained fetch.
            if (err != 0) {
                Logger3.E(TAG, "getInheritCRMRoomList err", err)
            }
            data?.let {
                val rsp = GetServiceRoomByPageRsp.parseFrom(it)
                rsp?.let { callback.invoke(EnterpriseCustomerGroupResp(true, it, ArrayList())) }
            }
            request!!.getFilterCondition()?.let {
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(it)
                // On either branch the chained result arrives with false, after the true-flagged
                // list above.
                if (useRoomPage) {
                    CrmRoomServiceHelper.getInstance().fetchRoomPage(
                        4,
                        requestData.groupId,
                        requestData.range,
                        EnterpriseAllCustomerGrpConvRepository.pageSize,
                        request.getStart(),
                        requestData.orderby,
                        requestData.asc,
                        request.getSearchKey(),
                        1,
                        request.getPageAnchor(),
                        request.getPageContext(),
                        object : CrmRoomServiceHelper.CrmRoomListCallback {
                            override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
                                when {
                                    err != 0 -> {
                                        Logger3.E(TAG, "getInheritCRMRoomList err FetchCRMRoomList", err)
                                        errorCallback.invoke(err, "")
                                    }
                                    rsp != null -> {
                                        callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                                    }
                                }
                            }
                        })
                } else {
                    CrmRoomServiceHelper.getInstance().fetchRoomRecords(
                        requestData.groupId,
                        requestData.range,
                        EnterpriseAllCustomerGrpConvRepository.pageSize,
                        request.getStart(),
                        object : CrmRoomServiceHelper.RoomRecordCallback {
                            override fun onResult7(err: Int, rsp: GetServiceRoomRecordRsp?) {
                                when {
                                    err != 0 -> {
                                        Logger3.E(TAG, "getInheritCRMRoomList err FetchCRMRoomList", err)
                                        errorCallback.invoke(err, "")
                                    }
                                    rsp != null -> {
                                        // Only nextStart and roomdata are copied, so the caller
                                        // receives the same response type as the paged path,
                                        // holding just those two fields.
                                        val rsp2 = GetServiceRoomByPageRsp()
                                        rsp2.nextStart = rsp.nextStart
                                        rsp2.roomdata = rsp.roomdata
                                        callback.invoke(EnterpriseCustomerGroupResp(false, rsp2, ArrayList()))
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /*
    继承记录
     */
    internal class InheritRecordCallback(
        useRoomPage: Boolean,
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val errorCallback: (Int, Any) -> Unit,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.RoomRecordCallback {
        /**
         * Later inherit-record pages from loadInheritRecordList. It converts the response the same
         * way as the records branch of InheritCrmRoomListCallback: roomdata and nextStart are
         * copied into a fresh GetServiceRoomByPageRsp delivered with false. Errors go to
         * errorCallback with an empty string.
         */
        override fun onResult7(err: Int, rsp: GetServiceRoomRecordRsp?) {
            when {
                err != 0 -> {
                    Logger3.E(TAG, "getInheritCRMRoomList err FetchCRMRoomList", err)
                    errorCallback.invoke(err, "")
                }
                rsp != null -> {
                    val rsp2 = GetServiceRoomByPageRsp()
                    rsp2.roomdata = rsp.roomdata
                    rsp2.nextStart = rsp.nextStart
                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp2, ArrayList()))
                }
            }
        }
    }

    /**
     * The inherit path of loadMoreData pages with fetchRoomPage, using the converted type and the
     * fixed integer 1. It does not use fetchRoomRecords, so consecutive pages of this scene can
     * come from different service calls depending on which entry point requested them.
     */
    private fun dealRequestForInheritRecordPage(
        request: EnterpriseAllCustomerGrpConvRequest?,
        onFail: (Int, Any) -> Unit,
        onSuccess: (EnterpriseCustomerGroupResp) -> Unit
    ) {
        request?.let {
            it.getFilterCondition()?.let { condition ->
                val requestData = CrmRoomServiceHelper.getInstance().convertConditionToReq(condition)
                CrmRoomServiceHelper.getInstance().fetchRoomPage(
                    requestData.type,
                    requestData.groupId,
                    requestData.range,
                    pageSize,
                    request.getStart(),
                    requestData.orderby,
                    requestData.asc,
                    request.getSearchKey(),
                    1,
                    request.getPageAnchor(),
                    request.getPageContext(),
                    InheritRecordPageCallback(request, onFail, onSuccess))
            }
        }
    }
    internal class InheritRecordPageCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val errorCallback: (Int, Any) -> Unit,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Errors go to errorCallback with an empty string, and non-null pages arrive with false.
         * Nothing happens when err is 0 and rsp is null.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> errorCallback.invoke(err, "")
                rsp != null -> callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
            }
        }
    }

    /*
    所有外部消息列表
     */
    internal class AllOtherExternalConvCallback(
        private val errorCallback: (Int, Any) -> Unit,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : IConversationListCallback {
        /**
         * Both deliveries carry true, an empty room response, and the conversations in the third
         * argument. A null array gives an empty list rather than a failure. A first-call error
         * invokes errorCallback, and the fetch below still starts, so the caller can see a failure
         * followed by a success.
         */
        override fun onResult(err: Int, rsp: Array<out Conversation>?) {
            when {
                err != 0 -> {
                    errorCallback.invoke(err, "")
                }
                rsp == null -> {
                    callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                }
                else -> {
                    // The conversations are copied from the Array<out Conversation> into an
                    // ArrayList, matching the ArrayList passed as the third argument everywhere
                    // else.
                    val results = ArrayList<Conversation>()
                    results.addAll(rsp)
                    callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), results))
                }
            }
            // Issued unconditionally after the first result is handled, so every local first load
            // triggers this second request.
            CrmRoomService.getService().FetchAllOtherExternalConversation(object: IConversationListCallback{
                override fun onResult(err: Int, rsp: Array<out Conversation>?) {
                    when {
                        err != 0 -> {
                            errorCallback.invoke(err, "")
                        }
                        rsp == null -> {
                            callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                        }
                        else -> {
                            val results = ArrayList<Conversation>()
                            results.addAll(rsp)
                            callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), results))
                        }
                    }
                }
            })
        }
    }
    internal class SearchConvCallback(
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : ISearchConversationCallback {
        override fun onResult(err: Int, rsg: SearchConversationResult?) {
            // Example: search hits with localIds 5 and 9 and a fetch returning 3, 5, 9 and 12
            // deliver just the conversations for 5 and 9.
            val cache = hashSetOf<Any?>()
            // Null items are skipped. A null result or null conversation list leaves the set
            // empty, so with err 0 the filtered delivery is an empty list.
            rsg?.conversations?.forEach { item ->
                item?.let { item ->
                    cache.add(item.localId)
                }
            }
            // A search error stops here without any callback, because this class holds only the
            // success lambda. A fetch error or a null fetch result also delivers nothing.
            if (err == 0) {
                CrmRoomService.getService().FetchAllOtherExternalConversation(object : IConversationListCallback{
                    override fun onResult(err: Int, rsp: Array<out Conversation>?) {
                        // The delivered list is the fetch result limited to the search hits, in fetch order.
                        if (err == 0 && rsp != null) {
                            val conversations = rsp.toCollection(ArrayList())
                            val results = ArrayList<Conversation>()
                            results.addAll(conversations.filter { cache.contains(it.localId) })
                            callback.invoke(EnterpriseCustomerGroupResp(true, WwCrmRoom.GetServiceRoomByPageRsp(), results))
                        }
                    }
                })
            }
        }
    }

    internal class MainConvListCallback(
        request: EnterpriseAllCustomerGrpConvRequest?,
        private val callback: (EnterpriseCustomerGroupResp) -> Unit
    ) : CrmRoomServiceHelper.CrmRoomListCallback {
        /**
         * Later main-conversation pages requested through requestData. An error is logged and
         * delivered as an empty response with false, and a null rsp with err 0 delivers nothing.
         */
        override fun onResult6(err: Int, rsp: GetServiceRoomByPageRsp?) {
            when {
                err != 0 -> {
                    Logger3.E(TAG, "dealRequestForMainConvList FetchCRMRoomList not first", err)
                    callback.invoke(EnterpriseCustomerGroupResp(false, WwCrmRoom.GetServiceRoomByPageRsp(), ArrayList()))
                }
                rsp != null -> {
                    callback.invoke(EnterpriseCustomerGroupResp(false, rsp, ArrayList()))
                }
            }
        }
    }

}
