/*
 * Search screen for saved messages. startNewSearch stores the key and either clears the list for a
 * blank key or runs a search. onResultsReady sorts and shows only the extra-messages list. Tapping
 * a message-type row opens its message list, and a matching activity result re-runs the search
 * with clearing.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.contact.model.ContactItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.StringUtils3;
import unnamed.SavedMessageComparator;
import unnamed.DrawableRes14;
import unnamed.MessageManager;
import unnamed.Logger7;

public class GroupSavedSearchFragment extends CommonSearchFragment {

    /**
     * One comparator instance is shared across result batches; setTotalCount is reset before every
     * sort.
     */
    public SavedMessageComparator sorter = new SavedMessageComparator();

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Set after super.initData so it overrides the parent's empty-state icon.
        this.emptyIconResId = DrawableRes14.search_empty_icon;
    }

    @Override
    public void onResultsReady(List<ContactItem> messages, List<ContactItem> moreMessages, List<ContactItem> contacts, int unReadMsgNum, boolean closePage) {
        // The messages and contacts lists are ignored. A null or empty moreMessages shows an empty
        // list.
        List<ContactItem> orderedSearchedList = new ArrayList<>();
        if (moreMessages != null && moreMessages.size() > 0) {
            // The total count is updated before sorting so the comparator sees this batch's size.
            sorter.setTotalCount(moreMessages.size());
            // Sorts the caller's list in place, then copies it into a new list for display.
            Collections.sort(moreMessages, sorter);
            for (ContactItem contactItem : moreMessages) {
                orderedSearchedList.add(contactItem);
            }
        }
        setDataList(orderedSearchedList);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void startNewSearch(String str) {
        super.startNewSearch(str);
        // The key is stored after super so searchData and onActivityResult use the newest text.
        this.searchKey = str;
        if (StringUtils3.isBlankString(this.searchKey)) {
            // A blank key clears the adapter and refreshes the view instead of searching.
            this.contactAdapter.updateDataList(null);
            refreshView();
        } else {
            searchData(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ContactItem contactItem = (ContactItem) this.contactAdapter.getItem(i);
        // Only rows of type 3 react to a click; other rows do nothing.
        if (contactItem.mType == 3) {
            MessageManager.get().startActivityById_MessageListActivity(getActivity(), contactItem.getItemId(), MessageManager.get().getMessageId(contactItem.getLastMessage()), contactItem.getLastMessage(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("GroupSavedSearchFragment", "onActivityResult requestCode: " + requestCode + ", resultCode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Re-searches with clearing only for request code 0, result code 1, and a non-blank stored
        // key.
        if (requestCode == 0 && resultCode == 1 && !StringUtils3.isBlankString(this.searchKey)) {
            searchData(true);
        }
    }

    public final void searchData(boolean clear) {
        try {
            // Searches the stored key with option value 110. Any exception is logged and
            // swallowed, so the list keeps its previous contents.
            this.dataSearchHelper.searchWithOptions(this.searchKey, 110, false, clear);
        } catch (Exception e) {
            Logger7.v("GroupSavedSearchFragment", "searchData e: ", e);
        }
    }
}
