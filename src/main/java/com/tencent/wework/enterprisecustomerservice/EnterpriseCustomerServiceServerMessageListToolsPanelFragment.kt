/*
 * Shows a tools panel for a customer-service chat: a horizontal tab bar with either a web page or
 * a RecyclerView list under it. initData reads the panel parameter and the conversation flags,
 * bindView finds the views, and initView loads the tab list through the panel helper and selects
 * the first tab; initData and bindView must run before initView. selectTab moves the tab bar,
 * stores the selection, and either loads the tab's URL into the web view or binds a list adapter
 * chosen by tab type (3 customer info, 2 quick replies, 5 tip, 4 placeholder, 6 mini program). The
 * tabs list and currentUrl are the state that selectTab, updateScrollBar, findSelectedTab and the
 * back handling all share.
 */
package com.tencent.wework.enterprisecustomerservice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.api.FutureCallback
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.CommonSummaryView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.recyclerview.SimpleHorizontalScrollBar
import com.tencent.wework.common.web.JSAPISendMessageDefine
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wework.common.web.JsWebLauncher.EnterpriseCustomerToolsPanelParam
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.math.max
import unnamed.AbstractItemList
import unnamed.AppletNavigator
import unnamed.ChatToolType
import unnamed.ColorRes
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.CorpAppDetailModel
import unnamed.CustomerGroupTag
import unnamed.CustomerListCallback
import unnamed.CustomerServiceProvider
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.LayoutRes
import unnamed.ListItem3
import unnamed.ResultCallback11
import unnamed.Logger
import unnamed.MessageManager
import unnamed.StringFormatter
import unnamed.StringRes
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 企业客服聊天面板-扩展面板-工具列表Tab
 */
class EnterpriseCustomerServiceServerMessageListToolsPanelFragment : JsWebFragment() {

    /**
     * Set in initData from the conversation item. When true, initView and findSelectedTab use the
     * KF tab list, ChatToolType becomes singleKfTools, and customer-info tabs fetch the contact
     * scene in a coroutine first.
     */
    var isSaasConversation = false
    /**
     * Set in initData from MessageManager. Selects the personal tab list and the chain variants of
     * ChatToolType; the KF and student-group branches are only checked after it.
     */
    var isB2bServiceToolPanel = false
    /**
     * Only used when the force-toolbar, B2B and SaaS branches don't match; it then selects the
     * student-group personal tab list.
     */
    var isStudentGroup = false
    /**
     * True while the selected tab is type 2 or 3. selectTab then shows the title on top-bar button
     * 2 instead of the title string, and isOnBackFinishDirectly returns true so back closes the
     * panel directly.
     */
    private var isTopBarStyled = false

    /**
     * Tabs in display order. An index here is also the tab bar position, so selectTab(pos) and
     * tabs.indexOf(tab) convert between the two; indexOf gives -1 for a tab that isn't in the
     * list.
     */
    private val tabs: MutableList<CorpAppDetailModel?> = ArrayList()
    /**
     * Last URL loaded into the web view. selectTab compares trimmed values to skip reloading the
     * same page, and isOnInitialPage compares it with the current history entry.
     */
    private var currentUrl: String? = ""

    /**
     * Set in initData, where a missing or wrong-typed param is replaced by a new default object;
     * the later panelParam!! calls depend on this.
     */
    private var panelParam: EnterpriseCustomerToolsPanelParam? = null

    /**
     * lateinit: assigned in bindView, so touching it before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mScrollBar: SimpleHorizontalScrollBar
    private lateinit var mListView: RecyclerView

    /**
     * Container inflated from a stub in bindView. It holds the tab bar, the list, the mini program
     * bar and, for an empty tab list, the empty-state layout.
     */
    private var contentView: View? = null
    private var currentUser: User? = null

    private var conversation: Conversation? = null
    /**
     * Used for tab types with no dedicated list (the else branch in selectTab); no data is bound
     * to it here.
     */
    private val defaultAdapter = AbstractItemList()

    // 客户信息
    private val customerInfoAdapter = AbstractItemList()
    // 快捷回复
    private val shortcutAdapter = AbstractItemList()
    /**
     * Holds the single TipAdapter row shown for type 5 tabs.
     */
    private val tipAdapter = AbstractItemList()
    /**
     * Holds the single EmptyPlaceholderAdapter row shown for type 4 tabs.
     */
    private val emptyAdapter = AbstractItemList()

    // Mini Program
    private lateinit var mMiniAppInfoLayout: RelativeLayout
    /**
     * Label in the mini program bar; tapping it relaunches the selected tab's mini program.
     */
    private lateinit var mMiniAppName: ConfigurableTextView

    private var emptyView: View? = null

    // 显示网页
    private val showWebViewRunnable = Runnable {
        // Stops any running fade before making the page visible again.
        mWebView?.getView()?.clearAnimation()
        mWebView?.getView()?.visibility = View.VISIBLE
    }

    // 隐藏动画
    private val fadeAnimation = AlphaAnimation(1f, 0f).apply {
        // 220 ms fade. showWebView uses the same duration as its delay, so a show requested right
        // after a hide does not start before the fade would have ended.
        duration = 220L
        interpolator = DecelerateInterpolator()
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                // An AlphaAnimation without fillAfter returns the view to full alpha when it ends.
                // Setting INVISIBLE here is what keeps the page hidden, while it still keeps its
                // layout space.
                mWebView?.getView()?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
    }

    // 渐隐网页
    private val hideWebViewRunnable = Runnable {
        // Posted rather than started directly, so hideWebView and showWebView can cancel a pending
        // request through ThreadUtil.removeCallbacks.
        mWebView?.getView()?.startAnimation(fadeAnimation)
    }

    /**
     * Main-dispatcher scope named after TAG. Only the SaaS customer-info fetch in selectTab
     * launches into it.
     */
    private val coroutineScope = MainScope() + CoroutineName(TAG)

    /**
     * Reads the static conversation and user from EnterpriseCustomerToolsPanelParam, then derives
     * the SaaS, B2B and student-group flags that initView and findSelectedTab branch on.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        conversation = EnterpriseCustomerToolsPanelParam.getConversation()

        // Requested before super.initData. initView later reads conversation.info.type from it to
        // choose the ChatToolType.
        conversation?.requestInfo()

        super.initData(context, attrs)

        // getParam() is read only after super.initData; a null or non-matching result becomes a
        // default EnterpriseCustomerToolsPanelParam.
        panelParam = getParam() as EnterpriseCustomerToolsPanelParam? ?: EnterpriseCustomerToolsPanelParam()
        currentUser = EnterpriseCustomerToolsPanelParam.getUser()

        mForceHideMoreAction = true

        // A missing conversation id is looked up as -1L. A null conversation item leaves
        // isSaasConversation false.
        val conv = ConversationManager2.get().getConversationItem(panelParam?.mConversationId ?: -1L)
        isSaasConversation = conv?.isSaasConversation ?: false
        isB2bServiceToolPanel = MessageManager.get().isB2BServiceToolPanelSurpport(panelParam?.mConversationId ?: -1L, null)
        isStudentGroup = MessageManager.get().isStudentGroupConversation(panelParam?.mConversationId ?: -1L)
        Logger.info(TAG, "mParam", panelParam)
    }

    /**
     * Finds the already inflated panel container or inflates it from its stub, then binds the
     * lateinit views that initView and selectTab use.
     */
    override fun bindView() {
        super.bindView()

        contentView = ViewUtil.findOrInflateWithLayout(mRootView, ViewIds.tools_panel_stub, ViewIds.tools_panel_container, LayoutRes.tools_panel_content)
        mScrollBar = ViewUtil.findView(contentView, ViewIds.tools_panel_scroll_bar) as SimpleHorizontalScrollBar
        mListView = contentView?.findViewById<View>(ViewIds.tools_panel_list) as RecyclerView
        mMiniAppInfoLayout = contentView?.findViewById<View>(ViewIds.mini_app_info_layout) as RelativeLayout
        mMiniAppName = contentView?.findViewById<View>(ViewIds.mini_app_name) as ConfigurableTextView
    }

    /**
     * Sets up the top bar, the layout listeners and the tab bar clicks, loads the tab list, and
     * wires the list click handlers. It then selects the initial tab and records the ChatToolType
     * for this kind of conversation.
     */
    override fun initView() {
        super.initView()

        // Style 0 by default; style 2 when the tab to be shown is type 2 or 3. Each
        // findSelectedTab call rebuilds the tab list from the helper when selectTabId is set.
        mTopBar?.setBarStyle(0)
        if (findSelectedTab()?.type == 2 || findSelectedTab()?.type == 3) {
            mTopBar?.setBarStyle(2)
        }

        mTopBar?.setButton(1, DrawableRes.input_fullscreen_icon, 0)

        // Only a width change triggers updateData. The tab item width comes from mScrollBar.width
        // in updateScrollBar, so the bar has to be laid out again; height-only changes are ignored
        // here.
        mRootView?.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                Logger.debug(TAG, "initView onLayout right", right, "left", left, "oldRight", oldRight, "oldLeft", oldLeft)
                updateData()
            }
        }

        mScrollBar.mHasSelectBar = false
        // Keeps the tab bar at least the accessibility minimum touch size tall.
        mScrollBar.minimumHeight = WwUtil.getDimensionPixelSize(DimenRes.accessibility_min_size)
        mListView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Tints the status bar with the top bar's colour when its background is a ColorDrawable,
        // otherwise black.
        adjustSystemStatusBar(null, (mTopBar.background as? ColorDrawable)?.color ?: WwUtil.getColor(ColorRes.black), true)

        mScrollBar.setClickListener(object : ItemClickListener2 {
            override fun onItemClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ) {
                Logger.info(TAG, "initView onItemClick position", position, "data", item?.data)
                // selectTab switches the content and returns the chosen tab. A click is counted
                // only when that tab has a positive newFlag: conversation key type 0 counts the
                // single-chat item, any other or missing key counts the group item.
                val tabItem = selectTab(position)
                if (tabItem != null && tabItem.newFlag > 0) {
                    if (panelParam != null && panelParam?.mConversationKey != null && panelParam?.mConversationKey?.type == 0) {
                        SS.countReport(SS.EmCountReportItem.SIDEBAR_APP_NEW_CLICK, 1)
                    } else {
                        SS.countReport(SS.EmCountReportItem.SIDEBAR_APP_GROUP_NEW_CLICK, 1)
                    }
                }
            }

            override fun onItemLongClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ): Boolean {
                // Returning true consumes the long press without any action.
                return true
            }
        })

        // Only when a specific tab id is requested: checks that bindView produced the container,
        // then runs ViewUtil.prepareLayout on it before the tab is selected.
        if ((panelParam?.selectTabId ?: 0L) > 0) {
            WwUtil.assertNotNull(contentView)
            ViewUtil.prepareLayout(contentView as ViewGroup?)
        }

        // When the container's height changes, web_view_layout is sized to the new height minus
        // the tab bar's measured height. Example: a container 800 px tall with a 96 px bar gives
        // 704 px. This runs 5 ms later, not inside the layout callback.
        contentView?.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            Logger.debug(
                TAG, "mScrollBar addOnLayoutChangeListener bottom", bottom, "top", top,
                "oldBottom", oldBottom, "oldTop", oldTop
            )
            if (bottom - top != oldBottom - oldTop) {
                ThreadUtil.postDelayed({
                    Logger.debug(
                        TAG, "web_view_customer_bar_container addOnLayoutChangeListener height", bottom - top,
                        "mScrollBar.measuredHeight", mScrollBar.measuredHeight
                    )
                    ViewUtil.setHeightOnly(
                        view?.findViewById<RelativeLayout>(
                            ViewIds.web_view_layout
                        ), bottom - top - mScrollBar.measuredHeight
                    )
                }, 5L)
            }
        }

        // An empty result switches to the empty state through bindPanelViews. A non-empty result
        // replaces tabs and redraws the tab bar through updateData; selectTab is not run again, so
        // the content area keeps its current tab.
        val tabListCallback = object : ResultCallback11 {
            override fun onResult(errorCode: Int, list: List<CorpAppDetailModel>) {
                Logger.info(TAG, "getTabList", list.size)
                if (WwUtil.isEmpty(list)) {
                    bindPanelViews()
                } else {
                    tabs.clear()
                    tabs.addAll(list)
                    updateData()
                }
            }
        }

        // The !! relies on initData having replaced a null param.
        val conversationKey = ModelConverterUtil.convertToSaasConversationKey(panelParam!!.mConversationKey)
        // The synchronous return value seeds tabs at once. Branch order sets precedence:
        // force-support toolbar, then B2B, SaaS, student group, then the default list. Only the
        // B2B, SaaS and default branches pass tabListCallback, so only those can replace the tabs
        // later.
        tabs.addAll(EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().let {
            val conversationItem = if (panelParam != null) ConversationManager2.get()
                .getConversationItem(ConversationID(conversationKey)) else null
            when {
                conversationItem != null && conversationItem.isForceSupportToolBar() ->
                    it.getTabList(conversationKey, false, null)
                isB2bServiceToolPanel -> it.getPersonalTabList(conversationKey, tabListCallback)
                isSaasConversation -> it.getKFTabList(conversationKey, tabListCallback)
                isStudentGroup -> it.getStudentGroupTabBarPersonalTabList(conversationKey, null)
                else -> it.getTabList(
                    conversationKey,
                    panelParam?.forDefaultTabs ?: false,
                    tabListCallback
                )
            }
        })

        shortcutAdapter.setItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ) {
                // The ADD row is the trailing item that selectTab appends for type 2 tabs. It
                // opens quick-reply management with request code ADD_SHORTCUT, and
                // onActivityResult reselects the tab to reload the list.
                if (holder?.itemViewType == ShortcutAdapterItem.ViewType.ADD.ordinal) {
                    val context = context
                    WwUtil.startActivityForResult(
                        context,
                        RequestCode.ADD_SHORTCUT.ordinal,
                        CustomerServiceProvider.getCustomerService().obtainIntent_PersonQuickReplyActivity(context, true)
                    )
                } else {
                    // For a reply row, builds a ShortcutReply holding the reply text and sets it
                    // as the activity result under EXTRA_KEY_SEND_MESSAGE_RESULT.
                    runOnFragment(Runnable {
                        val intent = Intent()

                        val shortcutData = JSAPISendMessageDefine.ShortcutReply()
                        shortcutData.content =
                            (item?.data as WwCustomer.RapidReplyInfo?)?.info

                        intent.putExtra(
                            "EXTRA_KEY_SEND_MESSAGE_RESULT",
                            shortcutData
                        )
                        activity?.setResult(Activity.RESULT_OK, intent)
                    })
                }
            }

            override fun onItemLongClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ): Boolean {
                return false
            }
        })

        customerInfoAdapter.setItemClickListener(object : ItemClickListener2 {
            override fun onItemClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ) {
                // Dispatches on row type. Image remarks open the image pager, but only for a
                // non-empty imageUrl. URL and APP rows open the contact navigator views with
                // customerInfo.info. Other row types do nothing.
                val customerInfo =
                    item?.data as IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo?
                //查看大图
                if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.IMAGE_REMARK_CONTENT.ordinal) {
                    val url: String? = customerInfo?.imageUrl
                    Logger.info(TAG, "mCustomerInfoAdapter onItemClick position", position, "url", url)
                    if (url != null && url.isNotEmpty()) {
                        //查看大图
                        val intent = MessageManager.get().CommonImagePagerActivity_obtainIntent(activity, url, false)
                        // Opens the pager with operations turned off.
                        intent.putExtra("extra_key_can_operate", false)
                        startActivity(intent)
                    }
                } else if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.URL_CONTENT.ordinal) {
                    Logger.info(TAG, "onItemClick URL_CONTENT url", customerInfo?.getAttrInfo()?.urlInfo?.url?.toUtf8String())
                    ContactNavigator.get().viewUserExternalUrlInfo(context, customerInfo?.info)
                } else if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.APP_CONTENT.ordinal) {
                    Logger.info(TAG, "onItemClick APP_CONTENT name", customerInfo?.getAttrInfo()?.appInfo?.name?.toUtf8String(), "appId", customerInfo?.getAttrInfo()?.appInfo?.appId?.toUtf8String())
                    ContactNavigator.get().viewUserExternalAppInfo(context, customerInfo?.info)
                }
            }

            override fun onItemLongClick(
                position: Int,
                viewType: Int,
                rootView: View?,
                view: View?,
                holder: ItemViewHolder2?,
                item: ListItem3<*>?
            ): Boolean {
                return false
            }
        })

        mMiniAppName.setOnClickListener {
            openMiniApp(findSelectedTab())
        }

        // indexOf returns -1 when the resolved tab is missing or null. selectTab then falls back
        // to position 0, or returns null when tabs is empty.
        selectTab(tabs.indexOf(findSelectedTab()))

        // The SaaS flag takes precedence over the conversation type. Info type 1 selects the group
        // tools and type 0 the single-chat tools, in chain variants for B2B. Any other type, or
        // null info, leaves ChatToolType.currentType unchanged.
        if (isSaasConversation) {
            ChatToolType.currentType = ChatToolType.singleKfTools
        } else if (conversation?.info?.type == 1) {
            ChatToolType.currentType = if (isB2bServiceToolPanel) ChatToolType.chainGroupChatTools else ChatToolType.groupChatTools
        } else if (conversation?.info?.type == 0) {
            ChatToolType.currentType = if (isB2bServiceToolPanel) ChatToolType.chainSingleChatTools else ChatToolType.singleChatTools
        }
    }

    /**
     * Empty state: hides the tab bar, the list and the web view, inflates the empty layout into
     * contentView, and fills its three tips and image. Each uses an education variant when the
     * current corp is in the education industry.
     */
    private fun bindPanelViews() {
        ViewUtil.hideView(mScrollBar)
        ViewUtil.hideView(mListView)
        hideWebView()
        emptyView = ViewUtil.findOrInflateWithLayout(contentView, ViewIds.empty_view_stub, ViewIds.empty_view_container, LayoutRes.tools_panel_empty)
        val answerView = ViewUtil.findView(contentView, ViewIds.empty_tips_answer) as ConfigurableTextView
        val quickReplyView = ViewUtil.findView(contentView, ViewIds.empty_tips_quick_reply) as ConfigurableTextView
        val moreView = ViewUtil.findView(contentView, ViewIds.empty_tips_more) as ConfigurableTextView

        answerView.text = StringFormatter.getString(
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) StringRes.enterprise_cs_empty_tips_answer_edu
            else StringRes.enterprise_cs_empty_tips_answer
        )

        quickReplyView.text = StringFormatter.getString(when {
            EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() -> StringRes.enterprise_cs_empty_tips_quick_reply_edu
            else -> StringRes.enterprise_cs_empty_tips_quick_reply
        })

        // This tip is read with WwUtil.getString, while the two above go through
        // StringFormatter.getString.
        moreView.text = WwUtil.getString(
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) StringRes.enterprise_cs_empty_tips_more_edu
            else StringRes.enterprise_cs_empty_tips_more
        )

        (view?.findViewById<View>(ViewIds.empty_tips_image) as ImageView).setImageResource(
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) DrawableRes.enterprise_cs_tools_empty_edu
            else DrawableRes.enterprise_cs_tools_empty
        )
    }

    /**
     * When selectTabId > 0, rebuilds the tab list with the same branch order as initView but with
     * null callbacks, and returns the tab with that id. Otherwise, or when no tab matches, returns
     * the helper's stored selection for the conversation. Example: selectTabId 42 with no tab of
     * id 42 falls through to getSelectedTab.
     */
    private fun findSelectedTab(): CorpAppDetailModel? {
        if (panelParam != null && panelParam!!.selectTabId > 0) {
            val conversationKey = ModelConverterUtil.convertToSaasConversationKey(panelParam!!.mConversationKey)
            val conversationItem = ConversationManager2.get()
                .getConversationItem(ConversationID(conversationKey))
            val selectedTabItems = when {
                conversationItem != null && conversationItem.isForceSupportToolBar() ->
                    EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getTabList(conversationKey, false, null)
                isB2bServiceToolPanel ->
                    EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getPersonalTabList(conversationKey,
                        null)
                isSaasConversation ->
                    EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getKFTabList(conversationKey,
                        null)
                isStudentGroup -> EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getStudentGroupTabBarPersonalTabList(conversationKey, null)
                else -> EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getTabList(
                    conversationKey,
                    panelParam!!.forDefaultTabs,
                    null
                )
            }

            selectedTabItems.find {
                    it.id == panelParam!!.selectTabId
                }
                ?.let {
                    return it
            }
        }

        return EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getSelectedTab(conversation)
    }

    /**
     * Stores the selection in the helper; updateScrollBar calls this on every redraw, and onStop
     * resets it to null.
     */
    private fun persistSelectedTab(tab: CorpAppDetailModel?) {
        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().setSelectedTab(tab)
    }

    /**
     * Removes both pending runnables first, so the most recent show or hide request is the only
     * one that runs; the hide then starts after 1 ms.
     */
    private fun hideWebView() {
        ThreadUtil.removeCallbacks(showWebViewRunnable)
        ThreadUtil.removeCallbacks(hideWebViewRunnable)
        ThreadUtil.postDelayed(hideWebViewRunnable, 1L)
    }

    /**
     * Delayed by the fade duration (220 ms), so a page shown right after a hide waits until the
     * fade would have finished.
     */
    private fun showWebView() {
        ThreadUtil.removeCallbacks(showWebViewRunnable)
        ThreadUtil.removeCallbacks(hideWebViewRunnable)
        ThreadUtil.postDelayed(showWebViewRunnable, fadeAnimation.duration)
    }

    /**
     * Empty override: base title updates are ignored. selectTab sets the title itself, either
     * through super.updateTitleString or on the top-bar button.
     */
    override fun updateTitleString(title: String?) {
    }

    /**
     * Null titles become "". Item width is max(barWidth / tabCount, 100 dp), and max(size, 1)
     * avoids dividing by zero with no tabs. Example: a 1080 px bar with 3 tabs at density 3 gives
     * max(360, 300) = 360; with 20 tabs, max(54, 300) = 300 and the bar scrolls.
     */
    private fun updateScrollBar(
        selectTab: CorpAppDetailModel?
    ) {
        val tabTitles = tabs.map {
            it?.title?.toString() ?: ""
        }.toMutableList()

        persistSelectedTab(selectTab)

        mScrollBar.setData(tabTitles, tabs.indexOf(selectTab), max(mScrollBar.width / max(tabTitles.size, 1), WwUtil.dip2px(100f)))
    }

    private fun runOnFragment(runnable: Runnable) {
    }

    /**
     * Switches the panel to the tab at pos and returns it, or null when tabs is empty. Order:
     * bring the tab into view, set the title, redraw and store the tab bar, load or hide the web
     * page, then bind the list for the tab type.
     */
    private fun selectTab(pos: Int): CorpAppDetailModel? {
        val layoutManager = mScrollBar.layoutManager as LinearLayoutManager
        val firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
        Logger.debug(TAG, "onClick first", firstVisiblePos, "last", lastVisiblePos, "pos", pos)
        // Scrolls the tab bar only when the requested tab isn't fully visible.
        if (pos < firstVisiblePos || pos > lastVisiblePos) {
            layoutManager.scrollToPosition(pos)
        }
        // An out-of-range pos maps to 0, so the check below returns null only when tabs is empty.
        // Example: pos -1 with 4 tabs selects tab 0; pos -1 with no tabs returns null.
        val position = if (pos in 0 until tabs.size) pos else 0
        if (position !in 0 until tabs.size) {
            return null
        }
        val tabItem = tabs[position]
        isTopBarStyled = tabItem?.type == 2 || tabItem?.type == 3
        if (isTopBarStyled) {
            mTopBar.setButton(2, -1, StringUtils3.toNonNullString(tabItem?.title))
        } else {
            super.updateTitleString(StringUtils3.toNonNullString(tabItem?.title))
        }
        updateScrollBar(tabItem)
        Logger.info(TAG, "onClick position", position, "item", tabItem)

        // The tab content is its URL. A non-blank URL is loaded only when it differs from
        // currentUrl after trimming, with the previous page faded out first if one was loaded;
        // onPageFinished shows the new page. A blank URL shows the list.
        val url: String = tabItem?.content?.toString() ?: ""
        if (!url.isBlank()) {
            if ((currentUrl ?: "").trim() != url.trim()) {
                if (currentUrl?.isNotBlank() == true) {
                    hideWebView()
                }
                // Clearing history before loading means the new tab's page starts a fresh back
                // stack.
                mWebView.clearHistory()
                setUrl(url)
                checkAndLoadUrl()
                currentUrl = url
            }
            ViewUtil.hideView(mListView)
        } else {
            showWebView()
            ViewUtil.showView(mListView)
        }
        // Hidden on every switch; only a type 6 tab shows it again, in showMiniAppInfo.
        ViewUtil.hideView(mMiniAppInfoLayout)

        // 64 dp minimum width for the title column of customer-info rows, passed to the rows
        // through CustomerInfoCallback.width.
        val titleWidth = WwUtil.dip2px(64f)
        when (tabItem?.type) {
            3 -> {
                if (mListView.adapter != customerInfoAdapter) {
                    mListView.adapter = customerInfoAdapter
                }

                // The callback is also handed to the helper, which may report through it again.
                // The synchronous return value is bound right away as result code 0.
                val callback = CustomerInfoCallback(this@EnterpriseCustomerServiceServerMessageListToolsPanelFragment, titleWidth)
                if (isSaasConversation) {
                    // For SaaS, the contact scene is fetched on the main scope first. Any
                    // exception, including a failing cast to String, makes the extra info "".
                    coroutineScope.launch {
                        val extraInfo = try {
                            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance()
                                .getContactScene(panelParam?.fwid, panelParam?.xid) as String
                        } catch (e: Exception) {
                            ""
                        }
                        callback.onResult(
                            0, EnterpriseCustomerServiceServerMessageListToolsPanelHelper
                                .getInstance().getCustomerInfoList(
                                    currentUser,
                                    callback,
                                    CustomerGroupTag(
                                        isSaasConversation,
                                        extraInfo
                                    )
                                )
                        )
                    }
                } else {
                    callback.onResult(
                        0,
                        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().getCustomerInfoList(
                            currentUser,
                            callback
                        )
                    )
                }
            }

            2 -> {
                if (mListView.adapter != shortcutAdapter) {
                    mListView.adapter = shortcutAdapter
                }
                // A non-zero result code shows a failure toast. Otherwise each reply becomes a row
                // and one ADD row is appended; a null reply list binds null.
                CustomerServiceToolService.getService().getSortedQuickReplyV2List(false, object : CustomerServiceToolService.IGetSortedQuickReplyV2ListCallback {
                    override fun onResult(p0: Int, p1: WwCustomer.RapidReplyList?) {
                        if (p0 != 0) {
                            ToastUtil2.showTextRes(StringRes.enterprise_cs_quick_reply_failed)
                        } else {
                            shortcutAdapter.bindData(
                                p1?.infoList?.map { ShortcutAdapterItem(it) }
                                        ?.plus(ShortcutAdapterItem(WwCustomer.RapidReplyInfo())
                                            .apply { setViewType(ShortcutAdapterItem.ViewType.ADD.ordinal) })
                            )
                            shortcutAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }

            // Type 6 uses no list: it launches the mini program and shows the bar that can launch
            // it again.
            6 -> {
                ViewUtil.hideView(mListView)
                openMiniApp(tabItem)
                showMiniAppInfo(tabItem)
            }

            5 -> {
                if (mListView.adapter != tipAdapter) {
                    mListView.adapter = tipAdapter
                }
                tipAdapter.bindData(
                    listOf(
                        TipAdapter()
                    )
                )
            }

            4 -> {
                if (mListView.adapter != emptyAdapter) {
                    mListView.adapter = emptyAdapter
                }
                emptyAdapter.bindData(
                    listOf(
                        EmptyPlaceholderAdapter()
                    )
                )
            }

            else -> {
                // Set unconditionally, unlike the other branches, which check the current adapter
                // first.
                mListView.adapter = defaultAdapter
            }
        }
        return tabItem
    }

    /**
     * Only type 6 tabs launch. The app id, user name and page path are converted with
     * toUtf8String, and MiniAppLaunchCallback logs the outcome.
     */
    private fun openMiniApp(tab: CorpAppDetailModel?) {
        Logger.info(TAG, "openMiniApp", tab?.weAppId?.toUtf8String(), tab?.type, tab?.weAppUserName?.toUtf8String(), tab?.weAppPagePath?.toUtf8String())
        if (tab != null && tab.type == 6) {
            (AppletNavigator.get().obtain(tab.weAppId.toUtf8String())
                .username(tab.weAppUserName.toUtf8String())
                .enterPath(tab.weAppPagePath.toUtf8String())
                .observeOn(MiniAppLaunchCallback()))
                .launch(context)
        }
    }

    /**
     * Shows the mini program bar, with the tab title formatted into the go-to label.
     */
    private fun showMiniAppInfo(tab: CorpAppDetailModel?) {
        if (tab != null && tab.type == 6) {
            ViewUtil.showView(mMiniAppInfoLayout)
            mMiniAppName.setText(WwUtil.formatString(StringRes.enterprise_cs_tab_goto_mini_app, tab.title))
        }
    }

    /**
     * Back closes the panel when a type 2 or 3 tab is shown, when the base fragment says so, or
     * when the web view is still on the tab's first page.
     */
    override fun isOnBackFinishDirectly(backStep: Int): Boolean
            = isTopBarStyled || super.isOnBackFinishDirectly(backStep) || isOnInitialPage()

    /**
     * True only when the current history item's original URL is non-null and equals currentUrl.
     * The inner return leaves the function at once. With no history list or no current item, the
     * run/elvis chain yields false.
     */
    private fun isOnInitialPage(): Boolean {
        return mWebView.copyBackForwardList()?.also { webBackForwardList ->
            webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex)?.also{ webHistoryItem ->
                return ((webHistoryItem.getOriginalUrl() != null) && (webHistoryItem.getOriginalUrl() == currentUrl))
            }
        }?.run {
            false
        }?: false
    }

    /**
     * ADD_SHORTCUT reselects the current tab whatever resultCode is, which reloads the quick
     * replies; other codes go to the base fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(TAG, "onActivityResult requestCode", requestCode, "resultCode", resultCode)
        when (requestCode) {
            RequestCode.ADD_SHORTCUT.ordinal -> {
                selectTab(tabs.indexOf(findSelectedTab()))
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun updatePageColor(isH5Tab: Boolean) {
    }

    /**
     * Makes the page visible after the fade delay once loading finishes.
     */
    override fun onPageFinished() {
        super.onPageFinished()
        showWebView()
    }

    /**
     * Stores a snapshot of the root view in the helper, then clears the stored tab selection,
     * before the base stop runs.
     */
    override fun onStop() {
        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().setSnapshot(mRootView)
        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.getInstance().setSelectedTab(null)
        super.onStop()
    }

    /**
     * After the base refresh, resolves the selected tab again and redraws the tab bar; the list
     * and the web view are not touched.
     */
    override fun updateData() {
        super.updateData()
        updateScrollBar(findSelectedTab())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Single fixed row for type 4 tabs. An EmptyViewStub fills the inflated container, with
     * different text for enterprise admins and everyone else; binding does nothing because the
     * content is set at creation.
     */
    class EmptyPlaceholderAdapter : ListItem3<Int>() {

        override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
            val view =
                LayoutInflater.from(group?.context)?.inflate(LayoutRes.empty_placeholder_container, group, false) as ViewGroup?

            val stub = EmptyViewStub(group?.context)
            // -1, -1 is MATCH_PARENT in both directions.
            view?.addView(stub, ViewGroup.LayoutParams(-1, -1))
            stub.setLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
            stub.show()

            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                stub.setTextResById(
                    EmptyViewStub.TEXT_VIEW_ID,
                    StringRes.chat_tool_tip_log_enterprise
                )

            } else {
                stub.setTextResById(
                    EmptyViewStub.TEXT_VIEW_ID,
                    StringRes.chat_tool_tip_log_enterprise_normal
                )
            }

            return ItemViewHolder2(view, 0)
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder2?,
            viewData: ListItem3<*>?,
            itemData: ListItem3<*>?,
            extraData: ListItem3<*>?
        ) {
        }
    }

    /**
     * Single fixed row for type 5 tabs: intro image plus answer tip, using the education wording
     * when it applies. For admins, it also shows the admin layout below the tip text.
     */
    class TipAdapter : ListItem3<Int>() {

        override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
            val view =
                LayoutInflater.from(group?.context)?.inflate(LayoutRes.tools_tip_item, group, false) as ViewGroup?
            val emptyViewsStub = view?.findViewById<EmptyViewStub>(ViewIds.tip_empty_stub)

            val isCurrentEnterpriseAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()

            emptyViewsStub?.setLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)

            val rContent = when {
                EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() -> StringRes.enterprise_cs_empty_tips_answer_edu
                else -> StringRes.enterprise_cs_empty_tips_answer
            }
            emptyViewsStub?.run {
                show()
                setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes.enterprise_cs_empty_intro)
                setTextById(EmptyViewStub.TEXT_VIEW_ID, StringFormatter.getString(rContent))
            }

            val adminLayout = view?.findViewById<ViewGroup>(ViewIds.tip_admin_layout)

            // The listener is attached only when ViewUtil.setVisible returns true for the admin
            // layout; it then keeps the layout under the stub's text view.
            if (ViewUtil.setVisible(adminLayout, isCurrentEnterpriseAdmin) && view != null) {
                view.findViewById<View>(EmptyViewStub.TEXT_VIEW_ID)
                    ?.addOnLayoutChangeListener(TopMarginLayoutListener(adminLayout))
            }
            return ItemViewHolder2(view, 0)
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder2?,
            viewData: ListItem3<*>?,
            itemData: ListItem3<*>?,
            extraData: ListItem3<*>?
        ) {
        }

        /**
         * When the text view's bottom changes, sets the admin layout's top margin to that bottom
         * plus 30 dp. Example: bottom 600 px at density 3 gives a 690 px margin. The change is
         * posted 1 ms later, not applied inside the layout callback.
         */
        private class TopMarginLayoutListener(private val layout: ViewGroup?) :
            View.OnLayoutChangeListener {

            override fun onLayoutChange(
                view: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                Logger.debug(TAG, "onCreateViewHolder bottom", bottom, "oldBottom", oldBottom)
                if (oldBottom != bottom) {
                    ThreadUtil.postDelayed({
                        val marginLayoutParams =
                            layout?.layoutParams as ViewGroup.MarginLayoutParams?
                        marginLayoutParams?.topMargin = bottom + WwUtil.dip2px(30f)
                        layout?.layoutParams = marginLayoutParams
                    }, 1L)
                }
            }
        }


    }

    /**
     * Receives customer-info results for type 3 tabs. A non-zero code shows a failure toast;
     * success rebinds the fragment's customerInfoAdapter. width is the minimum title width the
     * rows apply.
     */
    class CustomerInfoCallback(val fragment: EnterpriseCustomerServiceServerMessageListToolsPanelFragment,
                               val width: Int) : CustomerListCallback {

        override fun onResult(errorCode: Int, list: List<IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo>) {
            if (errorCode != 0) {
                ToastUtil2.showText(StringFormatter.getString(StringRes.enterprise_cs_customer_info_failed))
            } else {
                fragment.customerInfoAdapter.bindData(list.map { CustomerInfoAdapterItem(it, this) })
                fragment.customerInfoAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Row for one customer-info entry. It keeps the callback so onCreateViewHolder can read
         * the title width.
         */
        class CustomerInfoAdapterItem(info: IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo?,
                                      val callback: CustomerInfoCallback) :
            ListItem3<IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo>(
                info
            ) {

            /**
             * Row type comes from the data; null data counts as CONTENT.
             */
            override fun getItemType(): Int {
                return (data as IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo?)?.viewType
                    ?: IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.CONTENT.ordinal
            }

            override fun onBindViewHolder(
                holder: ItemViewHolder2?,
                viewData: ListItem3<*>?,
                itemData: ListItem3<*>?,
                extraData: ListItem3<*>?
            ) {
                val customerInfo: IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo? =
                    itemData?.data as IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo?
                val customerDetailInfo = customerInfo?.user
                // HEADER fills the summary view, LABLE_CONTENT fills the tag group, and every
                // other type fills a CommonItemView with title, description and a trailing icon.
                when (holder?.itemViewType) {
                    IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.HEADER.ordinal -> {
                        holder.itemView.findViewById<CommonSummaryView?>(
                            ViewIds.customer_summary
                        )?.let {
                            it.setPhoto(customerDetailInfo?.headUrl ?: "")
                            it.setTitle(customerInfo?.title?.toString() ?: "")
                            it.setSubTitle(customerInfo?.description?.toString() ?: "")
                        }
                    }
                    IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.LABLE_CONTENT.ordinal -> {
                        (holder.itemView?.findViewById<View>(
                            ViewIds.tag_group
                        ) as TextViewsAutoNewLineGroup).apply {
                            // Each tag item is cast to CustomerTagItem for its name; null tagItems
                            // shows an empty group.
                            setTextViews(customerInfo?.tagItems?.let { it.map { (it as CustomerTagItem).mTagName } }
                                    ?: emptyList())
                        }
                    }

                    else -> {
                        val view = holder?.itemView as CommonItemView?
                        view?.let {
                            view.setTitle(customerInfo?.title)
                            view.setContentInfo(customerInfo?.description)
                            // An icon of 0 clears the end drawable.
                            view.contentInfoTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, customerInfo?.iconRes ?: 0, 0)
                        }
                    }
                }
            }

            override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
                val holder: ItemViewHolder2
                if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.HEADER.ordinal) {
                    // Inflated with a null parent, so layout params from the XML root element are
                    // not applied.
                    holder = ItemViewHolder2(
                        LayoutInflater.from(group?.context).inflate(LayoutRes.customer_info_header, null),
                        viewType
                    )
                } else if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.LABLE_CONTENT.ordinal) {
                    val view = LayoutInflater.from(group?.context).inflate(LayoutRes.customer_info_tag_item, null)
                    val titleView: TextView = view.findViewById(ViewIds.tag_title_tv)
                    // Aligns the tag title column with the 64 dp titles of the other rows.
                    titleView.minimumWidth = callback.width
                    titleView.setTextColor(WwUtil.getColor(ColorRes.tag_title_text_color))
                    (view.findViewById<View>(ViewIds.tag_extra_view) as View).visibility = View.GONE
                    holder = ItemViewHolder2(view, viewType)
                } else {
                    val view = CommonItemView(group?.context, null)
                    view.id = View.generateViewId()
                    view.setDividerVisible(false)
                    view.titleView.minWidth = callback.width
                    view.minimumHeight = WwUtil.getDimensionPixelSize(DimenRes.customer_info_item_min_height)
                    view.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(4f)
                    holder = ItemViewHolder2(view, viewType)
                    // Address rows may wrap to three lines. URL and APP rows get a right icon,
                    // with the content text placed next to it.
                    if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.ADDRESS_CONTENT.ordinal) {
                        view.contentInfoTv?.setSingleLine(false)
                        view.contentInfoTv?.maxLines = 3
                    } else if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.IMAGE_REMARK_CONTENT.ordinal) {
                        holder.getView<View>(view.id)
                    } else if (viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.URL_CONTENT.ordinal
                        || viewType == IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine.CustomerInfo.ViewType.APP_CONTENT.ordinal) {
                        view.setRightIconType(1)
                        view.setContentInfoMarignRightIcon()
                        holder.getView<View>(view.id)
                    }
                }
                return holder
            }

        }
    }

    /**
     * Launch observer: completion is only logged; an error is logged and its message shown as a
     * toast.
     */
    class MiniAppLaunchCallback : FutureCallback() {
        override fun onComplete() {
            Logger.info(TAG, "IAppBrandLauncher", "onComplete")
        }

        override fun onError(errCode: Int, errMsg: String?) {
            Logger.info(TAG, "IAppBrandLauncher", "onError", errCode, errMsg)
            ToastUtil2.showTextWithDuration(errMsg, 1)
        }
    }

    companion object {
        const val TAG = "EnterpriseCustomerServiceServerMessageListToolsPanelFragment"

        /**
         * ADD_SHORTCUT.ordinal (0) is the request code sent in initView and matched in
         * onActivityResult.
         */
        enum class RequestCode {
            ADD_SHORTCUT
        }

        /**
         * Quick-reply row. viewType starts at DEFAULT (0), and selectTab switches the trailing row
         * to ADD through setViewType.
         */
        class ShortcutAdapterItem(data: WwCustomer.RapidReplyInfo?) : ListItem3<WwCustomer.RapidReplyInfo>(data) {
            enum class ViewType {
                DEFAULT,
                ADD,
            }

            private var viewType: Int = 0


            override fun getItemType(): Int {
                return viewType
            }

            override fun onBindViewHolder(
                holder: ItemViewHolder2?,
                viewData: ListItem3<*>?,
                itemData: ListItem3<*>?,
                extraData: ListItem3<*>?
            ) {
                if (holder?.itemViewType == ViewType.DEFAULT.ordinal) {
                    // Runs synchronously, only for DEFAULT rows; the ADD row's text is set once in
                    // onCreateViewHolder.
                    ShortcutTextUpdater(itemData, holder?.getView(ViewIds.shortcut_text) as TextView).run()
                }
            }

            override fun onCreateViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
                val view = LayoutInflater.from(group?.context)?.inflate(LayoutRes.shortcut_reply_item, group, false)

                return ItemViewHolder2(view, viewType).apply {
                    // The ADD row shows the more-settings label in text_color_B2 instead of a
                    // reply.
                    if (viewType == ViewType.ADD.ordinal) {
                        (getView(ViewIds.shortcut_text) as TextView?)?.run {
                            setTextColor(WwUtil.getColor(ColorRes.text_color_B2))
                            text = WwUtil.getString(StringRes.more_settings)
                        }
                    }
                }
            }

            private class ShortcutTextUpdater(private val item: ListItem3<*>?,
                                              private val textView: TextView) : Runnable {

                override fun run() {
                    // A null reply, or null reply text, shows as "".
                    textView.text = ((item?.data as WwCustomer.RapidReplyInfo?)?.info ?: "")
                }
            }

            fun setViewType(viewType: Int) {
                this.viewType = viewType
            }
        }
    }
}
