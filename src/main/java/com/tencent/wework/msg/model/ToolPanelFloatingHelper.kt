/*
 * Process-wide singleton that owns one floating view and decides, for each activity, whether to
 * show, restore or dismiss it. It also picks a floating style that matches that activity's top
 * bar. floatingEnabled is set only by showFloating(true) and cleared only when the view is hidden,
 * and it gates the showing, tinting and task-switching calls. moveBindTaskToFront uses bindTaskId
 * to bring the bound task back to the front. Show and hide calls do nothing until a floatingView
 * has been assigned.
 */
package com.tencent.wework.msg.model

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.drawer.controller.DrawerBottom
import unnamed.ColorRes3
import unnamed.DrawableRes2
import unnamed.Logger2
import unnamed.TaskManager
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.WebNavigator

class ToolPanelFloatingHelper private constructor() {

    companion object {

        /**
         * Created lazily under a lock, so concurrent first access still yields a single instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ToolPanelFloatingHelper()
        }

    }

    //悬浮窗
    @JvmField
    var floatingView: ToolPanelFloatingView? = null

    //是否悬浮到后台运行
    @JvmField
    var floatingEnabled = false
    /**
     * 打开悬浮模式的taskId
     */
    @JvmField
    var bindTaskId = 0

    /**
     * The first matching rule wins. An activity that disallows floating restores the view, while a
     * login activity that is not a JS web page dismisses it and clears the flag. A task that is
     * not floating also restores it, and only then is showFloating called.
     */
    fun updateForActivity(activity: Activity, showFloatingView: Boolean) {
        if (activity is SuperActivity && activity.shouldDisallowFloatingView()) {
            setFloatingHidden(false)
        } else if (activity is SuperActivity && activity.isLoginActivity && !WebNavigator.getInstance().isJsWebActivity(activity)) {
            setFloatingHidden(true)
        } else if (!TaskManager.instance.isTaskFloating(activity.taskId)) {
            setFloatingHidden(false)
        } else {
            showFloating(showFloatingView)
        }
    }

    fun applyTopBarTint(activity: Activity) {
        if (!floatingEnabled) {
            return
        }

        if (!TaskManager.instance.isTaskFloating(activity.taskId)) {
            return
        }

        // A task with fewer than two activities gets no tint.
        if (TaskManager.countActivitiesInTask(activity, activity.taskId) < 2) {
            return
        }

        // Search order is four view ids, then a tagged view inside the content, then a class
        // search of the decor view. The first one found is used.
        var topBar: TopBarView? = null
        topBar = activity.findViewById(ViewIds4.top_bar)
        if (topBar == null) {
            topBar = activity.findViewById(ViewIds4.topbar)
        }
        if (topBar == null) {
            topBar = activity.findViewById(ViewIds4.top_bar_view)
        }
        if (topBar == null) {
            topBar = activity.findViewById(ViewIds4.common_top_bar)
        }
        if (topBar == null) {
            topBar = activity.findViewById<View>(android.R.id.content).findViewWithTag("meeting_create_topbar")
        }
        if (topBar == null) {
            val window = activity.window
            val decorView = window?.decorView
            topBar = ViewUtil.findChildByClass(decorView, TopBarView::class.java) as? TopBarView
        }

        // A bar in search mode keeps its current style. The default style is used only for a plain
        // ColorDrawable whose color equals top_bar_background, and any other background gets the
        // custom style.
        if (topBar != null && !topBar.isSearchMode) {
            val bg = topBar.background
            if (bg is ColorDrawable && bg.color == WwUtil.getColor(ColorRes3.top_bar_background)) {
                WwUtil.applyStyleResource(DrawableRes2.floating_style_default)
            } else {
                WwUtil.applyStyleResource(DrawableRes2.floating_style_custom)
            }
        }
    }

    /**
     * Uses the same guards and styling as applyTopBarTint but takes the bar from the caller
     * instead of searching, so a null bar does nothing.
     */
    fun applyTopBarTintTo(activity: Activity, topBar: TopBarView?) {
        if (!floatingEnabled) {
            return
        }

        if (!TaskManager.instance.isTaskFloating(activity.taskId)) {
            return
        }

        if (TaskManager.countActivitiesInTask(activity, activity.taskId) < 2) {
            return
        }

        if (topBar != null && !topBar.isSearchMode) {
            val bg = topBar.background
            if (bg is ColorDrawable && bg.color == WwUtil.getColor(ColorRes3.top_bar_background)) {
                WwUtil.applyStyleResource(DrawableRes2.floating_style_default)
            } else {
                WwUtil.applyStyleResource(DrawableRes2.floating_style_custom)
            }
        }
    }

    /**
     * Does nothing while floatingView is null. Hiding also clears floatingEnabled, so a later
     * showFloating(false) will not show the view again until showFloating(true) is called.
     * Restoring leaves the flag as it is.
     */
    fun setFloatingHidden(hidden: Boolean) {
        if (floatingView != null) {
            if (hidden) {
                floatingEnabled = false
                floatingView!!.dismiss()
            } else {
                floatingView!!.restore()
            }
        }
    }

    /**
     * A null context or a DrawerBottom returns early. A bindTaskId of zero or less counts as no
     * bound task.
     */
    fun moveBindTaskToFront(context: Context?) {
        if (context == null) {
            return
        }
        if (context is DrawerBottom) {
            Logger2.d("ToolPanelFloatingHelper", "moveBindTaskToFront", "context is DrawerBottom")
            return
        }
        Logger2.d("ToolPanelFloatingHelper", "moveBindTaskToFront", floatingEnabled, bindTaskId)
        if (floatingEnabled && bindTaskId > 0) {
            TaskManager.instance.moveTaskToFront(context, bindTaskId)
        }
    }

    /**
     * Passing false never clears the flag; it only shows the view if floating was already enabled.
     */
    fun showFloating(showFloatingView: Boolean) {
        if (showFloatingView) {
            floatingEnabled = true
        }
        if (floatingEnabled) {
            floatingView?.showAfter(0)
        }
    }

}
