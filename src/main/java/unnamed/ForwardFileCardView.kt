/*
 * Shows a forwarded file message as a card. The layout is inflated once at construction and its
 * container is tagged with this view. bindData then hands the file extension of a ForwardMessage
 * to MessageManager, which fills the card.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.model.pb.ForwardMessageProto

class ForwardFileCardView(context: Context?, layoutId: Int, parent: RelativeLayout?) :
    CollectionFileItem(context, layoutId, parent),
    View.OnLongClickListener {

    init {
        this.inflateLayout(layoutId)
    }

    override fun bindData(data: Any?) {
        super.bindData(data)
        // Data of any other type, or a forward message without a file extension, gets only the
        // base-class binding.
        if (data is ForwardMessageProto.ForwardMessage) {
            val fileMessage = data.getExtension(ForwardMessageProto.fILEMESSAGE)
            if (fileMessage != null) {
                MessageManager.getInstance().setMailFileCardViewData(
                    this.container,
                    data.contenttype,
                    fileMessage
                )
            }
        }
    }

    override fun inflateLayout(layoutId: Int): View {
        var v = super.inflateLayout(layoutId)
        if (this.container != null) {
            // The tag lets code that holds only the container get back to this card.
            this.container.tag = this
        }
        if (v is ViewGroup && v.getChildAt(0) is BaseLinearLayout) {
            (v.getChildAt(0) as BaseLinearLayout).setClipType(5, false)
        }
        return v
    }
}
