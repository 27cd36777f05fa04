/*
 * Shows the webinar member tabs and keeps them in step with a view model. Property callbacks store
 * the tab list, change titles, select tabs and switch visibility. tabInfos maps each indicator
 * position to its tab type. A tab click turns the position into a type and sends it to the view
 * model, and a type selected by the view model notifies the registered listeners. A tips bubble
 * can also be anchored to the second tab, with at most one shown at a time.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.R
import unnamed.WebinarUserListTabsBinding

@WemeetModule(name = "member")
class WebinarUserListTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, UserListTabIndicator.ITabClickListener {

    override val viewModelType: Int = 357587281

    /**
     * Element i describes indicator position i. The list is empty until onTabInfosChanged runs, so
     * earlier title or selection updates find no index and do nothing.
     */
    private var tabInfos: Variant.List = Variant.newList()
    val binding: WebinarUserListTabsBinding =
        WebinarUserListTabsBinding.inflate(LayoutInflater.from(context), this)
    private var trailTipsToolbar: ArrowTipsBubbleToolbar? = null

    interface TabListener {
        fun onFirstTabSelected()
        fun onSecondTabSelected()
    }

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    private val tabListeners = mutableListOf<TabListener>()

    fun addTabListener(listener: TabListener) {
        tabListeners.add(listener)
    }

    fun hideTrailTips() {
        // Does nothing when no bubble is showing.
        trailTipsToolbar?.dismiss()
        trailTipsToolbar = null
    }

    @VMProperty(name = 579381)
    fun onShowWebinarTrailTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        showTrailTipsFromData(data)
    }

    @VMProperty(name = 534076)
    fun onTabInfosChanged(tabs: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tabs:$tabs", null, "unknown_file", "unknown_method", 0)
        val tabInfos = tabs.copy()
        // onTabTitleChanged later edits the titles in this stored list in place.
        this.tabInfos = tabInfos
        val tabTitles = tabInfos.map {
            it.asMap().getString("WebinarMembersTabTabInfosFields_kStringTabInfoTitle")
        }
        // These values are only logged.
        val controlVisibles = this.tabInfos.map {
            it.asMap().getBoolean("WebinarMembersTabTabInfosFields_kBooleanTabInfoControlVisiable")
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "kBooleanTabInfoControlVisiable:$controlVisibles",
            null, "unknown_file", "unknown_method", 0
        )
        // Position 0 starts as selected, and this view receives the clicks.
        binding.tabIndicator.initTabs(tabTitles, 0, this)
    }

    @VMProperty(name = 868134)
    fun onTabButtonVisibleChanged(isVisisble: Boolean) {
        visibility = if (isVisisble) VISIBLE else GONE
    }

    @VMProperty(name = 218637)
    fun onTabTitleChanged(tabInfo: Variant.Map) {
        val type = tabInfo.getInt("WebinarMembersTabTabButtonFields_kIntegerType")
        val title = tabInfo.getString("WebinarMembersTabTabButtonFields_kStringTitle")
        // Example: with tabs [type 0, type 1], type 1 gives index 1, so the stored title and
        // indicator tab 1 both change. A type that is not in the list changes nothing.
        val tabIndex = indexOfTabType(type)
        if (tabIndex >= 0) {
            tabInfos.get(tabIndex).asMap().set("WebinarMembersTabTabInfosFields_kStringTabInfoTitle", title)
            binding.tabIndicator.updateTabTitle(
                UserListTabIndicator.ITabClickListener.TabIndex.toTabIndex(tabIndex),
                title
            )
        }
    }

    @VMProperty(name = 143816)
    fun onTabSelected(type: Int) {
        // A position comes from list order, but the when below checks the type. With tabs [type 1,
        // type 0], selecting type 0 highlights position 1 yet calls onFirstTabSelected.
        val tabIndex = indexOfTabType(type)
        if (tabIndex >= 0) {
            binding.tabIndicator.onSelectedChanged(
                UserListTabIndicator.ITabClickListener.TabIndex.toTabIndex(tabIndex)
            )
            // 0 和 1 分别对应第一个和第二个标签类型
            when (type) {
                0 -> {
                    tabListeners.forEach { it.onFirstTabSelected() }
                }
                1 -> {
                    tabListeners.forEach { it.onSecondTabSelected() }
                }
                else -> {
                    // A known position with another type is still highlighted, but no listener is
                    // called.
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "Unkown type: $type", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    override fun onTabClick(idx: UserListTabIndicator.ITabClickListener.TabIndex) {
        // idx must lie within tabInfos. The view model gets the tab's type, not its position.
        val type = tabInfos.get(idx.toIntType()).asMap().getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType")
        getViewModel().handle(202254, Variant.ofInt(type))
    }

    fun indexOfTabType(type: Int): Int {
        // Gives the first match, or -1 when no tab has the type.
        return tabInfos.indexOfFirst { it.asMap().getInt("WebinarMembersTabTabInfosFields_kIntegerTabInfoType") == type }
    }

    fun showTrailTipsFromData(data: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // Any current bubble is dismissed first, so only one is referenced.
        hideTrailTips()

        val text = data.getString("WebinarMembersTabWebinarTrailTipsFields_kStringTips")
        val displayDur = data.getInt("WebinarMembersTabWebinarTrailTipsFields_kIntegerDisplayDuration")

        val toolbar = ArrowTipsBubbleToolbar(
            this.context,
            48,
            R.layout.user_list_arrow_toolbar,
            true,
        )

        toolbar.setText(text)
        toolbar.autoDismissTimeout = displayDur
        // Clearing the reference on dismiss keeps hideTrailTips from dismissing a bubble that is
        // already gone.
        toolbar.setOnDismissListener {
            trailTipsToolbar = null
        }
        toolbar.setOnClickListener {
            trailTipsToolbar?.dismiss()
        }
        trailTipsToolbar = toolbar

        // The indicator must have a second child; the bubble always points at it.
        val secondTabButton = binding.tabIndicator.getChildAt(1)
        // Posting waits for pending layout. The bubble shown is whatever the field holds at that
        // moment, or none if it was cleared meanwhile.
        secondTabButton.post {
            trailTipsToolbar?.show(secondTabButton)
        }
        // The result is always true.
        return true
    }
}
