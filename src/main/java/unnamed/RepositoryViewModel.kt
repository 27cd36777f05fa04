/*
 * Binds an EasyViewModel over MainSettingRedPointRsp to a new MainSettingFragmentV2Repository.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel : EasyViewModel<Any, MainSettingRedPointRsp>() {
    override fun initEaysRepository(): DataRepository<Any, MainSettingRedPointRsp> = MainSettingFragmentV2Repository()
}
