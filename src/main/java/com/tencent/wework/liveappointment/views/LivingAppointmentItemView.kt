/*
 * Renders one live subscription entry as a full-width row. `init` inflates the item layout into
 * this LinearLayout and sets its padding and background. `setData` later fills the inflated
 * children from a `GroupliveCgi.SubscribeItem`. `setData` depends on `init` having run, because
 * every view it changes is found with `findViewById` in that inflated layout. For each item it
 * sets the theme text, a category icon, a state label and a subscription-count line, and decides
 * each one's visibility from the item's fields and from `LiveAppointmentUtil` checks.
 */
package com.tencent.wework.liveappointment.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.ColorCompat
import unnamed.LiveAppointmentUtil
import unnamed.R
import unnamed.toUtf8StringAlt

/**
 * 直播预约具体内容
 */
class LivingAppointmentItemView : LinearLayout {
    /**
     * Every constructor calls `init`, so the child views exist however the view is created,
     * whether from code or from XML.
     */
    constructor(context: Context?) : super(context) { init() }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, WwUtil.x(8f), 0, 0)
        gravity = Gravity.CENTER

        // Passing `this` as the root attaches the layout's children directly under this
        // LinearLayout, which is where `setData` looks them up.
        inflate(context, R.layout.vw_live_appointment_list_item_view, this)
        this.setBackgroundColor(WwUtil.V(R.color.living_appointment_item_bg))
    }

    /**
     * If the item, its `subscribeInfo` or its `liveConfig` is null, the method returns before
     * touching any view, so the views keep whatever they showed before.
     */
    fun setData(item: GroupliveCgi.SubscribeItem?) {
        if (item == null || item.subscribeInfo == null || item.liveConfig == null) {
            return
        }

        // 主题
        findViewById<ConfigurableTextView>(R.id.subjectTxt)
            .text = if (item.liveConfig.theme != null) item.liveConfig.theme.toUtf8StringAlt() else null

        // Only `liveCategory` values 1, 2 and 3 have an icon; any other value yields null and
        // leaves the icon hidden.
        val drawable: Drawable? =
            when (item.liveConfig.liveCategory) {
                1 -> ColorCompat.getDrawable(context, R.drawable.live_category_1_icon)
                2 -> ColorCompat.getDrawable(context, R.drawable.live_category_2_icon)
                3 -> ColorCompat.getDrawable(context, R.drawable.live_category_3_icon)
                else -> null
            }

        // The icon is hidden first so that an icon from an earlier call does not stay visible when
        // this item has no category icon.
        findViewById<ImageView>(R.id.liveCategoryIcon).apply { visibility = View.GONE }
        if (drawable != null) {
            findViewById<ImageView>(R.id.liveCategoryIcon).apply {
                visibility = View.VISIBLE
                findViewById<ImageView>(R.id.liveCategoryIcon).setImageDrawable(drawable)
            }
        }

        val startTimeStr = LiveAppointmentUtil.getItemStartTime(item)
        val endTimeStr = LiveAppointmentUtil.getItemEndTime(item)

        findViewById<ConfigurableTextView>(R.id.liveStateTxt)
            .apply { visibility = View.VISIBLE }

        // The upcoming check takes priority: its label is shown even if `subscribeStatus` is 5.
        if (LiveAppointmentUtil.isItemUpcoming(item)) {
            findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                .text = WwUtil.t1(R.string.live_state_upcoming)
            findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                .setTextColor(Color.parseColor("#56C158"))
            findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                .apply { visibility = View.VISIBLE }
        } else {
            // When the item is not upcoming, the label appears only if `subscribeStatus` is
            // exactly 5; any other status hides the label.
            if (item.subscribeInfo == null || item.subscribeInfo.subscribeStatus != 5) {
                findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                    .apply { visibility = View.GONE }
            } else {
                findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                    .text = WwUtil.t1(R.string.live_state_subscribe_status_5)
                findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                    .setTextColor(Color.parseColor("#FB8118"))
                findViewById<ConfigurableTextView>(R.id.liveStateTxt)
                    .apply { visibility = View.VISIBLE }
            }
        }

        // When liveDesc is empty, the count line is hidden. Otherwise liveDesc is
        // formatted into subscribe_count_format.
        if (WwUtil.isEmpty(item.subscribeInfo.liveDesc)) {
            findViewById<ConfigurableTextView>(R.id.subscribeCntTxt)
                .apply { visibility = View.GONE }
        } else {
            findViewById<ConfigurableTextView>(R.id.subscribeCntTxt)
                .apply { visibility = View.VISIBLE }
            findViewById<ConfigurableTextView>(R.id.subscribeCntTxt)
                .text = WwUtil.u1(R.string.subscribe_count_format, item.subscribeInfo.liveDesc.toUtf8StringAlt())
        }
    }
}
