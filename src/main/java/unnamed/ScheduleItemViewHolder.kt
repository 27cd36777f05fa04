/*
 * Binds one Variant.Map row into a schedule list item. onBind sets the text colors by highlight
 * state, fills the four texts, and applies the state color from a hex string or restores the
 * original color. It places the three right-hand texts at fixed left margins chosen by
 * compactLayout, and indents the divider unless the row's title differs from the item
 * callBack.getItem returns for pos. Taps go straight to callBack.onItemClick.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.R

public class ScheduleItemViewHolder(public val context: Context?, itemView: View, var callBack: ItemCallback, var compactLayout: Boolean) : BindableViewHolder<Variant.Map>(itemView) {

    val dateView: TextView = itemView.findViewById(IdResources.date_text)
    val weekDateView: TextView = itemView.findViewById(IdResources.week_date_text)
    val timeView: TextView = itemView.findViewById(IdResources.time_text)
    val stateView: TextView = itemView.findViewById(IdResources.state_text)
    val highlightIcon: ImageView = itemView.findViewById(IdResources.highlight_icon)
    val divider: View = itemView.findViewById(IdResources.divider)
    /**
     * Captured once at construction, before any bind changes it, so rows with no state color can
     * return to the layout's own color list.
     */
    private val defaultStateTextColors = stateView.textColors

    override fun onBind(pos: Int, data: Variant.Map) {
        //是否高亮
        context?.run {
            //高亮
            if (data.getBoolean("is_highlighted")) {
                // Highlighted rows hide the icon and use wm_b3 for all three texts; other rows
                // show it, with wm_k8 for the date and wm_k6 for the rest. With a null context
                // this whole block is skipped, and the icon and colors keep whatever the view last
                // showed.
                highlightIcon.visibility = View.GONE
                dateView.setTextColor(ColorCompat.getColor(this, R.color.wm_b3))
                weekDateView.setTextColor(ColorCompat.getColor(this, R.color.wm_b3))
                timeView.setTextColor(ColorCompat.getColor(this, R.color.wm_b3))
            } else { //正常
                highlightIcon.visibility = View.VISIBLE
                dateView.setTextColor(ColorCompat.getColor(this, R.color.wm_k8))
                weekDateView.setTextColor(ColorCompat.getColor(this, R.color.wm_k6))
                timeView.setTextColor(ColorCompat.getColor(this, R.color.wm_k6))
            }
        }
        dateView.text = data.getString("date_text")
        weekDateView.text = data.getString("week_date_text")
        timeView.text = data.getString("time_text")
        // The color is given without '#'. For example, "FF0000" becomes "#FF0000". With no color
        // the layout's original state text color is restored.
        if (!TextUtils.isEmpty(data.getString("state_text_color"))) {
            stateView.setTextColor("#${data.getString("state_text_color")}".toColorOrDefault())
        } else {
            stateView.setTextColor(defaultStateTextColors)
        }
        stateView.text = data.getString("state_text")

        // Compact rows place the texts at 115, 178 and 307 dp and normal rows at 80, 150 and 279
        // dp. For example, the week date starts 35 dp further right in compact mode, while the gap
        // from time to state is 129 dp in both modes.
        if (compactLayout) {
            //3个文本左边空出来，做排版，所以这里对应位置也要做偏移
            val weekDataLayoutParams = weekDateView.layoutParams
            (weekDataLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(115f)
            val timeLayoutParams = timeView.layoutParams
            (timeLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(178f)
            val stateLayoutParams = stateView.layoutParams
            (stateLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(307f)
        } else {
            //3个文本左边空出来
            val weekDataLayoutParams = weekDateView.layoutParams
            (weekDataLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(80f)
            val timeLayoutParams = timeView.layoutParams
            (timeLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(150f)
            val stateLayoutParams = stateView.layoutParams
            (stateLayoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(279f)
        }
        //判断两个item的标题是否一样，不一样就调整divider的左边距
        val beforePos = callBack.getItem(pos)
        // A null item or an equal title indents the divider 16 dp; a different title puts it flush
        // at 0 dp.
        if (beforePos == null || data.getString("title") == beforePos.getString("title")) {
            val layoutParams = divider.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(16f)
        } else {
            val layoutParams = divider.layoutParams
            (layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(0f)
        }
    }

    override fun onSingleTap(pos: Int, data: Variant.Map) {
        callBack.onItemClick(pos, data)
    }

    /**
     * Implemented by the owner of the list: it handles taps and supplies the item whose title is
     * compared when the divider is placed.
     */
    public interface ItemCallback {
        fun onItemClick(pos: Int, data: Variant.Map)
        fun getItem(pos: Int): Variant.Map?
    }
}
