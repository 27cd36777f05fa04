/*
 * Shows a list of tappable text rows in a PopupWindow beside an anchor view, with one row per
 * ActionItem. showPopup builds the list, sizes it and works out the offset with computeOffset,
 * opens the window with createPopupWindow, then fills rows with bindData. The companion keeps the
 * current window and an optional dismiss listener in soft references shared by all calls. Opening
 * a new popup dismisses the previous one, and tapping a row runs its action and then dismisses the
 * popup.
 */
package com.tencent.wework.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.SoftReference
import kotlin.math.max
import kotlin.math.min
import unnamed.BaseDecoratedItem
import unnamed.ColorResources
import unnamed.DividerItemDecoration2
import unnamed.LayoutResources
import unnamed.ListAdapter2
import unnamed.ResourceIds
import unnamed.TextCellItem

class PopWindowDialogUtil {
    /**
     * One row of the popup: the text shown and the code run when that row is tapped.
     */
    class ActionItem constructor(val title: String, val action: Runnable)

    companion object {
        /**
         * Holds the popup shown last. Row clicks and touch and back-key handlers read it when they
         * fire to dismiss that popup, and the next createPopupWindow dismisses it first.
         */
        var popupWindowRef: SoftReference<PopupWindow>? = null
        /**
         * Set only by showWithDismissListener and never cleared, so it is also attached to popups
         * opened later with plain showPopup until it is replaced or collected.
         */
        var dismissListenerRef: SoftReference<PopupWindow.OnDismissListener>? = null

        private fun bindData(adapter: ListAdapter2, items: List<ActionItem>, height: Int) {
            var decoratedItems: MutableList<BaseDecoratedItem<CharSequence>> = arrayListOf()
            for (actionItem in items) {
                var item = TextCellItem(
                    actionItem.title, 16,
                    textColor = WwUtil.getColor(ColorResources.colorText),
                    height = height,
                    textStyle = ColorResources.textStyleRes
                )
                // The action runs before the dismiss, so a dismiss listener sees the action's
                // effects.
                item.setClickListener {
                    actionItem.action.run()
                    popupWindowRef?.get()?.dismiss()
                }
                decoratedItems.add(item)
            }
            adapter.addAll2(decoratedItems)
        }

        // Places the popup beside the anchor, moved up if it would run past the bottom of the screen
        private fun computeOffset(height: Int, view: View, offset: Int): IntArray {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            // showAsDropDown measures from the anchor's bottom-left corner. So x moves the popup
            // right by half the anchor plus 14dp, and a negative y lifts it so it starts above the
            // anchor's bottom edge.
            val x = WwUtil.dip2px(14f) + view.width / 2
            val y = -view.height / 2 - WwUtil.dip2px(8f)
            val screenHeight = height
            // pivotY is the popup's top edge in screen pixels, and offset is the list's height.
            // For example, with screen height 2000, anchor top 1800, anchor height 100, and y of
            // -74, pivotY is 1826. Two 150px rows end at 2126, which is 126 past the bottom, so y
            // becomes -200.
            val pivotY = location[1] + view.height + y
            if (pivotY + offset > screenHeight) {
                return intArrayOf(x, y - (pivotY + offset - screenHeight))
            }
            return intArrayOf(x, y)
        }

        private fun createPopupWindow(view: View): PopupWindow {
            // At most one popup stays open: the earlier window is dismissed before the reference
            // is replaced.
            popupWindowRef?.get()?.dismiss()
            popupWindowRef?.clear()
            val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindowRef = SoftReference(window)
            window.isOutsideTouchable = true
            window.isFocusable = true
            window.contentView.isFocusableInTouchMode = true
            // Any touch reaching the content view dismisses the popup. Returning false leaves the
            // event unconsumed.
            window.contentView.setOnTouchListener { v, event ->
                popupWindowRef?.get()?.dismiss()
                false
            }
            // The window is focusable, so the content view receives key events and a back press
            // closes the popup on key down.
            window.contentView.setOnKeyListener { v, keyCode, event ->
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        popupWindowRef?.get()?.dismiss()
                    }
                }
                false
            }
            dismissListenerRef?.get()?.let {
                window.setOnDismissListener(it)
            }
            return window
        }

        fun showPopup(context: Context, anchorView: View, items: List<ActionItem>) {
            // Only a finishing Activity is refused. Other Context types always go ahead.
            if ((context as? Activity)?.isFinishing == true) {
                return
            }
            val height = WwUtil.dip2px(50f)
            val adapter = ListAdapter2()
            val view = LayoutInflater.from(context).inflate(LayoutResources.popupListLayout, null)
            val list = view.findViewById<RecyclerView>(ResourceIds.recyclerView)
            val layoutManager = LinearLayoutManager(context)
            list.setLayoutManager(layoutManager)
            list.addItemDecoration(DividerItemDecoration2())
            list.adapter = adapter

            // In landscape the smaller screen side is taken as the vertical extent, and in
            // portrait the larger one. This gives the right bottom limit whichever way
            // getScreenWidth and getScreenHeight report.
            val orientation = context.resources.configuration.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

            val dimensionOffset = height * items.size
            val offset = computeOffset(
                if (isLandscape) {
                    min(WwUtil.getScreenWidth(), WwUtil.getScreenHeight())
                } else {
                    max(WwUtil.getScreenWidth(), WwUtil.getScreenHeight())
                }, anchorView, dimensionOffset
            )

            // The list is given an exact height of rows × 50dp, the same figure computeOffset used
            // to test for overflow.
            list.layoutParams.height = dimensionOffset

            val window = createPopupWindow(view)

            bindData(adapter, items, height)

            window.showAsDropDown(anchorView, offset[0], offset[1])
        }

        fun showWithDismissListener(
            context: Context,
            anchorView: View,
            listener: PopupWindow.OnDismissListener?,
            items: List<ActionItem>,
        ) {
            // This must be stored before showPopup, because createPopupWindow reads it when it
            // builds the window. A null listener gives a reference whose get() is null, so no
            // listener is set.
            dismissListenerRef = SoftReference(listener)
            showPopup(context, anchorView, items)
        }
    }

}
