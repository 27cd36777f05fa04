/*
 * Collects a phone number and country code for token verification and passes both to the
 * verify-code screen. The InternationalPhoneNumberLineView controller holds the live input:
 * submitPhoneNumber reads the number and code from it, makes the code start with "+", checks that
 * the number looks like a phone number, then starts the next activity and finishes this one.
 * Submission comes from the next button through onClick or from the keyboard through
 * PhoneNumberEditorActionListener. PhoneNumberTextWatcher enables the next button only while the
 * number is non-empty and hides the error on each edit. Choosing a country opens a selector for
 * result, and onActivityResult applies the chosen country back to the controller.
 */
package com.tencent.wework.login.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.tencent.wework.common.controller.InternationalCodeSelectorActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.InternationalPhoneNumberLineView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.login.views.BigTitleView
import unnamed.ButtonAlphaUtil
import unnamed.CountryCode
import unnamed.DialogUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtils3
import unnamed.TokenVerifyJumper
import unnamed.ViewIds

class TokenPhoneNumberVerifyActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Assigned in onCreate ahead of super.onCreate, so it is already set for anything the base
     * onCreate triggers.
     */
    private lateinit var mContext: Context

    /**
     * Both fields are overwritten from the controller on each submitPhoneNumber call; initView
     * reads internationalCode before any submission has happened.
     */
    private var phoneNumber = ""
    private var internationalCode = ""

    /**
     * Matched in onActivityResult to tell the country selector's result apart from other results.
     */
    private val REQUEST_CODE_COUNTRY_SELECT = 1

    fun submitPhoneNumber() {
        val pnv = findViewById<InternationalPhoneNumberLineView>(ViewIds.international_phone_number_view)
        val c = pnv.controller
        phoneNumber = c.phoneNumber
        internationalCode = c.countryCode

        // Example: a controller code of "86" becomes "+86", while "+86" is left as it is.
        if (!internationalCode.startsWith("+")) {
            internationalCode = "+$internationalCode"
        }
        // An invalid number only shows an alert and returns, so the screen stays open and the
        // typed input is kept.
        if (!StringUtils3.isPhoneLike(phoneNumber)) {
            DialogUtil.showAlertDialog(mContext, getString(StringIds.phone_number_invalid_title), getString(StringIds.phone_number_invalid_message), getString(StringIds.dialog_confirm), null)
            return
        }
        // finish() follows the start so this screen is not left behind the verify-code screen.
        TokenVerifyJumper.startVerifyCodeActivity(mContext, phoneNumber, internationalCode)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        super.onCreate(savedInstanceState)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutIds.login_verify_apply_page)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()

        //顶部TopBar
        val topBarView = findViewById<TopBarView>(ViewIds.top_bar)
        // Slot 1 is the back button and slot 2 carries the action text; onTopBarViewButtonClicked
        // reacts only to slot 1.
        topBarView.setButton(1, DrawableIds.lib_back_btn_selector, 0)
        topBarView.setButton(2, 0, StringIds.token_verify_top_bar_action)
        topBarView.setOnButtonClickedListener(this)

        //标题栏
        val bigTitleView = findViewById<BigTitleView>(ViewIds.big_title_view)
        bigTitleView.setMainTitle(getString(StringIds.token_verify_title))
        bigTitleView.setSubTitle(getString(StringIds.token_verify_subtitle))

        //初始化下一步按钮
        val nextButton = findViewById<ConfigurableTextView>(ViewIds.action_btn)
        nextButton.setOnClickListener(this)

        //初始化手机号码输入控件
        val pnv = findViewById<InternationalPhoneNumberLineView>(ViewIds.international_phone_number_view)
        val c = pnv.controller
        c.setCountry(CountryCode.fromCode(internationalCode))//显示国家号码
        c.setCountrySelectorListener(object : InternationalPhoneNumberLineView.CountrySelectorListener {
            override fun onCountrySelectorClick() {
                // The selector's answer comes back through onActivityResult under
                // REQUEST_CODE_COUNTRY_SELECT.
                startActivityForResult(InternationalCodeSelectorActivity.newIntent(mContext, 0), REQUEST_CODE_COUNTRY_SELECT)
            }
        })
        val divider = c.bottomDivider
        // The bottom divider is hidden; showError2 controls the controller's line visibility
        // separately.
        divider.visibility = View.GONE
        c.bindFocusChangeListener()
        c.setTextWatcher(PhoneNumberTextWatcher(c,this))
        c.phoneEditText.setOnEditorActionListener(PhoneNumberEditorActionListener(c,this))
    }

    /**
     * A nested class rather than an inner one, so the activity is passed in explicitly and looked
     * up through it.
     */
    class PhoneNumberTextWatcher(val controller: InternationalPhoneNumberLineView.Controller, val activity:TokenPhoneNumberVerifyActivity) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // NOP
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
           // NOP
        }

        override fun afterTextChanged(s: Editable?) {
            val nextButton = activity.findViewById<ConfigurableTextView>(ViewIds.action_btn)
            // Example: clearing the last digit makes phoneNumber empty, which disables the button,
            // and its alpha is then set to match the disabled state.
            nextButton.isEnabled = (controller.phoneNumber.isNotEmpty())

            ButtonAlphaUtil.applyEnabledAlpha(activity.findViewById<ConfigurableTextView>(ViewIds.action_btn), activity.findViewById<ConfigurableTextView>(ViewIds.action_btn).isEnabled)
            // Called with the default empty text, so every edit hides any error that is showing.
            activity.showError2()
        }
    }

    class PhoneNumberEditorActionListener(val controller: InternationalPhoneNumberLineView.Controller,val activity:TokenPhoneNumberVerifyActivity) : TextView.OnEditorActionListener {

        /**
         * Every branch returns false, so the editor event is never reported as consumed, even when
         * it triggers a submission.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            var ret = false
            // IME actions submit directly; the Enter key only once both fields are filled
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                ret = true
            } else if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                    && KeyEvent.ACTION_DOWN == event.action) {
                // The country code is read from the country currently picked in the view.
                if (controller.phoneNumber.isEmpty()
                        || controller.countryCode.isEmpty()) {
                    return false
                }
                ret = true
            }
            if (ret) {
                activity.submitPhoneNumber()
                return false
            }
            return false
        }

    }

    /**
     * Empty text sets the error view to INVISIBLE, which keeps its space in the layout, and hides
     * the line. Any non-empty text shows both the view and the line.
     */
    fun showError2(text:String=""){
        val hasError=text.isNotEmpty()
        val errorTextView = findViewById<TextView>(ViewIds.error_view)
        errorTextView.visibility = if(hasError) View.VISIBLE else View.INVISIBLE
        errorTextView.text = text

        val pnv = findViewById<InternationalPhoneNumberLineView>(ViewIds.international_phone_number_view)
        val c = pnv.controller
        c.setLineVisible(hasError)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_COUNTRY_SELECT){
            // Only RESULT_OK applies a country; a cancelled selector leaves the current country
            // unchanged.
            if (resultCode == Activity.RESULT_OK){
                var c = CountryCode.fromIntent(data)
                var pnv = findViewById<InternationalPhoneNumberLineView>(ViewIds.international_phone_number_view)
                pnv.controller.setCountry(c)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the next button is handled, although this activity is the click listener for any
        // view it is set on.
        if(v != null && v.id == ViewIds.action_btn){
            submitPhoneNumber()
        }
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, viewID: Int) {
        // The slot 2 action button is ignored here.
        if (viewID == 1) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the phone number field is asked to show the soft keyboard.
        val pnv = findViewById<InternationalPhoneNumberLineView>(ViewIds.international_phone_number_view)
        val c = pnv.controller
        WwUtil.showSoftInput(c.phoneEditText,false)
    }
}
