/*
 * Renders one special password entry, showing its email account and server address with copy
 * buttons, plus three titles. The get-new-password button asks CalendarService for a fresh
 * password. On success onGetNewPwd runs and a dialog shows the password with copy and cancel
 * actions. On failure the server message is shown as a toast, or a fixed tip dialog for error code
 * -19114. isCorpEmail and isReadOnly choose the text variants and are read during binding, so they
 * must be set before binding.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.AlphaTextView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

/**
 * onGetNewPwd runs only after a successful request with a non-null response, before the dialog is
 * built.
 */
class SpecialPwdItem(
    data: CalendarCgi.GetQYTKSpecialPwdListRsp,
    val onGetNewPwd: () -> Unit
) : BaseCell<CalendarCgi.GetQYTKSpecialPwdListRsp>(data), DiffIdProvider {

    /**
     * Switches all three titles and the hint to their corporate variants.
     */
    var isCorpEmail = false//是否是企业邮箱
    /**
     * Affects only the second title, which uses the corporate variant only when isCorpEmail is
     * true and this flag is false.
     */
    var isReadOnly = false//是否是只读

    // 文案在读取时按当前标记取值
    private val titleText1 get() = WwUtil.getString(
        if (isCorpEmail) StringRes9.special_pwd_title_1_corp else StringRes9.special_pwd_title_1)
    /**
     * Example: isCorpEmail true with isReadOnly true falls back to special_pwd_title_2.
     */
    private val titleText2 get() = WwUtil.getString(
        if (isCorpEmail && isReadOnly.not()) StringRes9.special_pwd_title_2_corp
        else StringRes9.special_pwd_title_2)

    private val titleText3 get() = WwUtil.getString(
        if (isCorpEmail) StringRes9.special_pwd_title_3_corp else StringRes9.special_pwd_title_3)
    /**
     * Read when the password dialog opens, so the flag values at that moment decide the hint.
     */
    val hintText get() = WwUtil.getString(
        if (isCorpEmail) StringRes9.special_pwd_hint_corp else StringRes9.special_pwd_hint)

    /**
     * Views are looked up again on every bind rather than kept in the holder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds17.special_pwd_item, parent)
    }


    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // Both strings are decoded on each bind and captured by the new listeners, so a
            // recycled row copies the values of its latest bind.
            val account = data.qyEmailAccount.toUtf8String()
            val serverAddress = data.severAddress.toUtf8String()
            viewHolder.itemView.apply {
                val accountTv: ConfigurableTextView = findViewById(ViewIds10.account_content)
                accountTv.text = account
                val copyView: AlphaImageView = findViewById(ViewIds10.account_copy)
                copyView.setOnClickListener(AccountCopyListener(account, serverAddress, this@SpecialPwdItem,viewHolder))
                val serverTv: ConfigurableTextView = findViewById(ViewIds10.server_url_content)
                serverTv.text = serverAddress
                val pwdView:AlphaImageView = findViewById(ViewIds10.server_url_copy)
                pwdView.setOnClickListener(ServerUrlCopyListener(account, serverAddress, this@SpecialPwdItem,viewHolder))
                val newPwdLabel: AlphaTextView = findViewById(ViewIds10.get_new_pwd)
                newPwdLabel.setOnClickListener(GetNewPwdListener(account, serverAddress, this@SpecialPwdItem,viewHolder))
                val titleTv1: ConfigurableTextView = findViewById(ViewIds10.qy_mail_title_1)
                titleTv1.text = titleText1
                val titleTv2: ConfigurableTextView = findViewById(ViewIds10.qy_mail_title_2)
                titleTv2.text = titleText2
                val titleTv3: ConfigurableTextView = findViewById(ViewIds10.qy_mail_title_3)
                titleTv3.text = titleText3
            }
    }

    override val diffId: String get() {
        return ""
    }

    /**
     * Shared by the account and server copy listeners and the dialog's copy button; it puts the
     * text on the clipboard under the label message_text and shows the copy_success toast.
     */
    fun copyText(content: String) {
        WwUtil.copyToClipboard("message_text", content)
        ToastUtil2.showResToast(StringRes9.copy_success, 1)
    }

    /**
     * Sends a request whose pwdInfo is an empty byte array; the given context must still be usable
     * when the callback arrives, because both dialogs are built on it.
     */
    private fun fetchAndShowPwd(context: Context) {
        CalendarService.getService().GetQYTKSpecialPwd(CalendarCgi.GetQYTKSpecialPwdReq().apply {
            this.pwdInfo = ByteArray(0)
        }, object : CalendarService.GetQYTKSpecialPwdCallback {
            override fun onResult(
                errCode: Int,
                errMsg: String?,
                GetQYTKSpecialPwdRsp: CalendarCgi.GetQYTKSpecialPwdRsp?
            ) {
                // Both conditions are needed: errCode 0 with a null response falls through to the
                // error branches, and if errMsg is also empty nothing is shown.
                if (errCode == 0 && GetQYTKSpecialPwdRsp != null) {
                    onGetNewPwd.invoke()
                    val pwd = GetQYTKSpecialPwdRsp.rawPwd.toUtf8String()
                    val dialog = WwDialog(context)
                    // No title, and back or an outside touch closes the dialog.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    val dialogView = View.inflate(context, ResourceIds17.special_pwd_dialog, null)
                    val cancelBtn: ConfigurableTextView = dialogView.findViewById(ViewIds10.dialog_cancel)
                    cancelBtn.setOnClickListener(DismissDialogListener(dialog))
                    val copyBtn: ConfigurableTextView = dialogView.findViewById(ViewIds10.dialog_copy)
                    copyBtn.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Copies the fetched password, then closes the dialog.
                            copyText(pwd);
                            dialog.dismiss()
                        }
                    })
                    val hintView: ConfigurableTextView = dialogView.findViewById(ViewIds10.auth_code_hint)
                    hintView.text = hintText
                    val pwdView:ConfigurableTextView = dialogView.findViewById(ViewIds10.authCodeTxt)
                    pwdView.text = pwd;
                    // Width is the screen width minus 64dp, e.g. a 1080 px screen at density 3
                    // gives 1080 - 192 = 888 px; height wraps the content.
                    dialog.setContentView(dialogView, ViewGroup.LayoutParams(WwUtil.getScreenWidth() - WwUtil.dip2px(64f), ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.show()
                } else if (errMsg != null && errMsg.isNotEmpty()) {
                    ToastUtil2.showTextToast(errMsg, 1);
                } else if(errCode == -19114){
                    // The dialog is closed on click by the shared DismissClickListener.
                    BaseDialogUtil.showMessageDialog(
                        context,
                        WwUtil.getString(StringRes9.special_pwd_error_tip),
                        "",
                        WwUtil.getString(StringRes9.dialog_confirm),
                        "",
                        DismissClickListener
                    )
                }
            }
        })
    }


    /**
     * On click copies only the account text through the item's copyText.
     */
    class AccountCopyListener(
        private val account: String,//账号
        private val serverAddress: String,//服务器地址
        private val item:SpecialPwdItem,
        holder: ViewCacheHolder) :View.OnClickListener {

        override fun onClick(v: View?) {
            item.copyText(account)
        }
    }

    //拷贝服务器
    class ServerUrlCopyListener(
        private val account: String,//账号
        private val serverAddress: String,//服务器地址
        private val item:SpecialPwdItem,
        holder: ViewCacheHolder) :View.OnClickListener {

        override fun onClick(v: View?) {
            item.copyText(serverAddress)
        }

    }

    class GetNewPwdListener(
        private val account: String,//账号
        private val serverAddress: String,//服务器地址
        private val item:SpecialPwdItem,
        holder: ViewCacheHolder
    ):View.OnClickListener{

        override fun onClick(v: View?) {
            // The clicked view's context is used, so the dialog opens on the screen that holds
            // this row.
            item.fetchAndShowPwd(v!!.context)
        }
    }

    //取消的点击事件
    class DismissDialogListener(private val dialog:WwDialog):View.OnClickListener{
        override fun onClick(v: View?) {
           dialog.dismiss()
        }
    }

    /**
     * A single stateless listener shared by every tip dialog; it dismisses whichever dialog it is
     * attached to, for any button.
     */
    object DismissClickListener: DialogInterface.OnClickListener{

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

    }
}
