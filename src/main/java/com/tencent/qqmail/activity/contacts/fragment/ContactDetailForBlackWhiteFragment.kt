/*
 * Shows one blacklist or whitelist contact, identified by the accountId, email, nick and
 * nameListType given to the constructor, with an action button labelled as removal from that list.
 * createBaseView runs first and appends the footer layout. initUI then wires the back button,
 * fills the brief-info container and email text, and labels and hooks the action button. Pressing
 * the button sends the email to NameListRepository.updateNameList. On success it hands the address
 * back to the hosting activity as the result and leaves the fragment.
 */
package com.tencent.qqmail.activity.contacts.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.mailplugin.qmui.alpha.QMUIAlphaButton
import com.tencent.qqmail.activity.namelist.NameListContact
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.view.QMBaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BaseDialogUtil
import unnamed.ContactNavigator
import unnamed.DrawableIds
import unnamed.IdResources
import unnamed.LayoutIds
import unnamed.NameListRepository
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import io.reactivex.functions.Consumer

class ContactDetailForBlackWhiteFragment(val accountId: Int,
                                         val email: String,
                                         private val nick: String,
                                         val nameListType: Int) : ContactsBaseFragment(false) {
    override fun initUI(view: View?, savedInstanceState: Bundle?) {
        super.initUI(view, savedInstanceState)
        setupTopBar()

        bindBriefInfo()

        bindButtons()
    }

    /**
     * Replaces the container's children only when the navigator returns a view; on null, whatever
     * the container already holds stays. Clearing first keeps repeated calls from stacking views.
     */
    fun bindBriefInfo() {
        ContactNavigator.getInstance().obtainContactDetailBriefInfoViewByMailAddress(context, email, nick)?.let {
            qmBaseView.findViewById<LinearLayout>(IdResources.briefInfoContainer).removeAllViews()
            qmBaseView.findViewById<LinearLayout>(IdResources.briefInfoContainer).addView(it)
        }
        qmBaseView.findViewById<ConfigurableTextView>(IdResources.emailText).text = email
        // A long press opens a one-item dialog whose only entry is copy, so index 0 is the copy
        // choice. Returning true consumes the long click.
        qmBaseView.findViewById<ConfigurableTextView>(IdResources.emailText).setOnLongClickListener {
            val items = ArrayList<String>()
            items.add(getString(StringResourceIds.copy))
            BaseDialogUtil.showItemsDialog(context, "", items, DialogInterface.OnClickListener { _, which -> if (which == 0) copyTextFor(email) })
            true
        }
    }

    fun bindButtons() {
        // nameListType is compared with enum ordinals; a value matching neither BLACK nor WHITE
        // leaves the button text as the layout set it.
        if (nameListType == NameListContact.NameListContactType.BLACK.ordinal) {
            qmBaseView.findViewById<QMUIAlphaButton>(IdResources.actionButton).setText(StringResourceIds.removeFromBlacklist)
        } else if (nameListType == NameListContact.NameListContactType.WHITE.ordinal) {
            qmBaseView.findViewById<QMUIAlphaButton>(IdResources.actionButton).setText(StringResourceIds.removeFromWhitelist)
        }
        // The loading tip stays until a subscribe callback replaces it with a success or error
        // tip. Results are observed on the main thread because those callbacks touch views and the
        // activity.
        qmBaseView.findViewById<QMUIAlphaButton>(IdResources.actionButton).setOnClickListener {
            tips.showLoading("")
            OssStatHelper.reportItemDefault(WeWorkOssDefine.remove_blacklist.name)
            NameListRepository.getInstance().updateNameList(accountId, nameListType, arrayOf(email))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Boolean> {
                        tips.showSuccess(StringResourceIds.removeSuccess)
                        val intent = Intent()
                        // The caller can read the affected address under the key
                        // arg_detail_address together with RESULT_OK.
                        intent.putExtra("arg_detail_address", email)
                        activity?.setResult(Activity.RESULT_OK, intent)
                        popBackStack()
                    }, Consumer<Throwable> { tips.showError(StringResourceIds.removeFail) })
        }
    }

    fun copyTextFor(text: String) {
        // context!! throws if the fragment is no longer attached; the text serves as both the clip
        // label and its content.
        val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun setupTopBar() {
        // Button slot 1 gets the back icon and sends taps to onBackPressed.
        topBar.setButton(1, DrawableIds.icon_topbar_back, null)
        topBar.getButton(1).setOnClickListener { onBackPressed() }
    }

    override fun createBaseView(args: QMBaseFragment.ViewHolder?): QMBaseView {
        val view = super.createBaseView(args) as QMBaseView

        // The footer is inflated without a parent and appended as the base view's last child.
        val footerLayout = View.inflate(context, LayoutIds.detail_footer_layout, null)
        view.addView(footerLayout)
        return view
    }
}
