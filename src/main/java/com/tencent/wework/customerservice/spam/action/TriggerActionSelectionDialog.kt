/*
 * Full-screen dialog fragment that lists trigger actions and receives the current selection
 * through the arguments set by newInstance. onCreate reads the selection id. onViewCreated builds
 * a TriggerActionAdapter from it and wires up the close button and the selection callback.
 * onActivityCreated sizes the dialog window to full width and wrapped height at the bottom of the
 * screen. Picking an item reports its id to the listener, when the host provides one, and then
 * dismisses the dialog.
 */
package com.tencent.wework.customerservice.spam.action

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.views.FullScreenDialogFragment
import com.tencent.wework.customerservice.spam.utils.enableDefaultDivider

import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.TriggerActionAdapter

/**
 * 动作选择界面
 */
class TriggerActionSelectionDialog : FullScreenDialogFragment() {
    /**
     * Set only when the context the fragment attaches to implements OnActionSelectedListener.
     * Otherwise a selection still dismisses the dialog but reports nothing.
     */
    private var listener: OnActionSelectedListener? = null

    interface OnActionSelectedListener {
        fun onActionSelected(selectionId: Int)
    }

    companion object {
        const val TAG = "TriggerActionSelectionDialog"

        /**
         * Use this instead of the constructor so the selection id is kept in the arguments Bundle,
         * which fragments get back when they are recreated.
         */
        fun newInstance(selectionId: Int): TriggerActionSelectionDialog {
            val fragment = TriggerActionSelectionDialog()
            val data = Bundle().apply {
                putInt(ARG_CURRENT_SELECTION_ID, selectionId)
            }
            fragment.arguments = data

            return fragment
        }

        private const val ARG_CURRENT_SELECTION_ID = "arg_current_selection_id"
    }

    private var currentSelectionId = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnActionSelectedListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is used only when there are no arguments. If arguments exist without the key,
        // Bundle.getInt returns 0.
        currentSelectionId = arguments?.getInt(ARG_CURRENT_SELECTION_ID) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.trigger_action_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(IdRes6.close_button).setOnClickListener {
            // dismissAllowingStateLoss avoids the exception that dismiss would raise after the
            // host's state has been saved.
            dismissAllowingStateLoss()
        }

        val adapter = TriggerActionAdapter(currentSelectionId).apply {
            // The listener is notified before dismissing, so the callback runs while the fragment
            // is still attached.
            onSelectedListener = {
                listener?.onActionSelected(it)
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<RecyclerView>(IdRes6.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@TriggerActionSelectionDialog.context)
            setAdapter(adapter)

            enableDefaultDivider(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Skipped when there is no dialog or window. MATCH_PARENT width, WRAP_CONTENT height and
        // BOTTOM gravity pin the panel to the bottom edge at full width, only as tall as its
        // content.
        dialog?.let { dialog ->
            dialog.window?.let {
                it.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.setGravity(Gravity.BOTTOM)
            }
        }
    }
}
