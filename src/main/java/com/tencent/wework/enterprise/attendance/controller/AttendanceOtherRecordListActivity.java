/*
 * Shows another member's check-in records one month at a time, with previous and next buttons
 * stepping the month. onCreate reads the member's vid and name, sets the current year and month,
 * and queries AttendanceService for that month's time range. Replies arrive in
 * RecordQueryCallback, which parses and filters the records, sorts them by check-in time, and
 * caches them in recordsByMonth under a year-month key. The callback shows them only if that month
 * is still displayed. requestMonthRecords always sends a fresh query but returns whatever is
 * already cached, so navigation first shows cached data and is updated later by the callback.
 * Tapping a check-in item opens the record detail screen.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.mail.calendar.view.NumberPicker;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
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
import java.util.Map;

import unnamed.AdapterListener;
import unnamed.AttendanceMessageUtil;
import unnamed.DateUtil2;
import unnamed.IconRes;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.StringRes4;
import unnamed.StringUtils3;
import unnamed.ViewIds5;

/**
 * 打卡记录界面，按月展示其他成员的打卡数据
 */
public class AttendanceOtherRecordListActivity extends SuperActivity {

    private static final String LOG_TAG = "AttendanceOtherRecordListActivity";

    /**
     * 要查看的成员的 vid 和名称
     */
    public static class ActivityParams {
        public long vid = 0;
        public String name = "";
    }

    /**
     * year and month are the month on screen, records is the list bound to the adapter, and
     * recordsByMonth caches lists by formatMonthKey.
     */
    public static class ViewState extends ActivityParams {
        public int year;
        public int month;

        public List<RecordAdapter.RecordItem> records = null;
        public Map<String, List<RecordAdapter.RecordItem>> recordsByMonth = null;
    }

    private RecordListener mListener = new RecordListener();
    private ViewState mData = new ViewState();
    private ViewHolder mViews = new ViewHolder();

    /**
     * Owns the views and handles month navigation and the top-bar back button, reading and writing
     * the shared mData.
     */
    public class ViewHolder implements View.OnClickListener, TopBarView.OnButtonClickListener {
        // 界面组件
        public TopBarView topBar;
        public TextView monthLabel;
        public View prevButton;
        public View nextButton;
        public RecyclerView recyclerView;
        public View emptyView;
        public NumberPicker yearPicker;
        public NumberPicker monthPicker;

        public RecyclerView.LayoutManager layoutManager = null;

        public RecordAdapter adapter = null;

        /**
         * The title is built from mData.name, so onCreate must set it before this runs. The
         * adapter reports taps to mListener. The year picker spans 2016 to 2017 and the month
         * picker 1 to 12.
         */
        public void initViews() {
            setContentView(LayoutRes4.attendance_other_record_list);

            topBar = findViewById(ViewIds5.top_bar_view);
            topBar.setButton(1, IconRes.top_bar_back, 0);
            String title = WwUtil.getFormattedString(StringRes4.other_record_title, mData.name);
            topBar.setButton(2, 0, title);
            topBar.setOnButtonClickedListener(this);

            prevButton = findViewById(ViewIds5.prev_month_button);
            prevButton.setOnClickListener(this);
            nextButton = findViewById(ViewIds5.next_month_button);
            nextButton.setOnClickListener(this);

            monthLabel = findViewById(ViewIds5.month_label);
            recyclerView = findViewById(ViewIds5.record_list);
            layoutManager = new LinearLayoutManager(AttendanceOtherRecordListActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new RecordAdapter();
            adapter.setListener(mListener);
            recyclerView.setAdapter(adapter);

            emptyView = findViewById(ViewIds5.empty_view);

            yearPicker = (NumberPicker) findViewById(ViewIds5.year_picker);
            yearPicker.setMinValue(2016);
            yearPicker.setMaxValue(2017);

            monthPicker = (NumberPicker) findViewById(ViewIds5.month_picker);
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
        }

        public void refreshViews() {
            monthLabel.setText(WwUtil.getFormattedString(StringRes4.year_month_format, mData.year, mData.month));

            // A null list, meaning the month has not been loaded yet, shows the empty view just as
            // an empty month does.
            if (mData.records == null || mData.records.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Holds the clicked view's id, not a member vid.
            int vid = v.getId();
            if (vid == ViewIds5.next_month_button) {
                mData.month++;
                // Rolls the month over the year boundary: stepping forward from December 2017
                // gives January 2018, and stepping back from January gives December of the
                // previous year.
                if (mData.month > 12) {
                    mData.month = 1;
                    mData.year++;
                }
                // Shows the cached list at once, which is null if never loaded. The callback
                // replaces it once the reply for this month arrives.
                mData.records = requestMonthRecords(mData.year, mData.month);
                mViews.adapter.setData(mData.records);
                mViews.adapter.notifyDataSetChanged();
                mViews.refreshViews();
            } else if (vid == ViewIds5.prev_month_button) {
                mData.month--;
                if (mData.month < 1) {
                    mData.month = 12;
                    mData.year--;
                }
                mData.records = requestMonthRecords(mData.year, mData.month);
                mViews.adapter.setData(mData.records);
                mViews.adapter.notifyDataSetChanged();
                mViews.refreshViews();
            }
        }

        @Override
        public void onTopBarViewButtonClicked(View view, int buttonName) {
            switch (buttonName) {
                case 1: {
                    finish();
                    break;
                }
            }
        }
    }

    public class RecordListener implements AdapterListener {
        @Override
        public void onItemClick(int position, View view, View innerItemView) {
            // position indexes mData.records, the same list the adapter was given. Only type 1
            // items, which are check-in records, open the detail screen.
            RecordAdapter.RecordItem item = mData.records.get(position);
            if (item.type == 1) {
                RecordAdapter.CheckinRecordItem checkinItem = (RecordAdapter.CheckinRecordItem) item;
                AttendanceRecordDetailActivity.Params param = new AttendanceRecordDetailActivity.Params();
                param.type = 1;
                param.checkinData = checkinItem.data;
                Intent intent = AttendanceRecordDetailActivity.createIntent(AttendanceOtherRecordListActivity.this, param);
                startActivity(intent);
            }
        }

        @Override
        public boolean onItemLongClick(int position, View view, View innerItemView) {
            return false;
        }
    }

    /**
     * Builds the cache key, for example year 2017 and month 3 give "201703".
     */
    public final String formatMonthKey(int year, int month) {
        return String.format("%s%02d", year, month);
    }

    /**
     * Converts the month's millisecond range into int seconds for the query. The returned value is
     * only what the cache already holds.
     */
    public final List<RecordAdapter.RecordItem> requestMonthRecords(int year, int month) {
        Logger7.log(LOG_TAG, String.format(Locale.CHINA,
                "AttendanceOtherRecordListActivity.requestMonthRecord year: %s month: %s", year, month));
        // 首先根据年月，获取这个月的开始时间和结束时间
        long[] timeRange = DateUtil2.monthRangeMillis(year, month);
        int start = (int)(timeRange[0] / 1000);
        int end = (int) (timeRange[1] / 1000);
        Logger7.log(LOG_TAG, String.format(Locale.CHINA,
                "AttendanceOtherRecordListActivity.requestMonthRecord start: %s end: %s", start, end));
        // 发送请求，加载打卡数据
        AttendanceService.getService().QueryAttendanceRecordDetail(start, end, mData.vid,
                new RecordQueryCallback(year, month));

        // When the cache does not exist yet it is created empty, and null is returned because
        // nothing can be cached yet.
        if (mData.recordsByMonth == null) {
            mData.recordsByMonth = new HashMap<>();
            return null;
        } else {
            return mData.recordsByMonth.get(formatMonthKey(year, month));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // vid stays 0 if the extra is missing.
        mData.vid = intent.getLongExtra("key_vid", mData.vid);
        mData.name = intent.getStringExtra("key_name");

        // When the debug config is enabled, the vid from the intent is replaced by a fixed value.
        if (AttendanceMessageUtil.debugConfig.enabled) {
            mData.vid = 1688851418269885L;
        }

        Logger7.log(LOG_TAG, String.format(Locale.CHINA, "AttendanceOtherRecordListActivity.onCreate vid: %s", mData.vid));

        // Starts with an empty cache, so the first request returns null and the screen waits for
        // the callback.
        mData.recordsByMonth = new HashMap<>();
        String dateText = StringUtils3.formatDate("yyyy-MM", System.currentTimeMillis());
        String[] parts = dateText.split("-");
        // Splits the "yyyy-MM" text of the current time, so "2017-03" gives year 2017 and month 3.
        mData.year = Integer.valueOf(parts[0]);
        mData.month = Integer.valueOf(parts[1]);

        // The return value is ignored here. The first month's records reach the view only through
        // the callback.
        requestMonthRecords(mData.year, mData.month);

        mViews.initViews();
        mViews.refreshViews();
    }

    public static Intent createIntent(Context context, ActivityParams data) {
        Intent intent = new Intent(context, AttendanceOtherRecordListActivity.class);
        intent.putExtra("key_vid", data.vid);
        intent.putExtra("key_name", data.name);
        return intent;
    }

    /**
     * Remembers which month it asked for, so a late reply for a month the user has left still
     * fills the cache but is not shown.
     */
    public class RecordQueryCallback implements IQueryAttendanceRecordsCallBack {

        public int year = 0;
        public int month = 0;

        public RecordQueryCallback(int y, int m) {
            year = y;
            month = m;
        }

        @Override
        public void onResult(int i, Attendance[] attendances, CalendarCheckinDataPairInfo[] calendarCheckinDataPairInfos, int i1) {
            Logger7.log(LOG_TAG, String.format(Locale.CHINA,
                    "GetRecordCallbackImpl.onResult err: %s source: %s items: %s pairs: %s",
                    i, i1, attendances == null ? "null" : attendances.length,
                    calendarCheckinDataPairInfos == null ? "null" : calendarCheckinDataPairInfos.length));

            if (i1 == 0) {
                // source 为 0 时不处理
            } else {
                // Only error code 0 with at least one attendance is handled. An empty reply
                // updates neither the cache nor the view, so the previous state stays on screen.
                if (i == 0) {
                    if (attendances != null && attendances.length > 0) {
                        List<RecordAdapter.RecordItem> items = new ArrayList<>();
                        WwAttendance.CheckinData checkinData = null;
                        for (Attendance attendance : attendances) {
                            try {
                                // A record whose info fails to parse becomes null and is skipped
                                // by the check below.
                                checkinData = WwAttendance.CheckinData.parseFrom(attendance.nativeGetInfo());
                            } catch (InvalidProtocolBufferNanoException e1) {
                                e1.printStackTrace();
                                checkinData = null;
                            }
                            // 没有数据或打卡类型无效时跳过
                            if (checkinData == null || !AttendanceMessageUtil.isValidCheckinType(checkinData.checkinType)) {
                                continue;
                            }
                            items.add(new RecordAdapter.CheckinRecordItem(checkinData));
                        }

                        // Sorts in ascending check-in time. The casts rely on every item added
                        // above being a CheckinRecordItem.
                        Collections.sort(items, new Comparator<RecordAdapter.RecordItem>() {
                            @Override
                            public int compare(RecordAdapter.RecordItem o1, RecordAdapter.RecordItem o2) {
                                RecordAdapter.CheckinRecordItem item1 = (RecordAdapter.CheckinRecordItem) o1;
                                RecordAdapter.CheckinRecordItem item2 = (RecordAdapter.CheckinRecordItem) o2;
                                return item1.data.checkinTime - item2.data.checkinTime;
                            }
                        });

                        mData.recordsByMonth.put(formatMonthKey(year, month), items);
                        // Binds the new list only when it is for the month on screen.
                        if (year == mData.year && month == mData.month) {
                            mData.records = items;
                            mViews.adapter.setData(mData.records);
                            mViews.adapter.notifyDataSetChanged();
                        }

                        // Runs even for a reply about another month, redrawing the label and empty
                        // state from the current records.
                        mViews.refreshViews();
                    }
                }
            }
        }
    }
}
