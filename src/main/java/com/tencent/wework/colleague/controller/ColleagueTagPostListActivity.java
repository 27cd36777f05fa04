/*
 * Shows posts for a single tag, built on ColleaguePostListActivity. The tag comes as serialized
 * BBSTagInfo bytes in the intent, and onCreate parses them before any setup. Every post-list
 * request gets the tag id, the data cache starts empty with a comparator for the inherited order
 * type, and cached posts, read marking and top-bar icon updates do nothing. The top bar shows
 * "#name#" with a search button that passes the tag bytes on to SearchPostActivity.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import unnamed.PostListAdapter;
import unnamed.StringUtil3;
import unnamed.PostDataSource;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColleagueEmptyTexts;
import unnamed.ColleagueEmptyIcons;
import unnamed.Logger7;
import unnamed.ColleagueBbsManager;

public class ColleagueTagPostListActivity extends ColleaguePostListActivity {
    private static final String KEY_TAG_INFO = "key_tag_info";

    private static final String TAG = ColleagueTagPostListActivity.class.getSimpleName();

    public ColleagueBbsProtocol.BBSTagInfo mTagInfo;

    /**
     * tagData must be a serialized BBSTagInfo, because readTagInfo parses it with
     * BBSTagInfo.parseFrom.
     */
    public static Intent createTagIntent(Context context, byte[] tagData) {
        Intent intent = new Intent();
        intent.setClass(context, ColleagueTagPostListActivity.class);
        intent.putExtra(KEY_TAG_INFO, tagData);
        return intent;
    }

    @Override
    public ColleagueBbsProtocol.GetPostListReq buildPostListReq(boolean isLoadCached) {
        ColleagueBbsProtocol.GetPostListReq req = super.buildPostListReq(isLoadCached);
        // mTagInfo is non-null here because onCreate stops before setup when the tag could not be
        // read.
        req.tagId = mTagInfo.tagId;

        return req;
    }

    @Override
    public void loadPostData() {
        // A new, empty cache sorted for mOrderType; nothing is preloaded, which matches the empty
        // loadCachedPosts.
        mDataCache = new PostDataSource();
        mDataCache.setComparator(ColleagueBbsManager.getInstance().createComparator(mOrderType));
    }

    @Override
    public void disablePullRefresh() {
        mPullRefreshLayout.setEnabled(false);
    }

    @Override
    public void initTopBarListener() {
        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int button) {
                switch (button) {
                case 1:
                    onBackClick();
                    break;
                // Button 8 is the search button added in initTopBarView.
                case 8:
                    onSearchClicked();
                    break;
                }
            }
        });
    }

    @Override
    public void initEmptyView() {
        if (mEmptyViewStub.isInflated()) {
            mEmptyViewStub.show();
        } else {
            // On first use, the default layout is inflated and given the empty-list icon and text
            // before it is shown; later calls only show it.
            mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);

            mEmptyViewStub.inflateNow();
            mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.icon_empty);
            mEmptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.empty_post_list);
            mEmptyViewStub.show();
        }
    }

    @Override
    public void initTopBarView() {
        mTopBarView.setButton(1, ColleagueEmptyTexts.icon_back, -1);
        mTopBarView.setButton(2, -1, getTagTitle());
        mTopBarView.setButton(8, ColleagueEmptyTexts.icon_search, -1);
    }

    public final String getTagTitle() {
        // For a tag name of news the title is #news#.
        return "#" + StringUtil3.getString(mTagInfo.tagName) + "#";
    }

    public final void readTagInfo() {
        try {
            // A missing extra or bad bytes end up in the catch block; the exception is logged and
            // mTagInfo stays null.
            mTagInfo = ColleagueBbsProtocol.BBSTagInfo.parseFrom(getIntent().getByteArrayExtra(KEY_TAG_INFO));
        } catch (Exception e) {
            Logger7.logException(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readTagInfo();
        // Super setup, including observer registration, runs only when a tag was read.
        if (mTagInfo == null) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadNoticePosts(OnLoadListener listener) {
        loadPostList(true, listener);
    }

    @Override
    public void onSearchClicked() {
        // The tag is serialized again so the search screen gets the same bytes format the intent
        // used.
        startActivity(SearchPostActivity.newIntent(this, MessageNano.toByteArray(mTagInfo)));
    }

    @Override
    public void loadCachedPosts() {
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The watermark is updated after super.refreshView has filled the adapter, because
        // shouldShowWaterMask depends on the adapter count.
        updateWaterMask();
    }

    @Override
    public boolean shouldShowWaterMask() {
        // The watermark shows only when the adapter has at least one post and the enterprise
        // watermark setting is on; with no adapter or no posts it is false.
        boolean needShow = false;
        if (mListAdapter == null) {
            return needShow;
        }

        if (mListAdapter.getCount() > 0) {
            return EnterpriseMgrProvider.getInstance().isColleaguePostWatermarkEnabled();
        }

        return false;
    }

    @Override
    public void markAllPostsRead() {
    }

    @Override
    public void updateTopBarIcon() {
    }

    @Override
    public void initView() {
    }
}
