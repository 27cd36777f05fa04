/*
 * Runs an account login through the shared LoginManager, listens for its result, and sends each
 * outcome either to a re-verification finish or to subclass hooks. onCreate reads the launch data
 * through initData and then registers loginWatcher, and onDestroy unregisters it. The watcher acts
 * only on callbacks whose start time equals this fragment's startTime and whose account id matches
 * currentAccount, or any id while no account is set. Once abortLogin sets aborted, it ignores
 * every callback. startLogin, finishVerify, clearAccountState and openFolderLoading dereference
 * currentAccount without a check, so subclasses must set it before calling them.
 */
package com.tencent.qqmail.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqmail.QMBaseActivity;
import com.tencent.qqmail.account.model.AccountType;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine;
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError;
import com.tencent.qqmail.utilities.qmnetwork.QMCancelError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.login.QMLoginError;

import java.util.ArrayList;

import unnamed.MailSettings;
import unnamed.AccountFragment;
import unnamed.MailReporter;
import unnamed.MailBigDataManager;
import unnamed.CryptoErrorReporter;
import unnamed.AutoLoginListener;
import unnamed.ReportHelper;
import unnamed.OldPluginHelper;
import unnamed.PasswordErrorHandler;
import unnamed.LoginErrorCodes;
import unnamed.SdkLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.QMSchedulers;
import unnamed.CommonUtils;
import unnamed.AccountManager2;
import unnamed.LoginManager;
import unnamed.OssStatHelper;
import unnamed.Account;
import unnamed.StringResourceIds;

public abstract class LoginTaskFragment extends LoginBaseFragment {
    static {
        new ArrayList<>();
    }

    /**
     * Used as the domain fallback in abortLogin, to choose between the two cgi error formats, to
     * set the quick-auth flag for exmail, and to pick the verify-failure log channel.
     */
    public AccountType accountType = null;
    public String address;
    /**
     * Set only by abortLogin, and never reset in this class; once true, both watcher callbacks
     * return immediately.
     */
    public boolean aborted;
    public String argSchema;
    public boolean fromPwdErrVerify;
    public boolean fromSchema;
    /**
     * Copied from fromPwdErrVerify in initData; when true, the watcher skips the add-account
     * statistics and success reports and writes only a verify-failure line.
     */
    public boolean isVerifyMode;
    public Account currentAccount;
    /**
     * Taken from the intent extra, falling back to the fragment arguments when the intent gives 0.
     */
    public int accountId;
    /**
     * Looked up from accountId; finishVerify compares its id with currentAccount to decide whether
     * to close the screen or log in again.
     */
    public Account existingAccount;
    /**
     * 是否快速登录
     */
    public boolean quickLogin;
    /**
     * true表示正在登录中
     */
    public boolean loginInProgress;
    @SuppressWarnings("WeakerAccess")
    public long startTime = System.currentTimeMillis();
    /**
     * A non-null value sends finishVerify down the closing branch, and it stops onSuccess from
     * treating a known account as a re-verification.
     */
    public String recoverQqUin = null;
    /**
     * For IMAP accounts startLogin passes its negation to loginAccount and finishVerify enables
     * flag64 when it is true; for exmail it also decides the quick flag given to
     * handleAuthSuccess.
     */
    public boolean forceLogin = false;
    public String schemaAccount;  // 账号的地址
    public String schemaTips;  // 提示话语
    public String tempAddress;
    public boolean verifiedFlag = true;
    @SuppressWarnings("WeakerAccess")
    public boolean loginError;
    @SuppressWarnings("WeakerAccess")
    public boolean loginSucceeded = false;

    /**
     * Does nothing unless a login is in progress. It marks the attempt aborted so late callbacks
     * are dropped and logs an ABORT event when the attempt ran over 5000 ms. For example,
     * startTime 10000 and now 16500 give 6500 ms, which is logged, while 4000 ms would not be. It
     * then calls the subclass to update the login UI.
     */
    public void abortLogin() {
        if (loginInProgress) {
            aborted = true;
            loginInProgress = false;
            if (startTime != 0) {
                long loginTime = System.currentTimeMillis() - startTime;
                if (loginTime > 5000) {
                    // The domain comes from the typed address when one is set; otherwise
                    // accountType supplies it and must be non-null.
                    CryptoErrorReporter.logEvent(new Object[]{address != null ? AccountType.splitDomain(address)
                            : accountType.getDomain(), "ABORT", loginTime});
                }
            }
            setLoginUiEnabled(false);
        }
    }

    /**
     * Fills the launch fields from the host activity's intent and the fragment arguments. For the
     * password-error flag either source is enough. For the account id the intent wins, and the
     * arguments are read only when the intent yields 0.
     */
    public final void initData() {
        Bundle bundle = getArguments();
        if (getActivity() != null && getActivity().getIntent() == null) {
            // Returns with every field left at its default when the activity has no intent.
            return;
        }
        Intent intent = getActivity().getIntent();
        fromSchema = intent.getBooleanExtra("from_schema", false);
        schemaAccount = intent.getStringExtra("schema_account");
        schemaTips = intent.getStringExtra("schema_tips");
        argSchema = intent.getStringExtra("arg_schema");

        // True if either source carries the flag, e.g. intent false and arguments true give true.
        boolean flagFromRecoverPswError =
                intent.getBooleanExtra("from_psw_err_verify", false)
                        || (bundle != null && bundle.getBoolean("from_psw_err_verify", false));
        fromPwdErrVerify = flagFromRecoverPswError;
        isVerifyMode = fromPwdErrVerify;

        accountId = intent.getIntExtra("arg_account_id", 0);
        if (accountId == 0 && bundle != null) {
            accountId = bundle.getInt("arg_account_id", 0);
        }
        // finishVerify treats a null result here as having no existing account.
        existingAccount = AccountManager2.shared().getAccountList().getAccountById(accountId);

        recoverQqUin = intent.getStringExtra("arg_recover_qq_uin");
        String qqEmail = intent.getStringExtra("arg_recover_qq_email");
        String qqPass = intent.getStringExtra("arg_recover_qq_second_pwd");
        boolean fromQuickLogin = intent.getBooleanExtra("arg_recover_quick_login", false);
    }

    public void clearAccountState() {
        OldPluginHelper helper = OldPluginHelper.INSTANCE;
        // Clears the helper's stored state for the current account's id only when the helper
        // reports that some state exists.
        if (helper.hasAccountState(currentAccount.getId())) {
            helper.clearAccountState(currentAccount.getId());
        }
    }

    /**
     * 跳转到文件夹列表加载界面
     */
    public void openFolderLoading() {
        startFragment(new FolderLoadingFragment(currentAccount.getId()));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launch fields are read before the base onCreate, and the watcher is registered
        // afterwards, so any callback it receives finds them already set.
        initData();
        super.onCreate(savedInstanceState);
        setWatcherEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same watcher instance, so a destroyed fragment gets no further login
        // callbacks.
        setWatcherEnabled(false);
    }

    /**
     * Finishes a verification login. It passes the account to handleAuthSuccess and, if that
     * returns true, syncs the account and reports the sync. If the account is the one already
     * known, or a recovery is running, it closes the screen or opens folder loading after a 500 ms
     * delay. Otherwise it logs in again and opens folder loading, after a bind check unless the
     * flow came from a password error.
     */
    public void finishVerify() {
        verifiedFlag = true;
        // flag64 is turned on only for an IMAP account when forceLogin is set.
        if (currentAccount.isImapAccount() && forceLogin) {
            currentAccount.setFlag64Enabled(forceLogin);
        }
        // The quick flag is true for a quick login, or for exmail without forceLogin; e.g. exmail
        // with quickLogin false and forceLogin false passes true.
        if (LoginManager.getInstance().handleAuthSuccess(currentAccount, accountType, quickLogin || (accountType == AccountType.exmail && !forceLogin))) {
            QMLog.log(Log.INFO, "LoginTaskFragment", "verify ok to sync account:" + currentAccount);
            QMMailManager.sharedInstance().sync(currentAccount.getId());
            ReportHelper.reportAccountSync(currentAccount.getId());

        }
        if ((existingAccount != null && existingAccount.getId() == currentAccount.getId()) ||
                recoverQqUin != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // A QMBaseActivity host is finished outright; any other host shows folder
                    // loading inside this screen.
                    if (getActivity() instanceof QMBaseActivity) {
                        getActivity().finish();
                    } else {
                        startFragment(new FolderLoadingFragment(currentAccount.getId()));
                    }
                }
            }, 500);
        } else {
            QMLog.log(Log.INFO, "LoginTaskFragment", "verifyAccount " + existingAccount + " currentAccount: " + currentAccount);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    QMLog.log(Log.INFO, "LoginTaskFragment", "rebindEmail " + existingAccount + " currentAccount: " + currentAccount + " fromPwdErrVerify=" + fromPwdErrVerify);
                    if (fromPwdErrVerify) {
                        startLogin();
                        openFolderLoading();
                    } else {
                        // The bind check is observed on the main thread; a false result and an
                        // error both show validationFail and call setLoginUiEnabled(false).
                        LoginManager.getInstance().checkBindWeWorkAccount(currentAccount).observeOn(AndroidSchedulers.mainThread()).subscribe((result) -> {
                            if (result) {
                                startLogin();
                                openFolderLoading();
                            } else {
                                runOnMainThread(() -> {
                                    getTips().showError(StringResourceIds.validationFail);
                                    setLoginUiEnabled(false);
                                });
                            }
                        }, (error) -> {
                            runOnMainThread(() -> {
                                getTips().showError(StringResourceIds.validationFail);
                                setLoginUiEnabled(false);
                            });
                        });
                    }
                }
            });
        }
    }

    /**
     * IMAP accounts pass the negation of forceLogin as the last argument to loginAccount, and
     * other accounts pass quickLogin.
     */
    public void startLogin() {
        if (currentAccount.isImapAccount()){
            // Reports an auto-login success statistic only for an unconfigured account whose
            // non-blank email equals the helper's free corp info and is not a probation mail.
            if (currentAccount.isNotConfigured() && !CommonUtils.isBlankText(currentAccount.getEmail()) && TextUtils.equals(currentAccount.getEmail(),OldPluginHelper.INSTANCE.getFreeCorpInfo())&& !MailUtil.isProbationalMail(currentAccount.getEmail())) {
                OssStatHelper.reportItemValue(WeWorkOssDefine.BLMailColl_MailTab_free_autologin_success_tx.name(),currentAccount.getEmail());
                MailReporter.reportSimple(WeWorkOssDefine.BLMailColl_MailTab_free_autologin_success_tx.name(),currentAccount.getEmail(),currentAccount.getEmail() + "_" +System.currentTimeMillis());
            }
            LoginManager.getInstance().loginAccount(currentAccount,0,!forceLogin);
        }else {
            LoginManager.getInstance().loginAccount(currentAccount,0,quickLogin);
        }

    }

    /**
     * 注册或注销登录监听
     */
    public void setWatcherEnabled(boolean enable) {
        // Registers loginWatcher when enable is true and removes it when false.
        LoginManager.getInstance().updateListener(loginWatcher, enable);
    }

    /**
     * Receives login results from LoginManager for every login, so each callback first filters on
     * aborted, the start time and the account id before touching fragment state.
     */
    public AutoLoginListener loginWatcher = new AutoLoginListener() {
        @Override
        public void onError(int id, final long startTime, final QMNetworkError e, final String account, final boolean cgi, final boolean appPwd, final int errCode) {
            if (aborted){
                return;
            }
            if (LoginTaskFragment.this.startTime == startTime && (currentAccount == null || id == currentAccount.getId())) {
                // A cancellation returns without changing loginSucceeded or calling onLoginError.
                if (e instanceof QMCancelError) {
                    return;
                }
                loginSucceeded = false;
                if (!isVerifyMode) {
                    if (cgi) {
                        if (e instanceof QMLoginError) {
                            // The WT path applies when settings enable it and the account type is
                            // not exmail; it selects format category 2, otherwise 3.
                            final boolean isWT = MailSettings.isWtLoginEnabled() && !(accountType == AccountType.exmail);
                            String errorCode = LoginErrorCodes.format(isWT ? 2 : 3, true, 0,
                                    ((QMCGIError)e).appCode, ((QMLoginError)e).loginErrorType);
                            long errorCodeLong;
                            // The formatted code may not be numeric; a parse failure gives -1, so
                            // the event is still logged.
                            try {
                                errorCodeLong = Long.parseLong(errorCode);
                            } catch (Exception e1) {
                                errorCodeLong = -1;
                            }
                            final StringBuilder detailInfo = new StringBuilder();
                            detailInfo.append("DetailEventError -- ");
                            detailInfo.append("AccountAddress:").append(account);
                            detailInfo.append("&ErrorType:").append(errorCode);

                            if (isWT) {
                                DataCollector.logDetailEvent("DetailEvent_WT_AddAccount", 0, errorCodeLong, detailInfo.toString());
                                // Quick and normal logins are recorded under separate detail
                                // events and separate counters.
                                if (quickLogin) {
                                    DataCollector.logDetailEvent("DetailEvent_QuickLogin_AddAccount", 0, errorCodeLong, detailInfo.toString());
                                    CryptoErrorReporter.reportCount(40263, "", 1);
                                } else {
                                    DataCollector.logDetailEvent("DetailEvent_NormalLogin_AddAccount", 0, errorCodeLong, detailInfo.toString());
                                    CryptoErrorReporter.reportCount(40262, "", 1);
                                }
                            } else {
                                DataCollector.logDetailEvent("DetailEvent_AddAccount", 0, errorCodeLong, detailInfo.toString());
                            }

                            SdkLogger.log("CGI", "addAccount cgi fail:" + account +
                                    ". " + detailInfo);
                        }
                    } else {
                        // The non-cgi path formats the code from category 1 and the raw errCode,
                        // and it adds the detail code and message to the event text.
                        if (e instanceof QMLoginError) {
                            QMLoginError qe = (QMLoginError) e;
                            String errorCode = LoginErrorCodes.format(1, false, errCode,
                                    0, ((QMLoginError)e).loginErrorType);
                            long errorCodeLong;
                            try {
                                errorCodeLong = Long.parseLong(errorCode);
                            } catch (Exception e2) {
                                errorCodeLong = -1;
                            }

                            final StringBuilder detailInfo = new StringBuilder();
                            detailInfo.append("DetailEventError -- ");
                            detailInfo.append("AccountAddress:").append(account);
                            detailInfo.append("&ErrorCode:").append(errorCode);
                            detailInfo.append("&DetailCode:").append(qe.detailCode);
                            detailInfo.append("&ErrMsg:").append(qe.desp);
                            DataCollector.logDetailEvent("DetailEvent_WY_AddAccount", 0, errorCodeLong, detailInfo.toString());
                            SdkLogger.log("APP", "addAccount outer fail:" + account +
                                    ". " + detailInfo);
                        }
                    }
                } else {
                    // In verify mode only a single log line is written, prefixed by whether this
                    // is a password-error check or a plain verification.
                    String verifyType = fromPwdErrVerify ? "pwdErrAccount fail:" : "verifyAccountfail:";

                    // qqmail and exmail log to the CGI channel and other types to APP; the
                    // protocol prints as -1 when no account is set.
                    if (accountType == AccountType.qqmail || accountType == AccountType.exmail) {
                        SdkLogger.log("CGI", verifyType + account + ". protocol:" +
                                (currentAccount != null ? currentAccount.getProtocol()
                                        : "-1"));
                    } else {
                        SdkLogger.log("APP", verifyType + account + ". protocol:" +
                                (currentAccount != null ? currentAccount.getProtocol()
                                        : "-1"));
                    }
                }
                // Every matched, non-cancelled error reaches the subclass after the statistics are
                // written, in verify mode as well.
                onLoginError(id, startTime, e, account, cgi, appPwd, errCode);
            }
        }

        @Override
        public void onSuccess(int id, final long startTime, boolean firstSync) {
            if (aborted){
                return;
            }
            if (LoginTaskFragment.this.startTime == startTime && (currentAccount == null || id == currentAccount.getId())) {
                // A matched success with no current account is only logged at error level; no
                // flags change and no hook runs.
                if (LoginTaskFragment.this.currentAccount == null) {
                    QMLog.log(6, "LoginTaskFragment", "login success account null");
                } else {
                    loginSucceeded = true;
                    loginError = false;
                    // Results are reported only outside verify mode and for accounts using the
                    // sync protocol; a quick login reports its own result, and otherwise an
                    // AccountFragment account reports one.
                    if (!isVerifyMode && currentAccount.usesSyncProtocol()) {//登录成功
                        ReportHelper.reportLoginResult(0);
                        if (quickLogin) {
                            ReportHelper.reportQuickLoginResult(0);
                        } else if (currentAccount instanceof AccountFragment) {
                            ReportHelper.reportAccountFragmentLoginResult(0);
                        }
                    }
                    QMLog.log(Log.INFO, "LoginTaskFragment", "loginWatcher. verify account success : " + currentAccount.getId() + ", " + currentAccount.getEmail());
                    // A password-error verification, or a non-recovery login of an account already
                    // in the list, disables password-error handling and finishes verification. Any
                    // other login is treated as a new account: the save is logged and
                    // onLoginSuccess runs.
                    if (fromPwdErrVerify) {
                        QMLog.log(Log.INFO, "LoginTaskFragment", "verify pswerr success:" + currentAccount.getEmail());
                        SdkLogger.log("APP", "pwdErrAccount success:" + currentAccount.getEmail() + ", id:" + currentAccount.getId() + ", protocol:" + currentAccount.getProtocol());
                        PasswordErrorHandler.setHandlingEnabled(false);
                        finishVerify();
                    } else if (recoverQqUin == null && AccountManager2.shared().getAccountList().containsAccount(id)) {
                        PasswordErrorHandler.setHandlingEnabled(false);
                        finishVerify();
                    } else {
                        MailBigDataManager.logSaveAccount(currentAccount, quickLogin, startTime);
                        onLoginSuccess(id, startTime, firstSync);
                    }
                }
            }
        }
    };

    /**
     * Called with false by abortLogin and by the failure paths of finishVerify.
     */
    public abstract void setLoginUiEnabled(boolean state);

    /**
     * Called once for each matched, non-cancelled login failure, after the statistics are logged.
     */
    public abstract void onLoginError(int id, final long startTime, final QMNetworkError e, final String account, final boolean cgi, final boolean appPwd, final int errCode);

    /**
     * Called only for a login that is neither a password-error verification nor a non-recovery
     * login of an account already in the list.
     */
    public abstract void onLoginSuccess(int id, final long startTime, boolean firstSync);
}
