/*
 * List view model over group-send details, backed by the repository that
 * ConversationListLoader.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

/**
 *@ClassName RepositoryViewModel4
 */
class RepositoryViewModel4 : EasyViewModel<GroupSendDetail,ConversationListResp>(){
    override fun initEaysRepository(): EasyRepository<GroupSendDetail, ConversationListResp> {
        return ConversationListLoader.get()
    }
}
