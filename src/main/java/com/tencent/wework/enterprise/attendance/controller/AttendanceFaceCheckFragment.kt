/*
 * Shows a full-screen dialog that reports a face check's progress, success or failure over a
 * blurred copy of the captured photo. The companion's show starts the blur and posts PROGRESS to
 * the activity-scoped AttendanceFaceCheckViewModel, then opens the dialog; postResult later posts
 * SUCCESS or ERROR to that same model. The fragment observes both LiveData values on its view
 * lifecycle, so each state change swaps the icon, text and link visibility, and SUCCESS closes the
 * dialog after a delay. Because the model belongs to the activity, the state and the bitmap
 * outlive the dialog, and a recreated view replays the latest values.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.FullScreenDialogFragment
import unnamed.AnimRes
import unnamed.DialogUtil
import unnamed.DrawableRes
import unnamed.LayoutRes
import unnamed.StringRes
import unnamed.ViewIds

/**
 * 观察AttendanceFaceCheckViewModel的收集数据来更新view
 */
class AttendanceFaceCheckFragment : FullScreenDialogFragment(), View.OnClickListener {

    /**
     * Set in onViewCreated from the activity's provider, so it is the same instance that show and
     * postResult write to.
     */
    private lateinit var viewModel: AttendanceFaceCheckViewModel

    // The success dismiss waits here so that it goes with the view; state may be saved meanwhile.
    private val dismissHandler = Handler(Looper.getMainLooper())
    private val dismissTask = Runnable { dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.attendanceFaceCheckFragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog and its window already exist by then.
        dialog?.window?.setWindowAnimations(AnimRes.faceCheckDialogAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be activity-scoped like show and postResult; a fragment-scoped provider would
        // return a separate model that never receives their values.
        viewModel = ViewModelProviders.of(requireActivity())[AttendanceFaceCheckViewModel::class.java]
        // LiveData hands the latest value to a newly attached observer, so dispatchState runs once
        // with the current state as soon as the view is ready.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null)
                dispatchState(it)
        })

        viewModel.bitmapLiveData.observe(viewLifecycleOwner, Observer {
            // The bitmap arrives from the model's background blur, and a later post replaces the
            // earlier one.
            requireView().findViewById<ImageView>(ViewIds.blurBgImg).setImageBitmap(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // removeCallbacks matches by instance, which is why the same dismissTask object is both
        // posted and removed.
        dismissHandler.removeCallbacks(dismissTask)
    }

    /**
     * 根据状态显示对应的view
     */
    private fun dispatchState(state: FaceCheckState) {
        // ERROR is the only state that shows the retry and failure-reason links; PROGRESS and
        // SUCCESS hide them.
        when (state) {
            FaceCheckState.ERROR -> {
                requireView().findViewById<ImageView>(ViewIds.stateImg).setImageResource(DrawableRes.faceCheckFail)
                requireView().findViewById<TextView>(ViewIds.descTxt).text = WwUtil.getString(StringRes.faceCheckFail)
                requireView().findViewById<TextView>(ViewIds.retryTxt).visibility = View.VISIBLE
                requireView().findViewById<TextView>(ViewIds.showFailTxt).visibility = View.VISIBLE
            }
            FaceCheckState.SUCCESS -> {
                requireView().findViewById<ImageView>(ViewIds.stateImg).setImageResource(DrawableRes.faceCheckSuccess)
                requireView().findViewById<TextView>(ViewIds.descTxt).text = WwUtil.getString(StringRes.faceCheckSuccess)
                requireView().findViewById<TextView>(ViewIds.retryTxt).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.showFailTxt).visibility = View.GONE
                // On success the result stays on screen for 900 ms before the dialog closes
                // itself. A new view after recreation sees SUCCESS again and posts its own.
                dismissHandler.postDelayed(dismissTask, 900)
            }
            FaceCheckState.PROGRESS -> {
                requireView().findViewById<ImageView>(ViewIds.stateImg).setImageResource(DrawableRes.faceChecking)
                requireView().findViewById<TextView>(ViewIds.descTxt).text = WwUtil.getString(StringRes.faceChecking)
                requireView().findViewById<TextView>(ViewIds.retryTxt).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.showFailTxt).visibility = View.GONE

            }
        }
        // These listeners are set again on every state change, and onClick compares against these
        // same views.
        requireView().findViewById<TextView>(ViewIds.closeTxt).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.retryTxt).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.showFailTxt).setOnClickListener(this)
    }

    /**
     * Held only by this instance; a fragment the system recreates starts with null, and retry then
     * only dismisses.
     */
    private var retryListener: (() -> Unit)? = null

    override fun onClick(v: View?) {
        // Views are matched by reference against fresh lookups in the current layout.
        when (v) {
            requireView().findViewById<TextView>(ViewIds.closeTxt) -> {
                dismiss()
            }
            requireView().findViewById<TextView>(ViewIds.retryTxt) -> {
                // The callback runs before dismiss, so the caller can react while the dialog is
                // still closing.
                retryListener?.invoke()
                dismiss()
            }

            requireView().findViewById<TextView>(ViewIds.showFailTxt) -> {
                // Opens a separate message dialog and leaves this one open.
                DialogUtil.showMessageDialog(activity, "", WwUtil.getString(StringRes.faceCheckFailReason), WwUtil.getString(StringRes.dialogConfirm), null)
            }
        }
    }

    companion object {
        /**
         * If fragmentManager is null, no dialog is shown, but the model still starts the blur and
         * holds PROGRESS.
         */
        fun show(fragment: Fragment, path: String, retryListener: () -> Unit) {
            val viewModel = ViewModelProviders.of(fragment.requireActivity())[AttendanceFaceCheckViewModel::class.java]
            viewModel.blurImage(path)
            // Replaces any SUCCESS or ERROR left in the shared model by an earlier check, so a new
            // dialog starts in progress.
            viewModel.stateLiveData.postValue(FaceCheckState.PROGRESS)
            fragment.fragmentManager?.let { manager ->
                AttendanceFaceCheckFragment().apply {
                    setRetryListener(retryListener)
                }.show(manager, "AttendanceFaceCheckFragment")
            }
        }

        /**
         * Does nothing when the fragment has no activity; for example, isSuccess false posts
         * ERROR, which reveals the retry link.
         */
        fun postResult(fragment: Fragment, isSuccess: Boolean) {
            fragment.activity?.let {
                val viewModel = ViewModelProviders.of(it)[AttendanceFaceCheckViewModel::class.java]
                viewModel.stateLiveData.postValue(if (isSuccess) FaceCheckState.SUCCESS else FaceCheckState.ERROR)
            }
        }
    }

    /**
     * Called only from show, before the dialog is shown.
     */
    private fun setRetryListener(listener: (() -> Unit)?) {
        this.retryListener = listener
    }
}
