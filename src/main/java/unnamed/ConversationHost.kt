/*
 * Declares what a conversation list host supplies: its controllers, its list view-model class, how
 * it opens a conversation and which item is current. ConversationHostDefaults holds @JvmStatic
 * default bodies that take the host as an explicit argument and can be called as statics from
 * Java; none of them reads host. Each controller getter there builds a new instance per call.
 * openConversation hands the request to ConversationRouter, and getCurrentItem returns null.
 */
package unnamed

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.msg.controller.ConversationDataListViewModel
import com.tencent.wework.msg.controller.conversation.ConversationHeaderStatusBarViewInitController
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.model.Message
import kotlin.reflect.KClass

interface ConversationHost {
  object ConversationHostDefaults {
    @JvmStatic
    fun getPrimaryController(host: ConversationHost): ConversationDataInitController {
      return ConversationDataInitController()
    }

    @JvmStatic
    fun getSecondaryController(host: ConversationHost): ConversationEmptyFragment {
      return ConversationEmptyFragment()
    }

    @JvmStatic
    fun getThirdController(host: ConversationHost): ConversationListFragment2 {
      return ConversationListFragment2()
    }

    @JvmStatic
    fun getHeaderStatusBarController(host: ConversationHost): ConversationHeaderStatusBarViewInitController {
      return ConversationHeaderStatusBarViewInitController()
    }

    @JvmStatic
    fun getFourthController(host: ConversationHost): ConversationListFragment5 {
      return ConversationListFragment5()
    }

    @JvmStatic
    fun getFifthController(host: ConversationHost): ConversationHomeFragment {
      return ConversationHomeFragment()
    }

    @JvmStatic
    fun getViewModelClass(host: ConversationHost): KClass<out CommonDataListViewModel> {
      return ConversationDataListViewModel::class
    }

    @JvmStatic
    fun openConversation(
      host: ConversationHost,
      fragment: SuperFragment,
      converItem: ConversationItem,
      message: Message?,
      ignoreQuoted: Boolean
    ) {
      // Passes every argument except host straight to ConversationRouter.
      ConversationRouter.openConversation(fragment, converItem, message, ignoreQuoted)
    }

    @JvmStatic
    fun getCurrentItem(host: ConversationHost): ConversationItem? {
      // The default is null, meaning no current item.
      return null
    }
  }

  fun getPrimaryController(): ConversationEmptyFragment

  fun getViewModelClass(): KClass<out CommonDataListViewModel>

  fun openConversation(
    fragment: SuperFragment,
    converItem: ConversationItem,
    message: Message?,
    ignoreQuoted: Boolean
  )

  fun getItemList(): List<FragmentLifecycleHandler>

  fun getCurrentItem(): ConversationItem?

}
