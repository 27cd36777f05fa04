/*
 * Wires an EasyViewModel for GroupDeduplicationDetail2 to the repository from
 * DeduplicationDetailRepository.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class SecondaryListViewModel: EasyViewModel<GroupDeduplicationDetail2, GroupDeduplicationDetail2Resp>() {
    override fun initEaysRepository(): EasyRepository<GroupDeduplicationDetail2, GroupDeduplicationDetail2Resp> = DeduplicationDetailRepository.get()
}
