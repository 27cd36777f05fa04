/*
 * Drives the mail login screen. It builds the account and password form, normalizes the typed
 * address, and starts one of two logins: a password login queued as a PasswordLoginTask, or an
 * account-based auto login that first removes stale stored accounts and then picks a login
 * version. Results are stored in currentAccount and come back through onLoginSuccess or
 * onLoginError, which post UI work to the main thread, show errors, and hand off through
 * navigateAfterLogin and goInfoActivity. setLoginUiEnabled switches the form between its loading
 * and idle states, and failure paths call it with false. Inherited fields such as address,
 * tempAddress, startTime, forceLogin and verified carry state between these steps, so readers of
 * them rely on login2, doLogin or setScrollMode having run first.
 */
package com.tencent.qqmail.account.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.tencent.qqmail.QMBaseActivity;
import com.tencent.qqmail.account.VidCgiManager;
import com.tencent.qqmail.account.model.AccountType;
import com.tencent.qqmail.account.model.MxAccountData;
import com.tencent.qqmail.fragment.base.MailFragmentActivity;
import com.tencent.qqmail.fragment.base.MailTabActivity;
import com.tencent.qqmail.fragment.base.QMBaseFragment;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine;
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError;
import com.tencent.qqmail.utilities.ui.QMLoading;
import com.tencent.qqmail.utilities.validate.ValidateEmail;
import com.tencent.qqmail.view.QMBaseView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;
import com.tencent.wework.foundation.api.callback.ICommonTypedThreeResultCallback;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.mailplugin.MailPluginFragment;

import java.security.SecureRandom;
import java.util.HashMap;

import unnamed.Account;
import unnamed.AccountFragment;
import unnamed.AccountManager2;
import unnamed.AccountProvider;
import unnamed.AccountUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BizLoginService;
import unnamed.ColorConverter;
import unnamed.ColorRes;
import unnamed.CorpInfoService;
import unnamed.CryptoErrorReporter;
import unnamed.DialogBuilder;
import unnamed.EditTextCallback;
import unnamed.EditTextHelper;
import unnamed.Environment2;
import unnamed.FocusChangeListener;
import unnamed.IdRes;
import unnamed.ItemHolder;
import unnamed.KeyboardUtil;
import unnamed.LayoutIds;
import unnamed.LoginConfig;
import unnamed.LoginManager;
import unnamed.LoginUIHelper;
import unnamed.MailPluginDefaultInfo;
import unnamed.MailPluginManager;
import unnamed.MailReporter;
import unnamed.OldPluginHelper;
import unnamed.OssStatHelper;
import unnamed.PasswordErrorHandler;
import unnamed.ReportHelper;
import unnamed.ReportManager;
import unnamed.ResourceIds;
import unnamed.SensitiveInfoHook;
import unnamed.StringResourceIds;
import unnamed.StringUtil2;
import unnamed.ThreadUtil2;
import unnamed.TimeCostHelper;
import unnamed.TpfEventHandler2;
import unnamed.UrlAuthHelper;
import unnamed.WidthConverter;

import wwkauth.Wwauthdef;

/**
 * Fields such as accountType, address, tempAddress, currentAccount, startTime, isVerifyMode,
 * mustLogin, forceLogin, verified and loginInProgress come from LoginTaskFragment. Some are
 * written inside Runnables run through ThreadUtil2.execute or inside server callbacks, so reads of
 * them here depend on those tasks having finished.
 */
public class LoginAccountFragment extends LoginTaskFragment {
  public static final String TAG = "LoginAccountFragment";

  public LinearLayout contentView;
  public TopBarView topBar;
  public QMBaseView baseView;

  public LinearLayout loginFormLayout;
  public View accountInputView;
  public View passwordInputView;
  public View loginButton;

  public TextView loginStatusTextView;
  public QMLoading loadingView;
  public TextView tipTextView;
  public TextView errorTextView;

  public Button accountClearButton;
  public Button guideButton;
  public ImageButton passwordClearButton;

  public EditText accountEditText;
  public EditText passwordEditText;
  public ImageView accountIconView;
  public TextView accountTextView;
  public ImageView accountIcon;

  /**
   * When true, the next login error of type 1, 7, 116 or 10 shows the one-off retry tip instead of
   * the normal error dialog, and the flag is cleared at that point.
   */
  public boolean hasShownRetryTip;
  /**
   * Read from the "arg_rebind_email" argument in initUI. It turns off canAutoLogin, switches the
   * back button to an icon, swaps the login label for the rebind text and shows the rebind tip
   * row.
   */
  public boolean isRebindEmail = false;
  /**
   * Set from every QMLoginError that reaches onLoginError, and stays 0 until the first one
   * arrives.
   */
  public int lastLoginErrorType = 0;

  public LoginAccountFragment() {
  }

  /**
   * The type given here is kept by initDataSource, which falls back to exmail only when
   * accountType is still null.
   */
  public LoginAccountFragment(AccountType type) {
    this.accountType = type;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Refreshes MailUtil's email-editable state before any view is built. refreshLoginUserInfo
    // repeats the refresh each time the page resumes or is shown again.
    MailUtil.refreshEmailEditable();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result is only logged and changes no state.
    QMLog.log(4, "LoginAccountFragment", "onActivityResult requestCode:" + requestCode + ",resultCode:" + resultCode + ",time:" + System.currentTimeMillis() + ",isVerifyAccount:" + isVerifyMode);
  }

  @Override
  public QMBaseView createBaseView(QMBaseFragment.ViewHolder viewHolder) {
    // The parent creates the base view, and the inflated form is attached to it at the end. Every
    // field below is looked up in the inflated tree, not in baseView.
    this.baseView = super.createBaseView(viewHolder);
    this.baseView.init();
    this.baseView.setBackgroundColor(this.getResources().getColor(ColorRes.colorBackground));
    contentView = (LinearLayout) View.inflate(this.getActivity(), LayoutIds.layoutLoginForm, null);

    loginFormLayout = contentView.findViewById(IdRes.loginFormId);
    accountInputView = contentView.findViewById(IdRes.accountInputId);

    tipTextView = contentView.findViewById(IdRes.tipTextViewId);
    errorTextView = contentView.findViewById(IdRes.errorTextViewId);

    accountEditText = accountInputView.findViewById(IdRes.accountEditTextId);
    accountTextView = accountInputView.findViewById(IdRes.accountTextViewId);
    accountIconView = accountInputView.findViewById(IdRes.accountIconViewId);
    accountClearButton = accountInputView.findViewById(IdRes.accountClearButtonId);

    passwordInputView = contentView.findViewById(IdRes.passwordInputId);
    passwordEditText = passwordInputView.findViewById(IdRes.passwordEditTextId);

    // accountIcon sits inside the password row, while accountIconView sits in the account row.
    // setLoadingState hides both and showLoggingInState shows both.
    accountIcon = passwordInputView.findViewById(IdRes.passwordIconId);
    passwordClearButton = passwordInputView.findViewById(IdRes.passwordClearButtonId);

    // When Environment2.isWeWorkEnvironment() is false, the password row starts hidden.
    // setPasswordVisible and showPasswordInput repeat the same check before showing it.
    if (!Environment2.isWeWorkEnvironment()) passwordInputView.setVisibility(View.GONE);

    loginButton = contentView.findViewById(IdRes.loginButtonId);
    loginStatusTextView = contentView.findViewById(IdRes.loginStatusTextViewId);
    loadingView = contentView.findViewById(IdRes.loadingViewId);

    guideButton = contentView.findViewById(IdRes.guideButtonId);

    baseView.addContentView(contentView);
    return baseView;
  }

  @Override
  public void onViewInit(View view, QMBaseFragment.ViewHolder viewHolder, Bundle bundle) {
    // All view wiring happens in initUI, which relies on createBaseView having filled every view
    // field first.
    initUI();
  }

  /**
   * Works as a toggle. While a login runs, it aborts the login and gives focus back. Otherwise it
   * checks the network, clears focus and starts the password path through login2. The Enter key in
   * the password field reaches this method too.
   */
  public final void onLoginClicked() {
    if (loginInProgress) {
      abortLogin();
      setFocusAndKeyboard(true, false, false, false);
    } else {
      // With no network only the retry dialog appears, so no login starts and no address is
      // recorded.
      if (!QMNetworkUtils.isNetworkAvailable()) {
        showRetryDialog();
        return;
      }
      setFocusAndKeyboard(false, false, false, false);
      login2();
      // Read as "not in verify mode and the type is exmail"; only that case reports the click.
      if (!(isVerifyMode || accountType != AccountType.exmail)) {
        ReportHelper.reportLoginClick(0);
      }
      // login2 updates address only when the input is a valid email, so after an invalid entry the
      // address stored earlier is the one recorded.
      EditTextHelper.recordLoginAccount(address);
    }
    QMLog.log(4, TAG, "rightClick login for:" + address);
  }

  @Override
  public void onBackPressed() {
    // With mustLogin, password error handling is switched off before either branch runs, even if
    // the confirm dialog is later cancelled.
    if (mustLogin) {
      PasswordErrorHandler.setHandlingEnabled(false);
    }

    // Back leaves directly unless login is mandatory and not yet verified; the text watcher clears
    // verified on every edit. After the abort, preventBack can still keep the page open; login2
    // resets it to false.
    if (!mustLogin || verified) {
      abortLogin();
      if (!preventBack) {
        super.onBackPressed();
      }
    } else {
      showExitConfirmDialog();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshLoginUserInfo();
  }

  @Override
  public void onReturnToFragment(int requestCode) {
    // Acts only once a login has succeeded. In verify mode, or when started from a schema with an
    // argument, the page goes back after 500 ms; otherwise it continues through
    // navigateAfterLogin.
    if (loginSucceeded) {
      if (shouldSkipLoginPage()) {
        runOnMainThread(new Runnable() {
          @Override
          public void run() {
            LoginAccountFragment.this.onBackPressed();
          }
        }, 500L);
      } else {
        navigateAfterLogin();
      }
    }
  }

  public final boolean checkInputValid() {
    // Both fields must be non-empty. The || below short-circuits, so when the account is empty the
    // password field is not checked at all. Either failure logs one exception event and returns
    // false.
    boolean hasError = !EditTextHelper.checkNotEmpty(this.getActivity(), accountEditText, this.getString(StringResourceIds.stringEmptyInput));

    if (hasError || !EditTextHelper.checkNotEmpty(this.getActivity(), passwordEditText, this.getString(StringResourceIds.stringEmptyInput))) {
      DataCollector.logException(7, 35, "Event_Error", this.getString(StringResourceIds.stringEmptyInput), true);
      return false;
    }
    return true;
  }

  public final void initTopBar() {
    topBar = getTopBar();

    // Button 1 is the back button. It shows a text label normally, and an icon when rebinding or
    // when hosted by a MailTabActivity. The listener below maps button id 1 to onBackPressed.
    if (!isRebindEmail && !(getActivity() instanceof MailTabActivity)) {
      topBar.setButton(1, 0, StringResourceIds.stringBack);
    } else {
      topBar.setButton(1, ResourceIds.resIdBackIcon, 0);
    }

    // Button 80 carries the label from getLoginButtonText, and setLoadingState changes its text
    // during a login.
    topBar.setButton(80, 0, getLoginButtonText(false));
    topBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
      @Override
      public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
          // A back press during a login that has run longer than 5000 ms is reported as an abort;
          // a startTime of 0 means no login was started. Example: doLogin sets startTime to t and
          // back is pressed at t+6000, so elapsed is 6000 and the report carries the address's
          // domain, or the account type's domain when no address exists yet.
          if (startTime != 0L) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 5000L) {
              Object domain;
              if (address != null) {
                domain = AccountType.splitDomain(address);
              } else {
                domain = accountType.getDomain();
              }

              CryptoErrorReporter.reportAbort(new Object[]{domain, "ABORT", elapsed});
            }
          }

          onBackPressed();
        }
      }
    });
    // Ends setup in the idle form state through setLoginUiEnabled.
    setLoginUiEnabled(false);
  }

  /**
   * Switches the form between loading and idle, and is reached only through setLoginUiEnabled's
   * main-thread Runnable. In both states the two account icons are hidden first.
   */
  private void setLoadingState(boolean loading) {
    accountIconView.setVisibility(View.GONE);
    accountIcon.setVisibility(View.GONE);
    // loginInProgress is the flag that makes onLoginClicked abort a login instead of starting one.
    loginInProgress = loading;
    if (loading) {
      hideKeyboard();
      topBar.setButton(1, 0, StringResourceIds.stringBack);
      topBar.getButton(1).setVisibility(View.GONE);
      // There are two display modes. qqmail, or exmail with forceLogin false, shows progress in
      // button 80's text; any other case disables the bottom login button instead. initUI calls
      // setScrollMode(false) for exmail, which sets forceLogin to true, so exmail then takes the
      // bottom-button branch.
      if (accountType == AccountType.qqmail || !forceLogin && accountType == AccountType.exmail) {
        topBar.setButton(80, 0, getLoginButtonText(loading));
      } else {
        loginButton.setEnabled(false);
      }
      if (getTips() != null) {
        getTips().showLoading(getString(StringResourceIds.stringLoginLoadingTip));
      }
    } else {
      topBar.hideLoadingView();
      // The restored top-bar button depends on the host. A QMBaseActivity gets button 80's login
      // label back, a rebind or MailTabActivity host gets the back icon, and any other host has
      // button 1 hidden.
      if (this.getActivity() instanceof QMBaseActivity) {
        topBar.getButton(80).setText(getLoginButtonText(false));
      } else if (isRebindEmail || this.getActivity() instanceof MailTabActivity) {
        topBar.setButton(1, ResourceIds.resIdBackIcon, 0);
      } else {
        topBar.getButton(1).setVisibility(View.GONE);
      }
      if (getTips() != null) {
        getTips().hide();
      }

      loginFormLayout.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.GONE);
      loadingView.stop();
      // The bottom button is re-enabled only if isLoginInputReady holds, that is, both fields have
      // text or auto login is possible.
      loginButton.setEnabled(isLoginInputReady());
      // The status line is chosen in this order: verify mode, the other account type, auto login,
      // then the default text. The top-bar display mode leaves the status line unchanged.
      if (accountType == AccountType.qqmail || !forceLogin && accountType == AccountType.exmail) {
        topBar.getButton(80).setText(getLoginButtonText(false));
        topBar.hideLoadingView();
      } else if (isVerifyMode) {
        loginStatusTextView.setText(StringResourceIds.stringVerifyingAccount);
      } else if (accountType == AccountType.other) {
        loginStatusTextView.setText(StringResourceIds.stringOtherAccountTip);
      } else if (canAutoLogin()) {
        loginStatusTextView.setText(StringResourceIds.stringAutoLogin);
      } else {
        loginStatusTextView.setText(StringResourceIds.stringLoginStatusDefault);
      }
      // Focus returns to the form, but the keyboard is not shown.
      setFocusAndKeyboard(true, false, false, false);
    }
  }

  public final boolean isLoginInputReady() {
    // Because && binds before ||, this is true when both fields are non-empty, or whenever
    // canAutoLogin is true, whatever has been typed.
    return accountEditText.getText().length() > 0 && passwordEditText.getText().length() > 0 || canAutoLogin();
  }

  public final boolean isBizAccountLogin() {
    // True only when verifying an existing account for which isPopAccount() holds.
    return existingAccount != null && existingAccount.isPopAccount() && isVerifyMode;
  }

  public final boolean isRebindAllowed() {
    return true;
  }

  public final boolean shouldShowPasswordInput() {
    // No password row is shown for qqmail, for the isBizAccountLogin case, or when auto login is
    // possible; every other case shows one.
    if (accountType == AccountType.qqmail) {
      return false;
    } else if (isBizAccountLogin()) {
      return false;
    } else {
      return !canAutoLogin();
    }
  }

  public final boolean shouldShowBindHint() {
    // Returns the same value as isBizAccountLogin. initUI uses it to swap the login button for the
    // guide button.
    if (isBizAccountLogin()) {
      return true;
    } else {
      return false;
    }
  }

  public final boolean shouldAutoLoginNow() {
    // All five conditions must hold. initInputViews uses the result to skip the delayed keyboard.
    return existingAccount != null && existingAccount.isBizAccount() && existingAccount.hasFlag64() && isVerifyMode && LoginConfig.isAutoVerifyEnabled();
  }

  public final boolean shouldSkipLoginPage() {
    // && binds first, so verify mode alone is enough, while a schema start counts only if
    // argSchema is non-null.
    return this.isVerifyMode || this.fromSchema && this.argSchema != null;
  }

  public final void setAccountHintVisible(boolean showBindTip) {
    // initUI passes isRebindAllowed(), which returns true, so the account row is shown there. The
    // tip text is set only for rebinding or when MailUtil.isTencentCorp() holds; otherwise the
    // laid-out text is kept.
    if (!showBindTip) {
      accountInputView.setVisibility(View.GONE);
    } else {
      accountInputView.setVisibility(View.VISIBLE);
      if (isRebindEmail) {
        tipTextView.setText(this.getString(StringResourceIds.stringRebindText));
        this.findView(IdRes.rebindTipViewId).setVisibility(View.VISIBLE);
      } else if (MailUtil.isTencentCorp()) {
        tipTextView.setText(this.getString(StringResourceIds.stringTencentCorpTip));
      }
    }
  }

  public final void setBottomButtonVisible(boolean showBindBtn) {
    // Showing the guide button hides the login button, but hiding the guide button does not show
    // the login button again.
    if (showBindBtn) {
      guideButton.setVisibility(View.VISIBLE);
      loginButton.setVisibility(View.GONE);
    } else {
      guideButton.setVisibility(View.GONE);
    }
  }

  public final void setPasswordVisible(boolean visible) {
    if (visible && Environment2.isWeWorkEnvironment()) {
      passwordInputView.setVisibility(View.VISIBLE);
    } else {
      passwordInputView.setVisibility(View.GONE);
    }
  }

  public final void setScrollMode(boolean isScrollMode) {
    // Only exmail is affected; every other type returns here. forceLogin is set to the inverse of
    // isScrollMode, and it decides the display mode in setLoadingState.
    if (accountType != AccountType.exmail) {
      return;
    }

    // Relies on the scroll body's parent being a ScrollView; any other parent type makes this cast
    // throw ClassCastException.
    ScrollView scrollView = (ScrollView) baseView.getScrollBodyView().getParent();
    forceLogin = !isScrollMode;
    if (!isScrollMode) {
      scrollView.setFillViewport(false);
      loginButton.setVisibility(View.VISIBLE);
      loginFormLayout.setVisibility(View.VISIBLE);
      // Non-scroll mode shows the form and button and focuses the account field. The keyboard is
      // shown only when auto login is not possible, because auto login needs no typing.
      setFocusAndKeyboard(true, !canAutoLogin(), true, false);
    } else {
      loginFormLayout.setVisibility(View.GONE);
      loginButton.setVisibility(View.GONE);
      scrollView.setFillViewport(true);
      baseView.getScrollBodyView().setPadding(0, 0, 0, 0);
    }
  }

  public final void setFocusAndKeyboard(boolean isEnable, boolean showKeyboard, boolean forceFocusAccount, boolean forceFocusPassword) {
    // Chooses the view passed to ColorConverter.setFocusState. When disabled, it passes the
    // activity's current focus. When enabled, it passes the account field if forceFocusAccount is
    // set, else the password field if forceFocusPassword is set, else null.
    View currentFocus = null;
    if (!isEnable) {
      currentFocus = this.getActivity().getCurrentFocus();
    }
    if (isEnable && forceFocusPassword) {
      currentFocus = passwordEditText;
    }
    // The account check runs last, so it wins when both flags are set. Example: (true, true, true,
    // true) ends with accountEditText.
    if (isEnable && forceFocusAccount) {
      currentFocus = accountEditText;
    }
    ColorConverter.setFocusState(currentFocus, isEnable, showKeyboard, accountEditText, passwordEditText);
  }

  /**
   * The password login path runs four steps in order: validate the input, normalize the account
   * into address, normalize the password into tempAddress, then switch to loading and start the
   * login.
   */
  public final void login2() {
    if (!checkInputValid()) {
      // Empty input leaves the form idle and refocused, and no address is recorded.
      setLoginUiEnabled(false);
      setFocusAndKeyboard(true, false, false, false);
      return;
    }

    this.preventBack = false;
    String loginAccount = EditTextHelper.getInputText(accountEditText);
    QMLog.log(4, TAG, "login() editTextAccountInput:" + accountEditText.getText().toString() +
        ",loginAccount:" + loginAccount +
        ",bytes().length:" + loginAccount.getBytes().length +
        ",loginAccount length:" + loginAccount.length());

    String curValidateEmail = ValidateEmail.correctEmail(loginAccount);
    // When correctEmail changes the input, the field text is replaced so the user sees the
    // corrected address.
    if (!curValidateEmail.equals(loginAccount)) {
      loginAccount = curValidateEmail;
      accountEditText.setText(curValidateEmail);
    }

    // Input with no '@', or ending in '@', is completed for the current account type before
    // validation.
    if (!loginAccount.contains("@") || loginAccount.endsWith("@")) {
      loginAccount = AccountType.autoFillUserInput(accountType, loginAccount);
    }

    if (!StringUtil2.isValidEmail(loginAccount)) {
      QMLog.log(6, TAG, "error email:" + loginAccount);
      int errorType = 4;
      if (accountEditText != null) {
        accountEditText.setTextColor(this.getResources().getColor(ColorRes.colorError));
      }
      showInvalidEmailError(loginAccount, errorType);
      return;
    } else {
      address = loginAccount.toLowerCase();
    }

    String inputAddress = EditTextHelper.getInputText(passwordEditText);
    // tempAddress receives the password field's text. PasswordLoginTask passes it to account
    // creation, and onLoginFinished and navigateAfterLogin pass on its length.
    tempAddress = inputAddress;
    // A text with more bytes than chars holds a non-ASCII character under Android's UTF-8 default.
    // For example, two full-width letters are 2 chars but 6 bytes, so the text is converted to
    // half width. The log line includes the address, not the password.
    if (inputAddress.getBytes().length > inputAddress.length()) {
      QMLog.log(4, TAG, "contains fullwidth characters:" + new StringBuilder(address).append("-") + ".inputmethod settings:" + SensitiveInfoHook.getAndroidId(this.getActivity().getContentResolver(), "default_input_method"));
      tempAddress = WidthConverter.toHalfWidth(tempAddress);
    }
    // The form is switched to loading before startLogin, so it is locked before the task is
    // queued.
    setLoginUiEnabled(true);
    startLogin();
  }

  public final void startLogin() {
    String curAddress = address;
    doLogin(curAddress);
  }

  public final void doLogin(String loginAddress) {
    // The error text is cleared on the main thread each time an attempt starts.
    runOnMainThread(() -> clearErrorText());
    QMLog.log(5, TAG, "doLogin userProvider is null: " + loginAddress + " isVerifyAccount " + isVerifyMode);
    AccountType type = accountType;
    // Only qqmail and exmail start a login; for other types this method only clears the error
    // text. startTime is set before the task is queued because PasswordLoginTask and its callback
    // pass it to account creation, and onLoginSuccess logs it as the current login id.
    if (type == AccountType.qqmail || type == AccountType.exmail) {
      startTime = System.currentTimeMillis();
      ThreadUtil2.execute(new PasswordLoginTask(this, loginAddress));
    }
  }

  public final boolean canAutoLogin() {
    // Always false while rebinding or for any type but exmail. Otherwise MailUtil decides, and
    // every such call logs the answer.
    if (isRebindEmail || accountType != AccountType.exmail) {
      return false;
    } else {
      boolean canAutoLogin = MailUtil.canAutoLogin();
      QMLog.log(4, "LoginAccountFragment", "canAutoLogin " + canAutoLogin);
      return canAutoLogin;
    }
  }

  /**
   * initUI runs this when auto login is not yet possible. Once the user info is loaded, it checks
   * again on the main thread; if auto login has become possible, it sets the status line, hides
   * the password row and starts the immediate account login.
   */
  public final void refreshUserInfo() {
    AccountProvider.getInstance().getLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
      @Override
      public void onUserInfoLoaded(IUser user, UserInfo info) {
        postRunnableToMainThreadForRefresh(LoginAccountFragment.this, new Runnable() {
          @Override
          public void run() {
            if (LoginAccountFragment.isAutoLoginAvailable(LoginAccountFragment.this)) {
              QMLog.log(4, "LoginAccountFragment", "go auto login after refreshUserInfo");
              getLoginStatusTextView(LoginAccountFragment.this).setText(StringResourceIds.stringAutoLogin);
              getPasswordInputView(LoginAccountFragment.this).setVisibility(View.GONE);
              startLoginFlow(LoginAccountFragment.this, true);
            }
          }
        });
      }
    }, true);
  }

  public final void initInputViews() {
    // Sets the hints, the prefilled address, editability and all input listeners. The anonymous
    // listeners read the fields through the static forwarders near the end of the class.
    if (this.accountType != null) {
      accountEditText.setHint(AccountType.getInputEmailHint(this.accountType));
      passwordEditText.setHint(AccountType.getInputPasswordHint(this.accountType));
    }
    FocusChangeListener focusChangeListener = new FocusChangeListener() {
      @Override
      public void onChange(boolean hasFocus) {
        // Runs when the account field loses focus. It completes a bare name, applies correctEmail,
        // checks the corrected text once more for a missing domain, and turns the text red when
        // the result is non-blank but still not a valid email.
        if (!hasFocus) {
          if (getAccountEditText(LoginAccountFragment.this) != null) {
            String accountInput = LoginAccountFragment.getAccountEditText(LoginAccountFragment.this).getText().toString().trim();
            // Blank input is skipped, so leaving an empty field neither fills it nor marks it red.
            if (!accountInput.equals("") && (!accountInput.contains("@") || accountInput.endsWith("@"))) {
              accountInput = AccountType.autoFillUserInput(accountType, accountInput);
              getAccountEditText(LoginAccountFragment.this).setText(accountInput);
            }
            String curValidEmail = ValidateEmail.correctEmail(accountInput);
            if (!curValidEmail.equals(accountInput)) {
              getAccountEditText(LoginAccountFragment.this).setText(curValidEmail);
              accountInput = curValidEmail;
            }
            if (!accountInput.equals("") && (!accountInput.contains("@") || accountInput.endsWith("@"))) {
              accountInput = AccountType.autoFillUserInput(accountType, accountInput);
              getAccountEditText(LoginAccountFragment.this).setText(accountInput);
            }

            if (!StringUtil2.isBlank(accountInput) && !StringUtil2.isValidEmail(accountInput)) {
              QMLog.log(6, LoginAccountFragment.TAG, "error email:" + accountInput);
              postRunnableToMainThreadForError(LoginAccountFragment.this, new Runnable() {
                @Override
                public void run() {
                  getAccountEditText(LoginAccountFragment.this).setTextColor(LoginAccountFragment.this.getResources().getColor(ColorRes.colorError));
                }
              });
            }
          }
        }
      }
    };

    EditTextCallback editTextCallback = new EditTextCallback() {
      @Override
      public void onEditText(EditText editText) {
        // Puts back the default text color after any edit, undoing the red mark from the focus
        // check. This happens only while the fragment is attached and the field is enabled.
        if ((editText != null) && (editText.getText() != null)) {
          if (getAccountEditText(LoginAccountFragment.this) != null && isAttachedToActivity() && getAccountEditText(LoginAccountFragment.this).isEnabled()) {
            getAccountEditText(LoginAccountFragment.this).setTextColor(getResources().getColor(ColorRes.colorTextDefault));
          }
        }
      }
    };

    // An account from the schema takes precedence over every other source of the address.
    if ((this.schemaAccount != null) && (!this.schemaAccount.equals(""))) {
      accountEditText.setText(this.schemaAccount);
      accountEditText.setSelection(this.schemaAccount.length());
    } else {
      // For a plain login with no address yet, the corp default mail is used, or MailUtil's
      // default mail when that is blank. Auto-login mode is switched on here only when the corp
      // mail was found.
      if (!this.isRebindEmail && !this.isVerifyMode && this.address == null) {
        String corpMail = MailPluginDefaultInfo.getDefaultMail2();
        QMLog.log(4, "LoginAccountFragment", "企业微信绑定的免密邮箱(GetCorpDefaultMail)：" + corpMail);

        if (StringUtil2.isBlank(corpMail)) {
          this.address = MailUtil.getDefaultMail();
        } else {
          this.address = corpMail;
          if (this.canAutoLogin()) {
            loginStatusTextView.setText(StringResourceIds.stringAutoLogin);
            passwordInputView.setVisibility(View.GONE);
          }
        }
      }

      // When MailUtil forbids changing the mail, the field is disabled and, if an address exists,
      // replaced by the read-only accountTextView.
      accountEditText.setEnabled(!MailUtil.shouldInterruptMailModify());

      if (address != null) {
        accountEditText.setText(address);
        accountEditText.setSelection(address.length());
        accountTextView.setText(address);
        if (MailUtil.shouldInterruptMailModify()) {
          accountTextView.setVisibility(View.VISIBLE);
          accountEditText.setVisibility(View.GONE);
        }
      }
    }

    EditTextHelper.bindEditTextWatchers(accountEditText, accountClearButton, focusChangeListener, editTextCallback);
    passwordClearButton.setImageResource(ResourceIds.resIdClearIcon);
    EditTextHelper.bindClearButton(passwordEditText, passwordClearButton);

    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change in either field re-checks the login button and clears verified, so a later
        // back press with mustLogin asks for confirmation again.
        loginButton.setEnabled(LoginAccountFragment.hasLoginInput(LoginAccountFragment.this));
        verified = false;
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    accountEditText.addTextChangedListener(textWatcher);
    passwordEditText.addTextChangedListener(textWatcher);

    passwordEditText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter in the password field runs the same path as onLoginClicked. The listener returns
        // false, so the key event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          LoginAccountFragment.onEnterKeyPressed(LoginAccountFragment.this);
        }
        return false;
      }
    });
    // The keyboard appears 200 ms later, unless skipShowKeyboard is set or an automatic verify is
    // about to run.
    if (!skipShowKeyboard && !this.shouldAutoLoginNow()) {
      this.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          LoginAccountFragment.this.showKeyboard();
        }
      }, 200L);
    }
    // The bottom login button starts the account-based flow through startLoginAsync, not login2;
    // the password path is reached only through onLoginClicked.
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LoginAccountFragment.this.hideKeyboard();
        startLoginFlow(LoginAccountFragment.this, false);
      }
    });
  }

  private void showKeyboard() {
    // The keyboard is skipped when the host is a SuperActivity whose current fragment is not a
    // MailPluginFragment, and during auto login. With a known address, the password field gets the
    // keyboard only if its row is visible; without an address, the account field gets it.
    if (this.getActivity() instanceof SuperActivity
        && !(((SuperActivity) this.getActivity()).getmCurrentFragment() instanceof MailPluginFragment)) {
      QMLog.log(4, "LoginAccountFragment", "is not inForground, ignore show keyborad");
      return;
    }
    if (this.canAutoLogin()) {
      return;
    }

    if (this.address != null) {
      if (this.passwordInputView.getVisibility() == View.VISIBLE) {
        KeyboardUtil.showKeyboard(this.passwordEditText, 0);
      }
    } else {
      KeyboardUtil.showKeyboard(this.accountEditText, 0);
    }
  }

  public final void initUI() {
    // Order matters. isRebindEmail must be read before initTopBar and the visibility setters,
    // which all read it. initInputViews fills address before the exmail branch chooses between
    // auto login and refreshUserInfo.
    Bundle bundle = this.getArguments();
    if (bundle != null) {
      this.isRebindEmail = bundle.getBoolean("arg_rebind_email", false);
    }

    showPluginTips();
    initTopBar();
    initInputViews();
    setAccountHintVisible(this.isRebindAllowed());
    setPasswordVisible(shouldShowPasswordInput());
    setBottomButtonVisible(shouldShowBindHint());
    // For exmail, setScrollMode(false) shows the form and sets forceLogin to true before either
    // login path starts; other types start nothing here.
    if (accountType == AccountType.exmail) {
      setScrollMode(false);
      if (this.canAutoLogin()) {
        QMLog.log(4, TAG, "init login account frament, go auto login");
        startLoginAsync(true);
      } else {
        QMLog.log(4, TAG, "init login account frament, go refreshUserInfo");
        this.refreshUserInfo();
      }
    }
    this.getActivity().getWindow().setSoftInputMode(32);
  }

  public final void startLoginAsync(boolean isLoginImmediate) {
    // Runs startLoginWithAccount through ThreadUtil2.execute. The UI changes inside it are posted
    // back to the main thread.
    ThreadUtil2.execute(() -> {
      startLoginWithAccount(isLoginImmediate);
    });
  }

  private void startLoginWithAccount(boolean isLoginImmediate) {
    // isLoginImmediate only controls whether the form is hidden. The id of the account at index 0
    // is passed on, and loadBizAccountAndLogin waits until AccountUtils reports that the default
    // mail is ready.
    setLoginUiEnabled(true);
    if (isLoginImmediate) {
      runOnMainThread(() -> loginFormLayout.setVisibility(View.GONE));
    }
    long accountId = AccountManager2.getInstance().getAccountIdAt(0);
    AccountUtils.runWhenDefaultMailReady(() -> loadBizAccountAndLogin(accountId));
  }

  public final void showExitConfirmDialog() {
    // The dialog cannot be cancelled, so the user must pick an action. Confirm aborts the login,
    // then finishes the host activity, or pops the back stack when there is no host.
    QMUIDialog.d builder = new QMUIDialog.d(this.getActivity());
    builder.setTitle(this.getString(StringResourceIds.stringExitConfirmTitle));
    QMUIDialog.d dialogBuilder = (QMUIDialog.d) builder;
    dialogBuilder.B(this.getString(StringResourceIds.stringExitConfirmMessage));
    dialogBuilder.addAction(StringResourceIds.stringCancel, new QMUIDialogAction.c_2() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
      }
    });
    dialogBuilder.addAction(StringResourceIds.stringConfirm, new QMUIDialogAction.c_2() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        LoginAccountFragment.this.abortLogin();
        dialog.dismiss();
        if (LoginAccountFragment.this.getHostActivity() != null) {
          LoginAccountFragment.this.getHostActivity().finish();
        } else {
          LoginAccountFragment.this.popBackStack();
        }
      }
    });
    Dialog dialog = dialogBuilder.i();
    dialog.setCancelable(false);
    dialog.show();
  }

  private void loadBizAccountAndLogin(long accountId) {
    // Decides which stored accounts to remove before auto login. When a stored account matches the
    // default mail, the server's transfer-sync info decides, handled on the main thread. On error,
    // or when no account matches, both the biz and default accounts are removed. Every branch ends
    // in autoLoginByVersion.
    String defaultMail = MailUtil.getDefaultMail();
    Account account = AccountUtils.findAccountByEmail(AccountManager2.getInstance().getAccountList(), defaultMail);
    if (account != null) {
      VidCgiManager.INSTANCE.checkTransferSyncInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
        this.handleKeepClientAccount(accountId, account, data);
      }, error -> {
        this.onSwitchAccountError(accountId, error);
      });
    } else {
      deleteBizAndDefaultAccount(accountId);
      autoLoginByVersion();
    }
  }

  private void handleKeepClientAccount(long accountId, Account weAccount, MxAccountData data) throws Exception {
    boolean keepClientData = data.isKeepClientData();
    if (!(data.getKeepClientMsg() == null || TextUtils.isEmpty(data.getKeepClientMsg().getAlias()))) {
      LoginManager.getInstance().setKeepClientData(accountId, data.getKeepClientMsg().getAlias(), keepClientData);
    }
    if (data.getKeepClientMsg() != null && TextUtils.equals(data.getKeepClientMsg().getAlias(), weAccount.getEmail()) && keepClientData) {
      deleteBizAccount(accountId);
    } else {
      deleteBizAndDefaultAccount(accountId);
    }
    autoLoginByVersion();
  }

  private void onSwitchAccountError(long accountId, Throwable th) throws Exception {
    deleteBizAndDefaultAccount(accountId);
    autoLoginByVersion();
  }

  public final void deleteBizAccount(long accountId) {
    // Both delete helpers do nothing when the default mail is already logged in; this one removes
    // only the biz account.
    if (!MailUtil.isDefaultMailLogin()) {
      QMLog.log(4, "LoginAccountFragment", "deleteBizAccount: " + MailUtil.getDefaultMail());
      AccountManager2.getInstance().deleteAccount((int) accountId);
    }
  }

  public final void deleteBizAndDefaultAccount(long accountId) {
    if (!MailUtil.isDefaultMailLogin()) {
      QMLog.log(4, "LoginAccountFragment", "deleteBizAndDefaultAccount: " + MailUtil.getDefaultMail());
      AccountManager2.getInstance().deleteAccountAndDefault((int) accountId);
    }
  }

  public final void autoLoginByVersion() {
    // Login version 1 takes the V1 path, and any other value, including 0, takes V0. autoLoginV0
    // starts the same timer a second time.
    TimeCostHelper.INSTANCE.startTimer("tab_login_time");
    int loginVersion = MailUtil.getLoginVersion();
    if (loginVersion == 1) {
      autoLoginV1(loginVersion);
    } else {
      autoLoginV0();
    }
  }

  public final void autoLoginV0() {
    QMLog.log(4, "LoginAccountFragment", "doExmailAutoLoginV0");
    TimeCostHelper.INSTANCE.startTimer("tab_login_time");
    // Once the login user info is updated and the corp info refreshed, this requests login keys
    // for "bizmail". Missing keys show the generic error hint.
    AccountProvider.getInstance().updateLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
      @Override
      public void onUserInfoLoaded(IUser user, UserInfo info) {
        CorpInfoService.getInstance().refreshUserInfo();
        BizLoginService.getInstance().RequestLoginKeysForBusiness("bizmail",
            new ICommonTypedThreeResultCallback<LocalJNI.LoginAuthError, WwLoginKeys.LoginKeys,
                Common.UserInfo>() {
              @Override
              public void onResult(int errorCode, @Nullable String errorUrl,
                                   LocalJNI.LoginAuthError authError, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo keysUserInfo) {
                if (loginKeys == null) {
                  QMLog.log(5, "LoginAccountFragment",
                      "getBizmail loginKeys error, errorCode: " + errorCode + ", errorUrl: " +
                          errorUrl);
                  LoginAccountFragment.onLoginKeysMissing(LoginAccountFragment.this);
                } else {
                  Common.UserInfo userInfo =
                      CorpInfoService.getInstance().getUserInfo();
                  // bizuin is read from CorpInfoService, not from keysUserInfo in this callback. A
                  // zero value shows the login-failed text and the password row, without the
                  // environment check that autoLoginV1 makes.
                  if (userInfo.bizuin == 0) {
                    QMLog.log(5, "LoginAccountFragment",
                        "can not autologin, bizuin is 0!!");
                    LoginAccountFragment.postRunnableToMainThreadForRetry(
                        LoginAccountFragment.this, new Runnable() {
                          @Override
                          public void run() {
                            setLoginUiEnabled(false);
                            LoginAccountFragment.getErrorTextView(LoginAccountFragment.this)
                                .setText("* " + getString(StringResourceIds.stringBizLoginFailed));
                            LoginAccountFragment.getPasswordInputView(LoginAccountFragment.this).setVisibility(View.VISIBLE);
                          }
                        });
                  } else {
                    Wwauthdef.ClientSig clientSig =
                        new Wwauthdef.ClientSig();
                    clientSig.bizuin = userInfo.bizuin;

                    String nonce = String.valueOf(new SecureRandom().nextInt());
                    clientSig.nonce = String.valueOf(nonce).getBytes();
                  }
                }
              }
            });
      }
    }, true);
  }

  public final void autoLoginV1(int loginVersion) {
    QMLog.log(4, "LoginAccountFragment", "doExmailAutoLoginV1");
    AccountProvider.getInstance().updateLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
      @Override
      public void onUserInfoLoaded(IUser user, UserInfo info) {
        CorpInfoService.getInstance().refreshUserInfo();
        Common.UserInfo userInfo = CorpInfoService.getInstance().getUserInfo();
        // A zero bizuin stops the login only when Environment2.isWeWorkEnvironment() is true.
        // Otherwise the use is reported and requestCst is called, and its callback creates the biz
        // account.
        if (userInfo.bizuin == 0 && Environment2.isWeWorkEnvironment()) {
          QMLog.log(5, "LoginAccountFragment", "can not autologin, bizuin is 0!!");
          LoginAccountFragment.postRunnableToMainThread(LoginAccountFragment.this, new Runnable() {
            @Override
            public void run() {
              setLoginUiEnabled(false);
              getErrorTextView(LoginAccountFragment.this).setText(
                  "* " + getString(StringResourceIds.stringBizLoginFailed));
              getPasswordInputView(LoginAccountFragment.this).setVisibility(View.VISIBLE);
            }
          });
        } else {
          ReportManager.reportUseNewLogin(String.valueOf(userInfo.bizuin));
          UrlAuthHelper.requestCst(new ICommonResultCallback() {
            @Override
            public void onResult(int code, String cst) {
              // A null result becomes an empty string before account creation. startTime is set to
              // the current time as the account is created, and the new account becomes
              // currentAccount, which onLoginSuccess and navigateAfterLogin read.
              String cstValue = cst == null ? "" : cst;
              String loginMail = LoginAccountFragment.getLoginMail(LoginAccountFragment.this);
              QMLog.log(4, "LoginAccountFragment", "verifyBizAccount:" + loginMail);

              long accountId = AccountManager2.getInstance().getAccountIdAt(0);

              currentAccount = LoginManager.newBizAccount(startTime = System.currentTimeMillis(), accountId, loginMail, String.valueOf(userInfo.bizuin), cstValue, loginVersion, null);
            }
          }, 5L);
        }
      }
    }, true);
  }

  public final void goInfoActivity(Account account) {
    // With mustLogin, the page finishes at once. Otherwise LoginManager.checkBindWeWorkAccount is
    // observed on the main thread: true finishes the login and turns on sync, while false or an
    // error shows the go-info error and resets the form.
    QMLog.log(4, TAG, "goInfoActivity " + this.mustLogin + " " + account);
    if (this.mustLogin) {
      getTips().hide();
      onLoginFinished();
      openFolderLoading();
    } else {
      LoginManager.getInstance().checkBindWeWorkAccount(account).observeOn(AndroidSchedulers.mainThread()).subscribe(loggedIn -> onLoginPrepared(loggedIn), error -> onGoInfoError(error));
    }
  }

  /**
   * 登录前准备完成回调
   */
  private void onLoginPrepared(Boolean loggedIn) throws Exception {
    if (!loggedIn.booleanValue()) {
      this.runOnMainThread(() -> onGoInfoFinished());
    } else {
      getTips().hide();
      onLoginFinished();
      onAccountBound();
      openFolderLoading();
    }
  }

  /**
   * The login ended well and the page leaves for the mailbox: the new account is set up, as
   * navigateAfterLogin does before it leaves for a goto intent.
   */
  private void onLoginFinished() {
    // The second argument is the password length, 0 when tempAddress is null. The third is true
    // only for exmail with forceLogin false.
    LoginManager.getInstance().initAccountSimple(currentAccount, tempAddress == null ? 0 : tempAddress.length(), (accountType == AccountType.exmail) && !forceLogin);
  }

  /** The account passed the bind check: it is this member's, so its mail syncs from now on. */
  private void onAccountBound() {
    // A null currentAccount leaves sync unchanged; otherwise sync is turned on for the vid looked
    // up from its id.
    if (currentAccount != null) {
      AccountManager2.getInstance().setAccountSyncEnabled(AccountManager2.getInstance().getVid(currentAccount.getId()), true);
    }
  }

  /**
   * 登录准备失败回调
   */
  private void onGoInfoFinished() {
    getTips().showError(StringResourceIds.stringGoInfoFailed);
    setLoginUiEnabled(false);
  }

  /**
   * 登录准备错误回调
   */
  private void onGoInfoError(Throwable throwable) throws Exception {
    QMLog.log(4, TAG, "goInfoActivity error " + throwable);
    this.runOnMainThread(() -> onGoInfoFailed());
  }

  /**
   * 登录准备异常回调
   */
  private void onGoInfoFailed() {
    getTips().showError(StringResourceIds.stringGoInfoFailed);
    setLoginUiEnabled(false);
  }

  public final void showRetryDialog() {
    // Shown when onLoginClicked finds no network. OK refocuses the form with the keyboard and no
    // forced field. Two exception events are logged each time the dialog is shown.
    QMUIDialog.d builder = new QMUIDialog.d(this.getActivity());
    builder.setTitleRes(StringResourceIds.stringNetworkErrorTitle);
    QMUIDialog.d dialogBuilder = (QMUIDialog.d) builder;
    dialogBuilder.A(StringResourceIds.stringNetworkErrorMessage);
    dialogBuilder.addAction(StringResourceIds.stringDialogOk, new QMUIDialogAction.c_2() {
      @Override
      public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
      }
    });
    dialogBuilder.i().show();
    DataCollector.logException(7, 52, "Event_Error", this.getString(StringResourceIds.stringNetworkErrorMessage), true);
    DataCollector.logException(7, 5, "Event_Error", this.getString(StringResourceIds.stringNetworkErrorEvent), false);
  }

  public final void showPluginTips() {
    // Does nothing when no accounts are stored. With accounts present but a blank default mail, it
    // shows the tick-off tips and an error dialog.
    int accountCount = AccountManager2.getInstance().getAccountList().size();
    if (accountCount == 0) {
      return;
    }

    String defaultMail = MailUtil.getDefaultMail();
    if (StringUtil2.isBlank(defaultMail)) {
      QMLog.log(4, TAG, "show mailplugin_exmail_tickoff tips");
      MailPluginManager.INSTANCE.showTickoffTips();
      LoginUIHelper.showLoginError(this.getActivity(), "", this.getString(StringResourceIds.stringTickoffTip));
    }
  }

  public final String getLoginButtonText(boolean isLoggingText) {
    // The loading label wins over the rebind label. (true, rebind) gives the logging-in text,
    // (false, rebind) the rebind text, and (false, no rebind) the login text.
    String text = this.getString(StringResourceIds.stringLoginButton);
    if (isLoggingText) {
      text = this.getString(StringResourceIds.stringLoggingInButton);
    } else if (isRebindEmail) {
      text = this.getString(StringResourceIds.stringRebindText);
    }
    return text;
  }

  public final void showInvalidEmailError(String email, int errorType) {
    DataCollector.logException(7, 36, "Event_Error", this.getString(StringResourceIds.stringLoginErrorEvent), true);

    // Only error types 1 to 4 show the dialog, which refocuses the account field with the keyboard
    // when dismissed. Every call logs the event and clears focus right away.
    if ((errorType == 1) || (errorType == 2) || (errorType == 3) || (errorType == 4)) {
      LoginUIHelper.showCustomErrorDialog(this.getActivity(), this.getString(StringResourceIds.stringInvalidEmail), true, null, new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, true, false);
        }
      });
    }
    setFocusAndKeyboard(false, false, false, false);
  }

  private void clearErrorText() {
    // Called at the start of each doLogin, posted to the main thread.
    errorTextView.setText(" ");
  }

  private void showLoggingInState() {
    // Freezes the form after a successful login, in the 300 ms before onLoginSuccess runs
    // navigateAfterLogin.
    loginButton.setEnabled(false);
    accountIconView.setVisibility(View.VISIBLE);
    accountIcon.setVisibility(View.VISIBLE);
    passwordClearButton.setVisibility(View.GONE);
    accountClearButton.setVisibility(View.GONE);
    hideKeyboard();
  }

  public final void showLoginFailedHint() {
    // Posts to the main thread, so server callbacks can call it. It shows the unknown-error text
    // and resets the form.
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        showGenericErrorHint();
      }
    });
  }

  private void showGenericErrorHint() {
    errorTextView.setText("* " + this.getString(StringResourceIds.stringUnknownError));
    setLoginUiEnabled(false);
  }

  public final void showLoginError(QMNetworkError networkError) {
    // Dispatches on the error's class. QMLoginError gets the detailed handling, QMCGIError the CGI
    // dialog, any other error the default dialog, and null the unknown-error dialog with help.
    // Each dialog refocuses with the keyboard when dismissed.
    if (networkError instanceof QMLoginError) {
      this.showLoginErrorDetail((QMLoginError) networkError);
    } else if (networkError instanceof QMCGIError) {
      LoginUIHelper.showCgiErrorDialog(null, (QMCGIError) networkError, this.getActivity(), null, new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
        }
      });
    } else if (networkError != null) {
      LoginUIHelper.showDefaultErrorDialog(this.getActivity(), null, new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
        }
      });
    } else {
      LoginUIHelper.showErrorAndHelpDialog(this.getActivity(), this.getString(StringResourceIds.stringUnknownError), null, new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
        }
      });
    }
  }

  public final void showLoginErrorDetail(QMLoginError error) {
    String errorMsg;
    int errorType = error.loginErrorType;
    errorMsg = error.loginErrorMsg;
    int detailCode = error.detailCode;
    // detailCode, or appCode for -200, is checked before loginErrorType. Codes -76, -110 and -50
    // each set the inline text, show the password row, open a dialog and return. -200 only sets
    // the text and the row, then falls through to the type switch below.
    if ((detailCode == -200) || (error.appCode == -200)) {
      // With no server message, the stored -200 text is used, with each line break replaced by ",
      // ".
      String message = StringUtil2.isBlank(errorMsg) ? WwUtil.context.getString(StringResourceIds.stringLoginRejectedError).replace("\n", ", ") : errorMsg;
      this.errorTextView.setText("* " + message);
      this.showPasswordInput();
    } else if (detailCode == -76) {
      String message = WwUtil.context.getString(StringResourceIds.stringDetailError76);
      this.errorTextView.setText("* " + message);
      this.showPasswordInput();
      LoginUIHelper.showLoginError(this.getActivity(), WwUtil.context.getString(StringResourceIds.stringDetailError76Title), message);
      return;
    } else if (detailCode == -110) {
      String message = WwUtil.context.getString(StringResourceIds.stringDetailError110);
      this.errorTextView.setText("* " + message);
      this.showPasswordInput();
      LoginUIHelper.showLoginError(this.getActivity(), this.getString(StringResourceIds.stringUnknownError), message);
      return;
    } else if (detailCode == -50) {
      String message = WwUtil.context.getString(StringResourceIds.stringDetailError50);
      this.errorTextView.setText("* " + message);
      this.showPasswordInput();
      LoginUIHelper.showLoginError(this.getActivity(), this.getString(StringResourceIds.stringUnknownError), message);
      return;
    }

    // Only type 10 without the retry tip, and types -1001, 8, 100 and 10001, fall through to the
    // final showAccountLoginError call; every other case returns on its own.
    switch (errorType) {
      case 1:
      case 7:
      case 116:
        // These types show the password row. Dismissing the account error dialog focuses the
        // password field with the keyboard.
        this.showPasswordInput();
        if (this.hasShownRetryTip) {
          this.hasShownRetryTip = false;
          LoginUIHelper.showCustomErrorDialog(this.getActivity(), this.getString(StringResourceIds.stringRetryTip), false, null, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
              LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, false, false, false);
            }
          });
          return;
        }
        LoginUIHelper.showAccountLoginError(this.address, errorType, this.getActivity(), errorMsg, null, null, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, true);
          }
        });
        return;
      case 4:
      case 6:
        // Types 4 and 6 show no dialog; when currentAccount is an AccountFragment, the login
        // watcher is turned off.
        if ((this.currentAccount != null) && (this.currentAccount instanceof AccountFragment)) {
          this.setWatcherEnabled(false);
          new Intent(this.getActivity().getIntent()).setFlags(0);
        }
        return;
      case -62:
        LoginUIHelper.showDefaultErrorDialog(this.getActivity(), null, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
          }
        });
        return;
      case 109:
        LoginUIHelper.showCustomErrorDialog(this.getActivity(), this.getString(StringResourceIds.stringErrorCode109), false, null, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, false, false, false);
          }
        });
        return;
      case 114: {
        String message = WwUtil.context.getString(StringResourceIds.stringLoginError114);
        this.errorTextView.setText("* " + message);
        this.showPasswordInput();
        LoginUIHelper.showLoginError(this.getActivity(), this.getString(StringResourceIds.stringUnknownError), message);
        return;
      }
      case 11:
        LoginUIHelper.showCustomErrorDialog(this.getActivity(), QMNetworkError.getDescriptionForError(-10007), true, null, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
          }
        });
        return;
      case 10:
        if (this.hasShownRetryTip) {
          this.hasShownRetryTip = false;
          LoginUIHelper.showCustomErrorDialog(this.getActivity(), this.getString(StringResourceIds.stringRetryTip), false, null, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
              LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, false, false, false);
            }
          });
          return;
        }
        break;
      case -1001:
      case 8:
      case 100:
      case 10001:
        break;
      default:
        // Unlisted types show the server's message, or the unknown-error text when the message is
        // blank.
        LoginUIHelper.showCustomErrorSimple(this.getActivity(), StringUtil2.isBlank(errorMsg) ? this.getString(StringResourceIds.stringUnknownError) : errorMsg, null, new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialogInterface) {
            LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, true, false, false);
          }
        });
        return;
    }
    LoginUIHelper.showAccountLoginError(this.address, errorType, this.getActivity(), errorMsg, null, null, new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        LoginAccountFragment.applyFocusState(LoginAccountFragment.this, true, false, false, false);
      }
    });
  }

  public final void showPasswordInput() {
    // The password row is shown only when MailUtil allows changing the mail or isTencentCorp()
    // holds, and in both cases only when Environment2.isWeWorkEnvironment() is true.
    if (!MailUtil.shouldInterruptMailModify() || MailUtil.isTencentCorp()) {
      if (Environment2.isWeWorkEnvironment()) {
        this.passwordInputView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The static methods from here on are used by the anonymous callbacks above. Each one only
   * returns a field or forwards to an instance method.
   */
  public static TextView getErrorTextView(LoginAccountFragment fragment) {
    return fragment.errorTextView;
  }

  public static View getPasswordInputView(LoginAccountFragment fragment) {
    return fragment.passwordInputView;
  }

  public static void postRunnableToMainThread(LoginAccountFragment fragment, Runnable runnable) {
    fragment.runOnMainThread(runnable);
  }

  public static void postRunnableToMainThreadForRefresh(LoginAccountFragment fragment, Runnable runnable) {
    fragment.runOnMainThread(runnable);
  }

  public static boolean isAutoLoginAvailable(LoginAccountFragment fragment) {
    return fragment.canAutoLogin();
  }

  public static TextView getLoginStatusTextView(LoginAccountFragment fragment) {
    return fragment.loginStatusTextView;
  }

  public static void postRunnableToMainThreadForAccount(LoginAccountFragment fragment, Runnable runnable) {
    fragment.runOnMainThread(runnable);
  }

  public static TextView getAccountTextView(LoginAccountFragment fragment) {
    return fragment.accountTextView;
  }

  public static void showNetworkErrorDialog(LoginAccountFragment fragment, QMNetworkError networkError) {
    fragment.showLoginError(networkError);
  }

  public static void applyFocusState(LoginAccountFragment fragment, boolean isEnable, boolean showKeyboard, boolean forceFocusAccount, boolean forceFocusPassword) {
    fragment.setFocusAndKeyboard(isEnable, showKeyboard, forceFocusAccount, forceFocusPassword);
  }

  public static void postRunnableToMainThreadForError(LoginAccountFragment fragment, Runnable runnable) {
    fragment.runOnMainThread(runnable);
  }

  public static boolean hasLoginInput(LoginAccountFragment fragment) {
    return fragment.isLoginInputReady();
  }

  public static View getLoginButtonView(LoginAccountFragment fragment) {
    return fragment.loginButton;
  }

  public static void onEnterKeyPressed(LoginAccountFragment fragment) {
    fragment.onLoginClicked();
  }

  public static EditText getAccountEditText(LoginAccountFragment fragment) {
    return fragment.accountEditText;
  }

  public static String getLoginMail(LoginAccountFragment fragment) {
    return fragment.getLoginAccount();
  }

  public static void startLoginFlow(LoginAccountFragment fragment, boolean isLoginImmediate) {
    fragment.startLoginAsync(isLoginImmediate);
  }

  public static void onLoginKeysMissing(LoginAccountFragment fragment) {
    fragment.showLoginFailedHint();
  }

  public static void postRunnableToMainThreadForRetry(LoginAccountFragment fragment, Runnable runnable) {
    fragment.runOnMainThread(runnable);
  }

  @MainThread
  public final String getLoginAccount() {
    // In verify mode with an existing account, that account's email is used; in every other case,
    // MailUtil's default mail.
    if (isVerifyMode) {
      if (existingAccount != null) {
        return existingAccount.getEmail();
      }
    }
    return MailUtil.getDefaultMail();
  }

  @Override
  public void setLoginUiEnabled(boolean isEnable) {
    // Every form toggle goes through runOnMainThread, so callers such as startLoginWithAccount can
    // use it off the main thread.
    this.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        setLoadingState(isEnable);
      }
    });
  }

  @Override
  public void showFragment() {
    // Re-syncs the account field each time the fragment is shown again, as onResume does.
    refreshLoginUserInfo();
  }

  public final void refreshLoginUserInfo() {
    // Refreshes editability, then loads the login user info and makes the account field match it
    // on the main thread.
    MailUtil.refreshEmailEditable();
    AccountProvider.getInstance().getLoginUserInfoV2(new UserInfo.UserInfoLoadCallback() {
      @Override
      public void onUserInfoLoaded(IUser user, UserInfo info) {
        String currentEditAccount = LoginAccountFragment.getAccountEditText(LoginAccountFragment.this).getText().toString().trim();
        String loginMail = LoginAccountFragment.getLoginMail(LoginAccountFragment.this);
        QMLog.log(4, LoginAccountFragment.TAG, "currentEditAccount: " + currentEditAccount + ", loginMail: " + loginMail);
        // The account is editable only when mail changes are allowed and
        // Environment2.isWeWorkEnvironment() holds.
        boolean isEnable = !(MailUtil.shouldInterruptMailModify() || !Environment2.isWeWorkEnvironment());
        LoginAccountFragment.postRunnableToMainThreadForAccount(LoginAccountFragment.this, new Runnable() {
          @Override
          public void run() {
            updateAccountText(isEnable, currentEditAccount, loginMail);
          }

          private void updateAccountText(boolean isEditable, String editAccount, String mail) {
            if (!isEditable && !editAccount.equals(mail)) {
              getAccountTextView(LoginAccountFragment.this).setText(mail);
              getAccountEditText(LoginAccountFragment.this).setText(mail);
              QMLog.log(4, TAG, "change editAccount from " + editAccount + " to " + mail);
            } else if (isEditable && editAccount.length() == 0 && mail != null) {
              getAccountEditText(LoginAccountFragment.this).setText(mail);
              getAccountEditText(LoginAccountFragment.this).setSelection(mail.length());
              getAccountTextView(LoginAccountFragment.this).setText(mail);
            }
            // Enabled state and visibility are rewritten only when they disagree with isEditable.
            // After that, exactly one of the edit field and the text view is visible.
            if (isEditable != (getAccountEditText(LoginAccountFragment.this).isEnabled() && getAccountEditText(LoginAccountFragment.this).getVisibility() == View.VISIBLE)) {
              QMLog.log(4, TAG, "isEnable edit: " + isEditable);
              getAccountEditText(LoginAccountFragment.this).setEnabled(isEditable);
              if (isEditable) {
                getAccountEditText(LoginAccountFragment.this).setVisibility(View.VISIBLE);
                getAccountTextView(LoginAccountFragment.this).setVisibility(View.GONE);
              } else {
                getAccountEditText(LoginAccountFragment.this).setVisibility(View.GONE);
                getAccountTextView(LoginAccountFragment.this).setVisibility(View.VISIBLE);
              }
            }
          }
        });
      }
    }, true);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, HashMap<String, Object> data) {

  }

  @Override
  public void initDataSource() {
    // A non-empty schemaTips picks a toast, and an unknown value gets the default toast.
    String tips = schemaTips;
    if ((tips != null) && (!tips.equals(""))) {
      if (schemaTips.equals("NOTE")) {
        Toast.makeText(WwUtil.context, StringResourceIds.stringNoteToast, Toast.LENGTH_SHORT).show();
      } else if (schemaTips.equals("FTN")) {
        Toast.makeText(WwUtil.context, StringResourceIds.stringFtnToast, Toast.LENGTH_SHORT).show();
      } else if (schemaTips.equals("BOTTLE")) {
        Toast.makeText(WwUtil.context, StringResourceIds.stringBottleToast, Toast.LENGTH_SHORT).show();
      } else if (schemaTips.equals("CALENDAR")) {
        Toast.makeText(WwUtil.context, StringResourceIds.stringCalendarToast, Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(WwUtil.context, StringResourceIds.stringDefaultToast, Toast.LENGTH_SHORT).show();
      }
    }

    // The activity intent's "arg_email" wins, and the fragment arguments are read only when it is
    // absent. Either way this overwrites any address set earlier.
    if ((address = getActivity().getIntent().getStringExtra("arg_email")) == null && getArguments() != null) {
      address = getArguments().getString("arg_email");
    }

    // A null type falls back to exmail, so later code that compares accountType never sees null.
    if (accountType == null) {
      accountType = AccountType.exmail;
    }

    QMLog.log(4, "LoginAccountFragment", "initDataSource mAccountType:" + this.accountType);

    if (!isVerifyMode && accountType == AccountType.exmail) {
      ReportHelper.reportInitDataSource(0);
    }
  }

  @Override
  public int getLayoutResId() {
    return 0;
  }

  @Override
  public void onFragmentHide() {
    hideKeyboard();
  }

  @Override
  public void onBindEvent(boolean isBind) {

  }

  @Override
  public void onLoginSuccess(int loginType, long loginId, boolean isQQmailLogin) {
    QMLog.log(4, TAG, "currentLoginId:" + startTime + ", return:" + loginId + ",isQQmailLogin:" + isQQmailLogin);
    // Without an account there is nothing to open, so the form is only reset.
    if (currentAccount == null) {
      QMLog.log(6, TAG, "AccountServerSetting. login watcher success. acc is null.");
      setLoginUiEnabled(false);
      return;
    }

    // Password error handling is turned off once a login succeeds.
    PasswordErrorHandler.setHandlingEnabled(false);
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        showLoggingInState();
      }
    });

    // Posted with a 300 ms delay, after the logging-in state, so that state is visible before
    // navigation starts.
    runOnMainThread(new Runnable() {
      @Override
      public void run() {
        LoginAccountFragment.this.navigateAfterLogin();
      }
    }, 300L);
  }

  @Override
  public void onLoginError(int loginType, long loginId, QMNetworkError qmNetworkError, String email, boolean isQQmailLogin, boolean isLoginedAccount, int outerProtocol) {
    QMLog.log(6, TAG,
        "login err code:" + qmNetworkError.code + ",desp:" + qmNetworkError.desp +
            ",email:" + email + ",isQQmailLogin:" + isQQmailLogin +
            ",isLoginedAccount:" + isLoginedAccount + ",outerProtocol:" + outerProtocol + ",mAccountType:" + this.accountType);
    if (qmNetworkError instanceof QMLoginError) {
      QMLoginError loginError = (QMLoginError) qmNetworkError;
      QMLog.log(4, TAG, "loginError:" + loginError);
      int loginErrorType = loginError.loginErrorType;
      this.lastLoginErrorType = loginErrorType;
      // Types 117, 118 and 119 skip the stats. For any other exmail error, when no first account
      // exists yet and the default mail equals OldPluginHelper's free corp info and is not a
      // probational mail, three failure reports are sent with that address.
      if (accountType == AccountType.exmail && loginErrorType != 117) {
        if (loginErrorType != 118 && loginErrorType != 119) {
          this.runOnMainThread(() -> {
              String freeMailAccount = MailUtil.getDefaultMail();
              if (AccountManager2.getInstance().getAccountList().getFirstAccount() == null && TextUtils.equals(freeMailAccount, OldPluginHelper.INSTANCE.getFreeCorpInfo())) {
                  if (!MailUtil.isProbationalMail(freeMailAccount)) {
                      OssStatHelper.reportItemValue(WeWorkOssDefine.BLMailColl_MailTab_free_autologin_fail_tx.name(), freeMailAccount);
                      OssStatHelper.reportItemValue(WeWorkOssDefine.BLMailColl_MailTab_Client_check_fail_all.name(), "free");
                      MailReporter.reportEventFrom(WeWorkOssDefine.BLMailColl_MailTab_Client_check_fail_all.name(), freeMailAccount, freeMailAccount + "_" + System.currentTimeMillis(), "free", "", "");
                  }
              }
          });
        }

      }
    }

    // On any error the form returns to idle; the error dialog is shown only for qqmail and exmail.
    this.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        setLoginUiEnabled(false);
        if (accountType == AccountType.qqmail || accountType == AccountType.exmail) {
          LoginAccountFragment.showNetworkErrorDialog(LoginAccountFragment.this, qmNetworkError);
        }
      }
    });
  }

  public final void navigateAfterLogin() {
    // Nothing happens unless the current account reports isRefreshPending().
    if (!currentAccount.isRefreshPending()) {
      return;
    }

    if (currentAccount.isSupportedProtocol()) {
      Intent gotoIntent = getActivity().getIntent().getParcelableExtra("arg_goto_intent");
      if (gotoIntent != null) {
        LoginManager.getInstance().initAccountSimple(currentAccount, tempAddress == null ? 0 : tempAddress.length(), (accountType == AccountType.exmail) && !forceLogin);
        // A goto intent aimed at MailFragmentActivity from a push gets the mail id built by
        // Mail.generateId from the account id and the intent's remote id, plus the account id. The
        // intent is then started and this activity finished.
        if (gotoIntent.getComponent().getClassName().equals((MailFragmentActivity.class).getName()) && gotoIntent.getBooleanExtra("arg_basefragment_from_push", false)) {
          String remoteId = gotoIntent.getStringExtra("arg_basefragment_mail_remote_id");
          gotoIntent.putExtra("arg_basefragment_mail_id", Mail.generateId(currentAccount.getId(), remoteId));
          gotoIntent.putExtra("arg_basefragment_account_id", currentAccount.getId());
        }
        startActivity(gotoIntent);
        getActivity().finish();
        return;
      }
    }

    // Without a goto intent, the flow continues through goInfoActivity. loginSucceeded is cleared
    // so that onReturnToFragment does not navigate a second time.
    goInfoActivity(currentAccount);
    loginSucceeded = false;
  }

  @Override
  public void onTPFEvent(ItemHolder itemHolder) {
    TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
  }

}
