/*
 * Lets the user choose which contact groups a given user belongs to. The chosen groups are held in
 * mGroupIdList as decimal string ids. The rows are rebuilt from the cached group list by
 * refreshGroups on every resume, after every toggle and when the create-group screen returns OK.
 * Confirming sends the whole selection for that user to ContactService and closes the screen only
 * if the update succeeds. initData attaches the adapter to mGroupView, so bindView must have found
 * the views first, and it reads the user and ids that createIntent stored.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.Contactgroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactSelectGroupAdapter;
import unnamed.DrawableRes;
import unnamed.FriendsProvider;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.StringRes;
import unnamed.ToastUtil;

public class ContactSelectGroupActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = "ContactSelectGroupActivity";
    private ContactSelectGroupAdapter mAdapter;
    /**
     * Rows shown by the adapter, cleared and rebuilt on each refreshGroups: a type 2 row first
     * (tapping it opens the create-group screen), then a type 3 row and one type 1 row per group,
     * but only when groups exist.
     */
    private List<ContactSelectGroupAdapter.Item> mDataSource;
    /**
     * Selected group ids as strings; each is compared with String.valueOf(contactGroupId) and
     * later parsed back with Long.parseLong, so entries must stay decimal numbers.
     */
    private ArrayList<String> mGroupIdList;
    private SuperListView mGroupView;
    private TopBarView mTopBarView;
    private User mUser;

    /**
     * Stores the user and the preselected ids under the same keys that initData reads back.
     */
    public static Intent createIntent(Context context, GroupSelectParams params) {
        Intent intent = new Intent(context, ContactSelectGroupActivity.class);
        intent.putExtra("key_user", params.user);
        intent.putStringArrayListExtra("key_group_id_list", params.groupIds);
        return intent;
    }

    public static final class GroupSelectParams {
        public User user;
        /**
         * Starts empty, so a caller that sets no ids opens the screen with nothing checked.
         */
        public ArrayList<String> groupIds = new ArrayList<>();
    }

    public final void refreshGroups() {
        this.mDataSource.clear();
        this.mDataSource.add(new ContactSelectGroupAdapter.Item(2));
        Contactgroup.ContactGroupInfoList contactGroupInfoList = FriendsProvider.getInstance().getCacheContactGroupList();
        // When there is no cached list, or it is empty, only the create-group row is shown.
        if (contactGroupInfoList != null && contactGroupInfoList.infoList.length > 0) {
            this.mDataSource.add(new ContactSelectGroupAdapter.Item(3));
            for (int i = 0; i < contactGroupInfoList.infoList.length; i++) {
                Contactgroup.ContactGroupInfo info = contactGroupInfoList.infoList[i];
                // Null entries in the cached array are skipped rather than shown as rows.
                if (info != null) {
                    // Checked state is worked out again from mGroupIdList on every rebuild, so
                    // toggles only need to edit that list.
                    this.mDataSource.add(new ContactSelectGroupAdapter.Item(info, isGroupChecked(info), 1));
                }
            }
        }
        this.mAdapter.setItems(this.mDataSource);
    }

    /**
     * Builds one SinglePersonGroups for the user's remote id holding every selected id, for
     * example "12" and "40" become {12L, 40L}. A non-numeric entry would throw
     * NumberFormatException before anything is sent.
     */
    public final void submitGroupChanges() {
        Contactgroup.SinglePersonGroups oneGroup = new Contactgroup.SinglePersonGroups();
        oneGroup.vid = this.mUser.getRemoteId();
        long[] contactGroupIds = new long[this.mGroupIdList.size()];
        for (int i = 0; i < this.mGroupIdList.size(); i++) {
            contactGroupIds[i] = Long.parseLong(this.mGroupIdList.get(i));
        }
        oneGroup.contactGroupIds = contactGroupIds;
        Contactgroup.ModContactGroupPersonReq personGroups = new Contactgroup.ModContactGroupPersonReq();
        personGroups.personGroups = new Contactgroup.SinglePersonGroups[]{oneGroup};
        ContactService.getService().UpdateContactGroups(personGroups, new ICommonResultCallback() {
            @Override
            public void onResult(int resultCode) {
                // Result code 0 counts as success and closes the screen; any other code leaves it
                // open with a toast so the user can retry.
                if (resultCode == 0) {
                    ContactSelectGroupActivity.this.finish();
                } else {
                    ToastUtil.show(WwUtil.getString(StringRes.update_group_failed), 0);
                }
            }
        });
    }

    public final boolean isGroupChecked(Contactgroup.ContactGroupInfo info) {
        // Matches by string equality, so a group whose contactGroupId is 42 is checked only when
        // "42" is in the list.
        return this.mGroupIdList.contains(String.valueOf(info.contactGroupId));
    }

    @Override
    public void bindView() {
        this.mGroupView = (SuperListView) findViewById(IdRes.group_list_view);
        this.mTopBarView = (TopBarView) findViewById(IdRes.top_bar_view);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        this.mDataSource = new ArrayList<>();
        this.mGroupIdList = new ArrayList<>();
        // Intent extras replace the empty defaults created just above.
        if (getIntent() != null) {
            this.mGroupIdList = getIntent().getStringArrayListExtra("key_group_id_list");
            this.mUser = (User) getIntent().getParcelableExtra("key_user");
        }
        // Needs mGroupView already bound by bindView, or setAdapter would be called on null.
        this.mAdapter = new ContactSelectGroupAdapter(this);
        this.mGroupView.setAdapter(this.mAdapter);
        this.mGroupView.setOnItemClickListener(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly, so null is returned instead of an inflated view.
        setContentView(LayoutRes.contact_select_group);
        return null;
    }

    @Override
    public void initView() {
        // Button ids 1 and 8 are the ones onTopBarViewButtonClicked handles: back and confirm.
        this.mTopBarView.setButton(1, DrawableRes.icon_back, 0);
        this.mTopBarView.setButton(2, 0, WwUtil.getString(StringRes.select_group_title));
        this.mTopBarView.setButton(8, 0, StringRes.confirm);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and request code 1 is the one used when opening the
        // create-group screen, so a new group shows up at once.
        if (resultCode == -1 && requestCode == 1) {
            refreshGroups();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        } else if (buttonId == 8) {
            submitGroupChanges();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ContactSelectGroupAdapter.Item item = (ContactSelectGroupAdapter.Item) this.mAdapter.getItem(position);
        if (item == null) {
            Logger.warn(TAG, "data null in pos:", position);
            return;
        }
        int i = item.type;
        if (i == 1) {
            // Toggles membership: remove(Object) drops the first equal string, add appends the id;
            // refreshGroups then redraws the checkmarks.
            if (item.checked) {
                this.mGroupIdList.remove(String.valueOf(item.info.contactGroupId));
            } else {
                ArrayList<String> arrayList = this.mGroupIdList;
                arrayList.add(String.valueOf(item.info.contactGroupId));
            }
            refreshGroups();
        } else if (i == 2) {
            // Opened for a result with request code 1, which onActivityResult watches for.
            startActivityForResult(ContactCreateNewGroupActivity.createIntent(this, this.mUser), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WwUtil.onActivityResumed(this);
        // Refreshing on every resume picks up changes to the cached group list made while this
        // screen was in the background.
        refreshGroups();
    }
}
