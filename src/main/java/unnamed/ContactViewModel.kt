/*
 * Supplies the EasyViewModel for group-send confirmation lists with its data repository, taken
 * from the shared MassMsgConfirmListRepository instance.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class ContactViewModel : EasyViewModel<GroupSendConfirmList, GroupSendNeedConfirmListResp>() {

    override fun initEaysRepository(): DataRepository<GroupSendConfirmList, GroupSendNeedConfirmListResp> {
        return MassMsgConfirmListRepository.instance.get()
    }
}
