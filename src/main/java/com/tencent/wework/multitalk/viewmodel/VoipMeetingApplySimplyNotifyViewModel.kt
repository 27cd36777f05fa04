/*
 * Shows a compact bubble with the number of pending join applications, only to the host, and opens
 * the applicant list when tapped. It follows the same binding, lifecycle registration and
 * early-exit checks as the full notify view model. In addition, it has an applyEnabled flag that
 * keeps the bubble hidden while true. That flag is reset to true on every view bind and changed
 * only by meeting-topic message 13. updateView is re-run on meeting-topic messages and on a set of
 * VoIP events that includes scene changes to document or video sharing.
 */
package com.tencent.wework.multitalk.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ViewLifecycleCallback
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.controller.meeting.MeetingApplyMemberListActivity
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.view.MeetingApplySimpleNotifyView
import unnamed.AbstractVoipSdkApi
import unnamed.AccountProvider
import unnamed.Config2
import unnamed.Logger3
import unnamed.MeetingApi
import unnamed.TPFEventListener
import unnamed.ViewEventListener
import unnamed.ViewIds17
import unnamed.ViewUtil

class VoipMeetingApplySimplyNotifyViewModel(context: Context, api: MeetingApi) : ViewEventListener<ViewGroup>, TPFEventListener {
    private var rootView: ViewGroup? = null
    private var simpleNotifyView: MeetingApplySimpleNotifyView? = null
    /**
     * Starts true and is reset to true in onViewUpdated, so the bubble stays hidden until a
     * message 13 carrying false arrives.
     */
    private var applyEnabled = true
    private val lifecycleCallback = object : ViewLifecycleCallback() {
        override fun isAutoDetach(): Boolean {
            return false
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            WwUtil.getEventCenter().register(this@VoipMeetingApplySimplyNotifyViewModel, *topics)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger3.info(TAG, "onActivityDestroyed:", activity)
            WwUtil.getEventCenter().unregister(this@VoipMeetingApplySimplyNotifyViewModel, *topics)
        }
    }
    /**
     * Throws ClassCastException at construction unless the context is a VoipCallActivity.
     */
    private val activity: VoipCallActivity = context as VoipCallActivity
    private val api: AbstractVoipSdkApi = api as AbstractVoipSdkApi

    override fun onViewUpdated(view: ViewGroup?) {
        if (view == null)
            return
        this.rootView = view
        this.simpleNotifyView = view.findViewById(ViewIds17.apply_simple_notify_view)
        this.applyEnabled = true
        this.lifecycleCallback.attach(view)
        bindClickListener()
        updateView()
    }

    fun bindClickListener() {
        this.simpleNotifyView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WwUtil.startActivity(this@VoipMeetingApplySimplyNotifyViewModel.activity, MeetingApplyMemberListActivity.newIntent(this@VoipMeetingApplySimplyNotifyViewModel.activity))
            }
        })
    }

    fun updateView() {
        if (this.simpleNotifyView == null) {
            return
        }
        // While notifications are hidden, visibility is left unchanged.
        if (this.api.isApplyNotifyHidden())
            return
        // Non-hosts have pending applies cleared and the bubble hidden.
        if (this.api.getHostVid() != AccountProvider.get().currentVid) {
            this.api.clearApplies()
            this.simpleNotifyView?.visibility = View.GONE
            return
        }
        // applyEnabled being true hides the bubble here, just like the API refusing to show
        // applies or the config switch being off.
        if (this.applyEnabled || !this.api.canShowApplies() || Config2.isApplyNotifyOff) {
            this.simpleNotifyView?.visibility = View.GONE
            return
        }
        val size = this.api.listApplies().size
        this.simpleNotifyView?.setApplyMemberTxt(size)
        // A count of 0 hides the bubble, and any positive count shows it.
        ViewUtil.setVisibleOrGone(simpleNotifyView, size > 0)
        Logger3.debug(TAG, "updateView", size, applyEnabled)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        if (topic == TOPIC_MEETING_EVENT) {
            when (msgCode) {
                2, 5 -> {
                    updateView()
                }
                13 -> {
                    // A null or non-Boolean obj counts as true, which hides the bubble on the
                    // following updateView.
                    this.applyEnabled = obj as? Boolean ?: true
                    updateView()
                }
            }
        }
    }

    override fun onVoipEvent(event: VoipEvent?) {
        // Unlike the full notify view model, these events include document and video share scene
        // changes and leave out phone call changes.
        if (VoipEvent.STATE_MEETING_START == event
                || VoipEvent.ACTION_HOSTMAN_READY == event
                || VoipEvent.STATE_MEMBER_CHANGE == event
                || VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC == event
                || VoipEvent.STATE_SCENE_CHANGE_SHARE_VIDEO == event) {
            updateView()
        }
    }

    companion object {
        private const val TAG = "VoipMeetingApplySimplyNotifyViewModel"
        private const val TOPIC_MEETING_EVENT = "topic_meeting_event"
        private val topics = arrayOf(TOPIC_MEETING_EVENT)
    }
}
