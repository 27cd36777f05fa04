/*
 * Connects the easy-list view model to the shared MassMessageAssistantRepo instance, which serves
 * its requests and responses.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.customerservice.model.MassMessageAssistantRepo

class MassMessageAssistantViewModel : EasyViewModel<MassMessageAssistantReq, MassMessageAssistantRsp>() {
    override fun initEaysRepository(): DataRepository<MassMessageAssistantReq, MassMessageAssistantRsp> {
        return MassMessageAssistantRepo.instance.get()
    }
}
