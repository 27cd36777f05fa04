/*
 * Lets the user search for a place by keyword within a city and returns the chosen place to the
 * caller. Each edit in the top bar's search box stores the trimmed text in mKeyword and posts the
 * single shared SearchTask after 200 ms. That task calls requestSearch, which filters out repeated
 * or empty keywords and hands the rest to requestSuggestion. The Tencent suggestion callback then
 * rebuilds mSearchResultList, refreshes the adapter and switches the loading and list views.
 * initUI must run before any search, because it assigns every view field the callbacks touch, and
 * mIsRequesting keeps scroll-triggered loads from overlapping.
 */
package com.tencent.qqmail.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.qqmail.QMBaseActivity;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BottomLoadListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.api.LocationDataItem;

import java.util.ArrayList;

import unnamed.LayoutIds;
import unnamed.LocationAdapter;
import unnamed.LocationDataStore;
import unnamed.ReportHelper;
import unnamed.StringResourceIds;
import unnamed.ThreadUtil2;
import unnamed.ViewIds;

public class SearchLocationActivity extends QMBaseActivity {
    private static final String TAG = "SearchLocationActivity";
    /**
     * Intent extra key for the city name; onCreate reads it and requestSuggestion passes it as the
     * search region.
     */
    public static final String INTENT_KEY_CITY = "INTENT_KEY_CITY";
    private BottomLoadListView mResultListView;//搜索结果列表
    private RelativeLayout mEmptyView;//空白提示视图
    private View mLoading;//加载提示视图
    private LocationAdapter mAdapter;//适配器
    private String mKeyword;//要查询的关键字

    //分页，每页数量
    private int mPageSize = 20;
    /**
     * Default city, replaced in onCreate by the intent extra, which is null when the launching
     * intent did not set it.
     */
    private String mCity = WwUtil.getString(StringResourceIds.defaultCity);
    /**
     * Makes onResume hide the empty view only on the first resume after onCreate.
     */
    private boolean mIsFirst = true;
    /**
     * Set by onLoadMore before it starts a search; the suggestion callbacks clear it, and so does
     * the repeated-keyword branch of requestSearch.
     */
    private boolean mIsRequesting = false;
    /**
     * Keyword of the last completed suggestion response; requestSearch drops any request equal to
     * it.
     */
    private String mLastSearchKeyword;
    private TencentSearch mTencentSearch;
    private boolean canCustomLocation = false;
    /**
     * Rows clicked in the list are looked up in this list by position, so its order must match
     * what the adapter shows.
     */
    private ArrayList<LocationDataItem> mSearchResultList;
    /**
     * One reusable Runnable; run reads the keyword field when it executes, not when it is posted.
     */
    private SearchTask mRequestSearchTask = new SearchTask();

    public static Intent createIntent(String city) {
        return new Intent(WwUtil.appContext, SearchLocationActivity.class)
                .putExtra(INTENT_KEY_CITY, city);
    }

    /**
     * Adds a flag that makes each successful response prepend an entry named after the typed
     * keyword.
     */
    public static Intent createCanCustomLocationIntent(String city) {
        return new Intent(WwUtil.appContext, SearchLocationActivity.class)
                .putExtra("from_can_custom_location", true)
                .putExtra(INTENT_KEY_CITY, city);
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(LayoutIds.searchLocationActivity);
        initUI();
        // Read after initUI, so views are built before the city is known; no search can start
        // until the user types.
        mCity = getIntent().getStringExtra(INTENT_KEY_CITY);
        mSearchResultList = LocationDataStore.getInstance().getRecentLocations();
        // The list comes from LocationDataStore and is emptied here, so results start empty;
        // onDestroy empties it again.
        mSearchResultList.clear();
        mTencentSearch = new TencentSearch(this);
        mIsFirst = true;
        canCustomLocation = getIntent().getBooleanExtra("from_can_custom_location", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSearchResultList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mIsFirst) {
            mEmptyView.setVisibility(View.GONE);
            mIsFirst = false;
        }
    }

    /**
     * 请求查询接口
     * @param keyword 关键字
     * @param refresh 是否刷新
     */
    public final void requestSearch(String keyword, boolean refresh) {
        // Runs on every debounced keystroke with refresh true and on each load-more trigger with
        // refresh false.
        QMLog.log(Log.INFO, TAG, "requestSearch, keyword: " + keyword
                + ", reset: " + refresh
                + ", pageSize: " + mPageSize);

        //关键字没有变化，不显示界面
        if(keyword.equals(mLastSearchKeyword)) {
            QMLog.log(Log.WARN, TAG, "same keyword with last search, abort request");
            // Clears the guard so a load-more attempt that landed on this branch does not block
            // later triggers.
            mIsRequesting = false;
            return;
        }

        //关键字为空，只切换界面显示，不进行搜索
        if(TextUtils.isEmpty(keyword)) {
            // Forgetting the last keyword means typing "cafe", clearing the box and typing "cafe"
            // again issues a new request instead of being dropped as a repeat.
            mLastSearchKeyword = null;
            mEmptyView.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        } else {
            if(refresh) {
                //刷新加载状态
                if(mResultListView.getVisibility() == View.GONE) {
                    // The loading view appears only when the list is hidden, such as on the first
                    // search after an empty box; otherwise the old results stay on screen until
                    // the response arrives.
                    mLoading.setVisibility(View.VISIBLE);
                }
            }
            requestSuggestion(keyword, refresh);
        }
    }

    /**
     * Sends an asynchronous suggestion query for the keyword in mCity; both callbacks update the
     * views and the shared result list.
     */
    public final void requestSuggestion(final String keyword, final boolean refresh) {
        SuggestionParam param = new SuggestionParam();
                    param.keyword(keyword).region(mCity);
        mTencentSearch.suggestion(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // 搜索请求完成
                mIsRequesting = false;
                // Recorded before the staleness check, so even a discarded response counts as the
                // last searched keyword.
                mLastSearchKeyword = keyword;
                // Drops stale responses: if "ab" was sent and the user has since typed "abc",
                // mKeyword no longer matches and the "ab" results are not shown.
                if (!keyword.equals(mKeyword)) {
                    QMLog.log(Log.WARN, TAG, "keyword not match when search done, abort to show! old: " + keyword + ", new: " + mKeyword);
                    return;
                }
                if (baseObject != null) {
                    SuggestionResultObject suggestionResultObject = (SuggestionResultObject) baseObject;
                    QMLog.log(Log.INFO, TAG, "search success, data: " + (suggestionResultObject.data != null ? suggestionResultObject.data.size() : 0) + ", keyword: " + keyword);
                    //刷新模式清空列表
                    if (refresh) {
                        mSearchResultList.clear();
                    }
                    //有数据时，判断是否还有更多
                    if (suggestionResultObject.data != null && suggestionResultObject.data.size() > 0) {
                        // With mPageSize 20, a response of 7 items marks the end of the list,
                        // while 20 or more leaves load-more enabled.
                        if (suggestionResultObject.data.size() < mPageSize) {//没有更多数据，不在加载
                            mResultListView.loadFinishedNoMore();
                        } else {
                            //可能还有更多
                            mResultListView.loadFinishedHasMore();
                        }
                        // Refresh mode cleared the list above, so new items replace old ones;
                        // otherwise they are appended.
                        mSearchResultList.addAll(toLocationItems(baseObject));
                    }
                    //自定义地址
                    if(canCustomLocation) {
                        ReportHelper.report(0);
                        LocationDataItem item = new LocationDataItem();
                        item.setName(keyword);
                        item.setAddress(getString(StringResourceIds.customLocation));
                        // The custom entry sits at index 0 and moves every API result down one
                        // position.
                        mSearchResultList.add(0, item);
                    }
                    mAdapter.setKeyword(keyword);
                    mAdapter.notifyDataSetChanged();
                }
                // The list is shown even when the response object is null.
                mResultListView.setVisibility(View.VISIBLE);
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                QMLog.logWithThrowable(Log.WARN, TAG, "search failed, code: " + i + ", msg: " + s, throwable);
                mIsRequesting = false;
                // On failure the list is emptied, further loading is disabled and the adapter's
                // keyword is cleared.
                mResultListView.loadFinishedNoMore();
                mLoading.setVisibility(View.GONE);
                mSearchResultList.clear();
                mAdapter.setKeyword(null);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Converts either a suggestion or a search response into LocationDataItem objects; null or any
     * other response type yields an empty list.
     */
    public final ArrayList<LocationDataItem> toLocationItems(BaseObject baseObject) {
        ArrayList<LocationDataItem> items = new ArrayList<>();
        if(baseObject == null) {
            return items;
        } else if(baseObject instanceof SuggestionResultObject) {
            SuggestionResultObject resultObject = (SuggestionResultObject) baseObject;
            for(SuggestionResultObject.SuggestionData suggest : resultObject.data){
                items.add(LocationDataItem.fromSuggestion(suggest));
            }
        } else if(baseObject instanceof SearchResultObject){
            SearchResultObject resultObject = (SearchResultObject)baseObject;
            for(SearchResultObject.SearchResultData result : resultObject.data){
                items.add(LocationDataItem.fromSearchResult(result));
            }
        }
        return items;
    }

    /**
     * The Runnable posted by the text watcher and the delete button; each run performs a
     * refreshing search.
     */
    public class SearchTask implements Runnable {
        public String keyword;

        public SearchTask setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        @Override
        public void run() {
            requestSearch(keyword, true);
        }
    }

    public final void initUI() {
        //顶部搜索框
        TopBarView topBarView = (TopBarView) findViewById(ViewIds.topBar);
        //设置搜索模式
        topBarView.setSearchMode(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit hides the empty view before the new search is scheduled.
                mEmptyView.setVisibility(View.GONE);
                // Trimming means "  park " and "park" give the same keyword, so the repeat check
                // in requestSearch drops the second.
                mKeyword = s.toString().trim();

                SearchTask task = mRequestSearchTask;//所有线程共用一个任务
                task.setKeyword(mKeyword);
                // A 200 ms delay groups quick keystrokes; because the task is shared, a run posted
                // for "a" searches for "ab" if typing continued before it fired.
                ThreadUtil2.postDelayed(task, 200L);
            }
        });
        //删除按钮点击事件
        topBarView.getSearchView().getDeleteView().setOnClickListener((l) -> {
            // Clears the box, then runs the task at once with an empty keyword, which hides the
            // list, loading and empty views.
            topBarView.getSearchView().setSearchKey("");
            SearchTask task = mRequestSearchTask;//所有线程共用一个任务
            task.setKeyword("");
            ThreadUtil2.postDelayed(task, 0L);//任务需要立即执行
        });
        //返回按钮点击事件
        topBarView.setOnButtonClickedListener((view_, id) -> {
            // Only button id 1 closes the screen, hiding the keyboard first.
            if(id == 1) {
                QMLog.log(Log.INFO, TAG, "click topbar go back");
                WwUtil.hideSoftInput(this);
                finish();
            }
        });

        //空白视图
        mEmptyView = (RelativeLayout) findViewById(ViewIds.emptyView);

        // 初始化 ListView
        View footerView = LayoutInflater.from(this).inflate(LayoutIds.bottomLoading, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the footer row.
        footerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        mResultListView = (BottomLoadListView) findViewById(ViewIds.resultList);
        mResultListView.setBottomLoadingView(footerView);
        mAdapter = new LocationAdapter(this, 2);
        mResultListView.setAdapter(mAdapter);
        mResultListView.setOnItemClickListener((parent, view, position, id) -> onSearchResultClicked(parent, view, position, id));
        // Uses mEmptyView as the list's empty view.
        mResultListView.setEmptyView(mEmptyView);
        //列表底部事件
        mResultListView.setTriggerMode(1);
        // Reaching the bottom of the list calls onLoadMore.
        mResultListView.setListener(() -> onLoadMore());
        mResultListView.setOnTouchListener((view, event) -> onListTouch(view, event));

        //加载提示视图
        mLoading = findViewById(ViewIds.loadingView);
        mLoading.setVisibility(View.GONE);

    }

    /**
     * 显示记录条目点击
     */
    private void onSearchResultClicked(AdapterView<?> parent, View view, int position, long id) {
        WwUtil.hideSoftInput(this);

        // Guards against a click on a row whose index is past the current end of the list, for
        // example after a new response shrank it.
        if(position >= mSearchResultList.size()) {
            QMLog.log(Log.WARN, TAG, "search result list has been modified when clicking, position: " + position + ", size: " + mSearchResultList.size());
            return;
        }

        LocationDataItem location = mSearchResultList.get(position);
        QMLog.log(Log.INFO, TAG, "onItemClick, position: " + position + ", location: " + location);

        //结果返回
        Intent intent = new Intent();
        // The result intent carries the chosen item plus the typed keyword under "keyword", and
        // the activity then closes with RESULT_OK.
        location.writeToIntent(intent);
        intent.putExtra("keyword", mKeyword);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * 列表加载更多
     */
    private void onLoadMore() {
        QMLog.log(Log.INFO, TAG, "onTriggerLoad");
        // mIsRequesting is cleared by the suggestion callbacks in requestSuggestion, or when
        // requestSearch skips a repeated keyword.
        if (!mIsRequesting) {
            // Sets the guard before searching so further bottom triggers are ignored until a
            // callback or the repeat check clears it.
            mIsRequesting = true;
            requestSearch(mKeyword, false);
        }
    }
    private boolean onListTouch(View view, MotionEvent motionEvent) {
        //触摸列表后隐藏软键盘
        WwUtil.hideSoftInput(this);
        // Returning false leaves the touch to the list, so scrolling and clicks still work after
        // the keyboard is hidden.
        return false;
    }
}
