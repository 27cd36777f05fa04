/*
 * Holds one mail account's settings, credentials and sync state, fills it from a database cursor
 * and writes it back through AccountManager2, and answers protocol questions from the integer
 * protocol code. Three sets of fields mirror each other: bit 0x100 of attr and autoSyncEnabled,
 * the low two bits of protocolSubType and enabledFlag/secondFlag, and the stored lock-state
 * integer and the three lockState booleans. Going through their setters keeps each set in step.
 * Token login runs through login(), which caches one shared refresh chain in loginObservable until
 * the refresh token is set again or refreshAccessToken clears it. Accounts can form a tree through
 * parent and subAccounts.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqmail.account.VidCgiManager;
import com.tencent.qqmail.account.model.TransferData;
import com.tencent.qqmail.model.sendmail.SendMailHelper;
import com.tencent.qqmail.protocol.Profile;
import com.tencent.qqmail.utilities.encryptionalgorithm.Aes;
import com.tencent.qqmail.utilities.log.QMLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Account {
    /**
     * Stays 0 until setId or readFromCursor sets it; loadFromDatabase and the AccountManager2 flag
     * calls look the account up by this value.
     */
    public int id = 0;
    public String name;
    public String password;
    public String secPassword;
    @NonNull
    public String email;
    public String uin;
    public String euin;
    public String folderListSyncKey;
    public String recordSyncKey;
    public int protocol;
    public String profile;
    public String activeSyncProfile;
    public String smtpPassword;
    public String smtpUsername;
    public long sequence;
    public String deviceId = "";
    /**
     * Bit 1 mirrors enabledFlag and bit 2 mirrors secondFlag; setProtocolSubType and updateFlags
     * keep them in step.
     */
    public int protocolSubType = 0;
    public boolean enabledFlag = false;
    public boolean secondFlag = false;
    public String folderPassword = "";
    public String qqPassword;
    public int mainAid = 0;
    /** Where the account stands in the list of accounts it is shown in. */
    public int position;
    @Nullable
    public TransferData transferData;
    public String ticket;
    public String ticketDeviceId;
    public long corpId;
    /**
     * Bit 0x100 mirrors autoSyncEnabled (see setAttr and setAutoSyncEnabled); bit 0x80 is read and
     * written by isSyncFlag128 and setSyncFlag128.
     */
    public int attr = 0;
    public boolean autoSyncEnabled = false;
    /**
     * The three lock flags are derived together from one integer by setLockState and folded back
     * into bits by getFlagBits.
     */
    public boolean lockStateB = false;
    public boolean lockStateC = false;
    public boolean lockStateD = false;
    public boolean refreshPending = false;
    public String accessToken = ""; // 登录密钥
    public String refreshToken = ""; // 刷新密钥
    public String tokenType = "";
    public long expireIn = 0;
    public String idToken = "";
    public long lastTokenTime = 0;
    /**
     * Login chain shared by every caller of login(); set to null whenever the refresh token is
     * set, so the next login uses the new token.
     */
    public Observable<Account> loginObservable;

    public long xmailUin;
    public String xmailPwd;
    public String xmailSid;

    public int invalid;

    public int agentProtocol = 0;
    public String configUrl = "";

    public int bizMailType = 0;

    @Nullable
    public ArrayList<Account> subAccounts = null;
    public Account parent = null;

    public ArrayList<BusinessAccountInfo> folders;

    public long createTime;

    public Account() {
    }

    /**
     * Copies most persisted fields; a null argument leaves every field at its default. Not copied
     * are mainAid, ticket, ticketDeviceId, position, transferData, parent, subAccounts, folders
     * and loginObservable. Because attr and protocolSubType are assigned directly rather than
     * through their setters, autoSyncEnabled, enabledFlag and secondFlag keep their defaults of
     * false.
     */
    public Account(Account account) {
        if (account != null) {
            id = account.id;
            corpId = account.corpId;
            name = account.name;
            password = account.password;
            secPassword = account.secPassword;
            qqPassword = account.qqPassword;
            email = account.email;
            uin = account.uin;
            euin = account.euin;
            folderListSyncKey = account.folderListSyncKey;
            recordSyncKey = account.recordSyncKey;
            deviceId = account.deviceId;
            protocol = account.protocol;
            folderPassword = account.folderPassword;
            profile = account.profile;
            activeSyncProfile = account.activeSyncProfile;
            smtpPassword = account.smtpPassword;
            smtpUsername = account.smtpUsername;
            sequence = account.sequence;
            attr = account.attr;
            lockStateB = account.lockStateB;
            lockStateC = account.lockStateC;
            lockStateD = account.lockStateD;
            refreshPending = account.refreshPending;
            accessToken = account.accessToken;
            refreshToken = account.refreshToken;
            tokenType = account.tokenType;
            expireIn = account.expireIn;
            idToken = account.idToken;
            lastTokenTime = account.lastTokenTime;
            invalid = account.invalid;
            xmailUin = account.xmailUin;
            xmailPwd = account.xmailPwd;
            xmailSid = account.xmailSid;
            agentProtocol = account.agentProtocol;
            configUrl = account.configUrl;
            createTime = account.createTime;
            protocolSubType = account.protocolSubType;
            bizMailType = account.bizMailType;
        }
    }

    /**
     * Gives the same hash as generateIdFor(email, 0), since both end up using the default corp id.
     */
    public static int generateId(String email) {
        return generateIdFor(email, AccountManager2.getInstance().getDefaultCorpId(0));
    }

    public static int generateIdFor(String email, long corpId) {
        // Falls back to the default corp id when none is given
        long resolvedCorpId = corpId == 0L ? AccountManager2.getInstance().getDefaultCorpId(0) : corpId;
        // Logs corpId as passed, before the fallback to the default.
        QMLog.log(4, "Account", "generateId " + email + " " + corpId);
        return HashUtil.hashInt("e_" + email + "c_" + resolvedCorpId);
    }

    public void release() {
    }

    /**
     * Persists through AccountManager2.saveAccount, with 0 as its second argument.
     */
    public void saveToDatabase() {
        AccountManager2.getInstance().saveAccount(this, 0L);
    }

    /**
     * Reloads by id, so id must be set first. If no row matches, every field is left unchanged,
     * and the cursor is closed in every case.
     */
    public void loadFromDatabase() {
        Cursor query = AccountManager2.getInstance().queryAccount(id);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    readFromCursor(query);
                }
            } finally {
                query.close();
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCorpId() {
        return corpId;
    }

    public void setCorpId(long j) {
        corpId = j;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads one row by column name and assigns through the setters, so the derived fields
     * (enabledFlag, secondFlag, autoSyncEnabled and the lock flags) are rebuilt from the stored
     * values as well.
     */
    public void readFromCursor(@NonNull Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String email = cursor.getString(cursor.getColumnIndex("email"));
        String password = cursor.getString(cursor.getColumnIndex("pwd"));
        String folderPassword = cursor.getString(cursor.getColumnIndex("fldpwd"));
        int protocol = cursor.getInt(cursor.getColumnIndex("protocol"));
        String uin = cursor.getString(cursor.getColumnIndex("uin"));
        String euin = cursor.getString(cursor.getColumnIndex("euin"));
        String profile = cursor.getString(cursor.getColumnIndex("profile"));
        String activeSyncProfile = cursor.getString(cursor.getColumnIndex("activeSyncProfile"));
        String smtpUsername = cursor.getString(cursor.getColumnIndex("smtpuname"));
        String smtpPassword = cursor.getString(cursor.getColumnIndex("smtppwd"));
        int lockState = cursor.getInt(cursor.getColumnIndex("lockstate"));
        long sequence = cursor.getLong(cursor.getColumnIndex("sequence"));
        String folerListSyncKey = cursor.getString(cursor.getColumnIndex("folerlistsynckey"));
        String secPassword = cursor.getString(cursor.getColumnIndex("secpwd"));
        String attr = cursor.getString(cursor.getColumnIndex("attr"));
        String qqpwd = cursor.getString(cursor.getColumnIndex("qqpwd"));
        String recordsynckey = cursor.getString(cursor.getColumnIndex("recordsynckey"));
        String deviceId = cursor.getString(cursor.getColumnIndex("deviceid"));

        long xmailUin = cursor.getLong(cursor.getColumnIndex("xmailUin"));
        String xmailPwd = cursor.getString(cursor.getColumnIndex("xmailPwd"));
        String xmailSid = cursor.getString(cursor.getColumnIndex("xmailSid"));

        int invalid = cursor.getInt(cursor.getColumnIndex("invalid"));
        long corpId = cursor.getLong(cursor.getColumnIndex("corpId"));
        int mainAid = cursor.getInt(cursor.getColumnIndex("mainAid"));

        String ticket = cursor.getString(cursor.getColumnIndex("ticket"));
        String deviceIdForTicket = cursor.getString(cursor.getColumnIndex("ticket_deviceid"));

        int agentProtocol = cursor.getInt(cursor.getColumnIndex("agent_protocol"));
        String configUrl = cursor.getString(cursor.getColumnIndex("config_url"));

        long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
        int protocolSubType = cursor.getInt(cursor.getColumnIndex("protocol_sub_type"));

        int bizMailType = cursor.getInt(cursor.getColumnIndex("biz_mail_type"));

        setId(id);
        setEmail(email);
        setName(name);
        // Protocol is set before the password is handled because isCloudProtocol reads it.
        setProtocol(protocol);

        // Only protocols 11 to 14 store the password encoded with Aes.getIMEIKey(); an empty value
        // is kept as it is.
        if (isCloudProtocol() && !password.isEmpty()) {
            password = Aes.decode(password, Aes.getIMEIKey());
        }
        setPassword(password);
        setFolderPassword(folderPassword);
        setUin(uin);
        setEuin(euin);
        // Derives lockStateB, lockStateC and lockStateD; see setLockState.
        setLockState(lockState);
        setProfile(profile);
        setActiveSyncProfile(activeSyncProfile);
        setSmtpUsername(smtpUsername);
        setSmtpPassword(smtpPassword);
        setSequence(sequence);
        setFolderListSyncKey(folerListSyncKey);
        setSecPassword(secPassword);
        // attr is stored as text, so a null or non-numeric value makes parseInt throw
        // NumberFormatException.
        setAttr(Integer.parseInt(attr));
        setQqPassword(qqpwd);
        setRecordSyncKey(recordsynckey);
        setInvalid(invalid);
        setDeviceId(deviceId);
        setXmailUin(xmailUin);
        setCorpId(corpId);
        setMainAid(mainAid);
        setTicket(ticket);
        setTicketDeviceId(deviceIdForTicket);
        setAgentProtocol(agentProtocol);
        setConfigUrl(configUrl);
        setCreateTime(createTime);
        setProtocolSubType(protocolSubType);
        setBizMailType(bizMailType);

        // Decoded only when non-empty, so null and "" pass through unchanged.
        String xmailPwdDecode = (StringUtil2.isEmpty(xmailPwd) ? xmailPwd : Aes.decode(xmailPwd, Aes.getIMEIKey()));
        String xmailSidDecode = (StringUtil2.isEmpty(xmailSid) ? xmailSid : Aes.decode(xmailSid, Aes.getIMEIKey()));

        // Going through the setters means that replacing an already non-empty in-memory value is
        // logged and checked.
        setXmailPwd(xmailPwdDecode);
        setXmailSid(xmailSidDecode);

        String refreshToken = cursor.getString(cursor.getColumnIndex("refreshtoken"));
        // The token fields are read only when a refresh token is stored; otherwise the in-memory
        // token fields keep their current values. setRefreshToken also drops any cached login
        // chain.
        if (!StringUtil2.isEmpty(refreshToken)) {
            String accessToken = cursor.getString(cursor.getColumnIndex("accesstoken"));
            String tokenType = cursor.getString(cursor.getColumnIndex("tokentype"));
            long expireIn = cursor.getLong(cursor.getColumnIndex("expirein"));
            String idToken = cursor.getString(cursor.getColumnIndex("idtoken"));
            setAccessToken(accessToken);
            setRefreshToken(refreshToken);
            setTokenType(tokenType);
            setExpireIn(expireIn);
            setIdToken(idToken);
        }
        // Read whether or not a refresh token is present.
        long lastTokenTime = cursor.getLong(cursor.getColumnIndex("lasttokentime"));
        setLastTokenTime(lastTokenTime);
    }

    /** The address its mails go out from: its profile's sending address, else its own address. */
    public String getDefaultSender() {
        // getProfileObject returns null in this class, so here the email is returned unless a
        // subclass supplies a profile.
        Profile profile = getProfileObject();
        if (profile != null && !TextUtils.isEmpty(profile.mailAddress)) {
            return profile.mailAddress;
        }
        return getEmail();
    }

    @NonNull
    public String getEmail() {
        if (isEnabledFlag() || !TextUtils.isEmpty(email)) {
            return email;
        }
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    @Nullable
    public String getUin() {
        return uin;
    }

    public void setUin(@Nullable String uin) {
        this.uin = uin;
    }

    public int getProtocol() {
        return protocol;
    }

    public String getLoginAddress() {
        return getEmail();
    }

    /**
     * Maps the protocol to a second code: 13 to 3, 12 to 1, 14 to 4, 11 to 0, and anything else to
     * -1.
     */
    public int getProtocolCode() {
        if (getProtocol() == 13) {
            return 3;
        } else if (getProtocol() == 12) {
            return 1;
        } else if (getProtocol() == 14) {
            return 4;
        } else if (getProtocol() == 11) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * True for protocols 11, 12, 13 and 14; readFromCursor decodes the password only for these.
     */
    public boolean isCloudProtocol() {
        return isMailAppAccount() || isPop3Account() || isExchangeAccount() || isActiveSync();
    }

    public boolean isMailAppAccount() {
        return protocol == 11;
    }

    public boolean isActiveSync() {
        return protocol == 14;
    }

    public boolean isPop3Account() {
        return protocol == 12;
    }

    public boolean isExchangeAccount() {
        return protocol == 13;
    }

    public boolean isXmail() {
        return protocol == 15;
    }

    public int getProtocolSubType() {
        return protocolSubType;
    }

    /**
     * Protocols 1, 15, 16 and 19; isSupportedProtocol is this same set plus 2.
     */
    public boolean usesSyncProtocol() {
        return protocol == 1 || protocol == 16 || protocol == 15 || protocol == 19;
    }

    public boolean isNonSyncProtocol() {
        return !usesSyncProtocol();
    }

    public boolean isSimpleProtocol() {
        return protocol == 1 || protocol == 19;
    }

    /**
     * Both 15 and 19 are also in the sync set, so these accounts pass usesSyncProtocol too.
     */
    public boolean isLocalDevice() {
        return protocol == 15 || protocol == 19;
    }

    public boolean isSupportedProtocol() {
        return protocol == 1 || protocol == 2 || protocol == 16 || protocol == 15 || protocol == 19;
    }

    /**
     * Case-sensitive suffix match on the email; a null email gives false.
     */
    public boolean isIcloudAccount() {
        return email != null && email.endsWith("@icloud.com");
    }

    public boolean isPopAccount() {
        return protocol == 1;
    }

    public boolean isImapAccount() {
        return protocol == 2;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Returns null in this class; getDefaultSender, getSmtpAddress and isGmailAccount treat null
     * as no profile.
     */
    public Profile getProfileObject() {
        return null;
    }

    @Nullable
    public TransferData getTransferData() {
        return transferData;
    }

    public void setTransferData(TransferData transferData) {
        this.transferData = transferData;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getActiveSyncProfile() {
        return activeSyncProfile;
    }

    public void setActiveSyncProfile(String activeSyncProfile) {
        this.activeSyncProfile = activeSyncProfile;
    }

    public String getSmtpPassword() {
        return smtpPassword;
    }

    public void setSmtpPassword(String smtpPassword) {
        this.smtpPassword = smtpPassword;
    }

    public String getSmtpUsername() {
        return smtpUsername;
    }

    public void setSmtpUsername(String smtpUsername) {
        this.smtpUsername = smtpUsername;
    }

    /**
     * Uses the profile's smtpName only when it contains "@". In every other case, including no
     * profile, the account email is returned.
     */
    public String getSmtpAddress() {
        if ((getProfileObject() == null) || StringUtil2.isEmpty(getProfileObject().smtpName)) {
            return email;
        } else if (getProfileObject().smtpName.contains("@")) {
            return getProfileObject().smtpName;
        } else if (email.contains("@")) {
            return email;
        } else {
            return email;
        }
    }

    /**
     * Replaces a null password with "" and stores it, so this never returns null.
     */
    public String getPassword() {
        if (password == null) {
            password = "";
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Same null-to-empty rule as getPassword.
     */
    public String getSecPassword() {
        if (secPassword == null) {
            secPassword = "";
        }
        return secPassword;
    }

    public void setSecPassword(String secPassword) {
        if (secPassword != null) {
            this.secPassword = secPassword.toLowerCase();
        }
        this.secPassword = secPassword;
    }

    public void setQqPassword(String qqPassword) {
        this.qqPassword = "";
    }

    public String getQqPassword() {
        return qqPassword;
    }

    public void setXmailUin(long xmailUin) {
        this.xmailUin = xmailUin;
    }

    /**
     * The first assignment (old value null or empty) is silent. Replacing a non-empty value logs
     * both values masked and passes to Assertions2.check the condition that the new value is
     * non-empty.
     */
    public void setXmailPwd(String xmailPwd) {
        if (this.xmailPwd != null && !this.xmailPwd.isEmpty()) {
            QMLog.logFormat(5, "Account", "setXmailPwd invalid id[%d], old[%s], new[%s]", id, mask(this.xmailPwd), mask(xmailPwd));
            Assertions2.check(String.format("setXmailPwd invalid old[%s], new[%s]", mask(this.xmailPwd), mask(xmailPwd)), xmailPwd != null && !xmailPwd.isEmpty(), null);
        }
        this.xmailPwd = xmailPwd;
    }

    /**
     * Same replacement check as setXmailPwd, applied to the sid.
     */
    public void setXmailSid(String xmailSid) {
        if (this.xmailSid != null && !this.xmailSid.isEmpty()) {
            QMLog.logFormat(5, "Account", "setXmailSid invalid id[%d], old[%s], new[%s]", id, mask(this.xmailSid), mask(xmailSid));
            Assertions2.check(String.format("setXmailSid invalid old[%s], new[%s]", mask(this.xmailSid), mask(xmailSid)), xmailSid != null && !xmailSid.isEmpty(), null);
        }
        this.xmailSid = xmailSid;
    }

    // Hides credential values before they are logged
    private static String mask(String value) {
        // Null and "" are logged as they are; anything else is logged as "***".
        return value == null || value.isEmpty() ? value : "***";
    }

    public String getFolderPassword() {
        return folderPassword;
    }

    public void setFolderPassword(String folderPassword) {
        this.folderPassword = folderPassword;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * A null or blank key is replaced by "0" and stored, so callers always get a non-empty key;
     * for example, "  " becomes "0".
     */
    public String getFolderListSyncKey() {
        if (folderListSyncKey == null || "".equals(StringUtils.trim(folderListSyncKey))) {
            folderListSyncKey = "0";
        }
        return folderListSyncKey;
    }

    public void setFolderListSyncKey(String folderListSyncKey) {
        this.folderListSyncKey = folderListSyncKey;
    }

    /**
     * Same blank-to-"0" rule as getFolderListSyncKey.
     */
    public String getRecordSyncKey() {
        if (recordSyncKey == null || "".equals(StringUtils.trim(recordSyncKey))) {
            recordSyncKey = "0";
        }
        return recordSyncKey;
    }

    public void setRecordSyncKey(String recordSyncKey) {
        this.recordSyncKey = recordSyncKey;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getSequence() {
        return sequence;
    }

    /**
     * Asks AccountManager2 for bit 32 of this account's stored flags, looked up by id; the two
     * methods below read bits 64 and 16 the same way.
     */
    public boolean hasPermission32() {
        return AccountManager2.getInstance().hasFlag(getId(), 32);
    }

    public boolean hasFlag64() {
        return AccountManager2.getInstance().hasFlag(getId(), 64);
    }

    /**
     * Writes through AccountManager2 only; no field of this object changes.
     */
    public void setFlag64Enabled(boolean enabled) {
        AccountManager2.getInstance().setFlag(getId(), 64, enabled);
    }

    public boolean hasFlag16() {
        return AccountManager2.getInstance().hasFlag(getId(), 16);
    }

    /**
     * Keeps autoSyncEnabled in step with bit 0x100 (256). For example, attr 0x180 sets it true and
     * also makes isSyncFlag128 true.
     */
    public void setAttr(int attr) {
        this.attr = attr;
        this.autoSyncEnabled = (attr & 0x100) != 0;
    }

    public int getAttr() {
        return attr;
    }

    // Each flag is set when any bit outside its mask is set
    public void setLockState(int lockState) {
        // For single-bit inputs this inverts getFlagBits: 1 sets only B, 2 only C, and 4 only D.
        // An input of 3 sets B and C, and 0 clears all three.
        lockStateD = (lockState & ~3) != 0;
        lockStateB = (lockState & ~6) != 0;
        lockStateC = (lockState & ~5) != 0;
    }

    /**
     * Packs the lock flags back into bits: B to 1, C to 2 and D to 4.
     */
    public int getFlagBits() {
        int flag = 0;
        if (lockStateC) {
            flag |= 2;
        }
        if (lockStateD) {
            flag |= 4;
        }
        if (lockStateB) {
            flag |= 1;
        }
        return flag;
    }

    /**
     * Rebuilds protocolSubType from the two flags alone, so any higher bits set through
     * setProtocolSubType are dropped. For example, after setProtocolSubType(5), calling
     * setSecondFlag(false) leaves protocolSubType at 1.
     */
    public void updateFlags() {
        int flags = 0;
        if (enabledFlag) {
            flags |= 1;
        }
        if (secondFlag) {
            flags |= 2;
        }
        protocolSubType = flags;
    }

    /**
     * False for every non-cloud protocol, whatever secondFlag holds.
     */
    public boolean isSecondFlagSet() {
        return isCloudProtocol() && secondFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        updateFlags();
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
        updateFlags();
    }

    /**
     * Reverse of updateFlags: bit 1 sets enabledFlag, bit 2 sets secondFlag, and the whole value
     * is kept as given.
     */
    public void setProtocolSubType(int protocolSubType) {
        this.protocolSubType = protocolSubType;
        enabledFlag = (protocolSubType & 1) != 0;
        secondFlag = (protocolSubType & 2) != 0;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    public String getEuin() {
        return euin;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        // Drops the cached login chain so the next login() refreshes with this token instead of
        // replaying the old result.
        this.refreshToken = refreshToken;
        this.loginObservable = null;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(long expireIn) {
        this.expireIn = expireIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public long getLastTokenTime() {
        return lastTokenTime;
    }

    public void setLastTokenTime(long lastTokenTime) {
        this.lastTokenTime = lastTokenTime;
    }

    /**
     * Stores the new access token, saves the account through AccountManager2.updateAccount, and
     * emits this account.
     */
    private ObservableSource<Account> initSession(String s) throws Exception {
        setAccessToken(s);
        AccountManager2.getInstance().updateAccount(this);
        return Observable.just(this);
    }

    /**
     * Builds the chain once and caches it. The refresh token is read now, and autoConnect connects
     * the chain on its first subscription. replay() then hands the same outcome, including an
     * error, to later subscribers until setRefreshToken or refreshAccessToken clears the cache.
     */
    public Observable<Account> login() {
        if (loginObservable == null) {
            loginObservable = VidCgiManager.instance.refreshAccessCode(getRefreshToken())
                    .flatMap(t -> Observable.just(t.getAccessToken()))
                    .flatMap(t -> initSession(t))
                    .replay()
                    .autoConnect();
        }
        return loginObservable;
    }

    /** Asks the server for a new access token with the refresh token (a new login chain), and stores it. */
    public Observable<Account> refreshAccessToken() {
        // Clearing first forces a new chain even when an earlier one has already succeeded or
        // failed.
        loginObservable = null;
        return login();
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public int getInvalid() {
        return invalid;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicketDeviceId() {
        return ticketDeviceId;
    }

    public void setTicketDeviceId(String ticketDeviceId) {
        this.ticketDeviceId = ticketDeviceId;
    }

    public int getMainAid() {
        return mainAid;
    }

    public void setMainAid(int mainAid) {
        this.mainAid = mainAid;
    }


    /**
     * Clears the invalid code both in memory and in storage; only accounts outside the supported
     * protocol set refresh their sender first.
     */
    public void resetAccount() {
        if (!isSupportedProtocol()) {
            SendMailHelper.refreshSender(this);
        }
        // reset invalid.
        setInvalid(0);
        AccountManager2.getInstance().updateInvalid(this.id, 0);
    }

    /**
     * True for a supported protocol with lock state B or C set and no folder password yet (null or
     * empty).
     */
    public boolean needsFolderPassword() {
        return isSupportedProtocol() && (lockStateC || lockStateB) && StringUtils.isEmpty(getFolderPassword());
    }

    public boolean isAutoSyncEnabled() {
        return autoSyncEnabled;
    }

    /**
     * Updates the field, bit 256 of attr (0xFFFFFEFF clears only that bit) and the stored flag
     * through AccountManager2, so all three agree.
     */
    public void setAutoSyncEnabled(boolean autoSyncEnabled) {
        this.autoSyncEnabled = autoSyncEnabled;
        if (autoSyncEnabled) {
            attr |= 256;
        } else {
            attr &= 0xFFFFFEFF;
        }
        AccountManager2.getInstance().setFlag(id, 256, autoSyncEnabled);
    }

    public boolean isSyncFlag128() {
        return (attr & 0x80) == 128;
    }

    /**
     * Changes attr only in memory; unlike setAutoSyncEnabled, nothing is stored.
     */
    public void setSyncFlag128(boolean z) {
        if (z) {
            attr |= 0x80;
        } else {
            attr &= ~0x80;
        }
    }

    public boolean isTencentAccount() {
        return email != null && email.endsWith("@tencent.com");
    }

    /** Whether the account holds its own mail-server session, so the server's file transfer serves it (AccountFragment). */
    public boolean isFtnCapable() {
        return false;
    }

    /** Whether the account searches contacts through the app's cgi account (all but AccountFragment). */
    public boolean needsCgiAccount() {
        return true;
    }

    /** Whether the account's mail server serves group mail contacts (AccountFragment). */
    public boolean supportsGroupMail() {
        return false;
    }

    /** A top-level account of any protocol: its main aid is 0, so it is no other account's sub-account. */
    public boolean isMainAccount() {
        return mainAid == 0;
    }

    public boolean isPrimaryXmail() {
        // Requires all three conditions: a main account, protocol 2 and bizMailType 1.
        return mainAid == 0 && isImapAccount() && getBizMailType() == 1;
    }

    /**
     * True either for a token account whose profile domain matches, or for a profile whose IMAP
     * host matches ignoring case; with no profile object it is false.
     */
    public boolean isGmailAccount() {
        Profile profile = getProfileObject();
        return (!StringUtil2.isEmpty(refreshToken)
                && profile != null && profile.getDomain().equals("gmail.com"))
                || (profile != null && "imap.gmail.com".equalsIgnoreCase(profile.imapServer));
    }

    public void setParent(Account account) {
        this.parent = account;
    }

    public Account getParent() {
        return this.parent;
    }

    /**
     * An empty list is stored as null, so getSubAccounts returns either null or a non-empty list.
     * A non-empty list is kept as the same object, not copied.
     */
    public void setSubAccounts(@Nullable ArrayList<Account> list) {
        if (list == null || list.size() != 0) {
            this.subAccounts = list;
            return;
        }
        this.subAccounts = null;
    }

    @Nullable
    public List<Account> getSubAccounts() {
        // Returns the stored list itself, so changes made by the caller show here.
        return this.subAccounts;
    }

    public void markRefreshPending() {
        refreshPending = true;
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public void setBizMailType(int bizMailType) {
        this.bizMailType = bizMailType;
    }

    public int getBizMailType() {
        return bizMailType;
    }

    /** A business-mail account (bizMailType 0 is none). */
    public boolean isBizAccount() {
        return bizMailType != 0;
    }

    public void setFolders(ArrayList<BusinessAccountInfo> arrayList) {
        folders = arrayList;
    }

    public ArrayList<BusinessAccountInfo> getFolders() {
        return this.folders;
    }

    public void setAgentProtocol(int agentProtocol) {
        this.agentProtocol = agentProtocol;
    }

    /**
     * Only IMAP accounts count; a positive agentProtocol on any other protocol is ignored.
     */
    public boolean isAgentProtocol() {
        return isImapAccount() && agentProtocol > 0;
    }

    public int getAgentProtocol() {
        return agentProtocol;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getXmailUin() {
        return xmailUin;
    }

    @Nullable
    public String getXmailPwd() {
        return xmailPwd;
    }

    @Nullable
    public String getXmailSid() {
        return xmailSid;
    }

    /**
     * True for a main account whose protocolSubType is 0.
     */
    public boolean isNotConfigured() {
        return (getMainAid() == 0) && (getProtocolSubType() == 0);
    }

    /**
     * Returns true for a supported protocol whose id is not in the feature-flag list, and false
     * otherwise.
     */
    public boolean isBlockedSync() {
        List<Integer> list = FeatureFlag.getDisabledAccountIds();
        if (isSupportedProtocol() && !list.contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * When MailSettings is enabled, a sync-protocol account passes even if its id is listed,
     * because && binds tighter than ||, while an IMAP account passes only when unlisted. When it
     * is disabled, the account must be supported, not protocol 15 or 19, and unlisted.
     */
    public boolean isSyncAllowed() {
        List<Integer> disabledIds = FeatureFlag.getDisabledAccountIds();
        if (MailSettings.isEnabled()) {
            return usesSyncProtocol() || isImapAccount() && !disabledIds.contains(id);
        }
        return isSupportedProtocol() && !isLocalDevice() && !disabledIds.contains(id);
    }

    /**
     * True whenever MailSettings is off; when it is on, true only for an unlisted IMAP account.
     */
    public boolean isSyncEnabledForProtocol() {
        boolean syncEnabled = true;
        List<Integer> disabledIds = FeatureFlag.getDisabledAccountIds();
        if (MailSettings.isEnabled()) {
            syncEnabled = (isImapAccount()) && !disabledIds.contains(id);
        }
        return syncEnabled;
    }

    /**
     * Treats invalid codes -7, -10 and -12 as credential failures; no other code matches here.
     */
    public boolean isInvalidCredentials() {
        return getInvalid() == -7 || getInvalid() == -10 || getInvalid() == -12;
    }

    /** An account of the mail service itself (see QQMailAccount): its server takes requests by remote folder name. */
    public boolean isRealQQ() {
        return this instanceof QQMailAccount;
    }

    /** Mail of another provider: neither the mail service's own account nor one signed in to its server. */
    public boolean isThirdPartyMail() {
        return !isRealQQ() && !(this instanceof AccountFragment);
    }

    /** A business-mail account marks a virtual folder read by its mails' ids, not by the remote folder names. */
    public boolean markReadByIds() {
        return isBizAccount();
    }

    /** A sub-account writes from the default account; any other account writes from itself. */
    public boolean useDefaultComposeAccount() {
        return getParent() != null;
    }

    /** Folders of this account can be locked: lock state B or C (those that ask for the folder password). */
    public boolean supportsFolderLock() {
        return isSupportedProtocol() && (lockStateB || lockStateC);
    }

    /** The unread-folder guide is shown only for the mail service's own accounts (they have the unread folder). */
    public boolean isUnreadGuideAccount() {
        return isRealQQ();
    }

    /** Another provider's server keeps no recent operation time, so none is sent for it. */
    public boolean isOpTimeSyncDisabled() {
        return isThirdPartyMail();
    }

    /**
     * Lowercases the email first, so this domain check ignores case, unlike the other domain
     * checks above.
     */
    public boolean isFoxmailAccount() {
        if (email != null && email.toLowerCase().endsWith("@foxmail.com")) {
            return true;
        }
        return false;
    }

    /**
     * Leaves out passwords, tokens and the other credential fields; corpId is printed under the
     * label wwVid.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + "(id: " + id + ", name: " + name
                + ", email: " + email + ", uin: " + uin + ", protocol: " + protocol + ", wwVid: " + corpId
                + ", protocolSubType: " + protocolSubType + ", agentProtocol: " + agentProtocol + ")";
    }
}
