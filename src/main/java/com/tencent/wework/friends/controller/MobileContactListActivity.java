/*
 * Lists contacts of a friend type passed in the intent, keeping only those whose mobile number
 * appears in the phone's contact book. initData starts a full load of the local contact cache,
 * registers for load and call-log events, builds the adapter and, for types 1 to 3, requests the
 * matched contact list. Both the matched-list callback and finished cache loads end in
 * refreshData. refreshData intersects the two sources and hands the result and the contact map to
 * the adapter.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ContactGroupManager;
import unnamed.ContactNavigator;
import unnamed.DrawableRes15;
import unnamed.IdRes11;
import unnamed.ItemHolder;
import unnamed.LayoutRes14;
import unnamed.Logger7;
import unnamed.MatchedContactCallback;
import unnamed.MobileContact;
import unnamed.MobileContactListAdapter;
import unnamed.ContactCache;
import unnamed.PopupPstnManager;
import unnamed.ContactLoadListener;
import unnamed.CallLogReloadedListener;
import unnamed.ResourceIds28;
import unnamed.TpfEventHandler2;

public class MobileContactListActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, ContactLoadListener, CallLogReloadedListener {

    @Override
    public void onLoadContactFinished(int event, List<MobileContact> result, boolean errorFlag) {

        Logger7.info("MobileContactListActivity",
                "onLoadContacFinished: ", event, errorFlag, (result == null) ? "null" : result.size());

        // With no error flag, a null or empty result is ignored. Only update and full load types
        // go on to sync and refresh.
        if (!errorFlag && (result == null || result.size() <= 0)) {
            return;
        }
        if (event == ContactCache.LOAD_TYPE_UPDATE || event == ContactCache.LOAD_TYPE_FULL) {
            updatePhoneContacts(result);
        }
    }

    public final void preLoadContactsList3() {
        Logger7.debug("MobileContactListActivity", "preLoadContactsList()");

        // Starts a full load with no direct callback. Its outcome returns through
        // onLoadContactFinished, since initData registers this activity as a cache listener.
        ContactCache.getInstance().load(ContactCache.LOAD_TYPE_FULL, null);
    }

    public final void updatePhoneContacts(List<MobileContact> contacts) {
        // Returns early until initData has created the adapter, because refreshData writes to it.
        if (mListAdapter == null) {
            return;
        }
        Logger7.debug("MobileContactListActivity", "updatePhoneContact()", contacts.size());

        List ll = new ArrayList();
        for (int i = 0; i < contacts.size(); i++) {
            IContactItem localContact =
                    ContactNavigator.getInstance().initContactItem(5,
                            ContactNavigator.getInstance().initPhoneContactProxy(contacts.get(i), i), false);

            ll.add(localContact);
        }

        try {
            // Sync failures are logged and swallowed, so refreshData still runs with whatever map
            // the cache currently holds.
            ContactCache.getInstance().syncPhoneContacts();

        } catch (Throwable e) {
            Logger7.error("MobileContactListActivity", "syncPhoneContact() Exception.", e);
        }

        refreshData();
    }

    private static final String TAG = "MobileContactListActivity";
    private TopBarView mTopBarView;
    private SuperListView mFriendList;
    private MobileContactListAdapter mListAdapter = null;
    /**
     * Friend type from the intent extra. Values 1 to 3 select a title and trigger the matched-list
     * request; any other value gives an empty title and no request.
     */
    private int mFriendType = 0;

    /**
     * Matched contacts from the last successful callback. It stays null until then, which makes
     * refreshData hand the adapter an empty list.
     */
    private List<IContactItem> mContactList = null;

    @Override
    public void onCallLogReloaded() {

    }

    @Override
    public void onTPFEvent(ItemHolder lq) {
        TpfEventHandler2.$default$onTPFEvent(this, lq);
    }

    public MatchedContactCallback mMatchedContactListCallback = new MatchedContactCallback() {
        @Override
        public void onGetMatchedContactList(final int result, final String data,
                final List<IContactItem> contactList, int originalSize, String extraData,
                boolean availDataFlag) {
            Logger7.debug("MobileContactListActivity",
                    "mMatchedContactListCallback -> onGetMatchedContactList:", result,
                    contactList.size());

            // A non-zero result leaves the previous list and the displayed rows untouched.
            if (result == 0) {
                MobileContactListActivity.this.mContactList = contactList;
                refreshData();
            }
        }
    };

    public MobileContactListAdapter.OnContactActionListener mOperationBtnClickListener =
            new MobileContactListAdapter.OnContactActionListener() {
                @Override
                public void onAction(final int btntype, final int position,
                        final IContactItem contact) {
                }
            };

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes11.top_bar);
        mFriendList = (SuperListView) findViewById(IdRes11.friend_list);
    }

    @Override
    public void initData(Context paramContext, AttributeSet paramAttributeSet) {
        super.initData(paramContext, paramAttributeSet);

        preLoadContactsList3();

        PopupPstnManager.getInstance().registerCallLogReloadedListener(this);
        ContactCache.getInstance().addListener(
                this);

        updatePhoneContacts(ContactCache.getInstance().getCachedList());

        this.mFriendType = getIntent().getIntExtra("extra_key_friend_type", 0);

        this.mListAdapter = new MobileContactListAdapter(paramContext);
        this.mListAdapter.setListener(this.mOperationBtnClickListener);
        this.mFriendList.setAdapter(this.mListAdapter);

        if (mFriendType >= 1 && mFriendType <= 3) {

            // The results arrive in mMatchedContactListCallback, which stores them and calls
            // refreshData.
            ContactGroupManager.loadMatchedContactList(mFriendType, mMatchedContactListCallback);
        }
    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        setContentView(LayoutRes14.activity_mobile_contact_list);
        return null;
    }

    public final void initTopView() {
        String title;
        switch (this.mFriendType) {
            case 1:
                title = WwUtil.getString(ResourceIds28.friend_type_one_title);
                break;
            case 2:
                title = WwUtil.getString(ResourceIds28.friend_type_two_title);
                break;
            case 3:
                title = WwUtil.getString(ResourceIds28.friend_type_three_title);
                break;
            default:
                title = "";
                break;
        }
        // Button 1 is the back arrow, handled in onTopBarViewButtonClicked, and button 2 carries
        // the title text.
        this.mTopBarView.setButton(1, DrawableRes15.top_bar_back, (String) null);
        this.mTopBarView.setButton(2, 0, title);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    public final void initContactViews() {
    }

    @Override
    public void initView() {
        initTopView();
        initContactViews();
    }

    @Override
    public void onTopBarViewButtonClicked(View paramView, int buttonType) {
        // Only the back button is handled; any other button type does nothing.
        if (buttonType == 1) {
            finish();
            return;
        }
    }

    public final void refreshData() {
        Map map = ContactCache.getInstance().getContactMap();

        // keep only matched contacts whose mobile number is in the phone book
        List ll = new ArrayList();
        // For example, if three matched contacts are held and two of their mobiles are keys in the
        // map, the adapter receives those two. A null map or an empty matched list yields an empty
        // list.
        if (mContactList != null && mContactList.size() > 0) {
            if (map != null) {
                for (IContactItem ci : mContactList) {
                    if (map.containsKey(ci.getMobile())) {
                        ll.add(ci);
                    }
                }
            }
        }

        // The map is set on the adapter before the filtered list, so both are current when the
        // rows are rebuilt.
        this.mListAdapter.setContactMap(map);
        this.mListAdapter.updateData(ll);
    }
}
