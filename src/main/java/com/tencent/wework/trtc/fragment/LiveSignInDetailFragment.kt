/*
 * Shows one live sign-in task as a list of watchers who have signed in (read mode) or who have not
 * (unread mode), fed by GetLivingSignInTaskInfo responses from the EasyListFragment base and
 * LivingSignInTaskViewModel. Each response passes through createCells, which builds the cells and
 * saves the response in signInTaskInfo. It then re-arms a delayed refresh on the main-thread
 * handler, redraws the countdown title and updates the header badges. Tab taps and LiveStateUtil
 * ticks feed back into the same state. onDestroy clears pending handler messages and the tick
 * registration.
 */
package com.tencent.wework.trtc.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.cloudlive.views.SignInEmptyView
import com.tencent.wework.cloudlive.views.SignInMaxDisplayView
import com.tencent.wework.cloudlive.views.SignInMemberItemView
import com.tencent.wework.cloudlive.views.SignInTaskHeaderInfoItemView
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.LiveSignInActivity
import unnamed.BaseCell
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveStateUtil
import unnamed.LiveVideoEngine
import unnamed.LivingSignInTaskViewModel
import unnamed.Logger
import unnamed.StringRes6
import unnamed.ViewCacheHolder

class LiveSignInDetailFragment :
    EasyListFragment<GroupliveCgi.GetLivingSignInTaskInfoReq, GroupliveCgi.GetLivingSignInTaskInfoRsp>(),
    LiveStateUtil.SignInStateListener, TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    companion object {
        /**
         * The Bundle keys here must match those read back in initData. With the defaults (seq 0,
         * not all-member) the fragment opens in read mode.
         */
        fun newInstance(
            taskId: Long,
            seq: Int = 0,
            isAllMember: Boolean = false
        ) = LiveSignInDetailFragment().apply {
            arguments = Bundle().apply {
                putLong("extra_key_sign_in_task_id", taskId)
                putInt("extra_key_sign_in_seq", seq)
                putBoolean("extra_key_is_all_member_sign_in", isAllMember)
            }
        }
    }

    private var taskId: Long = 0
    private var signInSeq: Int = 0
    private var isAllMemberSignIn: Boolean = false
    /**
     * Latest response passed to createCells. It is null until the first one arrives, and the close
     * button and schedulers all read it.
     */
    private var signInTaskInfo: GroupliveCgi.GetLivingSignInTaskInfoRsp? = null
    // 已读模式/未读模式
    private var isReadMode = true
    /**
     * Delivers onTick callbacks while the countdown is running. updateCountdown registers and
     * unregisters it.
     */
    private val liveStateUtil = LiveStateUtil()

    inner class WatcherCell(data: GroupliveCgi.Watcher) : BaseCell<GroupliveCgi.Watcher>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(SignInMemberItemView(parent.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val innerView = viewHolder.itemView as? SignInMemberItemView
            innerView?.bindWatcher(data)

            this.onItemBound(innerView)
        }

        // Cells count as the same row when both hold the same watcher data class and the same id.
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other is WatcherCell && other.data.javaClass == this.data.javaClass) {
                return other.data.id == this.data.id
            }
            return super.areItemsTheSame(other)
        }

        // Always false, so a watcher row that is still present is bound again on every refresh.
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        fun onItemBound(watcherView: View?) {

        }
    }

    inner class EmptyCell(isSignInPage: Boolean) : BaseCell<Boolean>(isSignInPage) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(SignInEmptyView(parent.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val innerView = viewHolder.itemView as? SignInEmptyView
            innerView?.setEmptyState(data)
        }
    }

    inner class MaxDisplayCell(maxDisplayMemberCount: Int) : BaseCell<Int>(maxDisplayMemberCount) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(SignInMaxDisplayView(parent.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val innerView = viewHolder.itemView as? SignInMaxDisplayView
            innerView?.setMaxCount(data)
        }
    }

    override fun createCells(
        data: GroupliveCgi.GetLivingSignInTaskInfoRsp,
        prepend: Boolean
    ): List<BaseCell<out Any>> {
        val result = mutableListOf<BaseCell<out Any>>()
        Logger.debug(
            "LiveSignInDetailFragment",
            "createCells",
            WwUtil.toLogString(data.readList),
            WwUtil.toLogString(data.unreadList)
        )

        // When the response sets hideUnreadCnt, read mode is forced on. The unread list is then
        // never shown, whatever tab was chosen.
        val needHideRead = data.signinInfo?.hideUnreadCnt ?: false
        if (needHideRead) {
            isReadMode = true
        }
        // The count comes from readCnt or unreadCnt to match the list being shown. It can differ
        // from the number of entries in that list.
        val memeberCount: Int
        if (isReadMode) {
            memeberCount = data.readCnt
            data.readList?.forEach {
                result.add(WatcherCell(it))
            }

            if (WwUtil.isArrayEmpty(data.readList)) {
                result.add(EmptyCell(true))
            }
        } else {
            memeberCount = data.unreadCnt
            data.unreadList?.forEach {
                result.add(WatcherCell(it))
            }

            if (WwUtil.isArrayEmpty(data.unreadList)) {
                result.add(EmptyCell(false))
            }
        }

        // A count of 200 or more appends one MaxDisplayCell after the watcher rows. For example,
        // readCnt 250 in read mode yields the watcher cells plus MaxDisplayCell(200).
        if (memeberCount >= 200) {
            result.add(MaxDisplayCell(200))
        }

        // The response must be stored before the three updates below, since each of them reads
        // signInTaskInfo.
        signInTaskInfo = data
        updateRefreshSchedule()
        updateCountdown()
        refreshHeader()
        return result
    }

    /**
     * The arguments are copied into fields and the mode is chosen before super.initData runs.
     */
    override fun initData() {
        arguments?.let {
            taskId = it.getLong("extra_key_sign_in_task_id")
        }
        arguments?.let {
            signInSeq = it.getInt("extra_key_sign_in_seq")
        }
        arguments?.let {
            isAllMemberSignIn = it.getBoolean("extra_key_is_all_member_sign_in")
        }

        // 更新为已读列表 已签到用户 signInSeq == 0
        isReadMode = signInSeq == 0 || isAllMemberSignIn

        super.initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes5.livesignin_detail, container, false)
    }

    override fun initView(v: View) {
        super.initView(v)

        // With the item animator cleared, rows that are rebound on every refresh are redrawn
        // without animation.
        recyclerView.itemAnimator = null
        requireView().findViewById<AlphaImageView>(IdRes3.signInCloseBtn).setOnClickListener {
            val signinHeadRsp = signInTaskInfo
            // Taps are ignored until a response with signinInfo has arrived.
            if (signinHeadRsp == null || signinHeadRsp.signinInfo == null) {
                return@setOnClickListener
            }

            // With seq 0 the tap closes the activity. Otherwise it returns to the sign-in list,
            // matching the back icon set in updateCountdown.
            if (signInSeq == 0) {
                activity?.finish()
            } else {
                showFragment(LiveSignInListFragment.newInstance())
            }
        }

        requireView().findViewById<SignInTaskHeaderInfoItemView>(IdRes3.signInTaskHeaderInfoView).addTabSelectedListener(this)
    }

    override fun initViewModel(): EasyViewModel<GroupliveCgi.GetLivingSignInTaskInfoReq, GroupliveCgi.GetLivingSignInTaskInfoRsp> {
        return ViewModelProviders.of(this).get(LivingSignInTaskViewModel::class.java)
    }

    /**
     * Returns the remaining time as endTime minus now in seconds, by the local clock. If that
     * exceeds the whole task span, the local clock is treated as unusable and the server time
     * estimate is used instead. For example, begin 1000, end 1060 and local now 900 give 160 > 60,
     * so an estimate of 1030 returns 30.
     */
    private fun calcLeftTime(endTime: Long, beginTime: Long): Long {
        val localTime = System.currentTimeMillis()
        val duration = endTime - (localTime / 1000)
        val allTime = endTime - beginTime
        return if (duration > allTime) {
            (endTime - ConversationService.getService().EstimateCurrentServerTime())
        } else {
            duration
        }
    }

    /**
     * The Throwable catch covers a host activity that is not a LiveSignInActivity. In that case
     * the fragment is simply not shown.
     */
    private fun showFragment(fragment: Fragment) {
        try {
            val activity = activity as LiveSignInActivity?
            activity?.showFragment(fragment)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the new mode and asks the base class to refresh, so createCells later builds the
     * other list.
     */
    private fun updateReadMode(isReadMode: Boolean) {

        this.isReadMode = isReadMode
        onDataRefresh()
    }

    /**
     * Each request pairs the task id from the arguments with the living id the engine currently
     * reports.
     */
    override fun refreshParam(): GroupliveCgi.GetLivingSignInTaskInfoReq {
        return GroupliveCgi.GetLivingSignInTaskInfoReq().apply {
            taskId = this@LiveSignInDetailFragment.taskId
            livingId = LiveVideoEngine.getInstance().getLivingId()
        }
    }

    override fun scrollToStartProcess(scrollToStart: Boolean, loadMoreDirection: LoadMoreDirection) {
        // Intentionally does nothing
    }

    /**
     * Keeps at most one pending message 200 by removing any before posting. A signinInfo svrStatus
     * other than 1 re-posts it after interval seconds, for example interval 5 gives 5000 ms.
     * Status 1 or missing info stops the polling.
     */
    private fun updateRefreshSchedule() {
        @Suppress("SENSELESS_COMPARISON")
        if (signInTaskInfo == null || signInTaskInfo!!.signinInfo == null) {
            handler.removeMessages(200)
            return
        }

        if (signInTaskInfo!!.signinInfo.svrStatus != 1) {
            handler.removeMessages(200)
            handler.sendEmptyMessageDelayed(
                200,
                (signInTaskInfo!!.interval * 1000).toLong()
            )
        } else {
            handler.removeMessages(200)
        }
    }

    private fun refreshHeader() {
        requireView().findViewById<SignInTaskHeaderInfoItemView>(IdRes3.signInTaskHeaderInfoView).updateBadges(signInTaskInfo, isReadMode)
    }

    /**
     * Runs on the main looper, so refreshes triggered by message 200 happen on the UI thread.
     */
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 200) {
                onDataRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued refresh and stops ticks so that neither reaches the fragment after it
        // is destroyed.
        handler.removeCallbacksAndMessages(null)
        liveStateUtil.unregister(this)
    }

    /**
     * Tab 0 is the read list. Selecting the tab that matches the current mode does nothing, so
     * only a real switch triggers a refresh.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (isReadMode) {
            if (tab?.position == 0) {
                return
            }
        } else {
            if (tab?.position != 0) {
                return
            }
        }
        updateReadMode(tab?.position == 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * While svrStatus is not 1 and time remains, the ongoing title and left time are shown.
     * Otherwise the title depends on signInSeq and the ticks stop. Each tick recomputes leftTime,
     * so the view switches to its final state on the first tick at which leftTime is no longer
     * positive.
     */
    private fun updateCountdown() {
        if (signInTaskInfo?.signinInfo != null) {
            val leftTime = calcLeftTime(
                signInTaskInfo!!.signinInfo.endSvrTime,
                signInTaskInfo!!.signinInfo.beginSvrTime
            )
            if (signInTaskInfo!!.signinInfo.svrStatus != 1 && leftTime > 0L) {
                // The isRegistered check keeps repeated calls from registering the listener twice.
                if (!liveStateUtil.isRegistered(this)) {
                    liveStateUtil.register(this, true)
                }
                view?.findViewById<ConfigurableTextView>(IdRes3.signInTitleTxt)?.text =
                    WwUtil.getString(StringRes6.signInOngoingTitle)
                view?.findViewById<ConfigurableTextView>(IdRes3.signInLeftTimeTxt)?.text =
                    WwUtil.getFormatString(StringRes6.signInLeftTime, leftTime)
                requireView().findViewById<ConfigurableTextView>(IdRes3.signInLeftTimeTxt).visibility = View.VISIBLE
                view?.findViewById<AlphaImageView>(IdRes3.signInCloseBtn)?.setImageResource(DrawableRes5.crosswarning_icon_close)
            } else {
                // Seq 0 gets the result title with a close icon. Any other seq gets its numbered
                // title with a back icon, matching what the close button does.
                if (signInSeq == 0) {
                    view?.findViewById<ConfigurableTextView>(IdRes3.signInTitleTxt)?.text =
                        WwUtil.getString(StringRes6.signInResultTitle)
                    view?.findViewById<AlphaImageView>(IdRes3.signInCloseBtn)?.setImageResource(DrawableRes5.crosswarning_icon_close)
                } else {
                    view?.findViewById<ConfigurableTextView>(IdRes3.signInTitleTxt)?.text =
                        WwUtil.getFormatString(StringRes6.signInSeqTitle, signInSeq)
                    view?.findViewById<AlphaImageView>(IdRes3.signInCloseBtn)?.setImageResource(DrawableRes5.crosswarning_icon_back)
                }
                // 将底部刷新时间隐藏
                requireView().findViewById<ConfigurableTextView>(IdRes3.signInLeftTimeTxt).visibility = View.GONE
                liveStateUtil.unregister(this)
            }
        }
    }

    /**
     * Each LiveStateUtil tick redraws the countdown from the stored response.
     */
    override fun onTick() {
        updateCountdown()
    }
}
