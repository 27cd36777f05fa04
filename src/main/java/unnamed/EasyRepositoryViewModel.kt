/*
 * Gives the EasyViewModel list machinery the repository obtained from
 * GroupDeduplicationRecordDetailRepo.instance, for its request and detail types.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class EasyRepositoryViewModel : EasyViewModel<GroupDeduplicationDetailRequest, GroupDeduplicationDetail>() {
    override fun initEaysRepository(): EasyRepository<GroupDeduplicationDetailRequest, GroupDeduplicationDetail> {
        return GroupDeduplicationRecordDetailRepo.instance.get()
    }
}
