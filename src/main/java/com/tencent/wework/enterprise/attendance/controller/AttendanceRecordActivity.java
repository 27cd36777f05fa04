/*
 * Shows one person's attendance history as a month calendar above a list of the selected day's
 * check-in records, and keeps the two in step as the user picks days or swipes months. Month data
 * from AttendanceEngine is folded into a per-day OK/EXCEPTION status and cached by month key. Day
 * data from AttendanceService and schedule data are cached per day key in DailyCache objects.
 * SelectedDate holds the chosen year, month and day plus that day's DailyCache, and updateView
 * draws the title and schedule header from it. Replies for a date other than the selected one only
 * fill the caches and leave the screen alone.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.mail.calendar.model.MonthStatus;
import com.tencent.mail.calendar.view.CalendarScrollView;
import com.tencent.mail.calendar.view.TimePicker;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.attendance.view.AttendanceRecordHeaderView;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.weworklocal.foundation.callback.IQueryAttendanceRecordsCallBack;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.Attendance;
import com.tencent.weworklocal.foundation.model.CalendarCheckinDataPairInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.AttendanceMessageUtil;
import unnamed.AttendanceRecordAdapter;
import unnamed.AttendanceRecordItem;
import unnamed.AttendanceRecordParam;
import unnamed.CalendarDay;
import unnamed.CancelableRequest;
import unnamed.DateUtil2;
import unnamed.DrawableIds;
import unnamed.ItemHolder;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.MonthAdapter;
import unnamed.SimpleRequest;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds5;

public class AttendanceRecordActivity extends SuperActivity implements TopBarView.OnButtonClickListener, TimePicker.OnTimeChangedListener, CalendarScrollView.DateActionListener, CalendarScrollView.TimeLineViewListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Length in milliseconds of the empty-box height animation run by startHeightAnimation.
     */
    private static final long DURING_ANIMATION = 500;
    private static final String LOG_TAG = "AttendanceRecordActivity:attendance";
    private static final int REQUEST_CODE_OPEN_DETAIL = 1;
    private static final String TAG = "AttendanceRecordActivity";
    /**
     * Reused for every month change; startHeightAnimation resets its duration and delta before
     * each run.
     */
    private HeightAnimation mAnimation;
    private SelectedDate mData;
    /**
     * Day key (see toDayKey) to that day's records, rule type and schedule info. Filled by day and
     * schedule replies and emptied whenever a month reply carries attendance data.
     */
    private HashMap<Integer, DailyCache> mDailyCheckInDataCache2;
    private AttendanceRecordAdapter mRecordAdapter = null;
    /**
     * Last height given to the empty box, either by onWindowFocusChanged or by the animation's
     * final frame. onMonthChanged compares it with the new month height to decide whether to
     * animate.
     */
    private int mCurrentEmptyBoxHeight = 0;
    /**
     * Time of the last list click in milliseconds, used by onItemClick to drop clicks less than a
     * second apart; 0 means no click has been seen yet.
     */
    private long mLastItemClickedTime = 0;

    private ViewHolder mViewHolder = new ViewHolder();
    private MonthAdapter mMonthAdapter = null;

    private AttendanceEngine mAttendanceEngine = AttendanceEngine.getInstance();

    /**
     * The day request currently in flight, if any; requestAnyDayRecords cancels it before
     * replacing it.
     */
    private AnyDayRequest mReqAnyDayCheckinRecord = null;

    /**
     * Month key (see monthKey) to the folded day statuses of that month, so a month swiped back
     * into view is coloured at once before its fresh reply arrives.
     */
    private HashMap<Integer, MonthStatus> mMonthCheckInDataCache = new HashMap<>();

    /**
     * Grows or shrinks the empty box under the calendar from its current height by heightDelta.
     * For example, a box at 300 px with a month view of 360 px gets a delta of 60, reaching 330 px
     * halfway through and 360 px at the end.
     */
    public class HeightAnimation extends Animation {
        public float heightDelta = 0;
        public int startHeight = 0;
        public ViewGroup.LayoutParams layoutParams = null;

        public HeightAnimation() {
        }

        public void setHeightDelta(float deltaHeight) {
            heightDelta = deltaHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // The start height is read on the first frame instead of at construction, so each run
            // begins from whatever height the box has at that moment.
            if (interpolatedTime == 0) {
                layoutParams = mViewHolder.emptyBox.getLayoutParams();
                startHeight = layoutParams.height;
            }
            // Also updates mCurrentEmptyBoxHeight on every frame, so a later month change measures
            // from where the box really is.
            mCurrentEmptyBoxHeight = layoutParams.height = (int) (startHeight + interpolatedTime * heightDelta);
            mViewHolder.emptyBox.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fetches every record of one day and hands the non-database reply to handleAnyDayRecords. The
     * date fields must be set through setDate before start.
     */
    public class AnyDayRequest extends CancelableRequest implements IQueryAttendanceRecordsCallBack {
        public int year;
        public int month;
        public int day;

        public AnyDayRequest() {
            super();
            setType(2);
        }

        @Override
        public void work() {
            Logger7.log(LOG_TAG, "ReqAnyDayCheckinRecord.work 开始请求某天的考勤记录..."
                    , year, month, day);
            queryDayRecords(year, month, day, this);
        }

        @Override
        public void onCancel() {

        }

        /**
         * 设置需要请求的那一天
         */
        public void setDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onResult(int retcode, Attendance[] attendance, CalendarCheckinDataPairInfo[] records, int source) {
            Logger7.log(LOG_TAG, String.format(Locale.CHINA, "ReqAnyDayCheckinRecord.onResult ec: %s ymd: %s sour: %s"
                    , retcode, AttendanceMessageUtil.Printer.formatDate(year, month, day), source));

            // The request is not finished here, so it stays open and waits for the following,
            // non-database callback.
            if (source == 0) { //表示回调是来自数据库
                Logger7.log(LOG_TAG, "ReqAnyDayCheckinRecord.onResult db callback skip");
                return;
            }

            // Finished before the result is handled, so even a failed retcode closes the request;
            // failures are only reported to statistics.
            this.finish();
            if (retcode == 0) {
                handleAnyDayRecords(year, month, day, attendance, records);
            } else {
                StatisticsUtil.report(78502376, "attendance_checkin_errorcode", retcode);
            }
        }
    }


    /**
     * 请求某天的排班信息
     */
    public class ScheduleInfoRequest extends SimpleRequest implements AttendanceEngine.ScheduleInfoCallback {
        public int year = 2016;
        public int month = 1;
        public int day = 1;

        public ScheduleInfoRequest() {
        }

        @Override
        public void work() {
            Time time = new Time();
            // android.text.format.Time counts months from 0 while this code counts from 1, hence
            // month - 1.
            time.set(day, month - 1, year);
            Logger7.log(LOG_TAG, "ReqScheduleInfo.work 开始请求排班信息... "
                    , year, month, day);

            AttendanceEngine.requestScheduleInfo(time, this);
        }

        public void setDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public void onScheduleInfo(int errorCode, int ruleType, WwAttendance.ScheduleInfo info) {
            this.finish();
            Logger7.log(LOG_TAG, "ReqScheduleInfo.onResult:", AttendanceMessageUtil.Printer.formatDate(year, month, day)
                    , " errorCode:", errorCode
                    , " ruleType:", ruleType
                    , " scheduleInfo:", AttendanceMessageUtil.Printer.formatScheduleInfo(info));

            if (errorCode == 0) {
                // mData.dailyCache may be a fresh object that is not in the map, so it is written
                // separately here.
                if (isSameDay(year, this.month, day, mData.year, mData.month, mData.day)) {
                    mData.dailyCache.scheduleInfo = info;
                    mData.dailyCache.ruleType = ruleType;
                }

                int key = toDayKey(year, this.month, day);
                DailyCache cache = mDailyCheckInDataCache2.get(key);
                if (cache == null) {
                    Logger7.log(LOG_TAG, "onResult 缓存为空, new一个新的数据");
                    // A day seen first through its schedule gets a cache entry with no records
                    // yet; a later day reply adds them.
                    cache = new DailyCache();
                }

                cache.ruleType = ruleType;
                cache.scheduleInfo = info;
                mDailyCheckInDataCache2.put(key, cache);
                // The header depends on rule type and schedule, so only a reply for the selected
                // day redraws it.
                if (isSameDay(year, this.month, day, mData.year, mData.month, mData.day)) {
                    Logger7.log(LOG_TAG, "ReqScheduleInfo.onResult isSameDay true, updateView");
                    updateView();
                } else {
                    Logger7.log(LOG_TAG, "ReqScheduleInfo.onResult isSameDay false, don't updateView");
                }
            } else {
                StatisticsUtil.report(78502376, "attendance_checkin_errorcode", errorCode);
            }
        }
    }

    public AttendanceRecordActivity() {
        mData = new SelectedDate();
        mAnimation = new HeightAnimation();
        mDailyCheckInDataCache2 = new HashMap<>();
    }

    /**
     * Without a param the intent carries no date, and readIntentDate then falls back to today.
     */
    public static Intent createIntent(Context context, AttendanceRecordParam param) {
        Intent intent = new Intent();
        intent.setClass(context, AttendanceRecordActivity.class);
        if (param != null) {
            intent = param.writeTo(intent);
        }

        return intent;
    }

    /**
     * Packs a date into a sortable int by zero-padding and parsing. For example year 7, month 3,
     * day 5 becomes "00070305" and then 70305.
     */
    public final int toDayKey(int year, int month, int day) {
        return Integer.parseInt(String.format("%04d%02d%02d", year, month, day));
    }

    /**
     * Same key as toDayKey, but taken from a millisecond timestamp in the formatter's time zone.
     */
    public final int dayKeyOfMillis(long date) {
        return Integer.parseInt(StringUtils3.formatDate("yyyyMMdd", date));
    }

    /**
     * Year and month packed the same way; year 7, month 12 gives "000712", that is 712.
     */
    public final int monthKey(int year, int month) {
        return Integer.parseInt(String.format("%04d%02d", year, month));
    }

    /**
     * Must run after setContentView, since every view is looked up from that layout, and after
     * mRecordAdapter is created, because the list adapter is set from it here.
     */
    public final void initUI() {
        //top bar
        mViewHolder.topBar = (TopBarView) findViewById(ViewIds5.topBar);
        mViewHolder.topBar.setButton(1,
                DrawableIds.topBarBack,
                0);
        mViewHolder.topBar.setOnButtonClickedListener(this);

        //title text
        mViewHolder.titleText = (ConfigurableTextView) findViewById(ViewIds5.monthTitle);

        //calendar view
        mViewHolder.calendar = (CalendarScrollView) findViewById(ViewIds5.calendarView);
        mMonthAdapter = new MonthAdapter(this);
        mMonthAdapter.setCalendarView(mViewHolder.calendar);
        mMonthAdapter.setSelectMode(3);
        mViewHolder.calendar.setAdapter(mMonthAdapter);
        mViewHolder.calendar.setDateActionListener(this);
        mViewHolder.calendar.setTimeLineViewListener(this);
        // The calendar does not move its selection by itself; onDayClick updates the selected date
        // instead.
        mViewHolder.calendar.setSeletedDayChangeAuto(false);

        //record list
        mViewHolder.recordList = (ListView) findViewById(ViewIds5.recordList);
        mViewHolder.recordList.setAdapter(mRecordAdapter);
        mViewHolder.recordList.setOnItemClickListener(this);

        //empty box
        mViewHolder.emptyBox = findViewById(ViewIds5.emptyBox);

        //record list 头部，显示当天的排班信息
        mViewHolder.headerView = new AttendanceRecordHeaderView(this);
    }

    public final boolean isSameDay(int year, int month, int day, int year1, int month1, int day1) {
        return year == year1 && month == month1 && day == day1;
    }

    /**
     * Parses one day's raw records and check-in pairs, builds the display list and stores it.
     * Records that fail to parse or are marked not visible are logged or dropped, and the rest
     * still go through.
     */
    public final void handleAnyDayRecords(int year, int month, int day, Attendance[] attendance, CalendarCheckinDataPairInfo[] data) {
        Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords attendance:"
                , attendance == null ? "null" : attendance.length
                , "pairs:", data != null ? data.length : "null");
        Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords date:", year, month, day);

        ArrayList<WwAttendance.CheckinData> records = new ArrayList<>();
        List<WwAttendance.CalendarCheckinDataPair> pairs = new ArrayList<>();

        if (attendance != null) {
            for (Attendance a : attendance) {
                try {
                    WwAttendance.CheckinData ci = WwAttendance.CheckinData.parseFrom(a.nativeGetInfo());
                    if (!ci.notVisible) {
                        records.add(ci);
                    }
                } catch (Exception e) {
                    Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords ", e);
                }
            }
        }

        if (data != null) {
            for (CalendarCheckinDataPairInfo d : data) {
                try {
                    pairs.add(WwAttendance.CalendarCheckinDataPair.parseFrom(d.nativeGetInfo()));
                } catch (InvalidProtocolBufferNanoException e) {
                    Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords ", e);
                }
            }
        }

        // buildRecordList never returns an empty list, so even a day with nothing yields an item
        // to show.
        List<AttendanceRecordItem> built = buildRecordList(records, pairs);

        if (isSameDay(year, month, day, mData.year, mData.month, mData.day)) { // 只有请求的日期就是当前选中的日期时才刷新列表
            Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords isSameDay true, update list");
            mData.dailyCache.records = built;
            mRecordAdapter.setData(mData.dailyCache.records);
            mRecordAdapter.notifyDataSetInvalidated();
        } else {
            Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords isSameDay false, don't update list");
        }

        //没有内容的话，就不添加至缓存
        int key = 0;
        if (records.size() != 0) {
            WwAttendance.CheckinData cd = records.get(0);  // 写入cache 根据dayKey 进行索引
            if (AttendanceMessageUtil.isOffDutyCheckin(cd.checkinType)) {    // 如果是下班卡，就需要先减去4小时再计算日期
                // Off-duty check-in times are in seconds; shifting back 4 hours files a check-out
                // at 01:30 under the previous day, at 21:30.
                key = dayKeyOfMillis(shiftBack4Hours(cd.checkinTime * 1000L));  // 检查是不是0点以后的下班卡
            } else {
                key = dayKeyOfMillis(cd.checkinTime * 1000L);    // 标准时间 s--> ms
            }
        } else if (pairs.size() != 0) {
            WwAttendance.CheckinData on = pairs.get(0).onData;
            if (on != null) {
                // With no plain records, the key comes from the on-duty half of the first pair,
                // shifted back the same 4 hours.
                key = dayKeyOfMillis(shiftBack4Hours(on.checkinTime * 1000L));
            }
        }

        if (key != 0) {
            Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords generated cache key:", key);

            DailyCache cache = mDailyCheckInDataCache2.get(key);
            if (cache == null) {
                Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords key:", key, "current cache is empty, new a empty data");
                cache = new DailyCache();
            } else {
                Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords key:", key, "current cache is not empty");
            }

            // Only the records are replaced, so schedule data already cached for that day is kept.
            cache.records = built;
            mDailyCheckInDataCache2.put(key, cache);
        } else {
            Logger7.log(LOG_TAG, "handleAnyDayCheckinRecords generated key was 0, don't add in cache");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen triggers the refetch; a cancelled or failed
        // detail screen leaves the list as it is.
        if (requestCode == REQUEST_CODE_OPEN_DETAIL) {
            if (resultCode == RESULT_OK) {
                requestAnyDayRecords(mData.year, mData.month, mData.day);    // 如果上一页的页面有修改, 则UI这边也需要进行强制更新
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger7.log(LOG_TAG, "onCreate");
        // Created before initUI, which gives this adapter to the record list.
        mRecordAdapter = new AttendanceRecordAdapter(this);
        setContentView(LayoutRes4.attendanceRecord);

        initUI();
        // Sets mData to the intent date, or to today when the intent has none.
        readIntentDate();

        // The calendar's selection is set by hand because automatic selection was turned off in
        // initUI.
        mMonthAdapter.setSelectedDate(mData.year, mData.month, mData.day);    // 强制设定"年,月,日"的数字
        mMonthAdapter.refresh();
        mMonthAdapter.notifyDataSetChanged();

        // Month colours, day records and schedule are requested separately; each reply updates the
        // screen only if it still matches the selected date.
        requestMonthRecords(mData.year, mData.month);
        requestAnyDayRecords(mData.year, mData.month, mData.day);

        ScheduleInfoRequest sreq = new ScheduleInfoRequest();
        sreq.setDate(mData.year, mData.month, mData.day);
        sreq.start();

        // At this point the selected day's records are still null until the day reply arrives.
        mRecordAdapter.setData(mData.dailyCache.records);
        mRecordAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger7.log(LOG_TAG, "onDestroy");
        mMonthCheckInDataCache.clear();
        mDailyCheckInDataCache2.clear();
    }

    /**
     * 选中某一天
     */
    @Override
    public void onDayClick(int year, int month, CalendarDay day, View v) {
        Logger7.log(LOG_TAG, "onSelectDate", AttendanceMessageUtil.Printer.formatDate(year, month, day.getDayValue()));

        mData.year = year;
        mData.month = month;
        mData.day = day.getDayValue();

        // Today's date is found by formatting the current time as yyyy-MM-dd and splitting it into
        // three numbers.
        String str = StringUtils3.formatDate("yyyy-MM-dd", System.currentTimeMillis());
        String[] splStr = str.split("-");

        if (!(Integer.valueOf(splStr[0]) == mData.year &&
                Integer.valueOf(splStr[1]) == mData.month &&
                Integer.valueOf(splStr[2]) == mData.day)) {
            StatisticsUtil.report(78502610, "check_data_notoday", 1);
        }

        int dayKey = toDayKey(year, month, day.getDayValue());
        DailyCache ds = mDailyCheckInDataCache2.get(dayKey);
        // With no cache entry the selected day gets a fresh DailyCache that is not put in the map;
        // replies later fill the map under their own key.
        if (ds == null) {
            Logger7.log(LOG_TAG, "onSelectDate", dayKey, "data from cache is null");
            mData.dailyCache = new DailyCache();
            mRecordAdapter.setData(null);
        } else {
            Logger7.log(LOG_TAG, "onSelectDate", dayKey, "data from cache is not null");
            // Here the selected day shares its DailyCache object with the map, so writes through
            // either one are seen by both.
            mData.dailyCache = ds;
            mRecordAdapter.setData(ds.records);
        }

        mRecordAdapter.notifyDataSetInvalidated();
        // requestAnyDayRecords cancels any earlier day request, so a fast run of taps leaves only
        // the last day's request pending.
        requestAnyDayRecords(year, month, day.getDayValue());

        ScheduleInfoRequest sreq = new ScheduleInfoRequest();
        sreq.setDate(mData.year, mData.month, mData.day);
        sreq.start();
        // Redrawn now with the cached or empty schedule, and again when the schedule reply
        // arrives.
        updateView();
    }

    @Override
    public void onDayLongClick(int year, int month, CalendarDay day, View v) {
    }

    @Override
    public void onDateClick(CalendarDay day, View v) {

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        Logger7.log(LOG_TAG, "onTimeChanged");
    }

    @Override
    public void onTimeLinePositionChanged(int position) {
    }

    @Override
    public void onMonthChanged(int year, int month) {
        Logger7.log(LOG_TAG, "onChangeMonth month:", month, "year:", year, "height:", mViewHolder.calendar.getCurrentMonthHeight());
        StatisticsUtil.report(78502610, "slide_month_view", 1);

        mData.year = year;
        mData.month = month;
        if (mViewHolder.calendar.getCurrentMonthHeight() != mCurrentEmptyBoxHeight) {
            startHeightAnimation();
        }

        updateView();
        int key = monthKey(year, month);
        // May be null for a month not yet loaded; the calendar then shows no status until
        // requestMonthRecords replies.
        MonthStatus s = mMonthCheckInDataCache.get(key);
        mMonthAdapter.setMonthStatus(s);
        mMonthAdapter.refresh();
        mMonthAdapter.notifyDataSetChanged();
        // 在每次月份切换的时候, 都进行一次数据获取
        requestMonthRecords(year, month);
    }

    /**
     * Animates the empty box from mCurrentEmptyBoxHeight to the current month view height over
     * DURING_ANIMATION milliseconds.
     */
    public final void startHeightAnimation() {
        Logger7.log(LOG_TAG, "__AnimationLayout month height:", mViewHolder.calendar.getCurrentMonthHeight()
                , "height:", mCurrentEmptyBoxHeight);
        mAnimation.setDuration(DURING_ANIMATION);
        mAnimation.setHeightDelta(mViewHolder.calendar.getCurrentMonthHeight() - mCurrentEmptyBoxHeight);
        mViewHolder.emptyBox.startAnimation(mAnimation);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger7.log(LOG_TAG, "onItemClick position:", position);

        // List positions include any header view; subtracting them gives an index into the
        // selected day's records, and a tap on the header itself gives a negative index and is
        // ignored.
        position -= mViewHolder.recordList.getHeaderViewsCount();
        if (position < 0) {
            return;
        }
        // A tap less than a second after the previous one skips the switch but still moves
        // mLastItemClickedTime forward, so a steady run of quick taps keeps being ignored.
        if (mLastItemClickedTime == 0 || (System.currentTimeMillis() - mLastItemClickedTime) > 1000) {
            AttendanceRecordItem r = mData.dailyCache.records.get(position);
            switch (r.type) {
                case 0:
                case 4:
                    // Subtype 2 items of these types return before the timestamp is updated and
                    // open nothing.
                    if (r.subType == 2) {
                        return;
                    }
                    AttendanceRecordDetailActivity.Params param = new AttendanceRecordDetailActivity.Params();
                    param.checkinData = r.checkinData;
                    Intent intent = AttendanceRecordDetailActivity.createIntent(this, param);
                    // Opened for a result so that a RESULT_OK coming back refetches the selected
                    // day in onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_OPEN_DETAIL);
                    StatisticsUtil.report(78502610, "check_attendance_detalis", 1);
                    break;
                case 1:
                    // Type 1 items return without updating the click time, so they do not start
                    // the one-second guard.
                    return;
                default:
                    mLastItemClickedTime = System.currentTimeMillis();
                    return;
            }
        }

        mLastItemClickedTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTopBarViewButtonClicked(View v, int which) {
        // Button 1 is the back button set up in initUI; button 2 scrolls the calendar to today.
        switch (which) {
            case 1:
                finish();
                break;
            case 2:
                mViewHolder.calendar.scrollToToday();
                break;
        }
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 milliseconds, so any time before 04:00 lands on the previous
     * calendar day.
     */
    public final long shiftBack4Hours(long time) { // 早上4点前,归到前一天
        return time - 4 * 60 * 60 * 1000;
    }

    /**
     * 把打卡数据和上下班打卡对合并成需要显示的记录列表
     */
    public final List<AttendanceRecordItem> buildRecordList(List<WwAttendance.CheckinData> data, List<WwAttendance.CalendarCheckinDataPair> pairs) {
        List<AttendanceRecordItem> list = new ArrayList<>();
        if (pairs != null) {
            for (WwAttendance.CalendarCheckinDataPair pair : pairs) {
                // Pairs whose on-duty record is missing or has check-in type 3 add nothing; type 3
                // records come only from the data list below.
                if (pair.onData != null && pair.onData.checkinType != 3) {
                    if (pair.onData != null) {
                        AttendanceRecordItem r = AttendanceRecordItem.create(0, pair.onData, pair.onWorktime);
                        StringUtils3.formatDate("HH:mm", r.workTime * 1000L);
                        list.add(r);
                    }

                    if (pair.offData != null) {
                        AttendanceRecordItem r = AttendanceRecordItem.create(0, pair.offData, pair.offWorktime);
                        StringUtils3.formatDate("HH:mm", r.workTime * 1000L);
                        list.add(r);
                    }
                }
            }
        }

        // Each item is ordered by its check-in time or its scheduled work time, as
        // sortsByCheckinTime decides from its check-in type, so the two keys can be mixed in one
        // ordering.
        Collections.sort(list, new Comparator<AttendanceRecordItem>() {
            @Override
            public int compare(AttendanceRecordItem lhs, AttendanceRecordItem rhs) {
                int lt;
                if (AttendanceMessageUtil.sortsByCheckinTime(lhs.checkinData.checkinType)) {
                    lt = lhs.checkinData.checkinTime;
                } else {
                    lt = lhs.workTime;
                }
                int rt;
                if (AttendanceMessageUtil.sortsByCheckinTime(rhs.checkinData.checkinType)) {
                    rt = rhs.checkinData.checkinTime;
                } else {
                    rt = rhs.workTime;
                }
                return lt - rt;
            }
        });

        List<WwAttendance.CheckinData> specialData = new ArrayList<>();
        if (data != null) {
            for (WwAttendance.CheckinData d : data) {
                if (d.checkinType == 3) {
                    specialData.add(d);
                }
            }
        }
        Collections.sort(specialData, new Comparator<WwAttendance.CheckinData>() {
            @Override
            public int compare(WwAttendance.CheckinData lhs, WwAttendance.CheckinData rhs) {
                return lhs.checkinTime - rhs.checkinTime;
            }
        });

        // The type 1 item separates the two groups and is added only when both are present.
        if (!specialData.isEmpty() && list.size() > 0) {
            AttendanceRecordItem t = AttendanceRecordItem.create(1, null, 0);
            list.add(t);
        }

        for (WwAttendance.CheckinData d : specialData) {
            AttendanceRecordItem r = AttendanceRecordItem.create(4, d, 0);
            list.add(r);
        }

        // A closing type 2 item follows any non-empty list.
        if (list.size() > 0) {
            AttendanceRecordItem t = AttendanceRecordItem.create(2, null, 0);
            list.add(t);
        }

        // Only when nothing at all was added does the list become a single type 3 item.
        if (list.size() == 0) {
            AttendanceRecordItem s = AttendanceRecordItem.create(3, null, 0);
            list.add(s);
        }

        return list;
    }

    /**
     * 从从外部Activity读取到 日期数据("年", "月", "日")
     */
    public final void readIntentDate() {
        Intent intent = getIntent();
        AttendanceRecordParam param = new AttendanceRecordParam();
        param.readFrom(intent.getExtras());

        mData.year = param.year;
        mData.month = param.month;
        mData.day = param.day;

        if (mData.year == -1 || mData.month == -1 || mData.day == -1) {
            String str = StringUtils3.formatDate("yyyy-MM-dd", System.currentTimeMillis());
            String[] splStr = str.split("-");

            mData.year = Integer.valueOf(splStr[0]);
            mData.month = Integer.valueOf(splStr[1]);
            mData.day = Integer.valueOf(splStr[2]);
        }
    }

    /**
     * parseDate is given an unpadded year-month-day string; its result in milliseconds becomes
     * seconds, and the query covers start through start + 86,399 seconds, the whole day.
     */
    public final void queryDayRecords(int year, int month, int day, IQueryAttendanceRecordsCallBack callback) {
        long start = StringUtils3.parseDate(year + "-" + month + "-" + day) / 1000;
        AttendanceService.getService().QueryAttendanceRecordDetail((int) start, (int) start + 24 * 3600 - 1, callback);
    }

    /**
     * Loads a month's records and folds them into one status per day. The result is cached by
     * month key and applied to the calendar only if that month is still shown.
     */
    public final void requestMonthRecords(final int year, final int month) {
        Logger7.log(LOG_TAG, "requestMonthCheckInRecord year:", year, "month:", month);
        mAttendanceEngine.requestMonthCheckInRecord(year, month, new IQueryAttendanceRecordsCallBack() {
            @Override
            public void onResult(int retcode, Attendance[] attendance, CalendarCheckinDataPairInfo[] records, int source) {
                Logger7.log(LOG_TAG, String.format(Locale.CHINA, "AttendanceRecordActivity.onResult ec: %s sour: %s", retcode, source));
                if (retcode == 0) {

                    MonthStatus s = new MonthStatus(year, month);
                    // All 31 slots start as NONE so a day without records shows no status.
                    for (int i = 0; i < 31; i++) {
                        s.statuses[i] = MonthStatus.Status.NONE;
                    }

                    if (attendance != null) {
                        // Every per-day cache entry is dropped, including other months' entries,
                        // so later day taps refetch from scratch.
                        mDailyCheckInDataCache2.clear();
                        for (Attendance i : attendance) {
                            try {
                                WwAttendance.CheckinData checkInData = WwAttendance.CheckinData.parseFrom(i.nativeGetInfo());
                                Logger7.log(LOG_TAG, "AttendanceRecordActivity.requestMonthCheckInRecord.onResult ", AttendanceMessageUtil.Printer.formatCheckinData(checkInData));

                                if (!checkInData.notVisible) { // 只处理需要显示的记录
                                    int day;

                                    if (AttendanceMessageUtil.isOffDutyCheckin(checkInData.checkinType)) {
                                        // Off-duty records are filed under the day 4 hours
                                        // earlier, matching the day key rule in
                                        // handleAnyDayRecords.
                                        day = Integer.valueOf(StringUtils3.formatDate("dd", shiftBack4Hours(checkInData.checkinTime * 1000l))); // 下班卡要减去4小时
                                    } else {
                                        day = Integer.valueOf(StringUtils3.formatDate("dd", checkInData.checkinTime * 1000l));
                                    }
                                    // Day of month 1 to 31 maps to slot 0 to 30.
                                    int index = day - 1;
                                    // A day with any exception stays EXCEPTION; a normal record
                                    // only turns NONE or OK into OK. Records in the order OK,
                                    // exception, OK therefore end as EXCEPTION.
                                    if (checkInData.exceptionType == 0) {
                                        switch (s.statuses[index]) {
                                            case NONE:
                                            case OK:
                                                s.statuses[index] = MonthStatus.Status.OK;
                                                break;
                                            case EXCEPTION:
                                                s.statuses[index] = MonthStatus.Status.EXCEPTION;
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        s.statuses[index] = MonthStatus.Status.EXCEPTION;
                                    }
                                }
                            } catch (Exception e) {
                                Logger7.log(LOG_TAG, "onResult ", e);
                            }
                        }

                    }

                    mMonthCheckInDataCache.put(monthKey(s.year, s.month), s);

                    if (mData.year == year && mData.month == month) {
                        mMonthAdapter.setMonthStatus(s);
                        mMonthAdapter.refresh();
                        mMonthAdapter.notifyDataSetChanged();
                    }
                } else {
                    StatisticsUtil.report(78502376, "attendance_checkin_errorcode", retcode);
                }
            }
        });
    }

    /**
     * 主动取某一天的考勤数据
     */
    public final void requestAnyDayRecords(int year, int month, int day) {
        if (mReqAnyDayCheckinRecord != null) {
            mReqAnyDayCheckinRecord.cancel();
        }

        mReqAnyDayCheckinRecord = new AnyDayRequest();
        mReqAnyDayCheckinRecord.setDate(year, month, day);
        mReqAnyDayCheckinRecord.start();
    }

    /**
     * Redraws the month title and the schedule header from mData; the header is shown only for
     * rule type 2.
     */
    public final void updateView() {
        mViewHolder.titleText.setText(WwUtil.formatString(StringRes4.recordYearMonth
                , mData.year
                , mData.month));

        // 更新头部
        mViewHolder.recordList.removeHeaderView(mViewHolder.headerView);
        if (mData.dailyCache != null && mData.dailyCache.ruleType == 2) {
            String content = null;
            // Today and other days use different strings; other days include the day number.
            if (DateUtil2.isToday(mData.year, mData.month, mData.day)) {
                if (mData.dailyCache.scheduleInfo != null) {
                    // A schedule with an id above 0 shows its name, decoded from bytes with the
                    // platform default charset; otherwise the schedule-empty string is used, and a
                    // missing schedule uses the no-schedule string.
                    if (mData.dailyCache.scheduleInfo.scheduleId > 0) {
                        content = getString(StringRes4.todaySchedule, new String(mData.dailyCache.scheduleInfo.scheduleName));
                    } else {
                        content = getString(StringRes4.todayScheduleEmpty);
                    }
                } else {
                    content = getString(StringRes4.todayNoSchedule);
                }
            } else {
                if (mData.dailyCache.scheduleInfo != null) {
                    if (mData.dailyCache.scheduleInfo.scheduleId > 0) {
                        content = getString(StringRes4.daySchedule, mData.day, new String(mData.dailyCache.scheduleInfo.scheduleName));
                    } else {
                        content = getString(StringRes4.dayScheduleEmpty, mData.day);
                    }
                } else {
                    content = getString(StringRes4.dayNoSchedule, mData.day);
                }
            }

            mViewHolder.headerView.setText(content);
            mViewHolder.recordList.addHeaderView(mViewHolder.headerView);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 让emptyBox的高度与当前月视图一致.
        ViewGroup.LayoutParams lp = mViewHolder.emptyBox.getLayoutParams();
        lp.height = mViewHolder.calendar.getCurrentMonthHeight();
        mViewHolder.emptyBox.setLayoutParams(lp);
        // Recorded so that onMonthChanged animates only when the next month's height differs.
        mCurrentEmptyBoxHeight = mViewHolder.calendar.getCurrentMonthHeight();
    }

    /**
     * References to the views of this screen, filled by initUI.
     */
    public class ViewHolder {
        public TopBarView topBar;
        public ConfigurableTextView titleText;
        public CalendarScrollView calendar;
        public ListView recordList;
        public AttendanceRecordHeaderView headerView;

        public View emptyBox; // 日历下方的空白区域, 高度随当前月视图变化.
    }

    /**
     * Cached data for one day. records stays null until a day reply arrives, and ruleType starts
     * at 1, so no schedule header is shown before a schedule reply.
     */
    public static final class DailyCache {
        public List<AttendanceRecordItem> records = null;
        public int ruleType = 1;
        public WwAttendance.ScheduleInfo scheduleInfo = null;
    }

    /**
     * The selected date, using year, month and day from AttendanceRecordParam, together with that
     * day's cache.
     */
    public static final class SelectedDate extends AttendanceRecordParam {
        public DailyCache dailyCache = new DailyCache();
    }
}
