/*
 * Bottom-sheet fragment whose content view is a PanelStackContainer inflated from the subclass's
 * layout, so panels can be pushed and popped inside one sheet. Back presses go to the container
 * first, and onStart and onStop forward shown and hidden callbacks to its panels.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 基于 ViewAnimator 实现的支持面板切换的 [BottomSheetFragment].
 *
 */
abstract class PanelStackBottomSheetFragment : BottomSheetFragment() {

    /**
     * Null before the view is created or after it is destroyed.
     */
    private val panelStackContainer: PanelStackContainer?
        get() = view as PanelStackContainer?

    /** 调用此方法关闭面板 */
    fun dismissWithCloseButton() {
        onCloseButtonClicked()
        // Dismisses allowing state loss, so closing still works after state has been saved.
        this.dismissAllowingStateLoss()
    }

    /** 关闭按钮点击时回调 */
    open fun onCloseButtonClicked() {}

    /** 获取 [IPanelStackController] */
    val panelStackController: IPanelStackController
        get() = panelStackContainer ?: DUMMY_CONTROLLER

    /** 子类重写此方法来为 [PanelStackContainer] 注入布局文件 */
    abstract fun getLayoutId(): Int

    final override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return PanelStackContainer(inflater.context, getLayoutId(), this)
    }

    /** 对后退键进行处理 */
    override fun onBackPressed(): Boolean {
        // The elvis operator binds tighter than ||, so a missing container counts as false and the
        // call falls through to super, which returns false.
        return panelStackContainer?.onBackPressed() ?: false || super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        panelStackContainer?.firePanelFirstShownCallback()
    }

    override fun onStop() {
        super.onStop()
        panelStackContainer?.firePanelHiddenCallbacks()
    }

    companion object {
        /**
         * Returned while no container view exists; push and pop only log and change nothing.
         */
        private val DUMMY_CONTROLLER =
            object : IPanelStackController {
                override fun push(
                    @IdRes viewId: Int
                ) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
                }

                override fun pop(panel: View) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
                }
            }
    }
}
