/*
 * View model for live member share statistics lists that obtains its data repository from the
 * shared EasyRepositories provider.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel8 : EasyViewModel<LiveMemberShareStatisticsReq, LiveMemberShareStatisticsRsp>() {
    override fun initEaysRepository(): DataRepository<LiveMemberShareStatisticsReq, LiveMemberShareStatisticsRsp> {
        return EasyRepositories.provider.get()
    }
}
