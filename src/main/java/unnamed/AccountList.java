/*
 * Wraps an ordered list of accounts with an id index built once at construction, and answers
 * questions about them: lookup by id, email or uin, filters by protocol or flag, and picks the
 * main, default and preferred accounts. Id lookups go through getAccountById, which falls back to
 * AccountManager2 for ids not in this list, so many queries can return accounts from outside it.
 * Several queries also read global settings from QMSettingManager, and getMainAccount can write
 * the default mail account id there. Iteration reads the live list and does not support removal.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.primitives.Ints;
import com.tencent.qqmail.model.mail.QMComposeDataManager;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager;
import com.tencent.qqmail.utilities.log.QMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Iterating with for-each over an AccountList uses AccountIterator, which walks accounts in list
 * order.
 */
public class AccountList implements Iterable<Account> {

    /**
     * Public and mutable, but accountsById is filled only in the constructor, so accounts added or
     * removed here later are not seen by hasAccountId, getAccountFromCache or the first step of
     * getAccountById.
     */
    @NonNull
    public final ArrayList<Account> accounts;

    /**
     * Keyed by Account.getId(); when two accounts share an id, the later one in the list wins
     * because SparseArray.put replaces.
     */
    @NonNull
    public final SparseArray<Account> accountsById;

    public AccountList() {
        this(new ArrayList<Account>());
    }

    public AccountList(@NonNull Account... accounts) {
        this(toArrayList(accounts));
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller's later changes to it show up
     * in accounts but not in accountsById.
     */
    public AccountList(@NonNull ArrayList<Account> accounts) {
        this.accounts = accounts;
        this.accountsById = new SparseArray<>();

        for (final Account account : accounts) {
            accountsById.put(account.getId(), account);
        }
    }

    /**
     * Keeps the array's order, so getAccountAt(0) is the first argument given to the varargs
     * constructor.
     */
    public static ArrayList<Account> toArrayList(Account[] accounts) {
        final ArrayList<Account> list = new ArrayList<>(accounts.length);
        for (Account account : accounts) {
            list.add(account);
        }
        return list;
    }

    /**
     * Falls back to 0 when getMainAccount finds nothing; 0 is also an id that getAccountById
     * always maps to null.
     */
    @Nullable
    public int getMainAccountId() {
        Account mainAccount = getMainAccount();
        return mainAccount != null ? mainAccount.getId() : 0;
    }

    /**
     * Empty whenever the multi-account setting is off, even if some accounts report isMainAccount.
     */
    @NonNull
    public ArrayList<Account> getMainAccounts() {
        ArrayList<Account> accountList = new ArrayList();
        if (isMultiAccountEnabled()) {
            for (Account account : this.accounts) {
                if (account.isMainAccount()) {
                    accountList.add(account);
                }
            }
        }
        return accountList;
    }

    @NonNull
    public ArrayList<Account> getMultiMainAccountList() {
        return getMainAccounts();
    }

    @Nullable
    public Account getMultiAccountMain() {
        return isMultiAccountEnabled() ? getMainAccount() : null;
    }

    /**
     * With main accounts present, returns the first cloud-protocol one, or null if none is cloud;
     * it does not fall back to getMainAccount in that case. Example: main accounts [A non-cloud, B
     * cloud] gives B; [A non-cloud] gives null. Only with no main accounts, including when
     * multi-account is off, does isMainAccountSelected decide whether getMainAccount is returned.
     */
    @Nullable
    public Account getPreferredAccount() {
        ArrayList<Account> accounts = getMainAccounts();
        int count = accounts.size();
        if (count > 0) {
            Iterator it = accounts.iterator();
            while (it.hasNext()) {
                Account account = (Account) it.next();
                if (account.isCloudProtocol()) {
                    return account;
                }
            }
            return null;
        }
        return isMainAccountSelected() ? getMainAccount() : null;
    }

    /**
     * Counts accounts whose isPopAccount is true.
     */
    public int countSpecialAccounts() {
        int count = 0;
        for (Account account : accounts) {
            if (account.isPopAccount()) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    public List<AccountFragment> getFtnAccounts() {
        List<AccountFragment> accounts = new ArrayList<>();
        for (Account account : this.accounts) {
            if (account instanceof AccountFragment) {
                accounts.add(((AccountFragment) account));
            }
        }
        return accounts;
    }

    /**
     * Compares uin with getUin() exactly, and returns null for null or empty uin without scanning.
     */
    @Nullable
    public AccountFragment getFtnAccountByName(String uin) {
        if (TextUtils.isEmpty(uin)) {
            return null;
        }
        for (Account account : accounts) {
            if ((account instanceof AccountFragment) && account.getUin().equals(uin)) {
                return ((AccountFragment) account);
            }
        }
        return null;
    }

    /**
     * Checks only this list's index; unlike getAccountById there is no fallback to other corp
     * accounts.
     */
    public boolean hasAccountId(int id) {
        return accountsById.indexOfKey(id) >= 0;
    }

    public boolean hasSyncFlag128Account() {
        for (Account account : accounts) {
            if (account.isSyncFlag128()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSyncProtocolAccount() {
        Iterator it = accounts.iterator();
        while (it.hasNext()) {
            if (((Account) it.next()).usesSyncProtocol()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id, or 0 or -1, gives false.
     */
    public boolean isFlaggedAccountId(int i) {
        Account account = getAccountById(i);
        return account != null ? account.isEnabledFlag() : false;
    }

    /**
     * A null account counts as unusable; otherwise it is unusable only when it is neither cloud
     * nor agent protocol.
     */
    public boolean isAccountUnusable(Account account) {
        if (account == null) {
            return true;
        }
        return !account.isCloudProtocol() && !account.isAgentProtocol();
    }

    /**
     * Reads the default mail account twice; each read goes through the settings and
     * getAccountById.
     */
    public boolean isDefaultMailAccountId(int i) {
        return getDefaultMailAccount() != null && getDefaultMailAccount().getId() == i;
    }

    public boolean hasCloudMainAccount() {
        Iterator it = getMainAccounts().iterator();
        while (it.hasNext()) {
            if (((Account) it.next()).isCloudProtocol()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasHiddenAccount() {
        for (Account account : accounts) {
            if (account.isBlockedSync()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMultipleAccounts() {
        return accounts.size() > 1;
    }

    /**
     * True when at least one account's isSupportedProtocol is false; hasLocalAccount is the
     * opposite test.
     */
    public boolean hasNonLocalAccount() {
        for (Account account : accounts) {
            if (!account.isSupportedProtocol()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasLocalAccount() {
        for (Account account : accounts) {
            if (account.isSupportedProtocol()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects 0 early; an id found only through the other-corp fallback is judged by that account.
     */
    public boolean isLocalAccountId(int accountId) {
        if (accountId == 0) {
            return false;
        }
        Account account = getAccountById(accountId);
        return account != null && account.isSupportedProtocol();
    }

    /**
     * Decided by the setting for the first account of AccountManager2, not by this list, so the
     * answer is the same for every AccountList.
     */
    public boolean isMultiAccountEnabled() {
        return QMSettingManager.sharedInstance().getMultiAccountSupport(AccountManager2.getInstance().getAccountAt(0));
    }

    /**
     * True only when getAccountById yields a MailWebCookieAccount, which may be one found through
     * the other-corp fallback.
     */
    public boolean isFtnAccountId(int accountId) {
        Account account = getAccountById(accountId);
        return account != null && (account instanceof MailWebCookieAccount);
    }

    /**
     * Any POP account makes the result false at once, even after an IMAP account was seen; true
     * needs at least one IMAP and no POP. Example: [IMAP, POP] gives false, [IMAP, other] gives
     * true.
     */
    public boolean hasAccountPendingSync() {
        boolean foundImap = false;
        for (Account account : accounts) {
            if (account.isPopAccount()) {
                return false;
            }
            if (account.isImapAccount()) {
                foundImap = true;
            }
        }
        return foundImap;
    }

    /**
     * A shallow copy: changing the returned list leaves accounts alone, but the Account objects
     * are shared.
     */
    @NonNull
    public ArrayList<Account> copyAccounts() {
        return new ArrayList<>(this.accounts);
    }

    /**
     * Does nothing for ids whose account is not an AccountFragment, including unknown ids; logs
     * the queue size before emptying it.
     */
    public void clearWaitingRequests(int accountId) {
        Account account = getAccountById(accountId);
        if (!(account instanceof AccountFragment)) {
            return;
        }
        QMLog.log(4, "AccountList", "clear waiting request. accountId:" + accountId + ", size:" + ((AccountFragment) account).waitingRequests.size());
        ((AccountFragment) account).waitingRequests.clear();
    }

    /**
     * With multi-account on, any cloud main account counts; otherwise the single main account must
     * be cloud protocol.
     */
    public boolean isMainAccountSelected() {
        if (isMultiAccountEnabled()) {
            return hasCloudMainAccount();
        }
        return getMainAccount() != null && getMainAccount().isCloudProtocol();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size()-1.
     */
    @NonNull
    public Account getAccountAt(int index) {
        return accounts.get(index);
    }

    /**
     * Exact, case-sensitive match against getEmail(); null or empty email returns null.
     */
    @Nullable
    public Account getAccountByEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return null;
        }
        for (Account account : accounts) {
            if (email.equals(account.getEmail())) {
                return account;
            }
        }
        return null;
    }

    /**
     * -1 and 0 are treated as "no account" without a lookup or log. Every miss in this list logs
     * and asks AccountManager2 for an other-corp account, so a non-null result is not proof that
     * the id is in accounts.
     */
    @Nullable
    public Account getAccountById(int id) {
        if (id == -1 || id == 0) {
            return null;
        }
        Account account = accountsById.get(id);
        if (account == null) {
            // Not in this list; fall back to accounts of other corps
            QMLog.log(5, "AccountList", "other corp account:" + id);
            account = AccountManager2.getInstance().getOtherCorpAccount(id);
        }
        return account;
    }

    @Nullable
    public Account getAccount(int id) {
        return getAccountById(id);
    }

    public boolean containsAccount(int id) {
        return hasAccountId(id);
    }

    @Nullable
    public Account getDefaultAccount() {
        return getDefaultMailAccount();
    }

    @Nullable
    public Account getFirstAccount() {
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /** The accounts whose mail the lists show, in list order (a copy). */
    @NonNull
    public ArrayList<Account> getMailAccounts() {
        return copyAccounts();
    }

    @Nullable
    public Account getFirstMailAccount() {
        return getFirstAccount();
    }

    /** Whether the accounts' mail is shown in one inbox: the multi-account setting. */
    public boolean isUnifiedInbox() {
        return isMultiAccountEnabled();
    }

    public boolean isQQMailAccount(int id) {
        return getAccountById(id) instanceof QQXMailAccount;
    }

    public boolean isXMailAccount(int id) {
        return getAccountById(id) instanceof XMailAccount;
    }

    /** Whether the account signs in through the messenger (its mail account type is XMailAccountBase). */
    public boolean isWxAccount(int id) {
        return getAccountById(id) instanceof XMailAccountBase;
    }

    /** Whether an account signs in to the mail server itself, so the server's cgi can serve it. */
    public boolean hasCgiAccount() {
        return getFirstFtnAccount() != null;
    }

    /** The id of the first such account, or 0. */
    public int getCgiAccountId() {
        AccountFragment account = getFirstFtnAccount();
        return account != null ? account.getId() : 0;
    }

    /**
     * Reads only this list's index: no special case for 0 or -1, no fallback, no logging.
     */
    @Nullable
    public Account getAccountFromCache(int id) {
        return accountsById.get(id);
    }

    /**
     * Matches getXmailUin(); uin 0 returns null so that accounts without a uin are never matched.
     */
    @Nullable
    public Account getAccountByUin(long uin) {
        if (uin == 0) {
            return null;
        }
        for (Account account : accounts) {
            if (account.getXmailUin() == uin) {
                return account;
            }
        }
        return null;
    }

    /**
     * Collects, in list order, the ids of accounts whose isGmailAccount is true; an empty list
     * gives an empty array.
     */
    @NonNull
    public int[] getSelectedAccountIds() {
        List<Integer> ids = new ArrayList<>();
        for (Account account : accounts) {
            if (account.isGmailAccount()) {
                ids.add(account.getId());
            }
        }
        return Ints.toArray(ids);
    }

    public boolean isEmpty() {
        return accounts.isEmpty();
    }

    public boolean hasAccount() {
        return !isEmpty();
    }

    /** The folder list sync key of each ActiveSync account, by account id. */
    public java.util.HashMap<Integer, String> getASFolderSyncKeyMap() {
        java.util.HashMap<Integer, String> keys = new java.util.HashMap<>();
        for (Account account : this) {
            if (account.isActiveSync()) {
                keys.put(account.getId(), account.getFolderListSyncKey());
            }
        }
        return keys;
    }

    /** The folder list sync key of the ActiveSync account, or null when there is no such account. */
    public String getASFolderSyncKey(int accountId) {
        for (Account account : this) {
            if (account.getId() == accountId && account.isActiveSync()) {
                return account.getFolderListSyncKey();
            }
        }
        return null;
    }

    @Override
    public Iterator<Account> iterator() {
        return new AccountIterator();
    }

    @Nullable
    public Account getFirstEnabledAccount() {
        for (Account account : accounts) {
            if (account.isEnabledFlag()) {
                return account;
            }
        }
        return null;
    }

    /**
     * Reads accounts live rather than a snapshot: if the list shrinks between hasNext and next,
     * next throws IndexOutOfBoundsException.
     */
    public class AccountIterator implements Iterator<Account> {
        /**
         * Index of the next account to return; next increments it after reading.
         */
        public int position;

        public AccountIterator() {
            this.position = 0;
        }

        @Override public Account next() {
            return accounts.get(position++);
        }

        @Override public boolean hasNext() {
            return position < accounts.size();
        }

        /**
         * Removal is refused so that accounts cannot be changed out of step with accountsById
         * through iteration.
         */
        @Override public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * The default id comes from settings; an account that is not an AccountFragment, or not found,
     * gives null.
     */
    @Nullable
    public AccountFragment getDefaultFtnAccount() {
        Account account = getAccountById(QMSettingManager.sharedInstance().getDefaultFtnAccountID());
        if (account instanceof AccountFragment) {
            return (AccountFragment) account;
        }
        return null;
    }

    @Nullable
    public Account getDefaultMailAccount() {
        return this.getAccountById(QMSettingManager.sharedInstance().getDefaultMailAccountID());
    }

    /**
     * Returns "" when there is no default account or no nick is known. For an account whose
     * isSupportedProtocol is false, an empty stored nick starts
     * XMailPrivateProtocolManager.syncEmailNickname and this call still returns "", so the nick
     * appears only on a later call. Otherwise the nick of the default alias from
     * QMComposeDataManager is used.
     */
    @NonNull
    public String getDefaultAccountNick() {
        String nick = "";
        Account account = getDefaultMailAccount();
        if (account != null) {
            if (!account.isSupportedProtocol()) {
                String accountNick = QMSettingManager.sharedInstance().getAccountNick(account.getId());
                if (accountNick == null || accountNick.equals("")) {
                    XMailPrivateProtocolManager.syncEmailNickname(account.getId(), account.getEmail());
                } else {
                    nick = accountNick;
                }
            } else {
                String defaultAliasId = QMComposeDataManager.sharedInstance().getQMDefaultAlias(account.getId());
                String aliasNick = QMComposeDataManager.sharedInstance().getQMAliasNickByIndep(defaultAliasId, account.getId());
                if (!(aliasNick == null || aliasNick.length() == 0)) {
                    nick = aliasNick;
                }
            }
        }
        return nick;
    }

    @Nullable
    public AccountFragment getDefaultNoteAccount() {
        Account account = this.getAccountById(QMSettingManager.sharedInstance().getDefaultNoteAccountID());
        if (account instanceof AccountFragment) {
            return (AccountFragment) account;
        }
        return null;
    }

    @Nullable
    public AccountFragment getFirstFtnAccount() {
        for (Account account : accounts) {
            if (account instanceof AccountFragment) {
                return (AccountFragment) account;
            }
        }
        return null;
    }

    /**
     * Counts accounts that are supported protocol, not in FeatureFlag's disabled ids, and either
     * not a local device or shown because the show-hidden setting is on.
     */
    public int countVisibleAccounts() {
        boolean showHidden = MailSettings.shouldShowHidden();
        List<Integer> disabledAccountIds = FeatureFlag.getDisabledAccountIds();
        int count = 0;
        for (Account account : accounts) {
            if (account.isSupportedProtocol()
                    && !disabledAccountIds.contains(account.getId())
                    && (showHidden || !account.isLocalDevice())) {
                count++;
            }
        }
        return count;
    }

    @Nullable
    public AccountFragment getFirstOwnedFtnAccount() {
        for (Account account : accounts) {
            if (account.isPopAccount()) {
                return (AccountFragment) account;
            }
        }
        return null;
    }

    public int size() {
        return accounts.size();
    }

    @Nullable
    public Account getFirstLocalAccount() {
        for (Account account : accounts) {
            if (account.isSupportedProtocol()) {
                return account;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "hashcode:" + this.hashCode() + ", " + accounts.toString();
    }

    /**
     * Returns the first account whose isFtnCapable is true, cast to AccountFragment, or null.
     */
    @Nullable
    public AccountFragment getFirstFtnCapableAccount() {
        AccountFragment firstFtnCapableAccount = null;
        for (Account account : accounts) {
            if (account.isFtnCapable()) {
                firstFtnCapableAccount = (AccountFragment) account;
                break;
            }
        }
        return firstFtnCapableAccount;
    }

    /**
     * Uses the folder list sync key; a null, empty or whitespace-only key becomes "0". Example: "
     * " trims to "" and yields "0". Unknown ids give null.
     */
    @Nullable
    public String getAccountExtra(int accountId) {
        Account account = getAccountById(accountId);
        if (account == null) {
            return null;
        }
        String extraSt = account.getFolderListSyncKey();
        if (extraSt == null || StringUtils.trim(extraSt).equals("")) {
            extraSt = "0";
        }
        return extraSt;
    }

    /**
     * Has one entry per id in accounts; each value goes through getAccountExtra, so missing keys
     * read "0".
     */
    @NonNull
    public HashMap<Integer, String> getAccountExtraMap() {
        HashMap<Integer, String> extraMap = new HashMap<>();
        for (Account account : accounts) {
            int id = account.getId();
            extraMap.put(id, getAccountExtra(id));
        }
        return extraMap;
    }

    public int countSyncFlag128Accounts() {
        int count = 0;
        for (Account account : accounts) {
            if (account.isSyncFlag128()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns "" for an id with no account; otherwise formats the account's two password fields,
     * joined, through StringTrace.format.
     */
    public String getAccountSizeText(int accountId) {
        Account account = getAccountById(accountId);
        StringBuilder refBuilder = new StringBuilder();
        if (account == null) {
            return "";
        }
        refBuilder.append(account.getPassword());
        refBuilder.append(account.getSecPassword());
        return String.valueOf(StringTrace.format(refBuilder.toString()));
    }

    /**
     * First pass returns the first account flagged as main and, if the default mail account id is
     * still 0, stores this account as the default, so even a read can change settings. If none is
     * flagged, a second pass returns the first account whose getMainAid() is 0, logging it. An
     * empty list gives null.
     */
    @Nullable
    public Account getMainAccount() {
        for (Account account : accounts) {
            if (account.isMainAccount()) {
                if (QMSettingManager.sharedInstance().getDefaultMailAccountID() == 0) {
                    QMSettingManager.sharedInstance().initDefaultMailAccountID(account.getCorpId(), account.getId());
                }
                return account;
            }
        }
        if (accounts.size() > 0) {
            for (Account account : accounts) {
                if (account.getMainAid() == 0) {
                    QMLog.log(4, "AccountList", "account maybe error, but still find main account " + account);
                    return account;
                }
            }
        }
        return null;
    }
}
