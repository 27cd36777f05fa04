/*
 * Renders server-supplied highlight ranges as coloured spans on a title, and runs a card-menu
 * round trip. showCardMenu requests the menu for a menu id. GetCardMenuCallback fills the item,
 * initial-choice and position-to-key collections from the response, then builds a checkable list
 * dialog in single- or multi-choice mode and shows it. Each item click works out the chosen keys
 * again and posts them back with SetCmmCardMenu, whose callback only shows server error tips.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.AdapterView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.qydisk.proto.QyHighLightProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

object CardMenuHelper {
    private const val TAG = "WeDocWeDriveMsgCardHelper"
    /**
     * Each highlight's span is added to the given SpannableString itself, which is also returned;
     * a null array leaves it untouched.
     */
    fun applyHighlights(lights: Array<QyHighLightProto.QyHighLight?>?, titleSpannableString: SpannableString): SpannableString {
        if (lights != null) {
            for (light in lights) {
                var colorString: String
                var colorInt: Int
                var tmpColor = StringUtil3.utf8String(light!!.color)
                colorString = if (tmpColor.isEmpty()) {
                    // An empty colour falls back to white in dark mode and black otherwise.
                    if (WwUtil.isDarkMode()) "#ffffff" else "#000000"
                } else {
                    StringUtil3.utf8String(light.color)
                }
                val begin = light.begin
                val end = light.end
                Logger2.debug(TAG, "color string $colorString, begin:$begin, end:$end ")
                // An unparseable colour string becomes 0, which as an ARGB int is fully
                // transparent, so the text in that range disappears rather than the call failing.
                colorInt = try {
                    Color.parseColor(colorString)
                } catch (e: Exception) {
                    Logger2.warn(TAG, "invalid color ", colorString)
                    0
                }
                val foregroundColorSpan = ForegroundColorSpan(colorInt)
                // end is inclusive, hence end + 1 for the exclusive span bound: begin 2 and end 4
                // colour characters 2, 3 and 4. Both must lie inside the string, because setSpan
                // rejects ranges past its length.
                titleSpannableString.setSpan(foregroundColorSpan, begin, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return titleSpannableString
    }

    /**
     * Only sends the request; the collections below start empty and are filled and read inside the
     * callback when the response arrives.
     */
    fun showCardMenu(context: Activity, menuId: ByteArray?) {
        val req = QyDiskProto.QyGetCommCardMenuReq()
        val account = AccountProvider.get()
        req.corpid = account.corpId
        req.menuId = menuId

        val listItems = ArrayList<DialogListItem>()
        val initChoices = ArrayList<Int>()
        val menuIndexKeyMap = HashMap<Int, Int>()
        val selectedKeys = ArrayList<Int>()
        QyDiskService.getService().GetCmmCardMenu(req, GetCardMenuCallback(listItems, initChoices, menuIndexKeyMap, context, selectedKeys, menuId))
    }

    /**
     * The constructor arguments are state shared between onResult and the item-click listener it
     * installs, so they outlive this call.
     */
    private class GetCardMenuCallback(private val listItems: ArrayList<DialogListItem>,
                                      private val initChoices: ArrayList<Int>,
                                      private val menuIndexKeyMap: HashMap<Int, Int>,
                                      private val context: Activity,
                                      private val selectedKeys: ArrayList<Int>,
                                      private val menuId: ByteArray?)
        : QyDiskService.GetCmmCardMenuCallback {
        /**
         * Set from the response in onResult and read later by the click listener to pick the
         * selection mode.
         */
        private var isMultiChoice: Boolean = false

        override fun onResult(resultCode: Int, errMsg: String?, rsp: QyDiskProto.QyGetCommCardMenuRsp?) {
            if (resultCode == 0 && rsp != null) {

                // Menu type 1 means multi-choice; any other type, or a missing menu, gives single
                // choice.
                isMultiChoice = rsp.menu != null && rsp.menu.type == 1
                var index = 0
                // index is the item's list position. For example, keys [7, 9, 12] with values [0,
                // 1, 1] give initChoices [1, 2] and menuIndexKeyMap {0→7, 1→9, 2→12}.
                rsp.menu?.list?.items?.forEach {
                    val item = DialogListItem(StringUtil3.utf8String(it.title), it.key)
                    listItems.add(item)
                    if (it.value == 1) {
                        initChoices.add(index)
                    }
                    menuIndexKeyMap[index] = it.key
                    index += 1
                }
                val e = CustomListDialog(context)
                val gcb1 = ListAdapter3(context)
                gcb1.setSelectIconRes(DrawableRes2.icon_list_selected)
                gcb1.setCheckable(true)
                e.setDialogTitle(StringUtil3.utf8String(rsp.menu?.title))
                e.setTitleMaxLines(2)
                gcb1.setTitleMaxLines(2)
                gcb1.setShowDivider(false)
                gcb1.setItems(this.listItems)
                e.setListAdapter(gcb1, AdapterView.OnItemClickListener { parent, view, position, id ->
                    Logger2.debug(TAG, "onItemClick position:" + position + ", id:" + id)
                    // Cleared on every click, so the request below carries only the current
                    // selection.
                    selectedKeys.clear()
                    // Multi-choice toggles the clicked row and then maps every checked position to
                    // its key: checked {0, 2} sends [7, 12]. Single choice sends the clicked key
                    // alone and closes the dialog.
                    if (isMultiChoice) {
                        e.toggleCheckedItem(position)
                        e.checkedItems.forEach {
                            if (menuIndexKeyMap.containsKey(it)) {
                                selectedKeys.add(menuIndexKeyMap[it]!!)
                            }
                        }
                    } else {
                        if (menuIndexKeyMap.containsKey(position)) {
                            selectedKeys.add(menuIndexKeyMap[position]!!)
                        }
                        e.setSingleChoiceItem(id.toInt())
                        e.dismiss()
                    }
                    // Every click posts the full chosen key set immediately; there is no separate
                    // confirm step.
                    val req = QyDiskProto.QySetCommCardMenuReq()
                    val account = AccountProvider.get()
                    req.corpid = account.corpId
                    req.menuId = menuId
                    req.chosenKeys = selectedKeys.toIntArray()
                    QyDiskService.getService().SetCmmCardMenu(req, SetCardMenuCallback)

                })
                // Preselects the items whose value was 1.
                if (isMultiChoice) {
                    e.setCheckedItems(initChoices.toIntArray())
                } else {
                    // In single-choice mode, a menu with no preselected item shows a toast and
                    // returns, so the dialog is never shown.
                    if (initChoices.isEmpty()) {
                        ToastUtil2.show(WwUtil.getString(R.string.launcher_remote_card_not_invalid))
                        return
                    }
                    e.setSingleChoiceItem(menuIndexKeyMap[initChoices[0]]!!)
                }
                // Any exception from show is logged and swallowed.
                try {
                    e.show()
                } catch (ex: Exception) {
                    Logger2.warn(TAG, ex.message)
                }

                // Checked after the dialog is shown, so a non-zero ret shows its error tip on top
                // of the open dialog.
                if (rsp.ret != 0) {
                    ToastUtil2.show(StringUtil3.utf8String(rsp.errTips))
                }
            }
        }

        private object SetCardMenuCallback : QyDiskService.SetCmmCardMenuCallback {
            /**
             * Only a successful transport with a non-zero ret produces a toast; a non-zero
             * resultCode is silently ignored.
             */
            override fun onResult(resultCode: Int, errMsg: String?, rsp: QyDiskProto.QySetCommCardMenuRsp) {
                if (resultCode == 0) {
                    if (rsp.ret != 0) {
                        ToastUtil2.show(StringUtil3.utf8String(rsp.errTips))
                    }
                }
            }

        }
    }


}
