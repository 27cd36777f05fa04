/*
 * Runs the contact, conversation, message, mail, app and organisation searches behind a picker or
 * search screen and reports merged results to a ChooseCallback. A search call stores the
 * lowercased key and a mode number, resets all result lists, and posts a delayed start message.
 * handleStartSearchMsg then picks one routine by mode, and each routine fires asynchronous service
 * calls whose callbacks carry the key and mode they were issued with. Callbacks drop answers whose
 * key or mode no longer match, add items to shared lists with de-duplication, and call
 * notifySearchResult, which delivers only once expectedMask equals finishedMask. Handler messages
 * run on the looper of the thread that constructed the helper.
 */
package com.tencent.wework.contact.model;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.DataSearchParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.controller.CommonSelectFragment;
import com.tencent.wework.foundation.api.logic.search.HighlightInfo;
import com.tencent.wework.foundation.api.logic.search.PageIterator;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IGetMailListCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.ISearchArchCallback2;
import com.tencent.weworklocal.foundation.callback.ISearchConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISearchDepartmentCallback;
import com.tencent.weworklocal.foundation.callback.ISearchMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback;
import com.tencent.weworklocal.foundation.callback.ISearchUserCallback2;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.search.SearchConversationResult;
import com.tencent.weworklocal.foundation.logic.search.SearchDepartmentResult;
import com.tencent.weworklocal.foundation.logic.search.SearchMessageResult;
import com.tencent.weworklocal.foundation.logic.search.SearchUserResult;
import com.tencent.weworklocal.foundation.logic.search.SearchedConversationUsers;
import com.tencent.weworklocal.foundation.logic.search.SearchedDepartment;
import com.tencent.weworklocal.foundation.logic.search.SearchedMessage;
import com.tencent.weworklocal.foundation.logic.search.SearchedUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.DepartmentUtil;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityIntentFactory;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.ArrayUtil3;
import unnamed.ChooseCallback;
import unnamed.ConfigManager2;
import unnamed.ContactLogUtil;
import unnamed.ContactSearchHelper;
import unnamed.IDataSearchHelper;
import unnamed.ContactUserConverter;
import unnamed.ConvMemberList;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.CorpAppGroupCallback;
import unnamed.CorpAppSearchCallback;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.MeetingManager;
import unnamed.MessageManager;
import unnamed.OpenApiManager;
import unnamed.ReservedUserUtil;
import unnamed.SaasLoginManager;
import unnamed.StringRes13;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WebAppSearchCallback;

public class DataSearchHelper implements IDataSearchHelper {

    /**
     * Forwards every message to the helper through a weak reference, so a message still waiting in
     * the queue does not keep the helper, and the listener it holds, reachable; once the helper
     * has been collected, arriving messages are dropped without effect.
     */
    public static final class ResultHandler extends Handler {
        public WeakReference<DataSearchHelper> mHelperRef = null;

        public ResultHandler(DataSearchHelper helper) {
            mHelperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mHelperRef.get() != null) {
                mHelperRef.get().handleMessage(msg);
            }
        }
    }

    /**
     * Local user search callback used by the global search; marks the local user search as finished.
     */
    private static final class LocalUserSearchCallback implements ISearchUserCallback2 {
        private final DataSearchHelper helper;
        private final String searchKey;
        private final int searchMode;

        /**
         * Captures the key and mode at construction, which is when
         * searchAllConversationsAndMessages issues the request, so handleUserResult can discard
         * the answer if a new key or mode has been set since.
         */
        LocalUserSearchCallback(DataSearchHelper helper) {
            this.helper = helper;
            this.searchKey = helper.mSearchKey;
            this.searchMode = helper.mSearchMode;
        }

        @Override
        public void onResult(int errorCode, String errMsg, SearchUserResult result) {
            Logger7.debug("searchHelper", "errorCode", errorCode);
            // The bit is set before the result is handled because handleUserResult ends in
            // notifySearchResult, which must already see this branch as finished; errorCode and
            // errorMessage are overwritten by whichever user callback answers last.
            helper.finishedMask |= MASK_SEARCH_USER_LOCAL;
            helper.errorCode = errorCode;
            helper.errorMessage = errMsg;
            helper.handleUserResult(result, searchKey, searchMode);
        }
    }

    /**
     * Fills a user's two department path strings through two chained asynchronous calls. The path
     * requested with argument 4 is stored as the full job name and cached in GroupDetailCache, and
     * only after it returns is the path requested with argument 1 stored as the main department
     * path and cached in MainDeptPathCache. A path failing isDeptChainValid is logged and left
     * unset. callback.onResult(0) is called exactly once, after the second step, whether or not
     * either path was valid.
     */
    public static void updateChain(Department department, User user, ICommonResultCallback callback) {
        DepartmentService.getDepartmentService().GetUserMainCutPathString(user, 4, fullJobName -> {
            Logger7.debug("searchHelper",
                    "updateChain result ", user.getRemoteId(),
                    user.getName(), fullJobName);
            if (DepartmentUtil.isDeptChainValid(fullJobName)) {
                user.setFullJobName(fullJobName);
                GroupDetailCache.setGroupDetail(user, fullJobName);
            } else {
                Logger7.verbose("searchHelper",
                        "updateChain fullJobName is invalid, do not show ", user.getRemoteId(), user.getName());
            }

            DepartmentService.getDepartmentService().GetUserMainCutPathString(user, 1, mainDeptPath -> {
                if (DepartmentUtil.isDeptChainValid(mainDeptPath)) {
                    user.setMainDeptPath(mainDeptPath);
                    MainDeptPathCache.setMainDeptPathForUser(user, mainDeptPath);
                    Logger7.verbose("searchHelper", "update MainDeptPathCache ", user.getName(), mainDeptPath);
                } else {
                    Logger7.verbose("searchHelper",
                            "updateChain mainDeptPath is invalid, do not show ", user.getRemoteId(), user.getName());
                }

                // Runs with the second path even when that path failed validation, so the
                // department name info is generated in both cases.
                UserInfo.genDepartNameInfoDefault(department, mainDeptPath);

                callback.onResult(0);
            });
        });
    }

    /**
     * Returns true for a null list, an empty list, or a list with no non-null item of type 1, the
     * type whose items carry mUser elsewhere in this class; the loop stops at the first type 1
     * item. Example: items of types 2 and 3 give true, and adding one type 1 item gives false.
     */
    public static boolean containsNoUser(List<ContactItem> list) {
        boolean isAllOffics = true;
        if (list == null) {
            return true;
        }
        for (ContactItem c : list) {
            if (c != null && c.mType == 1) {
                isAllOffics = false;
                break;
            }
        }
        return isAllOffics;
    }

    /**
     * Handles the conversations found for the users of a server organisation answer, requested
     * from handleArchSearchResult: marks the saas conversation branch finished and applies the
     * result with the saas filter rule, removeSaaSFilter true. The key and mode are read from the
     * fields when the answer arrives rather than captured when the request was sent.
     */
    private void onConversationsByUserIdsResult(int errorCode, SearchConversationResult result) {
        Logger7.debug("searchHelper",
                "handleSearchResp SearchConversationsByUserIds onResult errorCode: ", errorCode,
                ", result size: ", null == result ? "null" : Integer.valueOf(WwUtil.sizeOf(result.getConversations())));

        finishedMask |= MASK_SEARCH_CONV_SAAS;

        handleConversationResult(result, mSearchKey, mSearchMode, true);
    }

    /**
     * Delivers copies of the current result lists once the vid conversion started in
     * notifySearchResult returns, with the status, finished flag and flags that notifySearchResult
     * received; nothing is sent if the listener was released in the meantime.
     */
    private void notifyConvertedVids(int resultCode, boolean isFinished, int flags, User[] users) {
        if (mResultListener == null) {
            return;
        }
        mResultListener.onDataSearchResultCallback(
                null,
                new ArrayList<>(mUserSearchResults),
                new ArrayList<>(mConverSearchResultUsers),
                new ArrayList<>(mConverSearchResultMessages),
                new ArrayList<>(mConverSearchResultApps),
                resultCode, isFinished, flags);
    }

    /**
     * Saas branches run only when all three conditions hold: the cloud service is open for outside
     * contacts, it is open with a saas login, and SaasLoginManager reports a real login. The
     * result is evaluated fresh at each call.
     */
    public static boolean isSaasSearchEnabled() {
        return EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()
                && CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()
                && SaasLoginManager.getInstance().isSaasRealLogin();
    }

    //Google/Earth/Beijing拼成Beijing/Earth/Google
    public static String joinDeptNames(Department[] deptPath) {
        // A null or empty path gives null rather than an empty string. A single department gives
        // its own name with no separator; longer paths are read from the last element to the
        // first, and "/" is written only between two names, never at either end.
        if (deptPath == null || deptPath.length == 0) {
            return null;
        }
        if (deptPath.length == 1) {
            return deptPath[0].getInfo().name;
        } else {
            // Eight characters per name is only the builder's starting capacity; the builder grows
            // when names are longer.
            StringBuilder sb = new StringBuilder(deptPath.length * 8);
            for (int j = deptPath.length - 1; j >= 0; j--) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(deptPath[j].getInfo().name);
            }
            return sb.toString();
        }
    }

    /**
     * An exclusion test: when accept returns true, handleConversationResult,
     * handleCollectedConversationResult, handleNewAppResult and handleWebAppResult skip that
     * conversation item.
     */
    public interface ConversationFilter {
        public boolean accept(ConversationItem2 ct);
    }

    /**
     * Also an exclusion test: shouldFilterUser drops any user for which accept returns true, after
     * its own mode rules.
     */
    public interface UserFilter {
        public boolean accept(SearchedUser user);
    }

    /**
     * State of one server organisation search record in searchStates. doSearchInServer stores
     * Processing, or Finished for a request skipped by the repeat limit; its callback moves a
     * record to Finished, NotFinished or NoneOrExpire, and getSearchState reports NoneOrExpire for
     * a token without a record.
     */
    public static enum ServerSearchState {
        NoneOrExpire,
        Unknown,
        Processing,
        Finished,
        NotFinished;
    }

    /**
     * One bit per asynchronous branch. A routine sets expectedMask to the bits of the branches it
     * starts, each branch callback ORs its bit into finishedMask, and notifySearchResult delivers
     * only when the two are equal. Example in mode 102 with saas on: expectedMask is 0x3F, and
     * after the three local answers finishedMask is 0x7, so nothing is delivered until 0x8, 0x10
     * and 0x20 arrive too.
     */
    private static final int MASK_SEARCH_CONV_LOCAL = 0x1;
    private static final int MASK_SEARCH_USER_LOCAL = 0x2;
    private static final int MASK_SEARCH_MESSAGE_LOCAL = 0x4;
    private static final int MASK_SEARCH_CONV_SAAS = 0x8;
    private static final int MASK_SEARCH_USER_SAAS = 0x10;
    private static final int MASK_SEARCH_MESSAGE_SAAS = 0x20;

    public UserFilter userFilter;
    public ConversationFilter mConversationFilter;

    /**
     * Parameters of the running search. They are replaced only when a start message carries a
     * DataSearchParams, so a start posted with another payload, as searchInPreset posts the key
     * string, keeps using the previous params.
     */
    public DataSearchParams params;

    /**
     * Chooses which statistics keys handleMailSearchResult reports; true counts mail hits as part
     * of the combined search.
     */
    public boolean allSearch = true;
    /**
     * Lowercased key of the current search; every response handler compares the key its request
     * was sent with against this value, ignoring case.
     */
    public String mSearchKey = null;
    public String mRawKey = null;// 大小写没变化的，未要求全部转成小写的
    /**
     * Mode number of the current search. handleStartSearchMsg dispatches on it, and
     * shouldFilterUser, collectSearchedUsers and handleArchSearchResult change their rules by it;
     * it starts at 100.
     */
    public int mSearchMode = 100;
    /**
     * Conversation for the modes that search inside one conversation; those routines return
     * without any notification while it is null.
     */
    public Conversation mConversation = null;
    /**
     * Read by searchLocalContacts in mode 114; searchInPreset and searchPresetItems replace it on
     * each new search.
     */
    public ContactItem[] presetItems;// 外部提供的数据列表

    /**
     * Set by searchInGroup after its reset and passed to FilterContactByGroupInfo in
     * searchGroupContacts.
     */
    public long groupId = 0L;
    /**
     * Completion flags of the local user step, the local department step and the server
     * organisation step. handleDeptPage, handleUserPage and handleUserSearchResult merge
     * mDeptResults into the user results once both local flags are set, and
     * isWaitingForServerResult reads all three.
     */
    public boolean mUserSearchDone = false;
    public boolean mDeptSearchDone = false;
    public boolean mArchSearchDone = false;
    /**
     * Both are zeroed by resetSearchState. Modes whose routine never sets expectedMask keep both
     * at 0, so every finish call in those modes delivers at once.
     */
    public int finishedMask = 0;
    public int expectedMask = 0;

    // 服务器搜索相关
    public long userArchToken = 0L;
    /**
     * Tokens of the user and department server searches started in mode 1000, used as keys into
     * searchStates; resetSearchState sets both back to 0.
     */
    public long deptArchToken = 0L;
    /**
     * Last error code and message reported by a user search callback; later callbacks overwrite
     * earlier ones, and the saas external-contact callback in searchAllUsersAndDepartments writes
     * an empty message.
     */
    public int errorCode = 0;
    public String errorMessage = "";

    /**
     * Receiver of every result delivery. It is null after releaseResultListener or with the
     * no-argument constructor; deliveries are then skipped while searches still run and fill the
     * lists.
     */
    public ChooseCallback mResultListener = null;
    /**
     * User and department results, kept free of repeats through mAdded by addUserResult; changing
     * the list by other means would leave mAdded out of step with it.
     */
    public List<ContactItem> mUserSearchResults = new ArrayList<>(100);
    /**
     * Conversation results, which also hold web app items and the users singled out by item id;
     * repeats are checked per call against a HashSet copy rather than a shared set.
     */
    public List<ContactItem> mConverSearchResultUsers = new ArrayList<>(100);
    public List<ContactItem> mConverSearchResultMessages = new ArrayList<>(100);
    /**
     * Department items collected page by page before they are merged into mUserSearchResults.
     */
    public List<ContactItem> mDeptResults = new ArrayList<>(100);
    /**
     * Replaced as a whole by handleMailSearchResult, never appended to.
     */
    public List<ContactItem> mailSearchResults = new ArrayList<>(100);
    /**
     * Corporate app items from handleCorpAppResult, headed by a type -1008 item whenever the list
     * is not empty.
     */
    public List<ContactItem> mConverSearchResultApps = new ArrayList<>();

    /**
     * Lists kept by stashSearchResult and handed out as copies by getStashedSearchResult;
     * resetSearchState clears them in every mode except 1000, so a stash survives server
     * organisation searches.
     */
    public List<ContactItem> mSearchResultsToJoin = new ArrayList<>();
    public List<ContactItem> mSearchResultsToJoinDept = new ArrayList<>();
    public List<ContactItem> mSearchResultsToJoinApp = new ArrayList<>();

    /**
     * Callbacks of department work started for results; resetSearchState calls cancel on each one
     * and empties the list, so it grows by one entry per user answer or user page until the next
     * reset.
     */
    public List<ICommonResultCallback.CancelableResultCallback> mCancelableCallbacks = new ArrayList<>();

    /**
     * This handler must be static, or else may leak Activity.
     */
    public ResultHandler mHandler = new ResultHandler(this);

    /**
     * START runs handleStartSearchMsg after the start delay, USER and DEPT carry a page iterator
     * to continue paging, and USER_FINISH only calls finishSearchDefault. resetSearchState removes
     * pending START, USER and DEPT messages but leaves USER_FINISH in the queue.
     */
    private static final int MSG_CODE_START_SEARCH = 1000;

    private static final int MSG_CODE_USER = 1001;
    private static final int MSG_CODE_USER_FINISH = 1002;
    private static final int MSG_CODE_DEPT = 1003;

    /**
     * Records of server organisation searches keyed by token; every read is guarded by indexOfKey,
     * so a missing token reads as NoneOrExpire or is ignored.
     */
    public ConvMemberList<SearchRecord> searchStates = new ConvMemberList<>();

    /**
     * The key sent last for each server search kind and how many times in a row it has been sent;
     * doSearchInServer stops sending once a count reaches maxKeyRepeats.
     */
    public String lastUserKey = "";
    public String lastDeptKey = "";
    public int userKeyRepeats = 0;
    public int deptKeyRepeats = 0;

    public int maxKeyRepeats = 100;

    /**
     * The newest server callback of each kind. An answer is applied only by the callback still
     * stored here, so an older request answered late is discarded even when its key matches.
     */
    public ArchSearchCallback userArchCallback = null;
    public ArchSearchCallback deptArchCallback = null;

    /**
     * Keys of the form type-itemId for the items already in mUserSearchResults; always cleared
     * together with that list.
     */
    public Set<String> mAdded = new HashSet<>();
    /**
     * When false, collectUserDepartmentInfo still refreshes department lists but skips the chain
     * update and never calls its callback.
     */
    public boolean mChainUpdateEnabled = true;

    /**
     * Counts a pick made after a search in a conversation (scene 117 a member pick, 108 and 109
     * the chat actions), with the conversation and the length of the key; nothing without a key.
     */
    public void report(String keyword, long convRemoteId, int scene) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The value joins the conversation id and the key length with a colon, so conversation 42
        // searched with key "abc" reports "42:3"; the key text itself is not sent.
        StatisticsUtil.reportValue(78502618, "conv_search_select_" + scene, convRemoteId + ":" + keyword.length());
    }

    /**
     * Gives the helper a listener and keeps chain updates enabled; the second constructor below
     * also lets the caller switch chain updates off.
     */
    public DataSearchHelper(ChooseCallback callback) {
        new HashSet<>();
        mResultListener = callback;
    }

    public DataSearchHelper(ChooseCallback callback, boolean useChainUpdate) {
        new HashSet<>();
        mResultListener = callback;
        mChainUpdateEnabled = useChainUpdate;
    }

    /**
     * Creates a helper without a listener; results are computed but not delivered unless
     * mResultListener is assigned directly.
     */
    public DataSearchHelper() {
        new HashSet<>();
    }

    @Override
    public String getSearchKey() {
        // Returns the key as typed, before lowercasing. After searchInPreset with a null key this
        // is null, while setSearchKey turns a null key into an empty string.
        return mRawKey;
    }

    public int getSearchModeValue() {
        return mSearchMode;
    }

    @Override
    public void search(String key, int searchType) {
        // Uses default parameters, so forceSearch is off: repeating the current key in the current
        // mode only re-delivers the current results.
        searchWithParams(key, searchType, new DataSearchParams());
    }

    /**
     * Releases the user cache that searchWithParams fills through FetchAllUserToMemory before each
     * search.
     */
    public void clearUserMemory() {
        Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetDepartmentService().ClearAllUserMemory();
    }

    /**
     * Filters a caller-supplied list instead of asking a service. Type 1 items with a user match
     * on name, account id, English name, full path or phone, type 2 items on department name, all
     * ignoring case. It runs as a Runnable posted to the helper's handler, without the start
     * delay, and changes neither the masks nor the mode, so delivery still depends on the masks
     * left by the previous search.
     */
    public void searchInSpecifiedRange(final String key, final List<ContactItem> olderContacts) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String searchKey = setSearchKey(key);
                Logger7.info("searchHelper", "searchDataInSpecifiedRange", searchKey, ContactLogUtil.describe(olderContacts));
                clearUserResults();
                // A null list or a blank key leaves the user results empty, and the listener is
                // still notified with that empty state.
                if (olderContacts != null && !StringUtils3.isBlankString(searchKey)) {
                    for (ContactItem ct : olderContacts) {
                        if (ct == null) {
                            continue;
                        }
                        // Each item is checked inside its own try, so an item that throws, for
                        // example a type 2 item without a department, is skipped while the
                        // remaining items are still checked.
                        try {
                            if (ct.mType == 1 && ct.mUser != null) {
                                final WwUser.User userInfo = ct.mUser.getInfo();
                                if (StringUtils3.containsIgnoreCase(userInfo.name, searchKey)
                                        || StringUtils3.containsIgnoreCase(userInfo.acctid, searchKey)
                                        || StringUtils3.containsIgnoreCase(userInfo.englishName, searchKey)
                                        || StringUtils3.containsIgnoreCase(userInfo.fullPath, searchKey)
                                        || StringUtils3.containsIgnoreCase(userInfo.phone, searchKey)) {

                                    addUserResult(ct);
                                }
                            } else if (ct.mType == 2) {
                                if (StringUtils3.containsIgnoreCase(ct.mDepartment.getInfo().name, searchKey)) {
                                    addUserResult(ct);
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                finishSearchDefault();
            }
        });
    }

    /**
     * Starts two server organisation searches for the current key under the given department id,
     * first users, then departments. The user token is the current time in milliseconds, so the
     * two records land under separate keys in searchStates.
     */
    public void searchArchForUserAndDepartment(final DataSearchParams p) {
        Logger7.info("searchHelper", "searchArchForUserAndDepartment key", mSearchKey, "deptId", p.getDeptId());

        userArchToken = System.currentTimeMillis();
        // Each searchDataWithArch call clears the user and department results before its request
        // is sent, so both clears happen before either answer can add items.
        searchDataWithArch(mSearchKey, p.getDeptId(), userArchToken, true, true);

        // 部门搜索token延迟一个递增
        deptArchToken = userArchToken + 1L;
        searchDataWithArch(mSearchKey, p.getDeptId(), deptArchToken, true, false);
    }

    /**
     * Stores the key, empties the user and department results and sends one server search;
     * isSearchUser chooses the user kind or the department kind.
     */
    public void searchDataWithArch(final String key, final long deptId, final long token, final boolean needSearchUser, final boolean isSearchUser) {

        Logger7.info("searchHelper",
                "searchDataWith100WArch ----- ", "key", key, "token", token,
                "isSearchUser", isSearchUser ? "\u641c\u7528\u6237" : "\u641c\u90e8\u95e8");
        String searchKey = setSearchKey(key);

        clearUserResults();
        mDeptResults.clear();

        doSearchInServer(searchKey, deptId, token, isSearchUser);
    }

    /**
     * Sends one server organisation search and records it under token; an empty key only removes
     * the record. Consecutive requests with the same key for the same kind are counted: with
     * maxKeyRepeats at 100, the 1st to 99th consecutive request for "ab" are sent and the 100th
     * only gets a Finished record. After sending, the record is Processing and the listener is
     * notified with status 2 at once.
     */
    public final void doSearchInServer(final String key, final long deptId, final long token, final boolean isSearchUser) {
        if (TextUtils.isEmpty(key)) {
            searchStates.remove(token);
            return;
        }
        // The answer counts only while the current raw key equals the request key ignoring case
        // and this instance is still the newest callback of its kind; otherwise the record is set
        // to NoneOrExpire and nothing is added.
        ArchSearchCallback callback = new ArchSearchCallback(token) {
            @Override
            public void onResult(int errorCode, boolean isFinished, int flags, User[] curDeptUsers,
                    Department[] curDeptDepts, User[] otherDeptUsers, Department[] otherDeptDepts) {
                if (mRawKey.equalsIgnoreCase(key)
                        && (isSearchUser ? userArchCallback == this : deptArchCallback == this)) {
                    Logger7.info("searchHelper", "doSearchInServer SearchArch.onResult isSearchUser", isSearchUser,
                            "err", errorCode,
                            "isFinished", isFinished, "curDeptUsers", ArrayUtil3.lengthOf(curDeptUsers),
                            "curDeptDepts", ArrayUtil3.lengthOf(curDeptDepts),
                            "otherDeptUsers", ArrayUtil3.lengthOf(otherDeptUsers),
                            "otherDeptDepts", ArrayUtil3.lengthOf(otherDeptDepts),
                            "totalUser", ArrayUtil3.lengthOf(curDeptUsers) + ArrayUtil3.lengthOf(otherDeptUsers),
                            "totalDept", ArrayUtil3.lengthOf(curDeptDepts) + ArrayUtil3.lengthOf(otherDeptDepts));
                    // Set for every answer that counts, success or error, which ends the waiting
                    // state reported by isWaitingForServerResult.
                    mArchSearchDone = true;
                    if (errorCode == 0) {
                        // Without a record for the token the successful answer is dropped, since
                        // only records that still exist are updated and handled.
                        if (searchStates.indexOfKey(token) >= 0) {
                            setSearchState(token,
                                    isFinished ? ServerSearchState.Finished : ServerSearchState.NotFinished);
                            handleArchSearchResult(curDeptUsers, curDeptDepts, otherDeptUsers, otherDeptDepts,
                                    flags, isFinished);
                        }
                    } else if (errorCode == 10508) {
                        // This error code only shows a toast; the record stays Processing, so
                        // isServerSearching keeps reporting true, and nothing is delivered.
                        ToastUtil2.show(WwUtil.getString(StringRes13.archSearchErrorTip));
                    } else {
                        // Any other error closes the record and notifies with status 2, passing
                        // the current results on.
                        setSearchState(token, ServerSearchState.Finished);
                        notifySearchResult(2, flags, isFinished);
                    }
                } else {
                    Logger7.info("searchHelper", "doSearchInServer SearchArch.onResult type", "err", errorCode,
                            "\u641c\u7d22 key \u53d8\u66f4\uff0c\u5f03\u7528");
                    setSearchState(token, ServerSearchState.NoneOrExpire);
                }
            }
        };
        // The count only grows for back-to-back requests with the same key; any other key starts
        // it again at 1.
        if (isSearchUser) {
            if (key.equals(lastUserKey)) {
                userKeyRepeats++;
            } else {
                userKeyRepeats = 1;
            }
            if (userKeyRepeats >= maxKeyRepeats) {
                Logger7.info("searchHelper",
                        "doSearchInServer \u540c\u6837\u7684key\u641c\u7d22 \u7528\u6237 \u8fbe\u5230\u6700\u5927\u503c\uff0c\u4e0d\u518d\u641c\u7d22");
                // The skipped request still gets a Finished record so isServerSearching does not
                // wait for it; the stored newest callback and the last key are left unchanged.
                searchStates.put(token, new SearchRecord(key, true, ServerSearchState.Finished));
                return;
            }
            userArchCallback = callback;
            lastUserKey = key;
        } else {
            if (key.equals(lastDeptKey)) {
                deptKeyRepeats++;
            } else {
                deptKeyRepeats = 1;
            }
            if (deptKeyRepeats >= maxKeyRepeats) {
                Logger7.info("searchHelper",
                        "doSearchInServer \u540c\u6837\u7684key\u641c\u7d22 \u90e8\u95e8 \u8fbe\u5230\u6700\u5927\u503c\uff0c\u4e0d\u518d\u641c\u7d22");
                searchStates.put(token, new SearchRecord(key, false, ServerSearchState.Finished));
                return;
            }
            deptArchCallback = callback;
            lastDeptKey = key;
        }
        // The kind argument is 1 for users and 2 for departments, following isSearchUser.
        DepartmentService.getDepartmentService().SearchArch(key, deptId, isSearchUser ? 1 : 2, callback);
        searchStates.put(token, new SearchRecord(key, isSearchUser, ServerSearchState.Processing));
        // Notifies with status 2 before any answer arrives; searchDataWithArch has just cleared
        // the user and department results, so the listener first sees those lists empty.
        finishSearchWithStatus(2);
    }

    /**
     * Turns one server answer into items: users and departments of the current department are
     * built with 3L and the others with 5L, all through addUserResult so items already present are
     * not repeated. The listener is notified once after the users and once again after the
     * departments, so an answer with both notifies twice; an answer with all four arrays empty
     * notifies once.
     */
    public final void handleArchSearchResult(User[] curDeptUsers, Department[] curDeptDepts, User[] otherDeptUsers,
            Department[] otherDeptDepts, int flags, boolean isFinished) {
        if (ArrayUtil3.isEmpty(curDeptUsers) && ArrayUtil3.isEmpty(curDeptDepts)
                && ArrayUtil3.isEmpty(otherDeptUsers) && ArrayUtil3.isEmpty(otherDeptDepts)) {
            notifySearchResult(2, flags, isFinished);
            return;
        }
        if (ArrayUtil3.lengthOf(curDeptUsers) > 0 || ArrayUtil3.lengthOf(otherDeptUsers) > 0) {
            // A set, so a user present in both user arrays is looked up once in the conversation
            // search below.
            Set<Long> userIds = new HashSet<>();
            if (curDeptUsers != null) {
                for (User user : curDeptUsers) {
                    addUserResult(ContactItem.fromArchUser(user, 3L));
                    userIds.add(user.getRemoteId());
                }
            }
            if (otherDeptUsers != null) {
                for (User user : otherDeptUsers) {
                    addUserResult(ContactItem.fromArchUser(user, 5L));
                    userIds.add(user.getRemoteId());
                }
            }
            // Only in mode 102 with saas on are the found user ids also used to look up saas
            // conversations; onConversationsByUserIdsResult applies that answer.
            if (isSaasSearchEnabled() && mSearchMode == 102) {
                Logger7.debug("searchHelper",
                        "handleSearchResp SearchConversationsByUserIds \u4e91\u7aef\u641c\u7d22\u540e\u6839\u636eUser\u641csaas\u4f1a\u8bdd");
                ConversationService.getService().SearchConversationsByUserIds(WwUtil.toLongArray(userIds),
                        (code, result) -> onConversationsByUserIdsResult(code, result));
            }
            notifySearchResult(2, flags, isFinished);
        }
        if (ArrayUtil3.lengthOf(curDeptDepts) > 0 || ArrayUtil3.lengthOf(otherDeptDepts) > 0) {
            if (curDeptDepts != null) {
                for (Department department : curDeptDepts) {
                    addUserResult(ContactItem.fromArchDepartment(department, 3L));
                }
            }
            if (otherDeptDepts != null) {
                for (Department department : otherDeptDepts) {
                    addUserResult(ContactItem.fromArchDepartment(department, 5L));
                }
            }
            notifySearchResult(2, flags, isFinished);
        }
    }

    /**
     * True while both local steps have finished but no server organisation answer has been applied
     * yet, and only in modes 1000, 103 and 118.
     */
    @Override
    public boolean isWaitingForServerResult() {
        return (mSearchMode == 1000
                || mSearchMode == 103
                || mSearchMode == 118)
                && mUserSearchDone && mDeptSearchDone && !mArchSearchDone;
    }

    /**
     * Only in mode 1000: true until both tokens have Finished records. A token without a record
     * reads as NoneOrExpire and so counts as still searching, as do records left Processing or
     * NotFinished.
     */
    @Override
    public boolean isServerSearching() {
        if (mSearchMode == 1000
                && (getSearchState(userArchToken) != ServerSearchState.Finished
                || getSearchState(deptArchToken) != ServerSearchState.Finished)) {
            return true;
        }
        return false;
    }

    public void setConversationFilter(ConversationFilter conversationFilter) {
        mConversationFilter = conversationFilter;
    }

    /**
     * Builds params with the web-app switch, which searchAllConversationsAndMessages reads to
     * choose the web app or the new app name search, and with the force switch, then runs
     * searchWithParams.
     */
    public void searchWithOptions(String key, int searchType, boolean includeWeApp, boolean force) {
        DataSearchParams p = new DataSearchParams();
        p.setIncludeWebApp(includeWeApp);
        p.setForceSearch(force);
        searchWithParams(key, searchType, p);
    }

    /**
     * Main entry point. A non-forced repeat of the current key and mode only re-delivers the
     * current results. Otherwise the mode is stored, the state is reset, the key is stored
     * lowercased, the user cache is filled and a start message is posted 300 ms later. Because
     * resetSearchState removes any pending start message, keys typed less than 300 ms apart start
     * only the last search. A blank key skips the start and notifies with the emptied lists.
     */
    @Override
    public void searchWithParams(String key, int searchType, DataSearchParams p) {

        boolean isReset = false;
        if (!p.isForceSearch() && isResponseForCurrent(key, searchType)) {
            Logger7.debug("searchHelper", "same search", "key:", key, "model:", searchType);
            finishSearchDefault();
            return;
        }

        int oldSearchType = mSearchMode;
        mSearchMode = searchType;

        if (oldSearchType != searchType) {
            resetSearchState();
            isReset = true;
        } else {
            // Reaching this branch with the same mode and the same key is only possible with
            // forceSearch set, since the non-forced repeat returned above.
            if (key == null || !key.equalsIgnoreCase(mSearchKey)) {
                resetSearchState();
                isReset = true;
            } else {
                // 即使是同样的key, 如果要求forceSearch的话，也需要重置状态
                if (p.isForceSearch()) {
                    resetSearchState();
                    isReset = true;
                }
            }
        }

        String searchKey = setSearchKey(key);
        // Passed on through params; searchAllApp and searchCollectedConversations reset the state
        // again in their callbacks when it is true.
        p.setNeedReset(isReset);

        // Loads all users into memory before each search; clearUserMemory releases them.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService().FetchAllUserToMemory();

        if (!StringUtils3.isBlankString(searchKey)) {
            AppConfig.searchStartTime = System.currentTimeMillis();
            Message msg = mHandler.obtainMessage(
                    MSG_CODE_START_SEARCH, p);
            mHandler.sendMessageDelayed(msg, 300);
        } else {
            finishSearchDefault();
        }
    }

    public void clearSearchKey() {
        mSearchKey = null;
    }

    /**
     * Stores the key as typed in mRawKey and lowercased, with the default locale of
     * String.toLowerCase, in mSearchKey and in the static CommonSelectFragment.sSearchKey; a null
     * key becomes an empty string, so neither field is null afterwards.
     */
    public final String setSearchKey(String key) {
        if (key == null) {
            key = "";
        }
        this.mRawKey = key;
        String searchKey = key.toLowerCase();
        this.mSearchKey = searchKey;
        CommonSelectFragment.sSearchKey = searchKey;
        return searchKey;
    }

    /**
     * Every response handler passes the key and mode captured when its request was sent. Example:
     * a request for "ab" in mode 103 answered after the key became "abc" fails the third test and
     * is dropped, while "AB" against "ab" passes because case is ignored. A null key never
     * matches.
     */
    public final boolean isResponseForCurrent(String searchKey, int searchType) {
        if (searchType != mSearchMode) {
            return false;
        }
        if (searchKey == null) {
            return false;
        }
        if (!searchKey.equalsIgnoreCase(mSearchKey)) {
            return false;
        }
        return true;
    }

    /**
     * Same flow as searchWithParams with default params, but it also stores the conversation that
     * the in-conversation modes search, and it resets the state every time it proceeds past the
     * repeat check.
     */
    @Override
    public void searchInConversation(String key, Conversation conv, int searchType) {
        if (isResponseForCurrent(key, searchType)) {
            Logger7.debug("searchHelper", "same search", "key:", key, "conv:", conv);
            finishSearchDefault();
            return;
        }

        String searchKey = setSearchKey(key);

        this.mConversation = conv;
        mSearchMode = searchType;
        resetSearchState();

        if (!StringUtils3.isBlankString(searchKey)) {
            AppConfig.searchStartTime = System.currentTimeMillis();
            Message msg = mHandler.obtainMessage(
                    MSG_CODE_START_SEARCH, new DataSearchParams());
            mHandler.sendMessageDelayed(msg, 300);
        } else {
            finishSearchDefault();
        }
    }

    /**
     * Search in a givin list of users.
     *
     * @param key
     * @param presetList
     */
    @Override
    public void searchInPreset(String key, IContactItem[] presetList) {
        // Repeating the current key in mode 114 does not search again; any pending finish message
        // is replaced by one sent 150 ms later.
        if (isResponseForCurrent(key, 114)) {
            Message msg = mHandler.obtainMessage(MSG_CODE_USER_FINISH,
                    0, 114, key);
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendMessageDelayed(msg, 150);
            return;
        }

        this.mSearchMode = 114;
        // The preset items are converted once here; searchLocalContacts reads the converted array
        // when the start message runs.
        this.presetItems = ContactItem.toContactItemArray(presetList);

        // Unlike setSearchKey, a null key stays null here, and CommonSelectFragment.sSearchKey is
        // not updated.
        this.mRawKey = key;
        String searchKey = key == null ? null : key.toLowerCase();
        this.mSearchKey = searchKey;
        resetSearchState();

        if (!StringUtils3.isBlankString(searchKey)) {
            AppConfig.searchStartTime = System.currentTimeMillis();
            // The message carries the mode in arg2 and the key as obj; handleStartSearchMsg reads
            // neither, keeps the previous params and dispatches on mSearchMode, which is 114.
            Message msg = mHandler.obtainMessage(MSG_CODE_START_SEARCH,
                    0, mSearchMode, searchKey);
            mHandler.removeMessages(300);
            mHandler.sendMessageDelayed(msg, 300);
        } else {
            // A blank or null key sends the finish message without delay, delivering the emptied
            // lists.
            Message msg = mHandler.obtainMessage(MSG_CODE_USER_FINISH,
                    0, mSearchMode, searchKey);
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendMessageDelayed(msg, 0);
        }
    }

    /** The search branches started for the current key (expectedMask; 0x2 the local user search). */
    public int getCurrentFlags() {
        return expectedMask;
    }

    /**
     * After this, deliveries stop while searches already running still fill the lists.
     */
    @Override
    public void releaseResultListener() {
        mResultListener = null;
    }

    /**
     * Sends null user and app lists with status 2 and updated true while passing copies of the
     * conversation and message lists, so only the user part is emptied for the listener; the
     * helper's own lists are left unchanged.
     */
    public void clearSearchResults() {
        if (mResultListener != null) {
            Logger7.debug("searchHelper", "clearUserSearchResult");
            mResultListener.onDataSearchResultCallback(
                    null,
                    null,
                    new ArrayList<>(mConverSearchResultUsers),
                    new ArrayList<>(mConverSearchResultMessages),
                    null,
                    2,
                    true, 1);
        }
    }

    /**
     * Forgets every server search record, so getSearchState reports NoneOrExpire for any token
     * afterwards.
     */
    public void clearSearchStates() {
        searchStates.clear();
    }

    /**
     * Returns the helper to the start of a search: clears the result lists and their
     * de-duplication keys, zeroes both masks and the three done flags, removes pending start and
     * paging messages, cancels department callbacks of the previous search, zeroes the server
     * tokens and asks DepartmentService to clear its temporary key. mailSearchResults and the
     * server repeat counters are left as they are.
     */
    public final void resetSearchState() {
        mConverSearchResultUsers.clear();
        clearUserResults();
        mConverSearchResultMessages.clear();
        mDeptResults.clear();
        mConverSearchResultApps.clear();
        expectedMask = 0;
        finishedMask = 0;

        mUserSearchDone = false;
        mDeptSearchDone = false;
        mArchSearchDone = false;

        // A pending USER_FINISH message stays queued and can still deliver the new, empty state.
        mHandler.removeMessages(MSG_CODE_START_SEARCH);
        mHandler.removeMessages(MSG_CODE_USER);
        mHandler.removeMessages(MSG_CODE_DEPT);

        // Every callback registered since the last reset gets cancel before the list is emptied,
        // so callbacks are never cancelled twice.
        for (ICommonResultCallback.CancelableResultCallback cc : mCancelableCallbacks) {
            cc.cancel();
        }

        mCancelableCallbacks.clear();

        // In mode 1000 the stash is kept, so results stashed before a server organisation search
        // stay available through getStashedSearchResult.
        if (mSearchMode != 1000) {
            mSearchResultsToJoin.clear();
            mSearchResultsToJoinDept.clear();
            mSearchResultsToJoinApp.clear();
        }
        userArchToken = 0L;
        deptArchToken = 0L;
        DepartmentService.getDepartmentService().ClearSearchTempKey();
    }

    /**
     * Status 1 is the value used for ordinary finishes; server paths pass 2 and
     * prepareMobileSearch passes 3.
     */
    public final void finishSearchDefault() {
        finishSearchWithStatus(1);
    }

    /**
     * The status becomes the source argument of notifySearchResult, with flags 1 and updated
     * false.
     */
    public final void finishSearchWithStatus(int status) {
        notifySearchResult(
                status, 1, false);
    }

    /**
     * Runs on the handler's looper; message codes not listed are ignored.
     */
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CODE_START_SEARCH:
                handleStartSearchMsg(msg.obj);
                break;
            case MSG_CODE_USER:
                handleUserIterator(msg.obj);
                break;
            case MSG_CODE_USER_FINISH:
                finishSearchDefault();
                break;
            case MSG_CODE_DEPT:
                handleDeptIterator(msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the posted search on mSearchMode as it stands when the message runs. params is
     * replaced only when the message carries a DataSearchParams and is created fresh when still
     * null. Modes 100, 116 and 117 share one routine, as do 103 and 118; mode 106 does nothing,
     * and any unlisted number, 120 included, runs searchUsersAndConversations like 104.
     */
    public final void handleStartSearchMsg(Object data) {
        if (data instanceof DataSearchParams) {
            params = (DataSearchParams) data;
        }

        if (params == null) {
            Logger7.verbose("searchHelper", "handleStartSearchMsg error, params is null!");
            params = new DataSearchParams();
        }

        Logger7.info("searchHelper", "handleStartSearchMsg ----- key: ", mSearchKey,
                ", dataModel: ", mSearchMode, ", params: ", params);

        final int searchType = mSearchMode;
        switch (searchType) {
            case 100:
            case 116:
            case 117:
                searchMembersInConversation();
                break;
            case 101:
                searchConversationsAndUserList();
                break;
            case 102:
                searchAllConversationsAndMessages(params.getIncludeWebApp());
                break;
            case 103:
            case 118:
                searchAllUsersAndDepartments(params.getDeptId());
                break;
            case 104:
                searchUsersAndConversations();
                break;
            case 105:
                searchMessagesInConversation();
                break;
            case 106:
                noOp();
                break;
            case 107:
                searchMailSource();
                break;
            case 108:
                searchForbiddenMembers(true);
                break;
            case 109:
                searchForbiddenMembers(false);
                break;
            case 110:
                searchCollectedConversations(params.getNeedReset());
                break;
            case 111:
                searchExternalContacts(params.getNeedReset());
                break;
            case 112:
                searchAllDepartments();
                break;
            case 113:
                searchWechatFriends();
                break;
            case 114:
                searchLocalContacts();
                break;
            case 115:
                searchGroupContacts();
                break;
            case 119:
                searchConversationsThenAll();
                break;
            case 121:
                searchAllApp(params.getNeedReset());
                break;
            case 122:
                searchConversationsAndSaas();
                break;
            case 123:
                searchConversationsAll();
                break;
            case 1000:
                searchArchForUserAndDepartment(params);
                break;
            default:
                searchUsersAndConversations();
                break;
        }
    }

    /**
     * Runs the local combined search for users only and, with saas on, the saas one; both answers
     * go through handleUserResult, the saas answer with isSaas true. expectedMask is not set here,
     * so with both masks at 0 each answer delivers when it arrives.
     */
    public final void searchUsersAndConversations() {
        ConversationService convService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();

        ISearchUserCallback2 localCallback = new ISearchUserCallback2() {
            final String searchKey = mSearchKey;
            final int searchMode = mSearchMode;

            @Override
            public void onResult(int errorCode, String errMsg, SearchUserResult result) {
                Logger7.debug("searchHelper", "errorCode", errorCode);
                handleUserResult(result, searchKey, searchMode);
            }
        };
        // 本地搜索
        convService.SearchConversationsAndUsersLocal(mSearchKey, localCallback, null, null);

        // Without saas only the local answer arrives.
        if (!isSaasSearchEnabled()) {
            return;
        }
        // saas搜索
        ISearchUserCallback2 saasCallback = new ISearchUserCallback2() {
            final String searchKey = mSearchKey;
            final int searchMode = mSearchMode;

            @Override
            public void onResult(int errorCode, String errMsg, SearchUserResult result) {
                Logger3.error("searchHelper", "errorCode", errorCode);
                DataSearchHelper.this.errorCode = errorCode;
                DataSearchHelper.this.errorMessage = errMsg;
                handleUserResultFlagged(result, searchKey, searchMode, true);
            }
        };
        convService.SearchConversationsAndUsers(mSearchKey, saasCallback, null, null);
    }

    /**
     * Conversation-only search: the local answer uses the local filter rule and the saas answer
     * the saas rule. expectedMask holds one bit per branch started, so the listener hears nothing
     * until every started branch has answered.
     */
    public final void searchConversationsAndSaas() {
        ConversationService service = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetConversationService();
        if (isSaasSearchEnabled()) {
            expectedMask = MASK_SEARCH_CONV_LOCAL | MASK_SEARCH_CONV_SAAS;
        } else {
            expectedMask = MASK_SEARCH_CONV_LOCAL;
        }
        service.SearchConversationsAndUsersLocal(mSearchKey, null, new ISearchConversationCallback() {
            final String searchKey = mSearchKey;
            final int searchMode = mSearchMode;

            @Override
            public void onResult(int errorCode, SearchConversationResult conversationResult) {
                Logger7.debug("searchHelper", "errorCode", errorCode);
                finishedMask |= MASK_SEARCH_CONV_LOCAL;
                applyConversationResults(conversationResult, searchKey, searchMode);
            }
        }, null);
        if (isSaasSearchEnabled()) {
            service.SearchConversationsAndUsers(mSearchKey, null, new ISearchConversationCallback() {
                final String searchKey = mSearchKey;
                final int searchMode = mSearchMode;

                @Override
                public void onResult(int errorCode, SearchConversationResult conversationResult) {
                    Logger7.debug("searchHelper", "errorCode", errorCode);
                    finishedMask |= MASK_SEARCH_CONV_SAAS;
                    handleConversationResult(conversationResult, searchKey, searchMode, true);
                }
            }, null);
        }
    }

    /**
     * Starts the conversation search through SearchConversationsAndUsers, applied with the local
     * filter rule, and in the same call the user and department search without a department id.
     * The conversation answer sets no bit, so it is delivered only when the masks set by
     * searchAllUsersAndDepartments match.
     */
    public final void searchConversationsThenAll() {
        ConversationService service = Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetConversationService();

        service.SearchConversationsAndUsers(mSearchKey, null,
                new ISearchConversationCallback() {
                    private String searchKey = mSearchKey;
                    private int searchMode = mSearchMode;

                    @Override
                    public void onResult(int errorCode, SearchConversationResult conversationResult) {
                        Logger7.debug("searchHelper", "errorCode", errorCode);
                        applyConversationResults(conversationResult, searchKey, searchMode);
                    }
                }, null);

        searchAllUsersAndDepartments(0L);
    }

    /**
     * Sends the same key to the local and, with saas on, the saas conversation search. Both
     * answers use the local filter rule, removeSaaSFilter false, and set no bits, so each one
     * delivers when it arrives.
     */
    public final void searchConversationsAll() {
        final String key = mSearchKey;
        final int mode = mSearchMode;

        ConversationService convService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();

        convService.SearchConversationsAndUsersLocal(key, null, new ISearchConversationCallback() {
            @Override
            public void onResult(int errorCode,
                                 SearchConversationResult result) {
                Logger7.debug("searchHelper", "searchConversations local errorCode", errorCode, key, mode);
                applyConversationResults(result, key, mode);
            }
        }, null);

        if (!isSaasSearchEnabled()) {
            return;
        }

        convService.SearchConversationsAndUsers(key, null, new ISearchConversationCallback() {
            @Override
            public void onResult(int errorCode,
                                 SearchConversationResult result) {
                Logger7.debug("searchHelper", "searchConversations saas errorCode", errorCode, key, mode);
                applyConversationResults(result, key, mode);
            }
        }, null);
    }

    /**
     * Searches corporate apps by key. When needReset is true the whole state, results of other
     * branches included, is reset when the answer arrives, before the apps are added.
     */
    public final void searchAllApp(final boolean needReset) {
        Logger7.debug("searchHelper", "searchAllApp mSearchKey: ", mSearchKey);
        OpenApiManager.getInstance().searchCorpApp(mSearchKey,
                new CorpAppSearchCallback() {
                    @Override
                    public void onResult(int errorCode, WwOpenapi.WSSearchCorpAppRsp rsp) {
                        Logger7.debug("searchHelper", "searchAllApp onResult", errorCode,
                                "search key: ", mSearchKey, "rsp: ", rsp);

                        if (needReset) {
                            resetSearchState();
                        }

                        handleCorpAppResult(rsp);
                    }
                });
    }

    /**
     * Builds type 12 items from the returned app ids, skipping ids without local app info, apps
     * hidden on mobile, and ids already added. Business ids 10067, 10088, 10167 and 10134 are
     * dropped when canStartCustomerService is false, 11007 when isNeedToEnterWelcomePage is true,
     * and 10085 when shouldHidenMeetingEntrance is true. A non-empty list gets a type -1008 header
     * at index 0, and its last app is marked last in group.
     */
    public final void handleCorpAppResult(WwOpenapi.WSSearchCorpAppRsp rsp) {
        if (!WwUtil.isEmptyArray(rsp.appIdList)) {
            Set<Long> appIds = new HashSet<>();
            for (long appId : rsp.appIdList) {
                AppItemData appInfo = OpenApiManager.getInstance().getAppInfo(appId);
                if (appInfo == null || OpenApiManager.getInstance().isMobileHide(appInfo)) {
                    continue;
                }
                ContactItem item = new ContactItem(12, appInfo, true);
                // The business id checks apply only while the built item still has type 12.
                if (item.mType == 12) {
                    int bussinessId = item.mAppItemData.bussinessId;
                    if ((bussinessId == 10067 || bussinessId == 10088 || bussinessId == 10167
                            || bussinessId == 10134) && !ConfigManager2.getInstance().canStartCustomerService()) {
                        Logger7.verbose("searchHelper",
                                "handleSearchCorpAppResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u5ba2\u6237\u8054\u7cfb\u5e94\u7528\uff0c\u56e0\u4e3a\u6210\u5458\u6ca1\u6709\u5ba2\u6237\u8054\u7cfb\u6743\u9650");
                        continue;
                    }
                    if (item.mAppItemData.bussinessId == 11007
                            && ActivityIntentFactory.getInstance().isNeedToEnterWelcomePage()) {
                        Logger7.verbose("searchHelper",
                                "handleSearchCorpAppResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u5ba2\u6237\u670b\u53cb\u5708\u5e94\u7528\uff0c\u56e0\u4e3a\u6210\u5458\u6ca1\u6709\u5ba2\u6237\u670b\u53cb\u5708\u6743\u9650");
                        continue;
                    }
                    if (item.mAppItemData.bussinessId == 10085
                            && MeetingManager.getInstance().shouldHidenMeetingEntrance()) {
                        Logger7.verbose("searchHelper",
                                "handleSearchCorpAppResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u4f1a\u8bae\u5e94\u7528\uff0c\u56e0\u4e3a\u6210\u5458\u6ca1\u6709\u4f1a\u8bae\u6743\u9650");
                        continue;
                    }
                }
                if (!appIds.contains(appId)) {
                    mConverSearchResultApps.add(item);
                    appIds.add(appId);
                }
            }
            if (!mConverSearchResultApps.isEmpty()) {
                // header item in front of the app results, the last app is marked as the last one
                ContactItem header = new ContactItem(-1008, 0);
                mConverSearchResultApps.add(0, header);
                List<ContactItem> apps = mConverSearchResultApps;
                // size() - 1 still points at an app rather than the header, because the list held
                // at least one app before the header was inserted at index 0.
                apps.get(apps.size() - 1).mAppItemData.setLastInGroup(true);
            }
        }
        // Notifies even when the answer had no app ids.
        finishSearchDefault();
    }

    /**
     * Same flow as searchInPreset for ContactItem arrays, except that a repeat of the current key
     * in mode 114 finishes at once, the key goes through setSearchKey, and the start message
     * carries fresh default params.
     */
    public void searchPresetItems(String key, ContactItem[] presetItems) {
        if (isResponseForCurrent(key, 114)) {
            finishSearchDefault();
            return;
        }

        this.mSearchMode = 114;
        this.presetItems = presetItems;

        String searchKey = setSearchKey(key);
        resetSearchState();

        if (!StringUtils3.isBlankString(searchKey)) {
            AppConfig.searchStartTime = System.currentTimeMillis();
            Message msg = mHandler.obtainMessage(
                    MSG_CODE_START_SEARCH, new DataSearchParams());
            mHandler.sendMessageDelayed(msg, 300);
        } else {
            finishSearchDefault();
        }
    }

    /**
     * Searches members of mConversation. The answer goes through handleUserSearchResult with that
     * conversation, so each user item gets its conversation key, and with isSaas taken from the
     * conversation; mConversation is read again when the answer arrives.
     */
    public final void searchMembersInConversation() {
        ConversationService convService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();
        if (null == mConversation) {
            return;
        }
        convService.SearchMembersInConversation(mSearchKey, mConversation,
                new ISearchUserCallback() {
                    private final String searchKey = mSearchKey;
                    private int searchMode = mSearchMode;

                    @Override
                    public void onResult(int errorCode, SearchUserResult userResult) {
                        Logger7.debug("searchHelper", "search members in conversation result:", errorCode);
                        handleUserSearchResult(
                                userResult, searchKey, searchMode, mConversation, mConversation.isSaasConversation());
                    }
                });
    }

    /**
     * Mode 114 matches preset items that carry a user against the lowercased key with
     * case-sensitive contains: on name, English name and display name in that order, then on the
     * lowercased pinyin of the name. Only the key is lowercased, so for the key "ann" the direct
     * checks do not match the name "Ann"; only the pinyin check, which lowercases its text, can.
     */
    public final void searchLocalContacts() {
        if (presetItems == null) {
            return;
        }

        for (ContactItem data : presetItems) {
            if (data == null) {
                continue;
            }

            if (data.getUser() == null) {
                continue;
            }
            if (data.getUser().getName() != null && data.getUser().getName().contains(mSearchKey)) {
                addUserResult(data);
            } else if (data.getUser().getEnglishName() != null &&
                    data.getUser().getEnglishName().contains(mSearchKey)) {
                addUserResult(data);
            } else if (data.getUser().getDisplayName() != null &&
                    data.getUser().getDisplayName().contains(mSearchKey)) {
                addUserResult(data);
            } else {
                // The pinyin is computed only when the three direct checks fail, and only from the
                // name.
                AtomicReference<String> ref = new AtomicReference<>();
                PinYinMatch.getPinyin(data.getUser().getName(), ref);
                if (ref.get() != null && ref.get().toLowerCase().contains(mSearchKey)) {
                    addUserResult(data);
                }
            }
        }

        finishSearchDefault();
    }

    /**
     * Mode 112: a department search that adds no user hits. With a limited organisation display no
     * request is sent, and the null result path marks the department step done and finishes.
     */
    public final void searchAllDepartments() {
        Logger7.debug("searchHelper", "searchAllDepartments mSearchKey: ", mSearchKey);
        if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
            Logger7.verbose("searchHelper", "searchAllUsersAndDepartment limit display org");
            handleDeptResult(null, mSearchKey, mSearchMode);
            return;
        }

        DepartmentService deptService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetDepartmentService();

        ISearchDepartmentCallback deptCallback = new ISearchDepartmentCallback() {
            final String searchKey = mSearchKey;
            final int searchMode = mSearchMode;

            @Override
            public void onResult(int errorCode, SearchDepartmentResult deptResult) {
                Logger3.error("searchHelper", "searchAllDepartments dept error:", errorCode);
                // No user search runs in this mode, so the user step is marked done here; that
                // lets handleDeptPage merge the department items into the user results when the
                // last page is handled.
                mUserSearchDone = true;

                handleDeptResult(deptResult, this.searchKey, searchMode);
            }
        };
        deptService.SearchUserAndDepartment(mSearchKey, null, deptCallback);
    }

    public final void noOp() {
    }

    /**
     * Starts the local user and department search and, with saas on, the saas external-contact
     * search, recording the started branches in expectedMask. Example with saas on and deptId 0:
     * expectedMask is 0x2 | 0x10 = 0x12; the local user answer sets 0x2 and is held back until the
     * saas answer sets 0x10. A positive deptId starts neither branch.
     */
    public final void searchAllUsersAndDepartments(long deptId) {
        Logger7.verbose("searchHelper",
                "searchAllUsersAndDepartment mSearchKey: ", mSearchKey, ", deptId: ", deptId);

        // With a limited organisation display no request is sent, and the null department result
        // finishes the search.
        if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
            Logger7.verbose("searchHelper", "searchAllUsersAndDepartment limit display org");
            handleDeptResult(null, mSearchKey, mSearchMode);
            return;
        }

        boolean need1000WSearch = isSaasSearchEnabled();
        boolean needLocalSearch;

        if (deptId > 0L) {
            Logger7.verbose("searchHelper",
                    "[\u901a\u8baf\u5f55\u641c\u7d22\u4f18\u5316] searchAllUsersAndDepartment deptId is not 0, only search server!");
            needLocalSearch = false;
            need1000WSearch = false;
        } else {
            needLocalSearch = true;
        }

        expectedMask = 0;
        if (needLocalSearch) {
            expectedMask |= MASK_SEARCH_USER_LOCAL;
        }
        if (need1000WSearch) {
            expectedMask |= MASK_SEARCH_USER_SAAS;
            if (!needLocalSearch) {
                mDeptSearchDone = true;
            }
        }
        // Nothing was started, as with a positive deptId, so both steps are marked done and the
        // finish is scheduled; removing the pending finish first keeps only one queued.
        if (expectedMask == 0) {
            mUserSearchDone = true;
            mDeptSearchDone = true;
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_USER_FINISH, 150);
            return;
        }

        Logger7.debug("searchHelper", "searchAllUsersAndDepartment mSearchKey: ", mSearchKey);
        DepartmentService deptService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetDepartmentService();

        if (needLocalSearch) {
            ISearchUserCallback2 userCallback = new ISearchUserCallback2() {
                private final String searchKey = mSearchKey;
                private final int searchMode = mSearchMode;

                @Override
                public void onResult(
                        int errorCode, String errMsg, SearchUserResult userResult) {
                    Logger7.info("searchHelper",
                            "searchAllUsersAndDepartment SearchUserAndDepartmentLocal user error:", errorCode,
                            "size", userResult == null ? "null" : Integer.valueOf(userResult.getSize())
                    );

                    finishedMask |= MASK_SEARCH_USER_LOCAL;
                    DataSearchHelper.this.errorCode = errorCode;
                    DataSearchHelper.this.errorMessage = errMsg;

                    handleUserResult(userResult, this.searchKey, searchMode);
                }
            };
            ISearchDepartmentCallback deptCallback = new ISearchDepartmentCallback() {
                private final String searchKey = mSearchKey;
                private final int searchMode = mSearchMode;

                @Override
                public void onResult(int errorCode, SearchDepartmentResult deptResult) {
                    Logger7.info("searchHelper",
                            "searchAllUsersAndDepartment SearchUserAndDepartmentLocal dept error:", errorCode,
                            "size", deptResult == null ? "null" : Integer.valueOf(deptResult.getSize())
                    );
                    // The department callback sets no bit; its pages are merged into the user
                    // results later by handleDeptPage.
                    handleDeptResult(deptResult, this.searchKey, searchMode);
                }
            };
            deptService.SearchUserAndDepartmentLocal(mSearchKey, userCallback, deptCallback);
        }

        if (need1000WSearch) {
            ISearchUserCallback saasCallback = new ISearchUserCallback() {
                private final String searchKey = mSearchKey;
                private final int searchMode = mSearchMode;

                @Override
                public void onResult(
                        int errorCode, SearchUserResult userResult) {
                    Logger7.info("searchHelper",
                            "searchAllUsersAndDepartment SearchExternalContacts error:", errorCode,
                            "size", userResult == null ? "null" : Integer.valueOf(userResult.getSize())
                    );

                    finishedMask |= MASK_SEARCH_USER_SAAS;
                    DataSearchHelper.this.errorCode = errorCode;
                    DataSearchHelper.this.errorMessage = "";
                    handleUserResultFlagged(userResult, searchKey, searchMode, true);
                }
            };
            // The second argument is false here, as in searchGroupContacts; searchExternalContacts
            // passes true in mode 111.
            DepartmentService.getDepartmentService().SearchExternalContacts(mSearchKey, false, saasCallback);
        }
    }

    /**
     * Mode 101: a conversation search through SearchConversationsAndUsers with the local filter
     * rule, plus a user search through SearchUsers handled by handleUserResult; no bits are
     * involved, so each answer delivers on arrival.
     */
    public final void searchConversationsAndUserList() {
        ConversationService service = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();

        service.SearchConversationsAndUsers(mSearchKey, null,
                new ISearchConversationCallback() {

                    private String searchKey = mSearchKey;
                    private int searchMode = mSearchMode;

                    @Override
                    public void onResult(
                            int errorCode, SearchConversationResult conversationResult) {
                        Logger7.debug("searchHelper", "errorCode", errorCode);
                        applyConversationResults(conversationResult, searchKey, searchMode);
                    }
                }, null);

        DepartmentService service2 = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetDepartmentService();

        ISearchUserCallback userCallback = new ISearchUserCallback() {

            private String searchKey = mSearchKey;
            private int searchMode = mSearchMode;

            @Override
            public void onResult(
                    int errorCode, SearchUserResult userResult) {
                Logger7.debug("searchHelper", "search users errocode:", errorCode);
                handleUserResult(userResult, searchKey, searchMode);
            }
        };
        service2.SearchUsers(mSearchKey, userCallback);
    }

    /**
     * Merges two mail sources: mail search results, each turned into a temporary message through
     * MailManager and MessageManager, and the messages matching the key in the cached conversation
     * looked up with (3, 10004L). A message from the second source is added only if it has mail
     * tips and its mail id is not among the first source's ids, so a mail found by both appears
     * once. Every path ends in handleMailSearchResult.
     */
    public final void searchMailSource() {
        Logger7.debug("searchHelper", "searchMailSource");
        IGetMailListCallback callback = new IGetMailListCallback() {

            @Override
            public void onResult(
                    int errorCode, Mail[] mails) {
                Logger7.debug("searchHelper",
                        "searchMailSource onResult", errorCode, (mails == null ? 0 : mails.length));
                List<IMsgItem> newlist = new ArrayList<>();
                Set<String> mailIds = new HashSet<>();
                if (mails != null) {
                    for (Mail m : mails) {
                        if (m != null && m.getInfo() != null) {
                            com.tencent.weworklocal.foundation.model.Message message = MailManager.getInstance().getMailMessage(m.getInfo());
                            if (message != null) {
                                newlist.add(MessageManager.getInstance().buildTemp(message));
                                // Ids are kept only for mails that produced a message; they are
                                // compared as strings with the mail tips ids of the second source.
                                mailIds.add(StringUtils3.bytesToString(m.getInfo().remoteId));
                            }
                        }
                    }
                }

                // Without that cached conversation the first source alone is handed on.
                Conversation conv =
                        Application.getInstance().GetProfileManager()
                                .GetCurrentProfile().getServiceManager().GetConversationService()
                                .GetCacheConversationByKey(3, 10004L);

                if (conv != null && conv.getInfo() != null) {
                    ISearchMessageCallback msgCallback = new ISearchMessageCallback() {
                        @Override
                        public void onResult(
                                int errorCode, SearchMessageResult messageResult) {
                            Logger7.debug("searchHelper",
                                    "searchMailSource msgs onResult", errorCode, messageResult);
                            if (messageResult != null && messageResult.getConversations() != null) {
                                Conversation[] convs = messageResult
                                        .getConversations();
                                for (Conversation c : convs) {
                                    if (c != null) {
                                        SearchedMessage[] msgs = messageResult.getMessages(c);
                                        if (msgs != null) {
                                            for (SearchedMessage sm : msgs) {
                                                if (sm != null) {
                                                    IMsgItem item = MessageManager.getInstance()
                                                            .buildTemp(sm.getMessage());
                                                    if (item != null) {
                                                        WwMail.NewMailTips mailTips = item.getMail();
                                                        if (mailTips != null) {
                                                            String id = StringUtils3.bytesToString(
                                                                    mailTips.mailid);
                                                            if (!mailIds.contains(id)) {
                                                                newlist.add(item);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                handleMailSearchResult(newlist);

                            } else {
                                handleMailSearchResult(newlist);
                            }

                        }
                    };
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager().GetConversationService().SearchMessagesInConversation(
                            mSearchKey, conv, msgCallback);
                } else {
                    handleMailSearchResult(newlist);
                }

            }
        };

        Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetMailService()
                .GetMailSearchResult(mSearchKey, callback);
    }

    /**
     * Replaces mailSearchResults rather than appending to it. Mail results are not passed to
     * onDataSearchResultCallback; readers use getMailResults.
     */
    public final void handleMailSearchResult(List<IMsgItem> list) {
        Logger7.debug("searchHelper", "handleMailSearchResult", list != null ? list.size() : 0);
        List<ContactItem> mailItems = new ArrayList<>();
        // The caller's list is sorted in place, so its order changes.
        if (list != null) {
            // newest mail first
            Collections.sort(list, new Comparator<IMsgItem>() {
                @Override
                public int compare(IMsgItem left, IMsgItem right) {
                    // The arguments are swapped in compareLong, giving descending send time: times
                    // 5 and 9 come out as 9 then 5.
                    return WwUtil.compareLong(right.getSendTime(), left.getSendTime());
                }
            });
            for (IMsgItem item : list) {
                ContactItem co = new ContactItem(7, item, true);
                co.setSearchResults(7, null);
                mailItems.add(co);
            }
        }
        mailSearchResults = mailItems;
        // With results, one hit key is reported, the combined-search key when allSearch is true
        // and the mail-search key otherwise; without results the empty key is reported only when
        // allSearch is false. A search that is not combined also reports the mail-search key every
        // time.
        if (mailItems.size() > 0) {
            StatisticsUtil.report(78502205, allSearch ? "mailsearch_all_search" : "mailsearch_mail_haveresult", 1);
        } else if (!allSearch) {
            StatisticsUtil.report(78502205, "mailsearch_mail_none", 1);
        }
        if (!allSearch) {
            StatisticsUtil.report(78502205, "mailsearch_mail_search", 1);
        }
        finishSearchDefault();
    }

    /**
     * Mode 105 searches messages in mConversation; the answer is handled with reduplicate true, so
     * each conversation is split into one item per message and appended without a duplicate check.
     */
    public final void searchMessagesInConversation() {
        ConversationService convService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();
        if (null == mConversation) {
            return;
        }
        ISearchMessageCallback msgCallback = new ISearchMessageCallback() {
            private final String searchKey = mSearchKey;
            private final int searchMode = mSearchMode;

            @Override
            public void onResult(
                    int errorCode, SearchMessageResult messageResult) {
                Logger7.debug("searchHelper", "SearchMessagesInConversation errorCode", errorCode);
                handleMessageResult(messageResult, searchKey, searchMode, true);
            }
        };
        convService.SearchMessagesInConversation(mSearchKey, mConversation, msgCallback);
    }

    /**
     * Mode 102, the combined search: one local call with user, conversation and message callbacks;
     * with saas on, one sliced saas call with a sub and a full callback for each of users,
     * conversations and messages; then the mail search and an app name search. The mail and app
     * answers set no bits, so they deliver only after every bit in expectedMask has arrived.
     */
    public final void searchAllConversationsAndMessages(boolean includeWebApp) {
        ConversationService service = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();
        if (isSaasSearchEnabled()) {
            expectedMask = MASK_SEARCH_CONV_LOCAL | MASK_SEARCH_USER_LOCAL | MASK_SEARCH_MESSAGE_LOCAL
                    | MASK_SEARCH_CONV_SAAS | MASK_SEARCH_USER_SAAS | MASK_SEARCH_MESSAGE_SAAS;
        } else {
            expectedMask = MASK_SEARCH_CONV_LOCAL | MASK_SEARCH_USER_LOCAL | MASK_SEARCH_MESSAGE_LOCAL;
        }
        service.SearchConversationsAndUsersLocal(mSearchKey, new LocalUserSearchCallback(this),
                new ISearchConversationCallback() {
                    private final String searchKey = mSearchKey;
                    private final int searchMode = mSearchMode;

                    @Override
                    public void onResult(
                            int errorCode, SearchConversationResult conversationResult) {
                        Logger7.debug("searchHelper", "errorCode", errorCode);
                        finishedMask |= MASK_SEARCH_CONV_LOCAL;
                        applyConversationResults(conversationResult, searchKey, searchMode);
                    }
                }, new ISearchMessageCallback() {
                    private final String searchKey = mSearchKey;
                    private final int searchMode = mSearchMode;

                    @Override
                    public void onResult(
                            int errorCode, SearchMessageResult messageResult) {
                        Logger7.debug("searchHelper", "errorCode", errorCode);
                        finishedMask |= MASK_SEARCH_MESSAGE_LOCAL;
                        handleMessageResult(messageResult, searchKey, searchMode, false);
                    }
                });

        if (isSaasSearchEnabled()) {
            // saas搜索
            final String searchKey = mSearchKey;
            final int searchMode = mSearchMode;
            // Each sub and full pair sets the same bit, so the first of the pair to answer
            // completes that branch for the mask check and the second adds its items later.
            service.SearchConversationsAndUsersSliced(searchKey, new ISearchUserCallback2() {
                @Override
                public void onResult(
                        int errorCode, String errMsg, SearchUserResult result) {
                    Logger7.debug("searchHelper", "SearchUserResult sub error", errorCode
                            , errMsg
                            , ", result size: "
                            , null == result ? "null" : Integer.valueOf(result.getSize()));
                    finishedMask |= MASK_SEARCH_USER_SAAS;
                    DataSearchHelper.this.errorCode = errorCode;
                    DataSearchHelper.this.errorMessage = errMsg;
                    handleUserResultFlagged(result, searchKey, searchMode, true);
                }
            }, new ISearchUserCallback2() {
                @Override
                public void onResult(
                        int errorCode, String errMsg, SearchUserResult result) {
                    Logger7.debug("searchHelper", "SearchUserResult full error", errorCode
                            , errMsg
                            , ", result size: "
                            , null == result ? "null" : Integer.valueOf(result.getSize()));
                    finishedMask |= MASK_SEARCH_USER_SAAS;
                    DataSearchHelper.this.errorCode = errorCode;
                    DataSearchHelper.this.errorMessage = errMsg;
                    handleUserResultFlagged(result, searchKey, searchMode, true);
                }
            }, new ISearchConversationCallback() {
                @Override
                public void onResult(
                        int errorCode, SearchConversationResult conversationResult) {
                    Logger7.debug("searchHelper",
                            "searchGlobalInConversation ISearchConversationCallback1 onResult errorCode", errorCode,
                            "result size", conversationResult == null ? -1 : WwUtil.sizeOf(conversationResult.getConversations()));
                    finishedMask |= MASK_SEARCH_CONV_SAAS;
                    handleConversationResult(conversationResult, searchKey, searchMode, true);
                }
            }, new ISearchConversationCallback() {
                @Override
                public void onResult(
                        int errorCode, SearchConversationResult conversationResult) {
                    Logger7.debug("searchHelper",
                            "searchGlobalInConversation ISearchConversationCallback2 onResult errorCode", errorCode,
                            "result size", conversationResult == null ? -1 : WwUtil.sizeOf(conversationResult.getConversations()));
                    finishedMask |= MASK_SEARCH_CONV_SAAS;
                    handleConversationResult(conversationResult, searchKey, searchMode, true);
                }
            }, new ISearchMessageCallback() {
                @Override
                public void onResult(
                        int errorCode, SearchMessageResult messageResult) {
                    Logger7.debug("searchHelper", "SearchMessageResult sub errorCode", errorCode);
                    finishedMask |= MASK_SEARCH_MESSAGE_SAAS;
                    handleMessageResult(messageResult, searchKey, searchMode, false);
                }
            }, new ISearchMessageCallback() {
                @Override
                public void onResult(
                        int errorCode, SearchMessageResult messageResult) {
                    Logger7.debug("searchHelper", "SearchMessageResult full errorCode", errorCode);
                    finishedMask |= MASK_SEARCH_MESSAGE_SAAS;
                    handleMessageResult(messageResult, searchKey, searchMode, false);
                }
            }, true);
        }

        // 添加邮件搜索
        searchMailSource();
        // The switch comes from params. Either app search adds items only on result code 0; any
        // other code adds nothing and does not notify.
        if (includeWebApp) {
            OpenApiManager.getInstance().searchWebAppName(mSearchKey, new WebAppSearchCallback() {
                private final String searchKey = mSearchKey;
                private final int searchMode = mSearchMode;

                @Override
                public void onResult(int resultCode, List<WwOpenapi.WSCorpAppDetail> details) {
                    if (resultCode == 0) {
                        handleWebAppResult(details, searchKey, searchMode);
                    }
                }
            });
        } else {
            OpenApiManager.getInstance().searchNewAppName(mSearchKey, new CorpAppGroupCallback() {
                private final String searchKey = mSearchKey;
                private final int searchMode = mSearchMode;

                @Override
                public void onResult(int resultCode, List<WwOpenapi.WSNewCorpAppDetail> newAppDetails) {
                    if (resultCode == 0) {
                        handleNewAppResult(newAppDetails, searchKey, searchMode);
                    }
                }
            });
        }
    }

    /**
     * The local filter rule: removeSaaSFilter false.
     */
    public final void applyConversationResults(SearchConversationResult conversationResult, String searchKey, int searchMode) {
        handleConversationResult(conversationResult, searchKey, searchMode, false);
    }

    /**
     * Shared end of the user searches. A stale answer is dropped. A null answer marks the user
     * step done, merges department items if that step is done too, and replaces any pending finish
     * with one 150 ms later. Otherwise every page is read now through collectSearchedUsers, the
     * found users' department lists are refreshed from the server, and the listener is notified
     * when that refresh calls back.
     */
    public final void handleUserSearchResult(SearchUserResult userResult,
                                             String searchKey, int searchMode, Conversation conv, boolean isSaas) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            return;
        }

        if (null == userResult) {
            mUserSearchDone = true;
            if (mDeptSearchDone) {
                addAllToUserResults(mDeptResults);
            }
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_USER_FINISH, 150);
            return;
        }

        // 1. 处理userlist
        List<User> searchUserList = collectSearchedUsers(userResult.iterator(), searchMode, conv, isSaas);
        Logger7.debug("searchHelper", "handleSearchUserResult searchUserList size: " + searchUserList.size());

        // 2. 处理department chain
        ICommonResultCallback.CancelableResultCallback callback = new ICommonResultCallback.CancelableResultCallback() {
            @Override
            public void resultCallback(int code) {
                finishSearchDefault();
            }
        };
        // Registered so that resetSearchState can call cancel on it before the next search.
        mCancelableCallbacks.add(callback);
        updateDepartmentChain(searchUserList, callback);
    }

    /**
     * Reads every page synchronously. Users that pass shouldFilterUser and the local-edition rules
     * become user items through addUserResult, except the one item id kept apart, which goes to
     * the conversation list once. The returned list holds every user that passed the filters,
     * taken before the mode 120 alias check, so users hidden by that check still get department
     * data refreshed. mUserSearchDone is set at the end, even for an empty iterator.
     */
    public final List<User> collectSearchedUsers(PageIterator<SearchedUser> iterator, int searchMode, Conversation conv, boolean isSaas) {
        List<User> searchUserList = new ArrayList<>();
        while (iterator.hasNext()) {
            ConversationItem2 conversationItem2 = null;
            if (null != conv) {
                conversationItem2 = ConversationManager2.getInstance().getConversationItem(conv);
            }
            SearchedUser users[] = iterator.nextPage();
            // A fresh copy per page checks the item kept apart against the conversation list as it
            // stands; it is not shared with other calls.
            Set<ContactItem> conversationUsersSearchResultHash = new HashSet<>(mConverSearchResultUsers);
            Logger7.debug("searchHelper", "searchAllUsersAndDepartment handleNextPageUser start mSearchKey: ", mSearchKey, " users length: ", users.length);

            for (SearchedUser u : users) {
                if (shouldFilterUser(u)) {
                    continue;
                }
                boolean isInCurrentEnterprise = u.getUser().isLoginSameCorp();
                // In the local edition a non-saas answer keeps only users of the logged-in corp,
                // and a saas answer drops those users unless the mode is 100, 108, 109, 116 or
                // 117.
                if (WwUtil.sAppEnv.isLocalEdition()) {
                    if (!isSaas && !isInCurrentEnterprise) {
                        Logger7.verbose("searchHelper",
                                "handleNextPageUser filter \u8fc7\u6ee4\u672c\u5730\u7248\u63a5\u53e3\u641c\u5230\u7684\u5916\u8054\u7528\u6237",
                                u.getUser().getRemoteId(), u.getUser().getName());
                        continue;
                    }

                    boolean b_in_company = (searchMode == 100
                            || searchMode == 109
                            || searchMode == 108
                            || searchMode == 116
                            || searchMode == 117);
                    if (!b_in_company && isSaas && isInCurrentEnterprise) {
                        Logger7.verbose("searchHelper",
                                "handleNextPageUser filter \u975e\u7fa4\u804a\u573a\u666f\uff0c\u8fc7\u6ee4\u6389\u4e91\u670d\u52a1\u63a5\u53e3\u641c\u5230\u7684\u672c\u5355\u4f4d\u7528\u6237",
                                u.getUser().getRemoteId(), u.getUser().getName());
                        continue;
                    }
                }

                ContactItem cd = ContactItem.fromUser(u.getUser());
                // Added before the alias check, so in mode 120 the returned list can be longer
                // than the results shown.
                searchUserList.add(u.getUser());
                //仅在需要根据别名搜索，但是用户没有别名的情况下过滤掉该用户
                if (searchMode == 120
                        && TextUtils.isEmpty(u.getUser().getInfo().alias))
                    continue;
                if (conversationItem2 != null) {
                    cd.setConversationKey(conversationItem2.getConversationKey());
                }

                // This item id goes to the conversation list instead of the user results;
                // shouldFilterUser lets a user with this remote id through only in mode 102.
                if (cd.getItemId() == 1688852792312821L) {
                    if (!conversationUsersSearchResultHash.contains(cd)) {
                        mConverSearchResultUsers.add(cd);
                        conversationUsersSearchResultHash.add(cd);
                    }
                } else {
                    addUserResult(cd);
                }
            }
        }
        mUserSearchDone = true;
        return searchUserList;
    }

    /**
     * Stale answers are dropped. A null result, also used for a limited organisation display,
     * marks the department step done and schedules the finish; otherwise the first page is handled
     * now and later pages through DEPT messages.
     */
    public final void handleDeptResult(SearchDepartmentResult result,
                                       String searchKey, int searchMode) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            return;
        }
        if (null == result) {
            mDeptSearchDone = true;
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_USER_FINISH, 150);
            return;
        }
        PageIterator<SearchedDepartment> iterator = result.iterator();

        Logger7.debug("searchHelper", "searchAllUsersAndDepartment handleSearchDeptChainResut begin mSearchKey: ", mSearchKey);
        handleDeptPage(iterator);
    }

    /**
     * User answers without a conversation, using the local rules.
     */
    public final void handleUserResult(
            SearchUserResult userResult, String searchKey, int searchMode) {
        handleUserResultFlagged(userResult, searchKey, searchMode, false);
    }

    /**
     * The same with an explicit isSaas flag; saas callbacks pass true so collectSearchedUsers
     * applies the saas rules.
     */
    public final void handleUserResultFlagged(
            SearchUserResult userResult, String searchKey, int searchMode, boolean isSaas) {
        handleUserSearchResult(userResult, searchKey, searchMode, null, isSaas);
    }

    /**
     * Adds message hits per conversation, skipping conversations with no cached item, hidden ones,
     * and customer-contact kinds while canStartCustomerService is false. A stale answer returns
     * without notifying; otherwise, even for a null result, the listener is notified at the end.
     */
    public final void handleMessageResult(SearchMessageResult messageResult,
                                          String searchKey, int searchMode, boolean reduplicate) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            Logger7.verbose("searchHelper", "not response,{key =", searchKey, ",mode =", searchMode,
                    "} req{key =", mSearchKey, ", mode =", mSearchMode, "}");
            return;
        }
        if (messageResult != null) {
            Set<ContactItem> converSearchResultMessagesHash = new HashSet<>(mConverSearchResultMessages);
            Conversation[] conversations = messageResult.getConversations();
            Logger7.debug("searchHelper", "handleSearchMessageResult convList size", WwUtil.sizeOf(conversations));
            if (conversations != null) {
                System.currentTimeMillis();

                // Runs before the per-conversation getConversationItem lookups below.
                ConversationManager2.getInstance().supplementConversationCache(conversations);
                Log.d("searchHelper", "handleSearchMessageResult supplementConversationCache");

                for (Conversation convInfo : conversations) {
                    ConversationItem2 item = ConversationManager2.getInstance().getConversationItem(convInfo);
                    if (item == null) continue;
                    if (item.isHidden()) {
                        continue;
                    }
                    ContactItem co = new ContactItem(3, item, true);
                    SearchedMessage[] smsgs = messageResult.getMessages(convInfo);
                    co.setSearchResults(3, smsgs);

                    if (item.isCustomerContactFolder() || item.isCustomerServiceConversation()
                            || item.isCustomerGroupConversation() || item.isCustomerMessageConversation()) {
                        if (!ConfigManager2.getInstance().canStartCustomerService()) {
                            Logger7.verbose("searchHelper",
                                    "handleSearchMessageResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u5ba2\u6237\u8054\u7cfbfolder\uff0c\u56e0\u4e3a\u6210\u5458\u6ca1\u6709\u5ba2\u6237\u8054\u7cfb\u6743\u9650");
                            continue;
                        }
                    }

                    // With reduplicate true the conversation is split into items per message, or
                    // added whole when splitting returns null, without a duplicate check;
                    // otherwise it is added at most once, judged by ContactItem equality against
                    // the list plus the items added in this call.
                    if (reduplicate) {
                        List<ContactItem> contacts = co.splitByMessage();
                        if (contacts != null) {
                            mConverSearchResultMessages.addAll(contacts);
                            converSearchResultMessagesHash.addAll(contacts);
                        } else {
                            mConverSearchResultMessages.add(co);
                            converSearchResultMessagesHash.add(co);
                        }
                    } else {
                        if (!converSearchResultMessagesHash.contains(co)) {
                            converSearchResultMessagesHash.add(co);
                            mConverSearchResultMessages.add(co);
                        }
                    }
                }
            }
        }

        finishSearchDefault();
    }

    /**
     * Continues a department search from a DEPT message; a null payload or one that is not a
     * PageIterator is ignored.
     */
    public final void handleDeptIterator(Object data) {
        if (data == null) {
            return;
        }
        if (!(data instanceof PageIterator)) {
            return;
        }
        PageIterator<SearchedDepartment> iterator = (PageIterator<SearchedDepartment>) data;

        handleDeptPage(iterator);
    }

    /**
     * Handles one page per call and posts the rest as a DEPT message 100 ms later, spreading a
     * long result over several looper turns. On the last page the department step is marked done,
     * department items are merged into the user results if the user step is done, and any pending
     * finish is replaced by one 150 ms later. Whichever step finishes second does the merge, and
     * addUserResult keeps a repeated merge from adding items twice.
     */
    public final void handleDeptPage(PageIterator<SearchedDepartment> iterator) {
        if (iterator == null) {
            return;
        }

        int deptLength = 0;
        if (iterator.hasNext()) {
            SearchedDepartment[] depts = iterator.nextPage();
            deptLength = depts.length;
            for (SearchedDepartment department : depts) {

                Department dt = department.getDepartment();
                if (dt != null) {
                    ContactItem contact = new ContactItem(2, dt, true);
                    // Result kind 5, with the department's own hit as the only entry.
                    contact.setSearchResults(5,
                            new SearchedDepartment[]{department});
                    mDeptResults.add(contact);
                }
            }
        }
        Logger7.debug("searchHelper",
                "searchAllUsersAndDepartment handleSearchDeptChainResut end mSearchKey: ", mSearchKey,
                " mGetUserFinished: ", mUserSearchDone, " deptLength: ", deptLength);

        // The iterator itself travels in the message, so the next call resumes where this page
        // ended.
        if (iterator.hasNext()) {
            Message msg = mHandler.obtainMessage(MSG_CODE_DEPT, iterator);
            mHandler.sendMessageDelayed(msg, 100);
        } else {
            mDeptSearchDone = true;
            if (mUserSearchDone) {
                addAllToUserResults(mDeptResults);
            }
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_USER_FINISH, 150);
        }
    }

    /**
     * Continues paging from a USER message with the current mode, no conversation and the local
     * rules.
     */
    public final void handleUserIterator(Object data) {
        if (data == null) {
            return;
        }
        if (!(data instanceof PageIterator)) {
            return;
        }
        PageIterator<SearchedUser> iterator = (PageIterator<SearchedUser>) data;

        handleUserPage(iterator, getSearchModeValue(), null, false);
    }

    /**
     * Paged counterpart of collectSearchedUsers: one page per call, the next page posted as a USER
     * message 100 ms later with any older USER message removed. Its local-edition rule only drops
     * non-saas users outside the logged-in corp.
     */
    public final void handleUserPage(
            PageIterator<SearchedUser> userIterator,
            int searchType, Conversation conv, boolean isSaas) {
        if (userIterator == null) {
            return;
        }

        if (userIterator.hasNext()) {

            ConversationItem2 conversationItem2 = null;
            if (null != conv) {
                conversationItem2 = ConversationManager2.getInstance().getConversationItem(conv);
            }

            SearchedUser users[] = userIterator.nextPage();

            Set<ContactItem> uiSearchResultHash = new HashSet<>(mConverSearchResultUsers);

            List<User> searchUserList = new ArrayList<>();
            Logger7.debug("searchHelper", "searchAllUsersAndDepartment handleNextPageUser start mSearchKey: "
                    , mSearchKey, " users length: ", users.length);

            for (SearchedUser u : users) {
                if (shouldFilterUser(u)) {
                    continue;
                }
                boolean isInCurrentEnterprise = u.getUser().isLoginSameCorp();
                if (!isSaas && !isInCurrentEnterprise && WwUtil.sAppEnv.isLocalEdition()) {
                    Logger7.verbose("searchHelper", "handleNextPageUser filter", u.getUser().getRemoteId(), u.getUser().getName());
                    continue;
                }

                ContactItem ud = ContactItem.fromUser(u.getUser());
                searchUserList.add(u.getUser());
                //仅在需要根据别名搜索，但是用户没有别名的情况下过滤掉该用户
                if (searchType == 120
                        && TextUtils.isEmpty(u.getUser().getInfo().alias))
                    continue;
                if (conversationItem2 != null) {
                    ud.setConversationKey(conversationItem2.getConversationKey());
                }

                if (ud.getItemId() == 1688852792312821L) {
                    if (!uiSearchResultHash.contains(ud)) {
                        mConverSearchResultUsers.add(ud);
                        uiSearchResultHash.add(ud);
                    }
                } else {
                    addUserResult(ud);
                }
            }
            // collectUserDepartmentInfo can call this once per user, so a page of three users can
            // notify up to three times, and only once the user step is done.
            ICommonResultCallback.CancelableResultCallback callback = new ICommonResultCallback.CancelableResultCallback() {
                @Override
                public void resultCallback(int code) {
                    if (mUserSearchDone) {
                        Logger7.debug("searchHelper", "handleCollectUserDepartmentInfo");
                        finishSearchDefault();
                    }
                }
            };
            mCancelableCallbacks.add(callback);
            collectUserDepartmentInfo(searchUserList, true, callback);

            Logger7.debug("searchHelper", "searchAllUsersAndDepartment handleNextPageUser end mSearchKey: ", mSearchKey
                    , " users length: ", users.length);
        }
        // On the last page the user step is marked done, department items are merged if that step
        // is done too, and the finish is scheduled 150 ms later.
        if (userIterator.hasNext()) {
            Message msg = mHandler.obtainMessage(MSG_CODE_USER, userIterator);
            mHandler.removeMessages(MSG_CODE_USER);
            mHandler.sendMessageDelayed(msg, 100);
        } else {
            mUserSearchDone = true;
            if (mDeptSearchDone) {
                addAllToUserResults(mDeptResults);
            }
            mHandler.removeMessages(MSG_CODE_USER_FINISH);
            mHandler.sendEmptyMessageDelayed(MSG_CODE_USER_FINISH, 150);
            Logger7.debug("searchHelper", "handleNextPageUser all end");
        }
    }

    /**
     * Turns a local user answer into the remote ids of users that pass shouldFilterUser, the
     * local-edition corp rule, the mode 120 alias rule and the excluded item id, then requests
     * saas conversations for those ids with the given callback. Stale or null answers end here
     * without calling the callback; an answer where no user passes still sends an empty id array.
     */
    public final void handleLocalUserForSearchSaasConversation(SearchUserResult userResult, String searchKey,
            int searchMode, ISearchConversationCallback callback) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            return;
        }
        if (userResult == null) {
            return;
        }
        List<Long> userIds = new ArrayList<>();
        PageIterator<SearchedUser> iterator = userResult.iterator();
        while (iterator.hasNext()) {
            for (SearchedUser u : iterator.nextPage()) {
                if (shouldFilterUser(u)) {
                    continue;
                }
                User user = u.getUser();
                if (!user.isLoginSameCorp() && WwUtil.sAppEnv.isLocalEdition()) {
                    Logger7.verbose("searchHelper", "handleLocalUserForSearchSaasConversation filter",
                            user.getRemoteId(), user.getName());
                } else if ((searchMode != 120 || !TextUtils.isEmpty(user.getInfo().alias))
                        && ContactItem.fromUser(user).getItemId() != 1688852792312821L) {
                    userIds.add(Long.valueOf(user.getRemoteId()));
                }
            }
        }
        ConversationService.getService().SearchConversationsByUserIds(WwUtil.toLongArray(userIds), callback);
    }

    /**
     * Used to merge department items into the user results; items already there are skipped by
     * addUserResult.
     */
    public final void addAllToUserResults(List<ContactItem> list) {
        for (ContactItem item : list) {
            addUserResult(item);
        }
    }

    /**
     * The de-duplication key joins type and item id: an item of type 2 with id 42 gets "2-42", so
     * merging it a second time is logged and ignored, while a type 1 item with id 42 gets "1-42"
     * and is kept. Null items are ignored.
     */
    public final void addUserResult(ContactItem item) {
        // 在mUserSearchResult级去重
        if (null != item) {
            String key = item.mType + "-" + item.getItemId();
            Logger7.debug("searchHelper", "addToUserResultListReduplicate key: ", key,
                    "name: ", item.getUser() == null ? "user is null or not user type" : item.getUser().getName());

            if (!mAdded.contains(key)) {
                mUserSearchResults.add(item);
                mAdded.add(key);
            } else {
                Logger7.debug("searchHelper", "addToUserResultListReduplicate key", key, " is already in");
            }
        }
    }

    /**
     * Clears the list and its de-duplication keys together; clearing only one would make later
     * items be dropped or repeated.
     */
    public final void clearUserResults() {
        mUserSearchResults.clear();
        mAdded.clear();
    }

    /**
     * Adds matching conversations to mConverSearchResultUsers. Conversations are skipped without
     * user info or cached item, as external chat folders while outside contact is off or not
     * allowed, when mConversationFilter excludes them, or as the file assistant while it is
     * hidden. In the local edition removeSaaSFilter false drops cross-corp conversations without a
     * same-corp member, and true keeps only saas ones. A stale answer returns without notifying; a
     * null one notifies.
     */
    public final void handleConversationResult(SearchConversationResult conversationResult,
                                               String searchKey, int searchMode, boolean removeSaaSFilter) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            Logger7.verbose("searchHelper", "not response,{key =", searchKey, ",mode =", searchMode, "} req{key =", mSearchKey, ", mode =", mSearchMode, "}");
            return;
        }

        if (null == conversationResult) {
            finishSearchDefault();
            return;
        }

        Set<ContactItem> conversationUsersSearchResultHash = new HashSet<>(mConverSearchResultUsers);
        Conversation[] cs = conversationResult.getConversations();
        // A result without a conversation array returns without notifying.
        if (cs == null) {
            return;
        }

        for (Conversation conv : cs) {
            SearchedConversationUsers userInfo = conversationResult.getUsers(conv);
            if (userInfo == null) {
                continue;
            }

            ConversationItem2 convItem = ConversationManager2.getInstance().getConversationItem(conv);
            if (convItem != null && convItem.isExternalChatFolder()) {
                if (!EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
                    Logger7.verbose("searchHelper",
                            "handleSearchConversationResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u5916\u90e8\u804a\u5929folder\uff0c\u56e0\u4e3a\u5355\u4f4d\u5916\u90e8\u6c9f\u901a\u529f\u80fd\u5173\u95ed");
                    continue;
                }
                if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                    Logger7.verbose("searchHelper",
                            "handleSearchConversationResult \u641c\u7d22\u7ed3\u679c\u8fc7\u6ee4\u5916\u90e8\u804a\u5929folder\uff0c\u56e0\u4e3a\u6210\u5458\u6ca1\u6709\u5916\u90e8\u6c9f\u901a\u6743\u9650");
                    continue;
                }
            }

            if (convItem == null) {
                Logger7.debug("searchHelper", "conversationItem null for", conv);
                continue;
            }

            // A true answer from the filter excludes the conversation.
            if (mConversationFilter != null && mConversationFilter.accept(convItem)) {
                continue;
            }

            // Only one of this check and the next applies to any call, chosen by removeSaaSFilter,
            // and both apply only in the local edition.
            if (!removeSaaSFilter
                    && convItem.isCrossCorp() && !convItem.hasSameCorpMember() && WwUtil.sAppEnv.isLocalEdition()) {
                Logger7.verbose("searchHelper", "handleSearchConversationResult filter "
                        + convItem.getName() + " remoteId " + convItem.getRemoteId());
                continue;
            }

            if (removeSaaSFilter
                    && WwUtil.sAppEnv.isLocalEdition() && !convItem.isSaasConversation()) {
                Logger7.verbose("searchHelper", "handleSearchConversationResult filter "
                        + convItem.getName() + " remoteId " + convItem.getRemoteId());
                continue;
            }

            if (convItem.isFileAssistant() && !ActivityStackManager2.getInstance().isFileAssistConversationVisible()) {
                Logger7.verbose("searchHelper", "DataSearchHelper.handleSearchConversationResult",
                        "\u8fc7\u6ee4\u6389\u6587\u4ef6\u4f20\u8f93\u52a9\u624b");
                continue;
            }

            ContactItem co = new ContactItem(3, convItem, true);
            // Highlights, when present, become result kind 4; otherwise the matched users become
            // kind 2 and the item also gets the conversation key.
            HighlightInfo[] info = userInfo.getHighlights();
            if (info != null) {
                co.setSearchResults(4, info);
            } else {
                co.setSearchResults(2, userInfo.getUsers());
                co.setConversationKey(convItem.getConversationKey());
            }

            if (!conversationUsersSearchResultHash.contains(co)) {
                mConverSearchResultUsers.add(co);
                conversationUsersSearchResultHash.add(co);
            }
        }
        finishSearchDefault();
    }

    /**
     * Adds each cached, unfiltered conversation as kind 2 with no user hits, once by ContactItem
     * equality, then notifies; a null array only notifies, and a stale answer returns without
     * notifying.
     */
    public final void handleCollectedConversationResult(Conversation[] conversations, String searchKey, int searchMode) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            Logger7.log(4, "searchHelper",
                    "not response,{key =" + searchKey + ",mode =" + searchMode + "} req{key =" + mSearchKey
                            + ", mode =" + mSearchMode + "}");
            return;
        }
        if (conversations != null) {
            Set<ContactItem> conversationUsersSearchResultHash = new HashSet<>(mConverSearchResultUsers);
            for (Conversation conv : conversations) {
                ConversationItem2 convItem = ConversationManager2.getInstance().getConversationItem(conv);
                if (convItem == null) {
                    Log.d("searchHelper", "conversationItem null for: " + conv);
                    continue;
                }
                if (mConversationFilter != null && mConversationFilter.accept(convItem)) {
                    continue;
                }
                ContactItem co = new ContactItem(3, convItem, true);
                co.setSearchResults(2, null);
                if (!conversationUsersSearchResultHash.contains(co)) {
                    mConverSearchResultUsers.add(co);
                    conversationUsersSearchResultHash.add(co);
                }
            }
        }
        finishSearchDefault();
    }

    /**
     * Adds one conversation item per app from the new app name search. Apps with ids 10067, 10088,
     * 10167 or 10134 first get a local id from remoteIdToLocalId and are dropped while
     * canStartCustomerService is false; 11007 and 10085 are dropped under the same checks as in
     * handleCorpAppResult. Names, photo and home info pass through toSafeString.
     */
    public final void handleNewAppResult(List<WwOpenapi.WSNewCorpAppDetail> appList,
                                         String searchKey, int searchMode) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            Logger7.verbose("searchHelper", "handleSearchWebAppResult",
                    "not response,{key =", searchKey, ",mode =", searchMode, "} req{key =", mSearchKey, ", mode =", mSearchMode, "}");
            return;
        }

        if (!WwUtil.isEmptyList(appList)) {
            Set<ContactItem> convUserSearchHashSet = new HashSet<>(mConverSearchResultUsers);

            for (WwOpenapi.WSNewCorpAppDetail appDetail : appList) {
                // Bit 0x40 of appFlag makes buildWebAppConversationItem receive 3; without it the
                // item is built with 6.
                int containCircleFlag = appDetail.appFlag & 0x40;
                ConversationItem2 c2 = MessageManager.getInstance()
                        .buildWebAppConversationItem(
                                0L,
                                appDetail.id,
                                containCircleFlag != 0 ? 3 : 6
                        );

                if (mConversationFilter != null && mConversationFilter.accept(c2)) {
                    continue;
                }
                long appId = appDetail.id;
                if (appId == 10067L
                        || appId == 10088L
                        || appId == 10167L
                        || appId == 10134L) {
                    c2.setLocalId(MessageManager.getInstance().remoteIdToLocalId(appDetail.id));
                    if (!ConfigManager2.getInstance().canStartCustomerService()) {
                        continue;
                    }
                }

                if (appDetail.id == 11007L && ActivityIntentFactory.getInstance().isNeedToEnterWelcomePage()) {
                    continue;
                }

                if (appDetail.id == 10085L && MeetingManager.getInstance().shouldHidenMeetingEntrance()) {
                    Logger7.info("searchHelper", "exclude \u4f1a\u8bae\uff0c\u56e0\u4e3a\u6ca1\u6709\u6743\u9650");
                    continue;
                }

                c2.setName(StringUtils3.toSafeString(appDetail.name));
                c2.setPhotoUrl(StringUtils3.toSafeString(appDetail.imgid));
                c2.setHomeInfo(StringUtils3.toSafeString(appDetail.homeInfo));

                ContactItem co = new ContactItem(3, c2, true);
                co.setSearchResults(2, null);

                // An entry with the same remote id but another local id is removed before the new
                // item is added; for example an entry with remote id 5 and local id 1 goes when an
                // item with remote id 5 and local id 2 arrives. The loop breaks right after the
                // removal, so the for-each never reads the changed list.
                for (ContactItem contactItem : mConverSearchResultUsers) {
                    if (contactItem.mConvsationItem != null
                            && contactItem.mConvsationItem.getRemoteId() == co.mConvsationItem.getRemoteId()) {
                        if (contactItem.mConvsationItem.getLocalId() != co.mConvsationItem.getLocalId()) {
                            mConverSearchResultUsers.remove(contactItem);
                        }
                        break;
                    }
                }

                if (!convUserSearchHashSet.contains(co)) {
                    mConverSearchResultUsers.add(co);
                    convUserSearchHashSet.add(co);
                }
            }
        }
        finishSearchDefault();
    }

    /**
     * Web app counterpart: every app becomes a conversation item built with 6, named from its
     * detail and added once by ContactItem equality, with no id-based exclusions.
     */
    public final void handleWebAppResult(List<WwOpenapi.WSCorpAppDetail> appList,
                                         String searchKey, int searchMode) {
        if (!isResponseForCurrent(searchKey, searchMode)) {
            Logger7.verbose("searchHelper", "handleSearchWebAppResult",
                    "not response,{key =", searchKey, ",mode =", searchMode, "} req{key =", mSearchKey, ", mode =", mSearchMode, "}");
            return;
        }

        if (!WwUtil.isEmptyList(appList)) {
            Set<ContactItem> convUserSearchHashSet = new HashSet<>(mConverSearchResultUsers);

            for (WwOpenapi.WSCorpAppDetail appDetail : appList) {
                ConversationItem2 c2 = MessageManager.getInstance()
                        .buildWebAppConversationItem(0L, appDetail.appId, 6);

                if (mConversationFilter != null && mConversationFilter.accept(c2)) {
                    continue;
                }

                c2.setName(StringUtils3.toSafeString(appDetail.name));
                c2.setPhotoUrl(StringUtils3.toSafeString(appDetail.imgid));
                c2.setHomeInfo(StringUtils3.toSafeString(appDetail.homeInfo));

                ContactItem co = new ContactItem(3, c2, true);
                co.setSearchResults(2, null);

                if (!convUserSearchHashSet.contains(co)) {
                    mConverSearchResultUsers.add(co);
                    convUserSearchHashSet.add(co);
                }
            }
        }
        finishSearchDefault();
    }

    /**
     * The single delivery point. It returns early while the masks differ. With a listener it
     * merges department items into the user results, then either delivers copies of the four lists
     * at once or, when params ask to refresh saas users, converts user vids first and delivers
     * from notifyConvertedVids. The copies keep later additions from changing lists the listener
     * already holds.
     */
    public final void notifySearchResult(int source, int flags, boolean updated) {
        Logger7.debug("searchHelper", "notifySearchResult mUserSearchResults", mUserSearchResults.size(),
                "mConverSearchResultUsers", mConverSearchResultUsers.size(),
                "mConverSearchResultMessages", mConverSearchResultMessages.size(),
                "mConverSearchResultApps", mConverSearchResultApps.size());
        if (expectedMask != finishedMask) {
            Logger7.debug("searchHelper", "search not finished", expectedMask, finishedMask);
            return;
        }
        Logger7.debug("searchHelper", "DataMask", expectedMask, finishedMask);

        if (mResultListener != null) {
            // addUserResult skips department items merged earlier, so this repeats no items.
            addAllToUserResults(mDeptResults);
            if (mResultListener != null) {
                if (params != null && params.getRefreshSaasUser()) {
                    VidConverter.convertVidToSaasForUsers(
                            ContactUserConverter.toUsers(mUserSearchResults), users -> notifyConvertedVids(source, updated, flags, users));
                    return;
                }
                mResultListener.onDataSearchResultCallback(
                        null,
                        new ArrayList<>(mUserSearchResults),
                        new ArrayList<>(mConverSearchResultUsers),
                        new ArrayList<>(mConverSearchResultMessages),
                        new ArrayList<>(mConverSearchResultApps),
                        source, updated, flags);
            }
        }
        // The search time is logged once per search: the start time is zeroed after the first
        // delivery that reaches here and set again by the next search call; the saas conversion
        // path returns before this point.
        if (AppConfig.perfLogEnabled && AppConfig.searchStartTime != 0L) {
            Logger7.debug("searchHelper", "PERFORMANCE search type: ", mSearchMode,
                    "search time: ", System.currentTimeMillis() - AppConfig.searchStartTime);

            AppConfig.searchStartTime = 0L;
        }
    }

    /**
     * Null when the token has no record.
     */
    public SearchRecord getSearchRecord(long token) {
        if (searchStates.indexOfKey(token) >= 0) {
            return searchStates.get(token);
        }
        return null;
    }

    /**
     * A token without a record reads as NoneOrExpire.
     */
    public ServerSearchState getSearchState(long token) {
        if (searchStates.indexOfKey(token) >= 0) {
            return searchStates.get(token).state;
        }
        return ServerSearchState.NoneOrExpire;
    }

    /**
     * Only existing records change; a missing token is ignored, so a state cannot be set before
     * doSearchInServer has put the record.
     */
    public final void setSearchState(long token, ServerSearchState state) {
        if (searchStates.indexOfKey(token) >= 0) {
            searchStates.get(token).state = state;
        }
    }

    /**
     * Returns the live list, not a copy; it changes as answers arrive and is cleared on every
     * reset.
     */
    public List<ContactItem> getConversationUserResults() {
        return mConverSearchResultUsers;
    }

    public int getFinishedMask() {
        return finishedMask;
    }

    public int getExpectedMask() {
        return expectedMask;
    }

    /**
     * Also the live list, changed by later answers and resets.
     */
    public List<ContactItem> getMessageResults() {
        return mConverSearchResultMessages;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the list current at the time of the call; handleMailSearchResult later replaces the
     * field, so a held reference keeps the older results.
     */
    public List<ContactItem> getMailResults() {
        return mailSearchResults;
    }

    /**
     * Takes exactly three lists, users, departments and apps, and appends them to the stash; any
     * other count is logged and ignored. Stashes accumulate until resetSearchState clears them in
     * a mode other than 1000.
     */
    @Override
    public void stashSearchResult(List<IContactItem>... userAndDepartment) {
        if (userAndDepartment.length == 3) {
            mSearchResultsToJoin.addAll(ContactItem.toContactItemList(userAndDepartment[0]));
            mSearchResultsToJoinDept.addAll(ContactItem.toContactItemList(userAndDepartment[1]));
            mSearchResultsToJoinApp.addAll(ContactItem.toContactItemList(userAndDepartment[2]));
        } else {
            Logger7.verbose("searchHelper", "stashSearchResult fail, tempSearchResult:", WwUtil.arrayToString(userAndDepartment));
        }
    }

    /**
     * Returns fresh copies in the order users, departments, apps, so callers cannot change the
     * stash through them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<IContactItem>[] getStashedSearchResult() {
        return new List[]{
                new ArrayList<IContactItem>(mSearchResultsToJoin),
                new ArrayList<IContactItem>(mSearchResultsToJoinDept),
                new ArrayList<IContactItem>(mSearchResultsToJoinApp)};
    }

    /**
     * Refreshes the given users' department lists from the server. When chain updates are enabled
     * on the helper and requested by needUpdateChain, it then looks up each user's main department
     * and runs updateChain. callback is called once per user, after updateChain or when no main
     * department is found, and not at all when either switch is off or the list is empty.
     */
    @Override
    public void collectUserDepartmentInfo(final List<User> searchUserList, final boolean needUpdateChain, final ICommonResultCallback callback) {
        final DepartmentService deptService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetDepartmentService();
        deptService.UpdateDepartmentListByUserListFromSvr(searchUserList, new ICommonResultCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.log(4, "searchHelper",
                        "handleCollectUserDepartmentInfo, " + errorCode + ", needUpdateChain: "
                                + needUpdateChain + ", mNeedUpdateChain: " + mChainUpdateEnabled);

                // This check runs inside the server callback, so the department lists are
                // refreshed even when chain updates are off.
                if (!mChainUpdateEnabled) {
                    return;
                }
                if (!needUpdateChain) {
                    return;
                }

                for (final User u : searchUserList) {
                    deptService.GetMainDepartmentWithUser(u, new IGetMainDepartmentWithUserCallback() {
                        @Override
                        public void onResult(int errorCode1, Department dept) {
                            if (null != dept) {
                                updateChain(dept, u, callback);
                            } else {
                                Logger7.log(5, "searchHelper", u.getName() + " GetMainDepartmentWithUser department is null");
                                callback.onResult(0);
                            }
                        }
                    });
                }
            }
        }, true);
    }

    /**
     * Refreshes department lists for the users without chain updates and forwards the error code
     * to callback once.
     */
    public void updateDepartmentChain(List<User> searchResultUsers, final ICommonResultCallback callback) {
        Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetDepartmentService()
                .UpdateDepartmentListByUserListFromSvr(searchResultUsers, new ICommonResultCallback() {
                    @Override
                    public void onResult(int errorCode) {
                        callback.onResult(errorCode);
                    }
                }, false);
    }

    /**
     * simple filtering
     *
     * @param user a search result user
     * @return true means filtered out, false means kept
     */
    public final boolean shouldFilterUser(SearchedUser user) {
        // Null users, and entries without a user, are always filtered.
        if (user == null || user.getUser() == null) {
            return true;
        }

        // A user with this remote id is kept only in mode 102.
        if (mSearchMode != 102
                && user.getUser().getInfo().remoteId == 1688852792312821L) {
            return true;
        }

        // Group robots are dropped in modes 100 and 104.
        if ((mSearchMode == 100
                || mSearchMode == 104)
                && user.getUser().isGroupRobot()) {
            return true;
        }

        // Reserved users are kept in mode 102 and dropped in every other mode, and either way the
        // remaining checks are skipped.
        if (ReservedUserUtil.isReservedUser(user.getUser().getInfo().remoteId)) {
            if (mSearchMode == 102) {
                return false;
            } else {
                return true;
            }
        }

        // Users with attribute flag 4 are dropped in modes 103 and 118, and in 118 outside friends
        // are dropped too.
        if (mSearchMode == 103
                && WwUtil.hasFlag(user.getUser().getInfo().attr, 4L)) {
            return true;
        }
        if (mSearchMode == 118
                && (WwUtil.hasFlag(user.getUser().getInfo().attr, 4L)
                || user.getUser().isOutFriend())) {
            return true;
        }

        // Filter user from user chooser
        if (userFilter != null && userFilter.accept(user)) {
            // userFilter runs after the mode rules, so it cannot bring back a user those rules
            // dropped.
            return true;
        }

        // in mobile security mode, hide other local users that are only matched by a partial phone number
        if (EnterpriseMgrProvider.getInstance().isMobileSecurityMode() && mSearchKey != null
                && mSearchKey.length() != 11) {
            // This block runs only in mobile security mode for keys not 11 characters long. Users
            // that are not local and the current user are kept; other local users are dropped when
            // the key is all digits and a proper prefix of their mobile number. The match reason
            // is not checked, so such a user is dropped even if the key also matched the name.
            if (!user.getUser().isLocalUser()) {
                return false;
            }
            if (user.getUser().getRemoteId() == FeatureSwitch.getCurrentUserId()) {
                return false;
            }
            // Example: key "138" and number "13812345678" drop the user; key "13812" with a number
            // starting "139", or the key "abc", keep it.
            return StringUtils3.isNumeric(mSearchKey)
                    && user.getUser().getMobilePhone().startsWith(mSearchKey)
                    && !user.getUser().getMobilePhone().equals(mSearchKey);
        }

        return false;
    }

    public void setUserFilter(UserFilter filter) {
        userFilter = filter;
    }

    /**
     * Mode 115: same flow as searchInConversation, but the conversation id is stored in groupId
     * after the reset, for searchGroupContacts to pass to FilterContactByGroupInfo.
     */
    public void searchInGroup(String key, long ConversationId) {
        if (isResponseForCurrent(key, 115)) {
            Logger7.debug("searchHelper", "same search", "key:", key);
            finishSearchDefault();
            return;
        }

        String searchKey = setSearchKey(key);
        mSearchMode = 115;
        resetSearchState();

        this.groupId = ConversationId;

        if (!StringUtils3.isBlankString(searchKey)) {
            AppConfig.searchStartTime = System.currentTimeMillis();
            Message msg = mHandler.obtainMessage(
                    MSG_CODE_START_SEARCH, new DataSearchParams());
            mHandler.sendMessageDelayed(msg, 300);
        } else {
            finishSearchDefault();
        }
    }

    /**
     * Searches external contacts by key, gathers every user of every page into one array sized by
     * getSize, and adds the users FilterContactByGroupInfo returns for groupId. The conversation
     * and user lists are cleared when the answer arrives, so this answer replaces earlier results
     * rather than adding to them.
     */
    public final void searchGroupContacts() {
        ISearchUserCallback callback = new ISearchUserCallback() {
            @Override
            public void onResult(int errorCode, SearchUserResult userResult) {
                Logger7.debug("searchHelper",
                        "searchAGroupContacts onResult",
                        errorCode, "search key", mSearchKey,
                        "user length", userResult == null ? 0 : userResult.getSize());

                mConverSearchResultUsers.clear();

                clearUserResults();
                if (userResult != null && userResult.getSize() > 0) {
                    PageIterator<SearchedUser> iterator = userResult.iterator();
                    // The array length comes from getSize, and every page fills it in order
                    // through i.
                    User[] allUser = new User[userResult.getSize()];
                    int i = 0;
                    while (iterator.hasNext()) {
                        SearchedUser[] users = iterator.nextPage();
                        for (SearchedUser u : users) {
                            allUser[i] = u.getUser();
                            ++i;
                        }
                    }

                    for (User u : ContactService.getService().FilterContactByGroupInfo(allUser, groupId)) {
                        ContactItem ud = new ContactItem(1, u, true);
                        ud.setSearchResults(1, new SearchedUser[]{new SearchedUser(u)});
                        addUserResult(ud);
                    }
                }
                finishSearchDefault();
            }
        };

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService().SearchExternalContacts(mSearchKey, false, callback);
    }

    /**
     * Mode 111 clears user and conversation results when the answer arrives, then turns every user
     * into a kind 1 item; the two listed item ids go to the conversation list instead of the user
     * results. The second service argument is true exactly when the mode is 111.
     */
    public final void searchExternalContacts(final boolean needReset) {
        ISearchUserCallback callback = new ISearchUserCallback() {
            @Override
            public void onResult(int errorCode, SearchUserResult userResult) {
                Logger7.debug("searchHelper",
                        "searchExternalContacts onResult",
                        errorCode, "search key", mSearchKey,
                        "user length", userResult == null ? 0 : userResult.getSize());

                mConverSearchResultUsers.clear();

                clearUserResults();
                if (userResult != null && userResult.getSize() > 0) {
                    PageIterator<SearchedUser> iterator = userResult.iterator();
                    while (iterator.hasNext()) {
                        SearchedUser[] users = iterator.nextPage();
                        for (SearchedUser su : users) {
                            User u = su.getUser();
                            ContactItem ud = new ContactItem(1, u, true);
                            ud.setSearchResults(1, new SearchedUser[]{new SearchedUser(u)});
                            // Users other than these two ids go through addUserResult and its
                            // de-duplication; these two are appended to the conversation list
                            // directly.
                            if (ud.getItemId() != 1688852792312821L && ud.getItemId() != 1688850522843493L) {
                                addUserResult(ud);
                            } else {
                                mConverSearchResultUsers.add(ud);
                            }
                        }
                    }
                }
                finishSearchDefault();
            }
        };

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService().SearchExternalContacts(
                mSearchKey, (111 == mSearchMode), callback);
    }

    /**
     * Searches collected conversations. With needReset the state is reset when the answer arrives,
     * and the key and mode are read from the fields at that moment before being passed on.
     */
    public final void searchCollectedConversations(final boolean needReset) {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetConversationService().SearchCollectedConversations(mSearchKey, new IConversationListCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation[] conversations) {
                        String searchKey = mSearchKey;
                        int searchMode = mSearchMode;
                        if (needReset) {
                            resetSearchState();
                        }
                        handleCollectedConversationResult(conversations, searchKey, searchMode);
                    }
                });
    }

    /**
     * Searches local contacts of type 9 and adds every returned user as a kind 1 item through
     * addUserResult, without shouldFilterUser, then notifies.
     */
    public final void searchWechatFriends() {
        ContactService.getService().SearchLocalContact(9, mSearchKey, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                Logger7.debug("searchHelper", "searchWechatFriend onResult", errorCode, "search key", mSearchKey,
                        "user length", users == null ? 0 : users.length);
                if (users != null) {
                    for (User u : users) {
                        ContactItem ud = new ContactItem(1, u, true);
                        ud.setSearchResults(1, new SearchedUser[]{new SearchedUser(u)});
                        addUserResult(ud);
                    }
                }
                finishSearchDefault();
            }
        });
    }

    /**
     * For an 11-digit mobile key in mobile security mode: the listener first gets status 3, which
     * shows "searching", then the users found by that exact number join the user results.
     */
    public final void prepareMobileSearch() {
        // The key is captured now so an answer arriving after the key has changed is ignored.
        final String searchKey = mSearchKey;
        // The status 3 delivery is sent before the request and is subject to the same mask check
        // as any other delivery.
        notifySearchResult(3, 1, false);
        DepartmentService.getDepartmentService().SearchUserByMobileNumber(searchKey, 1, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                Logger7.debug("searchHelper", "prepareMobileSearch onResult", errorCode,
                        "user length", users == null ? 0 : users.length);
                if (!TextUtils.equals(searchKey, mSearchKey)) {
                    return;
                }
                if (users != null) {
                    for (User u : users) {
                        ContactItem ud = new ContactItem(1, u, true);
                        ud.setSearchResults(1, new SearchedUser[]{new SearchedUser(u)});
                        addUserResult(ud);
                    }
                }
                finishSearchDefault();
            }
        });
    }

    /**
     * Modes 108 and 109 pass true and false as set. The answer goes through handleUserResult
     * without the conversation, so these user items get no conversation key.
     */
    public final void searchForbiddenMembers(final boolean set) {
        ConversationService convService = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetConversationService();
        if (null == mConversation) {
            return;
        }
        ISearchUserCallback callback = new ISearchUserCallback() {
            private final String searchKey = mSearchKey;
            private int searchMode = mSearchMode;

            @Override
            public void onResult(int errorCode, SearchUserResult userResult) {
                Logger7.debug("searchHelper", "search forbidden members in conversation result:", errorCode);
                handleUserResult(userResult, searchKey, searchMode);
            }
        };
        convService.SearchForbiddenMembersInConversation(mSearchKey, mConversation, set, callback);
    }

    /**
     * Base of the two server callbacks built in doSearchInServer; each instance's identity,
     * compared with userArchCallback or deptArchCallback, decides whether its answer still counts.
     */
    public abstract static class ArchSearchCallback implements ISearchArchCallback2 {
        public ArchSearchCallback(long token) {
        }
    }

    /**
     * Mutable record of one server search: the key sent, the kind, and a state that setSearchState
     * changes in place.
     */
    public static class SearchRecord {
        public String key = "";
        public boolean isUser = true;
        public ServerSearchState state = ServerSearchState.NoneOrExpire;

        public SearchRecord(String key, boolean isUser, ServerSearchState state) {
            this.key = key;
            this.isUser = isUser;
            this.state = state;
        }

        /**
         * Null-safe text form of a record for logs.
         */
        public static String describe(SearchRecord r) {
            return null == r ? "null" : ("{ k: " + r.key + " isUser: " + r.isUser + " s: " + r.state + " }");
        }
    }
}
