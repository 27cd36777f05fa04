/*
 * Shows one of three post lists, chosen by the "extra_data_source" extra: 0 is all posts, 1 uses
 * follow times and 2 uses create times. TaskBuilder picks a PostListTask for that source.
 * reloadData creates a fresh task, loads its cache and requests the first page with time 0.
 * Scrolling near the bottom calls loadMore with the last post's time, and pull-to-refresh restarts
 * from 0. Callbacks write posts into ColleagueBbsManager's store for the source and call
 * updateData, which feeds the adapter; the adapter's observer then updates the empty view.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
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
import com.tencent.wework.common.views.WeWorkPullRefreshLayout;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;
import com.tencent.weworklocal.foundation.observer.IPostListChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.BbsIdChecker;
import unnamed.ColleagueBbsManager;
import unnamed.ColleagueDimens;
import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueEmptyTexts;
import unnamed.ColleagueIds;
import unnamed.ColleagueLayouts;
import unnamed.ColorCompat;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.IconSpanText;
import unnamed.ImageUrlManager;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.PostItem;
import unnamed.PostListAdapter;
import unnamed.StringUtil;
import unnamed.ViewUtil;

@Deprecated
public class ColleaguePostListBakActivity extends SuperActivity implements IPostListChangeListener
{
    /**
     * Holds an activity class name for each data source value 0, 1 and 2.
     */
    private static SparseArray<String> targetActivity = new SparseArray<>();
    static {
        targetActivity.put(0, "com.tencent.wework.colleague.controller.ColleaguePostListActivity");
        targetActivity.put(1, "com.tencent.wework.colleague.controller.ColleagueFollowedPostListActivity");
        targetActivity.put(2, "com.tencent.wework.colleague.controller.ColleagueCreatedPostListActivity");
    }
    /**
     * Log tag shared by the task and callback classes in this package.
     */
    static final String TAG = "ColleaguePostListActivity";

    PostListAdapter mListAdapter;

    ListView mPostListView;

    private WWPullRefreshLayout mPullRefreshLayout;

    private EmptyViewStub mEmptyViewStub;

    private TopBarView mTopBarView;

    private TextView mPostButton;

    private PopupWindow mPopupWindow;

    private View mFooterLoadLayout;
    private View mFooterLoading;
    private View mFooterLoadend;
    private TextView mFooterLoadText;

    /**
     * Selects the list. getLastUpdateTime takes follow time for 1, create time for 2 and update
     * time otherwise; most of the extra UI appears only for 0.
     */
    int mDataSource;
    private String mTitle;
    private int mIndex = 0;

    /**
     * Gates updateEmptyView. It is set by a self-related network page, or by updateData while
     * offline; until then an empty list shows no empty view.
     */
    boolean mHasFetchData = false;

    /**
     * Replaced on each reloadData. While null, pull-to-refresh finishes at once and loadMore sends
     * nothing.
     */
    public PostListTask networkTask = null;
    public TaskBuilder networkRequestBuilder = new TaskBuilder();

    @Override
    public void bindView() {
        initTopBarView();
        initListView();
    }

    /**
     * Must run after setContentView in initLayout, because every lookup here needs the inflated
     * layout.
     */
    public final void bindViews() {
        mTopBarView = findViewById(ColleagueIds.top_bar_view);
        mEmptyViewStub = findViewById(ColleagueIds.empty_view_stub);
        mPullRefreshLayout = findViewById(ColleagueIds.pull_refresh_layout);
        mPostListView = findViewById(ColleagueIds.post_list_view);
        mPostButton = findViewById(ColleagueIds.post_button);
    }

    /**
     * Runs before super.onCreate, so the data source and title are set before any setup the
     * superclass performs. A missing extra gives 0, the all-posts list.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        mDataSource = intent.getIntExtra("extra_data_source", 0);
        mTitle = intent.getStringExtra("extra_data_title");
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // initBbsData may call reloadData, which depends on mDataSource already being read.
        super.initData(context, attrs);
        this.initBbsData(context);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflated with no parent, then installed as the whole content view.
        final View rootView = inflater.inflate(ColleagueLayouts.activity_colleague_post_list, null);
        setContentView(rootView);

        this.bindViews();

        return null;
    }

    public final void initListView() {
        // This enables pull-to-refresh only for sources other than 1 and 2, so the listener below
        // is attached just for the all-posts list.
        updatePullRefreshEnabled();
        if (mPullRefreshLayout.isEnabled()) {
            mPullRefreshLayout.setOnPullListener(new WeWorkPullRefreshLayout.OnPullListener() {
                @Override
                public void onRefresh() {
                    Logger7.log(4, TAG, "onRefresh");
                    if (networkTask == null) {
                        Logger7.v(TAG, "onPullDownToRefresh end immediately");
                        mPullRefreshLayout.finishRefresh();
                        return;
                    }
                    // Held weakly so a late network reply does not keep the layout reachable after
                    // the activity goes away.
                    final WeakReference<WWPullRefreshLayout> layoutRef = new WeakReference<WWPullRefreshLayout>(mPullRefreshLayout);
                    // Time 0 asks for the first page again. 20 is the page size also used by
                    // loadMore and reloadData.
                    networkTask.pullToRefresh(0, 20, new LoadCallback() {
                        @Override
                        public void onLoad(int lastReqTime, final boolean complete) {
                            Logger7.log(4, TAG, "onRefresh onLoad, lastReqTime: " + lastReqTime + ", complete: " + complete);
                            final WWPullRefreshLayout layout = layoutRef.get();
                            if (layout != null) {
                                // The refresh indicator is closed 500 ms after the reply, not at
                                // once.
                                layout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout.finishRefresh();
                                    }
                                }, 500);
                            }
                        }
                    });
                }

                @Override
                public void onPullStateChanged(int type) {
                }

                @Override
                public void onPullOffsetChanged(int type) {
                }
            });
        }

        mPostListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                int headerCount = mPostListView.getHeaderViewsCount();
                // Header rows are ignored. Other positions are shifted by the header count to
                // index the adapter; for example, position 3 with one header opens adapter post 2.
                if (position < headerCount) {
                    return;
                }

                final IntentParam param = new IntentParam();
                param.postId = mListAdapter.getPostId(position - headerCount);

                startActivity(PostDetailActivity.newIntent(ColleaguePostListBakActivity.this, param));
            }
        });
        // Source 0 gets a null listener, so a long press does nothing on the all-posts list.
        mPostListView.setOnItemLongClickListener(new LongClickListenerFactory().getLongClickListener(this.mDataSource));

        mPostListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public int firstVisibleItem;
            public int visibleItemCount;
            public int totalItemCount;
            public int scrollState;
            // Number of rows from the end at which the list counts as reaching the bottom.
            public int threshold;

            {
                this.firstVisibleItem = 0;
                this.visibleItemCount = 0;
                this.totalItemCount = 0;
                this.scrollState = 0;
                this.threshold = 10;
            }

            public final boolean isAtBottom() {
                // Example: first 30, visible 8 and total 45 give 38 >= 35, so the list is near the
                // bottom. A scrollState of 0 means the list is idle. The total includes the footer
                // row.
                boolean atBottom = this.firstVisibleItem + this.visibleItemCount >= this.totalItemCount - this.threshold;
                return atBottom && this.scrollState == 0;
            }

            public final void loadMoreFromScroll() {
                loadMore();
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
                this.visibleItemCount = visibleItemCount;
                this.totalItemCount = totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                this.scrollState = state;
                if (isAtBottom()) {
                    loadMoreFromScroll();
                }
            }
        });
        // The footer is added here, before initView sets the adapter on the list.
        addListFooterView();

        mListAdapter = new PostListAdapter(this);
        // The filter depends on the data source, so the adapter keeps only posts that belong to
        // this list.
        this.mListAdapter.setFilter(ColleagueBbsManager.createPostFilter(this.mDataSource));
        // Every adapter change rechecks whether the empty view should show.
        mListAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        });
    }

    public final void initTopBarView() {
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View v, int which) {
                // The ids match the buttons set in updateTopBarView: 1 is back, 8 is more, 16 is
                // search and 64 is sort. Button 2 only holds the title, and unknown ids do
                // nothing.
                switch (which) {
                    case 16: {
                        onSearchClicked();
                        break;
                    }
                    case 8: {
                        openAppConvMenu();
                        break;
                    }
                    case 64: {
                        showSortOptions();
                        break;
                    }
                    case 1: {
                        onBackClick();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        mPostListView.setAdapter(mListAdapter);

        updateTopBarView();

        // Only the all-posts list shows the new-post button.
        if (mDataSource == 0) {
            mPostButton.setVisibility(View.VISIBLE);

            // The button text is an icon span sized 12 dp, placed before the new-post string.
            CharSequence headerText = IconSpanText.buildIconText(
                    true, DensityUtil.dp2px(this, 12),
                    getResources().getString(ColleagueEmptyIcons.new_post),
                    ColorCompat.getDrawable(this, ColleagueEmptyTexts.icon_new_post));
            mPostButton.setText(headerText);
            mPostButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNewPost();
                }
            });
        } else {
            mPostButton.setVisibility(View.GONE);
        }
    }

    public final String getTopBarTitle() {
        if (StringUtil.isEmpty(mTitle)) {
            // Without a title extra, the name registered for a fixed business id is used, with a
            // default title string as its fallback.
            return ImageUrlManager.getInstance().getNameByBusinessId(10034L,
                    WwUtil.getString(ColleagueEmptyIcons.default_title));
        } else {
            return mTitle;
        }
    }

    /**
     * Followed and created lists only reload. The all-posts list also reports a location of (0.0,
     * 0.0) and treats the reply as a check of its own BBS id. An error reaches onError with type
     * 1001; success reaches onComplete. onComplete shows a dialog that finishes the activity when
     * no BBS id exists, and reloads again if the id changed meanwhile.
     */
    public final void initBbsData(Context context) {
        if (mDataSource != 0) {
            reloadData("initData2 ignore not PostDataSource.ALL");
            return;
        }
        reloadData("initData2");
        final Context finalContext = context;
        // Captured before the request, so onComplete can tell whether the id changed while it was
        // in flight.
        final long bbsId = AccountProvider.getInstance().getBbsId();
        final BbsIdChecker.GetOwnBbsIdCallback bbsIdCallback = new BbsIdChecker.GetOwnBbsIdCallback() {
            @Override
            public void onStart() {
                // Progress shows only when no BBS id is known yet. onComplete and the handled
                // error both dismiss it.
                if (0 == AccountProvider.getInstance().getBbsId()) {
                    showProgress(null);
                }
            }

            @Override
            public void onError(int errType, int errCode) {
                Logger7.v(TAG, "initData2 GetOwnBBSIdCallback onError errorType=", errType, " errorCode=", errCode);
                // Only the pair 1001/1000 handles a changed BBS and reloads. Any other error falls
                // through to onComplete, which still checks for a missing id.
                if (1001 == errType && 1000 == errCode) {
                    dismissProgress();
                    BbsIdChecker.handleBbsChanged(ColleaguePostListBakActivity.this, null);
                    reloadData("initData2 GetOwnBBSIdCallback onError LEC_HAS_CHANGED_NEW_BBS");
                } else {
                    onComplete();
                }
            }

            @Override
            public void onComplete() {
                Logger7.v(TAG, "initData2 GetOwnBBSIdCallback onComplete, need reload=", bbsId != AccountProvider.getInstance().getBbsId(), " old=", bbsId, " new=", AccountProvider.getInstance().getBbsId());

                dismissProgress();
                // With no BBS id, the dialog's confirm button finishes the activity and no reload
                // follows.
                if (hasNoBbs()) {
                    return;
                }
                reloadIfNeeded();
            }

            public final void reloadIfNeeded() {
                if (bbsId != AccountProvider.getInstance().getBbsId()) {
                    reloadData(String.format("initData2 GetOwnBBSIdCallback reloadIfNeeded, old=%d, new=%d", bbsId, AccountProvider.getInstance().getBbsId()));
                }
            }

            public final boolean hasNoBbs() {
                if (0 == AccountProvider.getInstance().getBbsId()) {
                    DialogUtil.showDialog(finalContext, null, WwUtil.getString(ColleagueEmptyIcons.no_bbs_message), WwUtil.getString(ColleagueEmptyIcons.confirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    return true;
                }
                return false;
            }
        };
        // Called directly before the request starts, so the progress can show while it is pending.
        bbsIdCallback.onStart();

        ColleagueBbsService.getService().reportLocationCoordinate(0.0, 0.0, new ICommonCallback() {
            @Override
            public void call(int errorcode, long opseq, long data_len, byte[] data) {
                Logger7.v(TAG, "initData2 fake GetOwnBBSIdCallback errorcode=", errorcode);
                if (0 != errorcode) {
                    bbsIdCallback.onError(1001, errorcode);
                } else {
                    bbsIdCallback.onComplete();
                }
            }
        });
    }

    public final void addListFooterView() {
        final LayoutInflater inflater = LayoutInflater.from(this.mPostListView.getContext());
        final View view = inflater.inflate(ColleagueLayouts.list_footer_load_more, null);
        ViewUtil.setConsumeTouch(view);
        mPostListView.addFooterView(view);
        mFooterLoadLayout = view;
        mFooterLoadText = view.findViewById(ColleagueIds.footer_load_text);
        mFooterLoading = view.findViewById(ColleagueIds.footer_loading);
        mFooterLoadend = view.findViewById(ColleagueIds.footer_load_end);
        // All footer parts start hidden; updateListFooterLoading decides what shows.
        mFooterLoadLayout.setVisibility(View.GONE);
        mFooterLoading.setVisibility(View.GONE);
        mFooterLoadend.setVisibility(View.GONE);
    }

    /**
     * Estimates the list height as 160 dp per row and compares it with the screen minus the top
     * bar and status bar. Example: at density 2, five rows give 1600 px. On a 2000 px screen with
     * a 96 px bar and a 48 px status bar the window is 1856 px, so the list is not overflowing and
     * the end marker stays hidden.
     */
    public final boolean isListOverflowing() {
        if (mListAdapter == null) {
            return false;
        }

        final int totalSize = DensityUtil.dp2px(this, 160) * mListAdapter.getCount();
        final int windowHeight = DensityUtil.getScreenHeight(this) - getResources().getDimensionPixelSize(ColleagueDimens.top_bar_height)
                - StatusBarHelper.getStatusBarHeight(this);
        final boolean overflowing = totalSize > windowHeight;
        return overflowing;
    }

    /**
     * Gives the paging anchor from the last post in the adapter. It returns 0 for an empty list,
     * which makes loadMore return without a request.
     */
    public final int getLastUpdateTime() {
        final PostItem postItem = mListAdapter.getLastPost();
        if (postItem == null) {
            return 0;
        } else {
            switch (mDataSource) {
                case 1:
                    return postItem.getFollowTime();
                case 2:
                    return postItem.info.createTime;
                default:
                    return postItem.info.updateTime;
            }
        }
    }

    public final void loadMore() {
        final int lastUpdateTime = getLastUpdateTime();
        Logger7.log(4, TAG, "loadMore, lastUpdateTime: " + lastUpdateTime + ", loadComplete: " + mLoadComplete);
        // With no posts there is no anchor for the next page.
        if (lastUpdateTime <= 0) {
            return;
        }

        if (networkTask != null) {
            // Passing the current mLoadComplete keeps the footer in its complete state once
            // reached; otherwise the spinner shows.
            updateListFooterLoading(true, this.mLoadComplete);
            if (!this.mLoadComplete) {
                networkTask.requestPosts(lastUpdateTime, 20, new LoadCallback() {
                    @Override
                    public void onLoad(int lastReqTime, boolean complete) {
                        Logger7.log(4, TAG, "loadMore onLoad, lastReqTime: " + lastReqTime + ", lastUpdateTime: " + lastUpdateTime + ", complete: " + complete);
                        // The footer is updated only when the reply echoes the time this request
                        // was sent with.
                        if (lastUpdateTime == lastReqTime) {
                            updateListFooterLoading(false, complete);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy; changes arrive through onPostListChanged.
        ColleagueBbsService.getService().addPostListChangeListener(ColleaguePostListBakActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ColleagueBbsService.getService().removePostListChangeListener(ColleaguePostListBakActivity.this);
        // Only the all-posts list marks posts and the conversation read and clears the manager
        // cache when it closes.
        if (mDataSource == 0) {
            ColleagueBbsService.getService().markAllPostRead();
            ColleagueBbsService.getService().markReadConversation();
            ColleagueBbsManager.getInstance().clearCache();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reruns the BBS check and reload with the data source read at creation,
        // because readIntentExtras is not called again.
        initBbsData(this);
    }

    // Implements IPostListChangeListener
    @Override
    public void onPostListChanged() {
        updateData();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateData();
    }

    public final void onSearchClicked() {
        startActivity(new Intent(this, SearchPostActivity.class));
    }

    public void openNewPost() {
        startActivity(new Intent(this, ColleagueNewPostActivity.class));
    }

    public final void openAppConvMenu() {
        MessageManager.getInstance().startActivityForResult_CommonAppConvMenuActivity(this, 10034L, 0);
    }

    public final void showSortOptions() {
        final List<String> p = new ArrayList<>();
        p.add(WwUtil.getString(ColleagueEmptyIcons.sort_menu_first_item));
        p.add(WwUtil.getString(ColleagueEmptyIcons.sort_menu_second_item));
        p.add(WwUtil.getString(ColleagueEmptyIcons.sort_menu_third_item));
        DialogUtil.showSingleChoiceDialog(this, null, p, false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the chosen index is kept; it preselects that item the next time the dialog
                // opens.
                mIndex = which;
            }
        }, mIndex);
    }

    public final void reloadData(String reason) {
        Logger7.v(TAG, "reloadData: ", reason);
        try {
            // Skipped once the activity is finishing or destroyed, because the task callbacks
            // update its views and data.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // Each reload builds a new task. A self-related task starts with lastUpdateTime -1, so
            // its next successful page clears the old posts.
            networkTask = networkRequestBuilder.createTask(mDataSource);

            // The cache and the first page are both requested, and each callback updates the list
            // on its own.
            networkTask.loadCache();
            networkTask.requestPosts(0, 20, new LoadCallback() {
                @Override
                public void onLoad(int lastReqTime, boolean complete) {
                    // The first page's reply hides the loading footer and records whether the page
                    // was short, which allows or stops loadMore.
                    updateListFooterLoading(false, complete);
                    Logger7.v(TAG, "reloadData end");
                }
            });
            updateView();
        } catch (Exception e) {
            Logger7.v(TAG, "reloadData async err?", e);
        }
    }

    /**
     * Written only by updateListFooterLoading and read by loadMore to stop paging.
     */
    private boolean mLoadComplete = false;

    public final void updatePullRefreshEnabled() {
        switch (mDataSource) {
            case 1:
            case 2: {
                mPullRefreshLayout.setEnabled(false);
                break;
            }
            default:
                mPullRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * The footer has three states. When complete, it shows the layout, with the end marker only if
     * the list overflows the screen. While loading, it shows the spinner. Otherwise it hides the
     * whole footer.
     */
    public final void updateListFooterLoading(boolean loading, boolean loadComplete) {
        Logger7.v(TAG, "updateListFooterLoading loading=", loading, " loadComplete=", loadComplete);
        mLoadComplete = loadComplete;
        if (loadComplete) {
            mFooterLoadLayout.setVisibility(View.VISIBLE);
            if (isListOverflowing()) {
                mFooterLoadend.setVisibility(View.VISIBLE);
            } else {
                mFooterLoadend.setVisibility(View.GONE);
            }
            mFooterLoading.setVisibility(View.GONE);
        } else {
            if (loading) {
                mFooterLoadLayout.setVisibility(View.VISIBLE);
                mFooterLoadend.setVisibility(View.GONE);
                mFooterLoading.setVisibility(View.VISIBLE);
            } else {
                mFooterLoadLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        // When offline, the empty view is enabled at once, since no network page will set
        // mHasFetchData.
        if (!NetworkUtil.isNetworkConnected()) {
            mHasFetchData = true;
        }
        // The adapter is null before initListView, so earlier calls only update the offline flag.
        if (mListAdapter != null) {
            mListAdapter.setPosts(ColleagueBbsManager.getInstance().getDataSource(this.mDataSource).getPosts());
        }
    }

    public final void updateEmptyView() {
        if (!mHasFetchData) {
            return;
        }
        if (mEmptyViewStub == null) {
            return;
        }
        if (mListAdapter == null) {
            return;
        }

        // A non-empty list hides the view. An already inflated stub is simply shown again, keeping
        // the image and texts it got on first inflation.
        final boolean listEmpty = mListAdapter.getCount() <= 0;
        if (!listEmpty) {
            mEmptyViewStub.hide();
            return;
        }

        if (mEmptyViewStub.isInflated()) {
            mEmptyViewStub.show();
            return;
        }

        // The created and followed lists use the default layout and differ only in their image and
        // text.
        if (mDataSource == 2) {
            mEmptyViewStub.setLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);

            mEmptyViewStub.inflateNow();
            mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.empty_created_icon);
            mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.empty_created);

            mEmptyViewStub.show();
        } else if (mDataSource == 1) {
            mEmptyViewStub.setLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);

            mEmptyViewStub.inflateNow();
            mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.empty_followed_icon);
            mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.empty_followed);

            mEmptyViewStub.show();
        } else {
            // The all-posts empty view uses the first layout and adds a sub-text that opens the
            // new-post screen.
            mEmptyViewStub.setLayoutResource(EmptyViewStub.FIRST_LAYOUT_RES);

            mEmptyViewStub.inflateNow();
            mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.empty_all_icon);
            mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.empty_all);
            mEmptyViewStub.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, ColleagueEmptyIcons.new_post);
            mEmptyViewStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNewPost();
                }
            });

            mEmptyViewStub.show();
        }
    }

    public final void updateTopBarView() {
        mTopBarView.setButton(1, ColleagueEmptyTexts.icon_back, null);
        mTopBarView.setButton(2, -1, getTopBarTitle());
        if (mDataSource == 0) {
            mTopBarView.setButton(64, ColleagueEmptyTexts.icon_sort, null);
            mTopBarView.setButton(16, ColleagueEmptyTexts.icon_search, null);
            mTopBarView.setButton(8,
                    ColleagueEmptyTexts.icon_more, null);
        } else {
            // Lists other than all posts clear the more button.
            mTopBarView.setButton(8, -1, null);
        }
        // Double-tap-to-top is attached only once the list view exists.
        if (this.mPostListView != null) {
            mTopBarView.enableDoubleClickToTop(this.mPostListView);
        }
    }

    /**
     * Refreshes only the top bar; the list is updated through updateData.
     */
    public final void updateView() {
        updateTopBarView();
    }

    public class TaskBuilder {
        /**
         * Task and callback classes reach the activity through this field.
         */
        final ColleaguePostListBakActivity activity = ColleaguePostListBakActivity.this;

        /**
         * Any source other than 1 or 2 gets the all-posts task.
         */
        public PostListTask createTask(int dataSource) {
            switch (dataSource) {
                case 2: {
                    return createSelfRelatedTask(2);
                }
                case 1: {
                    return createSelfRelatedTask(1);
                }
                default: {
                    return createAllPostsTask();
                }
            }
        }

        public final PostListTask createAllPostsTask() {
            return new AllPostsTask(this);
        }

        public final PostListTask createSelfRelatedTask(int type) {
            return new SelfRelatedTask(this, type);
        }
    }

    /**
     * lastReqTime echoes the time the request was sent with. complete is true when fewer posts
     * than the limit came back.
     */
    public interface LoadCallback {
        void onLoad(int lastReqTime, boolean complete);
    }

    public interface PostListTask {
        void loadCache();

        void pullToRefresh(int lastUpdateTime, int limit, LoadCallback callback);

        void requestPosts(int lastUpdateTime, int limit, LoadCallback callback);
    }

    public class LongClickListenerFactory {
        final ColleaguePostListBakActivity activity = ColleaguePostListBakActivity.this;

        public AdapterView.OnItemLongClickListener getLongClickListener(int dataSource) {
            // Source 2 opens each post's own action menu, source 1 opens a confirm menu, and any
            // other source gets no listener.
            if (2 == dataSource) {
                return createPostActionListener();
            } else if (1 == dataSource) {
                return createDialogLongClickListener();
            }
            return null;
        }

        public final AdapterView.OnItemLongClickListener createPostActionListener() {
            return new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent,
                        View view,
                        int position,
                        long id) {
                    boolean result = false;
                    // Any exception is swallowed and the press is reported as unhandled by
                    // returning false.
                    try {
                        final int headerViewCount = mPostListView.getHeaderViewsCount();
                        final int index = position - headerViewCount;
                        // A negative index means the press landed on a header row.
                        if (index < 0) {
                            return false;
                        }
                        final PostItem postItem = mListAdapter.getItem(index);
                        if (postItem == null) {
                            return false;
                        }
                        postItem.showActionMenu(ColleaguePostListBakActivity.this, true);
                        result = true;
                    } catch (Exception e) {
                    }
                    return result;
                }
            };
        }

        public final AdapterView.OnItemLongClickListener createDialogLongClickListener() {
            return new PostLongClickListener(this);
        }
    }
}
