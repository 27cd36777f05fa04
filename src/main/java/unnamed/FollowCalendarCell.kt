/*
 * Renders one followed calendar in a list and lets the user subscribe to it or unsubscribe from
 * it. Each bind fills in the color swatch, title, optional description and subscriber count, then
 * styles the subscribe button. It also attaches a SubscribeClickListener to that button and a tap
 * handler to the whole row. The listener and the cell share the mutable `subscribed` flag. The
 * listener flips the flag and restyles the button through updateSubscribeState.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount

class FollowCalendarCell(
    val rsp: CalendarCgi.GetFollowCalendarListRsp.FollowCalendar,
    val onTap: (CalendarCgi.CalendarDetail) -> Unit
) : BaseCell<CalendarCgi.GetFollowCalendarListRsp.FollowCalendar>(rsp), DiffIdProvider {

    /**
     * Falls back to an empty array when the response has no detail. This array is the key for
     * every CalendarBookManager lookup and view-model call in this cell.
     */
    val calId: ByteArray = rsp.detail?.calId ?: ByteArray(0)

    /**
     * Holds only the value read at construction. It is read again on every bind and flipped
     * locally by SubscribeClickListener.
     */
    var subscribed = CalendarBookManager.helper.isSubscribed(calId.toUtf8String())

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.calendar_rv_2_cell_subscribe_calendar, parent)
    }

    override fun getDecoration(): ItemDecorationCallback? {
        return DividerItemDecoration3.createSpacing(20.dpToPx())
    }

    /**
     * Uses the calendar id as the diff key. When detail or calId is missing, it uses the whole
     * response's string form instead.
     */
    override val diffId: String get() {
        return data.detail?.calId?.toUtf8String() ?: data.toString()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Reads the state again on every bind, so a reused cell shows the manager's current state
        // instead of a value flipped earlier.
        subscribed = CalendarBookManager.helper.isSubscribed(calId.toUtf8String())
        // The view model may be null. In that case a click still flips `subscribed` and the button
        // label, but sends no request.
        val vm = viewModelOfFragment(CalendarSubscribeViewModel::class.java) as CalendarSubscribeViewModel?
        viewHolder.apply {
            // Calendars without an alpha channel are drawn fully opaque
            val color = data.detail?.color
                    ?.let { if (Color.alpha(it) == 0) Color.argb(255, Color.red(it), Color.green(it), Color.blue(it)) else it }
                    ?: ColorPickerPopupWindow.getPresetColors()[4]
            // Tints the shared swatch drawable with the color chosen above. When detail or its
            // color is null, that color is the fifth preset color.
            ViewCompat.setBackground(
                itemView.findViewById<ImageView>(R.id.colorImg),
                WwUtil.getTintedDrawable(R.drawable.calendar_color_bg, color)
            )
            itemView.findViewById<ConfigurableTextView>(R.id.titleTxt).text = data.detail?.title?.toUtf8String() ?: ""
            val describe = data.detail?.describe
            // Hides the description for both a null and a zero-length value, so a reused row never
            // shows stale text.
            if (describe != null && describe.isNotEmpty()) {
                itemView.findViewById<ConfigurableTextView>(R.id.descTxt).apply {
                    text = data.detail?.describe?.toUtf8String() ?: ""
                    visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<ConfigurableTextView>(R.id.descTxt).visibility = View.GONE
            }

            // Hides the count when it is zero or negative.
            if (data.number > 0) {
                itemView.findViewById<ConfigurableTextView>(R.id.subscribeNumTxt).apply {
                    visibility = View.VISIBLE
                    text = WwUtil.getFormattedString(R.string.subscriber_count, data.number)
                }
            } else {
                itemView.findViewById<ConfigurableTextView>(R.id.subscribeNumTxt).visibility = View.GONE
            }
            itemView.findViewById<ConfigurableTextView>(R.id.subscribeTxt).let {
                updateSubscribeState(it)
            }
            // Creates a new listener on each bind. It captures this cell and its itemView, so
            // clicks act on whichever cell was bound last.
            itemView.findViewById<ConfigurableTextView>(R.id.subscribeTxt)
                .setOnClickListener(SubscribeClickListener(itemView, this@FollowCalendarCell, vm))
            // A row tap does nothing when the response has no detail.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    rsp.detail?.let {
                        onTap(it)
                    }
                }
            })
        }
    }

    class SubscribeClickListener(
        val itemView: View,
        val cell: FollowCalendarCell,
        val viewModel: CalendarSubscribeViewModel?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val vw = itemView.findViewById<ConfigurableTextView>(R.id.subscribeTxt)
            //取消订阅
            if (cell.subscribed) {
                BaseDialogUtil.showMessageDialog(
                    view.context, "",
                    getStringRes(R.string.calendar_unsubscribe_confirm), getStringRes(R.string.confirm),
                    getStringRes(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Sends the request with an empty callback and flips the local flag
                            // right away. The button therefore changes before the request
                            // finishes, whatever its outcome.
                            viewModel?.unsubscribeCalendar(view.context, cell.calId, { })
                            cell.subscribed = !cell.subscribed
                            cell.updateSubscribeState(vw)

                        }
                        // Closes the dialog on either button. Cancel leaves the state untouched.
                        dialog.dismiss()
                    })
            }
            //订阅
            else {
                // Subscribing skips the confirmation dialog and, like unsubscribing, flips state
                // at once.
                viewModel?.subscribeCalendar(view.context, cell.calId, { })
                cell.subscribed = !cell.subscribed
                cell.updateSubscribeState(vw)
            }
        }
    }
    //更新订阅状态
    private fun updateSubscribeState(vw: TextView) {
        Logger.d("updateSubscribeState","isSubscribed:${subscribed}")
        //自己创建的日程表不可以订阅
        if (data.detail?.createVid == IAccount.get().vid) {
            vw.text = getStringRes(R.string.calendar_created_by_me)
            vw.setBackgroundColor(Color.TRANSPARENT)
            vw.setTextColor(getColorRes(R.color.created_calendar_text))
            vw.isEnabled = false
            vw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())

        }
        else if (subscribed) {
            vw.text = getStringRes(R.string.calendar_subscribed)
            vw.setTextColor(WwUtil.getColorById(R.color.subscribed_text))
            ViewCompat.setBackground(vw, WwUtil.getDrawableById(R.drawable.subscribed_btn_bg))
            // Each branch sets text, colors, background, enabled state and size, so a reused
            // button carries no style over from an earlier state.
            vw.isEnabled = true
            vw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.toFloat())
        } else {
            vw.text = getStringRes(R.string.calendar_subscribe)
            ViewCompat.setBackground(vw, WwUtil.getDrawableById(R.drawable.subscribe_btn_bg))
            vw.setTextColor(WwUtil.getColorById(R.color.subscribe_text))
            vw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.toFloat())
            vw.isEnabled = true
        }

    }
}
