/*
 * Abstract screen that lists group-send messages page by page and lets the user filter them by
 * creator, message type and date through a three-tab bar. initData builds the shared filter
 * condition and item lists and subscribes to two refresh topics; initView wires the RecyclerView,
 * section headers and scroll paging, then can show a cached list at once and request the first
 * live page. Every filter change writes into mFilterCondition and calls loadData. Each page
 * arrives in onDataLoaded, which merges it into mItemList and rebuilds the adapter rows in
 * refreshListData. Subclasses supply getFilterType and shouldShowTabs.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import unnamed.BaseDialogUtil;
import unnamed.ColorRes7;
import unnamed.DateUtil2;
import unnamed.DateUtil3;
import unnamed.DialogListItem;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ListItemAnimator;
import unnamed.ListItem;
import unnamed.LoadMoreHelper2;
import unnamed.AdapterListener;
import unnamed.ContactNavigator;
import unnamed.AppConfig;
import unnamed.GroupSendAdapter;
import unnamed.ToastUtil2;
import unnamed.SectionDecoration;
import unnamed.SectionTitleProvider;
import unnamed.TabItem;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.AppServiceProvider;
import unnamed.EnterpriseCustomerManageEngine;

public abstract class CustomerServiceGroupSendListBaseActivity extends CustomerServiceBehaviorDataAnalysisBaseActivity implements AdapterListener, LoadMoreHelper2.LoadMoreListener {
   public RecyclerView mRecyclerView;
   public GroupSendAdapter mAdapter;
   public SwitchTab mSwitchTab;
   public EmptyViewStub mEmptyView;
   /**
    * Rows handed to the adapter: the loaded items plus at most one footer row; rebuilt from
    * scratch by refreshListData.
    */
   public List<ListItem> mDataSource;
   public List<WwCustomer.GroupMsgListData> mMsgListDataList;
   /**
    * Single filter object sent with every fetch; its type starts as getFilterType(), and
    * isFilterActive compares against that default.
    */
   public WwCustomer.MsgListFilterCondition mFilterCondition;
   /**
    * All items loaded so far for the current filter; cleared when a first page arrives and
    * appended to on each later page.
    */
   private List<CustomerManageDefine.GroupSendListCommonItem> mItemList;
   private Param mParam;
   /**
    * Paging cursor: the data of the last item of the most recent non-empty page, passed to
    * loadMoreData to fetch what follows.
    */
   public WwCustomer.GroupMsgListData mLastMsgListData;
   /**
    * Set by tryLoadMore and cleared only when a load-more result arrives, so idle scroll events do
    * not start a second page request.
    */
   public boolean mIsLoadingMore = false;
   public boolean mIsEnd = false;
   /**
    * Value of the checked option in the date popup; 1 is the "all dates" option, 5 the custom
    * range.
    */
   public int mDateFilterType = 1;
   /**
    * Topics registered in initData and unregistered in onDestroy; onTPFEvent reloads the first
    * page when either fires.
    */
   private final String[] TOPIC = {"topic_has_cancel_msg", "topic_has_change_group_send_msg"};

   @Override
   public int baseContentLayout() {
      return ResourceIds13.groupSendListLayout;
   }

   @Override
   public void initData(Context context, AttributeSet attrs) {
      super.initData(context, attrs);
      this.mParam = (Param)this.getParam();
      this.mDataSource = new ArrayList<>();
      this.mMsgListDataList = new ArrayList<>();
      this.mFilterCondition = new WwCustomer.MsgListFilterCondition();
      this.mLastMsgListData = new WwCustomer.GroupMsgListData();
      this.mItemList = new ArrayList<>();
      this.mFilterCondition.type = this.getFilterType();
      WwUtil.getEventCenter().register(this, this.TOPIC);
   }

   @Override
   public void bindView() {
      super.bindView();
      this.mRecyclerView = (RecyclerView)this.findViewById(IdRes6.recyclerView);
      this.mSwitchTab = (SwitchTab)this.findViewById(IdRes6.switchTab);
   }

   public void initTopBar() {
      this.getTopBar().setOnButtonClickedListener(this);
   }

   /**
    * After this runs, the list is live: the section decoration reads mDataSource, so rows and
    * headers always come from the same list.
    */
   @Override
   public void initView() {
      super.initView();
      this.initTopBar();
      this.mAdapter = this.createAdapter();
      this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.mRecyclerView.setItemAnimator(new ListItemAnimator());
      this.mRecyclerView.setAdapter(this.mAdapter);
      SectionDecoration.Builder decoration2 = SectionDecoration.Builder.create(new SectionTitleProvider() {
         @Override
         public String getTitle(int position) {
            // Footer rows and out-of-range positions get a null title, so only message items take
            // part in section headers.
            if (position < CustomerServiceGroupSendListBaseActivity.this.mDataSource.size()
                  && CustomerServiceGroupSendListBaseActivity.this.mDataSource.get(position) instanceof CustomerManageDefine.GroupSendListCommonItem) {
               return ((CustomerManageDefine.GroupSendListCommonItem)CustomerServiceGroupSendListBaseActivity.this.mDataSource.get(position))
                  .getSectionTitle();
            }
            return null;
         }
      });
      decoration2.setBackgroundColor(WwUtil.getColor(this, ColorRes7.sectionBackground));
      decoration2.setHeight(WwUtil.dip2px(24.0F));
      decoration2.setTextColor(WwUtil.getColor(this, ColorRes7.sectionText));
      decoration2.setTextSize(WwUtil.sp2px(12.0F));
      decoration2.setTextPaddingLeft(WwUtil.dip2px(16.0F));
      SectionDecoration sectionDecoration2 = decoration2.build();
      this.mRecyclerView.addItemDecoration(sectionDecoration2);
      this.mRecyclerView
         .addOnScrollListener(
            new RecyclerView.OnScrollListener() {
               @Override
               public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                  super.onScrollStateChanged(recyclerView, newState);
                  // 0: scrolling has stopped
                  if (newState == 0) {
                     CustomerServiceGroupSendListBaseActivity.this.tryLoadMore();
                  }
               }
            }
         );
      this.mAdapter.setListener(this);
      ViewUtil.setVisibleOrGone(this.mSwitchTab, this.shouldShowTabs());
      if (this.shouldShowTabs()) {
         this.initSwitchTab();
      }

      // The cached list is shown first and then replaced when the live first page from loadData
      // arrives.
      if (this.shouldLoadOnCreate()) {
         this.fetchSendListCount();
         this.loadData();
      }
   }

   public GroupSendAdapter createAdapter() {
      return new GroupSendAdapter(this);
   }

   @Override
   public int getDataCount() {
      return this.mDataSource.size();
   }

   @Override
   public int getItemViewType(int position) {
      return this.mDataSource.get(position).type;
   }

   /**
    * Only type-2 rows tapped on their content view open the detail screen; the instanceof test
    * keeps the cast from failing on footer rows.
    */
   @Override
   public void onItemChildClick(int position, View clickView, View itemView) {
      if (this.mDataSource.get(position).type == 2 && clickView.getId() == IdRes6.itemContent && this.mDataSource.get(position) instanceof CustomerManageDefine.GroupSendListCommonItem) {
         CustomerManageDefine.GroupSendListCommonItem item = (CustomerManageDefine.GroupSendListCommonItem)this.mDataSource.get(position);
         this.openCorpDetail(item);
      }
   }

   /**
    * Debug builds only: shows the raw item data on a debug screen. Returns false, so the long
    * click is never consumed.
    */
   @Override
   public boolean onItemChildLongClick(int position, View clickView, View itemView) {
      if (AppConfig.debugEnabled && this.mDataSource.get(position).type == 2 && clickView.getId() == IdRes6.itemContent) {
         Object item = this.mDataSource.get(position);
         if (item instanceof CustomerManageDefine.GroupSendListCommonItem) {
            CustomerManageDefine.GroupSendListCommonItem data = (CustomerManageDefine.GroupSendListCommonItem)item;
            AppServiceProvider.get().startDebugInfoActivity(this, data.getData().toString());
         }
      }

      return false;
   }

   /**
    * Picker times are in milliseconds; the filter stores whole seconds. The start label drops the
    * year only for a date in the current year, and the end label only when both dates are. A start
    * of March 5 and an end of April 1, both this year, give "3/5-4/1". An end of 0 marks an open
    * range, shown as "3/5-". mDateFilterType is set to 5 only here, after confirmation, so the
    * popup's custom option is checked only once a custom range has been applied.
    */
   @Override
   public void onDateRangeConfirmed(long startTime, long endTime) {
      WwCustomer.TimeRange timeRange = new WwCustomer.TimeRange();
      timeRange.startTime = (int)(startTime / 1000L);
      timeRange.endTime = (int)(endTime / 1000L);
      this.mFilterCondition.timeRange = timeRange;
      String startStr = DateUtil3.format(
         (DateUtil2.isInCurrentYear(startTime) ? "M/d" : "yy/M/d"), startTime
      );
      if (endTime != 0L) {
         String tabTitle = startStr
            + "-"
            + DateUtil3.format(
               (
                     DateUtil2.isInCurrentYear(startTime)
                        && DateUtil2.isInCurrentYear(endTime)
                  )
                  ? "M/d"
                  : "yy/M/d",
               endTime
            );
         this.setTabTitle(2, tabTitle);
      } else {
         this.setTabTitle(2, startStr + "-");
      }

      this.loadData();
      this.mDateFilterType = 5;
      this.onTimeRangeChanged(timeRange);
   }

   public void onTimeRangeChanged(WwCustomer.TimeRange timeRange) {
   }

   public void openCorpDetail(@NonNull CustomerManageDefine.GroupSendListCommonItem item) {
      CustomerServiceGroupSendCorpDetailActivity.Param param = new CustomerServiceGroupSendCorpDetailActivity.Param();
      param.setData(item.getData());
      Intent intent = CommonActivity.obtainIntent(
         this, CustomerServiceGroupSendCorpDetailActivityV3.class, param
      );
      this.startActivity(intent);
   }

   /**
    * An end of 0 means no end date, so any start passes; otherwise a start later than the end
    * shows a toast and is rejected.
    */
   @Override
   public boolean checkDateRange(int start, int end) {
      if (end != 0 && start > end) {
         ToastUtil2.show(WwUtil.getString(StringRes8.dateRangeInvalid), 0);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Resets the picker fields to the range last applied to the filter, converted back to
    * milliseconds, so dates picked but not confirmed are not kept. The int seconds are multiplied
    * by a long, so the product does not overflow.
    */
   @Override
   public void onDatePickerDismissed() {
      if (this.mFilterCondition != null) {
         WwCustomer.TimeRange timeRange = this.mFilterCondition.timeRange;
         if (timeRange != null) {
            this.mStartTime = timeRange.startTime * 1000L;
            this.mEndTime = timeRange.endTime * 1000L;
         }
      }
   }

   @Override
   public boolean isInvalidDateSelectable() {
      return false;
   }

   /**
    * The selected ids are first converted by VidConverter; the filter is applied only in its
    * callback, once the converted map is available.
    */
   @Override
   public void onMembersSelected(List<? extends IContactItem> userList, List<? extends IContactItem> departList, List<Long> vids, List<Long> flatVids) {
      VidConverter.convertVidsToSaas(
         WwUtil.toLongArray(vids),
         saasVids -> applyCreatorFilter(
               vids, flatVids, saasVids
            )
      );
   }

   /**
    * vids are ordered through the converted map, while flatVids go straight into partyIds. The tab
    * title is built from mUserList and mDepartList, not from these arguments.
    */
   private void applyCreatorFilter(List<Long> vids, List<Long> flatVids, Map saasVids) {
      WwCustomer.UsersAndPartiesData creator = new WwCustomer.UsersAndPartiesData();
      creator.vids = VidConverter.getSortedArray(WwUtil.toLongArray(vids), saasVids);
      creator.partyIds = WwUtil.toLongArray(flatVids);
      this.mFilterCondition.creator = creator;
      this.setTabTitle(0, this.getSelectedMembersText());
      this.loadData();
   }

   public void onDateModeChanged(int dateMode) {
   }

   /**
    * A first page (isLoadMore false) replaces mItemList; a later page is appended. The cursor
    * moves only for a non-empty page, so an empty result leaves the previous cursor in place.
    */
   public void onDataLoaded(int errCode, List<CustomerManageDefine.GroupSendListCommonItem> dataList, boolean isEnd, boolean isLoadMore) {
      if (!WwUtil.isEmpty(dataList)) {
         this.mLastMsgListData = dataList.get(dataList.size() - 1).getData();
      }

      if (!isLoadMore) {
         this.mItemList.clear();
      }

      this.mItemList.addAll(dataList);
      this.mIsEnd = isEnd;
      this.refreshListData(this.mItemList);
      if (isLoadMore) {
         this.mIsLoadingMore = false;
      }
   }

   /**
    * Footer rule: while more pages remain, a placeholder row is added; when the list is complete,
    * a "more" row is added only if there are over 6 items. For example, 4 items with isEnd true
    * give 4 rows; 10 items give 11. With isEnd false and no items, the placeholder alone still
    * makes one row.
    */
   public void refreshListData(List<CustomerManageDefine.GroupSendListCommonItem> dataList) {
      this.mDataSource.clear();
      if (!WwUtil.isEmpty(dataList)) {
         this.mDataSource.addAll(dataList);
      }

      if (!this.mIsEnd) {
         this.mDataSource.add(new GroupSendAdapter.PlaceholderItem());
      } else if (this.mDataSource.size() > 6) {
         this.mDataSource.add(new GroupSendAdapter.MoreItem());
      }

      this.mAdapter.bindData(this.mDataSource);
      this.mAdapter.notifyDataSetChanged();
      // showEmpty is the negation of what setVisibleOrGone returns for the list's visibility.
      boolean showEmpty = !ViewUtil.setVisibleOrGone(this.mRecyclerView, this.mAdapter.getItemCount() > 0);
      ViewUtil.setVisibleOrGone(this.updateEmptyView(showEmpty), showEmpty);
      // The tabs are hidden only when the list is empty with no filter applied, so an empty
      // filtered result still leaves the tabs available to change the filter.
      if (showEmpty && !this.isFilterActive()) {
         ViewUtil.setVisibleOrGone(this.mSwitchTab, false);
      }
   }

   // Creates the empty view on first use; the hint depends on whether a filter is active.
   public final EmptyViewStub updateEmptyView(boolean show) {
      // If the view has not been created and show is false, nothing is inflated and null is
      // returned.
      if (this.isFilterActive()) {
         EmptyViewStub emptyView = this.mEmptyView;
         if (emptyView == null && show) {
            this.mEmptyView = (EmptyViewStub)this.findViewById(IdRes6.emptyViewStub);
            this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            this.mEmptyView.inflateNow();
            this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyIcon);
            this.mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes8.emptyFilteredHint);
         } else if (emptyView != null) {
            emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes8.emptyFilteredHint);
         }
      } else {
         EmptyViewStub emptyView = this.mEmptyView;
         if (emptyView == null && show) {
            this.mEmptyView = (EmptyViewStub)this.findViewById(IdRes6.emptyViewStub);
            this.mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            this.mEmptyView.inflateNow();
            this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyIcon);
            this.mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, this.getEmptyHintResId());
         } else if (emptyView != null) {
            emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, this.getEmptyHintResId());
         }
      }

      return this.mEmptyView;
   }

   public String getAllTabTitle() {
      return WwUtil.getString(StringRes8.allCreators);
   }

   public String getAllDateText() {
      return WwUtil.getString(StringRes8.dateCustom);
   }

   @Override
   public String getMemberSelectTitle() {
      return WwUtil.getString(StringRes8.memberSelectTitle);
   }

   /**
    * Departments come first, then users, all joined by commas. For example, one department D1 and
    * users U1 and U2 give "D1,U1,U2". With neither selected, the "all" tab title is used.
    */
   @Override
   public String getSelectedMembersText() {
      int usrCount = WwUtil.getSize(this.mUserList);
      int deptCount = WwUtil.getSize(this.mDepartList);
      if (usrCount <= 0 && deptCount <= 0) {
         return this.getAllTabTitle();
      } else {
         StringBuilder builder = new StringBuilder();

         for (IContactItem iContactItem : this.mDepartList) {
            if (builder.length() > 0) {
               builder.append(",");
            }

            builder.append(
               ContactNavigator.get().getDepartmentDisplayName(iContactItem.getDepartment())
            );
         }

         for (IContactItem iContactItem : this.mUserList) {
            if (builder.length() > 0) {
               builder.append(",");
            }

            builder.append(iContactItem.getUser().getDisplayName());
         }

         return builder.toString();
      }
   }

   public void onCustomDateClicked() {
      this.showDatePicker();
   }

   /**
    * Cursor for a first-page fetch; a fresh object asks for the list from its start.
    */
   public WwCustomer.GroupMsgListData createEmptyMsgListData() {
      return new WwCustomer.GroupMsgListData();
   }

   /**
    * Once the last page is reached this is always false, whatever the flag holds.
    */
   public final boolean isLoadingMore() {
      return this.mIsLoadingMore && !this.mIsEnd;
   }

   /**
    * The flag is set after the request is issued and stays set until onDataLoaded handles a
    * load-more result.
    */
   public final void tryLoadMore() {
      if (LoadMoreHelper2.checkLoadMore(this.mRecyclerView, this).needLoadMore && !this.isLoadingMore()) {
         this.loadMoreData();
         this.mIsLoadingMore = true;
      }
   }

   @Override
   public int getContentType() {
      return 4;
   }

   /**
    * Despite its name, this fetches the cached item list for this filter type and renders it
    * directly. It goes through refreshListData without touching mItemList or the cursor.
    */
   public void fetchSendListCount() {
      EnterpriseCustomerManageEngine.getInstance()
         .getCacheMessageListByType(
            this.getFilterType(),
            new CustomerManageDefine.GroupSendListCacheCallback() {
               @Override
               public void onResult(int errCode, List<CustomerManageDefine.GroupSendListCommonItem> itemList) {
                  CustomerServiceGroupSendListBaseActivity.this.refreshListData(itemList);
               }
            }
         );
   }

   public abstract int getFilterType();

   public void onAllFilterClicked() {
      this.showMemberSelector();
   }

   /**
    * Option values 1–5 are the keys that onDateFilterSelected switches on. The current
    * mDateFilterType decides which option shows the check icon.
    */
   public void showDateFilterPopup() {
      List<DialogListItem> items = new ArrayList<>();
      items.add(new DialogListItem(WwUtil.getString(StringRes8.dateAll), 1));
      items.add(new DialogListItem(WwUtil.getString(StringRes8.dateToday), 2));
      items.add(new DialogListItem(WwUtil.getString(StringRes8.dateLast7Days), 3));
      items.add(new DialogListItem(WwUtil.getString(StringRes8.dateLast30Days), 4));
      items.add(new DialogListItem(this.getAllDateText(), 5));
      BaseDialogUtil.showListDialog(
         this,
         null,
         items,
         false,
         this.mDateFilterType,
         DrawableRes7.checkIcon,
         this::onDateFilterSelected
      );
   }

   /**
    * onDateModeChanged is told the raw choice first, including 5. The custom option only opens the
    * picker, and its filter and type are set later in onDateRangeConfirmed.
    */
   private void onDateFilterSelected(DialogListItem item) {
      this.onDateModeChanged(item.value);
      switch (item.value) {
         case 1:
            this.setTabTitle(2, WwUtil.getString(StringRes8.dateAll));
            // A fresh range is set here; isFilterActive treats a range as a filter only when one
            // of its bounds is positive.
            this.mFilterCondition.timeRange = new WwCustomer.TimeRange();
            this.loadData();
            this.mDateFilterType = item.value;
            return;
         case 2:
            this.setTabTitle(2, WwUtil.getString(StringRes8.dateToday));
            long start = DateUtil2.todayMidnightMillis();
            // From today's midnight to one second before the next midnight, i.e. 00:00:00 to
            // 23:59:59, later stored in seconds.
            long end = start + 86400000L - 1000L;
            WwCustomer.TimeRange range = new WwCustomer.TimeRange();
            range.startTime = (int)(start / 1000L);
            range.endTime = (int)(end / 1000L);
            this.mFilterCondition.timeRange = range;
            this.loadData();
            this.mDateFilterType = item.value;
            return;
         case 3:
            this.setTabTitle(2, WwUtil.getString(StringRes8.dateLast7Days));
            // Six days back plus today gives seven calendar days; likewise 29 below gives thirty.
            this.filterByRecentDays(6);
            this.mDateFilterType = item.value;
            return;
         case 4:
            this.setTabTitle(2, WwUtil.getString(StringRes8.dateLast30Days));
            this.filterByRecentDays(29);
            this.mDateFilterType = item.value;
            return;
         case 5:
            this.onCustomDateClicked();
            return;
         default:
            return;
      }
   }

   /**
    * The start is rebuilt from only the year, month and day of the date days ago, dropping its
    * time of day. Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is
    * zero-based, hence the +1. For days = 6 with today the 10th, the range runs from the 4th to
    * the end of the 10th.
    */
   public final void filterByRecentDays(int days) {
      long startMillis = this.getDaysAgoMillis(days);
      Date startDate = new Date(startMillis);
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(startDate);
      int startYear = calendar.get(1);
      int startMonth = calendar.get(2) + 1;
      int startDay = calendar.get(5);
      long startTime = DateUtil3.toMillis(startYear, startMonth, startDay);
      long endTime = DateUtil2.todayMidnightMillis() + 86400000L - 1000L;
      WwCustomer.TimeRange range = new WwCustomer.TimeRange();
      range.startTime = (int)(startTime / 1000L);
      range.endTime = (int)(endTime / 1000L);
      this.mFilterCondition.timeRange = range;
      this.loadData();
   }

   /**
    * Option values are 2, 0 and 1, in that display order, and are stored directly as
    * mFilterCondition.type. The current type decides which option shows the check icon.
    */
   public void showTypeFilterPopup() {
      List<DialogListItem> items = new ArrayList<>();
      items.add(new DialogListItem(WwUtil.getString(StringRes8.typeFilterFirstOption), 2));
      items.add(new DialogListItem(BaseStringUtil.getText(StringRes8.typeFilterSecondOption), 0));
      items.add(new DialogListItem(WwUtil.getString(StringRes8.typeFilterThirdOption), 1));
      BaseDialogUtil.showListDialog(
         this,
         null,
         items,
         false,
         this.mFilterCondition.type,
         DrawableRes7.checkIcon,
         this::onTypeFilterSelected
      );
   }

   private void onTypeFilterSelected(DialogListItem item) {
      this.mFilterCondition.type = item.value;
      this.setTabTitle(1, item.title.toString());
      this.loadData();
   }

   public int getEmptyHintResId() {
      return StringRes8.emptyHint;
   }

   public abstract boolean shouldShowTabs();

   public boolean shouldLoadOnCreate() {
      return true;
   }

   /**
    * A filter counts as active for a date range with a positive bound, a non-empty creator
    * selection, or a type different from the default set in initData.
    */
   public final boolean isFilterActive() {
      if (this.mFilterCondition == null) {
         return false;
      } else {
         WwCustomer.TimeRange range = this.mFilterCondition.timeRange;
         if (range != null && (range.startTime > 0 || range.endTime > 0)) {
            return true;
         } else {
            WwCustomer.UsersAndPartiesData creator = this.mFilterCondition.creator;
            if (creator != null && (creator.vids.length > 0 || creator.partyIds.length > 0)) {
               return true;
            } else {
               return this.mFilterCondition.type != this.getFilterType();
            }
         }
      }
   }

   /**
    * Always restarts from the first page with a page size of 20, using the current filter; the
    * result replaces all loaded items.
    */
   public void loadData() {
      EnterpriseCustomerManageEngine.getInstance()
         .fetchMessageListByType(
            this.getFilterType(),
            this.mFilterCondition,
            this.createEmptyMsgListData(),
            20,
            new CustomerManageDefine.MessageListCallback() {
               @Override
               public void onResult(int errCode, List<CustomerManageDefine.GroupSendListCommonItem> dataList, boolean isEnd) {
                  CustomerServiceGroupSendListBaseActivity.this.onDataLoaded(errCode, dataList, isEnd, false);
               }
            }
         );
   }

   /**
    * Same request as loadData, but it continues after mLastMsgListData and appends the result.
    */
   public void loadMoreData() {
      EnterpriseCustomerManageEngine.getInstance()
         .fetchMessageListByType(
            this.getFilterType(),
            this.mFilterCondition,
            this.mLastMsgListData,
            20,
            new CustomerManageDefine.MessageListCallback() {
               @Override
               public void onResult(int errCode, List<CustomerManageDefine.GroupSendListCommonItem> dataList, boolean isEnd) {
                  CustomerServiceGroupSendListBaseActivity.this.onDataLoaded(errCode, dataList, isEnd, true);
               }
            }
         );
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      WwUtil.getEventCenter().unregister(this.TOPIC, this);
   }

   /**
    * Either subscribed topic triggers a full reload from the first page, which drops any pages
    * loaded so far.
    */
   @Override
   public void onTPFEvent(String eventName, int what, int arg1, int arg2, Object obj) {
      super.onTPFEvent(eventName, what, arg1, arg2, obj);
      if (eventName.equals("topic_has_cancel_msg") || eventName.equals("topic_has_change_group_send_msg")) {
         this.loadData();
      }
   }

   /**
    * Tab indexes here match the ones used by setTabTitle: 0 for creator, 1 for type and 2 for
    * date. Switching to a tab and tapping it again both open its filter, while a double tap does
    * nothing.
    */
   public void initSwitchTab() {
      EnterpriseCustomerSwitchTabView[] tabItems = new EnterpriseCustomerSwitchTabView[3];
      tabItems[0] = new EnterpriseCustomerSwitchTabView(this);
      tabItems[0].setTabIndex(0);
      tabItems[0].setTitle(this.getAllTabTitle(), DrawableRes7.tabIcon);
      tabItems[1] = new EnterpriseCustomerSwitchTabView(this);
      tabItems[1].setTabIndex(1);
      tabItems[1].setTitle(WwUtil.getString(StringRes8.typeTabTitle), DrawableRes7.tabIcon);
      tabItems[2] = new EnterpriseCustomerSwitchTabView(this);
      tabItems[2].setTabIndex(2);
      tabItems[2].setTitle(WwUtil.getString(StringRes8.dateTabTitle), DrawableRes7.tabIcon);
      this.mSwitchTab.setTabView(tabItems);
      this.mSwitchTab.addListener(new SwitchTab.TabChangeListener() {
         @Override
         public void onTabChanged(int oldIndex, int newIndex) {
            switch(newIndex) {
               case 0:
                  CustomerServiceGroupSendListBaseActivity.this.onAllFilterClicked();
                  break;
               case 1:
                  CustomerServiceGroupSendListBaseActivity.this.showTypeFilterPopup();
                  break;
               case 2:
                  CustomerServiceGroupSendListBaseActivity.this.showDateFilterPopup();
            }

         }

         @Override
         public void onTabRepeatedTaped(int index) {
            switch(index) {
               case 0:
                  CustomerServiceGroupSendListBaseActivity.this.onAllFilterClicked();
                  break;
               case 1:
                  CustomerServiceGroupSendListBaseActivity.this.showTypeFilterPopup();
                  break;
               case 2:
                  CustomerServiceGroupSendListBaseActivity.this.showDateFilterPopup();
            }

         }

         @Override
         public void onTabDoubleTaped(int index) {
         }
      });
   }

   /** The first tab's action: the sender filter. */
   public void selectFirstTab() {
      this.onAllFilterClicked();
   }

   /** The second tab's action where a list has two tabs (sender and date): the date filter. */
   public void selectSecondTab() {
      this.showDateFilterPopup();
   }

   /**
    * tabIndex must be one of the indexes created in initSwitchTab, and the tab must be an
    * EnterpriseCustomerSwitchTabView for the cast.
    */
   public void setTabTitle(int tabIndex, String title) {
      TabItem tabItem = this.mSwitchTab.getTabAt(tabIndex);
      WwUtil.assertNotNull(tabItem);
      EnterpriseCustomerSwitchTabView specialTabItem = (EnterpriseCustomerSwitchTabView)tabItem;
      if (specialTabItem != null) {
         specialTabItem.setTitle(title, DrawableRes7.tabIcon);
      }
   }

   /**
    * Carries no fields: the parcel round trip writes and reads nothing, so every instance is
    * equivalent.
    */
   public static class Param implements Parcelable {
      public static final Creator<Param> CREATOR = new Creator<Param>() {
         public CustomerServiceGroupSendListBaseActivity.Param createFromParcel(Parcel source) {
            return new CustomerServiceGroupSendListBaseActivity.Param(source);
         }

         public CustomerServiceGroupSendListBaseActivity.Param[] newArray(int size) {
            return new CustomerServiceGroupSendListBaseActivity.Param[size];
         }
      };

      public Param() {
      }

      public Param(Parcel in) {
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
      }
   }
}
