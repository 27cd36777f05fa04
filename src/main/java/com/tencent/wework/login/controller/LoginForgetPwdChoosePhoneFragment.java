/*
 * Lets the user enter a phone number, with its international code, for the forgot-password flow
 * and hand it on through submitContact. createContentView builds the page: it sets the title and
 * subtitle, picks the starting country code and wires up the input controller. A text watcher
 * keeps the next button and the error tip in step with the typed text. The country picker result
 * comes back through onActivityResult, which applies the chosen code and stores it as the default
 * for the next time the page is built.
 */
package com.tencent.wework.login.controller;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wework.common.controller.InternationalCodeSelectorActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.ButtonAlphaUtil;
import unnamed.ConfigFactory;
import unnamed.CountryCode;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;

@SuppressLint("ValidFragment")
public class LoginForgetPwdChoosePhoneFragment extends LoginForgetChooseFragment implements InternationalPhoneNumberLineView.CountrySelectorListener {
    public Button nextButton;
    public BigTitleView titleView;
    public InternationalPhoneNumberLineView phoneLineView;
    public TextView tipText;
    /**
     * When true, the subtitle is a fixed alternate string instead of the one formatted with
     * phoneNumber.
     */
    public boolean useAlternateTitle;
    public String phoneNumber = null;
    public String internationalCode = null;

    public LoginForgetPwdChoosePhoneFragment() {
    }

    @Override
    public int getType() {
        // This page reports type 1; onAlternateVerifyClick switches to type 2.
        return 1;
    }

    /**
     * The framework recreates fragments through the empty constructor, so values passed here are
     * lost after recreation; the ValidFragment suppression on the class is for this constructor.
     */
    public LoginForgetPwdChoosePhoneFragment(String internationalCode, String phoneNumber, boolean useAlternateTitle) {
        this.internationalCode = internationalCode;
        this.phoneNumber = phoneNumber;
        this.useAlternateTitle = useAlternateTitle;
    }

    @Override
    public View createContentView() {
        View result = LayoutInflater.from(getContext()).inflate(LayoutRes7.login_forget_pwd_choose_phone_fragment, null);
        this.titleView = (BigTitleView) result.findViewById(IdRes7.big_title_view);
        this.phoneLineView = (InternationalPhoneNumberLineView) result.findViewById(IdRes7.phone_number_line_view);
        this.tipText = (TextView) result.findViewById(IdRes7.error_tip_text);
        this.nextButton = (Button) result.findViewById(IdRes7.next_button);
        this.titleView.setMainTitle(WwUtil.getResString(ResourceIds19.forget_pwd_phone_title));
        // The subtitle format gets the stored number, or "" when it is null or empty, so the
        // placeholder is never filled with "null".
        String strHint = String.format(getString(ResourceIds19.forget_pwd_phone_subtitle), StringUtils3.isEmpty(this.phoneNumber) ? "" : this.phoneNumber);
        if (this.useAlternateTitle) {
            strHint = getString(ResourceIds19.forget_pwd_phone_alternate_subtitle);
        }
        this.titleView.setSubTitle(strHint);
        this.titleView.setSubTitleMutiLine();
        // A code passed to the constructor wins, and the stored last pick is used only when it is
        // empty. "86" is the fallback when nothing has been stored yet.
        String strLastCode = ConfigFactory.getInstance().getPreferences().getString("sp_key_last_selected_international_code", "86");
        if (StringUtils3.isEmpty(this.internationalCode)) {
            this.internationalCode = strLastCode;
        }
        this.phoneLineView.getController().setCountryCode(CountryCode.fromCode(this.internationalCode));
        this.phoneLineView.getController().setCountrySelectorListener(this);
        // 8 is View.GONE, so the controller's bottom view takes no space.
        this.phoneLineView.getController().getBottomView().setVisibility(8);
        this.phoneLineView.getController().bindFocusChangeListener();
        this.phoneLineView.getController().setTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field disables next, and any text enables it; the alpha then follows
                // the enabled state.
                if (editable == null || editable.length() <= 0) {
                    LoginForgetPwdChoosePhoneFragment.this.nextButton.setEnabled(false);
                } else {
                    LoginForgetPwdChoosePhoneFragment.this.nextButton.setEnabled(true);
                }
                ButtonAlphaUtil.updateAlpha(LoginForgetPwdChoosePhoneFragment.this.nextButton, LoginForgetPwdChoosePhoneFragment.this.nextButton.isEnabled());
                // Any edit clears a shown error tip and the line's error state.
                LoginForgetPwdChoosePhoneFragment.this.setTipText(null);
            }
        });
        this.phoneLineView.getController().getPhoneEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submit on IME go/next/done/search or the enter key, once a number was typed
                if ((4 == actionId || 5 == actionId || 6 == actionId || 2 == actionId || (event != null && 66 == event.getKeyCode() && event.getAction() == 0)) && !StringUtils3.isEmpty(LoginForgetPwdChoosePhoneFragment.this.phoneLineView.getController().getPhoneEditText().getText().toString())) {
                    LoginForgetPwdChoosePhoneFragment.this.submitPhoneNumber();
                }
                // Returning false lets the default editor action handling also run after the
                // submit.
                return false;
            }
        });
        result.findViewById(IdRes7.switch_verify_type).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                LoginForgetPwdChoosePhoneFragment.this.onAlternateVerifyClick();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                LoginForgetPwdChoosePhoneFragment.this.submitPhoneNumber();
            }
        });
        return result;
    }

    @Override
    public void setNextEnabled(boolean enable) {
        this.nextButton.setEnabled(enable);
        ButtonAlphaUtil.updateAlpha(this.nextButton, enable);
    }

    public void submitPhoneNumber() {
        String phone = this.phoneLineView.getController().getPhoneNumber();
        // Reads the code from the controller, not from internationalCode, so a code picked later
        // in onActivityResult is the one sent.
        submitContact(this.phoneLineView.getController().getCountryCode(), phone);
    }

    public void onAlternateVerifyClick() {
        switchPageType(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 matches the request code in onCountrySelectorClick, and -1 is Activity.RESULT_OK, so
        // a cancelled picker leaves the code unchanged.
        if (requestCode == 112 && resultCode == -1) {
            CountryCode code = CountryCode.fromIntent(data);
            this.phoneLineView.getController().setCountryCode(code);
            // Stores the pick under the key that createContentView reads, so it becomes the
            // default when no code is passed in.
            ConfigFactory.getInstance().getPreferences().putString("sp_key_last_selected_international_code", code.getCode());
        }
    }

    @Override
    public void onCountrySelectorClick() {
        startActivityForResult(InternationalCodeSelectorActivity.newIntent(getActivity(), 0), 112);
    }

    @Override
    public void onResume() {
        super.onResume();
        WwUtil.showSoftInput(this.phoneLineView.getController().getPhoneEditText(), false);
        // The text watcher reacts only to edits, so a number already in the field on resume
        // enables next here.
        if (!StringUtils3.isEmpty(this.phoneLineView.getController().getPhoneEditText().getText().toString())) {
            setNextEnabled(true);
        }
    }

    public final void setTipText(CharSequence tipMsg) {
        // Null or empty hides the tip with INVISIBLE (4), which keeps its layout space, and clears
        // the text and the line's error state; any other text shows it (0 is VISIBLE) and marks
        // the line as in error.
        if (tipMsg == null || tipMsg.length() <= 0) {
            this.tipText.setVisibility(4);
            this.tipText.setText((CharSequence) null);
            this.phoneLineView.getController().setErrorState(false);
            return;
        }
        this.tipText.setVisibility(0);
        this.tipText.setText(tipMsg);
        this.phoneLineView.getController().setErrorState(true);
    }
}
