/*
 * Shows a list of colleague posts for one data-source type and leaves loading to subclasses
 * through loadPostData, initData, loadMorePosts and initEmptyView. createIntent maps the type
 * number to one of three registered activity class names, and onCreate reads the extras before the
 * superclass runs. The SuperActivity hooks initLayout, initData and bindView set up the content
 * view, the subclass data and the list, which gets a footer, a filtered PostListAdapter and a
 * scroll listener that asks for more posts near the bottom. Service observer callbacks change
 * mDataCache and call refreshView, which pushes the cached posts into the adapter and shows or
 * hides the empty view.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.wework.colleague.controller.postdetail.IntentParam;
import com.tencent.wework.colleague.controller.postdetail.PostDetailActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatusBarHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWPullRefreshLayout;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;
import com.tencent.weworklocal.foundation.observer.IForumServiceObserver;
import com.tencent.weworklocal.foundation.observer.IPostListChangeListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.PostListAdapter;
import unnamed.StringUtil;
import unnamed.ViewUtil;
import unnamed.PostDataSource;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColleagueDimens;
import unnamed.DensityUtil;
import unnamed.ColleagueEmptyTexts;
import unnamed.ImageUrlManager;
import unnamed.ColleagueIds;
import unnamed.ColleagueLayouts;
import unnamed.ColleagueEmptyIcons;
import unnamed.Logger7;
import unnamed.ColleagueBbsManager;

public abstract class ColleaguePostListBaseActivity extends SuperActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, IPostListChangeListener, IForumServiceObserver {
    private static final String TAG = "ColleaguePostListBaseActivity";
    /**
     * Debounce window in milliseconds for onItemClick; a tap within one second of the last
     * accepted tap is dropped.
     */
    private static final long TIME_CLICK_INTERVAL = 1000;
    /**
     * Maps a data-source type to the fully qualified class that createIntent launches; only types
     * 0, 1 and 2 are registered.
     */
    private static SparseArray<String> targetActivity = new SparseArray<>();
    public PostListAdapter mListAdapter;
    /**
     * Assigned by the subclass in loadPostData; refreshView and the delete and update callbacks
     * use it without a null check, so it must be set before any of them runs.
     */
    public PostDataSource mDataCache;
    /**
     * Defaults to 0 when the extra is absent, and selects the adapter filter in initListView.
     */
    private int mDataSource;
    private TextView mFooterLoadText;
    private PopupWindow mPopupWindow;
    private String mTitle;
    public EmptyViewStub mEmptyViewStub;
    public TopBarView mTopBarView;
    public ListView mPostListView;
    public WWPullRefreshLayout mPullRefreshLayout;
    public TextView mPostButton;
    /**
     * -1 marks that no tap has been accepted yet; the current time is far more than one second
     * away from it, so the first tap always passes.
     */
    private long mLastClickTime = -1;
    private View mFooterLoadLayout;
    private View mFooterLoading;
    private View mFooterLoadend;
    /**
     * Gates the empty view in updateEmptyView; refreshView sets it to true when the network is
     * down, and nothing in this class sets it back to false.
     */
    public boolean mShouldShowEmptyView = false;
    /**
     * Set only by updateFooterLoading; while true, the scroll listener stops calling
     * loadMorePosts.
     */
    public boolean mLoadComplete = false;

    static {
        targetActivity.put(0, "com.tencent.wework.colleague.controller.ColleaguePostListActivity");
        targetActivity.put(1, "com.tencent.wework.colleague.controller.ColleagueFollowedPostListActivity");
        targetActivity.put(2, "com.tencent.wework.colleague.controller.ColleagueCreatedPostListActivity");
    }

    /**
     * Returns null for an unregistered type, for example 3. Type 0 also gets CLEAR_TOP and
     * BROUGHT_TO_FRONT, so an existing instance in the task is brought forward and the activities
     * above it are cleared.
     */
    public static Intent createIntent(int dataSourceType, String title) {
        String target = targetActivity.get(dataSourceType);
        Logger7.v(TAG, "obtainIntent target=", target, " source=", dataSourceType);
        if (target == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(WwUtil.packageName, target);

        intent.putExtra("extra_data_source", dataSourceType);
        intent.putExtra("extra_data_title", title);

        if (dataSourceType == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        return intent;
    }

    /**
     * The type must be registered, because the intent from createIntent is used directly.
     */
    public static Intent createIntentFromConvList(int dataSourceType, String title, boolean isFromConvList) {
        Intent intent = ColleaguePostListBaseActivity.createIntent(dataSourceType, title);
        intent.putExtra("extra_key_is_from_conv_list", isFromConvList);
        return intent;
    }

    /**
     * Called from onCreate before super.onCreate, so the source and title are ready before the
     * setup hooks use them.
     */
    public final void readIntentExtras() {
        mDataSource = getIntent().getIntExtra("extra_data_source", 0);
        mTitle = getIntent().getStringExtra("extra_data_title");
    }

    public abstract void loadPostData();

    public abstract void loadMorePosts();

    /**
     * Does nothing without a stub. If the flag is off, it hides an inflated stub. It also does
     * nothing without an adapter. Otherwise an empty adapter shows the stub, inflating it through
     * initEmptyView the first time, and a non-empty adapter hides it.
     */
    public void updateEmptyView() {
        if (mEmptyViewStub == null) {
            return;
        }

        if (!mShouldShowEmptyView) {
            if (mEmptyViewStub.isInflated()) {
                mEmptyViewStub.hide();
            }
            return;
        }

        if (mListAdapter == null) {
            return;
        }

        if (mListAdapter.getCount() <= 0) {
            if (mEmptyViewStub.isInflated()) {
                mEmptyViewStub.show();
            } else {
                initEmptyView();
            }
        } else {
            mEmptyViewStub.hide();
        }
    }

    public abstract void initData();

    public abstract void initEmptyView();

    public void onListScrollStateChanged(int newState) {
        WwUtil.hideSoftInput(this);
    }

    /**
     * Gives 0 for a null or empty list, and the size otherwise.
     */
    public int getPostCount(List<ColleagueBbsProtocol.PostCompleteInfo> posts) {
        if (posts != null && posts.size() != 0) {
            return posts.size();
        }
        return 0;
    }

    /**
     * Uses the title extra when it is non-empty; otherwise it asks ImageUrlManager for the name of
     * business id 10034, with the post_list_title string as the default.
     */
    public final String getListTitle() {
        if (!StringUtil.isEmpty(mTitle)) {
            return mTitle;
        }

        String title = ImageUrlManager.getInstance().getNameByBusinessId(10034L,
                WwUtil.getString(ColleagueEmptyIcons.post_list_title));

        return title;
    }

    public final void initFooterView() {
        View footerView = LayoutInflater.from(mPostListView.getContext()).inflate(ColleagueLayouts.post_list_footer, null);
        ViewUtil.setConsumeTouch(footerView);
        // Called from initListView before setAdapter, so the footer is in place when the adapter
        // is attached.
        mPostListView.addFooterView(footerView);

        mFooterLoadLayout = footerView;
        mFooterLoadText = (TextView) footerView.findViewById(ColleagueIds.footer_load_text);
        mFooterLoading = footerView.findViewById(ColleagueIds.footer_loading);
        mFooterLoadend = footerView.findViewById(ColleagueIds.footer_loadend);
        // The whole footer and both of its states start hidden until updateFooterLoading chooses
        // one.
        mFooterLoadLayout.setVisibility(View.GONE);
        mFooterLoading.setVisibility(View.GONE);
        mFooterLoadend.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        // mPostListView is already bound by bindViews in initLayout, so initTopBarView can enable
        // double-click-to-top on it.
        initTopBarView();
        initTopBarListener();
        initListView();
        // Subclasses can override this to keep pull-to-refresh disabled or to change how it is set
        // up.
        disablePullRefresh();
    }

    public final void bindViews() {
        mTopBarView = (TopBarView) findViewById(ColleagueIds.top_bar_view);
        mEmptyViewStub = (EmptyViewStub) findViewById(ColleagueIds.empty_view_stub);
        mPullRefreshLayout = (WWPullRefreshLayout) findViewById(ColleagueIds.pull_refresh_layout);
        mPostListView = (ListView) findViewById(ColleagueIds.post_list_view);
        mPostButton = (TextView) findViewById(ColleagueIds.post_button);
    }

    public void disablePullRefresh() {
        mPullRefreshLayout.setEnabled(false);
    }

    public void initTopBarListener() {
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int button) {
                // Only button 1 (back) is handled; other button ids are ignored.
                switch (button) {
                    case 1:
                        onBackClick();
                        break;
                }
            }
        });
    }

    /**
     * Estimates each row at 160dp and compares the total with the screen height less the top bar
     * and status bar. For example, with 1704px left, 160dp at density 3 is 480px, so 4 rows
     * (1920px) overflow and 3 rows (1440px) do not.
     */
    public final boolean isListOverflowing() {
        if (mListAdapter == null) {
            return false;
        }
        return DensityUtil.dpToPx(this, 160) * mListAdapter.getCount() > DensityUtil.getScreenHeight(this)
                -  getResources().getDimensionPixelSize(ColleagueDimens.top_bar_height)
                - StatusBarHelper.getStatusBarHeight(this);
    }

    public void initTopBarView() {
        mTopBarView.setButton(1, ColleagueEmptyTexts.icon_back, null);
        // Button 2 carries no icon and shows the list title as text.
        mTopBarView.setButton(2, -1, getListTitle());
        if (mPostListView != null) {
            mTopBarView.enableDoubleClickToTop(mPostListView);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // loadPostData runs first so that the subclass data cache exists before the subclass
        // initData uses it.
        loadPostData();
        initData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View contentView = inflater.inflate(ColleagueLayouts.post_list_activity, null);
        // The content is installed here directly so bindViews can find the views at once, and null
        // is returned instead of the inflated view.
        setContentView(contentView);

        bindViews();
        return null;
    }

    public final void initListView() {
        mPostListView.setOnItemClickListener(this);
        mPostListView.setOnItemLongClickListener(this);
        mPostListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The latest scroll metrics from onScroll, kept so onScrollStateChanged can judge the
            // position when scrolling stops.
            private int firstVisibleItem = 0;
            private int visibleItemCount = 0;
            private int totalItemCount = 0;
            private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            private int loadThreshold = 10;
            private boolean isNearBottom() {
                // True when the last visible index is within 10 rows of the end and the list is
                // idle. For example, 30 items with the first visible at 15 and 6 visible gives 21
                // >= 20, so it is true.
                return firstVisibleItem + visibleItemCount >= totalItemCount - loadThreshold  && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            private void requestLoadMore() {
                loadMorePosts();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                this.visibleItemCount = visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
                // Runs the activity hook, which hides the soft keyboard, on every state change.
                ColleaguePostListBaseActivity.this.onListScrollStateChanged(scrollState);
                if (isNearBottom()) {
                    if (mLoadComplete) {
                        return;
                    }
                    // This check runs only when the scroll state changes, so loadMorePosts is
                    // called each time scrolling settles near the bottom, not on every scroll
                    // frame.
                    requestLoadMore();
                }

            }
        });

        initFooterView();

        mListAdapter = new PostListAdapter(this);
        // The filter depends on mDataSource, which readIntentExtras must already have set.
        mListAdapter.setFilter(ColleagueBbsManager.createPostFilter(mDataSource));
        mPostListView.setAdapter(mListAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.onCreate(savedInstanceState);

        // Paired with the removal in onDestroy, so callbacks stop once the activity is destroyed.
        ColleagueBbsService.getService().addPostListObserver(this);

        // Loads the BBS config with a null argument; this class waits for no result.
        ColleagueBbsManager.getInstance().loadBbsConfig(null);
    }

    @Override
    public void onDeletePostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> deletedInfos) {
        // Deletions are removed from the cache first, so refreshView hands the adapter the trimmed
        // list.
        mDataCache.removePosts(deletedInfos);
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ColleagueBbsService.getService().removePostListObserver(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        // Math.abs also rejects a tap when the clock has moved back by less than the interval.
        if (Math.abs(currentTime - mLastClickTime) < TIME_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = currentTime;

        final int headerCount = mPostListView.getHeaderViewsCount();
        // Taps on header rows are ignored, and the remaining positions are shifted so they index
        // the adapter from 0.
        if (position < headerCount) {
            return;
        }

        position -= headerCount;
        IntentParam p = new IntentParam();
        p.postId = mListAdapter.getPostId(position);
        startActivity(PostDetailActivity.newIntent(this, p));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns the subclass initData; the stored source and title from the first intent are
        // kept.
        initData();
    }

    @Override
    public void onAddPostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> newPostInfos) {
    }

    @Override
    public void onUpdatePostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> updatedInfos) {
        mDataCache.updatePosts(updatedInfos);

        refreshView();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onPostListChanged() {
        refreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up cache changes made while the activity was in the
        // background.
        refreshView();
    }

    @Override
    public boolean shouldShowWaterMask() {
        return EnterpriseMgrProvider.getInstance().isColleaguePostWatermarkEnabled();
    }

    @Override
    public void refreshView() {
        super.refreshView();

        // When offline, the empty view is allowed, so an empty list shows it instead of a blank
        // screen.
        if (!NetworkUtil.isNetworkAvailable()) {
            mShouldShowEmptyView = true;
        }

        if (mListAdapter != null) {
            // mDataCache must be set by now even though the adapter is checked for null.
            mListAdapter.setPosts(mDataCache.getPosts());
        }
        updateEmptyView();
    }

    @Override
    public void initView() {
    }

    /**
     * loadComplete takes precedence over loading. When complete, the footer stays visible with the
     * end marker only if the list overflows the screen, so short lists show no end marker. When
     * loading, the spinner is shown. When neither is set, the whole footer is hidden.
     */
    public void updateFooterLoading(boolean loading, boolean loadComplete) {
        Logger7.v(TAG, "updateListFooterLoading loading=",
                loading, " loadComplete=", loadComplete);

        mLoadComplete = loadComplete;
        if (loadComplete) {
            mFooterLoadLayout.setVisibility(View.VISIBLE);
            if (isListOverflowing()) {
                mFooterLoadend.setVisibility(View.VISIBLE);
            } else {
                mFooterLoadend.setVisibility(View.GONE);
            }
            mFooterLoading.setVisibility(View.GONE);
        } else if (loading) {
            mFooterLoadLayout.setVisibility(View.VISIBLE);
            mFooterLoadend.setVisibility(View.GONE);
            mFooterLoading.setVisibility(View.VISIBLE);
        } else {
            mFooterLoadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for a load attempt, giving a result code and whether more posts remain; subclasses
     * receive it through methods such as loadNoticePosts.
     */
    public interface OnLoadListener {
        void onLoadResult(int code, boolean hasMore);
    }
}
