/*
 * Login-settings page where the user enters an organization domain. It prefills the last saved
 * agency name and enables the next button only while the field holds text. It checks the entered
 * text through WeworkLoginApi.fetchDomainByAgencyName. A check starts from the next button, from
 * an editor action or Enter key, or by itself on resume when a domain config was handed in. On
 * success domain type 2 is saved and the parent is notified; code -1001 shows an error dialog and
 * other failures a toast. Back asks the listener for scan code 1, and the mode switch asks for
 * page 2.
 */
package com.tencent.wework.login.controller;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Locale;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.AlphaTextView;
import com.tencent.wework.login.api.ILocalLoginEngine;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.ButtonAlphaUtil;
import unnamed.StringUtils3;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.DialogUtil;
import unnamed.ResourceIds19;
import unnamed.ToastUtil2;
import unnamed.LoginDomainUtil;
import unnamed.WeworkLoginApi;

public class LoginOrgDomainFragment extends LoginSettingFragment {
    public BigTitleView titleView;
    public ClearableEditText domainEditText;
    public ConfigurableTextView nextButton;
    public AlphaTextView switchModeView;

    @Override
    public View createView() {
        // Inflated without a parent view; the returned root is what the hosting page attaches.
        final View rootView = LayoutInflater.from(getActivity()).inflate(LayoutRes7.login_org_domain_fragment, null);
        titleView = (BigTitleView) rootView.findViewById(IdRes7.big_title_view);
        final TextInputLayout domainInputLayout = (TextInputLayout) rootView.findViewById(IdRes7.domain_input_layout);
        domainEditText = (ClearableEditText) rootView.findViewById(IdRes7.domain_edit_text);
        nextButton = (ConfigurableTextView) rootView.findViewById(IdRes7.next_button);
        switchModeView = (AlphaTextView) rootView.findViewById(IdRes7.switch_mode_view);
        rootView.findViewById(IdRes7.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
        switchModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchModeClicked();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDomain();
            }
        });

        titleView.setMainTitle(getString(ResourceIds19.org_domain_title));
        titleView.setSubTitle(WwUtil.getString(ResourceIds19.org_domain_subtitle));
        domainEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        domainEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null or empty field disables the button; whitespace-only text still enables
                // it, though the editor-action path below skips blank text.
                final boolean isEnabled = !(s == null || s.length() <= 0);
                setNextButtonEnabled(isEnabled);
            }
        });

        // Only a non-blank saved name is prefilled, with the cursor at its end; setting it fires
        // the watcher, so the next button is enabled for the prefilled value.
        final String lastDomain = LoginDomainUtil.getCorpAgencyName();
        if (!StringUtils3.isBlankString(lastDomain)) {
            domainEditText.setText(lastDomain);
            domainEditText.setSelection(lastDomain.length());
        }

        domainEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, next, done, go or an Enter key-down all trigger a check, but only for
                // non-blank text; returning false lets the default handling of the action run too.
                if ((actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                                && event.getAction() == KeyEvent.ACTION_DOWN))) {
                    if (!StringUtils3.isBlankString(domainEditText.getText().toString())) {
                        verifyDomain();
                    }
                }
                return false;
            }
        });

        return rootView;
    }

    public void verifyDomain() {
        // When the inherited network check fails, nothing else runs and the button state is left
        // as it was.
        if (checkNetWorkConnected(true) == false) {
            return;
        }

        // The button stays disabled while the request runs to block a second submit, and
        // onCallback enables it again on every result.
        setNextButtonEnabled(false);
        showProgress(WwUtil.getString(ResourceIds19.loading));

        // The text is lower-cased with Locale.ROOT, so the device locale cannot change letters,
        // then trimmed; "  Acme.COM " is sent as "acme.com".
        WeworkLoginApi.fetchDomainByAgencyName(false, domainEditText.getText().toString().toLowerCase(Locale.ROOT).trim(), new ILocalLoginEngine.ResultCallback() {
            @Override
            public void onCallback(int errCode, String errMsg) {
                setNextButtonEnabled(true);
                dismissProgress();

                if (errCode == 0) {
                    // Domain type 2 is saved before notifyFinished, so the finished state already
                    // sees the saved type.
                    LoginDomainUtil.saveDomainType(2);
                    notifyFinished();
                } else if (-1001 == errCode) {
                    // For -1001 a blank errMsg falls back to the org_domain_verify_failed text in
                    // a titled dialog.
                    String message = StringUtils3.isBlankString(errMsg) ? getString(ResourceIds19.org_domain_verify_failed) : errMsg;
                    DialogUtil.showDialog(getActivity(), getString(ResourceIds19.error_title), message, getString(ResourceIds19.confirm), null);
                } else {
                    // Every other failure code shows errMsg in a toast as it arrived, with no
                    // fallback text.
                    ToastUtil2.show(errMsg);
                }
            }
        });
    }

    public void onBackClicked() {
        // Nothing happens on back when no listener is attached.
        if (listener != null) {
            listener.onScanRequested(1);
        }
    }

    public void onSwitchModeClicked() {
        notifySwitchPage(2);
    }

    @Override
    public int getPageType() {
        // This page reports type 1, while onSwitchModeClicked asks for page 2.
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A handed-in domain config is used once: its domain is set, the config is cleared so
        // later resumes do not check again, and a check starts at once.
        if (getDomainConfig() != null) {
            setDomainText(getDomainConfig().orgDomain);
            setDomainConfig(null);
            verifyDomain();
        }
    }

    /**
     * Keeps the enabled state and the alpha of the next button in step in every place that changes
     * it.
     */
    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        ButtonAlphaUtil.applyTextViewAlpha(nextButton, enabled);
    }

    public void setDomainText(String domain) {
        domainEditText.setText(domain);
    }
}
