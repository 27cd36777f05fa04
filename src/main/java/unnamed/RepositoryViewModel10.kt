/*
 * List view model for welcome-message requests, backed by the repository returned from
 * CustomerWelcomeMsgRepository.instance.get().
 */
package unnamed

import com.tencent.wework.common.list.easy.EasyViewModel

class RepositoryViewModel10 : EasyViewModel<WelcomeMessageListReq, WelcomeMessageListRsp>() {

  override fun initEaysRepository(): DataRepository<WelcomeMessageListReq, WelcomeMessageListRsp> {
    return CustomerWelcomeMsgRepository.instance.get()
  }
}
