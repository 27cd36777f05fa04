/*
 * Builds a disk space's member list from its auth list and fills each user entry with profile data
 * fetched by owner id. Entries are changed in place and the same list is wrapped in the response,
 * so callers see the filled-in fields on their original entries.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.weworklocal.foundation.model.User

object DiskMemberListRepository : DataRepository<DiskSpaceRequest, QyDiskMemberListResp>() {

    val TAG = "QyDiskMemberListRepo"

    override fun requestData(param: DiskSpaceRequest, callback: (QyDiskMemberListResp) -> Unit, errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit) {
        val member = param.space?.getAuthList(true)

        Logger3.info(TAG, "requestData() member size: ", member?.size, param.space)
        // A null auth list, including one from a null space, falls to the elvis branch below and
        // reports an empty list.
        member?.let { it ->
            val ownerIdList = java.util.ArrayList<Long>()
            // Only user entries have owner ids to resolve; other entries pass through unchanged.
            it.forEach {
                if (it.isUser()) {
                    ownerIdList.add(it.owner.id)
                }
            }
            // With no user entries the list is returned as it is, with no lookup.
            if (ownerIdList.size > 0) {
                // callback runs only when code is 0 and at least one user came back; on any other
                // result neither callback nor errorCallback is called.
                UserManagerProvider.getUserManager().getUserByIdWithScene(ownerIdList.toLongArray(), 4, 0) { code, users ->
                    if (code == 0 && users != null && users.size >= 1) {
                        // Keyed by remoteId so each entry finds its User by owner id; with a
                        // duplicate remoteId the later user wins.
                        val map = HashMap<Long, User>()
                        users.forEach {
                            map[it.remoteId] = it
                        }
                        it.forEach {
                            if (it.isUser() && map.containsKey(it.owner.id)) {
                                map[it.owner.id]?.run {
                                    it.user = this
                                    it.headUrl = this.headUrl
                                    it.displayName = this.displayName
                                    // pinyin is recomputed from the fetched displayName so it
                                    // matches the name copied just above.
                                    it.pinyin = PinYinMatch.getPinyin(this.displayName)
                                    it.job = this.info.job
                                    it.attr = this.info.attr
                                    it.isActivated = this.isUserActivated
                                }
                            }
                        }
                        // Entries whose owner id had no returned user keep their previous field
                        // values.
                        callback(QyDiskMemberListResp(it))
                    }
                }
            } else {
                callback(QyDiskMemberListResp(it))
            }
        } ?: callback(QyDiskMemberListResp(ArrayList()))
    }

    override fun loadMoreData(param: DiskSpaceRequest?, startKey: Any?, callback: (QyDiskMemberListResp) -> Unit, errorCallback: (errorCode: Int, errorMsg: Any?) -> Unit) {}
}
