/*
 * Fragment showing a search top bar, a topic flow area with tips, a post list and an empty view
 * from its own layout. initLayout inflates the layout into mRootView, and bindView then looks up
 * the views; initData relies on those views being found, and it shows the topic tips and fills the
 * topic layout with no topics before attaching a PostListAdapter. initView builds the top bar
 * using the public fields searchHint, searchMode and buttonText, so they must be set before it
 * runs. Any edit to the search text hides the topics and the list and shows the empty view.
 */
package com.tencent.wework.colleague.controller;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.wework.colleague.view.TopicFlowLayout;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import unnamed.PostListAdapter;
import unnamed.ColleagueEmptyTexts;
import unnamed.ColleagueIds;
import unnamed.ColleagueLayouts;

public class SearchPostFragment extends SuperFragment implements AdapterView.OnItemClickListener,
        TopicFlowLayout.OnTopicClickListener, TopBarView.OnButtonClickListener {
  public ListView listView = null;
  public TopicFlowLayout topicLayout;

  public TextView tipsView;
  /**
   * Passed to setSearchMode in initTopBar together with searchHint; set before initView for it to
   * apply.
   */
  public int searchMode = -1;
  public String searchHint = null;

  /**
   * Label for top bar button 2, which onTopBarViewButtonClicked does not handle.
   */
  public String buttonText = null;

  public TopBarView topBarView = null;
  public EmptyViewStub emptyViewStub = null;

  @Override
  public void bindView() {
    topBarView = (TopBarView) mRootView.findViewById(ColleagueIds.top_bar_view);
    emptyViewStub = (EmptyViewStub) mRootView.findViewById(ColleagueIds.empty_view_stub);
    listView = (ListView) mRootView.findViewById(ColleagueIds.post_list_view);
    topicLayout = (TopicFlowLayout) mRootView.findViewById(ColleagueIds.topicFlowLayout);
    tipsView = (TextView) mRootView.findViewById(ColleagueIds.tagTips);
  }

  @Override
  public void initData(Context context, AttributeSet attrs) {
    super.initData(context, attrs);
    initTopics();
    initListAdapter();
  }

  @Override
  public View initLayout(LayoutInflater layoutInflater) {
    super.initLayout(layoutInflater);
    // The root is inflated without a parent and kept in mRootView, which bindView searches for
    // child views.
    return mRootView = layoutInflater.inflate(ColleagueLayouts.searchPost, null);
  }

  public final void initListAdapter() {
    listView.setAdapter(new PostListAdapter(getActivity()));
  }

  public final void hideTopicTips() {
    // INVISIBLE rather than GONE keeps the space these views take in the layout.
    tipsView.setVisibility(View.INVISIBLE);
    topicLayout.setVisibility(View.INVISIBLE);
  }

  public final void initTopics() {
    showTopicTips();
    topicLayout.setShowMode(1);
    // Starts with no topics; setShowMode(1) is applied before the topics are set.
    topicLayout.setTopic(getActivity(), null, null);
    topicLayout.setOnClickTopicListener(this);
  }

  public final void initTopBar() {
    topBarView.setButton(1, ColleagueEmptyTexts.icon_back, -1);
    topBarView.setButton(2, -1, buttonText);
    topBarView.setOnButtonClickedListener(this);
    topBarView.setSearchMode(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Reacts to every text change, including clearing the box, and nothing here shows the
        // topics or the list again.
        showEmptyView();
      }
    }, searchHint, searchMode);
  }

  public final void showTopicTips() {
    tipsView.setVisibility(View.VISIBLE);
    topicLayout.setVisibility(View.VISIBLE);
  }


  @Override
  public void initView() {
    initTopBar();
  }

  public final void showEmptyView() {
    hideTopicTips();
    listView.setVisibility(View.INVISIBLE);
    emptyViewStub.setVisibility(View.VISIBLE);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onTopicClick(ColleagueBbsProtocol.BBSTagInfo tagInfo) {

  }

  @Override
  public void onTopBarViewButtonClicked(View view, int nButtonType) {
    // Only button type 1, the back icon set in initTopBar, is handled.
    switch (nButtonType) {
      case 1: {
        onBackClick();
        break;
      }
    }
  }
}
