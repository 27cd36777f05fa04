/*
 * Shows the progress of a group deduplication filter task and opens the room selection list when
 * the task completes. createIntent serializes the task into the intent extras, and onViewCreated
 * parses it back into filterTask. initView then uses the task's percentage to set the starting
 * progress. The observer is registered with CrmRoomService in onAttach and removed in onDetach, so
 * progress callbacks reach it only while the fragment is attached. Each callback rebuilds the
 * service's room data and moves the bar. At 100 percent it notifies the service, starts the list
 * screen and finishes the host activity.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.DownloadProgressBar
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.observer.ICrmRoomServiceObserver
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import kotlin.jvm.JvmStatic
import unnamed.BaseStringUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.ResourceIds13
import unnamed.StringRes8

class GroupMemberDeduplicationCheckingProgressFragment : SuperFragment(), TopBarView.OnButtonClickListener {
    /**
     * Set from the fragment arguments in onViewCreated and stays null when no task bytes were
     * passed, so every read uses safe calls that fall back to 0 or a null key.
     */
    private var filterTask: CrmRoomCgi.CorpDeduplicationFilterTask? = null

    /**
     * initView posts message 1001 with a 5000 ms delay, and onDestroyView clears pending messages
     * so the tip is not shown for a view that is gone.
     */
    private val tipsHandler: Handler = object : Handler() {
        public override fun handleMessage(msg: Message) {
            when (msg.what) {
                // When view is null, the safe calls turn this message into a no-op.
                1001 -> view?.findViewById<ConfigurableTextView?>(IdRes6.progress_bottom_tips2)?.setVisibility(
                        View.VISIBLE)
            }
        }
    }

    private val observer: ICrmRoomServiceObserver = object : ICrmRoomServiceObserver {
        /**
         * 正在分析重复客户群进度回调
         */
        public override fun OnDeduplicationFilterTaskProgressChanged(strKey: String?, data: ByteArray?) {
            Logger2.log(TAG, "OnDeduplicationFilterTaskProgressChanged()", strKey)
            // Any failure is caught, such as a parse error on bad bytes or a missing view. That
            // one progress update is then dropped and the error is logged.
            try {
                val rsp: CrmRoomCgi.GetCorpDeduplicationStatusRsp = CrmRoomCgi.GetCorpDeduplicationStatusRsp.parseFrom(data)
                Logger2.log(TAG, "OnDeduplicationFilterTaskProgressChanged()", strKey, rsp.percentage)

                //每次进度变化，更新本地房间列表
                val crmRoomService: CrmRoomService = CrmRoomService.service
                crmRoomService.reBuildRoomData(rsp.data)
                val progressBar: DownloadProgressBar = mRootView.findViewById<DownloadProgressBar>(
                        IdRes6.progress_bar)
                // The response gives a percentage from 0 to 100, but the bar takes a fraction, so
                // 45 becomes 0.45f.
                progressBar.setProgress(rsp.percentage / 100f)

                // Any value of 100 or more counts as done, so the hand-off below is not skipped if
                // the percentage goes past 100.
                if (rsp.percentage >= 100) {
                    //完成
                    crmRoomService.NotifyDontSendFilterResultMessageCard(toUtf8String(
                            getFilterTask()?.strKey), object : ICommonStringCallback {
                        override fun onResult(code: Int, message: String) {
                            Logger2.log(TAG, ">NotifyDontSendFilterResultMessageCard()->onResult:", code,
                                    message, (getFilterTask()?.strKey).toUtf8String())
                        }
                    })
                    // The list screen gets the task key and the room data from this final
                    // response, together with the fixed arguments shown.
                    startActivity(CustomerGroupDuplicationRoomSelectListFragment
                            .newIntent(activity, (getFilterTask()?.strKey).toUtf8String(), 2, true,
                                    rsp.data))
                    // Closing the host activity removes this progress screen once the list screen
                    // has been launched.
                    activity?.finish()
                }
            } catch (e: Exception) {
                Logger2.log(TAG, "OnDeduplicationFilterTaskProgressChanged() error", strKey, e)
            }
        }

        public override fun OnOtherExternalConversationListChanged() {
            Logger2.log(TAG, "OnOtherExternalConversationListChanged()")
        }
    }

    /**
     *   获取task
     */
    public fun getFilterTask(): CrmRoomCgi.CorpDeduplicationFilterTask? {
        return filterTask
    }

    fun initTopBar() {
        // Button 1 gets only the back icon and button 2 gets only the right-hand text.
        // onTopBarViewButtonClicked acts only on id 1.
        mRootView.findViewById<TopBarView>(IdRes6.top_bar_view).setButton(1,
                DrawableRes7.icon_back, 0)
        mRootView.findViewById<TopBarView>(IdRes6.top_bar_view).setButton(2,
                0, BaseStringUtil.getString(StringRes8.deduplication_checking_top_bar_right_text))
        mRootView.findViewById<TopBarView>(IdRes6.top_bar_view).setOnButtonClickedListener(this)
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        // The layout is inflated without a parent. The top bar, initView and the progress callback
        // all look up their views through the stored mRootView.
        mRootView = inflater.inflate(ResourceIds13.fragment_group_member_deduplication_checking_progress, null) as ViewGroup
        return mRootView
    }

    override fun initView() {
        super.initView()
        initTopBar()

        tipsHandler.sendEmptyMessageDelayed(1001, 5000L)

        // Uses the percentage carried by the passed task, or 0 when there is no task or no
        // response, so a task at 30 starts the bar at 0.3f.
        mRootView.findViewById<DownloadProgressBar>(IdRes6.progress_bar).setProgress(
                (filterTask?.rsp?.percentage ?: 0) / 100f)
        mRootView.findViewById<ConfigurableTextView>(IdRes6.progress_bottom_tips2).setText(
                BaseStringUtil.getString(StringRes8.deduplication_checking_progress_tips))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CrmRoomService.service.addObserver(observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tipsHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        CrmRoomService.service.removeObserver(observer)
    }

    public override fun onTopBarViewButtonClicked(v: View?, viewId: Int) {
        when (viewId) {
            // Only the back button does anything here; clicks on the right-hand text button are
            // ignored.
            1 -> finish()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //获取intent里面的信息
        if (arguments?.getByteArray("extra_key_deduplication_rsp") != null) {
            val bytes: ByteArray? = arguments?.getByteArray("extra_key_deduplication_rsp")
            filterTask = CrmRoomCgi.CorpDeduplicationFilterTask.parseFrom(bytes)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val TAG: String = "GroupMemberDeduplicationCheckingProgressFragment"

        @JvmStatic
        public fun createIntent(activity: Activity?, task: CrmRoomCgi.CorpDeduplicationFilterTask?): Intent {
            val intent: Intent = Intent(activity, BaseContentActivity::class.java)
            // The fragment class name and the task bytes are stored under the keys that the
            // hosting activity and onViewCreated read back.
            intent.putExtra("fragment_class",
                    GroupMemberDeduplicationCheckingProgressFragment::class.java.getName())
            //intent携带信息
            if (task != null) {
                // When task is null, this extra is left out, so the screen starts at 0 percent and
                // uses a null task key.
                intent.putExtra("extra_key_deduplication_rsp",
                        MessageNano.toByteArray(task))
            }
            return intent
        }
    }
}
