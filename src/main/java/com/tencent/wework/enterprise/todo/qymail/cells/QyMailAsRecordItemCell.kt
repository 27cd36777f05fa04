/*
 * Renders one special-password record as an 87dp list row showing its remark (or a default text
 * built from its creation time), its creation time and its last use time. Tapping the row
 * highlights it and opens a bottom menu. The first menu entry adds or edits the remark through
 * QyMailShortCutConfigAuthCodeCell.showRemarkDialog. The second entry asks for confirmation and
 * then sends a delete request for the record id, whose result goes to a shared callback object.
 * Dismissing or cancelling the menu restores the row background.
 */
package com.tencent.wework.enterprise.todo.qymail.cells

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.DialogListItem
import unnamed.DiffIdProvider
import unnamed.DimenRes6
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringCodec
import unnamed.StringRes9
import unnamed.TimeFormatHelper
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds10

class QyMailAsRecordItemCell(data: CalendarCgi.QYTKSpecialPwdItem)
    : BaseCell<CalendarCgi.QYTKSpecialPwdItem>(data), DiffIdProvider {

  override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
    val contentView = View.inflate(parent.context, ResourceIds17.asRecordItemLayout, null)
    // The row gets a fixed height of 87dp converted to pixels and the full parent width, whatever
    // the inflated layout declares.
    contentView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dip2px(87f))
    return ViewCacheHolder(contentView)
  }

  /**
   * List diffing identifies rows by record id alone, while isDataEquals decides whether an
   * existing row's content changed.
   */
  override val diffId: String get() {
    return data.id.toString()
  }

  /**
   * A single stateless callback is shared by every row. On success it toasts and sends the
   * "QY_MAIL_PWD" event with code 100 so listeners can refresh. A failure with a null or empty
   * message shows nothing.
   */
  private object DeletePwdCallback : CalendarService.DelQYTKSpecialPwdCallback {
    override fun onResult(errorCode: Int, errorMsg: String?, rsp: CalendarCgi.DelQYTKSpecialPwdListRsp?) {
      if (errorCode == 0) {
        ToastUtil2.show(WwUtil.getString(StringRes9.deleteSuccess))
        WwUtil.getEventCenter().sendEvent("QY_MAIL_PWD", 100, 0, 0, null)
      } else if (!errorMsg.isNullOrEmpty()) {
        ToastUtil2.show(errorMsg)
      }
    }

  }

  override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    // A null remark counts as empty, so both cases fall back to the creation-time default and the
    // "add remark" menu wording.
    val isRemarkEmpty = data.remark?.isEmpty() ?: true

    // Times are stored in seconds
    val remarkStr = if (!isRemarkEmpty) {
      StringCodec.bestDecode(data.remark)
    } else {
      WwUtil.getString(StringRes9.remarkDefaultFormat, TimeFormatHelper.formatTime(data.createTime * 1000L, false))
    }

    val contentView = viewHolder.itemView
    val tvItemRemark = contentView.findViewById<ConfigurableTextView>(ViewIds10.nameTxt)
    tvItemRemark.text = remarkStr
    val createTimeView = contentView.findViewById<ConfigurableTextView>(ViewIds10.getCreateTimeTxt)
    createTimeView.text = WwUtil.getString(StringRes9.createTimeFormat, TimeFormatHelper.formatTime(data.createTime * 1000L, true))
    val lastUseTimeView = contentView.findViewById<ConfigurableTextView>(ViewIds10.lastUseTimeTxt)
    // A last use time of zero or below is shown as the never-used string rather than a formatted
    // date.
    val lastUseTimeStr = if (data.lastUseTime > 0) TimeFormatHelper.formatTime(data.lastUseTime * 1000L, true)
    else WwUtil.getString(StringRes9.neverUsed)
    lastUseTimeView.text = WwUtil.getString(StringRes9.lastUseTimeFormat, lastUseTimeStr)

    val ctx = contentView.context
    val listData: MutableList<DialogListItem> = ArrayList()
    var str = WwUtil.getString(StringRes9.addRemark)
    var dlgTitle = WwUtil.getString(StringRes9.addRemarkTitle)
    // With a remark present, both the menu entry and the dialog title switch to the edit wording.
    if (!isRemarkEmpty) {
      str = WwUtil.getString(StringRes9.editRemark)
      dlgTitle = WwUtil.getString(StringRes9.editRemark)
    }
    // This entry keeps the addRemark id even when its label reads "edit", so the click handler
    // below treats add and edit as one case.
    listData.add(DialogListItem(str, StringRes9.addRemark))

    val itemDelete = DialogListItem(WwUtil.getString(StringRes9.delete), StringRes9.delete)
    itemDelete.textColor = WwUtil.getColor(ResourceIds10.deleteTextColor)
    listData.add(itemDelete)

    // The list items and remark text are built once per bind and captured by this listener, so a
    // tap always shows the menu for the data bound last.
    viewHolder.itemView.setOnClickListener {
      val pressedBgColor = WwUtil.getColor(ctx, DimenRes6.itemPressedBg)
      viewHolder.itemView.setBackgroundColor(pressedBgColor)
      val dialog = BaseDialogUtil.showBottomListDialogWithText(ctx, listData,
          false, 0, 0, 1, remarkStr, 1,
          CustomListDialog.ListItemClickListener { item ->
            if (item == null) {
              return@ListItemClickListener
            }
            if (item.itemId == StringRes9.addRemark) {
              // The dialog is prefilled with the decoded current remark. Its completion callback
              // is empty because the refresh comes from the event that setRemark sends.
              QyMailShortCutConfigAuthCodeCell.showRemarkDialog(ctx, data.id, StringCodec.bestDecode(data.remark), dlgTitle) { }
            } else if (item.itemId == StringRes9.delete) {
              BaseDialogUtil.showMessageDialog(ctx, "", WwUtil.getString(StringRes9.deleteConfirm), WwUtil.getString(StringRes9.confirm),
                  WwUtil.getString(StringRes9.cancel)) { _, buttonId ->
                if (buttonId == DialogInterface.BUTTON_POSITIVE) {
                  // Deletion runs only on the positive button. Cancel or any other button closes
                  // the confirmation without a request.
                  deleteSpecialPwd()
                }
              }
            }
          })
      // Attached after the menu is shown, so the pressed colour set above stays until the menu
      // closes either way.
      bindResetListeners(dialog, viewHolder)
    }
  }

  /**
   * The request carries only the record id, and the result is handled by DeletePwdCallback.
   */
  private fun deleteSpecialPwd() {
    CalendarService.getService().DelQYTKSpecialPwd(CalendarCgi.DelQYTKSpecialPwdListReq()
        .also {
          it.id = data.id
        }, DeletePwdCallback)
  }

  override fun isDataEquals(data: Any?): Boolean {
    // A value of another type casts to null and is then compared as a nano message.
    return MessageNano.messageNanoEquals(this.data, data as? CalendarCgi.QYTKSpecialPwdItem)
  }

  // Restores the item background once the menu closes
  private fun bindResetListeners(dialog: Dialog, holder: ViewCacheHolder) {
    dialog.setOnDismissListener(ResetOnDismissListener(holder))
    dialog.setOnCancelListener(ResetOnCancelListener(holder))
  }

  /**
   * Resets the row to itemNormalBg on cancel, the same as the dismiss path.
   */
  private class ResetOnCancelListener(val holder: ViewCacheHolder?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
      val defaultBgColor = WwUtil.getColor(holder!!.itemView.context, DimenRes6.itemNormalBg)
      holder.itemView.setBackgroundColor(defaultBgColor)
    }
  }

  private class ResetOnDismissListener(val holder: ViewCacheHolder?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
      val defaultBgColor = WwUtil.getColor(holder!!.itemView.context, DimenRes6.itemNormalBg)
      holder.itemView.setBackgroundColor(defaultBgColor)
    }

  }
}
