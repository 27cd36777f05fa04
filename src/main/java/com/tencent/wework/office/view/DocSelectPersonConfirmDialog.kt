/*
 * Shows a confirmation dialog with a contact avatar, title text and two buttons, and reports the
 * tapped button to one listener before dismissing itself. The text, contact and icon fields are
 * read once in onCreate, so they must be assigned before the dialog is first shown; later changes
 * do not reach the views. onCreate looks up the views before binding content, because bindContent
 * writes through the references that bindViews fills in.
 */
package com.tencent.wework.office.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.wedoc.R
import unnamed.ViewUtil

class DocSelectPersonConfirmDialog protected constructor() : WwDialog(null), View.OnClickListener {
    var mainTitleView: ConfigurableTextView? = null
    var subTitleView: ConfigurableTextView? = null
    var centerTitleView: ConfigurableTextView? = null
    var photoView: PhotoImageView? = null
    var positiveButton: TextView? = null
    var navButton: TextView? = null

    /**
     * Receives BUTTON_POSITIVE or BUTTON_NEGATIVE from onClick; when null, a tap still dismisses
     * the dialog.
     */
    var confirmListener: DialogInterface.OnClickListener? = null

    var mainText: CharSequence? = null

    var subText: String? = null

    var centerText: String? = null

    var contactId: String? = null

    /**
     * Drawable resource placed at the end of the centred title; 0 means no icon, and it is used
     * only when centerText is non-empty.
     */
    var endIconRes: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.select_group_person_dialog_layout)
        // Wrap-content width lets the dialog size to its layout rather than the window default.
        adjustWindowWidth()

        bindViews()
        bindContent()
    }

    fun adjustWindowWidth() {
        window!!.attributes = window!!.attributes.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    fun bindViews() {
        mainTitleView = findViewById(R.id.mainTitle)
        subTitleView = findViewById(R.id.subTitle)
        centerTitleView = findViewById(R.id.centerTitle)
        photoView = findViewById(R.id.photoImg)
        positiveButton = findViewById(R.id.positive_btn)
        navButton = findViewById(R.id.nav_btn)
    }

    /**
     * Later blocks override earlier ones: with mainText "A" and no subText the centred title shows
     * "A", and adding centerText "C" replaces it with "C" and hides the main and sub titles. The
     * centred title receives mainText whenever subText is empty, even if mainText is empty too.
     */
    fun bindContent() {
        if (!mainText.isNullOrEmpty()) {
            ViewUtil.setVisibleOrGone(mainTitleView, true)
            mainTitleView?.text = mainText
        }

        if (!subText.isNullOrEmpty()) {
            ViewUtil.setVisibleOrGone(subTitleView, true)
            subTitleView?.text = subText
        } else {
            // 没有副标题时，主标题改为居中显示
            ViewUtil.setVisibleOrGone(mainTitleView, false)
            ViewUtil.setVisibleOrGone(centerTitleView, true)
            centerTitleView?.text = mainText
        }

        if (!centerText.isNullOrEmpty()) {
            ViewUtil.setVisibleOrGone(centerTitleView, true)
            centerTitleView?.text = centerText
            ViewUtil.setVisibleOrGone(mainTitleView, false)
            ViewUtil.setVisibleOrGone(subTitleView, false)
            if (endIconRes != 0) {
                // The icon goes in the end slot, 8dp away from the text.
                centerTitleView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, endIconRes, 0)
                centerTitleView?.compoundDrawablePadding = WwUtil.dpToPx(8f)
            }
        }

        photoView?.setContact(contactId, R.drawable.contact_avatar_default)
        positiveButton?.setOnClickListener(this)
        navButton?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == positiveButton) {
            // The listener runs before dismiss, so it sees the dialog still showing.
            confirmListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        } else if (v == navButton) {
            confirmListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }
}
