/*
 * Hooks into a BaseActivity's lifecycle. On creation, when the launch intent came from the
 * minimize scene, it sends the task to the background. On destruction it unregisters itself and,
 * when TMKV.inMeetingActivityType is 1, dismisses the floating call view. attach keeps no
 * reference, so the instance is held only through the observer registration made in init.
 * onApplicationLifecycleEvent sends ON_CREATE and ON_DESTROY to the private handlers.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.floatingwindow.mini.WmMiniHolder
import com.tencent.wemeet.sdk.util.TMKV

/**
 * Desc:   群聊快开会议控制类
 */

class GroupQuickMeetingController(private val mActivity: BaseActivity) : LifecycleObserver {

    companion object {
        fun attach(activity: BaseActivity) {
            GroupQuickMeetingController(activity)
        }
    }


    init {
        // 监听Activity 生命周期 在onDestroy移除监听
        mActivity.lifecycle.addObserver(this@GroupQuickMeetingController)
    }

    // 是否回首页
    private var minimizeInMeetingPage = true

    private fun onActivityCreate() {

        mActivity.intent?.extras?.run {
            val from_scene = getString("from_scene", "")
            // Any other scene, including the empty default, sets this to false and skips moving
            // the task.
            minimizeInMeetingPage = from_scene.toString() == InMeetingActivity.Companion.FromScene.MINIMIZE_INMEETING_PAGE.type
        }
        if (!minimizeInMeetingPage) {
            return
        }
        (mActivity as InMeetingActivity).moveTaskToBack(true)
    }

    private fun onActivityDestroy() {
        mActivity.lifecycle.removeObserver(this@GroupQuickMeetingController)
        if (TMKV.inMeetingActivityType == 1) {
            WmMiniHolder.instance.dismissFloatingCallView()
        }
    }

    /**
     * ON_ANY delivers every lifecycle event here; all but create and destroy are ignored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onApplicationLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onActivityCreate()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onActivityDestroy()
            }
            else -> {
            }
        }
    }

}
