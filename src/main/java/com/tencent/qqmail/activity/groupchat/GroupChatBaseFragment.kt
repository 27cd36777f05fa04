/*
 * Base class for the group chat pages. It creates the QMBaseView and keeps it, and subclasses
 * reach the view and its top bar through it. It also sets a slide transition and collects Rx
 * subscriptions, which are disposed in onDestroy.
 */
package com.tencent.qqmail.activity.groupchat

import com.tencent.qqmail.fragment.base.BaseFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.views.TopBarView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.ThreadUtil

open class GroupChatBaseFragment: QMBaseFragment() {

    /**
     * Set only in createBaseView. Reading it, or topBar, before that throws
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

    /** The page's subscriptions (addDisposableTask); disposed when the page is destroyed. */
    private val disposables = CompositeDisposable()

    fun addDisposableTask(task: Disposable) {
        disposables.add(task)
    }

    fun runOnMainThread(task: Runnable) = ThreadUtil.runOnMainThread(task)

    /** Runs the task on the main thread after delayMillis. */
    fun runDelayed(task: Runnable, delayMillis: Long) = ThreadUtil.runDelayed(task, delayMillis)

    override fun onDestroy() {
        // clear disposes every added task and leaves the container reusable. This runs before the
        // superclass teardown.
        disposables.clear()
        super.onDestroy()
    }
}
