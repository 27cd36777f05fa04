/*
 * Renders one entry of a personal moments list. Every constructor calls initView first, so the
 * inflated children exist before setInfo or setShowTime runs. setInfo takes a timeline item and
 * fills a pair of date labels and a location label. A same-day item shows a single "today" label;
 * any other item shows a day number plus a month label. The location label is hidden whenever
 * getPoiDisplayName returns an empty string.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.ViewIds9
import unnamed.ViewUtil

class MomentsMyListInfoView : LinearLayout {
    /**
     * Because inflate attaches the layout to this view, it returns this view itself, so view and
     * this reach the same children.
     */
    lateinit var view: View

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * 获取位置信息显示文本
     */
    fun getPoiDisplayName(info: Wxtimeline.SnsPOIInfo?): String {
        info ?: return ""

        // The POI name wins over the city. With an empty name and a non-empty city the city is
        // returned, and with both empty the result is an empty string.
        if (info.poiName.isNotEmpty()) {
            return info.poiName
        }

        if (info.city.isNotEmpty()) {
            return info.city
        }

        return ""
    }

    fun initView() {
        view = View.inflate(context, LayoutIds9.my_list_info_item, this)
    }

    fun setInfo(sns: Wxtimeline.SnsInfo) {
        // The timestamp is multiplied by 1000L to turn seconds into milliseconds, and the Long
        // literal makes the product a Long.
        if (DateUtil2.isTodayMillis(sns.time * 1000L)) {
            with(findViewById<ConfigurableTextView>(ViewIds9.time_text_view1)) {
                this.text = WwUtil.getString(StringIds6.today)
            }
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.time_text_view1), true)
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.time_text_view2), false)
        } else {
            with(findViewById<ConfigurableTextView>(ViewIds9.time_text_view1)) {
                this.text = DateUtil3.formatTime("dd", sns.time * 1000L)
            }
            with(findViewById<ConfigurableTextView>(ViewIds9.time_text_view2)) {
                this.text = DateUtil3.formatTime(WwUtil.getString(StringIds6.month_date_format), sns.time * 1000L)
            }
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.time_text_view1), true)
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.time_text_view2), true)
        }

        val displayLocation = getPoiDisplayName(sns.poiInfo)

        if (displayLocation.isNotEmpty()) {
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.location_text_view), true)
            with(findViewById<ConfigurableTextView>(ViewIds9.location_text_view)) {
                this.text = displayLocation
            }
        } else {
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds9.location_text_view), false)
        }
    }

    fun setShowTime(show: Boolean) {
        ViewUtil.setVisibleOrGone(view.findViewById<LinearLayout>(ViewIds9.time_layout), show)
    }
}
