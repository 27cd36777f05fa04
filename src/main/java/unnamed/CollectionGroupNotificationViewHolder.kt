/*
 * Shows a saved group-announcement entry as a card inside a collection list item. The init block
 * inflates the layout and caches the card container. bindData clears that container, pulls the
 * notice items out of the bound model and has the message API draw the card. Once the card has
 * been laid out, it shows a bottom mask if the card is at least 256 dp tall.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto

/**
 * 群公告的收藏vh
 */
class CollectionGroupNotificationViewHolder(
    private var context: Context,
    layoutRes: Int,
    viewGroup: RelativeLayout?
) :
    CollectionViewHolder(context, layoutRes, viewGroup) {
    /**
     * Set in inflateLayout, which init calls, so it is assigned before bindData can run.
     */
    private lateinit var contentItemView: BaseLinearLayout
    override fun inflateLayout(layoutResID: Int): View {
        val rootView = super.inflateLayout(layoutResID)
        contentItemView =
            contentLayout.findViewById<BaseLinearLayout>(R.id.container)
        // Setting this holder as the content layout's tag lets code that holds only the view get
        // back to the holder.
        contentLayout.tag = this
        return rootView
    }

    init {
        inflateLayout(layoutRes)
    }

    override fun bindData(data: Any?) {
        // Clearing first stops cards from an earlier bind from piling up when the holder is reused
        // for another entry.
        contentItemView.removeAllViews()
        // data must be a ItemModel2 whose primary item carries a RoomDocNotice. Anything
        // else throws ClassCastException here or at the next cast.
        val entity = data as ItemModel2
        val quoteItem = entity.primaryItem
        val content = quoteItem.messageEntity as RoomDocNoticeProto.RoomDocNotice
        val items = content.items?.toMutableList()
        MessageManager.getMsgApi().drawGroupNotificationCard(
            contentItemView,
            items as ArrayList<RoomDocNoticeProto.RoomDocNoticeItem?>?, context, false
        )
        // The height is read in a posted runnable because it is known only after the newly drawn
        // card has been measured and laid out.
        contentItemView.post {
            Logger3.debug(
                "CollectionGroupNotificationViewHolder",
                "card size " + contentItemView.height
            )
            if (contentItemView.height >= WwUtil.dip2px(256f)) {
                try {
                    val scheduleCardBottomView: View =
                        contentLayout.findViewById(R.id.bottom_mask_view)
                    scheduleCardBottomView.setVisibility(View.VISIBLE)
                } catch (e: Throwable) {
                    Logger3.error(
                        "CollectionGroupNotificationViewHolder",
                        "refreshData err",
                        e.message
                    )
                }
            }
        }
    }
}
