/*
 * Opens the AttachInfoHolder screen through the notification router when the clicked view is the
 * content view or when the content is visible. Other clicks do nothing.
 */
package unnamed

import android.view.View
import android.widget.TextView
import unnamed.BaseNotificationComponent.RouterBuilder

class StrikeCellClickListener(val strivkeTxtView: TextView, cell: StrikeThroughTitleCell, val content: TextView, val parentView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v == content || content.visibility == View.VISIBLE) {
            RouterBuilder.from(strivkeTxtView.context)
                .target(AttachInfoHolder::class.java)
                .start()
        }
    }
}
