/*
 * Manages the signed-in user's rest mode. It stores the chosen mode in profile settings, sets the
 * rest duration in the settings engine, and builds the status and time strings the settings
 * screens show. As a user observer it refreshes the conversation cache on property changes and
 * posts a relax-mode event when the enterprise check passes. Most reads fall back to 0 or a
 * default string on any exception, and the stored mode is forced to 0 when the enterprise check
 * fails.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.views.HaveARestDialog;
import com.tencent.weworklocal.foundation.callback.IModifyUserInfoCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IUserObserver;

import java.util.Collection;

public class WorkHolidayManager extends Object implements IUserObserver {
    public WorkHolidayManager() {
    }

    @Override
    public void onPropertyChanged(User user) {
        long userId = UserInfo.getRemoteIdOrZero(user);
        // The cache update runs for every user change; the event below is posted only when the
        // enterprise check passes.
        ConversationManager2.get().updateUserCache(user, userId);
        if(isTencentEnterprise()) {
            WwUtil.getEventCenter().post("event_topic_relax_mode", 100, 0, 0, null);
        }

    }

    @Override
    public void onOnlineStatusChange(User user, int status) {
    }

    public void observeUserCollection(Collection<User> users) {
        if(!WwUtil.isEmptyCollection(users)) {
            // Null or empty collections are skipped; otherwise the users are copied into an array
            // sized to the collection.
            observeUsers(users.toArray(new User[WwUtil.size(users)]));
        }
    }

    public void observeUsers(User[] users) {
        // Must run on the main thread. Observers are added only when a profile exists, the array
        // is non-empty and the user manager accepts the count; otherwise nothing is registered.
        Check.ensureInMainThread();
        if(AccountProvider.get().isProfileExist() && !WwUtil.isEmptyArray(users)
                && UserManagerProvider.get().checkUserCount(WwUtil.arrayLength(users))) {
            for(User user : users) {
                user.AddObserver(this);
            }
        }
    }


    public static void saveHolidayStatus(int holidayStatus, IModifyUserInfoCallback callback) {
        Common.GlobalHolidayInfo globalHolidayInfo = null;
        try {
            // A read failure and a null result both lead to a fresh GlobalHolidayInfo in the
            // finally block, so the code below always has an object to work on.
            globalHolidayInfo = SettingEngine.getProfileSettings().getValue(Common.cMDBOOLHOLIDAYPUSH);
        } catch (Exception e) {
            // a missing or unreadable value falls back to a fresh holiday info
        } finally {
            if (globalHolidayInfo == null) {
                globalHolidayInfo = new Common.GlobalHolidayInfo();
            }
        }
        try {
            if (globalHolidayInfo.holidayinfo == null) {
                globalHolidayInfo.holidayinfo = new Common.HolidayInfo();
            }
            // Writes back only when the mode changes, so saving the same mode twice costs a single
            // write; any failure in this block is ignored.
            if (globalHolidayInfo.holidayinfo.holidayStatusNew != holidayStatus) {
                globalHolidayInfo.holidayinfo.holidayStatusNew = holidayStatus;
                SettingEngine.getProfileSettings().setValue(Common.cMDBOOLHOLIDAYPUSH, globalHolidayInfo);
            }
        } catch (Exception e) {
        }
    }

    public static int getHolidayStatus() {
        try {
            // Any exception, including a null stored value or null holiday info, yields 0.
            return SettingEngine.getProfileSettings().getValue(Common.cMDBOOLHOLIDAYPUSH).holidayinfo.holidayStatusNew;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isHolidayEnabled() {
        return SettingEngine.isRelaxTime();
    }

    public static String getLoginUserHeadUrl() {
        User selfUser = AccountProvider.get().getLoginUser();
        if (selfUser != null) {
            return selfUser.getHeadUrl();
        }
        return "";
    }

    public static String getRestStatusText(boolean isStatusRest) {
        String ret = "";
        if (isHolidayEnabled()) {
            ret = getRestLabel(getCurrentRestMode());
        } else {
            AccountProvider.get().getLoginUser();
        }
        // An empty label, or holiday mode being off, gives the default rest status string.
        return StringUtils3.nullToEmpty(TextUtils.isEmpty(ret) ? WwUtil.getString(StringRes7.restDefaultStatus) : ret);
    }

    public static String getRestTimeText(int restMode) {
        boolean isAfterRestTime;
        String nextDateStr;
        // A value above 32400 seconds since the start of today, that is after 09:00, adds the
        // next-day prefix: at 10:00 the value is 36000, so the text reads next day plus 09:00.
        if (System.currentTimeMillis() / 1000 - TimeFormatUtil.getDayStartSeconds() > 32400) {
            isAfterRestTime = true;
        } else {
            isAfterRestTime = false;
        }
        if (isAfterRestTime) {
            nextDateStr = WwUtil.getString(StringRes7.restNextDay);
        } else {
            nextDateStr = "";
        }
        String timeString = nextDateStr + String.format("%1$02d:%2$02d", 9L, 0L);
        CharSequence string = "";
        // Mode 1 shows whole hours from its duration, 3600 / 60 / 60 = 1; mode 2 shows a title
        // plus the time; mode 3 shows title, suffix, until-text and time; any other mode gives an
        // empty string.
        if (restMode != 1) {
            if (restMode == 2) {
                string = TextUtils.concat(WwUtil.getString(StringRes7.restModeTwoTitle), timeString);
            } else if (restMode == 3) {
                string = TextUtils.concat(WwUtil.getString(StringRes7.restModeThreeTitle), WwUtil.getString(StringRes7.restModeThreeSuffix), WwUtil.getString(StringRes7.restUntil), timeString);
            }
        } else {
            string = WwUtil.formatString(StringRes7.restHoursFormat, getRestDurationSeconds(restMode) / 60L / 60L);
        }
        return StringUtil3.asString(string);
    }

    public static int getCurrentRestMode() {
        return getRestModeForUser(AccountProvider.get().getLoginUser());
    }

    public static int getRestModeForUser(User user) {
        try {
            // Only the signed-in user, and only when the enterprise check passes, gets the stored
            // mode; anyone else, or any failure, reads as 0.
            if (ConversationManager2.get().isSelf(user) && isTencentEnterprise()) {
                return getHolidayStatus();
            }
        } catch (Throwable th) {
        }
        return 0;
    }

    public static WorkHolidayManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setRestMode1(IModifyUserInfoCallback callback) {
        // Skips the write when rest is already on in this same mode; setRestMode2 and setRestMode3
        // follow the same rule.
        if (!isHolidayEnabled() || 1 != getCurrentRestMode()) {
            applyRestSetting(getRestDurationSeconds(1), 1, callback);
        }
    }

    public static String getRestLabel(int currentRestMode) {
        CharSequence restText;
        // Mode 3 has its own text; mode 2 and every other value share the plain rest status text.
        if (currentRestMode == 2) {
            restText = TextUtils.concat("", WwUtil.getString(StringRes7.restStatus));
        } else if (currentRestMode == 3) {
            restText = TextUtils.concat(WwUtil.getString(StringRes7.restModeThreeTitle), WwUtil.getString(StringRes7.restModeThreeSuffix));
        } else {
            restText = TextUtils.concat("", WwUtil.getString(StringRes7.restStatus));
        }
        Integer remainTime = Integer.valueOf((int) (SettingEngine.getRelaxEndTime() - TimeFormatUtil.getNowSeconds()));
        if (remainTime.intValue() > 0) {
            // compares the remaining time with one day; the result is not used
            long dayRemainTime = (long) remainTime.intValue();
            int dayCompare = dayRemainTime < 86400L ? -1 : dayRemainTime == 86400L ? 0 : 1;
        }
        return StringUtils3.nullToEmpty(TextUtils.concat(restText, WwUtil.getString(StringRes7.restUntil), "todo 1306").toString());
    }

    public static void setRestMode2(IModifyUserInfoCallback callback) {
        if (!isHolidayEnabled() || 2 != getCurrentRestMode()) {
            applyRestSetting(getRestDurationSeconds(2), 2, callback);
        }
    }

    public static void setRestMode3(IModifyUserInfoCallback callback) {
        if (!isHolidayEnabled() || 3 != getCurrentRestMode()) {
            applyRestSetting(getRestDurationSeconds(3), 3, callback);
        }
    }

    public static int getRestDurationSeconds(int restMode) {
        // Modes 2 and 3 pass 32400 to the dialog's duration helper; every other mode, including 1,
        // rests for 3600 seconds.
        if (restMode == 2 || restMode == 3) {
            return HaveARestDialog.getDurationSeconds(32400);
        }
        return 3600;
    }

    public static boolean isTencentEnterprise() {
        return EnterpriseMgrProvider.get().isTencent();
    }

    public static void applyRestSetting(long durationSeconds, int restMode, IModifyUserInfoCallback callback) {
        // The rest time is set first and then the mode is stored, with the mode replaced by 0 when
        // the enterprise check fails.
        SettingEngine.setRestTime(durationSeconds);
        if (!isTencentEnterprise()) {
            restMode = 0;
        }
        saveHolidayStatus(restMode, callback);
    }

    public static void setRestEnabled(boolean isEnabled) {
    }

    public static void resetRestSetting(IModifyUserInfoCallback callback) {
        SettingEngine.setRestTime(0);
        // Records the current time in whole Unix seconds as the cancel day, next to a zero rest
        // time and mode 0.
        SettingEngine.setRestCancelPushDay((int) (System.currentTimeMillis() / 1000));
        saveHolidayStatus(0, callback);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call unless the holder is touched earlier.
         */
        public static WorkHolidayManager INSTANCE = new WorkHolidayManager();

        public static WorkHolidayManager getInstance() {
            return INSTANCE;
        }
    }
}
