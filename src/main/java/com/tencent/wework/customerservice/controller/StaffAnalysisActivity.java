/*
 * Shows per-staff customer statistics that can be filtered by chosen members and departments and
 * sorted by customer count or by today's increase. Setup reads the launch Param, seeds the filter
 * from the service's stored statistics range and restores the saved sort type, and applySortType
 * then starts the first fetch. fetchStaffStats builds a CurrentStatisticQuery from the filter,
 * sort and paging state, and its callback stores the next start index and server sub-type that the
 * scroll listener reuses to ask for the next page. A sort change re-sorts locally only after the
 * server has reported the last page; otherwise it fetches again from index 0. Opening a staff row
 * narrows the shared statistics range to that one member, and onActivityResult puts the saved
 * range back.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConfigFactory;
import unnamed.ParcelHelper;
import unnamed.ListItem;
import unnamed.UserManagerProvider;
import unnamed.BaseStringUtil;
import unnamed.BaseViewHolder4;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ItemClickListener;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.EnterpriseMgrProvider;
import unnamed.StaffAdapter;
import unnamed.StaffStatItem;

public class StaffAnalysisActivity extends SuperActivity implements TopBarView.OnButtonClickListener, ItemClickListener, View.OnClickListener {
    private StaffAdapter mAdapter;
    private EmptyViewStub emptyViewStub;
    private Param mParam;
    private RecyclerView mRecyclerView;
    private TopBarView mTopBar;
    private TextView mTodayIncrease;
    private TextView mCustomerNum;
    private TextView mCustomerMem;
    private LinearLayout mContentLayout;
    private final static String TAG = "StaffAnalysisActivity";
    private final static int ONE_PAGE_DATA_NUM = 100;
    private int mCurrentIndex = 0;
    /**
     * Start index of the next page as reported by the last successful fetch; -1 means no further
     * page, and the scroll listener then requests nothing.
     */
    private int mNextIndex = -1;
    /**
     * Blocks overlapping requests; set by the scroll listener and by header clicks, cleared by a
     * fetch callback or by refreshListLocal.
     */
    private boolean mLoading;
    /**
     * True once the server returns a next index of -1; it stops scroll paging and makes sort
     * changes re-sort the held rows instead of fetching again.
     */
    private boolean mEnd;
    /**
     * Department ids (contact items of type 2) and member ids (type 1) sent as query filters;
     * filled from the selector result, or from the stored range when the selection is empty.
     */
    private List<Long> mSelectedPartIdList;
    private List<Long> mSelectedVidList;
    private long[] mSelectedDeptIds;
    /**
     * Names of at most the first eight selected items, each followed by a separator, shown on the
     * top bar.
     */
    private StringBuilder mSelectedDeptNames = new StringBuilder();
    /**
     * Last direction used for the customer-count column (1 or 2), restored when the user switches
     * back to that column from the increase column.
     */
    private int mLastSortTypeTotal = 1;
    /**
     * Last direction used for the increase column (3 or 4), restored the same way.
     */
    private int mLastSortTypeAmplitude = 3;
    /**
     * Statistics range saved before a staff page narrows it; written back to the service in
     * onActivityResult.
     */
    private WwCustomer.KFMemInfo mKFMenInfo;
    /**
     * Sub-type echoed by the server; reset to 0 for a first page and sent back with each later
     * page.
     */
    private int mSrvSubType;

    /**
     * Starts as column 0, type 1 until loadSortPreference replaces it with the saved value.
     */
    private SortState mMainSort = new SortState(0, 1);

    private StaffListData mData = new StaffListData();

    /**
     * staffList holds the rows in their current order; statList is the copy bound to the adapter
     * and is rebuilt from staffList by updateListData.
     */
    public static class StaffListData {
        public List<ListItem> statList = new ArrayList<>();
        public List<StaffStatItem> staffList = new ArrayList<>();
    }

    /**
     * Pairs the sorted column with the type sent to the server and used by sortListData; types 1
     * and 2 belong to column 0, types 3 and 4 to column 1.
     */
    public class SortState {
        // column: 0:客户 1:增长幅度
        public int column;
        // type: 1:客户数降序 2:客户数升序 3:增长降序 4:增长升序
        public int type;

        public SortState(int column, int type) {
            this.column = column;
            this.type = type;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The last selection, handed back to the selector as preselected items so that reopening it
     * shows the current choice.
     */
    private List<IContactItem> selectedItemList = new ArrayList<>();
    /**
     * Handles the member selector's result. A cancel leaves every filter untouched; otherwise the
     * filter lists and the top bar label are rebuilt and the list is fetched again from index 0.
     */
    private ContactSelectCallback2 mIOnSelectResult = new ContactSelectCallback2() {
        @Override
        public void onSelectReulst(Activity activity, boolean canceled, IContactItem[] items) {
            if (canceled) {
                return;
            }
            // Filter state is replaced rather than merged, so deselected items drop out of the
            // next query.
            mSelectedPartIdList = new ArrayList<>();
            mSelectedVidList = new ArrayList<>();
            mSelectedDeptNames = new StringBuilder();
            selectedItemList = new ArrayList<>();
            if (WwUtil.arraySize(items) > 0) {
                int index = 0;
                for (IContactItem item : items) {
                    selectedItemList.add(item);
                    // Items of any other type are kept for preselection and can appear in the
                    // label, but add no filter id.
                    if (item.getType() == 1) {
                        mSelectedVidList.add(item.getItemId());
                    } else if (item.getType() == 2) {
                        mSelectedPartIdList.add(item.getItemId());
                    }
                    // Only the first eight items reach the label; with ten selections, eight names
                    // are shown.
                    if (index < 8) {
                        mSelectedDeptNames.append(item.getStatusText(false)).append("、");
                    }
                    index++;
                }
            } else {
                // An empty selection falls back to the stored range. The names stay empty in that
                // case, so the label branch below sets button 48 with no text.
                loadSelectionFromRange();
            }
            // The substring drops the trailing separator, so a builder holding two names and two
            // separators ends up showing both names with one separator between them.
            if (mSelectedDeptNames.toString().length() > 0) {
                mTopBar.setButton(48, 0, mSelectedDeptNames.toString().substring(0, mSelectedDeptNames.toString().length() - 1));
            } else {

                mTopBar.setButton(48, 0, 0);
            }

            mTopBar.updateData();

            // The filter changed, so earlier pages no longer apply and paging restarts from the
            // first page.
            resetAndFetch(0);
        }
    };

    /**
     * Rebuilds both filter lists from the range the service holds. If that range is null or has
     * neither vids nor party ids, both lists stay empty and fetchStaffStats then leaves the
     * query's id fields unset.
     */
    public final void loadSelectionFromRange() {
        mSelectedPartIdList = new ArrayList<>();
        mSelectedVidList = new ArrayList<>();
        WwCustomer.KFMemInfo kfMemInfo = CustomerServiceToolService.getService().GetStatisticsRangeInfo();
        if ((kfMemInfo == null) || (WwUtil.isEmpty(kfMemInfo.vids) && WwUtil.isEmpty(kfMemInfo.partyids))) {
            return;
        }
        if (!WwUtil.isEmpty(kfMemInfo.vids)) {
            for (long vid : kfMemInfo.vids) {
                mSelectedVidList.add(vid);
            }

        }
        if (!WwUtil.isEmpty(kfMemInfo.partyids)) {
            for (long partyId : kfMemInfo.partyids) {
                mSelectedPartIdList.add(partyId);
            }
        }
    }

    /**
     * Puts param under the extra key "param", where initData reads it back. fetchStaffStats later
     * reads param.memInfo.itemlist, so callers pass a Param whose memInfo is set.
     */
    public static void start(Context context, Param param) {
        Intent intent = new Intent(context, StaffAnalysisActivity.class);

        intent.putExtra("param", param);

        WwUtil.startActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Only the customer-count and increase headers get this activity as their click listener;
     * onClick uses them to switch the sort.
     */
    @Override
    public void bindView() {
        super.bindView();
        mTopBar = (TopBarView) findViewById(IdRes6.topBar);
        mRecyclerView = (RecyclerView) findViewById(IdRes6.recyclerView);
        mCustomerMem = (TextView) findViewById(IdRes6.customerMem);
        mCustomerNum = (TextView) findViewById(IdRes6.customerNum);
        mCustomerNum.setOnClickListener(this);
        mTodayIncrease = (TextView) findViewById(IdRes6.todayIncrease);
        mTodayIncrease.setOnClickListener(this);
        emptyViewStub = ((EmptyViewStub) findViewById(IdRes6.emptyView));
        mContentLayout = ((LinearLayout) findViewById(IdRes6.contentLayout));
    }

    public final void doBack() {
        this.finish();
    }

    /**
     * Restores the saved sort type, which defaults to 1. Types 1 and 2 select column 0 and any
     * other value selects column 1; a saved 4, for example, gives column 1 with type 4.
     */
    public final void loadSortPreference() {
        int sortType = ConfigFactory.getInstance().getCommonConfig().getInt("KEY_STAFF_ANALYSIS_SORT_TYPE", 1);
        if (sortType == 1 || sortType == 2) {
            mMainSort.setColumn(0);
        } else {
            mMainSort.setColumn(1);
        }
        mMainSort.setType(sortType);
    }

    /**
     * The order matters here. The adapter is attached first, and the filter and sort are loaded
     * before applySortType, because that call starts the first fetch, which reads both the filter
     * lists and mParam. Since mEnd is still false, it goes through resetAndFetch(0), and passing
     * false avoids saving back the value just read.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        if (getIntent() != null) {
            mParam = getIntent().getParcelableExtra("param");
        }

        mAdapter = new StaffAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        loadSelectionFromRange();

        loadSortPreference();

        applySortType(mMainSort.getType(), false);
    }

    /**
     * Sets the content view itself and returns null instead of an inflated view.
     */
    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.activityStaffAnalysis);
        return null;
    }

    /**
     * Button ids 1 and 8 match the cases handled in onTopBarViewButtonClicked. The title switches
     * to the education wording when the current corp is in the education industry.
     */
    public final void initTopBar() {
        mTopBar.setButton(1, DrawableRes7.topBarBack, 0);

        String topBarTitle = BaseStringUtil.getString(StringRes8.staffAnalysisTitle);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            topBarTitle = WwUtil.getString(StringRes8.staffAnalysisTitleEducation);
        }
        mTopBar.setButton(2, 0, topBarTitle);

        mTopBar.setButton(8, DrawableRes7.topBarSelectMember, 0);
        mTopBar.setOnButtonClickedListener(this);
    }

    /**
     * Sets up the crash-tolerant layout manager, the empty-view layout and scroll paging, then the
     * header titles.
     */
    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mRecyclerView.setLayoutManager(new SafeLinearLayoutManager2(this));
        emptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests a page only when no request is running and more data exists. mLoading
                // is set before the call so that later scroll events in the same gesture do not
                // repeat the request.
                if ((!mLoading) && (!mEnd)) {
                    if (isScrolledToEnd(mRecyclerView)) {
                        Logger3.info(TAG, "Loading more data");
                        mLoading = true;
                        // While mNextIndex is still -1, no request is sent from here.
                        if (-1 != mNextIndex) {
                            fetchStaffStats(mNextIndex);
                        }
                    }
                }
            }
        });

        updateStatTitles();
    }

    /**
     * Treats the list as at its end when the visible extent plus the offset reaches the total
     * range; extent 800 plus offset 1200 against range 2000 counts as the end. A list shorter than
     * its view also counts, since offset 0 plus the extent already covers the range.
     */
    public final boolean isScrolledToEnd(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than 1 and 8 are ignored.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            case 1:
                doBack();
                break;
            case 8:
                //多选成员
                showMemberSelector();
                break;
        }
    }

    /**
     * Opens a multi-select picker that accepts members and departments, with the current selection
     * preselected. The result arrives in mIOnSelectResult.
     */
    public void showMemberSelector() {
        CommonSelectFragment_CommonSelectParams param = ContactNavigator
                .getInstance().obtainParam_DistributionServiceMemberSelectListActivity(null, mIOnSelectResult);

        param.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
        param.isMultiSelect = true;
        param.canSelectDepartment = true;
        param.showDepartment = true;
        // An empty result lets the user clear the choice; the callback then falls back to the
        // stored range.
        param.allowEmptyResult = true;
        param.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
        param.showSelectedBar = true;
        if (WwUtil.sizeOf(selectedItemList) > 0) {
            param.selectedItems = selectedItemList.toArray(new IContactItem[selectedItemList.size()]);
        }
        param.selectScene = 2;

        // The default owner admin group is passed to the selector; fetchStaffStats reads the same
        // group for groupId.
        WwCustomer.ServiceGroupData serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        WwUtil.startActivity(this, ContactNavigator.getInstance()
                .obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, param, 1, serviceGroupData));
    }

    /**
     * Returns false, so long clicks are not consumed.
     */
    @Override
    public boolean onItemLongClick(int i, int i1, View view, View view1, BaseViewHolder4 baseViewHolder4) {
        return false;
    }

    /**
     * Handles only calls whose second int is 0 and whose clicked view is the staff item. The first
     * int indexes staffList and is checked against its size before use.
     */
    @Override
    public void onItemClick(int i, int i1, View view, View view1, BaseViewHolder4 baseViewHolder4) {
        if (i1 != 0) {
            return;
        }
        if (view.getId() == IdRes6.staffItem) {
            if (mData.staffList.size() > i) {
                openStaffCustomerPage(mData.staffList.get(i));
            }
            return;
        }
    }

    /**
     * Carries the launch KFMemInfo through the intent. ParcelHelper writes and reads its single
     * field in the same order, so any added field must be written and read in matching order.
     */
    public static class Param implements Parcelable {
        public WwCustomer.KFMemInfo memInfo;

        public Param() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelHelper.writeMessage(dest, this.memInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param(Parcel in) {
            this.memInfo = ParcelHelper.readMessage(in, WwCustomer.KFMemInfo.class);
        }
    }

    /**
     * Tapping the column that is already sorted flips its direction; tapping the other column
     * restores that column's last direction. For example, with column 0 and mLastSortTypeTotal 1,
     * a tap on the count header applies 2. With column 0 and mLastSortTypeAmplitude 3, a tap on
     * the increase header applies 3 and moves to column 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes6.customerNum) {
            // Blocks scroll paging while the list is re-sorted or fetched again.
            mLoading = true;
            // 客户
            if (mMainSort.getColumn() == 0) {
                if (mLastSortTypeTotal == 1) {
                    applySortType(2, true);
                } else {
                    applySortType(1, true);
                }
            } else {
                applySortType(mLastSortTypeTotal, true);
            }
            // applySortType sets only the type, so the column is updated here to keep SortState
            // consistent.
            mMainSort.setColumn(0);
            SS.reportCount(79503205, "sort_employee_ccustomer", 1);
        } else if (id == IdRes6.todayIncrease) {
            mLoading = true;
            // 增长幅度
            if (mMainSort.getColumn() == 1) {
                if (mLastSortTypeAmplitude == 3) {
                    applySortType(4, true);
                } else {
                    applySortType(3, true);
                }
            } else {
                applySortType(mLastSortTypeAmplitude, true);
            }
            mMainSort.setColumn(1);
            SS.reportCount(79503205, "sort_employee_ccustomer", 1);
        }
    }

    /**
     * Records the type, stores it as the last direction for its column, and shows a direction icon
     * only on the sorted header. A value outside 1 to 4 changes neither state nor icons but still
     * re-sorts or fetches. When all data is loaded the held rows are re-sorted; otherwise the list
     * is fetched again from index 0 because the query carries the sort type. Only user changes
     * (localChange true) are saved.
     */
    public final void applySortType(int sortType, boolean localChange) {
        switch (sortType) {
            case 1:
                mMainSort.setType(1);
                mLastSortTypeTotal = 1;
                mCustomerNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.sortDescending, 0);
                mTodayIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 2:
                mMainSort.setType(2);
                mLastSortTypeTotal = 2;
                mCustomerNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.sortAscending, 0);
                mTodayIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 3:
                mMainSort.setType(3);
                mLastSortTypeAmplitude = 3;
                mCustomerNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTodayIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.sortDescending, 0);
                break;
            case 4:
                mMainSort.setType(4);
                mLastSortTypeAmplitude = 4;
                mCustomerNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTodayIncrease.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes7.sortAscending, 0);
                break;
        }
        if (mEnd) {
            refreshListLocal();
        } else {
            resetAndFetch(0);
        }
        if (localChange) {
            ConfigFactory.getInstance().getCommonConfig().putInt("KEY_STAFF_ANALYSIS_SORT_TYPE", mMainSort.getType());
        }
    }

    /**
     * Re-sorts and rebinds the held rows without any request, then clears mLoading.
     */
    public final void refreshListLocal() {
        Logger3.info(TAG, "refreshListLocal, set mLoading:", mLoading);
        sortListData();
        updateListData();
        mLoading = false;
    }

    /**
     * Clears the rows and the server sub-type so the first page starts clean. The adapter keeps
     * showing statList until the next updateListData.
     */
    public final void resetAndFetch(int index) {
        mData.staffList.clear();
        mSrvSubType = 0;
        fetchStaffStats(index);
    }

    /**
     * Builds the query for one page starting at index. Ids pass through HashSets, so an id picked
     * twice is sent once, and empty lists leave their query fields unset. The batch size is 100.
     */
    public final void fetchStaffStats(int index) {
        WwCustomer.CurrentStatisticQuery memInfo = new WwCustomer.CurrentStatisticQuery();
        memInfo.sortType = mMainSort.getType();
        if (WwUtil.sizeOf(mSelectedPartIdList) > 0) {
            Set<Long> partyIdSet = new HashSet<>();
            for (Long partyId : mSelectedPartIdList) {
                partyIdSet.add(partyId);
            }
            memInfo.partyidList = WwUtil.toLongArray(partyIdSet);
        }

        if (WwUtil.sizeOf(mSelectedVidList) > 0) {
            Set<Long> vidSet = new HashSet<>();
            for (Long vid : mSelectedVidList) {
                vidSet.add(vid);
            }
            memInfo.vidList = WwUtil.toLongArray(vidSet);
        }

        memInfo.startIndex = index;
        memInfo.batchlimit = 100;
        memInfo.sortType = mMainSort.getType();
        memInfo.subType = mSrvSubType;
        memInfo.itemlist = mParam.memInfo.itemlist;
        WwCustomer.ServiceGroupData serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        if (serviceGroupData != null) {
            memInfo.groupId = serviceGroupData.groupId;
        }

        // adminstat is 2 when a default owner admin group with a positive id exists, and 1
        // otherwise.
        memInfo.adminstat = (serviceGroupData != null && serviceGroupData.groupId > 0) ? 2 : 1;
        Logger3.info(TAG, "getData()", index, memInfo.groupId, memInfo.adminstat, WwUtil.sizeOf(mSelectedPartIdList),
                WwUtil.sizeOf(mSelectedVidList), memInfo.sortType, memInfo.startIndex, memInfo.subType);

        CustomerServiceToolService.getService().FetchStaffStatDataList(memInfo, new ICommonCallback() {
            @Override
            public void call(int errorCode, long l, long l1, byte[] bytes) {
                Logger3.info(TAG, "errorCode:", errorCode, "next_start:", l, "svr_subtype:", l1);
                // On error, mLoading is cleared and the current rows are drawn again, which shows
                // the empty view if there are none.
                if (errorCode != 0) {
                    mLoading = false;
                    updateListData();
                    return;
                }

                if (errorCode != 0 || bytes == null) {
                    updateListData();
                    return;
                }
                // The next index and sub-type arrive as longs and are narrowed to int.
                mNextIndex = (int) l;
                mSrvSubType = (int) l1;
                // A next index of -1 marks the last page.
                if (-1 == l) {
                    mEnd = true;
                } else {
                    mEnd = false;
                }
                Logger3.info(TAG, "set mEnd:", mEnd);

                try {
                    WwCustomer.SingleStaticDataList statItemData = WwCustomer.SingleStaticDataList.parseFrom(bytes);
                    Logger3.info(TAG, "data size:", statItemData.data.length);
                    List<WwCustomer.SingleStaticData> statDataList = new ArrayList<>();
                    Collections.addAll(statDataList, statItemData.data);
                    // mLoading is cleared here only after the batch parses.
                    fetchUsersForStats(statDataList);
                    mLoading = false;
                } catch (Exception ex) {
                    Logger3.error(TAG, ex);
                }
            }
        });
    }

    /**
     * Collects each entry's vid in list order and asks the user manager for those users with scene
     * 4. A missing or empty user array makes the callback return at once.
     */
    public final void fetchUsersForStats(List<WwCustomer.SingleStaticData> statItemDataList) {
        long[] vids = new long[statItemDataList.size()];
        for (int index = 0; index < statItemDataList.size(); index++) {
            vids[index] = statItemDataList.get(index).vid;
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int retCode, User[] userArray) {
                if (WwUtil.lengthOf(userArray) <= 0) {
                    return;
                }
            }
        });
    }

    /**
     * Copies staffList into statList, rebinds the adapter, and then switches between the content
     * and the empty view. With rows, the list shows. With no rows and a department filter, the
     * empty view shows the selected-range text with no image. Any other empty case, including a
     * member-only filter, shows the no-staff image and text.
     */
    public final void updateListData() {
        mData.statList.clear();
        mData.statList.addAll(mData.staffList);
        mAdapter.bindData(mData.statList);
        mAdapter.notifyDataSetChanged();

        if ((mData.statList != null) && (mData.statList.size() > 0)) {
            mContentLayout.setVisibility(View.VISIBLE);
            emptyViewStub.setVisibility(View.GONE);
        } else if (mData.statList.size() == 0 && WwUtil.sizeOf(mSelectedPartIdList) > 0) {
            mContentLayout.setVisibility(View.GONE);
            emptyViewStub.setVisibility(View.VISIBLE);
            emptyViewStub.inflateNow();
            emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, 0);
            emptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes8.noDataInSelectedRange);
        } else if (mData.statList.size() == 0) {
            mContentLayout.setVisibility(View.GONE);
            emptyViewStub.setVisibility(View.VISIBLE);
            emptyViewStub.inflateNow();
            emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyStaffData);
            emptyViewStub.setTextById(EmptyViewStub.TEXT_VIEW_ID, BaseStringUtil.getString(StringRes8.noStaffData));
        }
    }

    /**
     * Sorts staffList in place by the current type. Type 1 is count descending, then increase
     * descending; type 2 is count ascending, then increase ascending; type 4 is increase
     * ascending, then count ascending; any other value, 3 included, is increase descending, then
     * count descending. With type 1, rows (10, +2) and (10, +5) put the +5 row first.
     */
    public final void sortListData() {
        Collections.sort(mData.staffList, new Comparator<StaffStatItem>() {
            @Override
            public int compare(StaffStatItem o1, StaffStatItem o2) {
                if (mMainSort.getType() == 1) {
                    if (o1.customerCount == o2.customerCount) {
                        return Integer.valueOf(o2.increase).compareTo(Integer.valueOf(o1.increase));
                    } else {
                        return Long.valueOf(o2.customerCount).compareTo(Long.valueOf(o1.customerCount));
                    }
                } else if (mMainSort.getType() == 2) {
                    if (o1.customerCount == o2.customerCount) {
                        return Integer.valueOf(o1.increase).compareTo(Integer.valueOf(o2.increase));
                    } else {
                        return Long.valueOf(o1.customerCount).compareTo(Long.valueOf(o2.customerCount));
                    }
                } else if (mMainSort.getType() == 4) {
                    if (o1.increase == o2.increase) {
                        return Long.valueOf(o1.customerCount).compareTo(Long.valueOf(o2.customerCount));
                    } else {
                        return Integer.valueOf(o1.increase).compareTo(Integer.valueOf(o2.increase));
                    }
                } else {
                    if (o1.increase == o2.increase) {
                        return Long.valueOf(o2.customerCount).compareTo(Long.valueOf(o1.customerCount));
                    } else {
                        return Integer.valueOf(o2.increase).compareTo(Integer.valueOf(o1.increase));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The member and count headers use education wording for education-industry corps, while the
     * increase header text is the same in both cases.
     */
    public final void updateStatTitles() {
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            mCustomerMem.setText(WwUtil.getString(StringRes8.memberColumnEducation));
            mCustomerNum.setText(WwUtil.getString(StringRes8.customerCountColumnEducation));
            mTodayIncrease.setText(WwUtil.getString(StringRes8.todayIncreaseColumn));
        } else {
            mCustomerMem.setText(WwUtil.getString(StringRes8.memberColumn));
            mCustomerNum.setText(BaseStringUtil.getString(StringRes8.customerCountColumn));
            mTodayIncrease.setText(WwUtil.getString(StringRes8.todayIncreaseColumn));
        }
    }

    /**
     * Saves the current range in mKFMenInfo, then replaces the service's range with one holding
     * only this staff vid and no departments, keeping tagid and itemlist from the saved range. It
     * then looks up the user and opens their customer list with request code 1. Exceptions on this
     * path are caught and dropped.
     */
    public final void openStaffCustomerPage(StaffStatItem staffStatItem) {
        Logger3.info(TAG, "goStaffCustomerPage", staffStatItem);
        try {
            mKFMenInfo = CustomerServiceToolService.getService().GetStatisticsRangeInfo();
            WwCustomer.KFMemInfo memInfo = new WwCustomer.KFMemInfo();
            memInfo.vids = new long[]{staffStatItem.vid};
            memInfo.partyids = new long[]{};
            if (mKFMenInfo != null) {
                memInfo.tagid = mKFMenInfo.tagid;
                memInfo.itemlist = mKFMenInfo.itemlist;
            }

            CustomerServiceToolService.getService().SetStatisticsRangeInfo(memInfo);
            SS.reportEvent(79503205, "memberstatistics_clickmember", 1);

            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{staffStatItem.vid}, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int retCode, User[] userArray) {
                    // The page opens only when the lookup succeeds with at least one user, and the
                    // first user is passed.
                    if (retCode != 0 || userArray == null || userArray.length <= 0) {
                        return;
                    }
                    EnterpriseOtherCustomerListActivity.Params params = new EnterpriseOtherCustomerListActivity.Params();
                    params.user = userArray[0];
                    WwUtil.startActivityForResult(StaffAnalysisActivity.this, 1, EnterpriseOtherCustomerListActivity.createIntent(StaffAnalysisActivity.this, params));
                }
            });
        } catch (Exception ex) {

        }

    }

    /**
     * Request code 1 is the staff customer page; returning from it puts the range saved in
     * openStaffCustomerPage back into the service, and failures are logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            try {
                CustomerServiceToolService.getService().SetStatisticsRangeInfo(mKFMenInfo);
            } catch (Throwable e) {
                Logger3.error(TAG, "onActivityResult", e.getMessage());
            }
        }
    }

    /**
     * A LinearLayoutManager that logs an IndexOutOfBoundsException thrown during child layout
     * instead of letting it propagate.
     */
    public class SafeLinearLayoutManager2 extends LinearLayoutManager {
        public SafeLinearLayoutManager2(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Logger3.error(TAG, e);
            }
        }
    }
}
