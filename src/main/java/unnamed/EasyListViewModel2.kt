package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyListViewModel2 : EasyViewModel<Any, MomentsNotificationRepo.NotifyListRsp>() {
    override fun initEaysRepository() = MomentsNotificationRepo.holder.get()
}
