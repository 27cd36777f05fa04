/*
 * Runs the moments home screen, where a bottom tab bar switches among a moments list (index 0), a
 * statistics page (1) and a configuration page (2). Each page is a fragment that is created the
 * first time its tab is selected and kept in mFragments. initData reads the launch parameter,
 * falling back to a default one, and starts timeline sync and mark-read calls. initView puts back
 * fragments the fragment manager kept, builds the tabs and selects one; onTabChanged then reports
 * exposure and calls showFragment, which shows one slot and hides the rest. The more button opens
 * either the notification list or a dropdown, and the companion builds launch intents and keeps a
 * per-account red-point flag.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.common.list.easy.EasyListFragment
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MainBottomTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.moments.api.MomentsIndexActivity_Param
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonCallback2
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import kotlin.jvm.JvmStatic
import unnamed.BackClickListener
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.ConfigFactory
import unnamed.CustomerServiceProvider
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MomentsManagerEngine
import unnamed.NavigationBarUtil as NavigationUtil
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.ThreadUtil
import unnamed.ViewIds9

class MomentsIndexListActivity : SuperActivity(), BackClickListener, SwitchTab.TabChangeListener {
  val TAG = "MomentsIndexListActivity"
  private var mShowHighLightCard = false
  /**
   * Set in initData and read by initBottomTab and showFragment; since it is lateinit, reading it
   * before initData has run throws.
   */
  private lateinit var mParam: MomentsIndexActivity_Param
  /**
   * The statistics tab view, kept so its red point can be toggled and the tip can be anchored to
   * it; it stays null until initBottomTab runs, so the safe calls on it do nothing before then.
   */
  private var mTab2: MainBottomTabView? = null
  private val FRAGMENT_COUNT = 3
  /**
   * One slot per tab index, filled lazily by showFragment or by restoreFragments; a null slot
   * means that tab's fragment has not been created yet.
   */
  private var mFragments = arrayOfNulls<Fragment>(FRAGMENT_COUNT)
  private var currentFragment1: Fragment? = null

  private lateinit var mDropdownMenu: DropdownMenu
  private lateinit var commonFloatMenuHelper: CommonFloatMenuHelper

  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(context, attrs)

    val param = AbsIntentParam.fromIntent(intent) as MomentsIndexActivity_Param?
    mParam = param ?: MomentsIndexActivity_Param()

    CustomerServiceProvider.getCustomerService().refreshMyCustomerStat(mMyCustomerStatCallback)

    WxTimelineService.getWxTimelineService().Sync()

    WxTimelineService.getWxTimelineService().MarkReadTimelineNotifyMsg()
    WxTimelineService.getWxTimelineService().RefreshServiceGroupMetaList(0)
    WxTimelineService.getWxTimelineService().UpdateSnsConvReadCount()

    WxTimelineService.getWxTimelineService().MarkReadDailySummary()
  }

  /**
   * Receives the result of the customer-stat refresh started in initData and only logs the two
   * values.
   */
  private val mMyCustomerStatCallback: ICommonCallback2 = object : ICommonCallback2 {
    override fun onResult(arg0: Int, arg1: Int) {
      Logger3.info(TAG, "mMyCustomerStatCallback()->onResult:", arg0, arg1)
    }
  }

  override fun initLayout(inflater: LayoutInflater?): View? {
    setContentView(LayoutIds9.fragment_moments_index_list)

    return null
  }

  override fun initView() {
    super.initView()

    // Float menu attached to the window's decor view; showMoreMenuTip places its tip with it, and
    // it is hidden when the statistics tab opens.
    commonFloatMenuHelper = CommonFloatMenuHelper(window.decorView as ViewGroup, 0, 0, false)

    clearFragmentBackStack()
    // Runs before initBottomTab so that fragments kept by the fragment manager after a recreation
    // are back in mFragments before any tab is shown, letting showFragment reuse them instead of
    // adding duplicates.
    restoreFragments()
    initBottomTab()

    WxTimelineService.getWxTimelineService().SyncGroupToServer()

    // 适配底部虚拟按钮
    ThreadUtil.postDelayed({
      val navigationUtil = NavigationUtil
      // Runs 200 ms after initView: with a navigation bar, the root gets bottom padding equal to
      // the bar's height; otherwise its bottom padding is set back to zero.
      if (navigationUtil.hasNavigationBar(this)) {
        val navigationHeight = navigationUtil.getNavigationBarHeight(this)
        val moment_root = findViewById<RelativeLayout>(ViewIds9.moment_root)
        moment_root.setPadding(0, 0, 0, navigationHeight)
      } else {
        val moment_root = findViewById<RelativeLayout>(ViewIds9.moment_root)
        moment_root.setPadding(0, 0, 0, 0)
      }
    }, 200L)
    // Comes after initBottomTab because it acts on mTab2, which that call sets.
    refreshTabRedPoint()
  }

  override fun onBackClick() {
    super.onBackClick()
  }

  /**
   * Looks up fragments by the tags "0", "1" and "2" that showFragment gives them and puts each one
   * it finds back into its slot; slots with no match are left unchanged.
   */
  fun restoreFragments() {
    val fm = supportFragmentManager
    for (i in 0 until FRAGMENT_COUNT) {
      val frag: Fragment? = fm.findFragmentByTag("" + i)
      if (null != frag) {
        Logger3.error(TAG, "resumeFragment ", i)
        mFragments[i] = frag
      }
    }
  }

  /**
   * Builds the three tab views in index order, hands them to the SwitchTab with this activity as
   * listener, and selects a starting tab.
   */
  fun initBottomTab() {
    val tabGroup = findViewById<SwitchTab>(ViewIds9.switch_tab)
    tabGroup.addListener(this)

    val tab1 = MainBottomTabView(this)
    tab1.setTabIndex(0)
    tab1.setImage(DrawableIds.bg_tab_moings_item_lis)
    tab1.setTitle(WwUtil.getString(StringIds6.moments_tab_title))

    val tab2 = MainBottomTabView(this)
    tab2.setTabIndex(1)
    tab2.setImage(DrawableIds.bg_tab_statistics_icon)
    tab2.setTitle(WwUtil.getString(StringIds6.statistics_tab_title))
    mTab2 = tab2

    val tab3 = MainBottomTabView(this)
    tab3.setTabIndex(2)
    tab3.setImage(DrawableIds.bg_tab_setting_icon)
    tab3.setTitle(WwUtil.getString(StringIds6.settings_tab_title))

    val views: Array<MainBottomTabView> = arrayOf<MainBottomTabView>(tab1, tab2, tab3)
    tabGroup.setTabView(views)

    // 非企业管理员，不显示底部菜单栏
    val account = IAccount.get()
    // Example: an admin in a personal-mode corp gets tab 0 with the bar hidden; an admin in any
    // other corp sees the bar and starts on targetTabIndex; anyone who is neither an admin nor a
    // rule group owner gets tab 0 with the bar hidden.
    if (account.isCurrentUserEnterpriseAdmin
        || MomentsManagerEngine.getInstance().isSelfRuleGroupOwner2()) {

      val enterpriseMgr = IEnterpriseMgr.get()
      if (enterpriseMgr.isCurrentPersonalModeCorp()) {
        tabGroup.setSelectedTab(0)
        tabGroup.visibility = View.GONE
      } else {
        tabGroup.visibility = View.VISIBLE
        tabGroup.setSelectedTab(mParam.targetTabIndex)
      }
    } else {
      tabGroup.setSelectedTab(0)
      tabGroup.visibility = View.GONE
    }
  }

  override fun onTabChanged(preIndex: Int, curIndex: Int) {
    Logger3.info(TAG, preIndex, curIndex)
    // Selecting the tab that is already current returns early, so exposure is not reported again
    // and no fragment transaction runs.
    if (preIndex == curIndex) {
      return
    }
    if (curIndex == 0) {
      SS.reportKeyValue(79505857, "moments_homepage_exposure", 1)
    } else if (curIndex == 1) {
      SS.reportKeyValue(79503294, "statistics_exposure", 1)
      // Opening statistics marks the daily summary read and clears the tab's red point, which is
      // the state refreshTabRedPoint reads, and hides any tip the float menu is showing.
      WxTimelineService.getWxTimelineService().MarkReadDailySummaryReadMark()
      mTab2?.showRedPoint(false)
      commonFloatMenuHelper.hide()

    } else if (curIndex == 2) {
      SS.reportKeyValue(79503294, "setup_exposure", 1)
    }
    // Indexes outside 0 to 2 skip all reporting above and are then rejected by the range check in
    // showFragment.
    showFragment(curIndex)

  }

  override fun onTabDoubleTaped(index: Int) {
  }

  override fun onTabRepeatedTaped(index: Int) {
  }

  override fun onTitleClick() {
  }

  override fun onRightButtonClick() {
  }

  /**
   * With unread notifications, the button goes straight to the notification list and stores false
   * for the more-menu red point; otherwise it shows the dropdown. Both paths refresh the top bars
   * of the fragments created so far.
   */
  fun onMoreClick(view: View) {
    if (WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount() > 0) {
      openNotifyList()
      setMoreMenuRedPointShown(false)
      refreshFragments()
    } else {
      refreshFragments()
      showDropdownMenu(view)
    }
  }

  fun refreshFragments() {
    // Null slots and the statistics fragment match neither type check and are skipped.
    for (fragment in mFragments) {
      if (fragment is MomentsMyListFragment) {
        fragment.updateNotifyTopBar()
      } else if (fragment is MomentsConfigGuildFragment) {
        fragment.refreshTopBarRedPoint()
      }
    }
  }

  /**
   * Reloads the lists of the tabs created so far, as after a group send changed them; tabs not
   * yet shown load fresh when first opened.
   */
  fun refreshMomentsList() {
    for (fragment in mFragments) {
      // Null slots fail the type check, and a list fragment whose view model is not initialized
      // yet is skipped rather than asked to refresh.
      if (fragment is EasyListFragment<*, *> && fragment.viewModelIsInitialized()) {
        fragment.onDataRefresh()
      }
    }
  }

  fun showDropdownMenu(view: View) {
    // A new menu is built on every call and replaces the previous one in mDropdownMenu.
    mDropdownMenu = DropdownMenu(this, WwUtil.getDimensionPixelSize(DimenIds.dropdown_menu_width))
    mDropdownMenu.setOnItemClickListener { _, _, position, id ->
      Logger3.debug(TAG, "DropdownMenu onItemClick", position, id)

      // Each item's id is the string resource id of its title, so the clicked id is matched
      // against those same constants; an id that matches none of them does nothing.
      when (id.toInt()) {
        StringIds6.msg_from_customer -> {
          // 客户消息
          openCustomerMessages()
        }
        StringIds6.notification -> {
          // 消息通知
          openNotifyList()
        }
        StringIds6.more -> {
          // 更多
          openMoreMenu()
        }
      }
    }
    val itemList = ArrayList<DropdownMenu.ItemData>()

    val timelineService = WxTimelineService.getWxTimelineService()

    // Without the sns permit, or in a personal-mode corp, the menu holds only the more item;
    // otherwise it holds customer messages, notifications with the current unread count, and more,
    // in that order.
    if (timelineService.GetSelfSnsPermit()) {
      val enterpriseMgr = IEnterpriseMgr.get()

      if (!enterpriseMgr.isCurrentPersonalModeCorp()) {
        // 个人版企业不显示客户消息和消息通知
        itemList.add(
            DropdownMenu.ItemData(
                DrawableIds.bg_moments_menu_msg_from_customer_lis,
                WwUtil.getString(StringIds6.msg_from_customer),
                StringIds6.msg_from_customer))

        // 消息通知
        itemList.add(
            DropdownMenu.ItemData(
                DrawableIds.bg_moments_menu_notification_icon,
                BaseStringUtil.getString(StringIds6.notification),
                StringIds6.notification,
                timelineService.GetNotifyMsgUnreadCount()))
      }
    }

    // 更多
    itemList.add(
        DropdownMenu.ItemData(
            DrawableIds.bg_moments_menu_more_lis,
            WwUtil.getString(StringIds6.more),
            StringIds6.more))

    mDropdownMenu.setData(itemList)
    mDropdownMenu.show(view)
  }

  private fun openCustomerMessages() {
    SS.reportKeyValue(79505857, "moments_more_msg_from_customer_click", 1)

    // Opens the message list without extras, then marks the sns message items read.
    MomentsMsgListActivity.launch(this)

    WxTimelineService.getWxTimelineService().MarkReadSnsMsgItems()
  }

  fun openNotifyList() {
    SS.reportCount(SS.EmCountReportItem.MOMENTS_POSTER_USENOW_ADMIN, 1)

    // The unread count is put into the intent before MarkReadNotifyMsg runs, so the list receives
    // the count as it stood before marking.
    WwUtil.startActivity(
        this,
        MomentsNotificationListFragment.createIntent(
            this,
            WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount()))

    WxTimelineService.getWxTimelineService().MarkReadNotifyMsg()
  }

  private fun openMoreMenu() {
    SS.reportCount(SS.EmCountReportItem.MOMENTS_MORE, 1)
    // Opens the conversation menu activity through an intent that MessageManager builds for this
    // activity.
    val intent: Intent = MessageManager.get().obtainIntent_AppConversationMenuActivity(this, 10086)
    WwUtil.startActivity(this, intent)
  }

  fun showFragment(index: Int) {
    // Out-of-range indexes are logged and ignored, so no transaction is started.
    if (index < 0 || index >= FRAGMENT_COUNT) {
      Logger3.error(TAG, "showFragment", index)
      return
    }
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    // Visits every slot in one transaction: only the requested slot is created when empty, and
    // each existing fragment is shown if it is the requested one and hidden otherwise. Example:
    // with slot 0 present and index 1, slot 1 is created, added with tag "1" and shown, slot 0 is
    // hidden, and the empty slot 2 is skipped.
    for (i in 0 until FRAGMENT_COUNT) {
      var fragment = mFragments[i]
      if (null == fragment && i == index) { // 创建 fragment
        when (index) {
          0 -> {
            // The list fragment takes its folded state from the launch parameter's isFolder.
            fragment = MomentsMyListFragment()
            (fragment as MomentsMyListFragment).listFolded = mParam.isFolder
          }
          1 -> fragment = MomentsStatisticsFragement()
          2 -> fragment = MomentsConfigGuildFragment()
          else -> {}
        }
        mFragments[i] = fragment
        // Only a newly created statistics fragment gets the pending highlight flag from the launch
        // parameter; a fragment reused from an earlier selection is not given it again.
        if (fragment is MomentsStatisticsFragement) {
          val statisticsFragement = fragment
          val isHighlight = mParam.highlightStatisticsCard
          statisticsFragement.setPendingHighlight(isHighlight)
        }
        if (fragment != null) {
          // The tag is the slot index as a string, which is the tag restoreFragments looks up.
          transaction.add(ViewIds9.content_frag, fragment, "" + i)
        }
      }
      if (fragment != null) {
        if (index == i) {
          currentFragment1 = fragment
          transaction.show(fragment)
        } else {
          transaction.hide(fragment)
        }
      }
    }
    // commitAllowingStateLoss does not throw if the activity state has already been saved, but
    // this change can then be lost if the activity is recreated.
    transaction.commitAllowingStateLoss()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  companion object {
    /**
     * Prefix for the red-point preference; the current account's vid is appended so each account
     * keeps its own flag.
     */
    private val KEY_MORE_MENU_SHOW_REDPOINT = "key_more_menu_show_redpoint"

    /**
     * Builds an intent carrying a default parameter, so the screen opens with that parameter's
     * default tab and flags.
     */
    @JvmStatic
    fun obtainIntent(context: Context?): Intent {
      val intent = Intent(context, MomentsIndexListActivity::class.java)
      val param = MomentsIndexActivity_Param()
      param.writeToIntent(intent)
      return intent
    }

    /**
     * Builds an intent carrying the given parameter, which initData reads back.
     */
    @JvmStatic
    fun createIntent(context: Context?, param: MomentsIndexActivity_Param): Intent {
      val intent = Intent(context, MomentsIndexListActivity::class.java)
      param.writeToIntent(intent)
      return intent
    }

    /**
     * Defaults to true, so the red point counts as shown until setMoreMenuRedPointShown stores
     * false for this account.
     */
    @JvmStatic
    fun isMoreMenuRedPointShown(): Boolean {
      val cf = ConfigFactory.getInstance()
      return cf.getPreference().getBoolean(
          KEY_MORE_MENU_SHOW_REDPOINT + IAccount.get().vid, true)
    }

    /**
     * Writes under the same per-account key that isMoreMenuRedPointShown reads.
     */
    @JvmStatic
    fun setMoreMenuRedPointShown(showOrHide: Boolean) {
      val cf = ConfigFactory.getInstance()
      cf.getPreference()
          .putBoolean(KEY_MORE_MENU_SHOW_REDPOINT + IAccount.get().vid, showOrHide)
    }
  }

  override fun onBackButtonClick() {
    onBackClick()
  }

  /**
   * Shows the statistics tab's red point while the daily summary read mark is above zero and hides
   * it otherwise; before initBottomTab sets mTab2, this does nothing.
   */
  fun refreshTabRedPoint() {
    if (WxTimelineService.getWxTimelineService().GetDailySummaryReadMark() > 0) {
      mTab2?.showRedPoint(true)
    } else {
      mTab2?.showRedPoint(false)
    }
  }

  /**
   * Shows the statistics tip only once: after the tip is placed on mTab2, shifted 10 dp to the
   * left, the first-send flag is cleared so later calls skip it.
   */
  fun showMoreMenuTip() {
    val timelineHelper = SnsTimelineHelper
    if (timelineHelper.isFirstSendEnterpriseMoments()) {
      val offsetX = -WwUtil.dip2px(10f)
      commonFloatMenuHelper.showTextMenuAt(mTab2, BaseStringUtil.getString(StringIds6.statistics_tab_tip), offsetX)
      commonFloatMenuHelper.setBackgroundColor(WwUtil.getColor(ColorIds3.float_menu_bg))
      timelineHelper.setFirstSendEnterpriseMoments(false)
    }
  }
}
