/*
 * Lists the users passed in by launch as a tappable result list. launch packs the User array and
 * search key into the intent. initData turns each parcelable back into a contact item, feeds the
 * items to an adapter from ContactNavigator and wires taps to open that user's detail with the
 * search key. The screen subscribes to the corp-name update topic in initData, unsubscribes in
 * onDestroy and redraws the list when that event arrives.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactNavigator;
import unnamed.ContactNodeManager;
import unnamed.DrawableRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.IFriendsAddSearchResultsAdapter;

public class FriendsAddSearchResultsActivity extends SuperActivity {
    private static final String TAG = "FriendsAddSearchResultsActivity";
    /**
     * Shared by subscribe and unsubscribe so both use the same topic set.
     */
    private static final String[] TOPICS = {"event_topic_corp_name_update"};
    private IFriendsAddSearchResultsAdapter mListAdapter;
    private String mSearchKey;
    public Context mContext;
    public SuperListView mFriendList;
    public TopBarView mTopBarView;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mContext = context;
        Parcelable[] results = getIntent().getParcelableArrayExtra("extra_key_results");
        this.mSearchKey = getIntent().getStringExtra("extra_key_search_key");
        List<IContactItem> list = new ArrayList<>();
        // Items keep the order of the passed array, one per parcelable, each built with type 1 and
        // false.
        for (Parcelable parcelable : results) {
            IContactItem contactItem = ContactNavigator.getInstance().initContactItem(1, parcelable, false);
            list.add(contactItem);
        }
        this.mListAdapter = ContactNavigator.getInstance().initIFriendsAddSearchResultsAdapter(context);
        this.mListAdapter.setAutoRefresh(true);
        this.mListAdapter.setItems(list);
        // Uses mFriendList assigned in bindView, so bindView must already have run when initData
        // is called.
        this.mFriendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's own items, so the opened user is the
                // one drawn in that row.
                ContactNodeManager.openContactDetail(((IContactItem) FriendsAddSearchResultsActivity.this.mListAdapter.getItem(position)).getUser(), FriendsAddSearchResultsActivity.this.mSearchKey, FriendsAddSearchResultsActivity.this);
            }
        });
        this.mFriendList.setAdapter(this.mListAdapter.getAdapter());
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    public static void launch(Context context, User[] results, String searchKey) {
        // A null array opens nothing; a null context falls back to the application context.
        if (results == null) {
            return;
        }
        if (context == null) {
            context = WwUtil.appContext;
        }
        Intent intent = new Intent(context, FriendsAddSearchResultsActivity.class);
        // Stored through the Parcelable array overload, which initData reads back with
        // getParcelableArrayExtra.
        intent.putExtra("extra_key_results", results);
        intent.putExtra("extra_key_search_key", searchKey);
        WwUtil.startActivity(context, intent);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes.SEARCH_RESULTS);
        return null;
    }

    @Override
    public void initView() {
        this.mTopBarView.setButton(1, DrawableRes.ICON_BACK, (String) null);
        this.mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {

            @Override
            public void onTopBarViewButtonClicked(View v, int buttonId) {
                // Only the back button, id 1, reacts; it hides the soft keyboard before closing.
                if (buttonId == 1) {
                    WwUtil.hideSoftInput(FriendsAddSearchResultsActivity.this);
                    FriendsAddSearchResultsActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes.TOP_BAR);
        this.mFriendList = (SuperListView) findViewById(IdRes.FRIEND_LIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WwUtil.getEventCenter().unsubscribe(TOPICS, this);
    }

    @Override
    public void onTPFEvent(String topic, int type, int intarg, int intarg2, Object obj) {
        Logger.i("FriendsAddSearchResultsActivity", "onTPFEvent", topic, " msgCode: ", Integer.valueOf(type), "Object", obj);
        // Only type 100 on this topic triggers a redraw; the items themselves are not replaced.
        if (TextUtils.equals(topic, "event_topic_corp_name_update") && type == 100) {
            this.mListAdapter.notifyDataSetChanged();
        }
    }
}
