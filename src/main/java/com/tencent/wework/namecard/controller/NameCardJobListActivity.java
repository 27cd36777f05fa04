/*
 * Lists the contacts for a set of user ids passed in the intent under a title, and opens a
 * contact's detail page when one is tapped. initData reads the title and vids extras and, when a
 * profile exists, asks the user manager for those users. The callback turns each returned User
 * into a contact item and binds the list to the adapter. bindView, initLayout and initView are
 * SuperActivity hooks that look up views, set the layout and configure the top bar and
 * RecyclerView.
 */
package com.tencent.wework.namecard.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.UserManagerProvider;
import unnamed.JobContactAdapter;
import unnamed.ContactNavigator;
import unnamed.ListItemAnimator;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.NameCardDrawables;

/**
 * 名片组-职务列表
 */
public class NameCardJobListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, JobContactAdapter.OnContactClickListener {
    private static final String TAG = "NameCardJobListActivity";
    /**
     * Ids from the "vids" long array extra; this stays null when the intent lacks the extra, and
     * is passed to the lookup as is.
     */
    private long[] mVids;
    private String mTitle;
    private RecyclerView mRecyclerView;
    public JobContactAdapter mAdapter;
    private TopBarView mTopBarView;

    /**
     * Grows with each successful callback and is never cleared, so a repeated lookup appends users
     * after the earlier ones.
     */
    private List<IContactItem> mContactItemList = new ArrayList<>();

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(NameCardIds.top_bar);
        mRecyclerView = (RecyclerView) findViewById(NameCardIds.job_list);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mAdapter = new JobContactAdapter(this);
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra("title");
            mVids = getIntent().getLongArrayExtra("vids");
        }
        // Without a profile no lookup runs and the list stays empty.
        if (AccountProvider.get().isProfileExist()) {
            UserManagerProvider.get().getUserByIdWithScene(mVids, 4, 0L, mGetUserByIdCallback);
        }
        mAdapter.setOnContactClickListener(this);
    }

    /**
     * Sets the layout itself and returns null rather than an inflated view.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(NameCardLayouts.name_card_job_list);
        return null;
    }

    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new ListItemAnimator());
    }

    public final void initTopBarView() {
        mTopBarView.setButton(1, NameCardDrawables.back_icon, 0);
        // Slot 2 shows mTitle as text with no icon; slot 1 is the back button handled in
        // onTopBarViewButtonClicked.
        mTopBarView.setButton(2, 0, mTitle);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
        initRecyclerView();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    @Override
    public void onContactClick(int roleType, User user) {
        if (user != null) {
            ContactNavigator.get().startContactDetailActivity(this, user);
        }
    }

    private IGetUserByIdCallback mGetUserByIdCallback = new IGetUserByIdCallback() {
        @Override
        public void onResult(int errorCode, User[] users) {
            // Data is bound only for errorCode 0 with a non-null array; other results are logged
            // and the adapter keeps its old contents.
            if (errorCode == 0) {
                if (users != null) {
                    for (User user : users) {
                        IContactItem contactItem = ContactNavigator.get().initContactItem(1, user, false, false);
                        mContactItemList.add(contactItem);
                    }
                    mAdapter.bindData(mContactItemList);
                } else {
                    Logger7.error(TAG, "mGetUserByIdCallback users == null");
                }
            } else {
                Logger7.error(TAG, "mGetUserByIdCallback error", errorCode);
            }
        }
    };
}
