/*
 * Hosts a single Fragment inside a plain activity. The fragment is chosen by class name from the
 * launching Intent, or else by an overridable factory. onCreate picks the entry animation, builds
 * a FrameLayout container and then calls initFragment, which swaps the fragment in and reads the
 * orientation flag. Back presses and activity results go through the stored fragment, and finish
 * sets the exit animation from the same Intent flags. The companion builds Intents that carry the
 * fragment class name plus any caller extras, and launches them with or without a result.
 */
package com.tencent.wework.common.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.ActivityAnimRes
import unnamed.AppConfig
import unnamed.IdRes2
import unnamed.Logger2

open class BaseContentActivity : SuperActivity() {

    /**
     * Set in initFragment; null when neither the class name nor createFragment gives a fragment,
     * and then back and result handling fall straight to the activity.
     */
    private var curFragment: Fragment? = null
    private var curFragmentClassName: String? = null

    /**
     * Returned by isOrientationUser; it stays true unless the Intent carries KEY_ORITATION_TO_USER
     * as false.
     */
    private var mIsOritationToUser: Boolean = true

    fun initFragment() {
        curFragmentClassName = intent.getStringExtra(KEY_FRAGMENT_CLASS)
        // A class name extra wins over createFragment; the factory is only asked when the extra is
        // absent.
        var fragment = curFragmentClassName?.let { Fragment.instantiate(this, it) }
        if (fragment == null) {
            fragment = createFragment()
        }


        if (fragment != null) {
            // The fragment gets every Intent extra as its arguments, including KEY_FRAGMENT_CLASS
            // and the style flags, so extras added through obtainIntent reach it directly.
            fragment.arguments = intent.extras
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(IdRes2.fragmentContainer, fragment)
            transaction.commit()
        }
        this.curFragment = fragment

        this.mIsOritationToUser = intent.getBooleanExtra(KEY_ORITATION_TO_USER, true)
        updateOrientation()
    }

    override fun finish() {
        super.finish()
        // The style flags are tested in the order custom, pop, slide-up, so only the first one set
        // picks the exit animation; a custom style with no CUSTOM_STYLE_ANIM_OUT passes 0.
        if (intent.getBooleanExtra(CUSTOM_STYLE, false)) {
            val exitAnim: Int = intent.getIntExtra(CUSTOM_STYLE_ANIM_OUT, 0)
            overridePendingTransition(ActivityAnimRes.hold, exitAnim)
        } else if (intent.getBooleanExtra(POP_STYLE, false)) {
            overridePendingTransition(ActivityAnimRes.hold, ActivityAnimRes.popOut)
        } else if (intent.getBooleanExtra(SLIDE_UP_STYLE, false)) {
            overridePendingTransition(ActivityAnimRes.slideUpExitIn, ActivityAnimRes.slideUpExitOut)
        }
    }

    override fun isOrientationUser(): Boolean {
        return this.mIsOritationToUser
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        curFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackClick() {
        // BaseListFragment is tested before SuperFragment; either one returning true from
        // handleBackKeyClicked consumes the back press.
        when (val frag = curFragment) {
            is BaseListFragment -> {
                if (frag.handleBackKeyClicked()) {
                    return
                }
            }
            is SuperFragment -> {
                if (frag.handleBackKeyClicked()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check compares the exact simple class name, so a subclass may be launched
        // SINGLE_TOP; release builds never throw here.
        if (WwUtil.hasFlag(intent.flags, Intent.FLAG_ACTIVITY_SINGLE_TOP) && !AppConfig.isRelease()
            && (javaClass.simpleName == "BaseContentActivity")
        ) {
            throw IllegalArgumentException("BaseContentActivity不支持SINGLE_TOP，需要的话请自己起一个新的Activity继承BaseContentActivity.\n" +
                    "当前Fragment:${intent?.getStringExtra(KEY_FRAGMENT_CLASS)}")
        }

        if (intent.getBooleanExtra(CUSTOM_STYLE, false)) {
            val enterAnim: Int = intent.getIntExtra(CUSTOM_STYLE_ANIM_IN, 0)
            val exitAnim: Int = intent.getIntExtra(CUSTOM_STYLE_ANIM_OUT, 0)
            overridePendingTransition(enterAnim, ActivityAnimRes.hold)
        } else if (intent.getBooleanExtra(POP_STYLE, false)) {
            overridePendingTransition(ActivityAnimRes.popIn, ActivityAnimRes.hold)
        }

        // The container gets its id before initFragment runs, because the fragment transaction
        // replaces into that id.
        val fragmentContainerView = FrameLayout(this)
        fragmentContainerView.id = IdRes2.fragmentContainer
        setContentView(fragmentContainerView)

        initFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val fragment: Fragment? = curFragment
        var className: String? = curFragmentClassName
        // Saves the class name and the fragment only when both exist; an activity whose fragment
        // came from createFragment alone has no class name and saves nothing here.
        if (fragment != null && className != null) {
            Logger2.d("BaseContentActivity", "onSaveInstanceState $className")
            outState.putString(KEY_FRAGMENT_CLASS, className)
            supportFragmentManager.putFragment(outState, className, fragment)
        }
    }

    open fun createFragment(): Fragment? {
        return null
    }

    companion object {
        const val KEY_FRAGMENT_CLASS = "fragment_class"
        const val POP_STYLE = "pop_style"
        const val SLIDE_UP_STYLE = "slide_up_style"

        // custom animation style
        const val CUSTOM_STYLE = "custom_style"
        const val CUSTOM_STYLE_ANIM_IN = "custom_style_anim_in"
        const val CUSTOM_STYLE_ANIM_OUT = "custom_style_anim_out"

        const val KEY_ORITATION_TO_USER = "oritation_to_user"

        /**
         * 获取启动一个新的Fragment类的Content的Intent
         *
         * @param extra intent的其他数据
         * @see [startFragment]
         */
        @JvmStatic
        fun obtainIntent(context: Context, fragmentClass: String, extra: Intent.() -> Any = { }): Intent {
            // The Intent always targets BaseContentActivity itself, not a subclass.
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(KEY_FRAGMENT_CLASS, fragmentClass)
            // The caller's block runs after the fragment class is put, so it can add extras such
            // as POP_STYLE or overwrite the class name.
            extra(intent)
            return intent
        }

        /**
         * 启动一个新的Fragment类的Content
         *
         * @param extra intent的其他数据
         * @see [obtainIntent]
         */
        @JvmStatic
        fun startFragment(context: Context, fragmentClass: String, extra: Intent.() -> Any = { }) {
            WwUtil.startActivity(context, obtainIntent(context, fragmentClass, extra))
        }

        /**
         * 以结果发起一个新的Fragment类的内容
         *
         * @param extra intent的其他数据
         */
        @JvmStatic
        fun startFragmentForResult(activity: Activity, fragmentClass: String, requestCode: Int, extra: Intent.() -> Any = { }) {
            WwUtil.startActivityForResult(activity, requestCode, obtainIntent(activity, fragmentClass, extra))
        }

        /**
         * 以结果发起一个新的Fragment类的内容
         *
         * @param extra intent的其他数据
         */
        @JvmStatic
        fun startFragmentForResultFromFragment(fragment: Fragment, fragmentClass: String, requestCode: Int, extra: Intent.() -> Any) {
            val context = fragment.context
            // When the fragment is not attached its context is null and nothing is launched;
            // otherwise the result is delivered to that fragment's onActivityResult.
            if (context != null) {
                fragment.startActivityForResult(obtainIntent(context, fragmentClass, extra), requestCode)
            }
        }
    }
}
