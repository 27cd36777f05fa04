/*
 * Shows and edits one contact group as a RecyclerView: a name field, a member header with count,
 * an add-member row, then one titled section per key of a map of contact items. initData reads the
 * launch type and, for type 0, the serialized group info. initView then sets up the top bar and
 * the list and, for type 0, requests the group's grouped contacts, whose callback replaces the map
 * and rebuilds the rows. The map, the typed name and an edited flag are shared by the list
 * rebuild, the save-button state and the back prompt. Long-pressing a member removes it from the
 * map in place, and saving branches on the launch type.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.Contactgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ActivityAnimRes;
import unnamed.BaseDialogUtil;
import unnamed.ClientMarkManager;
import unnamed.ContactGroupManager;
import unnamed.ContactListAdapter2;
import unnamed.ContactNavigator;
import unnamed.DrawableRes15;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes11;
import unnamed.LayoutRes14;
import unnamed.ListItemAnimator;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

public class OutFriendGroupActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ContactListAdapter2.ItemClickListener {
    /**
     * Holds the group info as MessageNano bytes, written by newIntent and parsed in initData only
     * when the launch type is 0.
     */
    public static final String EXTRA_KEY_GROUP_INFO = "extra_key_group_info";
    /**
     * Type 1 selects the create title and createGroup on save; initData parses group info only for
     * type 0.
     */
    public static final String EXTRA_KEY_LAUNCH_TYPE = "extra_key_launch_type";
    private static final String TAG = "OutFriendGroupActivity";
    private ContactListAdapter2 mAdapter;
    /**
     * Maps a section name to that section's items; stays null until the callback delivers a map,
     * and removeUserFromGroup edits these lists in place.
     */
    private HashMap<String, List<IContactItem>> mGroupContactList;
    private Contactgroup.ContactGroupInfo mGroupInfo;
    private RecyclerView mRecyclerView;
    private TopBarView mTopBarView;
    /**
     * Stays 0 when the intent carries no launch-type extra.
     */
    private int mLaunchType = 0;
    private Set<Long> mCurrentVidMap = new HashSet<>();
    private List<User> mCurrentUserList = new ArrayList<>();
    /**
     * Seeded from the group name in edit mode; saving is refused while it is blank.
     */
    private String mEditName = "";
    /**
     * Only result 0 applies the map; any other result keeps the rows already shown.
     */
    public ContactGroupManager.GroupedContactCallback mGroupedOutContactListCallback = new ContactGroupManager.GroupedContactCallback() {
        @Override
        public void onGetGroupedOutContactList(int result, HashMap<String, List<IContactItem>> hashMap, String text) {
            Logger3.info(OutFriendGroupActivity.TAG, "mGroupedOutContactListCallback -> onGetGroupedOutContactList:", Integer.valueOf(result), Boolean.valueOf(hashMap != null));
            if (result == 0) {
                OutFriendGroupActivity.this.applyGroupContactList(hashMap);
            }
        }
    };
    /**
     * Set by name edits and by a successful removal; it gates both the save button and the
     * back-button prompt.
     */
    private boolean mIsEditChanged = false;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable s) {
            OutFriendGroupActivity.this.mIsEditChanged = true;
            // Reads the adapter's current edit text rather than the Editable passed in.
            OutFriendGroupActivity.this.mEditName = OutFriendGroupActivity.this.mAdapter.getEditText();
            OutFriendGroupActivity.this.updateSaveButtonState();
        }
    };

    public static Intent newIntent(Context context, Contactgroup.ContactGroupInfo groupInfo, int launchType) {
        Intent intent = new Intent(context, OutFriendGroupActivity.class);
        // With a null groupInfo no extra is written, so a type-0 launch falls into the parse catch
        // in initData.
        if (groupInfo != null) {
            intent.putExtra(EXTRA_KEY_GROUP_INFO, MessageNano.toByteArray(groupInfo));
        }
        intent.putExtra(EXTRA_KEY_LAUNCH_TYPE, launchType);
        return intent;
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes11.topBar);
        this.mRecyclerView = (RecyclerView) findViewById(IdRes11.recyclerView);
    }

    /**
     * Replaces the whole map rather than merging, then rebuilds every row from it.
     */
    public final void applyGroupContactList(HashMap<String, List<IContactItem>> contactList) {
        this.mGroupContactList = contactList;
        updateListData();
    }

    public final void copyVidsToArray() {
        // Copies the remote ids gathered by addCurrentUsers into an array sized to the set, with i
        // as the write index; a null or empty set skips allocation.
        if (this.mCurrentVidMap != null && this.mCurrentVidMap.size() > 0) {
            long[] idArrays = new long[this.mCurrentVidMap.size()];
            int i = 0;
            Iterator<Long> it = this.mCurrentVidMap.iterator();
            while (it.hasNext()) {
                long vid = it.next().longValue();
                idArrays[i] = vid;
                i++;
            }
        }
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Uses the same animation pair that initData applies on entry.
        overridePendingTransition(ActivityAnimRes.enterAnim, ActivityAnimRes.exitAnim);
    }

    public final void openUserDetail(User user) {
        // VIP users open a separate member screen; others get a detail intent, and a null intent
        // simply opens nothing.
        if (user.isVipUser()) {
            MessageManager.getInstance().startVipMemberInfoActivity(this, user);
            return;
        }
        Intent intent = ContactNavigator.getInstance().obtainIntent_ContactDetailActivity(this, user, -1L, UserManagerProvider.getUserManager().getUserSceneType(user));
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);
        if (getIntent() != null) {
            this.mLaunchType = getIntent().getIntExtra(EXTRA_KEY_LAUNCH_TYPE, this.mLaunchType);
            if (this.mLaunchType == 0) {
                try {
                    // Any parse exception, including one from an absent extra, is logged and
                    // replaced by an empty ContactGroupInfo, so the later reads of
                    // contactGroupName and contactGroupId have an object to read.
                    this.mGroupInfo = Contactgroup.ContactGroupInfo.parseFrom(getIntent().getByteArrayExtra(EXTRA_KEY_GROUP_INFO));
                } catch (Exception e) {
                    this.mGroupInfo = new Contactgroup.ContactGroupInfo();
                    Logger3.error(TAG, "initData", e.getMessage());
                }
                this.mEditName = StringUtils3.bytesToString(this.mGroupInfo.contactGroupName);
            } else {
                // Create mode starts with empty group info and keeps the empty name.
                this.mGroupInfo = new Contactgroup.ContactGroupInfo();
            }
        }
        // The adapter must exist before initView runs, since initRecyclerView attaches it and the
        // TextWatcher reads its edit text.
        this.mAdapter = new ContactListAdapter2(this);
        this.mAdapter.setItemClickListener(this);
        this.mAdapter.setTextWatcher(this.mTextWatcher);
        overridePendingTransition(ActivityAnimRes.enterAnim, ActivityAnimRes.exitAnim);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes14.outFriendGroup);
        return null;
    }

    public final void initRecyclerView() {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setItemAnimator(new ListItemAnimator());
        this.mRecyclerView.setAdapter(this.mAdapter);
        // Fixed rows render at once; the member fetch runs only in edit mode, because create mode
        // has no group id.
        updateListData();
        if (this.mLaunchType == 0) {
            ContactGroupManager.getGroupedContactListOfGroup(this.mGroupInfo.contactGroupId, this.mGroupedOutContactListCallback);
        }
    }

    public final void initTopBarView() {
        // Flags 1, 2 and 32 are the left button, title and save button; onTopBarViewButtonClicked
        // switches on the same values.
        this.mTopBarView.setButton(1, 0, WwUtil.t1(ResourceIds28.leftButtonText));
        if (this.mLaunchType == 1) {
            this.mTopBarView.setButton(2, 0, WwUtil.t1(ResourceIds28.createGroupTitle));
        } else {
            this.mTopBarView.setButton(2, 0, WwUtil.t1(ResourceIds28.editGroupTitle));
        }
        this.mTopBarView.setButton(32, 0, WwUtil.t1(ResourceIds28.saveText));
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
        initRecyclerView();
        // Save starts disabled because mIsEditChanged is still false.
        updateSaveButtonState();
    }

    public final void removeUserFromGroup(User user) {
        // The section key falls back from corp group name to corp name to a default text; if no
        // section has that key, nothing is removed but the UI still refreshes.
        long corpId = user.getCorpId();
        String groupName = ContactGroupManager.getCorpGroupName(corpId);
        if (StringUtils3.isBlankString(groupName)) {
            groupName = EnterpriseMgrProvider.getInstance().getCorpName(corpId);
        }
        if (StringUtils3.isBlankString(groupName)) {
            groupName = WwUtil.t1(ResourceIds28.defaultCorpName);
        }
        if (this.mGroupContactList.containsKey(groupName)) {
            List<IContactItem> groupList = this.mGroupContactList.get(groupName);
            // i tracks the current item's index for remove(i); breaking right after the removal
            // keeps the iterator from advancing over a modified list, so only the first item with
            // a matching remote id goes.
            int i = 0;
            Iterator<IContactItem> it = groupList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                IContactItem contactItem = it.next();
                if (contactItem == null || contactItem.getUser() == null || contactItem.getUser().getRemoteId() != user.getRemoteId()) {
                    i++;
                } else {
                    groupList.remove(i);
                    this.mIsEditChanged = true;
                    break;
                }
            }
        }
        // The map's size counts sections, so a map like {"A": []} still counts as non-empty for
        // the save check.
        updateSaveButtonState();
        updateListData();
    }

    public final void saveGroup() {
        // Type 1 creates; every other launch type goes to deleteGroup.
        if (this.mLaunchType == 1) {
            createGroup();
        } else {
            deleteGroup();
        }
    }

    public final void deleteGroup() {
        // mCurrentUserList is rebuilt from non-empty sections on each list update, so the delete
        // request is sent only once every member has been removed; otherwise this does nothing.
        if (this.mCurrentUserList.size() == 0) {
            ContactGroupManager.deleteContactGroup(this.mGroupInfo.contactGroupId, new ICommonResultCallback() {
                @Override // com.tencent.weworklocal.foundation.callback.ICommonResultCallback
                public void onResult(int code) {
                    // Code 0 sets RESULT_OK (-1) and closes; any other code toasts and keeps the
                    // screen open.
                    if (code == 0) {
                        OutFriendGroupActivity.this.setResult(-1);
                        OutFriendGroupActivity.this.finish();
                        return;
                    }
                    ToastUtil2.showToast(WwUtil.t1(ResourceIds28.deleteFailedText));
                }
            });
        }
    }

    public void showRemoveUserDialog(final User user) {
        // One entry is registered, and the dialog's which index is passed to runItem to find that
        // entry's Runnable.
        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addTextItem(WwUtil.t1(ResourceIds28.removeMemberText), new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                OutFriendGroupActivity.this.removeUserFromGroup(user);
            }
        });
        BaseDialogUtil.showStringListDialog(this, null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                itemList.runItem(which);
            }
        });
    }

    public final void addCurrentUsers(List<IContactItem> contactList) {
        // Null or empty input is skipped, and items without a user are not recorded; entries are
        // appended, so updateListData resets both collections first.
        if (contactList != null && contactList.size() != 0) {
            for (IContactItem item : contactList) {
                if (item.getUser() != null) {
                    this.mCurrentVidMap.add(Long.valueOf(item.getUser().getRemoteId()));
                    this.mCurrentUserList.add(item.getUser());
                }
            }
        }
    }

    public final void updateSaveButtonState() {
        // Enabled only when edited, the name is non-blank and the map has at least one key; for
        // example, a typed name "A" with a null map stays disabled.
        if (this.mIsEditChanged) {
            if (StringUtils3.isBlankString(this.mEditName)) {
                this.mTopBarView.setButtonEnabled(32, false);
            } else if (this.mGroupContactList == null || this.mGroupContactList.size() == 0) {
                this.mTopBarView.setButtonEnabled(32, false);
            } else {
                this.mTopBarView.setButtonEnabled(32, true);
            }
        } else {
            this.mTopBarView.setButtonEnabled(32, false);
        }
    }

    @Override // com.tencent.wework.common.views.TopBarView.OnButtonClickListener
    public void onTopBarViewButtonClicked(View button, int flags) {
        switch (flags) {
            case 1:
                if (this.mIsEditChanged) {
                    // -1 and -2 are Android's BUTTON_POSITIVE and BUTTON_NEGATIVE; -2 finishes
                    // without saving, and -1 repeats the save checks, showing a toast for
                    // whichever fails first.
                    BaseDialogUtil.showMessageDialog(this, WwUtil.t1(ResourceIds28.saveChangesPrompt), null, WwUtil.t1(ResourceIds28.saveText), WwUtil.t1(ResourceIds28.discardText), new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case -2:
                                    OutFriendGroupActivity.this.finish();
                                    return;
                                case -1:
                                    if (StringUtils3.isBlankString(OutFriendGroupActivity.this.mEditName)) {
                                        ToastUtil2.showToastWithRes(ResourceIds28.emptyNameToast, 1);
                                        return;
                                    } else if (OutFriendGroupActivity.this.mGroupContactList == null || OutFriendGroupActivity.this.mGroupContactList.size() == 0) {
                                        ToastUtil2.showToastWithRes(ResourceIds28.emptyMemberToast, 1);
                                        return;
                                    } else {
                                        OutFriendGroupActivity.this.saveGroup();
                                        return;
                                    }
                                default:
                                    return;
                            }
                        }
                    });
                    return;
                } else {
                    finish();
                    return;
                }
            case 32:
                // No checks here, because the save button is enabled only after
                // updateSaveButtonState's checks pass.
                saveGroup();
                return;
            default:
                return;
        }
    }

    public final void updateListData() {
        // Rows are built in a fixed order: name header, editable name row, member header,
        // add-member row (id -200026), then the sections.
        List<IContactItem> itemList = new ArrayList<>();
        itemList.add(ContactNavigator.getInstance().initContactItem(-1108, 5, WwUtil.t1(ResourceIds28.groupNameHeader)));
        IContactItem editContactItem = ContactNavigator.getInstance().initContactItem(-1108, 6, "");
        editContactItem.setTitle(this.mEditName);
        itemList.add(editContactItem);
        IContactItem groupItem = ContactNavigator.getInstance().initContactItem(-1108, 5, WwUtil.t1(ResourceIds28.groupMemberHeader));
        itemList.add(groupItem);
        IContactItem addUserItem = ContactNavigator.getInstance().initContactItem(-200026, 2);
        addUserItem.setWeight(DrawableRes15.weight);
        addUserItem.setMobile(WwUtil.t1(ResourceIds28.addMemberText));
        itemList.add(addUserItem);
        int addUserCount = 0;
        if (this.mGroupContactList != null) {
            Set<String> keys = this.mGroupContactList.keySet();
            List<String> list = new ArrayList<>();
            list.addAll(keys);
            // Section names are ordered by ContactGroupManager.GroupNameComparator, not by map
            // order.
            Collections.sort(list, new ContactGroupManager.GroupNameComparator());
            // Fresh collections each rebuild, so addCurrentUsers records only members that are
            // currently shown.
            this.mCurrentVidMap = new HashSet<>();
            this.mCurrentUserList = new ArrayList<>();
            for (String groupName : list) {
                // Empty sections get no header and add nothing to the count.
                if (this.mGroupContactList.get(groupName).size() != 0) {
                    itemList.add(ContactNavigator.getInstance().initContactItem(-1108, 5, groupName));
                    List<IContactItem> contactList = this.mGroupContactList.get(groupName);
                    // Sorts the map's own list in place, so removeUserFromGroup later indexes this
                    // sorted order.
                    ClientMarkManager.getInstance().sortByAZComparator(contactList);
                    itemList.addAll(contactList);
                    // For example, sections of 2 and 3 members give 5, which the member header
                    // then shows through the count format.
                    addUserCount += contactList.size();
                    addCurrentUsers(this.mGroupContactList.get(groupName));
                }
            }
        }
        // With no members, the header row keeps only its plain title.
        if (addUserCount > 0) {
            groupItem.setMobile(WwUtil.u1(ResourceIds28.headerWithCountFormat, WwUtil.t1(ResourceIds28.groupMemberHeader), Integer.valueOf(addUserCount)));
        }
        this.mAdapter.setData(itemList, true);
    }

    @Override
    public void onItemClick(int type, int itemId, View clickedView, View childView, IContactItem item) {
        Logger3.debug(TAG, "onItemClick", Integer.valueOf(type), Integer.valueOf(itemId), Boolean.valueOf(item != null));
        if (item == null) {
            return;
        }
        if (item.getType() == 1 && item.getUser() != null) {
            openUserDetail(item.getUser());
        } else if (item.getType() == 4 && item.getItemId() == -200026L) {
            copyVidsToArray();
        }
    }

    @Override
    public boolean onItemLongClick(int type, int itemId, View clickedView, View childView, IContactItem item) {
        Logger3.debug(TAG, "onItemClick", Integer.valueOf(type), Integer.valueOf(itemId), Boolean.valueOf(item != null));
        if (item == null) {
            return false;
        }
        // Rows without a user still consume the long press but open no dialog.
        if (item.getUser() == null) {
            return true;
        }
        showRemoveUserDialog(item.getUser());
        return true;
    }

    /**
     * Reached from saveGroup when the launch type is 1.
     */
    public final void createGroup() {
    }
}
