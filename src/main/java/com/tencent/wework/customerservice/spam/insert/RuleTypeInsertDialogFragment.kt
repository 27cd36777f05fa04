/*
 * Shows a full-screen dialog where the user picks an anti-spam rule type from a three-column grid.
 * The host is found in onAttach, but only when the attaching Context implements
 * OnRuleTypeSelectedListener. The adapter exists from construction and is wired to the grid in
 * onViewCreated. A tap shows a toast with the type, reports it to that host if there is one, and
 * then dismisses the dialog.
 */
package com.tencent.wework.customerservice.spam.insert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.WwDialogFragment
import com.tencent.wework.customerservice.spam.AntiSpamRuleType
import unnamed.Layouts
import unnamed.RuleTypeListAdapter
import unnamed.ViewIds

class RuleTypeInsertDialogFragment : WwDialogFragment() {

    companion object {

        const val TAG = "RuleTypeInsertDialogFragment"

        fun createInstance(): RuleTypeInsertDialogFragment {
            return RuleTypeInsertDialogFragment()
        }
    }

    interface OnRuleTypeSelectedListener {

        fun onRuleTypeSelected(type: AntiSpamRuleType)
    }

    /**
     * Stays null when the Context does not implement the interface, so a selection then only
     * toasts and dismisses.
     */
    private var listener: OnRuleTypeSelectedListener? = null
    private val adapter = RuleTypeListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnRuleTypeSelectedListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = Layouts.ruleTypeInsertDialog
        return inflater.inflate(layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the full-screen size is set here
        // rather than in onCreateView.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved its
        // state, instead of throwing.
        adapter.onItemClickListener = { cell ->
            Toast.makeText(context, "current: ${cell.ruleType}", Toast.LENGTH_SHORT).show()
            listener?.onRuleTypeSelected(cell.ruleType)
            dismissAllowingStateLoss()
        }
        // The lookup lets the adapter decide how many of the 3 columns each position spans; a span
        // of 3 fills a whole row.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                return adapter.getSpanSize(position)
            }
        }
        val typeListView: RecyclerView = view.findViewById(ViewIds.typeListView)
        typeListView.layoutManager = layoutManager
        typeListView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
