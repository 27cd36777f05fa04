package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

object ShareInfoUserLoader : DataRepository<List<CalendarCgi.ShareInfo>, List<ShareMemberItem>>() {
    override fun requestData(
        param: List<CalendarCgi.ShareInfo>,
        callback: (List<ShareMemberItem>) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
        val data: MutableList<ShareMemberItem> = java.util.ArrayList<ShareMemberItem>()
        // When param is empty, the callback gets the empty list at once and no user
        // lookup is made.
        if (WwUtil.isEmpty(param)) {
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
                // When users is null or empty, the matching loop is skipped and the callback
                // still runs.
                if (!WwUtil.isEmpty(users)) {
                    for (user in users!!) {
                        val iterator2 = param.iterator()
                        // Scans param for the first vid equal to the user's remoteId, adds that
                        // member and stops there.
                        while (true) {
                            if (iterator2.hasNext()) {
                                val info = iterator2.next()
                                if (info.vid == user.remoteId) {
                                    data.add(ShareMemberItem(info, user))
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
