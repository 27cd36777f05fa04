/*
 * Clickable text span that forwards clicks to an optional listener and draws the link in the
 * linkColor resource color without an underline.
 */
package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tencent.wework.common.utils.WwUtil

class ListenerClickableSpan(
    context: Context,
    private val listener: View.OnClickListener?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null listener makes the click do nothing.
        listener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = WwUtil.V(ResourceIds10.linkColor)
        // 删除底部线
        ds.isUnderlineText = false
    }
}
