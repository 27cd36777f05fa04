/*
 * Shows a dialog that reports the progress and then the result of a notice export, switching one
 * set of views between a loading look and a result look. findViews inflates the export layout into
 * the dialog body, binds the views and starts in the loading state. Callers later call setState
 * with a non-zero value to show the result. Text for each state comes from the overridable title
 * getters, replaced by loadingDesc or resultDesc when those are non-blank. Both buttons report to
 * one DialogInterface.OnClickListener, which dismiss drops.
 */
package com.tencent.wework.notice.controller

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomDialog

import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * Open so subclasses can supply their own text through the open getters and setters; noticeTitle
 * becomes the starting value of both the loading and the result title.
 */
open class NoticeExportDialog(context: Context, noticeTitle: String) : CustomDialog(context) {

    var iconView: ImageView? = null
    var titleView: ConfigurableTextView? = null
    var subTitleView: ConfigurableTextView? = null
    var divider: View? = null
    /**
     * Receives clicks from both buttons; dismiss sets it to null, so it must be set again before
     * clicks are reported after a dismiss.
     */
    private var clickListener: DialogInterface.OnClickListener? = null
    private var title: String

    /**
     * When non-blank, shown in titleView in place of getResultSubTitle during the result state;
     * setState reads it, so it has to be set before switching state.
     */
    private var resultDesc: String? = null
    /**
     * When non-blank, shown in titleView in place of getLoadingSubTitle during the loading state;
     * read only when setState(0) runs.
     */
    private var loadingDesc: String? = null

    var overlayView: View? = null
    var loadingView: View? = null

    var confirmButton: TextView? = null
    var actionButton: TextView? = null

    init {
        this.title = noticeTitle
    }

    /**
     * Stretches the action button by aligning it to both parent sides with no right margin, then
     * sets its text. A blank string leaves layout and text unchanged, but the confirm button is
     * hidden in every case. A later setState with a non-zero value removes these rules, restores a
     * 15 dp margin, shows the confirm button again and overwrites the text.
     */
    fun setActionButtonText(btnStr: String) {
        if (!StringUtil.isBlankString(btnStr)) {
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.rightMargin = 0
            actionButton?.setText(btnStr)
        }
        ViewUtil.setVisibleOrGone(confirmButton, false)
    }

    /**
     * Both title getters return the same stored title here; subclasses can override them to show
     * different text per state.
     */
    open fun getResultTitle(): String {
        return this.title
    }

    open fun getLoadingTitle(): String {
        return this.title
    }

    open fun getLoadingSubTitle(): String {
        return WwUtil.getString(StringIds.exportDialogSubTitle)
    }

    open fun getResultSubTitle(): String {
        return WwUtil.getString(StringIds.exportDialogResultSubTitle)
    }

    /**
     * Fades loadingView from transparent to opaque over 200 ms; fillAfter keeps it fully opaque
     * once the animation ends instead of snapping back. dismiss clears this animation.
     */
    fun fadeInLoading() {
        val alpha = AlphaAnimation(0.0f, 1.0f)
        alpha.fillAfter = true
        alpha.duration = 200
        alpha.interpolator = AccelerateDecelerateInterpolator()
        loadingView?.visibility = View.VISIBLE
        loadingView?.startAnimation(alpha)
    }

    fun setClickListener(clickListener: DialogInterface.OnClickListener?) {
        this.clickListener = clickListener
    }

    open fun setLoadingDesc(descStr: String) {
        loadingDesc = descStr
    }

    open fun setResultDesc(descStr: String) {
        resultDesc = descStr
    }

    fun setLoadingVisible(visible: Boolean) {
        ViewUtil.setVisibleOrGone(loadingView, visible)
    }

    /**
     * State 0 gives the loading look and any other value the result look. For example setState(0)
     * hides loadingView, fills titleView with loadingDesc or getLoadingSubTitle, blocks cancel on
     * outside touch and starts the animated icon; setState(1) stops that animation, shows the
     * confirm button, fills titleView with resultDesc or getResultSubTitle, allows cancel on
     * outside touch and fades loadingView in.
     */
    fun setState(state: Int) {
        var animationDrawable: AnimationDrawable
        if (state == 0) {
            loadingView?.visibility = View.INVISIBLE
            // A null or blank loadingDesc keeps this default text.
            titleView?.text = getLoadingSubTitle()
            if (!StringUtil.isBlankString(loadingDesc)) {
                titleView?.text = loadingDesc
            }
            subTitleView?.text = getLoadingTitle()
            divider?.visibility = View.INVISIBLE
            setCanceledOnTouchOutside(false)
            iconView?.visibility = View.VISIBLE
            iconView?.setImageDrawable(WwUtil.getDrawable(DrawableIds.exportLoadingAnim))
            // The animation is started only when the loaded drawable is an AnimationDrawable; any
            // other drawable is shown as a still image.
            if (iconView?.drawable is AnimationDrawable) {
                animationDrawable = iconView?.drawable as AnimationDrawable
                animationDrawable.start()
            }
        } else {
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            (actionButton?.getLayoutParams() as? RelativeLayout.LayoutParams)?.rightMargin = WwUtil.dip2px(15f)
            ViewUtil.setVisibleOrGone(confirmButton, true)
            actionButton?.setText(WwUtil.getString(StringIds.exportDialogResultAction))
            titleView?.text = getResultSubTitle()
            if (!StringUtil.isBlankString(resultDesc)) {
                titleView?.text = resultDesc
            }
            subTitleView?.text = getResultTitle()
            divider?.visibility = View.VISIBLE
            // Only an icon still holding the loading animation is stopped and replaced by one of
            // its frames as a static image; any other drawable is left as is.
            if (iconView?.drawable is AnimationDrawable) {
                animationDrawable = iconView?.drawable as AnimationDrawable
                animationDrawable.stop()
                iconView?.setImageDrawable(animationDrawable.getFrame(15))
            }
            setCanceledOnTouchOutside(true)
            fadeInLoading()
        }
    }

    /**
     * Clears both view animations before the window goes away, and drops the listener after
     * super.dismiss, so no later button click reaches it.
     */
    public override fun dismiss() {
        overlayView?.clearAnimation()
        loadingView?.clearAnimation()
        super.dismiss()
        clickListener = null
    }

    open fun setTitle(title: String) {
        this.title = title
    }

    fun setConfirmButtonText(text: CharSequence) {
        confirmButton?.setText(text)
    }

    override fun findViews() {
        super.findViews()
        // The export layout is placed in the parent of the dialog's content view; the body's
        // padding is zeroed so the inflated layout gets no inset from it.
        val parentView = getWindow()?.findViewById<View?>(ViewIds.dialogContent)?.parent as View
        parentView.findViewById<View>(ViewIds.dialogBody).setPadding(0, 0, 0, 0)
        ViewUtil.findOrInflateWithLayout(parentView, ViewIds.exportViewStub, ViewIds.exportContent, LayoutIds.noticeExportDialog)
        overlayView = parentView.findViewById(ViewIds.exportOverlay)
        loadingView = parentView.findViewById(ViewIds.exportLoading)
        titleView = parentView.findViewById(ViewIds.exportTitle)
        subTitleView = parentView.findViewById(ViewIds.exportSubTitle)
        divider = parentView.findViewById(ViewIds.exportDivider)
        iconView = parentView.findViewById(ViewIds.exportIcon)
        parentView.findViewById<ImageView>(ViewIds.exportExtraIcon)
        // Runs before the buttons are looked up; the loading branch uses only the views bound
        // above.
        setState(0)
        confirmButton = parentView.findViewById(ViewIds.exportConfirmButton)
        actionButton = parentView.findViewById(ViewIds.exportActionButton)
        // The confirm button reports which = -1 and the action button -2, the values of
        // DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        parentView.findViewById<View>(ViewIds.exportConfirmButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clickListener != null) {
                    clickListener?.onClick(this@NoticeExportDialog, -1)
                }
            }

        })
        parentView.findViewById<View>(ViewIds.exportActionButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clickListener != null) {
                    clickListener?.onClick(this@NoticeExportDialog, -2)
                }
            }

        })
    }

}
