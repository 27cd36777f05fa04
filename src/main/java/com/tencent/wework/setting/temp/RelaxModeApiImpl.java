/*
 * Implements the relax-mode interface by forwarding every call to WorkHolidayManager, with no
 * logic or state of its own. The two batch-fetch overloads, one for arrays and one for
 * collections, go through the manager's shared instance. Every other method calls a static manager
 * method. Mutating calls pass the caller's IModifyUserInfoCallback through unchanged, so their
 * results arrive there.
 */
package com.tencent.wework.setting.temp;

import com.tencent.wework.setting.api.IRelaxMode;
import com.tencent.weworklocal.foundation.callback.IModifyUserInfoCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;

import unnamed.WorkHolidayManager;

public class RelaxModeApiImpl implements IRelaxMode {
    @Override
    public void batchFetchHolidayInfo(User[] users) {
        WorkHolidayManager.getInstance().observeUsers(users);
    }

    @Override
    public void batchFetchHolidayInfo(Collection<User> users) {
        WorkHolidayManager.getInstance().observeUserCollection(users);
    }

    @Override
    public int getRelaxModeType(User user) {
        return WorkHolidayManager.getRestModeForUser(user);
    }

    /**
     * Without a user argument, this returns the manager's current rest mode rather than the mode
     * of a given user.
     */
    @Override
    public int getRelaxModeType() {
        return WorkHolidayManager.getCurrentRestMode();
    }

    @Override
    public void setSelfRelaxModeType(int relaxMode, IModifyUserInfoCallback callback) {
        WorkHolidayManager.saveHolidayStatus(relaxMode, callback);
    }

    /**
     * Vacation calls setRestMode3, off-duty calls setRestMode2 and relax calls setRestMode1.
     * stopRest calls resetRestSetting instead of setting a mode.
     */
    @Override
    public void doVacation(IModifyUserInfoCallback callback) {
        WorkHolidayManager.setRestMode3(callback);
    }

    @Override
    public void doOffDuty(IModifyUserInfoCallback callback) {
        WorkHolidayManager.setRestMode2(callback);
    }

    @Override
    public void doRelax(IModifyUserInfoCallback callback) {
        WorkHolidayManager.setRestMode1(callback);
    }

    @Override
    public void stopRest(IModifyUserInfoCallback callback) {
        WorkHolidayManager.resetRestSetting(callback);
    }

    /**
     * Time, type and callback reach applyRestSetting exactly as given.
     */
    @Override
    public void setRelaxTime(long time, int type, IModifyUserInfoCallback callback) {
        WorkHolidayManager.applyRestSetting(time, type, callback);
    }

    /**
     * The answer comes from the manager's enterprise check, not from the rest state. isInRest is
     * the method that reports that state.
     */
    @Override
    public boolean isRelaxModeEnabled() {
        return WorkHolidayManager.isTencentEnterprise();
    }

    @Override
    public String getRelaxModeInfo(int type) {
        return WorkHolidayManager.getRestTimeText(type);
    }

    @Override
    public int getRestTime(int type) {
        return WorkHolidayManager.getRestDurationSeconds(type);
    }

    @Override
    public String getSelfHeadUrl() {
        return WorkHolidayManager.getLoginUserHeadUrl();
    }

    @Override
    public CharSequence getRelaxModeSummary(boolean includeUserName) {
        return WorkHolidayManager.getRestStatusText(includeUserName);
    }

    @Override
    public boolean isInRest() {
        // This reads whether the holiday setting is enabled, independent of which rest mode is
        // set.
        return WorkHolidayManager.isHolidayEnabled();
    }
}
