/*
 * Shows a date and time picker as a popup over the activity's decor view. The many show overloads
 * all end up in showWithType and then showInternal. showInternal builds the PopupFrame and
 * DatePickerViewGroup on the first call and reuses them on later calls. Title, tip, fixed date
 * prefix and the invalid time range are kept in fields and applied to the picker on every show.
 * Setters that write straight to datePickerView take effect at once, but they need an earlier show
 * to have created the view.
 */
package unnamed;

import android.app.Activity;
import android.text.format.Time;
import android.util.Pair;
import android.view.ViewGroup;

import com.tencent.mail.calendar.view.CalendarScrollView;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Calendar;

public class DatePickerHelper
{
  public DatePickerViewGroup datePickerView = null;
  public Activity activity = null;
  public DatePickerViewGroup.DatePickerListener listener = null;
  public PopupFrame popupFrame = null;
  /**
   * May be null; showInternal then never passes true to showPopup.
   */
  public PopupFrame.TabListener popupListener = null;

  public String title;
  public boolean titleFlag;
  public String tip;
  public String fixedDatePrefix;
  /**
   * A value of zero or less means no bound. Both invalid fields are pushed to the picker only
   * inside showInternal.
   */
  public long invalidStartTimeStamp;
  public long invalidEndTimeStamp;

  public DatePickerHelper(Activity paramActivity, DatePickerViewGroup.DatePickerListener paramListener)
  {
    this(paramActivity, paramListener, null);
  }

  public DatePickerHelper(Activity paramActivity, DatePickerViewGroup.DatePickerListener paramListener, PopupFrame.TabListener paramTabListener)
  {
    this.activity = paramActivity;
    this.listener = paramListener;
    this.popupListener = paramTabListener;
  }

  /**
   * Current wall-clock time in milliseconds, taken through android.text.format.Time in local time.
   */
  public static long getNowMillis()
  {
    Time localTime = new Time();
    localTime.setToNow();
    return localTime.toMillis(false);
  }

  public static boolean isNotEarlierThanNow(long paramLong)
  {
    return paramLong >= getNowMillis();
  }

  /**
   * The first four arguments set the picker type, the start time in millis, the minute span and a
   * flag passed to showPopup. paramInteger1 is the status bar color restored when the popup is
   * dismissed, and paramInteger2 is the color used while it shows. paramInt3 is the second
   * picker-type argument and paramBoolean2 sets dismiss-when-done. paramBoolean hides the done
   * button and makes dismissal call onDone. Any Throwable is printed and swallowed, so a failed
   * show leaves the caller running.
   */
  public void showInternal(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean1, final Integer paramInteger1, Integer paramInteger2, int paramInt3, boolean paramBoolean2, final boolean paramBoolean)
  {
    // Worked out before the try block, so the popup's bottom padding is set on both the create
    // branch and the reuse branch.
    int i = getBottomNavPadding();
    try
    {
      if (this.popupFrame == null)
      {
        this.datePickerView = DatePickerViewGroup.create(this.activity);
        final ViewGroup localViewGroup = (ViewGroup)this.activity.getWindow().getDecorView();
        this.popupFrame = new PopupFrame(this.activity, localViewGroup, this.datePickerView, this.popupListener);
        this.popupFrame.setPadding(0, 0, 0, i);
        this.datePickerView.setDatePickerListener(this.listener);
        this.datePickerView.setIsFixedSize(true);
        // This listener is created only with the popup, so it keeps the paramInteger1 and
        // paramBoolean of that first call. Later shows that pass other values do not change what
        // happens on dismiss.
        this.popupFrame.setDisMissListener(new PopupFrame.DismissListener()
        {
          @Override
          public void onDismiss()
          {
            DatePickerHelper.this.setStatusBarColor(paramInteger1);
            if ((paramBoolean) && (DatePickerHelper.this.datePickerView != null)) {
              DatePickerHelper.this.datePickerView.onDone();
            }
          }
        });
      }
      else
      {
        // Reuse path: the content view set at creation is taken back as the picker, and only the
        // padding is refreshed.
        this.datePickerView = ((DatePickerViewGroup)this.popupFrame.getContentView());
        this.popupFrame.setPadding(0, 0, 0, i);
      }
      // The status bar is recolored only when a restore color is given, so callers passing 0 leave
      // the status bar untouched both on show and on dismiss.
      if (paramInteger1.intValue() != 0)
      {
        // falls back to translucent black (0xA1000000)
        setStatusBarColor(paramInteger2.intValue() != 0 ? paramInteger2.intValue() : -1593835520);
      }
      if (paramInt2 > 0) {
        this.datePickerView.setMinuteSpan(paramInt2);
      }
      if (this.invalidStartTimeStamp > 0L) {
        this.datePickerView.setInVaildStartTimeStamp(this.invalidStartTimeStamp);
      }
      if (this.invalidEndTimeStamp > 0L) {
        this.datePickerView.setInVaildEndTimeStamp(this.invalidEndTimeStamp);
      }
      // Selection inside the invalid range is switched on when either bound is set. It is never
      // switched off here, so a reused picker keeps an earlier true.
      if ((this.invalidStartTimeStamp > 0L) || (this.invalidEndTimeStamp > 0L)) {
        this.datePickerView.setEnableInVaildSelectDate(true);
      }
      this.datePickerView.setTitle(this.title, this.titleFlag);
      this.datePickerView.setTip(this.tip);
      this.datePickerView.setFixedDatePrefix(this.fixedDatePrefix);
      this.datePickerView.setDismissWhenDone(paramBoolean2);
      // If the popup is already showing, only the settings above are refreshed. The type, start
      // page and time are set only when the popup is about to appear.
      if (!this.popupFrame.isPopupShowing())
      {
        this.datePickerView.setDatePickerType(paramInt1, paramInt3);
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(paramLong);
        this.datePickerView.setStartPageMonth(localCalendar);
        // Uses Calendar's hour-of-day and minute fields of the start time to set the time wheels.
        this.datePickerView.setTime(localCalendar.get(11), localCalendar.get(12));
        this.popupFrame.showPopup((this.popupListener != null) && (paramBoolean1));
        this.datePickerView.setHideDoneBottom(paramBoolean);
      }
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
  }

  public void destroyPopup()
  {
    if (this.popupFrame != null) {
      this.popupFrame.confirm();
    }
  }

  public void showWithStatusBarColors(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean, Integer paramInteger1, Integer paramInteger2)
  {
    // Always uses -1 as the second picker-type argument and dismisses when done.
    showWithType(paramInt1, paramLong, paramInt2, paramBoolean, paramInteger1, paramInteger2, -1, true);
  }

  /**
   * Opens picker type 2 at the next quarter hour from now. paramInt1 is the minute span and
   * paramInt2 the second type argument.
   */
  public void showAtNextQuarterHour(boolean paramBoolean, int paramInt1, Integer paramInteger1, Integer paramInteger2, int paramInt2)
  {
    Time localTime = new Time();
    localTime.setToNow();
    // round up to the next quarter hour
    localTime.minute = (localTime.minute / 15 + 1) * 15;
    // Example: at 10:07, 7 / 15 is 0, so the minute becomes 15, giving 10:15. At 10:15 it moves to
    // 10:30, because an exact quarter moves forward too. At 10:50 the minute becomes 60, so the
    // time is carried to 11:00.
    if (localTime.minute == 60)
    {
      localTime.hour += 1;
      localTime.minute = 0;
    }
    showWithType(2, localTime.toMillis(false), paramInt1, paramBoolean, paramInteger1, paramInteger2, paramInt2, true);
  }

  public void showDefault()
  {
    // Status bar colors of 0 leave the status bar as it is.
    showWithDefaults(false);
  }

  public void showSimple(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean)
  {
    Integer localInteger1 = Integer.valueOf(0);
    Integer localInteger2 = Integer.valueOf(0);
    showWithStatusBarColors(paramInt1, paramLong, paramInt2, paramBoolean, localInteger1, localInteger2);
  }

  public void show(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean)
  {
    showSimple(paramInt1, paramLong, paramInt2, paramBoolean);
  }

  public void show(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean1, Integer paramInteger1, Integer paramInteger2, int paramInt3, boolean paramBoolean2)
  {
    showWithType(paramInt1, paramLong, paramInt2, paramBoolean1, paramInteger1, paramInteger2, paramInt3, paramBoolean2);
  }

  /**
   * Moves the picker to a page: DatePickerViewGroup.PAGE_DATE or PAGE_TIME.
   */
  public void switchTab(int page)
  {
    setPickerMode(page);
  }

  public void show(boolean paramBoolean, Integer paramInteger1, Integer paramInteger2, int paramInt)
  {
    // Same path as showWithSpan, with the last argument used as the second picker-type argument.
    showWithSpan(paramBoolean, paramInteger1, paramInteger2, paramInt);
  }

  public void showWithDefaults(boolean paramBoolean)
  {
    Integer localInteger1 = Integer.valueOf(0);
    Integer localInteger2 = Integer.valueOf(0);
    showWithSelection(paramBoolean, localInteger1, localInteger2);
  }

  public void showWithSelection(boolean paramBoolean, Integer paramInteger1, Integer paramInteger2)
  {
    // Uses 1 as the second picker-type argument.
    showWithSpan(paramBoolean, paramInteger1, paramInteger2, 1);
  }

  public void showWithSpan(boolean paramBoolean, Integer paramInteger1, Integer paramInteger2, int paramInt)
  {
    // A minute span of 0 is passed, and showInternal applies only spans above 0, so the picker
    // keeps its current span.
    showAtNextQuarterHour(paramBoolean, 0, paramInteger1, paramInteger2, paramInt);
  }

  public void showWithType(int paramInt1, long paramLong, int paramInt2, boolean paramBoolean1, Integer paramInteger1, Integer paramInteger2, int paramInt3, boolean paramBoolean2)
  {
    // Passes false as the last argument, so the done button stays visible and dismissal does not
    // call onDone.
    showInternal(paramInt1, paramLong, paramInt2, paramBoolean1, paramInteger1, paramInteger2, paramInt3, paramBoolean2, false);
  }

  public void setEnableInvalidDateSelect(boolean paramBoolean)
  {
    // Needs an earlier show, because datePickerView is dereferenced without a null check.
    this.datePickerView.setEnableInVaildSelectDate(paramBoolean);
  }

  public void setFixedDatePrefix(String paramString)
  {
    // Stored only; it reaches the picker on the next show.
    this.fixedDatePrefix = paramString;
  }

  public void setHideDoneBottom(boolean paramBoolean)
  {
    if (this.datePickerView != null) {
      this.datePickerView.setHideDoneBottom(paramBoolean);
    }
  }

  public void hidePopup()
  {
    if (this.popupFrame != null) {
      this.popupFrame.dismiss();
    }
  }

  public void setInvalidEndTimeStamp(long paramLong)
  {
    // Applies at once, unlike setInvalidTimeRange, and needs an earlier show because
    // datePickerView is not null-checked.
    this.datePickerView.setInVaildEndTimeStamp(paramLong);
  }

  public void setInvalidStartTimeStamp(long paramLong)
  {
    this.datePickerView.setInVaildStartTimeStamp(paramLong);
  }

  public void setInvalidTimeRange(long paramLong1, long paramLong2)
  {
    // Stored only and applied on the next show. Passing 0 or less for a bound leaves that bound
    // unset there.
    this.invalidStartTimeStamp = paramLong1;
    this.invalidEndTimeStamp = paramLong2;
  }

  public void setInvalidDateClickListener(CalendarScrollView.InvalidDateClickListener paramListener)
  {
    // Needs an earlier show, because datePickerView is not null-checked.
    this.datePickerView.setInvalidDateClickListener(paramListener);
  }

  public void setLeftBtnText(String paramString)
  {
    if (this.popupFrame != null) {
      this.popupFrame.setLeftBtnText(paramString);
    }
  }

  public void setMinuteWrap(boolean paramBoolean)
  {
    if (this.datePickerView != null) {
      this.datePickerView.setMinuteWrapSelectorWheel(paramBoolean);
    }
  }

  public void setPickerMode(int paramInt)
  {
    if (this.datePickerView != null) {
      this.datePickerView.setPickerMode(paramInt);
    }
  }

  public void setTime(int paramInt1, int paramInt2)
  {
    if (this.datePickerView == null)
    {
      WwLog.warn("DatePickerHelper", "setTime call before show(...)");
      return;
    }
    this.datePickerView.setTime(paramInt1, paramInt2);
  }

  /**
   * Stored only; showInternal passes both values to setTitle on each show.
   */
  public void setTitle(String paramString, boolean paramBoolean)
  {
    this.title = paramString;
    this.titleFlag = paramBoolean;
  }

  public final void setStatusBarColor(Integer paramInteger)
  {
    // 0 means no color, so nothing is changed. Colors take effect only when the activity is a
    // SuperActivity.
    if (paramInteger.intValue() == 0) {
      return;
    }
    if ((this.activity instanceof SuperActivity))
    {
      ((SuperActivity)this.activity).adjustSystemStatusBar(null, paramInteger);
      return;
    }
  }

  public void setPickerModeByFlag(boolean paramBoolean)
  {
    if (this.datePickerView != null)
    {
      if (!paramBoolean) {}
      // Maps false to mode 1 and true to mode 0, sets it once and returns straight away.
      for (int i = paramBoolean ? 0 : 1;; i = 0)
      {
        this.datePickerView.setPickerMode(i);
        return;
      }
    }
  }

  public boolean isPopupShowing()
  {
    if (this.popupFrame != null) {
      return this.popupFrame.isPopupShowing();
    }
    return false;
  }

  public void setLimitHourRange(int paramInt1, int paramInt2)
  {
    if (this.datePickerView == null)
    {
      WwLog.warn("DatePickerHelper", "limitTimeHour call before show(...)");
      return;
    }
    this.datePickerView.limitTimeHour(paramInt1, paramInt2);
  }

  public Pair<Integer, Integer> getLimitHourRange()
  {
    // Before a show, the pair (0, 12) is returned. After a show, the pair holds the picker's lower
    // limit hour and then its upper limit hour.
    Pair localPair = new Pair(Integer.valueOf(0), Integer.valueOf(12));
    if (this.datePickerView == null)
    {
      WwLog.warn("DatePickerHelper", "getLimitHourRange call before show(...)");
      return localPair;
    }
    return new Pair(Integer.valueOf(this.datePickerView.getLimitHour(false)), Integer.valueOf(this.datePickerView.getLimitHour(true)));
  }

  public final int getBottomNavPadding()
  {
    int i = WwUtil.getBottomGapHeight(this.activity);
    int j = WwUtil.getNavigationBarHeight(this.activity);
    WwLog.info("DatePickerHelper", "getBottomNavPadding: ", i, j);
    // Pads by the navigation bar height only if the bottom gap is at least that tall. For example,
    // a gap of 0 with a bar of 48 gives 0, and a gap of 48 with a bar of 48 gives 48.
    if (i < j) {
      return 0;
    }
    return j;
  }
}
