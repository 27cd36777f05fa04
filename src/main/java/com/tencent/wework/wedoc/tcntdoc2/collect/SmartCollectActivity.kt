/*
 * Hosts a document-collection screen with three bottom tabs (fill, statistics, new), each backed
 * by a fragment that is created the first time its tab is shown. The companion helpers pack the
 * conversation, source type, start style, template, jump tab and an optional URL into intent
 * extras; initData reads them back, then initView builds the top bar and the tabs. Tab switches
 * reach onTabChanged, which runs showFragment and records the result in mCurrentFragment for
 * onResume and back-stack handling. For the WorkBench source the selected tab is saved to the
 * service cache in onDestroy and restored when the tabs are next built.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.model.ActivityStartParam
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.TcntDocService2
import com.tencent.wework.office.api.SmartCollectTemplateParam
import com.tencent.wework.office.api.SourceType
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.ISmartCollectCallback
import com.tencent.wework.wedoc.tcntdoc2.collect.fragment.FillTabFragment
import com.tencent.wework.wedoc.tcntdoc2.collect.fragment.NewTabFragment
import com.tencent.wework.wedoc.tcntdoc2.collect.fragment.StatisticsTabFragment
import com.tencent.wework.wedoc.tcntdoc2.collect.model.ConversationInfo
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRepo
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateRepo
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.GroupCollectRepo
import com.tencent.wework.wedoc.tcntdoc2.view.TcntDocCollectBottomTab

import unnamed.DocTypeManager
import unnamed.DebugLogger
import unnamed.Logger3
import unnamed.ViewUtil
import unnamed.ConversationManager2

/**
 * 文档收集 主页面
 */
class SmartCollectActivity : SuperActivity(), SwitchTab.TabChangeListener {
    /**
     * Set to false just before finishing on a child's OK result, so doPopDownAnimation calls
     * overridePendingTransition(0, 0) instead of the default exit animation.
     */
    private var showPopDownAnim: Boolean = true
    private var sourceType: SourceType = SourceType.Default
    /**
     * Read from KEY_SHOW_STATISTICS. For Default and GroupChat sources it picks the statistics
     * title and the statistics tab, and the tab bar is hidden.
     */
    private var showStatistics = false
    /**
     * Set only for GroupChat and CourseGroupChat sources; it stays null otherwise, and that null
     * is passed to every tab fragment.
     */
    private var convInfo: ConversationInfo? = null
    /**
     * Read for every source, but initTabs applies it only for CourseGroupChat and only when it is
     * in 0..2. It defaults to 0 (fill) when the extra is absent.
     */
    private var jumpTabIndex: Int = 0

    /**
     * Fragment cache indexed by the TAB_* constants. A slot is filled the first time showFragment
     * is asked for that index and is reused afterwards.
     */
    private val fragments: Array<SuperFragment?> = arrayOfNulls(FRAGMENT_COUNT)

    /**
     * 初始化底部tab
     */
    private fun initTabs() {
        // The array order must match the TAB_* constants: slot 0 fill, slot 1 statistics, slot 2
        // new.
        val tabs = arrayOfNulls<TcntDocCollectBottomTab>(3)

        TcntDocCollectBottomTab(this).run {
            setTabIndex(0)
            setImage(R.drawable.doc_collect_icon_write_selector)
            setTitle(WwUtil.getString(R.string.wedoc_collect_write))
            tabs[0] = this
        }

        TcntDocCollectBottomTab(this).run {
            setTabIndex(1)
            setImage(R.drawable.doc_collect_icon_statistics_selector)
            setTitle(WwUtil.getString(R.string.wedoc_collect_statistics))
            tabs[1] = this
        }

        TcntDocCollectBottomTab(this).run {
            setTabIndex(2)
            setImage(R.drawable.doc_collect_icon_new_selector)
            setTitle(WwUtil.getString(R.string.wedoc_collect_new))
            tabs[2] = this
        }

        val tabLayout = findViewById<SwitchTab>(R.id.tab_layout)
        // Registers this activity so tab selections reach onTabChanged, which is where fragments
        // are created and shown.
        tabLayout.addListener(this)

        if (sourceType == SourceType.WorkBench) {
            // Restores the tab saved by onDestroy. A cache error, a blank value or a non-numeric
            // value falls back to tab 2 (new). For example, a cached "1" opens statistics and "x"
            // opens new.
            TcntDocService2.getService().GetCache(KEY_BENCH_LAST_INDEX, 0) { errCode, value ->
                tabLayout.setTabView(tabs, if (errCode == 0 && !value.isNullOrBlank()) {
                    value.toIntOrNull() ?: 2
                } else {
                    2
                })
            }
        } else if (sourceType == SourceType.DocTab) {
            // DocTab offers only the "new" tab, so it is preselected and the tab bar is hidden.
            tabLayout.setTabView(tabs, 2) // 新建
            hideTabLayout()
        } else if (sourceType == SourceType.CourseGroupChat) {
            // Only this branch leaves the tab bar visible without going through the cache, so the
            // user can still switch tabs after the jump.
            if (jumpTabIndex in 0..2) {
                tabLayout.setTabView(tabs, jumpTabIndex)
            }
        } else {
            // Default and GroupChat sources show a single fixed tab: statistics when opened
            // through the analysis button, otherwise new. The bar is hidden so it cannot be
            // switched.
            tabLayout.setTabView(tabs, if (showStatistics) {
                TAB_STATISTICS
            } else {
                TAB_NEW_COLLECT
            })
            hideTabLayout()
        }
    }

    /**
     * 初始化头部标题栏
     */
    private fun initTopBar() {
        val topBarView = findViewById<TopBarView>(R.id.top_bar_view)
        // The statistics-mode instance gets a fixed statistics title and no analysis button.
        if (showStatistics) {
            topBarView.setDefaultStyle(R.string.wedoc_collect_statistics)
        } else {
            topBarView.setDefaultStyle(R.string.tcnt_doc_col)
            if (sourceType == SourceType.GroupChat) {
                // Button id 128 is the analysis entry. It is added only for group chats outside
                // statistics mode, which stops a statistics instance from opening another one.
                topBarView.setButton(128,
                    R.drawable.doc_collect_icon_analysis, 0)
            }
        }
        // Button id 1 is back. The listener below maps it to finish().
        topBarView.setButton(1,
            R.drawable.top_bar_back_normal, 0)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> {
                        finish()
                    }
                    128 -> {
                        // Opens a second instance of this activity with the same conversation
                        // extras plus KEY_SHOW_STATISTICS. Request code 50001 means an OK result
                        // from that instance also closes this one (see onActivityResult).
                        if (sourceType == SourceType.GroupChat && convInfo != null) {
                            val intent = Intent(this@SmartCollectActivity, SmartCollectActivity::class.java)
                            intent.putExtra(KEY_ROOM_ID, convInfo!!.remoteId)
                            intent.putExtra(KEY_CONV_TYPE, convInfo!!.type)
                            intent.putExtra(KEY_CONV_NAME, convInfo!!.name)
                            intent.putExtra(KEY_SHOW_STATISTICS, true)
                            intent.putExtra(KEY_SOURCE_TYPE, sourceType.ordinal)
                            WwUtil.startActivityForResult(this@SmartCollectActivity, 50001, intent)
                        }
                    }
                }
            }
        })

        // The hasExtra check turns the intent into null when the start param is absent. The as?
        // cast yields null for any other Parcelable type.
        val activityStartParam = intent.run {
            if (hasExtra("extra_key_activity_start_param")) {
                this
            } else {
                null
            }
        }?.getParcelableExtra<Parcelable>("extra_key_activity_start_param") as? ActivityStartParam
        if (activityStartParam != null) {
            if (activityStartParam.lightTopBar) {
                findViewById<TopBarView>(R.id.top_bar_view)?.setWhiteStyle(true)
            }

            // Pop style swaps the back icon for a close icon and slides the screen in from the
            // bottom. finish() plays the matching slide-out.
            if (activityStartParam.popStyle) {
                findViewById<TopBarView>(R.id.top_bar_view)?.setButton(1, R.drawable.top_bar_search_delete_normal, 0)
                overridePendingTransition(R.anim.common_slide_bottom_in, R.anim.persistent)
            }
        }
    }

    /**
     * 展示fragment
     */
    private fun showFragment(tabIndex: Int): SuperFragment? {
        // Shows one tab and hides the others in a single transaction, returning the shown
        // fragment. It returns null if tabIndex is outside 0..2. Each fragment's own
        // showFragment/hideFragment hook runs alongside the transaction's show/hide.
        val fragmentManager: FragmentManager = supportFragmentManager
        var tabFragment: SuperFragment? = null

        val transaction = fragmentManager.beginTransaction()

        /**
         * 如果当前有多个fragment则显示其中一个隐藏其他
         * 如果当前只有一个fragment则需要判断这个fragment是不是当前想要展示的
         * 如果不是那显示想要展示的，隐藏当前的
         * 如果是那就不用动了
         */
        for (index in 0 until FRAGMENT_COUNT) {
            var fragment = fragments[index]
            // A fragment is created only for the requested index. For example, a first switch to
            // tab 1 creates StatisticsTabFragment and adds it tagged "1", while the still-empty
            // slots 0 and 2 are skipped.
            if (fragment == null && index == tabIndex) {
                fragment = when (tabIndex) {
                    TAB_FILL_COLLECT -> FillTabFragment(convInfo, sourceType)
                    TAB_STATISTICS -> StatisticsTabFragment(convInfo, sourceType)
                    TAB_NEW_COLLECT -> NewTabFragment(convInfo, sourceType)
                    else -> null
                }

                if (fragment != null) {
                    fragments[index] = fragment
                    DebugLogger.warn(TAG, "showFragment new fg:", fragment)
                    try {
                        transaction.add(R.id.fragment_container, fragment, "$tabIndex")
                    } catch (e: Throwable) {
                        DebugLogger.warn(TAG, "add fragment ", e)
                    }
                    tabFragment = fragment
                }
            }

            // A fragment created just above falls through to here, so add and show happen in the
            // same transaction.
            if (fragment != null) {
                if (tabIndex == index) {
                    try {
                        transaction.show(fragment) // 显示
                        fragment.showFragment()
                    } catch (e: Throwable) {
                        DebugLogger.warn(TAG, "showFragment index: ", tabIndex, e)
                    }
                    tabFragment = fragment
                } else {
                    try {
                        transaction.hide(fragment) // 隐藏
                        fragment.hideFragment()
                    } catch (e: Throwable) {
                        DebugLogger.warn(TAG, "showFragment index: ", tabIndex, e)
                    }
                }
            }
        }

        try {
            // Commits synchronously so the fragment is attached before the method returns. If that
            // throws, it falls back to an asynchronous commit. Both variants tolerate an
            // already-saved activity state.
            transaction.commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            DebugLogger.warn(TAG, "showFragment commitNowAllowingStateLoss index: ", tabIndex)
            try {
                transaction.commitAllowingStateLoss()
            } catch (e: Throwable) {
                DebugLogger.warn(TAG, "showFragment commitAllowingStateLoss index: ", tabIndex, e)
            }
        }

        return tabFragment
    }

    /**
     * A normal close keeps the base class animation. After a child returned OK, the transition is
     * suppressed so the two screens close without stacked animations.
     */
    override fun doPopDownAnimation() {
        if (showPopDownAnim) {
            super.doPopDownAnimation()
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun finish() {
        super.finish()

        // Re-reads the same start param as initTopBar so the pop-style slide-out runs right after
        // super.finish().
        val activityStartParam = intent.run {
            if (hasExtra("extra_key_activity_start_param")) {
                this
            } else {
                null
            }
        }?.getParcelableExtra<Parcelable>("extra_key_activity_start_param") as? ActivityStartParam
        if (activityStartParam != null) {
            if (activityStartParam.popStyle) {
                overridePendingTransition(R.anim.persistent, R.anim.common_slide_bottom_out)
            }
        }
    }

    /**
     * Hides the divider together with the tab bar so no stray line remains above the hidden tabs.
     */
    fun hideTabLayout() {
        ViewUtil.setVisibleOrGone(findViewById<SwitchTab>(R.id.tab_layout), false)
        ViewUtil.setVisibleOrGone(findViewById<View>(R.id.tab_divider), false)
    }

    override fun initData(context: Context?, attr: AttributeSet?) {
        // A supplied URL is opened in the office editor before the rest of initialisation, using
        // request code 50001, so an OK return from the editor also finishes this activity.
        val openUrl = intent.getStringExtra(KEY_OPEN_URL)
        if (!openUrl.isNullOrEmpty()) {
            DocTypeManager.get().openOfficeEditor(context, openUrl, 2, null, false, 50001)
        }

        super.initData(context, attr)

        val convRemoteId = intent.getLongExtra(KEY_ROOM_ID, 0L)
        // The source type travels as an ordinal, matching sourceType.ordinal written by
        // obtainSmartCollectActivityIntent and by the analysis-button intent.
        val sourceType = intent.getIntExtra(KEY_SOURCE_TYPE, SourceType.Default.ordinal)
        this.sourceType = SourceType.fromIndex(sourceType)
        this.showStatistics = intent.getBooleanExtra(KEY_SHOW_STATISTICS, false)

        // The conversation name is resolved in order: the intent extra, then the local
        // conversation item, then the service's cached conversation, and finally an empty string.
        if (this.sourceType == SourceType.GroupChat || this.sourceType == SourceType.CourseGroupChat) {
            var convName = intent.getStringExtra(KEY_CONV_NAME) ?: ""
            if (convName.isEmpty()) {
                val localConversation = ConversationManager2.get().getConversationItem(1, convRemoteId, 0L)
                var finalGroupName = localConversation?.name ?: ""
                if (finalGroupName.isEmpty()) {
                    val conv = ConversationManager2.get().conversationService.GetCacheConversationByKey(1, convRemoteId)
                    finalGroupName = conv?.info?.name ?: ""
                }
                DebugLogger.debug(TAG, "finalGroupName: $finalGroupName ")
                convName = finalGroupName
            }
            val convType = intent.getIntExtra(KEY_CONV_TYPE, 0)
            this.convInfo = ConversationInfo(convType, convName, convRemoteId)
        }

        this.jumpTabIndex = intent.getIntExtra(KEY_JUMP_TAB_INDEX, 0)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_wedoc_smart_collect)
        // Installs the back-stack listener as soon as the layout exists, before any fragment
        // transaction runs.
        setOnBackStackResumeEnabled()
        return null
    }

    /**
     * The top bar is set up first. For WorkBench and DocTab, onTabChanged then overwrites its
     * title with a tab-specific one.
     */
    override fun initView() {
        initTopBar()
        initTabs()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 50001 is the shared request code for the statistics instance, the office editor and
        // launch() from a conversation, so an OK from any of them closes this screen with OK.
        if (requestCode == 50001 &&
            resultCode == Activity.RESULT_OK) {
            showPopDownAnim = false
            DebugLogger.info(TAG, "webview result, finish this activity")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the static callback stored by launchAndOpenUrl.
        smartCollectCallback = null

        if (sourceType == SourceType.WorkBench) {
            // Saves the selected tab for the next WorkBench launch. It falls back to
            // TAB_FILL_COLLECT if the tab bar cannot be found.
            val tabIndex = findViewById<SwitchTab>(R.id.tab_layout)?.selectedTab ?: TAB_FILL_COLLECT
            TcntDocService2.getService().SetCache(KEY_BENCH_LAST_INDEX, tabIndex.toString(), 0)
        }

        // The three repositories are referenced without an instance and are torn down together
        // when this screen is destroyed.
        CollectTemplateRepo.destroy()
        CollectRepo.destroy()
        GroupCollectRepo.destroy()

    }

    override fun onResume() {
        super.onResume()
        (mCurrentFragment as? SuperFragment)?.showFragment()
    }

    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        // Keeps the shown fragment in mCurrentFragment so onResume and the back-stack listener can
        // notify it.
        mCurrentFragment = showFragment(curIndex)
        if (sourceType == SourceType.WorkBench) {
            // Only WorkBench retitles per tab. Other sources keep the title from initTopBar,
            // except DocTab, which uses a fixed literal.
            findViewById<TopBarView>(R.id.top_bar_view)?.setDefaultStyle(
                when (curIndex) {
                    TAB_FILL_COLLECT -> R.string.wedoc_collect_write
                    TAB_STATISTICS -> R.string.wedoc_collect_statistics
                    TAB_NEW_COLLECT -> R.string.wedoc_collect_new
                    else -> R.string.tcnt_doc_col
                }
            )
        } else if (sourceType == SourceType.DocTab) {
            findViewById<TopBarView>(R.id.top_bar_view)?.setDefaultStyle("选择收集类型")
        }
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    override fun onTabRepeatedTaped(index: Int) {}

    /**
     * 设置回退栈监听，控制fragment的界面表现
     */
    override fun setOnBackStackResumeEnabled() {
        // Notifies fragments when the back stack shrinks. With count 2 going to 1, the fragment at
        // index 0 of the manager's list gets onBackStackResume. A drop to 0 is handled by the
        // first branch, which notifies the current tab; the indexed lookup then throws and the
        // empty catch absorbs it.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            var lastBackStackEntryCount = 0

            override fun onBackStackChanged() {
                val curBackStackEntryCount = supportFragmentManager.backStackEntryCount
                try {
                    if (curBackStackEntryCount <= 0) {
                        (mCurrentFragment as? SuperFragment)?.onBackStackResume()
                    }
                    if (curBackStackEntryCount < lastBackStackEntryCount) {
                        // 通过 FragmentManager.addOnBackStackChangedListener 监听 backStack 的变化， 针对弹出的 backStack 的时候触发
                        val fg = supportFragmentManager.fragments[curBackStackEntryCount - 1]
                        (fg as? SuperFragment)?.onBackStackResume()
                    }
                } catch (e: Exception) {
                } finally {
                    // The count is updated even when the lookup threw, so the next change is
                    // compared against the real previous size.
                    lastBackStackEntryCount = curBackStackEntryCount
                }
            }
        })
    }

    companion object {
        fun launch(context: Context,
                   convType: Int,
                   convRemoteId: Long,
                   convName: String?,
                   activityStartParam: ActivityStartParam? = null,
                   sourceType: SourceType = SourceType.Default,
                   templateParam: SmartCollectTemplateParam? = null,
                   jumpTab: Int? = null) {

            Logger3.log(TAG, "launch sourceType: $sourceType")

            // A result is requested (50001) only for a real conversation id above 0. Otherwise -1
            // is passed as the request code.
            WwUtil.startActivityForResult(context, if (convRemoteId > 0) {
                50001
            } else {
                -1
            }, obtainSmartCollectActivityIntent(context, convType, convRemoteId, convName,
                activityStartParam, sourceType, templateParam, jumpTab))
        }

        /**
         * 启动收集页面
         */
        fun launchAndOpenUrl(context: Context,
                             convType: Int,
                             convRemoteId: Long,
                             convName: String?,
                             activityStartParam: ActivityStartParam? = null,
                             sourceType: SourceType = SourceType.Default,
                             templateParam: SmartCollectTemplateParam? = null,
                             jumpTab: Int? = null,
                             openUrl: String? = null,
                             callback: ISmartCollectCallback? = null) {
            // The callback is stored statically before the start because it cannot travel in the
            // intent. onDestroy clears it again.
            smartCollectCallback = callback
            WwUtil.startActivity(context,
                obtainSmartCollectActivityIntent(context, convType, convRemoteId, convName,
                    activityStartParam, sourceType, templateParam, jumpTab, openUrl))
        }

        /**
         * @param convType 会话
         * @param convRemoteId 会话id
         * @param convName 会话名字，不传进来的话要自己去查一次库，传进来的话就直接用
         * @param activityStartParam 看下面ActivityStartParam.
         * @param sourceType 收集页面入口类型
         * @param jumpTab 跳转特定的tab页
         * @param openUrl 打开传进来的url
         */
        fun obtainSmartCollectActivityIntent(
            context: Context,
            convType: Int,
            convRemoteId: Long,
            convName: String?,
            activityStartParam: ActivityStartParam? = null,
            sourceType: SourceType = SourceType.Default,
            templateParam: SmartCollectTemplateParam? = null,
            jumpTab: Int? = null,
            openUrl: String? = null): Intent {
            // Optional values are added only when non-null, except the start param, which is
            // always written and may be null. initData then falls back to its defaults for absent
            // keys.
            val intent = Intent(context, SmartCollectActivity::class.java)

            // 群聊id
            intent.putExtra(KEY_ROOM_ID, convRemoteId)
            // 收集入口类型
            intent.putExtra(KEY_SOURCE_TYPE, sourceType.ordinal)

            // 聊天类型 单聊/群聊
            intent.putExtra(KEY_CONV_TYPE, convType)
            // 是否从底部进入
            intent.putExtra("extra_key_activity_start_param", activityStartParam)
            // 群名称
            convName?.let { intent.putExtra(KEY_CONV_NAME, it) }
            templateParam?.let { intent.putExtra(KEY_TEMPLATE_PARAM, it) }
            // 指定要跳转的默认tab
            jumpTab?.let { intent.putExtra(KEY_JUMP_TAB_INDEX, it) }

            openUrl?.let { intent.putExtra(KEY_OPEN_URL, it) }

            return intent
        }

        /**
         * Readable from outside but assignable only inside this class: set by launchAndOpenUrl and
         * cleared in onDestroy.
         */
        var smartCollectCallback: ISmartCollectCallback? = null
            private set

        /**
         * These values index both the tabs array and the fragments cache, so they must stay within
         * 0 until FRAGMENT_COUNT.
         */
        const val TAB_FILL_COLLECT = 0 // 填写
        const val TAB_STATISTICS = 1 // 统计
        const val TAB_NEW_COLLECT = 2 // 新建

        const val FRAGMENT_COUNT = 3

        private const val KEY_SOURCE_TYPE = "key_source_type"
        const val KEY_TEMPLATE_PARAM = "template_param"
        private const val KEY_SHOW_STATISTICS = "key_show_statistics"
        private const val KEY_CONV_TYPE = "conv_type"
        private const val KEY_CONV_NAME = "conv_name"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_JUMP_TAB_INDEX = "key_jump_tab_index"
        private const val KEY_OPEN_URL = "key_open_url"

        /**
         * Cache key under which onDestroy saves, and initTabs restores, the last WorkBench tab as
         * a decimal string.
         */
        private const val KEY_BENCH_LAST_INDEX = "key_collect_bench_last_index"

        private const val TAG = "SmartCollectActivity"
    }
}
