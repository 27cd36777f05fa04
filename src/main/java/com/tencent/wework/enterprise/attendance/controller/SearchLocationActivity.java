/*
 * Lets the user type a keyword, search remote places, and pick one, returning the chosen
 * LocationDataItem to the caller through the result intent. Each text change records a timestamp
 * and starts CheckThread. CheckThread polls until more than SEARCH_DELAY ms pass without typing,
 * then posts CHECK_REQUEST to SearchHandler, which resets to page 1 and calls requestSearch.
 * requestSearch builds a nearby, city-region or suggestion query from mSearchMode and the intent
 * extras. Callbacks drop any response whose captured generation no longer matches
 * mSearchGeneration. Results are converted, radius-filtered in circle mode and appended to the
 * cached list, and scrolling to the bottom requests the next page.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BottomLoadListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.api.LocationDataItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.DistanceUtil;
import unnamed.ViewIds5;
import unnamed.LayoutRes4;
import unnamed.Logger;
import unnamed.LocationAdapter2;
import unnamed.LocationDataCache;

/**
 * The activity is its own list-click, text-watcher, top-bar and load-more listener, so every user
 * callback reads and writes the fields below directly.
 */
public class SearchLocationActivity extends SuperActivity
        implements android.widget.AdapterView.OnItemClickListener, TextWatcher,
        TopBarView.OnButtonClickListener, BottomLoadListView.OnTriggerLoadListener {
    private static final String LOG_TAG_KROSS = "SearchLocationActivity:kross";
    public static final String INTENT_KEY_LAT = "INTENT_KEY_LAT";
    public static final String INTENT_KEY_LNG = "INTENT_KEY_LNG";
    public static final String INTENT_KEY_RAD = "INTENT_KEY_RAD";
    public static final String INTENT_KEY_CITY = "INTENT_KEY_CITY";
    public static final String INTENT_KEY_SEARCH_MODE = "INTENT_KEY_SEARCH_MODE";

    public static final int SEARCH_MODE_CITY = 1;
    public static final int SEARCH_MODE_CIRCLE_REGION = 2;
    public static final int SEARCH_MODE_COUNTRY = 3;
    /**
     * No case in requestSearch handles this value, so it runs the same city-region search as
     * SEARCH_MODE_CITY.
     */
    public static final int SEARCH_MODE_CITY_EXTEND = 4;

    /**
     * Search pages are numbered from 1; SearchHandler resets to this for each new keyword and
     * onTriggerLoad increments it.
     */
    private static final int PAGE_INDEX_DEFAULT = 1;

    private BottomLoadListView mResultListView = null;
    private TopBarView mTopBarView = null;
    private View mLoading = null;
    private RelativeLayout mEmptyView = null;
    private View mBottomLoading = null;
    private LocationAdapter2 mAdapter = null;
    private TencentSearch mTencentSearch = null;
    private CheckThread mCheckThread = null;
    /**
     * Created during activity construction, so the handler is bound to that thread's looper and
     * CheckThread's messages are handled there, not on the polling thread.
     */
    private SearchHandler mHandler = new SearchHandler();
    /**
     * Taken from the LocationDataCache singleton in onCreate; onItemClick maps a clicked row
     * position straight to an index here.
     */
    private ArrayList<LocationDataItem> mSearchResultList = null;

    /**
     * Holds the live Editable, not a snapshot, so each toString() call reads the text as it is at
     * search time.
     */
    private Editable mKeyword = null;
    private int mPageIndex = PAGE_INDEX_DEFAULT;
    private int mPageSize = 20;
    private int mSearchMode = SEARCH_MODE_CITY;
    private String mCity = "北京";
    private double mLatitude = 0d;
    private double mLongitude = 0d;
    private float mRadius = 1000f;
    /**
     * Stays -1 until the first edit; set from uptimeMillis, the same clock CheckThread compares
     * against.
     */
    private long mLastTextChangedTime = -1;
    private boolean mIsFirst = true;
    /**
     * Set only by onTriggerLoad and cleared by both result handlers, so it stops overlapping
     * load-more requests; new-keyword searches do not check it.
     */
    private boolean mIsRequesting = false;
    /**
     * Bumped for each new keyword; request callbacks capture it and ignore their response if it
     * has moved on.
     */
    private int mSearchGeneration = 0;
    /**
     * Unfiltered size of the last search-result page, set by toLocationItems; it stays 0 for
     * suggestion responses.
     */
    private int mLastRawCount = 0;
    /**
     * With 500 ms polling, a search fires between about 700 and 1200 ms after the last keystroke;
     * e.g. keystroke at 0 gives checks at 0, 500 and 1000, and fires at 1000.
     */
    private static final long SEARCH_DELAY = 700;

    /**
     * With null opts no extras are written, so onCreate uses its defaults: coordinates 0, radius
     * 1000, the preset city and city mode.
     */
    public static Intent createIntent(Context context, SearchOptions opts) {
        Intent intent = new Intent();
        if (opts != null) {
            intent.putExtra(INTENT_KEY_LAT, opts.latitude);
            intent.putExtra(INTENT_KEY_LNG, opts.longitude);
            intent.putExtra(INTENT_KEY_RAD, opts.radius);
            intent.putExtra(INTENT_KEY_SEARCH_MODE, opts.searchMode);
            intent.putExtra(INTENT_KEY_CITY, opts.city);
        }
        intent.setClass(context, SearchLocationActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(LOG_TAG_KROSS, "onCreate 用户进入搜索位置页面");
        Intent intent = getIntent();
        mLatitude = intent.getDoubleExtra(INTENT_KEY_LAT, 0);
        mLongitude = intent.getDoubleExtra(INTENT_KEY_LNG, 0);
        // The fallback is the field's current value, 1000, not 0 as for the coordinates.
        mRadius = intent.getFloatExtra(INTENT_KEY_RAD, mRadius);
        String city = intent.getStringExtra(INTENT_KEY_CITY);
        // Only a missing extra keeps the preset city; an empty string from SearchOptions still
        // replaces it.
        if (city != null) {
            mCity = city;
        }
        mSearchMode = intent.getIntExtra(INTENT_KEY_SEARCH_MODE, SEARCH_MODE_CITY);
        mAdapter = new LocationAdapter2(this, 2);
        mSearchResultList = LocationDataCache.getInstance().getSearchResults();
        // The cached list is shared, so it is cleared to avoid showing results from an earlier
        // visit.
        mSearchResultList.clear();
        mCheckThread = new CheckThread();
        setContentView(LayoutRes4.search_location_activity);
        initUI();
        mTencentSearch = new TencentSearch(this);
        // Makes the first onResume hide the empty view; later resumes leave it alone.
        mIsFirst = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirst) {
            // The empty view is hidden before any search has run.
            mEmptyView.setVisibility(View.GONE);
            mIsFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(LOG_TAG_KROSS, "onDestroy 用户退出搜索位置页面");
        // stop() only clears the flag; a running poller exits at its next loop check.
        mCheckThread.stop();
        mSearchResultList.clear();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {
        // Only button id 1 closes the page; other buttons are ignored.
        if (button == 1) {
            Logger.info(LOG_TAG_KROSS, "onTopBarViewButtonClicked [UO] 用户点击topbar的返回");
            WwUtil.hideSoftInput(this);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.info(LOG_TAG_KROSS, "onItemClick 用户点击了搜索列表结果中的某个item");
        // A position at or past the list size, e.g. position 20 with 20 items loaded, is logged
        // and ignored instead of indexing out of range.
        if (mSearchResultList.size() <= position) {
            Logger.log(6, LOG_TAG_KROSS, "exception item click " +
                    "mSearchResultList.size(): " + mSearchResultList.size() + ", position " + position);
            return;
        }
        WwUtil.hideSoftInput(this);
        Intent newIntent = new Intent();
        LocationDataItem item = mSearchResultList.get(position);
        // The item writes itself into the result intent that the caller receives with RESULT_OK.
        item.fillIntent(newIntent);
        setResult(Activity.RESULT_OK, newIntent);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.info(LOG_TAG_KROSS, "afterTextChanged [UO] keyword: " + s.toString());
        mLastTextChangedTime = SystemClock.uptimeMillis();
        mKeyword = s;
        // start() does nothing while a poller runs, so fast typing keeps one thread and only
        // pushes the timestamp forward.
        mCheckThread.start();
    }

    @Override
    public void onTriggerLoad() {
        Logger.info(LOG_TAG_KROSS, "onTriggerLoad [UO] 用户滚动ListView到底部，触发搜索");
        // The page index is advanced before the request, and isNewSearch is false, so the
        // generation stays the same and the results are appended.
        if (!mIsRequesting) {
            mIsRequesting = true;
            mPageIndex++;
            requestSearch(mKeyword.toString(), false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch hides the soft keyboard before normal dispatch continues.
        WwUtil.hideSoftInput(this);
        return super.dispatchTouchEvent(ev);
    }

    public final void initUI() {
        mTopBarView = (TopBarView) findViewById(ViewIds5.top_bar_view);
        mTopBarView.setSearchMode(this);
        mTopBarView.setOnButtonClickedListener(this);
        mEmptyView = (RelativeLayout) findViewById(ViewIds5.empty_view);
        // Inflated without a parent, so it gets no layout params from a container; list-type
        // params are set explicitly below.
        mBottomLoading = LayoutInflater.from(this).inflate(LayoutRes4.bottom_loading_view, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomLoading.setLayoutParams(params);
        mResultListView = (BottomLoadListView) findViewById(ViewIds5.result_list_view);
        mResultListView.setBottomLoadingView(mBottomLoading);
        mResultListView.setAdapter(mAdapter);
        mResultListView.setOnItemClickListener(this);
        // AdapterView shows this view in place of the list whenever the adapter is empty.
        mResultListView.setEmptyView(mEmptyView);
        mResultListView.setTriggerMode(1);
        mResultListView.setListener(this);

        mLoading = findViewById(ViewIds5.loading_view);
        // Hidden until a new search calls showLoading(true).
        mLoading.setVisibility(View.GONE);
    }

    // Polls until typing has paused for SEARCH_DELAY, then asks the handler to search
    public class CheckThread implements Runnable {
        /**
         * volatile because start and stop run on the activity's thread while run() reads the flag
         * on the worker thread.
         */
        public volatile boolean running = false;

        public void stop() {
            running = false;
        }

        public void start() {
            if (running) {
                return;
            }
            running = true;
            Logger.v("SearchLocationActivity", "start new thread");
            new Thread(this).start();
        }

        @Override
        public void run() {
            while (running) {
                long cur = SystemClock.uptimeMillis();
                if (cur - mLastTextChangedTime > SEARCH_DELAY) {
                    // The search is handed to the handler's thread and the loop ends; running
                    // stays true until the handler calls stop().
                    mHandler.obtainMessage(SearchHandler.CHECK_REQUEST).sendToTarget();
                    break;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt only logs; the loop carries on polling.
                    e.printStackTrace();
                }
            }
        }
    }

    public class SearchHandler extends Handler {
        public static final int CHECK_REQUEST = 1;

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case CHECK_REQUEST:
                    // A new keyword always restarts from the first page.
                    mPageIndex = PAGE_INDEX_DEFAULT;
                    requestSearch(mKeyword.toString(), true);
                    // Clearing the flag lets the next text change start a fresh poller.
                    mCheckThread.stop();
                    break;
            }
        }
    }

    public final void requestSearch(String keyword, boolean isNewSearch) {
        Logger.info(LOG_TAG_KROSS, "requestSearch: keyword: " + keyword +
                " needClear: " + isNewSearch + " index: " + mPageIndex + " size:" + mPageSize);
        if (isNewSearch) {
            // A new keyword makes responses to earlier requests stale.
            mSearchGeneration++;
        }
        // The generation was already bumped above, so an empty keyword also drops in-flight
        // responses and hides the spinner, but leaves the list contents in place.
        if (keyword.equals("")) {
            showLoading(false);
            return;
        }
        // Only new searches show the full-page spinner; paging relies on the list's bottom loading
        // view.
        if (isNewSearch) {
            showLoading(true);
        }
        switch (mSearchMode) {
            case SEARCH_MODE_CIRCLE_REGION:
                SearchParam.Nearby nearby = new SearchParam.Nearby();
                // Coordinates are narrowed to float and the radius is truncated to int, e.g.
                // 1000.9f becomes 1000.
                nearby.point(new com.tencent.lbssearch.object.Location((float) mLatitude, (float) mLongitude));
                nearby.r((int) mRadius);
                SearchParam param = new SearchParam().keyword(keyword).boundary(nearby)
                        .page_index(mPageIndex).page_size(mPageSize);
                searchPlaces(param, isNewSearch);
                break;
            case SEARCH_MODE_COUNTRY:
                SuggestionParam suggestionParam = new SuggestionParam();
                // Suggestion queries carry no page index or size, so this mode does not page.
                suggestionParam.keyword(keyword).region(mCity);
                suggestPlaces(suggestionParam, isNewSearch);
                break;
            case SEARCH_MODE_CITY:
            // City mode, CITY_EXTEND and any unknown mode value all run a region search on mCity.
            default:
                SearchParam.Region region = new SearchParam.Region();
                region.poi(mCity);
                SearchParam param2 = new SearchParam().keyword(keyword).boundary(region)
                        .page_index(mPageIndex).page_size(mPageSize);
                searchPlaces(param2, isNewSearch);
                break;
        }
    }

    public final void searchPlaces(SearchParam param, final boolean needClear) {
        // Captured at send time; e.g. a request for "a" sent at generation 1 and answered after
        // "ab" raised it to 2 sees 1 != 2 and is dropped. Paging requests share the current
        // generation.
        final int generation = mSearchGeneration;
        mTencentSearch.search(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject obj) {
                if (generation != mSearchGeneration) {
                    return;
                }
                ArrayList<LocationDataItem> results = parseResults(SearchLocationActivity.this, obj);
                handleResults(SearchLocationActivity.this, results, needClear);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                if (generation != mSearchGeneration) {
                    return;
                }
                onSearchFailed(SearchLocationActivity.this);
            }
        });
    }

    public final void suggestPlaces(SuggestionParam param, final boolean needClear) {
        // Same generation guard as searchPlaces, applied to suggestion responses.
        final int generation = mSearchGeneration;
        mTencentSearch.suggestion(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject obj) {
                if (generation != mSearchGeneration) {
                    return;
                }
                ArrayList<LocationDataItem> results = parseResults(SearchLocationActivity.this, obj);
                handleResults(SearchLocationActivity.this, results, needClear);
            }

            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                if (generation != mSearchGeneration) {
                    return;
                }
                onSearchFailed(SearchLocationActivity.this);
            }
        });
    }

    /**
     * Turns either response type into items, resetting mLastRawCount each call; null or any other
     * type yields an empty list, and in circle mode items farther than mRadius from the centre are
     * skipped.
     */
    public final ArrayList<LocationDataItem> toLocationItems(BaseObject obj) {
        ArrayList<LocationDataItem> result = new ArrayList<>();
        mLastRawCount = 0;
        if (obj == null) {
            return result;
        } else {
            if (obj instanceof SuggestionResultObject) {
                SuggestionResultObject suggest = (SuggestionResultObject) obj;
                List<SuggestionResultObject.SuggestionData> datas = suggest.data;
                if (datas != null) {
                    for (SuggestionResultObject.SuggestionData data : datas) {
                        LocationDataItem item = LocationDataItem.fromSuggestion(data);
                        if (mSearchMode == SEARCH_MODE_CIRCLE_REGION) {
                            double dis = DistanceUtil.distance(item.getLatitude(), item.getLongitude(), mLatitude, mLongitude);
                            if (dis > mRadius) {
                                continue;
                            }
                        }
                        result.add(item);
                    }
                }
            } else if (obj instanceof SearchResultObject) {
                SearchResultObject searchReuslt = (SearchResultObject) obj;
                List<SearchResultObject.SearchResultData> datas = searchReuslt.data;
                if (datas != null) {
                    // Recorded before filtering; e.g. 20 raw results with 5 out of range return 15
                    // items while the raw count stays 20, so the list still offers more.
                    mLastRawCount = datas.size();
                    for (SearchResultObject.SearchResultData data : datas) {
                        LocationDataItem item = LocationDataItem.fromSearchResult(data);
                        if (mSearchMode == SEARCH_MODE_CIRCLE_REGION) {
                            double dis = DistanceUtil.distance(item.getLatitude(), item.getLongitude(), mLatitude, mLongitude);
                            if (dis > mRadius) {
                                continue;
                            }
                        }
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Clears the request flag, restores the list, and reports no more pages to the list view.
     */
    public final void handleSearchFailure() {
        mIsRequesting = false;
        showLoading(false);
        mResultListView.loadFinishedNoMore();
    }

    /**
     * With null items only the request flag is cleared; the spinner, list and paging state stay
     * unchanged.
     */
    public final void handleSearchSuccess(List<LocationDataItem> items, boolean needClear) {
        mIsRequesting = false;
        if (items != null) {
            showLoading(false);
            // items has already been radius-filtered by toLocationItems, so paging uses the page's
            // unfiltered count recorded there; a full page of 20 means more pages.
            if (Math.max(items.size(), mLastRawCount) < mPageSize) {
                mResultListView.loadFinishedNoMore();
            } else {
                mResultListView.loadFinishedHasMore();
            }
            // A new search replaces the list; a paged load appends to it.
            if (needClear) {
                mSearchResultList.clear();
            }
            Logger.info(LOG_TAG_KROSS, "onSuccess 搜索到 " + items.size() + " 个结果");
            for (LocationDataItem item : items) {
                // Same distance test as in toLocationItems, so it also filters lists passed in
                // through handleResults.
                if (mSearchMode == SEARCH_MODE_CIRCLE_REGION) {
                    double dis = DistanceUtil.distance(item.getLatitude(), item.getLongitude(), mLatitude, mLongitude);
                    if (dis > mRadius) {
                        Logger.info(LOG_TAG_KROSS, "onSuccess 搜索到的位置太远了，超过：" + mRadius + "，跳过");
                        continue;
                    }
                }
                mSearchResultList.add(item);
            }
            // Invalidated signals replaced data after a new search, changed signals rows appended
            // by paging.
            if (needClear) {
                mAdapter.notifyDataSetInvalidated();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * These static helpers expose or forward to private members, each doing one read, write or
     * call.
     */
    public static SearchHandler getHandler(SearchLocationActivity activity) {
        return activity.mHandler;
    }

    public static ArrayList<LocationDataItem> parseResults(SearchLocationActivity activity, BaseObject obj) {
        return activity.toLocationItems(obj);
    }

    public static void handleResults(SearchLocationActivity activity, List<LocationDataItem> items, boolean needClear) {
        activity.handleSearchSuccess(items, needClear);
    }

    public static void onSearchFailed(SearchLocationActivity activity) {
        activity.handleSearchFailure();
    }

    public static int setPageIndex(SearchLocationActivity activity, int pageIndex) {
        // Returns the value just assigned.
        return activity.mPageIndex = pageIndex;
    }

    public static Editable getKeyword(SearchLocationActivity activity) {
        return activity.mKeyword;
    }

    public static void triggerSearch(SearchLocationActivity activity, String keyword, boolean needClear) {
        activity.requestSearch(keyword, needClear);
    }

    public static CheckThread getCheckThread(SearchLocationActivity activity) {
        return activity.mCheckThread;
    }

    public static long getLastTextChangedTime(SearchLocationActivity activity) {
        return activity.mLastTextChangedTime;
    }

    /**
     * true shows only the spinner; false hides it and shows the list, leaving the empty view to
     * the list's own empty-adapter handling.
     */
    public final void showLoading(boolean isLoading) {
        if (isLoading) {
            mLoading.setVisibility(View.VISIBLE);
            mResultListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mLoading.setVisibility(View.GONE);
            mResultListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The defaults pick circle mode with radius 0, so a caller must set radius or every result
     * farther than 0 from the centre is filtered out; the empty city also replaces the preset one.
     */
    public static final class SearchOptions {
        public int searchMode = SEARCH_MODE_CIRCLE_REGION;
        public double latitude = 0;
        public double longitude = 0;
        public float radius = 0;
        public String city = "";
    }
}
