/*
 * A share action sheet with its title hidden. When an item is tapped, it reports that item's id to
 * the remote view model as action 14 under the key "menu_id", then dismisses itself.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

class ShareMenuSheet2(activity: Activity, private val viewModel: RemoteViewModel) : ShareActionSheet(activity),
    AdapterView.OnItemClickListener {
    init {
        hideTitle()
        setItemClickListener(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (actionSheetItems.isNotEmpty()) {
            // Only the first group of items is read, so position is used as an index into
            // actionSheetItems[0].
            val item = actionSheetItems[0][position] as ShareActionSheetItem
            viewModel.handle(14, mapOf("menu_id" to item.id))
            dismiss()
        }
    }
}
