/*
 * Searches the corp's enterprise apps by keyword and opens the app the user taps. startNewSearch
 * first runs the parent's setup, then asks dataSearchHelper for type 121. Answers arrive in
 * onDataSearchResultCallback, which passes only the app list on to onSearchResult. That method
 * clears isSearching, stores the list, pushes it to the adapter and refreshes the view. A tap
 * reads the item's mAppItemData and hands it to OpenApiManager.
 */
package com.tencent.wework.contact.controller;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.tencent.wework.contact.model.ContactItem;

import java.util.List;

import unnamed.CommonSelectAdapter;
import unnamed.Logger7;
import unnamed.OpenApiManager;

public class EnterpriseAppSearchFragment extends CommonSearchFragment {

  @Override
  public void initAdapters() {
    contactAdapter = new CommonSelectAdapter(getActivity());
  }

  @Override
  public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    // A null item ends the click with nothing opened.
    ContactItem contactitem = (ContactItem) contactAdapter.getItem(position);
    if (contactitem == null) {
      return;
    }

    OpenApiManager.getInstance().openEnterpriseApp(getActivity(), contactitem.mAppItemData);
  }

  /**
   * The app search (type 121) answers through the search helper's listener with its apps in the
   * app list; they go to onSearchResult as its data list. The search runs over the corp's app list
   * held here (local), and each answer replaces the list from its start.
   */
  @Override
  public void onDataSearchResultCallback(@Nullable List<ContactItem> extraList, List<ContactItem> userList,
                                         List<ContactItem> conversationList, List<ContactItem> chatHistoryList,
                                         List<ContactItem> appList, int resultFrom, boolean isFinished, int searchMode) {
    // onSearchResult below reads only dataList, so the other lists pass through unused. A null
    // appList becomes an empty list, so setDataList always receives a list.
    onSearchResult(extraList, conversationList, chatHistoryList, userList,
        appList == null ? new java.util.ArrayList<ContactItem>() : appList, resultFrom, true, 0);
  }

  @Override
  public void onSearchResult(@Nullable List<ContactItem> treeFriends, List<ContactItem> treeGroup,
                             List<ContactItem> treeDept, List<ContactItem> treeHuman,
                             List<ContactItem> dataList, int searchRet, boolean isLocal, int startPos) {
    isSearching = false;
    setDataList(dataList);
    // The adapter gets the field set by setDataList, not the argument directly.
    contactAdapter.updateDataList(this.dataList);
    refreshView();
    onSearchComplete();
  }

  /**
   * 开始新的一轮搜索.
   */
  @Override
  public void startNewSearch(String keyword) {
    super.startNewSearch(keyword);
    searchEnterpriseApps(keyword);
  }

  public final void searchEnterpriseApps(String keyword) {
    // Any exception from the search is logged at info level and not rethrown to the caller.
    try {
      dataSearchHelper.search(keyword, 121);
    }
    catch (Exception e) {
      Logger7.info(TAG, "EnterpriseAppSearchFragment searchData e: ", e);
    }
  }

  private static final String TAG = "EnterpriseAppSearchFragment";
}
