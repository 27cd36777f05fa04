/*
 * Loads user objects for the request's vid list through the user manager with scene 4. The result
 * array is copied into a new list for the callback. A null array produces neither a callback nor
 * an error, and the result code is not checked. Loading more pages does nothing.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class UserListDataSource : DataRepository<AttendeesRequest, List<User>>() {
    override fun requestData(
        param: AttendeesRequest,
        callback: (List<User>) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(param.vidList.toLongArray(), 4, 0L, object : IGetUserByIdCallback {
            override fun onResult(result: Int, userList: Array<out User>?) {
                userList?.let {
                    val dataList: MutableList<User> = ArrayList()
                    dataList.addAll(it)
                    callback(dataList)
                }
            }
        })
    }

    override fun loadMoreData(
        param: AttendeesRequest?,
        loadType: Any?,
        callback: (List<User>) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }
}
