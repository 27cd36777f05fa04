/*
 * Desktop meeting screen for a shared document or shared screen. It binds header, control bar,
 * member list, float video and toolbar models, and refreshDocView picks which renderer is shown
 * and listening. One path is used when a hardware screen share is active and another otherwise,
 * and the expand button is visible only while the document is shown. A BoxProvider notification is
 * sent on create and again on view destroy. The meeting listener and topics follow resume/stop and
 * resume/destroy/detach, and docPager uses an injected scroller with a fixed duration.
 */
package com.tencent.wework.multitalk.controller.desktop

import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Scroller
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.HardwareMeeting
import com.tencent.wework.multitalk.controller.base.BaseShareDocFragment
import com.tencent.wework.multitalk.viewmodel.recycle.LayoutStyle
import com.tencent.xcast.GLSingleVideoView
import java.lang.reflect.Field
import opengl.OpenGlView
import unnamed.AbstractVoipSdkApi
import unnamed.BoxProvider
import unnamed.CallSessionManager
import unnamed.LandscapeFragment
import unnamed.Logger3
import unnamed.LayoutIds2
import unnamed.LocalVideoItem
import unnamed.MeetingCallbacks
import unnamed.MeetingFragmentRouter
import unnamed.MeetingReporter
import unnamed.ResourceIds30
import unnamed.ScreenMaskUtil
import unnamed.ShareDocHelper
import unnamed.ShareVideoHelper
import unnamed.ViewIds17
import unnamed.ViewUtil
import unnamed.VoipUtil

class MeetingDesktopShareDocFragment : BaseShareDocFragment(), MeetingCallbacks.Listener, LandscapeFragment {
    private var docViewModel: ShareDocHelper? = null
    private var footerMask: View? = null
    private var glVideoView: GLSingleVideoView? = null
    private var pageLayout: RelativeLayout? = null

    private var pageNumberView: TextView? = null
    private var pageTotalView: TextView? = null
    private var statusLabel: TextView? = null
    private var statusText2: TextView? = null
    /**
     * The same array is used to register on resume and to unregister on destroy and detach.
     */
    private val topics = arrayOf("CLOUD_MEETING_TOPIC", "topic_meeting_event")

    /**
     * Both fields hold the last MeetingFragmentRouter.switchCount logged for each kind. Because
     * they start at 0, the first report needs switchCount above 0.
     */
    private var lastDocReportState = 0
    private var lastVideoReportState = 0
    /**
     * Created when the fragment is constructed, from the current session. bindView binds it to
     * secondaryVideoLayout.
     */
    val voipView: LocalVideoItem = LocalVideoItem(CallSessionManager.getCurrentSession(), true)

    override fun getAutoHideDelay(): Long {
        return 3000
    }

    /**
     * Binds the nine toolbar button models, hides the hidden and extra toolbar views, then makes
     * visible and returns the toolbar container.
     */
    override fun getToolbarView(): View? {
            val voipUI = voipActivity.getVoipUI()
            ScreenMaskUtil.bindToView(mRootView, voipUI.firstToolbarModel, ViewIds17.firstToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.secondToolbarModel, ViewIds17.secondToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.thirdToolbarModel, ViewIds17.thirdToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.fourthToolbarModel, ViewIds17.fourthToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.fifthToolbarModel, ViewIds17.fifthToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.sixthToolbarModel, ViewIds17.sixthToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.seventhToolbarModel, ViewIds17.seventhToolbarButton)
            ViewUtil.setGone(mRootView.findViewById<View>(ViewIds17.toolbarHiddenView))
            ViewUtil.setGone(mRootView.findViewById<View>(ViewIds17.toolbarExtraView))
            ViewUtil.setVisible(mRootView.findViewById<View>(ViewIds17.toolbarContainer))
            ScreenMaskUtil.bindToView(mRootView, voipUI.eighthToolbarModel, ViewIds17.eighthToolbarButton)
            ScreenMaskUtil.bindToView(mRootView, voipUI.ninthToolbarModel, ViewIds17.ninthToolbarButton)
            return mRootView.findViewById<View>(ViewIds17.toolbarContainer)
    }

    override fun updateTitleVisibility() {
        super.updateTitleVisibility()
        updateShadowVisibility()
    }

    override fun initExtraViews() {
        // Both helpers share this listener, so a tap on either renderer flips between video and
        // document through switchVideo with zero delay.
        val clickListener : View.OnClickListener = object : View.OnClickListener{
            override fun onClick(v: View?) {
                switchVideo(!isShareVideo(), 0L, "touch.video-switch-0s")
            }
        }
        // voipListener and glView serve the non-hardware path of refreshDocView, and docViewModel
        // serves the hardware path. All three are built from the current session.
        voipListener = ShareVideoHelper(CallSessionManager.getCurrentSession())
        voipListener!!.setOnClickListener(clickListener)
        glView = mRootView.findViewById<View>(ViewIds17.shareVideoView) as OpenGlView
        docViewModel = ShareDocHelper(CallSessionManager.getCurrentSession())
        docViewModel!!.setOnClickListener(clickListener)
    }

    override fun initFooterViews() {
        // Both toggle slots get the same icon, so the toggle looks the same in either state.
        toggleIconRes!![0] = ResourceIds30.docToggleIcon
        toggleIconRes!![1] = ResourceIds30.docToggleIcon
    }

    /**
     * Clamps the page into [0, count-1] and shows it 1-based. With count 5, page 7 becomes 4 and
     * shows "5" and " / 5"; page -2 becomes 0 and shows "1". With count 0, page 0 takes the second
     * branch and returns -1. The indicator is hidden when count is 1 or less, or when share mode
     * is 1.
     */
    override fun clampAndShowPage(page: Int): Int {
        var page : Int = page
        val count = pageCount
        if (page < 0) {
            page = 0
        } else if (page >= count) {
            page = pageCount - 1
        }
        pageNumberView?.text = (page + 1).toString()
        pageTotalView?.text = " / $count"
        if (count <= 1 || shareController.getShareMode() == 1) {
            pageLayout?.visibility = View.INVISIBLE
        } else {
            pageLayout?.visibility = View.VISIBLE
        }
        return page
    }

    override fun refreshDocView() {
        if (voipActivity == null) {
            return
        }
        val voipUI = voipActivity.getVoipUI()
        // Hardware screen share path: glView is hidden and voipListener detached. The
        // GLSingleVideoView is created once and added filling the container (-1 is MATCH_PARENT).
        // hasDocShareFlag then decides whether it is shown and fed by docViewModel, or hidden.
        if (shareController.isHardwareShareActive() && shareController.isHardwareScreenShare()){
            ViewUtil.setGone(glView)
            voipUI.removeVoipListener(voipListener)
            if (glVideoView==null){
                val preview = mRootView.findViewById<View>(ViewIds17.glVideoContainer) as ViewGroup
                glVideoView =  GLSingleVideoView(preview.context)
                preview.addView(glVideoView,ViewGroup.LayoutParams(-1,-1))
            }
            if (hasDocShareFlag()){
                reportVideoShare()
                glVideoView!!.visibility = View.VISIBLE
                docViewModel!!.attachView(glVideoView)
                voipUI.addVoipListener(docViewModel)
                ViewUtil.setVisibleOrGone(expandButton, false)
                MeetingReporter.reportMeetingEvent("hardware_screen_share_show")
            }else{
                reportDocShare()
                ViewUtil.setGone(glVideoView)
                voipUI.removeVoipListener(docViewModel)
                ViewUtil.setVisibleOrGone(expandButton, true)
                MeetingReporter.reportMeetingEvent("hardware_doc_share_show")
            }
        }else{
            // Non-hardware path: the GL video view and docViewModel are dropped, and
            // voipListener.isVideoVisible decides between glView and the document. In both paths
            // the hidden renderer's listener is removed from voipUI, so only the visible one
            // receives updates.
            ViewUtil.setGone(glVideoView)
            voipUI.removeVoipListener(docViewModel)
            if (voipListener!!.isVideoVisible()) {
                reportVideoShare()
                glView.setVisibility(View.VISIBLE)
                voipListener!!.attachView(glView)
                voipUI.addVoipListener(voipListener)
                ViewUtil.setVisibleOrGone(expandButton, false)
                MeetingReporter.reportMeetingEvent("hardware_screen_share_show")
            } else {
                reportDocShare()
                ViewUtil.setGone(glView)
                voipUI.removeVoipListener(voipListener)
                ViewUtil.setVisibleOrGone(expandButton, true)
                MeetingReporter.reportMeetingEvent("hardware_doc_share_show")
            }

        }
    }

    /**
     * footerMask is shown when the bar is not visible or has slid down more than half its measured
     * height. With a height of 120, translationY 60 hides the mask and 61 shows it.
     */
    fun updateShadowVisibility() {
        if (bottomBar != null && footerMask != null) {
            val bar = bottomBar
            if (bar!!.visibility != View.VISIBLE) {
                footerMask?.visibility = View.VISIBLE
            } else if (bar.translationY <= (bar.measuredHeight / 2).toFloat()) {
                footerMask?.visibility = View.GONE
            } else {
                footerMask?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a HardwareMeetingNotifyChangeReq with status 0 and the current session's meeting
     * info. It serialises the request with MessageNano.toByteArray and dispatches it through
     * BoxProvider. Called from onCreate and onDestroyView.
     */
    fun notifyShareDocStart() {
        val req = HardwareMeeting.HardwareMeetingNotifyChangeReq()
        req.voipMeetingStatus = 0
        req.voipMeetingInfo = CallSessionManager.getCurrentSession().getVoipMeetingInfo()
        BoxProvider.getInstance().dispatchEvent(0, 10, 0, " user share doc", MessageNano.toByteArray(req))
    }

    fun registerMeetingListener() {
        val sdk = getVoipSdk()
        sdk.getMeetingCallbacks().addListener(this, true)
        sdk.getMeetingCallbacks().refresh()
        updateStatus()
    }

    fun unregisterMeetingListener() {
        getVoipSdk().getMeetingCallbacks().removeListener(this)
    }

    /**
     * Same fallback chain as the main fragment's voipSdk getter: activity SDK, then current
     * session, then default session.
     */
    fun getVoipSdk(): AbstractVoipSdkApi {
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

    /**
     * Any throwable while refreshing the member list is dropped, so onResume goes on to register
     * the topics.
     */
    fun refreshVoipUi() {
        try {
            voipActivity.getVoipUI().memberListModel.refresh()
        } catch (e: Throwable) {
        }

    }

    override fun initLayout(inflater: LayoutInflater): View {
        return inflater.inflate(LayoutIds2.shareDocLayout, null)
    }

    override fun initView() {
        super.initView()
        // Duration 1000 replaces the scroller's default 2000 before injection, so every page
        // change of docPager animates over 1000.
        val scroller = ViewPagerScroller(context)
        scroller.setScrollDuration(1000)
        scroller.injectScroller(docPager)
    }

    override fun bindView() {
        super.bindView()
        val voipUI = voipActivity.getVoipUI()
        ScreenMaskUtil.bindToView(mRootView, voipUI.headerModel, ViewIds17.headerLayout)
        ScreenMaskUtil.bindToView(mRootView, voipUI.controlBarModel, ViewIds17.docControlBar)
        voipUI.memberListModel.setStyle(LayoutStyle.LINEAR_V)
        ScreenMaskUtil.bindToView(mRootView, voipUI.memberListModel, ViewIds17.docMemberList)
        statusText2 = mRootView.findViewById<View>(ViewIds17.meetingStatusText) as TextView?
        statusLabel = mRootView.findViewById<View>(ViewIds17.meetingStatusLabel) as TextView?
        pageNumberView = mRootView.findViewById<View>(ViewIds17.pageNumber) as TextView?
        pageTotalView = mRootView.findViewById<View>(ViewIds17.pageTotal) as TextView?
        pageLayout = mRootView.findViewById<View>(ViewIds17.pageIndicator) as RelativeLayout?
        voipUI.mainVideoModel?.bind(null)
        if (voipUI.floatVideoModel != null) {
            voipUI.floatVideoModel.setVisibleState(true)
            ScreenMaskUtil.bindToView(mRootView, voipUI.floatVideoModel, ViewIds17.floatVideoLayout)
        }
        ScreenMaskUtil.bindToView(mRootView, voipView, ViewIds17.secondaryVideoLayout)
        footerMask = mRootView.findViewById<View>(ViewIds17.footerMask)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        notifyShareDocStart()
    }

    /**
     * Besides the topics, docViewModel is removed from voipUI so the UI no longer calls into it
     * after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getTopicCenter().unregister(this, *topics)
        val voipUi = voipActivity.getVoipUI()
        if (voipUi != null) {
            voipUi.removeVoipListener(docViewModel)
        }
    }

    /**
     * Sends the same notification as onCreate when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        notifyShareDocStart()
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getTopicCenter().unregister(this, *topics)
    }

    /**
     * Order on resume: meeting listener and duration first, then the member list refresh, then
     * topic registration.
     */
    override fun onResume() {
        super.onResume()
        registerMeetingListener()
        refreshVoipUi()
        WwUtil.getTopicCenter().register(this, *topics)
    }

    override fun onStop() {
        super.onStop()
        unregisterMeetingListener()
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
    }

    /**
     * The label is always shown. The text is shown and set only when the view was found in
     * bindView.
     */
    override fun updateStatus() {
        statusLabel?.visibility = View.VISIBLE
        statusText2?.let {
            it.visibility = View.VISIBLE
            it.setText(VoipUtil.formatDuration(getVoipSdk().getCallDuration()))
        }
    }

    /**
     * Logs only when switchCount has risen since the last doc report. With a stored 2 and a count
     * of 3 it logs and stores 3; later calls while the count stays 3 skip. reportVideoShare does
     * the same with its own state.
     */
    fun reportDocShare(){
        if (lastDocReportState<MeetingFragmentRouter.switchCount){
            Logger3.logInts(TAG, "reportShareDoc:", lastDocReportState, MeetingFragmentRouter.switchCount);
            lastDocReportState = MeetingFragmentRouter.switchCount
        }
    }
    fun reportVideoShare(){
        if (lastVideoReportState<MeetingFragmentRouter.switchCount){
            Logger3.logInts(TAG, "reportShareVideo",lastVideoReportState,MeetingFragmentRouter.switchCount);
            lastVideoReportState = MeetingFragmentRouter.switchCount
        }
    }

    // Scroller that forces its own duration on every page scroll of the pager it is injected into
    inner class ViewPagerScroller(context: Context?) : Scroller(context) {
        /**
         * Default used only if setScrollDuration is never called.
         */
        private var scrollDuration = 2000

        /**
         * Replaces ViewPager's private mScroller field through reflection. On failure the error is
         * logged and the pager keeps its own scroller.
         */
        fun injectScroller(viewPager: ViewPager) {
            try {
                val mScroller: Field = ViewPager::class.java.getDeclaredField("mScroller")
                mScroller.isAccessible = true
                mScroller[viewPager] = this
            } catch (e: Exception) {
                Logger3.logError(MeetingDesktopShareDocFragment.getTag(), e)
            }
        }

        fun setScrollDuration(duration: Int) {
            scrollDuration = duration
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }

        /**
         * The duration passed in is ignored, so both overloads always use scrollDuration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }

    companion object {
        private val TAG = "MeetingDesktopShareDocFragment"

        fun getTag(): String {
            return TAG
        }
    }
}
