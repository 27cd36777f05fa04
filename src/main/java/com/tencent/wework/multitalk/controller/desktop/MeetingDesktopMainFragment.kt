/*
 * Main desktop meeting screen: it inflates one of two layouts depending on the SDK's
 * isDesktopLayout flag, binds the shared VoIP UI models into it and shows the call duration. The
 * meeting-callback listener is added on resume and removed on stop. The meeting event topic is
 * registered on resume and unregistered on destroy or detach. Voip events toggle the side member
 * list as its data empties or fills.
 */
package com.tencent.wework.multitalk.controller.desktop

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CoverLayout
import com.tencent.wework.multitalk.controller.VoipCallFragment
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.multitalk.viewmodel.recycle.LayoutStyle
import unnamed.AbstractVoipSdkApi
import unnamed.CallSessionManager
import unnamed.LayoutIds2
import unnamed.Logger3
import unnamed.MeetingCallbacks
import unnamed.ScreenMaskUtil
import unnamed.ViewIds17
import unnamed.ViewUtil
import unnamed.VoipUtil

class MeetingDesktopMainFragment : VoipCallFragment(), MeetingCallbacks.Listener {
    var statusLabel: TextView? = null
    var statusText: TextView? = null

    /**
     * Resolves the SDK in a fixed order: the activity's SDK, then the current call session, then
     * the default session. Every later call here goes through this getter, so it picks up
     * whichever source is non-null at that moment.
     */
    val voipSdk: AbstractVoipSdkApi
        get() {
            val itemHolder = voipActivity.getSdkApi()
            if (itemHolder != null) {
                return itemHolder
            }
            val itemHolder2 = CallSessionManager.getCurrentSession()
            if (itemHolder2 != null) {
                return itemHolder2
            }
            val currentSession = CallSessionManager.defaultSession
            return currentSession

        }

    override fun initLayout(inflater: LayoutInflater): View? {
        // The layout variant depends on the resolved SDK, so inflation needs the activity or a
        // session to be available at this point.
        val layoutRes = if (voipSdk.isDesktopLayout()) LayoutIds2.desktopMainSdkLayout else LayoutIds2.desktopMainLayout
        val inflate = inflater.inflate(layoutRes, null)
        CoverLayout.attach(inflate.findViewById<View>(ViewIds17.memberList) as RecyclerView?)
        return inflate
    }

    override fun bindView() {
        val voipUI = voipActivity.getVoipUI()
        ScreenMaskUtil.bindToView(mRootView, voipUI.floatVideoModel, ViewIds17.floatVideoLayout)
        ScreenMaskUtil.bindToView(mRootView, voipUI.headerModel, ViewIds17.headerLayout)
        // Each list's style is set before that list is bound: meeting style for the main list,
        // vertical linear for the side list.
        voipUI.memberListModel.setStyle(LayoutStyle.MEETING)
        ScreenMaskUtil.bindToView(mRootView, voipUI.memberListModel, ViewIds17.memberList)
        voipUI.sideListModel.setStyle(LayoutStyle.LINEAR_V)
        ScreenMaskUtil.bindToView(mRootView, voipUI.sideListModel, ViewIds17.sideMemberList)
        if (voipUI.floatVideoModel != null) {
            voipUI.floatVideoModel.setVisibleState(false)
            ScreenMaskUtil.bindToView(mRootView, voipUI.floatVideoModel, ViewIds17.floatVideoLayout)
        }
        ScreenMaskUtil.bindToView(mRootView, voipUI.controlBarModel, ViewIds17.controlBar)
        statusText = mRootView.findViewById<View>(ViewIds17.meetingStatusText) as TextView?
        statusLabel = mRootView.findViewById<View>(ViewIds17.meetingStatusLabel) as TextView?
    }

    /**
     * Registers this fragment with the meeting callbacks (second argument true), asks them to
     * refresh, then writes the current duration. onStop undoes the registration through
     * unregisterListener.
     */
    fun refreshMeeting() {
        val sdk = voipSdk
        sdk.getMeetingCallbacks().addListener(this, true)
        sdk.getMeetingCallbacks().refresh()
        updateStatus()
    }

    fun unregisterListener() {
        voipSdk.getMeetingCallbacks().removeListener(this)
    }

    fun onMeetingEvent() {}

    /**
     * Video grid mode 4 is applied only for the desktop layout. Any throwable from these steps is
     * logged under "MeetingDesktopMain" and swallowed, so onResume still completes.
     */
    fun updateDesktopLayout() {
        try {
            val sdk = voipSdk
            val voipUI = voipActivity.getVoipUI()
            if (sdk.isDesktopLayout()) {
                voipUI.videoGridModel.setMode(4, false)
            }
            voipUI.memberListModel.refresh()
            voipUI.controlBarModel.refresh()
        } catch (e: Throwable) {
            Logger3.error("MeetingDesktopMain", "updateDesktopLayout failed", e)
        }

    }

    /**
     * The topic is unregistered in both onDestroy and onDetach, whichever runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getTopicCenter().unregister(this, *arrayOf("topic_meeting_event"))

    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getTopicCenter().unregister(this, *arrayOf("topic_meeting_event"))
    }

    /**
     * Order on resume: subscribe to the topic, attach the meeting listener and show the duration,
     * then refresh the layout models.
     */
    override fun onResume() {
        super.onResume()
        WwUtil.getTopicCenter().register(this, *arrayOf("topic_meeting_event"))
        refreshMeeting()
        updateDesktopLayout()
    }

    override fun onStop() {
        super.onStop()
        unregisterListener()
    }

    /**
     * Only code 11 on topic_meeting_event reaches onMeetingEvent. Other codes and topics are
     * handled only by the superclass.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if ("topic_meeting_event" == topic) {
            when (msgCode) {
                11 ->                    onMeetingEvent()

            }
        }
    }

    /**
     * The status label and text are made visible on every call. The text is the SDK's call
     * duration as formatted by VoipUtil.formatDuration.
     */
    override fun updateStatus() {
        statusLabel?.visibility = View.VISIBLE
        statusText?.visibility = View.VISIBLE
        if (statusText != null) {
            statusText?.setText(VoipUtil.formatDuration(voipSdk.getCallDuration()))
        }
    }

    /**
     * Hides the side member list when the desktop recycle reports empty and shows it when it has
     * data. Other events leave it unchanged.
     */
    override fun onVoipEvent(event: VoipEvent?) {
        if (event == VoipEvent.STATE_DESKTOP_RECYCLE_EMPTY) {
            ViewUtil.setGone(mRootView.findViewById<View>(ViewIds17.sideMemberList))
        } else if (event == VoipEvent.STATE_DESKTOP_RECYCLE_HAS_DATA) {
            ViewUtil.setVisibleOrGone(mRootView.findViewById<View>(ViewIds17.sideMemberList), true)
        }
    }
}
