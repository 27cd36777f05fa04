/*
 * A bottom sheet base that reports how the sheet was dismissed. A close-button click sets a flag.
 * When the sheet is dismissed in portrait, it builds a Variant map holding the subclass's dialog
 * id and a translated reason code. It then hands that map to the view model of the subclass's stat
 * view under a fixed event id.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

abstract class StatBottomSheetFragment : PanelStackBottomSheetFragment() {
    abstract fun getDialogStatView(): DialogStatView?
    private var isCloseButtonClicked: Boolean = false
    abstract fun getDismissEventId(): Int

    // Maps the bottom sheet dismiss reason to the stat log reason code
    private fun transformDismissReason(@BottomSheetFragment.DismissReason reason: Int): Int {
        // A prior close-button click overrides the passed reason. Otherwise reason 1 becomes 4, 2
        // and 3 pass through unchanged, and anything else gives 0.
        if (isCloseButtonClicked) return 1
        return when (reason) {
            1 -> {
                4
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            else -> {
                0
            }
        }
    }

    override fun onCloseButtonClicked() {
        isCloseButtonClicked = true
    }

    override fun onLogDialogDismissed(@BottomSheetFragment.DismissReason reason: Int) {
        // Dismissals in any non-portrait orientation are not logged at all.
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) return
        getDialogStatView()?.let { exposureView ->
            if (exposureView.isViewModelAttached()) {
                val data = Variant.newMap()
                data["MeetingDialogStatLogEventDismissFields_kIntegerDialog"] = getDismissEventId()
                data["MeetingDialogStatLogEventDismissFields_kIntegerReason"] =
                    transformDismissReason(reason)
                exposureView.getViewModel().handle(
                    1009320,
                    data
                )
            }
        }
    }
}
