/*
 * Runs a contact search page and shows its merged results in one list. Each edit of the top bar
 * search box stores the text in the shared SearchRefreshTask and posts it after a delay, and its
 * run calls startNewSearch to clear old results and mark the search as started. Result batches
 * arrive in onDataSearchResultCallback, which drops batches for another key, merges new users and
 * conversations into the kept ones, hands them to onResultsReady and refreshes the view.
 * updateResultView chooses between the list, the loading footer and the empty view. bindView must
 * run before initData, which sets adapters on the bound views, and initData before initView, whose
 * ServerSearchHelper takes the DataSearchHelper built there.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppConfig;
import unnamed.ChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.ColorRes16;
import unnamed.ContactListBaseAdapter;
import unnamed.ContactListMerger;
import unnamed.ContactPhotoAdapter;
import unnamed.ConversationItem2;
import unnamed.DrawableRes14;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.ListUtil;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.PartyReportUtil;
import unnamed.SearchParams;
import unnamed.ServerSearchHelper;
import unnamed.StringRes13;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.WaterMaskUtil;

/**
 * 通用的搜索结果页
 */
public class CommonSearchFragment extends SuperFragment
        implements ChooseCallback<ContactItem>,
        AdapterView.OnItemClickListener,
        TopBarView.OnButtonClickListener,
        Handler.Callback {
    // 使用SearchHelper
    public SearchParams searchParams = new SearchParams();

    /**
     * Key whose results are on screen; callbacks whose DataSearchHelper key differs from it,
     * ignoring case, are skipped.
     */
    public String searchKey = null;

    // 所有视图视图
    public View maskView = null;
    public SuperListView resultList = null;
    public View placeholderView = null;
    public GridView gridView = null;
    public EmptyViewStub emptyView = null;
    public CommonListLoadingView loadingView = null;

    public TopBarView topBarView = null;

    public DataSearchHelper dataSearchHelper = null;
    public UserDataHelper userDataHelper = null;

    // 所有数据
    public ContactListBaseAdapter contactAdapter = null;
    public ContactPhotoAdapter gridAdapter = null;

    /**
     * List given to contactAdapter; by default onResultsReady points it at the merged user list,
     * so conversations and chat history are kept in their fields but not shown unless a subclass
     * overrides onResultsReady.
     */
    public List<ContactItem> dataList = null;

    /**
     * With -1 for emptyIconResId the mask icon from the layout stays; hintResId is passed to the
     * search box as it is.
     */
    public int emptyIconResId = -1;
    public int hintResId = -1;

    /**
     * Read only in initTopBar, so setSearchEnabled has to be called before initView to change the
     * top bar.
     */
    public boolean searchEnabled = true;

    public String buttonText = null;

    public Handler handler = null;
    /**
     * Set by every text change and cleared by scheduleScrollToTop, so the list jumps to the first
     * row once, after the first batch that follows typing.
     */
    public boolean pendingRefresh = false;
    static final int MSG_SCROLL_TO_TOP = 101;

    public int userCount = 0;
    public int deptCount = 0;
    public String searchCursor = "";
    public boolean localSearchOnly = false;
    public ServerSearchHelper serverSearchHelper = null;
    /**
     * Set in startNewSearch and used to report how long the search took once its results are
     * final.
     */
    public long searchStartTime = 0L;
    /**
     * True from startNewSearch until the next accepted callback; while it is true,
     * updateResultView shows only the loading footer.
     */
    public boolean isSearching = false;

    public static final String[] TOPICS = {"topic_refresh_search_result"};

    /**
     * One task is shared by all text changes; each change overwrites its keyword, so a run that
     * fires later uses the latest typed text.
     */
    public SearchRefreshTask refreshTask = new SearchRefreshTask();

    public class SearchRefreshTask implements Runnable {
        public String keyword;

        @Override
        public void run() {
            startNewSearch(keyword);
        }
    }

    public List<ContactItem> userResults = new ArrayList<>();
    public List<ContactItem> convResults = new ArrayList<>();
    public List<ContactItem> chatHisResults = new ArrayList<>();

    /**
     * Init before any search, StartNewSearching from startNewSearch until the duration is
     * reported, then SearchCallback, so each search reports its duration at most once.
     */
    public enum SearchState {
        Init,
        StartNewSearching,
        SearchCallback,
    }

    public CommonSearchFragment.SearchState searchState = CommonSearchFragment.SearchState.Init;

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        mRootView = inflater.inflate(LayoutRes11.common_search_fragment, null);
        return mRootView;
    }

    @Override
    public void bindView() {
        topBarView = (TopBarView) mRootView.findViewById(IdRes9.top_bar_view);
        maskView = mRootView.findViewById(IdRes9.search_mask_view);

        emptyView = ((EmptyViewStub) mRootView.findViewById(IdRes9.search_empty_view));

        resultList = (SuperListView) mRootView.findViewById(IdRes9.search_result_list);
        gridView = (GridView) mRootView.findViewById(IdRes9.search_result_grid);
        placeholderView = mRootView.findViewById(IdRes9.search_placeholder_view);
    }

    /**
     * Button 1 carries the back icon and leads to onBackClick; button 2 shows buttonText. The
     * search box is installed only when searchEnabled, seeded with searchKey and hintResId.
     */
    public final void initTopBar() {
        topBarView.setButton(1, DrawableRes14.top_bar_back_icon, -1);
        topBarView.setButton(2, -1, buttonText);
        topBarView.setOnButtonClickedListener(this);
        if (searchEnabled) {
            topBarView.setSearchMode(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s == null ? "" : s.toString();

                    Logger7.d("TAG", "searchAllUsersAndDepartment afterTextChanged ", text);

                    getRefreshTask(CommonSearchFragment.this).keyword = s.toString();
                    // Delay before the search runs: 300 ms, or 500 ms when the corporation has
                    // more than 150000 members, e.g. 150001 members gives 500 ms.
                    long dealy = 300;

                    if (DepartmentService.getDepartmentService().getCorpMembersCount() > 150000) {
                        dealy = 500;
                    }
                    TaskExecutor2.postDelayed(getRefreshTask(CommonSearchFragment.this), dealy);

                    // Records that typing happened, so the next result batch scrolls the list back
                    // to the top.
                    setPendingRefresh(CommonSearchFragment.this, true);
                }
            }, searchKey, hintResId);
            if (topBarView.getSearchView() != null) {
                // Clearing the box also clears the temporary search key held by DepartmentService.
                topBarView.getSearchView()
                        .setOnClearClickListener(() -> {
                            DepartmentService.getDepartmentService().ClearSearchTempKey();
                        });
            }
        }
        topBarView.setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes16.top_bar_background));
    }

    @Override
    public void initView() {
        initTopBar();

        ImageView resultPlaceHolderView = ((ImageView) maskView.findViewById(IdRes9.search_mask_icon));
        // A custom icon replaces the mask icon only when one was given.
        if (emptyIconResId != -1) {
            resultPlaceHolderView.setImageResource(emptyIconResId);
        }
        // The empty listener still makes the mask clickable, so taps on it are consumed and do not
        // reach the views underneath.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        resultList.setOnItemClickListener(this);

        // The helper asks back through this listener: user search is on while local searching,
        // department search while in the special server mode, and the result count is the sum of
        // the three result lists. localSearchOnly must be set before initView to take effect.
        this.serverSearchHelper = new ServerSearchHelper(dataSearchHelper, resultList, new ServerSearchHelper.SearchListener() {
            @Override
            public boolean isSearchUserEnabled() {
                return isLocalSearching();
            }

            @Override
            public int getResultCount() {
                return getTotalResultCount();
            }

            @Override
            public boolean isSearchDeptEnabled() {
                return isServerSearching();
            }

            @Override
            public long getSearchId() {
                return searchParams.searchId;
            }

            @NotNull
            @Override
            public String getSearchKey() {
                return searchKey;
            }
        }, this.localSearchOnly);

        // Needs resultList from bindView; refreshView right after relies on loadingView existing.
        initLoadingView();

        refreshView();
    }

    public int getTotalResultCount() {
        return ListUtil.size(userResults) + ListUtil.size(convResults) + ListUtil.size(chatHisResults);
    }

    public void setMaskVisible(boolean isVisible) {
        if (isVisible) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);
        }
    }

    public void initAdapters() {
        contactAdapter = new CommonSelectAdapter(getActivity());
        gridAdapter = new ContactPhotoAdapter(getActivity());

    }

    /**
     * Adds the loading footer to resultList once; updateResultView uses loadingView without a null
     * check, so this must run before any refresh.
     */
    public final void initLoadingView() {
        if (resultList == null) {
            Logger7.warn("CommonSearchFragment", "initLoadingView resultList 还没初始化, 无法添加footer");
            return;
        }

        loadingView = new CommonListLoadingView(getActivity());
        loadingView.setThickDivVisible(false);
        loadingView.setLoadingTips(WwUtil.getString(StringRes13.search_loading_tips));
        loadingView.setLoadingTipsVisible(true);
        resultList.addFooterView(loadingView);
    }

    /**
     * Hook for subclasses, called in initData after the adapters exist and before the handler and
     * helpers are built.
     */
    public void onInitParams() {

    }

    /**
     * Adapters are created first because they are set on resultList and gridView below; the
     * handler must exist before any result callback reaches scheduleScrollToTop.
     */
    @Override
    public void initData(Context ctx, AttributeSet attrs) {
        initAdapters();

        onInitParams();

        handler = new Handler(this);

        dataSearchHelper = new DataSearchHelper(this);
        userDataHelper = new UserDataHelper(getActivity(), UserDataHelper.SearchType.COMMON);

        resultList.setAdapter(contactAdapter);
        contactAdapter.updateDataList(dataList);

        // 初始化 grid view
        gridView.setAdapter(gridAdapter);

        if (shouldShowWaterMask()) {
            contactAdapter.setHighlightEnabled(true);
            resultList.setWaterMask(WaterMaskUtil.getWaterMask());
        }

        // Registers for the refresh topic, which onTPFEvent answers with a view refresh.
        WwUtil.getEventCenter().addObserver(this, TOPICS);
    }

    @Override
    public void refreshView() {
        // refreshView is also reached from callbacks and events, which can arrive while the
        // fragment is not added.
        if (!isAdded()) {
            return;
        }

        updateResultView();
        updateWaterMask();
    }

    /**
     * Hides the footer and empty view, then shows the list for a blank key with the placeholder
     * hidden; otherwise it shows the footer while a search runs or must still be posted, and the
     * empty view only when the adapter is empty with no update pending. Example: key "a",
     * isSearching false, no server work left, empty adapter, so the empty view shows.
     */
    public final void updateResultView() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        if (StringUtils3.isBlankString(searchKey) && placeholderView.getVisibility() == View.GONE) {
            maskView.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.GONE);

            if (isSearching || serverSearchHelper.isSearchProcessing()) {
                loadingView.setVisibility(View.VISIBLE);
                Logger7.info("CommonSearchFragment", "updateResultView mIsSearching", isSearching
                        , "serverSearching", serverSearchHelper.isSearchProcessing());
                return;
            }

            // Either returned flag means a server search still has to be posted, so the results
            // are not final and showing the empty view would be premature.
            Boolean[] rc = serverSearchHelper.checkNeedPostCheck(
                    "CommonSearchFragment.updateResultView", 100L, false, false);
            boolean needSearch = rc[0] || rc[1];

            if (needSearch) {
                loadingView.setVisibility(View.VISIBLE);
                Logger7.info("CommonSearchFragment", "updateResultView need post server search, need_search_user", rc[0]
                        , "need_search_dept", rc[1]);
                return;
            }

            if (contactAdapter.isEmpty() && !contactAdapter.hasPendingUpdate()) {
                Logger7.info("CommonSearchFragment", "updateResultView search result empty");

                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateWaterMask() {
        if (shouldShowWaterMask()) {
            resultList.setWaterMask(WaterMaskUtil.getWaterMask());
        }
    }

    public void setDataList(List<ContactItem> list) {
        this.dataList = list;
    }

    public void clearDataList() {
        if (dataList == null) {
            dataList = new ArrayList<ContactItem>();
        } else {
            dataList.clear();
        }
    }

    public void setSearchParams(SearchParams params) {
        this.searchParams = params;
    }

    @Override
    public void updateData() {

    }

    public void setSearchKey3(String key) {
        this.searchKey = key;
    }

    @Override
    public void onDataSearchResultCallback(@Nullable List<ContactItem> allList,
                                   List<ContactItem> userList,
                                   List<ContactItem> conversationList,
                                   List<ContactItem> chatHistoryList, List<ContactItem> extraObject
            , int resultFrom, boolean isFinished, int searchMode) {
        // A late batch for an earlier key is dropped, e.g. results for "ab" after the user typed
        // "abc"; a key that differs only in case is accepted.
        if (!StringUtils3.equalsIgnoreCaseNullable(dataSearchHelper.getSearchKey(), searchKey)) {
            Logger7.v("CommonSearchFragment", "onDataSearchResultCallback 不同的 search key，跳过");
            return;
        }

        Logger7.info("CommonSearchFragment", "onDataSearchResultCallback ", "resultFrom", resultFrom, "isFinished", isFinished, "type", searchMode
        );
        // Any accepted batch ends the local searching state, so updateResultView stops showing the
        // footer for that reason.
        isSearching = false;
        List<ContactItem> maxUserList = userDataHelper.operateUserList(userList, resultFrom, isFinished, searchMode, isSearchingAny());

        // Conversations are filtered before merging; with an empty key this yields no
        // conversations at all.
        List<ContactItem> maxConvList = filterSystemAppConversations(conversationList, searchKey);

        Logger7.info("CommonSearchFragment", "onDataSearchResultCallback 旧的搜索结果", "users", ListUtil.size(userResults), "convs", ListUtil.size(convResults), "chatHis", ListUtil.size(chatHisResults));
        Logger7.info("CommonSearchFragment", "onDataSearchResultCallback 新的搜索结果", "users", ListUtil.size(maxUserList), "convs", ListUtil.size(maxConvList), "chatHis", ListUtil.size(chatHistoryList));

        try {
            List<IContactItem> bVec = ContactItem.asInterfaceList(userResults);
            List<IContactItem> sVec = ContactItem.asInterfaceList(maxUserList);

            // The new batch is merged into the kept list and the result is read back from that
            // first list; conversations are merged the same way, while chat history simply
            // replaces the old list.
            ContactListMerger.merge(bVec, sVec);
            maxUserList = ContactItem.asContactItemList(bVec);

            bVec = ContactItem.asInterfaceList(convResults);
            sVec = ContactItem.asInterfaceList(maxConvList);

            ContactListMerger.merge(bVec, sVec);
            maxConvList = ContactItem.asContactItemList(bVec);

            // 赋值了
            this.userResults = ListUtil.copyOf(maxUserList);
            this.convResults = ListUtil.copyOf(maxConvList);
            this.chatHisResults = ListUtil.copyOf(chatHistoryList);

            Logger7.info("CommonSearchFragment", "onDataSearchResultCallback 合并后的搜索结果", "users", ListUtil.size(maxUserList), "convs", ListUtil.size(maxConvList), "chatHis", ListUtil.size(chatHistoryList));

            if (AppConfig.searchTraceEnabled) {
                Logger7.d("CommonSearchFragment", "onDataSearchResultCallback()", "[GYCircle_MainSearch] end:", searchKey, System.currentTimeMillis());
            }

            userCount = dataSearchHelper.getFinishedMask();
            deptCount = dataSearchHelper.getErrorCode();
            searchCursor = dataSearchHelper.getErrorMessage();

            // Runs before the adapter update below, so whatever it puts in dataList is what the
            // adapter shows.
            onResultsReady(maxUserList, maxConvList, chatHistoryList, resultFrom, isFinished);

            contactAdapter.updateDataList(dataList);

            refreshView();
            // Scrolls to the top only if there was typing since the last batch.
            scheduleScrollToTop();
        } catch (Exception e) {
            Logger7.v("onDataSearchResultCallback", "onDataSearchResultCallback: ", e);
        }

        // The duration is reported only when the loading footer is hidden, meaning
        // updateResultView treated this batch as final.
        if (loadingView.getVisibility() != View.GONE && loadingView.getVisibility() != View.INVISIBLE) {
            return;
        }

        if (searchState != CommonSearchFragment.SearchState.StartNewSearching) {
            return;
        }

        // Time from startNewSearch to this batch, e.g. a search started at 1000 ms with a final
        // batch at 1450 ms reports 450.
        long dValue = System.currentTimeMillis() - searchStartTime;
        PartyReportUtil.reportSearchDuration(dValue);
        searchState = CommonSearchFragment.SearchState.SearchCallback;
    }

    /**
     * A batch of results under the name that a search page which sorts them itself gives it (the
     * trees, then the data list); nothing by default.
     */
    public void onSearchResult(@Nullable List<ContactItem> treeFriends, List<ContactItem> treeGroup,
                               List<ContactItem> treeDept, List<ContactItem> treeHuman,
                               List<ContactItem> dataList, int searchRet, boolean isLocal, int startPos) {
    }

    /**
     * A search that a subclass runs itself (not through onDataSearchResultCallback) has its
     * results shown: its time since startNewSearch is reported once, as the common path does.
     */
    public void onSearchComplete() {
        if (searchState != CommonSearchFragment.SearchState.StartNewSearching) {
            return;
        }
        PartyReportUtil.reportSearchDuration(System.currentTimeMillis() - searchStartTime);
        searchState = CommonSearchFragment.SearchState.SearchCallback;
    }

    public boolean isServerSearching() {
        return serverSearchHelper.isSpecialSearchMode();
    }

    public boolean isSearchingAny() {
        return isLocalSearching() || isServerSearching();
    }

    public boolean isLocalSearching() {
        boolean isUserSearchSupported = serverSearchHelper.isSearchModeSupported();
        // Mode value 111 from DataSearchHelper turns user search off even when the server helper
        // supports the mode.
        if (dataSearchHelper.getSearchModeValue() == 111) {
            isUserSearchSupported = false;
        }
        return isUserSearchSupported;
    }

    public void onResultsReady(List<ContactItem> userList,
                               List<ContactItem> conversationList, List<ContactItem> chatHistoryList, int resultFrom, boolean isFinished) {
        setDataList(userList);
    }

    /**
     * Any queued scroll is dropped before a new one is queued 100 ms later, so at most one is
     * pending.
     */
    public void scheduleScrollToTop() {
        if (pendingRefresh) {
            pendingRefresh = false;
            handler.removeMessages(MSG_SCROLL_TO_TOP);
            handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_TOP, 100);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SCROLL_TO_TOP) {
            resultList.setSelection(0);
        }

        // Returning false lets Handler also call its own handleMessage, which does nothing for
        // this handler.
        return false;
    }

    /**
     * Subclasses return true to get a watermark on the list and highlighting in the adapter.
     */
    public boolean shouldShowWaterMask() {
        return false;
    }

    @Override
    public void onDestroy() {
        dataSearchHelper.clearUserMemory();
        // Queued scroll messages are removed so none reaches resultList after destruction.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        topBarView.setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes16.top_bar_background));
    }

    @Override
    public void onConfigChanged() {
        // contactAdapter stays null until initData has run.
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonIndex) {
        // Only button 1 is handled; a click on button 2 does nothing here.
        if (buttonIndex == 1) {
            onBackClick();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is only reported: for contact items of type 1 or 2, it reports false when flag
        // bit 1L is set and true otherwise.
        Object item = contactAdapter.getItem(position);
        if (item == null) {
            return;
        }

        Object extra = item;
        if (extra instanceof ContactItem) {
            ContactItem cItem = (ContactItem) extra;
            int type = cItem.mType;
            if (type == 1 || type == 2) {
                long flag = cItem.flag;

                final boolean isExCorp = WwUtil.hasFlag(flag, 1L);
                if (isExCorp) {
                    PartyReportUtil.reportItemClick(false);
                } else {
                    PartyReportUtil.reportItemClick(true);
                }
            }
        }
    }

    /**
     * Clears old results and resets both helpers before refreshView, so for a non-blank key the
     * view shows the loading footer, since isSearching is true, rather than stale rows.
     */
    public void startNewSearch(String key) {
        this.searchKey = key;
        this.userResults.clear();
        this.convResults.clear();
        this.chatHisResults.clear();

        this.userDataHelper.reset();
        this.serverSearchHelper.onSearchKeyChanged();
        this.isSearching = true;

        refreshView();

        // The state and timer are set after the refresh; the first final batch later reports the
        // time since this point.
        this.searchState = SearchState.StartNewSearching;
        this.searchStartTime = System.currentTimeMillis();
    }

    @Override
    public void onTPFEvent(String topic, int majorEvent, int minorEvent, int seqId, Object data) {
        super.onTPFEvent(topic, majorEvent, minorEvent, seqId, data);
        if (TextUtils.equals(topic, TOPICS[0])) {
            refreshView();
        }
    }

    /**
     * 过滤掉需要过滤的会话
     *
     * @param oldConvList 老的会话列表
     * @param keyword     过滤关键字
     * @return 过滤后的搜索结果
     */
    public static List<ContactItem> filterSystemAppConversations(List<ContactItem> oldConvList, String keyword) {
        List<ContactItem> ret = new ArrayList<>();
        if (oldConvList == null) {
            return ret;
        }
        // An empty key drops every conversation.
        if (TextUtils.isEmpty(keyword)) {
            return ret;
        }
        for (ContactItem c : oldConvList) {
            if (c == null) {
                continue;
            }

            if (!c.isConversation()) {
                continue;
            }

            if (c.getPayload() == null) {
                continue;
            }

            ConversationItem2 cti = (ConversationItem2) c.getPayload();
            // Conversations of any type other than 3 pass unchanged. Type 3 ones stay only when
            // cached app detail exists, passes hasFlag64, and the trimmed name contains the
            // trimmed key, case-sensitively: name "Sales Bot" with key "Bot " is kept, with key
            // "bot" it is dropped.
            if (cti.getConversationType() != 3) {
                ret.add(c);
                continue;
            }

            long conversationId = cti.getRemoteId();
            WwOpenapi.WSNewCorpAppDetail appInfo = MessageManager.getInstance().getAppDetailInfoFromCache
                    (conversationId);

            if (appInfo != null && AppItemData.hasFlag64(appInfo.appFlag)) {
                String convName = cti.getConversationName();
                if (convName.trim().contains(keyword.trim())) {
                    ret.add(c);
                } else {
                    Logger7.v("CommonSearchFragment", "filterSystemAppConv 名字不匹配，过滤掉", cti.getConversationName(), "keyword", keyword
                    );
                }
            } else {
                Logger7.v("CommonSearchFragment", "filterSystemAppConv 没有detail数据，过滤掉", cti.getConversationName(), "keyword", keyword
                );
            }
        }

        return ret;
    }

    /**
     * Rebuilds the three lists from one mixed list: type 1 goes to users, type 3 to chat history
     * when searchType is 3 and to conversations otherwise; nulls and other types are dropped.
     */
    public void splitResults(List<ContactItem> data) {
        this.userResults.clear();
        this.convResults.clear();
        this.chatHisResults.clear();
        if (data != null) {
            for (ContactItem contactItem : data) {
                if (contactItem == null) {
                    continue;
                }
                switch (contactItem.mType) {
                    case 1:
                        this.userResults.add(contactItem);
                        break;
                    case 3: {
                        if (contactItem.searchType == 3) {
                            this.chatHisResults.add(contactItem);
                        } else {
                            this.convResults.add(contactItem);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static accessors used by the anonymous text watcher; setPendingRefresh returns the value it
     * stored.
     */
    public static CommonSearchFragment.SearchRefreshTask getRefreshTask(CommonSearchFragment commonSearchFragment) {
        return commonSearchFragment.refreshTask;
    }

    public static boolean setPendingRefresh(CommonSearchFragment commonSearchFragment, boolean pendingRefresh) {
        commonSearchFragment.pendingRefresh = pendingRefresh;
        return pendingRefresh;
    }

    public void setSearchEnabled(boolean enabled) {
        this.searchEnabled = enabled;
    }
}
