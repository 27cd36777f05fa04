/*
 * Builds a list view model whose requests and results are served by
 * CustomerResignationSelectListRepo.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel3 : EasyViewModel<MemberSelectListRequest, JobCustomerRelationResult>() {
    override fun initEaysRepository(): EasyRepository<MemberSelectListRequest, JobCustomerRelationResult> {
        return CustomerResignationSelectListRepo.get()
    }
}
