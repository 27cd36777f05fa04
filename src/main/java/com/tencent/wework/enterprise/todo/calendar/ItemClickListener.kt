/*
 * Toggles the radio button in a tapped dialog row and passes the row position to
 * BaseDialogUtil.setCustomDialogTitleRes; rows without iv_select change nothing.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import unnamed.BaseDialogUtil
import unnamed.ViewIds

object ItemClickListener : AdapterView.OnItemClickListener {
	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		val radioButton = view!!.findViewById<RadioButton>(ViewIds.iv_select)
		if (radioButton != null) {
			radioButton.isChecked = !radioButton.isChecked
			BaseDialogUtil.setCustomDialogTitleRes(position)
		}
	}
}
