/*
 * Renders one calendar occurrence as a share card with a title, a time range, an optional repeat
 * line, a can-share text view and a QR image. Each constructor inflates the same card layout into
 * the view itself, so the child views exist before setCalOccurrence or setQrCode look them up by
 * id. setCalOccurrence fills the title, time and can-share views, then hands the repeat line to
 * setRepeatInfo. setQrCode only swaps the image and is independent of the other setters.
 */
package com.tencent.wework.enterprise.todo.calendar.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCalendar
import unnamed.CalEventHelper
import unnamed.CalendarTimeUtil
import unnamed.RemindTextFormatter
import unnamed.ResourceIds17
import unnamed.ViewIds10
import unnamed.ViewUtil
import unnamed.toUtf8StringAlt

class CalendarShareQrCodeCardView : FrameLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(ResourceIds17.calendarShareQrCodeCard, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(ResourceIds17.calendarShareQrCodeCard, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(ResourceIds17.calendarShareQrCodeCard, this, true)
    }

    /**
     * A null occurrence or event gives flag 0, so the repeat line is hidden. The text comes from
     * the event's repeat info and its start time, without the short start or the end part. If the
     * layout lacks the repeat view, nothing happens.
     */
    private fun setRepeatInfo(calOccurrence: WwCalendar.CalOccurrence?) {
        val flag = calOccurrence?.event?.flag ?: 0L
        // Flag bit 8 marks a repeating event
        val isRepeat = WwUtil.isFlagSet(flag, 8)
        val vRepeat1Tv = findViewById<TextView>(ViewIds10.calendarRepeat)
        if (vRepeat1Tv != null) {
            if (isRepeat) {
                ViewUtil.setVisibleOrGone(vRepeat1Tv, true)
                val text = RemindTextFormatter.formatRepeatInfo(
                    calOccurrence?.event?.extrainfo?.repeatinfo,
                    calOccurrence?.event?.idxinfo?.starttime ?: 0L,
                    needShortStart = false,
                    needEnd = false)
                vRepeat1Tv.text = text
            } else {
                ViewUtil.setVisibleOrGone(vRepeat1Tv, false)
            }
        }
    }

    /**
     * True when the event flag has the 262144 bit set or sourceInfo.sourceType equals 1. A null
     * occurrence or event returns false, which keeps the can-share view gone.
     */
    fun isExternalSource(occurrence: WwCalendar.CalOccurrence?): Boolean {
        val event = occurrence?.event ?: return false
        return WwUtil.isFlagSet(event.flag, 262144) ||
                event.sourceInfo?.sourceType == 1
    }

    fun setCalOccurrence(calOccurrence: WwCalendar.CalOccurrence?) {
        val titleTv: TextView = findViewById(ViewIds10.calendarTitle)
        titleTv.text = calOccurrence?.event?.subject?.toUtf8StringAlt()
        val canshareTv: TextView = findViewById(ViewIds10.calendarCanShare)
        ViewUtil.setVisibleOrGone(canshareTv, isExternalSource(calOccurrence))
        val isAllDay = CalEventHelper.isAllDay(calOccurrence?.event)
        // Occurrence times are scaled by 1000 before formatting, so 3600 becomes 3600000. A null
        // occurrence gives 0 for both ends.
        val startTime = (calOccurrence?.starttime ?: 0L) * 1000
        val endTime = (calOccurrence?.endtime ?: 0L) * 1000
        val timeTv: TextView = findViewById(ViewIds10.calendarTime)
        timeTv.text = CalendarTimeUtil.formatDateTimeRange(startTime, endTime, isAllDay)

        // Runs last because it only touches the repeat view, after the title, can-share and time
        // views are filled.
        setRepeatInfo(calOccurrence = calOccurrence)
    }

    fun setQrCode(bitmap: Bitmap) {
        val qrCodeIv: ImageView = findViewById(ViewIds10.qrCodeImage)
        qrCodeIv.setImageBitmap(bitmap)
    }
}
