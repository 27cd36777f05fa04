/*
 * Shows a meeting card inside a ConstraintLayout and connects it to a view model through
 * MVVMStatefulView: the view model pushes integer-coded states into onStateChange, and the view
 * answers with integer-coded handle calls. The state map's "data" payload is sent to one of four
 * places: the card renderer, which rebuilds the action buttons on each update; the meeting-item
 * handler, which may request a join; the password dialog; or navigation to the in-meeting
 * activity. Three flags (needAuth, waitingRoomFlag, joinRequested) are set by button clicks, the
 * meeting item and join requests. The navigation methods later read them to decide whether to
 * finish the current activity, then clear them.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import kotlin.jvm.JvmOverloads
import unnamed.AppConfig
import unnamed.CornerButtonDimens
import unnamed.MeetingCardDrawables
import unnamed.RecognitionBinding

@WemeetModule(name = "join_meeting")
class RecognitionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    // Inflated in init with this view as the parent, so the layout's children are attached
    // directly under this ConstraintLayout.
    val binding: RecognitionBinding

    init {
        this.binding = RecognitionBinding.inflate(LayoutInflater.from(context), this)
    }

    // Starts as an empty map in onFinishInflate and is replaced by a copy of "meeting_item" in
    // handleMeetingItem; whatever it holds at navigation time is passed as the "meetingItem"
    // extra.
    private lateinit var mCurrentMeetingItem: Variant.Map
    // Reassigned on every card button click: true only when that button's action is 838066, false
    // for any other action.
    private var waitingRoomFlag = false
    // Copied from the meeting item's "need_auth"; together with joinRequested it decides whether
    // navigation finishes the current activity.
    private var needAuth = false
    // Set only by requestJoin and cleared only when a navigation method finishes the activity.
    private var joinRequested = false
    // Created lazily when the view model asks for a visible dialog, and set back to null when it
    // asks to hide it, so a later show builds a fresh dialog.
    private var pwdDialog: JoinPwdInputDialog? = null

    // The text listener is added only when the dialog is created, so repeated visible updates
    // reuse one dialog without stacking listeners; each edit sends the current text to the view
    // model under 762737.
    private fun updatePwdDialog(data: Variant.Map) {
        val dialogVisibility = data.getBoolean("dialog_visible")
        if (!dialogVisibility) {
            pwdDialog?.dismiss()
            pwdDialog = null
        } else {
            if (pwdDialog == null) {
                this.pwdDialog = JoinPwdInputDialog(context)
                pwdDialog?.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged() {
                    override fun afterTextChanged(s: Editable?) {
                        this@RecognitionView.viewModel.handle(
                            762737, Variant.ofMap(
                                "MeetingCardPasswordDidChangedFields_kStringPassword" to s?.toString()
                            )
                        )
                    }
                })
            }
            // Runs on every visible update, including the first one, so the title, buttons, error
            // hint and enabled states always match the latest data.
            updatePwdDialogContent(data)
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(903403853)

    override val viewModelType: Int
        get() = super.viewModelType

    override val viewParams: Variant
        get() = super.viewParams

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * 这里处理的是一些，页面层面基本不变化的东西
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throttled, so rapid taps on the close icon do not send 432276 several times in a row.
        binding.ivClose.setOnThrottleClickListener {
            viewModel.handle(432276)
        }
        // Gives navigation a non-null, empty meeting item if it happens before any meeting item
        // state has arrived.
        mCurrentMeetingItem = Variant.newMap()
    }

    @VMProperty(name = 71674779)
    fun onPwdDialogUI(data: Variant.Map) {
        // Clears any loading indicator before the dialog is shown or updated, so the two are not
        // visible together.
        baseActivity.dismissLoading()
        updatePwdDialog(data)
    }

    @VMProperty(name = 298912095)
    fun onPwdFill(pwd: Variant) {
        // Does nothing when no dialog exists, so a password that arrives before the dialog is
        // shown is dropped.
        pwdDialog?.setPassword(pwd.asString())
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onStatelessInit(params: Variant.Map) {
        super.onStatelessInit(params)
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(isVisible: Boolean) {
        super.onViewModelVisibilityChanged(isVisible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    private fun addActionButton(button: Button) {
        // 当按钮数量大于1个时，在binding.buttonTemplate的基础上，增加top_margin
        val layoutParams = ViewGroup.MarginLayoutParams(binding.buttonTemplate.layoutParams)
        // childCount includes the template button. With only the template present (count 1), the
        // new button takes the template's own layout params with no extra gap; each later button
        // gets a copy with the top margin. Example: the first added button sees count 1 and gets
        // no margin; the second sees count 2 and gets the margin.
        if (binding.buttonContainer.childCount <= 1) {
            layoutParams.topMargin = 0
            binding.buttonContainer.addView(button, binding.buttonTemplate.layoutParams)
            return
        }
        layoutParams.topMargin = resources.getDimension(CornerButtonDimens.buttonTopMargin).toInt()
        binding.buttonContainer.addView(button, layoutParams)
    }

    private fun requestJoin() {
        // Set before notifying the view model so that a join-success state arriving afterwards
        // finds joinRequested true in navigateToMeeting.
        joinRequested = true
        viewModel.handle(712139)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Logs the whole incoming state map at level 6 before dispatching.
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        val data = value.getMap("data")
        // Dispatches on the "state" integer. States 11 and 13 only clear loading, and unlisted
        // states are ignored. In the success cases navigation starts before loading is dismissed.
        when (value.getInt("state")) {
            1065850 -> {
                baseActivity.dismissLoading()
                updateMeetingCard(data)
            }

            1 -> {
                handleMeetingItem(data)
            }

            3 -> {
                navigateToMeeting()
                baseActivity.dismissLoading()
            }

            9 -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "Join_kStateJoinWaitingRoomJoined", null,
                    "unknown_file", "unknown_method", 0
                )
                navigateToWaitingRoom()
                baseActivity.dismissLoading()
            }

            805643 -> {
                baseActivity.showLoading()
            }

            953199 -> {
                baseActivity.dismissLoading()
                // A null payload leaves the dialog as it is and only clears loading.
                data?.let { updatePwdDialog(it) }
            }

            11, 13 -> {
                baseActivity.dismissLoading()
            }

            else -> {}
        }
    }

    private fun handleMeetingItem(data: Variant.Map?) {
        if (data == null)
            return
        // The `!!` throws if the payload has no "meeting_item". The copy keeps later navigation
        // independent of the view model's map.
        mCurrentMeetingItem = data.getMap("meeting_item")!!.copy()
        // Assigned before the password-error check, so even an early return updates the value
        // navigation will read.
        needAuth = mCurrentMeetingItem.getBoolean("need_auth")
        // On a password error there is no automatic join, so the retry goes through the dialog's
        // positive button, which calls requestJoin.
        if (data.has("is_password_err") && data.getBoolean("is_password_err") == true) {
            return
        }
        // Meetings without authentication are joined right away. Meetings that need it wait for
        // the password dialog to call requestJoin.
        if (!mCurrentMeetingItem.getBoolean("need_auth")) {
            requestJoin()
        }
    }

    private fun navigateToMeeting(){
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "join suc $needAuth , $waitingRoomFlag , $joinRequested", null,
            "unknown_file", "unknown_method", 0
        )
        // Since `&&` binds tighter than `||`, the activity is finished and the flags are cleared
        // only when (no auth and a waiting-room button was pressed) or (auth needed and a join was
        // requested). Example: needAuth=false, waitingRoomFlag=false leaves the activity open and
        // the flags unchanged.
        if (!needAuth && waitingRoomFlag || needAuth && joinRequested) {
            activity.finish()
            needAuth = false
            waitingRoomFlag = false
            joinRequested = false
        }
        // Starts the in-meeting activity whether or not the condition held, with EXTRA_NEED_JOIN
        // false and the stored meeting item attached.
        activity.startActivity(
            Variant.putExtra(
                Intent(activity, AppConfig.inMeetingActivityClass).putExtra(
                    InMeetingController.EXTRA_NEED_JOIN, false
                ), "meetingItem", mCurrentMeetingItem
            )
        )
    }

    // Same flag check and flag clearing as navigateToMeeting; the only difference is the added
    // EXTRA_IS_TO_WAITING_ROOM extra set to true.
    private fun navigateToWaitingRoom(){
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "join suc $needAuth , $waitingRoomFlag , $joinRequested", null,
            "unknown_file", "unknown_method", 0
        )
        if (!needAuth && waitingRoomFlag || needAuth && joinRequested) {
            activity.finish()
            needAuth = false
            waitingRoomFlag = false
            joinRequested = false
        }
        activity.startActivity(
            Variant.putExtra(
                Intent(activity, AppConfig.inMeetingActivityClass).putExtra(
                    InMeetingController.EXTRA_NEED_JOIN, false
                ).putExtra(InMeetingController.EXTRA_IS_TO_WAITING_ROOM, true), "meetingItem", mCurrentMeetingItem
            )
        )
    }

    private fun updatePwdDialogContent(data: Variant.Map) {
        pwdDialog?.apply {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            // Positive clicks go through requestJoin so that joinRequested is recorded; negative
            // clicks send 1093656 to the view model.
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                this@RecognitionView.requestJoin()
            }
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                this@RecognitionView.viewModel.handle(1093656)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))
            // The input filter and letter support come from the view model on every update, so the
            // accepted characters can change while the dialog is open.
            setPasswordInputFilter(data.getString("match_regular"))
            setSupportLetter(data.getBoolean("en_letter_enable"))

            // 显示弹窗
            if (pwdDialog?.isShowing == false) {
                show()
            }

            // 让密码输入框获取焦点
            this.passwordRequestFocus()
        }
    }

    private fun updateMeetingCard(cardData: Variant.Map?) {
        if (cardData == null) {
            return
        }

        binding.topTips.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoTopTips")
        binding.subject.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoSubject")
        binding.meetingCode.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingCode")

        val recurringSummary = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoRecurringSummary")
        binding.meetingType.text = recurringSummary
        // The recurring-summary line is hidden when the summary string is empty.
        binding.meetingType.setVisible(recurringSummary.isNotEmpty())

        val timeVisible = cardData.getBoolean("MeetingCardMeetingCardStateFields_kBooleanTimeVisible")
        binding.meetingTimeInfoContainer.setVisible(timeVisible)

        val meetingState = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        // The state text is shown only when the time block is hidden and the state is non-empty.
        // The subject is truncated at the end when times are shown and in the middle otherwise.
        binding.pmiMeetState.setVisible(!timeVisible && meetingState.isNotEmpty())
        binding.subject.ellipsize = if (timeVisible) TextUtils.TruncateAt.END else TextUtils.TruncateAt.MIDDLE
        binding.pmiMeetState.text = meetingState

        // The badge uses the same state string as pmiMeetState, with its own color string passed
        // through toColorOrDefault.
        binding.meetingStateBadge.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        binding.meetingStateBadge.setTextColor(cardData.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingStateColor")
            .toColorOrDefault())
        binding.duration.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeDuration")
        binding.timezone.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeTimezone")
        binding.startTime.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeStartTime")
        binding.startTime.setTextColor(cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeStartTimeColor").toColorOrDefault())
        binding.endTime.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeEndTime")
        binding.endTime.setTextColor(cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeEndTimeColor").toColorOrDefault())
        binding.startDate.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeStartDate")
        binding.startDate.setTextColor(cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeStartDateColor").toColorOrDefault())
        binding.endDate.text = cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeEndDate")
        binding.endDate.setTextColor(cardData.getString("MeetingCardMeetingCardStateFields_kStringTimeEndDateColor").toColorOrDefault())

        // Walks backwards so that removing a child does not shift the indexes still to be visited.
        // The template is kept so addActionButton can copy its layout params.
        for (i in binding.buttonContainer.childCount - 1 downTo 0) {
            if (binding.buttonContainer.getChildAt(i) !== binding.buttonTemplate) {
                binding.buttonContainer.removeViewAt(i)
            }
        }
        val buttons = cardData.get("buttons").asList()
        for (button in buttons) {
            // Each button works on its own copy of the map, and the click listener below holds
            // onto that copy.
            val buttonMap = button.asMap().copy()
            val actionButton = Button(context)
            actionButton.text = buttonMap.getString("MeetingCardMeetingCardStateFields_kStringButtonTitle")
            actionButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(CornerButtonDimens.buttonTextSize)
            )
            actionButton.setTextColor(
                buttonMap.getString("MeetingCardMeetingCardStateFields_kStringButtonTitleColor").toColorOrDefault()
            )
            // A non-empty border color replaces this background with the border drawable, even
            // when the has-background flag is true.
            actionButton.background =
                if (buttonMap.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonHasBackgroud")) resources.getDrawable(
                    MeetingCardDrawables.buttonBackground, null
                ) else null
            actionButton.isEnabled = buttonMap.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonEnable")
            if (buttonMap.getString("MeetingCardMeetingCardStateFields_kStringButtonBorderColor").isNotEmpty()) {
                actionButton.background = resources.getDrawable(MeetingCardDrawables.buttonBorderBackground, null)
            }
            actionButton.setOnThrottleClickListener {
                val action = buttonMap.getInt("MeetingCardMeetingCardStateFields_kIntegerButtonAction")
                // The action is read when the button is clicked, and waitingRoomFlag is updated
                // before the view model handles it, so the navigation that follows sees the new
                // value.
                waitingRoomFlag = 838066 == action
                this@RecognitionView.viewModel.handle(action)
            }
            addActionButton(actionButton)
        }
    }
}
