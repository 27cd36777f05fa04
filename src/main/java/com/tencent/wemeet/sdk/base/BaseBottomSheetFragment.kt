/*
 * Provides a base bottom-sheet dialog fragment that records its lifecycle stage, registers itself
 * with FragmentStackManager between onCreate and onDestroy, and runs subclass setup hooks in a
 * fixed order. The companion's show and dismiss manage sheets by tag so that only the newest
 * sheet's dialog is visible: showing a new one hides the previous one, and detaching one re-shows
 * the last one left. Back-stack pops requested while the fragment is paused or later are stored
 * and replayed in onResume. The hosting activity must implement FragmentNavigationHost, which
 * navigateFragment uses, and must be a Host for the stacking behaviour in onDetach to run.
 */
package com.tencent.wemeet.sdk.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialogFragment
import com.tencent.wemeet.sdk.base.router.FragmentNavigationHost
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.fragment.IFragmentStack
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.AnimRes

abstract class BaseBottomSheetFragment : MVVMDialogFragment(), IFragmentStack {
    /**
     * Returns null whenever the fragment is not attached to an activity.
     */
    override val fActivity: FragmentActivity?
        get() = activity
    /**
     * Set in onAttach from the context, so navigateFragment must not be called before attachment.
     */
    private lateinit var mBaseFragmentSwitcher: FragmentNavigationHost
    /**
     * Holds a pop request made while paused or later; onResume runs it and clears it.
     */
    private var mPopBackStackTagOnResumed: String? = null

    /**
     * 当前生命周期状态，取值为 FRAGMENT_STATE_* 常量
     */
    private var mFragmentState: Int = FRAGMENT_STATE_UNINIT

    /**
     * Returns one of the FRAGMENT_STATE_* values; it stays FRAGMENT_STATE_UNINIT until onCreate
     * runs.
     */
    fun getFragmentState(): Int {
        return mFragmentState
    }

    /**
     * 获取Fragment进出场动画
     *
     * @return Pair
     */
    open fun getEnterExitAnim(): Pair<Int, Int> {
        return Pair(AnimRes.enter, AnimRes.exit)
    }

    companion object {
        private const val TAG = "BaseFragment"

        /**
         * The states rise in lifecycle order, and popBackStack depends on that order by treating
         * any value of ON_PAUSE (5) or higher as "not resumed".
         */
        const val FRAGMENT_STATE_UNINIT = -1
        const val FRAGMENT_STATE_ON_CREATE = 0
        const val FRAGMENT_STATE_ON_CREATE_VIEW = 1
        const val FRAGMENT_STATE_ON_ACTIVITY_CREATED = 2
        const val FRAGMENT_STATE_ON_START = 3
        const val FRAGMENT_STATE_ON_RESUME = 4
        const val FRAGMENT_STATE_ON_PAUSE = 5
        const val FRAGMENT_STATE_ON_STOP = 6
        const val FRAGMENT_STATE_ON_DESTROY_VIEW = 7
        const val FRAGMENT_STATE_ON_DESTROY = 8
        const val FRAGMENT_STATE_ON_DETACH = 9

        inline fun Host.getFragmentManager() = castActivity().supportFragmentManager

        /**
         * Scans the fragments from the end, so it picks the most recently added bottom sheet, and
         * gives its dialog or null.
         */
        inline fun Host.getLastBottomSheetDialog(): Dialog? {
            return (getFragmentManager().fragments.findLast { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog
        }

        inline fun Dialog.showInternal() {
            this.show()
        }

        inline fun Dialog.hideInternal() {
            this.hide()
        }

        fun dismiss(tag: String, host: Host) {
            (host.castActivity().supportFragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dismissAllowingStateLoss()
        }

        /**
         * Returns false and never calls creator if a fragment with this tag already has a visible
         * dialog. A hidden dialog under the same tag is dismissed, the current top sheet's dialog
         * is hidden, and the new fragment is added without a back-stack entry; for example,
         * showing B over A hides A's dialog and returns true.
         */
        fun show(tag: String, host: Host, creator: () -> BaseBottomSheetFragment): Boolean {
            val fragmentManager = host.castActivity().supportFragmentManager
            val existDialog = (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog
            if (existDialog != null) {
                if (existDialog.isShowing) {
                    return false
                }
                existDialog.dismiss()
            }
            host.getLastBottomSheetDialog()?.hideInternal()
            val transaction = fragmentManager.beginTransaction()
            val fragment = creator()
            transaction.add(fragment, tag)
            transaction.commitAllowingStateLoss()
            return true
        }
    }

    open fun initViewModel() {}

    /**
     * 当 viewModel 与 view 需要联系，比如将 viewModel 的 livedata 连接到 view中
     */
    open fun initViewWithViewModel() {}

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View

    open fun initView() {}

    open fun onDialogFragmentShow() {}

    /**
     * Reads DialogFragment's private key for the "shows dialog" saved flag by reflection, once, on
     * first use; any failure is logged instead of being thrown.
     */
    private val SAVED_SHOWS_DIALOG by lazy {
        try {
            val clazz = DialogFragment::class.java
            val field = clazz.getDeclaredField("SAVED_SHOWS_DIALOG")
            field.isAccessible = true
            field.get(null) as? String
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogTag.DEFAULT
        // Attaching to any context that does not implement FragmentNavigationHost fails at once
        // with a RuntimeException.
        if (context !is FragmentNavigationHost) {
            throw RuntimeException("$context must implement BaseFragmentListener")
        }
        mBaseFragmentSwitcher = context
    }

    override fun onDetach() {
        super.onDetach()
        mFragmentState = FRAGMENT_STATE_ON_DETACH
        // When the activity is a Host, the sheet that is now last has its dialog shown again and
        // its onDialogFragmentShow hook called, undoing the hide done in show.
        val host = activity as? Host
        if (host != null) {
            host.onBottomSheetFragmentDetach()
            host.getLastBottomSheetDialog()?.showInternal()
            fragmentManager?.fragments?.findLast { it is BaseBottomSheetFragment }?.let { (it as BaseBottomSheetFragment).onDialogFragmentShow() }
        }
        LogTag.DEFAULT
    }

    /**
     * 创建 View 前会被调用
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentState = FRAGMENT_STATE_ON_CREATE
        LogTag.DEFAULT
        // Pairs with the remove in onDestroy.
        FragmentStackManager.add(this)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is ignored; the view always comes from the subclass's inflateView.
        super.onCreateView(inflater, container, savedInstanceState)
        mFragmentState = FRAGMENT_STATE_ON_CREATE_VIEW
        LogTag.DEFAULT
        // getLayoutInflater routes through onGetLayoutInflater below.
        return inflateView(getLayoutInflater(), container)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // An ObservableLayoutInflater is swapped for the dialog context's own inflater when a
        // dialog exists; with no dialog the original inflater is kept.
        return if (inflater is ObservableLayoutInflater)
            dialog?.let { it.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater } ?: inflater
        else
            inflater
    }

    /**
     * 创建完成 View 后，当 Fragment 的 Activity 实例的创建已完成时会被调用，用于初始化 View 的可变数据以及界面逻辑
     *
     * 在 Activity.onCreate 后调用，可以处理来自 Activity 的数据，比如在 ActionBar 上设置图标
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs initView, then initViewModel, then initViewWithViewModel, so a subclass can bind
        // ViewModel data to views that already exist; the state changes only after all three
        // return.
        initView()
        initViewModel()
        initViewWithViewModel()
        mFragmentState = FRAGMENT_STATE_ON_ACTIVITY_CREATED
    }

    /**
     * 在 [onResume] 之前调用，当 Activity 重新返回前台时会被调用，在下次准备启动其它 Activity 前会执行对应的 [onPause]
     */
    override fun onStart() {
        super.onStart()
        mFragmentState = FRAGMENT_STATE_ON_START
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}: hidden = ${isHidden}, userVisibleHint = ${userVisibleHint}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 在 [onStart] 之后调用，此时 Activity 已获得焦点，用户可以开始操作 Fragment
     */
    override fun onResume() {
        super.onResume()
        // The state must be set before the deferred pop below, otherwise popBackStack would see a
        // paused state and store the request again.
        mFragmentState = FRAGMENT_STATE_ON_RESUME
        LogTag.DEFAULT

        // 执行暂停期间被推迟的 popBackStack
        mPopBackStackTagOnResumed?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${this.javaClass.name}: popBackStackOnResumed: tag = $it", null, "unknown_file", "unknown_method", 0)
            popBackStack(it)
            mPopBackStackTagOnResumed = null
        }
    }

    open fun onNewIntent(newIntent: Intent) {
        LogTag.DEFAULT
    }

    /**
     * 在 [onStop] 之前调用，当 Activity 没有获得焦点或不可见时会被调用，在下次准备启动其它 Activity 时会执行对应的[onResume]
     */
    override fun onPause() {
        super.onPause()
        mFragmentState = FRAGMENT_STATE_ON_PAUSE
        LogTag.DEFAULT
    }

    /**
     * 在 [onDestroy] 之前调用，当 Activity 不可见时会被调用，在下次 View 界面获得焦点前会执行对应的 [onStart]
     */
    override fun onStop() {
        super.onStop()
        mFragmentState = FRAGMENT_STATE_ON_STOP
        LoggerHolder.log(6, LogTag.DEFAULT.name, javaClass.simpleName, null, "unknown_file", "unknown_method", 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 恢复状态时不自动显示 dialog
        SAVED_SHOWS_DIALOG?.also { key ->
            outState.putBoolean(key, false)
        }

    }

    /**
     * 销毁view，在 [onDetach] 之前调用，注意该方法不意味着 context 不可以调用，所以在此时 context 仍然可用，
     * 而在 [onDestroy] 之后 context 则不可用
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mFragmentState = FRAGMENT_STATE_ON_DESTROY_VIEW
        LogTag.DEFAULT
    }

    /**
     * 在 [onDetach] 之前调用，销毁fragment持有的对象
     */
    override fun onDestroy() {
        super.onDestroy()
        // If onCreate never ran, the fragment was never added to FragmentStackManager, so removal
        // and the state change are skipped.
        if (mFragmentState == FRAGMENT_STATE_UNINIT) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "fragment state is uninit", null, "unknown_file", "unknown_method", 0)
            return
        }
        mFragmentState = FRAGMENT_STATE_ON_DESTROY
        LoggerHolder.log(6, LogTag.DEFAULT.name, javaClass.simpleName, null, "unknown_file", "unknown_method", 0)
        FragmentStackManager.remove(this)
    }

    /**
     * 返回栈顶
     */
    override fun finish() {
        // The empty tag makes popBackStack pop only the topmost entry.
        popBackStack("")
    }

    /**
     * 返回堆栈
     */
    private fun popBackStack(tag: String) {
        // Sets the view background to white before popping; activity!! throws if a view exists but
        // the fragment has no activity.
        view?.also {
            it.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
        }
        // For example, finish() while paused (state 5) stores "" and returns; the next onResume
        // pops the top entry.
        if (mFragmentState >= FRAGMENT_STATE_ON_PAUSE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${this.javaClass.name}: popBackStackOnResumed: mFragmentState = $mFragmentState, tag = $tag", null, "unknown_file", "unknown_method", 0)
            mPopBackStackTagOnResumed = tag
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "popBackStack: mFragmentState = $mFragmentState, tag = $tag", null, "unknown_file", "unknown_method", 0)
        if (tag.isEmpty()) {
            fragmentManager?.popBackStack()
        } else {
            // 1: 连同 tag 对应的记录一起出栈
            fragmentManager?.popBackStack(tag, 1)
        }
    }

    /**
     * 按第二个fragment的tag回退堆栈
     */
    fun popBackStackToFirst() {
        // Uses the second fragment's tag as the back-stack name and pops inclusively. With fewer
        // than two fragments nothing happens, and a null tag throws.
        fragmentManager?.fragments?.getOrNull(1)?.let {
            popBackStack(it.tag!!)
        }
    }

    override fun moveToFront() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each listener receives the visibleToUser value rather than the raw hidden flag;
        // setUserVisibleHint below does the same.
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, visibleToUser)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}: hidden = $hidden, userVisibleHint = $userVisibleHint", null, "unknown_file", "unknown_method", 0)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, visibleToUser)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${javaClass.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * castActivity supplies the activity whose support fragment manager the companion functions
     * use; onBottomSheetFragmentDetach is called from onDetach and does nothing by default.
     */
    interface Host {
        fun castActivity(): BaseActivity

        fun onBottomSheetFragmentDetach() {

        }
    }

    /**
     * Resolves the string resource and then shows it the same way as the text overload.
     */
    fun showToast(@StringRes textId: Int, @WmToast.Duration time: Int = Toast.LENGTH_SHORT) {
        showToast(getString(textId), time)
    }

    fun showToast(text: String, @WmToast.Duration time: Int = Toast.LENGTH_SHORT) {
        // context!! throws if the fragment is not attached.
        WmToast.makeText(context!!, text, time).show()
    }

    /**
     * 跳转fragment，并附带相关的intent信息
     */
    fun navigateFragment(fragmentClass: Class<out Fragment>, intent: Intent = Intent()) {
        // Reflective creation needs a public no-argument constructor; the new fragment and the
        // intent are passed to the navigation host stored in onAttach.
        val fragment = fragmentClass.newInstance()
        mBaseFragmentSwitcher.navigateFragment(fragment, intent)
    }
}
