/*
 * Forwards clicks from a member icon view to that view's view model, with ids 1 and 2 each sending
 * their own fixed action code. The view is held weakly, so once it is collected, or for any other
 * id, a click does nothing.
 */
package unnamed

import com.tencent.wemeet.module.member.view.MemberIconView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.OnViewClickListener
import java.lang.ref.WeakReference

class MemberIconClickListener2(memberIconView: MemberIconView) : OnViewClickListener {

    private var viewRef: WeakReference<MemberIconView>? = WeakReference(memberIconView)

    override fun onClick(id: Int) {
        this.viewRef?.get()?.let {
            // Forward the clicked item as an action code to the view model
            when (id) {
                1 -> {
                    getViewModel(it).handle(245540707)
                }
                2 -> {
                    (getViewModel(it)).handle(188051656)
                }
            }
        }
    }
}
