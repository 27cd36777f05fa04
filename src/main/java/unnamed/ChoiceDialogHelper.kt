/*
 * Shows a bottom list dialog of two or three string-resource options and reports the tapped option
 * to a ChoiceCallback as a number. showChoiceDialog builds one DialogListItem per option through
 * buildItem, which uses the resource id as the item id, so the click listener can tell the options
 * apart by item.id.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog

object ChoiceDialogHelper {

    interface ChoiceCallback {
        fun onChoiceSelected(choice: Int)
    }

    @JvmStatic
    fun showChoiceDialog(
        context: Context,
        title: String,
        option1Name: Int,
        option2Name: Int,
        option3Name: Int,
        callback: ChoiceCallback
    ): Boolean {
        val items = ArrayList<DialogListItem>()
        items.add(buildItem(option1Name))
        items.add(buildItem(option2Name))
        // A zero third resource id means only two options are listed; for example
        // showChoiceDialog(ctx, t, a, b, 0, cb) shows just a and b.
        if (option3Name != 0) {
            items.add(buildItem(option3Name))
        }

        BaseDialogUtil.showBottomListDialogWithSubtitle(
            context, items, 1, false, title, 1, "", 1,
            CustomListDialog.ListItemClickListener { item ->
                // -1 when nothing was picked, 2 for the second option, 1 otherwise
                if (item == null) {
                    callback.onChoiceSelected(-1)
                } else {
                    callback.onChoiceSelected(
                        when (item.id) {
                            StringRes12.option2Id -> 2
                            StringRes12.option3Id -> 1
                            else -> 1
                        }
                    )
                }
            }
        )
        // Returns true as soon as the dialog is requested, and the choice arrives later through
        // the callback.
        return true
    }

    fun buildItem(res: Int): DialogListItem {
        return DialogListItem(
            WwUtil.t1(res),
            "",
            res,
            -1,
            ColorStateList.valueOf(WwUtil.V(ColorRes14.defaultColor)),
            ""
        )
    }
}
