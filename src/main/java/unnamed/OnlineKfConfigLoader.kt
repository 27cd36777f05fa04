/*
 * Pages through online KF configs from the virtual customer service. requestData starts at offset
 * 0 with the param's count. loadMoreData resumes at an offset the caller gives, with a default
 * count of 100. Both go through fetchPage, which turns the service reply into a LoadResult for the
 * callback or a call to the error callback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback

class OnlineKfConfigLoader : DataRepository<OnlineKfConfigLoader.LoadParam, OnlineKfConfigLoader.LoadResult>() {
    override fun requestData(
        param: LoadParam,
        callback: Function1<LoadResult, Unit>,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchPage(0, param.count, callback, errorCallback)
    }

    override fun loadMoreData(
        param: LoadParam?,
        offset: Any?,
        callback: Function1<LoadResult, Unit>,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // offset must be an Int; any other type, including null, throws a ClassCastException here.
        fetchPage(
            (offset as Int),
            param?.count ?:100,
            callback, errorCallback
        )
    }

    class LoadResult{
        var total:Int = 0
        var configs: Array<Vcustomer.OnlineKFConfig>? = null
        var hasMore: Boolean = false
    }

    class LoadParam {
        var count:Int = 0
    }

    fun fetchPage(
        offset: Int,
        count: Int,
        callback: Function1<LoadResult, Unit>,
        errorCallback: Function2<Int, Any?, Unit>
    ) {
        // The callback object is built first and then handed to the service call through let.
        object : ICommonPbParsedDataCallback<Array<Vcustomer.OnlineKFConfig>> {
            override fun onResult(code: Int, data: kotlin.String?, futherInfo: Array<Vcustomer.OnlineKFConfig>?) {
                if (code == 0) {
                    val result = LoadResult()
                    result.configs = futherInfo
                    try{
                        // If data is missing or not a number, total stays 0, so hasMore ends up
                        // false.
                        result.total = data!!.toInt()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Example: offset 0, count 20 and total 45 give 20 < 45, so hasMore is true;
                    // offset 40 gives 60 < 45, so it is false.
                    result.hasMore =  (offset + count) < result.total
                    callback(result)
                } else {
                    // Any non-zero code goes to errorCallback with an empty string as the extra
                    // value.
                    errorCallback(code,"")
                }
            }
        }.let {
            IVirtualCustomerService.ACCESSOR
                .getService()
                .fetchOnlineKFServices(offset, count, it)
        }
    }
}
