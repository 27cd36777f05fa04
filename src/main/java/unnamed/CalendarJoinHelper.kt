/*
 * Joins a calendar event for the current user and reports the parsed result back through a
 * ScheduleCallback. For a locked event, joinEvent first shows a two-option single-select dialog,
 * and its confirm button decides the join type; otherwise it shows progress and joins at once with
 * type 0. Both paths end in joinEventWithCallback. That method serializes the event and hands it
 * to CalendarService, choosing the overload by whether a QR code string is present. The PB
 * callbacks turn the returned bytes back into a ScheduleDetail.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SingleSelectItem
import com.tencent.wework.enterprise.api.IEnterprise
import com.tencent.wework.foundation.logic.ContactService
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleDetail
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import java.util.ArrayList

/**
 * 用户点击加入日程的入口后，对日程参加的确认以及发起加入日程请求的入口
 */
class CalendarJoinHelper {
  companion object {
    /**
     * 判断用户是否属于当前企业，或已添加为联系人，或是企业好友
     */
    @JvmStatic
    fun isContactOrFriend(user : User?): Boolean {
      // A null user is never a contact or friend.
      if (user == null)return false
      // The checks short-circuit in this order: same corp ID as the signed-in account, then a
      // contact lookup by remote ID, then the group and circle corp-friend flags.
      return (user.getCorpId() == AccountProvider.get().getCorpId()
          || ContactService.getService().IsContactAdded(user.getRemoteId())
          || user.isGroupCorpFriend()
          || user.isCircleCorpFriend())
    }

    @JvmStatic
    fun joinEvent(
      activity: SuperActivity, event: ScheduleDetail, calUid: String?, docId: String, callback: ScheduleCallback
    ) {
      // A locked event needs the user to pick a join option first, so the request only starts from
      // the dialog's confirm button.
      if (CalEventHelper.isLocked(event)) {
        val singleItems = ArrayList<SingleSelectItem>()
        val joinSps = SingleSelectItem()
        joinSps.setmTitle(WwUtil.getString(StringIds.joinOptionFirst))
        singleItems.add(joinSps)
        val joinAll = SingleSelectItem()
        joinAll.setmTitle(WwUtil.getString(StringIds.joinOptionSecond))
        singleItems.add(joinAll)
        // Item 0 is preselected. The confirm listener carries docId as its QR code, and
        // RadioItemClickListener handles row taps.
        DialogUtil.showSingleSelectDialog(
          activity, WwUtil.getString(StringIds.joinDialogTitle), singleItems, 0,
          WwUtil.getString(StringIds.joinDialogConfirm), WwUtil.getString(StringIds.joinDialogCancel),
          JoinConfirmListener(activity, event, calUid, docId, callback),
          RadioItemClickListener, null, true
        )
      } else {
        activity.showProgress("")
        // docId is passed as the QR code, so an empty docId selects the default JoinEvent
        // overload.
        joinEventWithCallback(0, event, calUid, docId, callback)
      }
    }

    @JvmStatic
    fun joinEventWithListener(
      activity: Activity?, event: ScheduleDetail, calUid: String?, listener: IEnterprise.JoinScheduleCallback?
    ) {
      // Skips the dialog and the progress indicator: a locked event is joined with type 2, any
      // other with type 0. The empty QR code always routes to the default overload and
      // PbJoinCallback.
      joinEventWithCallback(
        if (CalEventHelper.isLocked(event)) 2 else 0, event, calUid, "", EnterpriseCallbackAdapter(listener)
      )
    }

    /**
     * 委托本地从网络请求加入日程的接口，并且使用封装后的接口回调给调用方
     */
    private fun joinEventWithCallback(type: Int, detail: ScheduleDetail,
      calUid: String?, qrCode: String?, cb: ScheduleCallback)
    {
      // The service takes the event wrapped in a CalOccurrence and serialized with MessageNano.
      val occurr = WwCalendar.CalOccurrence()
      occurr.event = detail
      // Null and empty QR codes are treated alike and take the four-argument overload.
      if (qrCode == null || qrCode.isEmpty()) {
        //走默认的加入的
        CalendarService.getService().JoinEvent(MessageNano.toByteArray(occurr), type, calUid, PbJoinCallback(cb))
      } else {
        CalendarService.getService().JoinEvent(MessageNano.toByteArray(occurr), type, calUid, qrCode, PbJoinCallbackAlt(cb))
      }
    }

    /**
     *  确认时按所选项加入日程，取消时关闭对话框
     */
    private class JoinConfirmListener(
      private val activity : SuperActivity, private val event : ScheduleDetail,
      private val calUid : String?, private val qrCode: String,
      private val callback: ScheduleCallback
    ) :
        DialogInterface.OnClickListener
    {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        if (which == -1) {
          // The join type is read from DialogUtil's dialog state at confirm time: 0 gives type 1,
          // and any other value gives type 2.
          val type = if (DialogUtil.getCustomDialogType() == 0) 1 else 2
          activity.showProgress("")
          CalendarJoinHelper.joinEventWithCallback(type, this.event, this.calUid, this.qrCode, this.callback)
        } else if (which == -2) {
          dialog!!.dismiss()
        }
      }
    }

    /**
     * 这个单选框对item的点击事件监听器，是实现的点击item以及选择切换control的逻辑
     */
    private object RadioItemClickListener :
        AdapterView.OnItemClickListener {
      public override fun onItemClick(
        parent: AdapterView<*>, view: View, positon: Int,
        l: Long
      ) {
        // Taps on rows without the radio button are ignored.
        val radioButton = view.findViewById<RadioButton>(ViewIds10.radioButton)
        if (radioButton != null) {
            radioButton.setChecked(!radioButton.isChecked())
            DialogUtil.setCustomDialogTitleRes(positon)
          }
      }
    }
  }

  /**
   * Adapts IEnterprise.JoinScheduleCallback to ScheduleCallback; with a null listener the result
   * is dropped.
   */
  private class EnterpriseCallbackAdapter(private val listener: IEnterprise.JoinScheduleCallback?) : ScheduleCallback {
    override fun onScheduleResult(ret: Int, msg: String?, detail: ScheduleDetail?) {
      listener?.onResult(ret, msg, detail)
    }
  }


  private class PbJoinCallback(private val callback: ScheduleCallback) : ICommonPbDataCallback {
    override fun onResult(i: Int, s: String?, bytes: ByteArray?) {
      var detail: ScheduleDetail? = null
      // Bytes are parsed only for result code 0. Any other code, null bytes or a parse failure
      // yields a null detail, and the callback is still called once with the original code and
      // message.
      if (bytes != null && 0 == i) {
        try {
          detail = ScheduleDetail.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferNanoException) {
          e.printStackTrace()
          detail = null
        }
      }

      callback.onScheduleResult(i, s, detail)
    }
  }

  /**
   * Follows the same parsing rules as PbJoinCallback and is used for the overload that carries a
   * QR code.
   */
  private class PbJoinCallbackAlt(private val callback: ScheduleCallback) : ICommonPbDataCallback {
    override fun onResult(i: Int, s: String?, bytes: ByteArray?) {
      var detail: ScheduleDetail? = null
      if (bytes != null && 0 == i) {
        try {
          detail = ScheduleDetail.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferNanoException) {
          e.printStackTrace()
          detail = null
        }

      }

      callback.onScheduleResult(i, s, detail)
    }
  }

}
