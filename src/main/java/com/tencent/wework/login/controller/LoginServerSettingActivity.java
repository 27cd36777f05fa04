/*
 * Collects an intranet host and port and an extra host and port, typed by hand or filled from a
 * scan, and checks them with WeworkLoginApi.fetchDomains. One shared text watcher re-evaluates
 * hasValidHostConfig on every edit, so the confirm button is enabled only while at least one host
 * and port pair is complete. The fetch reply goes to fetchDomainsCallback, which either saves
 * domain type 1 and finishes with RESULT_OK, first shows a company confirmation dialog, or shows
 * an error toast. Scan results come back through onActivityResult and are parsed into a
 * DomainConfig that fills the four fields.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.weworklocal.foundation.model.HostInfo;

import unnamed.ButtonAlphaUtil;
import unnamed.ColorCompat;
import unnamed.ColorRes11;
import unnamed.DialogUtil;
import unnamed.DomainConfig;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.IntentKeys;
import unnamed.LayoutRes7;
import unnamed.LoginDomainUtil;
import unnamed.ResourceIds19;
import unnamed.ServerAddressUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.WeworkLoginApi;

public class LoginServerSettingActivity extends SuperWxAuthActivity {

    private static final String TAG = "LoginServerSettingActivity";
    private TopBarView mTopBarView;
    private BigTitleView mBigTitleView;
    private ClearableEditText mIntranetHostText;
    private ClearableEditText mIntranetPortText;
    private ClearableEditText mExtraHostText;
    private ClearableEditText mExtraPortText;
    private ConfigurableTextView mConfirmBtn;

    private TextView mScanInput;


    /**
     * Retargets the caller's intent to this class, adds the popupAnimation flag and starts it for
     * a result with the given request code; a null intent starts nothing.
     */
    public static void startWithPopupAnimation(Context ctx, Intent intent, int requestCode) {
        if (intent != null) {
            intent.setClass(ctx, LoginServerSettingActivity.class);
            intent.putExtra("popupAnimation", true);
            WwUtil.startActivityForResult(ctx, requestCode, intent);
        }
    }

    /**
     * Uses WwUtil.appContext when ctx is null.
     */
    public static Intent obtainIntent(Context ctx) {
        if (ctx == null) {
            ctx = WwUtil.appContext;
        }
        return new Intent(ctx, ServerSettingActivity.class);
    }

    /**
     * Only the first int is read: 0 is success, 154 and 155 each have their own message, and any
     * other value shows a generic failure. The progress from the confirm click is dismissed first,
     * whatever the outcome.
     */
    private WeworkLoginApi.FetchDomainsCallback fetchDomainsCallback = new WeworkLoginApi
            .FetchDomainsCallback() {
        @Override
        public void onFetchDomains(int i, int i1, int i2, WwLoginKeys.DomainsInfo domainsInfo) {
            dismissProgress();
            switch (i) {
                case 0:
                    if (domainsInfo.needConfirmLogin) {
                        showDomainsConfirmDialog(domainsInfo);
                    } else {
                        // Domain type 1 is saved before finishing, on both this path and the
                        // dialog's accept path.
                        LoginDomainUtil.saveDomainType(1);
                        finishWithSuccess();
                    }
                    break;
                case 155:
                    ToastUtil2.showRes(ResourceIds19.fetch_domains_error_155);
                    break;
                case 154:
                    ToastUtil2.showRes(ResourceIds19.fetch_domains_error_154);
                    break;
                default:
                    ToastUtil2.showRes(ResourceIds19.fetch_domains_failed);
                    break;
            }
        }
    };

    /**
     * A null argument is replaced by an empty DomainsInfo, so the dialog still shows, just without
     * company names.
     */
    public final void showDomainsConfirmDialog(WwLoginKeys.DomainsInfo domainsInfo) {
        if (domainsInfo == null) {
            domainsInfo = new WwLoginKeys.DomainsInfo();
        }
        DialogUtil.showCorpConfirmDialog(this,
                WwUtil.getString(ResourceIds19.domains_confirm_title),
                WwUtil.getString(ResourceIds19.domains_confirm_message),
                WwUtil.getString(ResourceIds19.confirm),
                domainsInfo.corpAgencyName,
                domainsInfo.corpName,
                domainsInfo.corpFullName,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button clears the stored host info to empty hosts and zero
                        // ports and keeps the screen open. Any other button accepts the config,
                        // the same as the path with no confirmation.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            HostInfo.setHostInfo("", 0, "", 0);
                        } else {
                            LoginDomainUtil.saveDomainType(1);
                            finishWithSuccess();
                        }
                    }
                });
    }

    /**
     * Either pair alone is enough: its host must be non-empty and its port must parse to a value
     * above zero. For example, an empty intranet pair with a filled extra host and port still
     * passes.
     */
    public final boolean hasValidHostConfig() {
        boolean isIntranetConfig =
                !TextUtils.isEmpty(getIntranetHost()) && getIntranetPort() > 0;
        boolean isExtraConfig =
                !TextUtils.isEmpty(getExtraHost()) && getExtraPort() > 0;
        return isIntranetConfig || isExtraConfig;
    }

    /**
     * Reports success with a toast, sets RESULT_OK for the caller and closes.
     */
    public final void finishWithSuccess() {
        ToastUtil2.showRes(ResourceIds19.server_setting_success);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * One instance is attached to all four fields, so any edit re-checks the whole configuration.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmBtnStatus();
        }
    };


    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = (TopBarView) findViewById(IdRes7.server_setting_top_bar);
        mBigTitleView = (BigTitleView) findViewById(IdRes7.big_title_view);
        mIntranetHostText = (ClearableEditText) findViewById(IdRes7.intranet_host_text);
        mIntranetPortText = (ClearableEditText) findViewById(IdRes7.intranet_port_text);
        mExtraHostText = (ClearableEditText) findViewById(IdRes7.extra_host_text);
        mExtraPortText = (ClearableEditText) findViewById(IdRes7.extra_port_text);
        mConfirmBtn = (ConfigurableTextView) findViewById(IdRes7.confirm_btn);
        mScanInput = (TextView) findViewById(IdRes7.scan_input);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return ColorCompat.getColor(this, ColorRes11.server_setting_top_bar_bg);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.login_server_setting);
        WwUtil.setStatusBarColor(getWindow(), getTopBarBackgroundColor());
        setLightStatusBarTextColor();
        return null;
    }

    public final void initTopBar() {
        mTopBarView.setDefaultWhiteStyle("");
        // Only button 1 is set, and the listener below finishes only for that position.
        mTopBarView.setButton(1,
                DrawableRes8.icon_close, 0);
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View button, int pos) {
                if (pos == 1) {
                    finish();
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mBigTitleView.setMainTitle(WwUtil.getString(ResourceIds19.server_setting_title));

        // Host fields get a URI text keyboard; port fields use the number class, which limits
        // input to unsigned digits.
        mIntranetHostText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        mIntranetPortText.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        mExtraHostText.setInputType(EditorInfo.TYPE_CLASS_TEXT |
                EditorInfo.TYPE_TEXT_VARIATION_URI);
        mExtraPortText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

        mIntranetHostText.addTextChangedListener(textWatcher);
        mIntranetPortText.addTextChangedListener(textWatcher);
        mExtraHostText.addTextChangedListener(textWatcher);
        mExtraPortText.addTextChangedListener(textWatcher);

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This progress is dismissed inside fetchDomainsCallback when the reply arrives.
                showProgress(WwUtil.getString(ResourceIds19.loading));
                WeworkLoginApi.fetchDomains(true, getIntranetHost(), getIntranetPort(), getExtraHost(), getExtraPort(), fetchDomainsCallback);
            }
        });

        // Sets the starting button state, because the watchers fire only on later edits.
        updateConfirmBtnStatus();

        mScanInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginScannerActivity.startScannerForResult(LoginServerSettingActivity.this);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                String url = data.getStringExtra(IntentKeys.SCAN_RESULT);
                // An empty scan string leaves the fields as they were.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                fillHostFields(ServerAddressUtil.parseDomainConfig(url));
                // Runs one more check after all four fields are set; each setText has already
                // triggered the watcher for its own field.
                updateConfirmBtnStatus();
                break;
        }
    }

    /**
     * Overwrites all four fields from the parsed config. Each setText fires the shared watcher.
     */
    public void fillHostFields(DomainConfig serverInfo) {
        mIntranetHostText.setText(serverInfo.serverHost);
        mIntranetPortText.setText(serverInfo.serverPort);
        mExtraHostText.setText(serverInfo.secondaryHost);
        mExtraPortText.setText(serverInfo.secondaryPort);
    }

    public final String getIntranetHost() {
        return mIntranetHostText.getText().toString();
    }

    public final int getIntranetPort() {
        // The port text is converted with StringUtils3.parseIntSafe; hasValidHostConfig counts
        // only results above zero.
        return StringUtils3.parseIntSafe(mIntranetPortText.getText().toString());
    }

    public final String getExtraHost() {
        return mExtraHostText.getText().toString();
    }

    public final int getExtraPort() {
        return StringUtils3.parseIntSafe(mExtraPortText.getText().toString());
    }

    /**
     * Enables the button only when hasValidHostConfig is true, then sets alpha from the button's
     * actual enabled state.
     */
    public final void updateConfirmBtnStatus() {
        ViewUtil.setEnabledIfChanged(mConfirmBtn, hasValidHostConfig());
        ButtonAlphaUtil.updateAlpha(mConfirmBtn, mConfirmBtn.isEnabled());
    }
}
