/*
 * Loads the groups a template notification can be mass-sent to and returns them as conversation
 * items. requestData chooses between the full group list and a keyword fetch, each answered by its
 * own callback class. Each callback refreshes ConversationManager2's cache with the raw results,
 * drops entries without info, and looks up an item for each remaining conversation. The keyword
 * callback also filters by the search key locally. Any error reaches the caller as an empty list
 * through callback, not through errorCallback.
 */
package unnamed

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation

object GroupSearchRepository : DataRepository<GroupManagementConvListReq, GroupManagementSendableConvListRsp>() {

    val TAG: String = "GroupManagementEduTrainSelectListRepository"

    override fun requestData(
        param: GroupManagementConvListReq,
        callback: (GroupManagementSendableConvListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val searchKey = param.searchKey
        val keywordList = param.keywordList.keywordList

        // The full list is used only when both the keyword list and the search key are empty.
        // Otherwise the keyword list goes to the server, even if empty, and the search key is
        // applied afterwards on the returned groups.
        if (keywordList.isEmpty() && StringHelper.isEmpty(searchKey)) {
            CustomerServiceToolService.getService().GetTemplateNotiMassSendableGroupList(AllGroupsCallback(callback))
        } else {
            CustomerServiceToolService.getService().FetchTemplateNotiMassSendableGroupList(
                param.keywordList,
                KeywordGroupsCallback(searchKey, callback)
            )
        }
    }

    override fun loadMoreData(
        param: GroupManagementConvListReq?,
        extra: Any?,
        callback: (GroupManagementSendableConvListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    private class AllGroupsCallback(
        private val callback: (GroupManagementSendableConvListRsp) -> Unit
    ) : IConversationListCallback {
        override fun onResult(errorCode: Int, data: Array<out Conversation>?) {
            Logger3.debug(TAG, "requestData()->GetTemplateNotiMassSendableGroupList()->onResult:", errorCode, WwUtil.sizeOf(data))
            if (errorCode == 0 && data != null) {
                // The cache is updated with this result before items are looked up from it by
                // ConversationID.
                ConversationManager2.getInstance().updateConversationCache(data)
                val conversationList = data.filter { it.info != null }
                // The items are passed on as returned by getConversationItem, without further
                // filtering.
                val conversationItemList = conversationList.map { ConversationManager2.getInstance().getConversationItem(ConversationID(it)) }
                callback.invoke(GroupManagementSendableConvListRsp(conversationItemList.toMutableList()))
            } else {
                callback.invoke(GroupManagementSendableConvListRsp(mutableListOf()))
            }
        }
    }

    private class KeywordGroupsCallback(
        private val keyword: String,
        private val callback: (GroupManagementSendableConvListRsp) -> Unit
    ) : IConversationListCallback {
        override fun onResult(errorCode: Int, data: Array<out Conversation>?) {
            Logger3.debug(TAG, "requestData()->FetchTemplateNotiMassSendableGroupList()->onResult:", errorCode, WwUtil.sizeOf(data))
            if (errorCode == 0 && data != null) {
                ConversationManager2.getInstance().updateConversationCache(data)
                val conversationList = data.filter { it.info != null }
                var conversationItemList = conversationList.map { ConversationManager2.getInstance().getConversationItem(ConversationID(it)) }
                // An item is kept when its title text or the pinyin of that title contains the
                // keyword. The match is a case-sensitive substring test, so an empty key skips
                // filtering entirely.
                if (!StringHelper.isEmpty(keyword)) {
                    conversationItemList = conversationItemList.filter {
                        val title = TextFormatter.toText(it?.getTitle())
                        val isTitleMatch = title.contains(keyword)

                        val pinyin = PinYinMatch.getPinyin(title)
                        val isPinyinMatch = pinyin.contains(keyword)

                        isTitleMatch || isPinyinMatch
                    }
                }
                callback.invoke(GroupManagementSendableConvListRsp(conversationItemList.toMutableList()))
            } else {
                callback.invoke(GroupManagementSendableConvListRsp(mutableListOf()))
            }
        }
    }
}
