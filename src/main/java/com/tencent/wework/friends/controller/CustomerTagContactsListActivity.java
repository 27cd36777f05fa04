/*
 * Shows the contacts that carry one customer tag and lets the user add or remove members, sort the
 * list, jump by index letter, and rename or delete the tag. The launch data arrives as a parcelled
 * Params holding the tag and a page type, and the page type picks the sync contact type, the
 * wording and the sort options. Each refresh fetches the grouped contact map from
 * ContactGroupManager and keeps only contacts whose label ids include the tag's id. It stores that
 * result in mGroupContactList and mSelectedMembers, then rebuilds the adapter rows in the chosen
 * sort order. Membership edits write the whole member list back through BatchInsertContactLabel
 * and refetch on success, and a successful contact sync schedules a delayed refetch through the
 * main-thread handler.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.foundation.observer.IContactServiceObserver;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ChatManager;
import unnamed.ContactGroupManager;
import unnamed.ListItemAnimator;
import unnamed.ContactItemFactory;
import unnamed.ContactListAdapter2;
import unnamed.ContactSelectCallback2;
import unnamed.CorpManager;
import unnamed.CustomerServiceManager;
import unnamed.DialogUtil;
import unnamed.DrawableRes15;
import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;
import unnamed.LabelLoadCallback;
import unnamed.Logger5;
import unnamed.DialogListItem;
import unnamed.SharedItemManager;
import unnamed.BaseStringUtil;
import unnamed.StringRes7;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

public class CustomerTagContactsListActivity extends SuperActivity implements Handler.Callback {
    private static final String TAG = "CustomerTagContactsListActivity";
    /**
     * Intent extra key under which start stores Params and initData reads them back.
     */
    public static final String TARGET_TAG_PARAM = "target_tag_param";

    private ContactListAdapter2 mAdapter;
    private ContactIndexTitleView mIndexView;
    private TextView mIndexDialog;
    /**
     * Index letters set by the letter and time sorts; refreshIndexView pushes them to the side
     * index and hides the index when they are null or empty.
     */
    public String[] mIndexTitles = null;

    private RecyclerView mRecyclerView;
    private TopBarView mTopBarView;

    private Params mParam;
    private CustomerCorpTagGroupItem mTagGroupItem;

    /**
     * Tagged contacts keyed by index letter, replaced only when a non-empty fetch arrives; every
     * re-sort reads it, and so does openMemberChooser, which walks its keys without a null check.
     */
    private HashMap<String, List<IContactItem>> mGroupContactList = null;
    /**
     * Current tag members as a flat list; buildGroupedData refills it, long-press removal and the
     * member chooser rewrite it, and saveTagMembers sends exactly this list.
     */
    private ArrayList<IContactItem> mSelectedMembers = new ArrayList<>();
    /**
     * Held as Object and only passed back to startMemberChooseActivity.
     */
    private Object mPresenter = CustomerServiceManager.getCustomerService().initCustomerTagPresenter(this);
    /**
     * Count of contact rows from the last adapter build; the footer row is added only when it is
     * above zero.
     */
    private int mContactSize = 0;

    private boolean mIsTouchedIndex = false;
    /**
     * Active sort: 1 by time (the default), 2 by letter, 3 by friendship; refreshAdapterData and
     * the sort dialog's check mark both read it.
     */
    private int mSortType = 1;

    /**
     * Registered in initData and removed in onDestroy, both times only when an account profile
     * exists.
     */
    private IContactServiceObserver mContactServiceObserver = new IContactServiceObserver() {
        @Override
        public void OnApplyUnReadCountChanged(int unread_count) {
            // A change in the unread count redraws every row without refetching any data.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void OnContactListUnradCountChanged(int first_type, int un_read_count_first_type, int un_read_count_all) {
            Logger5.debug(TAG, "mContactServiceObserver->OnContactListUnradCountChanged()", first_type, un_read_count_first_type, un_read_count_all);
        }

        @Override
        public void OnSyncContactFinish(int notify_type, boolean b_result) {
            // Computed only for the log line; the switch below reacts to notify types 4, 18 and 19
            // whatever this page's own sync type is.
            int targetSyncContactType = getSyncContactType();
            Logger5.debug(TAG, "friendCostTest mContactServiceObserver->OnSyncContactFinish()", notify_type, targetSyncContactType, b_result);
            // Cases 4 and 18 fall through into 19, so a successful finish of any of the three
            // schedules a refetch.
            switch (notify_type) {
                case 4: {
                }
                case 18: {
                }
                case 19:
                    if (b_result) {
                        // Removing the pending message before posting again coalesces bursts:
                        // several sync finishes within 500 ms produce one updateListData call, 500
                        // ms after the last one.
                        mHandler.removeMessages(102);
                        mHandler.sendEmptyMessageDelayed(102, 500);
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void OnExtraContactChanged(User user) {
        }

        @Override
        public void OnExtraContactDeleted(long[] vids) {
        }

        @Override
        public void OnExtraContactListChanged() {
        }
    };

    /**
     * Launch arguments: the tag to show and the page type, where 1 and 2 change the wording and
     * the sync type, and only 1 offers the friendship sort.
     */
    public static class Params implements Parcelable {
        public CustomerTagItem tagItem;
        public int pageType;

        public Params(CustomerTagItem tagItem, int pageType) {
            this.tagItem = tagItem;
            this.pageType = pageType;
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, tag then page type, must match the read order in the Parcel
            // constructor below.
            dest.writeParcelable(this.tagItem, flags);
            dest.writeInt(this.pageType);
        }

        public Params(Parcel in) {
            // The CustomerTagItem class loader lets readParcelable rebuild that class.
            this.tagItem = in.readParcelable(CustomerTagItem.class.getClassLoader());
            this.pageType = in.readInt();
        }
    }

    /**
     * Main-looper handler with this activity as its callback; it carries message 102 (refetch) and
     * the delayed hide of the index bubble.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * On error code 0 it rebuilds the label cache and the tag member list; any other code is only
     * logged, so the screen keeps its previous rows.
     */
    public ContactGroupManager.GroupedContactCallback mGroupedOutContactListCallback = new ContactGroupManager.GroupedContactCallback() {
        @Override
        public void onGetGroupedOutContactList(int errorCode, HashMap<String, List<IContactItem>> groupedContactMap, String debugInfo) {
            Logger5.debug(TAG, "mGroupedOutContactListCallback -> onGetGroupedOutContactList:", errorCode, WwUtil.toLogString(groupedContactMap));
            if (errorCode == 0) {
                cacheCustomerTagLabels(groupedContactMap);
                buildGroupedData(groupedContactMap);
            }
        }
    };

    /**
     * Collects the label ids of every type 1 contact in the fetched map and rebuilds the customer
     * tag label cache from them, then redraws the rows once the cache reports loaded. A null or
     * empty map leaves the old cache untouched, because the clear comes after that check.
     */
    public final void cacheCustomerTagLabels(HashMap<String, List<IContactItem>> groupedContactMap) {
        if (groupedContactMap == null || groupedContactMap.size() <= 0) {
            return;
        }
        CustomerServiceManager.getCustomerService().clearCustomerTagLabelDataCache();
        ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds = new ArrayList<>();
        try {
            for (List<IContactItem> listContactItem : groupedContactMap.values()) {
                if (listContactItem == null || listContactItem.size() <= 0) {
                    continue;
                }
                for (IContactItem contactItem : listContactItem) {
                    // Only items of type 1 contribute label ids; type 1 is also the type that
                    // onItemClick opens as a contact detail.
                    if (contactItem.getType() != 1) {
                        continue;
                    }
                    if (contactItem.getUser() == null || contactItem.getUser().getInfo() == null
                            || contactItem.getUser().getInfo().extras == null
                            || contactItem.getUser().getInfo().extras.labelIds == null
                            || contactItem.getUser().getInfo().extras.labelIds.length <= 0) {
                        continue;
                    }
                    // Ids are appended without de-duplication, so a label shared by two contacts
                    // appears twice in the list handed to the cache.
                    labelIds.addAll(Arrays.asList(contactItem.getUser().getInfo().extras.labelIds));
                }
            }
        } catch (Throwable e) {
            Logger5.debug(TAG, "configCustomerTagItemData t", e);
        }
        // This runs even when the walk above threw, using the ids gathered up to that point.
        CustomerServiceManager.getCustomerService().makeCustomerTagLabelDataCache(labelIds, new LabelLoadCallback() {
            @Override
            public void onLoaded(boolean success) {
                // The callback redraws whether success is true or false, so rows always pick up
                // whatever the cache now holds.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending hide before a new one
     * is posted.
     */
    private HideIndexDialogTask mRemoveWindow = new HideIndexDialogTask();

    public final class HideIndexDialogTask implements Runnable {
        public HideIndexDialogTask() {
        }

        @Override
        public void run() {
            hideIndexDialog();
        }
    }

    /**
     * Parcels the tag and page type into the intent under TARGET_TAG_PARAM; the context only
     * builds the intent, and WwUtil.startActivity performs the launch.
     */
    public static void start(Context context, CustomerTagItem tagItem, int pageType) {
        Intent intent = new Intent(context, CustomerTagContactsListActivity.class);
        intent.putExtra(TARGET_TAG_PARAM, new Params(tagItem, pageType));
        WwUtil.startActivity(intent);
    }

    @Override
    public void bindView() {
        // The recycler and index views found here are used later by initRecyclerView,
        // setupIndexView and the scroll helpers.
        mTopBarView = (TopBarView)findViewById(FriendsTipsResIds.top_bar_view);
        mRecyclerView = (RecyclerView)findViewById(FriendsTipsResIds.recycler_view);
        mIndexView = (ContactIndexTitleView) findViewById(FriendsTipsResIds.index_title_view);
        mIndexDialog = (TextView) findViewById(FriendsTipsResIds.index_dialog);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only message 102 is handled, by refetching; returning false lets the Handler's own
        // handleMessage run as well, and that method is empty for a plain Handler.
        switch (msg.what) {
            case 102: {
                updateListData();
            }
                break;
        }
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // Without an intent the method stops before creating the adapter, so mAdapter and mParam
        // stay null.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mParam = intent.getParcelableExtra(TARGET_TAG_PARAM);
        mAdapter = new ContactListAdapter2(this);
        mAdapter.setListMode(0);

        mAdapter.setItemClickListener(new ContactListAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(int posStart, int count, View view,
                          View view1, IContactItem contactItem) {
                // The add-members row carries the special id -200040, the same id
                // refreshAdapterData gives it, and clicking it opens the member chooser.
                if (ContactItemFactory.getInstance().isSpecialItem(contactItem, -200040)) {
                    openMemberChooser();
                }
                // Type 1 rows open the contact's detail page; rows of any other type do nothing
                // here.
                switch (contactItem.getType()) {
                    case 1: {
                        openContactDetail(contactItem.getUser());
                    }
                    break;
                }
            }

            @Override
            public boolean onItemLongClick(int posStart, int count, View view,
                             View view1, final IContactItem contactItem) {
                // A long press offers one action, removal, worded by page type and by whether the
                // current corp is in the education industry.
                if (contactItem.getType() == 1) {
                    ArrayList<String> operations = new ArrayList<>();
                    if (mParam.pageType == 1) {
                        if (CorpManager.getInstance().isCurrentCorpEducationIndustry()) {
                            operations.add(WwUtil.getString(StringRes7.remove_from_tag_edu));
                        } else {
                            operations.add(BaseStringUtil.getString(StringRes7.remove_from_tag_group));
                        }
                    } else {
                        operations.add(WwUtil.getString(StringRes7.remove_from_tag));
                    }
                    DialogUtil.showStringListDialog(CustomerTagContactsListActivity.this,
                            "", operations, (dialog, which) -> {
                                // Index 0 is the only entry: the contact is dropped from the
                                // in-memory member list, and the shortened list is saved as the
                                // tag's full membership.
                                if (which == 0) {
                                    mSelectedMembers.remove(contactItem);
                                    saveTagMembers();
                                }
                            });
                }
                return false;
            }
        });
        // Resolves the tag's parent group now so that addOrModifyLabel can pass it when renaming.
        loadTagGroupItem();
        if (MK.service(IAccount.class).isProfileExist()) {
            // Observer setup happens only with an account profile, and onDestroy checks the same
            // condition before unregistering.
            ContactItemFactory.getInstance().SyncBlackListLimited();
            ContactService.getService().addContactServiceObserver(mContactServiceObserver);
        }

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly and null is returned to the base class.
        setContentView(FriendsTipsLayouts.activity_customer_tag_contacts_list);
        return null;
    }

    /**
     * Needs mAdapter from initData; the adapter is attached once here and later refreshed through
     * setData.
     */
    public final void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new ListItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        // The top bar, recycler and index are wired before the first fetch, because its callback
        // writes to the adapter and the index view.
        updateTopBarView();
        initRecyclerView();
        setupIndexView();
        updateListData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on each return to the screen, so membership changed elsewhere shows up here.
        updateListData();
    }

    @Override
    public void onDestroy() {
        if (MK.service(IAccount.class).isProfileExist()) {
            ContactService.getService().removeContactServiceObserver(mContactServiceObserver);
        }
        // Drops a pending refetch so it cannot run after the activity is destroyed.
        mHandler.removeMessages(102);
        super.onDestroy();
    }

    public final void onSearchClicked() {
        Intent intent = new Intent();
        // No tag data goes on the intent, only the popupAnimation flag; the target class comes
        // from ContactItemFactory.
        intent.setClass(this, ContactItemFactory.getInstance().getExternalContactSearchActivityClass());
        intent.putExtra("popupAnimation", true);
        startActivity(intent);
    }


    /**
     * Filters the fetched letter map down to contacts tagged with mParam.tagItem.id, then
     * refreshes the list. Example: {"A":[a1,a2],"B":[b1]}, where only a1 and b1 carry the tag,
     * gives {"A":[a1],"B":[b1]} and mSelectedMembers [a1,b1] in HashMap key order; a letter with
     * no tagged contact is left out.
     */
    public final void buildGroupedData(HashMap<String, List<IContactItem>> groupedContactMap) {
        // Cleared before the empty check, so an empty fetch leaves no selected members while
        // mGroupContactList keeps its previous map.
        mSelectedMembers.clear();
        Logger5.debug(TAG, "buildData()", WwUtil.toLogString(groupedContactMap));
        if (groupedContactMap == null || groupedContactMap.size() <= 0) {
            Logger5.debug(TAG, "buildData() 0");
            return;
        }

        HashMap<String, List<IContactItem>> groupContactList = new HashMap<>();
        for (String letter : groupedContactMap.keySet()) {
            List<IContactItem> contactList = new ArrayList<>();
            List<IContactItem> contactItemList = groupedContactMap.get(letter);
            if (contactItemList == null || contactItemList.size() <= 0) {
                continue;
            }

            for (IContactItem contactItem : contactItemList) {
                if (hasMatchingLabel(contactItem, mParam.tagItem.id)) {
                    contactList.add(contactItem);
                }
            }

            if (contactList.size() > 0) {
                groupContactList.put(letter, contactList);
                mSelectedMembers.addAll(contactList);
            }
        }
        // Every contact may be filtered out, which gives an empty map here and later no count
        // footer.
        mGroupContactList = groupContactList;

        refreshGroupedList();
    }

    /**
     * Scans the contact's label ids one by one for labelId; a missing user, info, extras or label
     * array, or an empty array, counts as no match. Unlike cacheCustomerTagLabels, it does not
     * check the item type.
     */
    public final boolean hasMatchingLabel(IContactItem contactItem, long labelId) {
        if (contactItem == null || contactItem.getUser() == null || contactItem.getUser().getInfo() == null
                || contactItem.getUser().getInfo().extras == null
                || contactItem.getUser().getInfo().extras.labelIds == null
                || contactItem.getUser().getInfo().extras.labelIds.length <= 0) {
            return false;
        }

        WwUserLabelid.ContactCustomerLabelId[] labels = contactItem.getUser().getInfo().extras.labelIds;
        for (WwUserLabelid.ContactCustomerLabelId label : labels) {
            if (label.labelId == labelId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes mSelectedMembers as the tag's complete member list: the tag fields are copied into a
     * WWContactCustomerLabel and sent with the users through BatchInsertContactLabel.
     */
    public final void saveTagMembers() {
        if (mParam == null || mParam.tagItem == null) {
            return;
        }

        WwUserLabel.WWContactCustomerLabel wwContactCustomerLabel = new WwUserLabel.WWContactCustomerLabel();
        wwContactCustomerLabel.bDeleted = mParam.tagItem.mIsDeleted;
        wwContactCustomerLabel.createCorpOrVid = mParam.tagItem.mCreateCorpOrVid;
        wwContactCustomerLabel.createTime = mParam.tagItem.mCreateTime;
        wwContactCustomerLabel.dataType = mParam.tagItem.mLabelType;
        wwContactCustomerLabel.id = mParam.tagItem.id;
        wwContactCustomerLabel.labelGroupid = mParam.tagItem.mParentGrpId;
        // getBytes() with no argument encodes the name in the platform default charset.
        wwContactCustomerLabel.name = mParam.tagItem.mTagName.getBytes();
        wwContactCustomerLabel.businessType = mParam.tagItem.mBusinessType;
        wwContactCustomerLabel.order = mParam.tagItem.order;
        wwContactCustomerLabel.serviceGroupid = mParam.tagItem.mServiceGrpId;

        ArrayList<com.tencent.weworklocal.foundation.model.User> userArrayList = new ArrayList<>();
        // Each item's user goes into the array in list order.
        for (IContactItem item : mSelectedMembers) {
            userArrayList.add(item.getUser());
        }

        com.tencent.weworklocal.foundation.model.User[] userArray = new com.tencent.weworklocal.foundation.model.User[userArrayList.size()];
        userArrayList.toArray(userArray);

        // handleBatchInsertResult closes this progress on both the success and the error path.
        showProgress(WwUtil.getString(StringRes7.saving_members));
        com.tencent.weworklocal.foundation.logic.ContactService.getService().BatchInsertContactLabel(userArray, wwContactCustomerLabel, (errorCode, errorTips) -> {
            handleBatchInsertResult(errorCode, errorTips);
        });
    }

    private void handleBatchInsertResult(int errorCode, String errorTips) {
        Logger5.info(TAG, "BatchInsertContactLabel error code ", errorCode);
        // Success refetches, so the rows and mSelectedMembers reflect the stored membership; on
        // error the in-memory list keeps the unsaved change and the rows stay as they were.
        if (errorCode == 0) {
            updateListData();
        }
        // The progress closes 200 ms later on the main thread, whatever the result.
        ThreadUtil.runOnMainDelayed(() -> {
            dismissProgress();
        }, 200L);
    }

    /**
     * Asks for confirmation before deleting the tag; only onDeleteConfirmed acts on the answer.
     */
    public final void showDeleteConfirmDialog() {
        DialogUtil.showConfirmDialog(this, null,
                WwUtil.getString(StringRes7.delete_tag_confirm),
                WwUtil.getString(StringRes7.confirm),
                WwUtil.getString(StringRes7.delete),
                (dialog, which) -> {
                    onDeleteConfirmed(dialog, which);
                }, null);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // A negative-button press cancels, and any other button value goes on to the delete.
        if (DialogInterface.BUTTON_NEGATIVE == which) {
            return;
        }

        if (mParam == null || mParam.tagItem == null) {
            return;
        }

        ArrayList<CustomerTagItem> customerTagItemArrayList = new ArrayList<>();
        customerTagItemArrayList.add(mParam.tagItem);
        // Sends two empty lists and a one-element list holding this tag; the result goes to
        // handleDeleteTagResult.
        CustomerServiceManager.getCustomerService().modifyCorpLabelPerson(new ArrayList<>(),
                new ArrayList<>(), customerTagItemArrayList, (errorCode, errorTips) -> {
                    handleDeleteTagResult(errorCode, errorTips);
                });
    }

    private void handleDeleteTagResult(int errorCode, String errorTips) {
        if (errorCode == 0) {
            // Success reports a statistic, shows a toast and closes the screen; failure only shows
            // a toast and the screen stays open.
            SS.report(79505356, "delete_privy_tags", 1);
            ToastUtil2.show(StringRes7.tag_delete_success, 0);
            finish();
            return;
        }
        ToastUtil2.show(StringRes7.tag_delete_fail, 0);
    }

    public final void updateListData() {
        // Requests the grouped contact list for this page's sync type; the answer arrives in
        // mGroupedOutContactListCallback.
        ContactGroupManager.getGroupedContactList(getSyncContactType(), mGroupedOutContactListCallback);
    }

    /**
     * Button ids: 16 sort, 64 search, 2 title text, 1 back, 128 the more menu (label type 2 only),
     * 48 a text button (label type 1 only).
     */
    public final void updateTopBarView() {
        try {
            mTopBarView.setButton(16,
                    DrawableRes15.icon_topbar_sort, null);
            mTopBarView.setButton(64, DrawableRes15.icon_topbar_search, null);
            mTopBarView.setButton(2, 0, mParam.tagItem.mTagName);
            mTopBarView.setButton(1, DrawableRes15.icon_topbar_back, 0);
            if (mParam != null && mParam.tagItem.mLabelType == 2) {
                mTopBarView.setButton(128, DrawableRes15.icon_topbar_more, null);
            }

            if (mParam != null && mParam.tagItem.mLabelType == 1) {
                mTopBarView.setButton(48, 0, BaseStringUtil.getString(StringRes7.topbar_right_text));
            }
        } catch (Throwable t) {
            // Any throwable while setting the buttons is logged, and the click listener below is
            // still installed.
            Logger5.info(TAG, t);
        }

        mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonId) {
                // Only ids 1, 64, 128 and 16 are dispatched; a click with any other id does
                // nothing.
                switch (buttonId) {
                    case 1: {
                        onBackClick();
                        break;
                    }
                    case 64: {
                        onSearchClicked();
                        break;
                    }
                    case 128: {
                        showTagActionDialog();
                        break;
                    }

                    case 16: {
                        showSortDialog();
                        break;
                    }
                }
            }
        });
    }

    private void onTagActionSelected(DialogListItem item) {
        // The item ids come from showTagActionDialog: 0 is rename and 1 is delete.
        switch (item.itemId) {
            case 0: {
                showRenameDialog();
                break;
            }
            case 1: {
                showDeleteConfirmDialog();
                break;
            }
        }
    }

    /**
     * Opens an input dialog prefilled with the current tag name and applies the same input filter
     * to both its main and extra edit fields.
     */
    public final void showRenameDialog() {
        if (mParam == null || mParam.tagItem == null) {
            return;
        }

        CustomInputDialog nameEdit = DialogUtil.showInputDialogWithHint(this, WwUtil.getString(StringRes7.tag_rename),
                "", WwUtil.getString(StringRes7.confirm),
                WwUtil.getString(StringRes7.cancel), "", mParam.tagItem.mTagName, InputType.TYPE_CLASS_TEXT,
                (leftOrRightButton, inputText) -> {
                    return onRenameInputConfirmed(leftOrRightButton, inputText);
                });
        CustomerServiceManager.getCustomerService().setFilterForInput(nameEdit.getInputEdit());
        CustomerServiceManager.getCustomerService().setFilterForInput(nameEdit.getExtraEdit());
    }

    private boolean onRenameInputConfirmed(boolean leftOrRightButton, String inputText) {
        // A true flag skips the rename; both paths return true.
        if (leftOrRightButton) {
            return true;
        }

        // The trimmed text goes on, and addOrModifyLabel does the empty check.
        addOrModifyLabel(CustomerServiceManager.getCustomerService().trimNameInfo(inputText));
        return true;
    }

    public final void addOrModifyLabel (String groupName) {
        // An empty name is rejected with a toast before any request is made and before the mParam
        // check runs.
        if (groupName.isEmpty()) {
            ToastUtil2.show(StringRes7.tag_name_empty, 0);
            return;
        }

        if (mParam == null || mParam.tagItem == null) {
            return;
        }

        WwUserLabel.WWContactCustomerLabel wwContactCustomerLabel = new WwUserLabel.WWContactCustomerLabel();
        wwContactCustomerLabel.bDeleted = mParam.tagItem.mIsDeleted;
        wwContactCustomerLabel.createCorpOrVid = mParam.tagItem.mCreateCorpOrVid;
        wwContactCustomerLabel.createTime = mParam.tagItem.mCreateTime;
        wwContactCustomerLabel.dataType = mParam.tagItem.mLabelType;
        wwContactCustomerLabel.id = mParam.tagItem.id;
        wwContactCustomerLabel.labelGroupid = mParam.tagItem.mParentGrpId;
        wwContactCustomerLabel.businessType = mParam.tagItem.mBusinessType;
        wwContactCustomerLabel.order = mParam.tagItem.order;
        wwContactCustomerLabel.name = groupName.getBytes();
        wwContactCustomerLabel.serviceGroupid = mParam.tagItem.mServiceGrpId;

        // handleAddOrModifyLabelResult closes this progress for every result code.
        showProgress(WwUtil.getString(StringRes7.renaming));
        UserLabelService.getService().AddOrModifyLabel(CustomerServiceManager.getCustomerService().convertLocalTagGroupToCustomerLabelGroup(mTagGroupItem),
                wwContactCustomerLabel, false, (errorCode, data) -> {
                    handleAddOrModifyLabelResult(groupName, errorCode, data);
                });
    }

    /**
     * Only code 7600 gets its own toast; other errors just close the progress. On success the tag's
     * name, the top bar title and rows are refreshed locally.
     */
    private void handleAddOrModifyLabelResult(String groupName, int errorCode, byte[] data) {
        Logger5.info(TAG, "AddOrModifyLabel error code ", errorCode);
        dismissProgress();
        if (errorCode == 0) {
            ToastUtil2.show(StringRes7.tag_rename_success, 0);
            mParam.tagItem.mTagName = groupName;
            mTopBarView.setButton(2, 0, groupName);
            mTopBarView.updateData();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (errorCode == 7600) {
            ToastUtil2.show(StringRes7.tag_rename_conflict, 0);
        }
    }

    public void setIndexTitles(String[] indexTitles) {
        mIndexTitles = indexTitles;
    }

    /**
     * Smooth-scrolls through the layout manager; the position comes from the adapter's index
     * lookup.
     */
    public final void scrollToPosition(int posStart) {
        if (mRecyclerView == null) {
            return;
        }

        mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, posStart);
    }

    public void showIndexDialog() {
        // The letter bubble appears only while the side index itself is visible.
        if (mIndexView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (mIndexDialog != null) {
            mIndexDialog.setVisibility(View.VISIBLE);
        }
    }

    public final void scrollToIndexTitle(String title) {
        if (mRecyclerView == null) {
            return;
        }

        if (mIndexDialog != null) {
            mIndexDialog.setText(title);
        }

        String targetTitle = title;
        // The star title is looked up with an extra suffix string while the bubble still shows the
        // bare star; other titles are looked up as shown.
        if (title.equals("★")) {
            targetTitle += WwUtil.getString(StringRes7.star_index_suffix);
        }
        int pos = mAdapter.getIndexPosition(targetTitle);
        scrollToPosition(pos);
    }

    public void hideIndexDialog() {
        // Runs through mRemoveWindow after a touch on the index ends.
        mIndexDialog.setVisibility(View.GONE);
    }

    /**
     * Wires touch handling on the side index and pushes the current titles, which may still be
     * null on the first call from initView and are filled in by later refreshes.
     */
    public final void setupIndexView() {
        mIndexView.setOnIndexTouchLisener(new ContactIndexTitleView.OnIndexTouchListener() {
            @Override
            public void onIndexTouchStart() {
                // A new touch cancels a pending bubble hide, so the bubble stays up while
                // dragging.
                mHandler.removeCallbacks(mRemoveWindow);
                mIsTouchedIndex = true;
            }

            @Override
            public void onIndexSelected(int index, final String title) {
                // The "%" entry scrolls without showing the letter bubble.
                if ("%".equals(title)) {
                    scrollToIndexTitle("%");
                } else {
                    showIndexDialog();
                    scrollToIndexTitle(title);
                }
            }

            @Override
            public void onIndexTouchEnd() {
                mIsTouchedIndex = false;
                mHandler.removeCallbacks(mRemoveWindow);
                // The bubble hides 200 ms after the finger lifts, unless another touch starts
                // first.
                mHandler.postDelayed(mRemoveWindow, 200L);
            }
        });
        mIndexView.setIndexTitles(mIndexTitles);
    }

    public void refreshIndexView() {
        if (mIndexView == null) {
            return;
        }
        // The index shows only while not offline and with at least one title; otherwise it is
        // hidden.
        if (!SharedItemManager.getInstance().isOffline() && mIndexTitles != null && mIndexTitles.length > 0) {
            mIndexView.setIndexTitles(mIndexTitles);
            mIndexView.setVisibility(View.VISIBLE);
        } else {
            mIndexView.setVisibility(View.GONE);
        }
    }

    /**
     * Lists rename (id 0) and delete (id 1) with the tag name as the title, or an empty title when
     * no tag is set; dismissing the dialog does nothing.
     */
    public final void showTagActionDialog() {
        List<DialogListItem> tagActionList = new ArrayList<>();

        tagActionList.add(new DialogListItem(WwUtil.getString(StringRes7.tag_rename), 0));
        tagActionList.add(new DialogListItem(WwUtil.getString(StringRes7.tag_delete), 1));

        DialogUtil.showCancelableListDialog(CustomerTagContactsListActivity.this, mParam != null && mParam.tagItem != null ? (mParam.tagItem.mTagName): "", tagActionList,
                (item) -> {
                    onTagActionSelected(item);
                },
                (dialog) -> {

                });
    }

    public final void showSortDialog() {
        List<DialogListItem> sortItems = new ArrayList<>();
        // The friendship sort is offered only on page type 1, while the letter and time sorts are
        // always offered; mSortType marks the checked entry.
        if (mParam.pageType == 1) {
            sortItems.add(new DialogListItem(WwUtil.getString(StringRes7.sort_by_friendship), 3));
        }
        sortItems.add(new DialogListItem(WwUtil.getString(StringRes7.sort_by_letter), 2));
        sortItems.add(new DialogListItem(WwUtil.getString(StringRes7.sort_by_time), 1));

        DialogUtil.showSimpleListDialogWithTitle(this,
                null,
                sortItems, false,
                mSortType,
                DrawableRes15.icon_list_checked,
                new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem item) {
                        switch (item.itemId) {
                            case 1:
                                // Picking the sort that is already active returns early, with no
                                // refresh and no toast.
                                if (1 == mSortType) {
                                    return;
                                }
                                mSortType = 1;
                                refreshGroupedList();
                                ToastUtil2.showWithIcon(WwUtil.getString(StringRes7.sorted_by_time), DrawableRes15.icon_toast_done);
                                break;
                            case 2:
                                if (2 == mSortType) {
                                    return;
                                }
                                mSortType = 2;
                                refreshGroupedList();
                                ToastUtil2.showWithIcon(WwUtil.getString(StringRes7.sorted_by_letter), DrawableRes15.icon_toast_done);
                                break;
                            case 3:
                                if (3 == mSortType) {
                                    return;
                                }
                                mSortType = 3;
                                refreshGroupedList();
                                ToastUtil2.showWithIcon(WwUtil.getString(StringRes7.sorted_by_friendship), DrawableRes15.icon_toast_done);
                                break;
                        }
                    }
                });
    }

    /**
     * refreshAdapterData must run first because it recomputes mIndexTitles, which refreshIndexView
     * then shows.
     */
    public final void refreshGroupedList() {
        refreshAdapterData(mGroupContactList, mSortType);
        refreshIndexView();
        refreshView();
    }

    /**
     * Builds the rows: the add-members row first, then the tagged contacts in sortType order, then
     * a count footer. Example: 3 tagged contacts give 5 rows, with the footer text formatted with
     * 3; a null map keeps the current rows.
     */
    public final void refreshAdapterData(HashMap<String, List<IContactItem>> groupContactList, int sortType) {
        if (groupContactList == null) {
            Logger5.warn(TAG, "groupContactList == null");
            return;
        }

        List<IContactItem> contactItemsWithoutSpecial = new ArrayList<>();

        // Id -200040 marks the row that onItemClick turns into openMemberChooser; its text is set
        // through setMobile for page types 1 and 2, and other page types leave it unset.
        IContactItem selectMemberItem = ContactItemFactory.getInstance().initContactItem(-200040, 2);
        int pageType = mParam.pageType;
        if (pageType == 1) {
            String operationText = BaseStringUtil.getString(StringRes7.add_members_group);
            selectMemberItem.setMobile(CorpManager.getInstance().isCurrentCorpEducationIndustry() ? WwUtil.getString(StringRes7.add_members_group_edu) : operationText);
        } else if (pageType == 2) {
            selectMemberItem.setMobile(WwUtil.getString(StringRes7.add_members));
        }
        contactItemsWithoutSpecial.add(selectMemberItem);

        // 2 uses sortByName and takes the index titles it returns, 3 reorders with sortContacts
        // and leaves mIndexTitles unchanged, and any other value builds titles with
        // buildIndexTitles.
        if (sortType == 2) {
            appendContactsWithTitles(contactItemsWithoutSpecial, groupContactList);
        } else if (sortType == 3) {
            appendContactsReordered(contactItemsWithoutSpecial, groupContactList);
        } else {
            appendContactsGroupedFlat(contactItemsWithoutSpecial, groupContactList);
        }

        // The append call above has just set mContactSize, so the footer reflects this build.
        if (mContactSize > 0) {
            IContactItem contactItem = ContactItemFactory.getInstance().initContactItem(-10008, 3);
            String contactCountHint = WwUtil.formatString(StringRes7.contact_count, mContactSize);
            // The footer wording depends on page type 1 and the education-industry flag; other
            // page types use the plain count string.
            contactItem.setMobile(mParam.pageType == 1 ? (CorpManager.getInstance().isCurrentCorpEducationIndustry() ? WwUtil.formatString(StringRes7.contact_count_edu, mContactSize) : BaseStringUtil.getString(StringRes7.contact_count_group, mContactSize)) : contactCountHint);
            contactItemsWithoutSpecial.add(contactItem);
        }

        mAdapter.setSortType(sortType);
        mAdapter.setData(contactItemsWithoutSpecial, true);
    }

    /**
     * Gathers the current tag members from mGroupContactList, resets mSelectedMembers to them, and
     * opens the member chooser with those members, the tag name and a label id built from the tag.
     * A confirmed result replaces mSelectedMembers and saves it, while a cancel saves nothing.
     */
    public final void openMemberChooser() {
        int titleRes = StringRes7.choose_title_customer;
        if (mParam.pageType == 1) {
            titleRes = CorpManager.getInstance().isCurrentCorpEducationIndustry() ? StringRes7.choose_title_customer_group_edu : StringRes7.choose_title_customer_group;
        }

        List<IContactItem> contactItemList = new ArrayList<>();
        for (String key : mGroupContactList.keySet()) {
            List<IContactItem> groupContactList = mGroupContactList.get(key);
            if (groupContactList != null) {
                contactItemList.addAll(groupContactList);
            }
        }
        mSelectedMembers = new ArrayList<>(contactItemList);

        IContactItem[] curContachItems = ContactItemFactory.getInstance().initContactItems(contactItemList.size());
        contactItemList.toArray(curContachItems);

        WwUserLabelid.ContactCustomerLabelId labelId = new WwUserLabelid.ContactCustomerLabelId();
        labelId.groupId = mParam.tagItem.mParentGrpId;
        labelId.corpOrVid = mParam.tagItem.mCreateCorpOrVid;
        labelId.labelId = mParam.tagItem.id;
        labelId.businessType = mParam.tagItem.mBusinessType;

        CustomerServiceManager.getCustomerService().startMemberChooseActivity(mPresenter, CustomerTagContactsListActivity.this, curContachItems, titleRes, mParam.pageType,
                mParam.tagItem.mTagName,
                labelId, new ContactSelectCallback2() {
                    @Override
                    public void onSelectReulst(Activity activity, boolean isCancel, IContactItem[] result) {
                        if (isCancel) {
                            return;
                        }
                        // A nonzero service group id only adds a statistic report; the save path
                        // is the same either way.
                        if (mParam.tagItem.mServiceGrpId != 0) {
                            SS.report(79506096, "use_btag", 1);
                        }
                        // The chooser's result is taken as the whole new membership, since
                        // saveTagMembers sends the list as it is.
                        mSelectedMembers = new ArrayList<>(Arrays.asList(result));
                        saveTagMembers();
                    }
                });
    }

    public final void openContactDetail(com.tencent.weworklocal.foundation.model.User user) {
        // VIP users open their own info screen; other users get a detail intent from
        // ContactItemFactory, and a null intent is ignored.
        if (user.isVipUser()) {
            ChatManager.getInstance().startVipMemberInfoActivity(CustomerTagContactsListActivity.this, user);
        } else {
            Intent intent = ContactItemFactory.getInstance().obtainIntent_ContactDetailActivity(CustomerTagContactsListActivity.this, user, -1L,
                    UserManagerProvider.getUserManager().getUserSceneType(user));
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Flattens the map, passes the list to sortByName and uses the returned array as index titles;
     * mContactSize becomes the flattened count.
     */
    public final void appendContactsWithTitles(List<IContactItem> contactItemsWithoutSpecial, HashMap<String, List<IContactItem>> groupContactMap) {
        List<IContactItem> contactItemGroupTotal = new ArrayList<>();
        for (String key : groupContactMap.keySet()) {
            // The values are non-null here because buildGroupedData stores only non-empty lists.
            contactItemGroupTotal.addAll(groupContactMap.get(key));
        }
        setIndexTitles(ContactGroupManager.sortByName(contactItemGroupTotal));
        contactItemsWithoutSpecial.addAll(contactItemGroupTotal);

        mContactSize = contactItemGroupTotal.size();
    }

    /**
     * Flattens the map the same way and orders it with sortContacts; the index titles are left as
     * they were.
     */
    public final void appendContactsReordered(List<IContactItem> contactItemsWithoutSpecial, HashMap<String, List<IContactItem>> groupContactMap) {
        List<IContactItem> contactItemGroupTotal = new ArrayList<>();
        for (String key : groupContactMap.keySet()) {
            contactItemGroupTotal.addAll(groupContactMap.get(key));
        }
        ContactGroupManager.sortContacts(contactItemGroupTotal);
        contactItemsWithoutSpecial.addAll(contactItemGroupTotal);

        mContactSize = contactItemGroupTotal.size();
    }

    /**
     * Flattens the map in HashMap key order and takes titles from buildIndexTitles; this is the
     * path for the default time sort.
     */
    public final void appendContactsGroupedFlat(List<IContactItem> contactItemsWithoutSpecial, HashMap<String, List<IContactItem>> groupContactMap) {
        List<IContactItem> contactItemGroupTotal = new ArrayList<>();
        for (String key : groupContactMap.keySet()) {
            contactItemGroupTotal.addAll(groupContactMap.get(key));
        }
        setIndexTitles(ContactGroupManager.buildIndexTitles(contactItemGroupTotal));
        contactItemsWithoutSpecial.addAll(contactItemGroupTotal);

        mContactSize = contactItemGroupTotal.size();
    }

    // Page type 2 syncs with notify type 4, every other page type with 18.
    public final int getSyncContactType() {
        int targetSyncContactType = 18;
        switch (mParam.pageType) {
            case 1: {
                targetSyncContactType = 18;
                break;
            }
            case 2: {
                targetSyncContactType = 4;
                break;
            }
        }
        return targetSyncContactType;
    }

    /**
     * Looks up the tag's parent group by mParentGrpId; without params, mTagGroupItem stays null.
     */
    public final void loadTagGroupItem() {
        if (mParam != null && mParam.tagItem != null) {
            mTagGroupItem = CustomerServiceManager.getCustomerService().getCustomerCorpTagById(mParam.tagItem.mParentGrpId);
        }
    }
}
