/*
 * Shows a bottom dialog that lets the user choose between two meeting types through a checkbox,
 * and reports the choice as a Boolean to resultListener. Construction runs setupViews, which sets
 * the checkbox's visibility and initial state from the three booking flags, then wires the
 * buttons. The confirm button passes the checkbox's selected state to the listener and closes the
 * dialog. show() may skip the dialog and report the default at once. setResultListener must
 * therefore be called before show() or before confirm is tapped, or the result is dropped.
 */
package com.tencent.wework.meeting.tencent_meeting.local_feature

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.BottomDialog
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.button.WButton
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.LayoutRes9
import unnamed.Logger3
import unnamed.StringRes12
import unnamed.ViewIds13
import unnamed.setMarginBottom

// Bottom sheet dialog for choosing the meeting type
class ChooseMeetingTypeBottomDialog(
    context: Context,
    private val canBookNormalMeeting: Boolean,
    private val canBookInnerMeeting: Boolean,
    private val defaultBookInnerMeeting: Boolean,
    private val dialogTitle: String?,
    private val skipDialogWhenCanNotBook: Boolean
) : BottomDialog(context) {

    /**
     * Assigned inside setupViews during init. Both dismiss and the title help icon read it.
     */
    private lateinit var floatMenuHelper: CommonFloatMenuHelper

    init {
        setContentView(LayoutRes9.meeting_guide_bottom_dialog)
        setupViews()
    }

    /**
     * When the help menu is open, a dismiss request (the cancel buttons or confirm) only closes
     * the menu. A second request then closes the dialog.
     */
    override fun dismiss() {
        if (this.floatMenuHelper.isShowing()) {
            this.floatMenuHelper.hide()
        } else {
            super.dismiss()
        }
    }

    /**
     * This is the value the checkbox starts with. Example: with both flags true it returns
     * defaultBookInnerMeeting. With only canBookInnerMeeting it returns true. With only
     * canBookNormalMeeting, or neither, it returns false.
     */
    fun isCheckBoxChecked(): Boolean {
        if (this.canBookNormalMeeting && this.canBookInnerMeeting) {
            return this.defaultBookInnerMeeting
        } else if (this.canBookInnerMeeting) {
            return true
        }

        return false
    }

    private fun setupViews() {
        setCanceledOnTouchOutside(true)
        val contentView = this.contentView

        // The help icon and checkbox row appear only when both meeting types can be booked. With
        // one type allowed there is nothing to choose.
        if (this.isCheckBoxVisible()) {
            contentView.findViewById<ImageView>(ViewIds13.dialog_title_help)?.visibility = View.VISIBLE
            // With the checkbox row visible the cancel button gets no bottom margin. Without the
            // row it gets WwUtil.x(24F).
            contentView.findViewById<WButton>(ViewIds13.cancel).setMarginBottom(WwUtil.x(0F))

            contentView.findViewById<BaseLinearLayout>(ViewIds13.checkBoxWrapper).visibility = View.VISIBLE
        } else {
            contentView.findViewById<ImageView>(ViewIds13.dialog_title_help)?.visibility = View.GONE
            contentView.findViewById<WButton>(ViewIds13.cancel).setMarginBottom(WwUtil.x(24F))

            contentView.findViewById<BaseLinearLayout>(ViewIds13.checkBoxWrapper).visibility = View.GONE
        }

        contentView.findViewById<ImageView>(ViewIds13.checkBox).isSelected = this.isCheckBoxChecked()
        this.dialogTitle?.length
        contentView.findViewById<ConfigurableTextView>(ViewIds13.content).text = this.dialogTitle

        // Each listener looks up the checkbox in contentView when clicked. The confirm button
        // therefore reports whatever state the user last toggled.
        contentView.findViewById<WButton>(ViewIds13.btn_confirm).setOnClickListener(QuickMeetingClickListener(contentView, this))
        contentView.findViewById<BaseLinearLayout>(ViewIds13.checkBoxWrapper).setOnClickListener(CheckBoxToggleListener(contentView))
        contentView.findViewById<WButton>(ViewIds13.cancel).setOnClickListener {
            dismiss()
        }
        contentView.findViewById<BaseLinearLayout>(ViewIds13.btn_cancel).setOnClickListener {
            dismiss()
        }

        // re-calc
        contentView.findViewById<RoundedRelativeLayout>(ViewIds13.mainContentView).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // The main content view was just measured with unspecified bounds. Its measured height is
        // pinned as its layout height so the visibility changes above are reflected.
        val layoutParams = contentView.findViewById<RoundedRelativeLayout>(ViewIds13.mainContentView).layoutParams
        layoutParams.height = contentView.findViewById<RoundedRelativeLayout>(ViewIds13.mainContentView).measuredHeight
        contentView.findViewById<RoundedRelativeLayout>(ViewIds13.mainContentView).layoutParams = layoutParams

        // help float menu
        this.floatMenuHelper = CommonFloatMenuHelper(contentView.findViewById<RoundedRelativeLayout>(ViewIds13.mainContentView) as ViewGroup, 0, 0)
        // The menu starts hidden, so the first dismiss request falls through to super.dismiss().
        this.floatMenuHelper.hide()

        contentView.findViewById<ImageView>(ViewIds13.dialog_title_help).setOnClickListener {
            // The menu text is set on each tap, just before the menu is shown at the tapped icon.
            this.floatMenuHelper.setSimpleTextItems(
                WwUtil.t1(StringRes12.check_domain_sync_room_plz_block_touch)
            )
            this.floatMenuHelper.showTextMenuAt(it)
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setResultListener(listener: (Boolean) -> Unit): ChooseMeetingTypeBottomDialog {
        this.resultListener = listener
        return this
    }

    fun isCheckBoxVisible(): Boolean {
        return canBookInnerMeeting && canBookNormalMeeting
    }

    /**
     * Declared below the init block, so Kotlin sets it to null after init has run. A listener can
     * only be attached later, through setResultListener.
     */
    internal var resultListener: ((Boolean) -> Unit)? = null
    class QuickMeetingClickListener(private val contentView: View, private val dialog: ChooseMeetingTypeBottomDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            Logger3.s(getTag(), "quickMeetingBtn onClick, checkBox.isSelected=${contentView.findViewById<ImageView>(ViewIds13.checkBox).isSelected}")
            // dismiss() runs after the listener. If the help menu is open, it only hides the menu
            // and the dialog stays up.
            dialog.resultListener?.invoke(contentView.findViewById<ImageView>(ViewIds13.checkBox).isSelected)
            dialog.dismiss()
        }
    }

    class CheckBoxToggleListener(private val contentView: View) : View.OnClickListener {
        override fun onClick(view: View?) {
            val checkBox = contentView.findViewById<ImageView>(ViewIds13.checkBox)
            checkBox.isSelected = !checkBox.isSelected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        val showCheckBox = this.isCheckBoxVisible()
        val checkBoxDefaultVal = this.isCheckBoxChecked()
        // Example: canBookNormalMeeting=true, canBookInnerMeeting=false and
        // skipDialogWhenCanNotBook=true. The listener receives false at once and the dialog never
        // appears.
        if (this.skipDialogWhenCanNotBook && !showCheckBox) {
            Logger3.E(getTag(), "skip show, checkBoxDefaultVal=$checkBoxDefaultVal")
            this.resultListener?.invoke(checkBoxDefaultVal)
            return
        }
        Logger3.s(getTag(), "show, showCheckBox=$showCheckBox, checkBoxDefaultVal=$checkBoxDefaultVal")
        super.show()
    }

    companion object {
        private val TAG = "ChooseMeetingTypeBottomDialog"

        fun getTag(): String {
            return TAG
        }
    }
}
