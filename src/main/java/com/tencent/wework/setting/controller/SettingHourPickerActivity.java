/*
 * Lets the user pick one hour from a range and returns it to the caller. startForResult packs a
 * start, current and end hour into the intent, plus an optional title and a format string.
 * initData reads them back, widens the range so that it contains the current hour, and fills
 * HourPickerAdapter with one item per hour. The adapter calls onCreateItemView and onBindItem to
 * build and label the rows, and marks the row whose hour equals mSelectHour as selected. Tapping a
 * row returns that hour with RESULT_OK, or RESULT_CANCELED when it equals the starting hour.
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
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.views.CommonListFooterItemView;
import com.tencent.wework.setting.views.FontSizeSettingItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.DimenRes5;
import unnamed.HourItem;
import unnamed.HourPickerAdapter;
import unnamed.IdRes2;
import unnamed.LayoutRes3;
import unnamed.Logger6;
import unnamed.StringIds2;

public class SettingHourPickerActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener,
        HourPickerAdapter.HourPickerListener {
    private static final String EXTRA_FROM_CURRNT_TO_HOUR_ARRAY = "extra_from_currnt_to_hour_array";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_HOUR_FORMAT = "extra_hour_format";

    public static final String EXTRA_PICKED_HOUR_NUMBER = "extra_picked_hour_number";

    private static final String TAG = "SettingHourPickerActivity";
    private TopBarView mTopBarView = null;

    private ListView mListView = null;

    private HourPickerAdapter mDataAdapter = null;

    /**
     * All four default to 1, so with no hours extra the list holds the single hour 1.
     */
    private int mStartHour = 1;
    private int mEndHour = 1;
    private int mInitHour = 1;
    private int mSelectHour = 1;
    private String mTitle;
    private String mHourFormat;

    // hours: 起始小时、当前小时、结束小时
    public static void startForResult(Activity activity, final int requestCode,
                                      String title,
                                      String hourFormat,
                                      int... hours) {
        Intent intent = new Intent(activity, SettingHourPickerActivity.class);
        intent.putExtra(EXTRA_FROM_CURRNT_TO_HOUR_ARRAY, hours);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HOUR_FORMAT, hourFormat);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(IdRes2.top_bar_view);
        this.mListView = (ListView) findViewById(IdRes2.hour_list_view);
    }

    public final void doBackClicked() {
        finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        final Intent intent = getIntent();
        if (intent != null) {
            final int hours[] = intent.getIntArrayExtra(EXTRA_FROM_CURRNT_TO_HOUR_ARRAY);
            if (hours != null) {
                // A short array is caught silently, and values set before the failing index are
                // kept. For example, {5} gives start 5 with current and end still 1, and the
                // widening below turns that into the single hour 1.
                try {
                    mStartHour = hours[0];
                    mInitHour = mSelectHour = hours[1];
                    mEndHour = hours[2];
                } catch (IndexOutOfBoundsException ignored) {
                } catch (Exception e) {
                    Logger6.warn(TAG, "initData err: ", e);
                }
            }
            // Widening guarantees the current hour is listed: start 8, current 6 and end 10 give
            // the hours 6 to 10.
            mStartHour = Math.min(mStartHour, mInitHour);
            mEndHour = Math.max(mEndHour, mInitHour);
            mTitle = intent.getStringExtra(EXTRA_TITLE);
            mHourFormat = intent.getStringExtra(EXTRA_HOUR_FORMAT);
        }

        //noinspection ConstantConditions
        if (mTitle == null) {
            mTitle = getString(StringIds2.hour_picker_title);
        }

        //noinspection ConstantConditions
        if (mHourFormat == null) {
            mHourFormat = getString(StringIds2.hour_picker_format);
        }

        mDataAdapter = new HourPickerAdapter(this);
        mDataAdapter.setListener(this);
        loadHourItems();
    }

    @Override
    public void onBindItem(HourItem item, View itemView, int index, int type) {
        // 48 is the only item type that loadHourItems creates; items of any other type are left
        // unbound.
        if (item.type == 48) {
            bindHourItem(item, (FontSizeSettingItemView) itemView);
        }
    }

    @Override
    public View onCreateItemView(HourItem item) {
        return createItemView();
    }

    public final View createItemView() {
        // Each row is a font size setting item view, with its height taken from hour_item_height.
        View itemView = new FontSizeSettingItemView(this);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes5.hour_item_height));
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    public final void bindHourItem(final HourItem item, final FontSizeSettingItemView view) {
        final int number = item.hour;
        // The format gets the hour as its only argument; for example, a format of "%d:00" with
        // hour 9 gives "9:00".
        final String hourNumberText = String.format(mHourFormat, number);
        view.setText(hourNumberText);
        view.setSelected(mSelectHour == number);
    }

    public final void loadHourItems() {
        final List<HourItem> hourItems = new ArrayList<HourItem>();
        // The range is inclusive, so start 6 and end 10 give five items, for the hours 6 to 10.
        for (int i = mStartHour; i <= mEndHour; i++) {
            final HourItem hourItem = new HourItem(i, 48);
            hourItems.add(hourItem);
        }
        mDataAdapter.updateData(hourItems);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes3.setting_hour_picker_activity);
        return null;
    }

    public final void initTopBarView() {
        mTopBarView.setButton(1, ColorIds.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, mTitle);
        mTopBarView.setOnButtonClickedListener(this);
    }

    public final void initItemView() {
        final CommonListFooterItemView itemView = new CommonListFooterItemView(this);
        itemView.setFooterVisible(true);
        itemView.setMoreText(null);
        // This header view shifts every list position by the header count, which onItemClick
        // subtracts.
        mListView.addHeaderView(itemView);
        mListView.setAdapter(mDataAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
        initItemView();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshView();
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int clickedID) {
        switch (clickedID) {
            case 1:
                doBackClicked();
                return;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int headerViewCount = mListView.getHeaderViewsCount();
        // Positions count the header view, so the header count is removed to get the adapter
        // index.
        final int itemPosition = position - headerViewCount;
        final HourItem item = (HourItem) mDataAdapter.getItem(itemPosition);
        // A null item ends the handler without changing the selection or the result.
        if (item == null) {
            return;
        }
        // The hour is computed from the position, not read from the item, which relies on the
        // items running consecutively from mStartHour. For example, position 3 with one header and
        // start 6 gives hour 8.
        mSelectHour = itemPosition + mStartHour;
        // Redraws the rows so the new selection shows before the screen closes.
        mDataAdapter.notifyDataSetChanged();
        // Picking the hour that was already current counts as no change and returns
        // RESULT_CANCELED.
        if (mSelectHour != mInitHour) {
            final Intent intent = new Intent();
            intent.putExtra(EXTRA_PICKED_HOUR_NUMBER, mSelectHour);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
