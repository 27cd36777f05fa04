/*
 * Builds a document home page that pairs a tab strip with a ViewPager of child pages, adds a top
 * bar with back, search and add buttons, and turns view model events into navigation and usage
 * reports. Whether viewModel.isMessageDocEnabled() is true decides both the set of pages (two or
 * three) and the page shown first. initData reads corp config and creates the menu helper.
 * initView then builds the tabs, the pages, the pager, the top bar and the dropdown menu, in that
 * order. onViewCreated subscribes to the selected item and click events, and onStart/onStop pair
 * the file observer registration. The fragments list is shared by the pager adapter and the page
 * listener, and currentFragment receives the forwarded show and hide calls.
 */
package com.tencent.wework.qydisk.feature.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.qydisk.QyDiskLauncher
import com.tencent.wework.qydisk.api.IQyDiskFile
import com.tencent.wework.qydisk.feature.messagedoc.MessageDocListFragment
import com.tencent.wework.qydisk.feature.search.QyDiskSearchFragment
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.wework.qydisk.util.QyDiskMoreMenuHelper
import com.tencent.wework.qydisk.view.QyDiskHomePageTabView
import com.tencent.wework.statistics.SS
import unnamed.AppConfig
import unnamed.CellConfig
import unnamed.ColorRes21
import unnamed.ContactChooser
import unnamed.DrawableIds
import unnamed.FontEngine
import unnamed.HomeAction
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.QyDiskFile
import unnamed.QyDiskMenuListener
import unnamed.QyDiskProvider
import unnamed.ResourceIds5
import unnamed.StringRes3
import unnamed.TimeProfiler
import unnamed.ToastUtil2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.observeEvent
import unnamed.setOnSingleClickListenerWithInterval

/**
 * Implements QyDiskMenuListener.Callback4 so the menu helper created in initData can report
 * results back through onMenuClickResult.
 */
class QyDiskHomePageFragment : SuperFragment(), QyDiskMenuListener.Callback4 {

    companion object {
        const val TAG = "QyDiskHomePageFragment"
    }

    // 视图组件
    private lateinit var switchTab: SwitchTab
    /**
     * Kept in step with switchTab both ways: a tab change moves the pager, and a page change
     * selects the tab.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var viewPagerAdapter: FragmentListAdapter
    private lateinit var docFilterButton: ImageButton

    // 状态变量
    private var currentFragment: SuperFragment? = null
    private lateinit var dropdownMenu: DropdownMenu
    /**
     * Read once in initData; it only affects the dropdown menu if it is already set when
     * setupDropdownMenu runs.
     */
    private var collectionEnabled = false

    // 核心依赖
    private var moreMenuHelper: QyDiskMoreMenuHelper? = null
    /**
     * Set only by bindMessageDocTab; it stays null when message doc is disabled or no item has
     * type MESSAGE_DOC, and then every red dot update is skipped.
     */
    private var messageDocTab: QyDiskHomePageTabView? = null

    // ViewModel
    private val viewModel: QyDiskHomePageViewModel by createViewModel(QyDiskHomePageViewModel::class.java)
    /**
     * Holds the pages in pager order; position N here must be the page for tab index N, because
     * onPageSelected and setupViewPager index into it directly.
     */
    private val fragments = mutableListOf<SuperFragment>()

    /**
     * topBar is an inherited field; setupTopBar and updateStatusBarColor read it, so this lookup
     * must run before them.
     */
    override fun bindView() {
        super.bindView()

        topBar = mRootView.findViewById(ResourceIds5.top_bar)
        switchTab = mRootView.findViewById(ResourceIds5.switch_tab)
        viewPager = mRootView.findViewById(ResourceIds5.view_pager)
        docFilterButton = mRootView.findViewById(ResourceIds5.doc_filter_btn)
    }

    /**
     * Forwards hiding to the visible child page only; the other pages in the pager are not
     * notified.
     */
    override fun hideFragment() {
        super.hideFragment()
        Logger3.d(TAG, "hideFragment: ")
        currentFragment?.hideFragment()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        collectionEnabled = Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKey("ww303_collectionsheet_entry")
        Logger3.i(TAG, "initData isCollectEnable $collectionEnabled")
        // When no activity is attached, moreMenuHelper stays null, and the ShareFile and
        // DeleteFile actions then do nothing because they call it with ?.
        activity?.let {
            moreMenuHelper = QyDiskMoreMenuHelper(it, this)
            viewModel.syncTencentOfficeConfig()
        }
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // Inflated with no parent, so the root layout params are not resolved against a container
        // here.
        mRootView = layoutInflater?.inflate(LayoutRes3.qydisk_home_page_fragment, null)
        return mRootView
    }

    /**
     * Order matters: populateFragments must fill the list before setupViewPager indexes it, and
     * setupSwitchTab selects tab 0 only for setupViewPager to then override it with the initial
     * index.
     */
    override fun initView() {
        super.initView()
        setupSwitchTab()
        populateFragments()
        setupViewPager()
        setupTopBar()
        setupDocFilterButton()
        setupDropdownMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Matches the request code passed to startActivityForResult in the QuickItemAction branch,
        // so only the add quick view flow reaches handleAddQuickViewResult.
        if (CellConfig.defaultPageSize == requestCode) {
            handleAddQuickViewResult(resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        Logger3.d(TAG, "onStart: ")
        // Registered here and removed in onStop, so file changes are observed only while the
        // fragment is started.
        viewModel.registerFileObserver()
    }

    override fun onStop() {
        super.onStop()
        Logger3.d(TAG, "onStop: ")
        viewModel.unregisterFileObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only errorCode 0 triggers a refresh; all three lists are reloaded because the shown code
     * does not tell which one the menu action changed.
     */
    override fun onMenuClickResult(i: Int, errorCode: Int, errorMsg: String, diskFile: IQyDiskFile, intent: Intent?) {
        if (errorCode == 0) {
            viewModel.loadQuickViewFiles()
            viewModel.refreshRecentPreviewFiles()
            viewModel.fetchCreateByMeFileList()
        }
    }

    override fun showFragment() {
        super.showFragment()
        // Runs on every show, not once, before the visible child is told to show.
        ITencentOffice.get().initTencentDocSDK(WwUtil.application)
        Logger3.d(TAG, "showFragment: ")
        currentFragment?.showFragment()
        updateStatusBarColor()
    }

    override fun onFileSelected(i: Int, qydiskFile: IQyDiskFile) {
    }

    private fun setupDocFilterButton() {
        setOnSingleClickListenerWithInterval(docFilterButton, DocFilterClickListener(), 300)
    }

    /**
     * The two branches must line up with the tab indices in viewModel.homeItems: two pages when
     * message doc is on, three otherwise.
     */
    private fun populateFragments() {
        if (viewModel.isMessageDocEnabled()) {
            fragments.add(MessageDocListFragment.newInstance())
            fragments.add(QyDiskMenuRecentPreviewFragment.newInstance())
        } else {
            fragments.add(QyDiskMenuFragment.newInstance())
            fragments.add(QyDiskRecentPreviewFragment.newInstance())
            fragments.add(QyDiskMyCreatedFragment.newInstance())
        }
    }

    private fun setupSwitchTab() {
        val items = viewModel.homeItems.value
        // With no items the tab strip gets no views and no listener, but the pager is still set up
        // later.
        if (items.isNullOrEmpty()) return

        // Each item.index must lie in 0 until items.size; an index outside it throws, and a
        // duplicate leaves another slot null.
        val tabViews = arrayOfNulls<QyDiskHomePageTabView>(items.size)

        items.forEach { item ->
            val index = item.index
            val tabView = QyDiskHomePageTabView(context)
            tabView.setTitle(item.title)
            tabView.setTabIndex(item.index)

            if (viewModel.isMessageDocEnabled() && item.type == SwitchTabType.MESSAGE_DOC) {
                bindMessageDocTab(tabView)
            }
            tabViews[index] = tabView
        }

        switchTab.setTabView(tabViews)
        switchTab.visibility = View.VISIBLE
        // Temporary selection; setupViewPager reselects the real initial tab right after.
        switchTab.setSelectedTab(0)

        switchTab.addListener(object : SwitchTab.TabChangeListener {
            override fun onTabChanged(preIndex: Int, curIndex: Int) {
                viewPager.currentItem = curIndex
            }

            override fun onTabRepeatedTaped(index: Int) {}
            override fun onTabDoubleTaped(index: Int) {}
        })

        val tabHeight: Int = WwUtil.dip2px(44f)
        // Width depends on the tab count: two tabs at font level 4 or above give dip2px(210f), two
        // tabs at a lower level give 195f, and any other count gives 250f.
        val tabWidth = when (items.size) {
            2 -> WwUtil.dip2px(if (FontEngine.getInstance().getFontLevel() >= 4) 210f else 195f)
            else -> WwUtil.dip2px(250f)
        }

        switchTab.layoutParams.width = tabWidth
        switchTab.layoutParams.height = tabHeight
    }

    private fun setupTopBar() {
        val isMultiWindow = activity is QyDiskHomePageActivity
        val topBarView = topBar
        // Only when hosted by QyDiskHomePageActivity does the bar get a back button (id 1), which
        // the listener routes to onBackClick.
        if (activity is QyDiskHomePageActivity) {
            topBarView.setButton(1, DrawableIds.top_bar_back, 0)
            topBarView.setButton(2,
                0, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringRes3.qydisk_home_title))
        } else {
            topBarView.setButton(80,
                0, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringRes3.qydisk_home_title))
        }

        // These button ids match the ones the click listener below dispatches: 16 opens search and
        // 8 opens the add menu.
        topBarView.setButton(16, DrawableIds.top_bar_search, 0)
        topBarView.setButton(8, DrawableIds.top_bar_add, 0)

        topBarView.setOnButtonClickedListener(TopBarView.OnButtonClickListener { view, viewId ->
            when (viewId) {
                1 -> onBackClick()
                8 -> showMoreMenu(view)
                16 -> openSearch()
            }
        })

        // Only in offline builds does tapping the bar show the offline status dialog; online
        // builds set no bar listener.
        if (!AppConfig.isOnline()) {
            topBarView.setOnTopBarClickListener(TopBarView.OnTopBarClickListener {
                ITencentOffice.get().showOfflineStatusDialog(activity)
            })
        }
    }


    private fun setupViewPager() {
        val items = viewModel.homeItems.value

        // Keeps every page alive at once, for example three pages give a limit of 3; a null list
        // gives 0, which ViewPager raises to its minimum of 1.
        viewPager.offscreenPageLimit = items?.size ?: 0
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Throws if the pager reports a position beyond the fragments list, so the page
                // count and tab count must match.
                currentFragment = fragments[position]
                switchTab.setSelectedTab(position)
                viewModel.selectItem(position)
            }
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageScrollStateChanged(p0: Int) {}
        })

        viewPagerAdapter = FragmentListAdapter(childFragmentManager)
        viewPagerAdapter.setFragments(fragments)
        viewPager.adapter = viewPagerAdapter

        // Message doc on starts at index 0, the MessageDocListFragment; off starts at index 1, the
        // QyDiskRecentPreviewFragment rather than the menu page.
        val initialIndex = if (viewModel.isMessageDocEnabled()) 0 else 1
        currentFragment = fragments[initialIndex]
        switchTab.setSelectedTab(initialIndex)
        viewPager.currentItem = initialIndex
        viewModel.selectItem(initialIndex)
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again if the view is recreated.
        viewModel.selectedItem.observe(viewLifecycleOwner) { selected ->
            docFilterButton.visibility = View.GONE

            // The red dot is hidden while the message doc tab is open. Leaving it shows the dot
            // only when the last known unread count is positive.
            if (selected.type == SwitchTabType.MESSAGE_DOC) {
                messageDocTab?.setRedPointVisible(false)
            } else {
                messageDocTab?.setRedPointVisible((viewModel.unReadCount.value ?: 0) > 0)
            }

            // Reports a tab switch each time selectedItem changes, including the selectItem call
            // made during setupViewPager, with different event keys depending on the message doc
            // mode.
            when (selected.type) {
                SwitchTabType.RECENT_PREVIEW -> {
                    if (viewModel.isMessageDocEnabled()) {
                        SS.reportCount(79505456, "timeline_tab_switch_recent", 1)
                    } else {
                        SS.reportCount(79505456, "wwdoc_tab_recent_tab_click", 1)
                    }
                }
                SwitchTabType.MENU_RECENT_PREVIEW -> {
                    if (viewModel.isMessageDocEnabled()) {
                        SS.reportCount(79505456, "timeline_tab_switch_all", 1)
                    } else {
                        SS.reportCount(79505456, "wwdoc_tab_all_tab_click", 1)
                    }
                }
                SwitchTabType.MESSAGE_DOC -> {
                    if (viewModel.isMessageDocEnabled()) {
                        SS.reportCount(79505456, "timeline_tab_switch_rele", 1)
                    }
                }
                SwitchTabType.MY_CREATED -> {
                    SS.reportCount(79505456, "wwdoc_tab_mycreation", 1)
                }
                else -> {}
            }
        }

        viewModel.itemClickEvent.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is HomeAction.OpenFileAction -> {
                    TimeProfiler.start("wDebug")
                    val file = event.file
                    // Folders are opened through the top activity rather than this fragment's
                    // activity.
                    if (file.isDirectory) {
                        val context = WwUtil.getTopActivity()
                        QyDiskLauncher.jumpToFolderFromFather(context, file.spaceId, file.fileId)
                    } else {
                        // Loading is shown only for the two recent-preview tab types; a file
                        // opened from another tab goes straight to showFileActions.
                        val isRecentTab = viewModel.selectedItem.value?.type == SwitchTabType.RECENT_PREVIEW
                        val isMenuRecentTab = viewModel.selectedItem.value?.type == SwitchTabType.MENU_RECENT_PREVIEW
                        if (isRecentTab || isMenuRecentTab) {
                            viewModel.showLoading()
                        }
                        if (isRecentTab) {
                            reportFileOpened(file)
                        } else if (isMenuRecentTab) {
                            SS.reportCount(79505456, "timeline_recent_click_files", 1)
                        }
                        showFileActions(file)
                    }
                }

                is HomeAction.ShareFileAction -> {
                    val item = viewModel.selectedItem.value
                    val isRecentTab = item?.type == SwitchTabType.RECENT_PREVIEW
                    // The second argument is true for either recent-preview tab type, so the menu
                    // helper receives the same flag for both.
                    moreMenuHelper?.showMenu(event.file, isRecentTab || item?.type == SwitchTabType.MENU_RECENT_PREVIEW)
                }

                is HomeAction.DeleteFileAction -> {
                    val item = viewModel.selectedItem.value
                    val isRecentTab = item?.type == SwitchTabType.RECENT_PREVIEW
                    moreMenuHelper?.showMenu(event.file, isRecentTab || item?.type == SwitchTabType.MENU_RECENT_PREVIEW)
                    // Delete shows the same menu as share and also reports an event, but only from
                    // the MENU_RECENT_PREVIEW tab.
                    if (viewModel.selectedItem.value?.type == SwitchTabType.MENU_RECENT_PREVIEW) {
                        SS.reportCount(79505456, "timeline_recent_click_menu", 1)
                    }
                }

                is HomeAction.MenuItemAction -> {
                    // Both MY_SPACE and SHARED_SPACE report the same wedrive_active_mobile value;
                    // MY_COLLECTION opens a Flutter page instead and reports only its click count.
                    when (event.menuItem) {
                        MenuItem.MY_SPACE -> {
                            ContactChooser.openMySpace()
                            SS.reportCount(79505456, "wwdoc_tab_all_tab_my_file_click", 1)
                            SS.reportValue(79505456, "wedrive_active_mobile", 1)
                        }

                        MenuItem.SHARED_SPACE -> {
                            val intent = QyDiskLauncher.obtainMainPageIntent()
                            WwUtil.startActivity(intent)
                            SS.reportCount(79505456, "wwdoc_tab_all_tab_share_space_click", 1)
                            SS.reportValue(79505456, "wedrive_active_mobile", 1)
                        }

                        MenuItem.MY_COLLECTION -> {
                            val context = WwUtil.getTopActivity()
                            val intent = QyDiskFlutterActivity.buildIntent(context, 1300015)
                            WwUtil.startActivity(intent)
                            SS.reportCount(79505456, "wwdoc_tab_all_tab_collection_click", 1)
                        }

                        else -> {}
                    }
                }

                is HomeAction.QuickItemAction -> {
                    // A null intent means nothing is launched and no result comes back.
                    val intent = QyDiskProvider.getInstance().obtainIntentForAddQuickView()
                    intent?.let {
                        startActivityForResult(it, CellConfig.defaultPageSize)
                    }
                }

                else -> {}
            }
        }

    }

    private fun openSearch() {
        activity?.let {
            SS.reportCount(79505456, "wwdoc_tab_search_click", 1)
            QyDiskSearchFragment.start(it)
        }
    }

    /**
     * Does nothing unless the host is a SuperActivity, since both branches need one.
     */
    private fun showMoreMenu(anchorView: View) {
        activity?.let { activity ->
            if (activity !is SuperActivity) {
                return
            }

            if (viewModel.isMessageDocEnabled()) {
                // dropdownMenu is lateinit, so this needs setupDropdownMenu to have run in
                // initView first.
                dropdownMenu.show(anchorView)
                SS.reportCount(79505456, "timeline_plus_click", 1)
            } else {
                viewModel.showAndAddTencentOffice(activity, false)
            }
        }
    }

    private fun handleAddQuickViewResult(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is ignored, and the returned data is never read.
        if (resultCode == Activity.RESULT_OK) {
            ToastUtil2.show(StringRes3.qydisk_add_quick_view_success, 0)
            viewModel.loadQuickViewFiles()
        }
    }

    private fun setupDropdownMenu() {
        // Uses the same font-level width rule as the two-tab strip, 210dp at level 4 or above and
        // 195dp below.
        dropdownMenu = DropdownMenu(activity,
            WwUtil.dip2px(if (FontEngine.getInstance().getFontLevel() >= 4) 210f else 195f))
        val menuItems = ArrayList<DropdownMenu.ItemData>().apply {
            add(DropdownMenu.ItemData(DrawableIds.menu_create_doc, WwUtil.getString(StringRes3.qydisk_create_doc), 5))
            add(DropdownMenu.ItemData(DrawableIds.menu_create_sheet, WwUtil.getString(StringRes3.qydisk_create_sheet),
                6))
            // The collect entry (id 7) appears only when the corp flag was true; ids 5, 6 and 100
            // are always present.
            if (collectionEnabled) {
                add(DropdownMenu.ItemData(DrawableIds.menu_create_collect,
                    WwUtil.getString(StringRes3.qydisk_create_collect), 7))
            }
            add(DropdownMenu.ItemData(DrawableIds.menu_create_more, WwUtil.getString(StringRes3.qydisk_create_more), 100))
        }
        dropdownMenu.setData(menuItems)
        dropdownMenu.setOnItemClickListener { _, _, _, id ->
            activity?.let { activity ->
                if (activity !is SuperActivity) {
                    return@let
                }

                // The item id is passed as the type to addTencentOffice for every item except
                // 100, which opens the office chooser instead.
                val type = id.toInt()
                if (type == 100) {
                    viewModel.showAndAddTencentOffice(activity, true)
                    SS.reportCount(79505456, "timeline_plus_click_more", 1)
                } else {
                    viewModel.addTencentOffice(type, activity)
                }
                // Runs for every item, but reportTimelinePlusClick only reports ids 5 and 6; id
                // 100 was already reported just above.
                reportTimelinePlusClick(id)
            }
        }
    }

    /**
     * The dot starts hidden and then follows unReadCount once loadUnReadCount delivers a value.
     */
    private fun bindMessageDocTab(tab: QyDiskHomePageTabView?) {
        messageDocTab = tab
        tab?.setRedPointVisible(false)
        viewModel.unReadCount.observe(viewLifecycleOwner, MessageDocTabObserver(tab))
        viewModel.loadUnReadCount()
    }

    private fun showFileActions(file: QyDiskFile) {
        // The recent preview list is passed along with the file, so it may be null if that list
        // has not loaded yet.
        ContactChooser.openFile(activity, file,
            viewModel.recentPreviewFiles.value, 264, false, false, null)
    }

    private fun reportFileOpened(file: QyDiskFile) {
        // The branches are checked in order and the first match wins; for example, a file that is
        // both shared and doc type reports "wwdoc_tab_open_doc".
        val eventKey = when {
            file.isShared -> "wwdoc_tab_open_doc"
            file.isMediaType -> "wwdoc_tab_open_sheet"
            file.isEncrypted -> "wwdoc_tab_open_collect"
            file.isDocType -> "wwdoc_tab_open_slides"
            file.isSheetType -> "wwdoc_tab_open_mind"
            file.isSlideType -> "wwdoc_tab_open_flow"
            else -> "wwdoc_tab_open_doc"
        }
        SS.reportCount(79505456, eventKey, 1)
    }

    private fun reportTimelinePlusClick(id: Long) {
        // The plus click reports belong to the message doc mode only.
        if (!viewModel.isMessageDocEnabled()) {
            return
        }
        when (id.toInt()) {
            5 -> SS.reportCount(79505456, "timeline_plus_click_doc", 1)
            6 -> SS.reportCount(79505456, "timeline_plus_click_sheet", 1)
        }
    }

    private fun updateStatusBarColor() {
        // Returns early when detached, because the color update needs an activity.
        if (activity == null) {
            return
        }

        topBar.setCustomColorAndStatusBar(activity, WwUtil.getColor(ColorRes21.top_bar_background))
    }

    private class DocFilterClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    /**
     * 根据未读数刷新消息文档页签的红点
     */
    private class MessageDocTabObserver(private val tab: QyDiskHomePageTabView?) : Observer<Int?> {
        /**
         * A null count is treated as 0, so the dot is hidden until a positive count arrives.
         */
        override fun onChanged(count: Int?) {
            tab?.setRedPointVisible((count ?: 0) > 0)
        }
    }

    /**
     * Behavior 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page
     * on screen reaches the resumed state while the rest stay started.
     */
    inner class FragmentListAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        /**
         * 存放Fragment的容器
         */
        private lateinit var fragmentList: List<Fragment>

        /**
         * 设置数据源
         *
         */
        fun setFragments(fragments: List<Fragment>) {
            // Keeps a reference to the list it is given, not a copy, so getCount and getItem see
            // any later changes to the fragments list.
            this.fragmentList = fragments
        }

        /**
         * 返回Fragment的个数
         */
        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * 返回对应position的fragment
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        /**
         * 使FragmentPagerAdapter支持刷新
         */
        override fun getItemPosition(`object`: Any): Int {
            // Reports every page as changed, so notifyDataSetChanged tears down and re-adds all
            // pages instead of keeping them in place.
            return PagerAdapter.POSITION_NONE
        }
    }
}
