/*
 * Serves the blacklisted customer contacts, sorted by name with an A–Z index, to one callback.
 * requestData first reloads any cached list into the shared fields. It then either answers
 * straight from those fields or, when a forced refresh is asked for, fetches the list and answers
 * through BlackListCallback. The singleton keeps the last contacts and index between calls. A
 * successful fetch replaces both, while a failed one answers with empty results and leaves the
 * stored ones unchanged.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem

object CustomerBlackListRepo :
    DataRepository<CustomerBlackListReq, CustomerBlackListRsp>() {

    private var blackContacts: List<IContactItem?> = ArrayList()
    private var azIndexes: Array<String?> = arrayOfNulls<String?>(0)

    init {
        // Runs once, on the first access to the object, before any request is served.
        ContactNavigator.get().SyncBlackListLimited()
    }

    override
    fun requestData(
        param: CustomerBlackListReq,
        callback: (CustomerBlackListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) { //先从缓存中取数据
        val cachedContactList: MutableList<IContactItem?>? =
            FriendsProvider.get().getCacheBlackContactList()
        if (cachedContactList != null) {
            blackContacts = cachedContactList.toMutableList()
            azIndexes = FriendsProvider.get().sortByNameAndBuildAZIndex(blackContacts)
        }
        if (param.forceRefreshData) {
            FriendsProvider.get().getBlackContactList(BlackListCallback(callback))
        } else {
            // Without a refresh, the fields may still hold an earlier result, or empty ones if no
            // cache has ever loaded.
            callback.invoke(CustomerBlackListRsp(blackContacts as List<IContactItem>, azIndexes as Array<String>))
        }
    }

    /**
     * Called only after a successful fetch. With a null list nothing is stored and the callback is
     * not invoked.
     */
    private fun setContacts(contacts: MutableList<IContactItem?>?, callback: (CustomerBlackListRsp) -> Unit) {
        if (contacts != null) {
            blackContacts = contacts.toMutableList()
            azIndexes = FriendsProvider.get().sortByNameAndBuildAZIndex(blackContacts)
            callback.invoke(CustomerBlackListRsp(blackContacts as List<IContactItem>, azIndexes as Array<String>))
        }
    }

    override
    fun loadMoreData(
        param: CustomerBlackListReq?,
        extra: Any?,
        callback: (CustomerBlackListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    private class BlackListCallback(private val callback: (CustomerBlackListRsp) -> Unit) :
        ContactListCallback {
        override fun onGroupedOutContactList(
            errorCode: Int,
            contacts: MutableList<IContactItem?>?,
            list: MutableList<String?>?
        ) {
            Logger3.error(
                "CustomerBlackListRepo",
                "requestData()->getBlackContactList->onGetGroupedOutContactList:",
                errorCode,
                WwUtil.listToString(contacts)
            )
            if (errorCode == 0) {
                CustomerBlackListRepo.setContacts(contacts, callback)
            } else {
                // 返回失败也调用 callback，上面加载缓存数据的时候，不调用 callback。
                callback.invoke(CustomerBlackListRsp(ArrayList<IContactItem>(), arrayOfNulls<String>(0) as Array<String>))
            }
        }
    }
}
