/*
 * Runs a contact search for a mail account across three sources, recent mail contacts, group mail
 * contacts and a directory user search, and merges their hits into one list per search id. search
 * allocates an id, stores the callback, a fresh list and a SearchState2 in the maps, then starts
 * the three lookups; each lookup sets its done flag and calls finishSearch. finishSearch
 * deduplicates by address and hands the current list to the callback on every call, so callers can
 * see partial results several times; only once all flags are set are the id's map entries removed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.tencent.qqmail.model.contact.QMContactManager;
import com.tencent.qqmail.model.contact.callback.SearchContactCallback;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.qmdomain.MailContact;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.foundation.api.callback.ISearchUserCallback;
import com.tencent.wework.foundation.api.logic.search.ISearchUserResult;
import com.tencent.wework.foundation.api.logic.search.ISearchedUser;
import com.tencent.wework.foundation.api.logic.search.PageIterator;
import com.tencent.wework.foundation.model.pb.WwUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ContactSearcher {

    public interface SearchCallback {

        void onResult(int i, List<MailContact> list);
    }

    private static final String TAG = "SearchContactForMail";
    public int nextSearchId = 0;
    /**
     * Keyed by search id; an entry lives until finishSearch sees every flag of the search's state
     * set.
     */
    public HashMap<Integer, SearchCallback> searchCallbacks = new HashMap<>();
    public HashMap<Integer, List<MailContact>> searchResults = new HashMap<>();
    public HashMap<Integer, SearchState2> searchStates = new HashMap<>();
    /**
     * Filled in registerSearch with every callback present at that moment, so an id appears here
     * once a later search is registered while that id is still active.
     */
    public HashMap<Integer, SearchCallback> savedCallbacks = new HashMap<>();
    /**
     * Recent contacts cached per account id, filled on the first successful fetch and reused by
     * later searches without fetching again.
     */
    public SparseArray<List<MailContact>> recentContacts = new SparseArray<>();

    public ContactSearcher() {
    }

    /**
     * Treats a failed group lookup as done with no hits, so the search can still complete.
     */
    private void onGroupContactsFailed(int searchId, Throwable e) throws Exception {
        QMLog.log(6, TAG, e.toString());
        markGroupSearchDone(searchId);
    }

    /**
     * Compares every pair by address; for each later duplicate the earlier entry keeps its place
     * and takes the later one's id if its own is not positive. Example: [a id 0, b, a id 7] gives
     * the first a id 7 and collects the second a for removal. Removal waits until after the scan
     * so the loop indices stay valid, and the list is edited in place, which is the same list held
     * in searchResults.
     */
    public final void removeDuplicateContacts(List<MailContact> contactList) {
        if (contactList == null || contactList.size() <= 1) {
            return;
        }
        ArrayList<MailContact> arrayList = new ArrayList<>();
        for (int i = 0; i < contactList.size() - 1; i++) {
            MailContact mailContact = contactList.get(i);
            for (int j = i + 1; j < contactList.size(); j++) {
                if (mailContact.getAddress().equals(contactList.get(j).getAddress())) {
                    arrayList.add(contactList.get(j));
                    if (mailContact.getId() <= 0 && contactList.get(j).getId() > 0) {
                        mailContact.setId(contactList.get(j).getId());
                    }
                }
            }
        }
        Iterator<MailContact> it = arrayList.iterator();
        while (it.hasNext()) {
            contactList.remove(it.next());
        }
    }

    public final void finishSearch(int searchId) {
        SearchCallback callback = this.searchCallbacks.get(Integer.valueOf(searchId));
        List<MailContact> list = this.searchResults.get(Integer.valueOf(searchId));
        QMLog.log(4, TAG, "endSearch id = " + searchId + " size = " + (list == null ? 0 : list.size()));
        SearchState2 state = this.searchStates.get(Integer.valueOf(searchId));
        // Before every source has reported, the entries stay so later sources can still add hits
        // to the same list.
        if (state != null && state.isFinished()) {
            this.searchCallbacks.remove(Integer.valueOf(searchId));
            this.searchResults.remove(Integer.valueOf(searchId));
            this.searchStates.remove(Integer.valueOf(searchId));
            this.savedCallbacks.remove(Integer.valueOf(searchId));
        }
        // Runs on each call, including the final one after removal, because list is a local
        // reference; a null list is ignored.
        removeDuplicateContacts(list);

        // The callback was read before removal, so the final call still reaches it.
        if (callback != null) {
            callback.onResult(searchId, list);
        }
    }

    /**
     * Fetches recent contacts for accountId only when none are cached; a failure leaves the cache
     * empty so a later call tries again.
     */
    public void fetchRecentContacts(final int accountId) {
        if (this.recentContacts.get(accountId) == null) {
            QMContactManager.sharedInstance().getExmailRecentContact(accountId, new SearchContactCallback() {
                @Override
                public void onSuccess(List<MailContact> result) {
                    List<MailContact> list = new ArrayList<>();
                    // The result is copied so the cache does not keep the callback's own list.
                    list.addAll(result);
                    recentContacts.put(accountId, list);
                    QMLog.log(4, ContactSearcher.TAG, "searchInRecentMailContact fetchRecentMailContact mailContactList = " + result.size());
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    public final void markGroupSearchDone(int searchId) {
        this.searchStates.get(Integer.valueOf(searchId)).groupDone = true;
        finishSearch(searchId);
    }

    private void onGroupContactsLoaded(int searchId, List list) throws Exception {
        QMLog.log(4, TAG, "searchGroupMailContact contactList size= " + list.size());
        List<MailContact> list2 = this.searchResults.get(Integer.valueOf(searchId));
        // The non-short-circuit & evaluates both sides; hits are appended only when there are some
        // and the result list still exists, that is, the search has not been finalized.
        if (!list.isEmpty() & (list2 != null)) {
            list2.addAll(list);
        }
        markGroupSearchDone(searchId);
    }

    public final void registerSearch(int searchId, SearchCallback contactCallback) {
        // Copies callbacks of all still-active searches before adding the new one; the directory
        // loop relies on this to notice a newer search.
        this.savedCallbacks.putAll(this.searchCallbacks);
        this.searchCallbacks.put(Integer.valueOf(searchId), contactCallback);
        this.searchResults.put(Integer.valueOf(searchId), new ArrayList());
        this.searchStates.put(Integer.valueOf(searchId), new SearchState2());
    }

    public final int allocateSearchId() {
        int i = this.nextSearchId;
        this.nextSearchId = i + 1;
        return i;
    }

    /**
     * Returns the id at once; results arrive later through contactCallback, tagged with this id.
     */
    public int search(final int accountId, final String keyword, SearchCallback contactCallback) {
        int searchId = allocateSearchId();
        registerSearch(searchId, contactCallback);
        Account account = AccountManager2.getInstance().getAccountList().getAccountById(accountId);
        int cgiAccountId;
        // When the account needs it and a CGI account exists, the recent fetch and group lookup
        // use cgiAccountId, while the recent cache stays keyed by accountId.
        if (account != null && account.needsCgiAccount() && AccountManager2.getInstance().getAccountList().hasCgiAccount()) {
            cgiAccountId = AccountManager2.getInstance().getAccountList().getCgiAccountId();
            QMLog.log(4, TAG, "search：" + keyword + " cgiAccountId：" + cgiAccountId);
        } else {
            cgiAccountId = accountId;
        }
        // If recent contacts are already cached, filtering runs synchronously here and may call
        // finishSearch before the group and directory lookups have started.
        searchRecentMail(accountId,cgiAccountId,keyword,searchId);
        searchGroupMail(keyword,searchId,accountId,cgiAccountId);
        searchInDepartment(keyword,searchId);
        return searchId;
    }

    public final void searchGroupMail(String q2, int searchId, final int accountId, int cgiAccountId) {
        QMLog.log(4, TAG, "searchGroupMailContact keyword = " + q2);
        // Without a group-mail capable account the group part is marked done immediately, with no
        // hits.
        Account account =  AccountManager2.getInstance().getAccountList().getAccountById(cgiAccountId);
        if (account != null) {
            if (account.supportsGroupMail()) {
                QMMailManager.sharedInstance().searchGroupMailContact(cgiAccountId, q2).subscribe(list -> {
                    onGroupContactsLoaded(searchId, list);
                }, e1 -> {
                    onGroupContactsFailed(searchId, e1);
                });
                return;
            }
        }
        markGroupSearchDone(searchId);
    }

    public final void searchInDepartment(final String keyword, final int searchId) {
        QMLog.log(4, TAG, "searchInDepartment begin: keyword = " + keyword);

        WeWorkApi.getInstance().FetchAllUserToMemory();
        WeWorkApi.getInstance().SearchUsers(keyword, new ISearchUserCallback() {
            @Override
            public void onResult(final int errorcode, @Nullable final ISearchUserResult<? extends ISearchedUser> searchUserResult) {
                // On a nonzero error code or a null result no hits are added, but the department
                // flag is still set below so the search can finish.
                if (errorcode == 0 && searchUserResult != null) {
                    List list = (List) ContactSearcher.this.searchResults.get(searchId);
                    PageIterator<? extends ISearchedUser> it = searchUserResult.iterator();
                    // Stops paging once a newer search has been registered
                    do {
                        if (!it.hasNext()) {
                            break;
                        }
                        for (ISearchedUser iSearchedUser : it.nextPage()) {
                            // z is true when the search reported highlights on the name or the
                            // email; it counts as a match for the email address below.
                            boolean z = (iSearchedUser.getHighlightsOnName() != null && iSearchedUser.getHighlightsOnName().length > 0) || (iSearchedUser.getHighlightsOnEmail() != null && iSearchedUser.getHighlightsOnEmail().length > 0);
                            WwUser.User info = iSearchedUser.getUser() != null ? iSearchedUser.getUser().getInfo() : null;
                            WwUser.UserExtras userExtras = info != null ? info.extras : null;
                            // Address preference: bizMail bytes decoded with the platform default
                            // charset, then alias, then an empty string.
                            String str = userExtras != null && userExtras.bizMail != null ? new String(iSearchedUser.getUser().getInfo().extras.bizMail) : info != null && info.alias != null ? info.alias : "";
                            String name = iSearchedUser.getUser().getName();
                            if (StringUtils3.isEmpty(name)) {
                                name = iSearchedUser.getUser().getRealName();
                            }
                            // Pinyin always comes from the real name, even when name came from
                            // getName; z2 is true when that pinyin contains the keyword.
                            String pinyin = !StringUtils3.isEmpty(name) ? PinYinMatch.getPinyin(iSearchedUser.getUser().getRealName()) : "";
                            boolean z2 = (StringUtils3.isEmpty(pinyin) || pinyin.indexOf(keyword) == -1) ? false : true;
                            boolean contains = name != null ? name.contains(keyword) : false;
                            // In non-strict mode any non-empty address is added without checking
                            // the keyword; in strict mode it needs a name, address or pinyin
                            // match. Empty addresses are never added.
                            if (Environment2.isStrictSearch() || StringUtils3.isEmpty(str)) {
                                if (!StringUtils3.isEmpty(str)) {
                                    if ((contains || str.indexOf(keyword) != -1 || z2) && list != null) {
                                        MailContact mailContact = new MailContact(name, str);
                                        mailContact.setId(iSearchedUser.getUser().getRemoteId());
                                        mailContact.setFreq((int) iSearchedUser.getHot());
                                        list.add(mailContact);
                                    }
                                }
                            } else if (list != null) {
                                MailContact mailContact2 = new MailContact(name, str);
                                mailContact2.setId(iSearchedUser.getUser().getRemoteId());
                                mailContact2.setFreq((int) iSearchedUser.getHot());
                                list.add(mailContact2);
                            }
                            // A second contact is built for the plain email address under the same
                            // rules, except the highlight flag z takes the place of the name
                            // check, so one user can yield two entries, merged later only if their
                            // addresses are equal.
                            String str2 = info != null ? info.emailAddr : null;
                            if (Environment2.isStrictSearch() || StringUtils3.isEmpty(str2)) {
                                if (!StringUtils3.isEmpty(str2) && ((z || str2.indexOf(keyword) != -1 || z2) && list != null)) {
                                    MailContact mailContact3 = new MailContact(name, str2);
                                    mailContact3.setId(iSearchedUser.getUser().getRemoteId());
                                    mailContact3.setFreq((int) iSearchedUser.getHot());
                                    list.add(mailContact3);
                                }
                            } else if (list != null) {
                                MailContact mailContact4 = new MailContact(name, str2);
                                mailContact4.setId(iSearchedUser.getUser().getRemoteId());
                                mailContact4.setFreq((int) iSearchedUser.getHot());
                                list.add(mailContact4);
                            }
                        }
                    } while (!ContactSearcher.this.savedCallbacks.containsKey(searchId));
                }
                Log.i(ContactSearcher.TAG, "searchInDepartment end: keyword = " + keyword + ", errorcode = " + errorcode);
                ((SearchState2) ContactSearcher.this.searchStates.get(searchId)).departmentDone = true;
                ContactSearcher.this.finishSearch(searchId);
            }
        });
    }

    public final void searchRecentMail(final int accountId, int cgiAccountId, final String keyword1, final int searchId) {
        // The cache key is accountId while the fetch uses cgiAccountId, so the CGI account's
        // contacts are cached under the original id.
        if (this.recentContacts.get(accountId) == null) {
            QMContactManager.sharedInstance().getExmailRecentContact(cgiAccountId, new SearchContactCallback() {
                @Override
                public void onSuccess(List<MailContact> mailContactList) {
                    List<MailContact> list = new ArrayList<>();
                    list.addAll(mailContactList);

                    recentContacts.put(accountId, list);
                    QMLog.log(4, ContactSearcher.TAG, "searchInRecentMailContact getExmailRecentContact keyword = " + keyword1 + " mailContactList = " + mailContactList.size());
                    filterRecentContacts(accountId, keyword1, searchId);
                }

                @Override
                public void onFailed() {
                    ((SearchState2) ContactSearcher.this.searchStates.get(searchId)).recentDone = true;
                    ContactSearcher.this.finishSearch(searchId);
                }
            });
        } else {
            filterRecentContacts(accountId, keyword1, searchId);
        }
    }

    /**
     * Needs a cached list for accountId; it is reached from the cached path or right after a
     * successful fetch.
     */
    public final void filterRecentContacts(final int accountId, String keyword, int searchId) {
        final List<MailContact> temp = new ArrayList<>();
        temp.addAll(this.recentContacts.get(accountId));
        // An empty keyword keeps all cached contacts; otherwise a contact stays if its pinyin,
        // address or name contains the keyword, compared case-sensitively.
        if (!TextUtils.isEmpty(keyword)) {
            Iterator<MailContact> iterator = temp.iterator();
            while (iterator.hasNext()) {
                MailContact eachContact = iterator.next();
                if (((!eachContact.getPinyin().contains(keyword)) && !eachContact.getAddress().contains(keyword)) && !eachContact.getName().contains(keyword)) {
                    iterator.remove();
                }
            }
        }
        if (temp.size() > 0 && this.searchResults.get(Integer.valueOf(searchId)) != null) {
            // Recent hits are inserted at the front, ahead of any group or directory hits already
            // added.
            this.searchResults.get(Integer.valueOf(searchId)).addAll(0, temp);
        }
        QMLog.log(4, TAG, "searchInRecentMailContact doFilterRecentContact keyword = " + keyword + " mailContactList = " + temp.size());
        this.searchStates.get(Integer.valueOf(searchId)).recentDone = true;
        finishSearch(searchId);
    }

    /**
     * Per-search completion flags; the constructor resets the field values, so a new state starts
     * with only initDone set, and shown code never clears initDone.
     */
    public final class SearchState2 {
        public boolean recentDone = true;
        public boolean initDone = true;
        public boolean departmentDone = false;
        public boolean groupDone = false;

        public SearchState2() {
            this.recentDone = false;
            this.initDone = true;
            this.departmentDone = false;
            this.groupDone = false;
        }

        /**
         * Non-short-circuit & over all four flags; true only after the recent, group and
         * department lookups have each reported.
         */
        public boolean isFinished() {
            return this.departmentDone & this.initDone & this.recentDone & this.groupDone;
        }
    }
}
