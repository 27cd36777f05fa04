/*
 * An avatar cell that shows either a contact photo or a short text name in the same spot, plus
 * optional busy and top-flag icons. setContact and setName switch between avatar_ic and
 * email_name_tv, so whichever one is called last decides what is shown. createContentView inflates
 * the layout attached to this view, and every setter depends on the ids it contains.
 */
package com.tencent.wework.enterprise.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringUtils
import unnamed.ViewIds

// 显示头像及忙闲标记的视图
class PhotoFreeBusyView : BaseRelativeLayout {
    constructor(context: Context?) : super(context);
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Exposes the avatar view so callers can configure it directly.
     */
    fun getPhotoImageView(): PhotoImageView {
        return findViewById(ViewIds.avatar_ic)
    }

    override fun createContentView(inflater: LayoutInflater?): View? {
        // With a null inflater, nothing is inflated and null is returned.
        return inflater?.inflate(LayoutIds.photoFreeBusyView, this, true)
    }

    fun setContact(contact: String?) {
        findViewById<PhotoImageView>(ViewIds.avatar_ic).visibility = VISIBLE
        findViewById<PhotoImageView>(ViewIds.avatar_ic).setContact(contact)
        findViewById<TextView>(ViewIds.email_name_tv).visibility = GONE
    }

    /**
     * Both null and false hide the icon. Only true shows it, with busyIcon.
     */
    fun setFreeBusy(isFreeBusy: Boolean?) {
        if (isFreeBusy != null) {
            if (isFreeBusy) {
                findViewById<ImageView>(ViewIds.fb_ic).visibility = VISIBLE
                findViewById<ImageView>(ViewIds.fb_ic).setImageResource(DrawableIds.busyIcon)
            } else {
                findViewById<ImageView>(ViewIds.fb_ic).visibility = GONE
            }

        } else {
            findViewById<ImageView>(ViewIds.fb_ic).visibility = GONE
        }
    }

    fun setName(name: String?) {
        var nameT = name
        // A null or empty name returns before any visibility change, so whatever setContact or an
        // earlier setName showed stays visible.
        if (TextUtils.isEmpty(nameT)) {
            return
        }

        // If StringUtils.isCjkChar accepts the first character, only that character is kept;
        // otherwise the first two are kept. For example, "Alice" becomes "Al", and "A" stays "A"
        // because it is shorter than two.
        if (StringUtils.isCjkChar(nameT!!.get(0))) {
            nameT = nameT.substring(0, 1)
        } else if (nameT.length >= 2) {
            nameT = nameT.substring(0, 2)
        }
        findViewById<PhotoImageView>(ViewIds.avatar_ic).visibility = GONE
        findViewById<TextView>(ViewIds.email_name_tv).visibility = VISIBLE
        findViewById<TextView>(ViewIds.email_name_tv).setText(nameT)
    }


    /**
     * The image is set again each time the flag is shown. Hiding only changes visibility.
     */
    fun setTopFlag(isShowTop: Boolean) {
        if (isShowTop) {
            findViewById<PhotoImageView>(ViewIds.top_flag).visibility = VISIBLE
            findViewById<PhotoImageView>(ViewIds.top_flag).setImageResource(DrawableIds.topFlag)
        } else {
            findViewById<PhotoImageView>(ViewIds.top_flag).visibility = GONE
        }

    }
}
