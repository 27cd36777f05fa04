/*
 * Builds pages of customer rows for a group-send detail list and picks the data source from the
 * send info's formPage. For the first form page type, it fetches send states from the customer
 * service tool service, parses them into send records, resolves the customer ids to User objects
 * and pairs each user with its status. For the second type, it resolves the ids already held in
 * the send info's customerStatusMap. requestData starts from cursor 0 and page index 0,
 * loadMoreData resumes from the cursor and index stored in the PwdListModel, and both return the
 * next cursor inside CustomerPageResult through nested asynchronous callbacks.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.customerservice.controller.CustomerServiceGroupSendCorpDetailListActivity
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataTwoBooleanOneIntCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User

object CustomerServiceGroupSendDetailListRepository : DataRepository<PwdListModel, CustomerPageResult>() {

    /**
     * Tag that Logger2 uses for the fetch result lines below.
     */
    val TAG = "CustomerServiceGroupSendDetailListRepository"

    /**
     * Loads the first page: with no send info it returns an empty result with flag true, index 0
     * and cursor 0 at once, and it never calls errorCallback.
     */
    override fun requestData(
        param: PwdListModel,
        callback: (CustomerPageResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

        // Filled later inside the asynchronous user lookup callback, then handed to callback, so
        // it must not be delivered before that lookup returns.
        val customerItemList= ArrayList<CustomerServiceGroupSendCorpDetailListActivity.CustomerItem>()


        if (param?.getSendInfo() == null){
            callback(CustomerPageResult(customerItemList,true,0,0L))
            return
        }

        // A formPage that matches neither type reaches neither branch, so neither callback is
        // invoked.
        if(param!!.getSendInfo()!!.formPage
            ==
            CustomerServiceGroupSendCorpDetailListActivity.FormPageTypes.formPageTypes.firstType){

            // The first page starts at detail id 0 and page index 0, the same positions that
            // loadMoreData later fills from getLastDetailId and getPageIndex.
            CustomerServiceToolService.getService().FetchConvTypeSendStateListByMsgId(param.getSendInfo()!!.msgId,
                param.getSendInfo()!!.sendType,
                false,
                0,
                0,
                2000,
                0,
                object : ICommonResultArrayDataTwoBooleanOneIntCallback{
                    override fun onResult(
                        errCode: Int,
                        data: Array<out ByteArray>?,
                        next: Boolean,
                        completed: Boolean,
                        generatedMsgId: Int
                    ) {
                        Logger2.log(TAG,"FetchConvTypeSendStateListByMsgId errCode ",errCode,data,next)

                        // Only errCode 0 is parsed; any other code delivers an empty result
                        // through callback rather than errorCallback.
                        if (errCode == 0){

                            val customerIdList=ArrayList<Long>()

                            val customerStatusByIdMap = HashMap<Long,Int>()
                            // 解析下群发客户返回数据
                            val customerSendDataList = mutableListOf<WwCustomer.GroupMsgMessageSendData>()
                            customerSendDataList.addAll(EnterpriseCustomerManageEngine.parseGroupMsgSendDataList(data))


                            // The next cursor is the detailid of the last parsed record, and the
                            // index becomes 1 when the page is not empty. For example, records
                            // with detailids 11, 12 and 17 give cursor 17 and index 1, while an
                            // empty page leaves cursor 0 and index 0.
                            var nextFetchUserId: Long = 0
                            var expectIndexCount = 0

                            if(customerSendDataList.isNotEmpty()){
                                nextFetchUserId = customerSendDataList.last().detailid
                                expectIndexCount++
                            }

                            // If a customer id appears twice, both copies go into the id list, but
                            // the map keeps only the later status.
                            customerSendDataList.forEach {
                                customerIdList.add(it.customerId)
                                customerStatusByIdMap.put(it.customerId,it.status)
                            }

                            UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(customerIdList),
                                24,
                                0L, object :
                                IGetUserByIdCallback {
                                override fun onResult(resultCode: Int, users: Array<out User>) {

                                    // Only users returned by the lookup become rows, and
                                    // resultCode is not checked. Each row's status is found by
                                    // user.remoteId in the map, and 0 is used when no status is
                                    // found.
                                    for (user in users){
                                        val customer = CustomerManageDefine_Customer()
                                        val customerItem = CustomerServiceGroupSendCorpDetailListActivity.CustomerItem()
                                        customer.setUser(user)
                                        EnterpriseMgrProvider.getEnterpriseMgr().getCorpName(user.corpId)
                                        customerItem.customer = customer

                                        customerItem.sendType = customerStatusByIdMap!!.get(user.remoteId)?:0

                                        customerItemList.add(customerItem)
                                    }



                                    // The more-pages flag comes straight from the fetch, together
                                    // with the cursor and index computed above.
                                    callback(CustomerPageResult(customerItemList,next,expectIndexCount,nextFetchUserId))
                                }

                            })



                        }else{
                            callback(CustomerPageResult(ArrayList(),true,0,0L))
                        }


                    }

                })



        } else if(param.getSendInfo()!!.formPage
            ==
            CustomerServiceGroupSendCorpDetailListActivity.FormPageTypes.formPageTypes.secondType){

            // The second type makes no remote fetch: the ids are the keys of customerStatusMap,
            // and the result is one page with flag true, index 0 and cursor 0.
            val customerIdList=ArrayList<Long>()
            for (entry in param.getSendInfo()!!.customerStatusMap.entries){
                customerIdList.add(entry.key)
            }

            UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(customerIdList),
                24,
                0L, object :
                IGetUserByIdCallback {
                override fun onResult(resultCode: Int, users: Array<out User>) {

                    for (user in users){
                        val customer = CustomerManageDefine_Customer()
                        val customerItem = CustomerServiceGroupSendCorpDetailListActivity.CustomerItem()
                        customer.setUser(user)
                        EnterpriseMgrProvider.getEnterpriseMgr().getCorpName(user.corpId)
                        customerItem.customer = customer

                        // The status comes from the same customerStatusMap, keyed by remoteId, and
                        // defaults to 0.
                        customerItem.sendType = param.getSendInfo()!!.customerStatusMap.get(user.remoteId)?:0

                        customerItemList.add(customerItem)
                    }

                    callback(CustomerPageResult(customerItemList,true,0,0L))
                }

            })
        }



    }

    /**
     * Fetches the next page for the first form page type only; any other formPage, like a null
     * param or null send info handled below, gets no fetch.
     */
    override fun loadMoreData(
        param: PwdListModel?,
        param2: Any?,
        callback: (CustomerPageResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {

        val customerItemList= ArrayList<CustomerServiceGroupSendCorpDetailListActivity.CustomerItem>()

        if (param == null ||param!!.getSendInfo() == null){
            callback(CustomerPageResult(customerItemList,true,0,0L))
            return
        }

        if(param!!.getSendInfo()!!.formPage
            ==
            CustomerServiceGroupSendCorpDetailListActivity.FormPageTypes.formPageTypes.firstType){

            // Resumes the fetch from the stored cursor and page index instead of 0.
            CustomerServiceToolService.getService().FetchConvTypeSendStateListByMsgId(param.getSendInfo()!!.msgId,
                param.getSendInfo()!!.sendType,
                false,
                param.getLastDetailId()!!,
                param.getPageIndex(),
                2000,
                0,
                object : ICommonResultArrayDataTwoBooleanOneIntCallback{
                    override fun onResult(
                        errCode: Int,
                        data: Array<out ByteArray>?,
                        next: Boolean,
                        completed: Boolean,
                        generatedMsgId: Int
                    ) {
                        Logger2.log(TAG,"FetchConvTypeSendStateListByMsgId errCode ",errCode,data,next)
                        if (errCode == 0){
                            val customerIdList=ArrayList<Long>()

                            val customerStatusByIdMap = HashMap<Long,Int>()

                            // 解析下群发客户返回数据
                            val customerSendDataList = mutableListOf<WwCustomer.GroupMsgMessageSendData>()
                            customerSendDataList.addAll(EnterpriseCustomerManageEngine.parseGroupMsgSendDataList(data))

                            // An empty page keeps the previous cursor and index, so the next call
                            // asks for the same position again. For example, lastDetailId 17 and
                            // index 1 followed by a page ending at detailid 40 give 40 and 2.
                            var param2: Long = param.getLastDetailId()
                            var param3: Int = param.getPageIndex()

                            if(customerSendDataList.isNotEmpty()){
                                param2= customerSendDataList.last().detailid
                                param3++
                            }

                            customerSendDataList.forEach {
                                customerIdList.add(it.customerId)
                                customerStatusByIdMap.put(it.customerId,it.status)
                            }

                            UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(customerIdList),
                                24,
                                0L, object :
                                IGetUserByIdCallback {

                                override fun onResult(resultCode: Int, users: Array<out User>) {

                                    for (user in users){
                                        val customer = CustomerManageDefine_Customer()
                                        val customerItem = CustomerServiceGroupSendCorpDetailListActivity.CustomerItem()
                                        customer.setUser(user)
                                        EnterpriseMgrProvider.getEnterpriseMgr().getCorpName(user.corpId)
                                        customerItem.customer = customer

                                        customerItem.sendType = customerStatusByIdMap!!.get(user.remoteId)?:0

                                        customerItemList.add(customerItem)
                                    }



                                    callback(CustomerPageResult(customerItemList,next,param3!!,param2!!))
                                }

                            })
                        }else{
                            // Here, unlike in requestData, a nonzero errCode goes to
                            // errorCallback.
                            errorCallback(errCode, null)
                        }
                    }
                })
        }
    }

}
