/*
 * Supplies the list of groups the user may mass-send to. requestData calls one of two service
 * methods: the unfiltered sendable-group list when there are neither keyword filters nor a search
 * key, and the filtered fetch otherwise. Each nested callback logs the result and refreshes the
 * conversation cache with the returned conversations. It then turns every conversation that has
 * info into a conversation item and passes the list to the caller's callback. The filtered
 * callback also narrows the items by the search key.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation

object MySendableGroupListRepository : DataRepository<GroupManagementConvListReq, GroupManagementSendableConvListRsp>() {

    override fun requestData(param: GroupManagementConvListReq,
        callback: (GroupManagementSendableConvListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit) {

        val searchKey = param.searchKey

        val filters = param.keywordList.keywordList
        // The unfiltered call is used only when both are absent; a search key alone still goes
        // through the filtered fetch, because FilteredGroupsCallback is what applies the search
        // key.
        if (filters.isEmpty() && StringUtils3.isNullOrEmpty(searchKey)) {
            // Get all groups
            CustomerServiceToolService.service.GetMassSendableGroupList(SendableGroupsCallback(callback))
        } else {
            CustomerServiceToolService.service.FetchMassSendableGroupListWithFilter(
                param.keywordList,
                false,
                0L,
                param.isCorpCard,
                FilteredGroupsCallback(searchKey, callback)
            )
        }
    }

    override fun loadMoreData(req: GroupManagementConvListReq?, lastData: Any?,
        callback: (GroupManagementSendableConvListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit) {
    }


    class SendableGroupsCallback(private val callback: (GroupManagementSendableConvListRsp) -> Unit) : IConversationListCallback {
        override fun onResult(errorCode: Int, conversations: Array<Conversation>?) {
            Logger7.d("GroupManagementMySendableConvListRepository", "requestData GetMassSendableGroupList errorCode: " + errorCode + ", convs: " + WwUtil.arrayToString(conversations))

            // A non-zero error code or a null array is reported through the success callback as an
            // empty list, not through errorCallback.
            if (errorCode != 0 || conversations == null) {
                callback(GroupManagementSendableConvListRsp(ArrayList()))
                return
            }

            // The cache is updated before getConversationItem runs, so the lookups by
            // ConversationID below can see these conversations.
            ConversationManager2.getInstance().updateConversationCache(conversations)

            // Conversations whose info is null are dropped before they are converted into items.
            val list = conversations
                .filter { it.info != null }
                .map { ConversationManager2.getInstance().getConversationItem(ConversationID(it)) }

            callback(GroupManagementSendableConvListRsp(list.toMutableList()))
        }
    }


    class FilteredGroupsCallback(
        private val keyword: String,
        private val callback: (GroupManagementSendableConvListRsp) -> Unit) : IConversationListCallback {

        override fun onResult(errorCode: Int, conversations: Array<Conversation>?) {
            Logger7.d("GroupManagementMySendableConvListRepository", "requestData FetchMassSendableGroupListWithFilter errorCode: " + errorCode + ", convs: " + WwUtil.arrayToString(conversations))

            // Failures produce an empty response here as well, so the caller gets one result in
            // every case.
            if (errorCode != 0 || conversations == null) {
                callback(GroupManagementSendableConvListRsp(ArrayList()))
                return
            }

            ConversationManager2.getInstance().updateConversationCache(conversations)

            val list = conversations
                .filter { it.info != null }
                .map { ConversationManager2.getInstance().getConversationItem(ConversationID(it)) }
                .filter {
                    // Match the keyword against the room name or its pinyin
                    if (!StringUtils3.isNullOrEmpty(keyword)) {
                        // Example: keyword "ab" keeps a room named "xaby", or a room whose pinyin
                        // contains "ab"; contains is case-sensitive here.
                        val roomName = CrmRoomServiceHelper.defaultIfEmpty(it?.getName())

                        roomName.contains(keyword)
                                || PinYinMatch.getPinyin(roomName).contains(keyword)
                    } else {
                        // With an empty search key, every item that passed the info check is kept.
                        true
                    }
                }

            callback(GroupManagementSendableConvListRsp(list.toMutableList()))
        }
    }
}
