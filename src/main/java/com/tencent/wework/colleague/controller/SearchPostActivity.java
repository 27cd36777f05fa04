/*
 * Runs a debounced keyword search over colleague posts, optionally limited to one tag, and shows
 * tag shortcuts while the search box is empty. The tag arrives as serialized bytes in the launch
 * intent; when it is absent, the activity loads the forum config and shows the manager's tag list
 * instead. Each keystroke resets the paging state and bumps a sequence number, then schedules
 * performSearch 500 ms later, so results from superseded queries are dropped. Pages are requested
 * 20 at a time, and each later page carries forward the last response's orderData and isGetHot.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.colleague.view.TopicFlowLayout;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import java.util.Arrays;
import java.util.List;

import unnamed.ViewUtil;
import unnamed.StringUtil3;
import unnamed.PostDataSource;
import unnamed.ColleagueColors;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColleagueEmptyTexts;
import unnamed.PostConverter;
import unnamed.ColleagueIds;
import unnamed.ColleagueEmptyIcons;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ColleagueBbsManager;

public class SearchPostActivity extends com.tencent.wework.colleague.controller.ColleaguePostListBaseActivity implements
        TopicFlowLayout.OnTopicClickListener {
  private static final String TAG = "SearchPostActivity";

  /**
   * Tag the search is limited to, parsed from the intent; when null, the tag list UI is built and
   * tags are fetched.
   */
  private ColleagueBbsProtocol.BBSTagInfo mTagInfo;
  private TopicFlowLayout mTagLayout;
  private TextView mTagTips;

  private ColleagueBbsManager mManager;

  private String mSearchKey;
  private int mOrderType;

  private RelativeLayout mTagContainer;

  private static final String KEY_TAG_INFO = "key_tag_info";
  /**
   * Last successful response, used as the paging cursor; null means the next request fetches the
   * first page.
   */
  private ColleagueBbsProtocol.GetPostCompleteListRsp mLastRsp;
  /**
   * Generation counter for the current query; a callback whose captured value differs from this is
   * ignored.
   */
  private int mSearchSeq;

  private Handler mhandler;

  /**
   * Config results may arrive off the UI thread, so the tag list is read and shown inside
   * runOnUiThread whether or not loading succeeded.
   */
  private ColleagueBbsManager.ConfigCallback mGetBBSConfigCallback = new ColleagueBbsManager.ConfigCallback() {
    @Override
    public void onResult(boolean isSucceeded) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          final List<ColleagueBbsProtocol.BBSTagInfo> tagList = mManager.getTagList();
          showTags(tagList);
        }
      });
    }
  };

  private Runnable searchRunnable = new Runnable() {
    @Override
    public void run() {
      performSearch();
    }
  };

  @Override
  public void loadPostData() {
    // Replaces the cache with a fresh source whose sort follows mOrderType, which initData reads
    // before calling the superclass.
    mDataCache = new PostDataSource();
    ((PostDataSource) mDataCache)
        .setComparator(ColleagueBbsManager.getInstance().createComparator(mOrderType));
  }

  /**
   * The bytes should be a serialized BBSTagInfo; loadTagInfoFromIntent parses them back under the
   * same key.
   */
  public static Intent newIntent(Context context, byte[] tagInfo) {
    Intent intent = new Intent();
    intent.setClass(context, SearchPostActivity.class);
    intent.putExtra(KEY_TAG_INFO, tagInfo);
    return intent;
  }

  @Override
  public void bindView() {
    super.bindView();
    // The tag container stays hidden until tags are loaded
    if (mTagInfo == null) {
      // The stub is inflated only for tagless searches, so mTagContainer, mTagLayout and mTagTips
      // stay null when a tag was passed.
      final ViewStub viewStub = (ViewStub) findViewById(ColleagueIds.tagContainerStub);
      mTagContainer = (RelativeLayout) viewStub.inflate();
      ViewUtil.setGone(mTagContainer);
      mTagLayout = (TopicFlowLayout) mTagContainer.findViewById(ColleagueIds.topicFlowLayout);
      mTagTips = (TextView) mTagContainer.findViewById(ColleagueIds.tagTips);
      mTagLayout.setOnClickTopicListener(this);
    }
  }

  @Override
  public void initTopBarListener() {
    mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
      @Override
      public void onTopBarViewButtonClicked(View view, int nButtonType) {
        switch (nButtonType) {
          case 1: {
            // Hides the keyboard before leaving so it does not stay open over the previous screen.
            WwUtil.hideSoftInput(SearchPostActivity.this);
            onBackClick();
            break;
          }
        }
      }
    });
  }

  @Override
  public void loadMorePosts() {
    // Continues the current query; prepareSearchReq uses mLastRsp as the cursor for the next page.
    performSearch();
  }

  @Override
  public int getTopBarBackgroundColor() {
    return WwUtil.getColor(ColleagueColors.top_bar_background);
  }

  @Override
  public void initData(Context context, AttributeSet attrs) {
    mOrderType = ColleagueBbsManager.getInstance().getOrderType();
    // Assigned before super.initData so the manager is ready for any setup the superclass
    // triggers.
    mManager = ColleagueBbsManager.getInstance();
    super.initData(context, attrs);
    // 无tag信息的时候读取tag
    if (mTagInfo == null) {
      mManager.loadBbsConfig(mGetBBSConfigCallback);
    }

    // Created here on the thread running initData and used by onSearchKeyChanged for the 500 ms
    // debounce.
    mhandler = new Handler();
  }

  @Override
  public void initEmptyView() {
    // Nothing to do while posts are shown; otherwise the stub is inflated and filled only once,
    // then just shown again.
    if (mDataCache.getPosts().size() > 0) {
      return;
    }

    if (mEmptyViewStub.isInflated()) {
      mEmptyViewStub.show();
      return;
    }

    mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
    mEmptyViewStub.inflateNow();
    mEmptyViewStub.setImageResourceById(
            EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.icon_empty);
    mEmptyViewStub.setTextResById(
            EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.emptyText);

    mEmptyViewStub.show();
  }

  @Override
  public void initTopBarView() {
    mTopBarView.setButton(1, ColleagueEmptyTexts.icon_back, -1);
    mTopBarView.setCustomColorAndStatusBar(this, WwUtil.getColor(ColleagueColors.top_bar_background));
    mTopBarView.setSearchMode(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        onSearchKeyChanged(s.toString());
      }
    }, "", -1);
  }

  public final void loadTagInfoFromIntent() {
    try {
      // A missing extra or a parse failure leaves mTagInfo null, and the failure is only logged,
      // so the activity falls back to tag browsing.
      final byte[] bytes = getIntent().getByteArrayExtra(KEY_TAG_INFO);
      if (bytes == null) {
        return;
      }
      final ColleagueBbsProtocol.BBSTagInfo tagInfo = ColleagueBbsProtocol.BBSTagInfo.parseFrom(bytes);
      mTagInfo = tagInfo;
    } catch (Exception e) {
      Logger7.e(TAG, e);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so mTagInfo is already set when the superclass's setup runs.
    loadTagInfoFromIntent();
    super.onCreate(savedInstanceState);
  }

  public final void showTags(final List<ColleagueBbsProtocol.BBSTagInfo> tags) {
    if (WwUtil.isEmpty(tags)) {
      Logger7.e(TAG, "fetch tag size is 0");
      ViewUtil.setGone(mTagContainer);
      return;
    }

    ViewUtil.setVisible(mTagContainer);

    // mTagLayout is null when a tag was passed in, because bindView skips inflating the tag
    // container.
    if (null != mTagLayout) {
      mTagLayout.setTopic(this, tags, null);
    }
  }

  @Override
  public void onTopicClick(ColleagueBbsProtocol.BBSTagInfo tagInfo) {
    if (tagInfo == null) {
      return;
    }

    // The tag is serialized back to bytes so the tag post list screen can rebuild it.
    final Intent intent = ColleagueTagPostListActivity
            .createTagIntent(this, MessageNano.toByteArray(tagInfo));
    startActivity(intent);
  }

  public void onSearchKeyChanged(final String key) {
    // Every change discards shown posts and the paging cursor, and the increment makes pending
    // callbacks stale.
    mDataCache.clear();
    mLastRsp = null;
    mSearchKey = key;
    mSearchSeq++;
    // An emptied box cancels any scheduled search and goes back to showing tags without the empty
    // view.
    if (TextUtils.isEmpty(mSearchKey)) {
      mhandler.removeCallbacks(searchRunnable);
      showTags(mManager.getTagList());
      mShouldShowEmptyView = false;
      refreshView();
      updateFooterLoading(false, false);
      return;
    } else {
      ViewUtil.setGone(mTagContainer);
    }
    // Debounce: typing "a", "ab", "abc" within 500 ms cancels the earlier posts, leaving one
    // search for "abc" 500 ms after the last keystroke.
    mhandler.removeCallbacks(searchRunnable);
    mhandler.postDelayed(searchRunnable, 500);
  }

  @Override
  public void refreshView() {
    super.refreshView();
    updateWaterMask();
  }

  public final ColleagueBbsProtocol.SearchPostReq prepareSearchReq() {
    final ColleagueBbsProtocol.SearchPostReq req = new ColleagueBbsProtocol.SearchPostReq();
    req.corpId = AccountProvider.get().getBbsId();
    req.limit = 20;
    req.orderType = mOrderType;
    // The raw key is logged below, but the request carries it encoded by StringUtil3.
    req.keyWord = StringUtil3.encode(mSearchKey);
    if (mTagInfo != null) {
      req.tagId = mTagInfo.tagId;
    }
    // For the first page no cursor is set; later pages reuse the server-supplied orderData and
    // isGetHot.
    if (mLastRsp != null) {
      req.orderData = mLastRsp.orderData;
      req.isGetHot = mLastRsp.isGetHot;
    }

    Logger7.d(TAG, "prepareReq,orderType", mOrderType, "keyword:", mSearchKey);

    return req;
  }

  @Override
  public boolean shouldShowWaterMask() {
    // No watermark without an adapter or with an empty list; otherwise the enterprise setting
    // decides.
    if (mListAdapter == null) {
      return false;
    }

    final boolean isEmpty = mListAdapter.getCount() <= 0;
    if (isEmpty) {
      return false;
    }

    return EnterpriseMgrProvider.get().isColleaguePostWatermarkEnabled();
  }

  public final void performSearch() {
    final ColleagueBbsProtocol.SearchPostReq req = prepareSearchReq();
    // Captures the generation at request time so the callback can tell whether the query has since
    // changed.
    final int seq = mSearchSeq;
    updateFooterLoading(true, false);

    ColleagueBbsManager.getInstance().searchPosts(req, new ColleagueBbsManager.PostCompleteListCallback() {
      @Override
      public void onResult(int errorCode, ColleagueBbsProtocol.GetPostCompleteListRsp rsp) {
        Logger7.d(TAG, "search post error code:", errorCode);
        if (seq != mSearchSeq) {
          return;
        }
        // A failed or empty response stops the loading footer and allows the empty view, keeping
        // any posts already cached.
        if (errorCode != 0 || rsp == null) {
          mShouldShowEmptyView = true;
          refreshView();
          updateFooterLoading(false, false);
          return;
        }

        Logger7.d(TAG, "search post size:", WwUtil.getLength(rsp.postCompleteList), "isEnd:", rsp.isEnd, "order data:", rsp.orderData);
        mLastRsp = rsp;
        final List list = Arrays.asList(rsp.postCompleteList);

        Logger7.d(TAG, "search post size:", list.size());
        // New results are appended to the cache, which orders them with the comparator set in
        // loadPostData.
        mDataCache.addPosts(PostConverter.convert(list));

        mShouldShowEmptyView = true;

        if (mListAdapter != null) {
          mListAdapter.setKeyword(mSearchKey);
        }

        refreshView();
        // rsp.isEnd tells the footer whether more pages remain for loadMorePosts.
        updateFooterLoading(false, rsp.isEnd);
      }
    });
  }

  @Override
  public void initData() {

  }
}
