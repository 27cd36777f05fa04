/*
 * Reacts to bubble button clicks for a member icon view. The view is held only through a
 * WeakReference, so the listener does not keep it alive. While the view is alive, every click
 * first sends one view-model event. Button id 1 then sends a second view-model event, and id 2
 * posts a share action sheet event on the default EventBus.
 */
package unnamed

import com.tencent.wemeet.module.member.view.MemberIconView
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.event.ShowShareActionSheetEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.OnBtnClickListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

class MemberIconClickListener(memberIconView: MemberIconView) : OnBtnClickListener {
    @JvmField
    var viewRef: WeakReference<MemberIconView>? = WeakReference(memberIconView)

    override fun onClick(id: Int) {
        val view = viewRef?.get()

        // A released view is only logged; the block below is skipped for every id.
        if (view == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "memberIconView has release", null,
                    "unknown_file", "unknown_method", 0)
        }

        view?.run {

            // Each view-model call is guarded separately, so an unattached view model still lets
            // id 2 post the EventBus event.
            if (isViewModelAttached) {
                viewModel.handle(701205499)
            }
            if (1 == id) {
                if (isViewModelAttached) {
                    viewModel.handle(33595453)
                }
            } else if (2 == id) {
                org.greenrobot.eventbus.EventBus.getDefault().post(ShowShareActionSheetEvent())
            }

        }

    }

}
