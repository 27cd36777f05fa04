/*
 * A share action sheet with its title hidden that handles its own item clicks. A tap forwards the
 * tapped item's id to the view model as "menu_id" under event code 14, then closes the sheet. Only
 * the first group of actionSheetItems is indexed by the click position.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

class ShareMenuSheet(activity: Activity,val viewModel: StatefulViewModel) :
    ShareActionSheet(activity),
    AdapterView.OnItemClickListener {

    init {
        hideTitle()
        setItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With no item groups the click is ignored and the sheet stays open.
        if (actionSheetItems.isEmpty()) {
            return
        }
        val item = actionSheetItems[0].get(position) as ShareActionSheetItem
        viewModel.handle(14, Variant.ofMap(mapOf("menu_id" to item.id)))
        dismiss()
    }
}
