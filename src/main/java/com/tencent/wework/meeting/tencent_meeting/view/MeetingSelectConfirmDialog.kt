/*
 * Confirmation dialog configured through its public fields before it is shown. onCreate sets up
 * the window, then applies the fields in updateContent. Confirm reports BUTTON_POSITIVE and cancel
 * reports BUTTON_NEGATIVE to the listener given to listener(), and both then dismiss. A non-empty
 * centerTitle replaces the main and sub titles by hiding them.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.LayoutRes9
import unnamed.ViewIds13

class MeetingSelectConfirmDialog(context: Context) : WwDialog(context), View.OnClickListener {
    /**
     * These fields are only read in updateContent, so a change made after showing takes effect
     * only when updateContent runs again.
     */
    var mainTitle: CharSequence? = null
    var subTitle: CharSequence? = null
    var iconResId = 0
    var centerTitle: String? = null
    var centerDrawableResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutRes9.meeting_select_confirm_dialog)
        setDialogWidth()
        updateContent()
    }


    fun updateContent() {
        mainTitle?.apply {
            // A null or empty title leaves its view at the visibility the layout gives it.
            if (isNotEmpty()) {
                findViewById<ConfigurableTextView>(ViewIds13.mainTitleView).text = this
                findViewById<ConfigurableTextView>(ViewIds13.mainTitleView).visibility = View.VISIBLE
            }
        }
        subTitle?.apply {
            if (isNotEmpty()) {
                findViewById<ConfigurableTextView>(ViewIds13.subTitleView).text = this
                findViewById<ConfigurableTextView>(ViewIds13.subTitleView).visibility = View.VISIBLE
            }
        }
        // For example, centerTitle "Join?" with mainTitle set shows only the center text, because
        // the main and sub title views go GONE.
        if (!centerTitle.isNullOrEmpty()) {
            findViewById<ConfigurableTextView>(ViewIds13.centerTitleView).text = centerTitle
            findViewById<ConfigurableTextView>(ViewIds13.centerTitleView).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(ViewIds13.mainTitleView).visibility = View.GONE
            findViewById<ConfigurableTextView>(ViewIds13.subTitleView).visibility = View.GONE
            // A non-zero id puts that drawable at the end of the center text with an 8dp gap; 0
            // means no drawable.
            if (centerDrawableResId != 0) {
                findViewById<ConfigurableTextView>(ViewIds13.centerTitleView)
                    ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, centerDrawableResId, 0)
                findViewById<ConfigurableTextView>(ViewIds13.centerTitleView)?.compoundDrawablePadding =
                    WwUtil.dip2px(8.0f)
            }
        }
        // Listeners are set again on each call, so calling updateContent more than once does no
        // harm.
        findViewById<ImageView>(ViewIds13.iconView).setImageResource(iconResId)
        findViewById<ConfigurableTextView>(ViewIds13.confirmBtn).setOnClickListener(this)
        findViewById<ConfigurableTextView>(ViewIds13.cancelBtn).setOnClickListener(this)
    }

    fun setDialogWidth() {
        // Only the width changes, to WRAP_CONTENT; with no window nothing happens.
        var params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    fun listener(listener: DialogInterface.OnClickListener?) {
        clickListener = listener
    }

    /**
     * With a null listener the buttons still dismiss the dialog.
     */
    private var clickListener: DialogInterface.OnClickListener? = null

    override fun onClick(v: View?) {
        // Clicks are matched against the button views looked up now; clicks from any other view
        // are ignored.
        if (v == findViewById<ConfigurableTextView>(ViewIds13.confirmBtn)) {
            clickListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        } else if (v == findViewById<ConfigurableTextView>(ViewIds13.cancelBtn)) {
            clickListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

}
