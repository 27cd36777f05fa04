/*
 * Fragment for searching external contacts. It runs the search with fixed options and sorts the
 * results with a ContactItemComparator created in initData. It lets an optional
 * ExternalContactSearchHandler callback decide which items are hidden and whether a click is
 * consumed, with the base fragment behaviour as the fallback.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collections;
import java.util.List;

import unnamed.ExternalContactSearchHandler;
import unnamed.FriendsProvider;
import unnamed.ActivityCallback;
import unnamed.Logger3;
import unnamed.GroupSettingEngine.ContactItemComparator;

public class ExternalContactSearchFragment extends DepartmentSearchFragment {
    /**
     * Set through setCallback. Only an ExternalContactSearchHandler instance affects filtering and
     * clicks.
     */
    public ActivityCallback callback = null;
    public ContactItemComparator comparator;

    @Override
    public boolean isItemValid(ContactItem contactItem) {
        boolean z;
        User user;
        boolean z2 = false;
        // Default rule: an item is hidden when its user exists, is not an out-friend, and is a
        // circle-corp or group-corp friend. For example, a group-corp friend who is not an
        // out-friend gives z false. A null item or user gives z true.
        if (contactItem != null && (user = contactItem.getUser()) != null && !FriendsProvider.get().isOutFriend(user.getRemoteId()) && (user.isCircleCorpFriend() || user.isGroupCorpFriend())) {
            z = false;
        } else {
            z = true;
        }
        ActivityCallback activityCallback = this.callback;
        // A search callback, when present, decides on its own which items are hidden
        if (activityCallback != null && activityCallback instanceof ExternalContactSearchHandler ? !((ExternalContactSearchHandler) activityCallback).isItemDisabled(contactItem) : z) {
            z2 = true;
        }
        // Even an item allowed by the callback or default rule must also pass the base check.
        if (!z2 || !super.isItemValid(contactItem)) {
            return false;
        }
        return true;
    }

    @Override
    public void searchData(boolean z) {
        try {
            // The boolean passed in is forwarded as the last search option. The other options are
            // fixed.
            this.dataSearchHelper.searchWithOptions(this.searchKey, 111, false, z);
        } catch (Exception e) {
            Logger3.log("ExternalContactSearchFragment", "ExternalContactSearchFragment searchData e: ", e);
        }
    }

    @Override
    public List<ContactItem> filterItems(List<ContactItem> list) {
        List<ContactItem> sortedList = WwUtil.copyList(list);
        // Sorts the list returned by copyList with the comparator created in initData.
        Collections.sort(sortedList, this.comparator);
        return sortedList;
    }

    public void setFromPage(int i) {
    }

    public void setCallback(ActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Created after the base init so filterItems has it for the first results.
        this.comparator = new ContactItemComparator();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Resolves the clicked row from the adapter by position i.
        ContactItem contactItem = (ContactItem) this.contactAdapter.getItem(i);
        ActivityCallback activityCallback = this.callback;
        // The callback consumes the click when onItemSelected returns true; otherwise the base
        // handler runs.
        if (activityCallback == null || !(activityCallback instanceof ExternalContactSearchHandler) || !((ExternalContactSearchHandler) activityCallback).onItemSelected(getActivity(), contactItem)) {
            super.onItemClick(adapterView, view, i, j);
        }
    }
}
