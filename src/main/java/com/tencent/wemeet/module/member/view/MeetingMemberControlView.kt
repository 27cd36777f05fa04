/*
 * A horizontal bar of member-control buttons that is rebuilt from view-model data and sends button
 * taps back to the view model as actions. Attaching the view model sends it the stored current tab
 * and then an empty-map request. UI-data properties call populateButtons, which clears the bar and
 * lays out the control buttons plus an optional "more" button; tapping "more" lists the remaining
 * more entries in an action sheet. Other properties toggle visibility, open a WeWork user picker
 * or a nickname input dialog, and store the meeting id that the usage records carry. The tab
 * reaches the view model only at attach, so setCurrentTab must come before it.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomInputDialog
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialogUtil
import unnamed.EventData2
import unnamed.NotificationStrings

@WemeetModule(name = "member")
class MeetingMemberControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Read only in onViewModelAttached, so a change made after attach is not sent until the next
     * attach.
     */
    private var currentTab = 0
    /**
     * Stays empty until onUpdateMeetingId sets it; it is passed as the meeting id in every usage
     * record this view adds.
     */
    private var meetingId = ""

    override val viewModelType: Int get() = 548157759

    /**
     * Runs the base attach first so getViewModel can return the new view model, then sends the
     * current tab under one action and an empty map under another.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        Log.e("app", "onViewModelAttached: members handle set")
        getViewModel().handle(
            1103921739,
            Variant.CREATOR.ofMap(
                "current_tab" to currentTab
            )
        )
        getViewModel().handle(
            281827232,
            Variant.newMap()
        )
    }

    /**
     * Kept so that populateButtons, which resets visibility on every rebuild, can keep a hidden
     * bar hidden.
     */
    private var isHidden = false

    @VMProperty(name = 157927721)
    fun onHiddenChanged(hidden: Boolean) {
        logInfo("onHiddenChanged")
        // INVISIBLE keeps the view's space in the layout. A later populateButtons keeps the
        // hidden state.
        isHidden = hidden
        visibility = if (hidden) INVISIBLE else VISIBLE
    }

    /**
     * more_button_in_front decides whether the more button goes before or after the control
     * buttons.
     */
    @VMProperty(name = 238241549)
    fun onUiDataUpdate(uiData: Variant.Map) {
        logInfo("onUiDataUpdate")
        val moreButtonList = uiData.get("more_button_list").asList().copy()
        val controlButtonList = uiData.get("control_button_list").asList().copy()
        val moreButtonInFront = uiData.get("more_button_in_front").asBoolean()
        populateButtons(moreButtonList, controlButtonList, moreButtonInFront)
    }

    /**
     * Passing an empty more list makes addMoreButton return at once, so the invite tab shows only
     * control buttons.
     */
    @VMProperty(name = 598253309)
    fun onInviteTabUiDataUpdate(uiData: Variant.Map) {
        Log.e("app", uiData.toString())
        val controlButtonList = uiData.get("control_button_list").asList().copy()
        populateButtons(Variant.newList(), controlButtonList, false)
    }

    /**
     * Removes every child and rebuilds in list order. For example, with moreButtonInFront false,
     * two control buttons and a three-entry more list, the children end up as control 0, control
     * 1, more.
     */
    private fun populateButtons(
        moreButtonList: Variant.List,
        controlButtonList: Variant.List,
        moreButtonInFront: Boolean
    ) {
        visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
        removeAllViews()
        if (moreButtonInFront) {
            addMoreButton(moreButtonList)
        }
        for (i in 0 until controlButtonList.sizeDeprecated()) {
            val buttonDict = controlButtonList.get(i).asMap().copy()
            val type = buttonDict.get("type").asInt()
            // The loading key is optional; when it is absent the button shows no red point.
            val entryView = createButtonView(
                buttonDict.get("title").asString(),
                type,
                buttonDict.has("loading") && buttonDict.get("loading").asBoolean()
            )
            addView(entryView)
            // The tag holds the action id; the click handler reads it back and sends it to the
            // view model together with the whole button dictionary.
            entryView.tag = buttonDict.get("action").asInt()
            entryView.setOnClickListener {
                val tag = it.tag as Int
                val buttonId = tag.toInt()
                val vm = getViewModel()
                vm.handle(buttonId, buttonDict)
                // Only one action id leads to a usage record; every other id adds none.
                reportMeetingIdRecord(buttonId)
            }
        }
        if (!moreButtonInFront) {
            addMoreButton(moreButtonList)
        }
    }

    private fun addMoreButton(moreButtonList: Variant.List) {
        // An empty more list adds no more button at all.
        if (!moreButtonList.isNotEmpty()) return
        // Entry 0 gives the more button its own title, style and red point; only the entries after
        // it are offered in the sheet.
        val single = moreButtonList.get(0).asMap()
        val type = single.get("type").asInt()
        val popupModeEntryView = createButtonView(
            single.get("title").asString(),
            type,
            single.has("loading") && single.get("loading").asBoolean()
        )
        addView(popupModeEntryView)
        popupModeEntryView.setOnClickListener {
            createMoreSheet(moreButtonList)
        }
    }

    /**
     * If no action sheet can be found for this view, nothing is shown and the tap has no effect.
     */
    private fun createMoreSheet(moreButtonList: Variant.List) {
        val sheet = ActionSheetHolder.get(this)
        if (sheet != null) {
            // the first entry is the "more" button itself
            val initStartPage = 1
            for (i in initStartPage until moreButtonList.sizeDeprecated()) {
                val dict = moreButtonList.get(i).asMap()
                // The callback index is mapped back by adding initStartPage, so sheet index 0
                // handles moreButtonList entry 1, index 1 handles entry 2, and so on.
                sheet.addButton(dict.get("title").asString(), 0) { view, index, buttonDict ->
                    val dict = moreButtonList.get(index + initStartPage).asMap()
                    val vm = getViewModel()
                    vm.handle(dict.get("action").asInt(), dict)
                }
            }
            // Closes the sheet once one of its buttons is tapped.
            sheet.setOnButtonClickListener { _, _, _ -> sheet.dismiss() }
            sheet.addCancelButton(NotificationStrings.cancel)
            sheet.showAnimated()
        }
    }

    /**
     * Builds one button: inflates the button layout, sets the title, styles it by type and shows
     * the red point when hasRedPoint is true. Each call also sets this bar's own width to
     * MATCH_PARENT, so the bar must already have layout params.
     */
    private fun createButtonView(title: String, type: Int, hasRedPoint: Boolean) : View {
        val entryView = LayoutInflater.from(context).inflate(R.layout.wemeet_member_control_button, null)
        val text = entryView.findViewById<TextView>(R.id.tv_entry)
        val dot = entryView.findViewById<View>(R.id.red_point)
        text.text = title
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(4.dp, 8.dp, 4.dp, 8.dp)
        // With weight 1 on every button, the width left over after wrapping their content is split
        // evenly among them.
        layoutParams.weight = 1f
        val parentParams = this.layoutParams
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.layoutParams = parentParams
        // Any type other than 7 or 8 gets the default primary style.
        when (type) {
            // WeWork invite button
            7 -> {
                entryView.setBackgroundResource(R.drawable.selector_members_invite_wework_normal)
                text.setTextColor(context.resources.getColor(R.color.member_text_primary_button_text))
            }

            // disabled button
            8 -> {
                entryView.setBackgroundResource(R.drawable.member_btn_primary_button)
                text.setTextColor(context.resources.getColor(R.color.member_text_primary_button_text_disable))
                entryView.alpha = 0.4f
            }

            else -> {
                entryView.setBackgroundResource(R.drawable.member_btn_primary_button)
                text.setTextColor(context.resources.getColor(R.color.member_text_primary_button_text))
            }
        }
        entryView.layoutParams = layoutParams
        if (hasRedPoint) {
            dot.visibility = VISIBLE
        } else {
            dot.visibility = GONE
        }
        return entryView
    }

    /**
     * Opens the WeWork user picker with the given params. On success it forwards the result string
     * to the view model, adds an add-member usage record with the stored meeting id and posts
     * EventData2(true) on the default EventBus.
     */
    @VMProperty(name = 568936401)
    fun inviteWeWorkUser(params: Variant.Map) {
        WeworkSdk.selectUsers(params, object : WeworkSdk.WeWorkSelectUsersCallback {
            override fun onSuccess(result: String) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "selectUsers Suc, result = $result",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                getViewModel().handle(
                    984235891,
                    Variant.CREATOR.ofString(result)
                )
                WeworkSdk.addCommonRecordById(
                    79506198,
                    "nmeeting_add_member",
                    0,
                    meetingId
                )
                EventBus.getDefault().post(EventData2(true))
            }

            override fun onFailed(code: Int, msg: String) {

            }
        })
    }

    /**
     * Notifies the view model before the dialog shows, then opens an input dialog prefilled with
     * nickname. Cancel sends a separate action and returns true. Empty input returns false and
     * sends nothing. Other input is sent as nickname only if a view model is still attached, since
     * the dialog can outlive it.
     */
    @VMProperty(name = 581269380)
    fun showNicknameInputDialog(nickname: String) {
        getViewModel().handle(137505183)
        BaseDialogUtil.showInputDialogWithHint(
            context,
            WwUtil.getString(NotificationStrings.inputNickname),
            null,
            WwUtil.getString(NotificationStrings.sure),
            WwUtil.getString(NotificationStrings.cancel),
            null,
            nickname,
            1,
            object : CustomInputDialog.OnInputFinishListener {
                override fun onInputFinish(isCancel: Boolean, inputContent: String?): Boolean {
                    if (isCancel) {
                        getViewModel().handle(654539238)
                        return true
                    }
                    if (inputContent.isNullOrEmpty()) {
                        return false
                    }
                    if (isViewModelAttached) {
                        getViewModel().handle(
                            871941167,
                            Variant.CREATOR.ofMap(
                                "nickname" to inputContent
                            )
                        )
                    }
                    return true
                }
            })
    }

    /**
     * Reads the text, hidden and loading values and hands them to updateHandsButton.
     */
    @VMProperty(name = 139636550)
    fun onHandsButtonUpdate(uiData: Variant.Map) {
        logInfo("onHandsButtonUpdate")
        val text = uiData.getString("text")
        val hidden = uiData.getBoolean("hidden")
        val loading = uiData.getBoolean("loading")
        updateHandsButton(hidden, text, loading)
    }

    private fun updateHandsButton(hidden: Boolean, text: String?, loading: Boolean) {
        logInfo("updateHandsButton")
    }

    /**
     * Sets every current child to 32 dp or 40 dp high. Buttons made by a later rebuild come back
     * with MATCH_PARENT height, so this must be called again after populateButtons.
     */
    fun applyPopupButtonHeight(half: Boolean) {
        val height = (if (half) 32 else 40).dp
        getChildren().forEach {
            it.layoutParams.height = height
        }
    }

    private fun reportMeetingIdRecord(buttonId: Int) {
        when (buttonId) {
            280220178 -> {
                WeworkSdk.addCommonRecordById(
                    79506198,
                    "nmeeting_ch_all_wjr",
                    1,
                    meetingId
                )
            }
        }
    }

    /**
     * Only stores the id; it is read when a usage record is added.
     */
    @VMProperty(name = 543594965)
    fun onUpdateMeetingId(params: Variant.Map) {
        logInfo("update MeetingId")
        meetingId = params.getString("meeting_id")
    }

    /**
     * Only stores the value; it reaches the view model at the next onViewModelAttached.
     */
    fun setCurrentTab(currentTab: Int) {
        Log.e("app", "members setCurrentTab:" + currentTab)
        this.currentTab = currentTab
    }

}
