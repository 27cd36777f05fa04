/*
 * Fragment for the mailbox-initialising progress screen: a QMBaseView whose only content is one
 * layout inflated from LayoutIds15.corpInitLoadingMail.
 */
package com.tencent.qqmail.account.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.view.QMBaseView
import unnamed.ActivityStackManager2
import unnamed.LayoutIds15
import unnamed.StringResourceIds

/**
 * @Description: 初始化邮箱进度 Fragment
 */
class CorpInitLoadingMailFragment: QMBaseFragment() {
    /**
     * Sets one top-bar button with the text StringResourceIds.topBarButtonText; the cast requires
     * baseView to be a QMBaseView, as createBaseView returns.
     */
    override fun initTopBar(baseView: View) {
        (baseView as QMBaseView).topBar.setButton(80,0,StringResourceIds.topBarButtonText)
    }

    override fun createBaseView(a1: QMBaseFragment.ViewHolder?): QMBaseView {
        // The second argument comes from ActivityStackManager2's check of whether the host
        // activity is a WwMainActivity.
        val frameLayout = QMBaseView(
            activity,
            ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)
        )
        // Inflating with the frame as parent but attachToRoot false keeps the frame's layout
        // params, and the explicit addView attaches the content once.
        val contentView = LayoutInflater.from(frameLayout.context).inflate(LayoutIds15.corpInitLoadingMail, frameLayout, false)
        frameLayout.addView(contentView)
        return frameLayout
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
