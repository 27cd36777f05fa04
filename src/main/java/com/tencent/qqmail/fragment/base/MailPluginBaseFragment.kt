/*
 * Hosts one child page at a time inside a FrameLayout whose id is the container id: initLayout
 * creates that view, initView adds the root child from createFragment into it, and the add,
 * replace and switch methods change the child later. Back handling runs in a fixed order: a child
 * that interrupts back gets onBackPressed, otherwise the child back stack is popped, and only when
 * it is empty does the superclass act. The fragment registers with the event center in initData
 * for every topic in eventTopics and unregisters the same list in onDestroy. Events and
 * showFragment go on to whichever child is in the container.
 */
package com.tencent.qqmail.fragment.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil

import unnamed.ContentViewUtil
import unnamed.IdRes12
import unnamed.LoadingDialog

/**
 * Base fragment of the mail plugin pages.
 * It hosts the [BaseFragment] created by [createFragment] in a container view, switches child fragments
 * inside that container and forwards back handling, TPF events and [showFragment] to the current child.
 */
abstract class MailPluginBaseFragment : SuperFragment() {

    @JvmField
    var params: HashMap<String, Any>? = null
    @JvmField
    var pageType = 0
    @JvmField
    var pageIndex = 0
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Registered in initData and unregistered in onDestroy, so a topic must be added before
     * initData runs to be received.
     */
    @JvmField
    val eventTopics = mutableListOf("event_topic_mail_list_update")

    abstract fun createFragment(): BaseFragment

    /**
     * The isAdded guard keeps childFragmentManager from being used while detached, and the child
     * is whatever fragment sits in the container.
     */
    fun getCurrentChildFragment(): BaseFragment? {
        return if (isAdded)
            childFragmentManager.findFragmentById(getContainerId()) as BaseFragment?
        else null
    }

    /**
     * The same id names the FrameLayout from initLayout and is the target of every transaction
     * here.
     */
    fun getContainerId(): Int = IdRes12.mailPluginContainer

    fun getParams(): HashMap<String, Any>? = params

    fun getPageIndex(): Int = pageIndex

    fun getPageType(): Int = pageType

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun setParams(params: HashMap<String, Any>?) {
        this.params = params
    }

    /**
     * Replaces the current child and pushes a back stack entry tagged with the class simple name,
     * so a later pop restores the previous child with the fragment's own popEnter and popExit
     * animations.
     */
    fun addChildFragment(fragment: BaseFragment) {
        fragment.setContainerFragment(this)
        val tag = fragment.javaClass.simpleName
        val animParams = fragment.getTransition()
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(animParams.enter, animParams.exit, animParams.popEnter, animParams.popExit)
            replace(getContainerId(), fragment, tag)
            addToBackStack(tag)
            // Allowing state loss lets the commit run after state is saved, but the change may not
            // survive a restore.
            commitAllowingStateLoss()
        }
    }

    /**
     * Makes the new fragment the only page: any back stack is cleared first, and the replace is
     * not added to the back stack, so back then falls through to the superclass.
     */
    fun replaceChildFragment(fragment: BaseFragment) {
        fragment.setContainerFragment(this)
        val tag = fragment.javaClass.simpleName
        if (childFragmentManager.backStackEntryCount > 0) {
            val firstEntry = childFragmentManager.getBackStackEntryAt(0)
            // Flag 1 is FragmentManager's inclusive pop, so entry 0 and everything above it go; a
            // stack of two entries ends empty.
            childFragmentManager.popBackStack(firstEntry.id, 1)
        }
        childFragmentManager.beginTransaction().apply {
            replace(getContainerId(), fragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Removes from explicitly, then replaces with to, with no animation and no back stack entry,
     * so back does not return to from.
     */
    fun switchChildFragment(from: BaseFragment, to: BaseFragment) {
        to.setContainerFragment(this)
        childFragmentManager.beginTransaction().apply {
            remove(from)
            replace(getContainerId(), to, to.javaClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    fun getLoadingDialog(): LoadingDialog {
        // Created on the first call and reused afterwards.
        loadingDialog = loadingDialog ?: LoadingDialog(activity)
        return loadingDialog!!
    }

    /**
     * Needs an attached activity, since activity!! throws when it is null.
     */
    open fun hasContentView(): Boolean = ContentViewUtil.check(activity!!.findViewById(android.R.id.content))

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        WwUtil.getEventCenter().register(this, *eventTopics.toTypedArray())
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        val view: View = FrameLayout(context!!).apply {
            id = getContainerId()
        }
        return view
    }

    override fun initView() {
        val fragment = createFragment()
        fragment.setContainerFragment(this)
        val tag = fragment.javaClass.simpleName
        childFragmentManager.beginTransaction().apply {
            add(getContainerId(), fragment, tag)
            commit()
        }
    }

    /**
     * Claims the back key when there is a child entry to pop or when the current child wants to
     * intercept back.
     */
    override fun handleBackKeyClicked(): Boolean {
        return childFragmentManager.backStackEntryCount > 0
                || (getCurrentChildFragment()?.isInterruptFragmentOnBackClick == true)
    }

    override fun isInterruptFragmentOnBackClick(): Boolean {
        return getCurrentChildFragment()?.isInterruptFragmentOnBackClick ?: false
    }


    /**
     * Example: one back stack entry and a child that does not intercept means the pop restores the
     * previous child and the superclass is not called.
     */
    override fun onBackClick() {
        if (getCurrentChildFragment()?.isInterruptFragmentOnBackClick == true) {
            getCurrentChildFragment()?.onBackPressed()
        } else {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                super.onBackClick()
            }
        }
    }

    override fun onBackKeyEvent() {
        super.onBackKeyEvent()
        // Runs after the superclass handler, so both take part in each back key event.
        onBackClick()
    }

    /**
     * Skips the child's intercept check and only pops or delegates.
     */
    override fun performBackClick() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            super.performBackClick()
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        // The child gets each event after this fragment's own handling.
        getCurrentChildFragment()?.onTPFEvent(topic, msgCode, arg1, arg2, obj)
    }

    override fun showFragment() {
        // The superclass is not called; only the current child is shown.
        getCurrentChildFragment()?.showFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(eventTopics.toTypedArray(), this)
    }
}
