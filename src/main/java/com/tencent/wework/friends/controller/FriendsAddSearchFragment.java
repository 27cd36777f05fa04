/*
 * Provides the search variant of the add-friend fragment, hosted in BaseContentActivity.
 * Keystrokes in the top bar call loadMatchedContacts, which replaces any pending message on a
 * main-looper Handler with one carrying the keyword and a force flag, sent 200 ms later.
 * handleMessage accepts the keyword if it is forced or differs from searchKey. It then stores the
 * keyword and asks the ContactNodeManager to query contacts for the source type and enter type,
 * with results going to the inherited callback. initSearchState runs from onCreate and creates the
 * handler, so it must come before any load call.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.friends.api.FriendsAddActivity_Params;

import unnamed.ContactNodeManager;
import unnamed.DrawableRes;
import unnamed.LogUtil;
import unnamed.ResourceIds;
import unnamed.StringUtils;

public class FriendsAddSearchFragment extends FriendsAddFragment implements Handler.Callback {
    public ContactNodeManager searchDataHelper;
    public Handler searchHandler;

    public static Intent createSearchIntent(Context context, FriendsAddActivity_Params params) {
        Intent intent = new Intent(context, BaseContentActivity.class);
        // The fragment is named by class under "fragment_class", and the params travel under
        // "extra_key_intent_data_params".
        intent.putExtra("fragment_class", FriendsAddSearchFragment.class.getName());
        intent.putExtra("extra_key_intent_data_params", params);
        return intent;
    }

    @Override
    public void showLoadingProgress() {
    }

    @Override
    public void updateEmptyView(boolean isSearchMode) {
        super.updateEmptyViewState(isSearchMode, true);
    }

    @Override
    public void resetAdapterState() {
        if (this.adapter != null) {
            this.adapter.reset(true);
        }
    }

    @Override
    public void loadMatchedContacts(String keyword, boolean isForce) {
        LogUtil.i("FriendsAddSearchActivity", "updateContactData searchKey: ", keyword, " mSourceType: ", Integer.valueOf(this.sourceType));
        if (keyword == null) {
            keyword = "";
        }
        // searchKey is not changed here, only when the message is handled, so this comparison is
        // against the last key actually queried; null is treated as empty.
        if (isForce || !StringUtils.equalsNullable(this.searchKey, keyword)) {
            // debounce: the query is handled 200 ms after the last change
            this.searchHandler.removeMessages(1);
            Message msg = this.searchHandler.obtainMessage();
            msg.what = 1;
            // arg1 carries the force flag as 1 or 0 so handleMessage can skip its own equality
            // check.
            msg.arg1 = isForce ? 1 : 0;
            msg.obj = keyword;
            this.searchHandler.sendMessageDelayed(msg, 200);
            return;
        }
        LogUtil.d("FriendsAddSearchActivity", "updateContactData searchKey is same: ", this.searchKey);
    }

    @Override
    public void updateTopBarButtons() {
        this.topBar.setButton(1, DrawableRes.ICON_BACK_ALT, (String) null);
        this.topBar.setButton(2, 0, (String) null);
        this.topBar.setOnButtonClickedListener(this);
    }

    public final void initSearchState() {
        // Bound to the main looper with this fragment as callback, so each query starts on the UI
        // thread.
        this.searchHandler = new Handler(Looper.getMainLooper(), this);
        this.searchMode = true;
        // Missing params and a missing key both give an empty key.
        this.searchKey = this.activityParams == null ? null : this.activityParams.mSearchKey;
        if (this.searchKey == null) {
            this.searchKey = "";
        }
        this.searchDataHelper = new ContactNodeManager();
    }

    @Override
    public boolean handleMessage(Message msg) {
        int i = msg.what;
        // Any other message id is left unhandled by returning false.
        if (i != 1) {
            return false;
        }
        // For example, with searchKey "a", an unforced message for "ab" passes, stores "ab" and
        // queries; a second unforced "ab" message would only log and return false.
        if (msg.arg1 == 1 || !StringUtils.equalsNullable(this.searchKey, (String) msg.obj)) {
            this.searchKey = (String) msg.obj;
            LogUtil.i("FriendsAddSearchActivity", "handleMessage searchKey: ", this.searchKey, " mSourceType: ", Integer.valueOf(this.sourceType), getEnterType());
            if (this.searchDataHelper != null) {
                this.searchDataHelper.queryContacts(this.sourceType, this.searchKey, false, getEnterType(), this.matchedContactCallback);
            }
            return true;
        }
        LogUtil.d("FriendsAddSearchActivity", "handleMessage searchKey is same: ", this.searchKey);
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        this.topBar.setSearchMode(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                FriendsAddSearchFragment.this.loadMatchedContacts(s.toString(), false);
            }
        }, this.searchKey, this.sourceType == -2 ? ResourceIds.SEARCH_HINT_SOURCE : ResourceIds.SEARCH_HINT_DEFAULT);
        // The fragment itself is also set as the top bar's editor-action listener.
        this.topBar.setOnEditorActionListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a reload of a non-empty key on every resume, bypassing both equality checks.
        if (!TextUtils.isEmpty(this.searchKey)) {
            loadMatchedContacts(this.searchKey, true);
        }
    }
}
