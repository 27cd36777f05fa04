/*
 * EasyViewModel over MomentsEnterpriseNotificationReq and UnsendTaskWrapper whose data repository
 * is the one UnsendTaskLoader.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class MeetingRecordListViewModel : EasyViewModel<MomentsEnterpriseNotificationReq, UnsendTaskWrapper>() {
    override fun initEaysRepository(): DataRepository<MomentsEnterpriseNotificationReq, UnsendTaskWrapper> {
        return UnsendTaskLoader.get()
    }
}
