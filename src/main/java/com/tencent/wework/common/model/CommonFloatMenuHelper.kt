/*
 * Places a floating menu inside a root layout, next to an anchor view. The helper owns a
 * full-screen container that it adds to rootLayout. showMenu creates the menu view the first time,
 * adds the container again so it sits on top, and then positions the menu from the anchor's global
 * rect. It prefers a spot above the anchor and moves below when there is no room or forceBelow is
 * set. A layout-change listener repeats the placement whenever the menu lays out again. The
 * companion holds a weak reference to the most recently built helper, so dismiss can hide that
 * helper from anywhere.
 */
package com.tencent.wework.common.model

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseFrameLayout
import com.tencent.wework.common.views.CommonFloatMenuView
import com.tencent.wework.common.views.CommonFloatMenuView.Companion.ViewType
import java.lang.ref.WeakReference
import unnamed.Logger
import unnamed.RecordPredicate
import unnamed.ResultCallback17
import unnamed.PlaceholderBase
import unnamed.ViewUtil

class CommonFloatMenuHelper constructor(
    private val rootLayout: ViewGroup,
    val verticalOffset: Int = 0,
    val horizontalOffset: Int = 0,
    //点击背景后隐藏
    private val backgroundClickHide: Boolean = true
) {
    companion object {
        /**
         * Each constructor replaces this through registerInstance, so only the most recently built
         * helper can be reached. The weak reference does not stop that helper from being
         * collected.
         */
        var instanceRef = WeakReference<CommonFloatMenuHelper>(null)
            private set

        fun dismiss() {
            // 隐藏最近创建的菜单
            instanceRef.get()?.hide()
        }
    }

    interface VisibilityListener {
        //显示
        fun onShow()
        fun onHide()
    }

    /**
     * Init blocks run in declaration order, so this one runs before container exists;
     * registerInstance only touches the companion.
     */
    init {
        registerInstance()
    }

    /**
     * 自定义view
     */
    private var customViewClass: Class<out ResultCallback17>? = null

    var visibilityListener: VisibilityListener? = null
        private set

    /**
     * The listener is told first. The container is only set to gone: it stays in rootLayout and
     * its layout listener stays attached until the next showMenu.
     */
    fun hide() {
        visibilityListener?.onHide()
        ViewUtil.setGone(container)
    }

    var forceBelow = false
        private set

    var selectListener: RecordPredicate? = null

    var backgroundClickListener: View.OnClickListener? = null

    /**
     * isClickLeft is true when the menu would not fit above the anchor. With c.isClickLeft but
     * room above, the rect moves down by startY. Without c.isClickLeft and no room above, it moves
     * by -endYDelt plus 10dp.
     */
    private fun modifyOpViewRect(c: MoreOperationWindowSelectInfo, rect: Rect?, isClickLeft: Boolean) {
        Logger.log("CommonFloatMenuHelper", "modifyOpViewRect rect modbefore", rect)

        // 根据点击位置和弹出方向修正rect的纵向位置
        if (c.isClickLeft) {
            if (!isClickLeft) {
                rect?.apply {
                    offset(0, c.startY)
                }
            }
        }

        if (!c.isClickLeft) {
            if (isClickLeft) {
                rect?.apply {
                    offset(0, -c.endYDelt + WwUtil.dpToPx(10f))
                }
            }
        }

        // 单行时按选中范围收窄rect
        rect?.let { rc ->
            if (c.lines <= 1) {
                // With the original left L, the result spans L+startX+10dp to L+endX+10dp. For
                // example, startX 20, endX 120 and 10dp=30px give L+50 to L+150, a width of
                // endX-startX.
                rc.apply {
                    val w = width()
                    left += WwUtil.dpToPx(10f) + c.startX
                    right -= w - c.endX - WwUtil.dpToPx(10f)
                }
            }
        }

        Logger.log("CommonFloatMenuHelper", "modifyOpViewRect rect modafter", rect)
    }

    private fun registerInstance() {
        instanceRef = WeakReference(this)
    }

    private var menuView: CommonFloatMenuView<PlaceholderBase>? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    var items = arrayListOf<PlaceholderBase>()
        private set
    /**
     * The container fills rootLayout and catches taps outside the menu.
     */
    private val container = BaseFrameLayout(rootLayout.context)
    var edgeMarginDp = 16f
        private set

    init {
        // When backgroundClickHide is false, no click listener is set, so backgroundClickListener
        // is never called.
        if (backgroundClickHide) {
            container.setOnClickListener {
                hide()
                backgroundClickListener?.onClick(it)
            }
        }
    }

    fun isShowing(): Boolean {
        return ViewUtil.isVisible(container)
    }

    /**
     * Before the first showMenu, menuView is null; the new list is then delivered by showMenu's
     * setData(items).
     */
    fun setSimpleTextItems(title: CharSequence?) {
        items.clear()
        items.add(PlaceholderBase().apply {
            setText(title)
            setType(ViewType.SIMPLE_TEXT.ordinal)
        })
        menuView?.setData(items)
    }

    /**
     * This has no effect until showMenu has created menuView.
     */
    fun setBackgroundColor(resourceId: Int) {
        menuView?.setBgColor(resourceId)
    }

    fun showTextMenu(anchorView: View?, title: CharSequence?): Boolean {
        return showTextMenuAt(anchorView, title, 0)
    }

    fun showTextMenuAt(
        anchorView: View?,
        title: CharSequence?,
        hOffset: Int
    ): Boolean {
        setSimpleTextItems(title)
        return showMenu(anchorView, null, hOffset, null)
    }

    /** Shows the items set just before (setSimpleTextItems) at the anchor. */
    fun showTextMenuAt(anchorView: View?): Boolean = showMenu(anchorView)

    fun show(anchorView: View?): Boolean = showMenu(anchorView)

    fun showMenu(
        anchorView: View?,
        listSource: List<PlaceholderBase>? = null,
        hOffset: Int = 0,
        c: MoreOperationWindowSelectInfo? = null
    ): Boolean {
        // A null anchor, or one with an empty visible rect because it is off screen, returns false
        // without showing anything.
        if (anchorView == null) return false
        val anchorRect = Rect()
        anchorView.getGlobalVisibleRect(anchorRect)
        Logger.log("CommonFloatMenuHelper", "show rect", anchorRect)
        val rect = if (anchorRect.isEmpty) null else anchorRect
        if (rect == null) return false
        if (menuView == null) {
            menuView = CommonFloatMenuView(anchorView.context)
            container.addView(menuView, ViewGroup.LayoutParams(-2, -2))
            // selectListener is asked first, and the menu hides if it accepts. A SIMPLE_TEXT item
            // always hides the menu. Any other item returns false and the menu stays open.
            menuView!!.callback = object : RecordPredicate {
                override fun accept(position: Int, item: PlaceholderBase?): Boolean {
                    selectListener?.let {
                        if (it.accept(position, item)) {
                            hide()
                            return true
                        }
                    }
                    if (item?.getType() == ViewType.SIMPLE_TEXT.ordinal) {
                        hide()
                        return true
                    }
                    return false
                }
            }
        }
        menuView!!.hOffset = hOffset
        menuView!!.customViewClass = customViewClass
        // Removing and then adding makes the container the last child, so it draws above its
        // siblings.
        rootLayout.removeView(container)
        rootLayout.addView(container, ViewGroup.LayoutParams(-1, -1))
        ViewUtil.setVisible(container)
        // Every run reads the anchor position again into the same rect, so the menu follows the
        // anchor if it moves.
        val updateLocationAction = {
            menuView?.let {
                anchorView.getGlobalVisibleRect(rect)
                val rectBackground = Rect()
                container.getGlobalVisibleRect(rectBackground)
                rectBackground.bottom -= WwUtil.getStatusBarHeight()
                Logger.log(
                    "CommonFloatMenuHelper", "show rect background1", rectBackground
                )
                val sX = WwUtil.getStatusBarHeight()
                // edgeY is the lowest allowed y for a menu placed above. With the container top at
                // 0, this is the status bar height.
                val edgeY = sX - rectBackground.top
                // This converts the anchor rect to container coordinates.
                rect.offset(0, -rectBackground.top)
                Logger.log(
                    "CommonFloatMenuHelper", "show rect background",
                    rectBackground
                )
                c?.let { it1 ->
                    modifyOpViewRect(it1, rect, (rect.top - it.measuredHeight) < verticalOffset)
                }
                // Example: rect.top 500 and height 120 give y 380, which is above edgeY 60, so the
                // menu goes above at 380+verticalOffset. With rect.top 150, y is 30, so the menu
                // goes below at min(rect.bottom, background bottom-120) minus verticalOffset.
                var y = rect.top - it.measuredHeight.toFloat()
                if (y < edgeY || forceBelow) {
                    y = (rect.bottom.coerceAtMost(rectBackground.bottom - it.measuredHeight)
                        .toFloat() - verticalOffset)
                    menuView?.updateRefRect(RectF(rect), true)
                } else {
                    y += verticalOffset
                    menuView?.updateRefRect(RectF(rect), false)
                }
                it.translationY = y.coerceAtLeast(0f)
                val edgeX = WwUtil.dpToPx(edgeMarginDp)
                // The menu is centered on the anchor but kept at least edgeX from the left. A
                // positive horizontalOffset replaces this with an absolute x.
                var anchorCenterX =
                    (rect.centerX() - it.measuredWidth / 2).coerceAtLeast(edgeX).toFloat()
                if (horizontalOffset > 0) {
                    anchorCenterX = horizontalOffset.toFloat()
                }
                // Example: right 1080, width 400, edgeX 48 and an anchor center of 1000 give x
                // 800. Since 800+400 overflows, x becomes 1080-400-48=632.
                if (anchorCenterX + it.measuredWidth > rectBackground.right) {
                    it.translationX = (rectBackground.right - it.measuredWidth - edgeX).toFloat()
                } else {
                    it.translationX = anchorCenterX
                }
                Logger.log(
                    "CommonFloatMenuHelper", "show measuredHeight", it.measuredHeight,
                    "translationX", it.translationX, "translationY", it.translationY
                )
                // listSource is shown instead of items but is not stored in items.
                if (listSource != null) {
                    it.setData(listSource)
                } else {
                    it.setData(items)
                }
                // This runs on every placement, including each layout change, so onShow can fire
                // several times for one showMenu.
                visibilityListener?.onShow()
            }
            menuView
        }

        // 布局变化时重新计算位置
        layoutChangeListener?.let { menuView?.removeOnLayoutChangeListener(it) }
        // The previous listener is removed just above, so repeated showMenu calls do not stack
        // listeners that hold older anchors and lists.
        layoutChangeListener =
            View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateLocationAction.invoke()
            }
        menuView?.addOnLayoutChangeListener(layoutChangeListener)
        // On the first run the menu may not be measured yet; the layout listener corrects the
        // position after layout.
        updateLocationAction.invoke()

        return ViewUtil.isVisible(menuView)
    }

    /**
     * Describes a text selection; modifyOpViewRect uses it to shift the anchor rect and, for a
     * single line, to narrow it to the span from startX to endX.
     */
    data class MoreOperationWindowSelectInfo(
        val selectContent: CharSequence?,
        val allContent: CharSequence,
        val startX: Int,
        val startY: Int,
        val endX: Int,
        val endY: Int,
        val lines: Int,
        val endYDelt: Int,
        val isClickLeft: Boolean,
    )
}
