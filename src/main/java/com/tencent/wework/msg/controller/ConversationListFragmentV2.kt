/*
 * Hosts a conversation list page whose behavior is chosen in onCreate. onCreate reads an optional
 * folder id and fragment type from the arguments and builds a delegate from
 * ConversationListFactory, all before super.onCreate. The delegate then supplies the view model
 * class, extra plugins, the current item and conversation opening. ConversationRouter handles
 * opening when no delegate answers. getViewModel gives the view model a back-reference to this
 * fragment. The first page is not loaded automatically, so initConversationList must call load.
 * finish and the back key add special steps for the external concise folder and the merged folder.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.android.support.util.CostTimeHelper
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SlideMenu
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.conversation.CommonDataListFragmentV2
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message
import kotlin.reflect.KClass
import unnamed.ActivityStackManager2
import unnamed.AsyncViewLoader
import unnamed.ConfigManager2
import unnamed.ConversationHost
import unnamed.ConversationListFactory
import unnamed.ConversationPageDelegate
import unnamed.ConversationRouter
import unnamed.EnterTimeRecorder
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.ViewIds4

open class ConversationListFragmentV2(var slideMenuCallback: SlideMenu.SlideMenuCallback? = null) :
    CommonDataListFragmentV2<ConversationDataListViewModel>() {

    companion object {
        /**
         * The fragment type used when there are no arguments or the "extra_key_fragment_type" key
         * is absent.
         */
        const val FRAMENT_TYPE_PRIMARY = 0
    }

    /**
     * Assigned in onCreate, so it is null before then. Every use goes through a safe call.
     */
    var fragmentDelegate: ConversationHost? = null

    /**
     * Stays null when the fragment has no arguments. getCurrentConversationId then falls back to
     * the current item.
     */
    var folderId: ConversationID? = null

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger3.log(className, "ConversationListFragmentV2")
        // Records the startup cost before the superclass builds the view, so that work is not
        // included in the measurement.
        PerformanceMonitor.launchDetail.mainConversationListFragment =
            CostTimeHelper.getInstance().recordCostDefault("<startup_main>", "mainConversationListFragment")
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Chatting-tag support takes priority over the delegate's choice. Without it, the delegate's
     * class is used, and ConversationDataListViewModel is the fallback when there is no delegate
     * or it returns null.
     */
    public override fun getViewModelClass(): KClass<out CommonDataListViewModel> {
        return if (EnterpriseMgrProvider.get().isSupportChattingTags) {
            GroupLabelConversationDataListViewModel::class
        } else {
            fragmentDelegate?.getViewModelClass() ?: ConversationDataListViewModel::class
        }
    }

    public override fun getViewModel(): CommonDataListViewModel {
        val commonDataListViewModel: CommonDataListViewModel = super.getViewModel()
        fragmentDelegate?.takeIf {
            it is ConversationPageDelegate
        }?.let {
            (it as? ConversationPageDelegate)?.setViewModel(commonDataListViewModel)
        }
        // This cast throws a ClassCastException unless the class chosen in getViewModelClass is a
        // ConversationDataListViewModel.
        val conversationViewModel = commonDataListViewModel as ConversationDataListViewModel
        // Gives the view model a reference back to this fragment, which a subclass uses in load to
        // call fragment.refreshView.
        conversationViewModel.fragment = this
        conversationViewModel.resetLabelConfig()

        setViewModel(commonDataListViewModel)
        return getViewModel5()
    }

    /**
     * The list is filled only when initConversationList calls load on the view model.
     */
    override fun shouldLoadFirstPage(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var fragmentType = FRAMENT_TYPE_PRIMARY
        if (getArguments() != null) {
            folderId = getArguments()!!.getParcelable<ConversationID>("extra_key_folder_id")
            //需要在super.onCreate 之前得到，因为init在super.onCreate里边执行
            Logger3.log(className, "initData", "mFolderID", folderId)
            val convItem = ConversationEngine.getInstance().findConversationItem2(folderId)
            val lastmessage = convItem?.getLatestMessage()
            // The latest message's fields are logged only when both the item and its latest
            // message are found.
            if (convItem != null && lastmessage != null) {
                Logger3.log(className, "initData lastMessage contentType",  lastmessage.contentType, "remoteId", lastmessage.remoteId, "sendTime", lastmessage.sendTime, "sender", lastmessage.sender,
                            "convType", lastmessage.convType , "conversationId", lastmessage.conversationId)
            }

            fragmentType = getArguments()!!.getInt("extra_key_fragment_type", FRAMENT_TYPE_PRIMARY)
        }
        // Set before super.onCreate, like folderId, so the delegate exists when the superclass
        // initialization runs.
        fragmentDelegate = ConversationListFactory.create(fragmentType)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the router after the superclass has finished tearing down.
        ConversationRouter.release();
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        ConfigManager2.get().initEnterpriseAppItemPool()
    }

    override fun initPlugins() {
        super.initPlugins()
        // Appends the delegate's items to the plugin list. Nothing is added when there is no
        // delegate or it returns null.
        fragmentDelegate?.getItemList()?.run { getPlugins().addAll(this) }
    }

    public override fun bindView() {
        super.bindView()
        setTopBar(mRootView.findViewById(ViewIds4.top_bar) as TopBarView)
    }

    override fun commonCallback(opCode: Int, arg1: Int, arg2: Int, text: String?, obj: Any?) {
        super.commonCallback(opCode, arg1, arg2, text, obj)
        when (opCode) {
            // Op code 101 refreshes the empty guide view of the delegate's primary controller.
            // Every other code gets only the superclass handling.
            101 -> fragmentDelegate?.let {
                it.getPrimaryController()?.refreshEmptyGuideView()
            };
            else -> {}
        }
    }

    override fun onBackKeyEvent() {
        super.onBackKeyEvent()
        finish()
    }

    public override fun finish() {
        super.finish()
        // The extra steps below run only for the external concise folder. Other folders just
        // finish.
        if (ConversationItem.isExternalConciseFolder(folderId)) {
            // The main activity is restarted only when the intent explicitly sets
            // "extra_key_folder_from_search" to false. A missing extra counts as true, so nothing
            // is started.
            getActivity()?.takeIf { !it.getIntent().getBooleanExtra("extra_key_folder_from_search", true)
            }?.run {
                val mainIntent = ActivityStackManager2.get().getMainActivityIntent(false, true)
                WwUtil.startActivity(mainIntent)
            }
            // Cancels the top notice only when item 11002 is in the list and has a local
            // conversation. The external conversation update below runs either way.
            ConversationEngine.getInstance().findItemInList(11002)
                ?.run {
                    getLocalConversation()?.let {
                        ConversationService.getService().CancelTopNotice(it)
                    }
                }
            ConversationEngine.getInstance().updateExternalConversation()
        }
    }

    override fun handleBackKeyClicked(): Boolean {
        // Returns true for the external concise folder without calling the superclass, leaving
        // finish to onBackKeyEvent.
        if (ConversationItem.isExternalConciseFolder(folderId)) {
            return true
        }
        if (ConversationItem.isMergedFolder(folderId)) {
            // 返回时刷新聚合会话
            ConversationService.getService().RefreshConvergeConv(11003)
        }
        return super.handleBackKeyClicked()
    }

    fun setDelegateFlag(hasRefresh: Boolean) {
        // Does nothing when there is no delegate or no primary controller.
        val primaryController = fragmentDelegate?.getPrimaryController() ?: return
        primaryController.setConversationsHidden(hasRefresh)
    }

    override fun updateData() {
        super.updateData()
        getRecyclerViewManager().notifyDataChanged()
    }

    override fun addSlideMenuCallback(slideMenuCallback: SlideMenu.SlideMenuCallback?) {
        super.addSlideMenuCallback(slideMenuCallback)
        // Only a non-null callback replaces the stored one, so passing null keeps the previous
        // callback.
        slideMenuCallback?.run { this@ConversationListFragmentV2.slideMenuCallback = this }
    }

    public override fun initLayout(inflater: LayoutInflater?): View {
       // Async inflation is tried first when it is enabled. The normal inflater is used when async
       // loading is off or returns null. No parent is passed to it.
       if (ActivityStackManager2.get().isUseXmlAsyncLoad()) {
           mRootView = AsyncViewLoader.getInstance().inflate(getContext(), MessageManager.get().getConversationListFragmentLayoutId())
       }
       if (mRootView == null) {
           mRootView = inflater?.inflate(MessageManager.get().getConversationListFragmentLayoutId(), null)
       }
       return mRootView
    }

    override fun bindRecyclerView(view: View) {
       getRecyclerViewManager().setRecyclerView(view.findViewById(ViewIds4.recycler_view) as RecyclerView)
    }

    open fun openConversation(converItem: ConversationItem, message: Message?, flag: Boolean) {
        EnterTimeRecorder.lastEnterTime = System.currentTimeMillis()
        PerformanceMonitor.enterMessageListDetail = PerformanceMonitor.EnterMessageListDetail()
        // enterCost holds the absolute entry timestamp, not a duration.
        PerformanceMonitor.enterMessageListDetail.enterCost = EnterTimeRecorder.lastEnterTime

        // The router is used when the run block yields null, which happens when there is no
        // delegate.
        fragmentDelegate?.run {
            openConversation(this@ConversationListFragmentV2, converItem, message, flag)
        }?: ConversationRouter.openConversation(this@ConversationListFragmentV2, converItem, message, flag)
    }

    fun getCurrentConversationId(): ConversationID? {
        // A non-null folderId always wins. Otherwise the current item's ID is returned, and null
        // only when there is neither.
        if (folderId == null && getCurrentConversationItem() != null) {
            return getCurrentConversationItem()!!.getConversationID()
        }
        return folderId
    }

    /** The folder (or current conversation) the page shows: getCurrentConversationId() as a property. */
    val selectedConversationId: ConversationID?
        get() = getCurrentConversationId()

    /**
     * A property form of getCurrentConversationItem, in the same way selectedConversationId wraps
     * getCurrentConversationId.
     */
    val selectedConversationItem: ConversationItem?
        get() = getCurrentConversationItem()

    /**
     * Fills the conversation list from the view model once the view exists; the plugin that holds
     * the list view (ConversationListFragment4) sets that view up in its own onViewCreated.
     */
    fun initConversationList() {
        getViewModel5().load()
    }

    fun getCurrentConversationItem(): ConversationItem? {
        // The delegate's current item takes precedence. Without it, the item is looked up in the
        // engine by folderId, which may itself be null.
        return if (fragmentDelegate?.getCurrentItem() != null) {
            fragmentDelegate?.getCurrentItem()
        } else ConversationEngine.getInstance().findConversationItem2(folderId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
