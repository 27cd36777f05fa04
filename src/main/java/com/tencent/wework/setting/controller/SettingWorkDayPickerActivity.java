/*
 * Lets the user toggle the seven weekdays of a work-day set, stored as a bit mask with bit 0 for
 * Monday up to bit 6 for Sunday. The starting mask and title arrive in the intent. Row taps flip
 * one bit and redraw the list through the HourPickerAdapter callbacks. Leaving the screen by back
 * or the top bar calls saveChanges. If the mask changed, it is returned as the activity result,
 * handed to any pending WeekdayPickCallback and stored through SettingEngine; if not, the result
 * is RESULT_CANCELED.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.CommonListFooterItemView;
import com.tencent.wework.setting.views.FontSizeSettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityCallback;
import unnamed.DimenRes5;
import unnamed.DrawableRes6;
import unnamed.HourItem;
import unnamed.HourPickerAdapter;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.SettingEngine;
import unnamed.StringRes7;

public class SettingWorkDayPickerActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener, HourPickerAdapter.HourPickerListener {
    private static final String TAG = "SettingWorkDayPickerActivity";

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_FROM_CURRNT_WEEK_DAY_ARRAY = "extra_from_currnt_week_day_array";
    public static final String EXTRA_PICKED_WEEK_DAY_NUMBER = "extra_picked_week_day_number";
    public static final String EXTRA_ON_SELECT_WEEK_DAY_RESULT_CALLBACK = "extra_on_select_week_day_result_callback";

    /**
     * Maps weekday index 0 to 6 to its display label; filled once in the static block below.
     */
    private static final Map<Integer, String> mWeekdayStrMap = new HashMap<>();

    private String mTitle;

    private TopBarView mTopBarView = null;
    private ListView mListView = null;
    private HourPickerAdapter mDataAdapter = null;

    /**
     * Mask received at start, kept so saveChanges can tell whether anything changed.
     */
    private int mInitWorkDay = 0;
    private int mSelectedWorkDay = 0;

    /**
     * Base for callers passed through the intent: onCallback unpacks the first result element as
     * the weekday mask and forwards it.
     */
    public static abstract class WeekdayPickCallback implements ActivityCallback {
        @Override
        public final void onCallback(Activity act, Object[] result) {
            try {
                onWeekdaySelected((Integer) result[0]);
            } catch (Exception e) {

            }
        }

        public abstract void onWeekdaySelected(int weekdays);
    }

    @Override
    public void onItemViewBind(HourItem item, View itemView, int index, int id) {
        // Only rows created with flag 64 are weekday rows; others are left as created.
        switch (item.flags) {
            case 64:
                bindWeekdayItem(item, (FontSizeSettingItemView) itemView);
                break;

            default:
                break;
        }
    }

    @Override
    public View createItemView(HourItem item) {
        return createSettingItemView();
    }

    public final void saveChanges() {
        /// Callback通知 数据发生变化
        if (mSelectedWorkDay != mInitWorkDay) {
            Intent data = new Intent();
            data.putExtra(EXTRA_PICKED_WEEK_DAY_NUMBER, mSelectedWorkDay);
            setResult(RESULT_OK, data);

            ///输出一下log
            if (mSelectedWorkDay < 0 || mSelectedWorkDay > 127)
                Logger7.v(TAG, "Exception. doSaveChange()", mSelectedWorkDay);
            // 0x7F keeps only the seven weekday bits, e.g. 0x85 becomes 0x05 (Monday and
            // Wednesday).
            mSelectedWorkDay = mSelectedWorkDay & 0x7F;

            // The callback is optional; it is invoked only if the intent carried one of the
            // weekday type.
            ActivityCallback callback = PendingMethod.getCallback(getIntent(), EXTRA_ON_SELECT_WEEK_DAY_RESULT_CALLBACK);
            if (callback != null && callback instanceof WeekdayPickCallback) {
                ((WeekdayPickCallback) callback).onWeekdaySelected(mSelectedWorkDay);
            }

            SettingEngine.setRestConfigWorkDay(mSelectedWorkDay);
        } else {
            setResult(RESULT_CANCELED);
        }

        // Both branches end the screen, so saving and leaving are the same action.
        finish();
    }

    public final View createSettingItemView() {
        FontSizeSettingItemView rowView = new FontSizeSettingItemView(SettingWorkDayPickerActivity.this);
        // -1 is MATCH_PARENT width; the height is the standard list item height.
        rowView.setLayoutParams(new AbsListView.LayoutParams(-1, WwUtil.getDimensionPixelSize(DimenRes5.common_list_item_height)));

        return rowView;
    }

    public final void bindWeekdayItem(HourItem item, FontSizeSettingItemView view) {
        int weekday = item.value;
        String weekdayStr = mWeekdayStrMap.get(weekday);
        view.setText(weekdayStr);

        // The row is checked when its weekday's bit is set, e.g. Wednesday (2) tests bit 1 << 2 =
        // 4, so a mask of 5 checks it.
        int flag = (1 << weekday);
        boolean checked = (mSelectedWorkDay & flag) > 0;
        view.setSelected(checked);
    }

    static {
        // Filled at class load, so the labels use the resources available at that moment.
        mWeekdayStrMap.put(0, WwUtil.getString(StringRes7.MO));
        mWeekdayStrMap.put(1, WwUtil.getString(StringRes7.TU));
        mWeekdayStrMap.put(2, WwUtil.getString(StringRes7.WE));
        mWeekdayStrMap.put(3, WwUtil.getString(StringRes7.TH));
        mWeekdayStrMap.put(4, WwUtil.getString(StringRes7.FR));
        mWeekdayStrMap.put(5, WwUtil.getString(StringRes7.SA));
        mWeekdayStrMap.put(6, WwUtil.getString(StringRes7.SU));
    }

    public final void loadWeekdays() {
        List<HourItem> weekdays = new ArrayList<>();
        // Seven rows, one per weekday index 0 to 6, each tagged with flag 64 so onItemViewBind
        // treats it as a weekday.
        for (int i = 0; i < 7; i++) {
            weekdays.add(new HourItem(i, 64));
        }

        mDataAdapter.updateData(weekdays);
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes5.topbar);
        mListView = (ListView) findViewById(IdRes5.choose_hour_listview);
    }

    public final void doBackClicked() {
        saveChanges();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, meaning no day selected; both fields start equal, so
            // leaving at once reports no change.
            mSelectedWorkDay = intent.getIntExtra(EXTRA_PICKED_WEEK_DAY_NUMBER, 0);
            mInitWorkDay = mSelectedWorkDay;
            mTitle = intent.getStringExtra(EXTRA_TITLE);
        }

        // Falls back to a default title when the caller did not supply one.
        if (mTitle == null) {
            mTitle = getString(StringRes7.wework_email_repeat);
        }

        mDataAdapter = new HourPickerAdapter(this);
        mDataAdapter.setListener(this);

        loadWeekdays();
    }

    public final void initItemView() {
        CommonListFooterItemView footer = new CommonListFooterItemView(this);
        footer.setFooterVisible(true);

        footer.setMoreText(null);

        // The footer is added as a header view, which shifts list positions by one; onItemClick
        // subtracts that offset.
        mListView.addHeaderView(footer);

        mListView.setAdapter(mDataAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.activity_settings_choose_hour);
        return null;
    }

    public final void initTopBarView() {
        mTopBarView.setButton(1, DrawableRes6.topbar_back_bk, 0);
        mTopBarView.setButton(2, 0, mTitle);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
        initItemView();
    }

    @Override
    public void onBackClick() {
        // Every exit, including back, goes through saveChanges before finishing.
        saveChanges();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerHeadCount = mListView.getHeaderViewsCount();
        // Converts the list position to an adapter index by removing the header rows.
        position -= headerHeadCount;
        HourItem dataItem = (HourItem) mDataAdapter.getItem(position);
        // Rows with no matching data item are ignored.
        if (dataItem == null) {
            return;
        }

        int weekday = dataItem.value;
        int flag = (1 << weekday);

        // A set bit is cleared and a clear bit is set, e.g. mask 5 with Wednesday tapped gives 5 &
        // ~4 = 1.
        if ((mSelectedWorkDay & flag) > 0) {
            ///去掉
            mSelectedWorkDay = mSelectedWorkDay & (~flag);
        } else {
            ///添加
            mSelectedWorkDay = mSelectedWorkDay | flag;
        }

        // Redraws the rows so bindWeekdayItem re-reads the checked state from the mask.
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        switch (action) {
            case 1: {
                doBackClicked();
                break;
            }
            case 8: {
                // Action 8 saves and closes the same way as back.
                saveChanges();
                break;
            }
        }

    }
}
