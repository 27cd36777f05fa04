/*
 * Bottom-sheet panel listing more actions for historical meetings, built from a Variant.List whose
 * size sets the sheet height. The companion show() adds it by tag through the host activity's
 * fragment manager and hides the top bottom sheet beneath it. Callers then use setTitle and
 * setItemSelectListener, which only act once the view exists. Any dismissal, including a tap on
 * the close icon, is forwarded to an optional DismissListener.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import unnamed.LayoutIds
import unnamed.ResourceIds21
import unnamed.VariantViewHolder

internal class HistoricalMeetingsListMoreActionDialog(private val actions: Variant.List): PanelStackBottomSheetFragment() {
    companion object {
        fun show(host: BaseBottomSheetFragment.Host, actions: Variant.List): HistoricalMeetingsListMoreActionDialog {
            val dialogFragment = HistoricalMeetingsListMoreActionDialog(actions)
            val tag = "historical_meeting_list_more"
            val fragmentManager = host.castActivity().supportFragmentManager
            // A sheet with this tag that is still showing is left alone
            val existingDialog = (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog
            // When that dialog is still showing, the new instance is returned without ever being
            // committed, so setTitle and setItemSelectListener on it do nothing. A dialog that
            // exists but is not showing is dismissed before the new sheet is added.
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    return dialogFragment
                }
                existingDialog.dismiss()
            }
            // Hide the topmost bottom sheet underneath the new one
            val topSheet = host.castActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment }
            (topSheet as? BottomSheetFragment)?.dialog?.hide()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialogFragment, tag)
            // The commit runs asynchronously, so the returned fragment has no view yet when show()
            // returns.
            transaction.commitAllowingStateLoss()
            return dialogFragment

        }
    }

    object Dimens {
        private val itemHeight = 56.dp
        private val headerHeight = 155.dp
        fun getHeaderHeight() = headerHeight
        fun getItemHeight() = itemHeight
    }

    interface DismissListener {
        fun onDismiss2()
    }

    private var dismissListener: DismissListener? = null
    private var adapter: BindableAdapter<Variant>? = null

    override fun getLayoutId(): Int = LayoutIds.dialog_list_more_action

    fun setTitle(title: String) {
        // Does nothing until the view is created, and the title view is looked up again on each
        // call.
        view?.findViewById<TextView?>(ResourceIds21.tvTitle)?.text = title
    }

    override fun isTopBarIndicatorVisible(): Boolean {
        return false
    }

    override fun getCustomHeight(): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hmKP: size= ${actions.size}", null, "unknown_file", "unknown_method", 0)
        // Height grows linearly with the action count: with 3 actions it is 155dp + 3 × 56dp =
        // 323dp.
        return Dimens.getHeaderHeight() + Dimens.getItemHeight() * actions.size
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The base dismissal runs first, then the listener is notified.
        dismissListener?.onDismiss2()
    }

    override fun onStart() {
        super.onStart()
        // window dim control
        dialog?.window?.setDimAmount(0.6f)
    }

    fun setItemSelectListener(itemSelectListener: VariantViewHolder.OnItemClickListener) {
        // Does nothing while the view is null. The adapter is built only on the first call that
        // finds the RecyclerView, so later calls keep the first listener.
        view?.let { rootView ->
            val recyclerView = rootView.findViewById<RecyclerView?>(ResourceIds21.recyclerView)
            recyclerView?.let {
                if (adapter == null) {
                    it.layoutManager = LinearLayoutManager(recyclerView.context)
                    // Each row is inflated from item_action_sheet_list and wrapped in a
                    // VariantViewHolder that is given the selection listener.
                    adapter = BindableAdapter<Variant>({ rootView ->
                        val viewHolder = VariantViewHolder(rootView, itemSelectListener)
                        return@BindableAdapter viewHolder
                    }, LayoutIds.item_action_sheet_list, actions)
                    it.adapter = adapter
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the close icon dismisses the sheet, which then runs onDismiss and notifies the
        // listener.
        view.findViewById<ImageView?>(ResourceIds21.ivDismiss)?.setOnThrottleClickListener {
            dismiss()
        }
    }
}
