/*
 * Shows a floating bottom panel of extra meeting options: the attachment list, a shared document,
 * transferring the host role, a beauty preview and host-only switches that forbid or allow
 * participants' microphones and cameras. initData takes the VoIP API and registers for meeting
 * events, and then initView builds the rows through updateView. A meeting event with code 10 runs
 * updateView again, and onDestroy unregisters from the same topics. A switch change sends a
 * numeric host command through sendPvControl and, once it succeeds, may call filterApplies. Most
 * row clicks open another screen and then finish this panel.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.multitalk.controller.MeetingBeautyPreviewFullScreen
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.AbstractVoipSdkApi
import unnamed.BaseDialogUtil
import unnamed.DimenRes14
import unnamed.DocTypeManager
import unnamed.LayoutIds2
import unnamed.StringRes2
import unnamed.ToastUtil2
import unnamed.ViewIds17
import unnamed.ViewUtil
import unnamed.VoipInjector
import unnamed.MeetingVoipApi
import unnamed.VoipUI
import unnamed.toUtf8StringAlt

class MeetingMoreDetailActivity : CommonFloatActivity() {
    /**
     * Set only in initData, so each method that reads it must run after initData or the lateinit
     * access throws.
     */
    private lateinit var sdkapi : AbstractVoipSdkApi


    /**
     * In landscape the horizontal margins drop to zero; otherwise they come from the left and
     * right margin dimensions. Top and bottom are passed as -1 in both branches.
     */
    override fun onScrollViewOrientationChanged(view: BottomPopScrollView?, isLandscapeChanged: Boolean) {
        if (isLandscapeChanged) {
            ViewUtil.setMargins(view, 0, -1, 0, -1)
        } else {
            ViewUtil.setMargins(view, WwUtil.getDimensionPixelSize(DimenRes14.bottomPopMarginLeft), -1, WwUtil.getDimensionPixelSize(DimenRes14.bottomPopMarginRight), -1)
        }
    }

    /**
     * When canStartMeeting(true) returns true, only a tip is shown; otherwise the host picker
     * opens in CHANGE_HOST scene with a lazily fetched VoIP API.
     */
    fun changeHost() {
        if (sdkapi.canStartMeeting(true)) {
            ToastUtil2.show(StringRes2.changeHostForbiddenTip, 0)
        } else {
            WwUtil.startActivity(this, MeetingChooseHostmanFragment.createIntent(MeetingMoreDetailActivity@ this, MeetingChooseHostmanParams(MeetingChooseHostmanScene.CHANGE_HOST, BinderLocalInvoker { VoipUI.getVoipSdkApi() })))
        }
        // Runs in both branches, so the panel always closes after this call.
        MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity.finish()
    }
    /**
     * Shows the camera row only when the forbid-camera feature is enabled, and hides it otherwise;
     * callers also require host, a video meeting and a visible forbid switch.
     */
    fun updateCameraForbidSwitch() {
        if (VoipInjector.voipInterface.isForbidCameraEnabled()) {
            val cameraForbidTextView = findViewById<BaseRelativeLayout>(ViewIds17.forbidOpenCameraLayout)
            cameraForbidTextView.setVisibility(View.VISIBLE)
            val hostControlCameraForbidBtn = findViewById<CommonSwitchView>(ViewIds17.forbidOpenCameraSwitch)
            // The starting state comes from hasVideoFlag and is set without animation.
            hostControlCameraForbidBtn.setCheckedImmediately(sdkapi.hasVideoFlag())
            findViewById<CommonSwitchView>(ViewIds17.forbidOpenCameraSwitch).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val switch = v as CommonSwitchView
                    // The click toggles the switch itself, so isChecked below already holds the
                    // new state.
                    switch.toggle()
                    // 15 forbids opening the camera, 16 allows it again
                    val hostCmd = if (switch.isChecked()) {
                        SS.reporter.reportValue("meeting_forbvideo_open_fixed", sdkapi.getMeetingId().toString())
                        15
                    } else {
                        16
                    }
                    (sdkapi as MeetingVoipApi).sendPvControl(hostCmd, 0, 0, 0, null, object : ICommonStringIntCallback {
                        override fun onResult(code: Int, resultReason: String?, reserved: Int) {
                            // On a nonzero code the switch keeps its toggled state; nothing
                            // reverts it.
                            if (0 != code) {
                                return
                            }

                            // get latest
                            val newest = findViewById<CommonSwitchView>(ViewIds17.forbidOpenCameraSwitch)
                            if (!newest.isChecked) {
                                sdkapi.filterApplies(hostCmd);
                            }
                        }

                    });
                }
            })
        } else {
            val cameraForbidTextView = findViewById<BaseRelativeLayout>(ViewIds17.forbidOpenCameraLayout)
            cameraForbidTextView.setVisibility(View.GONE)
        }
    }

    /**
     * Always makes the microphone row visible; updateView gates this call on host and a visible
     * forbid switch.
     */
    fun updateMicForbidSwitch() {
        val micForbidTextView = findViewById<BaseRelativeLayout>(ViewIds17.forbidopenmicLayout)
        micForbidTextView.setVisibility(View.VISIBLE)

        val hostControlMicForbidBtn = findViewById<CommonSwitchView>(ViewIds17.forbidopenmicswitch)

        // The starting state comes from hasRecordFlag.
        hostControlMicForbidBtn.setCheckedImmediately(sdkapi.hasRecordFlag())
        findViewById<CommonSwitchView>(ViewIds17.forbidopenmicswitch).setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View) {
                val switch = v as CommonSwitchView
                switch.toggle()

                // 11 forbids opening the microphone, 12 allows it again
                val hostCmd = if (switch.isChecked) {
                    if (sdkapi.isVideoMeeting()) {
                        SS.reporter.reportValue("vmeeting_forbmic_open_fixed",
                                sdkapi.getMeetingId().toString())
                    } else {
                        SS.reporter.reportValue("ameeting_forbmic_open_fixed",
                                sdkapi.getMeetingId().toString())
                    }
                    // Reported for every forbid action, in addition to the video or audio meeting
                    // report above.
                    SS.reporter.reportValue("meeting_forbmic_open_fixed",
                            sdkapi.getMeetingId().toString())
                    11
                } else {
                    12
                }

                (sdkapi as MeetingVoipApi).sendPvControl(hostCmd, 0, 0, 0, null, object :ICommonStringIntCallback {
                    override fun onResult(code: Int, resultReason: String?, reserved: Int) {
                        if (0 != code) {
                            return
                        }

                        // get latest
                        val newest = findViewById<CommonSwitchView>(ViewIds17.forbidopenmicswitch)
                        // filterApplies runs only when the switch is currently off; for example, a
                        // successful 12 with the switch still off calls filterApplies(12).
                        if (!newest.isChecked) {
                            sdkapi.filterApplies(hostCmd);
                        }
                    }

                })
            }
        })
    }

    /**
     * Only makes rows visible, never hides them, and sets their click listeners again each time it
     * runs.
     */
    fun updateView() {
        if (sdkapi.hasMeetingAttachItems()) {
            val meetingAttachFrameLayout = findViewById<RelativeLayout>(ViewIds17.attachLayout)
            meetingAttachFrameLayout.setVisibility(View.VISIBLE)

            val meetingAttachNum = findViewById<WeWorkAlphaTextView>(ViewIds17.attachment)
            // The count is the size of the attach items list, placed into the count format string.
            meetingAttachNum.setText(WwUtil.getFormatString(StringRes2.meetingAttachCount, WwUtil.sizeOf(sdkapi.getMeetingAttach().items)))
            findViewById<RelativeLayout>(ViewIds17.attachLayout).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    MeetingAttachListActivity.start(MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity)
                    MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity.finish()
                }
            })
        }

        // The document row needs documents not disabled, a shared doc and the display check to
        // pass.
        if (!VoipInjector.voipInterface.isWeDocDisabled()) {
            if (sdkapi.hasShareDoc()) {
                if (DocTypeManager.getWeDoc().shouldDisplayWeDocInTencent()) {
                    findViewById<RelativeLayout>(ViewIds17.documentLayout).setVisibility(View.VISIBLE)
                    findViewById<RelativeLayout>(ViewIds17.documentLayout).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Parses only when the doc bytes exist; the panel closes either way.
                            if (sdkapi.getMeetingSummary()?.attach?.docmsg?.docmsg != null) {
                                // The bytes are parsed as a protobuf LinkMessage, and its linkUrl
                                // is converted to a string before opening.
                                val message: LinkMessageProto.LinkMessage? = LinkMessageProto.LinkMessage.parseFrom(
                                        sdkapi.getMeetingSummary()?.attach?.docmsg?.docmsg)
                                DocTypeManager.getWeDoc().openDoc(message?.linkUrl?.let { toUtf8StringAlt(it) },
                                        0, MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity)
                            }
                            MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity.finish()
                        }
                    })
                }
            }
        }

        if (sdkapi.isHost()) {
            findViewById<BaseRelativeLayout>(ViewIds17.transferHostLayout).setVisibility(View.VISIBLE)
            findViewById<BaseRelativeLayout>(ViewIds17.transferHostLayout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // With no pending applies the host changes at once; otherwise a confirm dialog
                    // asks first.
                    if (!sdkapi.hasApplies()) {
                        changeHost()
                    } else {
                        BaseDialogUtil.showConfirmDialog(MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity,
                                "", WwUtil.getString(StringRes2.transferHostDialogMessage),
                                WwUtil.getString(StringRes2.transferHostDialogPositive),
                                WwUtil.getString(StringRes2.transferHostDialogNegative),
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface, which: Int) {
                                        // -1 is DialogInterface.BUTTON_POSITIVE; any other button
                                        // just closes the panel.
                                        if (-1 == which) {
                                            changeHost()
                                        } else {
                                            MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity.finish()
                                        }
                                    }
                                })
                    }
                }
            })
        }

        // The beauty row appears only for a video meeting with beauty enabled, and opens the
        // preview for the current account's vid.
        if (sdkapi.isVideoMeeting()) {
            if (sdkapi.isBeautyEnabled()) {
                findViewById<BaseRelativeLayout>(ViewIds17.videoBeautyLayout).setVisibility(View.VISIBLE)
                findViewById<BaseRelativeLayout>(ViewIds17.videoBeautyLayout).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        SS.reporter.report("meeting_fair_click")

                        MeetingBeautyPreviewFullScreen.launch(MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity,
                            IAccount.get().getCurrentVid())
                        MeetingMoreDetailActivity@ this@MeetingMoreDetailActivity.finish()
                    }
                })
            }
        }

        // The host-control section shows for the host; the microphone switch also needs the forbid
        // switch not hidden, and the camera switch further needs a video meeting.
        if (sdkapi.isHost()) {
            findViewById<BaseRelativeLayout>(ViewIds17.hostmancontrlLayout).setVisibility(View.VISIBLE)
        }
        if (sdkapi.isHost()) {
            if (!sdkapi.isForbidSwitchHidden()) {
                updateMicForbidSwitch()
            }
        }
        if (sdkapi.isVideoMeeting()) {
            if (sdkapi.isHost()) {
                if (!sdkapi.isForbidSwitchHidden()) {
                    updateCameraForbidSwitch()
                }
            }
        }
    }

    /**
     * Unregisters from the same TOPICS registered in initData before the base cleanup.
     */
    override fun onDestroy() {
        WwUtil.getEventCenter().unregister(this, *TOPICS)
        super.onDestroy()
    }

    /**
     * A null topic returns after the base handling; only code 10 on the meeting topic refreshes
     * the rows.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        topic ?: return
        when(topic) {
            "topic_meeting_event" -> {
                when(msgCode) {
                    10 -> {
                        updateView()
                    }
                }
            }
        }
    }

    override fun getDecorationLayoutId(): Int = LayoutIds2.meetingMoreDetail

    /**
     * Rounds only the two top corners, by 20dp each, with the bottom corners left square.
     */
    override fun setLayoutCorners(decorationLayout: RoundedLinearLayout?) {
        decorationLayout?.let { it.setCorners(WwUtil.dp2pxFloat(20.0F),
            WwUtil.dp2pxFloat(20.0F),
            0.0F,
            0.0F) }
    }

    /**
     * Must set sdkapi before initView calls updateView, and registers so later meeting events
     * refresh the panel.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.sdkapi = VoipUI.getVoipSdkApi()
        WwUtil.getEventCenter().register(this, *TOPICS)
    }

    /**
     * Rows are built after the base view setup.
     */
    override fun initView() {
        super.initView()
        updateView()
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isEnableAdjustNavigationBar(): Boolean {
        return false
    }


    /**
     * A touch outside the panel finishes the activity.
     */
    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    companion object {
        const val TAG = "MeetingMoreDetailActivity"
        /**
         * Shared by register and unregister so both use the same topic list.
         */
        private val TOPICS = arrayOf("topic_meeting_event")

        @JvmStatic
        fun start(context: Context?) {
            WwUtil.startActivity(context, createIntent(context))
        }
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return if (null != context) {
                Intent(context, MeetingMoreDetailActivity::class.java)
            } else {
                Intent(WwUtil.appContext, MeetingMoreDetailActivity::class.java)
            }
        }
    }
}
