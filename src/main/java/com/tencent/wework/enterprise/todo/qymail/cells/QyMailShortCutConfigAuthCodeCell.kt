/*
 * Builds a tip cell whose text ends in a tappable link that opens the remark dialog for its
 * record. Its companion holds the remark dialog and save request that record rows also use.
 * showRemarkDialog inflates a titled dialog with a length-limited input, optionally prefilled,
 * then focuses it shortly after showing. Confirm sends the encoded remark through setRemark and
 * closes the dialog at once. On success the result callback runs the caller's callback and then
 * posts the "QY_MAIL_PWD" event, and on failure it toasts a non-empty error message.
 */
package com.tencent.wework.enterprise.todo.qymail.cells

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.enterprise.todo.qymail.view.WwExtraClickableTextView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.BaseCell
import unnamed.InputFilterBuilder
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringCodec
import unnamed.StringRes9
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds10
import unnamed.ViewUtil

class QyMailShortCutConfigAuthCodeCell(data: CalendarCgi.QYTKSpecialPwdItem)
    : BaseCell<CalendarCgi.QYTKSpecialPwdItem>(data) {
  override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
    val ctx = parent.context
    val contentView = WwExtraClickableTextView(ctx)
    contentView.setPadding(WwUtil.dip2px(14f), WwUtil.dip2px(8f), WwUtil.dip2px(14f), 0)

    val head = WwUtil.getString(StringRes9.authCodeTip)
    val builder = SpannableStringBuilder(head)
    // The tip colour covers only the head text. For example, a 10-character head and a 2-character
    // link give colour over 0..10 and the clickable span over 10..12, starting at remarkStart.
    builder.setSpan(ForegroundColorSpan(WwUtil.getColor(ResourceIds10.tipTextColor)), 0, builder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    val remarkStart = builder.length
    val linkText = WwUtil.getString(StringRes9.remarkLink)
    builder.append(linkText)
    builder.setSpan(object : ClickableSpan() {
          override fun onClick(widget: View) {
            // The link always opens the dialog in add mode with an empty input, whatever remark
            // the record already has.
            showRemarkDialog(ctx, data.id, "", WwUtil.getString(StringRes9.addRemarkTitle)) { }
          }

          override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link without an underline and in the link colour instead of the default
            // link style.
            ds.isUnderlineText = false
            ds.color = WwUtil.getColor(ResourceIds10.linkTextColor)
          }
        }, remarkStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


    // Without a LinkMovementMethod, the ClickableSpan would not receive taps.
    contentView.movementMethod = LinkMovementMethod.getInstance()
    contentView.text = builder
    contentView.textSize = 13f
    return ViewCacheHolder(contentView)
  }

  /**
   * Binding does nothing because all content is fixed when the view is created.
   */
  override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
  }

  companion object {
    /**
     * The remark is encoded before sending. The optional function runs only after a successful
     * response, through SetRemarkCallback.
     */
    fun setRemark(id: Int, remark: String, function: (() -> Unit)?) {
      CalendarService.getService().SetQYTKSpecialPwdRemark(
          CalendarCgi.SetQYTKSpecialPwdRemarkReq()
              .also {
                it.id = id
                it.remark = StringCodec.bestEncode(remark)
              },
          SetRemarkCallback(function))
    }

    // Focuses the input, opens the keyboard and moves the cursor to the end
    private class FocusInputRunnable(val text: ConfigurableEditText, val ctx: Context) : Runnable {
      override fun run() {
        text.requestFocus()
        // If no input method manager is available, the keyboard is not requested, but the cursor
        // is still moved.
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
          imm.showSoftInput(text, 0)
        }
        text.setSelection(text.length())
      }
    }

    fun showRemarkDialog(ctx: Context, id: Int, curRemark: String?, dlgTitle: String?, callback: (() -> Unit)?) {
      val dialog = WwDialog(ctx)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
      // Both an outside touch and the back key cancel the dialog without saving.
      dialog.setCanceledOnTouchOutside(true)
      dialog.setCancelable(true)

      val contentView = View.inflate(ctx, ResourceIds17.remarkDialogLayout, null)
      // With a null title, the layout's own title text stays.
      if (dlgTitle != null) {
        val title = contentView.findViewById<ConfigurableTextView>(ViewIds10.remark_title)
        title.text = dlgTitle
      }

      contentView.findViewById<ConfigurableTextView>(ViewIds10.cancelBtn)
          .setOnClickListener(DismissDialogClickListener(dialog))
      contentView.findViewById<ConfigurableTextView>(ViewIds10.confirmBtn)
          .setOnClickListener(SaveRemarkClickListener(id, contentView, callback, dialog))

      val text = contentView.findViewById<ConfigurableEditText>(ViewIds10.remarkEditTxt)
      // Limits the input to a maximum length of 20. The attached listener ignores filter
      // notifications.
      ViewUtil.addInputFilter(text, InputFilterBuilder.create(NoOpFilter).also { it.setMaxLength(20) }.build())

      // A null or empty current remark leaves the input empty.
      if (!curRemark.isNullOrEmpty()) {
        contentView.findViewById<ConfigurableEditText>(ViewIds10.remarkEditTxt).setText(curRemark)
      }

      // Posted to the message queue with a 100ms delay, so it runs after dialog.show() below has
      // attached the input to a visible window.
      text.postDelayed(FocusInputRunnable(text, ctx), 100)

      // The width is the screen width minus 64dp. For example, a 1080px screen at density 3 gives
      // 1080 − 192 = 888px.
      dialog.setContentView(contentView,
          ViewGroup.LayoutParams(WwUtil.getScreenWidth() - WwUtil.dip2px(64f),
              ViewGroup.LayoutParams.WRAP_CONTENT))
      dialog.show()
    }

    private class SaveRemarkClickListener(val id: Int, val contentView: View,
                                          val callback: (() -> Unit)?, val dialog: WwDialog
    ) : View.OnClickListener {
      override fun onClick(v: View?) {
        // The text is read at click time. A null Editable becomes an empty string, so an empty
        // remark is still sent.
        val input =
            contentView.findViewById<ConfigurableEditText>(ViewIds10.remarkEditTxt).text?.toString() ?: ""
        setRemark(id, input, callback)
        // The dialog closes right away without waiting for the server result. Errors surface later
        // as a toast.
        dialog.dismiss()
      }
    }

    /**
     * Cancel closes the dialog without sending anything.
     */
    private class DismissDialogClickListener(val dialog: WwDialog) : View.OnClickListener {
      override fun onClick(v: View?) {
        dialog.dismiss()
      }
    }

    /**
     * Stateless listener required by InputFilterBuilder. Filter notifications are ignored.
     */
    private object NoOpFilter : InputFilterBuilder.FilterListener {
      override fun onFilter(value: Int) {
      }

    }

    private class SetRemarkCallback(val callback: (() -> Unit)?)
      : CalendarService.SetQYTKSpecialPwdRemarkCallback {
      override fun onResult(errorCode: Int, errorMsg: String?, rsp: CalendarCgi.SetQYTKSpecialPwdRemarkRsp?) {
        if (errorCode == 0) {
          // The caller's callback runs before the refresh event is sent. Failures skip both and
          // toast only a non-empty message.
          callback?.invoke()
          WwUtil.getEventCenter().sendEvent("QY_MAIL_PWD", 100, 0, 0, null)
        } else if (!errorMsg.isNullOrEmpty()) {
          ToastUtil2.show(errorMsg)
        }
      }

    }
  }
}
