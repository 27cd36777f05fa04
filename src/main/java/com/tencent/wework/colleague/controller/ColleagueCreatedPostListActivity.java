/*
 * Shows the user's self-related posts of load type 2, sorted by creation order, in a list backed
 * by a data cache shared through the manager and picked in loadPostData. initData first asks the
 * service for cached posts, then requests the first server page with cursor 0. The first
 * successful server page stores its cursor in mLastUpdateTime and clears the cache, and cached
 * results that arrive after that are ignored. Scrolling calls loadMorePosts, which pages 20 at a
 * time from the create time of the last shown post. The footer's loading state follows whether a
 * page came back shorter than requested.
 */
package com.tencent.wework.colleague.controller;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.colleague.util.ColleagueBbsPostComparator;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.List;

import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueEmptyTexts;
import unnamed.ItemHolder;
import unnamed.Logger7;
import unnamed.PostConverter;
import unnamed.PostItem;
import unnamed.TpfEventHandler2;
import unnamed.ColleagueBbsManager;

public class ColleagueCreatedPostListActivity extends ColleaguePostListBaseActivity {
    private static final String TAG = "ColleaguePostListActivity";
    private static final int LOAD_TYPE = 2;
    private static final int DATA_SOURCE_TYPE = 2;
    /**
     * Stays -1 until a server page succeeds; the first success sets it to that page's cursor, 0
     * for a reload, so the cache is cleared only once.
     */
    public int mLastUpdateTime = -1;

    @Override
    public void loadPostData() {
        mDataCache = ColleagueBbsManager.getInstance().getDataSource(DATA_SOURCE_TYPE);
        mDataCache.setComparator(ColleagueBbsPostComparator.create(ColleagueBbsPostComparator.OrderType.ORDER_TYPE_CREATED));
    }

    @Override
    public void loadMorePosts() {
        // The cursor is the create time of the last post in the adapter, or 0 when the list is
        // empty, so nothing pages until a post is shown.
        int lastUpdateTime = getLatestCreateTime();
        Logger7.log(4, TAG, "loadMore, lastUpdateTime: " + lastUpdateTime);
        if (lastUpdateTime <= 0) {
            return;
        }
        // Marks the footer as loading while keeping the current completion flag.
        updateFooterLoading(true, mLoadComplete);
        loadPostList(lastUpdateTime, 20, new OnLoadListener() {
            @Override
            public void onLoadResult(int lastReqTime, boolean success) {
                Logger7.log(4, ColleagueCreatedPostListActivity.TAG, "loadMore onLoad, lastReqTime: " + lastReqTime + ", lastUpdateTime: " + lastUpdateTime + ", complete: " + success);
                // lastReqTime is the cursor handed to loadPostList, which is this same value, so
                // the footer stops loading once this page answers successfully.
                if (lastUpdateTime == lastReqTime) {
                    updateFooterLoading(false, success);
                }
            }
        });
    }


    @Override
    public void initData() {
        loadCachedPosts();
        reloadData();
    }

    @Override
    public void initEmptyView() {
        this.mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        this.mEmptyViewStub.inflateNow();
        this.mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyIcons.emptyCreatedPosts);
        this.mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyTexts.emptyCreatedPosts);
        this.mEmptyViewStub.show();
    }

    /**
     * On a nonzero error code nothing changes and the listener is never called, so a failed
     * load-more leaves the footer in its loading state.
     */
    public final void loadPostList(int lastUpdateTime, final int count, final OnLoadListener listener) {
        final int i = lastUpdateTime;
        ColleagueBbsService.getService().getSelfRelatedPostList(LOAD_TYPE, i, count, new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(final int errorcode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
                Logger7.v(TAG, "getPost errorcode=", Integer.valueOf(errorcode), "size=", getPostCount(postList));

                if (errorcode == 0) {
                    if (mLastUpdateTime < 0) {
                        mLastUpdateTime = i;
                        mDataCache.clear();
                    }
                    mDataCache.addPosts(PostConverter.convert(postList));
                    // Set only after a server success, never from cache, so the empty view waits
                    // for a confirmed result.
                    mShouldShowEmptyView = true;
                    refreshView();
                    // With count 20, a page of 13 posts reports true and a page of exactly 20
                    // reports false, so a last full page needs one more empty request to finish.
                    OnLoadListener onLoadListener = listener;
                    if (onLoadListener != null && postList != null) {
                        // fewer posts than requested means the list is complete
                        onLoadListener.onLoadResult(i, postList.size() < count);
                    }
                }
            }
        });
    }

    /**
     * Returns the last post's createTime, or 0 when the adapter has no post, which blocks
     * loadMorePosts.
     */
    public final int getLatestCreateTime() {
        PostItem postItem = mListAdapter.getLastPost();
        if (postItem == null) {
            return 0;
        }
        return postItem.info.createTime;
    }

    public final void loadCachedPosts() {
        ColleagueBbsService.getService().getCachedSelfRelatedPostList(LOAD_TYPE, new ColleagueBbsService.GetPostListCallBack() {
            @Override
            public void onResult(int errorCode, List<ColleagueBbsProtocol.PostCompleteInfo> postList) {
                Logger7.v(TAG, "loadCache onResult type=", Integer.valueOf(2), " errorcode=", Integer.valueOf(errorCode), " postList.size=", postList == null ? "null" : Integer.valueOf(postList.size()));
                // Cached posts are applied only while no server page has stored its time;
                // otherwise they are ignored.
                if (errorCode == 0 && mLastUpdateTime < 0) {
                    // Cached posts are added without clearing the cache and without enabling the
                    // empty view.
                    mDataCache.addPosts(PostConverter.convert(postList));
                    refreshView();
                }
            }
        });
    }

    public final void reloadData() {
        // Cursor 0 requests the first page of 20 posts.
        loadPostList(0, 20, new OnLoadListener() {
            @Override
            public void onLoadResult(int lastUpdateTime, boolean success) {
                // Unlike load-more, the reload result always updates the footer.
                updateFooterLoading(false, success);
                Logger7.v(TAG, "reloadData end");
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            // Header rows shift list positions, so subtracting the header count gives the adapter
            // index; a long press on a header returns false.
            int headView = mPostListView.getHeaderViewsCount();
            i -= headView;
            if (i < 0) {
                return false;
            }
            PostItem item = mListAdapter.getItem(i);
            if (item == null) {
                return false;
            }
            item.showActionMenu(this, true);
            return true;
        } catch (Exception e) {
            // Any exception leaves the long press unhandled instead of crashing.
            return false;
        }
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        // Delegates to the shared default handler in TpfEventHandler2.
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }
}
