/*
 * A bottom-sheet fragment that shows meeting info in a web view and shifts views by an
 * orientation-dependent margin. inflateView inflates the layout, gives the root full-size margin
 * params, starts loading the "url" argument when one is given, and applies the margin to the root.
 * applyOrientationMargins puts a fixed offset on the top in portrait or on the left in landscape.
 * On a configuration change, only the copy button is re-margined; the root keeps the margins set
 * at inflation.
 */
package com.tencent.wemeet.module.invite.fragment

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.invite.view.MeetingInfoWebView
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import unnamed.InviteDimenRes
import unnamed.InviteIdRes
import unnamed.InviteLayoutRes

class RichTextMeetingInfoFragment : BottomSheetFragment() {
    /**
     * The sheet's top margin comes from a dimension resource, not from the base class default.
     */
    override fun getMarginTopWithoutStatusHeight(): Int = resources.getDimensionPixelOffset(InviteDimenRes.invite_bottom_sheet_fragment_margin_top)

    /**
     * 按当前屏幕方向设置 view 的 margin：竖屏时设置上边距，横屏时设置左边距。
     */
    private fun applyOrientationMargins(view: View) {
        val isPortrait = (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        val offset = resources.getDimensionPixelOffset(InviteDimenRes.invite_dimen_20)
        val marginTop = if (isPortrait) offset else 0
        val marginX = if (isPortrait) 0 else offset

        val lp = view.layoutParams
        // Non-margin params leave the view untouched. In portrait with an offset of 20px, this
        // sets top=20 and left=0; in landscape it sets top=0 and left=20.
        val layoutParams = lp as? ViewGroup.MarginLayoutParams ?: return
        // Skipping requestLayout when both margins already match avoids an extra layout pass.
        if (layoutParams.topMargin == marginTop && layoutParams.leftMargin == marginX) return
        layoutParams.topMargin = marginTop
        layoutParams.leftMargin = marginX
        view.requestLayout()
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(InviteLayoutRes.invite_meeting_info_rich_text_webview_layout, container).apply {
            // The fresh MarginLayoutParams ensure that the cast in applyOrientationMargins
            // succeeds for the root.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        arguments?.getString("url")?.let { url ->
            view as MeetingInfoWebView
            view.startLoadUrl(url)
        }
        applyOrientationMargins(view)
        return view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Does nothing when the fragment has no view or the layout has no btn_copy.
        view?.findViewById<View>(InviteIdRes.btn_copy)?.let { btnCopy ->
            applyOrientationMargins(btnCopy)
        }
    }
}
