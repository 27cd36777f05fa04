/*
 * Lets the user set where login connects to: either an organisation domain or a pair of server
 * addresses (intranet and extranet host and port), with a scanned code able to fill either form.
 * bindView, initData and initView wire the fields, choose the starting mode and prefill stored
 * values; every text watcher re-checks isInputValid to enable the Done button. Done, or a scan,
 * goes through attemptLogin, which either saves the config and restarts authorisation (opened from
 * settings) or asks the login API to resolve the domain and finishes with RESULT_OK on success.
 * mIsConfigByOrgDomain is the shared mode flag, and updateConfigTypeView must run after every
 * change to it so the visible form matches.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Locale;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.ILocalLoginEngine;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.model.HostInfo;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountProvider;
import unnamed.ColorIds;
import unnamed.ContactInfo;
import unnamed.DomainConfig;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.DrawableIds;
import unnamed.IntentKeys;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.LoginDomainUtil;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil;
import unnamed.ViewIds;
import unnamed.WeworkLoginApi;
import unnamed.ServerAddressUtil;
import unnamed.BrandUtil;
import unnamed.ConfigManager;

/**
 * Registered as the TextWatcher of all five input fields, so any edit comes back through
 * onTextChanged.
 */
public class LoginConfigActivity extends LightSuperActivity implements TextWatcher {
    private static final String TAG = "LoginConfigActivity";

    /**
     * Request code for the config type picker; its result switches between domain mode and server
     * mode in onActivityResult.
     */
    private static final int REQUST_CODE_FOR_TYPE = 100;

    /**
     * Maximum gap in milliseconds between two taps on the top bar for them to count toward the
     * hidden debug entry.
     */
    private static final long MIN_CLICK_INTERVAL = 800;
    private TopBarView mTopbar;

    private CommonItemView mConfigTypeView;
    private CommonItemView mVpnSwitchLabelView;
    private LinearLayout mOrgDomainContainer;
    private CommonEditTextItemView mOrgDomainItemView;
    private LinearLayout mServerSettingContainer;
    private CommonEditTextItemView mIntranetHostItemView;
    private CommonEditTextItemView mIntranetPortItemView;
    private CommonEditTextItemView mExtranetHostItemView;
    private CommonEditTextItemView mExtranetPortItemView;

    // 标签统一宽度
    private int mLabelWidth;

    private WWProgressDialog mProgressDialog;
    /**
     * Set from isConfigChanged in attemptLogin; when false the screen simply closes without
     * contacting the server.
     */
    private boolean hasChanged = false;
    /**
     * Guards loginByIpPort against starting a second domain request while one is pending; cleared
     * only in that request's callback.
     */
    private boolean isFetchingLoginConfig = false; // 是否正在获取公司信息
    public static final String EXTRA_IS_FROM_SETTING = "extra_is_from_setting";
    public static final String EXTRA_KEY_HAS_CHANGED = "extra_key_has_changed";
    public static final String EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN = "isConfigByOrgDomain";
    private boolean mIsFromSetting = false;

    /**
     * Holds the activity itself as a public Context.
     */
    public Context activityContext = this;

    /**
     * 最后一次点击三点隐藏 debug 入口
     **/
    private long mLastClickTime;
    /**
     * 显示第几次点击
     **/
    private int mSecretNumber = 0;

    /**
     * Static entry used by the Done button; a manual tap passes false, so failures are shown as
     * toasts and not dialogs.
     */
    public static void triggerLogin(LoginConfigActivity loginConfigActivity, boolean autoLogin) {
        loginConfigActivity.attemptLogin(autoLogin);
    }

    /**
     * Both showing and dismissing the progress dialog wait this many milliseconds, so a request
     * that returns quickly never flashes the dialog.
     */
    private static final long DIALOG_DELAY_TIME = 1000;
    private boolean isScanLogin;
    /**
     * True when the domain form is active and false when the four server fields are; drives
     * visibility, validation, change detection, saving and which login path runs.
     */
    private boolean mIsConfigByOrgDomain;

    /**
     * The popupAnimation extra is set only on this entry, not on the settings entry below.
     */
    public static Intent newIntent(SuperActivity superActivity) {
        final Intent intent = new Intent(superActivity, LoginConfigActivity.class);
        intent.putExtra("popupAnimation", true);
        return intent;
    }

    public static Intent newIntentFromSetting(SuperActivity superActivity, boolean isFromSetting) {
        final Intent intent = new Intent(superActivity, LoginConfigActivity.class);
        intent.putExtra(EXTRA_IS_FROM_SETTING, isFromSetting);
        return intent;
    }

    /**
     * Views must be bound here before initView and onCreate touch them, since both dereference
     * these fields directly.
     */
    @Override
    public void bindView() {
        super.bindView();
        mTopbar = (TopBarView) findViewById(ViewIds.topbar);
        mConfigTypeView = (CommonItemView) findViewById(ViewIds.config_type_item);
        mVpnSwitchLabelView = (CommonItemView) findViewById(ViewIds.vpn_switch_label);
        mOrgDomainContainer = (LinearLayout) findViewById(ViewIds.org_domain_container);
        mOrgDomainItemView = (CommonEditTextItemView) findViewById(ViewIds.org_domain_item);
        mServerSettingContainer = (LinearLayout) findViewById(ViewIds.server_setting_container);
        mIntranetHostItemView = (CommonEditTextItemView) findViewById(ViewIds.intranet_host_item);
        mIntranetPortItemView = (CommonEditTextItemView) findViewById(ViewIds.intranet_port_item);
        mExtranetHostItemView = (CommonEditTextItemView) findViewById(ViewIds.extranet_host_item);
        mExtranetPortItemView = (CommonEditTextItemView) findViewById(ViewIds.extranet_port_item);
    }

    @Override
    public void finish() {
        WwUtil.hideSoftKeyboard(this);
        super.finish();
    }

    /**
     * The mode defaults to domain mode unless the login API reports server config mode; an
     * explicit true extra is still overridden back to false in server config mode, so domain mode
     * needs both the extra (or default) and not server config mode. A scan_login extra opens the
     * scanner right away.
     */
    @Override
    public void initData(Context bundle, AttributeSet intent) {
        super.initData(bundle, intent);
        isScanLogin = getIntent().getBooleanExtra("scan_login", false);
        mIsConfigByOrgDomain = getIntent().getBooleanExtra(EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN, !WeworkLoginApi.isServerConfigMode());
        if (mIsConfigByOrgDomain) {
            mIsConfigByOrgDomain = !WeworkLoginApi.isServerConfigMode();
        }
        mIsFromSetting = getIntent().getBooleanExtra(EXTRA_IS_FROM_SETTING, false);
        if (isScanLogin) {
            openScanLogin();
        }
    }

    @Override
    public View initLayout(LayoutInflater bundle) {
        setContentView(LayoutIds.login_config_activity);
        findViewById(ViewIds.scan_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScanLogin();
            }
        });
        return null;
    }

    /**
     * Button slot 1 is the back button, 2 the title and 8 Done; the listener below maps 1 to
     * finish and 8 to a manual login.
     */
    public final void initTopBar() {
        mTopbar.setButton(2, 0, WwUtil.getStringRes(StringIds.login_config_title));
        int resId = mIsFromSetting ? DrawableIds.back_icon_from_setting : DrawableIds.back_icon_default;
        mTopbar.setButton(1, resId, -1);
        mTopbar.setButton(8, 0, WwUtil.getStringRes(StringIds.done));

        mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickedListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                if (id == 1) {
                    finish();
                } else if (id == 8) {
                    triggerLogin(LoginConfigActivity.this, false);
                }
            }
        });
        // Hidden debug entry: a tap within MIN_CLICK_INTERVAL of the previous one adds one, a
        // slower tap resets to 0. From a reset, four quick taps give counts 0, 1, 2, 3 and the
        // fourth opens the debug activity; further quick taps go past 3 and open nothing.
        mTopbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long curClickTime = SystemClock.uptimeMillis();
                    // 如果连续两次点击小于 MIN_CLICK_INTERVAL, 累加一次
                    if ((curClickTime - getLastClickTime(LoginConfigActivity.this)) < MIN_CLICK_INTERVAL) {
                        incrementSecretNumber(LoginConfigActivity.this);
                        if (3 == getSecretNumber(LoginConfigActivity.this)) {
                            startActivity(ConfigManager.getInstance()
                                    .obtainIntent_DebugAnalyseActivity(LoginConfigActivity.this));
                        }
                    } else {
                        setSecretNumber(LoginConfigActivity.this, 0);
                    }


                    setLastClickTime(LoginConfigActivity.this, curClickTime);
                }

                // Returning true consumes every touch on the top bar.
                return true;
            }
        });
        if (!mIsFromSetting) {
            mTopbar.setDefaultWhiteStyle("");
        }
        // Done starts disabled; it turns on only when the text watcher or updateConfigTypeView
        // finds valid input.
        setTopbarButtonEnabled(false);
    }

    @Override
    public void initView() {
        super.initView();
        // One label width shared by all four server rows so their input columns line up.
        mLabelWidth = DensityUtil.dp2px(this, 120);
        initTopBar();

        mConfigTypeView.setArrowVisible(true);
        mConfigTypeView.setContentInfo(WwUtil.getStringRes(StringIds.login_config_title));
        mConfigTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mode to the type picker so it can show the current choice;
                // the answer comes back under REQUST_CODE_FOR_TYPE.
                Intent intent = AccountProvider.getAccount().createIntent_LoginConfigTypeActivity(LoginConfigActivity.this, isConfigByOrgDomain(LoginConfigActivity.this));
                startActivityForResult(intent, REQUST_CODE_FOR_TYPE);
            }
        });

        initOrgDomainItem(LoginDomainUtil.getCorpAgencyName());

        // Stored server values are prefilled only in server mode; in domain mode the fields start
        // blank and a port of 0, rendered as an empty field.
        initServerSettingItems(
                mIsConfigByOrgDomain ? "" : WeworkLoginApi.getIntranetHost(),
                mIsConfigByOrgDomain ? 0 : WeworkLoginApi.getIntranetPort(),
                !mIsConfigByOrgDomain ? WeworkLoginApi.getExtranetHost() : "",
                !mIsConfigByOrgDomain ? WeworkLoginApi.getExtranetPort() : 0
        );

        updateConfigTypeView();
        // The smart proxy label is only evaluated when the screen is opened from settings;
        // otherwise the label keeps its layout state.
        if (mIsFromSetting) {
            updateVpnSwitch();
        }
    }

    /**
     * The saved domain is prefilled only outside server config mode, with the cursor placed after
     * its last character so typing appends.
     */
    public final void initOrgDomainItem(String orgDomain) {
        mOrgDomainItemView.setContentInputType("text");
        if (!StringUtil.isEmpty(orgDomain)) {
            if (!WeworkLoginApi.isServerConfigMode()) {
                mOrgDomainItemView.setContentEditText(orgDomain);
                mOrgDomainItemView.getContentEditTextView().setSelection(orgDomain.length());
            }
        }
        mOrgDomainItemView.setContentEditTextHint(getString(StringIds.org_domain_hint));
        mOrgDomainItemView.addTextWatcher(this);
    }

    /**
     * When a host field loses focus its text is reformatted in place by ServerAddressUtil; gaining
     * focus and non-EditText views are ignored.
     */
    private View.OnFocusChangeListener mHostFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean focus) {
            if (!(view instanceof EditText)) {
                return;
            }
            if (focus) {
                return;
            }
            ServerAddressUtil.formatAddress((EditText) view);
        }
    };

    /**
     * Ports of 0 or below are shown as empty text so the hint appears instead of a literal 0. Only
     * the two host fields get the focus formatter; ports are numeric input.
     */
    public final void initServerSettingItems(String intranetHost, int intranetPort, String extranetHost, int extranetPort) {
        mIntranetHostItemView.setContentInputType("text");
        mIntranetHostItemView.setLabelWidth(mLabelWidth);
        mIntranetHostItemView.setContentEditText(intranetHost);
        mIntranetHostItemView.setContentEditTextHint(getString(StringIds.host_hint));
        mIntranetHostItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mIntranetHostItemView.addTextWatcher(this);
        mIntranetHostItemView.setOnContentEditorFocusChangeListener(mHostFocusChangeListener);

        mIntranetPortItemView.setContentInputType("number");
        mIntranetPortItemView.setLabelWidth(mLabelWidth);
        mIntranetPortItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        if (intranetPort > 0) {
            mIntranetPortItemView.setContentEditText(String.valueOf(intranetPort));
        } else {
            mIntranetPortItemView.setContentEditText("");
        }
        mIntranetPortItemView.setContentEditTextHint(getString(StringIds.port_hint));
        mIntranetPortItemView.addTextWatcher(this);

        mExtranetHostItemView.setContentInputType("text");
        mExtranetHostItemView.setLabelWidth(mLabelWidth);
        mExtranetHostItemView.setContentEditText(extranetHost);
        mExtranetHostItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mExtranetHostItemView.setContentEditTextHint(getString(StringIds.host_hint));
        mExtranetHostItemView.addTextWatcher(this);
        mExtranetHostItemView.setOnContentEditorFocusChangeListener(mHostFocusChangeListener);

        mExtranetPortItemView.setContentInputType("number");
        mExtranetPortItemView.setLabelWidth(mLabelWidth);
        mExtranetPortItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        if (extranetPort > 0) {
            mExtranetPortItemView.setContentEditText(String.valueOf(extranetPort));
        } else {
            mExtranetPortItemView.setContentEditText("");
        }
        mExtranetPortItemView.setContentEditTextHint(getString(StringIds.port_hint));
        mExtranetPortItemView.addTextWatcher(this);
    }

    /**
     * A scan with no host values but an organisation domain switches to domain mode, fills the
     * domain and logs in automatically; no host and no domain shows the account error dialog. With
     * at least one host the screen switches to server mode, fills each present host with its port,
     * copies the scanned domain text too and logs in automatically.
     */
    public final void handleScannedResult(Intent intent) {
        String scannedUrl = intent.getStringExtra(IntentKeys.SCAN_RESULT);
        if (TextUtils.isEmpty(scannedUrl)) {
            return;
        }

        DomainConfig parsedUrl = ServerAddressUtil.parseDomainConfig(scannedUrl);
        if (TextUtils.isEmpty(parsedUrl.serverHost) && TextUtils.isEmpty(parsedUrl.secondaryHost)) {
            if (!TextUtils.isEmpty(parsedUrl.orgDomain)) {
                if (!mIsConfigByOrgDomain) {
                    mIsConfigByOrgDomain = true;
                    updateConfigTypeView();
                }
                // Setting the text fires the text watcher, so the Done state is refreshed before
                // attemptLogin reads the field.
                mOrgDomainItemView.getContentEditTextView().setText(parsedUrl.orgDomain);
                attemptLogin(true);
            } else {
                showAccountErrorDialog();
            }
            return;
        }

        if (mIsConfigByOrgDomain) {
            mIsConfigByOrgDomain = false;
            updateConfigTypeView();
        }
        // Hosts are written only when present, so a scan with just a secondary host leaves the
        // intranet fields as the user typed them.
        if (!TextUtils.isEmpty(parsedUrl.serverHost)) {
            setIntranetHost(parsedUrl.serverHost);
            setIntranetPort(parsedUrl.serverPort);
        }
        if (!TextUtils.isEmpty(parsedUrl.secondaryHost)) {
            setExtranetHost(parsedUrl.secondaryHost);
            setExtranetPort(parsedUrl.secondaryPort);
        }

        mOrgDomainItemView.getContentEditTextView().setText(parsedUrl.orgDomain);
        attemptLogin(true);
    }

    /**
     * A cancelled result is ignored. For the type picker a missing IS_CONFIG_BY_ORG_DOMAIN extra
     * keeps the current mode; the result for request code 1001 is handed to handleScannedResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUST_CODE_FOR_TYPE) {
                boolean isConfigByOrgDomain = data.getBooleanExtra("IS_CONFIG_BY_ORG_DOMAIN", mIsConfigByOrgDomain);
                if (mIsConfigByOrgDomain != isConfigByOrgDomain) {
                    mIsConfigByOrgDomain = isConfigByOrgDomain;
                    updateConfigTypeView();
                }
            } else if (requestCode == 1001) {
                handleScannedResult(data);
            }
        }
    }

    /**
     * From settings the status bar and top bar use the settings colour; otherwise the login
     * colours and light status bar text are applied, with the third argument depending on a custom
     * ROM or no light status bar support.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mIsFromSetting) {
            adjustSystemStatusBar(false, WwUtil.getColor(ColorIds.setting_topbar_background), false);
            mTopbar.setBackgroundColor(WwUtil.getColor(ColorIds.setting_topbar_background));
        } else {
            adjustSystemStatusBar(null, getTopBarBackgroundColor(), (BrandUtil.isCustomRom() || !WwUtil.isLightStatusBarAvailable()));
            mTopbar.setBackgroundColor(WwUtil.getColor(ColorIds.login_topbar_background));
            setLightStatusBarTextColor();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // On custom ROMs the light status bar text is reapplied on every resume, not only in
        // onCreate.
        if (BrandUtil.isCustomRom()) {
            setLightStatusBarTextColor();
        }
    }

    /**
     * Dismisses a dialog that may still be showing so it does not outlive the window.
     */
    @Override
    public void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable strValue) {
    }

    @Override
    public void beforeTextChanged(CharSequence strValue, int i, int i1, int i2) {
    }

    /**
     * Every keystroke in any watched field re-evaluates the Done button.
     */
    @Override
    public void onTextChanged(CharSequence strValue, int i, int i1, int i2) {
        setTopbarButtonEnabled(isInputValid());
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Touches that reach the activity outside consuming views close the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WwUtil.hideSoftKeyboard(this);
        return super.onTouchEvent(event);
    }

    /**
     * In domain mode only the trimmed domain is compared, ignoring case, so "Corp " against stored
     * "corp" counts as unchanged. In server mode hosts are compared ignoring case and ports
     * numerically, and the first differing field returns true.
     */
    public final boolean isConfigChanged() {
        if (mIsConfigByOrgDomain) {
            String prevOrgDomain = LoginDomainUtil.getCorpAgencyName().trim();
            String curOrgDomain = mOrgDomainItemView.getContentEditTextView().getText().toString().trim();
            return !prevOrgDomain.equalsIgnoreCase(curOrgDomain);
        }
        String originIntranetHost = WeworkLoginApi.getIntranetHost();
        String curIntranetHost = getIntranetHost();
        if (!originIntranetHost.equalsIgnoreCase(curIntranetHost)) {
            return true;
        }

        int intranetPort = WeworkLoginApi.getIntranetPort();
        if (intranetPort != getIntranetPort()) {
            return true;
        }

        String extranetHost = WeworkLoginApi.getExtranetHost();
        if (!extranetHost.equalsIgnoreCase(getExtranetHost())) {
            return true;
        }
        int extranetPort = WeworkLoginApi.getExtranetPort();
        return extranetPort != getExtranetPort();
    }

    /**
     * Order matters: the network check comes first, an unchanged config just closes the screen,
     * and only then does the flow split. From settings the new config is saved, the user logged
     * out and authorisation restarted; otherwise the delayed progress dialog is scheduled and the
     * mode picks the domain or server request.
     */
    public final void attemptLogin(final boolean isAutoLogin) {
        if (!checkNetWorkConnected(true)) {
            return;
        }
        hasChanged = isConfigChanged();
        if (!hasChanged) {
            finish();
            return;
        }
        if (mIsFromSetting) {
            saveLoginConfig();
            logout();
            startWxAuth(this);
        } else {
            showProgressDialogDelayed();
            if (mIsConfigByOrgDomain) {
                loginByOrgDomain(isAutoLogin);
            } else {
                loginByIpPort(isAutoLogin);
            }
        }
    }

    /**
     * The config is stored as Gson JSON of a ContactInfo whose fields are reused as slots: name
     * holds the domain, email and count the intranet host and port, address and total the extranet
     * host and port.
     */
    public final void saveLoginConfig() {
        ContactInfo contactInfo = new ContactInfo();
        if (mIsConfigByOrgDomain) {
            contactInfo.setName(mOrgDomainItemView.getContentEditTextView().getText().toString().trim());
        } else {
            contactInfo.setEmail(getIntranetHost());
            contactInfo.setCount(getIntranetPort());
            contactInfo.setAddress(getExtranetHost());
            contactInfo.setTotal(getExtranetPort());
        }
        String loginConfig = new Gson().toJson(contactInfo);
        MMKV.mmkvWithID("login_config", 2).putString("login_config_data", loginConfig);
    }

    /**
     * Resets the remembered login type before logging out.
     */
    public final void logout() {
        LoginModeUtil.setLastLoginType(LoginModeUtil.LoginType.TYPE_UNKNOWN);
        AccountProvider.getAccount().doLogout(this);
    }

    /**
     * The extra marks that authorisation was started from the server setting flow.
     */
    public final void startWxAuth(Activity activity) {
        Intent intent = AccountProvider.getAccount().createIntent_LoginWxAuthActivity(activity, false);
        intent.putExtra("extra_is_from_server_setting", true);
        WwUtil.startActivity(intent);
    }

    private boolean isConfigByOrgDomain(LoginConfigActivity activity) {
        return mIsConfigByOrgDomain;
    }

    private boolean isFetchingLoginConfig(LoginConfigActivity activity, boolean value) {
        isFetchingLoginConfig = value;
        return isFetchingLoginConfig;
    }

    /**
     * Saves domain type 1 and probes the agent domain cache before asking the API to set the
     * domain. The callback always re-enables Done, schedules the dialog dismissal and clears the
     * in-flight flag before looking at the result.
     */
    public final void loginByIpPort(final boolean isAutoLogin) {
        Logger.log(4, LoginConfigActivity.TAG, "loginByIpPort, isAutoLogin: " + isAutoLogin);
        if (isFetchingLoginConfig) {
            Logger.log(4, LoginConfigActivity.TAG, "loginByIpPort isFetchingLoginConfig");
            return;
        }
        isFetchingLoginConfig = true;
        LoginDomainUtil.saveDomainType(1);
        LoginService.detectAgentDomainCache(getIntranetHost(), getExtranetHost());
        WeworkLoginApi.setDomain(true, getIntranetHost(), getIntranetPort(), getExtranetHost(), getExtranetPort(), new WeworkLoginApi.DomainResultListener() {
            @Override
            public void onDomainResult(int resultCode, int localCode, int step, WwLoginKeys.DomainsInfo domainInfo) {
                setTopbarButtonEnabled(true);
                hideProgressDialog(LoginConfigActivity.this);
                isFetchingLoginConfig(LoginConfigActivity.this, false);
                // Result codes outside 0 and 161 to 163 are failures: 154 and 155 show version
                // toasts, and any other failure shows a dialog for automatic logins or a toast for
                // manual ones.
                Logger.log(4, LoginConfigActivity.TAG, "loginByIpPort, serverCode: " + resultCode + ", localCode: " + localCode + ", step: " + step);
                // 0 and 161-163 go on to the success path
                if ((resultCode != 0
                        && resultCode != 161
                        && resultCode != 162
                        && resultCode != 163)) {
                    if (resultCode == 154) {
                        ToastUtil.showToast(StringIds.version_forbidden_tip);
                        return;
                    }
                    if (resultCode == 155) {
                        ToastUtil.showToast(StringIds.version_update_tip);
                        return;
                    }
                    if (isAutoLogin) {
                        showAccountError(LoginConfigActivity.this);
                    } else {
                        ToastUtil.showToast(StringIds.login_config_failed);
                    }
                    return;
                }

                // Even a successful result may ask for confirmation; the screen then stays open
                // until the user answers the dialog.
                if (domainInfo.needConfirmLogin) {
                    showDomainsConfirmDialog(domainInfo);
                    return;
                }

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();

                // The success toast is shown only for automatic logins, since a manual login
                // already closed the screen the user was looking at.
                if (isAutoLogin) {
                    ToastUtil.showToast(StringIds.login_config_success);
                }
            }
        });
    }

    private void showAccountError(LoginConfigActivity activity) {
        activity.showAccountErrorDialog();
    }

    /**
     * Uses Locale.ROOT so lowercasing does not follow the device language's casing rules; the
     * result is trimmed and lowercased before the lookup.
     */
    @NotNull
    public final String getOrgDomainText() {
        return mOrgDomainItemView.getContentEditTextView().getText().toString().toLowerCase(Locale.ROOT).trim();
    }

    /**
     * Done is disabled for the request and re-enabled in the callback. Domain type 2 is saved only
     * on success, unlike the server path which saves type 1 before the request. This path has no
     * in-flight guard.
     */
    public final void loginByOrgDomain(final boolean isAutoLogin) {
        setTopbarButtonEnabled(false);
        WeworkLoginApi.fetchDomainByAgencyName(true, getOrgDomainText(), new ILocalLoginEngine.LoginCallback() {
            @Override
            public void onCallback(int errCode, String errMsg) {
                setTopbarButtonEnabled(true);
                hideProgressDialog(LoginConfigActivity.this);
                if (errCode == 0) {
                    LoginDomainUtil.saveDomainType(2);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    if (isAutoLogin) {
                        ToastUtil.showToast(StringIds.login_config_success);
                    }
                } else if (isAutoLogin) {
                    showConnectError(LoginConfigActivity.this);
                } else {
                    // Error -1001 gets a modal alert with the server message, or a default text
                    // when that message is blank; other errors show the raw message as a toast.
                    if (-1001 == errCode) {
                        String errorMessage = StringUtils3.isBlankString(errMsg) ?
                                getString(StringIds.org_domain_error_default) : errMsg;
                        DialogUtil.showAlertDialog(
                                LoginConfigActivity.this,
                                getString(StringIds.alert_title),
                                errorMessage,
                                getString(StringIds.confirm), null);
                    } else {
                        ToastUtil.showToastText(errMsg);
                    }
                }
            }
        });
    }

    public void openScanLogin() {
        LoginScannerActivity.startScannerForResult(this);
    }

    private void showConnectError(LoginConfigActivity activity) {
        activity.showConnectErrorDialog();
    }

    /**
     * A null argument is replaced with an empty DomainsInfo so the field reads below cannot throw.
     * Cancel clears the stored host info and keeps the screen open; confirm saves the agency name,
     * sets RESULT_OK and finishes.
     */
    public void showDomainsConfirmDialog(WwLoginKeys.DomainsInfo domains) {
        if (domains == null) {
            domains = new WwLoginKeys.DomainsInfo();
        }
        final WwLoginKeys.DomainsInfo info = domains;
        DialogUtil.showConfirmDialog(
                LoginConfigActivity.this,
                WwUtil.getStringRes(StringIds.domains_confirm_title),
                WwUtil.getStringRes(StringIds.confirm),
                WwUtil.getStringRes(StringIds.cancel),
                domains.corpAgencyName,
                domains.corpName,
                domains.corpFullName,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // 清除 host ip
                            HostInfo.setHostInfo("", 0, "", 0);
                            return;
                        } else {
                            WeworkLoginApi.saveCorpAgencyName(info.corpAgencyName);
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    public final void showConnectErrorDialog() {
        DialogUtil.showAlertDialog(this, getString(StringIds.alert_title), getString(StringIds.connect_error),
                getString(StringIds.confirm), null);
    }

    public final void showAccountErrorDialog() {
        DialogUtil.showAlertDialog(this, getString(StringIds.alert_title), getString(StringIds.account_error),
                getString(StringIds.confirm), null);
    }

    /**
     * Skipped when no dialog exists or the activity is finishing; a BadTokenException from a
     * window that is already gone is logged, not rethrown.
     */
    public final void dismissProgressDialog() {
        TaskExecutor2.postDelayed(new Runnable() {
            public void run() {
                if (getProgressDialog(LoginConfigActivity.this) != null && !isFinishing()) {
                    try {
                        getProgressDialog(LoginConfigActivity.this).dismiss();
                    } catch (WindowManager.BadTokenException ex) {
                        Logger.logError(LoginConfigActivity.TAG, "WindowManagerBad ", ex.toString());
                    }
                }
            }
        }, DIALOG_DELAY_TIME);

    }

    /**
     * The dialog is created on first use and reused afterwards; it is shown only if the activity
     * is not finishing by the time the delay ends.
     */
    public final void showProgressDialogDelayed() {
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getProgressDialog(LoginConfigActivity.this) == null) {
                    setProgressDialog(LoginConfigActivity.this, DialogUtil.createProgressDialog(LoginConfigActivity.this,
                            WwUtil.getStringRes(StringIds.progress_loading)));
                }
                if (getProgressDialog(LoginConfigActivity.this) != null && !isFinishing()) {
                    try {
                        getProgressDialog(LoginConfigActivity.this).show();
                    } catch (WindowManager.BadTokenException ex) {
                        Logger.logError(TAG, "WindowManagerBad ", ex.toString());
                    }
                }
            }
        }, DIALOG_DELAY_TIME);
    }

    private WWProgressDialog getProgressDialog(LoginConfigActivity activity) {
        return mProgressDialog;
    }

    private WWProgressDialog setProgressDialog(LoginConfigActivity activity, WWProgressDialog dialog) {
        mProgressDialog = dialog;
        return mProgressDialog;
    }

    private void hideProgressDialog(LoginConfigActivity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * Must run after every change to mIsConfigByOrgDomain: it swaps the two form containers, hides
     * the scan button in domain mode and re-checks Done because validity depends on the mode.
     */
    public final void updateConfigTypeView() {
        Drawable drawable = getResources().getDrawable(DrawableIds.config_type_button_icon);
        mConfigTypeView.setButtonOne(drawable);
        mConfigTypeView.setButtonTwo(WwUtil.getStringRes(
                mIsConfigByOrgDomain ? StringIds.config_by_org_domain : StringIds.config_by_server));
        mConfigTypeView.getRightTextView().setMaxWidth(WwUtil.dp(160.0F));

        mOrgDomainContainer.setVisibility(mIsConfigByOrgDomain ? View.VISIBLE : View.GONE);
        mServerSettingContainer.setVisibility(mIsConfigByOrgDomain ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.scan_button).setVisibility(mIsConfigByOrgDomain ? View.GONE : View.VISIBLE);
        setTopbarButtonEnabled(isInputValid());
    }

    public final void setTopbarButtonEnabled(boolean enabled) {
        mTopbar.setButtonEnabled(8, enabled);
    }

    /**
     * The proxy icon and label appear only when the current profile's proxy service reports smart
     * proxy use for the server setting; otherwise the label is hidden.
     */
    public final void updateVpnSwitch() {
        if (Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice().checkUseSmartProxyForSettingServer()) {
            mTopbar.setLeftButton2MultiDrawable1(DrawableIds.smart_proxy_icon, 0, 0, new Rect(0, WwUtil.dp(4.0F), 0, 0));
            mVpnSwitchLabelView.setVisibility(View.VISIBLE);
            mVpnSwitchLabelView.setContentInfo(WwUtil.getStringRes(StringIds.smart_proxy_label));
            mVpnSwitchLabelView.setRightText(WwUtil.getStringRes(StringIds.smart_proxy_state));
        } else {
            mVpnSwitchLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Server mode needs at least one complete host and port pair. Example: intranet host filled
     * with port 0 falls through to the extranet check, so extranet host "a" with port 8080 is
     * valid, while an empty extranet host returns false.
     */
    public boolean isInputValid() {
        if (mIsConfigByOrgDomain) {
            return !TextUtils.isEmpty(mOrgDomainItemView.getContentEditText());
        }
        //获取内网ip
        if (!TextUtils.isEmpty(getIntranetHost())) {
            if (getIntranetPort() > 0) {
                return true;
            }
        }
        //获取外网ip
        if (!TextUtils.isEmpty(getExtranetHost())) {
            return getExtranetPort() > 0;
        }
        return false;
    }


    /**
     * Static accessors for the debug tap state, used by the top bar touch listener.
     */
    public static long getLastClickTime(LoginConfigActivity activity) {
        return activity.mLastClickTime;
    }

    public static long setLastClickTime(LoginConfigActivity activity, long clickTime) {
        activity.mLastClickTime = clickTime;
        return activity.mLastClickTime;
    }

    public static int getSecretNumber(LoginConfigActivity activity) {
        return activity.mSecretNumber;
    }

    public static int setSecretNumber(LoginConfigActivity activity, int number) {
        activity.mSecretNumber = number;
        return activity.mSecretNumber;
    }

    public static int incrementSecretNumber(LoginConfigActivity activity) {
        ++activity.mSecretNumber;
        return activity.mSecretNumber;
    }

    /**
     * Setters take the port as text and write it straight into the field, which also fires the
     * text watcher.
     */
    public final void setExtranetPort(String port) {
        mExtranetPortItemView.setContentEditText(port);
    }

    public final void setExtranetHost(String value) {
        mExtranetHostItemView.setContentEditText(value);
    }

    public final void setIntranetHost(String value) {
        mIntranetHostItemView.setContentEditText(value);
    }

    public final void setIntranetPort(String port) {
        mIntranetPortItemView.setContentEditText(port);
    }

    /**
     * Ports are read by parsing the field text with StringUtils3.parseIntSafe; callers treat a
     * result of 0 or less as no port.
     */
    public int getExtranetPort() {
        return StringUtils3.parseIntSafe(mExtranetPortItemView.getContentEditText());
    }

    public String getExtranetHost() {
        return mExtranetHostItemView.getContentEditText();
    }

    public int getIntranetPort() {
        return StringUtils3.parseIntSafe(mIntranetPortItemView.getContentEditText());
    }

    public String getIntranetHost() {
        return mIntranetHostItemView.getContentEditText();
    }
}
