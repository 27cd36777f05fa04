/*
 * Easy list view model whose repository is the MomentsNotificationRepo object, producing
 * home-school contacts list responses.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyListViewModel2 : EasyViewModel<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp>() {
    override fun initEaysRepository(): EasyRepository<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp> = MomentsNotificationRepo
}
