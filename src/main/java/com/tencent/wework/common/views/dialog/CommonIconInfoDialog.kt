/*
 * Shows a cancelable, title-less dialog with an optional icon, a title, optional content and one
 * or two buttons. It builds this from fields the caller sets before the dialog is created, so
 * onCreate reads their values at that point. A confirm click passes true to onResult and a cancel
 * click passes false, then the dialog dismisses. onResult must be assigned before any button is
 * clicked, or the lateinit access throws.
 */
package com.tencent.wework.common.views.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.LayoutIds10
import unnamed.ResIds5
import unnamed.ViewUtil

class CommonIconInfoDialog protected constructor(
) : WwDialog(null), View.OnClickListener {

    var title: String? = null
    var content: CharSequence? = null
    var icon: Drawable? = null
    var confirmText: CharSequence? = null
    var cancelText: CharSequence? = null

    lateinit var onResult: (Boolean) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds10.common_icon_info_dialog)
        icon?.let {
            findViewById<ImageView>(ResIds5.dialog_icon)?.setImageDrawable(it)
        }
        findViewById<ConfigurableTextView>(ResIds5.dialog_title)?.setText(title)
        // The content view is hidden when content is null or empty, so an empty string leaves no
        // blank gap.
        if (ViewUtil.setVisibleOrGone(
                findViewById<ConfigurableTextView>(ResIds5.dialog_content),
                !content.isNullOrEmpty()
            )
        ) {
            findViewById<ConfigurableTextView>(ResIds5.dialog_content).setText(content)
        }
        findViewById<AlphaTextView>(ResIds5.dialog_cancel)?.let { cancelView ->
            // Only shown and clickable when there is a non-blank cancel text
            if (ViewUtil.setVisibleOrGone(cancelView, cancelText?.isBlank() == false)) {
                cancelView.setText(cancelText)
                cancelView.setOnClickListener(this)
            }
        }
        // Unlike cancel, the confirm button is always wired, even when confirmText is null.
        findViewById<AlphaTextView>(ResIds5.dialog_confirm).apply {
            setText(confirmText)
            setOnClickListener(this@CommonIconInfoDialog)
        }
    }

    /**
     * Clicks from any other view id are ignored. onResult runs before dismiss, so the callback
     * still sees the dialog showing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ResIds5.dialog_confirm -> {
                onResult(true)
                dismiss()
            }
            ResIds5.dialog_cancel -> {
                onResult(false)
                dismiss()
            }
        }
    }
}
