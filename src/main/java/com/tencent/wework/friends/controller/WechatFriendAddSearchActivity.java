/*
 * Search screen for adding a WeChat friend. Text typed in the top bar goes through a 200 ms
 * debounce on a main-looper Handler, and when the key really changes it is stored in mParams and
 * the matched-contact callback runs. The callback drops results for a stale key and builds
 * mContactList, sometimes with a network-search entry at the top. That list is copied into
 * mTotalContactList for the adapter, and then the empty view and add-friend tips are shown or
 * hidden. Tapping an item opens a contact's detail page or starts a friend search. initView relies
 * on bindView having found the views and on initData having set mParams and mHandler.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;

import unnamed.FriendsProvider;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.WechatFriendSearchAdapter;
import unnamed.Logger3;
import unnamed.MatchedContactCallback;
import unnamed.WebNavigator;
import unnamed.ContactNavigator;
import unnamed.MessageManager;
import unnamed.ClientMarkManager;
import unnamed.ColorResIds;
import unnamed.ListItemAnimator;
import unnamed.DrawableRes15;
import unnamed.ContactNodeManager;
import unnamed.IdRes11;
import unnamed.WechatFriendApplicationView;
import unnamed.LayoutRes14;
import unnamed.ResourceIds28;

public class WechatFriendAddSearchActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, TextView.OnEditorActionListener, Handler.Callback,
        WechatFriendSearchAdapter.OnItemClickListener {

    private static final String ADD_FRIEND_TIPS_URL = "https://worktips.example/act/p/9bd47336aadf45da?from=app_search";
    /**
     * Message "what" code for the debounced search; handleMessage acts on no other value.
     */
    private static final int HANDLE_MSG_SEARCH = 1;
    /**
     * Extra key under which newIntent stores Params and initData reads them back.
     */
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    private static final String TAG = "WechatFriendAddSearchActivity";
    private TopBarView mTopBarView;
    private RecyclerView mRecyclerView;
    private EmptyViewStub mEmptyView;
    private View mAddFriendTips;

    private WechatFriendSearchAdapter mListAdapter;
    /**
     * Holds the current search key; initData replaces it with the intent's Params or a fresh
     * instance, so it is non-null afterwards.
     */
    private Params mParams = new Params();
    private unnamed.ContactNodeManager mFriendsSearchDataHelper;
    /**
     * Latest callback result, possibly with the network-search entry at index 0; null until the
     * first callback.
     */
    private List<IContactItem> mContactList = null;
    /**
     * Copy handed to the adapter; updateEmptyView treats null or empty as no results.
     */
    private List<IContactItem> mTotalContactList = null;
    private Handler mHandler;
    /**
     * Read once in initData; when true, updateAddFriendTipsVisibility keeps the tips hidden.
     */
    private boolean mIsAddFriendTipsClicked;

    /**
     * Receives search results, and handleMessage calls it directly after every accepted key
     * change.
     */
    public unnamed.MatchedContactCallback mMatchedContactListCallback = new unnamed.MatchedContactCallback() {
        @Override // unnamed.MatchedContactCallback
        public void onGetMatchedContactList(int errorCode, String clientSeq, List<IContactItem> contactList,
                      int contact_type, String searchKey, boolean isHavePhoneContact) {

            Logger3.info(TAG, "mMatchedContactListCallback -> onGetMatchedContactList:",
                    errorCode, contactList == null ? 0 : contactList.size(),
                    " contact_type: ", contact_type,
                    " searchKey: ", searchKey,
                    " isHavePhoneContact: ", isHavePhoneContact);

            try {
                // Results for a key that is no longer current are discarded: a reply for "ab"
                // arriving after the key became "abc" returns here.
                String currentSearchKey = getParams(WechatFriendAddSearchActivity.this).searchKey;
                if (!StringUtils3.equalsNullable(searchKey, currentSearchKey)) {
                    Logger3.warn(TAG, "onGetMatchedContactList searchKey is not same searchKey", searchKey, " mSearchKey: ", currentSearchKey);
                    return;
                }

                // A nonzero error code, a null list or an empty list all become an empty list, so
                // the add(0, ...) below and the later addAll always have a list.
                if (errorCode == 0 && contactList != null && contactList.size() > 0) {
                    setContactList(WechatFriendAddSearchActivity.this, contactList);
                } else {
                    setContactList(WechatFriendAddSearchActivity.this, new ArrayList<>());
                }

                // The label is built from the format resource and the raw key before deciding
                // whether the entry is shown.
                String mRemoteSearchItemName = WwUtil.getString(ResourceIds28.remoteSearchItemFormat, searchKey);
                // The entry is inserted only when the service allows network search for this key;
                // onItemClick recognises it by type 4 and this id.
                if (unnamed.ClientMarkManager.getService().checkNetSearchPhoneAndEmailEnable(searchKey)) {
                    // -200008 identifies the network search entry shown on top of the list
                    IContactItem remoteSearchItem = ContactNavigator.getService().initContactItem(-200008, 2, mRemoteSearchItemName);
                    remoteSearchItem.setIconResId(unnamed.DrawableRes15.remoteSearchIcon);
                    getContactList(WechatFriendAddSearchActivity.this).add(0, remoteSearchItem);
                }

                // Runs only after the list is final, so the adapter sees the network entry too.
                refreshContactList(WechatFriendAddSearchActivity.this, isHavePhoneContact);
            } catch (Exception e) {
                // Any exception is logged and swallowed; the adapter keeps whatever it showed
                // before.
                Logger3.warn(TAG, "onGetMatchedContactList: ", e);
            }
        }
    };

    /**
     * Static accessors let the anonymous callback and the TextWatcher reach the activity's private
     * state.
     */
    public static Params getParams(WechatFriendAddSearchActivity activity) {
        return activity.mParams;
    }

    public static List getContactList(WechatFriendAddSearchActivity activity) {
        return activity.mContactList;
    }

    public static List setContactList(WechatFriendAddSearchActivity activity, List contactList) {
        activity.mContactList = contactList;
        return contactList;
    }

    public static void refreshContactList(WechatFriendAddSearchActivity activity, boolean isHavePhoneContact) {
        activity.updateTotalContactList(isHavePhoneContact);
    }

    public static void notifySearchKeyChanged(WechatFriendAddSearchActivity activity, String searchKey) {
        activity.updateContactData(searchKey);
    }

    /**
     * Params is Parcelable, so it travels in the intent and initData reads it back under the same
     * key.
     */
    public static Intent newIntent(Context context, Params params) {
        Intent intent = new Intent(context, WechatFriendAddSearchActivity.class);
        intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, params);
        return intent;
    }

    @Override // com.tencent.wework.common.controller.SuperActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public View initLayout(LayoutInflater layoutInflater) {
        // The content view is set here directly, and null is returned.
        setContentView(unnamed.LayoutRes14.wechatFriendAddSearch);
        return null;
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(unnamed.IdRes11.topBar);
        this.mRecyclerView = (RecyclerView) findViewById(unnamed.IdRes11.contactList);
        this.mEmptyView = (EmptyViewStub) findViewById(unnamed.IdRes11.emptyView);
        mAddFriendTips = findViewById(unnamed.IdRes11.addFriendTips);
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);

        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent, so the fallback below
            // creates default Params.
            mParams = intent.getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }

        if (mParams == null) {
            mParams = new Params();
        }

        mFriendsSearchDataHelper = new unnamed.ContactNodeManager();
        // Uses the main looper with this activity as callback, so debounced searches run on the UI
        // thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mIsAddFriendTipsClicked = WechatFriendApplicationView.isAddFriendTipsClicked();
    }

    @Override // com.tencent.wework.common.controller.SuperActivity
    public void initView() {
        initTopBarView();
        initRecyclerView();
        initEmptyView();
        setAddFriendTipsClickListener();
    }

    public final void initTopBarView() {
        // Button id 1 is the back button; onTopBarViewButtonClicked checks for the same id.
        this.mTopBarView.setButton(1, unnamed.DrawableRes15.backIcon, null);
        this.mTopBarView.setOnButtonClickedListener(this);

        // Every edit ends in afterTextChanged, which feeds the debounce in updateContactData; the
        // field starts with mParams.searchKey.
        this.mTopBarView.setSearchMode(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                WechatFriendAddSearchActivity.notifySearchKeyChanged(WechatFriendAddSearchActivity.this, s.toString());
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence str, int start, int lengthBefore, int lengthAfter) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {
            }
        }, mParams.searchKey, unnamed.ResourceIds28.searchHint, unnamed.DrawableRes15.backIcon, -1, 2);

        this.mTopBarView.changeSearchTextColor(WwUtil.getColor(unnamed.ColorResIds.searchTextColor));
        this.mTopBarView.setOnEditorActionListener(this);
    }

    public final void initRecyclerView() {
        mListAdapter = new WechatFriendSearchAdapter(this);
        mListAdapter.setOnItemClickListener(this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setItemAnimator(new ListItemAnimator());
        this.mRecyclerView.setAdapter(mListAdapter);
    }

    public final void initEmptyView() {
        this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        // Inflated immediately so that its text and image can be set; updateEmptyView then sets
        // the starting visibility.
        this.mEmptyView.inflateNow();
        this.mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, unnamed.ResourceIds28.emptySearchResult);
        this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, unnamed.DrawableRes15.emptyImage);
        updateEmptyView();
    }

    public final void setAddFriendTipsClickListener() {
        unnamed.ViewUtil.setSingleClickListener(mAddFriendTips, v -> onAddFriendTipsClicked(v));
    }

    private void onAddFriendTipsClicked(View view) {
        // Opens the tips web page, records the click through WechatFriendApplicationView and
        // reports one click count.
        WebNavigator.getService().startWebActivityForCommon(this, "", ADD_FRIEND_TIPS_URL, 0);
        WechatFriendApplicationView.setAddFriendTipsClicked();
        SS.reportCount(SS.EmCountReportItem.ADD_WECHAT_FRIEND_TIPS_CLICK, 1);
    }

    @Override // com.tencent.wework.common.views.TopBarView.OnButtonClickListener
    public void onTopBarViewButtonClicked(View view, int btnName) {
        if (btnName == 1) {
            // The soft keyboard is hidden before leaving the screen.
            WwUtil.hideSoftInput(this);
            onBackClick();
        }
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger3.info(TAG, "onEditorAction ", actionId, "getAction");
        boolean consumed = false;
        // Action 3 is the IME search action. The result opens only when the list holds exactly one
        // item and that item is the search entry. Every search action is consumed, even when
        // nothing opens.
        if (actionId == 3) {
            String searchKey = mParams.searchKey;
            if (1 == mListAdapter.getItemCount() && ContactNavigator.getService().isSearchItem(mListAdapter.getItem(0))) {
                openSearchResult(searchKey);
            }
            consumed = true;
        }
        return consumed;
    }

    public final void openSearchResult(String searchKey) {
        ContactNodeManager.startSearchFriend(this, searchKey, MessageManager.getService().isWechatAddMemberV3Enable(), 3);
    }

    @Override // unnamed.WechatFriendSearchAdapter.OnItemClickListener
    public boolean onItemLongClick(int type, int position, View view, View itemView, IContactItem item) {
        // Long clicks are never consumed.
        return false;
    }

    public final void updateEmptyView() {
        // The empty view is visible only for a non-blank key with no results: key "zz" with an
        // empty list shows it, while a blank key hides it.
        if (StringUtils3.isBlankString(mParams.searchKey) || (this.mTotalContactList != null && this.mTotalContactList.size() != 0)) {
            this.mEmptyView.setVisibility(8);
        } else {
            this.mEmptyView.setVisibility(0);
        }
        updateAddFriendTipsVisibility();
    }

    public final void updateAddFriendTipsVisibility() {
        // The tips stay hidden while the empty view shows, while the adapter has any item, once
        // clicked, or when the feature is disabled.
        if (ViewUtil.isVisible(mEmptyView) || (mListAdapter != null && mListAdapter.getItemCount() != 0) || mIsAddFriendTipsClicked || !WechatFriendApplicationView.isAddFriendTipsEnabled()) {
            ViewUtil.setVisibleOrGone(mAddFriendTips, false);
            return;
        }
        // The appear count is reported only on a hidden-to-visible change, so repeated refreshes
        // count once.
        if (!ViewUtil.isVisible(mAddFriendTips)) {
            SS.reportCount(SS.EmCountReportItem.ADD_WECHAT_FRIEND_TIPS_APPEAR, 1);
        }
        ViewUtil.setVisibleOrGone(mAddFriendTips, true);
        WechatFriendApplicationView.recordAddFriendTipsShown(7);
    }

    public final void updateContactData(String searchKey) {
        Logger3.info(TAG, "updateContactData searchKey: ", searchKey);
        if (searchKey == null) {
            // Null becomes "" so that it compares equal to the default key in Params.
            searchKey = "";
        }

        if (StringUtils3.equalsNullable(mParams.searchKey, searchKey)) {
            Logger3.warn(TAG, "updateContactData searchKey is same: ", mParams.searchKey);
            return;
        }

        // Debounce typing: only the last key within 200 ms triggers a search
        mHandler.removeMessages(HANDLE_MSG_SEARCH);
        Message message = mHandler.obtainMessage();
        message.what = HANDLE_MSG_SEARCH;
        message.obj = searchKey;
        mHandler.sendMessageDelayed(message, 200L);
    }

    public final void updateTotalContactList(boolean isHavePhoneContact) {
        // A new list is built on each call; it contains the same items as mContactList.
        mTotalContactList = new ArrayList<>();
        mTotalContactList.addAll(mContactList);
        mListAdapter.setData(mTotalContactList, true);
        updateEmptyView();
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case HANDLE_MSG_SEARCH: {
                String searchKey = (String) message.obj;
                // Skips a key that has already been applied, so the callback never reruns for an
                // unchanged key.
                if (StringUtils3.equalsNullable(mParams.searchKey, searchKey)) {
                    Logger3.warn(TAG, "handleMessage searchKey is same: ", mParams.searchKey);
                    return false;
                }

                mParams.searchKey = searchKey;
                Logger3.info(TAG, "handleMessage searchKey: ", mParams.searchKey);
                // It is called with error 0 and a null list, so the callback's else branch yields
                // an empty list, plus the network entry when allowed. The key equals
                // mParams.searchKey, so the stale check passes.
                mMatchedContactListCallback.onGetMatchedContactList(0, "", null, -1, mParams.searchKey, true);
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.WechatFriendSearchAdapter.OnItemClickListener
    public void onItemClick(int type, int position, View view, View itemView, IContactItem item) {
        Logger3.info(TAG, "onItemClick", type, position, item != null);
        if (item == null) {
            return;
        }

        // Type 1 opens the user's detail page. Type 4 with id -200008 is the network entry and
        // searches the trimmed current key. Type 5 searches the item's display text. Other items
        // do nothing.
        if (item.getType() == 1) {
            Intent intent = ContactNavigator.getService().obtainIntent_ContactDetailActivity(this, item.getUser(), -1L, unnamed.UserManagerProvider.getUserManager().getUserSceneType(item.getUser()));
            // The activity starts only when the service returns an intent.
            if (intent != null) {
                startActivity(intent);
            }
        } else if (item.getType() == 4 && item.getItemId() == -200008L) {
            openSearchResult(FriendsProvider.getService().trimSearchKeyIfNeed(mParams.searchKey));
        } else if (item.getType() == 5) {
            openSearchResult(item.getDisplayText(false));
        }
    }

    /**
     * Parcels only searchKey, written and read as a single string in the same order.
     */
    public static class Params implements Parcelable {

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
        public String searchKey = "";

        public Params() {
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.searchKey);
        }

        public Params(Parcel in2) {
            this.searchKey = in2.readString();
        }
    }
}
