/*
 * Shows the user's followed posts, load type 1, sorted in followed order, in a data cache shared
 * through the manager and picked in loadPostData. initData loads cached posts and then the first
 * server page with cursor 0, but only while the activity is neither finishing nor destroyed. The
 * first successful server page records its cursor in mLastUpdateTime through static accessors and
 * clears the cache, so later cache results are dropped. Paging uses the sort time of the last
 * shown post, 20 posts a request. A long press opens a dialog to report the post, and
 * onUpdatePostInfo merges pushed post changes into the cache and redraws.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.colleague.util.ColleagueBbsPostComparator;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueEmptyTexts;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogUtil;
import unnamed.ItemHolder;
import unnamed.Logger7;
import unnamed.PostConverter;
import unnamed.PostItem;
import unnamed.TpfEventHandler2;
import unnamed.ColleagueBbsManager;

public class ColleagueFollowedPostListActivity extends ColleaguePostListBaseActivity {
    private static final String TAG = "ColleagueFollowedPostListActivity";
    private static final int LOAD_TYPE = 1;
    private static final int DATA_SOURCE_TYPE = 1;
    /**
     * Stays -1 until a server page succeeds; read and written by the anonymous callbacks through
     * the static accessors below.
     */
    private int mLastUpdateTime = -1;

    public static int getLastUpdateTime(ColleagueFollowedPostListActivity activity) {
        return activity.mLastUpdateTime;
    }

    /**
     * Stores the value and returns the same value.
     */
    public static int setLastUpdateTime(ColleagueFollowedPostListActivity activity, int lastUpdateTime) {
        activity.mLastUpdateTime = lastUpdateTime;
        return lastUpdateTime;
    }

    @Override
    public void loadPostData() {
        mDataCache = ColleagueBbsManager.getInstance().getDataSource(DATA_SOURCE_TYPE);
        mDataCache.setComparator(ColleagueBbsPostComparator.create(ColleagueBbsPostComparator.OrderType.ORDER_TYPE_FOLLOWED));
    }

    @Override
    public void loadMorePosts() {
        // The cursor here is the last post's sort time, not its create time; an empty list gives 0
        // and skips loading.
        int lastUpdateTime = getLatestCreateTime();
        Logger7.log(4, TAG, "loadMore, lastUpdateTime: " + lastUpdateTime);
        if (lastUpdateTime > 0) {
            updateFooterLoading(true, mLoadComplete);
            loadPostList(lastUpdateTime, 20, new OnLoadListener() {
                @Override
                public void onLoadResult(int lastReqTime, boolean success) {
                    Logger7.log(4, TAG, "loadMore onLoad, lastReqTime: " + lastReqTime + ", lastUpdateTime: " + lastUpdateTime + ", complete: " + success);
                    // lastReqTime is the cursor passed to loadPostList, which is this same value,
                    // so a successful page ends the footer's loading state.
                    if (lastUpdateTime == lastReqTime) {
                        updateFooterLoading(false, success);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        Logger7.v(TAG, "initData");

        try {
            // Loading is skipped once the activity is finishing or destroyed, and any exception is
            // only logged.
            if (!isFinishing() && !isDestroyed()) {
                loadCachedPosts();
                reloadData();
            }
        } catch (Exception e) {
            Logger7.v(TAG, "initData err?", e);
        }
    }

    @Override
    public void initEmptyView() {
        this.mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        this.mEmptyViewStub.inflateNow();
        mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyIcons.emptyFollowedPosts);
        mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyTexts.emptyFollowedPosts);
        mEmptyViewStub.show();
    }

    public void loadPostList(int lastUpdateTime, final int count, final OnLoadListener listener) {
        final int i = lastUpdateTime;
        ColleagueBbsService.getService().getSelfRelatedPostList(LOAD_TYPE, i, count, new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(int errorcode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
                Logger7.v(TAG, "getPostList ", " errorcode=", errorcode, " postList.size=", getPostCount(postList));

                if (errorcode == 0) {
                    // The first successful page replaces whatever cached posts were shown; later
                    // pages only add posts.
                    if (getLastUpdateTime(ColleagueFollowedPostListActivity.this) < 0) {
                        setLastUpdateTime(ColleagueFollowedPostListActivity.this, i);
                        mDataCache.clear();
                    }

                    mDataCache.addPosts(PostConverter.convert(postList));
                    // Set only after a server success, so the empty view never shows from cache
                    // alone.
                    mShouldShowEmptyView = true;
                    refreshView();
                    OnLoadListener onLoadListener = listener;
                    // With count 20, 13 posts report true and exactly 20 report false; on error or
                    // a null list the listener is not called.
                    if (onLoadListener != null && postList != null) {
                        // fewer posts than requested means the list is complete
                        onLoadListener.onLoadResult(i, postList.size() < count);
                    }
                }
            }
        });
    }

    public final int getLatestCreateTime() {
        PostItem postItem = mListAdapter.getLastPost();
        // No post yields 0, which stops loadMorePosts.
        if (postItem == null) {
            return 0;
        }
        return postItem.getSortTime();
    }

    public final void loadCachedPosts() {
        ColleagueBbsService.getService().getCachedSelfRelatedPostList(LOAD_TYPE, new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(int errorcode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
                Logger7.v(TAG, "loadCache code ", errorcode, " size=", getPostCount(postList));

                // Cached posts apply only while no server page has stored its time.
                if (errorcode == 0 && getLastUpdateTime(ColleagueFollowedPostListActivity.this) < 0) {
                    // Cached posts are added without clearing and without enabling the empty view.
                    mDataCache.addPosts(PostConverter.convert(postList));
                    refreshView();
                }
            }
        });
    }

    public final void reloadData() {
        // Cursor 0 asks for the first page of 20.
        loadPostList(0, 20, new OnLoadListener() {
            @Override
            public void onLoadResult(int lastUpdateTime, boolean success) {
                // The reload always updates the footer with its completion flag.
                updateFooterLoading(false, success);
                Logger7.v(TAG, "loadRemote end");
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Result of the long press: true when a dialog was shown, false for header rows or on any
        // exception.
        boolean z = true;
        try {
            int headView = mPostListView.getHeaderViewsCount();
            // Header rows shift positions, so the header count is subtracted to get the adapter
            // index.
            i -= headView;
            if (i >= 0) {
                PostItem item = mListAdapter.getItem(i);
                if (item == null) {
                    return false;
                }
                // The report callback holds the activity only weakly, so a late reply neither
                // keeps it alive nor redraws a destroyed screen.
                final WeakReference<SuperActivity> weakActivity = new WeakReference<>(this);
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder();
                confirmDialogBuilder.addAction(WwUtil.getString(ColleagueEmptyTexts.reportPost), new Runnable() {

                    @Override
                    public void run() {
                        // Reports by post id; the error and result codes are not checked, and the
                        // view is redrawn after any reply while the activity lives.
                        ColleagueBbsManager.getInstance().reportPost(item.info.id, new ColleagueBbsService.OperatePostCallback() {
                            @Override
                            public void onResult(int errorcode, int resultCode, ColleagueBbsProtocol.PostCompleteInfo postInfo) {
                                if (weakActivity.get() == null || ((SuperActivity) weakActivity.get()).isDestroyed()) {
                                    return;
                                }
                                refreshView();
                            }
                        });
                    }
                });

                // The dialog offers the single report action built above.
                DialogUtil.showDialog((Context) weakActivity.get(), null, confirmDialogBuilder);
            } else {
                z = false;
            }
        } catch (Exception e) {
            z = false;
        }

        return z;
    }


    @Override
    public void onUpdatePostInfo(ArrayList<ColleagueBbsProtocol.PostCompleteInfo> postList) {
        // Pushed updates are merged into the cache before the list is redrawn.
        mDataCache.updatePosts(postList);
        refreshView();
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Delegates to the shared default handler in TpfEventHandler2.
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
