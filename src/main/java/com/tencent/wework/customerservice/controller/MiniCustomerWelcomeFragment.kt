/*
 * Lets a user view the mini customer-service welcome message and, as an admin, edit and save it.
 * The fragment builds the top bar with a save button and shows either an admin tip or a tip with a
 * tappable contact-admin link. It then wires its observers and calls viewModel.loadData. The view
 * model's LiveData fills the edit box and sets its enabled state, its hint and whether save can be
 * pressed, while typed text flows back through curMsgTxtData. Named actions from the view model
 * open the save-confirm dialog, show a message dialog or finish the activity.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.model.MiniCustomerWelcomeViewModel
import com.tencent.wework.login.api.IAccount
import unnamed.Action2 as Action
import unnamed.ActionObserver
import unnamed.AdminListCallback
import unnamed.BaseDialogUtil
import unnamed.ColorIds
import unnamed.FriendsProvider
import unnamed.LayoutIds
import unnamed.LiveDataTextWatcher
import unnamed.Logger
import unnamed.StringIds
import unnamed.ViewIds

class MiniCustomerWelcomeFragment : BaseFragment() {
    private val TAG: String = "MiniCustomerWelcomeFrag"
    private val viewModel: MiniCustomerWelcomeViewModel by createViewModel(MiniCustomerWelcomeViewModel::class.java)

    override fun baseContentLayout(): Int {
        return LayoutIds.mini_customer_welcome_fragment
    }

    /**
     * initTopBar runs first so the save button with id 16 exists before msgChanged can toggle it,
     * and all observers are attached before loadData is called.
     */
    override fun ktInitView() {
        super.ktInitView()

        initTopBar()

        if (IAccount.get().isCurrentUserEnterpriseAdmin) {
            setContentText(StringIds.mini_customer_welcome_admin_tip)
        } else {
            // (-5 to 0) makes the last five characters of the tip the link, as traced in
            // applyClickableText; tapping it runs contactAdmin.
            applyClickableText(
                StringIds.mini_customer_welcome_contact_admin_tip, ColorIds.link_text, (-5 to 0),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        contactAdmin()
                    }

                    // Keeps the colour from ForegroundColorSpan but drops the default link
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
            )
        }

        observeActions()
        initObserve()

        viewModel.loadData()
    }

    /**
     * Opens the admin picker with a callback whose title is the admin-message title string.
     */
    private fun contactAdmin() {
        Logger.log(TAG, "contactAdmin: send msg to admin")
        val adminListCallback = AdminListCallback()
        adminListCallback.title = WwUtil.getString(StringIds.mini_customer_welcome_admin_msg_title)
        WwUtil.formatString(StringIds.mini_customer_welcome_admin_msg_content, IAccount.get().loginUserName)
        FriendsProvider.get().openSelectAdminList(context as SuperActivity?, 22, "", adminListCallback)
    }

    private fun observeActions() {
        viewModel.observe(
            this,
            object : ActionObserver<Action> {
                // Dispatches on the action name; any other name is ignored.
                override fun onNext(it: Action) {
                    when (it.name) {
                        "action_save_confirm" -> {
                            // Only the positive (save) button calls saveConfirmed; cancel or
                            // dismissing the dialog leaves the message unsaved.
                            BaseDialogUtil.showMessageDialog(context, WwUtil.getString(StringIds.mini_customer_welcome_save_confirm), null, WwUtil.getString(StringIds.save), WwUtil.getString(StringIds.cancel), object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface?, which: Int) {
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE ->
                                            viewModel.saveConfirmed()
                                    }
                                }
                            })
                        }
                        "action_finish" -> {
                            activity?.finish()
                        }
                        "action_show_i_know_dialog" -> {
                            // The payload is used only when it is a non-empty String; otherwise no
                            // dialog appears.
                            val msg = it.data as? String
                            if (!msg.isNullOrEmpty()) {
                                BaseDialogUtil.showSimpleMessageDialog(context, null, msg, WwUtil.getString(StringIds.i_know), null)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Button 16 can only be pressed while msgChanged is true, as set up in initTopBar.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(view, buttonID)
        // 16 is the save button added in initTopBar
        if (buttonID == 16) {
            viewModel.requestSave()
        }
    }

    /**
     * Links and colours a range of the contact-admin tip and puts it in welcome_tip_txt. The
     * selection must be ordered, and both ends must share a sign, with zero counting as either
     * sign. If it is null or breaks these rules, the method returns before touching the view.
     */
    private fun applyClickableText(textRes: Int, colorRes: Int, selection: Pair<Int, Int>?, span: ClickableSpan) {
        val welcomeText = WwUtil.getString(StringIds.mini_customer_welcome_contact_admin_tip)
        selection ?: return
        val str = SpannableStringBuilder(welcomeText)
        if (selection.first > selection.second || (selection.first * selection.second) < 0) {
            return
        }

        // A non-positive selection is counted back from the end of the text
        if (selection.first + selection.second <= 0 && selection.first + welcomeText.length >= 0) {
            str.setSpan(span, selection.first + welcomeText.length, selection.second + welcomeText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            str.setSpan(ForegroundColorSpan(WwUtil.getColor(colorRes)), selection.first + welcomeText.length, selection.second + welcomeText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else if (selection.first + selection.second >= 0 && selection.second < welcomeText.length) {
            str.setSpan(span, selection.first, selection.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            str.setSpan(ForegroundColorSpan(WwUtil.getColor(colorRes)), selection.first, selection.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Clearing autoLinkMask stops setText from adding automatic links, and LinkMovementMethod
        // lets the ClickableSpan receive taps.
        view?.findViewById<ConfigurableTextView>(ViewIds.welcome_tip_txt)?.autoLinkMask = 0
        view?.findViewById<ConfigurableTextView>(ViewIds.welcome_tip_txt)?.text = str
        view?.findViewById<ConfigurableTextView>(ViewIds.welcome_tip_txt)?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setContentText(text: Int) {
        view?.findViewById<ConfigurableTextView>(ViewIds.welcome_tip_txt)?.text = WwUtil.getString(text)
    }

    private fun initObserve() {
        viewModel.welcomeMsgText.observe(
            viewLifecycleOwner,
            object : ActionObserver<CharSequence> {
                // Once the watcher below is attached, this setText also pushes the loaded text
                // into curMsgTxtData; an empty message puts the focus in the box so the user can
                // type.
                override fun onNext(it: CharSequence) {
                    requireView().findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit).setText(it)
                    if (it.isEmpty()) {
                        WwUtil.focusEditText(requireView().findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit))
                    }
                }
            }
        )

        // Copies every edit into curMsgTxtData as a String.
        requireView().findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit)
            .addTextChangedListener(LiveDataTextWatcher(viewModel.curMsgTxtData) { it.toString() })

        viewModel.isAdmin.observe(
            viewLifecycleOwner,
            object : ActionObserver<Boolean> {
                // Non-admins get a disabled box with the read-only hint.
                override fun onNext(isAdmin: Boolean) {
                    view?.findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit)?.isEnabled = isAdmin
                    if (isAdmin) {
                        view?.findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit)?.hint = WwUtil.getString(StringIds.mini_customer_welcome_input_hint)
                    } else {
                        view?.findViewById<ConfigurableEditText>(ViewIds.welcome_msg_edit)?.hint = WwUtil.getString(StringIds.mini_customer_welcome_readonly_hint)
                    }
                }
            }
        )
    }

    private fun initTopBar() {
        topBar.setDefaultStyle(WwUtil.getString(StringIds.mini_customer_welcome_title))
        topBar.setButton(16, 0, WwUtil.getString(StringIds.save))
        viewModel.msgChanged.observe(
            viewLifecycleOwner,
            object : ActionObserver<Boolean> {
                // Enables the save button and gives it the matching style only while msgChanged is
                // true.
                override fun onNext(msgChanged: Boolean) {
                    topBar.setButtonEnabled(16, msgChanged)
                    topBar.setButtonEnableStyle(16, msgChanged)
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(
                BaseContentActivity.obtainIntent(
                    activity,
                    MiniCustomerWelcomeFragment::class.java.name
                )
            )
        }
    }
}
