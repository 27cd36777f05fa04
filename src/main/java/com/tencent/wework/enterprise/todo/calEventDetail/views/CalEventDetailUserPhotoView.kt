/*
 * A 34dp avatar cell with a 10dp right margin. It shows either a contact photo or a short name
 * label, plus an optional decision status icon. setHeadUrl hides the name label and loads a photo
 * or the default avatar. setText fills in and shows the label. A status comes either as a ready
 * drawable or as a decide value that CalEventHelper.toDecideStatus maps to an icon resource, where
 * 0 means no icon.
 */
package com.tencent.wework.enterprise.todo.calEventDetail.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprise.todo.calendar.utils.DecideStatus
import com.tencent.wework.foundation.model.pb.WwCalendar
import unnamed.CalEventHelper
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringUtils3
import unnamed.ViewIds10

class CalEventDetailUserPhotoView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun init() {
        View.inflate(context, ResourceIds17.layoutCalEventDetailUserPhoto, this)
        // The params are LinearLayout.LayoutParams, so they suit a LinearLayout parent. The sizes
        // are converted from dp to pixels.
        val lp = LinearLayout.LayoutParams(WwUtil.dip2px(34f), WwUtil.dip2px(34f))
        lp.rightMargin = WwUtil.dip2px(10f)
        layoutParams = lp
    }

    /**
     * Any status other than ACCEPT, UNDECIDE or REFUSE returns 0, and setStatus reads 0 as "show
     * no icon".
     */
    fun getDecideStatusIconRes(decideValue: Int): Int {
        return when (CalEventHelper.toDecideStatus(decideValue)) {
            DecideStatus.ACCEPT -> ResourceIds12.iconDecideAccept
            DecideStatus.UNDECIDE -> ResourceIds12.iconDecideUndecide
            DecideStatus.REFUSE -> ResourceIds12.iconDecideRefuse
            else -> 0
        }
    }


    /**
     * occurrence is not read, so the result is always the same as
     * getDecideStatusIconRes(decideValue).
     */
    fun getOccurrenceStatusIconRes(decideValue: Int, occurrence: WwCalendar.CalOccurrence): Int {
        return getDecideStatusIconRes(decideValue)
    }

    /**
     * The name label is hidden whether or not a url is given. An empty url shows the default
     * avatar drawable instead of loading a contact.
     */
    fun setHeadUrl(url: String) {
        findViewById<TextView>(ViewIds10.nameTxt).visibility = View.GONE
        if (TextUtils.isEmpty(url)) {
            findViewById<PhotoImageView>(ViewIds10.avatarImg).setImageDrawable(WwUtil.getDrawable(ResourceIds12.defaultAvatar))
        } else {
            findViewById<PhotoImageView>(ViewIds10.avatarImg).setContact(url)
        }
    }

    fun setStatus(status: Drawable) {
        findViewById<ImageView>(ViewIds10.statusImg).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds10.statusImg).setImageDrawable(status)
    }

    fun setStatus(status: Int, occurrence: WwCalendar.CalOccurrence) {
        // Hiding the icon first means a value that maps to 0 clears any icon shown before.
        findViewById<ImageView>(ViewIds10.statusImg).visibility = View.GONE
        val resId = getOccurrenceStatusIconRes(status, occurrence)
        if (resId != 0) {
            findViewById<ImageView>(ViewIds10.statusImg).setImageDrawable(WwUtil.getDrawable(resId))
            findViewById<ImageView>(ViewIds10.statusImg).visibility = View.VISIBLE
        }
    }

    /**
     * An empty string returns early and leaves the label as it was. A CJK first character keeps
     * just that character, for example "张三" gives "张". Otherwise the first two characters are
     * kept, so "Alice" gives "Al" and a one-letter "A" stays "A".
     */
    fun setText(content: String) {
        var target = content
        if (TextUtils.isEmpty(target)) return
        if (StringUtils3.isCjkChar(target[0])) {
            target = target.substring(0, 1)
        } else if (target.length >= 2) {
            target = target.substring(0, 2)
        }

        findViewById<TextView>(ViewIds10.nameTxt).setText(target)
        findViewById<TextView>(ViewIds10.nameTxt).visibility = View.VISIBLE
    }
}
