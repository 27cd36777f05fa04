/*
 * Shows the meeting-info panel as a bottom-sheet dialog. Its height is at least a fixed panel
 * height, and in portrait it grows to fit its content. The companion's show adds one instance
 * under a fixed tag. It returns early if a dialog with that tag is already showing, and it hides
 * the topmost bottom sheet's dialog first. Once the view exists, and again on each rotation to
 * portrait, a one-shot layout listener measures the container and resizes the sheet. The embedded
 * MeetingInfoView closes the sheet through a dismiss callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.dp

class MeetingInfoFragment : BottomSheetFragment() {

    override fun getCustomHeight(): Int {
        return DimenUtil.dp2px(R.dimen.wm_meeting_info_panel_hei)
    }

    /**
     * With attachToRoot set to true, inflate returns the root, which is container when container
     * is non-null.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.wm_fragment_meeting_info, container, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheetBackground(
            R.drawable.wm_vertical_meeting_info_bg,
            R.drawable.wm_horizontal_meeting_info_bg
        )
        setDimAmount(0.6f)
        // This call must follow view creation, because resizeDialogHeightIfNeeded looks its
        // container up through view.
        resizeDialogHeightIfNeeded()
        view.findViewById<MeetingInfoView>(R.id.userListViewContainer).setDismissProvider(
            object : DismissProvider {
                override fun onDismiss() {
                    dismiss()
                }
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resizeDialogHeightIfNeeded()
        }
    }

    /**
     * Resizing is deferred to the next global layout pass, because the container's height is only
     * known after it has been measured.
     */
    private fun resizeDialogHeightIfNeeded() {
        val llContainer = view?.findViewById<LinearLayout>(R.id.llContainer)
        llContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (context?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // For example, if the panel height is 400px, the container is 420px tall and
                    // the density is 2, then 20dp is 40px and the sheet becomes max(400, 460) =
                    // 460px.
                    updateBottomSheetHeight(maxOf(getCustomHeight(), llContainer.height + PADDING_BOTTOM.dp))
                }
                // The listener is removed after its first callback, so each call resizes only once
                // and rotations do not stack listeners.
                llContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        private const val FRAGMENT_TAG = "dialog_meeting_info"
        private const val PADDING_BOTTOM = 20

        fun show(host: BaseBottomSheetFragment.Host) {
            val supportFragmentManager = host.castActivity().supportFragmentManager
            val existingDialog =
                (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseBottomSheetFragment)?.dialog
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return
                }
                // A dialog that exists but is not showing is dismissed so that a fresh instance
                // replaces it.
                existingDialog.dismiss()
            }
            // Hide the topmost bottom sheet before showing this one
            val fragments = host.castActivity().supportFragmentManager.fragments
            // The last matching entry counts as topmost, since the fragment list follows the order
            // in which fragments were added.
            val topSheet = fragments.lastOrNull { it is BaseBottomSheetFragment }
            (topSheet as? BottomSheetFragment)?.dialog?.hide()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(MeetingInfoFragment(), FRAGMENT_TAG)
            transaction.commit()
        }

        fun dismiss(host: BaseBottomSheetFragment.Host) {
            BaseBottomSheetFragment.dismiss(FRAGMENT_TAG, host)
        }
    }
}
