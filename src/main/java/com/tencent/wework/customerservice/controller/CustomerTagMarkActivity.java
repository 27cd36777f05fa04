/*
 * Shows a customer's tag groups as a scrolling list, lets the user pick tags (including creating
 * and deleting personal tags), and on confirm either returns the picks to the caller or writes
 * them into the static mUser's label ids. Loading goes through CustomerTagManageHelper along one
 * of two paths chosen by GetMyCustomerStat: a single-group fetch, or a chain of
 * DataUpdateCallback, LabelSortCallback, requestServiceGroups and ServiceLabelCallback that sorts
 * corp groups and adds service groups. Both paths end in onTagGroupsLoaded, which seeds the
 * selection, rebuilds the flat row list mData and posts handler message 1 to refresh the adapter.
 * Selection is shared state held twice, as mSelectItems (tag id to item) and selectIdList (ids
 * only); every tap, create and delete updates both. While a tag is being added or deleted the
 * label observer is detached, and message 2 re-attaches it 500 ms after the result.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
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
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.TriangleTipsView;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.views.CommonListHeaderGrayView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;
import com.tencent.wework.customerservice.views.CustomerMarkGroupItemView;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.model.pb.UserLabelCgi;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.foundation.observer.IUserLabelServiceObserver;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes7;
import unnamed.ColorRes9;
import unnamed.CustomerTagManageHelper;
import unnamed.DimenRes7;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.ServiceGroupListCallback;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TagSorter;
import unnamed.TipsPopupHelper;
import unnamed.ToastUtil2;

public class CustomerTagMarkActivity extends SuperActivity {
    /**
     * Launch arguments passed through the intent extra. The constructor does not set isMultiSelect
     * or selectedIds, so they keep their defaults (false and null) unless the caller assigns them
     * before writing to a Parcel.
     */
    public static class TagMarkParam implements Parcelable {
        public boolean isCorpTagEnabled;
        public boolean isServiceTagEnabled;
        public boolean returnResultOnly;
        public ArrayList<CustomerTagItem> selectedItems;
        public boolean isMultiSelect;
        public boolean isManagerOnly;
        public ArrayList<Long> selectedIds;

        public long userId;

        public TagMarkParam(boolean isCorpTagEnabled, boolean isServiceTagEnabled, boolean returnResultOnly, ArrayList<CustomerTagItem> selectedItems, boolean isManagerOnly, long userId) {
            this.isCorpTagEnabled = isCorpTagEnabled;
            this.isServiceTagEnabled = isServiceTagEnabled;
            this.returnResultOnly = returnResultOnly;
            this.selectedItems = selectedItems;
            this.isManagerOnly = isManagerOnly;
            this.userId = userId;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. If either side changes, the
         * other must change with it, or every later field is misread. Each boolean is one byte,
         * and any nonzero value means true.
         */
        public TagMarkParam(Parcel in) {
            isCorpTagEnabled = in.readByte() != 0;
            isServiceTagEnabled = in.readByte() != 0;
            returnResultOnly = in.readByte() != 0;
            selectedItems = in.createTypedArrayList(CustomerTagItem.CREATOR);

            isMultiSelect = in.readByte() != 0;
            isManagerOnly = in.readByte() != 0;
            // readList appends into the given list, so an empty list is created first. selectedIds
            // is therefore non-null after unparceling.
            selectedIds = new ArrayList<>();
            in.readList(selectedIds, Long.class.getClassLoader());
            userId = in.readLong();
        }

        /**
         * Used by getParcelableExtra in initData to rebuild the object from the intent.
         */
        public static final Creator<TagMarkParam> CREATOR = new Creator<TagMarkParam>() {
            @Override
            public TagMarkParam createFromParcel(Parcel in) {
                return new TagMarkParam(in);
            }

            @Override
            public TagMarkParam[] newArray(int size) {
                return new TagMarkParam[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeByte((byte) (isCorpTagEnabled ? 1 : 0));
            dest.writeByte((byte) (isServiceTagEnabled ? 1 : 0));
            dest.writeByte((byte) (returnResultOnly ? 1 : 0));
            dest.writeTypedList(selectedItems);

            dest.writeByte((byte) (isMultiSelect ? 1 : 0));
            dest.writeByte((byte) (isManagerOnly ? 1 : 0));
            dest.writeList(selectedIds);
            dest.writeLong(userId);
        }
    }

    private static final String TAG = "CustomerTagMarkActivity";
    private TopBarView mTopbar;
    private RecyclerView mTagGrpList;
    /**
     * Flat row model for the RecyclerView: spacer rows (type 3), header rows (type 2) and tag
     * group rows (type 0), in display order.
     */
    private List<TagGroupEntry> mData;

    /**
     * Currently selected tags keyed by tag id, so picking the same tag twice keeps a single entry.
     * The confirm actions read their output from here.
     */
    public HashMap<Long, CustomerTagItem> mSelectItems;
    private ArrayList<ServiceGroupCustomerTagGroupItem> mServiceGroupList;
    private TagGroupAdapter mGrpTagAdapter;
    private DropdownMenu mDropdownMenu = null;
    private static final String TAG_MARK_PARAM = "tag_mark_param";

    private boolean mIsHasReported = false;
    /**
     * Tags created on this screen. Only these may be deleted by long press.
     */
    private ArrayList<CustomerTagItem> newAddedItemList;
    public static User mUser;

    private static final int MENU_ACTION_ID_EDIT_CUSTOM_TAG = 1;

    public TagMarkParam mParam;

    /**
     * Group id given to a personal group built locally by getOrCreateCorpGroup when the loaded
     * rows end with no personal group.
     */
    private static final long TEMP_CUSTOMER_GRP_ID = 100;
    public boolean mIsSuperManager = false;
    private Context mContext;
    /**
     * Tag count of the most recently bound personal group. It is used by showCreateTagDialog as
     * the limit check.
     */
    private int mPersonalTagNum = 0;
    /**
     * Selected ids only. They are seeded from the launch parameters and returned to the caller
     * alongside the items, so this may hold ids that have no entry in mSelectItems.
     */
    private Set<Long> selectIdList = new HashSet<>();
    private IUserLabelServiceObserver mObserver;
    private long muserId;


    /**
     * Builds the launch intent, carrying param under the private extra key that initData reads
     * back.
     */
    public static Intent createIntent(Context c, TagMarkParam param) {
        Intent intent = new Intent(c, CustomerTagMarkActivity.class);
        intent.putExtra(TAG_MARK_PARAM, param);
        return intent;
    }

    /**
     * Reads the launch parameters and creates every collection before loadTagGroups, because the
     * load callbacks and onTagGroupsLoaded write into mData, mSelectItems and selectIdList. The
     * observer is registered last, so label changes only trigger reloads once the lists exist.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        mContext = context;
        try {
            mParam = getIntent().getParcelableExtra(TAG_MARK_PARAM);

            mData = new ArrayList<>();
            newAddedItemList = new ArrayList<>();

            mServiceGroupList = new ArrayList<>();

            muserId = mParam.userId;

            // Admin status only decides section order in onTagGroupsLoaded: admins see corp groups
            // above service groups.
            mIsSuperManager = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();

            if (mParam.selectedIds.size() > 0) {
                for (Long labelId : mParam.selectedIds) {
                    selectIdList.add(labelId);
                }
            }

            mSelectItems = new HashMap<>();

            loadTagGroups();
            registerLabelObserver();
        } catch (Throwable e) {
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflates the layout directly and returns null, so bindView finds the views through the
        // activity.
        setContentView(ResourceIds13.customer_tag_mark_activity);

        return null;
    }

    @Override
    public void bindView() {
        mTopbar = findViewById(IdRes6.top_bar);

        mTagGrpList = findViewById(IdRes6.tag_group_list);
    }

    @Override
    public void initView() {

        setupTopBar();
        setupRecyclerView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending re-register message first, so a delayed message 2 cannot attach the
        // observer again after the observer is removed.
        mHandler.removeMessages(2);
        unregisterLabelObserver();
    }

    private void setupRecyclerView() {
        mTagGrpList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        initAdapter();
        mTagGrpList.setAdapter(mGrpTagAdapter);
    }

    private void setupTopBar() {

        String title = "";

        {
            title = WwUtil.getString(StringRes8.customer_tag_mark_title);
        }

        // 基础设置
        {
            mTopbar.setDefaultStyle(title);
            // Button id 8 is the confirm button on the right. The listener below maps id 1 to
            // finishing without a result and id 8 to the confirm action.
            mTopbar.setButton(8, 0, WwUtil.getString(StringRes8.confirm));

            mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {

                @Override
                public void onTopBarViewButtonClicked(View v, int id) {
                    switch (id){
                        case 1:
                            finish();
                            break;
                        case 8:
                            onTopBarRightClicked();
                            break;
                    }
                }
            });
        }

    }

    /**
     * returnResultOnly decides between handing the selection back to the caller and writing it
     * into mUser.
     */
    private void onTopBarRightClicked() {
        if (mParam != null && mParam.returnResultOnly) {
            finishWithSelection();
        } else {
            saveTagMarks();
        }
    }

    /**
     * Starts loading tag groups. Both branches end in onTagGroupsLoaded, which also runs again
     * whenever the label observer reports corp or personal label changes.
     */
    private void loadTagGroups() {

        int customerStat = CustomerServiceToolService.getService().GetMyCustomerStat();
        // A stat of 2 takes the full path: sorted corp groups plus service groups, through
        // mDataUpdateCallback. Any other value fetches one group and shows it with no service
        // groups.
        final boolean onlyOwnedTags = (customerStat == 2);

        if (onlyOwnedTags) {
            CustomerTagManageHelper.getInstance().fetchTagGroups(mDataUpdateCallback, true);
        } else {
            // The lambda wraps the single group in a list, or gives an empty list when it is null.
            // The service list is left empty, so only the corp section is built.
            CustomerTagManageHelper.getInstance().fetchTagGroup((group) -> {

                ArrayList<CustomerCorpTagGroupItem> corpTagEntry = new ArrayList<>();
                if (group != null) {
                    corpTagEntry.add(group);
                }
                ArrayList<ServiceGroupCustomerTagGroupItem> serviceTagEntry = new ArrayList<>();

                onTagGroupsLoaded(corpTagEntry, serviceTagEntry);
            });
        }

    }

    /**
     * Starts the sorted-load chain. It is created at construction, before initData calls
     * loadTagGroups.
     */
    public CustomerTagManageHelper.GroupListResultCallback mDataUpdateCallback = new DataUpdateCallback(this);

    /**
     * Merges corp groups and the groups inside every service group into one list, used only to
     * seed the selection. The visible rows are then rebuilt from the two inputs separately.
     */
    private void onTagGroupsLoaded(final ArrayList<CustomerCorpTagGroupItem> corpTagEntry, final ArrayList<ServiceGroupCustomerTagGroupItem> serviceTagEntry) {

        ArrayList<CustomerCorpTagGroupItem> allTagEntry = new ArrayList<>();

        allTagEntry.addAll(corpTagEntry);

        if (WwUtil.sizeOf(serviceTagEntry) > 0) {
            for (ServiceGroupCustomerTagGroupItem g : serviceTagEntry) {
                allTagEntry.addAll(g.getCustomerTagGroupItemList());
            }
        }

        // Selection must be seeded before rows are bound, because bindTextGroup reads mSelectItems
        // to highlight tags.
        applyInitialSelection(allTagEntry);

        mData.clear();
        if (mIsSuperManager) {
            addCorpGroups(corpTagEntry);
            addServiceGroups(serviceTagEntry);
        } else {
            addServiceGroups(serviceTagEntry);
            addCorpGroups(corpTagEntry);
        }

        // Removing any pending message 1 first means several loads within 50 ms produce a single
        // adapter refresh.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 50L);

        // Reports are sent once per activity instance, even though observer callbacks can run this
        // method again.
        if (!mIsHasReported) {
            mIsHasReported = true;

            SS.reportCount(SS.EmCountReportItem.PROFILE_TAGS_ADMIN, mSelectItems.size());

            int serviceCount = 0;
            // Corp groups and the groups inside every service group are summed, as in
            // CustomerTagMarkSettingActivity. Null groups and null tag lists count as zero.
            for (CustomerCorpTagGroupItem c : allTagEntry) {
                if (c != null && c.mTagItemList != null) {
                    serviceCount += c.mTagItemList.size();
                }
            }

            SS.reportCount(SS.EmCountReportItem.PROFILE_TAGS_SERVICE, serviceCount);
        }
    }

    /**
     * Adds a spacer, a "corp tag" header and one row per group. For example, two corp groups add
     * four rows. Nothing is added for a null or empty list.
     */
    private void addCorpGroups(ArrayList<CustomerCorpTagGroupItem> corpTagEntry) {
        if (WwUtil.sizeOf(corpTagEntry) > 0) {

            TagGroupEntry spaceEntry = new TagGroupEntry(null);
            spaceEntry.setViewType(3);
            mData.add(spaceEntry);

            TagGroupEntry entry = new TagGroupEntry(null);
            entry.setViewType(2);
            entry.setTitle(BaseStringUtil.getString(StringRes8.corp_tag_header));
            mData.add(entry);

            for (CustomerCorpTagGroupItem c : corpTagEntry) {
                TagGroupEntry e = new TagGroupEntry(c);
                e.setViewType(0);
                mData.add(e);
            }
        }
    }

    /**
     * Each service group gets its own spacer and a header with its name, followed by one row per
     * inner group. A service group with a null inner list shows only its header.
     */
    private void addServiceGroups(ArrayList<ServiceGroupCustomerTagGroupItem> serviceTagEntry) {
        if (WwUtil.sizeOf(serviceTagEntry) > 0) {
            for (ServiceGroupCustomerTagGroupItem g : serviceTagEntry) {

                TagGroupEntry spaceEntry = new TagGroupEntry(null);
                spaceEntry.setViewType(3);
                mData.add(spaceEntry);

                TagGroupEntry entry = new TagGroupEntry(null);
                entry.setViewType(2);
                entry.setTitle(g.getServiceGroupName());
                mData.add(entry);

                if (g.getCustomerTagGroupItemList() != null) {
                    for (CustomerCorpTagGroupItem c : g.getCustomerTagGroupItemList()) {
                        TagGroupEntry e = new TagGroupEntry(c);
                        e.setViewType(0);
                        mData.add(e);
                    }
                }
            }
        }
    }

    private void initAdapter() {
        mGrpTagAdapter = new TagGroupAdapter();
    }

    // 1: 刷新列表, 2: 重新注册标签监听
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyAdapterChanged();
                    break;
                case 2:
                    registerLabelObserver();
                    break;
            }
        }
    };

    private void  notifyAdapterChanged() {
        mGrpTagAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the selected items as a list and the id set as a Serializable. An empty selection
     * still returns RESULT_OK with an empty list.
     */
    private void finishWithSelection() {

        Intent intent = new Intent();

        ArrayList<CustomerTagItem> itemList = new ArrayList<>();

        if (mSelectItems != null && mSelectItems.size() > 0) {
            for (CustomerTagItem i : mSelectItems.values()) {
                itemList.add(i);
            }
        }

        intent.putExtra("extra_data_customer_tag_item_selected", itemList);
        intent.putExtra("extra_data_customer_selected_item_mark_key", (Serializable) selectIdList);

        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * Adapter over mData. The row's viewType selects both the view class created and how the row
     * is bound.
     */
    class TagGroupAdapter extends RecyclerView.Adapter {

        TagGroupAdapter() {

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Nullable
        public TagGroupEntry getItemAt(int position) {
            // Out-of-range positions give null, and getItemViewType then treats them as group rows
            // (type 0).
            if (position >= 0 && position < getItemCount()) {
                return mData.get(position);
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            TagGroupEntry itemData = getItemAt(position);
            return itemData != null ? itemData.getViewType() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            // Header rows get their title, spacer rows get a fixed height, and all other rows are
            // bound as tag groups.
            final TagGroupEntry item = mData.get(position);

            if (item == null) {
                return;
            }

            if (item.getViewType() == 2) {
                CommonListHeaderGrayView headerView = (CommonListHeaderGrayView) holder.itemView;
                headerView.setTitle(item.getTitle());

                headerView.setTitleColor(WwUtil.getColor(ColorRes9.header_title_color));
                headerView.setBackgroundColor(WwUtil.getColor(ColorRes9.list_background));

                headerView.setTopLineVisible(false);
            } else if (item.getViewType() == 3) {
                TextView spaceView = (TextView) holder.itemView;
                // The spacer's height is set on every bind from the group spacing dimension, since
                // the view is created with no layout parameters.
                spaceView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes7.group_spacing)));
                spaceView.setBackgroundColor(WwUtil.getColor(ColorRes9.list_background));
            } else {
                // The position is passed as the group position. It identifies this row in the
                // SelectedItem keys used for highlighting.
                final CustomerCorpTagGroupItem theItem = TagGroupEntry.getItem(item);

                bindTagGroupView(holder, theItem, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view created here must match what onBindViewHolder casts to for the same type:
            // CommonListHeaderGrayView for 2 and a TextView for 3.
            if (viewType == 1) {
                CommonListItemView common = new CommonListItemView(CustomerTagMarkActivity.this, null, false);
                return new ItemViewHolder(common);

            } else if (viewType == 2) {
                CommonListHeaderGrayView headerView = new CommonListHeaderGrayView(CustomerTagMarkActivity.this);
                return new ItemViewHolder(headerView);

            } else if (viewType == 3) {
                ConfigurableTextView spaceView = new ConfigurableTextView(CustomerTagMarkActivity.this);
                return new ItemViewHolder(spaceView);

            } else {
                CustomerMarkGroupItemView tgrpItemView = new CustomerMarkGroupItemView(CustomerTagMarkActivity.this);
                return new ItemViewHolder(tgrpItemView);

            }
        }

    }

    /**
     * Binds one tag group row. It shows the title area, hides the selection and more views, and
     * tags the row view with the group id.
     */
    private void bindTagGroupView(RecyclerView.ViewHolder holder, final CustomerCorpTagGroupItem cgrp, int groupPos) {
        if (cgrp == null) {
            return;
        }

        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.toggleView.setVisibility(View.VISIBLE);

        vh.selectionView.setVisibility(View.GONE);

        vh.titleView.setText(getGroupTitle(cgrp, isPersonalGroup(cgrp)));

        vh.itemView.setTag(cgrp.mTagGroupId);

        vh.moreView.setVisibility(View.GONE);

        bindTextGroup(vh.tagGroupView, cgrp.mTagItemList, isPersonalGroup(cgrp), groupPos, cgrp);
    }

    /**
     * Fills the chip group with tag names. In a personal group a "create" chip is put at index 0,
     * so tag i is shown at index i + 1. The click, long-click and delete code all subtract one to
     * undo this shift.
     */
    private void bindTextGroup(final TextViewsAutoNewLineGroup textGroup, final ArrayList<CustomerTagItem> tagItemList, final boolean isPersonal, final int groupPosition, final CustomerCorpTagGroupItem cgrp) {
        if (textGroup == null || tagItemList == null) {
            return;
        }

        ArrayList<String> stringList = new ArrayList<>();
        for (CustomerTagItem t : tagItemList) {
            stringList.add(t.mTagName);
        }

        if (isPersonal) {
            // Records this personal group's size, which showCreateTagDialog compares against the
            // helper's maximum tag count.
            mPersonalTagNum = tagItemList.size();
            stringList.add(0, WwUtil.getString(StringRes8.create_personal_tag));
        }

        // Built from mSelectItems for this group. It may be null, in which case the transformer
        // below highlights nothing.
        final HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedTextItems = buildSelectedTexts(groupPosition, cgrp);

        textGroup.setOnMultipleTVItemClickListener(new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
            @Override
            public void onItemClick(View v, final int index) {
                if (v instanceof TextView) {
                    final TextView tv = (TextView) v;

                    // In a personal group, index 0 is the create entry. It opens the input dialog
                    // and never changes the selection.
                    if (isPersonal) {
                        if (index == 0) {
                            SS.report(79505356,
                                    "create_privy_tags_profile", 1);

                            // 点击自定义标签, 展示输入框
                            showCreateTagDialog();
                            return;
                        }
                    }

                    // Tapping a selected chip clears its style and removes the tag. Tapping an
                    // unselected chip highlights it and adds the tag.
                    if (isItemSelectedForGroup(groupPosition, index, tv.getText().toString(), isPersonal, cgrp)) {
                        tv.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_normal));
                        tv.setTextColor(WwUtil.getContextColor(mContext, ColorRes7.tag_text_color_unselected));
                        onTagItemSelect(groupPosition, index, false, isPersonal, cgrp);

                    } else {
                        if (!isPersonal) {
                            // For non-personal groups every chip in the group is restyled to
                            // normal first. This only changes views: other tags of the group stay
                            // in mSelectItems, and the refresh below rebinds styles from
                            // mSelectItems.
                            clearTextStyles(textGroup);
                        }

                        tv.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_selected));
                        tv.setTextColor(WwUtil.getContextColor(mContext, ColorRes7.tag_text_color));
                        onTagItemSelect(groupPosition, index, true, isPersonal, cgrp);
                    }

                    // A full refresh rebinds every row, so highlighting is recomputed from
                    // mSelectItems through buildSelectedTexts.
                    mTagGrpList.getAdapter().notifyDataSetChanged();
                }
            }
        });

        // 个人标签支持长按删除
        if (isPersonal) {
            // The listener gets this group's tag list. It uses the displayed index minus one to
            // find the pressed tag.
            textGroup.setLongClickListener(new TagLongClickListener(this, tagItemList));
        }
        // The group asks shouldTransform for each chip and applies onTransform (the selected
        // style) when it returns true.
        textGroup.setTransFormater(new TextViewsAutoNewLineGroup.ItemTransformer() {
            @Override
            public void onTransform(TextView tv) {
                tv.setTextColor(WwUtil.getContextColor(mContext, ColorRes7.tag_text_color));
                tv.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_selected));
            }

            @Override
            public boolean shouldTransform(TextView itemView, HashSet<TextViewsAutoNewLineGroup.SelectedItem> groupSettings) {

                // A chip matches when a SelectedItem with this row's position and the chip's text
                // is in the set. Matching is by name, so two tags with the same name in one row
                // are highlighted together.
                if (itemView != null) {
                    String curText = itemView.getText().toString();
                    TextViewsAutoNewLineGroup.SelectedItem item = new TextViewsAutoNewLineGroup.SelectedItem(groupPosition, curText);

                    if (groupSettings != null) {
                        for (TextViewsAutoNewLineGroup.SelectedItem i : groupSettings) {

                            if (i.equals(item)) {
                                return true;
                            }
                        }
                    }
                }

                return false;
            }
        }, selectedTextItems);

        textGroup.setTextViews(stringList);
        textGroup.invalidate();
        textGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Compares by id, so a tag object reloaded from the service still counts as newly added when
     * its id matches.
     */
    private boolean isNewAddedItem(CustomerTagItem item) {
        for (CustomerTagItem i : newAddedItemList) {
            if (i.id == item.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the displayed index back to a tag and reports whether its id is selected. For a
     * personal group, index 3 means tag 2. A blank chip text, a null list or an out-of-range index
     * all give false.
     */
    private boolean isItemSelectedForGroup(int groupPosition, int index, String authorityText, boolean isPersonal, CustomerCorpTagGroupItem cgrp) {
        if (StringUtils3.isBlankString(authorityText)) {
            return false;
        }

        try {
            int realIndex = isPersonal ? index - 1 : index;

            CustomerTagItem item = cgrp.mTagItemList.get(realIndex);

            return mSelectItems.containsKey(item.id);
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Keeps selectIdList and mSelectItems in step for one tap. The displayed index is shifted by
     * one for personal groups, so index 1 there is tag 0. Any failure while looking up the tag is
     * logged and changes nothing.
     */
    private void onTagItemSelect(int groupPosition, int index, boolean isSelect, boolean isPersonal, CustomerCorpTagGroupItem cgrp) {
        if (mSelectItems == null) {
            mSelectItems = new HashMap<>();
        }

        // 个人标签组的第一项是新建入口
        if (isPersonal) {
            index--;
        }

        if (cgrp != null) {
            try {
                CustomerTagItem item = cgrp.mTagItemList.get(index);
                if (item != null) {
                    if (isSelect) {
                        selectIdList.add(item.id);
                        mSelectItems.put(item.id, item);
                    } else {
                        selectIdList.remove(item.id);
                        removeSelectedItem(item);
                    }
                }
            } catch (Throwable e) {
                Logger3.error(TAG, "onTagItemSelect ", e.getMessage());
            }
        }
    }

    /**
     * Refuses to open the dialog once the last bound personal group has reached the helper's
     * maximum tag count.
     */
    private void showCreateTagDialog() {
        Logger3.info(TAG, "personal tag num: ", mPersonalTagNum);

        if (mPersonalTagNum >= CustomerTagManageHelper.getInstance().getMaxTagCount()) {
            ToastUtil2.showToastRes(StringRes8.personal_tag_limit_reached, Toast.LENGTH_SHORT);
            return;
        }

        CustomInputDialog inputDialog = BaseDialogUtil.showInputDialog(this, WwUtil.getString(StringRes8.create_tag_dialog_title), "",
                WwUtil.getString(StringRes8.create_tag_dialog_hint), WwUtil.getString(StringRes8.create_tag_dialog_cancel), WwUtil.getString(StringRes8.create_tag_dialog_confirm),
                "", InputType.TYPE_CLASS_TEXT, null, new CustomInputDialog.OnInputFinishListener() {
                    @Override
                    public boolean onInputFinish(boolean isCanceled, String text) {
                        // Cancel and empty input end without any action. Every path in this
                        // listener returns true.
                        if (isCanceled || StringUtil.isEmpty(text)) {
                            return true;
                        }
                        // The name is normalized before the blank and duplicate checks, so input
                        // that normalizes to blank is rejected with the invalid-name toast.
                        text = CustomerTagManageHelper.getInstance().normalizeTagName(text);

                        if (StringUtils3.isBlankString(text)) {
                            ToastUtil2.showToast(WwUtil.getString(StringRes8.tag_name_invalid), 3);
                            return true;
                        }

                        CustomerTagItem newTagItem = new CustomerTagItem();
                        newTagItem.mBusinessType = getBusinessType();
                        newTagItem.mTagName = text;

                        // Duplicates are only checked against the tags of the last row (see
                        // containsTagName).
                        if (containsTagName(text)) {
                            ToastUtil2.showToast(WwUtil.getString(StringRes8.tag_name_exists), 3);
                            return true;
                        }

                        // The observer is detached while the add runs and re-attached 500 ms after
                        // the result through message 2, so label-change callbacks in that window do
                        // not trigger loadTagGroups.
                        unregisterLabelObserver();

                        // On success the new tag is appended to the personal group, selected in
                        // both selection structures, and recorded as new so it can be deleted by
                        // long press. Both success and failure schedule message 2 to re-attach the
                        // observer after 500 ms.
                        CustomerTagManageHelper.getInstance().addTag(getOrCreateCorpGroup(), true, newTagItem, (errCode, isUpdate, newItem) -> {
                            if (errCode == 0) {
                                getOrCreateCorpGroup().mTagItemList.add(newItem);
                                putSelectedItem(newItem);
                                selectIdList.add(newItem.id);
                                newAddedItemList.add(newItem);

                                mTagGrpList.getAdapter().notifyDataSetChanged();

                            } else {
                                ToastUtil2.showToast(WwUtil.getString(StringRes8.create_tag_failed), 3);
                                mHandler.sendEmptyMessageDelayed(2, 500);
                                return;
                            }

                            mHandler.sendEmptyMessageDelayed(2, 500);
                        });

                        return true;
                    }
                });

        // Opens the soft keyboard on the dialog's input field when a dialog was returned.
        if (inputDialog != null) {
            CustomerTagManageHelper.getInstance().showSoftInput(inputDialog.getInputEdit());
        }

    }

    /**
     * Only looks at the last row, which getOrCreateCorpGroup treats as the personal group. It
     * returns false when that group has no tags.
     */
    private boolean containsTagName(String text) {
        if (mData == null || mData.size() < 1) {
            return false;
        }

        HashSet<String> stringSet = new HashSet<>();

        // Exact, case-sensitive name match against the names in that group.
        TagGroupEntry e = mData.get(mData.size() - 1);
        CustomerCorpTagGroupItem group = null;

        if (e != null && TagGroupEntry.getItem(e) != null) {
            group = TagGroupEntry.getItem(e);
        }

        if (group != null && group.mTagItemList != null && group.mTagItemList.size() > 0) {
            for (CustomerTagItem item : group.mTagItemList) {
                stringSet.add(item.mTagName);
            }
            return stringSet.contains(text);
        }

        return false;
    }

    /**
     * Returns the personal group held by the last row. If the last row is not a personal group, or
     * there are no rows, it appends a new row with a local group (id TEMP_CUSTOMER_GRP_ID, label
     * type 2). That new row is then the last row, so later calls return the same group.
     */
    private CustomerCorpTagGroupItem getOrCreateCorpGroup() {
        CustomerCorpTagGroupItem myCreatedGroup;
        if (mData.size() > 0) {
            TagGroupEntry e = mData.get(mData.size() - 1);
            if (e != null && TagGroupEntry.getItem(e) != null) {
                myCreatedGroup = TagGroupEntry.getItem(e);
            } else {
                myCreatedGroup = null;
            }

            if (!isPersonalGroup(myCreatedGroup)) {
                myCreatedGroup = new CustomerCorpTagGroupItem();
                myCreatedGroup.mTagGroupId = TEMP_CUSTOMER_GRP_ID;
                myCreatedGroup.mLabelType = 2;

                TagGroupEntry droid = new TagGroupEntry(null);
                droid.setViewType(0);
                TagGroupEntry.setItem(droid, myCreatedGroup);
                mData.add(droid);
            }
        } else {
            myCreatedGroup = new CustomerCorpTagGroupItem();
            myCreatedGroup.mTagGroupId = TEMP_CUSTOMER_GRP_ID;
            myCreatedGroup.mLabelType = 2;

            TagGroupEntry droid = new TagGroupEntry(null);
            droid.setViewType(0);
            TagGroupEntry.setItem(droid, myCreatedGroup);
            mData.add(droid);
        }

        return myCreatedGroup;
    }


    /**
     * Replaces the label id array on the user's extras with the list built by saveTagMarks.
     */
    public void setUserLabels(@NonNull WwUser.User user, @NonNull WwUserLabelid.ContactCustomerLabelIdList list) throws NullPointerException {
        user.extras.labelIds = list.labelIds;
    }

    /**
     * Gives 1 for education-industry corps and 0 otherwise. The value is stored as the business
     * type of tags created here.
     */
    private int getBusinessType() {
        return EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() ? 1 : 0;
    }

    /**
     * Converts each selected tag into a label id record carrying its corp or vid, parent group,
     * tag id and business type. Only label types other than 1 and 2 also carry a service group id.
     */
    private void saveTagMarks() {

        final WwUserLabelid.ContactCustomerLabelIdList list = new WwUserLabelid.ContactCustomerLabelIdList();

        ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIdList = new ArrayList<>();
        for (CustomerTagItem tagItem : mSelectItems.values()) {
            WwUserLabelid.ContactCustomerLabelId labelId = new WwUserLabelid.ContactCustomerLabelId();
            labelId.corpOrVid = tagItem.mCreateCorpOrVid;
            labelId.groupId = tagItem.mParentGrpId;
            labelId.labelId = tagItem.id;
            labelId.businessType = tagItem.mBusinessType;

            if (!(tagItem.mLabelType == 1 || tagItem.mLabelType == 2)) {
                labelId.serviceGroupid = tagItem.mServiceGrpId;
            }
            labelIdList.add(labelId);
        }

        // Sized from the list, so the array has exactly one entry per selected tag.
        list.labelIds = labelIdList.toArray(new WwUserLabelid.ContactCustomerLabelId[labelIdList.size()]);

        try {
            // 少于一个标签不处理
            if (!WwUtil.isEmpty(list.labelIds)) {
                // The label ids are only written when the user info has extras with a
                // contactInfoWx entry. That entry's extras are created when missing, before
                // setUserLabels runs.
                WwUser.User u = mUser.getInfo();
                if (u != null && u.extras != null && u.extras.contactInfoWx != null) {
                    if (u.extras.contactInfoWx.extras == null) {
                        u.extras.contactInfoWx.extras = new WwUser.UserExtras();
                    }

                    setUserLabels(u, list);

                    mUser.setInfo(u);
                }
            }
        } catch (Exception e) {
            Logger3.error(TAG, "doMarkSelectTag e", e);
        }

        // Logs the number of label ids built, including zero when nothing was selected.
        if (mUser != null) {
            Logger3.info(TAG, "doMarkSelectTag lable count", WwUtil.getLength(list.labelIds), "isOpWechat", isOpWechat());
        }

    }

    public boolean isOpWechat() {
        return false;
    }

    /**
     * Sets the normal background on every TextView child of the group.
     */
    private void clearTextStyles(TextViewsAutoNewLineGroup textGroup) {
        if (textGroup == null) {
            return;
        }

        for (int i = 0; i < textGroup.getChildCount(); i++) {
            View v = textGroup.getChildAt(i);
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                t.setBackground(WwUtil.getDrawable(DrawableRes7.tag_bg_normal));
                t.setTextColor(WwUtil.getContextColor(mContext, ColorRes7.tag_text_color));
            }
        }
    }

    /**
     * Deletes one tag through the helper, passing the tag in the third list and two empty lists.
     * On success it removes the tag from the personal group, both selection structures and the
     * new-tag list. On success or failure, message 2 re-attaches the observer after 500 ms.
     */
    private void deleteTagItem(final CustomerTagItem tagItem) {
        if (tagItem != null) {
            SS.report(79505356,
                    "delete_privy_tag_profile", 1);

            // Detached for the same reason as in tag creation, so the delete's own change
            // notification does not reload the list mid-operation.
            unregisterLabelObserver();

            ArrayList<CustomerTagItem> deleteList = new ArrayList<>();
            deleteList.add(tagItem);

            CustomerTagManageHelper.getInstance().deleteLabels(new ArrayList<>(), new ArrayList<>(), deleteList, new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, String errMsg) {
                    if (errCode == 0) {
                        getOrCreateCorpGroup().mTagItemList.remove(tagItem);
                        removeSelectedItem(tagItem);
                        selectIdList.remove(tagItem.id);
                        newAddedItemList.remove(tagItem);

                        mGrpTagAdapter.notifyDataSetChanged();
                        ToastUtil2.showToastRes(StringRes8.delete_tag_success, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtil2.showToastRes(StringRes8.delete_tag_failed, Toast.LENGTH_SHORT);
                    }
                    mHandler.sendEmptyMessageDelayed(2, 500);
                }
            });
        }
    }

    /**
     * Click handler for the delete popup. mCurrentIndex is the displayed chip index, so the tag is
     * at mCurrentIndex - 1 in the listener's list.
     */
    static class DeleteClickListener implements View.OnClickListener {

        TagLongClickListener mTagLongClickListener;
        PopupWindow mTips;
        int mCurrentIndex;

        public DeleteClickListener(TagLongClickListener tagLongClickListener, PopupWindow popupWindow, int index) {
            mTagLongClickListener = tagLongClickListener;
            mTips = popupWindow;
            mCurrentIndex = index;
        }

        @Override
        public void onClick(View v) {
            Logger3.info("view click delete:");

            // Dismisses the popup before starting the delete, so it does not stay on screen while
            // the callback is pending.
            mTips.dismiss();
            mTagLongClickListener.activity.deleteTagItem((CustomerTagItem) mTagLongClickListener.list.get(mCurrentIndex - 1));
        }
    }

    /**
     * Long press on personal chips. It holds the activity and the personal group's tag list, and
     * it builds a delete popup anchored to the pressed chip.
     */
    static class TagLongClickListener implements TextViewsAutoNewLineGroup.OnItemLongClickListener {

        CustomerTagMarkActivity activity;
        ArrayList list;

        public TagLongClickListener(CustomerTagMarkActivity activity, ArrayList list) {
            this.activity = activity;
            this.list = list;
        }

        @Override
        public void onItemLongClick(View v, int index) {
            try {
                Logger3.info("view click:", index);

                // Index 0 is the create chip, which cannot be deleted.
                if (index == 0) {
                    return;
                }

                {
                    // 只有本次新建的标签可以删除
                    if (!activity.isNewAddedItem((CustomerTagItem) list.get(index - 1))) {
                        return;
                    }

                    // The inflated root is cast to TriangleTipsView below, so the delete_tag_tips
                    // layout must have that view as its root.
                    View content = (View) LayoutInflater.from(activity).inflate(ResourceIds13.delete_tag_tips, null);

                    TextView tips = content.findViewById(IdRes6.tips_text);
                    tips.setText(StringRes8.delete);

                    ((TriangleTipsView) content).setTriangleGravity(4);

                    TipsPopupHelper.Builder builder = new TipsPopupHelper.Builder(activity);
                    builder.setAnchor(v);
                    builder.setContentView(content);
                    final PopupWindow mTips = builder.build();

                    // The popup's text is the delete button. It carries the displayed index so the
                    // click can find the tag.
                    tips.setOnClickListener(new DeleteClickListener(this, mTips, index));

                }
            } catch (Throwable r) {
                Logger3.error(TAG, "setLongClickListener err", r.getMessage());
            }
        }
    }


    /**
     * One row of mData. Header rows use title, group rows use item, and spacer rows use neither.
     * New entries default to view type 0 with an empty title.
     */
    private static class TagGroupEntry {
        private String title;
        private int viewType;

        private CustomerCorpTagGroupItem item;

        public TagGroupEntry(CustomerCorpTagGroupItem item) {
            this.title = "";
            this.viewType = 0;
            this.item = item;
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


        /**
         * Static accessors read and write the item field of the entry passed in. setItem returns
         * the item it stored.
         */
        public static CustomerCorpTagGroupItem getItem(TagGroupEntry tagGroupItem) {
            return tagGroupItem.item;
        }

        public static CustomerCorpTagGroupItem setItem(TagGroupEntry tagGroupItem, CustomerCorpTagGroupItem item) {
            tagGroupItem.item = item;
            return item;
        }
    }

    /**
     * Looks up the group-row child views once. findViewById returns null for ids a view lacks, so
     * for header and spacer rows these fields are null, and they are only used through
     * bindTagGroupView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.itemView = itemView;

            this.selectionView = itemView.findViewById(IdRes6.selection_view);

            this.toggleView = this.itemView.findViewById(IdRes6.toggle_view);
            this.titleView = this.itemView.findViewById(IdRes6.title_view);

            this.tagGroupView = this.itemView.findViewById(IdRes6.tag_group_view);

            this.moreView = this.itemView.findViewById(IdRes6.more_view);

        }

        public View itemView;
        public View selectionView;
        public View toggleView;
        public TextView titleView;
        public TextViewsAutoNewLineGroup tagGroupView;
        public View moreView;
    }

    /**
     * Label type 2 marks the personal group. It gets the create chip, long-press delete and the
     * personal title. A null group is never personal.
     */
    private boolean isPersonalGroup(CustomerCorpTagGroupItem c) {
        if (c == null) {
            return false;
        }
        return c.mLabelType == 2;
    }

    /**
     * Creates the observer once and reuses it, so RemoveUserLabelServiceObserver receives the same
     * instance that was added. Corp and personal label changes reload the groups, and service
     * label changes are ignored.
     */
    private void registerLabelObserver() {

        if (mObserver == null) {
            mObserver = new IUserLabelServiceObserver() {
                @Override
                public void OnCorpLabelDataChanged() {
                    loadTagGroups();
                }

                @Override
                public void OnPersonalLabelDataChanged() {
                    loadTagGroups();
                }

                @Override
                public void OnServiceLabelDataChanged() {

                }
            };
        }
        UserLabelService.getService().AddUserLabelServiceObserver(mObserver);

    }

    private void unregisterLabelObserver() {
        UserLabelService.getService().RemoveUserLabelServiceObserver(mObserver);
    }

    /**
     * Personal groups always show the fixed personal title. Other groups show their own name.
     */
    private String getGroupTitle(CustomerCorpTagGroupItem c, boolean isPerson) {
        if (isPerson) {
            return WwUtil.getString(StringRes8.personal_tag_group_title);
        }

        return c.mTagGroupName;
    }

    private void putSelectedItem(CustomerTagItem item) {
        mSelectItems.put(item.id, item);
    }


    private void removeSelectedItem(CustomerTagItem item) {
        mSelectItems.remove(item.id);

    }

    /**
     * Collects a (row position, tag name) key for every selected tag whose parent group id equals
     * this group's id. For example, selected tags with parent 7 named "VIP" and "New" on row 4
     * give two keys for row 4. Rows for other groups get none.
     */
    @Nullable
    private HashSet<TextViewsAutoNewLineGroup.SelectedItem> buildSelectedTexts(int groupPosition, CustomerCorpTagGroupItem cgrp) {

        if (mSelectItems == null) {
            return null;
        }


        if (mSelectItems == null) {
            return null;
        }

        if (cgrp == null) {
            return null;
        }

        HashSet<TextViewsAutoNewLineGroup.SelectedItem> selectedTextItems = new HashSet<>();
        for (CustomerTagItem item : mSelectItems.values()) {

            if (item.mParentGrpId == cgrp.mTagGroupId) {
                selectedTextItems.add(new TextViewsAutoNewLineGroup.SelectedItem(groupPosition, item.mTagName));
            }
        }
        return selectedTextItems;
    }

    /**
     * Swaps the first editable service group found from index 1 onward with the group at index 0.
     * The search starts at 1, so index 0 is not tested: with [A, B, C] and only C editable, the
     * result is [C, B, A].
     */
    public void moveDefaultGroupFirst() {
        if (mServiceGroupList == null || mServiceGroupList.size() == 0) {
            return;
        }

        for (int i = 1; i < mServiceGroupList.size(); i++) {
            if (mServiceGroupList.get(i).isCanEdit()) {
                ServiceGroupCustomerTagGroupItem target = mServiceGroupList.get(i);
                mServiceGroupList.set(i, mServiceGroupList.get(0));
                mServiceGroupList.set(0, target);
                return;
            }
        }
    }

    /**
     * Fetches service groups for muserId, passing 1 as the first argument, and forwards the result
     * unchanged to callback when one is given.
     */
    private void requestServiceGroups(final ServiceGroupCallback callback) {
        CustomerTagManageHelper.getInstance().fetchServiceGroups(1, muserId, new ServiceGroupListCallback() {
            @Override
            public void onGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> data) {
                if (callback != null) {
                    callback.onGroupsLoaded(data);
                }
            }
        });
    }

    /**
     * Copies the static user's label ids into a new list. Any exception while reading them, such
     * as a missing user, extras or array, is logged and an empty list is returned.
     */
    public ArrayList<WwUserLabelid.ContactCustomerLabelId> getUserLabelIds() {
        ArrayList<WwUserLabelid.ContactCustomerLabelId> selectedItems = new ArrayList<>();

        try {
            selectedItems.addAll(Arrays.asList(mUser.getInfo().extras.labelIds));

        } catch (Exception e) {
            Logger3.error(TAG, "getUserLabelForSelected", e);
        }

        return selectedItems;
    }

    /**
     * Puts the caller's pre-selected items into mSelectItems. An item with the same id replaces
     * the entry already there.
     */
    private void restoreParamSelection() {
        if (mParam != null && mParam.selectedItems != null && mParam.selectedItems.size() > 0) {
            for (CustomerTagItem tagItem : mParam.selectedItems) {
                mSelectItems.put(tagItem.id, tagItem);
            }
        }
    }

    /**
     * Selects every loaded tag whose id appears in the user's saved label ids, storing the loaded
     * tag object. For example, saved ids {5, 9} and loaded tags 5, 6 and 9 select 5 and 9. Groups
     * that are null or have no tags are skipped.
     */
    private void markUserLabelsSelected(ArrayList<CustomerCorpTagGroupItem> corpTagGrpList) {
        if (mUser == null || mUser.getInfo() == null || mUser.getInfo().extras == null) {
            return;
        }
        List<WwUserLabelid.ContactCustomerLabelId> myLabelIdList = new ArrayList<>(getUserLabelIds());
        Set<Long> tagIdSet = new HashSet<>();

        for (WwUserLabelid.ContactCustomerLabelId x : myLabelIdList) {
            tagIdSet.add(x.labelId);
        }

        CustomerCorpTagGroupItem c;
        for (int i = 0; i < corpTagGrpList.size(); i++) {
            c = corpTagGrpList.get(i);

            if (c == null || c.mTagItemList == null || c.mTagItemList.size() <= 0) {
                continue;
            }

            for (CustomerTagItem t : c.mTagItemList) {
                if (tagIdSet.contains(t.id)) {
                    mSelectItems.put(t.id, t);
                }
            }
        }
    }

    /**
     * User labels are applied first and launch-parameter items second, so for a shared id the
     * caller's object is the one kept. Nothing is selected when no groups were loaded.
     */
    private void applyInitialSelection(ArrayList<CustomerCorpTagGroupItem> allTagEntry) {
        if (allTagEntry != null && allTagEntry.size() > 0) {
            markUserLabelsSelected(allTagEntry);

            restoreParamSelection();
        }
    }

    public interface ServiceGroupCallback {

        void onGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> data);
    }

    /**
     * Last step of the sorted-load chain. It replaces mServiceGroupList with the filtered result,
     * moves an editable group to the front, then calls onTagGroupsLoaded with the sorted corp
     * groups and the service groups.
     */
    private class ServiceLabelCallback implements ServiceGroupCallback {

        LabelSortCallback labelSortCallback;

        public ServiceLabelCallback(LabelSortCallback labelSortCallback) {
            this.labelSortCallback = labelSortCallback;
        }

        @Override
        public void onGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> data) {
            labelSortCallback.callback.activity.mServiceGroupList.clear();

            // Service groups are logged by name and id after filtering, and only non-null entries
            // are logged.
            ArrayList<ServiceGroupCustomerTagGroupItem> serviceLabelData = CustomerTagManageHelper.filterInvalidServiceGroups(data);
            if (serviceLabelData != null && serviceLabelData.size() > 0) {
                for (ServiceGroupCustomerTagGroupItem item : serviceLabelData) {
                    if (item != null) {
                        Logger3.info(TAG, "serviceLabelData:", item.getServiceGroupName(), item.getServiceGroupId());
                    }
                }
            }
            labelSortCallback.callback.activity.mServiceGroupList.addAll(serviceLabelData);

            labelSortCallback.callback.activity.moveDefaultGroupFirst();

            // Removes any pending refresh before posting one, matching onTagGroupsLoaded, so the
            // two calls add up to one refresh.
            labelSortCallback.callback.activity.mHandler.removeMessages(1);
            labelSortCallback.callback.activity.mHandler.sendEmptyMessageDelayed(1, 50);

            labelSortCallback.callback.activity.onTagGroupsLoaded(labelSortCallback.resultList, labelSortCallback.callback.activity.mServiceGroupList);
        }
    }

    /**
     * Handles the sort-order response for corp groups. On success it sorts the tags inside each
     * group, then the groups, in place. On a parse failure or error code the groups keep the order
     * they arrived in. Either way it requests service groups and copies the groups into
     * resultList, which ServiceLabelCallback later shows.
     */
    private class LabelSortCallback implements ICommonResultDataISBsCallback {

        DataUpdateCallback callback;
        List groups;
        ArrayList resultList;

        public LabelSortCallback(DataUpdateCallback callback, List groups, ArrayList resultList) {
            this.groups = groups;
            this.resultList = resultList;
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, String errMsg, byte[] data) {
            try {
                Logger3.info(TAG, "getLabelGroupSortInfoList", errCode, errMsg);

                if (data != null && errCode == 0) {
                    try {
                        UserLabelCgi.GetCustomerLabelSortRsp rsp = UserLabelCgi.GetCustomerLabelSortRsp.parseFrom(data);
                        UserLabelCgi.LabelGroupSortItem[] sortItems = rsp.data.items;

                        // Tags are sorted before the groups are reordered, and both sorts change
                        // the same list that is later copied into resultList.
                        TagSorter.Companion.sortTags(sortItems, groups);
                        TagSorter.Companion.sortGroups(groups);
                    } catch (Throwable e) {
                        Logger3.error(TAG, "getLabelGroupSortInfoList parse error", e.getMessage());
                    }
                }

                // Service groups are requested whether or not the sort succeeded, so a failed sort
                // still leads to onTagGroupsLoaded.
                callback.activity.requestServiceGroups(new ServiceLabelCallback(this));

                if (WwUtil.sizeOf(groups) > 0) {
                    resultList.addAll(groups);
                }
            } catch (Throwable e) {
                Logger3.error(TAG, "getCustomerCorpTagGrpListAsync parse error", e.getMessage());
            }

        }
    }

    /**
     * First step of the sorted-load chain. It receives the helper's corp groups and starts the
     * sort-info request, passing an empty list that LabelSortCallback fills.
     */
    private class DataUpdateCallback implements CustomerTagManageHelper.GroupListResultCallback {

        CustomerTagMarkActivity activity;

        public DataUpdateCallback(CustomerTagMarkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGroupListResult(List<CustomerCorpTagGroupItem> corpGroup, List<CustomerCorpTagGroupItem> serviceGroup) {

            ArrayList<CustomerCorpTagGroupItem> corpTagEntryList = new ArrayList<>();

            CustomerTagManageHelper.getInstance().getLabelGroupSortInfoList(new LabelSortCallback(this, corpGroup, corpTagEntryList));
        }
    }




}
