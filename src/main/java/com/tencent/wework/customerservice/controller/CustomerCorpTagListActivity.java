/*
 * Shows a customer tag management screen that lists corporate tag groups and service-group tag
 * groups in one RecyclerView, and lets the user reorder them. The corporate list arrives through
 * mDataUpdateCallback and goes to loadCorpTagGroups, which fetches the server sort order, sorts
 * the groups and stores the sort version. By default it then loads the service groups, filters
 * them and schedules a debounced refresh. refreshList rebuilds the flat ListItem row list that
 * TagGroupAdapter reads directly. The top bar toggles an edit mode in which rows are dragged by
 * their handle. Leaving edit mode sends the new order together with the stored version and keeps
 * the version the server returns.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.ContactListItemBaseView;
import com.tencent.wework.common.views.ContactListItemView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.CommonListHeaderGrayView;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.foundation.logic.UserLabelService;
import com.tencent.wework.foundation.model.pb.UserLabelCgi;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.observer.IUserLabelServiceObserver;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import unnamed.BrowserUtil;
import unnamed.ColorRes4;
import unnamed.ContactItemListener;
import unnamed.CorpGroupListCallback;
import unnamed.CorpManager;
import unnamed.CustomerTagManageHelper;
import unnamed.DialogUtil;
import unnamed.DimenRes2;
import unnamed.IconRes;
import unnamed.IdRes6;
import unnamed.Logger5;
import unnamed.ResourceIds13;
import unnamed.ServiceGroupListCallback;
import unnamed.StringFormatter;
import unnamed.StringRes4;
import unnamed.StringUtil;
import unnamed.TagSorter;
import unnamed.ToastUtil2;

/**
 * The role flag mIsSuperManager decides which rows are built, which sort version and service group
 * id are sent, and which editor type codes are used. Several public methods that return constants
 * act as defaults that a subclass may override.
 */
public class CustomerCorpTagListActivity extends SuperActivity {
    /**
     * Cap on corporate tag groups; getTagLimitMessage compares against the same value, 100,
     * written as a literal.
     */
    private static final int MAX_CUSTOM_CORP_TAG_GRP_COUNT = 100;
    private final String TAG = "CustomerCorpTagListActivity";
    public TopBarView mTopbar;
    private RecyclerView mTagGrpList;
    public View mAddGrp;
    public View mTopDivider;
    public View mAddGrpTagContainer;
    public View mInfoNotAdd;
    public TextView mInfoNotAddContent;
    /**
     * Corporate tag groups, already sorted by server order in loadCorpTagGroups;
     * getTagLimitMessage checks their count against the cap.
     */
    public ArrayList<CustomerCorpTagGroupItem> mData;
    /**
     * Filtered service groups. For a non-super manager, index 0 is treated as the user's own group
     * by getServiceGroupId, getServiceSortVersion, getTagNameList and buildEditModeItems.
     */
    public ArrayList<ServiceGroupCustomerTagGroupItem> mServiceGroupData;
    /**
     * Ensures the corporate library count statistic is reported only once per activity instance,
     * even though corp data may reload many times.
     */
    private boolean mIsHasReport = false;
    public boolean mIsSuperManager = false;
    private boolean mIsGroupLabelEnable = false;
    private boolean mIsEditMode = false;
    /**
     * Set when a drag starts from a handle and cleared on the list's ACTION_UP, which triggers a
     * full rebind.
     */
    private boolean isDraging = false;
    /**
     * Set by onMove, and read and cleared when edit mode ends so the sort statistic is reported
     * only if rows actually moved.
     */
    private boolean isPositionChanged = false;
    /**
     * Corporate sort version from the server; the super manager sends it with sort saves and
     * passes it to the editor.
     */
    private int mSortVersion = 0;
    /**
     * 0 means not yet known; getServiceSortVersion then reads it lazily from the first service
     * group.
     */
    private int mServiceSortVersion = 0; // 非超级管理员时
    /**
     * Flat row list that the adapter reads directly. It is cleared and rebuilt on every refresh,
     * reordered in place during drags, and read by saveTagSort to number the groups.
     */
    public ArrayList<ListItem> mCorpAndServiceGroupTagList;
    private TagGroupAdapter mGrpTagAdapter;
    /**
     * Drag configuration. Long-press drag and swipe are both off, so a drag starts only when a
     * drag handle calls startDrag in bindTagGroupViewHolder.
     */
    public ContactItemListener mItemTouchHelper = new ContactItemListener(new ContactItemListener.ItemTouchHelperCallback() {
        @Override
        public boolean canDropOver(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder current,
                @NonNull @NotNull RecyclerView.ViewHolder target) {
            // headers are not drop targets
            if (target instanceof HeaderViewHolder) {
                return false;
            }
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public int getMovementFlags(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder viewHolder) {
            return ContactItemListener.ItemTouchHelperCallback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean onMove(@NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.ViewHolder from, @NonNull @NotNull RecyclerView.ViewHolder to) {
            // Moves one row by adjacent swaps, so the other rows keep their relative order. For
            // example, from 1 to 4 swaps (1,2), (2,3), (3,4): the row ends at 4 and rows 2..4
            // shift up by one, which matches what notifyItemMoved animates.
            int fromPos = from.getAdapterPosition();
            int toPos = to.getAdapterPosition();
            if (fromPos < toPos) {
                int i = fromPos;
                while (i < toPos) {
                    Collections.swap(CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList, i, i + 1);
                    i++;
                }
            } else {
                int i = fromPos;
                while (i > toPos) {
                    Collections.swap(CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList, i, i - 1);
                    i--;
                }
            }
            // Records that the order changed, so CLICK_TAGS_FOLDER_SORT is reported when edit mode
            // is left.
            CustomerCorpTagListActivity.this.isPositionChanged = true;
            // Only animates the move; rows are not rebound, so dividers are fixed later by the
            // full rebind on touch up.
            CustomerCorpTagListActivity.this.mGrpTagAdapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }
    });
    private EmptyViewStub mEmptyView;
    private IUserLabelServiceObserver mObserver;
    /**
     * Main-looper handler. Message 1 means refresh the list, and scheduleRefreshDelayed uses it to
     * merge close-together refresh requests.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    refreshList();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Every corporate list load, from initData or from the observer, goes through
     * loadCorpTagGroups so that the server sort order is applied before anything is shown.
     */
    public CorpGroupListCallback mDataUpdateCallback = new CorpGroupListCallback() {
        @Override
        public void onCorpTagGroupListLoaded(ArrayList<CustomerCorpTagGroupItem> list) {
            CustomerCorpTagListActivity.this.loadCorpTagGroups(list);
        }
    };

    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, CustomerCorpTagListActivity.class);
        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerLabelObserver in initData so the label service stops calling back
        // into this activity after it is destroyed.
        unregisterLabelObserver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one openTagEdit passes. The editor may return a new sort
        // version, and -1 (the extra is absent) is skipped so a stored version is not overwritten.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Logged at error level although it is informational; the value logged is the raw
            // extra, including -1.
            int version = data.getIntExtra("resp_edit_tag_grp_version", -1);
            Logger5.error("CustomerCorpTagListActivity", "onActivityResult edit tagGrp version", version);
            if (version >= 0) {
                updateSortVersion(version);
            }
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // mData is created before the async request starts because the load callback clears and
        // refills it.
        this.mData = new ArrayList<>();
        // isDataUpdateDisabled is a hook; by default it is false, so the corporate list is
        // requested right away.
        if (!isDataUpdateDisabled()) {
            CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(this.mDataUpdateCallback);
        }
        this.mServiceGroupData = new ArrayList<>();
        this.mCorpAndServiceGroupTagList = new ArrayList<>();
        // Read once here. It fixes for this screen's lifetime which layout rules and which sort
        // version apply.
        this.mIsSuperManager = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
        this.mIsGroupLabelEnable = CustomerTagManageHelper.canUseTagFeature();
        // The observer reloads data whenever personal, corporate or service labels change
        // elsewhere.
        registerLabelObserver();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds13.resourceIdLowerR1);
        return null;
    }

    @Override
    public void bindView() {
        this.mTopbar = (TopBarView) findViewById(IdRes6.topBar);
        this.mTagGrpList = (RecyclerView) findViewById(IdRes6.tagGroupList);
        this.mAddGrp = findViewById(IdRes6.addGroupItem);
        this.mTopDivider = findViewById(IdRes6.topDivider);
        this.mAddGrpTagContainer = findViewById(IdRes6.addGroupContainer);
        this.mInfoNotAdd = findViewById(IdRes6.infoNotAdd);
        this.mInfoNotAddContent = (TextView) findViewById(IdRes6.infoNotAddContent);
        this.mEmptyView = (EmptyViewStub) findViewById(IdRes6.emptyView);
    }

    @Override
    public void initView() {
        // initTagList creates mGrpTagAdapter, which refreshList later depends on;
        // updateAddTagVisibility then reads the role flags set in initData.
        initTopBar();
        initTagList();
        updateAddTagVisibility();
    }

    /**
     * Service group id sent with sort saves and to the editor. It is 0 for a super manager.
     * Otherwise it is the first filtered group, which moveDefaultServiceGroupToFront may have
     * swapped in, then the default owner admin group, and finally 0 when there is none.
     */
    public long getServiceGroupId() {
        if (this.mIsSuperManager) {
            return 0;
        }
        if (this.mServiceGroupData != null && this.mServiceGroupData.size() > 0) {
            return this.mServiceGroupData.get(0).getServiceGroupId();
        }
        return getDefaultServiceGroupId();
    }

    public final long getDefaultServiceGroupId() {
        // DefaultOwnerAdminGroup may return null, which maps to id 0.
        WwCustomer.ServiceGroupData data = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        return data == null ? 0 : data.groupId;
    }

    /**
     * The super manager uses the corporate version. Others read the first group's sort version
     * only while the cached value is 0; for example, cache 0 and group version 7 returns 7 and
     * stores it. Later changes arrive through updateSortVersion, not by re-reading.
     */
    public int getServiceSortVersion() {
        if (this.mIsSuperManager) {
            return this.mSortVersion;
        }
        if (this.mServiceGroupData != null && this.mServiceGroupData.size() > 0 && this.mServiceSortVersion == 0) {
            ServiceGroupCustomerTagGroupItem grp = this.mServiceGroupData.get(0);
            // A group without sort data leaves the cache at 0, so the next call tries again.
            if (!(grp == null || grp.getSort() == null)) {
                this.mServiceSortVersion = grp.getSort().version;
            }
        }
        return this.mServiceSortVersion;
    }

    /**
     * Hook passed to the editor as enableEdit; the default is true.
     */
    public boolean supportsSortEdit() {
        return true;
    }

    /**
     * Editor page codes passed as fromPage: 1 or 5 for creating, depending on role.
     */
    public int getCreateTagType() {
        return this.mIsSuperManager ? 1 : 5;
    }

    /**
     * Counterpart of getCreateTagType for editing an existing group: 3 or 6.
     */
    public int getEditTagType() {
        return this.mIsSuperManager ? 3 : 6;
    }

    /**
     * Decides in buildTagItems whether a section collapses into entry rows. Corporate groups
     * return true only for non-super managers. For service groups, super managers always get true
     * and others get true for every group except the default owner admin group.
     */
    public boolean canEditTagGroup(boolean isCorpGrp, long serviceGrpId) {
        if (isCorpGrp) {
            return !this.mIsSuperManager;
        } else {
            if (this.mIsSuperManager) {
                return true;
            }
            if (serviceGrpId == getDefaultServiceGroupId()) {
                return false;
            }
            return true;
        }
    }

    public void fetchServiceGroups(ServiceGroupsCallback callback) {
        // Requests the service group list with the arguments 2 and 0L and forwards the result
        // unchanged; a null callback simply drops it.
        CustomerTagManageHelper.getInstance().getServiceTagGroupListAsync(2, 0L, new ServiceGroupListCallback() {
            @Override
            public void onServiceGroupListLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> curData) {
                if (callback != null) {
                    callback.onServiceGroupsLoaded(curData);
                }
            }
        });
    }

    /**
     * The container is always shown. When the user is a super manager or the tag feature is on,
     * the add row replaces the info text. Otherwise the add row is hidden and an explanation is
     * shown. The mAddGrp null check also guards mTopDivider.
     */
    public void updateAddTagVisibility() {
        this.mAddGrpTagContainer.setVisibility(0);
        if (this.mIsSuperManager || this.mIsGroupLabelEnable) {
            if (this.mAddGrp != null) {
                this.mTopDivider.setVisibility(0);
                this.mAddGrp.setVisibility(0);
                this.mInfoNotAdd.setVisibility(8);
                this.mAddGrp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkTagLimit returns true after it has shown the limit dialog, so the
                        // editor opens in create mode only below the cap, and the creation is
                        // reported only then.
                        if (!CustomerCorpTagListActivity.this.checkTagLimit()) {
                            CustomerCorpTagListActivity.this.openTagEdit(null, CustomerCorpTagListActivity.this.getCreateTagType());
                            SS.reportCount(SS.EmCountReportItem.CREATE_CORP_TAG_GROUP, 1);
                        }
                    }
                });
                return;
            }
            return;
        }
        if (this.mAddGrp != null) {
            this.mTopDivider.setVisibility(8);
            this.mAddGrp.setVisibility(8);
        }
        this.mInfoNotAdd.setVisibility(0);
        this.mInfoNotAddContent.setText(getInfoNotAddText());
    }

    public final void initTagList() {
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        this.mTagGrpList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        initAdapter();
        this.mTagGrpList.setAdapter(this.mGrpTagAdapter);
        // Attached here so startDrag from a handle in bindTagGroupViewHolder has a RecyclerView to
        // act on.
        this.mItemTouchHelper.attachToRecyclerView(this.mTagGrpList);
        this.mTagGrpList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action 1 is ACTION_UP. After a handle drag, a full notifyDataSetChanged rebinds
                // every row so the last-row divider and other per-position state match the new
                // order. Returning false leaves the event to RecyclerView.
                if (event.getAction() == 1 && CustomerCorpTagListActivity.this.isDraging) {
                    CustomerCorpTagListActivity.this.mGrpTagAdapter.notifyDataSetChanged();
                    CustomerCorpTagListActivity.this.isDraging = false;
                }
                return false;
            }
        });
    }

    /**
     * Stores a new version in the same slot that getServiceSortVersion reads for the current role,
     * so the next save sends it.
     */
    public void updateSortVersion(int version) {
        if (this.mIsSuperManager) {
            this.mSortVersion = version;
        } else {
            this.mServiceSortVersion = version;
        }
    }

    /**
     * Runs only with the tag feature on and a non-empty list. It swaps the first editable group
     * found at index 1 or later into index 0. For example, [A(not editable), B(not editable),
     * C(editable)] becomes [C, B, A]. Index 0 is then used as the user's own group.
     */
    public void moveDefaultServiceGroupToFront() {
        if (this.mIsGroupLabelEnable && this.mServiceGroupData != null && this.mServiceGroupData.size() != 0) {
            for (int i = 1; i < this.mServiceGroupData.size(); i++) {
                if (this.mServiceGroupData.get(i).isCanEdit()) {
                    ServiceGroupCustomerTagGroupItem tmp = this.mServiceGroupData.get(i);
                    this.mServiceGroupData.set(i, this.mServiceGroupData.get(0));
                    this.mServiceGroupData.set(0, tmp);
                    return;
                }
            }
        }
    }

    /**
     * Button 8 is the edit button. It may be shown only under the same condition that initTopBar
     * used to add it, and is hidden (8, GONE) otherwise.
     */
    public void setTopbarAddButtonVisibility(int visibility) {
        if (this.mIsSuperManager || this.mIsGroupLabelEnable) {
            this.mTopbar.getButton(8).setVisibility(visibility);
        } else {
            this.mTopbar.getButton(8).setVisibility(8);
        }
    }

    public final void initAdapter() {
        this.mGrpTagAdapter = new TagGroupAdapter();
    }

    public void initTopBar() {
        String strName;
        // Education-industry corporations get a different title string.
        if (CorpManager.getInstance().isCurrentCorpEducationIndustry()) {
            strName = WwUtil.getString(StringRes4.educationTagListTitle);
        } else {
            strName = StringFormatter.getString(StringRes4.corpTagListTitle);
        }
        this.mTopbar.setDefaultStyle(strName);
        // The edit button exists only for super managers or when the tag feature is on.
        if (this.mIsSuperManager || this.mIsGroupLabelEnable) {
            this.mTopbar.setButton(8, 0, WwUtil.getString(StringRes4.editText));
        }
        this.mTopbar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View btn, int buttonId) {
                // Button 1 closes the screen and button 8 toggles edit mode.
                switch (buttonId) {
                    case 1:
                        CustomerCorpTagListActivity.this.finish();
                        return;
                    case 8:
                        // Flips the mode and relabels the button. Leaving edit mode saves the
                        // order and reports the sort statistic once if rows moved. In edit mode,
                        // back, the divider and the add row are hidden (8); outside it they are
                        // shown (0).
                        CustomerCorpTagListActivity.this.mIsEditMode = !CustomerCorpTagListActivity.this.mIsEditMode;
                        CustomerCorpTagListActivity.this.mTopbar.setButton(8, 0, WwUtil.getString(CustomerCorpTagListActivity.this.mIsEditMode ? StringRes4.finishText : StringRes4.editText));
                        if (!CustomerCorpTagListActivity.this.mIsEditMode) {
                            // Must run before refreshList. refreshItems clears the row list and
                            // rebuilds it from mData and mServiceGroupData, which the drag did not
                            // reorder, so the dragged order exists only in the current rows.
                            CustomerCorpTagListActivity.this.saveTagSort();
                            if (CustomerCorpTagListActivity.this.isPositionChanged) {
                                SS.reportCountItem(SS.EmCountReportItem.CLICK_TAGS_FOLDER_SORT, 1);
                                CustomerCorpTagListActivity.this.isPositionChanged = false;
                            }
                        }
                        CustomerCorpTagListActivity.this.mTopbar.getButton(1).setVisibility(CustomerCorpTagListActivity.this.mIsEditMode ? 8 : 0);
                        CustomerCorpTagListActivity.this.mTopDivider.setVisibility(CustomerCorpTagListActivity.this.mIsEditMode ? 8 : 0);
                        CustomerCorpTagListActivity.this.mAddGrp.setVisibility(CustomerCorpTagListActivity.this.mIsEditMode ? 8 : 0);
                        // Rebuilds the rows with buildEditModeItems or buildTagItems, according to
                        // the new mode.
                        CustomerCorpTagListActivity.this.refreshList();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Updates empty-state visibility first, then rebuilds the rows and rebinds everything.
     */
    public void refreshList() {
        updateEmptyView();
        if (this.mData != null || this.mServiceGroupData != null) {
            this.mGrpTagAdapter.refreshItems(this.mServiceGroupData, this.mData);
            this.mGrpTagAdapter.notifyDataSetChanged();
        }
    }

    public final void updateEmptyView() {
        // The empty view appears only when both corporate and service lists are null or empty; the
        // list and the edit button are then hidden.
        if (this.mData == null || this.mData.size() <= 0) {
            if (this.mServiceGroupData == null || this.mServiceGroupData.size() <= 0) {
                this.mEmptyView.setVisibility(0);
                this.mTagGrpList.setVisibility(8);
                setTopbarAddButtonVisibility(8);
                return;
            }
        }
        this.mEmptyView.setVisibility(8);
        this.mTagGrpList.setVisibility(0);
        setTopbarAddButtonVisibility(0);
    }

    /**
     * Fetches service groups, filters them, logs each kept group, replaces the contents of
     * mServiceGroupData, moves an editable group to the front and schedules one refresh.
     * filterServiceGroups never returns null, so addAll is given a list.
     */
    public final void loadServiceLabels() {
        fetchServiceGroups(new ServiceGroupsCallback() {
            @Override
            public void onServiceGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> curServiceData) {
                Logger5.info("CustomerCorpTagListActivity", "getServiceLabel");
                ArrayList<ServiceGroupCustomerTagGroupItem> list = CustomerCorpTagListActivity.this.filterServiceGroups(curServiceData);
                if (list != null && list.size() > 0) {
                    Iterator<ServiceGroupCustomerTagGroupItem> it = list.iterator();
                    while (it.hasNext()) {
                        ServiceGroupCustomerTagGroupItem serviceLabelData = it.next();
                        if (serviceLabelData != null) {
                            Logger5.info("CustomerCorpTagListActivity", "serviceLabelData:", serviceLabelData.getServiceGroupName(), Long.valueOf(serviceLabelData.getServiceGroupId()));
                        }
                    }
                }
                CustomerCorpTagListActivity.this.mServiceGroupData.clear();
                CustomerCorpTagListActivity.this.mServiceGroupData.addAll(list);
                CustomerCorpTagListActivity.this.moveDefaultServiceGroupToFront();
                CustomerCorpTagListActivity.this.scheduleRefreshDelayed();
            }
        });
    }

    /**
     * Sends the current row order. Only rows of type 1 or 2 with a positive group id are included,
     * numbered from 1 in row order; headers and entries are skipped without using a number. For
     * example, rows [header, group 11, group 12, header, entry] send (11,1) and (12,2).
     */
    public final void saveTagSort() {
        if (this.mCorpAndServiceGroupTagList != null && !WwUtil.isEmpty(this.mCorpAndServiceGroupTagList)) {
            UserLabelCgi.SetCustomerLabelSortReq req = new UserLabelCgi.SetCustomerLabelSortReq();
            // Carries the version this client last saw, so the server can relate the new order to
            // it.
            req.version = getServiceSortVersion();
            req.type = 2;
            req.serviceGroupid = getServiceGroupId();
            ArrayList<UserLabelCgi.LabelSortItem> items = new ArrayList<>();
            if (!(this.mCorpAndServiceGroupTagList == null || this.mCorpAndServiceGroupTagList.size() <= 0)) {
                int sort = 1;
                int j = 0;
                while (j < this.mCorpAndServiceGroupTagList.size()) {
                    UserLabelCgi.LabelSortItem labelSortItemReq = new UserLabelCgi.LabelSortItem();
                    ListItem listItem = this.mCorpAndServiceGroupTagList.get(j);
                    if (listItem != null) {
                        CustomerCorpTagGroupItem customerCorpTagGroupItem = listItem.tagGroupItem;
                        if ((listItem.getViewType() == 2 || listItem.getViewType() == 1) && customerCorpTagGroupItem != null && customerCorpTagGroupItem.mTagGroupId > 0) {
                            labelSortItemReq.id = this.mCorpAndServiceGroupTagList.get(j).tagGroupItem.mTagGroupId;
                            labelSortItemReq.sort = sort;
                            items.add(labelSortItemReq);
                            sort++;
                        }
                    }
                    j++;
                }
            }
            req.data = items.toArray(new UserLabelCgi.LabelSortItem[items.size()]);
            // On error or missing data, shows the server message, or a fallback when it is blank.
            // On success, stores the returned version so the next save sends it. Parse failures
            // are only logged.
            CustomerTagManageHelper.getInstance().setSortCustomerLabel(req, new ICommonResultDataISBsCallback() {
                @Override
                public void onResult(int errCode, String errMsg, byte[] data) {
                    Logger5.info("CustomerCorpTagListActivity", "saveTagSortAfterEditFinish", Integer.valueOf(errCode), errMsg);
                    try {
                        if (data == null || errCode != 0) {
                            String str = StringUtil.isBlankString(errMsg) ? WwUtil.getString(StringRes4.sortSaveFailed) : errMsg;
                            ToastUtil2.showWithType(str, 3);
                            return;
                        }
                        UserLabelCgi.SetCustomerLabelSortRsp rsp = UserLabelCgi.SetCustomerLabelSortRsp.parseFrom(data);
                        CustomerCorpTagListActivity.this.updateSortVersion(rsp.version);
                        ToastUtil2.showWithType(WwUtil.getString(StringRes4.sortSaved), 3);
                    } catch (Throwable th) {
                        Logger5.error("CustomerCorpTagListActivity", "saveTagSortAfterEditFinish parse error", th.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Hook used by the observer; by default it reloads the service groups.
     */
    public void onServiceLabelDataChanged() {
        loadServiceLabels();
    }

    public final void unregisterLabelObserver() {
        UserLabelService.getService().RemoveUserLabelServiceObserver(this.mObserver);
    }

    /**
     * Drops null groups, groups with a non-positive id and groups with a blank name, logging each.
     * Super managers keep every valid group. Others keep groups that have tag groups, plus the
     * default group even when it is empty, which leads buildTagItems to the empty-placeholder row.
     * Null or empty input returns a new empty list.
     */
    public final ArrayList<ServiceGroupCustomerTagGroupItem> filterServiceGroups(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupItems) {
        ArrayList<ServiceGroupCustomerTagGroupItem> ret = new ArrayList<>();
        if (WwUtil.isEmpty(serviceGroupItems)) {
            return ret;
        }
        Iterator<ServiceGroupCustomerTagGroupItem> it = serviceGroupItems.iterator();
        while (it.hasNext()) {
            ServiceGroupCustomerTagGroupItem groupItem = it.next();
            if (groupItem == null || groupItem.getServiceGroupId() <= 0 || StringUtil.isBlankString(groupItem.getServiceGroupName())) {
                Object[] objArr = new Object[2];
                objArr[0] = "filterInvalidServiceGrp";
                objArr[1] = groupItem == null ? "null" : Long.valueOf(groupItem.getServiceGroupId());
                Logger5.error("CustomerCorpTagListActivity", objArr);
            } else if (this.mIsSuperManager) {
                ret.add(groupItem);
            } else if (!WwUtil.isEmpty(groupItem.getCustomerTagGroupItemList()) || groupItem.getServiceGroupId() == getDefaultServiceGroupId()) {
                ret.add(groupItem);
            }
        }
        return ret;
    }

    /**
     * The unsupported-browser message takes priority. With the tag feature on the text is empty;
     * otherwise the feature-disabled message is returned.
     */
    public final String getInfoNotAddText() {
        if (!BrowserUtil.isSupported()) {
            return WwUtil.getString(StringRes4.infoNotAddUnsupported);
        }
        if (this.mIsGroupLabelEnable) {
            return "";
        }
        return WwUtil.getString(StringRes4.infoNotAddGroupLabelDisabled);
    }

    /**
     * Only corporate groups are counted; a non-empty message means the cap of 100 is reached, and
     * checkTagLimit treats it so.
     */
    public final String getTagLimitMessage() {
        if (this.mData.size() >= 100) {
            return WwUtil.getString(StringRes4.tagGroupLimitReached);
        }
        return "";
    }

    /**
     * Names of the groups in the current scope, for the editor: every corporate group for a super
     * manager, otherwise the tag groups of the first service group. The result is empty when that
     * scope has nothing.
     */
    public ArrayList<String> getTagNameList() {
        ArrayList<String> tagNameList = new ArrayList<>();
        ArrayList<CustomerCorpTagGroupItem> tagItems;
        Iterator<CustomerCorpTagGroupItem> it;
        CustomerCorpTagGroupItem customerCorpTagGroupItem;
        if (this.mIsSuperManager) {
            if (this.mData != null && this.mData.size() > 0) {
                it = this.mData.iterator();
                while (it.hasNext()) {
                    customerCorpTagGroupItem = it.next();
                    tagNameList.add(customerCorpTagGroupItem.mTagGroupName);
                }
            }
        } else if (this.mServiceGroupData != null && this.mServiceGroupData.size() > 0) {
            tagItems = this.mServiceGroupData.get(0).getCustomerTagGroupItemList();
            if (tagItems != null && tagItems.size() > 0) {
                it = tagItems.iterator();
                while (it.hasNext()) {
                    customerCorpTagGroupItem = it.next();
                    tagNameList.add(customerCorpTagGroupItem.mTagGroupName);
                }
            }
        }
        return tagNameList;
    }

    /**
     * Returns true, and shows a dialog with only a confirm button, when the limit message is
     * non-blank; callers must not open the editor then.
     */
    public final boolean checkTagLimit() {
        String info = getTagLimitMessage();
        if (StringUtil.isBlankString(info)) {
            return false;
        }
        DialogUtil.showMessageDialog(this, null, info, WwUtil.getString(StringRes4.dialogConfirm), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return true;
    }

    /**
     * A null group means create. Request code 100 ties the result back to onActivityResult, which
     * picks up the version the editor returns. Both the corporate and service sort versions are
     * passed.
     */
    public final void openTagEdit(CustomerCorpTagGroupItem customerCorpTagGroupItem, int fromPage) {
        ArrayList<String> tagNameList = getTagNameList();
        CustomerCorpTagEditActivity.TagEditParam param = new CustomerCorpTagEditActivity.TagEditParam(customerCorpTagGroupItem, fromPage, tagNameList, getServiceGroupId());
        param.version = this.mSortVersion;
        param.serviceVersion = getServiceSortVersion();
        param.enableEdit = supportsSortEdit();
        CustomerCorpTagEditActivity.start(this, param, 100);
    }

    public final void openCorpGroupDetail(ArrayList<CustomerCorpTagGroupItem> info) {
        WwUtil.startActivity(CustomerServiceGroupActivity.createAllCorpTagGroupIntent(this, info));
    }

    public final void openServiceGroupDetail(ServiceGroupCustomerTagGroupItem info) {
        WwUtil.startActivity(CustomerServiceGroupActivity.createServiceGroupIntent(this, info));
    }

    /**
     * Rows at or past the end are ignored. The last row hides its bottom divider. The group is
     * stored as the tag of the content view and of the tags view so the holder's listeners can
     * read it. Edit mode shows a drag icon; sortable rows show an arrow and accept clicks; other
     * rows hide the handle and drop the click listeners.
     */
    public void bindTagGroupViewHolder(RecyclerView.ViewHolder holder, int index) {
        if (index <= this.mCorpAndServiceGroupTagList.size() - 1) {
            TagGroupViewHolder tagGroupHolder = (TagGroupViewHolder) holder;
            if (index == this.mCorpAndServiceGroupTagList.size() - 1) {
                tagGroupHolder.bottomDivider.setVisibility(8);
            } else {
                tagGroupHolder.bottomDivider.setVisibility(0);
            }
            tagGroupHolder.separator.setVisibility(8);
            CustomerCorpTagGroupItem data = this.mCorpAndServiceGroupTagList.get(index).tagGroupItem;
            tagGroupHolder.groupNameText.setText(data.mTagGroupName);
            tagGroupHolder.contentView.setTag(data);
            tagGroupHolder.tagsGroup.setTag(data);
            // Edit mode leaves the click listeners in place, but both listeners check mIsEditMode
            // themselves and ignore the click.
            if (this.mIsEditMode) {
                tagGroupHolder.dragHandle.setVisibility(0);
                tagGroupHolder.dragHandle.setImageResource(IconRes.dragIcon);
                tagGroupHolder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Action 0 is ACTION_DOWN. The drag starts as soon as the handle is
                        // touched, and isDraging makes the list's ACTION_UP handler rebind all
                        // rows. Returning false lets the event continue.
                        if (event.getAction() == 0) {
                            CustomerCorpTagListActivity.this.mItemTouchHelper.startDrag(holder);
                            CustomerCorpTagListActivity.this.isDraging = true;
                        }
                        return false;
                    }
                });
            } else if (this.mCorpAndServiceGroupTagList.get(index).sortable) {
                tagGroupHolder.dragHandle.setVisibility(0);
                tagGroupHolder.dragHandle.setImageResource(IconRes.arrowIcon);
                tagGroupHolder.dragHandle.setOnTouchListener(null);
                tagGroupHolder.itemView.setOnClickListener(tagGroupHolder.itemClickListener);
                tagGroupHolder.tagsGroup.setOnMultipleTVItemClickListener(tagGroupHolder.tagClickListener);
            } else {
                tagGroupHolder.dragHandle.setVisibility(8);
                tagGroupHolder.itemView.setOnClickListener(null);
                tagGroupHolder.tagsGroup.setOnMultipleTVItemClickListener(null);
            }
            bindTagTexts(tagGroupHolder.tagsGroup, data.mTagItemList);
        }
    }

    /**
     * A null layout is ignored, and an empty or null list clears the views. Otherwise the tag
     * names are passed in list order.
     */
    public final void bindTagTexts(TextViewsAutoNewLineGroup layout, ArrayList<CustomerTagItem> tagItemList) {
        if (layout != null) {
            if (tagItemList == null || tagItemList.size() <= 0) {
                layout.removeAllViews();
                return;
            }
            ArrayList<String> tagStrs = new ArrayList<>();
            Iterator<CustomerTagItem> it = tagItemList.iterator();
            while (it.hasNext()) {
                tagStrs.add(it.next().mTagName);
            }
            layout.setTextViews(tagStrs);
        }
    }

    /**
     * Debounces refreshes: a pending message is cancelled before a new one is posted 50 ms later.
     * If the corporate load schedules at 0 ms and the service load at 30 ms, only one rebuild
     * runs, at 80 ms.
     */
    public final void scheduleRefreshDelayed() {
        this.mHandler.removeMessages(1);
        this.mHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Fetches the server sort order. On success it sorts the tags inside each group and the groups
     * themselves in place, and stores the corporate sort version. On error or a parse failure, the
     * groups keep the order they arrived in. Either way mData is replaced. Then either the service
     * groups are loaded, which schedules the refresh, or the refresh is scheduled directly.
     */
    public final void loadCorpTagGroups(final ArrayList<CustomerCorpTagGroupItem> mCustomerTagGroups) {
        CustomerTagManageHelper.getInstance().fetchSortedLabels(new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                try {
                    Logger5.info("CustomerCorpTagListActivity", "getCustomerCorpTagGrpList", Integer.valueOf(errCode), errMsg);
                    if (!(data == null || errCode != 0)) {
                        try {
                            UserLabelCgi.GetCustomerLabelSortRsp rsp = UserLabelCgi.GetCustomerLabelSortRsp.parseFrom(data);
                            UserLabelCgi.LabelGroupSortItem[] sort = rsp.data.items;
                            TagSorter.Companion companion = TagSorter.Companion;
                            companion.sortTags(sort, mCustomerTagGroups);
                            companion.sortGroups(mCustomerTagGroups);
                            CustomerCorpTagListActivity.this.mSortVersion = rsp.version;
                            Logger5.info("CustomerCorpTagListActivity", "getCustomerCorpTagGrpList sortversion", Integer.valueOf(errCode), errMsg, Integer.valueOf(CustomerCorpTagListActivity.this.mSortVersion));
                        } catch (Throwable th) {
                            Logger5.error("CustomerCorpTagListActivity", "getCustomerCorpTagGrpList parse error", th.getMessage());
                        }
                    }
                    CustomerCorpTagListActivity.this.mData.clear();
                    CustomerCorpTagListActivity.this.mData.addAll(mCustomerTagGroups);
                    // Reports the number of corporate groups only for the first load on this
                    // screen.
                    if (!CustomerCorpTagListActivity.this.mIsHasReport) {
                        SS.reportCount(SS.EmCountReportItem.TAGS_FOLDER_CORP_LIBRARY, mCustomerTagGroups.size());
                        CustomerCorpTagListActivity.this.mIsHasReport = true;
                    }
                    if (CustomerCorpTagListActivity.this.shouldReloadOnLoad()) {
                        CustomerCorpTagListActivity.this.loadServiceLabels();
                    } else {
                        CustomerCorpTagListActivity.this.scheduleRefreshDelayed();
                    }
                } catch (Throwable th) {
                    Logger5.error("CustomerCorpTagListActivity", "getCustomerCorpTagGrpList parse error", th.getMessage());
                }
            }
        });
    }

    /**
     * The observer is created once and reused, so repeated calls re-add the same instance.
     * Personal label changes always reload the corporate list. Corporate changes reload only while
     * isCorpLabelSyncEnabled is true. Service changes go to the onServiceLabelDataChanged hook.
     */
    public final void registerLabelObserver() {
        if (this.mObserver == null) {
            this.mObserver = new IUserLabelServiceObserver() {
                @Override
                public void OnPersonalLabelDataChanged() {
                    CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(CustomerCorpTagListActivity.this.mDataUpdateCallback);
                }

                @Override
                public void OnCorpLabelDataChanged() {
                    if (CustomerCorpTagListActivity.this.isCorpLabelSyncEnabled()) {
                        CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(CustomerCorpTagListActivity.this.mDataUpdateCallback);
                    }
                }

                @Override
                public void OnServiceLabelDataChanged() {
                    CustomerCorpTagListActivity.this.onServiceLabelDataChanged();
                }
            };
        }
        UserLabelService.getService().AddUserLabelServiceObserver(this.mObserver);
    }

    /**
     * Appends the normal-mode rows to a list that refreshItems has just cleared. Super managers
     * get the corporate section first, then a service section. Other users get their own group
     * first, then other groups as entries, then corporate groups, either as one library entry or
     * as rows.
     */
    public final void buildTagItems(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupItems, ArrayList<CustomerCorpTagGroupItem> customerCorpTagGroupItems) {
        int i;
        ListItem listItem;
        if (this.mIsSuperManager) {
            if (!WwUtil.isEmpty(customerCorpTagGroupItems)) {
                listItem = new ListItem();
                listItem.setViewType(0);
                listItem.setTitle(WwUtil.getString(StringRes4.corpTagLibraryTitle));
                listItem.sortable = true;
                this.mCorpAndServiceGroupTagList.add(listItem);
                for (i = 0; i < customerCorpTagGroupItems.size(); i++) {
                    ListItem item = new ListItem(customerCorpTagGroupItems.get(i));
                    item.setViewType(2);
                    item.sortable = true;
                    this.mCorpAndServiceGroupTagList.add(item);
                }
                // With exactly one corporate group, the edit button is hidden.
                if (customerCorpTagGroupItems.size() == 1) {
                    this.mTopbar.getButton(8).setVisibility(8);
                }
            } else if (shouldReloadOnLoad()) {
                this.mTopbar.getButton(8).setVisibility(8);
            }
            if (!WwUtil.isEmpty(serviceGroupItems)) {
                // When service groups are editable, each group with tag groups becomes a single
                // entry row (type 3) that opens its detail, instead of its tag groups being
                // listed.
                if (canEditTagGroup(false, 0)) {
                    AtomicBoolean haveTag = new AtomicBoolean(false);
                    listItem = new ListItem();
                    listItem.setViewType(0);
                    listItem.setTitle(WwUtil.getString(StringRes4.serviceGroupTagsTitle));
                    this.mCorpAndServiceGroupTagList.add(listItem);
                    for (i = 0; i < serviceGroupItems.size(); i++) {
                        ServiceGroupCustomerTagGroupItem item2 = serviceGroupItems.get(i);
                        if (!(item2 == null || WwUtil.isEmpty(item2.getCustomerTagGroupItemList()))) {
                            listItem = new ListItem();
                            listItem.setViewType(3);
                            listItem.serviceGroupItem = item2;
                            this.mCorpAndServiceGroupTagList.add(listItem);
                            haveTag.set(true);
                        }
                    }
                    // drop the header again when no service group has tags
                    if (!haveTag.get()) {
                        // At this point the header is the last row, because no entry was appended
                        // after it.
                        this.mCorpAndServiceGroupTagList.remove(this.mCorpAndServiceGroupTagList.size() - 1);
                        return;
                    }
                    return;
                }
                // Otherwise every tag group of every non-empty service group becomes a row (type
                // 1), sortable only when its group is editable.
                for (i = 0; i < serviceGroupItems.size(); i++) {
                    if (serviceGroupItems.get(i) != null && !WwUtil.isEmpty(serviceGroupItems.get(i).getCustomerTagGroupItemList())) {
                        for (int j = 0; j < serviceGroupItems.get(i).getCustomerTagGroupItemList().size(); j++) {
                            ListItem mListItem = new ListItem(serviceGroupItems.get(i).getCustomerTagGroupItemList().get(j));
                            mListItem.setViewType(1);
                            mListItem.sortable = serviceGroupItems.get(i).isCanEdit();
                            this.mCorpAndServiceGroupTagList.add(mListItem);
                        }
                    }
                }
                if (shouldShowFooter()) {
                    ListItem footer = createFooterItem(false);
                    if (footer != null) {
                        this.mCorpAndServiceGroupTagList.add(footer);
                    }
                }
            }
        } else {
            int addCount = 0;
            if (!WwUtil.isEmpty(serviceGroupItems)) {
                boolean hasCorpGrp = false;
                for (i = 0; i < serviceGroupItems.size(); i++) {
                    // The first group is the user's own group. If it is empty, its name is used as
                    // a header, followed by the placeholder row (type 4) with the create link, and
                    // editing is hidden. If it holds exactly one tag group, editing is also
                    // hidden.
                    if (i == 0) {
                        if (WwUtil.isEmpty(serviceGroupItems.get(i).getCustomerTagGroupItemList())) {
                            listItem = new ListItem();
                            listItem.setViewType(0);
                            listItem.setTitle(serviceGroupItems.get(i).getServiceGroupName());
                            this.mCorpAndServiceGroupTagList.add(listItem);
                            listItem = new ListItem();
                            listItem.setViewType(4);
                            this.mCorpAndServiceGroupTagList.add(listItem);
                            this.mTopbar.getButton(8).setVisibility(8);
                        } else {
                            if (serviceGroupItems.get(i).getCustomerTagGroupItemList().size() == 1) {
                                this.mTopbar.getButton(8).setVisibility(8);
                            }
                            // When footers are used, this header is left out.
                            if (!shouldShowFooter()) {
                                listItem = new ListItem();
                                listItem.setViewType(0);
                                listItem.setTitle(serviceGroupItems.get(i).getServiceGroupName());
                                this.mCorpAndServiceGroupTagList.add(listItem);
                            }
                        }
                    }
                    if (!WwUtil.isEmpty(serviceGroupItems.get(i).getCustomerTagGroupItemList())) {
                        // Groups after the first become entry rows under a single "other groups"
                        // header. addCount counts them so the corporate branch does not add the
                        // same header twice.
                        if (i != 0) {
                            if (!hasCorpGrp) {
                                listItem = new ListItem();
                                listItem.setViewType(0);
                                listItem.setTitle(WwUtil.getString(StringRes4.otherTagGroupsTitle));
                                listItem.sortable = true;
                                this.mCorpAndServiceGroupTagList.add(listItem);
                                hasCorpGrp = true;
                            }
                            addCount++;
                            listItem = new ListItem();
                            listItem.setViewType(3);
                            listItem.serviceGroupItem = serviceGroupItems.get(i);
                            this.mCorpAndServiceGroupTagList.add(listItem);
                        } else {
                            // The own group's tag groups are listed directly and are sortable only
                            // when the group is editable and the tag feature is on.
                            for (int k = 0; k < serviceGroupItems.get(i).getCustomerTagGroupItemList().size(); k++) {
                                ListItem mListItem2 = new ListItem(serviceGroupItems.get(i).getCustomerTagGroupItemList().get(k));
                                mListItem2.setViewType(1);
                                mListItem2.sortable = serviceGroupItems.get(i).isCanEdit() && this.mIsGroupLabelEnable;
                                this.mCorpAndServiceGroupTagList.add(mListItem2);
                            }
                            if (shouldShowFooter()) {
                                ListItem footer2 = createFooterItem(false);
                                if (footer2 != null) {
                                    this.mCorpAndServiceGroupTagList.add(footer2);
                                }
                            }
                        }
                    }
                }
            }
            if (!WwUtil.isEmpty(customerCorpTagGroupItems)) {
                // For example, with groups [Own(2 tag groups), S2(1)] and corporate groups
                // present, the rows are: header Own, two type 1 rows, the "other groups" header,
                // an S2 entry and one type 6 library entry. The header is not repeated because
                // addCount is 1.
                if (canEditTagGroup(true, 0)) {
                    if (addCount == 0) {
                        listItem = new ListItem();
                        listItem.setViewType(0);
                        listItem.setTitle(WwUtil.getString(StringRes4.otherTagGroupsTitle));
                        listItem.sortable = true;
                        this.mCorpAndServiceGroupTagList.add(listItem);
                    }
                    ListItem tagListItem = new ListItem();
                    tagListItem.setViewType(6);
                    tagListItem.tagGroupList = customerCorpTagGroupItems;
                    tagListItem.sortable = true;
                    this.mCorpAndServiceGroupTagList.add(tagListItem);
                    return;
                }
                // Otherwise the corporate groups are listed as plain type 2 rows under their own
                // header, which is left out when footers are used.
                if (!shouldShowFooter()) {
                    listItem = new ListItem();
                    listItem.setViewType(0);
                    listItem.setTitle(WwUtil.getString(StringRes4.corpTagGroupsTitle));
                    this.mCorpAndServiceGroupTagList.add(listItem);
                }
                for (i = 0; i < customerCorpTagGroupItems.size(); i++) {
                    ListItem item3 = new ListItem(customerCorpTagGroupItems.get(i));
                    item3.setViewType(2);
                    this.mCorpAndServiceGroupTagList.add(item3);
                }
                if (shouldShowFooter()) {
                    ListItem footer3 = createFooterItem(true);
                    if (footer3 != null) {
                        this.mCorpAndServiceGroupTagList.add(footer3);
                    }
                }
            }
        }
    }

    /**
     * Hook; the default false lets initData request the corporate list.
     */
    public boolean isDataUpdateDisabled() {
        return false;
    }

    /**
     * Hook; the default true makes corporate label changes reload the list.
     */
    public boolean isCorpLabelSyncEnabled() {
        return true;
    }

    /**
     * Hook; every caller skips a null footer, so by default no footer rows are added.
     */
    public ListItem createFooterItem(boolean isCorpGrp) {
        return null;
    }

    /**
     * Hook; the default false keeps section headers and omits footers.
     */
    public boolean shouldShowFooter() {
        return false;
    }

    /**
     * Hook; the default true chains a service load after each corporate load, and also hides the
     * edit button when a super manager has no corporate groups.
     */
    public boolean shouldReloadOnLoad() {
        return true;
    }

    /**
     * Reads the activity's row list directly, so refreshItems must rebuild that list before any
     * notify call.
     */
    public class TagGroupAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own view type is returned unchanged, so onCreateViewHolder receives the
            // numbers assigned in the builders.
            return CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.get(position).getViewType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                return;
            }
            ListItem listItem = getItem(position);
            if (listItem == null) {
                return;
            }
            if (listItem.getViewType() != 2 && listItem.getViewType() != 1) {
                if (listItem.getViewType() == 0) {
                    CommonListHeaderGrayView itemView = (CommonListHeaderGrayView) viewHolder.itemView;
                    itemView.setTitle(listItem.getTitle());
                    itemView.setTitleColor(WwUtil.getColor(ColorRes4.headerTitleColor));
                    itemView.setBackgroundColor(WwUtil.getColor(ColorRes4.listBackground));
                    itemView.setBottomLineVisible(false);
                    itemView.setTopMaring(WwUtil.dip2px(6.0F));
                } else if (listItem.getViewType() != 3 && listItem.getViewType() != 6) {
                    if (listItem.getViewType() == 5) {
                        TextView itemView = (TextView) viewHolder.itemView;
                        itemView.setLayoutParams(new AbsListView.LayoutParams(-1, WwUtil.getDimensionPixelSize(DimenRes2.listFooterHeight)));
                        itemView.setBackgroundColor(WwUtil.getColor(ColorRes4.listBackground));
                    } else {
                        listItem.getViewType();
                    }
                } else {
                    ServiceGroupViewHolder holder = (ServiceGroupViewHolder) viewHolder;
                    ContactListItemBaseView itemView = (ContactListItemView) viewHolder.itemView;
                    itemView.setPhotoImageVisible(false);
                    itemView.setSubTitle("");
                    itemView.setRightIndicatorIcon(0);
                    itemView.setDividerLeftMargin(WwUtil.dip2px(16.0F));
                    if (listItem.getViewType() == 3) {
                        itemView.setTitle(listItem.serviceGroupItem.getServiceGroupName());
                        holder.rootView.setTag(listItem.serviceGroupItem);
                    } else {
                        itemView.setTitle(WwUtil.getString(StringRes4.corpTagLibraryTitle));
                        holder.rootView.setTag(listItem.tagGroupList);
                    }
                }
            } else {
                CustomerCorpTagListActivity.this.bindTagGroupViewHolder(viewHolder, position);
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 5 also uses HeaderViewHolder, so canDropOver refuses drops onto footers as well
            // as headers. Any type not named here inflates the tag group row.
            if (viewType == 0) {
                CommonListHeaderGrayView view = new CommonListHeaderGrayView(CustomerCorpTagListActivity.this);
                return new HeaderViewHolder(view);
            }
            if (viewType != 3 && viewType != 6) {
                if (viewType == 4) {
                    View view = LayoutInflater.from(CustomerCorpTagListActivity.this).inflate(ResourceIds13.emptyServiceGroupItem, null);
                    return new EmptyServiceGroupViewHolder(view);
                }
                if (viewType == 5) {
                    ConfigurableTextView view = new ConfigurableTextView(CustomerCorpTagListActivity.this);
                    return new HeaderViewHolder(view);
                }
                View view = LayoutInflater.from(CustomerCorpTagListActivity.this).inflate(ResourceIds13.tagGroupItem, null);
                return new TagGroupViewHolder(view);
            }
            ContactListItemView view = new ContactListItemView(CustomerCorpTagListActivity.this);
            return new ServiceGroupViewHolder(view);
        }

        /**
         * Returns null outside the range, and onBindViewHolder then binds nothing.
         */
        public ListItem getItem(int position) {
            if (position >= 0 && position < getItemCount()) {
                return CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.get(position);
            }
            return null;
        }

        /**
         * Clears first, because both builders only append.
         */
        public void refreshItems(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupItems, ArrayList<CustomerCorpTagGroupItem> corpTagGroupItems) {
            CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.clear();
            if (CustomerCorpTagListActivity.this.mIsEditMode) {
                buildEditModeItems(serviceGroupItems, corpTagGroupItems);
            } else {
                CustomerCorpTagListActivity.this.buildTagItems(serviceGroupItems, corpTagGroupItems);
            }
        }

        /**
         * Exposes exactly one sortable section. Super managers get the corporate groups, or the
         * first service group's tag groups when there are no corporate groups. Other users get the
         * first service group's tag groups. Only these type 1 and 2 rows are numbered by
         * saveTagSort.
         */
        public void buildEditModeItems(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroupItems, ArrayList<CustomerCorpTagGroupItem> corpTagGroupItems) {
            if (CustomerCorpTagListActivity.this.mIsSuperManager) {
                if (!WwUtil.isEmpty(corpTagGroupItems)) {
                    ListItem header = new ListItem();
                    header.setViewType(0);
                    header.setTitle(WwUtil.getString(StringRes4.corpTagLibraryTitle));
                    CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(header);
                    for (CustomerCorpTagGroupItem item : corpTagGroupItems) {
                        ListItem listItem = new ListItem(item);
                        listItem.setViewType(2);
                        listItem.sortable = true;
                        CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(listItem);
                    }
                } else if (!WwUtil.isEmpty(serviceGroupItems)) {
                    ListItem header = new ListItem();
                    header.setViewType(0);
                    header.setTitle(serviceGroupItems.get(0).getServiceGroupName());
                    header.setServiceGroupId(serviceGroupItems.get(0).getServiceGroupId());
                    CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(header);
                    for (CustomerCorpTagGroupItem item : serviceGroupItems.get(0).getCustomerTagGroupItemList()) {
                        ListItem listItem = new ListItem(item);
                        listItem.setViewType(1);
                        listItem.sortable = serviceGroupItems.get(0).isCanEdit();
                        CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(listItem);
                    }
                }
            } else if (!WwUtil.isEmpty(serviceGroupItems)) {
                ListItem header = new ListItem();
                header.setViewType(0);
                header.setTitle(serviceGroupItems.get(0).getServiceGroupName());
                header.setServiceGroupId(serviceGroupItems.get(0).getServiceGroupId());
                CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(header);
                for (CustomerCorpTagGroupItem item : serviceGroupItems.get(0).getCustomerTagGroupItemList()) {
                    ListItem listItem = new ListItem(item);
                    listItem.setViewType(1);
                    listItem.sortable = serviceGroupItems.get(0).isCanEdit();
                    CustomerCorpTagListActivity.this.mCorpAndServiceGroupTagList.add(listItem);
                }
            }
        }
    }

    // view types: 0 header, 1 service group tag group, 2 corp tag group, 3 service group entry,
    // 4 empty service group, 5 footer, 6 corp tag library entry
    public class ListItem {
        /**
         * serviceGroupItem is set for entry rows (type 3), tagGroupList for the library entry
         * (type 6), and tagGroupItem for rows of type 1 and 2. In normal mode, sortable decides
         * whether a tag group row shows the arrow and accepts clicks.
         */
        private ServiceGroupCustomerTagGroupItem serviceGroupItem;
        private ArrayList<CustomerCorpTagGroupItem> tagGroupList;
        private int viewType = 0;
        private String title = "";
        private boolean sortable = false;
        private CustomerCorpTagGroupItem tagGroupItem;

        public ListItem(CustomerCorpTagGroupItem tagGroupItem) {
            this.tagGroupItem = tagGroupItem;
        }

        public ListItem() {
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

        public void setServiceGroupId(long serviceGroupId) {
        }
    }

    /**
     * Placeholder row shown when the user's own service group has no tag groups; it offers a link
     * that creates one.
     */
    public class EmptyServiceGroupViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView hintText;

        public EmptyServiceGroupViewHolder(@NonNull @NotNull View view) {
            super(view);
            rootView = view;
            (hintText = (TextView) view.findViewById(IdRes6.emptyHintText)).setMovementMethod(LinkMovementMethod.getInstance());
            // The LinkMovementMethod set just above is what lets the ClickableSpan receive taps;
            // the highlight color is shown while the link is pressed.
            hintText.setHighlightColor(WwUtil.getColor(ColorRes4.linkHighlight));
            String hint = WwUtil.getString(StringRes4.emptyServiceGroupHint);
            String fullText = hint + WwUtil.getString(StringRes4.createTagGroupLink);
            // The span runs from hint.length() to fullText.length(): a 10-character hint and a
            // 4-character link cover characters 10 to 13. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
            // the appended part is a clickable link that creates a tag group
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With the tag feature off, a toast is shown instead of opening the editor.
                    if (CustomerCorpTagListActivity.this.mIsGroupLabelEnable) {
                        CustomerCorpTagListActivity.this.openTagEdit(null, CustomerCorpTagListActivity.this.getCreateTagType());
                    } else {
                        ToastUtil2.show(WwUtil.getString(StringRes4.groupLabelDisabledToast));
                    }
                }

                // Uses the link color and removes the default underline.
                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setColor(WwUtil.getColor(ColorRes4.linkText));
                    paint.setUnderlineText(false);
                }
            }, hint.length(), fullText.length(), 33);
            hintText.setText(builder);
        }
    }

    /**
     * Entry row holder. Its click listener dispatches on the view tag set in onBindViewHolder: a
     * service group opens that group's detail, and a list opens the corporate library detail.
     */
    public class ServiceGroupViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ServiceGroupViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        if (v.getTag() instanceof ServiceGroupCustomerTagGroupItem) {
                            ServiceGroupCustomerTagGroupItem tag = (ServiceGroupCustomerTagGroupItem) v.getTag();
                            CustomerCorpTagListActivity.this.openServiceGroupDetail(tag);
                        } else if (v.getTag() instanceof ArrayList) {
                            ArrayList<CustomerCorpTagGroupItem> tag = (ArrayList<CustomerCorpTagGroupItem>) v.getTag();
                            CustomerCorpTagListActivity.this.openCorpGroupDetail(tag);
                        }
                    }
                }
            });
        }
    }

    /**
     * Used for headers and footers. canDropOver checks for this class to refuse drops onto these
     * rows.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public HeaderViewHolder(@NonNull View view) {
            super(view);
            rootView = view;
        }
    }

    /**
     * The listeners are created once per holder and read the group from the view tags set at bind
     * time, so a recycled holder opens the group currently bound to it. Both ignore clicks in edit
     * mode.
     */
    public class TagGroupViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public View separator;
        public View bottomDivider;
        public TextView groupNameText;
        public TextViewsAutoNewLineGroup tagsGroup;
        public ImageView dragHandle;
        public View.OnClickListener itemClickListener;
        public TextViewsAutoNewLineGroup.OnMultipleItemClickListener tagClickListener;

        public TagGroupViewHolder(@NonNull View view) {
            super(view);
            contentView = view;
            separator = view.findViewById(IdRes6.separator);
            bottomDivider = contentView.findViewById(IdRes6.bottomDivider);
            groupNameText = (TextView) contentView.findViewById(IdRes6.groupName);
            tagsGroup = (TextViewsAutoNewLineGroup) contentView.findViewById(IdRes6.tagsGroup);
            dragHandle = (ImageView) contentView.findViewById(IdRes6.dragHandle);
            itemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof CustomerCorpTagGroupItem
                            && !CustomerCorpTagListActivity.this.mIsEditMode) {
                        CustomerCorpTagGroupItem tag = (CustomerCorpTagGroupItem) v.getTag();
                        CustomerCorpTagListActivity.this.openTagEdit(tag, CustomerCorpTagListActivity.this.getEditTagType());
                    }
                }
            };
            tagClickListener = new TextViewsAutoNewLineGroup.OnMultipleItemClickListener() {
                @Override
                public void onItemClick(View v, int index) {
                    if (TagGroupViewHolder.this.tagsGroup.getTag() != null && TagGroupViewHolder.this.tagsGroup.getTag() instanceof CustomerCorpTagGroupItem
                            && !CustomerCorpTagListActivity.this.mIsEditMode) {
                        CustomerCorpTagGroupItem tag = (CustomerCorpTagGroupItem) TagGroupViewHolder.this.tagsGroup.getTag();
                        CustomerCorpTagListActivity.this.openTagEdit(tag, CustomerCorpTagListActivity.this.getEditTagType());
                    }
                }
            };
            contentView.setOnClickListener(itemClickListener);
            tagsGroup.setOnMultipleTVItemClickListener(tagClickListener);
            // Visible by default; bindTagGroupViewHolder then shows it, hides it or changes its
            // icon for each row.
            dragHandle.setVisibility(0);
        }
    }

    /**
     * Receives the unfiltered list from fetchServiceGroups; loadServiceLabels filters it.
     */
    public interface ServiceGroupsCallback {
        void onServiceGroupsLoaded(ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroups);
    }
}
