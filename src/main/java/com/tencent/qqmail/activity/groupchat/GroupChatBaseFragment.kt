package com.tencent.qqmail.activity.groupchat

import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.views.TopBarView

open class GroupChatBaseFragment: QMBaseFragment() {

    /**
     * Assigned only in createContentView, so reading topBar before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qmBaseView: QMBaseView

    open val topBar: TopBarView get() = qmBaseView.topBar

    override fun getTransitionConfig(): BaseFragment.TransitionConfig {
        return SLIDE_TRANSITION_CONFIG
    }

    override fun createBaseView(params: QMBaseFragment.ViewHolder?): QMBaseView {
        qmBaseView = QMBaseView(context)
        return qmBaseView
    }
}
