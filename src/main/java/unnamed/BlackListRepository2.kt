/*
 * Reads and changes an anti-spam blacklist through CrmRoomService and turns it into items for a
 * ban-join-group list. requestData sends one page request, and BlackListPageCallback parses the
 * reply. It collects each blacklisted vid, resolves the vids to User objects through the user
 * manager and wraps each user as a list item before handing the list to the caller. addToBlackList
 * sends an operation request and reports back only when the service returns code 0.
 */
package unnamed

import com.tencent.wework.contact.controller.BanJoinGroupListFragment
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.User

object BlackListRepository2 : DataRepository<Any, ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>>() {
    val instance get() = this

    /**
     * Sends the given vids with oprType 2. Only a code of 0 reaches callback.onSuccess; any other
     * code is logged and the caller hears nothing.
     */
    fun addToBlackList(blackListVid: LongArray, callback: OprCallback) {
        val req = WwCrmRoom.OprCrmAntiSpamBlackListReq().apply {
            this.blacklistVid = blackListVid
            oprType = 2
        }
        CrmRoomService.getService().OprCrmAntiSpamBlackList(req, BlackListResultCallback(callback))
    }

    override fun loadMoreData(
        param: Any?,
        offset: Any?,
        callback: (ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    ) {
        TODO("not implemented")
    }

    override fun requestData(
        param: Any,
        callback: (ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    ) {
        // A new list is made for each request, so every callback receives its own list rather than
        // one shared across calls.
        val items = ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>()
        val req = WwCrmRoom.GetCrmAntiSpamBlackListByPageReq().apply {
            // Asks for the first 1000 entries from offset 0; this method issues no follow-up page
            // request.
            limit = 1000
            start = 0
        }
        CrmRoomService.getService().GetCrmAntiSpamBlackListByPage(req, BlackListPageCallback(items, callback, errorCallback))
    }

    interface OprCallback {
        fun onSuccess()
    }

    /**
     * Adapts the service's raw result callback to OprCallback, forwarding success only.
     */
    private class BlackListResultCallback(private val callback: OprCallback) : ICommonPbDataCallback {
        override fun onResult(code: Int, string: String?, byteArray: ByteArray?) {
            Logger3.log("BanJoinGroupListRepo", "OprCrmAntiSpamBlackList Sub_BlackList errorCode ", code)
            if (code == 0) {
                callback.onSuccess()
            }
        }
    }

    /**
     * Holds the list being filled plus both caller callbacks until the two-stage lookup (blacklist
     * page, then users) finishes.
     */
    private class BlackListPageCallback(
        private val list: ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>,
        private val callback: (ArrayList<BanJoinGroupListFragment.BanJoinGroupListItem>) -> Unit,
        private val errorCallback: (code: Int, reason: Any?) -> Unit
    ) : ICommonPbDataCallback {
        /**
         * The list is filled only when code is 0 and byteArray is non-null; otherwise errorCallback
         * gets the code and message.
         */
        override fun onResult(code: Int, string: String?, byteArray: ByteArray?) {
            Logger3.log("BanJoinGroupListRepo", "GetCrmAntiSpamBlackListByPage errorCode ", code)
            if (code == 0) {
                // With code 0 but a null payload, nothing is parsed and control falls through to
                // the error branch below.
                byteArray?.let {
                    val rsp = WwCrmRoom.GetCrmAntiSpamBlackListByPageRsp.parseFrom(it)
                    val userIds = arrayListOf<Long>()
                    Logger3.log("BanJoinGroupListRepo", "GetCrmAntiSpamBlackListByPage size ", rsp.list.items.size)
                    rsp.list.items.forEach {
                        userIds.add(it.blacklistVid)
                    }
                    // The caller's callback fires inside this second asynchronous lookup. It also
                    // fires when resultCode is nonzero or users is null, and in that case it gets
                    // the list still empty.
                    UserManagerProvider.getUserManager().getUserByIdWithScene(userIds.toLongArray(), 30, 0, object : IGetUserByIdCallback {
                        override fun onResult(resultCode: Int, users: Array<out User>?) {
                            if (resultCode == 0) {
                                if (users != null) {
                                    users.forEach {
                                        val contactItem = ContactItem(1, it, false)
                                        val banJoinGroupListItem = BanJoinGroupListFragment.BanJoinGroupListItem(contactItem)
                                        list.add(banJoinGroupListItem)
                                    }
                                }
                            }
                            callback.invoke(list)
                        }
                    })
                }

            }
            // A successful page never reaches errorCallback; success is reported only from the
            // user lookup. A nonzero code or a missing payload reports the code and message
            // string.
            if (code != 0 || byteArray == null) {
                errorCallback.invoke(code, string)
            }
        }
    }
}
