/*
 * Shows a bubble that announces pending join applications, for the host only, and opens the
 * applicant list when tapped. onViewUpdated binds the views, attaches a lifecycle callback that
 * registers and unregisters for the meeting topic, hides the bubble, and installs size and click
 * listeners before calling updateView. updateView runs through a series of early exits and then
 * shows either the single applicant's name or the number of applicants. Each time the bubble's
 * size changes, the size listener waits 10 ms and then computes an offset that lines the bubble's
 * background arrow up with the member name text.
 */
package com.tencent.wework.multitalk.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ViewLifecycleCallback
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.controller.meeting.MeetingApplyMemberListActivity
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.MeetingApplyNotifyView
import unnamed.AbstractVoipSdkApi
import unnamed.AccountManager
import unnamed.Config2
import unnamed.DimenRes14
import unnamed.Logger3
import unnamed.MeetingApi
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ViewEventListener
import unnamed.ViewIds17
import unnamed.ViewUtil

class VoipMeetingApplyNotifyViewModel(context: Context, api: MeetingApi) : ViewEventListener<ViewGroup>, TPFEventListener {
    private var rootView: ViewGroup? = null
    private var applyNotifyView: MeetingApplyNotifyView? = null
    private var viewWidth = 0
    private var memberNameText: ConfigurableTextView? = null
    /**
     * The cast throws ClassCastException unless the context is a VoipCallActivity. The click
     * handler uses this activity to start the applicant list.
     */
    private val activity: VoipCallActivity = context as VoipCallActivity
    /**
     * Like the activity cast, this throws at construction if the MeetingApi is not an
     * AbstractVoipSdkApi.
     */
    private val api: AbstractVoipSdkApi = api as AbstractVoipSdkApi

    private val lifecycleCallback = object : ViewLifecycleCallback() {
        override fun isAutoDetach(): Boolean {
            return false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            WwUtil.getEventCenter().register(this@VoipMeetingApplyNotifyViewModel, *topics)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger3.info(TAG, "onActivityDestroyed:", activity)
            WwUtil.getEventCenter().unregister(this@VoipMeetingApplyNotifyViewModel, *topics)
        }

    }

    private val measureListener = object : ViewUtil.SizeChangeListener {
        override fun onSizeChanged(width: Int, h: Int) {
            Logger3.info(TAG, "onPostViewMeasured", "width", width, "h", h)
            this@VoipMeetingApplyNotifyViewModel.viewWidth = width
            // The rects are read in a task posted 10 ms after the size callback rather than inside
            // the callback itself.
            ThreadUtil.postDelayed(Runnable {
                if (this@VoipMeetingApplyNotifyViewModel.applyNotifyView != null) {
                    val memeberNameTextRect = Rect()
                    this@VoipMeetingApplyNotifyViewModel.memberNameText?.getGlobalVisibleRect(memeberNameTextRect)
                    val qrCodeViewRect = Rect()
                    this@VoipMeetingApplyNotifyViewModel.rootView?.getGlobalVisibleRect(qrCodeViewRect)
                    //计算出箭头对准成员名字中间需要的左边距
                    val leftSpace = WwUtil.getScreenWidth() - memeberNameTextRect.centerX() - this@VoipMeetingApplyNotifyViewModel.applyNotifyView!!.measuredWidth / 2 + qrCodeViewRect.left
                    this@VoipMeetingApplyNotifyViewModel.applyNotifyView?.adjustBackground(leftSpace)
                }
            }, 10)
        }
    }

    init {
        WwUtil.getDimensionPixelSize(DimenRes14.apply_notify_offset)
    }

    override fun onViewUpdated(view: ViewGroup?) {
        if (view == null)
            return
        this.rootView = view
        this.applyNotifyView = view.findViewById(ViewIds17.apply_notify_view)
        this.memberNameText = view.findViewById(ViewIds17.member_name_text)
        this.lifecycleCallback.attach(view)
        // Starts hidden, so the bubble only becomes visible when updateView reaches its final
        // visibility call.
        ViewUtil.setGone(this.applyNotifyView)
        ViewUtil.addOnSizeChangeListener(this.applyNotifyView, false, measureListener)
        bindClickListener()
        updateView()
    }

    fun bindClickListener() {
        this.applyNotifyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WwUtil.startActivity(this@VoipMeetingApplyNotifyViewModel.activity, MeetingApplyMemberListActivity.newIntent(this@VoipMeetingApplyNotifyViewModel.activity))
            }

        })
    }

    fun updateView() {
        // Nothing is done before a view has been bound.
        if (this.applyNotifyView == null) {
            return
        }
        // While notifications are hidden, the method returns without touching visibility, so the
        // bubble keeps its current state.
        if (this.api.isApplyNotifyHidden())
            return
        // A user who is not the host has the pending applies cleared and the bubble hidden.
        if (this.api.getHostVid() != AccountManager.getCurrentVid()) {
            this.api.clearApplies()
            applyNotifyView?.visibility = View.GONE
            return
        }
        // Not allowed to show applies, the config switch turned off, or an ongoing phone call each
        // hide the bubble.
        if (!this.api.canShowApplies() || Config2.isApplyNotifyOff || this.api.rawApi().isInPhoneCall()) {
            applyNotifyView?.visibility = View.GONE
            return
        }
        val size = this.api.listApplies().size
        // Exactly one applicant shows that member's name. Any other count, including 0, goes to
        // the count overload, and a count of 0 is then hidden by the visibility call below.
        if (size == 1) {
            val apply = this.api.listApplies().first()
            this.applyNotifyView?.apply {
                this.setApplyMemberTxt(apply.member.displayName)
            }
        } else {
            this.applyNotifyView?.setApplyMemberTxt(size)
        }
        ViewUtil.setVisibleOrGone(this.applyNotifyView, size > 0)
        Logger3.debug(TAG, "updateView", size)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (topic == TOPIC_MEETING_EVENT) {
            // Only msgCode 2 and 5 on the meeting topic re-run updateView.
            if (msgCode == 2 || msgCode == 5) {
                updateView()
            }
        }
    }

    override fun onVoipEvent(event: VoipEvent?) {
        // These VoIP events re-run updateView. STATE_PHONE_CALL_CHANGE is included because
        // updateView hides the bubble during a phone call.
        if (VoipEvent.STATE_MEETING_START == event
                || VoipEvent.ACTION_HOSTMAN_READY == event
                || VoipEvent.STATE_MEMBER_CHANGE == event
                || VoipEvent.STATE_PHONE_CALL_CHANGE == event) {
            updateView()
        }
    }

    companion object {
        private const val TAG = "VoipMeetingApplyNotifyViewModel"
        private const val TOPIC_MEETING_EVENT = "topic_meeting_event"
        private val topics = arrayOf(TOPIC_MEETING_EVENT)
    }
}
