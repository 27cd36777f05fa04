/*
 * Shows one of three sign-in fragments (create, list or detail) in a floating, transparent
 * activity, picked by a scene code passed in the launch intent. The companion's start packs the
 * scene, a task ID and serialized task info into intent extras. initData copies those extras into
 * fields, and initView builds the matching fragment from them and shows it through showFragment.
 * createSceneFragment reads those fields, so initData must have filled them before initView runs.
 */
package com.tencent.wework.trtc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.trtc.fragment.LiveSignInCreateFragment
import com.tencent.wework.trtc.fragment.LiveSignInDetailFragment
import com.tencent.wework.trtc.fragment.LiveSignInListFragment
import unnamed.IdRes3
import unnamed.LayoutRes5

/**
 * @desc: 签到页面
 */

class LiveSignInActivity : CommonFloatActivity() {

    // 当前显示的 Fragment
    private var currFragment: Fragment? = null
    // 目标场景
    private var scene: Int = SCENE_SIGN_IN_LIST
    // 任务 ID
    private var taskId: Long = 0L
    // 签到任务信息
    private var signInTaskInfo: ByteArray? = null

    /**
     * Removes the current fragment and adds the new one in one transaction, so the container never
     * holds both at once. Passing null clears the container and adds nothing.
     */
    fun showFragment(fragment: Fragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        currFragment?.let {
            transaction.remove(it)
        }
        fragment?.let {
            transaction.add(IdRes3.body_fl, it)
        }
        transaction.commit()
        // Recorded so the next call knows which fragment to remove.
        currFragment = fragment
    }

    // 根据创建场景创建 Fragment
    fun createSceneFragment(scene: Int): Fragment {
        // An unknown scene falls back to the create fragment, so scene 0 gives the same fragment
        // as scene 1. The list fragment gets the task bytes, which may be null, and the detail
        // fragment gets taskId, which is 0 when the extra was missing.
        return when (scene) {
            SCENE_SIGN_IN_CREATE -> LiveSignInCreateFragment()
            SCENE_SIGN_IN_LIST -> LiveSignInListFragment.newInstance(signInTaskInfo)
            SCENE_SIGN_IN_DETAIL -> LiveSignInDetailFragment.newInstance(taskId)
            else -> LiveSignInCreateFragment()
        }
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutRes5.activity_live_sign_in
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        getIntent()?.let {
            // A missing scene extra defaults to the list scene (2).
            scene = it.getIntExtra(EXTRA_KEY_TARGET_SCENE, SCENE_SIGN_IN_LIST)
        }
        getIntent()?.let {
            taskId = it.getLongExtra(EXTRA_KEY_TASK_ID, 0L)
        }
        getIntent()?.let {
            // The field is overwritten only when the extra holds bytes, so it stays null
            // otherwise.
            it.getByteArrayExtra(EXTRA_KEY_SIGN_IN_TASK_INFO)?.let { info ->
                signInTaskInfo = info
            }
        }
    }

    override fun initView() {
        super.initView()
        // Uses the scene and the task data read in initData.
        showFragment(createSceneFragment(scene))
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isThemeEnabled(): Boolean {
        return false
    }

    companion object {
        const val TAG = "LiveSignInActivity"

        // 参数 key - 目标场景
        const val EXTRA_KEY_TARGET_SCENE = "extra_key_target_scene"
        // 参数 key - 任务 ID
        const val EXTRA_KEY_TASK_ID = "extra_key_task_id"
        // 参数 key - 任务信息
        const val EXTRA_KEY_SIGN_IN_TASK_INFO = "extra_key_sign_in_task_info"

        // 场景 - 创建签到任务
        const val SCENE_SIGN_IN_CREATE = 1
        // 场景 - 签到列表
        const val SCENE_SIGN_IN_LIST = 2
        // 场景 - 签到详情
        const val SCENE_SIGN_IN_DETAIL = 3

        /**
         * 启动页面
         *
         * @param activity 来源 activity
         * @param scene 启动场景
         * @param taskId 任务 ID
         * @param signInTaskInfo 签到信息
         */
        @JvmStatic
        fun start(
            activity: Activity?,
            scene: Int,
            taskId: Long = 0,
            signInTaskInfo: ByteArray? = null
        ) {
            val intent = Intent(activity, LiveSignInActivity::class.java).apply {
                putExtra(EXTRA_KEY_TARGET_SCENE, scene)
                putExtra(EXTRA_KEY_TASK_ID, taskId)
                // Put even when null, since all three extras are written on every launch.
                putExtra(EXTRA_KEY_SIGN_IN_TASK_INFO, signInTaskInfo)
            }
            WwUtil.startActivity(activity, intent)
        }

    }

}
