/*
 * Shows a bottom-anchored, full-width dialog with an optional composed title and a single confirm
 * button. The companion show stores the title and listener before calling show(), because onCreate
 * runs on the first show and binds views from those fields. Both the confirm button and the back
 * key call onConfirm. Touching outside does not dismiss the dialog.
 */
package com.tencent.wework.msg.views

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.DrawableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.ColorRes12
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4

class MeetingFirstJoinTipsDialog(activity: Activity) :
  WwDialog(activity, ColorRes12.bottom_dialog_theme) {

  private var title: CharSequence? = null
  private var confirmListener: OnConfirmListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(ResourceIds6.meeting_first_join_tips_dialog)
    setupWindow()
    bindViews()
  }

  fun bindViews() {
    // The title view is only overwritten when a title was supplied. Its text is the prefix
    // resource, then the title, then the suffix resource.
    if (!title.isNullOrEmpty()) {
      val samllFont = WwUtil.getString(ResourceIds11.meeting_first_join_title_prefix)
      val maybeStartTag = WwUtil.getString(ResourceIds11.meeting_first_join_title_suffix)
      val messageText = SpannableStringBuilder()
      messageText.append(samllFont)
      messageText.append(title)
      messageText.append(maybeStartTag)
      findViewById<ConfigurableTextView>(ViewIds4.tv_title).apply {
        text = messageText
      }
    }

    // The listener runs before dismiss.
    findViewById<DrawableTextView>(ViewIds4.confirm_btn)
      .setOnClickListener {
        confirmListener?.onConfirm()
        dismiss()
      }
  }

  fun setupWindow() {
    window?.run {
      addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
    (window?.attributes ?: WindowManager.LayoutParams()).run {
      gravity = Gravity.BOTTOM
      width = WindowManager.LayoutParams.MATCH_PARENT
    }
  }

  companion object {

    @JvmStatic
    fun show(
      activity: Activity,
      title: CharSequence?,
      confirmListener: OnConfirmListener?
    ): Dialog {
      return MeetingFirstJoinTipsDialog(
        activity
      ).also {
        it.title = title
        it.confirmListener = confirmListener
        // Other keys return false so default handling continues. Back cancels the dialog and still
        // reports a confirm.
        it.setCanceledOnTouchOutside(false)
        it.setOnKeyListener { dialogInterface, keyCode, _ ->
          if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialogInterface.cancel()
            confirmListener?.onConfirm()
            true
          } else {
            false
          }
        }
        it.show()
      }
    }
  }

  interface OnConfirmListener {
    fun onConfirm()
  }
}
