/*
 * Static helpers for selection and conversation checks.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.model.User

class RemoteIdUtils {

    companion object {

        /**
         * 返回同时存在于成员列表和已选数组中的 remoteId
         */
        @JvmStatic
        fun intersectRemoteIds(memberList : List<User>?,selectHostManArray : LongArray) : LongArray{
            // A null or empty member list gives an empty array.
            memberList ?: let {
                return LongArray(0)
            }

            if (memberList.isNullOrEmpty() || WwUtil.isEmpty(selectHostManArray)){
                return LongArray(0)
            }
            val allRemoteIdList = memberList.map {
                it.remoteId
            }
            val selectedRemoteIdSet = selectHostManArray.toList().toSet()
            // intersect keeps the member-list order and drops duplicates. Example: members [5, 3,
            // 5] and selection [3, 5, 9] give [5, 3].
            return allRemoteIdList.intersect(selectedRemoteIdSet).toLongArray()
        }

        /**
         * item 为空或未被屏蔽时返回 true
         */
        fun isNotBlocked(item: ConversationItem2?): Boolean {
            // A null item counts as not blocked. A shielded or muted item returns false.
            item ?: let {
                return true
            }
            if (item.isShielded() || item.isMuted()) {
                return false
            }
            return true
        }
    }
}
