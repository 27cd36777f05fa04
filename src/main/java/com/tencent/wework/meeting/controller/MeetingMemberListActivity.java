/*
 * Lists the members of a meeting and opens a member's contact details when their row is tapped.
 * The launch Param carries member ids as a long array under the intent extra "data". initData
 * sends all the ids to the user manager in one asynchronous lookup. The callback turns each
 * returned user into a MemberItem holding avatar URL, display name and remote id, appends it to
 * mAdapterList, and then pushes the whole list to the adapter. Taps index the same list to find
 * the remote id for the contact screen.
 */
package com.tencent.wework.meeting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder4;
import unnamed.ContactNavigator;
import unnamed.DrawableRes12;
import unnamed.ItemClickListener;
import unnamed.ItemHolder;
import unnamed.LayoutRes9;
import unnamed.ListItem;
import unnamed.MemberItem;
import unnamed.MeetingMemberAdapter;
import unnamed.StringRes12;
import unnamed.TpfEventHandler2;
import unnamed.UserManagerProvider;
import unnamed.ViewIds13;

public class MeetingMemberListActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        ItemClickListener {
    private final String LOG_TAG = "MeetingMemberListActivity";

    private TopBarView mTopBar;
    private RecyclerView mRecyclerView;
    private MeetingMemberAdapter mAdapter;
    /**
     * Never null after initData, because Param.fromIntent substitutes an empty Param; its members
     * array can still be null.
     */
    private Param mParam;

    /**
     * Shared with the adapter through bindData; filled by the lookup callback and indexed by click
     * position in onItemClick.
     */
    public List<ListItem> mAdapterList = new ArrayList<ListItem>();

    @Override
    public void bindView() {
        super.bindView();
        mTopBar = (TopBarView) findViewById(ViewIds13.topBar);
        mRecyclerView = (RecyclerView) findViewById(ViewIds13.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void doBack() {
        this.finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mParam = Param.fromIntent(getIntent());
        // Cleared so that a repeated initData does not keep members from an earlier load.
        mAdapterList.clear();
        mAdapter = new MeetingMemberAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        if (mParam != null) {
            // One asynchronous call covers all member ids; the rows are built only in the
            // callback.
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                    mParam.members, 4, 0L,
                    new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errorCode, User[] ppUser) {
                            // On a nonzero error code nothing is added and the adapter is not
                            // refreshed, so the list stays empty on first load.
                            if (errorCode == 0) {
                                // One MemberItem per returned user, in the order returned, so list
                                // position k maps to ppUser[k].
                                for (int nIndex = 0; nIndex < ppUser.length; ++nIndex) {
                                    MemberItem memberItem = new MemberItem(
                                            ppUser[nIndex].getRTXAvatarUrl(),
                                            ppUser[nIndex].getDisplayName());
                                    // The remote id is kept on the item because onItemClick opens
                                    // the contact screen with it.
                                    memberItem.setRemoteId(ppUser[nIndex].getRemoteId());
                                    mAdapterList.add(memberItem);
                                }
                                // The adapter is refreshed once, after every user has been added,
                                // rather than once per item.
                                refreshMembers(MeetingMemberListActivity.this);
                            }
                        }
                    });
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes9.meetingMemberListLayout);
        return null;
    }

    public final void initTopBar() {
        // Slot 1 is the back button that onTopBarViewButtonClicked reacts to; slot 2 shows the
        // title.
        this.mTopBar.setButton(1, DrawableRes12.topBarBackIcon, 0);
        this.mTopBar.setButton(2, 0, StringRes12.meetingMemberListTitle);
        this.mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int nPosition, int nViewId, View contentView, View rawContentView, BaseViewHolder4 holder) {
        if (nViewId != 0) {
            return;
        }
        // A tap on the row root, the avatar or the name all count as selecting the member.
        if (contentView.getId() == ViewIds13.memberItemRoot || contentView.getId() == ViewIds13.memberAvatar
                || contentView.getId() == ViewIds13.memberName) {
            // mAdapterList holds only MemberItem entries, so the cast holds; the position indexes
            // it directly.
            MemberItem memberItem = (MemberItem) (mAdapterList.get(nPosition));
            ContactNavigator.getInstance().startContactDetailActivity(this,
                    4, 0,
                    memberItem.getRemoteId());
        }
    }

    @Override
    public boolean onItemLongClick(int nIndex, int nViewId, View contentView, View rawContentView, BaseViewHolder4
            holder) {
        return false;
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int nButton) {
        if (nButton == 1) {
            doBack();
        }
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }

    /**
     * Written and read as a single long array, so writeToParcel and the Parcel constructor must
     * stay in step if fields are added.
     */
    public static class Param implements Parcelable {
        public long[] members;

        public Param() {

        }

        public Param(Parcel parcel) {
            // createLongArray reads back what writeLongArray wrote, and a null array comes back as
            // null.
            members = parcel.createLongArray();
        }

        public static Param fromIntent(Intent intent) {
            // Uses the same "data" key that attachToIntent writes; a missing extra gives an empty
            // Param whose members is null.
            Param param = intent.getParcelableExtra("data");
            if (param == null) {
                param = new Param();
            }

            return param;
        }

        public Intent attachToIntent(Intent intent) {
            intent.putExtra("data", this);
            return intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLongArray(members);
        }

        /**
         * Android rebuilds Param from a parcel through this field; it delegates to the Parcel
         * constructor.
         */
        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel parcel) {
                return new Param(parcel);
            }

            @Override
            public Param[] newArray(int i) {
                return new Param[i];
            }
        };
    }

    public final void updateAdapter() {
        // The adapter gets the shared list and then redraws every row, since no finer change is
        // reported.
        mAdapter.bindData(mAdapterList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Static so that the anonymous lookup callback can refresh the adapter of the enclosing
     * activity it is passed.
     */
    public static void refreshMembers(MeetingMemberListActivity self) {
        self.updateAdapter();
    }

    public static Intent createIntent(Param param, Context c) {
        Intent i = new Intent();
        i.setClass(c, MeetingMemberListActivity.class);
        // A null param yields an intent that only names this class; fromIntent then supplies an
        // empty Param.
        if (param != null) {
            param.attachToIntent(i);
        }
        return i;
    }
}
