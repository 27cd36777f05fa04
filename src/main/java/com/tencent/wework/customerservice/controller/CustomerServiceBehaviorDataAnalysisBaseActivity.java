/*
 * Base activity that hosts a local H5 page and adds two native tools on top of it: a start/end
 * date picker over a scrolling month calendar, and a member and department selector. Results go to
 * subclasses through onDateRangeConfirmed, onMembersSelected and onDatePickerDismissed. bindView
 * finds the views, initData resets the dates, loads system config and creates the member lists,
 * and initView builds the calendar adapter and its listeners. Day clicks write mStartTime or
 * mEndTime depending on mDatePickType. The confirm button validates the pair and copies it into
 * mConfirmStart and mConfirmEnd, which showDatePicker restores the next time it opens. Subclasses
 * tune limits and features through overridable hooks such as getRangeGapDays,
 * isInvalidDateSelectable and isNetworkListenerEnabled.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.mail.calendar.view.CalendarScrollView;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.CommonLocalH5Activity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContact;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import unnamed.CalendarDay;
import unnamed.CalendarHeightAnimation;
import unnamed.CalendarUtil;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.DateUtil2;
import unnamed.DateUtil3;
import unnamed.IdRes6;
import unnamed.ItemHolder;
import unnamed.Logger3;
import unnamed.MonthAdapter;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.TpfEventHandler2;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;
import unnamed.ConfigManager2;

public abstract class CustomerServiceBehaviorDataAnalysisBaseActivity extends CommonLocalH5Activity implements View.OnClickListener, TPFEventListener {
    /**
     * Device models listed here make controlOrientationBySelf return false, so the activity does
     * not manage its own orientation on them.
     */
    private static final List<String> unSupportDeviceModel = Arrays.asList(new String[]{"BRQ-AN00"});
    /**
     * Event-center topic used both to register and to unregister onNetworkChanged_Stub; the same
     * array must be passed to both calls.
     */
    private static final String[] TOPIC_NETWORK_CHANGE = {"topic_network_change"};
    private CalendarHeightAnimation animation;
    private View calendarContainer;
    private View calendarPage;
    private CalendarScrollView calendarView;
    /**
     * Last known height of the calendar container in pixels; it is updated on layout and by each
     * animation frame, so the next month-change animation starts from wherever the previous one
     * ended.
     */
    public int currentCalendarHeight = 0;
    private TextView dateConfirmBt;
    private View dateCover;
    private ViewGroup dateHeader;
    private ConfigurableTextView dateLabel;
    /**
     * True until the first layout pass of the calendar container has fixed its height; after that
     * the layout listener removes itself.
     */
    public boolean isFirstShow = true;
    public List<IContactItem> mDepartList;
    private ConfigurableTextView mEndTimeBtn;
    private View mEndTimeLayout;
    private ConfigurableTextView mEndTimeTitle;
    /**
     * Which end of the range a day click edits: 1 writes mStartTime, 2 writes mEndTime.
     * resetDatePickState puts it back to 1 whenever the picker closes.
     */
    public int mDatePickType = 1;
    /**
     * In-progress selection in epoch milliseconds; 0 means not chosen. mStartTime holds a day's
     * midnight, and mEndTime holds the last second of its day.
     */
    public long mStartTime = 0;
    public long mEndTime = 0;
    /**
     * Last range accepted by the confirm button; both stay 0 until the first confirmation, and
     * showDatePicker restores them only when both are positive.
     */
    public long mConfirmStart = 0;
    public long mConfirmEnd = 0;
    private ConfigurableTextView mStartTimeBtn;
    private View mStartTimeLayout;
    private ConfigurableTextView mStartTimeTitle;
    public WwAllconfig.systemconfig mSystemconfig;
    public List<IContactItem> mUserList;
    private MonthAdapter monthAdapter;
    private ViewGroup webviewForegroundContainer;

    public abstract void onDatePickerDismissed();

    public abstract void onDateRangeConfirmed(long startTime, long endTime);

    public abstract void onMembersSelected(List<? extends IContactItem> users, List<? extends IContactItem> departments, List<Long> userIds, List<Long> departmentIds);

    /** The kind of content the page lists; a list page gives its own (the group-send lists 4), the base none (0). */
    public int getContentType() {
        return 0;
    }

    /**
     * Reads the first option whose key is "behavior_data_interval" from the cached system config
     * and returns its value as a number of days, for example "90" gives 90. It falls back to 60
     * when there is no config, no options, no matching key, or a value that is not all digits.
     */
    public int getBehaviorDataInterval() {
        WwAllconfig.systemconfig systemconfig;
        if (!(this.mSystemconfig == null || (systemconfig = this.mSystemconfig) == null || systemconfig.options == null || this.mSystemconfig.options.length <= 0)) {
            for (Corpinfo.config_option option : this.mSystemconfig.options) {
                if (option != null && StringUtils3.isEqual(option.key, "behavior_data_interval")) {
                    Logger3.info(CommonActivity.TAG, "getBoolValueFromSystemConfigOptions ", "behavior_data_interval", option.value);
                    if (StringUtils3.isDigitsOnly(option.value)) {
                        return Integer.valueOf(option.value).intValue();
                    }
                    return 60;
                }
            }
        }
        return 60;
    }

    /**
     * Used while picking the start date: days older than the data interval (default 60 days ago)
     * and days after getRangeGapDays ago (default yesterday's midnight) are marked invalid. The
     * view and the adapter each keep their own copy of the bounds, so both must be set before the
     * adapter is refreshed and redrawn.
     */
    public final void updateCalendarRange() {
        this.calendarView.setInVaildStartTimeStamp(getDaysAgoMillis(getBehaviorDataInterval()));
        this.monthAdapter.setInvalidStartTimeStamp(getDaysAgoMillis(getBehaviorDataInterval()));
        this.calendarView.setInVaildEndTimeStamp(getDaysAgoMillis(getRangeGapDays()));
        this.monthAdapter.setInvalidEndTimeStamp(getDaysAgoMillis(getRangeGapDays()));
        this.monthAdapter.refresh();
        this.monthAdapter.notifyDataSetChanged();
    }

    /**
     * Used while picking the end date: days before the chosen start are invalid, so the end can
     * never precede the start in the calendar. The 29-day cap combines with checkDateRange; for
     * example, a start at day D midnight and an end at D+29 23:59:59 differ by 2,591,999 seconds,
     * just under the 30-day limit.
     */
    public final void updateCalendarRangeFromStart() {
        // 29 days after the start date, capped at the last selectable day
        long end = 2505600000L + this.mStartTime;
        long today = getDaysAgoMillis(getRangeGapDays());
        if (end >= today) {
            end = today;
        }
        this.calendarView.setInVaildStartTimeStamp(this.mStartTime);
        this.monthAdapter.setInvalidStartTimeStamp(this.mStartTime);
        this.calendarView.setInVaildEndTimeStamp(end);
        this.monthAdapter.setInvalidEndTimeStamp(end);
        this.monthAdapter.refresh();
        this.monthAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the member selector with the current users and departments preselected, and rebuilds
     * both lists only when the user confirms; a cancel leaves the previous selection as it was.
     * mUserList and mDepartList must be non-null, which initData ensures.
     */
    public void showMemberSelector() {
        IContact nav = ContactNavigator.getInstance();
        CommonSelectFragment_CommonSelectParams params = nav.obtainParam_DistributionServiceMemberSelectListActivity((IContactItem[]) null, new ContactSelectCallback2() {
            @Override
            public void onSelectReulst(Activity activity, boolean canceled, IContactItem[] selectedIContactItemArray) {
                if (!canceled) {
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.mUserList = new ArrayList();
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDepartList = new ArrayList();
                    List<Long> selectedUserId = new ArrayList<>();
                    List<Long> selectedDepartId = new ArrayList<>();
                    // Items of type 1 are treated as users and type 2 as departments; items of any
                    // other type are dropped from both the lists and the id lists.
                    for (IContactItem iContactItem : selectedIContactItemArray) {
                        if (iContactItem.getType() == 1) {
                            CustomerServiceBehaviorDataAnalysisBaseActivity.this.mUserList.add(iContactItem);
                            selectedUserId.add(Long.valueOf(iContactItem.getItemId()));
                        } else if (iContactItem.getType() == 2) {
                            selectedDepartId.add(Long.valueOf(iContactItem.getItemId()));
                            CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDepartList.add(iContactItem);
                        }
                    }
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.onMembersSelected(CustomerServiceBehaviorDataAnalysisBaseActivity.this.mUserList, CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDepartList, selectedUserId, selectedDepartId);
                }
            }
        });
        params.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
        params.isMultiSelect = true;
        params.canSelectDepartment = true;
        params.title = getMemberSelectTitle();
        params.allowEmptySelection = true;
        params.showSearchBar = true;
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
        params.showSelectedCount = true;
        params.selectScene = 2;
        // Users come before departments in the preselected array; the selector receives them as
        // one flat array.
        List<IContactItem> selectedContactList = new ArrayList<>();
        selectedContactList.addAll(this.mUserList);
        selectedContactList.addAll(this.mDepartList);
        params.selectedItems = (IContactItem[]) selectedContactList.toArray(new IContactItem[selectedContactList.size()]);
        WwCustomer.ServiceGroupData bol = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        WwUtil.startActivity(this, nav.obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, params, 1, bol));
    }

    /**
     * Default range: the start is yesterday's midnight, and the end is 0, which shows as
     * unselected and makes checkDateRange reject the range until an end day is picked.
     */
    public void resetStartDate() {
        this.mStartTime = getDaysAgoMillis(1);
        this.mEndTime = 0;
    }

    /**
     * Opens the calendar page. If a range was confirmed before, it replaces any unconfirmed edits
     * left from a dismissed session, so cancelling never leaks half-made choices into the next
     * opening.
     */
    public void showDatePicker() {
        if (this.mConfirmStart > 0 && this.mConfirmEnd > 0) {
            this.mStartTime = this.mConfirmStart;
            this.mEndTime = this.mConfirmEnd;
        }
        updateDateButton(this.mStartTime, 1);
        updateDateButton(this.mEndTime, 2);
        this.calendarPage.setVisibility(View.VISIBLE);
        if (isInvalidDateSelectable()) {
            updateCalendarRange();
        }
        showDateInMonth(this.mStartTime);
        if (shouldScrollOnConfirm()) {
            scrollCalendarToDate(this.mStartTime);
        }
        highlightStartTime();
        // The month redraw is posted 500 ms later so that it runs after the page has become
        // visible and the scroll has taken effect.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarView.notifyMonthChanged();
            }
        }, 500);
    }

    /**
     * Switches clicks to the end date. The calendar bounds move to start..start+29 days, so this
     * must run after the start is chosen; highlighting and the selected cell follow the end value.
     */
    public final void switchToEndDatePick() {
        if (isInvalidDateSelectable()) {
            updateCalendarRangeFromStart();
        }
        highlightEndTime();
        this.mDatePickType = 2;
        showDateInMonth(this.mEndTime);
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarView.notifyMonthChanged();
            }
        }, 500);
    }

    /**
     * toYmd yields year, 1-based month and day, hence the minus one for GregorianCalendar's
     * 0-based month. The scroll offset is the day difference between that date and now. Any
     * failure is swallowed so that a bad timestamp only skips the scroll.
     */
    public final void scrollCalendarToDate(long millis) {
        try {
            int[] result = DateUtil3.toYmd(millis);
            if (result.length > 2) {
                this.calendarView.scrollToDayOffset(CalendarUtil.dayDiff(new GregorianCalendar(result[0], result[1] - 1, result[2]), Calendar.getInstance()));
            }
        } catch (Throwable th) {
        }
    }

    public boolean shouldScrollOnConfirm() {
        return true;
    }

    public boolean isInvalidDateSelectable() {
        return true;
    }

    /**
     * A value of 0 shows the unselected text. Otherwise the button shows the date as year, month,
     * day; pickType 1 targets the start button and any other value targets the end button.
     */
    public void updateDateButton(long millis, int pickType) {
        if (millis == 0) {
            if (pickType == 1) {
                this.mStartTimeBtn.setText(WwUtil.getString(StringRes8.unselectedDateText));
            } else {
                this.mEndTimeBtn.setText(WwUtil.getString(StringRes8.unselectedDateText));
            }
        } else {
            int[] result = DateUtil3.toYmd(millis);
            if (result.length > 2) {
                if (pickType == 1) {
                    this.mStartTimeBtn.setText(WwUtil.formatString(StringRes8.dateFormatYmd, Integer.valueOf(result[0]), Integer.valueOf(result[1]), Integer.valueOf(result[2])));
                } else {
                    this.mEndTimeBtn.setText(WwUtil.formatString(StringRes8.dateFormatYmd, Integer.valueOf(result[0]), Integer.valueOf(result[1]), Integer.valueOf(result[2])));
                }
            }
        }
    }

    /**
     * Marks the day of millis as selected in the adapter; the view shows the month that contains
     * it.
     */
    public void showDateInMonth(long millis) {
        int[] result = DateUtil3.toYmd(millis);
        if (result.length > 2) {
            this.monthAdapter.setSelectedDate(result[0], result[1], result[2]);
            this.monthAdapter.notifyDataSetChanged();
        }
    }

    public void hideWebviewForegroundContainer() {
        ViewUtil.setVisible(this.webviewForegroundContainer);
    }

    /**
     * The animation object is created once and reused. Its listener records each intermediate
     * height, so an animation interrupted by another month change restarts from the current height
     * rather than jumping. It runs over 300 ms toward the new month's height.
     */
    public final void startCalendarAnimation() {
        if (this.animation == null) {
            this.animation = new CalendarHeightAnimation(this.calendarContainer, new CalendarHeightAnimation.HeightListener() {
                @Override
                public void onHeightChanged(int height) {
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.currentCalendarHeight = height;
                }
            });
        }
        this.animation.setDuration(300);
        this.animation.setHeightRange(this.currentCalendarHeight, this.calendarView.getCurrentMonthHeight());
        this.calendarView.startAnimation(this.animation);
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public boolean controlOrientationBySelf() {
        return !unSupportDeviceModel.contains(WwUtil.getDeviceModel());
    }

    @Override
    public String logTag() {
        return "CustomerServiceBehaviorDataAnalysisBaseActivity";
    }

    @Override
    public int baseContentLayout() {
        return ResourceIds13.behaviorDataAnalysisLayout;
    }

    @Override
    public String getHtmlFilePath() {
        return "";
    }

    /**
     * The start/end layouts, date cover, header and confirm button all route taps to onClick. The
     * foreground container is optional and its hook runs only when the layout has one; the other
     * views are assumed present.
     */
    @Override
    public void bindView() {
        super.bindView();
        this.webviewForegroundContainer = (ViewGroup) findViewById(IdRes6.webviewForegroundContainer);
        if (this.webviewForegroundContainer != null) {
            onBindForegroundContainer(this.webviewForegroundContainer);
        }
        this.mStartTimeLayout = findViewById(IdRes6.startTimeLayout);
        this.mStartTimeLayout.setOnClickListener(this);
        this.mStartTimeTitle = (ConfigurableTextView) findViewById(IdRes6.startTimeTitle);
        this.mStartTimeBtn = (ConfigurableTextView) findViewById(IdRes6.startTimeBtn);
        this.mEndTimeLayout = findViewById(IdRes6.endTimeLayout);
        this.mEndTimeLayout.setOnClickListener(this);
        this.mEndTimeTitle = (ConfigurableTextView) findViewById(IdRes6.endTimeTitle);
        this.mEndTimeBtn = (ConfigurableTextView) findViewById(IdRes6.endTimeBtn);
        this.dateCover = findViewById(IdRes6.dateCover);
        this.dateCover.setOnClickListener(this);
        this.dateHeader = (ViewGroup) findViewById(IdRes6.dateHeader);
        this.dateHeader.setOnClickListener(this);
        this.dateConfirmBt = (TextView) findViewById(IdRes6.dateConfirmBt);
        this.dateConfirmBt.setOnClickListener(this);
        this.calendarPage = findViewById(IdRes6.calendarPage);
        this.calendarView = (CalendarScrollView) findViewById(IdRes6.calendarView);
        this.calendarContainer = findViewById(IdRes6.calendarContainer);
    }

    public void onBindForegroundContainer(@NonNull ViewGroup container) {
    }

    /**
     * highlightStartTime touches the title and button views, so bindView must have run before
     * this. The system config is prepared before it is read because getBehaviorDataInterval
     * depends on it. The empty lists let the member selector and text builders iterate before any
     * selection has been made.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        resetStartDate();
        ConfigManager2.getInstance().prepareSystemConfig();
        this.mSystemconfig = ConfigManager2.getInstance().getSystemconfig_Proxy();
        this.mUserList = new ArrayList<>();
        this.mDepartList = new ArrayList<>();
        highlightStartTime();
        // Registration happens only when the subclass opts in, and onDestroy removes the same stub
        // and topic.
        if (isNetworkListenerEnabled()) {
            WwUtil.getEventCenter().addObserver(this.onNetworkChanged_Stub, TOPIC_NETWORK_CHANGE);
        }
    }

    public boolean isNetworkListenerEnabled() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setupCalendar();
    }

    /**
     * Only the end bound is set here; the start bound is applied later by updateCalendarRange when
     * the picker opens or start editing resumes.
     */
    public final void setupCalendar() {
        this.monthAdapter = new MonthAdapter(this);
        this.monthAdapter.setShowLunar(false);
        this.monthAdapter.setShowEventMark(false);
        this.calendarView.setAdapter(this.monthAdapter);
        this.calendarView.setEnableInVaildSelectDate(isInvalidDateSelectable());
        this.calendarView.setInVaildEndTimeStamp(getDaysAgoMillis(getRangeGapDays()));
        this.monthAdapter.setSelectMode(1);
        this.monthAdapter.setCalendarView(this.calendarView);
        this.monthAdapter.setEnableInvalidSelectDate(isInvalidDateSelectable());
        this.monthAdapter.setInvalidEndTimeStamp(getDaysAgoMillis(getRangeGapDays()));
        this.calendarView.setDateActionListener(new CalendarScrollView.DateActionListener() {
            @Override
            public void onDayLongClick(int year, int month, CalendarDay calendarDay, View view) {
            }

            @Override
            public void onDateClick(CalendarDay calendarDay, View view) {
            }

            @Override
            public void onDayClick(int year, int month, CalendarDay calendarDay, View view) {
                // The selection is set by hand because automatic selected-day changes are turned
                // off below.
                CustomerServiceBehaviorDataAnalysisBaseActivity.this.monthAdapter.setSelectedDate(year, month, calendarDay.getDayValue());
                // The button keeps showing the clicked day, while mEndTime is moved to the day's
                // last second so that the confirmed range covers the whole end day.
                long time = DateUtil3.toMillis(year, month, calendarDay.getDayValue());
                if (CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDatePickType == 1) {
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.mStartTime = time;
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.updateDateButton(time, 1);
                } else if (CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDatePickType == 2) {
                    // end of the picked day
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.mEndTime = time + 86399000;
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.updateDateButton(time, 2);
                }
            }

            @Override
            public void onMonthChanged(int year, int month) {
                CustomerServiceBehaviorDataAnalysisBaseActivity.this.startCalendarAnimation();
            }
        });
        this.calendarView.setSeletedDayChangeAuto(false);
        // Taps on disabled days get a toast that explains the bound they hit, checked in this
        // order: start picking gives the interval tip; for the end, a day before the start gives
        // the order tip; a day older than 180 days, or today or later, gives the interval tip;
        // anything else is past the 29-day cap and gets the range-too-long tip.
        this.calendarView.setInvalidDateClickListener(new CalendarScrollView.InvalidDateClickListener() {
            @Override
            public void onInvalidDateClick(long selectDate) {
                if (CustomerServiceBehaviorDataAnalysisBaseActivity.this.mDatePickType == 1) {
                    ToastUtil2.show(WwUtil.formatString(StringRes8.dateIntervalLimitTip, Integer.valueOf(CustomerServiceBehaviorDataAnalysisBaseActivity.this.getBehaviorDataInterval())), 0);
                } else if (selectDate < CustomerServiceBehaviorDataAnalysisBaseActivity.this.mStartTime) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.endBeforeStartTip), 0);
                } else if (selectDate < CustomerServiceBehaviorDataAnalysisBaseActivity.this.getDaysAgoMillis(180) || selectDate >= DateUtil2.todayMidnightMillis()) {
                    ToastUtil2.show(WwUtil.formatString(StringRes8.dateIntervalLimitTip, Integer.valueOf(CustomerServiceBehaviorDataAnalysisBaseActivity.this.getBehaviorDataInterval())), 0);
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.rangeTooLongTip), 0);
                }
            }
        });
        // Each layout refreshes the stored height. On the first one only, the container's height
        // is pinned to the current month's height 200 ms later, and the listener then removes
        // itself so the animation alone controls the height afterwards.
        this.calendarContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                CustomerServiceBehaviorDataAnalysisBaseActivity.this.currentCalendarHeight = CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarView.getCurrentMonthHeight();
                if (CustomerServiceBehaviorDataAnalysisBaseActivity.this.isFirstShow) {
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams params = CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarContainer.getLayoutParams();
                            params.height = CustomerServiceBehaviorDataAnalysisBaseActivity.this.currentCalendarHeight;
                            CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarContainer.setLayoutParams(params);
                        }
                    }, 200);
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.isFirstShow = false;
                    CustomerServiceBehaviorDataAnalysisBaseActivity.this.calendarContainer.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * Today's midnight minus whole days. The long literals keep the product from overflowing int;
     * for example 60 days is 5,184,000,000 ms, which is beyond int range.
     */
    public long getDaysAgoMillis(int days) {
        return DateUtil2.todayMidnightMillis() - days * 86400L * 1000L;
    }

    /**
     * How many days back the latest selectable day lies; 1 means yesterday is the last selectable
     * day.
     */
    public int getRangeGapDays() {
        return 1;
    }

    /**
     * Both arguments are epoch seconds. The checks run in order: a missing end, a start after the
     * end, then the 30-day length limit. Each rejection shows its own toast and returns false.
     */
    public boolean checkDateRange(int aStartDate, int aEndDate) {
        if (aEndDate == 0) {
            ToastUtil2.show(WwUtil.getString(StringRes8.endDateEmptyTip), 0);
            return false;
        } else if (aStartDate > aEndDate) {
            ToastUtil2.show(WwUtil.getString(StringRes8.startAfterEndTip), 0);
            return false;
        } else if (aEndDate - aStartDate < 2592000) {
            // range must stay below 30 days, in seconds
            return true;
        } else {
            ToastUtil2.show(WwUtil.getString(StringRes8.rangeTooLongTip), 0);
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Returning to start editing restores the full interval bounds, which switchToEndDatePick
        // had narrowed to the start-based window.
        if (id == IdRes6.startTimeLayout) {
            if (isInvalidDateSelectable()) {
                updateCalendarRange();
            }
            highlightStartTime();
            this.mDatePickType = 1;
            showDateInMonth(this.mStartTime);
        } else if (id == IdRes6.endTimeLayout) {
            switchToEndDatePick();
        } else if (id == IdRes6.dateConfirmBt) {
            // Milliseconds are converted to seconds because checkDateRange takes int seconds. Only
            // a passing range is copied into the confirmed fields before the subclass is told.
            if (checkDateRange((int) (this.mStartTime / 1000), (int) (this.mEndTime / 1000))) {
                this.mConfirmStart = this.mStartTime;
                this.mConfirmEnd = this.mEndTime;
                resetDatePickState();
                onDateRangeConfirmed(this.mStartTime, this.mEndTime);
            }
        } else if (id == IdRes6.dateCover) {
            resetDatePickState();
            onDatePickerDismissed();
        }
    }

    /**
     * Resetting the pick type means every reopening starts by editing the start date.
     */
    public void resetDatePickState() {
        this.mDatePickType = 1;
        this.calendarPage.setVisibility(View.GONE);
    }

    /**
     * Start title and button take the highlight color and end fields the neutral one, marking
     * which date a day click will change; highlightEndTime is the mirror image.
     */
    public final void highlightStartTime() {
        this.mStartTimeTitle.setTextColor(Color.parseColor("#2F7DCD"));
        this.mStartTimeBtn.setTextColor(Color.parseColor("#2F7DCD"));
        this.mEndTimeTitle.setTextColor(Color.parseColor("#3E3E3E"));
        this.mEndTimeBtn.setTextColor(Color.parseColor("#3E3E3E"));
    }

    public final void highlightEndTime() {
        this.mStartTimeTitle.setTextColor(Color.parseColor("#3E3E3E"));
        this.mStartTimeBtn.setTextColor(Color.parseColor("#3E3E3E"));
        this.mEndTimeTitle.setTextColor(Color.parseColor("#2F7DCD"));
        this.mEndTimeBtn.setTextColor(Color.parseColor("#2F7DCD"));
    }

    public String getMemberSelectTitle() {
        return WwUtil.getString(StringRes8.memberSelectTitle);
    }

    /**
     * Names are joined with commas, departments first and then users. With nothing selected,
     * enterprise admins get a fixed default-scope text, others get the name of the default
     * owner-admin group, or an empty string when there is no such group.
     */
    public String getSelectedMembersText() {
        int userSize = WwUtil.sizeOf(this.mUserList);
        int depSize = WwUtil.sizeOf(this.mDepartList);
        if (userSize > 0 || depSize > 0) {
            StringBuilder sb = new StringBuilder();
            for (IContactItem dep : this.mDepartList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(ContactNavigator.getInstance().getDepartmentDisplayName(dep.getDepartment()));
            }
            for (IContactItem user : this.mUserList) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(user.getUser().getDisplayName());
            }
            return sb.toString();
        } else if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            return WwUtil.getString(StringRes8.adminDefaultScopeText);
        } else {
            WwCustomer.ServiceGroupData data = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
            if (data != null) {
                return data.groupName;
            }
            return "";
        }
    }

    /**
     * String form of whether any user or department is selected.
     */
    public String getSelectedMembersFlag() {
        int userSize = WwUtil.sizeOf(this.mUserList);
        int depSize = WwUtil.sizeOf(this.mDepartList);
        if (userSize > 0 || depSize > 0) {
            return "true";
        }
        return "false";
    }

    /**
     * Both filter getters only delegate, so a subclass can change what is reported without
     * touching the member-text logic.
     */
    public String getMemberFilterStr() {
        return getSelectedMembersText();
    }

    public String getHighLightMemberFilter() {
        return getSelectedMembersFlag();
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same stub instance and topic array that initData may have
        // registered.
        super.onDestroy();
        WwUtil.getEventCenter().removeObserver(this.onNetworkChanged_Stub, TOPIC_NETWORK_CHANGE);
    }

    /**
     * Adapter given to the event center: it ignores the event's arguments and forwards only the
     * current connectivity from NetworkUtil to onNetworkChanged. Being a field initializer, it
     * exists before initData can register it.
     */
    private final TPFEventListener onNetworkChanged_Stub = new TPFEventListener() {
        @Override
        public void onTPFEvent(String str, int i, int i2, int i3, Object data) {
            CustomerServiceBehaviorDataAnalysisBaseActivity.this.onNetworkChanged(NetworkUtil.isNetworkConnected());
        }

        @Override
        public boolean useNewMode() {
            return TpfEventHandler2.useNewModeDefault(this);
        }

        @Override
        public void onTPFEvent(ItemHolder holder) {
            TpfEventHandler2.$default$onTPFEvent(this, holder);
        }
    };

    /**
     * Hook called with the current connectivity on each network-change event; it does nothing
     * unless a subclass overrides it.
     */
    public void onNetworkChanged(boolean connected) {
    }

    /** The pages that register for event-center topics handle them; this page itself takes none. */
    @Override
    public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
    }

    /**
     * Holder-style events go to the shared default handler.
     */
    @Override
    public void onTPFEvent(ItemHolder holder) {
        TpfEventHandler2.$default$onTPFEvent(this, holder);
    }
}
