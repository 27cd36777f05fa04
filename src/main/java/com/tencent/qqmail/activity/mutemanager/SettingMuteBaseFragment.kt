/*
 * Base fragment for the mute settings screens. It builds a plain QMBaseView, keeps it so the top
 * bar can be reached, and uses the slide transition.
 */
package com.tencent.qqmail.activity.mutemanager

import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.views.TopBarView
import unnamed.TPFEvent

open class SettingMuteBaseFragment: QMBaseFragment() {
    /**
     * Set only in createBaseView, so calling getTopBar before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qmBaseView: QMBaseView

    open fun getTopBar(): TopBarView = qmBaseView.topBar

    override fun createBaseView(config: QMBaseFragment.ViewHolder?): QMBaseView {
        qmBaseView = QMBaseView(context)
        return qmBaseView
    }

    override fun getTransitionConfig(): BaseFragment.TransitionConfig {
        return SLIDE_TRANSITION_CONFIG
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTPFEvent(event: TPFEvent?) {
        super.onTPFEvent(event)
    }
}
