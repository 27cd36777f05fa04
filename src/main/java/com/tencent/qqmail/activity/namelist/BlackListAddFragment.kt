/*
 * Screen for typing one email address and adding it to an account's blacklist. The confirm button
 * stays disabled until the text watcher, attached in onBindEvent, sees non-empty input. Confirming
 * runs submit, which validates the address and adds it for this account. When multi-account is on
 * and the account is not a business one, submit also adds it for the other main accounts. Only the
 * primary add drives the UI: success returns RESULT_OK to the caller and closes the screen, while
 * failure shows an error and keeps it open.
 */
package com.tencent.qqmail.activity.namelist

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import unnamed.AccountManager2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BusinessAccountFragment
import unnamed.ColorRes18
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.NameListManager
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import unnamed.StringUtil2

class BlackListAddFragment(private val accountId: Int): NameListBaseFragment() {

    companion object {
        val TAG = "BlackListAddFragment"
    }

    override fun initTopBar(view: View?) {
        // Buttons 1, 8 and 80 carry the cancel, confirm and title labels, and the same ids are
        // used below to attach listeners and toggle enablement.
        topBar.setButton(1, 0, StringResourceIds.cancel)
        topBar.setButton(8, 0, StringResourceIds.confirm)
        topBar.setButton(80, 0, StringResourceIds.blacklist_title)

        // Cancel returns result 0, which is Activity.RESULT_CANCELED, so the caller's RESULT_OK
        // check skips any refresh.
        topBar.getButton(1).setOnClickListener {
            //点击事件
            setFragmentResult(0, null)
            popBackStack()
        }

        topBar.getButton(8).setOnClickListener {
            //点击事件
            submit()
        }

        // Confirm starts disabled, and only afterTextChanged re-enables it once the field holds
        // text.
        topBar.setButtonEnabled(8, false)
        topBar.setButtonEnableStyle(8, false)
    }

    override fun createBaseView(config: QMBaseFragment.ViewHolder?): QMBaseView {
        val view = super.createBaseView(config)
        val contentView = View.inflate(context, LayoutIds15.item_name_list_add_layout, null)
        view.addView(contentView)
        return view
    }

    fun submit() {
        // The stat is reported on every confirm tap before validation, so invalid attempts are
        // counted too.
        OssStatHelper.reportItemDefault(WeWorkOssDefine.add_blacklist_sure.name)
        val editText = qmBaseView.findViewById<ConfigurableEditText>(IdRes12.item_name_list_add_edit)
        val newBlackContact = editText.text.toString()
        // Only a valid address is sent; otherwise the field turns color c2, a dialog explains the
        // problem and no request is made.
        if (StringUtil2.isEmailValid(newBlackContact)) {
            tips.showLoading("")
            // The contact type is passed as the BLACK enum ordinal, and results are observed on
            // the main thread because the callbacks touch tips and the back stack.
            NameListManager.getInstance()
                .addNameList(accountId, NameListContact.NameListContactType.BLACK.ordinal, arrayOf(newBlackContact), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tips.showSuccess(StringResourceIds.add_blacklist_success)
                    setFragmentResult(Activity.RESULT_OK, null)
                    popBackStack()
                }, {
                    tips.showError(StringResourceIds.add_blacklist_failed)
                })

            // 同时加入其他主账号的黑名单
            if (AccountManager2.shareInstance().accountList.getAccountById(accountId) !is BusinessAccountFragment) {
                // Copies to other main accounts start right after the primary request without
                // waiting for it. They skip this account and any account whose isSupportedProtocol
                // is false, and their outcome is only logged by the shared callbacks.
                if (AccountManager2.shareInstance().accountList.isMultiAccountEnabled) {
                    AccountManager2.shareInstance().accountList.mainAccounts.forEach {
                        if (it.id != accountId && it.isSupportedProtocol) {
                            NameListManager.getInstance()
                                .addNameList(it.id, NameListContact.NameListContactType.BLACK.ordinal, arrayOf(newBlackContact), false)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(BlackListAddSuccessCallback.instance, BlackListAddErrorCallback.instance)
                        }
                    }
                }
            }

        } else {
            // The watcher resets this invalid-input color to c3 on the next edit.
            editText.setTextColor(WwUtil.getColor(ColorRes18.c2))
            QMUIDialog.MessageDialogBuilder(context).run {
                setMessage(StringResourceIds.invalid_email_tips)
                addAction(StringResourceIds.confirm) { dialog, _ -> dialog.dismiss() }
                create().show()
            }
        }
    }

    /**
     * Kept as a single instance so onBindEvent removes exactly the listener it added.
     */
    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val editText = qmBaseView.findViewById<ConfigurableEditText>(IdRes12.item_name_list_add_edit)
            editText.setTextColor(WwUtil.getColor(ColorRes18.c3))
            // Button 8 is enabled for any non-empty text; whether the text is a valid email is
            // checked only later, in submit.
            if (s != null && s.isNotEmpty()) {
                topBar.setButtonEnabled(8, true)
                topBar.setButtonEnableStyle(8, true)
            } else {
                topBar.setButtonEnabled(8, false)
                topBar.setButtonEnableStyle(8, false)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The watcher is added on bind and removed on unbind, so edits made while unbound do not
     * toggle the top bar.
     */
    override fun onBindEvent(toBind: Boolean) {
        if (toBind) {
            qmBaseView.findViewById<ConfigurableEditText>(IdRes12.item_name_list_add_edit).addTextChangedListener(textWatcher)
        } else {
            qmBaseView.findViewById<ConfigurableEditText>(IdRes12.item_name_list_add_edit).removeTextChangedListener(textWatcher)
        }
    }

    /**
     * Nothing is set up here, because the form is inflated in createBaseView and its listeners
     * come from initTopBar and onBindEvent.
     */
    override fun initUI(view: View?, bundle: Bundle?) {
    }
}
