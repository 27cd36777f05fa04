/*
 * Shows one meeting member's video full screen; the member is picked by a vid passed in the launch
 * intent by start. On data init the screen picks a view model. A fresh full-screen ClickableHost
 * serves a remote member, or self in a new-engine meeting; otherwise it reuses the session's
 * attached layout view model. initLayout builds the video layout, and initView binds the model to
 * it and fills the member info through updateView. While resumed it opens and focuses that
 * member's stream. Topic and VoIP events, registered in onCreate and removed in onDestroy, refresh
 * the volume icon, feed toasts, and close the screen when the member leaves, goes on hold or stops
 * qualifying.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.EllipsizeHLinearLayout
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.ClickStyleLayout

import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.AbstractVoipSdkApi
import unnamed.AccountManager
import unnamed.BitFlags
import unnamed.CallSessionManager
import unnamed.ClickableHost
import unnamed.ColorRes
import unnamed.DraggableVideoHolder
import unnamed.ItemHolder
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MeetingStateViewModel
import unnamed.MeetingUtil
import unnamed.ResourceIds
import unnamed.ScreenMaskUtil
import unnamed.StringRes
import unnamed.ToastManager
import unnamed.ToastMessage
import unnamed.TopicEventHandler
import unnamed.ViewEventListener
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.VoipEventHandler

/**
 * Implements the session, topic, toast and clickable callback interfaces so each of those sources
 * can call straight back into this activity.
 */
@SwipeBackAttribute(value = 1)
open class MeetingVideoFullScreen : SuperActivity(), VoipEventHandler, TopicEventHandler,
    IOnVoipEventLisnter, ClickableHost.Clickable, ToastMessage.ToastListener {
    /**
     * Read lazily because an activity's intent is not yet set while its fields are initialised; a
     * missing extra yields 0.
     */
    val memberVid: Long by lazy {
        intent.getLongExtra("extra_member_vid", 0L)
    }
    /**
     * Decides almost every branch below: self gets the local camera and mic controls, and any
     * other member gets a remote view.
     */
    val isSelf: Boolean by lazy {
        memberVid == AccountManager.getSelfVid()
    }
    lateinit var videoView: RelativeLayout
    /**
     * Stays null when self is shown without the new engine and the session has no attached UI;
     * later uses go through ?. so nothing is bound then.
     */
    private var videoModel: ViewEventListener<RelativeLayout>? = null
    lateinit var meetingStateViewModel: MeetingStateViewModel
    /**
     * Captured once at construction, whereas onCreate and onDestroy ask CallSessionManager for the
     * current session again.
     */
    val voip: AbstractVoipSdkApi = CallSessionManager.getCurrentSession()
    private val factory = DraggableVideoHolder.Factory()
    private var hasOpenCamera = false
    private val toastManager = ToastManager()
    private lateinit var rootView: ViewGroup

    /**
     * Hands the toast manager's queue to the toast framework so meeting toasts display on this
     * screen.
     */
    override fun getToastQueue(): ToastMessage.Queue {
        return toastManager.toastQueue()
    }

    override fun isClickable(): Boolean {
        return false
    }

    /**
     * Reports the screen as usable until it starts finishing or is destroyed.
     */
    override fun isAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * Runs at construction, so the state view model exists before initView binds the screen mask
     * to it. Refreshing it whenever a toast becomes active or hides keeps the mask state current
     * with toasts.
     */
    init {
        meetingStateViewModel = MeetingStateViewModel(voip, true)
        toastManager.toastQueue().addListener(object : ToastMessage.Callback {
            override fun onActive() {
                meetingStateViewModel.refresh()
            }

            override fun onHide() {
                meetingStateViewModel.refresh()
            }
        })
    }

    fun getString2(resId: Int): String {
        return WwUtil.getString(resId)
    }

    /**
     * Any failure here, such as the icon view not existing yet, is swallowed, so the many event
     * paths that call this need no guard of their own.
     */
    fun updateTalkingVolume() {
        try {
            MeetingUtil.updateVolumeIcon(memberVid, findViewById<ImageView>(ViewIds.volume_icon), true)
        } catch (_: Throwable) {
        }
    }

    /**
     * Example choices: self in a new-engine meeting gets a full-screen ClickableHost; self
     * otherwise reuses the session UI's layoutViewModel, possibly null; any other member gets a
     * full-screen ClickableHost also marked as remote video.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        if (isSelf) {
            if (voip.isMeeting() && voip.isNewVideoEngine()) {
                videoModel = ClickableHost(voip, true).apply {
                    setFullScreen(true)
                }
            } else {
                videoModel = voip.uiIfAttached?.layoutViewModel
            }
        } else {
            videoModel = ClickableHost(voip, true).apply {
                setFullScreen(true)
                setRemoteVideo(true)
            }
        }
    }

    /**
     * Builds the view tree before initView runs. The factory creates the member's video layout,
     * which is added to the container at match-parent size so it fills the screen.
     */
    override fun initLayout(inflater: LayoutInflater?): View {
        rootView = inflater!!.inflate(LayoutIds.meeting_video_full_screen, null) as ViewGroup
        setContentView(rootView)
        videoView = factory.createLayout(rootView.context, memberVid, 0, 0, null)
        val container = rootView.findViewById<RelativeLayout>(ViewIds.video_container)
        container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return rootView
    }

    /**
     * Depends on rootView and videoView from initLayout. Binding the model to videoView lets it
     * render into that layout. A tap on the video closes the screen, and a tap on the member info
     * opens that member's profile.
     */
    override fun initView() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.status_bar), null)
        videoModel?.let {
            it.onViewUpdated(videoView)
            Logger.info(TAG, "initView bind videoView")
        }
        ScreenMaskUtil.bind(rootView, meetingStateViewModel, ViewIds.screen_mask)

        videoView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<EllipsizeHLinearLayout>(ViewIds.member_info_layout)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MeetingUtil.openProfile(v.context, memberVid)
            }
        })
        updateView()
    }

    /**
     * Registers the same two topics that onDestroy unregisters. The VoIP listener is only added
     * when the session has a UI attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WwUtil.getTopicCenter().register(this, *arrayOf("TOPIC_LOCAL_TALKING_VOLUME", "topic_meeting_event"))
        CallSessionManager.getCurrentSession().uiIfAttached?.addVoipListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getTopicCenter().unregister(this, *arrayOf("TOPIC_LOCAL_TALKING_VOLUME", "topic_meeting_event"))
        CallSessionManager.getCurrentSession().uiIfAttached?.removeVoipListener(this)
    }

    /**
     * On pause the member's vid is passed to setVideoFocus as a set with 0, the reverse of the
     * null-set-plus-vid call made in onResume.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug(TAG, "requestVideo onPause")
        voip.setVideoFocus(HashSet<Long>().apply {
            add(memberVid)
        }, 0)
    }

    /**
     * Each time the screen comes to the front it opens only this member's stream and then gives
     * that member video focus.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "requestVideo onResume")
        voip.openVideoStreams(HashSet<Long>().apply {
            add(memberVid)
        }, 0)
        voip.setVideoFocus(null, memberVid)
    }

    /**
     * A remote member must appear in refList with the same vid and isSelfCorp set; otherwise the
     * screen closes on start. Self is never checked here.
     */
    override fun onStart() {
        super.onStart()
        if (!isSelf) {
            val ref = voip.refList.firstOrNull {
                it.member.vid == memberVid && it.isSelfCorp
            }
            if (ref == null) {
                finish()
            }
        }
    }

    /**
     * Ignored once finishing. The talking-volume topic only refreshes the icon when self is shown.
     * Meeting events also go to the toast manager first.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (isFinishing) {
            return
        }
        if (isSelf && "TOPIC_LOCAL_TALKING_VOLUME" == topic) {
            updateTalkingVolume()
        }
        if ("topic_meeting_event" == topic) {
            toastManager.onTopicEvent(topic, msgCode, arg1, arg2, obj)
            // the event object carries the vid of the member it refers to
            var vid = 0L
            // A Long or Int payload is taken as the vid; any other type leaves 0. Example: an Int
            // 1234 becomes 1234L, and with msgCode 4 and memberVid 1234 the screen closes.
            if (obj != null) {
                if (obj is Long) {
                    vid = obj
                } else if (obj is Int) {
                    vid = obj.toLong()
                }
            }
            if (msgCode == 4 && memberVid == vid) {
                Logger.info(TAG, "onTPFEvent finish", topic, msgCode)
                finish()
            }
        }
    }

    /**
     * Order matters: toasts react to entering the room first, then the event goes to the model
     * only when it is a ClickableHost (errors swallowed), and only then are the close conditions
     * checked.
     */
    override fun onVoipEvent(event: VoipEvent?) {
        if (isFinishing) {
            return
        }
        when (event) {
            VoipEvent.STATE_ENTER_ROOM -> {
                toastManager.onEnterRoom()
            }
            else -> {}
        }
        try {
            val model = videoModel
            if (model is ClickableHost) {
                model.onVoipEvent(event)
            }
        } catch (_: Throwable) {
        }
        when (event) {
            VoipEvent.STATE_EXIT_ROOM -> {
                Logger.info(TAG, "onVoipEvent STATE_EXIT_ROOM, finish")
                finish()
            }
            VoipEvent.STATE_PHONE_CALL_CHANGE -> {
                // 32: local hold-on flag
                if (BitFlags.hasFlag(voip.getStateFlags(), 32)) {
                    Logger.info(TAG, "onVoipEvent STATE_PHONE_CALL_CHANGE, finish")
                    finish()
                }
            }
            VoipEvent.STATE_REMOTE_PHONE_CALL_CHANGE -> {
                // 8: member hold-on flag
                if (BitFlags.hasFlag(voip.getMemberState(memberVid), 8)) {
                    Logger.info(TAG, "onVoipEvent STATE_REMOTE_PHONE_CALL_CHANGE, finish")
                    finish()
                }
            }
            // A held member closes the screen and returns at once. Otherwise both self and remote
            // members close the screen unless the ref is both self-corp and a corp member; a null
            // ref closes nothing and only refreshes volume.
            VoipEvent.STATE_MEMBER_CHANGE -> {
                if (BitFlags.hasFlag(voip.getMemberState(memberVid), 8)) {
                    Logger.info(TAG, "onVoipEvent member FLAG_MEMBER_STATE_HOLD_ON, finish")
                    finish()
                    return
                }

                val ref = voip.getRefByVid(memberVid)

                if (ref != null) {
                    if (isSelf) {
                        if (!ref.isSelfCorp || !ref.isCorpMember) {
                            Logger.info(TAG, "onVoipEvent finish", ref.isCorpMember, ref.isSelfCorp, ref.isFriendMarked)
                            finish()
                        }
                    } else {
                        if (!ref.isSelfCorp || !ref.isCorpMember) {
                            Logger.info(TAG, "onVoipEvent finish", ref.isCorpMember, ref.isSelfCorp, ref.isFriendMarked)
                            finish()
                        } else {
                            hasOpenCamera = true
                            // value is true when the no-video layout is hidden or absent. Example:
                            // isFriendMarked true while the layout is visible gives value false;
                            // the mismatch triggers updateView, which then hides the layout.
                            val value = findViewById<LinearLayout>(ViewIds.no_video_layout)?.let {
                                if (it.visibility == View.VISIBLE) {
                                    false
                                } else {
                                    true
                                }
                            } ?: true
                            if (ref.isFriendMarked != value) {
                                Logger.info(
                                    TAG,
                                    "onVoipEvent refresh",
                                    ref.isCorpMember,
                                    ref.isSelfCorp,
                                    ref.isFriendMarked,
                                    value
                                )
                                updateView()
                            }
                        }
                    }
                }
                updateTalkingVolume()
            }
            VoipEvent.STATE_MEMBER_TALK_CHANGE -> {
                updateTalkingVolume()
            }
            else -> {}
        }
    }

    /**
     * Looks the member up by vid alone, unlike onStart, which also requires isSelfCorp; with no
     * match, ref stays null and the name, corp and description fall back to empty text.
     */
    open fun updateView() {
        val ref = voip.refList.firstOrNull {
            it.member.vid == memberVid
        }
        if (ref != null) {
            hasOpenCamera = ref.isSelfCorp && ref.isFriendMarked
        }
        findViewById<LinearLayout>(ViewIds.ctrl_panel)?.let {
            it.visibility = if (isSelf) View.VISIBLE else View.GONE
        }
        val refuseLayout = findViewById<LinearLayout>(ViewIds.no_video_layout)
        // For self the member action bar, divider and tips are hidden, and the switch-camera
        // button is reshaped. Its weight is dropped to 0 and it is fixed at 140dp, centred in the
        // control panel.
        if (isSelf) {
            findViewById<View>(ViewIds.member_action_bar)?.visibility = View.GONE
            findViewById<View>(ViewIds.member_action_divider)?.visibility = View.GONE
            findViewById<View>(ViewIds.member_action_tips)?.visibility = View.GONE
            findViewById<ClickStyleLayout>(ViewIds.camera_button)?.visibility = View.GONE
            findViewById<ClickStyleLayout>(ViewIds.mic_button)?.visibility = View.GONE
            findViewById<ClickStyleLayout>(ViewIds.switch_camera_button)?.let { rowView ->
                val p = rowView.layoutParams as? LinearLayout.LayoutParams
                p?.weight = 0f
            }

            findViewById<LinearLayout>(ViewIds.ctrl_panel).let {
                it.gravity = Gravity.CENTER
            }
            ViewUtil.setWidthOnly(
                findViewById<ClickStyleLayout>(ViewIds.switch_camera_button),
                WwUtil.dp2px(140f)
            )

            findViewById<ClickStyleLayout>(ViewIds.switch_camera_button)?.setBackgroundResource(ResourceIds.switch_camera_bg)

            // Selection mirrors the mic state. A click flips it from the session's current value
            // rather than the view's. It then publishes the volume topic with this vid so volume
            // icons refresh.
            findViewById<ClickStyleLayout>(ViewIds.mic_button)?.let { rowView ->
                rowView.isSelected = voip.isMicOn
                rowView.findViewById<ConfigurableTextView>(ViewIds.mic_text)
                    ?.text = if (rowView.isSelected) getString2(StringRes.mic_on) else getString2(StringRes.mic_off)
                rowView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        rowView.isSelected = !voip.isMicOn
                        voip.setMicOn(rowView.isSelected)
                        WwUtil.getTopicCenter().publish("TOPIC_LOCAL_TALKING_VOLUME", 0, 0, 0, memberVid)

                        rowView.findViewById<ConfigurableTextView>(ViewIds.mic_text)?.let {
                            it.text = if (rowView.isSelected) {
                                getString2(StringRes.mic_on)
                            } else {
                                MeetingUtil.reportEvent("meeting_stop_audio")
                                getString2(StringRes.mic_off)
                            }
                        }
                    }
                })
            }
            val btnLay = findViewById<ClickStyleLayout>(ViewIds.switch_camera_button)

            btnLay?.setDisabledUseAlpha(false)
            // The camera state drives three things together: the button text, the no-video layout
            // (shown while the camera is off) and whether the switch-camera group is enabled.
            findViewById<ClickStyleLayout>(ViewIds.camera_button)?.let { rowView ->
                rowView.isSelected = voip.isCameraOn
                rowView.findViewById<ConfigurableTextView>(ViewIds.camera_text)?.text =
                    if (rowView.isSelected) getString2(StringRes.camera_on) else getString2(StringRes.camera_off)
                refuseLayout?.visibility = if (rowView.isSelected) View.GONE else View.VISIBLE
                btnLay?.setGroupEnabled(rowView.isSelected)
                rowView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Turning the camera off also closes the screen. Either way the session's
                        // layout model gets ACTION_LOCAL_VIDEO_SWITCH so the main meeting view
                        // learns of the change.
                        rowView.isSelected = !voip.isCameraOn
                        voip.setCameraOn(rowView.isSelected)
                        if (rowView.isSelected) {
                            rowView.findViewById<ConfigurableTextView>(ViewIds.camera_text)?.let {
                                it.text = getString2(StringRes.camera_on)
                            }
                            refuseLayout?.visibility = View.GONE
                            btnLay?.setGroupEnabled(true)
                        } else {
                            MeetingUtil.reportEvent("meeting_stop_video")
                            rowView.findViewById<ConfigurableTextView>(ViewIds.camera_text)?.let {
                                it.text = getString2(StringRes.camera_off)
                            }
                            finish()
                            btnLay?.setGroupEnabled(false)
                        }
                        voip.uiIfAttached?.layoutViewModel?.dispatchVoipEvent(VoipEvent.ACTION_LOCAL_VIDEO_SWITCH)
                    }
                })
            }

            // New-engine meetings flip between front and back cameras directly; otherwise the
            // switch is requested through a session event.
            btnLay?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (voip.isMeeting() && voip.isNewVideoEngine()) {
                        voip.switchCamera(!voip.isFrontCamera)
                    } else {
                        voip.dispatchEvent2(VoipEvent.ACTION_LOCAL_CAMERA_CHANGE)
                    }
                }
            })

        } else {
            // For a remote member the no-video layout is hidden only when isFriendMarked is true;
            // a null ref leaves it visible.
            refuseLayout?.let { refinal ->
                if (ref?.isFriendMarked == true) {
                    refinal.visibility = View.GONE
                } else {
                    refinal.visibility = View.VISIBLE
                }
            }
        }
        findViewById<ConfigurableTextView>(ViewIds.name_text)?.let {
            it.text = ref?.displayName ?: ""
        }
        // The corp label is blanked for someone in the user's own corp who is not an external
        // Weixin user, and the view is hidden when the text ends up empty. Example: a member from
        // another corp shows corpLabel in the corp colour; an external Weixin user shows it in the
        // external colour.
        findViewById<ConfigurableTextView>(ViewIds.corp_text)?.let {
            it.text = if (!MeetingUtil.isExternalWeixinUser(ref) && AccountManager.getCorpId() == (ref?.member?.corpid
                    ?: 0L)
            ) {
                ""
            } else {
                ref?.corpLabel ?: ""
            }
            if (it.text.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.setTextColor(WwUtil.getColor(if (MeetingUtil.isExternalWeixinUser(ref)) ColorRes.external_corp_text else ColorRes.corp_text))
            }
        }
        // The description arrives asynchronously. A non-empty result is prefixed with " | " so it
        // reads as a suffix, and an empty result or a failure clears the text.
        findViewById<ConfigurableTextView>(ViewIds.description_text)?.let { view ->
            ref?.descriptionAsync?.done(object : DoneCallback<String> {
                override fun onDone(result: String) {
                    if (result.isEmpty()) {
                        view.text = ""
                    } else {
                        view.text = " | $result"
                    }
                }
            })?.fail(object : FailCallback<Void> {
                override fun onFail(result: Void?) {
                    view.text = ""
                }
            })
        }
        // The avatar URL also arrives asynchronously and is applied to both the foreground avatar
        // and the background avatar, each with the default avatar as fallback.
        ref?.headUrlAsync?.done(object : DoneCallback<String> {
            override fun onDone(result: String) {
                findViewById<PhotoImageView>(ViewIds.avatar)?.let {
                    it.setContact(result, ResourceIds.default_avatar)
                    it.findViewById<PhotoImageView>(ViewIds.avatar)
                        ?.setSrcImageWithOptimization(result, ResourceIds.default_avatar, null)
                }
                findViewById<PhotoImageView>(ViewIds.background_avatar)?.let {
                    it.setContact(result, ResourceIds.default_avatar)
                }

            }
        })
        updateTalkingVolume()
    }

    companion object {
        const val TAG = "MeetingVideoFullScreen"

        /**
         * Puts the vid under the same extra key that memberVid reads, so the screen opens on that
         * member.
         */
        @JvmStatic
        fun start(context: Activity, vid: Long) {
            val intent = Intent(context, MeetingVideoFullScreen::class.java)
            intent.putExtra("extra_member_vid", vid)
            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * Swipe-back is turned on, matching the class annotation.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * Navigation bar adjustment is turned off for this screen.
     */
    override fun isEnableAdjustNavigationBar(): Boolean {
        return false
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    override fun onTPFEvent(lq: ItemHolder?) {
        super.onTPFEvent(lq)
    }
}
