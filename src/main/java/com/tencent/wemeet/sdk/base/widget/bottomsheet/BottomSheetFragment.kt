/*
 * Sets up a bottom-sheet dialog fragment whose sheet layout follows the screen orientation.
 * onCreateFragmentDialog builds a BottomSheetDialog, keeps it, and registers this fragment as its
 * parent. onStart and onConfigurationChanged pass the current orientation to that dialog, refresh
 * it, and then call initDialog. initDialog applies the dim amount, finds the sheet view, and sets
 * its background, width, height, collapsed offset, soft-input mode and masks for that orientation.
 * The companion helpers take sizes from the real screen width and height, using max and min so the
 * result does not depend on which side the device reports as width.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialog
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.DisplayUtil
import kotlin.math.max
import kotlin.math.min
import unnamed.R

abstract class BottomSheetFragment : BaseBottomSheetFragment(),
    BottomSheetDialog.IDialogParent {

    @IntDef(
        DISMISS_REASON_UNKNOWN,
        DISMISS_REASON_BACK_PRESSED,
        DISMISS_REASON_DRAG_TITLE,
        DISMISS_REASON_DRAG_CONTENT
    )
    annotation class DismissReason

    @IntDef(
        ORIENTATION_PORTRAIT,
        ORIENTATION_LANDSCAPE
    )
    annotation class Orientation

    /** dialog背景变暗的程度, 范围为[0.0, 1.0] */
    private var dimAmount = 0.0f

    /**
     * Found by initDialog and null until then, so updateBottomSheetHeight does nothing before the
     * sheet has been located.
     */
    private var mBottomSheet: FrameLayout? = null
    /**
     * Set only when onCreateFragmentDialog builds a BottomSheetDialog; while it is null,
     * orientation refreshes and the touch-outside listener are skipped.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    @DrawableRes
    private var bottomSheetBgResIdPortrait = R.drawable.wm_base_ui_dialog_bg

    @DrawableRes
    private var bottomSheetBgResIdLandscape = R.drawable.wm_base_ui_dialog_horizontal_bg

    open fun isTopBarIndicatorVisible(): Boolean = true

    open fun isNeedTopOffset(): Boolean = true

    open fun getCustomHeight(): Int = 0

    fun setTouchOutsizeInterceptListener(touchOutsizeInterceptListener: BottomSheetDialog.TouchOutsizeInterceptListener?) {
        // A null listener is ignored instead of clearing an existing one, and before the dialog
        // exists the call has no effect.
        touchOutsizeInterceptListener ?: return
        mBottomSheetDialog?.setTouchOutsizeInterceptListener(touchOutsizeInterceptListener)
    }

    private var isShouldAddPortraitMargin: Boolean = true

    /**
     * Returns early without changes if there is no dialog, window, context or sheet view.
     * Orientations other than landscape and portrait get only the dim amount.
     */
    private fun initDialog() {
        val dialog = this.dialog as BottomSheetDialog? ?: return
        val window = dialog.window ?: return
        val context = context ?: return

        val attrs = window.attributes.also {
            it.dimAmount = dimAmount()
        }
        window.apply {
            // The attributes object is assigned back to the window so the changed dim amount takes
            // effect.
            this.attributes = attrs
        }

        // The sheet is looked up through the dialog's delegate by the design_bottom_sheet id;
        // without it none of the layout below can be applied.
        mBottomSheet =
            dialog.delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (mBottomSheet == null) return

        val modalMask = mBottomSheet!!.findViewById<View>(R.id.dialog_modal_mask)
        val modalHorizontalMask = mBottomSheet!!.findViewById<View>(R.id.dialog_horizontal_modal_mask)
        val lp = mBottomSheet!!.layoutParams as CoordinatorLayout.LayoutParams
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the window pans when the keyboard appears, while portrait uses
            // SOFT_INPUT_ADJUST_NOTHING.
            this.dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)

            mBottomSheet!!.background = context.resources.getDrawable(bottomSheetBgResIdLandscape)
            val behaviorLandscape = HorizontalBottomSheetBehavior.from(mBottomSheet!!)
            // On a 1080x2400 screen the landscape collapsed offset is 0.8 × 2400 = 1920 and the
            // width is 2400 / 2 = 1200, whichever value the device reports as width.
            behaviorLandscape.collapsedOffset = getDialogCollapseOffset(
                ORIENTATION_LANDSCAPE,
                DisplayUtil.getRealScreenWidth(context),
                DisplayUtil.getRealScreenHeight(context)
            )
            lp.setMargins(0, 0, 0, 0)
            lp.width = getDialogWidth(
                ORIENTATION_LANDSCAPE,
                DisplayUtil.getRealScreenWidth(context),
                DisplayUtil.getRealScreenHeight(context)
            )
            // In landscape a nonzero custom height only switches the sheet to MATCH_PARENT; the
            // value itself is used only in portrait.
            if (getCustomHeight() != 0) {
                lp.height = MATCH_PARENT
            }
            behaviorLandscape.state = 3

            // Landscape shows only the horizontal mask.
            modalMask.visibility = View.GONE
            modalHorizontalMask.visibility = View.VISIBLE
        } else if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)

            mBottomSheet!!.background = context.resources.getDrawable(bottomSheetBgResIdPortrait)
            lp.setMargins(0, 0, 0, 0)
            val behaviorPort = VerticalBottomSheetBehavior.from(mBottomSheet!!)
            // For the same 1080x2400 screen in portrait, the collapsed offset is 0.6 × 2400 = 1440
            // and the width is MATCH_PARENT.
            behaviorPort.collapsedOffset = getDialogCollapseOffset(
                ORIENTATION_PORTRAIT,
                DisplayUtil.getRealScreenWidth(context),
                DisplayUtil.getRealScreenHeight(context)
            )
            lp.width = getDialogWidth(
                ORIENTATION_PORTRAIT,
                DisplayUtil.getRealScreenWidth(context),
                DisplayUtil.getRealScreenHeight(context)
            )
            val customHeight = getCustomHeight()
            // Zero means no custom height, so the sheet keeps its current layout height.
            if (customHeight != 0) {
                lp.height = customHeight
            }
            behaviorPort.state = 3

            // The regular mask is shown only when isTopBarIndicatorVisible returns true.
            modalMask.visibility = getVisibility(isTopBarIndicatorVisible())
            modalHorizontalMask.visibility = View.GONE
        }
    }

    /** 超过 1.0 时返回 0 */
    open fun dimAmount(): Float {
        val dimAmount = this.dimAmount
        // Exactly 1.0 is kept, and values below 0 are returned unchanged.
        return if (dimAmount <= 1.0f) dimAmount else 0.0f
    }

    open fun getMarginTopWithoutStatusHeight(): Int = DisplayUtil.dp2FixPx(48F)

    /**
     * 初始化BottomSheet背景
     * @param resIdPortrait Portrait UI
     * @param resIdLandscape Landscape UI
     */
    fun initBottomSheetBackground(
        @DrawableRes resIdPortrait: Int,
        resIdLandscape: Int
    ) {
        // Only stored here; the new drawables reach the sheet the next time initDialog runs, at
        // onStart or on a configuration change.
        bottomSheetBgResIdPortrait = resIdPortrait
        bottomSheetBgResIdLandscape = resIdLandscape
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 设置orientation
        mBottomSheetDialog?.let {
            // The dialog learns the new orientation and refreshes first, and then initDialog
            // reapplies size, background and masks for it.
            it.setCurrentOrientation(requireContext().resources.configuration.orientation)
            it.refreshDialog()
        }
        initDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate, so the fragment is recreated rather than retained across
        // configuration changes.
        retainInstance = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds a BottomSheetDialog when a context is attached; otherwise it falls back to the base
     * dialog and mBottomSheetDialog stays null.
     */
    override fun onCreateFragmentDialog(savedInstanceState: Bundle?): MVVMDialog {
        val ctx = context
        val resources = ctx?.resources
        if (ctx != null && resources != null) {
            return BottomSheetDialog(ctx, theme).also {
                it.setCurrentOrientation(resources.configuration.orientation)
                it.setCanceledOnTouchOutside(true)
                it.setDialogParent(this)

                // Build.BRAND is defaulted to an empty string before the case-insensitive brand
                // check, which applies only from API 23 (M) on.
                val brand = Build.BRAND ?: ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    brand.equals("oppo", ignoreCase = true)
                ) {
                    // Assigning systemUiVisibility replaces any earlier UI flags with this single
                    // flag.
                    it.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                mBottomSheetDialog = it
            }
        }
        return super.onCreateFragmentDialog(savedInstanceState)
    }

    /**
     * Returns false so back presses are not consumed here; PanelStackBottomSheetFragment overrides
     * this.
     */
    override fun onBackPressed(): Boolean = false
    override fun onDismissInvoked(reason: Int) {
        // The reason is passed unchanged to the overridable logging hook.
        onLogDialogDismissed(reason)
    }

    open fun onLogDialogDismissed(@DismissReason reason: Int) {
    }

    override fun onStart() {
        super.onStart()
        // requireContext is reached only after context is checked non-null, so it cannot throw
        // here.
        if (mBottomSheetDialog != null && context != null) {
            val resource = requireContext().resources
            if (resource != null) {
                mBottomSheetDialog!!.let {
                    it.setCurrentOrientation(resource.configuration.orientation)
                    it.refreshDialog()
                }
            }
        }
        // 兼容横屏布局分别设置
        initDialog()
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    /**
     * Sets the sheet's height immediately. A later initDialog in portrait with a nonzero custom
     * height overwrites it.
     */
    fun updateBottomSheetHeight(height: Int) {
        mBottomSheet?.let {
            it.layoutParams.height = height
            it.requestLayout()
        }
    }

    companion object {
        /** 未知类型关闭 */
        const val DISMISS_REASON_UNKNOWN = 0

        /** 面板被后退按键关闭 */
        const val DISMISS_REASON_BACK_PRESSED = 1

        /** 面板通过拖拽标题关闭 */
        const val DISMISS_REASON_DRAG_TITLE = 2

        /** 面板通过拖拽内容区域关闭 */
        const val DISMISS_REASON_DRAG_CONTENT = 3

        /**
         * Internal codes used by the sizing helpers, separate from the Configuration.ORIENTATION_*
         * values; initDialog picks one by branch.
         */
        private const val ORIENTATION_PORTRAIT = 0
        private const val ORIENTATION_LANDSCAPE = 1

        private fun getVisibility(visible: Boolean): Int {
            return if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Both branches scale the long side, since getDisplayHeight in portrait and
         * getDisplayWidth in landscape each return the max: 60% in portrait, 80% in landscape.
         */
        private fun getDialogCollapseOffset(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int
        ): Int =
            if (orientation == ORIENTATION_PORTRAIT) { // 竖屏
                (getDisplayHeight(orientation, metricsWidth, metricsHeight) * 0.6).toInt()
            } else { // 横屏
                (getDisplayWidth(orientation, metricsWidth, metricsHeight) * 0.8).toInt()
            }

        private fun getDialogWidth(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int
        ): Int =
            if (orientation == ORIENTATION_PORTRAIT) { // 竖屏
                MATCH_PARENT
            } else { // 横屏
                // Landscape width is half the long side.
                getDisplayWidth(orientation, metricsWidth, metricsHeight) / 2
            }

        /**
         * Width is the short side in portrait and the long side otherwise; getDisplayHeight is the
         * mirror image.
         */
        private fun getDisplayWidth(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int
        ): Int =
            if (orientation == ORIENTATION_PORTRAIT) { // 竖屏
                min(metricsWidth, metricsHeight)
            } else { // 横屏
                max(metricsWidth, metricsHeight)
            }

        private fun getDisplayHeight(
            @Orientation orientation: Int,
            metricsWidth: Int,
            metricsHeight: Int
        ): Int =
            if (orientation == ORIENTATION_PORTRAIT) { // 竖屏
                max(metricsWidth, metricsHeight)
            } else { // 横屏
                min(metricsWidth, metricsHeight)
            }
    }
}
