/*
 * Renders a row of host-control buttons from lists that a view model pushes in, and sends each tap
 * back to that view model. The property callbacks updateUiData and onInviteTabUiDataUpdate both
 * lead to renderButtons. It clears the row, inflates one button per control entry, and can append
 * a "more" button built from the first entry of the more list. Tapping the more button opens an
 * action sheet with the remaining more entries. Shared state is meetingId, used when recording
 * actions, and currentTab, which the host must set before a view model is attached.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.List
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import org.greenrobot.eventbus.EventBus
import unnamed.ColorIds
import unnamed.DrawableIds2
import unnamed.EventData2
import unnamed.LayoutIds11
import unnamed.ResultIds
import unnamed.StringIds

/**
 * 会议主持人管理视图
 */
@WemeetModule(name = "member")
class MeetingHostControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Set by updateMeetingId. It is passed as the last argument to the records written in
     * reportControlAction and after a successful user selection.
     */
    private var meetingId = ""

    /**
     * Read only in onViewModelAttached. A setCurrentTab call made after attachment is never sent
     * to the view model.
     */
    private var currentTab = 0

    override val viewModelType: Int get() = 275642744

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The current tab goes out first, then a second handle call with no argument, in this
        // fixed order on every attach.
        getViewModel().handle(576112928, Variant.ofMap("current_tab" to currentTab))
        getViewModel().handle(913750652)
    }

    /**
     * 更新会议ID
     */
    @VMProperty(name = 1123771360)
    fun updateMeetingId(newValue: Map) {
        meetingId = newValue.getString("meeting_id")
    }

    /**
     * 更新UI，按钮发生变化
     */
    @VMProperty(name = 473697091)
    fun updateUiData(newValue: Map) {
        LogTag.DEFAULT
        // The click listeners that renderButtons creates hold on to these copied lists.
        val moreButtonList = newValue["more_button_list"].asList().copy()
        val controlButtonList = newValue["control_button_list"].asList().copy()
        renderButtons(moreButtonList, controlButtonList)
    }

    @VMProperty(name = 341406097)
    fun onHiddenChanged(hidden: Boolean) {
        LogTag.DEFAULT
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    /**
     * 更新邀请TAB UI
     */
    @VMProperty(name = 682532104)
    fun onInviteTabUiDataUpdate(prop: Map){
        // An empty more list makes renderButtons skip the more button, so the invite tab shows
        // only control buttons.
        val moreButtonList = Variant.newList()
        val controlButtonList = prop["control_button_list"].asList().copy()
        renderButtons(moreButtonList, controlButtonList)
    }

    private fun renderButtons(moreButtonList: List, controlButtonList: List) {
        visibility = View.VISIBLE
        // Every update rebuilds the row from scratch. Old buttons, their listeners and any heights
        // set by setChildHeight are discarded.
        removeAllViews()

        for (i in 0 until controlButtonList.sizeDeprecated()) {
            val buttonControl = controlButtonList[i].asMap().copy()
            val buttonType = buttonControl["type"].asInt()
            val buttonTitle = buttonControl["title"].asString()
            // A missing "loading" key counts as false. For example, {"type":7,"title":"Mute"} gets
            // a hidden loading indicator.
            val hasLoadingState = buttonControl.has("loading") && buttonControl["loading"].asBoolean()
            val buttonView = createButtonView(buttonTitle, buttonType, hasLoadingState)
            addView(buttonView)

            val action = buttonControl["action"].asInt()
            // The action id is stored on the view so that onControlButtonClick can read it back
            // with an Int cast.
            buttonView.tag = action
            buttonView.setOnClickListener {
                onControlButtonClick(buttonControl, it)
            }
        }

        // Only entry 0 of the more list becomes a visible button, and its click opens the sheet
        // instead of handling an action. Entries from index 1 onward fill the sheet.
        if (moreButtonList.isNotEmpty()) {
            val moreButtonControl = moreButtonList[0].asMap()
            val buttonType = moreButtonControl["type"].asInt()
            val buttonTitle = moreButtonControl["title"].asString()
            val hasLoadingState = moreButtonControl.has("loading") && moreButtonControl["loading"].asBoolean()
            val moreButtonView = createButtonView(buttonTitle, buttonType, hasLoadingState)
            addView(moreButtonView)
            moreButtonView.setOnClickListener {
                onMoreButtonClick(moreButtonList, it)
            }
        }
    }

    private fun createButtonView(buttonTitle: String, buttonType: Int, hasLoadingState: Boolean): View {
        // Because the view is inflated with a null parent, the root's XML layout params are not
        // applied. The params built below are what count.
        val buttonView = LayoutInflater.from(context).inflate(
            LayoutIds11.mee_layout_meeting_member_host_bottom_button, null
        )
        val textView = buttonView.findViewById<TextView>(ResultIds.tv_title)
        val loadingView = buttonView.findViewById<View>(ResultIds.iv_loading)
        textView.text = buttonTitle

        val lp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.bottomMargin = 8.dp
        lp.topMargin = 8.dp
        lp.rightMargin = 4.dp
        lp.leftMargin = 4.dp
        // Each button has weight 1, so any space left in the row is shared equally along this
        // layout's orientation.
        lp.weight = 1f

        // Creating any button also stretches this container to the full width of its parent.
        val selfLp = layoutParams
        selfLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = selfLp

        // Type 7 gets the highlighted style. Type 8 gets a grey background, the disabled text
        // colour and 40% opacity. Every other type gets a grey background with the base text
        // colour.
        when(buttonType){
            7 -> {
                buttonView.setBackgroundResource(DrawableIds2.ui_btn_oval_highlight_selector)
                textView.setTextColor(context.resources.getColor(ColorIds.mee_bottom_bar_base_color))
            }
            8 -> {
                buttonView.setBackgroundResource(DrawableIds2.ui_btn_oval_gray_selector)
                textView.setTextColor(context.resources.getColor(ColorIds.mee_bottom_bar_disabled))
                buttonView.alpha = 0.4f
            }
            else -> {
                buttonView.setBackgroundResource(DrawableIds2.ui_btn_oval_gray_selector)
                textView.setTextColor(context.resources.getColor(ColorIds.mee_bottom_bar_base_color))
            }
        }

        buttonView.layoutParams = lp
        if (hasLoadingState) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.GONE
        }
        return buttonView
    }

    private fun onControlButtonClick(button: Map, view: View) {
        // The tag set in renderButtons holds the action, so the handle call uses the same id as
        // the button's "action" field.
        val action = view.tag as Int
        val vm = getViewModel()
        vm.handle(action, button)
        // A record is written after the view model has handled the action.
        reportControlAction(action)
    }

    private fun onMoreButtonClick(moreButtonList: List, view: View) {
        createMoreSheet(moreButtonList)
    }

    private fun reportControlAction(action: Int) {
        when (action) {
            // Only this one action writes a record. Every other action is handled without one.
            387594502 -> {
                WeworkSdk.addCommonRecordById(79506198, "nmeeting_ch_all_wjr", 0L, meetingId)
            }
        }
    }

    /**
     * 显示二级菜单
     */
    private fun createMoreSheet(moreButtonList: List) {
        ActionSheetHolder.get(this)?.apply {
            // Index 0 is skipped because it is the more button itself.
            for (i in 1 until moreButtonList.sizeDeprecated()) {
                val item = moreButtonList[i].asMap()
                val title = item["title"].asString()
                // A sheet position is mapped back by adding 1. For example, position 0 handles
                // moreButtonList[1] with that entry's own action and map.
                addButton(title, 0) { _, position, _ ->
                    val newItem = moreButtonList[position + 1].asMap()
                    getViewModel().handle(newItem["action"].asInt(), newItem)
                }
            }
            setOnButtonClickListener(object : ActionSheetInterface.OnButtonClickListener {

                // The sheet is capped at 60% of the screen height. For example, a 2000 px tall
                // display gives 1200 px.
                private val _showHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()

                override fun onLayoutShow(asl: ActionSheetInterface) {
                    // 动态修改弹层高度，超过60%以上的，就要滚动
                    val behavior = asl.behavior
                    // The peek height and the scroll view height both start at the cap, so longer
                    // content scrolls inside it.
                    behavior.setPeekHeight(_showHeight, true)
                    asl.scrollView.layoutParams.height = _showHeight
                    val unScrollHeight = MeasureSpec.makeMeasureSpec(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        MeasureSpec.UNSPECIFIED
                    )
                    // Measuring the root with an unspecified height yields its natural content
                    // height, which the check below compares against the cap.
                    asl.rootView.measure(0, unScrollHeight)
                    // 如果 ActionSheetListPrefixLayout 内容的高度小于最大显示范围的60%，则重新指定一下高度
                    if (actionSheetLayout.measuredHeight < _showHeight && asl.scrollView.childCount != 0) {
                        asl.scrollView.layoutParams.height = asl.scrollView.getChildAt(0).height
                    }
                    // Without this call, the changed height would not be applied until some other
                    // layout pass happened.
                    asl.scrollView.requestLayout();
                }
            })
            // The cancel button is added after all the items, so it appears last.
            addCancelButton(StringIds.mee_common_cancel)
            showAnimated()
        }
    }

    /**
     * 邀请企业微信联系人
     */
    @VMProperty(name = 611769369)
    fun inviteWeWorkUser(newValue: Map) {
        // On success, the result string goes to the view model, then a record is written, and then
        // EventData2(true) is posted on the default EventBus, in that order.
        WeworkSdk.selectUsers(newValue, object : WeworkSdk.WeWorkSelectUsersCallback {
            override fun onSuccess(result: String) {
                val tag = LogTag.DEFAULT
                LoggerHolder.log(6, tag.name, "selectUsers Suc, result = $result", null, "unknown_file", "unknown_method", 0)
                val vm = getViewModel()
                vm.handle(160496619, Variant.ofString(result))
                WeworkSdk.addCommonRecordById(79506198, "nmeeting_add_member", 0L, meetingId)
                EventBus.getDefault().post(EventData2(true))
            }

            override fun onFailed(code: Int, msg: String) {
            }

        })
    }


    fun setControlTarget(target: Int){
        // The work is posted and the attachment check runs when it executes. A call made before a
        // view model is attached is dropped, not queued.
        AppGlobals.post {
            if (!isViewModelAttached()) return@post
            val vm = getViewModel<StatefulViewModel>()
            vm.handle(624943458, Variant.ofMap("control_target_type" to target))
        }
    }

    /**
     * 当前所对应的TAB状态
     */
    fun setCurrentTab(tab: Int){
        currentTab = tab
    }


    /**
     * 调整所有按钮的高度
     */
    fun setChildHeight(withTab: Boolean){
        // Buttons are 32 dp tall with a tab and 44 dp without. renderButtons recreates buttons at
        // MATCH_PARENT height, so this must be called again after each update.
        val lp = if(withTab) 32.dp else 44.dp
        for (button in children) {
            button.layoutParams.height = lp
        }
    }
}
