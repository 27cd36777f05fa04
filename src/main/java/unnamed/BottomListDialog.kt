/*
 * Wraps a dialog whose content is an inflated LinearLayout and routes taps on its text views to an
 * ActionListener. At construction the content view is inflated and handed to
 * BottomListDialogHelper, which first creates and then configures the dialog. Callers set the
 * listener, title, subtitle and button visibility, then call show(), which binds the click
 * handlers before displaying. A tap on a button calls the matching listener method if a listener
 * is set, then dismisses the dialog; one view only dismisses.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ViewUtils.setVisibleOrGone

class BottomListDialog(val activity: Activity) {

    /**
     * Holds one callback per tappable view, each called just before the dialog is dismissed.
     */
    interface ActionListener {
        fun onTertiarySecondClick()

        fun onPrimarySecondClick()

        fun onFixedItemClick()

        fun onPrimaryFirstClick()

        fun onTertiaryFirstClick()

        fun onSecondaryClick()
    }

    /**
     * Inflated with no parent; this same view is passed to the helper to build and configure the
     * dialog.
     */
    private val mContentView: LinearLayout =
        LayoutInflater.from(activity).inflate(LayoutRes3.bottomListDialog, null) as LinearLayout
    /**
     * Built from mContentView, so mContentView must already be initialized; the declaration order
     * keeps that true.
     */
    private val mDialog: Dialog = BottomListDialogHelper.createDialog(activity, mContentView)

    /**
     * Exposed as a field for Java callers; getListener, updateListener and setListener all read or
     * write this same value.
     */
    @JvmField
    var mListener: ActionListener? = null

    init {
        BottomListDialogHelper.configureDialog(activity, mDialog, mContentView)
    }

    fun getListener(): ActionListener? {
        return mListener
    }

    /**
     * Accepts null, which clears the listener so taps only dismiss the dialog.
     */
    fun updateListener(listener: ActionListener?) {
        mListener = listener
    }

    fun setListener(listener: ActionListener) {
        mListener = listener
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Sets one click listener per view; setOnClickListener replaces any earlier one, so calling
     * show() again does not stack handlers.
     */
    fun bindClickListeners() {
        // The listener is read at tap time, so a listener set after show() still receives the tap.
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdH).setOnClickListener {
            getListener()?.onPrimaryFirstClick()
            dismiss()
        }
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdR).setOnClickListener {
            getListener()?.onPrimarySecondClick()
            dismiss()
        }
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallQ).setOnClickListener {
            getListener()?.onFixedItemClick()
            dismiss()
        }
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallP2).setOnClickListener {
            getListener()?.onTertiaryFirstClick()
            dismiss()
        }
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallO2).setOnClickListener {
            getListener()?.onTertiarySecondClick()
            dismiss()
        }
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdS).setOnClickListener {
            getListener()?.onSecondaryClick()
            dismiss()
        }
        // This view has no listener callback and only closes the dialog.
        mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallJ).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Toggles the two primary and the two tertiary views together; the secondary and fixed views
     * are left unchanged.
     */
    fun setEditButtonsHidden(hidden: Boolean) {
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdH), !hidden)
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdR), !hidden)
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallP2), !hidden)
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallO2), !hidden)
    }

    fun setPrimaryButtonsVisible(visible: Boolean) {
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdH), visible)
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdR), visible)
    }

    fun setSecondaryButtonVisible(visible: Boolean) {
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdS), visible)
    }

    fun setTertiaryButtonsVisible(visible: Boolean) {
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallP2), visible)
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.resIdSmallO2), visible)
    }

    fun setSubtitle(subtitle: String) {
        // An empty subtitle hides the view with GONE; the text is still assigned in both cases.
        setVisibleOrGone(mContentView.findViewById<ConfigurableTextView>(ResourceIds5.sub_title), subtitle.isNotEmpty())
        mContentView.findViewById<TextView>(ResourceIds5.sub_title).text = subtitle
    }

    fun setTitle(title: String) {
        val titleTextView = mContentView.findViewById<TextView>(ResourceIds5.title)
        // An empty title falls back to a string resource instead of leaving the title blank.
        if (title.isEmpty()) {
            titleTextView.text = getStringRes(StringRes3.defaultTitle)
        } else {
            titleTextView.text = title
        }
    }

    /**
     * Returns this, so show() can be chained straight after construction.
     */
    fun show(): BottomListDialog {
        bindClickListeners()
        mDialog.show()
        return this
    }

}
