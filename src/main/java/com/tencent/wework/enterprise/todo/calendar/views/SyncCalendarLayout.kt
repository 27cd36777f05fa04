/*
 * A banner view that invites the user to sync calendar accounts or to import a mail account.
 * refreshSyncHint asks CalendarProtocolService for every profile through a callback. It drops
 * ignored addresses and any account whose accountStatus is not 1, then fills the hint, address and
 * action texts according to how many accounts remain. With none left it falls back to
 * refreshImportTips. That method may start an import whose result callback shows a toast, posts a
 * change event and runs refreshSyncHint again. progressDialog is shared by showProgressDialog and
 * dismissProgressDialog across that import, and every view lookup depends on the layout that
 * initView inflates.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.mail.api.IMail
import com.tencent.wework.enterprise.todo.calendar.setting.CalendarSettingActivity
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import unnamed.BaseDialogUtil
import unnamed.CalendarConfig3
import unnamed.Logger3
import unnamed.MailManager
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.toUtf8StringAlt

class SyncCalendarLayout : RelativeLayout {
    /**
     * Created lazily by showProgressDialog and reused on later shows. dismissProgressDialog resets
     * it to null, so the next import builds a new dialog.
     */
    var progressDialog: Dialog? = null

    /**
     * Any exception from dismiss is swallowed, and the finally block still clears the field when
     * dismiss throws.
     */
    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog!!.dismiss()
            } catch (ignored: Exception) {
            } finally {
                progressDialog = null
            }
        }
    }

    /**
     * On first use the dialog is built so that outside touches do not cancel it. A failure to show
     * it is only logged, and the caller carries on with the import.
     */
    fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = BaseDialogUtil.showDefaultTextDialog(context)
            progressDialog!!.setCanceledOnTouchOutside(false)
        }
        try {
            progressDialog!!.show()
        } catch (e: Exception) {
            Logger3.error(tag, "checkAndShowProgress err", e)
        }
    }

    /**
     * Every constructor runs this, and inflating into this view lets the findViewById calls in the
     * other methods resolve. The top and bottom padding is 11dp converted to px.
     */
    private fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(ResourceIds12.sync_calendar_bg)
        setPadding(0, WwUtil.dip2px(11f), 0, WwUtil.dip2px(11f))
        inflate(context, ResourceIds17.sync_calendar_layout, this)
    }

    /**
     * The views change only once the callback delivers the profiles. A null list leaves the banner
     * as it was.
     */
    fun refreshSyncHint() {
        val service = CalendarProtocolService.getService()
        service.GetAllProfile(object : CalendarProtocolService.AllProfileCallback {
            override fun onGetAllProfile(infoList: Array<WwCalendarProtocol.CalendarAccountInfo>?) {
                infoList
                    ?: return

                // Accounts whose address is in this set are skipped
                val blackEmails = CalendarConfig3.getIgnoredAccountSet()
                val resultList = ArrayList<WwCalendarProtocol.CalendarAccountInfo>()
                // An account is kept only when its address is not in the ignored set and its
                // accountStatus equals 1. Ignored accounts are logged, not kept.
                for (next in infoList) {
                    if (!blackEmails.contains(toUtf8StringAlt(next.email))) {
                        if (next.accountStatus == 1) {
                            resultList.add(next)
                        }
                    } else {
                        Logger3.info(tag, "ignore: ", toUtf8StringAlt(next.email))
                    }
                }

                // Zero accounts fall back to the import tip. One account shows its trimmed address
                // and opens that account's detail screen. Two or more clear the address and open
                // calendar settings.
                if (resultList.isEmpty()) {
                    refreshImportTips()
                } else if (resultList.size == 1) {
                    findViewById<TextView>(ViewIds10.syncHintTxt).text = WwUtil.getString(StringRes9.calendar_sync_single_account_hint)
                    findViewById<TextView>(ViewIds10.mailTxt).text = toUtf8StringAlt(resultList[0].email).trim()
                    findViewById<TextView>(ViewIds10.syncTxt).text = WwUtil.getString(StringRes9.calendar_sync)
                    findViewById<TextView>(ViewIds10.syncTxt).setOnClickListener { v: View? ->
                        val mail: IMail = MailManager.getMailApi()
                        // The account is passed as protobuf bytes with request code 101. The cast
                        // requires this view's context to be an Activity.
                        mail.startCalendarAccountDetailActivity(context as Activity, MessageNano.toByteArray(resultList[0]), 101)
                    }
                    findViewById<ImageView>(ViewIds10.closeImg).setOnClickListener { v: View? -> }
                } else {
                    findViewById<TextView>(ViewIds10.syncHintTxt).text = WwUtil.getString(StringRes9.calendar_sync_multi_account_hint)
                    findViewById<TextView>(ViewIds10.mailTxt).text = ""
                    findViewById<TextView>(ViewIds10.syncTxt).text = WwUtil.getString(StringRes9.calendar_sync)
                    findViewById<TextView>(ViewIds10.syncTxt).setOnClickListener { v: View? -> WwUtil.startActivity(CalendarSettingActivity.createIntent(context)) }
                    findViewById<ImageView>(ViewIds10.closeImg).setOnClickListener { v: View? -> }
                }
            }
        })
    }

    private fun refreshImportTips() {
        // The tips type is read synchronously from the service. Only the value 2 rewrites the
        // texts; for any other value the texts stay as they were.
        val cacheTips = CalendarProtocolService.getService().GetImportMailAccountTipsType()
        Logger3.info(tag, "GetImportMailAccountTipsType: $cacheTips")
        if (cacheTips == 2) {
            findViewById<TextView>(ViewIds10.syncHintTxt).text = WwUtil.formatString(StringRes9.calendar_import_mail_account_tips, CalendarProtocolService.getService().GetImportMailAccountAddress())
            findViewById<TextView>(ViewIds10.syncTxt).text = WwUtil.getString(StringRes9.calendar_import)
            findViewById<TextView>(ViewIds10.mailTxt).text = ""
            findViewById<TextView>(ViewIds10.syncTxt).setOnClickListener { v: View? ->
                showProgressDialog()
                // The dialog shown above stays up until onResult dismisses it.
                CalendarProtocolService.getService().ImportMailAccount(object : ISuccessCallback {
                    override fun onResult(code: Int) {
                        Logger3.info(tag, code.toString())
                        dismissProgressDialog()
                        // Code 0 gives the success toast, 70 and 158 share the account-error
                        // toast, and any other code gives the generic failure toast.
                        when (code) {
                            0 -> {
                                ToastUtil2.show(StringRes9.calendar_import_success, 1)
                            }
                            70,
                            158 -> {
                                ToastUtil2.show(StringRes9.calendar_import_account_error, 1)
                            }
                            else -> {
                                ToastUtil2.show(StringRes9.calendar_import_failed, 1)
                            }
                        }
                        // This runs after every outcome, so a successful import can make the
                        // rebuilt banner switch to the account view.
                        WwUtil.getEventCenter().postEvent("EVENT_TOPIC_CALENDAR_MAIL_CHANGED", 0, 0, 0, 0)
                        refreshSyncHint()
                    }
                })
            }
        }
        // This is set whatever the tips type is. Cancelling the tip and running refreshSyncHint
        // again makes the banner re-read the service state.
        findViewById<ImageView>(ViewIds10.closeImg).setOnClickListener { v: View? ->
            CalendarProtocolService.getService().CancelImportMailAccountTips()
            refreshSyncHint()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // This runs on every size change and uses the children's widths from their last layout
        // pass.
        super.onSizeChanged(w, h, oldw, oldh)
        // The hint gets whatever is left after the action text and the close icon. For example,
        // w=1080, syncTxt width 160 and closeImg width 72 (padding included) give 1080-160-72=848.
        findViewById<TextView>(ViewIds10.syncHintTxt).maxWidth = w - findViewById<TextView>(ViewIds10.syncTxt).width - findViewById<ImageView>(ViewIds10.closeImg).width
        Logger3.info(tag, findViewById<TextView>(ViewIds10.syncHintTxt).maxWidth.toString() + "  " + w + " " + findViewById<TextView>(ViewIds10.syncTxt).width + " " + findViewById<TextView>(ViewIds10.syncTxt).paddingLeft + " " + findViewById<TextView>(ViewIds10.syncTxt).paddingLeft + " " + findViewById<ImageView>(ViewIds10.closeImg).width)
    }

    private val tag = "SyncCalendarLayout"

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
}
