/*
 * Runs a live-stream player screen with two layouts: a portrait layout with a 16:9 video band
 * above a paged content area, and a landscape layout with full-height video, an overlaid chat list
 * and a chat input. All views come from a binding owned by the LivePlayerView, so
 * setLivePlayerView has to run before onCreateSafely first reads the binding. Rotation is driven
 * by the system auto-rotate setting, OrientationWatchDog callbacks, the toggle buttons and
 * onConfigurationChanged, which switches between layout modes 0 and 1. LivePlayerController
 * receives meeting info, chat and keyboard events, and its chat state is torn down in onDestroy.
 */
package com.tencent.wemeet.module.meetinglive.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.ktextensions.addSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.getContentViewInvisibleHeight
import com.tencent.wemeet.ktextensions.removeSoftInputKeyboardListener
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.meetinglive.view.LivePlayerView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.meeting.premeeting.liveplayer.OrientationWatchDog
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import unnamed.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter

import java.lang.ref.WeakReference

import unnamed.AnimationRes2
import unnamed.ChatDrawables
import unnamed.ChatLayouts
import unnamed.ChatListIds
import unnamed.IntegerRes2
import unnamed.LiveChatAdapter
import unnamed.LivePlayerBinding
import unnamed.LivePlayerManager
import unnamed.TitleAnimationHelper

/**
 * Acts as its own orientation, chat and soft-input listener. The orientation callback stores the
 * last physical orientation, the chat callbacks update the landscape chat views, and the
 * soft-input callbacks adjust padding and anchors while the keyboard is shown.
 */
internal class LivePlayerActivity(private val layoutId: Int = ChatLayouts.livePlayerActivity) : BaseActivity(),
    OrientationWatchDog.OnOrientationListener, LivePlayerController.ChatListener,
    OnSoftInputChangedListener {
    /**
     * Reading this before setLivePlayerView has been called throws
     * UninitializedPropertyAccessException, and the lazy binding depends on it.
     */
    private lateinit var mLivePlayerView: LivePlayerView

    /**
     * Computed once at construction from the screen width using integer math, for example 1080 * 9
     * / 16 = 607. Portrait mode applies it to the player and video heights.
     */
    private val videoHeight = DeviceUtil.screenWidthPixel * 9 / 16

    /**
     * Set from the intent or from reloadMeeting. shareLive does nothing while it is null, empty or
     * "0".
     */
    private var mMeetingId: String? = null

    /**
     * Only setLayoutMode(0) and setLayoutMode(1) change it. toggleOrientation, onBackPressed,
     * touch dispatch, title visibility and the share parameters all read it.
     */
    private var isLandScreen: Boolean = false

    /**
     * Set in onDestroy and cleared in onStart, so the delayed task in screenChange can tell
     * whether the activity is gone.
     */
    private var isActivityDestroy: Boolean = false

    /**
     * Created in initLandChatList and refreshed by onChatListUpdate. It stays null if
     * onCreateSafely returned early.
     */
    private var landChatAdapter: LiveChatAdapter? = null

    /**
     * True while the keyboard hides part of the content. While it is set, updateTitleVisibility
     * ignores every request.
     */
    private var mIsFocus: Boolean = false

    private var screenOrientationLand: Boolean = false

    // 记录方向
    private var orientation: Int = OrientationWatchDog.PORT

    private var discussionTxt = ""

    /**
     * Height reserved for the chat edit field, subtracted in isShowSoftKeyboard when deciding
     * whether the keyboard covers most of the content page.
     */
    private val editTextHeight = DisplayUtil.dip2px(60f)

    /**
     * Resolved on first use from the player view. That first use happens in onCreateSafely, so the
     * player view must already be set by then.
     */
    private val binding: LivePlayerBinding by lazy { mLivePlayerView.getBinding() }

    override fun getLayoutId() = layoutId

    /**
     * When app common is not loaded this returns before any view is wired, and every other
     * lifecycle override makes the same check and skips its work.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (!isAppCommonLoaded) {
            return
        }

        // With system auto-rotate on, the screen is locked at its current rotation so the sensor
        // cannot rotate it freely. screenChange later restores SCREEN_ORIENTATION_SENSOR.
        if (getAccelerometerRotation() != 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        setStatusBarColor(android.R.color.transparent)
        // The watchdog gets its context and listener here, before startWatch begins delivering
        // orientation callbacks.
        initOrientationWatchDog()

        BarUtil.setStatusBarLightStatus(this, true)

        OrientationWatchDog.startWatch()

        // Starts in portrait: isLandScreen becomes false and the player gets the 16:9 height.
        setLayoutMode(0)

        LivePlayerManager.setupPlayer(this, binding.videoView)

        LivePlayerController.initLivePlayerView(mLivePlayerView)
        LivePlayerController.setChatListListener(this)
        // The chat adapter is built on LivePlayerController.chatList after this activity is
        // registered as the chat listener.
        initLandChatList()

        binding.btnBack.setOnClickListener {
            mLivePlayerView.onBackClicked()
        }

        // Three different buttons, portrait and landscape, all flip the orientation through the
        // same path.
        binding.landLayout.landOrientation.setOnClickListener {
            toggleOrientation()
        }

        binding.btnFullScreen.setOnClickListener {
            toggleOrientation()
        }

        binding.landLayout.landFullScreenBtn.setOnClickListener {
            toggleOrientation()
        }

        binding.btnClose.setOnClickListener {
            leaveLive()
        }

        binding.landLayout.btnLeave.setOnClickListener {
            leaveLive()
        }

        binding.btnShare.setOnClickListener {
            shareLive()
        }

        binding.landLayout.btnShare.setOnClickListener {
            shareLive()
        }

        val intent: Intent = intent
        // Runs after the player view and controller are connected, because it forwards meeting
        // info to both.
        handleMeetingIntent(intent)

        binding.txvSubtitle.setOnClickListener {
            binding.txvSubtitleDetail.visibility = View.VISIBLE
        }

        binding.txvSubtitleDetail.setOnClickListener {
            binding.txvSubtitleDetail.visibility = View.GONE
        }

        // Taps during a running title animation are ignored, so controls only toggle once the
        // helper is idle.
        binding.playerClickArea.setOnClickListener {
            if (TitleAnimationHelper.isAnimationIdle()) {
                mLivePlayerView.toggleControls()
            }
        }

        mLivePlayerView.updateOrientation(Configuration.ORIENTATION_PORTRAIT)

        binding.txvAppSubTitle.setOnClickListener {
            binding.livePlayerLayout.onSubTitleClick()
        }

        // Caps the landscape chat input at the length given by an integer resource.
        val liveInputFilter =
            MaxCharLengthInputFilter(resources.getInteger(IntegerRes2.maxChatLength))
        liveInputFilter.addTo(binding.landLayout.landChatEdt)
    }

    private fun leaveLive() {
        mLivePlayerView.onCloseClicked()
    }

    /**
     * Builds a nested map of the form {is_live_share: true, meeting_item: {meeting_id: id},
     * is_land_screen: current layout} and hands it to the player view. This happens only for a
     * non-empty id that is not "0".
     */
    private fun shareLive() {
        if (this.mMeetingId != null) {
            if (0 != mMeetingId!!.length && "0" != mMeetingId) {
                val shareParams = Variant.newMap()
                val meetingItem = Variant.newMap()
                shareParams.set("is_live_share", true)
                meetingItem.set("meeting_id", mMeetingId!!)
                shareParams.set("meeting_item", meetingItem)
                shareParams.set("is_land_screen", isLandScreen)
                mLivePlayerView.share(shareParams)
            }
        }
    }

    /**
     * The id is stored even when it is null or "0", but in those cases no meeting info is sent.
     */
    private fun handleMeetingIntent(intent: Intent) {
        this.mMeetingId = intent.getStringExtra("meeting_id")
        if (this.mMeetingId == null || "0" == mMeetingId) {
            return
        }

        // Reads the "type" extra whatever its stored class and parses its text. For example "3" or
        // 3 gives 3, while "abc" gives null.
        val roomType = intent.extras?.get("type")?.toString()?.toIntOrNull()
        // Used only when "type" is absent or not numeric. A missing "from_type" yields 0, and then
        // no meeting info is set at all.
        val liveType = intent.getLongExtra("from_type", 0L).toInt()
        if (null != roomType) {
            LivePlayerController.setMeetingInfo(mMeetingId!!, roomType)
            mLivePlayerView.setMeetingInfo(mMeetingId!!, roomType)
        } else if (0 != liveType) {
            LivePlayerController.setMeetingInfo(mMeetingId!!, liveType)
            mLivePlayerView.setMeetingInfo(mMeetingId!!, liveType)
        }
    }

    /**
     * Clears the controller's chat list before reloading, so messages from the previous meeting
     * are not kept.
     */
    fun reloadMeeting(meetingId: String, roomType: Int) {
        this.mMeetingId = meetingId
        LivePlayerController.clearChatList()
        LivePlayerController.reload(meetingId, roomType)
    }

    /**
     * When enabled, the edit field is shown with the span as its hint and the static hint text is
     * hidden. When disabled, the field is hidden and the span is shown in the hint text view,
     * which has LinkMovementMethod so link spans stay clickable.
     */
    override fun onEditTextUpdate(fEnable: Boolean, hintSpan: SpannableStringBuilder) {
        val editText = binding.landLayout.landChatEdt
        val button = binding.landLayout.landSendBtn
        val hint = binding.landLayout.landChatTxt
        editText.run {
            isEnabled = fEnable
            button.isEnabled = fEnable
            if (fEnable) {
                visibility = View.VISIBLE
                hint.visibility = View.GONE
                setHint(hintSpan)
            } else {
                hint.visibility = View.VISIBLE
                editText.visibility = View.GONE
                hint.text = hintSpan
            }
        }
    }

    fun showAudienceCount() {
        binding.txvAudience.visibility = View.VISIBLE
        binding.landLayout.landAudienceTxt.visibility = View.VISIBLE
    }

    /**
     * Hides the waiting view and cover, then starts the rotate animation with a linear
     * interpolator for constant speed.
     */
    fun showLoadingAnimation() {
        binding.vWaiting.visibility = View.GONE
        binding.ivCover.visibility = View.GONE
        binding.ivWaitingLoading.visibility = View.VISIBLE
        val operatingAnim =
            AnimationUtils.loadAnimation(this, AnimationRes2.loadingRotate)
        operatingAnim.interpolator = LinearInterpolator()
        binding.ivWaitingLoading.startAnimation(operatingAnim)
    }

    fun hideLoadingAnimation() {
        binding.ivWaitingLoading.clearAnimation()
        binding.ivWaitingLoading.visibility = View.GONE
    }

    /**
     * Treats the content view's invisible height as the keyboard height, so any value above 0
     * means the keyboard is up. In landscape the bottom bar is padded by that height and the title
     * is hidden. In portrait the height is passed to the controller. When the height is 0,
     * padding, title, focus and controller state are all restored.
     */
    private fun adjustForSoftKeyboard(screenOrientation: Int) {
        if (getContentViewInvisibleHeight(this) > 0) {
            mIsFocus = true

            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.landLayout.landBottomLayout.setPadding(
                    0,
                    0,
                    0,
                    getContentViewInvisibleHeight(this)
                )
                binding.landLayout.landTitleLayout.visibility = View.GONE
            } else {
                LivePlayerController.notifySoftKeyboard(
                    true, getContentViewInvisibleHeight(
                        this
                    )
                )
            }
        } else {
            binding.landLayout.landTitleLayout.visibility = View.VISIBLE
            LivePlayerController.actionEndEditTextField()
            mIsFocus = false
            binding.landLayout.landBottomLayout.setPadding(0, 0, 0, 0)
            LivePlayerController.notifySoftKeyboard(false, 0)
        }
    }

    /**
     * Only acts in portrait. It is called from onPause so the keyboard and edit state are released
     * when the screen leaves the foreground.
     */
    private fun releaseKeyboard() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            KeyboardUtil.hideSoftInput(this)
            LivePlayerController.actionEndEditTextField()
            mIsFocus = false
            LivePlayerController.notifySoftKeyboard(false, 0)
        }
    }

    /**
     * Compares the watchdog's last physical orientation with the requested one. Any orientation
     * value other than PORT, LAND or REVERTLAND gives false.
     */
    private fun isOrientationMatched(): Boolean {
        if (orientation == OrientationWatchDog.PORT) {
            return this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (orientation == OrientationWatchDog.LAND) {
            return this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (orientation == OrientationWatchDog.REVERTLAND) {
            return this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }

        return false
    }

    /**
     * With auto-rotate off it returns false. While the screen is locked, the watchdog decides. In
     * any other requested orientation it returns true.
     */
    private fun needsOrientationChange(): Boolean {
        if (!isAutoRotateEnabled()) {
            return false
        }

        if (this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED) {
            return OrientationWatchDog.ifNeedChangeOrientation()
        }

        return true
    }

    private fun isAutoRotateEnabled(): Boolean {
        return getAccelerometerRotation() != 0
    }

    /**
     * A failure to read the setting is logged and returns 0, which the rest of the code treats as
     * auto-rotate off.
     */
    private fun getAccelerometerRotation(): Int {
        return try {
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            0
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun toggleOrientation() {
        mLivePlayerView.onOrientationToggle()
        // With auto-rotate on, the watchdog's lock is started and its change list cleared before
        // the new entry is added below.
        if (getAccelerometerRotation() != 0) {
            OrientationWatchDog.setMIsStartLock(true)
            OrientationWatchDog.clear()
        }

        // The target is chosen from the last physical orientation and the current layout. For
        // example, PORT in portrait layout records PORT and requests LANDSCAPE. REVERTLAND in
        // portrait layout requests REVERSE_LANDSCAPE, matching the way the device is held.
        // Unrecognised values fall to the last branch, which flips by isLandScreen alone.
        if (orientation == OrientationWatchDog.PORT) {
            if (!isLandScreen) {
                OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (orientation == OrientationWatchDog.LAND) {
            if (isLandScreen) {
                OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } else if (orientation == OrientationWatchDog.REVERTLAND) {
            if (isLandScreen) {
                OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        } else {
            if (!isLandScreen) {
                OrientationWatchDog.addChangeList(OrientationWatchDog.LAND)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                OrientationWatchDog.addChangeList(OrientationWatchDog.PORT)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // If the request differs from the physical orientation and auto-rotate is on, the request
        // is replaced by SCREEN_ORIENTATION_LOCKED.
        if (!isOrientationMatched() && isAutoRotateEnabled()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initLandChatList() {
        landChatAdapter = LiveChatAdapter(LivePlayerController.chatList, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Reverse layout draws position 0 at the bottom. onChatListUpdate scrolls to position 0
        // after every refresh.
        layoutManager.reverseLayout = true
        binding.landLayout.rvChatList.layoutManager = layoutManager
        binding.landLayout.rvChatList.adapter = landChatAdapter

        binding.landLayout.rvChatList.isClickable = false
        // Runs for every MotionEvent delivered to the list, toggling controls when animations are
        // idle. It then forwards the event to the RecyclerView's own onTouchEvent, so scrolling
        // still works, and returns that result.
        binding.landLayout.rvChatList.setOnTouchListener { v, event ->
            if (TitleAnimationHelper.isAnimationIdle()) {
                mLivePlayerView.toggleControls()
            }

            binding.landLayout.rvChatList.onTouchEvent(event)
        }

        // Sends the trimmed text through the chat interface view if it exists, then always clears
        // the field.
        binding.landLayout.landSendBtn.setOnClickListener {
            LivePlayerController.hideEditText(this)
            LivePlayerController.liveChatInterfaceView?.sendMessageWithLogin(
                binding.landLayout.landChatEdt.text.toString().trim()
            )
            binding.landLayout.landChatEdt.setText("")
        }

        binding.landLayout.landChatTxt.movementMethod = LinkMovementMethod.getInstance()

        binding.landLayout.ivBullet.setOnClickListener {
            // The flag is true when the list is currently hidden, so each click inverts the list's
            // visibility.
            val flag = binding.landLayout.rvChatList.visibility != View.VISIBLE
            LivePlayerController.liveChatInterfaceView?.enableWatchLiveChat(flag)
            updateBulletButton(flag)
        }
    }

    /**
     * Shows or hides the chat list, send button and input panel together, swaps the bullet icon,
     * then notifies the controller.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateBulletButton(status: Boolean) {
        if (status) {
            binding.landLayout.ivBullet.setImageDrawable(resources.getDrawable(ChatDrawables.bulletOn))
            binding.landLayout.rvChatList.visibility = View.VISIBLE
            binding.landLayout.landSendBtn.visibility = View.VISIBLE
            binding.landLayout.landChatInputPanel.visibility = View.VISIBLE
        } else {
            binding.landLayout.ivBullet.setImageDrawable(resources.getDrawable(ChatDrawables.bulletOff))
            binding.landLayout.rvChatList.visibility = View.GONE
            binding.landLayout.landSendBtn.visibility = View.GONE
            binding.landLayout.landChatInputPanel.visibility = View.GONE
        }

        LivePlayerController.actionBulletButton()
    }

    override fun onEditTextInput(input: String) {
        binding.landLayout.landChatEdt.setText(input)
    }

    /**
     * Refreshes the landscape list and scrolls to position 0, which reverse layout draws at the
     * bottom.
     */
    override fun onChatListUpdate() {
        landChatAdapter?.refreshChatList()
        binding.landLayout.rvChatList.scrollToPosition(0)
    }

    override fun onStart() {
        super.onStart()
        // Cleared here so a restarted activity runs its delayed orientation tasks again.
        isActivityDestroy = false
        if (!isAppCommonLoaded) {
            return
        }
        // The keyboard listener is added in onStart and removed in onStop, so it is registered
        // only while the activity is visible.
        addSoftInputKeyboardListener(this, this)
    }

    override fun onStop() {
        super.onStop()
        if (!isAppCommonLoaded) {
            return
        }
        removeSoftInputKeyboardListener(this, this)
    }

    override fun onPause() {
        super.onPause()
        if (!isAppCommonLoaded) {
            return
        }

        releaseKeyboard()
    }

    /**
     * Stops the watchdog and cancels title animations first, then clears chat data, unregisters
     * the listener and detaches the view from the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isAppCommonLoaded) {
            return
        }
        isActivityDestroy = true
        OrientationWatchDog.stopWatch()
        TitleAnimationHelper.cancelPendingAnimations()
        LivePlayerController.clearChatList()
        LivePlayerController.removeChatListListener(this)
        LivePlayerController.removeView()
    }

    override fun onOrientationChange(orientation: Int) {
        this.orientation = orientation
    }

    /**
     * Pending title animations are cancelled and the keyboard hidden before the layout switches.
     * Every orientation other than landscape is handled as portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!isAppCommonLoaded) {
            return
        }

        TitleAnimationHelper.cancelPendingAnimations()
        KeyboardUtil.hideSoftInput(this)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setLayoutMode(1)
                LivePlayerController.liveChatInterfaceView?.watchLiveRoomOrientationChanged(
                    Configuration.ORIENTATION_LANDSCAPE
                )
                mLivePlayerView.updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
            }
            else -> {
                setLayoutMode(0)
                LivePlayerController.liveChatInterfaceView?.watchLiveRoomOrientationChanged(
                    Configuration.ORIENTATION_PORTRAIT
                )
                mLivePlayerView.updateOrientation(Configuration.ORIENTATION_PORTRAIT)
            }
        }
    }

    // 0: 竖屏, 1: 横屏, 2/3: 直播状态页, 4: 封面
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setLayoutMode(mode: Int) {
        // Looks up both title views by id on each call. Modes 0 and 1 toggle between them.
        val viewTitle = findViewById<View>(ChatListIds.portTitle)
        val viewTitleLand = findViewById<View>(ChatListIds.landTitle)
        when (mode) {
            0 -> {
                BarUtil.setStatusBarVisibility(this, true)
                isLandScreen = false
                binding.vpContentPage.visibility = View.VISIBLE
                binding.portTabLayout.visibility = View.VISIBLE
                binding.portHeaderLayout.visibility = View.VISIBLE
                binding.portInfoLayout.visibility = View.VISIBLE
                viewTitle.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.VISIBLE
                binding.btnBack.visibility = View.VISIBLE
                viewTitleLand.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.VISIBLE
                // The landscape draft is saved into the chat interface view so mode 1 can restore
                // it after rotating.
                val chatView = LivePlayerController.liveChatInterfaceView
                if (null != chatView) {
                    chatView.editInputText = binding.landLayout.landChatEdt.text.toString()
                }
                binding.videoView.setOnClickListener {
                    if (TitleAnimationHelper.isAnimationIdle()) {
                        mLivePlayerView.toggleControls()
                    }
                }

                // The portrait layout gives the player and video the fixed 16:9 height. Landscape
                // uses MATCH_PARENT instead.
                binding.livePlayerLayout.layoutParams.height = videoHeight
                binding.videoView.layoutParams.height = videoHeight
            }
            1 -> {
                BarUtil.setStatusBarVisibility(this, true)
                isLandScreen = true
                binding.vpContentPage.visibility = View.GONE
                binding.portHeaderLayout.visibility = View.GONE
                binding.portInfoLayout.visibility = View.GONE
                binding.btnFullScreen.visibility = View.GONE
                viewTitleLand.visibility = View.VISIBLE
                binding.landLayout.landTitleLayout.visibility = View.VISIBLE
                binding.landLayout.landSendBtn.visibility = View.VISIBLE
                binding.landLayout.landChatEdt.visibility = View.VISIBLE
                binding.landLayout.landFullScreenBtn.visibility = View.VISIBLE
                binding.landLayout.landChatInputPanel.visibility = View.VISIBLE
                binding.landLayout.ivBullet.visibility = View.VISIBLE
                binding.livePlayerTitle.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                binding.bgPortVideoBottom.visibility = View.GONE
                binding.portTabLayout.visibility = View.GONE
                // Restores the draft saved by mode 0 into the landscape edit field.
                val chatView = LivePlayerController.liveChatInterfaceView
                if (null != chatView) {
                    binding.landLayout.landChatEdt.setText(chatView.editInputText)
                }

                binding.videoView.setOnClickListener {
                    if (TitleAnimationHelper.isAnimationIdle()) {
                        mLivePlayerView.toggleControls()
                    }
                }
                binding.livePlayerLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Modes 2 and 3 share the same steps and differ only in the state drawable. Both hide
            // the audience counts and reset the chat panel.
            2 -> {
                binding.vWaiting.visibility = View.VISIBLE
                binding.txvAudience.visibility = View.GONE
                binding.landLayout.landAudienceTxt.visibility = View.GONE
                binding.vViewState.visibility = View.GONE
                binding.ivLiveState.setImageDrawable(resources.getDrawable(ChatDrawables.liveNotStarted))
                resetChatPanel()
            }
            3 -> {
                binding.vWaiting.visibility = View.VISIBLE
                binding.txvAudience.visibility = View.GONE
                binding.landLayout.landAudienceTxt.visibility = View.GONE
                binding.vViewState.visibility = View.GONE
                binding.ivLiveState.setImageDrawable(resources.getDrawable(ChatDrawables.liveEnded))
                resetChatPanel()
            }
            // Mode 4 only reveals the cover. Mode values outside 0 to 4 change nothing.
            4 -> {
                binding.ivCover.visibility = View.VISIBLE
            }
        }
    }

    fun setLoadingVisibility(visibility: Int) {
        binding.vWaiting.visibility = visibility
    }

    /**
     * Writes the same text to two views and shows the state container.
     */
    fun setStateText(state: String) {
        binding.tvViewText.text = state
        binding.tvViewState.text = state
        binding.vViewState.visibility = View.VISIBLE
    }

    fun setAudienceCount(audience: String) {
        binding.txvAudience.text = audience
        binding.landLayout.landAudienceTxt.text = audience
    }

    fun setSubtitle(subtitle: String) {
        binding.txvSubtitle.text = subtitle
        binding.txvSubtitleDetail.text = subtitle
        binding.landLayout.landSubtitleTxt.text = subtitle
    }

    fun setTitleTexts(title: String?, subTitle: String?) {
        binding.tvTitle.text = title
        binding.txvAppSubTitle.text = subTitle
    }

    /**
     * While the keyboard has focus nothing happens. Otherwise the animation is posted only when
     * the target title is GONE and visibility is false, or not GONE and visibility is true. The
     * other two combinations return without change.
     */
    fun updateTitleVisibility(visibility: Boolean) {
        if (mIsFocus) {
            return
        }

        if (isLandScreen) {
            if (binding.landLayout.landTitleLayout.visibility == View.GONE) {
                if (visibility) {
                    return
                }
            } else if (!visibility) {
                return
            }
            updateLandTitle(visibility)
        } else {
            if (binding.livePlayerTitle.visibility == View.GONE) {
                if (visibility) {
                    return
                }
            } else if (!visibility) {
                return
            }
            TitleAnimationHelper.postVideoVisibility(
                binding.livePlayerTitle, binding.bgPortVideoBottom, visibility
            )
        }
    }

    /**
     * Animates the landscape title, bottom bar and bottom background together.
     */
    private fun updateLandTitle(visibility: Boolean) {
        TitleAnimationHelper.postTitleVisibility(
            binding.landLayout.landTitleLayout,
            binding.landLayout.landBottomLayout,
            binding.landLayout.landBottomBgImg, visibility
        )
    }

    /**
     * Puts the landscape chat panel back in its "bullet off" state without notifying the
     * controller, unlike updateBulletButton.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun resetChatPanel() {
        binding.landLayout.rvChatList.visibility = View.GONE
        binding.landLayout.ivBullet.setImageDrawable(resources.getDrawable(ChatDrawables.bulletOff))
        binding.landLayout.landSendBtn.visibility = View.GONE
        binding.landLayout.landChatInputPanel.visibility = View.GONE
    }

    /**
     * Ignores the reported height and re-measures through adjustForSoftKeyboard using the current
     * configuration orientation.
     */
    override fun onSoftKeyboardHeightChanged(height: Int) {
        adjustForSoftKeyboard(this.resources.configuration.orientation)
    }

    fun setLivePlayerView(livePlayerView: LivePlayerView) {
        this.mLivePlayerView = livePlayerView
    }

    /**
     * When a change is needed, the sensor orientation is restored after 500 ms. The delay task
     * checks again that the activity is alive and auto-rotate is still on, which undoes the lock
     * set in onCreateSafely or toggleOrientation.
     */
    override fun screenChange(fLand: Boolean) {
        this.screenOrientationLand = fLand
        if (needsOrientationChange()) {
            AppGlobals.postDelay(500) {
                if (isActivityDestroy) {
                    return@postDelay
                }
                if (isAutoRotateEnabled()) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    private fun initOrientationWatchDog() {
        // A WeakReference is passed so the watchdog does not keep the activity reachable on its
        // own.
        OrientationWatchDog.setContext(WeakReference(this))
        OrientationWatchDog.setOnOrientationListener(this@LivePlayerActivity)
    }

    /**
     * Checks only vertical bounds. For example, with the view top at 800 and height 200, the
     * bottom is 1000: rawY 900 is inside, while 800 or 1000 counts as outside. A null view is
     * never outside.
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = view.height + top
            return event.rawY <= top || event.rawY >= bottom
        }
        return false
    }

    /**
     * Hides a visible keyboard when a touch lands outside the active input area: the landscape
     * input panel or the portrait chat edit layout. The event is always passed on to the normal
     * dispatch afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (isLandScreen) {
            if (isTouchOutside(binding.landLayout.landChatInputPanel, event)) {
                if (KeyboardUtil.isSoftInputVisible(this)) {
                    KeyboardUtil.hideSoftInput(this)
                }
            }
        } else {
            if (isTouchOutside(LivePlayerController.liveChatInterfaceView?.editLayout, event)) {
                if (KeyboardUtil.isSoftInputVisible(this)) {
                    KeyboardUtil.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun isShowSoftKeyboard(isShow: Boolean, height: Int) {
        // Returns without change when the watchdog orientation equals 2.
        if (orientation == 2) {
            return
        }

        var fChat = false
        // For example, with a content page 1200 px tall and a 180 px edit field, the threshold is
        // 1020. A shown keyboard of 1100 anchors the page below the keyboard anchor, and anything
        // else anchors it below the content anchor.
        val isOverHalfScreen = height > binding.vpContentPage.height - editTextHeight
        if (isShow && isOverHalfScreen) {
            fChat = true
        }

        val layoutParams = binding.vpContentPage.layoutParams as RelativeLayout.LayoutParams
        if (fChat) {
            // addRule replaces any earlier BELOW rule, so the page is anchored to only one view at
            // a time.
            layoutParams.addRule(RelativeLayout.BELOW, ChatListIds.keyboardAnchor)
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, ChatListIds.contentAnchor)
        }
        binding.vpContentPage.layoutParams = layoutParams
    }

    /**
     * A reused activity re-reads meeting info from the new intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleMeetingIntent(intent)
    }

    fun selectPage(position: Int) {
        binding.vpContentPage.currentItem = position
    }

    /**
     * In landscape, back rotates to portrait instead of leaving. In portrait it goes through the
     * back button's click handler.
     */
    override fun onBackPressed() {
        if (isLandScreen) {
            toggleOrientation()
        } else {
            binding.btnBack.performClick()
        }
    }
}
