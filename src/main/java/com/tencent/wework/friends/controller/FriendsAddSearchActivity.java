/*
 * Runs the search variant of the add-friend list, with its key, type, adapter and callback fields
 * inherited from FriendsAddActivity. Text changes from the top bar's search box go through
 * updateContactData, which stores the new key and schedules performSearch 200 ms later, cancelling
 * any pending run. When cloud service is open, performSearch reports a cleared result with no
 * items straight to the callback. Otherwise it asks the ContactNodeManager created in initData to
 * query matches for the current friend type and key.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import unnamed.AccountProvider;
import unnamed.ContactNodeManager;
import unnamed.DrawableRes;
import unnamed.Logger;
import unnamed.ResourceIds;
import unnamed.StringUtils;
import unnamed.ThreadUtil;

public class FriendsAddSearchActivity extends FriendsAddActivity {
    private static final String TAG = "FriendsAddSearchActivity";
    private ContactNodeManager mFriendsSearchDataHelper;
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the pending search.
     */
    private final Runnable mRunnable = () -> {
        performSearch();
    };

    private void performSearch() {
        Logger.d("FriendsAddSearchActivity", "handleMessage searchKey: ", this.mSearchKey, " mFriendType: ", Integer.valueOf(this.mFriendType));
        if (CloudServiceUtil.isCouldServiceOpen()) {
            // Results are passed as null with type -1 and the clear flag set, and no query is made
            // in this branch.
            this.mMatchedContactListCallback.onGetMatchedContactList(0, "", null, -1, this.mSearchKey, true);
        } else if (this.mFriendsSearchDataHelper != null) {
            this.mFriendsSearchDataHelper.queryMatched(this.mFriendType, this.mSearchKey, this.mMatchedContactListCallback);
        }
    }

    private void hideSearchEditView() {
        if (this.mSearchEditView == null) {
            return;
        }
        this.mSearchEditView.setVisibility(8);
    }

    @Override
    public void resetListAdapter() {
        if (this.mListAdapter != null) {
            this.mListAdapter.reset(true);
        }
    }

    @Override
    public void updateContactData(String s, boolean isAllways) {
        Logger.d("FriendsAddSearchActivity", "updateContactData searchKey: ", s, " mFriendType: ", Integer.valueOf(this.mFriendType));
        if (s == null) {
            s = "";
        }
        // A forced call always reschedules; otherwise a key equal to the stored one, with null
        // counted as empty, is ignored. mSearchKey is updated before the delay, so typing "a" then
        // "ab" within 200 ms searches only "ab".
        if (isAllways || !StringUtils.equalsNullable(this.mSearchKey, s)) {
            // debounce: the search runs 200 ms after the last change
            ThreadUtil.removeCallbacks(this.mRunnable);
            this.mSearchKey = s;
            ThreadUtil.postDelayed(this.mRunnable, 200L);
            return;
        }
        Logger.v("FriendsAddSearchActivity", "updateContactData searchKey is same: ", this.mSearchKey);
    }

    @Override
    public void updateSearchMode(boolean isSearchMode) {
        // The mode flag is ignored; the edit view is hidden in a posted task, and nothing happens
        // if it is null.
        ThreadUtil.post(() -> {
            hideSearchEditView();
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Search mode is fixed on, and a missing key becomes empty so later comparisons start from
        // a non-null value.
        this.mIsSearchMode = true;
        this.mSearchKey = getIntent().getStringExtra("extra_key_search_key");
        if (this.mSearchKey == null) {
            this.mSearchKey = "";
        }
        this.mFriendsSearchDataHelper = new ContactNodeManager();
        this.mFriendsSearchDataHelper.load();
    }

    public final int getSearchHintResId() {
        return AccountProvider.getInstance().isGongAn() ? ResourceIds.SEARCH_HINT_GONG_AN : ResourceIds.SEARCH_HINT_FRIEND;
    }

    @Override
    public void initTopView() {
        this.mTopBarView.setButton(1, DrawableRes.ICON_BACK, (String) null);
        this.mTopBarView.setButton(2, 0, (String) null);
        this.mTopBarView.setOnButtonClickedListener(this);
        // Friend type -2 picks a hint that further depends on the account check in
        // getSearchHintResId; any other type gets the default hint.
        int hintId = this.mFriendType == -2 ? getSearchHintResId() : ResourceIds.SEARCH_HINT_DEFAULT;
        this.mTopBarView.setSearchMode(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                FriendsAddSearchActivity.this.updateContactData(s.toString(), false);
            }
        }, this.mSearchKey, hintId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a search for the stored key on each resume even if it is unchanged; an empty key
        // triggers no search.
        if (!TextUtils.isEmpty(this.mSearchKey)) {
            updateContactData(this.mSearchKey, true);
        }
    }

    @Override
    public void updateEmptyView(boolean isSearchMode) {
        super.refreshEmptyView(isSearchMode, true);
    }
}
