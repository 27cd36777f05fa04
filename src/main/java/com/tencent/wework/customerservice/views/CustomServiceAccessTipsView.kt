/*
 * Dismissing this popup window also detaches layoutChangeListener from the anchor view, if one is
 * held, and then drops the anchor reference.
 */
package com.tencent.wework.customerservice.views

import android.view.View
import com.tencent.wework.common.views.dialog.WwBasePopWindow

class CustomServiceAccessTipsView : WwBasePopWindow() {
    private var anchorView: View? = null
    var layoutChangeListener: View.OnLayoutChangeListener? = null
    override fun dismiss() {
        super.dismiss()
        anchorView?.removeOnLayoutChangeListener(layoutChangeListener)
        anchorView = null
    }
}
