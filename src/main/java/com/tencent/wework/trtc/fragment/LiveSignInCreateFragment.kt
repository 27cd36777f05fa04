/*
 * Lets the host publish a sign-in for the current live stream. The user picks a window of 30, 60
 * or 120 seconds, and publishSignIn sends the engine's living id with that duration through
 * LiveSignInViewModel. On success it broadcasts a sign-in event and closes the fragment; on
 * failure it shows a toast. initLayout inflates the root view, then ktInitView wires the buttons,
 * fills the texts and preselects the half-minute option.
 */
package com.tencent.wework.trtc.fragment

import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.viewmodel.LiveSignInViewModel
import unnamed.FeatureSwitch2
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveCategoryText
import unnamed.LiveVideoEngine
import unnamed.StringRes6
import unnamed.ToastUtil2

class LiveSignInCreateFragment : SuperFragment() {
    /**
     * Starts at 30 to match the half-minute option preselected at the end of ktInitView; only the
     * three range buttons change it.
     */
    private var durationSeconds: Long = 30L

    companion object {
        fun newInstance(): LiveSignInCreateFragment {
            return LiveSignInCreateFragment()
        }
    }

    private fun publishSignIn() {
        // Returns silently when detached, since the view model is obtained from the activity.
        if (activity == null) {
            return
        }
        val req = GroupliveCgi.PublishLivingSignInReq()
        req.livingId = LiveVideoEngine.getInstance().livingId
        // Converted to Int for the request field, so the 120-second option sends during = 120.
        req.during = durationSeconds.toInt()
        LiveSignInViewModel.obtain(activity!!).publishLivingSignIn(req, object : GroupLiveService.PublishLivingSignInCallback {
            override fun onResult(errCode: Int, errMessage: String?, rsp: GroupliveCgi.PublishLivingSignInRsp?) {
                // Success needs both a zero errCode and a non-null response; errCode 0 with a null
                // rsp falls through to the toast branches.
                if (errCode == 0 && rsp != null) {
                    WwUtil.getEventCenter().sendEvent("event_topic_live_sign_in", 101, 0, 0, null)
                    finish()
                } else if (errMessage != null && errMessage.isNotEmpty()) {
                    ToastUtil2.show(errMessage, 0)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes6.live_sign_in_publish_failed), 0)
                }
            }
        })
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // Inflated without a parent and kept in mRootView, which requireView later reads back.
        mRootView = layoutInflater?.inflate(LayoutRes5.live_sign_in_create_fragment, null)
        return mRootView
    }

    override fun ktInitView() {
        requireView().findViewById<AlphaImageView>(IdRes3.closeBtn).setOnClickListener {
            finish()
        }
        requireView().findViewById<ConfigurableTextView>(IdRes3.publishBtn).setOnClickListener {
            publishSignIn()
        }
        requireView().findViewById<ConfigurableTextView>(IdRes3.titleTv).setText(
            LiveCategoryText.getString(
                true,
                StringRes6.live_sign_in_title
            )
        )
        // The description text depends on FeatureSwitch2; both branches write to the same descTv.
        if (FeatureSwitch2.isEnabled(true)) {
            requireView().findViewById<ConfigurableTextView>(IdRes3.descTv).setText(
                WwUtil.getString(
                    StringRes6.live_sign_in_desc_enabled
                )
            )
        } else {
            requireView().findViewById<ConfigurableTextView>(IdRes3.descTv).setText(
                WwUtil.getString(
                    StringRes6.live_sign_in_desc
                )
            )
        }

        // Each range button selects itself and clears the other two, so exactly one stays
        // selected. For example, tapping rangeOneMin sets durationSeconds to 60, and the next
        // publish sends during = 60.
        requireView().findViewById<ConfigurableTextView>(IdRes3.rangeHalfMin).setOnClickListener {
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeHalfMin).isSelected = true
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeOneMin).isSelected = false
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeTwoMin).isSelected = false
            durationSeconds = 30L
        }

        requireView().findViewById<ConfigurableTextView>(IdRes3.rangeOneMin).setOnClickListener {
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeHalfMin).isSelected =
                false
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeOneMin).isSelected =
                true
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeTwoMin).isSelected =
                false
            durationSeconds = 60L
        }

        requireView().findViewById<ConfigurableTextView>(IdRes3.rangeTwoMin).setOnClickListener {
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeHalfMin).isSelected =
                false
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeOneMin).isSelected =
                false
            requireView().findViewById<ConfigurableTextView>(IdRes3.rangeTwoMin).isSelected =
                true
            durationSeconds = 120L
        }

        // The initial selection has to match the default of 30 seconds, or the highlighted option
        // would differ from what is published.
        requireView().findViewById<ConfigurableTextView>(IdRes3.rangeHalfMin).isSelected =
            true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
