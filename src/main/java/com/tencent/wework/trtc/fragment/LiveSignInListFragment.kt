/*
 * Shows a refreshable list of sign-in tasks for the current live session and lets the user open a
 * task's details or create a new one. The request carries only the living id from LiveVideoEngine,
 * and each sign-in stat in the response becomes one SignInTaskCell. Optional serialized task info
 * arrives through the fragment arguments; initData parses it into signInTaskInfo, and createCells
 * attaches whatever value that field holds to every cell. Navigation to the detail and create
 * screens goes through forwardFragment, which asks the hosting LiveSignInActivity to show the
 * target fragment.
 */
package com.tencent.wework.trtc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.cloudlive.views.SignInTaskItemView
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingSignInTaskInfoRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingSignInTaskListReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingSignInTaskListRsp
import com.tencent.wework.trtc.LiveSignInActivity
import unnamed.ViewCacheHolder
import unnamed.BaseCell2
import unnamed.IdRes3
import unnamed.ItemViewHolder2
import unnamed.LayoutRes5
import unnamed.LiveVideoEngine
import unnamed.LivingSignInTaskViewModel2
import unnamed.SignInTaskInfo

class LiveSignInListFragment : EasyListFragment<GetLivingSignInTaskListReq, GetLivingSignInTaskListRsp>() {
    companion object {
        const val TAG = "LiveSignInListFragment"
        private const val EXTRA_KEY_SIGN_IN_TASK_INFO = "EXTRA_KEY_SIGN_IN_TASK_INFO"
        /**
         * A null array is stored as a null extra, and initData then leaves signInTaskInfo null.
         */
        fun newInstance(signInTaskInfo: ByteArray? = null): LiveSignInListFragment {
            return LiveSignInListFragment().apply {
                arguments = Bundle().apply {
                    putByteArray(EXTRA_KEY_SIGN_IN_TASK_INFO, signInTaskInfo)
                }
            }
        }
    }

    /**
     * Parsed task info shared by every cell built in createCells; null when the arguments carried
     * no bytes.
     */
    private var signInTaskInfo: GetLivingSignInTaskInfoRsp? = null
    inner class SignInTaskCell(data: SignInTaskInfo) : BaseCell2<SignInTaskInfo>(data) {
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            val item = SignInTaskItemView(parent.context)
            return ViewCacheHolder(item)
        }


        /**
         * A tap does nothing when the stat or its signinInfo is null; otherwise it opens the
         * detail screen with the task id, the sequence number, and true exactly when the unread
         * count is 0.
         */
        private fun bindClickListener(signInTaskInfoView: View?) {
            signInTaskInfoView?.setOnClickListener {
                data.signInStat?.signinInfo?.run {
                    forwardFragment(LiveSignInDetailFragment.newInstance(taskId, data.seq,
                            data.signInStat!!.unreadCnt == 0L))
                }
            }
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            val signInTaskInfoView = viewHolder.itemView as? SignInTaskItemView
            signInTaskInfoView?.bindSignInStat(data)
            bindClickListener(signInTaskInfoView)
        }
    }

    override fun createCells(data: GetLivingSignInTaskListRsp, hasMore: Boolean): List<BaseCell2<out Any>> {
        return mutableListOf<BaseCell2<out Any>>().apply {
            // Sequence numbers count down from the list size, so for three stats the cells get 3,
            // 2 and 1 in list order, each also receiving the total of 3. A null list yields an
            // empty list of cells.
            data.signinStatList?.forEachIndexed { index, signInStat ->
                this.add(SignInTaskCell(SignInTaskInfo(signInStat, data.signinStatList.size - index, signInTaskInfo, data.signinStatList.size)))
            }
        }
    }

    private fun forwardFragment(targetFragment: Fragment) {
        // The cast throws if the host is another activity type; the error is caught and printed,
        // so the tap just does nothing. When the fragment is detached, activity is null and
        // nothing happens either.
        try {
            (activity as LiveSignInActivity?)?.showFragment(targetFragment)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun refreshParam(): GetLivingSignInTaskListReq {
        return GetLivingSignInTaskListReq().apply {
            livingId = LiveVideoEngine.getInstance().livingId
        }
    }

    override fun initData() {
        super.initData()
        arguments?.run {
            val bytes = getByteArray(EXTRA_KEY_SIGN_IN_TASK_INFO)
            if (bytes != null) {
                // The bytes are parsed once here, and the result is kept for the lifetime of the
                // fragment.
                signInTaskInfo = GetLivingSignInTaskInfoRsp.parseFrom(bytes)
            }
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Back closes the whole hosting activity rather than returning to a previous fragment.
        requireView().findViewById<AlphaImageView>(IdRes3.backButton).setOnClickListener { activity?.finish() }
        requireView().findViewById<RelativeLayout>(IdRes3.createSignInLayout).setOnClickListener {
            forwardFragment(LiveSignInCreateFragment.newInstance())
        }

    }

    override fun initViewModel(): EasyViewModel<GetLivingSignInTaskListReq, GetLivingSignInTaskListRsp> {
        // Scoped to this fragment, so the view model survives configuration changes of this
        // fragment only.
        return ViewModelProviders.of(this).get(LivingSignInTaskViewModel2::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutRes5.fragment_live_sign_in_list, container, false)
    }

}
