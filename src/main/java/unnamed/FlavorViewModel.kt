/*
 * View model for FlavorState whose repository is whatever LivingOnlineDataSource.get() returns.
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class FlavorViewModel : EasyViewModel<LiveOnlineRspHolder, FlavorState>() {
    override fun initEaysRepository(): EasyRepository<LiveOnlineRspHolder, FlavorState> {
        return LivingOnlineDataSource.get()
    }
}
