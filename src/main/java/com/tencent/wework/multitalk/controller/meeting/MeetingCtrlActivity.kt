/*
 * Shows the current call's members in a floating panel, split into present and absent sections,
 * and lets the host invite absent members again. initView sets up the status bar, list, control
 * view and back button. initData attaches the adapter and builds the first set of cells. After
 * that, member-change events and topic events rebuild the cells through bindData and buildCells,
 * then redraw the list. didInviteSet is shared by buildCells, the absent-header click handler and
 * the absent rows. Listeners registered in onCreate are removed in onDestroy.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter
import com.tencent.wework.multitalk.data.VoipEvent
import com.tencent.wework.uitest.RoundedLinearLayout

import java.util.Collections
import java.util.LinkedList

import unnamed.AbstractVoipSdkApi
import unnamed.AccountManager
import unnamed.AnimationRes
import unnamed.BaseCell
import unnamed.CallSessionManager
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MemberCountCell
import unnamed.MemberHeadItem
import unnamed.MemberRef
import unnamed.MeetingFlagsCell
import unnamed.MeetingMemberCell
import unnamed.MeetingUtil
import unnamed.RecyclerRefreshUtil
import unnamed.StringIds
import unnamed.ThreadUtil
import unnamed.TimeoutMaps
import unnamed.TopicEventHandler
import unnamed.ToastUtil2
import unnamed.TPFEventListener
import unnamed.ViewIds
import unnamed.ViewProvider
import unnamed.ViewUtil
import unnamed.VoipEventHandler

@SwipeBackAttribute(1)
class MeetingCtrlActivity : CommonFloatActivity(), VoipEventHandler, TopicEventHandler, IOnVoipEventLisnter {

    private var pulldown: ViewProvider? = null
    /**
     * One adapter is kept for the activity's lifetime. Each bindData call replaces its cells
     * instead of creating a new adapter.
     */
    private val adapter = MemberListAdapter()

    /**
     * Keyed by member vid and managed only through TimeoutMaps. Entries are added with a 45000 ms
     * argument for absent members, and removed once a member shows up in a present section.
     */
    private val didInviteSet = LinkedHashMap<Long, Long>()

    companion object {
        const val TAG = "MeetingCtrlActivity"

        @JvmStatic
        fun start(context: Activity) {
            WwUtil.startActivity(context, Intent(context, MeetingCtrlActivity::class.java))
            context.overridePendingTransition(AnimationRes.enterAnim, AnimationRes.exitAnim)
        }
    }

    /**
     * A time-sync topic only redraws the existing rows. A meeting event with code 2 rebuilds the
     * cells first, then redraws.
     */
    private val TimeSync: TPFEventListener = object : TPFEventListener {
        override fun onTPFEvent(s: String?, code: Int, arg1: Int, arg2: Int, obj: Any?) {
            if ("TOPIC_MEETING_TIME_SYNC" == s) {
                refreshData()
            }
            if (s == "topic_meeting_event" && code == 2) {
                Logger.info(TAG, "ITPFEventListener refues")
                bindData()
                refreshData()
            }
        }
    }

    /**
     * Landscape clears the side margins, and portrait takes them from dimension resources. Top and
     * bottom are passed as -1 in both cases.
     */
    override fun onScrollViewOrientationChanged(view: BottomPopScrollView?, landscape: Boolean) {
        if (landscape) {
            ViewUtil.setMargins(view, 0, -1, 0, -1)
        } else {
            ViewUtil.setMargins(view, WwUtil.getDimensionPixelSize(DimenIds.sideMarginStart), -1, WwUtil.getDimensionPixelSize(DimenIds.sideMarginEnd), -1)
        }
    }

    /**
     * Does nothing when there is no session. If no member is starred, it logs a warning and leaves
     * the current cells in place. If several members are starred, the last one in name order is
     * used as host.
     */
    fun bindData() {
        val abstractVoipSdkApi = CallSessionManager.getCurrentSession()
        if (abstractVoipSdkApi != null) {
            val memberRefs = abstractVoipSdkApi.refList
            Collections.sort(memberRefs, MemberRef.sNameComparator)

            var hostman: MemberRef? = null
            val spokesmans = LinkedList<MemberRef>()
            val exits = LinkedList<MemberRef>()
            val others = LinkedList<MemberRef>()

            // Each member goes into exactly one group: non-corp members to exits, external or
            // self-corp members to spokesmans, and everyone else to others. The starred check is
            // separate, so the host also lands in one of these groups.
            for (memberRef in memberRefs) {
                if (memberRef.isStarred) {
                    hostman = memberRef
                }
                if (!memberRef.isCorpMember) {
                    exits.add(memberRef)
                } else if (memberRef.isExternal || memberRef.isSelfCorp) {
                    spokesmans.add(memberRef)
                } else {
                    others.add(memberRef)
                }
            }

            if (hostman == null) {
                Logger.warn(TAG, "bindData wtf null hostman")
            } else {
                this.adapter.setCells(buildCells(abstractVoipSdkApi, hostman, spokesmans, exits, others), true)
            }
        }
    }

    fun getAdapter(): MemberListAdapter {
        return adapter
    }

    fun initBackButton() {
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        updateTitle()
    }

    fun initControlView() {
        // The cast with as throws if there is no current session. The control model is bound only
        // when a UI is attached.
        val voipSdkApi = CallSessionManager.getCurrentSession() as AbstractVoipSdkApi
        val voipUI = voipSdkApi.uiIfAttached
        val ctrlViewModel = voipUI?.memberCtrlModel
        ctrlViewModel?.bind(findViewById(ViewIds.controlView))
    }

    fun initListView() {
        val listView = findViewById<RecyclerView>(ViewIds.listView)
        listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    fun initStatusBar() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorIds.statusBarColor), null)
    }

    /**
     * Cell order is an optional flags cell, then the present header with spokesman rows and then
     * other rows, then the absent header and absent rows. Example: 2 spokesmans, 1 other and 3
     * exits give a present header with sortOrder 3, three member rows, an absent header with
     * sortOrder 3 and three absent rows.
     */
    fun buildCells(
            abstractVoipSdkApi: AbstractVoipSdkApi,
            hostMemberRef: MemberRef,
            spokesmans: LinkedList<MemberRef>,
            exits: LinkedList<MemberRef>,
            others: LinkedList<MemberRef>): LinkedList<BaseCell<*>> {

        val baseCells = LinkedList<BaseCell<*>>()

        //主持人的vid
        val hostVid = hostMemberRef.member.vid
        //是否是主持人
        val isHostman = hostVid == AccountManager.getSelfVid()

        // The whole present section, including the flags cell, is skipped when only absent members
        // exist.
        if (spokesmans.isNotEmpty() || others.isNotEmpty()) {
            if (CallSessionManager.getCurrentSession().hasRecordFlag() || CallSessionManager.getCurrentSession().hasVideoFlag()) {
                if (isHostman) {
                    // Added only for the host, and only when the session has a record or video
                    // flag. The video flag is passed before the record flag.
                    baseCells.add(MeetingFlagsCell(CallSessionManager.getCurrentSession().hasVideoFlag(), CallSessionManager.getCurrentSession().hasRecordFlag()))
                }
            }

            val cell = MemberCountCell.Builder.build {
                it.title = WwUtil.getString(StringIds.sectionEnter)
                it.sortOrder = spokesmans.size + others.size
            }
            baseCells.add(cell)

            spokesmans.forEachIndexed { index, memberRef ->
                TimeoutMaps.removeTimeout(didInviteSet, memberRef.member.vid)
                val isLastItem = index == spokesmans.size - 1 && exits.isNotEmpty() && others.isEmpty()
                // Blocked members get a compact MemberHeadItem instead of a full
                // MeetingMemberCell.
                if (memberRef.isBlocked) {
                    baseCells.add(MemberHeadItem(memberRef, isHostman, compactMode = true, isSpeaker = memberRef.isSelfCorp, useWideIcon = true))
                } else {
                    baseCells.add(MeetingMemberCell(memberRef, isHostman, showMic = true, cameraEnabled = memberRef.isSelfCorp, showDivider = true))
                }
            }

            others.forEachIndexed { index, memberRef ->
                val isLastItem = index == others.size - 1 && exits.isEmpty()
                TimeoutMaps.removeTimeout(didInviteSet, memberRef.member.vid)
                if (memberRef.isBlocked) {
                    baseCells.add(MemberHeadItem(memberRef, isHostman, useWideIcon = true))
                } else {
                    baseCells.add(MeetingMemberCell(memberRef, isHostman, showDivider = true))
                }
            }
        }

        if (exits.isNotEmpty()) {
            // Absent members in the same department are put into didInviteSet when the list is
            // built. The host's click handler then skips them while their entry is still held.
            val canInviteMems = exits.filter { it.hasSameDepartment }

            canInviteMems.map { it.member.vid }.toLongArray().also {
                TimeoutMaps.addAnyIfNotExistTimeout(didInviteSet, it, 45000L)
            }

            baseCells.add(MemberCountCell.Builder.build {
                it.title = WwUtil.getString(StringIds.sectionExit)
                it.sortOrder = exits.size
                // Only the host gets a click listener on the absent header.
                if (isHostman) {
                    it.clickListener = object : View.OnClickListener {
                        override fun onClick(view: View) {
                            try {
                                // The session is read again at click time, and the handler returns
                                // if there is none.
                                val abstractVoipSdkApi2 = CallSessionManager.getCurrentSession()
                                        ?: return
                                // Invites absent members that are neither in didInviteSet nor
                                // Weixin ids, and records them right away so a second tap skips
                                // them. The exits list is the one captured when the cells were
                                // built.
                                val inviteVids = (exits.map { it.member.vid }.filter {
                                    !TimeoutMaps.containsTimeout(didInviteSet, it) && !MeetingUtil.isWeixinXid(it)
                                }).toLongArray().also {
                                    TimeoutMaps.addAnyIfNotExistTimeout(didInviteSet, it, 45000L)
                                }
                                abstractVoipSdkApi2.inviteMembers(*inviteVids)
                                // Weixin ids that are already added contacts go to kickMembers
                                // instead of being invited.
                                val kickXids = (exits.map { it.member.vid }.filter {
                                    MeetingUtil.isWeixinXid(it) && MeetingUtil.isContactAdded(it)
                                }).toLongArray()
                                if (kickXids.isNotEmpty()) {
                                    if (abstractVoipSdkApi2.kickMembers(*kickXids)) {
                                        ToastUtil2.show(WwUtil.getString(StringIds.kickFailed), 3000)
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            })

            exits.forEach {
                if (it.isBlocked) {
                    // Unlike the present rows, absent rows receive didInviteSet itself.
                    baseCells.add(MemberHeadItem(it, isHostman, didInviteSet))
                } else {
                    baseCells.add(MeetingMemberCell(it, isHostman, didInviteSet))
                }

            }
        }
        return baseCells
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutIds.meetingCtrl
    }

    override fun bindView() {
        super.bindView()
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        // The adapter is attached before the first bindData, so the initial cells go into the list
        // that is on screen.
        super.initData(context, attributeSet)
        val listView = findViewById<RecyclerView>(ViewIds.listView)
        listView.adapter = adapter
        bindData()
    }

    override fun initView() {
        super.initView()
        initStatusBar()
        initListView()
        initControlView()
        initBackButton()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Both topics must match the ones unregistered in onDestroy. getCurrentSession is used
        // here without a null check.
        WwUtil.getEventCenter().register(TimeSync, *arrayOf("TOPIC_MEETING_TIME_SYNC", "topic_meeting_event"))
        val voipUI = CallSessionManager.getCurrentSession().uiIfAttached
        voipUI?.addVoipListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(TimeSync, *arrayOf("TOPIC_MEETING_TIME_SYNC", "topic_meeting_event"))
        val voipUI = CallSessionManager.getCurrentSession().uiIfAttached
        voipUI?.removeVoipListener(this)
    }

    /**
     * Leaving the room finishes the activity at once. A member change updates the title, rebuilds
     * the cells and redraws. The mini action posts finish through ThreadUtil instead of calling it
     * inline.
     */
    override fun onVoipEvent(event: VoipEvent) {
        if (event == VoipEvent.STATE_EXIT_ROOM) {
            finish()
        } else if (event == VoipEvent.STATE_MEMBER_CHANGE) {
            Logger.info(TAG, "onVoipEvent refues")
            updateTitle()
            bindData()
            refreshData()
        } else if (event == VoipEvent.ACTION_MINI) {
            ThreadUtil.post(object : Runnable {
                override fun run() {
                    finish()
                }
            })
        }
    }

    fun refreshData() {
        try {
            // Any error thrown while looking up or redrawing the list is caught and dropped.
            val listView = findViewById<RecyclerView>(ViewIds.listView)
            RecyclerRefreshUtil.refresh(listView)
        } catch (e: Throwable) {
        }
    }

    override fun setLayoutCorners(roundedLinearLayout: RoundedLinearLayout?) {
        // Rounds the two top corners by 20 dp and leaves the bottom corners square.
        roundedLinearLayout?.setCorners(WwUtil.dp2pxFloat(20f), WwUtil.dp2pxFloat(20f), 0f, 0f)
    }

    fun updateTitle() {
        val titleText = findViewById<View>(ViewIds.titleBar).findViewById<TextView>(ViewIds.titleText)
        val voipSdkApi = CallSessionManager.getCurrentSession()
        // The title depends on the session's isHost flag, not on the starred member that
        // buildCells uses.
        if (voipSdkApi.isHost) {
            titleText?.text = WwUtil.getString(StringIds.hostTitle)
        } else {
            titleText?.text = WwUtil.getString(StringIds.meetingTitle)
        }
    }

    override fun isSwipeBackSupported(): Boolean {
        return true
    }

    override fun isEnableAdjustNavigationBar(): Boolean {
        return false
    }

    /**
     * Together with swipe-back support, a touch outside the panel also closes it.
     */
    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }
}
