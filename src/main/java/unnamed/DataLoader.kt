/*
 * 提供部门和用户列表的 DataRepository 实现。Each requestData call passes the same param and callbacks to
 * loadLocalData. While dataLoaded is false, it first passes them to loadRemoteData as well.
 * Results are delivered as a ListResult through the callback.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

/**
 * 从远端和本地加载数据
 */
class DataLoader : DataRepository<DataLoader.RequestParam, DataLoader.ListResult>() {

    /**
     * Nothing in this class sets it to true, so it stays false until a caller changes it.
     */
    var dataLoaded = false

    override fun requestData(
        param: RequestParam,
        callback: (ListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        if (!dataLoaded) {
            // 首次加载数据从远端和本地获取
            loadRemoteData(param, callback, errorCallback)
        }
        // 加载本地数据
        loadLocalData(param, callback, errorCallback)
    }

    fun loadRemoteData(
        param: RequestParam,
        callback: (ListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    fun loadLocalData(
        param: RequestParam,
        callback: (ListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
    ) {

    }

    override fun loadMoreData(
        req: RequestParam?,
        o: Any?,
        callback: (ListResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    /**
     * Both lists start as null, so a consumer must handle a result in which neither one is set.
     */
    class ListResult {
        var departments: List<Department>? = null
        var users: List<User>? = null
    }

    class RequestParam
}
