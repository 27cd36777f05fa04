/*
 * Builds and shows a bottom-sheet protocol dialog whose tip text holds a colored, tappable license
 * link, plus two buttons and a dismiss hook. createProtocolDialog builds and shows the dialog,
 * then styles the text and wires the buttons. Each button listener closes the dialog before
 * passing the click to the caller's listener. The dismiss wrapper forwards to the caller's dismiss
 * listener when one is given.
 */
package com.tencent.qqmail.account.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.tencent.mailplugin.qmui.layout.QMUIButton
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.WwUtil
import unnamed.ClickableTextSpan
import unnamed.ColorRes18
import unnamed.DisplayUtil2
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.StringResourceIds
import unnamed.WebNavigator

open class ProtocolFragment() : MailFragment(false) {

    /**
     * Stays 0 when the no-argument constructor is used; only the secondary constructor sets it.
     */
    var accountId:Int = 0

    constructor(accountId:Int) : this() {
        this.accountId = accountId
    }

    companion object {
        @JvmStatic
        fun createProtocolDialog(context: Context, clickRight: View.OnClickListener?,
                                 clickLeft: View.OnClickListener?, dismiss: DialogInterface.OnDismissListener?):Dialog {
            val bottomDialogBuilder = QMBottomDialog.LayoutBuilder(context)
            bottomDialogBuilder.setLayout(LayoutIds15.protocol_layout)
            val protocolDialog = bottomDialogBuilder.build()
            protocolDialog.show()
            val forcegroundColorSpan = ForegroundColorSpan(WwUtil.getColor(ColorRes18.link_text))
            val licensLinkSpan = LicenseLinkSpan(context)
            val content = WwUtil.getString(StringResourceIds.protocol_license_tip)
            val linkStr = WwUtil.getString(StringResourceIds.add_work_mail_license)
            // startIndex is where the link text first occurs in the tip, and both spans cover
            // exactly that run. For example, a 7-character link text found at index 12 gives spans
            // from 12 to 19.
            val startIndex = content.indexOf(linkStr)
            val spannable = SpannableStringBuilder(content)
            // The color span and the click span share one range, so the highlighted words are the
            // ones that react to taps.
            spannable.setSpan(forcegroundColorSpan, startIndex, (startIndex + linkStr.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(licensLinkSpan, startIndex, (startIndex + linkStr.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            protocolDialog.findViewById<ConfigurableTextView>(IdRes12.mail_protocol_license_tip).text = spannable
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span,
            // and the license page would never open.
            protocolDialog.findViewById<TextView>(IdRes12.mail_protocol_license_tip).movementMethod = LinkMovementMethod.getInstance()
            // Both buttons get a 6 dp corner radius, converted to pixels for the current screen.
            protocolDialog.findViewById<QMUIButton>(IdRes12.right_button).setRadius(DisplayUtil2.dpToPx(6))
            protocolDialog.findViewById<QMUIButton>(IdRes12.left_button).setRadius(DisplayUtil2.dpToPx(6))
            // The caller's listeners may be null; the wrappers still close the dialog on tap.
            protocolDialog.findViewById<QMUIButton>(IdRes12.right_button).setOnClickListener(PositiveClickListener(protocolDialog, clickRight))
            protocolDialog.findViewById<QMUIButton>(IdRes12.left_button).setOnClickListener(NegativeClickListener(protocolDialog, clickLeft))
            protocolDialog.setOnDismissListener(DismissListener(dismiss))

            return protocolDialog
        }

        /**
         * Closes the dialog first, then forwards the same view to the caller's listener if there
         * is one. NegativeClickListener does the same for the left button.
         */
        private class PositiveClickListener(val dialog: QMBottomDialog, val listener: View.OnClickListener?) : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                listener?.onClick(view)
            }
        }

        private class NegativeClickListener(val dialog: QMBottomDialog, val listener: View.OnClickListener?) : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                listener?.onClick(view)
            }
        }

        /**
         * Wraps a caller listener that may be null, so the dialog always has a dismiss listener
         * set.
         */
        private class DismissListener(val listener: DialogInterface.OnDismissListener?) : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                listener?.onDismiss(dialog)
            }
        }


        /**
         * Opens the fixed license web page with an empty title, using the context captured when
         * the dialog was built.
         */
        private class LicenseLinkSpan(val context: Context) : ClickableTextSpan() {
            override fun onClick(widget: View) {
                WebNavigator.getWeb().startWebActivityForCommon(context, "", "https://mail.example/qy_mng_logic/wemail/ww_redirect?redirect_uri=https%3A%2F%2Fmail.example%2Fqy_mng_logic%2Fwemail%2Fm%2Fothermail%3Fqq_redirect%3D1%23%2Feula", 0)
            }

        }
    }

}
