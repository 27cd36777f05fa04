/*
 * Ties an EasyViewModel over resigned-member params and responses to the repository that
 * ResignedMemberRepo2.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class CrmItemViewModel: EasyViewModel<ResignedMemberParam, SelectResignedMemberRsp>() {

    override fun initEaysRepository(): DataRepository<ResignedMemberParam, SelectResignedMemberRsp> {
        return ResignedMemberRepo2.get()
    }
}
