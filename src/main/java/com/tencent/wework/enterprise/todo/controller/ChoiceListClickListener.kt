/*
 * Shows a bottom list dialog of choices when a settings row is clicked, and
 * ChoiceListItemClickListener handles the picked entry using mapper and view. The dialog items are
 * rebuilt from items on every click, and currentValue is read at that moment to mark the current
 * choice.
 */
package com.tencent.wework.enterprise.todo.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import unnamed.BaseDialogUtil
import unnamed.DialogListItem
import unnamed.ResourceIds10

class ChoiceListClickListener(
    private val activity: MeetingAppointConfigActivity,
    private val items: HashMap<Number, CharSequence?>,
    internal val multi: Boolean,
    internal val currentValue: () -> Number,
    internal val defaultIndex: Int,
    internal val title: String,
    internal val mapper: (item: Any?) -> Any?,
    internal val view: CommonItemView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialogListItems = arrayListOf<DialogListItem>()
        // Entries follow HashMap iteration order, not key order. Each key is narrowed with toInt
        // to become the item id. Multi lists mark items as multiple-selectable, while single lists
        // get the item text color.
        for (entry in items) {
            val item = if (multi) {
                DialogListItem(entry.value, entry.key.toInt()).apply { isMultipleSelected = true }
            } else {
                DialogListItem(entry.value, entry.key.toInt(), -1, WwUtil.getColor(ResourceIds10.itemTextColor))
            }
            dialogListItems.add(item)
        }

        BaseDialogUtil.showBottomListDialogCore(
            activity, dialogListItems, false,
            currentValue().toInt(),
            defaultIndex, 1,
            title, 1, "", -1, false, multi,
            ChoiceListItemClickListener(this)
        )
    }
}
