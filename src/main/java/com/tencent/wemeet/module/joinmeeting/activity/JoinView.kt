/*
 * Implements a join-meeting form as a ConstraintLayout with a meeting-code box and its history
 * dropdown, a nickname box, camera/mic/speaker toggles, a password dialog and a join button. Each
 * user action is sent to the bound StatefulViewModel as a numeric command with a Variant payload.
 * Results come back through the @VMProperty handlers and through onStateChange, which may start a
 * second join request with the meeting id, drive the button's progress, or finish the activity and
 * open the in-meeting screen. mCurrentMeetingItem, password, meetingItemValid and the dropdown
 * flags carry state across these callbacks. onFinishInflate runs initView, and attaching the view
 * model registers for EventBus events and fills the nickname.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.WeworkMeetingAlertActionEvent
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinMeetingAiSettingsView
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import org.greenrobot.eventbus.EventBus
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharSizeLimiter
import com.tencent.wemeet.sdk.view.setVisible

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfig
import unnamed.JoinMeetingBinding
import unnamed.MeetingCodeHistoryItem

@WemeetModule(name = "join_meeting")
class JoinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    companion object {
        /**
         * Lives in the companion object, so every JoinView instance shares one value.
         * onMeetingCodeLengthChanged overwrites it and pushes it to the meeting-code box.
         */
        private var meetingCodeMaxLength: Int = 12
    }

    /**
     * Inflating with this as parent attaches the layout's children at construction, so every
     * binding field is usable in initView and in all handlers.
     */
    private val binding: JoinMeetingBinding =
        JoinMeetingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 当前准备加入的会议
     */
    private lateinit var mCurrentMeetingItem: Variant.Map

    /**
     * 获取的会议信息是否有效
     * */
    private var meetingItemValid = false
    /**
     * Set when a real history entry is clicked, so the dismissal that click causes is not reported
     * to the view model. The dismiss listener clears it again after every dismissal.
     */
    private var skipDropDownDismiss = false

    /**
     * 占位符item，占位是为了手动把“清除搜索记录”放在列表最下面
     * */
    private lateinit var mEditHistoryItemClear: MeetingCodeHistoryItem

    /**
     * 下拉列表收起的时间，收起后短时间内的触摸事件会被拦截
     */
    private var lastTouchTime = 0L

    /**
     * Built once at construction and reused for every password prompt. onPwdDialogUI reconfigures
     * it each time it is shown.
     */
    private val pwdInputDialog: JoinPwdInputDialog = JoinPwdInputDialog(this.context)

    /**
     * Password sent with each join request. The dialog's positive button fills it, state 4 clears
     * it when the result code matches passwordErrorCode, and canJoinWithPassword requires it to be
     * non-empty for meetings with need_auth.
     */
    private var password: String = ""

    /**
     * Compared against data.result when the state is 4.
     */
    private val passwordErrorCode = 13402

    /**
     * Registers for EventBus before the base attach runs, then loads the nickname. initNickname
     * calls viewModel.handle, so it must come after super.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
        initViewWithViewModel()
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    /**
     * Unregisters the registration made in onViewModelAttached, so the sticky subscriber stops
     * receiving events once the view model is gone.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Last value of "state" received in onStateChange.
     */
    private var state: Int = 0

    /**
     * Sets up the nickname box: fills it, listens for edits, places the cursor and caps its length
     * with MaxCharSizeLimiter using the joinmeeting_nickname_max_length integer resource.
     */
    private fun initNickname() {
        val map = Variant.CREATOR.newMap()
        // The nickname is read back from the same map passed into handle, under the key
        // custom_nickname.
        viewModel.handle(971969535, map)
        val nicknameInput = binding.nicknameInput
        nicknameInput.setContent(map.getString("custom_nickname"))
        nicknameInput.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // skipCheck = true hides the clear button while the nickname is edited. The join
                // button still depends on the meeting code being valid.
                updateJoinButtonState(enabled = true, skipCheck = true)
            }
        })
        nicknameInput.setSelection()
        LoggerHolder.log(6, LogTag.DEFAULT.name, Build.BRAND + ", " + Privacy.MODEL, null, "unknown_file", "unknown_method", 0)
        MaxCharSizeLimiter.add(nicknameInput.getContentEditText(), nicknameInput.resources.getInteger(R.integer.joinmeeting_nickname_max_length))
    }

    /**
     * True unless the current meeting item has need_auth set, in which case a non-empty password
     * is needed. The setEditorActionListener path uses it as a gate.
     */
    private fun canJoinWithPassword(): Boolean {
        return if (mCurrentMeetingItem.getBoolean("need_auth")) {
            password.isNotEmpty()
        } else {
            true
        }
    }

    /**
     * Second-stage join request, sent with the meeting_id of mCurrentMeetingItem. The join button
     * sends a different command without meeting_id. Spaces are stripped from the code, so "123 456
     * 789" is sent as "123456789". not_connect_local_audio_device is always true here.
     */
    private fun sendJoinRequest() {
        viewModel.handle(
            1125091720, Variant.CREATOR.ofMap(
                "meeting_id" to mCurrentMeetingItem.getInteger("meeting_id"),
                "meeting_code" to binding.etMeetingCode.meetingCode.toString().replace(" ", ""),
                "password" to password,
                "nickname" to binding.nicknameInput.getContent().toString(),
                "camera_on" to binding.cameraToggle.isChecked,
                "mic_on" to binding.micToggle.isChecked,
                "speaker_on" to binding.speakerToggle.isChecked,
                "not_connect_local_audio_device" to true
            )
        )
    }

    /**
     * Called from onStateChange's default branch, with valid true only for state 1. An invalid
     * item leaves mCurrentMeetingItem as it was and only clears meetingItemValid.
     */
    private fun handleMeetingItem(valid: Boolean, map: Variant.Map) {
        meetingItemValid = valid
        if (meetingItemValid) {
            mCurrentMeetingItem =
                map.getMap("meeting_item")?.copy() ?: Variant.CREATOR.newMap()
            // An auto-join fires only when the payload has no true is_password_err flag and the
            // item has no need_auth. Otherwise joining waits for the password dialog or the IME
            // Done action.
            if (!map.has("is_password_err") ||
                !map.getBoolean("is_password_err")
            ) {
                // 需要密码的会议不自动入会
                if (!mCurrentMeetingItem.getBoolean("need_auth")) {
                    sendJoinRequest()
                }
            }
        }
    }

    /**
     * Finishes the join activity and opens AppConfig.inMeetingActivityClass with EXTRA_NEED_JOIN
     * false, passing the current meeting item and the typed nickname as extras.
     */
    private fun navigateToMeeting() {
        activity.finish()
        activity.startActivity(
            Variant.CREATOR.putExtra(
                Intent(activity, AppConfig.inMeetingActivityClass)
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false),
                "meetingItem",
                mCurrentMeetingItem
            ).putExtra(
                "nickname",
                binding.nicknameInput.getContent().toString()
            )
        )
    }

    /**
     * Same as navigateToMeeting, but also sets EXTRA_IS_TO_WAITING_ROOM to true.
     */
    private fun navigateToWaitingRoom() {
        activity.finish()
        activity.startActivity(
            Variant.CREATOR.putExtra(
                Intent(activity, AppConfig.inMeetingActivityClass)
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false)
                    .putExtra(InMeetingController.EXTRA_IS_TO_WAITING_ROOM, true),
                "meetingItem",
                mCurrentMeetingItem
            ).putExtra(
                "nickname",
                binding.nicknameInput.getContent().toString()
            )
        )
    }


    override val viewModelType: Int
        get() = 14337155

    /**
     * Done on the nickname keyboard sends the join request directly, but only once a valid meeting
     * item is stored and any needed password is present.
     */
    private fun setEditorActionListener() {
        binding.nicknameInput.getContentEditText().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (canJoinWithPassword() && meetingItemValid) {
                    sendJoinRequest()
                }
            }
            // Returning false lets the IME's default Done handling still run after the request is
            // sent.
            return@setOnEditorActionListener false
        }
    }

    // 下拉列表收起后500ms内的触摸事件直接消费
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // lastTouchTime is set when the dropdown is dismissed and reset to 0 on every dispatch, so
        // at most the first event after a dismissal is swallowed. For example, dismissal at t=1000
        // and ACTION_DOWN at t=1300 gives a diff of 300, which is consumed. The next event is
        // compared against 0 and passes through.
        val timeLimit = 500
        val timeDiff = System.currentTimeMillis() - lastTouchTime
        lastTouchTime = 0L
        if (timeDiff < timeLimit) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Runs only for touches that reach this layout itself, meaning no child consumed them.
        // Tapping empty space hides the soft keyboard.
        KeyboardUtil.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    /**
     * With the keyboard showing, the bottom area gets 16dp padding on white. Otherwise it gets
     * 34dp on a transparent background.
     */
    fun updateBottomPadding(keyboardShowing: Boolean) {
        if (keyboardShowing) {
            binding.bottomContainer.setPadding(0, 0, 0, DisplayUtil.dip2px(16f))
            binding.bottomContainer.setBackgroundColor(Color.WHITE)
        } else {
            binding.bottomContainer.setPadding(0, 0, 0, DisplayUtil.dip2px(34f))
            binding.bottomContainer.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The clear button shows only when skipCheck is false and the meeting code is non-empty. The
     * join button is enabled only when the code is valid and enabled is true. For example,
     * enabled=true with an incomplete code still leaves the button disabled.
     */
    fun updateJoinButtonState(enabled: Boolean, skipCheck: Boolean = false) {
        binding.clearButton.visibility = if (!skipCheck && !binding.etMeetingCode.text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.joinButton.isEnabled = binding.etMeetingCode.isValid && enabled
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    /**
     * Join source sent with the join button's request. It stays 4 unless the launching intent
     * carries join_from.
     */
    private var joinFrom = 4

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reads the host activity's intent extras as a Variant map, then builds the views.
        // initView therefore runs before any view model is attached.
        val extrasMap = activity.intent?.extras?.toVariant()
        if (extrasMap != null) {
            joinFrom = if (extrasMap.has("join_from")) extrasMap.getInt("join_from") else joinFrom
        }
        initView()
    }

    /**
     * The state number is stored first, then dispatched. Branches that end in return skip the
     * trailing button update, and unlisted states fall to the default branch.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val newState = value.getInt("state")
        state = newState
        when (newState) {
            3 -> {
                // Finishes and opens the meeting before dismissing the loading indicator. The cast
                // requires the host activity to be a JoinActivity.
                navigateToMeeting()
                (activity as JoinActivity).dismissLoading()
            }
            4 -> {
                // Clears the stored password only when data.result equals passwordErrorCode, so
                // the next attempt needs a new password.
                val result = value.getMap("data")?.getInt("result")
                if (result != null && result == passwordErrorCode) {
                    password = ""
                }
            }
            6 -> {
                // States 6, 11 and 14 share this branch: the join button is re-enabled (subject to
                // code validity), its progress is stopped, and the trailing update is skipped.
                updateJoinButtonState(true)
                binding.joinButton.setProgressEnable(false)
                return
            }
            11 -> {
                updateJoinButtonState(true)
                binding.joinButton.setProgressEnable(false)
                return
            }
            14 -> {
                updateJoinButtonState(true)
                binding.joinButton.setProgressEnable(false)
                return
            }
            8 -> {
                // Only finishes the activity. The button update below still runs.
                activity.finish()
            }
            9 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Join_kStateJoinWaitingRoomJoined", null, "unknown_file", "unknown_method", 0)
                // Goes to the in-meeting activity in waiting-room mode, with the same cast
                // requirement as state 3.
                navigateToWaitingRoom()
                (activity as JoinActivity).dismissLoading()
            }
            else -> {
                // Any other state with a data map is treated as a meeting-item result, valid only
                // when the state is 1.
                val data = value.getMap("data")
                data?.let {
                    handleMeetingItem(valid = newState == 1, map = it)
                }
            }
        }
        // For states that did not return above, the join button is disabled and its progress
        // shown. States 4, 10 and 2 are the exceptions, which get the disabled button without
        // progress.
        if (newState == state) {
            updateJoinButtonState(enabled = false)
            binding.joinButton.setProgressEnable(
                newState != 4 &&
                        newState != 10 &&
                        newState != 2
            )
        }
    }


    /**
     * 历史会议List点击会议号
     */
    @VMProperty(name = 103973882)
    fun handleShouldMeetingCodeSelected(shouldMeetingCodeSelected: Boolean) {
        // The boolean is ignored. Each update moves focus to the meeting-code box.
        binding.etMeetingCode.requestFocus()
    }

    /**
     * 历史会议信息
     */
    @VMProperty(name = 556833100)
    fun handleHistoryMeetingList(meetingList: Variant.List) {
        // Converts each history entry map into a MeetingCodeHistoryItem, in list order.
        val list = meetingList.map {
            val map = it.asMap()
            MeetingCodeHistoryItem(
                map.getInt("index"),
                map.getString("meeting_code"),
                map.getString("subject")
            )
        }.toMutableList()
        // The placeholder goes last, so "clear history" always sits at the bottom.
        // handleHistoryMeetingClearText must have run first, since mEditHistoryItemClear is
        // lateinit.
        list.add(mEditHistoryItemClear)
        binding.etMeetingCode.setAdapter(
            MeetingCodeHistoryAdapter(
                activity,
                R.layout.joinmeeting_float_meeting_code_history_item,
                list.toTypedArray()
            )
        )
    }

    /**
     * 历史会议清空文案
     */
    @VMProperty(name = 234203798)
    fun handleHistoryMeetingClearText(historyMeetingClearText: String) {
        // Placeholder with Int.MAX_VALUE as index and an empty code. Its subject is the
        // clear-history text. The adapter and click handler recognise it by identity (===), not by
        // value.
        mEditHistoryItemClear =
            MeetingCodeHistoryItem(Int.MAX_VALUE, "", historyMeetingClearText)
    }

    /**
     * 过滤剪贴板信息
     */
    @VMProperty(name = 127268319)
    fun handleClipBoardContentResult(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // The result is applied only when recognition succeeded and recognition_list exists and is
        // non-empty. Otherwise the box is left unchanged.
        if (data.getBoolean("recognition_success") && data.has("recognition_list") && data.get("recognition_list").asList().isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleClipBoardContentResult：setText", null, "unknown_file", "unknown_method", 0)
            // Only the first recognised entry is used, with its spaces removed.
            binding.etMeetingCode.setTextWithPasteRecognition(
                data.get("recognition_list").asList()[0].asString().replace(" ", "")
            )
        }
    }

    /**
     * 是否隐藏清空历史入口
     */
    @VMProperty(name = 770146342)
    fun handleHistoryMeetingButtonHidden(historyMeetingButtonHidden: Boolean) {
        // Shows or hides the history button, then returns focus to the code box.
        binding.historyButton.visibility =
            if (historyMeetingButtonHidden) GONE else VISIBLE
        binding.etMeetingCode.requestFocus()
    }

    fun initView(){
        // Starts with an empty meeting item so later reads of mCurrentMeetingItem have a map
        // before any state arrives.
        mCurrentMeetingItem = Variant.CREATOR.newMap()
        with(binding.aiSettings){
            setMViewType(JoinMeetingAiSettingsView.Companion.ViewType.JOIN_MEETING)
        }
        with(binding.header) {
            setViewMode(WmWhiteHeaderView.Companion.HeaderViewMode.TEXT_TEXT)
            leftText(R.string.joinmeeting_header_title_cancel) {
                activity.finish()
            }
            setMiddleText(R.string.wm_join_meeting_title)
        }
        binding.nicknameInput.setHint(R.string.joinmeeting_your_nickname)
        with(binding.cameraToggle) {
            setOnClickListener {
                // A click flips the toggle, and the checked-change listener below then reports the
                // new value.
                toggle()
            }
            // Camera changes go out twice: as type 2 on the shared device command, and as a bare
            // boolean on a second command. The mic uses type 0 and the speaker type 1.
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.handle(
                    918302180,
                    Variant.CREATOR.ofMap("type" to 2, "is_enable" to isChecked)
                )
                viewModel.handle(
                    491057389,
                    Variant.CREATOR.ofBoolean(isChecked)
                )
            }
        }
        with(binding.micToggle) {
            setOnClickListener {
                toggle()
            }
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.handle(
                    918302180,
                    Variant.CREATOR.ofMap("type" to 0, "is_enable" to isChecked)
                )
            }
        }
        with(binding.speakerToggle) {
            setOnClickListener {
                toggle()
            }
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.handle(
                    918302180,
                    Variant.CREATOR.ofMap("type" to 1, "is_enable" to isChecked)
                )
            }
        }
        with(binding.joinButton) {
            // Labels the button with the same string used for the header title.
            text = this@JoinView.context.getString(R.string.wm_join_meeting_title)
            setOnClickListener {
                setProgressEnable(true)
                // 不可多次触发请求，一旦点击后禁用按钮
                isEnabled = false
                // First-stage join request. The button is disabled and its progress shown before
                // sending, so repeated taps can't issue duplicates. Later state changes or the
                // password dialog re-enable it.
                viewModel.handle(
                    501091817, Variant.CREATOR.ofMap(
                        "meeting_code" to binding.etMeetingCode.meetingCode.toString()
                            .replace(" ", ""),
                        "password" to password,
                        "nickname" to binding.nicknameInput.getContent().toString(),
                        "camera_on" to binding.cameraToggle.isChecked,
                        "mic_on" to binding.micToggle.isChecked,
                        "speaker_on" to binding.speakerToggle.isChecked,
                        "not_connect_local_audio_device" to true,
                        "join_from" to joinFrom
                    )
                )
            }
        }
        // join meeting with meeting code
        initMeetingCodeInput()
        // click listener
        initHeaderAndButtons()
        // 强制更新入会按钮status
        updateJoinButtonState(true)
        // monitor soft input
        setEditorActionListener()
        // 输入密码弹窗
        pwdInputDialog.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged() {
            // Every edit in the password dialog is sent to the view model, which can then update
            // the dialog through onPwdDialogUI.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.handle(
                    1071070199,
                    Variant.CREATOR.ofMap("password" to editable.toString())
                )
            }
        })
        // Throttled click, so rapid taps on the business card don't send the command repeatedly.
        binding.meetingBusinessCard.setOnThrottleClickListener {
            viewModel.handle(66919452)
        }
    }


    /**
     * Kept separate from initView because the nickname needs the view model, which is not attached
     * when initView runs.
     */
    fun initViewWithViewModel() {
        initNickname()
    }

    @VMProperty(name = 153528335)
    fun needBindWechat(data: Boolean) {
        if (data) {
            binding.wechatView.bindWeChat()
        }
    }

    /**
     * The history and clear buttons route to onClick. The header's left image sends its own
     * command.
     */
    private fun initHeaderAndButtons() {
        binding.historyButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        binding.header.setLeftImageClickLister {
            viewModel.handle(1180858997)
        }
    }

    private fun initMeetingCodeInput() {
        binding.etMeetingCode.requestFocus()
        binding.etMeetingCode.setInputListener(object : MeetingCodeEditText.InputListener {

            // Any change to the code re-evaluates the clear and join buttons and stops the
            // button's progress.
            override fun inputChanged(meetingCode: String, isComplete: Boolean) {
                updateJoinButtonState(enabled = true, skipCheck = false)
                binding.joinButton.setProgressEnable(false)
            }
        })


        // 点击clear清空
        binding.etMeetingCode.setOnFocusChangeListener { _, hasFocus ->
            if (binding.etMeetingCode.text.isNotEmpty()) {
                // When the code box has text, the clear button follows focus. With empty text, its
                // visibility is left as it was.
                binding.clearButton.visibility = if (hasFocus) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        }


        // 历史会议点击事件
        binding.etMeetingCode.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // 点击的是清楚搜索历史
                    if (binding.etMeetingCode.adapter.getItem(position) === mEditHistoryItemClear) {
                        // Removing the adapter empties the dropdown at once, before the view model
                        // clears the stored history.
                        binding.etMeetingCode.setAdapter<MeetingCodeHistoryAdapter>(null)
                        viewModel.handle(1152008669)
                    } else {
                        val meetingItem =
                            binding.etMeetingCode.adapter.getItem(position) as MeetingCodeHistoryItem
                        // Reports the chosen entry, including its index, so the view model can
                        // apply it. The code may come back through handleSelectMeetingCode.
                        viewModel.handle(
                            1113304881,
                            Variant.CREATOR.ofMap(
                                "index" to meetingItem.index,
                                "meeting_code" to meetingItem.meetingCode,
                                "subject" to meetingItem.meetingSubject
                            )
                        )
                        // Marks the dropdown close caused by this click so the dismiss listener
                        // won't report it.
                        skipDropDownDismiss = true
                    }
                }
            }

        // Dropdown消失事件
        binding.etMeetingCode.setOnDismissListener {
            // 点击列表项导致的收起不再通知
            lastTouchTime = System.currentTimeMillis()
            // Reports the dismissal only when it did not come from a history-item click and a view
            // model is attached.
            if (!skipDropDownDismiss) {
                if (isViewModelAttached) {
                    viewModel.handle(570413272)
                }
            }
            // Reset on every dismissal so the flag covers only one click.
            skipDropDownDismiss = false
        }
        binding.etMeetingCode.setOnCutCopyPasteListener(object : MeetingCodeEditText.OnPasteListener {
            // On paste, the clipboard text is stripped of spaces and sent for recognition. The
            // answer arrives in handleClipBoardContentResult.
            override fun onPaste() {
                if (isViewModelAttached) {
                    val clipboardContent =
                        ClipboardUtil.getClipBoardContent(binding.etMeetingCode.context)
                            .toString().replace(" ", "")
                    if (isViewModelAttached) {
                        viewModel.handle(
                            92990170,
                            Variant.CREATOR.ofString(clipboardContent)
                        )
                    }
                }
            }

            // Text committed through the input method goes through the same recognition command as
            // a paste.
            override fun commitText(text: String) {
                if (isViewModelAttached) {
                    if (isViewModelAttached) {
                        viewModel.handle(
                            92990170,
                            Variant.CREATOR.ofString(text.replace(" ", ""))
                        )
                    }
                }
            }

        })
    }

    /**
     * Toggles the history dropdown. When it opens, its height is sized to the number of adapter
     * entries, capped so it never grows past five and a half rows.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.dropDown) {
            if (binding.etMeetingCode.isPopupShowing) {
                binding.etMeetingCode.dismissDropDown()
            } else {
                viewModel.handle(935086339)
                // Row height comes from the theme's listPreferredItemHeightSmall, falling back to
                // 48dp. The TypedArray must be recycled after reading.
                val ta = context.obtainStyledAttributes(intArrayOf(android.R.attr.listPreferredItemHeightSmall))
                val h = ta.getDimension(0, DimenUtil.dp2px(48f).toFloat())
                ta.recycle()
                val width = if (binding.etMeetingCode.adapter != null) {
                    binding.etMeetingCode.adapter.count
                } else {
                    0
                }.toFloat()
                // Eight entries are clamped to 5.5 rows, giving 5.5 × 48 = 264dp at the fallback
                // height. Three entries give 144dp. The half row hints that the list scrolls.
                val num = if (width > 5.5f) {
                    5.5f
                } else {
                    width
                }
                // Without an adapter, or with an empty one, the dropdown is not opened at all.
                if (num > 0) {
                    binding.etMeetingCode.dropDownHeight = (h * num).toInt()
                    binding.etMeetingCode.showDropDown()
                }
            }
        } else if (viewId == R.id.clearHistory) {
            // The clear-history id sends its own command without touching the adapter.
            viewModel.handle(733135845)
        }
    }

    /**
     * 邀请提醒对话框
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onHandleMeetingAlertAction(event: WeworkMeetingAlertActionEvent) {
        // Sticky on the main thread, so the last posted event is also delivered right after
        // registration. The handler only logs the action and code.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "action ${event.action} code ${event.fromCode}", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 113918026)
    fun onMeetingCodeLengthChanged(codeLengthData: Variant.Map) {
        // Updates the shared companion value first, then applies it to the code box.
        meetingCodeMaxLength = codeLengthData.getInt("meeting_code_length_max")
        binding.etMeetingCode.setMaxNumber(meetingCodeMaxLength)
    }

    /**
     * 摄像头开关
     */
    @VMProperty(name = 212100665)
    fun handleCameraOnDefault(variant: Boolean) {
        // Sets the camera toggle and tells the AI settings view whether the camera is on by
        // default.
        binding.cameraToggle.setCheck(variant)
        binding.aiSettings.setMIsDefaultCameraOpen(variant)
    }

    /**
     * 摄像头title
     */
    @VMProperty(name = 117562231)
    fun handleCameraOnTitle(variant: String) {
        binding.cameraToggle.setTitle(variant)
    }

    /**
     * 麦克风开关
     */
    @VMProperty(name = 326071594)
    fun handleMicOnDefault(variant: Boolean) {
        binding.micToggle.setCheck(variant)
    }

    /**
     * 麦克风title
     */
    @VMProperty(name = 724247263)
    fun handleMicOnTitle(variant: String) {
        binding.micToggle.setTitle(variant)
    }

    /**
     * 扬声器开关
     */
    @VMProperty(name = 854711447)
    fun handleSpeakerOnDefault(variant: Boolean) {
        binding.speakerToggle.setCheck(variant)
    }

    /**
     * 扬声器title
     */
    @VMProperty(name = 377819495)
    fun handleSpeakerOnTitle(variant: String) {
        binding.speakerToggle.setTitle(variant)
    }

    /**
     * 选中meeting_code
     */
    @VMProperty(name = 903558870)
    fun handleSelectMeetingCode(selectMeetingCode: String) {
        // Spaces are removed before filling the box, matching how codes are sent.
        binding.etMeetingCode.setText(selectMeetingCode.replace(" ", ""))
    }

    /**
     * 业务卡信息
     */
    @VMProperty(name = 1149992794)
    fun handleBusinessCardInfo(cardInfo: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: info =$cardInfo", null, "unknown_file", "unknown_method", 0)
        // Business card visibility follows item_show. Title and content are set either way.
        binding.meetingBusinessCard.setVisible(cardInfo.getBoolean("item_show"))
        binding.businessCardTitle.text = cardInfo.getString("item_title")
        binding.businessCardContent.text = cardInfo.getString("item_content")
    }


    @VMProperty(name = 157000347)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        with(pwdInputDialog) {
            // The dialog's input filter comes from the match_regular pattern, and letter entry
            // follows en_letter_enable.
            setPasswordInputFilter(data.getString("match_regular"))
            setSupportLetter(data.getBoolean("en_letter_enable"))
        }
    }

    @VMProperty(name = 71674779)
    fun onPwdDialogUI(data: Variant.Map) {
        // btn_active only resets the join button and returns, leaving the dialog untouched.
        if(data.getBoolean("btn_active")){
            binding.joinButton.setProgressEnable(false)
            binding.joinButton.isEnabled = true
            return
        }
        // When the dialog should not be visible, it is dismissed and no other keys are read.
        if (!data.getBoolean("dialog_visible")) {
            pwdInputDialog.dismiss()
            return
        }
        with(pwdInputDialog) {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            // Confirming stores the dialog's password and sends the second-stage request with the
            // current meeting item.
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                this@JoinView.password = pwdInputDialog.password
                sendJoinRequest()
            }
            // Cancelling restores the join button and notifies the view model.
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                binding.joinButton.setProgressEnable(false)
                binding.joinButton.isEnabled = true
                viewModel.handle(832137718)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))
            // Avoids calling show on a dialog that is already showing, so repeated updates only
            // refresh its contents and focus.
            if (!pwdInputDialog.isShowing) {
                show()
            }
            passwordRequestFocus()
        }
    }

    /**
     * Adapter whose filter ignores matching: the whole history is offered only while the code box
     * is empty. Being an inner class lets it compare items against mEditHistoryItemClear.
     */
    inner class MeetingCodeHistoryAdapter(
        context: Context,
        private val layoutResId: Int,
        private val items: Array<MeetingCodeHistoryItem>
    ) :
        ArrayAdapter<MeetingCodeHistoryItem>(context, layoutResId, items) {
        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * The placeholder returns the current text, so picking "clear history" does not
                 * overwrite the typed code. Real entries return their code without spaces.
                 */
                override fun convertResultToString(resultValue: Any): CharSequence {
                    val item = resultValue as MeetingCodeHistoryItem
                    return (when {
                        item === mEditHistoryItemClear -> binding.etMeetingCode.text
                        else -> item.meetingCode
                    }).toString().replace(" ", "")
                }

                /**
                 * Only the count is set, never the values: all items when the constraint is empty,
                 * otherwise 0.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    filterResults.count =
                        if (constraint.isNullOrEmpty()) {
                            items.size
                        } else {
                            0
                        }
                    return filterResults
                }

                override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults
                ) {
                    // A positive count refreshes the list. Zero invalidates it, so the dropdown
                    // shows nothing once text has been typed.
                    if (results.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                }
            }
        }

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Reuses convertView when given. getItem is asserted non-null because positions come from
         * the adapter's own array.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // 将布局转换为View
            val view = convertView ?: inflater.inflate(layoutResId, parent, false)

            // Item view Components
            val meetingCodeView = view.findViewById<View>(R.id.tvMeetingCode) as TextView
            val subjectView = view.findViewById<View>(R.id.tvMeetingSubject) as TextView

            // Get the data item for this position
            val item = getItem(position)!!

            // Setup
            meetingCodeView.text = item.meetingCode
            subjectView.text = item.meetingSubject
            // The placeholder row's subject uses historyClearColor, and every other row uses
            // black, so "clear history" stands apart from real entries.
            subjectView.setTextColor(
                if (item === mEditHistoryItemClear) {
                    context.getColorCompat(R.color.historyClearColor)
                } else {
                    context.getColorCompat(android.R.color.black)
                }
            )
            return view
        }
    }
}
