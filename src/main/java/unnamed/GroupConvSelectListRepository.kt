/*
 * Loads the user's personal deduplicated group list for a selection list. With no keywords and no
 * search key it fetches the full list. Otherwise it asks the service for a keyword-based list and
 * then narrows it locally by the search key, against either the room name or its pinyin. Both
 * callbacks refresh the conversation cache, skip conversations without info and map the rest to
 * cached items. On a nonzero code or a null array they deliver an empty list, and requestData
 * never calls errorCallback.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.Conversation

object GroupConvSelectListRepository : DataRepository<GroupManagementConvListReq, GroupManagementSendableConvListRsp>() {

    val TAG = "GroupManagementConvSelectListRepository"
    override fun requestData(
        param: GroupManagementConvListReq,
        callback: ((GroupManagementSendableConvListRsp) -> Unit),
        errorCallback: ((errorCode: Int, rspErrMsg: Any?) -> Unit),
    ) {
        val searchKey = param.searchKey
        val keywordList = param.keywordList.keywordList
        // When keywords are given but the search key is empty, the keyword fetch runs and no local
        // filtering follows.
        if (keywordList.isEmpty() && StringUtils3.isNullOrEmpty(searchKey)) {
            CrmRoomService.getService().getPersonalDeduplicationGroupList(
                PersonalGroupsCallback(callback)
            )
        } else {
            CrmRoomService.getService().fetchPersonalDeduplicationGroupList(
                param.keywordList,
                SearchGroupsCallback(searchKey, callback),
            )
        }
    }

    override fun loadMoreData(
        param: GroupManagementConvListReq?,
        extraRawData: Any?,
        callback: ((GroupManagementSendableConvListRsp) -> Unit),
        errorCallback: ((errorCode: Int, rspErrMsg: Any?) -> Unit),
    ) {

    }

    private class PersonalGroupsCallback(val callback: (GroupManagementSendableConvListRsp) -> Unit): IConversationListCallback {

        override fun onResult(errorCode: Int, conversations: Array<out Conversation>?) {
            Logger3.logValues(TAG, "requestData()->GetPersonalDeduplicationGroupList()->onResult:", errorCode, WwUtil.describeArray(conversations))
            val aoeList = if (errorCode == 0 && conversations != null) {
                // The cache is updated first so the getConversationItem lookups below see these
                // conversations.
                ConversationManager2.getInstance().updateConversationCache(conversations)
                // Conversations whose info is null are left out of the result.
                conversations.filter {
                    it.info != null
                }.map {
                    ConversationManager2.getInstance().getConversationItem(ConversationID(it))
                }.toMutableList()
            } else {
                arrayListOf()
            }
            callback(GroupManagementSendableConvListRsp(aoeList))
        }
    }

    private class SearchGroupsCallback(val searchKey: String?, val callback: (GroupManagementSendableConvListRsp) -> Unit): IConversationListCallback {

        override fun onResult(errorCode: Int, conversations: Array<out Conversation>?) {
            Logger3.logValues(TAG, "requestData()->FetchPersonalDeduplicationGroupList()->onResult:", errorCode, WwUtil.describeArray(conversations))
            val aoeList = if (errorCode == 0 && conversations != null) {
                ConversationManager2.getInstance().updateConversationCache(conversations)
                var list: MutableList<ConversationItem2> = conversations.filter {
                    it.info != null
                }.map {
                    ConversationManager2.getInstance().getConversationItem(ConversationID(it))
                }.toMutableList()
                // The search key is checked here, so the later non-null assertion holds.
                if (!StringUtils3.isNullOrEmpty(searchKey)) {
                    val filterList = mutableListOf<ConversationItem2>()
                    list.forEach {
                        val roomName = CrmRoomServiceHelper.defaultIfEmpty(it?.getName())
                        // contains is case-sensitive: for the room "Sales", the key "ale" matches
                        // but "sal" does not.
                        val origin = roomName.contains(searchKey!!)
                        // A room also passes when its pinyin form contains the key, so a name in
                        // Chinese characters can be found by typing Latin letters.
                        val pyName = PinYinMatch.getPinyin(roomName)
                        val pinyin = pyName.contains(searchKey)
                        Logger7.debug(TAG, "requestData()->FetchPersonalDeduplicationGroupList() searchKey:${searchKey} roomName:${roomName}, pyName:${pyName}, origin:${origin}, pinyin:${pinyin}")
                        // Items keep their service order, and each item is added at most once even
                        // if both checks match.
                        if (origin || pinyin) {
                            filterList.add(it)
                        }
                    }
                    list = filterList
                }
                list
            } else {
                arrayListOf()
            }
            callback(GroupManagementSendableConvListRsp(aoeList))
        }
    }
}
