/*
 * Assembles the lifecycle handlers for a conversation list page and lets subclasses substitute
 * individual controllers. The data, header, bottom and footer controllers are created on first
 * access through overridable create methods and cached in fields. Repeated getItemList calls
 * therefore reuse those four instances, while the other handlers are requested anew each time.
 * Behaviour not defined here is forwarded to ConversationHostDefaults with this delegate as host.
 */
package unnamed

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.msg.controller.conversation.ConversationBroadcastReceiverController
import com.tencent.wework.msg.controller.conversation.ConversationHeaderStatusBarViewInitController
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ConversationHost.ConversationHostDefaults
import kotlin.reflect.KClass

open class ConversationPageDelegate : ConversationHost {

    /**
     * Null until setViewModel is called; getViewModel returns it as it is.
     */
    private var viewModel: CommonDataListViewModel? = null
    private var dataController: ConversationEmptyFragment? = null
    private var headerController: ConversationHomeFragment? = null
    private var bottomController: ConversationListFragment2? = null
    private var footerController: ConversationListFragment5? = null

    /**
     * Created once through createDataController and cached, so later calls and getItemList receive
     * the same instance.
     */
    override fun getPrimaryController(): ConversationEmptyFragment {
        if (this.dataController == null) {
            this.dataController = createDataController()
        }
        return this.dataController!!
    }

    override fun getCurrentItem(): ConversationItem? {
        return ConversationHostDefaults.getCurrentItem(this)
    }

    override fun openConversation(
        fragment: SuperFragment,
        item: ConversationItem,
        message: Message?,
        isJump: Boolean
    ) {
        ConversationHostDefaults.openConversation(
            this,
            fragment,
            item,
            message,
            isJump
        )
    }



    /**
     * Builds a new list on each call, in a fixed order. The header, bottom, primary and footer
     * entries come from the cached getters, and the input and status bar controllers come from
     * their create methods each time. The top bar controller is added last, and only when
     * createTopBarController returns non-null.
     */
    override fun getItemList(): MutableList<FragmentLifecycleHandler> {
        var list: MutableList<FragmentLifecycleHandler> = mutableListOf()
        list.add(ConversationLogFragment())
        list.add(createInputController())
        list.add(
            createStatusBarController()
        )
        list.add(ConversationDragController())
        list.add(getHeaderController())
        list.add(ConversationListFragment4())
        list.add(getBottomController())
        list.add(getPrimaryController())
        list.add(getFooterController())
        list.add(NetworkStatusBarFragment())

        list.add(HomeTipsFragment())
        list.add(ConversationBroadcastReceiverController())
        list.add(DisasterNoticeFragment())
        list.add(ConversationFragment())
        list.add(ConversationListFragment3())
        createTopBarController()?.let { list.add(it) }
        return list
    }

    override fun getViewModelClass(): KClass<out CommonDataListViewModel> {
        return ConversationHostDefaults.getViewModelClass(this)
    }

    /**
     * The default comes from ConversationHostDefaults.getPrimaryController with this delegate as
     * host, which is not the cached controller returned by this class's getPrimaryController.
     */
    open fun createInputController(): ConversationDataInitController {
        return ConversationHostDefaults.getPrimaryController(this)
    }

    /**
     * A page whose top bar the list drives returns its controller; the main list has none.
     */
    open fun createTopBarController(): TopBarController? {
        return null
    }

    /**
     * Override to supply a different data controller; getPrimaryController calls it only while
     * nothing is cached.
     */
    open fun createDataController(): ConversationEmptyFragment {
        return ConversationHostDefaults
            .getSecondaryController(
                this
            )
    }

    open fun createBottomController(): ConversationListFragment2 {
        return ConversationHostDefaults.getThirdController(
            this
        )
    }

    open fun createStatusBarController(): ConversationHeaderStatusBarViewInitController {
        return ConversationHostDefaults.getHeaderStatusBarController(
            this
        )
    }

    open fun createFooterController(): ConversationListFragment5 {
        return ConversationHostDefaults.getFourthController(
            this
        )
    }

    open fun createHeaderController(): ConversationHomeFragment {
        return ConversationHostDefaults.getFifthController(
            this
        )
    }

    /**
     * Open so subclasses may replace the caching. By default the first call creates the controller
     * and later calls return that instance, and the footer and header getters below follow the
     * same pattern.
     */
    open fun getBottomController(): ConversationListFragment2 {
        if (bottomController == null) {
            bottomController = createBottomController()
        }
        return bottomController!!
    }

    open fun getFooterController(): ConversationListFragment5 {
        if (footerController == null) {
            footerController = createFooterController()
        }
        return footerController!!
    }

    open fun getHeaderController(): ConversationHomeFragment {
        if (headerController == null) {
            headerController = createHeaderController()
        }
        return headerController!!
    }

    fun getViewModel(): CommonDataListViewModel? {
        return viewModel
    }

    /**
     * Open so subclasses can react to the assignment; it replaces any earlier view model.
     */
    open fun setViewModel(vm: CommonDataListViewModel) {
        viewModel = vm
    }
}
