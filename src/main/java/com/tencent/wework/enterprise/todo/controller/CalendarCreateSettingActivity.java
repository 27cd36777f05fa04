/*
 * Presents a single-choice settings list for a calendar entry, whose rows depend on the page mode
 * (reminder, repeat or two further option sets), and returns the chosen row text and, when one
 * exists, a serialized repeat rule to the caller. The configuration arrives as a parcelable in the
 * launch intent; loadIntentData reads it, buildSettingList turns the mode into rows, and
 * SelectableItemAdapter renders them and reports taps back through onItemClick. In repeat mode
 * every tap, dialog choice and date pick edits the shared mRepeatResult, and the custom option
 * hands it to another screen under request code 100. finish is the single exit: it clears fields
 * the chosen type does not use, serializes the rule and sets the result.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mail.calendar.view.CalendarScrollView;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.enterprise.api.CalendarCustomRepeatSetting_Params;
import com.tencent.wework.enterprise.todo.calendar.models.CalendarCreateConfigParam;
import com.tencent.wework.enterprise.todo.repeat.CalendarCustomRepeatSettingActivity;
import com.tencent.wework.foundation.model.pb.CalendarCgi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AdapterListener;
import unnamed.BaseDialogUtil;
import unnamed.CalendarRepeatHelper2;
import unnamed.CalendarTimeUtil;
import unnamed.ColorIds;
import unnamed.DatePickerHelper;
import unnamed.DialogListItem;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ListItem;
import unnamed.Logger3;
import unnamed.OptionData;
import unnamed.RemindTextFormatter;
import unnamed.SelectableItemAdapter;
import unnamed.StringRes9;
import unnamed.StringUtils3;
import unnamed.TextCellData2;
import unnamed.ThemeColorIds;
import unnamed.ToastUtil2;
import unnamed.ViewIds10;

public class CalendarCreateSettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AdapterListener
{
  private static final String TAG = "CalendarCreateSettingActivity";
  /**
   * Together with mPageMode == 0, selects the whole-day reminder rows in buildSettingList.
   */
  public boolean isWholeDayMode;
  private DatePickerHelper mEndDatePickHelper;
  /**
   * Page mode from the launch config: 0 gives reminder rows, 1 repeat rows, 2 and 3 their own
   * fixed rows; any other value builds an empty list.
   */
  public int mPageMode;
  public CalendarCustomRepeatSetting_Params mRepeatParams;
  /**
   * Working repeat rule that all repeat-mode actions mutate; a repeattype below zero means no
   * repeat, and bit 0x10 of repeatflag means no end date.
   */
  public CalendarCgi.ScheduleRepeat mRepeatResult;
  /**
   * Text of the selected row; rows are matched against it by string equality, so it must equal a
   * row's displayed text to show as selected.
   */
  public String mSelectedData;
  /**
   * Row models in display order; onItemClick indexes into this list with the adapter position, so
   * it must be the list last bound to the adapter.
   */
  private ArrayList<ListItem> mSettingDataList;
  private SelectableItemAdapter mSettingAdapter;
  private RecyclerView mSettingRecyclerView;
  public String mTitle;
  private TopBarView mTopBarView;
  
  private boolean mNotSupportAfterRemind = false;
  private boolean isAssociatedTencentMeeting = false;
  
  public final void buildSettingList()
  {
    // Each call builds a fresh list, so callers must bind it again through refreshSettingAdapter
    // for the change to show.
    mSettingDataList = new ArrayList();
    // Whole-day reminders use their own option set, and the after-start option is dropped when the
    // config says after-reminders are unsupported, so that page has four or five rows.
    if ((isWholeDayMode) && (mPageMode == 0))
    {
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindFirstOption)));
      if (!mNotSupportAfterRemind) {
        mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.allDayRemindAfterOption)));
      }
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.allDayRemindThirdOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.allDayRemindFourthOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.allDayRemindFifthOption)));
      return;
    }
    int i = mPageMode;
    if (i == 0)
    {
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindFirstOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindSecondOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindThirdOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindFourthOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindFifthOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.remindSixthOption)));
      return;
    }
    if (i == 1)
    {
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatNone)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatDaily)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatWeekdays)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatWeekly)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatBiweekly)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatMonthly)));
      // Yearly and custom rows are hidden for entries associated with Tencent Meeting, so that
      // repeat page has six rule rows instead of eight.
      if (!isAssociatedTencentMeeting) {
        mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatYearly)));
      }
      // Summary shown on the end row; it stays null when there are no repeat params or result,
      // when the type is below zero, or when formatting throws, and startTime is divided by 1000
      // because the formatter takes seconds.
      String str = null;
      if ((mRepeatParams != null) && (mRepeatResult != null)) {
        try
        {
          if (mRepeatResult.repeattype >= 0) {
            str = RemindTextFormatter.formatRepeatInfo(mRepeatResult, mRepeatParams.startTime / 1000L, false, true);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      if (!isAssociatedTencentMeeting) {
        mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatCustom)));
      }
      // The end row is added in every repeat-mode case, even when the rule is no repeat; its right
      // text comes from the current rule.
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.repeatEnd), WwUtil.dip2px(5.0F), str, RemindTextFormatter.formatRepeatRightText(mRepeatResult)));
      return;
    }
    if (i == 2)
    {
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeTwoFirstOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeTwoSecondOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeTwoThirdOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeTwoFourthOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeTwoFifthOption)));
      return;
    }
    if (i == 3)
    {
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeThreeFirstOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeThreeSecondOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeThreeThirdOption)));
      mSettingDataList.add(new TextCellData2(WwUtil.getString(StringRes9.modeThreeFourthOption)));
    }
  }
  
  /**
   * Asks the repeat helper for the end time implied by the rule and the entry's start and end; the
   * result is stored straight into repeatuntil, so it is in seconds, and mRepeatParams must not be
   * null.
   */
  public final long calculateRepeatUntil()
  {
    CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
    CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
    CalendarCustomRepeatSetting_Params localCalendarCustomRepeatSetting_Params = mRepeatParams;
    return localCompanion.calcRepeatEndTime(localCompanion.buildScheduleDetail(localScheduleRepeat, localCalendarCustomRepeatSetting_Params.startTime, localCalendarCustomRepeatSetting_Params.endTime), mRepeatResult, mRepeatParams.startTime);
  }
  
  /**
   * Builds the launch intent from a ready config; the key must match the one loadIntentData reads.
   */
  public static Intent createIntent(Context paramContext, CalendarCreateConfigParam paramCalendarCreateConfigParam)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, CalendarCreateSettingActivity.class);
    localIntent.putExtra("extra_key_intent_data", paramCalendarCreateConfigParam);
    return localIntent;
  }
  
  public static Intent createIntentBasic(Context paramContext, boolean paramBoolean, String paramString, int paramInt)
  {
    return createIntentWithRepeat(paramContext, paramBoolean, paramString, paramInt, null);
  }
  
  /**
   * Wraps the arguments in a config with both extra boolean flags false and an optional repeat
   * param, which may be null for pages that need no repeat data.
   */
  public static Intent createIntentWithRepeat(Context paramContext, boolean paramBoolean, String paramString, int paramInt, CalendarCustomRepeatSetting_Params paramCalendarCustomRepeatSetting_Params)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(paramContext, CalendarCreateSettingActivity.class);
    localIntent.putExtra("extra_key_intent_data", new CalendarCreateConfigParam(paramBoolean, paramString, paramInt, false, false, paramCalendarCustomRepeatSetting_Params));
    return localIntent;
  }
  
  /**
   * Seeds a rule for the entry's start: interval 1 and single-bit masks for its day of month and
   * day of week; it does nothing when the rule or params are null.
   */
  public final void initDefaultRepeat()
  {
    if ((mRepeatResult != null) && (mRepeatParams != null))
    {
      mRepeatResult.repeatinterval = 1;
      CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
      mRepeatResult.repeatdayofmonth = localCompanion.indicesToBitmask(new int[] { localCompanion.getDayOfMonthIndex(mRepeatParams.startTime) });
      mRepeatResult.repeatdayofweek = localCompanion.indicesToBitmask(new int[] { localCompanion.getDayOfWeekIndex(mRepeatParams.startTime) });
    }
  }
  
  public final void initRecyclerView()
  {
    // Relies on bindView having already set mSettingRecyclerView; the adapter gets no data until
    // refreshSettingAdapter runs.
    mSettingAdapter = new SelectableItemAdapter();
    mSettingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mSettingRecyclerView.setAdapter(mSettingAdapter);
    mSettingAdapter.setListener(this);
  }
  
  public final void initTopBarView()
  {
    int i = ThemeColorIds.topBarBackground;
    adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getThemeColor(this, i)), Boolean.TRUE);
    // Button 1 becomes the back icon, and onTopBarViewButtonClicked treats button 1 as back, so
    // the two ids must stay in step.
    mTopBarView.setButton(1, DrawableIds.topBarBackIcon, 0);
    mTopBarView.setBackgroundColor(WwUtil.getThemeColor(this, i));
    mTopBarView.setButton(2, 0, mTitle);
    mTopBarView.setButtonColor(2, WwUtil.getColor(ColorIds.topBarTitle));
    int j = DrawableIds.topBarButtonBackground;
    mTopBarView.setLeftButtonBackground(j);
    mTopBarView.setRightButtonBackground(j);
    mTopBarView.setOnButtonClickedListener(this);
  }
  
  public void loadIntentData()
  {
    Intent localIntent = getIntent();
    if (localIntent == null) {
      return;
    }
    // The config is read through the same key the createIntent helpers write.
    CalendarCreateConfigParam localCalendarCreateConfigParam = (CalendarCreateConfigParam)localIntent.getParcelableExtra("extra_key_intent_data");
    isWholeDayMode = localCalendarCreateConfigParam.isWholeDayMode();
    mSelectedData = localCalendarCreateConfigParam.getSelectedItem();
    mNotSupportAfterRemind = localCalendarCreateConfigParam.getNotSupportAfterRemind();
    mPageMode = localCalendarCreateConfigParam.getPageMode();
    isAssociatedTencentMeeting = localCalendarCreateConfigParam.isAssociatedTencentMeeting();
    mRepeatParams = localCalendarCreateConfigParam.getRepeatParam();
    
    // Mode 3 has no branch below, so it keeps the repeat title assigned here; modes 0, 1 and 2 get
    // their own titles.
    mTitle = mPageMode == 0 ? WwUtil.getString(StringRes9.remindPageTitle) : WwUtil.getString(StringRes9.repeatPageTitle);
    int i = mPageMode;
    if (i == 0)
    {
      mTitle = WwUtil.getString(StringRes9.remindPageTitle);
    }
    else if (i == 1)
    {
      mTitle = WwUtil.getString(StringRes9.repeatPageTitle);
    }
    else if (i == 2)
    {
      mTitle = WwUtil.getString(StringRes9.modeTwoPageTitle);
    }
    CalendarCustomRepeatSetting_Params localCalendarCustomRepeatSetting_Params = mRepeatParams;
    if (localCalendarCustomRepeatSetting_Params != null) {
      try
      {
        // A parse failure leaves mRepeatResult null, which repeat mode then replaces with a
        // default rule.
        mRepeatResult = CalendarCgi.ScheduleRepeat.parseFrom(localCalendarCustomRepeatSetting_Params.repeatData);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    if (mPageMode == 1)
    {
      // Repeat mode always needs a non-null rule, so a missing or no-repeat rule is replaced by a
      // seeded default marked as no repeat, keeping day masks ready in case the user later picks
      // custom.
      if ((mRepeatResult == null) || (mRepeatResult.repeattype < 0))
      {
        mRepeatResult = new CalendarCgi.ScheduleRepeat();
        initDefaultRepeat();
        CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
        // flag 0x10: the repeat has no end date
        localScheduleRepeat.repeatflag |= 0x10;
        localScheduleRepeat.repeattype = -1;
      }
      CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
      int j = localScheduleRepeat.repeattype;
      // In repeat mode the selected row comes from the rule itself and replaces any selected item
      // passed in, so the highlight always matches mRepeatResult.
      if (j < 0) {
        mSelectedData = WwUtil.getString(StringRes9.repeatNone);
      } else if (localScheduleRepeat.isCustom) {
        mSelectedData = WwUtil.getString(StringRes9.repeatCustom);
      } else {
        mSelectedData = RemindTextFormatter.formatRepeatTypeText(localScheduleRepeat);
      }
    }
  }
  
  /**
   * Clears the fields that do not apply to the selected repeat type before the result is returned.
   */
  public final void normalizeRepeatResult()
  {
    // When the no-end bit 16 (0x10) is set, a stale end date is dropped so the result carries no
    // end.
    if (WwUtil.isFlagSet(mRepeatResult.repeatflag, 16)) {
      mRepeatResult.repeatuntil = 0L;
    }
    CalendarCgi.ScheduleRepeat localObject = mRepeatResult;
    // A non-custom rule keeps no day masks regardless of type; the cases below matter only for
    // custom rules.
    if (!localObject.isCustom)
    {
      localObject.repeatdayofmonth = 0;
      localObject.repeatdayofweek = 0;
    }
    int i = localObject.repeattype;
    // Type 0 and type 5 reach the final two lines and lose both masks, type 1 keeps only the
    // weekday mask, type 2 keeps only the day-of-month mask, type 7 loses all four fields, and any
    // other type keeps what it has.
    if (i != 0)
    {
      if (i != 1)
      {
        if (i != 2)
        {
          if (i != 5)
          {
            if (i != 7) {
              return;
            }
            localObject.repeatdayofmonth = 0;
            localObject.repeatdayofweek = 0;
            localObject.repeatweekofmonth = 0;
            localObject.repeatmonthofyear = 0;
            return;
          }
        }
        else
        {
          localObject.repeatdayofweek = 0;
          return;
        }
      }
      else
      {
        localObject.repeatdayofmonth = 0;
        return;
      }
    }
    localObject.repeatdayofmonth = 0;
    localObject.repeatdayofweek = 0;
  }
  
  public final void showEndDatePicker(final View paramView)
  {
    // The helper and its confirm listener are created once and reused, so later calls only update
    // its range and start time.
    if (mEndDatePickHelper == null) {
      mEndDatePickHelper = new DatePickerHelper(this, new DatePickerViewGroup.DatePickListener()
      {
        @Override
        public void onPickCancle(Calendar paramAnonymousCalendar) {}
        
        @Override
        public void onPickConfirm(Calendar paramAnonymousCalendar)
        {
          CalendarTimeUtil.Companion localCompanion = CalendarTimeUtil.Companion;
          // Days are compared first so an end date on an earlier calendar day gets an explanatory
          // dialog instead of being silently ignored.
          if (localCompanion.getDayIndexOfMillis(paramAnonymousCalendar.getTimeInMillis()) < localCompanion.getDayIndexOfMillis(CalendarCreateSettingActivity.this.mRepeatParams.startTime))
          {
            BaseDialogUtil.showNonCancelableDialog(CalendarCreateSettingActivity.this, WwUtil.getString(StringRes9.endDateBeforeStartTitle), WwUtil.getString(StringRes9.endDateBeforeStartMessage), WwUtil.getString(StringRes9.dialogConfirm), null, null);
            return;
          }
          long l = CalendarRepeatHelper2.Companion.calenderToSeconds(paramAnonymousCalendar);
          Logger3.logValue("CalendarCreateSettingActivity", "onChooseEndDate", l);
          CalendarCreateSettingActivity localActivity = CalendarCreateSettingActivity.this;
          // Same-day picks still have to be later than the start in seconds; for example a start
          // of 1,700,000,000,000 ms is 1,700,000,000 s, and a pick at or before that second is
          // dropped with no message.
          if (l <= localActivity.mRepeatParams.startTime / 1000L) {
            return;
          }
          CalendarCgi.ScheduleRepeat localScheduleRepeat = localActivity.mRepeatResult;
          // 0xFFFFFFEF is the complement of 0x10, so this clears only the no-end bit and the new
          // repeatuntil takes effect.
          localScheduleRepeat.repeatflag &= 0xFFFFFFEF;
          localScheduleRepeat.repeatuntil = l;
          CalendarCreateSettingActivity.refreshRepeatItem(localActivity, paramView);
        }
        
        @Override
        public void onSelectDate(int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3, Calendar paramAnonymousCalendar) {}
        
        @Override
        public void onTimeChanged(int paramAnonymousInt1, int paramAnonymousInt2, Calendar paramAnonymousCalendar) {}
      });
    }
    // For meeting-linked entries every date up to the computed end is marked invalid;
    // calculateRepeatUntil gives seconds, so it is scaled to milliseconds for the picker.
    if (isAssociatedTencentMeeting) {
      mEndDatePickHelper.setInvalidTimeRange(0L, calculateRepeatUntil() * 1000L);
    }
    // repeatuntil is in seconds and zero when unset, in which case the picker opens at the entry's
    // start time, already in milliseconds.
    long l2 = mRepeatResult.repeatuntil * 1000L;
    long l1 = l2;
    if (l2 <= 0L) {
      l1 = mRepeatParams.startTime;
    }
    mEndDatePickHelper.show(1, l1, 15, false);
    // A tap on a date inside the invalid range shows a toast describing the end date the helper
    // computes for this rule.
    mEndDatePickHelper.setInvalidDateClickListener(new CalendarScrollView.InvalidDateClickListener()
    {
      @Override
      public void onInvalidDateClick(long paramAnonymousLong)
      {
        CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
        CalendarCreateSettingActivity localCalendarCreateSettingActivity = CalendarCreateSettingActivity.this;
        CalendarCgi.ScheduleRepeat localScheduleRepeat = localCalendarCreateSettingActivity.mRepeatResult;
        CalendarCustomRepeatSetting_Params localParams = localCalendarCreateSettingActivity.mRepeatParams;
        ToastUtil2.show(localCompanion.describeRepeatUntil(localScheduleRepeat, localParams.startTime, localParams.endTime));
      }
    });
  }
  
  /**
   * Static relays that let the anonymous listeners reach instance methods through an explicit
   * activity reference.
   */
  public static void refreshRepeatItem(CalendarCreateSettingActivity paramCalendarCreateSettingActivity, View paramView)
  {
    paramCalendarCreateSettingActivity.refreshRightText(paramView);
  }
  
  public static void openEndDatePicker(CalendarCreateSettingActivity paramCalendarCreateSettingActivity, View paramView)
  {
    paramCalendarCreateSettingActivity.showEndDatePicker(paramView);
  }
  
  public final void refreshRightText(View paramView)
  {
    // Only a CommonItemView gets its right text updated; for any other view nothing, not even the
    // list, is refreshed.
    if ((paramView instanceof CommonItemView))
    {
      ((CommonItemView)paramView).setRightText(RemindTextFormatter.formatRepeatRightText(mRepeatResult));
      refreshAll();
    }
  }
  
  /**
   * Rebuilds rows from current state and rebinds them; the standard way to show any change to
   * mRepeatResult or mSelectedData.
   */
  public final void refreshAll()
  {
    buildSettingList();
    refreshSettingAdapter();
  }
  
  public final void refreshSettingAdapter()
  {
    mSettingAdapter.setSelectedData(mSelectedData);
    mSettingAdapter.bindData(mSettingDataList);
    mSettingAdapter.notifyDataSetChanged();
  }
  
  public final void showRepeatEndDialog(final View paramView)
  {
    List<DialogListItem> localArrayList = new ArrayList<>();
    // The never option is withheld for meeting-linked entries, whose end date updateRepeatUntil
    // always sets.
    if (!isAssociatedTencentMeeting) {
      localArrayList.add(new DialogListItem(WwUtil.getString(StringRes9.repeatEndNever), StringRes9.repeatEndNever, 0));
    }
    // The keep-this-date option appears only when an end date already exists, showing that date.
    if (mRepeatResult != null)
    {
      long l = mRepeatResult.repeatuntil;
      if (l > 0L) {
        localArrayList.add(new DialogListItem(WwUtil.getFormattedString(StringRes9.repeatEndOnDate, new Object[] { CalendarRepeatHelper2.Companion.formatDateString(l) }), StringRes9.repeatEndOnDate, 0));
      }
    }
    localArrayList.add(new DialogListItem(WwUtil.getString(StringRes9.repeatEndPickDate), StringRes9.repeatEndPickDate, 0));
    // The string resource ids double as item ids, and the click handler below branches on them.
    BaseDialogUtil.showListDialog(this, null, localArrayList, new CustomListDialog.ListItemClickListener()
    {
      @Override
      public void onListItemClick(DialogListItem paramAnonymousDialogListItem)
      {
        if (paramAnonymousDialogListItem == null) {
          return;
        }
        int i = paramAnonymousDialogListItem.itemId;
        if (i == StringRes9.repeatEndNever)
        {
          CalendarCreateSettingActivity localActivity = CalendarCreateSettingActivity.this;
          // Setting the no-end bit keeps repeatuntil, so choosing the existing date later can
          // restore it by clearing the bit.
          localActivity.mRepeatResult.repeatflag |= 0x10;
          CalendarCreateSettingActivity.refreshRepeatItem(localActivity, paramView);
        }
        else if (i == StringRes9.repeatEndOnDate)
        {
          CalendarCreateSettingActivity localActivity = CalendarCreateSettingActivity.this;
          localActivity.mRepeatResult.repeatflag &= 0xFFFFFFEF;
          CalendarCreateSettingActivity.refreshRepeatItem(localActivity, paramView);
        }
        else if (i == StringRes9.repeatEndPickDate)
        {
          CalendarCreateSettingActivity.openEndDatePicker(CalendarCreateSettingActivity.this, paramView);
        }
      }
    });
  }
  
  public final void updateRepeatUntil()
  {
    // Only meeting-linked entries get a forced end date: the bit is cleared and repeatuntil
    // replaced by the computed end after each rule change.
    if (!this.isAssociatedTencentMeeting)
    {
      return;
    }
    CalendarCgi.ScheduleRepeat localScheduleRepeat = this.mRepeatResult;
    localScheduleRepeat.repeatflag &= 0xFFFFFFEF;
    localScheduleRepeat.repeatuntil = calculateRepeatUntil();
    refreshAll();
  }
  
  @Override
  public boolean onItemLongClick(int paramInt, View paramView1, View paramView2)
  {
    return false;
  }
  
  @Override
  public void onItemClick(int paramInt, View paramView1, View paramView2)
  {
    // Disabled rows ignore taps; rows are recognised by their displayed text, so two rows with
    // equal text could not be told apart.
    if (!((OptionData)mSettingDataList.get(paramInt).getData()).getItemEnable()) {
      return;
    }
    String str = ((OptionData)mSettingDataList.get(paramInt).getData()).getContent();
    // Rebinds with the selection as it stood before this tap; the branches below change the
    // selection and refresh again, or finish.
    refreshSettingAdapter();
    if (TextUtils.equals(str, WwUtil.getString(StringRes9.repeatEnd)))
    {
      // The end row opens the end options and leaves the selection unchanged.
      showRepeatEndDialog(paramView1);
      return;
    }
    if (TextUtils.equals(str, WwUtil.getString(StringRes9.repeatCustom)))
    {
      mSelectedData = str;
      CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
      localScheduleRepeat.isCustom = true;
      // Custom with no current repeat starts from type 1 with seeded day masks, so the custom
      // screen always receives a usable rule.
      if (localScheduleRepeat.repeattype < 0)
      {
        localScheduleRepeat.repeattype = 1;
        initDefaultRepeat();
      }
      // The rule is written back into the params as bytes because the custom screen reads the rule
      // from the params; onActivityResult picks up its reply under request 100.
      mRepeatParams.repeatData = MessageNano.toByteArray(mRepeatResult);
      startActivityForResult(CalendarCustomRepeatSettingActivity.Companion.createIntent(this, this.mRepeatParams), 100);
      return;
    }
    if (TextUtils.equals(str, WwUtil.getString(StringRes9.repeatNone)))
    {
      mSelectedData = str;
      CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
      // No repeat closes the page at once; finish then returns the rule with type -1.
      localScheduleRepeat.isCustom = false;
      localScheduleRepeat.repeattype = -1;
      finish();
      return;
    }
    mSelectedData = str;
    CalendarCgi.ScheduleRepeat localScheduleRepeat = mRepeatResult;
    // With no rule, as when no repeat params were passed, a tap only records the text and
    // finishes, which is how the reminder and other non-repeat pages return.
    if (localScheduleRepeat == null)
    {
      finish();
    }
    else
    {
      localScheduleRepeat.isCustom = false;
      if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatNone)))
      {
        paramInt = -1;
      }
      else
      {
        str = mSelectedData;
        // Preset texts map to type codes: daily 0, weekdays 7, weekly and every two weeks 1
        // (interval 1 or 2), monthly 2, yearly 5, anything else -1; for example every two weeks
        // from a start on a Wednesday gives type 1, interval 2 and the Wednesday bit in
        // repeatdayofweek.
        if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatDaily)))
        {
          mRepeatResult.repeatinterval = 1;
          paramInt = 0;
        }
        else
        {
          str = mSelectedData;
          if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatWeekdays)))
          {
            // Weekdays repeats every week.
            mRepeatResult.repeatinterval = 1;
            paramInt = 7;
          }
          else
          {
            str = mSelectedData;
            if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatWeekly)))
            {
              mRepeatResult.repeatinterval = 1;
              CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
              mRepeatResult.repeatdayofweek = localCompanion.indicesToBitmask(new int[] { localCompanion.getDayOfWeekIndex(mRepeatParams.startTime) });
              paramInt = 1;
            }
            else
            {
              str = mSelectedData;
              if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatBiweekly)))
              {
                mRepeatResult.repeatinterval = 2;
                CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
                mRepeatResult.repeatdayofweek = localCompanion.indicesToBitmask(new int[] { localCompanion.getDayOfWeekIndex(mRepeatParams.startTime) });
                paramInt = 1;
              }
              else
              {
                str = mSelectedData;
                if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatMonthly)))
                {
                  mRepeatResult.repeatinterval = 1;
                  CalendarRepeatHelper2.Companion localCompanion = CalendarRepeatHelper2.Companion;
                  mRepeatResult.repeatdayofmonth = localCompanion.indicesToBitmask(new int[] { localCompanion.getDayOfMonthIndex(mRepeatParams.startTime) });
                  paramInt = 2;
                }
                else
                {
                  str = mSelectedData;
                  paramInt = -1;
                  if (StringUtils3.isEqual(str, WwUtil.getString(StringRes9.repeatYearly)))
                  {
                    mRepeatResult.repeatinterval = 1;
                    paramInt = 5;
                  }
                }
              }
            }
          }
        }
      }
      mRepeatResult.repeattype = paramInt;
      // Presets keep the page open so the user can still set the end, and meeting-linked entries
      // get their end recomputed for the new type first.
      updateRepeatUntil();
    }
    refreshAll();
  }
  
  @Override
  public void bindView()
  {
    super.bindView();
    mTopBarView = ((TopBarView)findViewById(ViewIds10.topBarView));
    mSettingRecyclerView = ((RecyclerView)findViewById(ViewIds10.settingRecyclerView));
  }
  
  @Override
  public void finish()
  {
    // Every way out, back button included, goes through here, so the caller always gets a result
    // with the selected text.
    Intent localIntent = new Intent();
    try
    {
      localIntent.putExtra("extra_key_intent_selected_data", RemindTextFormatter.formatRepeatInfo(mRepeatResult, mRepeatParams.startTime / 1000L, false, true));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    localIntent.putExtra("extra_key_intent_selected_data", mSelectedData);
    if (mRepeatResult != null)
    {
      // Fields the type does not use are cleared before the rule is serialized.
      normalizeRepeatResult();
      localIntent.putExtra("extra_key_intent_repeat_data", MessageNano.toByteArray(mRepeatResult));
    }
    // -1 is Activity.RESULT_OK.
    setResult(-1, localIntent);
    super.finish();
  }
  
  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.initData(paramContext, paramAttributeSet);
    // Intent data must be loaded before the list is built, since the rows depend on mode, flags
    // and the rule.
    loadIntentData();
    buildSettingList();
    initRecyclerView();
  }
  
  @Override
  public View initLayout(LayoutInflater paramLayoutInflater)
  {
    setContentView(LayoutIds.calendarCreateSetting);
    return null;
  }
  
  @Override
  public void initView()
  {
    super.initView();
    adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(ColorIds.statusBarColor)), Boolean.valueOf(true));
    initTopBarView();
    // Binds the rows built during initData along with the current selection.
    refreshSettingAdapter();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (paramInt1 == 100)
    {
      // The reply's rule replaces the working one and is marked custom; if parsing throws, the
      // previous rule stays and the list is still rebuilt.
      byte[] arrayOfByte = paramIntent.getByteArrayExtra("extra_key_intent_repeat_data");
      try
      {
        mRepeatResult = CalendarCgi.ScheduleRepeat.parseFrom(arrayOfByte);
        mRepeatResult.isCustom = true;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      refreshAll();
    }
  }
  
  @Override
  public void onTopBarViewButtonClicked(View paramView, int paramInt)
  {
    // Button 1 is the back icon; other buttons, such as the title, are ignored.
    if (paramInt == 1) {
      finish();
    }
  }
}
