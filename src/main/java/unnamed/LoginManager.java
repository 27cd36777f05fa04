package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qqmail.account.VidCgiManager;
import com.tencent.qqmail.account.login.exmail.net.model.CloudSyncMail;
import com.tencent.qqmail.account.login.exmail.net.model.ProtocolSyncMail;
import com.tencent.qqmail.account.model.AccountType;
import com.tencent.qqmail.account.model.HostInfo;
import com.tencent.qqmail.account.model.LoginParam;
import com.tencent.qqmail.account.model.MxAccountData;
import com.tencent.qqmail.account.viewmodel.AgentProtocolViewModel;
import com.tencent.qqmail.model.mail.PasswordErrHandler;
import com.tencent.qqmail.model.mail.QMConversationSettingManager;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.model.mail.callback.RefreshTokenCallback;
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter;
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.protocol.MailUtil;
import com.tencent.qqmail.protocol.Profile;
import com.tencent.qqmail.provider.MailServiceProvider;
import com.tencent.qqmail.utilities.GsonUtil;
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMCancelError;
import com.tencent.qqmail.utilities.qmnetwork.QMCGIError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse;
import com.tencent.qqmail.utilities.qmnetwork.QMProtocolError;
import com.tencent.qqmail.utilities.qmnetwork.QMProxyUtil;
import com.tencent.wework.foundation.api.callback.ISetUserEmailCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Cookie;

public class LoginManager {

    public CopyOnWriteArrayList<AutoLoginListener> listeners = new CopyOnWriteArrayList<>();
    public final SparseArray<Set<RefreshTokenCallback>> refreshCallbacks = new SparseArray<>();
    public ArrayMap<String, Boolean> keepClientDataFlags = new ArrayMap<>();

    public LoginManager() {
    }

    public static LoginManager getInstance() {
        return LoginManager.InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static LoginManager instance = new LoginManager();
        public static LoginManager get() {
            return instance;
        }
    }

    public static String parseXOAuthToken(String result) {
        try {
            String authResultDecoded = new String(Base64.decode(result.toString().getBytes("UTF-8"), Base64.NO_WRAP));
            String[] strings = authResultDecoded.split("\u0001");
            String accessToken = strings[1].split(" ")[1];
            return accessToken;
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildXOAuthToken(String email, String accessToken) throws UnsupportedEncodingException {
        String u = "user=" + email;
        String a = "auth=Bearer " + accessToken;
        String combo = u + '\u0001' + a + '\u0001' + '\u0001';
        return Base64.encodeToString(combo.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public final void refreshGmailToken(String code, NetworkCallbacks networkCallbacks) {
        String params = "client_id=YOUR_CLIENT_ID.apps.googleusercontent.com"
                + "&client_secret=&refresh_token=" + code + "&grant_type=refresh_token";
        QMNetworkRequest request = new QMNetworkRequest("https://accounts.google.com/o/oauth2/token", QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST);
        request.setBody(params);
        request.setProxy(QMProxyUtil.getGmailHttpProxy());
        request.setCallbacks(networkCallbacks);
        NetworkSender.send(request);
    }


    public void refreshGmailAccessToken(final int accountId, final String refreshToken, RefreshTokenCallback callback) {
        Account account = AccountManager.getInstance().getAccountList().getAccountById(accountId);
        if (account != null && StringUtil2.isEmpty(account.getAccessToken())) {
            CalStatsReporter.reportNoAccessToken();
            String errorMessage = "accountId " + accountId + " access token null";
            QMLog.log(6, "LoginManager", errorMessage);
        }
        if (StringUtil2.isEmpty(refreshToken)) {
            CalStatsReporter.reportNoRefreshToken();
            if (callback != null) {
                callback.onError(accountId, new QMProtocolError(4, "refresh token null:" + accountId));
            }
            PasswordErrHandler.saveStateAndShowErr(accountId, -1);
            String errorMessage = "accountId " + accountId + " refresh token null";
            QMLog.log(6, "LoginManager", errorMessage);
            return;
        }
        if (!isAccessTokenStale(accountId)) {
            if (account != null && callback != null) {
                callback.onSuccess(accountId, account.getAccessToken(), account.getRefreshToken(), (int) account.getExpireIn(), account.getIdToken());
            }
            return;
        }

        boolean refreshing = false;
        int size = 0;
        synchronized (refreshCallbacks) {
            Set<RefreshTokenCallback> callbackSet = refreshCallbacks.get(accountId);
            if (callbackSet == null) {
                callbackSet = new HashSet<>();
                refreshCallbacks.put(accountId, callbackSet);
            }

            refreshing = callbackSet.size() > 0;

            if (callback == null) {
                callback = new RefreshTokenCallback() {
                    @Override
                    public void onError(int accountId, QMNetworkError networkError) {
                    }

                    @Override
                    public void onSuccess(int accountId, String accessToken, String refreshToken, int expireIn,
                                          String idToken) {
                    }
                };
            }

            callbackSet.add(callback);

            size = callbackSet.size();
        }

        if (!refreshing && !isAccessTokenStale(accountId)) {
            Account account1 = AccountManager.getInstance().getAccountList().getAccountById(accountId);
            QMLog.log(4, "LoginManager", "refresh token in one min");
            if (account1 != null) {
                callback.onSuccess(accountId, account1.getAccessToken(), account1.getRefreshToken(),
                        (int) account1.getExpireIn(),
                        account1.getIdToken());
            }
            return;
        }

        QMLog.log(refreshing ? 5 : 4, "LoginManager", "refreshGmailAccessToken, accountId: " + accountId
                + ", refreshing: " + refreshing + ", running: " + size);
        if (!refreshing) {
            NetworkCallbacks networkCallbacks = new NetworkCallbacks();
            networkCallbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                    String errorMessage = "handleRefreshTokenExpire error:" + error + ", accountId:" + accountId;
                    QMLog.log(6, "LoginManager", errorMessage);

                    boolean invalidGrant = false;
                    if (error != null && error.code == 400 && !StringUtil2.isEmpty(error.desp)) {
                        JSONObject json = (JSONObject) JsonReader.parse(error.desp);
                        if (json != null && "invalid_grant".equals(json.getString("error"))) {
                            invalidGrant = true;
                            AccountManager.getInstance().setAccountStatus(accountId, -1, "");
                            String utf8 = "handleRefreshTokenExpire invalid_grant";
                            QMLog.log(6, "LoginManager", utf8);
                        }
                    } else if (QMProxyUtil.isNeedShowGmailTips()) {
                        GmailTipsManager.getInstance().setGmailTipsRequired(true);
                    }
                    if (error != null) {
                        DataCollector.logDetailEvent("DetailEvent_Gmail_Change_Accesstoken", accountId, error.code, error.desp);
                    } else {
                        DataCollector.logDetailEvent("DetailEvent_Gmail_Change_Accesstoken", accountId, 1L, "");
                    }

                    Set<RefreshTokenCallback> callbackSet = null;
                    synchronized (refreshCallbacks) {
                        callbackSet = refreshCallbacks.get(accountId);
                        refreshCallbacks.remove(accountId);
                    }
                    if (callbackSet != null && callbackSet.size() > 0) {
                        for (RefreshTokenCallback back : callbackSet) {
                            back.onError(accountId, new QMProtocolError(invalidGrant ? 4 : 3001, error != null ? error.desp : ""));
                        }
                    }
                }
            });

            networkCallbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response) {
                    boolean success = false;
                    try {
                        JSONObject json = JSON.parseObject(response.getBodyText());
                        if (json != null) {
                            String accessToken = json.getString("access_token");
                            String tokenType = json.getString("token_type");
                            int expire = json.getInteger("expires_in");
                            String idToken = json.getString("id_token");
                            Account account = AccountManager.getInstance().getAccountList().getAccountById(accountId);
                            account.setAccessToken(accessToken);
                            account.setLastTokenTime(System.currentTimeMillis());
                            account.setTokenType(tokenType);
                            account.setExpireIn(expire);
                            account.setIdToken(idToken);
                            AccountManager.getInstance().saveAccountInfo(account);

                            success = true;

                            Set<RefreshTokenCallback> callbackSet = null;
                            synchronized (refreshCallbacks) {
                                callbackSet = refreshCallbacks.get(accountId);
                                refreshCallbacks.remove(accountId);
                            }
                            if (callbackSet != null && callbackSet.size() > 0) {
                                for (RefreshTokenCallback back : callbackSet) {
                                    back.onSuccess(accountId, accessToken, refreshToken, expire, idToken);
                                }
                            }
                        }
                    } catch (Exception e) {
                        QMLog.log(6, "LoginManager", e.getMessage());
                        Set<RefreshTokenCallback> callbackSet = null;
                        synchronized (refreshCallbacks) {
                            callbackSet = refreshCallbacks.get(accountId);
                            refreshCallbacks.remove(accountId);
                        }
                        if (callbackSet != null && callbackSet.size() > 0) {
                            for (RefreshTokenCallback back : callbackSet) {
                                back.onError(accountId, null);
                            }
                        }
                    }

                    if (success) {
                        DataCollector.logDetailEvent("DetailEvent_Gmail_Change_Accesstoken", accountId,
                                0L, "refresh access token success");
                        String utf = "refresh access token success accountId:" + accountId;
                        QMLog.log(4, "LoginManager", utf);
                    } else {
                        DataCollector.logDetailEvent("DetailEvent_Gmail_Change_Accesstoken", accountId,
                                1L, "refresh access token error");
                        String utf = "refresh access token error accountId:" + accountId;
                        QMLog.log(6, "LoginManager", utf);
                    }
                }
            });
            refreshGmailToken(refreshToken, networkCallbacks);
        }
    }

    public void updateListener(final AutoLoginListener listener, boolean add) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }


    public void saveAccountLogined(int accountId, QMNetworkRequest request, QMNetworkResponse response) {
        Account account1 = AccountManager.getInstance().getAccountList().getAccountById(accountId);
        if (account1 == null) {
            QMLog.log(5, "LoginManager", "saveAccountLogined. account is null.");
            return;
        }
        if (account1.isSupportedProtocol() && request instanceof SaveLoginRequest && response.getRawData() != null) {
            AccountFragment account = (AccountFragment) account1;
            String sid = account.getSid();
            ArrayList<Cookie> cookieStore = account.getCookies();
            String sessionKey = account.getSessionKey();
            if (sid != null && sid.length() > 0 && cookieStore != null) {
                account.setSidAndCookies(sid, cookieStore);
                account.saveSid();
                boolean needKeepSession = ((SaveLoginRequest) request).isKeepSession();
                if (!needKeepSession) {
                    account.clearCookies();
                }
            }

            if (sessionKey != null && sessionKey.length() > 0) {
                account.setSessionKey(sessionKey);
                account.setSessionKeyPersist(sessionKey);
                account.saveSessionKey();
            }

            if (sid == null || sid.equals("") || cookieStore == null || sessionKey == null) {
                String utf = "AccountManager setSidAndCookies err :" + (sid == null) + "," + (cookieStore == null) + "," +
                        (sessionKey == null);
                QMLog.log(6, "LoginManager", utf);
            }
        }
    }

    private void setEmailBind(final String originEmail, final String newEmail, final ObservableEmitter emitter) throws Exception {
        QMLog.log(4, "LoginManager", "SetEmailBind originEmail: " + originEmail + ", newEmail: " + newEmail);
        try {
            WeWorkApi.getInstance().SetEmailBind(newEmail, 0, true,
                    true, 1, new SetEmailBindCallback(this, originEmail, newEmail, emitter));
        } catch (Exception e) {
            QMLog.log(6, "LoginManager", Log.getStackTraceString(e));
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    public final Observable<Boolean> setEmailBindObservable(final String originEmail, final String newEmail) {
        return Observable.create(emitter -> setEmailBind(originEmail, newEmail, emitter));
    }

    public void setKeepClientData(long vid, String alias, boolean keepClientData) {
        String key = vid + alias;
        if (keepClientData) {
            keepClientDataFlags.put(key, true);
        } else {
            keepClientDataFlags.remove(key);
        }
    }

    public void setMultiAccountSupport(long vid, boolean support) {
        QMLog.log(4, "LoginManager", "setMultiAccountSupport " + vid + " " + support);
        QMSettingManager.sharedInstance().setMultiAccountSupport(vid, support);
        List<Account> accounts = AccountUtils.getAllAccounts(AccountManager.getInstance().getAccountList());
        boolean enableMain = !support && accounts.size() > 1;
        for (Account account : accounts) {
            if (enableMain && account.isNotConfigured() && account.isImapAccount() && !account.isAgentProtocol()) {
                account.setEnabledFlag(true);
                AccountManager.getInstance().updateAccount(account);
                break;
            }
            if (account.isEnabledFlag()) {
                account.setEnabledFlag(false);
                AccountManager.getInstance().updateAccount(account);
            }
        }
        AccountManager.getInstance().refreshAccountList();
    }

    // True when the access token is older than one minute, or the clock was set back since it was fetched.
    public boolean isAccessTokenStale(int accountId) {
        Account account = AccountManager.getInstance().getAccountList().getAccountById(accountId);
        if (account != null && System.currentTimeMillis() - account.getLastTokenTime() < 0L) {
            return true;
        }
        return account != null && System.currentTimeMillis() - account.getLastTokenTime() > 60000L;
    }

    public boolean hasKeepClientData(long vid, String name) {
        String key = vid + name;
        return keepClientDataFlags.containsKey(key);
    }

    public Observable<LoginResult2> verifyProtocolMailAccount(final long vid,
                                                               final String userName,
                                                               final String receiveUserName, final String receiveAccountPwd,
                                                               final String sendUserName, final String sendAccountPwd,
                                                               final MailServiceProvider provider,
                                                               final boolean resetSMSEmail,
                                                               final String accessToken, final String refreshToken,
                                                               final String tokenType, final long expiresIn,
                                                               final String idToken,
                                                               final boolean isOauth,
                                                               final boolean forbidPcSync,
                                                               final boolean forbidSaveAccount,
                                                               String qqLoginParams,
                                                               long bizInfoCorpId,
                                                               @Nullable LoginParam loginParam) {
        String utf8 = "verifyProtocolMailAccount " + userName +
                " receive user name " + receiveUserName +
                " send user name " + sendUserName + " provider " + provider + " verify send " + resetSMSEmail +
                " token type " + tokenType + " expiresIn " + expiresIn +
                " forbidPcSync " + forbidPcSync + " forbidSaveAccount " + forbidSaveAccount +
                " isOauth " + isOauth;
        QMLog.log(4, "LoginManager", utf8);

        final LoginResult2 bizAccount = new LoginResult2();
        bizAccount.setCorpId(bizInfoCorpId);
        return Observable.<LoginResult2>create(emitter -> {
            String utf6 = "verifyProtocolMailAccount fwwf " + ((receiveAccountPwd == null) ? 0 : receiveAccountPwd.length());
            QMLog.log(4, "LoginManager", utf6);
            bizAccount.verifyAccountProtocol(vid, userName, receiveUserName, receiveAccountPwd,
                    sendUserName, sendAccountPwd,
                    provider, resetSMSEmail, accessToken, refreshToken, tokenType,
                    expiresIn, idToken, isOauth, emitter, qqLoginParams);
        }).observeOn(AndroidSchedulers.mainThread())
                .flatMap(loginResult -> {
                    if (TestHelper.getTestMode()) {
                        QMLog.log(4, "LoginManager", "is test direct login, no report " + userName);
                        return Observable.just(loginResult);
                    }
                    if (forbidSaveAccount) {
                        QMLog.log(4, "LoginManager", "forbidSaveAccount login, no report " + userName);
                        return Observable.just(loginResult);
                    }
                    QMLog.log(4, "LoginManager", "verifyProtocolMailAccount report " + loginParam);
                    if (loginParam != null && loginParam.getFrom() == 1000) {
                        return Observable.just(loginResult);
                    }
                    Observable<LoginResult2> result;
                    if (loginParam != null && AgentProtocolViewModel.isSpecialLoginMode(loginParam.getFrom())) {
                        result = VidCgiManager.INSTANCE.reportVerifyTransferAccount(loginResult,
                                receiveAccountPwd.isEmpty() ? accessToken : receiveAccountPwd, refreshToken);
                    } else {
                        result = VidCgiManager.INSTANCE.reportDirectLoginDetail(loginResult,
                                receiveAccountPwd.isEmpty() ? accessToken : receiveAccountPwd, forbidPcSync, refreshToken);
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(loginResult -> checkMxAndBind(userName, forbidSaveAccount, bizAccount, loginResult))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(loginResult -> {
                    if (TestHelper.getTestMode()) {
                        QMLog.log(4, "LoginManager", "is test direct login, no refresh email");
                        return Observable.just(loginResult);
                    }
                    if (forbidSaveAccount) {
                        QMLog.log(4, "LoginManager", "forbidSaveAccount login, no refresh email " + userName);
                        return Observable.just(loginResult);
                    }
                    QMLog.log(4, "LoginManager", "verifyProtocolMailAccount refreshdefaultmail");
                    return Observable.<LoginResult2>create(emitter -> MailConfigProvider.getInstance().GetCorpDefaultMail((code, s) -> {
                        QMLog.log(4, "LoginManager", "verifyProtocolMailAccount refreshdefaultmail success " + s);
                        emitter.onNext(loginResult);
                        emitter.onComplete();
                    }));
                })
                .map(LoginManager::syncAllConversations);
    }

    public Observable<LoginResult2> verifyProtocolMailAccount(String userName,
                                                               String password,
                                                               HostInfo inHost,
                                                               HostInfo outHost,
                                                               boolean forbidPcSync,
                                                               boolean forbidSaveAccount,
                                                               boolean isOauth,
                                                               String accessToken,
                                                               String refreshToken,
                                                               String tokenType,
                                                               String idToken,
                                                               long vid,
                                                               @Nullable LoginParam loginParam
    ) {
        String utf8 = "verifyProtocolMailAccount " + userName;
        QMLog.log(4, "LoginManager", utf8);

        String domain = CommonUtils.getSuffixAfterAt(userName);
        MailServiceProvider provider = ProviderManager.getInstance().resolveProvider(domain, inHost, outHost);

        String receiveUserName = userName;
        if (inHost != null && !TextUtils.isEmpty(inHost.getUsername())) {
            receiveUserName = inHost.getUsername();
        }

        String smtpUserName = userName;
        if (outHost != null && !TextUtils.isEmpty(outHost.getUsername())) {
            smtpUserName = outHost.getUsername();
        }
        return verifyProtocolMailAccount(System.currentTimeMillis(), userName,
                receiveUserName, password,
                smtpUserName, password,
                provider, false,
                accessToken, refreshToken, tokenType, 0L, null, isOauth,
                forbidPcSync,
                forbidSaveAccount, idToken,
                vid, loginParam);
    }

    private void checkBindWeWorkEmail(Account account, String defaultMail, ObservableEmitter emitter) throws Exception {

        String utf8 = "checkBindWeWorkEmail new:" + account.getEmail() + ", origin:" + defaultMail + " newAccount=" + account;
        QMLog.log(4, "LoginManager", utf8);

        AccountList accountList = AccountManager.getInstance().getAccountListByCorp(account.getCorpId());
        if (accountList != null) {
            for (int i = 0; i < accountList.size(); i++) {
                Account accountItem = accountList.getAccountAt(i);
                if (!TextUtils.equals(account.getEmail(), accountItem.getEmail())) {
                    if (account instanceof AccountFragment) {
                        AccountFragment account1 = (AccountFragment) account;
                        if (account1.getKeepLoginEmails() != null && account1.getKeepLoginEmails().contains(accountItem.getEmail())) {
                            QMLog.log(4, "LoginManager", "give up delete account " + accountItem + " keepLoginEmail=" + account1.getKeepLoginEmails());
                        } else {
                            AccountManager.getInstance().deleteAccount(accountItem.getId(), false);
                        }
                    } else {
                        AccountManager.getInstance().deleteAccount(accountItem.getId(), false);
                    }
                    continue;
                }
                if (TextUtils.equals(account.getEmail(), accountItem.getEmail()) && account.getProtocol() != accountItem.getProtocol()) {
                    boolean hasKeepClient = hasKeepClientData(account.getCorpId(), account.getEmail());
                    if (account.isImapAccount() && hasKeepClient) {
                        accountItem.setSecondFlag(true);
                        AccountManager.getInstance().updateAccount(accountItem);
                    } else {
                        AccountManager.getInstance().deleteAccount(accountItem.getId(), false);
                    }

                }
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    public Observable<Boolean> checkBindWeWorkAccount(Account account) {
        String defaultMail = MailUtil.getDefaultMail();
        return Observable.<Boolean>create(emitter -> checkBindWeWorkEmail(account, defaultMail, emitter))
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aBoolean -> verifyEmailBind(defaultMail, account, aBoolean));

    }

    private ObservableSource<Boolean> verifyEmailBind(String originEmail, Account account, Object o) throws Exception {
        return setEmailBindObservable(originEmail, account.getEmail());
    }


    private void checkSyncAccount(long vid, Account account, JSONObject jsonObject) {
        if (AccountManager.getInstance().getCurrentVid(0) != vid) {
            QMLog.log(4, "LoginManager", "checkAccount do nothing ,corp change");
            return;
        }

        if (!(account.isAgentProtocol()
                || account.isCloudProtocol()
                || account instanceof BusinessAccountFragment)) {

            if (OldPluginHelper.isRecentlyLoggedIn(vid)) {
                QMLog.log(4, "LoginManager", "checkSyncAccount oldplugin is shakelogin ,give up check");
                return;
            }

            QMLog.log(4, "LoginManager", "checkSyncAccount " + vid + " " + account);

            AccountList accountList = new AccountList(AccountListConverter.convert(AccountManager.getInstance().getAccountsOfVid(vid)));
            ArrayList<String> fullAlias = new ArrayList<>();
            ArrayList<Integer> deleteList = new ArrayList<>();
            fullAlias.add(account.getEmail() + "_biz");
            ArrayList<ProtocolSyncMail> protocolSyncMailList = new ArrayList<>();
            ArrayList<CloudSyncMail> cloudSyncMailList = new ArrayList<>();

            if (jsonObject.containsKey("client_sync_list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("client_sync_list");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        ProtocolSyncMail mail = GsonUtil.fromJson(jsonArray.getJSONObject(i).toJSONString(), ProtocolSyncMail.class);
                        if (mail != null) {
                            fullAlias.add(mail.getAlias() + "_protocol");
                            Account existAccount = AccountUtils.findAccountByName(accountList, mail.getAlias());
                            if (existAccount == null) {
                                protocolSyncMailList.add(mail);
                            } else {
                                boolean needAdd = false;
                                if (!TextUtils.isEmpty(existAccount.getRefreshToken())
                                        && mail.getRecv_info() != null
                                        && !TextUtils.isEmpty(mail.getRecv_info().getRefresh_token())
                                        && !existAccount.getRefreshToken().equals(mail.getRecv_info().getRefresh_token())) {
                                    needAdd = true;
                                }
                                if (needAdd) {
                                    protocolSyncMailList.add(mail);
                                }
                            }
                        }
                    }
                }
            }

            if (jsonObject.containsKey("cloud_sync_list")) {
                JSONArray jsonArray = jsonObject.getJSONArray("cloud_sync_list");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        CloudSyncMail mail = GsonUtil.fromJson(jsonArray.getJSONObject(i).toJSONString(), CloudSyncMail.class);
                        if (mail != null) {
                            fullAlias.add(mail.getAlias() + "_biz");
                            Account existAccount = AccountUtils.findAccountByName(accountList, mail.getAlias());
                            if (existAccount == null && TextUtils.equals(account.getEmail(), mail.getAlias())) {
                                existAccount = account;
                            }
                            if (existAccount == null) {
                                cloudSyncMailList.add(mail);
                            }
                        }
                    }
                }
            }

            MxAccountData data = MxAccountData.Companion.fromJsonObject(jsonObject);
            QMSettingManager.sharedInstance().setMxBizState(account.getId(), data.getMxToBizState());
            // mx login
            if (data.isKeepClientData()) {
                ProtocolSyncMail keepMail = data.getKeepClientMsg();
                if (keepMail == null) {
                    return;
                }
                setKeepClientData(vid, keepMail.getAlias(), data.isKeepClientData());

                if (!fullAlias.contains(keepMail.getAlias() + "_protocol")) {
                    fullAlias.add(keepMail.getAlias() + "_protocol");
                }
                boolean needAdd = true;
                for (ProtocolSyncMail mail : protocolSyncMailList) {
                    if (TextUtils.equals(mail.getAlias(), keepMail.getAlias())) {
                        needAdd = false;
                        break;
                    }
                }

                if (needAdd && AccountUtils.findAccountByName(accountList, keepMail.getAlias()) != null) {
                    needAdd = false;
                }

                if (needAdd) {
                    protocolSyncMailList.add(keepMail);
                    QMLog.log(4, "LoginManager", "add account because mx " + keepMail);
                }
            } else {
                Account keepAccount = AccountUtils.findFirstValidAccount(accountList);
                if (keepAccount == null) {
                    keepAccount = AccountUtils.findAccountByName(accountList, account.getEmail());
                }
                if (keepAccount != null) {
                    QMLog.log(4, "LoginManager", "delete account because mx " + keepAccount);
                    setKeepClientData(vid, keepAccount.getEmail(), false);
                    deleteList.add(keepAccount.getId());
                }
            }

            for (Account acc : accountList) {
                String insertType = acc.isImapAccount() ? "_biz" : "_protocol";

                if ((acc.getMainAid() == 0) && !fullAlias.contains(acc.getEmail() + insertType)) {
                    deleteList.add(acc.getId());
                }
            }

            if (deleteList.size() > 0) {
                ThreadUtil2.runOnMainThread(() -> {
                    QMLog.log(4, "LoginManager", "checkSyncAccount delete " + deleteList);
                    for (int accountId : deleteList) {
                        AccountManager.getInstance().deleteAccount(accountId, false);
                    }
                    AccountManager.getInstance().refreshAccounts(vid, true);
                });
            }
            if (protocolSyncMailList.size() > 0 || cloudSyncMailList.size() > 0) {
                syncLoginAccounts(vid, account, cloudSyncMailList, protocolSyncMailList);
            } else if (fullAlias.size() == 1 && account.isEnabledFlag()) {
                account.setEnabledFlag(false);
                AccountManager.getInstance().updateAccount(account);
            }

        }
    }


    private ObservableSource<Boolean> loginSyncMail(long vid, ProtocolSyncMail syncMail, Object object) throws Exception {
        return directLoginProtocol(vid, syncMail, new LoginParam(1000)).map(loginResult -> true);
    }

    public static LoginResult2 syncAllConversations(LoginResult2 loginResult) throws Exception {
        QMConversationSettingManager.sharedInstance().syncAllAccountConv();
        return loginResult;
    }


    public Observable<LoginResult2> directLoginProtocol(long vid, ProtocolSyncMail mail, LoginParam param) {
        String alias = mail.getAlias();
        if (AccountManager.getInstance().getCurrentVid(0) != vid) {
            QMLog.log(4, "LoginManager", "abort login,vid change " + alias);
            return Observable.error(new QMCancelError(false));
        }

        boolean oauth = mail.getRecv_info() != null && !TextUtils.isEmpty(mail.getRecv_info().getRefresh_token());

        QMLog.log(4, "LoginManager", "directLoginProtocol " + mail.getAlias() + " oauth " + oauth);

        String base64Password = mail.getPwd();
        if (oauth || !TextUtils.isEmpty(base64Password)) {
            byte[] passwordData = null;
            if (!TextUtils.isEmpty(base64Password)) {
                byte[] data = StringUtil2.decodeBase64(base64Password);
                passwordData = RsaEncryption.decrypt(data);
            }
            if (oauth || passwordData != null) {
                String userName = mail.getAlias();
                String refreshToken = "";
                if (oauth) {
                    if (mail.getRecv_info().getRefresh_token() != null) {
                        refreshToken = mail.getRecv_info().getRefresh_token();
                    }
                }
                String idToken = userName + "_" + System.currentTimeMillis();
                QMLog.log(4, "LoginManager", "directLoginProtocol begin verify");
                Observable<LoginResult2> loginObservable;
                if (oauth) {
                    byte[] finalPasswordData = passwordData;
                    loginObservable = VidCgiManager.INSTANCE.refreshAccessCode(refreshToken)
                            .flatMap(getRefreshTokenResult -> LoginManager.getInstance().verifyProtocolMailAccount(
                                    mail.getAlias(), finalPasswordData == null ? "" : new String(finalPasswordData),
                                    mail.getRecv_info(),
                                    mail.getSend_info(), false,
                                    false, true, getRefreshTokenResult.getAccessToken(),
                                    getRefreshTokenResult.getRefreshToken(), getRefreshTokenResult.getTokenType(),
                                    idToken, vid, param));
                } else {
                    loginObservable = LoginManager.getInstance().verifyProtocolMailAccount(
                            mail.getAlias(), passwordData == null ? "" : new String(passwordData),
                            mail.getRecv_info(),
                            mail.getSend_info(), false,
                            false, false, "",
                            "", "", idToken, vid, param);
                }
                return loginObservable;
            } else {
                QMLog.log(4, "LoginManager", "directLoginProtocol without decode pwd");
                return Observable.error(new QMCancelError(false));
            }
        } else {
            QMLog.log(4, "LoginManager", "directLoginProtocol without pwd");
            return Observable.error(new QMCancelError(false));
        }

    }

    public void scheduleSyncAccountCheck(long vid, Account account, JSONObject result) {
        ThreadUtil2.postDelayed(() -> checkSyncAccount(vid, account, result), 1000L);
    }

    @SuppressLint("CheckResult")
    public final void syncLoginAccounts(long vid, Account account, List<CloudSyncMail> cloudSyncMailList, List<ProtocolSyncMail> protocolSyncMailList) {
        if (RequestRunningFilter.isRunning(account.getId(), vid, "checkSyncAccount")) {
            QMLog.log(4, "LoginManager", "syncLogining " + vid);
        } else {
            RequestRunningFilter.setRunningStateWithId(account.getId(), vid, "checkSyncAccount");
            QMLog.log(4, "LoginManager", "syncLogin " + vid + " cloudSyncMailList:" + cloudSyncMailList.size() + " protocolSyncMailList:" + protocolSyncMailList);
            Observable<Boolean> resultObservable = Observable.just(true);
            for (CloudSyncMail cloudSyncMail : cloudSyncMailList) {
                resultObservable = resultObservable.onErrorResumeNext((Function<Throwable, ObservableSource<Boolean>>) throwable -> Observable.just(false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(aBoolean -> Observable.<Boolean>create(emitter -> {
                            String name = cloudSyncMail.getAlias() == null ? "" : cloudSyncMail.getAlias();
                            if (AccountManager.getInstance().getCurrentVid(0) != vid) {
                                QMLog.log(4, "LoginManager", "abort login,vid change " + name);
                                emitter.onError(new QMCancelError(true));
                                emitter.onComplete();
                            } else {
                                MailPluginManager.INSTANCE.autoLoginBizMail(name, false, true, new LoginCallback() {
                                    @Override
                                    public void onLogin(LoginResult ret) {
                                        emitter.onNext(true);
                                        emitter.onComplete();
                                    }
                                });
                            }
                        }));
            }
            for (ProtocolSyncMail protocolSyncMail : protocolSyncMailList) {
                resultObservable = resultObservable.onErrorResumeNext((Function<Throwable, ObservableSource<Boolean>>) throwable -> Observable.just(false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(aBoolean -> loginSyncMail(vid, protocolSyncMail, aBoolean));
            }
            resultObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(r -> {
                QMLog.log(4, "LoginManager", "sync login success");

                RequestRunningFilter.resetRunningStateWithId(account.getId(), vid, "checkSyncAccount");
                if (AccountManager.getInstance().getAccountList().isMultiAccountEnabled()) {
                    QMSettingManager.sharedInstance().setDefaultMailAccountID(vid, account.getId());
                }
                AccountManager.getInstance().refreshAccounts(vid, true);

            }, throwable -> {
                QMLog.log(4, "LoginManager", "sync login error " + throwable);
                RequestRunningFilter.resetRunningStateWithId(account.getId(), vid, "checkSyncAccount");
            });
        }
    }

    public void exchangeGmailAuthCode(final String code) {
        String params = "code=" + code + "&client_id=YOUR_CLIENT_ID.apps.googleusercontent.com" +
                "&redirect_uri=urn:ietf:wg:oauth:2.0:oob&grant_type=authorization_code";
        NetworkCallbacks networkCallbacks = new NetworkCallbacks();
        networkCallbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                String responseBody = response.getBodyText();
                JSONObject json = JSON.parseObject(responseBody);
                if (json != null) {
                    String accessToken = json.getString("access_token");
                    String refreshToken = json.getString("refresh_token");
                    String tokenType = json.getString("token_type");
                    int expire = json.getInteger("expires_in");
                    String idToken = json.getString("id_token");
                    String msg = "getGMailAccessToken success tokenType: " + tokenType + " expiresIn: " + expire;
                    QMLog.log(4, "LoginManager", msg);
                    QMWatcherCenter.triggerGMailGetTokenSuccess(code, accessToken, tokenType, expire,
                            refreshToken, idToken);
                } else {
                    String msg = "getGMailAccessToken success parse response fail!";
                    QMLog.log(6, "LoginManager", msg);
                }
            }
        });
        networkCallbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                String msg = "getGMailAccessToken error";
                QMLog.log(6, "LoginManager", msg);
                QMWatcherCenter.triggerGMailGetTokenError(code, error);
            }
        });

        networkCallbacks.setOnComplete(new NetworkCallbacks.CompleteCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                QMLog.log(4, "LoginManager", "getGMailAccessToken onComplete");
            }
        });

        QMNetworkRequest request = new QMNetworkRequest("https://accounts.google.com/o/oauth2/token", QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST);
        request.setBody(params);
        request.setProxy(QMProxyUtil.getGmailHttpProxy());
        request.setCallbacks(networkCallbacks);
        NetworkSender.send(request);
    }

    public void triggerLoginError(final int accountId, final long requestId, final QMNetworkError error, final String errorMsg, final boolean serverError, final boolean showRetry, final int loginType) {
        QMLog.log(4, "LoginManager", "triggerLoginError " + accountId + " request id " + requestId + " error " + error.getMessage() + " email " + errorMsg);
        if (!ThreadUtil2.isMainThread()) {
            ThreadUtil2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (AutoLoginListener listener : listeners) {
                        listener.onError(accountId, requestId, error, errorMsg, serverError, showRetry, loginType);
                    }
                }
            });
        } else {
            for (AutoLoginListener listener : listeners) {
                listener.onError(accountId, requestId, error, errorMsg, serverError, showRetry, loginType);
            }
        }
    }

    public void fetchGmailUserInfo(final String accessToken) {
        NetworkCallbacks networkCallbacks = new NetworkCallbacks();
        networkCallbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                String responseBody = response.getBodyText();
                JSONObject object = JSON.parseObject(responseBody);
                if (object != null) {
                    String id = object.getString("id");
                    String email = object.getString("email");
                    String name = object.getString("name");
                    String picture = object.getString("picture");
                    String errorMessage = "getGMailUserInfo success id: " + id + " email: " + email
                            + " name: " + name + " picture: " + picture;
                    QMLog.log(4, "LoginManager", errorMessage);
                    QMWatcherCenter.triggerGMailGetUserInfoSuccess(accessToken, id, email, name, picture);
                } else {
                    String errorMessage = "getGMailUserInfo success parse response fail!";
                    QMLog.log(6, "LoginManager", errorMessage);
                }
            }
        });
        networkCallbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                String errorMessage = "getGMailUserInfo error";
                QMLog.log(6, "LoginManager", errorMessage);
                QMWatcherCenter.triggerGMailGetUserInfoError(accessToken, error);
            }
        });

        String userUrl = "https://www.googleapis.com/oauth2/v1/userinfo?access_token=" + accessToken;
        QMNetworkRequest request = new QMNetworkRequest(userUrl, QMNetworkRequest.QMHttpMethod.QMHttpMethod_GET);
        request.setProxy(QMProxyUtil.getGmailHttpProxy());
        request.setCallbacks(networkCallbacks);
        NetworkSender.send(request);
    }



    /**
     * Logs the account in and tells the listeners how it ended, under the account's sequence (the
     * start time it was created with) as the request id. A failure that is no network error is
     * passed on as one of code -1 with its message; a server (cgi) error is marked as such, and
     * loginType goes with it.
     */
    public void loginAccount(final Account account, final int loginType, final boolean quickLogin) {
        QMLog.log(4, "LoginManager", "loginAccount " + account.getEmail() + " quickLogin " + quickLogin);
        final long requestId = account.getSequence();
        account.login().subscribe(
                logined -> triggerLoginSuccess(account.getId(), requestId, false),
                error -> triggerLoginError(account.getId(), requestId,
                        error instanceof QMNetworkError ? (QMNetworkError) error
                                : new QMNetworkError(-1, -1, String.valueOf(error.getMessage())),
                        account.getEmail(), error instanceof QMCGIError, false, loginType));
    }

    public void triggerLoginSuccess(final int accountId, final long requestId, final boolean serverError) {
        QMLog.log(4, "LoginManager", "triggerLoginSuccess " + accountId + " request id " + requestId);
        for (AutoLoginListener listener : listeners) {
            listener.onSuccess(accountId, requestId, serverError);
        }
    }

    public boolean handleAuthSuccess(Account account, AccountType accountType, boolean flag64Enabled) {
        if (account.isImapAccount()) {
            account.setCorpId(AccountManager.getInstance().getCurrentVid(0));
            account.setId(Account.generateId(account.getUin()));
        }

        long mainAid = 0L;
        if (account.isImapAccount()) {
            Account accountByEmail = AccountManager.getInstance().getAccountList().getAccountByEmail(account.getEmail());
            if (accountByEmail != null) {
                mainAid = accountByEmail.getSequence();

                if (accountByEmail.getId() != account.getId() && !accountByEmail.getUin().equals(account.getUin())) {
                    String msg = "delete same email other uin account:" + accountByEmail.getId() + ", uin:" + accountByEmail.getUin();
                    QMLog.log(6, "LoginManager", msg);
                    AccountManager.getInstance().deleteAccount(accountByEmail.getId(), false);
                }
            }
        } else {
            Account accountByEmail = AccountManager.getInstance().getAccountList().getAccountByEmail(account.getEmail());
            if (accountByEmail != null) {
                mainAid = accountByEmail.getSequence();
                if (account.isSyncAllowed()) {
                    account.setXmailPwd(accountByEmail.getXmailPwd());
                    account.setXmailSid(accountByEmail.getXmailSid());
                    account.setXmailUin(accountByEmail.getXmailUin());
                }
            }
        }
        account.resetAccount();
        AccountManager.getInstance().insertAccount(account, (int) mainAid);

        AccountManager.getInstance().getAccountList().clearWaitingRequests(account.getId());
        RequestRunningFilter.clearAccount(account.getId());
        AccountTypeResolver.getInstance().resetAccountType(account.getId());
        boolean flag64 = account.isSupportedProtocol() && flag64Enabled;
        account.setFlag64Enabled(flag64);
        String msg = "handleAuthSuccess. go modaccount:" + account.getEmail();
        QMLog.log(4, "LoginManager", msg);
        Account account1 = AccountManager.getInstance().getAccountList().getAccountById(account.getId());
        if (account1 != null) {
            XMailPrivateProtocolManager.addAccount(account1).subscribe(result -> {
               QMLog.log(4, "LoginManager", "add account " + account1.getEmail() + ", " + result);
            }, err -> {
                QMLog.log(6, "LoginManager", "error: add account: " + account1.getEmail());
            });
        }

        if (mainAid != 0) {
            ThreadUtil2.post(() -> rebindEmail(account));
        }
        return mainAid != 0;
    }

    private void rebindEmail(Account account) {
        WeWorkApi.getInstance().SetEmailBind(account.getEmail(), 0, true, true, 1, new ISetUserEmailCallback() {
            @Override
            public void onResult(int errorCode, int mailType, String occupyUserName) {
                QMLog.log(4, "LoginManager", "reAuth, SetEmailBind errorCode: " + errorCode + ", mailType: " + mailType + ", " +
                        "occupyUserName: " + occupyUserName + ",  newEmail: " + account.getEmail());
            }
        });
    }

    public static AccountFragment newBizAccount(long vid, long bizInfoCorpId, String email, String uin, String sid, int productId, BizLoginCallback loginCallback) {
        AccountFragment account = new AccountFragment();
        account.initBizAccount(vid, bizInfoCorpId, email, uin, sid, productId, loginCallback);
        return account;
    }

    public static AccountFragment verifyBizAccount(String email, long bizInfoCorpId, String uin, String sid, int productId, Boolean forceBind, LoginCallback callback) {
        String utf8 = "verifyBizAccount email:" + email + ", uin:" + uin;
        QMLog.log(4, "LoginManager", utf8);

        AccountFragment account = new AccountFragment();
        account.initBizAccount(0L, bizInfoCorpId, email, uin, sid, productId,
                new BizAccountLoginCallback(forceBind, account, callback));
        return account;
    }

    /** The same, telling a mail plug-in login's callback (MailPluginManager2.toLoginCallback). */
    public static AccountFragment verifyBizAccount(String email, long bizInfoCorpId, String uin, String sid, int productId, Boolean forceBind, LoginCallback2 callback) {
        return verifyBizAccount(email, bizInfoCorpId, uin, sid, productId, forceBind, MailPluginManager2.toLoginCallback(callback));
    }

    public static AccountFragment verifyBizAccountV0(String email, String alias, long vid, boolean forceBind, LoginCallback callback) {
        AccountFragment account = new AccountFragment();
        account.setCorpId(vid);
        QMLog.log(4, "LoginManager", "verifyBizAccountV0 email: " + email);
        account.loginWithCallback(0L, email, alias, true, new BizAccountV0LoginCallback(forceBind, account, callback));
        return account;
    }

    public AccountFragment createMailAccount(long sequence, String loginEmail, String alias, boolean isForeign, boolean isHost) {
        AccountFragment account = new AccountFragment();
        account.setCorpId(AccountManager.getInstance().getCurrentVid(0));
        account.initLoginInfo(sequence, loginEmail, alias, isForeign);
        return account;
    }

    public AccountFragment createProtocolAccount(long vid, long bizInfoCorpId, String email, String uin, String sid, int productId) {
        AccountFragment account = new AccountFragment();
        account.initProtocolAccount(vid, bizInfoCorpId, email, uin, sid, productId, null);
        return account;
    }

    public static void addAccount(Account newAccount, LoginCallback loginCallback, LoginResult loginResult) {
        Account mainAccount = AccountManager.getInstance().getAccountList().getMainAccount();
        boolean multiAccountSupport = QMSettingManager.sharedInstance().getMultiAccountSupport(newAccount.getCorpId());
        QMLog.log(4, "LoginManager", "addAccount email " + newAccount.getEmail() + " multiAccountSupport=" + multiAccountSupport + " mainAccount=" + mainAccount);
        if (mainAccount != null && !multiAccountSupport && mainAccount.isImapAccount() && mainAccount.getId() != newAccount.getId()) {
            mainAccount.setEnabledFlag(true);
            AccountManager.getInstance().updateAccount(mainAccount);
        }
        getInstance().initNewAccount(newAccount, 0, false,
                true, new Runnable() {
                    @Override
                    public void run() {
                        ThreadUtil2.post(() -> {
                            loginCallback.onLogin(loginResult);
                            TimeCostHelper.INSTANCE.stopTimer("app_login_time");
                        });
                    }
                });
    }

    public void initAccountSimple(Account newAccount, int accountServerFlag, boolean addFlag) {
        initNewAccount(newAccount, accountServerFlag, addFlag, false, null);
    }

    public void initNewAccount(final Account newAccount, final int accountServerFlag, final boolean addFlag, final boolean isSwipe, final Runnable runnable) {
        QMLog.log(4, "LoginManager", "initNewAccount " + newAccount);
        setupAccount(newAccount, accountServerFlag, null, null, addFlag, isSwipe, runnable);
    }


    public void setupAccount(final Account account,
                              final int accountServerFlag,
                              final String nick,
                              final Bitmap bitmap,
                              boolean addFlag,
                              final boolean swipe,
                              final Runnable runnable) {
        AccountFragment ftnAccount = null;
        if (account instanceof AccountFragment) {
            ftnAccount = AccountManager.getInstance().getAccountList().getFtnAccountByName(account.getUin());
        }
        account.saveToDatabase();
        AccountManager.getInstance().refreshAccountList();

        String domain = account.getEmail().split("@")[1];
        Profile profile = account.getProfileObject();
        int accountNewId = account.getId();
        boolean flag64 = account.isSupportedProtocol() && addFlag;
        account.setFlag64Enabled(flag64);
        if (account.isSupportedProtocol()) {
            QMSettingManager.sharedInstance().setQQAccountPswLength(accountNewId, accountServerFlag);
            if (account.isImapAccount()) {
                QMMailManager.sharedInstance().updateTranslateConfig(account);
            }
        } else {
            XMailPrivateProtocolManager.addAccount(profile, domain, account.getEmail(),
                    "", accountNewId, nick, bitmap, false, false);
            QMSettingManager.sharedInstance().setAccountNick(accountNewId, nick);
            QMSettingManager.sharedInstance().setAggregateSubject(account.getId(), true);
            GmailTipsManager.getInstance().setAccountTipsShown(true);
        }
        ProtocolMailPolling.tryStartPolling();
        QMMailManager.sharedInstance().loadComposeData(account.getId());
        QMSettingManager.sharedInstance().resetSearchAllPreloadTime();
        MailUtil.refreshEmailEditable();

        QMMailManager.sharedInstance().tryNotifyMailAccountMigration(account.getId());
        boolean multiAccountSupport = QMSettingManager.sharedInstance().getMultiAccountSupport(account.getCorpId());
        boolean setToDefaultAccountNow = !account.isNotConfigured() || (multiAccountSupport && swipe);
        if (!setToDefaultAccountNow) {
            AccountManager.getInstance().setDefaultAccount(account.getCorpId(), accountNewId);
        }
        if (ftnAccount != null) {
            QMMailManager.sharedInstance().sync(account.getId());
            if (runnable != null) {
                runnable.run();
            }
        } else {
            QMMailManager.sharedInstance().initSync(account, runnable);
        }
    }

    public Observable<LoginResult2> verifySmtpMailAccount(String address, String pop, HostInfo mes) {
        String utf8 = "verifySMTPMailAccount " + address;
        QMLog.log(4, "LoginManager", utf8);
        String domain = CommonUtils.getSuffixAfterAt(address);
        MailServiceProvider provider = ProviderManager.getInstance().resolveSmtpProvider(domain, mes);
        LoginResult2 mainAccount = (LoginResult2) AccountManager.getInstance().getAccountList().getMainAccount();
        return Observable.create(emitter -> ThreadUtil2.runOnMainThread(() ->
                mainAccount.verifySmtpAccount(address, address, pop, provider, emitter)));
    }

    private ObservableSource<LoginResult2> checkMxAndBind(String userName, boolean forbidSaveAccount, LoginResult2 bizAccount, LoginResult2 loginResult) throws Exception {
        if (TestHelper.getTestMode()) {
            QMLog.log(4, "LoginManager", "is test direct login, no bind email " + userName);
            return Observable.just(loginResult);
        }
        if (forbidSaveAccount) {
            QMLog.log(4, "LoginManager", "forbidSaveAccount login, no bind email " + userName);
            return Observable.just(loginResult);
        }
        Account mainAccount = AccountManager.getInstance().getAccountList().getMainAccount();
        boolean multiAccountSupport = QMSettingManager.sharedInstance().getMultiAccountSupport(bizAccount.getCorpId());
        QMLog.log(4, "LoginManager", "verifyProtocolMailAccount initNewAccount " + userName + " multiAccountSupport=" + multiAccountSupport + " mainAccount=" + mainAccount);

        if (mainAccount != null && mainAccount.isImapAccount() && hasKeepClientData(loginResult.getCorpId(), loginResult.getEmail())) {
            QMLog.log(4, "LoginManager", "verifyProtocolMailAccount isMxToBiz");
            loginResult.setSecondFlag(true);
            loginResult.setAutoSyncEnabled(true);
        } else if (mainAccount != null && !multiAccountSupport && mainAccount.isImapAccount() && mainAccount.getId() != loginResult.getId()) {
            mainAccount.setEnabledFlag(true);
            AccountManager.getInstance().updateAccount(mainAccount);
        }
        return Observable.<LoginResult2>create(emitter -> {
            getInstance().initNewAccount(loginResult, 0, false,
                    true, new Runnable() {
                        @Override
                        public void run() {
                            emitter.onNext(loginResult);
                            emitter.onComplete();
                        }
                    });
        });
    }

}
