package com.tencent.qqmail.activity.namelist

import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorRes18

/**
 *   @描述 用于呈现「黑名单」或者「添加联系人至黑名单」页面的 Fragment
 */
open class NameListBaseFragment(): QMBaseFragment() {

    /**
     * Set only in onCreateBaseView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qmBaseView: QMBaseView

    override fun getSlideTransitionConfig(): BaseFragment.TransitionConfig {
        return Companion.slideTransitionConfig
    }

    companion object {
        /**
         * These request codes are exposed through firstRequestCode and secondRequestCode.
         */
        private const val REQUEST_CODE_FIRST = 1001
        private const val REQUEST_CODE_SECOND = 1002

        private val slideTransitionConfig: BaseFragment.TransitionConfig
            get() = QMBaseFragment.SLIDE_TRANSITION_CONFIG

        val firstRequestCode: Int
            get() = REQUEST_CODE_FIRST
        val secondRequestCode: Int
            get() = REQUEST_CODE_SECOND

        /** The add page's request code under the name the black-list page reads it by. */
        val requestCodeAdd: Int
            get() = firstRequestCode

        /** The contact detail's request code under the name the black-list page reads it by. */
        val requestCodeDetail: Int
            get() = secondRequestCode
    }

    /**
     * Callable only after onCreateBaseView has run, since it reads qmBaseView.
     */
    open fun getTopBar(): TopBarView {
        return qmBaseView.topBar
    }

    /** The property form that the subclasses read. */
    val topBar: TopBarView
        @JvmName("topBarView") get() = getTopBar()

    override fun createBaseView(config: QMBaseFragment.ViewHolder?): QMBaseView {
        this.qmBaseView = QMBaseView(context)
        qmBaseView.setBackgroundColor(WwUtil.getColor(ColorRes18.page_background));
        return this.qmBaseView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
