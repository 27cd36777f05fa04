package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

object ShareInfoUserLoader : DataRepository() {
    override fun requestData(
        param: List<CalendarCgi.ShareInfo>,
        callback: (List<ShareMemberItem>) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
        val data: MutableList<ShareMemberItem> = java.util.ArrayList<ShareMemberItem>()
        // When WwUtil.i2 accepts param, the callback gets the empty list at once and no user
        // lookup is made.
        if (WwUtil.i2(param)) {
            callback(data)
            return
        }
        // The vids keep the same order as param.
        val vids = LongArray(param.size)
        var i = 0
        val iterator = param.iterator()
        while (iterator.hasNext()) {
            vids[i] = iterator.next().vid
            i++
        }
        // The callback receives data whatever errorCode is, and errorCallback is never called
        // here.
        UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User>?) {
                // When WwUtil.n2 accepts users, the matching loop is skipped and the callback
                // still runs.
                if (!WwUtil.n2(users)) {
                    for (user in users!!) {
                        val iterator2 = param.iterator()
                        // Scans param for the first vid equal to the user's remoteId and stops
                        // there.
                        while (true) {
                            if (iterator2.hasNext()) {
                                val vid = iterator2.next().vid
                                if (vid == user.remoteId) {
                                    break
                                } else continue
                            }
                            break
                        }
                    }
                }
                callback(data)
            }
        })
    }

    override fun loadMoreData(
        param: List<CalendarCgi.ShareInfo>?,
        extra: Any?,
        callback: (List<ShareMemberItem>) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
    }
}
