/*
 * Shows a contact's customer tags as a RecyclerView of service, corporate and personal tag groups.
 * The user can toggle tags and add or delete personal tags, and on confirm the selection is either
 * returned to the caller or written to the contact. The full load runs through DataUpdateCallback,
 * GroupSortCallback and ServiceGroupLoadCallback into updateGroupData, which rebuilds mDataList,
 * marks the contact's existing labels as selected and posts a debounced refresh. mSelectItems and
 * selectIdList hold the selection, and mTagUsedSet decides whether corporate and service groups
 * are cut down to used tags plus a row that opens the full tag screen. The static mUser and
 * mOldUser must be set by one of the static starters before the activity runs.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.views.CommonListHeaderGrayView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;
import com.tencent.wework.customerservice.views.CustomerMarkGroupItemView;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.foundation.observer.IUserLabelServiceObserver;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ConversationManager2;
import unnamed.CustomerTagManageHelper;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.ServiceGroupListCallback;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

/**
 * Subclasses can be launched through startWithClass and can override isOpWechat and copyLabelIds,
 * which markSelectTagsRemote and setLabelIdsToUser call.
 */
public class CustomerTagMarkSettingActivity extends SuperActivity {
    private static final String TAG = "CustomerTagMarkSettingActivity";
    /**
     * Extra key under which the result of request code 1 carries the set of selected ids, read in
     * handleTagFilterResult.
     */
    public static final String EXTRA_DATA_CUSTOMER_SELECTED_ITEM_MARK_KEY = "extra_data_customer_selected_item_mark_key";

    /**
     * Results of checkTagUseState2; only PART_USED makes addCorpGroupItems and
     * addServiceGroupItems filter groups, while NONE and ALL_USED both show every group.
     */
    public static final int TAG_USED_STATE_NONE = 0;
    public static final int TAG_USED_STATE_PART_USED = 1;
    public static final int TAG_USED_STATE_ALL_USED = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TagUseState {
    }

    /**
     * Static so the starters can hand the contact over without parceling it; markSelectTagsRemote
     * writes the labels into both users but sends the request for mUser only, and these fields are
     * shared by every instance.
     */
    public static User mUser;
    public static User mOldUser;
    private static final String TAG_MARK_PARAM = "tag_mark_param";
    private static final int MENU_ACTION_ID_EDIT_CUSTOM_TAG = 1;

    /**
     * Personal tags created or picked through the add screen in this session; only these can be
     * deleted by long-press, checked through isNewAddedItem.
     */
    private ArrayList<CustomerTagItem> newAddedItemList;

    /**
     * The param travels as a Parcelable extra and is read back in initData.
     */
    public static Intent newIntent(Context context, TagMarkParam param) {
        Intent intent = new Intent(context, CustomerTagMarkSettingActivity.class);
        intent.putExtra(TAG_MARK_PARAM, param);
        return intent;
    }

    private GroupTagAdapter mGrpTagAdapter;
    private DropdownMenu mDropdownMenu = null;
    /**
     * Null when the intent lacks the extra; submitSelectedTags and addPresetSelectedItems check
     * for that, the click on the more-tags row reads it directly.
     */
    public TagMarkParam mParam;

    /**
     * Keeps the profile statistics in updateGroupData to one report per activity instance,
     * although updateGroupData runs again whenever the label observer reloads the data.
     */
    private boolean mIsHasReported = false;

    private TopBarView mTopbar;
    private RecyclerView mTagGrpList;
    public boolean mIsSuperManager = false;
    /**
     * Collects the personal tags the contact already carries, filled by putPersonalTagIfNeeded and
     * handed to the add-tag screen.
     */
    public CustomerCorpTagGroupItem mSetedPersonnalTags = new CustomerCorpTagGroupItem();
    /**
     * Current selection keyed by tag id, so a second tag with the same id replaces the first; its
     * values become the returned result or the label list sent for the contact.
     */
    public HashMap<Long, CustomerTagItem> mSelectItems;
    /**
     * Last loaded groups, kept so handleTagFilterResult can rebuild the rows without a reload; the
     * service list object is replaced in GroupSortCallback and then filled in place by
     * ServiceGroupLoadCallback.
     */
    private List<CustomerCorpTagGroupItem> mCorpGrpList;
    private List<CustomerCorpTagGroupItem> mPersonalGrpList;
    private List<ServiceGroupCustomerTagGroupItem> mServiceGroupList;
    /**
     * Group id given to a personal group that getOrCreatePersonalGroup creates locally when the
     * rows do not end in a personal group.
     */
    private static final long TEMP_CUSTOMER_GRP_ID = 100;
    /**
     * Ids switched on in this screen or returned from the more-tags screen; submitSelectedTags
     * reports them as used, filterSelectableGroups keeps their tags visible, and the more-tags
     * screen receives a copy.
     */
    private Set<Long> selectIdList = new HashSet<Long>();

    /**
     * Read together with mTagUsedSet: a tag whose id is in either set counts as used.
     */
    private Set<Long> mTagFriendsHasSet = new HashSet<Long>();
    /**
     * Ids from GetUsedLabelIds; loadUsedLabelIds only adds to it, so ids from earlier loads
     * remain.
     */
    private Set<Long> mTagUsedSet = new HashSet<Long>();

    /**
     * Size of the personal group at its last bind in bindTagViews, compared with the helper's
     * maximum in startAddPersonalTag.
     */
    private int mPersonalTagNum = 0;

    /**
     * Static accessors through which the callback classes in this package store the loaded lists
     * on the activity; each setter returns the list it was given.
     */
    public static List setCorpGrpList(CustomerTagMarkSettingActivity activity, List corpGrpList) {
        activity.mCorpGrpList = corpGrpList;
        return corpGrpList;
    }

    public static List setPersonalGrpList(CustomerTagMarkSettingActivity activity, List personalGrpList) {
        activity.mPersonalGrpList = personalGrpList;
        return personalGrpList;
    }

    public static List getServiceGroupList(CustomerTagMarkSettingActivity activity) {
        return activity.mServiceGroupList;
    }

    public static List setServiceGroupList(CustomerTagMarkSettingActivity activity, List serviceGroupList) {
        activity.mServiceGroupList = serviceGroupList;
        return serviceGroupList;
    }

    /**
     * isFromMsgList is stored as isReadOnly; corp and personal tags are shown and returnResultOnly
     * is false, so confirming writes the labels to the contact.
     */
    public static void startForResultWithUsers(Context context, int requestCode,
            User user, boolean isFromMsgList, boolean isExternalContact, User OldUser) {
        TagMarkParam param = new TagMarkParam(true, true, false, null, isExternalContact);
        param.isReadOnly = isFromMsgList;
        mUser = user;
        mOldUser = OldUser;
        WwUtil.startActivityForResult(context, requestCode, newIntent(context, param));
    }

    /**
     * A non-null clazz replaces the target class so a subclass receives the same param; mOldUser
     * is cleared so only mUser gets the labels.
     */
    public static void startWithClass(Context context, Class<? extends CustomerTagMarkSettingActivity> clazz,
            int requestCode, User user, boolean showCustomerTagOnly, boolean isExternalContact) {
        TagMarkParam param = new TagMarkParam(true, true, false, null, isExternalContact);
        param.isReadOnly = showCustomerTagOnly;
        mUser = user;
        mOldUser = null;
        Intent intent = CustomerTagMarkSettingActivity.newIntent(context, param);
        if (null != clazz) {
            intent.setClass(context, clazz);
        }
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    /**
     * Request code -1 and no subclass; corp and personal tags are shown with isReadOnly false.
     */
    public static void start(Context context, User user) {
        startWithClass(context, null, -1, user, false, false);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.activity_customer_tag_mark_setting);
        return null;
    }

    @Override
    public void bindView() {
        mTopbar = findViewById(IdRes6.top_bar);
        mTagGrpList = findViewById(IdRes6.tag_group_list);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // mSelectItems and newAddedItemList are created before the load starts because the load
        // callbacks write into them; any Throwable is swallowed, leaving the later fields unset.
        try {
            mParam = getIntent().getParcelableExtra(TAG_MARK_PARAM);
            this.newAddedItemList = new ArrayList<>();
            mSelectItems = new HashMap<>();
            loadUsedLabelIds();
            this.loadCustomerTagData();
            // Read by mergeGroupList to decide whether corporate groups come before service
            // groups.
            mIsSuperManager = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
            registerLabelObserver();
        } catch (Throwable e) {

        }
    }

    /**
     * 加载使用过的标签
     */
    public final void loadUsedLabelIds() {
        CustomerServiceToolService.getService().GetMyCustomerStat();
        long[] ids = UserLabelService.getService().GetUsedLabelIds();
        // Ids are added without clearing the set first.
        if (WwUtil.longArrayLength(ids) > 0) {
            for (long id : ids) {
                mTagUsedSet.add(id);
            }
        }
    }

    @Override
    public void initView() {
        initTopBar();
        initRecyclerView();
    }

    public final void initTopBar() {
        String title = WwUtil.getString(StringRes8.tag_mark_setting_title);
        this.mTopbar.setDefaultStyle(title);
        // Button id 8 is the confirm button; the listener below maps 8 to submit and 1 to finish.
        this.mTopbar.setButton(8, 0, WwUtil.getString(StringRes8.top_bar_confirm));
        this.mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int i) {
                switch (i) {
                    case 1:
                        CustomerTagMarkSettingActivity.this.finish();
                        break;
                    case 8:
                        CustomerTagMarkSettingActivity.this.submitSelectedTags();
                        break;
                }
            }
        });
    }

    public final void submitSelectedTags() {
        // Only ids switched on in this screen or returned from the more-tags screen are marked as
        // used; the second array is empty, so nothing is unmarked.
        if (this.selectIdList != null && this.selectIdList.size() > 0) {
            long[] addedLabelIds = new long[this.selectIdList.size()];
            Iterator<Long> it = this.selectIdList.iterator();
            int i = 0;
            while (it.hasNext()) {
                addedLabelIds[i] = it.next().longValue();
                i++;
            }
            UserLabelService.getService().MarkUsedLabelIds(addedLabelIds, new long[0]);
        }
        // With returnResultOnly the selection goes back to the caller and the screen closes at
        // once; otherwise it is saved on the contact and the screen closes only after the server
        // answers.
        if (this.mParam != null && this.mParam.returnResultOnly) {
            returnSelectedTagsResult();
        } else {
            markSelectTagsRemote();
        }
    }

    public final void returnSelectedTagsResult() {
        Intent intent = new Intent();
        // Values come in HashMap order, so the list has no fixed order; an empty selection still
        // returns RESULT_OK with an empty list.
        ArrayList<CustomerTagItem> itemList = new ArrayList<>();
        if (mSelectItems != null && mSelectItems.size() > 0) {
            for (CustomerTagItem item : mSelectItems.values()) {
                itemList.add(item);
            }
        }
        // The same key that handleTagFilterResult reads from the more-tags screen.
        intent.putExtra("extra_data_customer_tag_item_selected", itemList);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void markSelectTagsRemote() {
        // Each selected tag becomes one ContactCustomerLabelId; label type 1 flags corporate use,
        // 2 personal use, and any other type is taken as a service tag and also gets its service
        // group id.
        WwUserLabelid.ContactCustomerLabelIdList labelIds = new WwUserLabelid.ContactCustomerLabelIdList();
        ArrayList<WwUserLabelid.ContactCustomerLabelId> itemList = new ArrayList<>();
        boolean useCorpTag = false;
        boolean usePersonalTag = false;
        boolean useServiceTag = false;
        for (CustomerTagItem item : mSelectItems.values()) {
            WwUserLabelid.ContactCustomerLabelId labelId = new WwUserLabelid.ContactCustomerLabelId();
            labelId.corpOrVid = item.mCreateCorpOrVid;
            labelId.groupId = item.mParentGrpId;
            labelId.labelId = item.id;
            labelId.businessType = item.mBusinessType;
            if (item.mLabelType == 1) {
                useCorpTag = true;
            } else if (item.mLabelType == 2) {
                usePersonalTag = true;
            } else {
                labelId.serviceGroupid = item.mServiceGrpId;
                useServiceTag = true;
            }
            itemList.add(labelId);
        }
        // The array is the whole label list for the contact, so tags that are no longer selected
        // are not in it.
        labelIds.labelIds = itemList.toArray(new WwUserLabelid.ContactCustomerLabelId[itemList.size()]);
        try {
            // The local User objects get the labels before the request is sent, so they hold the
            // new labels even when the request fails.
            setLabelIdsToUser(mUser, labelIds);
            setLabelIdsToUser(mOldUser, labelIds);
        } catch (Exception e) {
            Logger3.error("CustomerTagMarkSettingActivity", "doMarkSelectTag e", e);
        }
        // Without mUser no request is sent and the screen stays open.
        if (mUser != null) {
            int labelCount = WwUtil.lengthOf(labelIds.labelIds);
            Logger3.debug("CustomerTagMarkSettingActivity", "doMarkSelectTag lable count", Integer.valueOf(labelCount), "isOpWechat", Boolean.valueOf(isOpWechat()));

            // Copied into effectively final locals so the callback can read them.
            boolean isUsePersonalTag = usePersonalTag;
            boolean isUseCorpTag = useCorpTag;
            boolean isUseServiceTag = useServiceTag;
            // Sends operation 21 with the serialized label list for mUser; statistics and finish
            // happen only on error code 0, any other code shows a toast and keeps the screen open.
            ContactService.getService().OperateContactBytes(21, MessageNano.toByteArray(labelIds), mUser, 0, isOpWechat(), false, new ICommonStringCallback() {
                @Override
                public void onResult(int errorCode, String s) {
                    Logger3.debug("CustomerTagMarkSettingActivity", "OperateContactBytes errorCode: ", errorCode);
                    if (errorCode == 0) {
                        // The non-friend count is reported only when at least one label was set on
                        // a contact from another corp who has not been added.
                        if (labelCount > 0
                                && !ConversationManager2.getInstance().isSameCorp(mUser)
                                && !ContactService.getService().IsContactAdded(UserInfo.getRemoteIdOrZero(mUser))) {
                            SS.reportCount(SS.EmCountReportItem.SET_LABLE_NON_FRIEND, 1);
                        }
                        if (isUsePersonalTag) {
                            SS.reportEvent(79505356, "label_privy_tags", 1);
                        }
                        if (isUseCorpTag) {
                            SS.reportEvent(79505355, "label_corp_tags", 1);
                        }
                        if (isUseServiceTag) {
                            SS.reportEvent(79506096, "use_btag", 1);
                        }
                        CustomerTagMarkSettingActivity.this.finish();
                    } else {
                        ToastUtil2.showToast(StringRes8.mark_tag_failed, 0);
                    }
                }
            });
        }
    }

    /**
     * Passed to OperateContactBytes; false here, and subclasses may override it.
     */
    public boolean isOpWechat() {
        return false;
    }

    /**
     * Writes only when the user has contactInfoWx under extras; that nested extras is created if
     * missing, copyLabelIds then overwrites info.extras.labelIds and setInfo stores the info back.
     */
    public final void setLabelIdsToUser(User user, WwUserLabelid.ContactCustomerLabelIdList labelIds) {
        if (user != null) {
            WwUser.User info = user.getInfo();
            if (info != null && info.extras != null && info.extras.contactInfoWx != null) {
                if (info.extras.contactInfoWx.extras == null) {
                    info.extras.contactInfoWx.extras = new WwUser.UserExtras();
                }
                copyLabelIds(info, labelIds);
                user.setInfo(info);
            }
        }
    }

    /**
     * 用选中的标签覆盖用户的标签列表
     */
    public void copyLabelIds(@NonNull WwUser.User user, @NonNull WwUserLabelid.ContactCustomerLabelIdList labels) throws NullPointerException {
        user.extras.labelIds = labels.labelIds;
    }

    public final void loadCustomerTagData() {
        // Stat type 2 loads corp and personal groups through mDataUpdateCallback, which goes on to
        // load the sort order and service groups; any other value loads only the personal group,
        // with empty corp and service lists.
        int statType = CustomerServiceToolService.getService().GetMyCustomerStat();
        boolean isOpenAllComponents = statType == 2 ? true : false;
        if (isOpenAllComponents) {
            CustomerTagManageHelper.getInstance().getCorpAndPersonalTagGroupsAsync(mDataUpdateCallback, true);
        } else {
            //只加载个人标签
            CustomerTagManageHelper.getInstance().fetchPersonalTagGroup(new CustomerTagManageHelper.GroupResultCallback() {
                @Override
                public void onGroupResult(CustomerCorpTagGroupItem item) {
                    List<CustomerCorpTagGroupItem> personalGroup = new ArrayList<>();
                    List<CustomerCorpTagGroupItem> corpGroup = new ArrayList<>();
                    List<ServiceGroupCustomerTagGroupItem> serviceGroup = new ArrayList<>();
                    if (item != null) {
                        personalGroup.add(item);
                    }
                    // A null group leaves the personal list empty; mCorpGrpList and
                    // mServiceGroupList are not updated on this path.
                    mPersonalGrpList = personalGroup;
                    updateGroupData(corpGroup, personalGroup, serviceGroup);
                }
            });
        }
    }

    public final void initRecyclerView() {
        mTagGrpList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.initAdapter();
        mTagGrpList.setAdapter(mGrpTagAdapter);
    }

    /**
     * Flat row model for the adapter, rebuilt by mergeGroupList; after refreshAdapter the adapter
     * holds this same list object, so edits here reach the screen on the next notify.
     */
    public List<ListDataItem> mDataList = new ArrayList<>();

    public final void initAdapter() {
        mGrpTagAdapter = new GroupTagAdapter();
    }

    /**
     * Runs from handler message 1.
     */
    public final void refreshAdapter(){
        mGrpTagAdapter.setItems(mDataList);
        mGrpTagAdapter.notifyDataSetChanged();
    }

    /**
     * 分组相关数据是一起拉取的，都完成后再一起刷新
     */
    public final void updateGroupData(List<CustomerCorpTagGroupItem> corpGroupList, List<CustomerCorpTagGroupItem> personalCustomGroupList,
            List<ServiceGroupCustomerTagGroupItem> serviceGroupList) {
        // mergeGroupList rebuilds mDataList as a side effect and returns the flat list of groups,
        // which applySelectedLabels then scans for the contact's labels.
        List<CustomerCorpTagGroupItem> corpGroup = mergeGroupList(corpGroupList, personalCustomGroupList, serviceGroupList);
        this.applySelectedLabels(corpGroup);
        // Removing the pending message first debounces refreshes: several updates within 50 ms
        // lead to a single adapter refresh.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 50);
        if (!mIsHasReported) {
            mIsHasReported = true;
            // Reports the selection size and a tag total once per activity; the total sums the
            // tags of every merged group, for example groups with 4, 2 and 0 tags give 6.
            SS.reportCount(SS.EmCountReportItem.PROFILE_TAGS_ADMIN, mSelectItems.size());
            int serviceTagNum = 0;
            for (CustomerCorpTagGroupItem item : corpGroup) {
                if (null != item && null != item.mTagItemList) {
                    serviceTagNum += item.mTagItemList.size();
                }
            }
            SS.reportCount(SS.EmCountReportItem.PROFILE_TAGS_SERVICE, serviceTagNum);
        }
    }

    public final List<CustomerCorpTagGroupItem> mergeGroupList(List<CustomerCorpTagGroupItem> corpGroupList, List<CustomerCorpTagGroupItem> personalCustomGroupList,
            List<ServiceGroupCustomerTagGroupItem> serviceGroupList) {
        ArrayList<CustomerCorpTagGroupItem> mergedList = new ArrayList<>();
        //业务侧标签插入到最前
        if (WwUtil.sizeOf(serviceGroupList) > 0) {
            for (ServiceGroupCustomerTagGroupItem item : serviceGroupList) {
                mergedList.addAll(item.getCustomerTagGroupItemList());
            }
        }
        if (WwUtil.sizeOf(corpGroupList) > 0) {
            mergedList.addAll(corpGroupList);
        }
        if (WwUtil.sizeOf(personalCustomGroupList) > 0) {
            mergedList.addAll(personalCustomGroupList);
        }

        // The helpers below append each group to mergedList again, so it is rebuilt by them.
        mergedList.clear();
        mDataList.clear();
        // Set by the corp or service helper whenever a group was filtered down to used tags; it
        // then adds a spacer and the row that opens the full tag screen.
        AtomicBoolean hasCorpGroupShwoed = new AtomicBoolean(false);
        // Super managers see corporate groups first, everyone else sees service groups first.
        if (mIsSuperManager) {
            addCorpGroupItems(corpGroupList, mergedList, hasCorpGroupShwoed);
            addServiceGroupItems(serviceGroupList, mergedList, hasCorpGroupShwoed);

        } else {
            addServiceGroupItems(serviceGroupList, mergedList, hasCorpGroupShwoed);
            addCorpGroupItems(corpGroupList, mergedList, hasCorpGroupShwoed);
        }

        if (hasCorpGroupShwoed.get()) {
            ListDataItem item = new ListDataItem(null);
            item.setViewType(3);
            mDataList.add(item);

            item = new ListDataItem(null);
            item.setViewType(1);
            mDataList.add(item);
        }

        // Personal groups always come last, after the more-tags row; getOrCreatePersonalGroup and
        // findTagItemByName rely on this by looking at the last row.
        addPersonalGroupItems(personalCustomGroupList, mergedList);
        return mergedList;
    }

    /**
     * A spacer and a header titled with the personal group string come before one group row per
     * personal group.
     */
    public final void addPersonalGroupItems(List<CustomerCorpTagGroupItem> personalCustomGroupList, ArrayList<CustomerCorpTagGroupItem> mergedList) {
        if (WwUtil.sizeOf(personalCustomGroupList) > 0) {
            mergedList.addAll(personalCustomGroupList);
            ListDataItem item = new ListDataItem(null);
            item.setViewType(3);
            mDataList.add(item);

            item = new ListDataItem(null);
            item.setViewType(2);
            item.setTitle(WwUtil.getString(StringRes8.personal_tag_group));
            mDataList.add(item);
            for (CustomerCorpTagGroupItem item2 : personalCustomGroupList) {
                item = new ListDataItem(item2);
                item.setViewType(0);
                mDataList.add(item);
            }
        }
    }

    /**
     * Every service group's inner groups go into mergedList even when their rows are filtered, so
     * selection marking still sees all their tags.
     */
    public final void addServiceGroupItems(List<ServiceGroupCustomerTagGroupItem> serviceGroupList, ArrayList<CustomerCorpTagGroupItem> mergedList, AtomicBoolean hasSection) {
        if (WwUtil.sizeOf(serviceGroupList) > 0) {
            for (ServiceGroupCustomerTagGroupItem item : serviceGroupList) {
                mergedList.addAll(item.getCustomerTagGroupItemList());
            }

            for (ServiceGroupCustomerTagGroupItem rawItem : serviceGroupList) {
                List<CustomerCorpTagGroupItem> rawGroupList = rawItem.getCustomerTagGroupItemList();

                // Each service group gets its own spacer and a header with its name, followed by
                // its group rows.
                ListDataItem item = new ListDataItem(null);
                item.setViewType(3);
                mDataList.add(item);

                item = new ListDataItem(null);
                item.setViewType(2);
                item.setTitle(rawItem.getServiceGroupName());
                mDataList.add(item);

                boolean hasPartTagMarked = false;
                boolean hasDataShowed = false;
                // PART_USED shows only groups that hold used, friend-set or selected tags and sets
                // hasSection so the more-tags row appears; NONE or ALL_USED shows every group.
                int partTagUseState = checkTagUseState2(rawItem.getCustomerTagGroupItemList());
                if (partTagUseState == TAG_USED_STATE_PART_USED) {
                    List<CustomerCorpTagGroupItem> filterList = filterSelectableGroups(rawGroupList);
                    hasPartTagMarked = filterList != null && filterList.size() > 0;
                    for (CustomerCorpTagGroupItem groupItem : filterList) {
                        item = new ListDataItem(groupItem);
                        item.setViewType(0);
                        mDataList.add(item);
                        hasDataShowed = true;
                    }
                    if (hasSection != null) {
                        hasSection.set(true);
                    }
                } else if (rawGroupList != null) {
                    for (CustomerCorpTagGroupItem groupItem : rawGroupList) {
                        item = new ListDataItem(groupItem);
                        item.setViewType(0);
                        mDataList.add(item);
                        hasDataShowed = true;
                    }
                }
                // When no group row was added, the header and spacer added just before are removed
                // again, so an empty service group leaves no rows.
                if (!hasPartTagMarked && !hasDataShowed) {
                    mDataList.remove(mDataList.size() - 1);
                    mDataList.remove(mDataList.size() - 1);
                }
            }

        }
    }

    /**
     * Same scheme for corporate groups under one corp-tag header, except that with PART_USED and
     * nothing left after filtering no header or spacer is added, but hasSection is still set.
     */
    public final void addCorpGroupItems(List<CustomerCorpTagGroupItem> corpGroupList, ArrayList<CustomerCorpTagGroupItem> mergedList, AtomicBoolean hasSection) {
        if (WwUtil.sizeOf(corpGroupList) > 0) {

            mergedList.addAll(corpGroupList);
            int partTagUseState = this.checkTagUseState2(corpGroupList);
            if (partTagUseState == TAG_USED_STATE_PART_USED) {
                List<CustomerCorpTagGroupItem> filterList = filterSelectableGroups(corpGroupList);
                if (filterList != null && filterList.size() > 0) {
                    ListDataItem item = new ListDataItem(null);
                    item.setViewType(3);
                    mDataList.add(item);

                    item = new ListDataItem(null);
                    item.setViewType(2);
                    item.setTitle(BaseStringUtil.getString(StringRes8.corp_tag_group));
                    mDataList.add(item);
                }
                for (CustomerCorpTagGroupItem groupItem : filterList) {
                    ListDataItem item = new ListDataItem(groupItem);
                    item.setViewType(0);
                    mDataList.add(item);
                }
                if (hasSection != null) {
                    hasSection.set(true);
                }
            } else {
                ListDataItem item = new ListDataItem(null);
                item.setViewType(3);
                mDataList.add(item);

                item = new ListDataItem(null);
                item.setViewType(2);
                item.setTitle(BaseStringUtil.getString(StringRes8.corp_tag_group));
                mDataList.add(item);
                for (CustomerCorpTagGroupItem groupItem : corpGroupList) {
                    item = new ListDataItem(groupItem);
                    item.setViewType(0);
                    mDataList.add(item);
                }
            }
        }
    }

    /**
     * 已选过标签返回
     */
    public final void addPresetSelectedItems() {
        // Preset items from the param are added after the contact's own labels and replace any
        // entry with the same id.
        if (mParam != null && mParam.presetSelectedItems != null && mParam.presetSelectedItems.size() > 0) {
            for (CustomerTagItem item : mParam.presetSelectedItems) {
                mSelectItems.put(item.id, item);
            }
        }
    }

    /**
     * Returns copies of the groups that keep only tags which are used, in the friend set or in
     * selectIdList, dropping groups with none and leaving the input untouched; with both sets
     * empty the input is returned as is. Example: tags 5, 7 and 9 with used set {5} and
     * selectIdList {9} give a copy holding 5 and 9.
     */
    public List<CustomerCorpTagGroupItem> filterSelectableGroups(List<CustomerCorpTagGroupItem> corpGroupList) {
        if (WwUtil.isEmpty(mTagUsedSet) && WwUtil.isEmpty(mTagFriendsHasSet)) {
            return corpGroupList;
        }
        if (corpGroupList != null && corpGroupList.size() > 0) {
            List<CustomerCorpTagGroupItem> filterList = new ArrayList<>();
            for (CustomerCorpTagGroupItem item : corpGroupList) {
                // Only the fields below are copied; any others keep the defaults of a new
                // CustomerCorpTagGroupItem.
                CustomerCorpTagGroupItem item_new = new CustomerCorpTagGroupItem();
                item_new.mTagGroupId = item.mTagGroupId;
                item_new.mCreateCorpOrVid = item.mCreateCorpOrVid;
                item_new.mCreateTime = item.mCreateTime;
                item_new.mIsDeleted = item.mIsDeleted;
                item_new.mLabelType = item.mLabelType;
                item_new.mTagGroupName = item.mTagGroupName;
                item_new.mBusinessType = item.mBusinessType;
                item_new.mTagItemList = new ArrayList<>();

                boolean hasTagsMark = false;
                for (CustomerTagItem tagItem : item.mTagItemList) {
                    if (mTagUsedSet.contains(tagItem.id) || mTagFriendsHasSet.contains(tagItem.id)) {
                        item_new.mTagItemList.add(tagItem);
                        hasTagsMark = true;
                    } else if (null != selectIdList && selectIdList.contains(tagItem.id)) {
                        item_new.mTagItemList.add(tagItem);
                        hasTagsMark = true;
                    }
                }
                if (hasTagsMark) {
                    filterList.add(item_new);
                }
            }
            return filterList;
        }
        return corpGroupList;
    }

    /**
     * 最后一项是私有分组时直接返回该分组，否则新建一个私有分组并追加到列表末尾
     */
    public final CustomerCorpTagGroupItem getOrCreatePersonalGroup() {
        CustomerCorpTagGroupItem dataItem = null;
        if (WwUtil.sizeOf(mDataList) > 0) {
            dataItem = ListDataItem.getGroupItem(mDataList.get(mDataList.size() - 1));
            if (!isPersonalGroup(dataItem)) {
                // The created group is appended to mDataList as a row of view type 0 and shows
                // only after the next notify; a later call finds it as the last row and reuses it.
                dataItem = new CustomerCorpTagGroupItem();
                dataItem.mTagGroupId = TEMP_CUSTOMER_GRP_ID;
                dataItem.mLabelType = 2;
                ListDataItem item = new ListDataItem(dataItem);
                mDataList.add(item);
            }
        } else {
            dataItem = new CustomerCorpTagGroupItem();
            dataItem.mTagGroupId = TEMP_CUSTOMER_GRP_ID;
            dataItem.mLabelType = 2;
            ListDataItem item = new ListDataItem(dataItem);
            mDataList.add(item);
        }
        return dataItem;
    }

    public final void startAddPersonalTag() {
        Logger3.debug("CustomerTagMarkSettingActivity","personal tag num: ", mPersonalTagNum);
        // mPersonalTagNum comes from the last bind of the personal group, so the limit is checked
        // against the count on screen.
        if (mPersonalTagNum >= CustomerTagManageHelper.getInstance().getMaxTagCount()) {
            ToastUtil2.showToast(StringRes8.personal_tag_limit_reached, 0);
        } else {
            // Request code 2 sends the result to handleAddTagResult.
            CustomerTagAddSelectFragment.Companion.startForResult(this, getOrCreatePersonalGroup(), mSetedPersonnalTags, 2);
        }
    }

    /**
     * Handles request code 1 from the more-tags screen, which received only label types 1 and 3;
     * personal (type 2) selections are therefore saved first and put back after the returned list
     * replaces the selection.
     */
    public final void handleTagFilterResult(@NonNull Intent data) {
        List<CustomerTagItem> items = data.getParcelableArrayListExtra("extra_data_customer_tag_item_selected");
        if (items == null) {
            Logger3.error(TAG, "onTagFilterResult null");
            return;
        }

        List<CustomerTagItem> privateTagItems = new ArrayList<>();
        for (CustomerTagItem item : mSelectItems.values()) {
            if (item.mLabelType == 2) {
                privateTagItems.add(item);
            }
        }

        mSelectItems.clear();

        for (CustomerTagItem tagItem : items) {
            mSelectItems.put(tagItem.id, tagItem);
        }

        if (WwUtil.sizeOf(privateTagItems) > 0) {
            for (CustomerTagItem tagItem : privateTagItems) {
                mSelectItems.put(tagItem.id, tagItem);
            }
        }

        // Used ids are read again, then the rows are rebuilt from the cached groups and refreshed
        // after 50 ms; the contact's own labels are not applied again here.
        loadUsedLabelIds();
        // Replaces selectIdList with the returned set, which is null when the extra is missing;
        // filterSelectableGroups and updateTagSelection both allow for a null set.
        selectIdList = (Set<Long>) data.getSerializableExtra(EXTRA_DATA_CUSTOMER_SELECTED_ITEM_MARK_KEY);
        mergeGroupList(mCorpGrpList, mPersonalGrpList, mServiceGroupList);
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 50);
    }

    public final void deleteCustomTag(final CustomerTagItem tag) {
        if (tag != null) {
            SS.reportEvent(79505356, "delete_privy_tag_profile", 1);
            // The observer is detached so the label change caused by this delete does not start a
            // full reload; message 2 reattaches it 500 ms after the answer, whether the delete
            // worked or not.
            unregisterLabelObserver();
            ArrayList<CustomerTagItem> labels = new ArrayList<>();
            labels.add(tag);
            // The first two lists are empty and the tag goes in the third.
            CustomerTagManageHelper.getInstance().removeLabels(new ArrayList<>(),
                    new ArrayList<>(), labels, new ICommonStringCallback() {

                        @Override
                        public void onResult(int errorCode, String s) {
                            if (errorCode == 0) {
                                // On success the tag leaves the personal group of the last row,
                                // the selection and the new-tag list, and all rows are redrawn at
                                // once.
                                CustomerCorpTagGroupItem personalGroup = getOrCreatePersonalGroup();
                                personalGroup.mTagItemList.remove(tag);
                                removeSelectItem(tag);
                                newAddedItemList.remove(tag);
                                mGrpTagAdapter.notifyDataSetChanged();
                                ToastUtil2.showToast(StringRes8.delete_tag_success, 0);
                            } else {
                                ToastUtil2.showToast(StringRes8.delete_tag_failed, 0);
                            }
                            mHandler.sendEmptyMessageDelayed(2, 500);
                        }
                    });
        }
    }

    /**
     * position counts views in the tag row; when the row starts with the add entry it is one ahead
     * of the tag index, so position 3 maps to tag 2. Blank text, a row without a group or an index
     * out of range give false.
     */
    public final boolean isTagItemSelected(int groupPos, int childPos, String tagName, boolean isHasTitle) {
        if (StringUtils3.isBlankString(tagName)) {
            return false;
        }
        try {
            if (isHasTitle) {
                childPos--;
            }

            CustomerCorpTagGroupItem customerCorpTagGroupItem = ListDataItem.getGroupItem(mDataList.get(groupPos));
            CustomerTagItem item = customerCorpTagGroupItem.mTagItemList.get(childPos);

            return mSelectItems.containsKey(item.id);
        } catch (Throwable e) {
            return false;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View holderView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            holderView = itemView;
        }
    }

    /**
     * Builds entries of row position and tag name for every selected tag whose parent group id
     * equals this row's group id; the transformer in bindTagViews highlights views whose text
     * matches. Returns null for spacer and header rows.
     */
    public final HashSet<TextViewsAutoNewLineGroup.SelectedItem> getSelectedItemsForGroup(int groupPos) {
        if (mSelectItems == null) {
            return null;
        }
        if (mSelectItems == null) {
            return null;
        }
        CustomerCorpTagGroupItem item = ListDataItem.getGroupItem(mDataList.get(groupPos));
        if (item == null) {
            return null;
        }
        HashSet<TextViewsAutoNewLineGroup.SelectedItem> items = new HashSet<>();
        for (CustomerTagItem item0 : mSelectItems.values()) {
            if (item0.mParentGrpId == item.mTagGroupId) {
                TextViewsAutoNewLineGroup.SelectedItem selectedItem = new TextViewsAutoNewLineGroup.SelectedItem(groupPos, item0.mTagName);
                items.add(selectedItem);
            }
        }
        return items;

    }

    /**
     * Restores the normal look on every TextView in the tag row; the selection maps are left
     * unchanged.
     */
    public final void resetTagViewStylesInGroup(TextViewsAutoNewLineGroup group) {
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View review = group.getChildAt(i);
                if (review instanceof TextView) {
                    TextView tv = (TextView) review;
                    tv.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_normal));
                    tv.setTextColor(WwUtil.getColor(ColorRes9.tag_text_normal));
                }
            }
        }
    }

    /**
     * Same index shift as isTagItemSelected; selecting puts the tag into selectIdList and
     * mSelectItems, deselecting removes it from both, and errors such as a bad index are only
     * logged.
     */
    public final void updateTagSelection(int groupPos, int childPos, boolean isSelected, boolean isHasTitle) {
        if (mSelectItems == null) {
            mSelectItems = new HashMap<>();
        }
        if (selectIdList == null) {
            selectIdList = new HashSet<>();
        }
        try {
            if (isHasTitle) {
                childPos--;
            }

            CustomerCorpTagGroupItem customerCorpTagGroupItem = ListDataItem.getGroupItem(mDataList.get(groupPos));
            if (customerCorpTagGroupItem != null) {
                CustomerTagItem item = customerCorpTagGroupItem.mTagItemList.get(childPos);
                if (item != null) {
                    if (isSelected) {
                        selectIdList.add(item.id);
                        mSelectItems.put(item.id, item);
                    } else {
                        selectIdList.remove(item.id);
                        removeSelectItem(item);
                    }
                }
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "onTagItemSelect ", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger3.debug("CustomerTagMarkSettingActivity","onActivityResult()", Integer.valueOf(requestCode), Integer.valueOf(resultCode));
        // Request 1 is the more-tags screen and request 2 the add-personal-tag screen; results
        // other than RESULT_OK or without data are ignored.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK && null != data) {
                    handleTagFilterResult(data);
                }
                break;
            }
            case 2: {
                if (resultCode == RESULT_OK && null != data) {
                    handleAddTagResult(data);
                }
                break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending refresh and re-register messages so neither runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        unregisterLabelObserver();
    }

    public final void registerLabelObserver() {
        // The observer is created once and reused, so later unregister and register calls work on
        // the same object; corp or personal label changes reload all data and service label
        // changes are ignored.
        if (null == mObserver) {
            mObserver = new IUserLabelServiceObserver() {
                @Override
                public void OnCorpLabelDataChanged() {
                    loadCustomerTagData();
                }

                @Override
                public void OnPersonalLabelDataChanged() {
                    loadCustomerTagData();
                }

                @Override
                public void OnServiceLabelDataChanged() {

                }

            };
        }
        UserLabelService.getService().AddUserLabelServiceObserver(mObserver);
    }

    /**
     * 加载同时，预先选择标签
     *
     * @param groupList list
     */
    public final void applySelectedLabels(List<CustomerCorpTagGroupItem> groupList) {
        // A null or empty group list skips both steps, so presets are applied only when some group
        // was loaded.
        if (groupList != null && groupList.size() > 0) {
            markInitialSelections(groupList);
            addPresetSelectedItems();
        }
    }

    /**
     * 获取用户已存在标签
     */
    public ArrayList<WwUserLabelid.ContactCustomerLabelId> getUserSelectedLabelIds() {
        // A missing user, info, extras or label array is caught and logged, giving an empty list.
        ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIdArrayList = new ArrayList<>();
        try {
            labelIdArrayList.addAll(Arrays.asList(mUser.getInfo().extras.labelIds));
        } catch (Exception e) {
            Logger3.error(TAG, "getUserLabelForSelected", e);
        }
        return labelIdArrayList;
    }

    /**
     * 用户已存在标签设为选择标签
     *
     * @param groupList list
     */
    public final void markInitialSelections(List<CustomerCorpTagGroupItem> groupList) {
        // Selects every loaded tag whose id is among the contact's label ids, matching on label id
        // alone and not on group; personal tags among them also go into mSetedPersonnalTags.
        if (mUser == null || mUser.getInfo() == null || mUser.getInfo().extras == null) {
            return;
        }
        ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIdArrayList = new ArrayList<>(getUserSelectedLabelIds());
        Set<Long> tagIdSet = new HashSet<>();
        for (WwUserLabelid.ContactCustomerLabelId id : labelIdArrayList) {
            tagIdSet.add(id.labelId);
        }
        for (int i = 0; i < groupList.size(); i++) {
            CustomerCorpTagGroupItem groupItem = groupList.get(i);
            if (groupItem == null) {
                continue;
            }
            if (groupItem.mTagItemList != null && groupItem.mTagItemList.size() > 0) {
                for (CustomerTagItem item : groupItem.mTagItemList) {
                    if (tagIdSet.contains(item.id)) {
                        mSelectItems.put(item.id, item);
                        putPersonalTagIfNeeded(item);
                    }
                }
            }
        }
    }

    public final void putPersonalTagIfNeeded(CustomerTagItem item) {
        // Only label type 2 is recorded.
        if (item != null && item.mLabelType == 2) {
            if (mSetedPersonnalTags.mTagItemList == null) {
                mSetedPersonnalTags.mTagItemList = new ArrayList<>();
            }
            // Appends without clearing; a label already present with the same id is skipped.
            for (CustomerTagItem seted : mSetedPersonnalTags.mTagItemList) {
                if (seted != null && seted.id == item.id) {
                    return;
                }
            }
            mSetedPersonnalTags.mTagItemList.add(item);
        }
    }

    public final void removeSelectItem(CustomerTagItem tag) {
        // Removes by id, so a different object with the same id also matches; selectIdList is not
        // touched here.
        mSelectItems.remove(tag.id);
    }

    private IUserLabelServiceObserver mObserver;

    public final void unregisterLabelObserver() {
        // Passes mObserver, which is null until registerLabelObserver has run once.
        UserLabelService.getService().RemoveUserLabelServiceObserver(mObserver);
    }

    public final void addSelectedItem(CustomerTagItem item) {
        mSelectItems.put(item.id, item);
    }

    /**
     * 添加完成后进行选中操作
     */
    public final void addNewTagItem(CustomerTagItem item) {
        addSelectedItem(item);
        newAddedItemList.add(item);
        // Message 2 reattaches the observer detached in handleAddTagResult.
        mTagGrpList.getAdapter().notifyDataSetChanged();
        mHandler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * The name is normalized by the helper and a name left blank after that shows a toast; a tag
     * with the same name in the last group is reused instead of being created.
     */
    public final void handleAddTagResult(@NonNull Intent data) {
        String tagName = data.getStringExtra(CustomerTagAddSelectFragment.Companion.getRESULT_KEY());
        if (StringUtils3.isBlankString(tagName)) {
            return;
        }
        final String labelName = CustomerTagManageHelper.getInstance().normalizeSpaces(tagName);
        if (StringUtils3.isBlankString(labelName)) {
            ToastUtil2.showTextToast(WwUtil.getString(StringRes8.tag_name_invalid), 3);
            return;
        }

        CustomerTagItem item = new CustomerTagItem();
        item.mBusinessType = getBusinessType();
        item.mTagName = labelName;

        //添加期间暂停监听标签变化，完成后再重新注册
        unregisterLabelObserver();
        CustomerTagItem tagItem = findTagItemByName(labelName);
        // A match with id 0 is treated as a tag not yet created.
        if (tagItem != null && tagItem.id != 0) {
            addNewTagItem(tagItem);
        } else {
            // The helper creates the label in the personal group; on success the new tag is
            // appended to that group and selected, on failure a toast shows and only the observer
            // is reattached after 500 ms.
            CustomerTagManageHelper.getInstance().addOrModifyLabel(getOrCreatePersonalGroup(), true, item, new CustomerTagManageHelper.LabelResultCallback() {
                @Override
                public void onLabelResult(int errorCode, boolean isCancel, CustomerTagItem customerTagItem) {
                    if (errorCode == 0) {
                        //添加成功
                        getOrCreatePersonalGroup().mTagItemList.add(customerTagItem);
                        addNewTagItem(customerTagItem);
                    } else {
                        ToastUtil2.showTextToast(WwUtil.getString(StringRes8.add_tag_failed), 3);
                        mHandler.sendEmptyMessageDelayed(2, 500);
                    }
                }
            });
        }
    }

    /**
     * Looks only in the group of the last row, which is the personal group when one exists; names
     * are exact keys, and with duplicate names the later tag wins.
     */
    public final CustomerTagItem findTagItemByName(String labelName) {
        if (WwUtil.isEmpty(mDataList) || StringUtils3.isBlankString(labelName)) {
            return null;
        }
        HashMap<String, CustomerTagItem> sourceTagMap = new HashMap<>();
        ListDataItem dataItem = mDataList.get(mDataList.size() - 1);
        CustomerCorpTagGroupItem groupItem = ListDataItem.getGroupItem(dataItem);
        if (groupItem != null && groupItem.mTagItemList != null && groupItem.mTagItemList.size() > 0) {
            for (CustomerTagItem item : groupItem.mTagItemList) {
                sourceTagMap.put(item.mTagName, item);
            }
            return sourceTagMap.get(labelName);
        }
        return null;
    }

    public final int getBusinessType() {
        // 1 for education-industry corps, otherwise 0.
        return EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry() ? 1 : 0;
    }

    /**
     * Compared by id, so a tag object returned from the server with the same id also counts.
     */
    public final boolean isNewAddedItem(CustomerTagItem item) {
        for (CustomerTagItem tagItem : newAddedItemList) {
            if (tagItem.id == item.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据标签的使用情况返回状态
     *
     * @return TAG_USED_STATE_NONE 均未使用
     * <p>
     * TAG_USED_STATE_PART_USED 部分使用
     * <p>
     * TAG_USED_STATE_ALL_USED 全部使用
     */
    public final int checkTagUseState2(List<CustomerCorpTagGroupItem> items) {
        Logger3.debug(TAG, "checkTagUseState()", WwUtil.sizeOf(mTagUsedSet), WwUtil.sizeOf(mTagFriendsHasSet));
        if (WwUtil.isEmpty(mTagUsedSet) && WwUtil.isEmpty(mTagFriendsHasSet)) {
            return TAG_USED_STATE_NONE;
        }
        if (items == null || items.size() <= 0) {
            return TAG_USED_STATE_NONE;
        }
        // The first tag found in neither set returns PART_USED at once. Example: used set {5} with
        // tags 5 and 7 gives PART_USED, tag 5 alone gives ALL_USED.
        if (WwUtil.sizeOf(items) > 0) {
            for (CustomerCorpTagGroupItem item : items) {
                for (CustomerTagItem tagItem : item.mTagItemList) {
                    boolean isContainedTag = mTagUsedSet.contains(tagItem.id);
                    if (!isContainedTag && !mTagFriendsHasSet.contains(tagItem.id)) {
                        return TAG_USED_STATE_PART_USED;
                    }
                }
            }
        }
        return TAG_USED_STATE_ALL_USED;
    }

    /**
     * isReadOnly is not a constructor argument; the starters set it after construction, and
     * otherwise it stays false.
     */
    public static class TagMarkParam implements Parcelable {

        public boolean showCorpTags;
        public boolean showPersonalTags;
        public boolean returnResultOnly;
        public boolean isReadOnly;

        public boolean isExternalContact;

        public TagMarkParam(boolean showCorpTags, boolean showPersonalTags, boolean returnResultOnly, ArrayList<CustomerTagItem> presetSelectedItems, boolean isExternalContact) {
            this.showCorpTags = showCorpTags;
            this.showPersonalTags = showPersonalTags;
            this.returnResultOnly = returnResultOnly;
            this.presetSelectedItems = presetSelectedItems;
            this.isExternalContact = isExternalContact;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Field order must match the Parcel constructor exactly: three flags, the preset list,
            // then isReadOnly and isExternalContact.
            dest.writeByte((byte) (this.showCorpTags ? 1 : 0));
            dest.writeByte((byte) (this.showPersonalTags ? 1 : 0));
            dest.writeByte((byte) (this.returnResultOnly ? 1 : 0));
            dest.writeTypedList(presetSelectedItems);
            dest.writeByte((byte) (this.isReadOnly ? 1 : 0));
            dest.writeByte((byte) (this.isExternalContact ? 1 : 0));
        }

        public TagMarkParam(Parcel in) {
            this.showCorpTags = in.readByte() != 0;
            this.showPersonalTags = in.readByte() != 0;
            this.returnResultOnly = in.readByte() != 0;
            // createTypedArrayList restores the list written by writeTypedList, and a null list
            // comes back as null.
            this.presetSelectedItems = in.createTypedArrayList(CustomerTagItem.CREATOR);
            this.isReadOnly = in.readByte() != 0;
            this.isExternalContact = in.readByte() != 0;
        }

        public static final Parcelable.Creator<TagMarkParam> CREATOR = new Parcelable.Creator<TagMarkParam>() {
            @Override
            public TagMarkParam createFromParcel(Parcel source) {
                return new TagMarkParam(source);
            }

            @Override
            public TagMarkParam[] newArray(int size) {
                return new TagMarkParam[size];
            }
        };

        public ArrayList<CustomerTagItem> presetSelectedItems;


    }

    /**
     * item viewtype
     * <p>
     * 0 仅拥有1个CustomerMarkGroupItemView
     * <p>
     * 1 仅拥有1个CommonListItemView
     * <p>
     * 2 仅拥有1个CommonListHeaderGrayView
     * <p>
     * 3 空白间隔
     */
    public class ListDataItem {
        /**
         * groupItem is null for spacer, header and more-tags rows; title is used only by header
         * rows.
         */
        public String title = "";
        public int viewType = 0;
        public CustomerCorpTagGroupItem groupItem;

        public ListDataItem(CustomerCorpTagGroupItem item) {
            this.groupItem = item;
        }

        public static CustomerCorpTagGroupItem getGroupItem(ListDataItem dataItem) {
            return dataItem.groupItem;
        }

        public String getTitle() {
            return title;
        }

        public int getViewType() {
            return viewType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    public class GroupTagAdapter extends RecyclerView.Adapter {

        /**
         * Holds the list passed to setItems, which is mDataList itself, not a copy.
         */
        public List<ListDataItem> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions outside the list fall back to view type 0.
            ListDataItem dataItem = getItemAt(position);
            if (dataItem != null) {
                return dataItem.getViewType();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            ListDataItem dataItem = getItemAt(position);
            if (dataItem == null) {
                return;
            }

            if (dataItem.getViewType() == 1) {
                CommonListItemView view = ((CommonListItemView) holder.itemView);
                view.setIconVisible(false);
                view.setMainInfo(WwUtil.getString(StringRes8.more_corp_tags));
                view.setMainInfoLeftTextColor(WwUtil.getColor(ColorRes9.list_item_main_text));
                view.setDetailInfo("");
                view.setBackground(WwUtil.getDrawable(ColorRes9.list_item_background));
                view.setHeadVisibility(View.GONE);
                view.setIndicatorAndCheckVisible(true, false);

                Drawable indicator = WwUtil.getDrawable(DrawableRes7.indicator_arrow);
                indicator.setTint(WwUtil.getColor(ColorRes9.indicator_tint));
                view.getIndicator().setImageDrawable(indicator);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens the full tag screen for single selection with returnResultOnly,
                        // passing the selected type 1 and type 3 tags plus a copy of selectIdList;
                        // mParam and mUser must be set, and the result returns as request code 1.
                        CustomerTagMarkActivity.TagMarkParam param = new CustomerTagMarkActivity.TagMarkParam(true, true, false, null,
                                mParam.isExternalContact, mUser.getRemoteId());
                        param.isMultiSelect = false;
                        param.returnResultOnly = true;
                        ArrayList<CustomerTagItem> selectedItems = new ArrayList<>();
                        for (CustomerTagItem tagItem : mSelectItems.values()) {
                            if (tagItem.mLabelType == 1) {
                                selectedItems.add(tagItem);
                            } else if (tagItem.mLabelType == 3) {
                                selectedItems.add(tagItem);
                            }
                        }
                        param.selectedItems = selectedItems;
                        ArrayList<Long> selectedIds = new ArrayList<>();
                        for (Long id : selectIdList) {
                            selectedIds.add(id);
                        }
                        param.selectedIds = selectedIds;
                        Intent intent = CustomerTagMarkActivity.createIntent(CustomerTagMarkSettingActivity.this, param);
                        WwUtil.startActivityForResult(CustomerTagMarkSettingActivity.this, 1, intent);
                    }
                });

            } else if (dataItem.getViewType() == 2) {

                CommonListHeaderGrayView view = ((CommonListHeaderGrayView) holder.itemView);
                view.setTitle(dataItem.getTitle());
                view.setTitleColor(WwUtil.getColor(ColorRes9.header_title_text));
                view.setBackgroundColor(WwUtil.getColor(ColorRes9.header_background));
                view.setTopLineVisible(false);
            } else if (dataItem.getViewType() == 3) {
                TextView view = ((TextView) holder.itemView);
                // The spacer height comes from the section spacing dimension.
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes7.section_spacing_height)));
                view.setBackgroundColor(WwUtil.getColor(ColorRes9.header_background));
            } else {
                // View type 0 and any unknown type bind a tag group.
                CustomerCorpTagGroupItem groupItem = ListDataItem.getGroupItem(dataItem);
                bindGroupItemView(holder, groupItem, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every type other than 1, 2 and 3 gets a CustomerMarkGroupItemView, matching the
            // fallback in onBindViewHolder.
            if (viewType == 1) {
                CommonListItemView view = new CommonListItemView(CustomerTagMarkSettingActivity.this, null, false);
                return new ItemViewHolder(view);
            } else if (viewType == 2) {
                CommonListHeaderGrayView view = new CommonListHeaderGrayView(CustomerTagMarkSettingActivity.this);
                return new ItemViewHolder(view);
            } else if (viewType == 3) {
                ConfigurableTextView view = new ConfigurableTextView(CustomerTagMarkSettingActivity.this);
                return new ItemViewHolder(view);
            } else {
                CustomerMarkGroupItemView view = new CustomerMarkGroupItemView(CustomerTagMarkSettingActivity.this);
                return new ItemViewHolder(view);
            }
        }

        public ListDataItem getItemAt(int position) {
            if (position < 0 || position >= getItemCount()) {
                return null;
            }
            return items.get(position);
        }

        public void setItems(List<ListDataItem> items) {
            this.items = items;
        }
    }

    /**
     * Personal groups get the fixed personal title and an add entry ahead of their tags; the view
     * is tagged with the group id.
     */
    public final void bindGroupItemView(RecyclerView.ViewHolder holder, CustomerCorpTagGroupItem groupItem, int groupPos) {
        if (groupItem == null) {
            return;
        }
        CustomerMarkGroupItemView view = (CustomerMarkGroupItemView) ((ItemViewHolder) holder).itemView;
        view.setBottomDividerVisible(true);
        view.setTopDividerVisible(false);

        view.setGroupName(getGroupTitle(groupItem, isPersonalGroup(groupItem)));
        view.setTag(groupItem.mTagGroupId);

        view.setArrawIconVisibile(false);
        bindTagViews(view.getTagList(), groupItem.mTagItemList, isPersonalGroup(groupItem), groupPos);
    }

    public final String getGroupTitle(CustomerCorpTagGroupItem item, boolean isPersonalGroup) {
        if (isPersonalGroup) {
            return WwUtil.getString(StringRes8.personal_tag_group);
        } else {
            return item.mTagGroupName;
        }
    }

    public final boolean isPersonalGroup(CustomerCorpTagGroupItem item) {
        return item != null && item.mLabelType == 2;
    }

    /**
     * Tag names are listed in order, and personal groups get the add entry inserted at index 0,
     * which is why click positions are shifted by one there; binding a personal group also records
     * its tag count for the limit check.
     */
    public final void bindTagViews(TextViewsAutoNewLineGroup group, ArrayList<CustomerTagItem> children, boolean addPersonal, int groupPos) {
        if (group == null || children == null) {
            return;
        }

        ArrayList<String> mChildren = new ArrayList<>();
        for (CustomerTagItem item : children) {
            mChildren.add(item.mTagName);
        }

        if (addPersonal) {
            mPersonalTagNum = children.size();
            mChildren.add(0, WwUtil.getString(StringRes8.add_personal_tag));
        }

        // Computed once per bind; the transformer compares each view against this set.
        HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedItems = getSelectedItemsForGroup(groupPos);
        group.setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
            @Override
            public void onItemClick(View textView, int position) {
                if (textView instanceof TextView) {
                    TextView targetView = (TextView) textView;
                    // In personal groups position 0 is the add entry.
                    if (addPersonal && position == 0) {

                        SS.reportEvent(79505356, "create_privy_tags_profile", 1);
                        startAddPersonalTag();
                        return;
                    } else {
                        // A selected tag is switched off; otherwise, in non-personal groups every
                        // tag in the row is restyled to normal before the clicked one is
                        // highlighted, while only the clicked tag changes in the selection maps.
                        if (isTagItemSelected(groupPos, position, targetView.getText().toString(), addPersonal)) {
                            targetView.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_normal));
                            targetView.setTextColor(WwUtil.getColor(ColorRes9.tag_text_normal));
                            updateTagSelection(groupPos, position, false, addPersonal);
                        } else {
                            if (!addPersonal) {
                                resetTagViewStylesInGroup(group);
                            }
                            targetView.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_selected));
                            targetView.setTextColor(WwUtil.getColor(ColorRes9.tag_text_selected));
                            updateTagSelection(groupPos, position, true, addPersonal);
                        }
                    }
                    // A full notify rebinds every row, so the highlights are redrawn from
                    // mSelectItems.
                    mTagGrpList.getAdapter().notifyDataSetChanged();
                }
            }
        });

        if (addPersonal) {
            // Long-press deletion is offered only in personal groups, and the listener receives
            // the tag list without the add entry.
            group.setLongClickListener(new TagItemLongClickListener(this, children));
        }

        group.setTransFormater(new TextViewsAutoNewLineGroup.ItemTransformer() {
            @Override
            public void onTransform(TextView view) {
                // Marked tags get the marked text colour and the selected state.
                view.setTextColor(WwUtil.getColor(ColorRes9.tag_text_marked));
                view.setSelected(true);
            }

            @Override
            public boolean shouldTransform(TextView view, HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedItems) {

                if (view != null) {
                    String text = view.getText().toString();
                    // The match depends on SelectedItem.equals for an entry built from the row
                    // position and the view text.
                    TextViewsAutoNewLineGroup.SelectedItem selectedItem = new TextViewsAutoNewLineGroup.SelectedItem(groupPos, text);
                    if (selectedItems != null) {
                        for (TextViewsAutoNewLineGroup.SelectedItem item : selectedItems) {
                            if (item.equals(selectedItem)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }, selectedItems);

        group.setTextViews(mChildren);
        group.invalidate();
        group.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the first editable group found from index 1 on with the group at index 0, at most
     * once, and index 0 itself is not checked. Example: editable flags no, no, yes, yes turn
     * groups 0, 1, 2, 3 into 2, 1, 0, 3.
     */
    public void sortServiceGroups() {
        if (mServiceGroupList != null && mServiceGroupList.size() != 0) {
            for (int i = 1; i < mServiceGroupList.size(); i++) {
                if (mServiceGroupList.get(i).isCanEdit()) {
                    ServiceGroupCustomerTagGroupItem selectedUserItem = mServiceGroupList.get(i);
                    mServiceGroupList.set(i, mServiceGroupList.get(0));
                    mServiceGroupList.set(0, selectedUserItem);
                    return;
                }
            }
        }
    }

    public interface ServiceGroupCallback {
        void onServiceGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupList);
    }

    /**
     * Asks the helper for service groups with 1 and the contact's remote id, so mUser and its info
     * must not be null.
     */
    public final void requestServiceGroups(final ServiceGroupCallback callback) {
        CustomerTagManageHelper.getInstance().getServiceTagGroupListAsync(1, mUser.getInfo().remoteId, new ServiceGroupListCallback() {
            @Override
            public void onResult(ArrayList<ServiceGroupCustomerTagGroupItem> itemList) {
                if (callback != null) {
                    callback.onServiceGroupsLoaded(itemList);
                }
            }
        });
    }

    /**
     * Runs on the main looper: message 1 refreshes the adapter after a 50 ms debounce, and message
     * 2 reattaches the label observer 500 ms after a tag add or delete.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    refreshAdapter();
                    break;
                case 2:
                    registerLabelObserver();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Start of the full load chain begun by loadCustomerTagData; the callback holds this activity.
     */
    public CustomerTagManageHelper.GroupListResultCallback mDataUpdateCallback = new DataUpdateCallback(this);
}
