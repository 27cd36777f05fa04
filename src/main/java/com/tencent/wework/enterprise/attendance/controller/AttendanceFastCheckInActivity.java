/*
 * Activity for a quick check-in prompt that hosts an AttendanceFragment and records when the
 * prompt is no longer needed for a record. onCreate reads the check-in data and the prompt type
 * from the intent and adds the fragment in mode 1. It also registers the fragment for the ticks
 * and location results that the base class forwards, and requests a location at once for push
 * prompts. Confirm and back both report a close statistic, finish the activity and mark the
 * check-in key as handled. onResume and onDestroy toggle the engine's manage-info state around the
 * prompt's lifetime.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.wework.common.utils.StatisticsUtil;

import unnamed.AnimRes1;
import unnamed.AttendanceMessageUtil;
import unnamed.CheckInData;
import unnamed.ColorRes4;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.ViewIds5;

public class AttendanceFastCheckInActivity extends AttendanceBaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = "AttendanceFastCheckInActivity:kross";

    public static final class ViewRefs {
        public View confirmButton;
    }

    /**
     * Defaults to LOCAL with no data; onCreate overwrites both fields from the intent.
     */
    public static final class CheckInParam {
        public CheckInData param = null;

        public AttendanceEngine.FastCheckInType checkInType = AttendanceEngine.FastCheckInType.LOCAL;
    }

    private AttendanceFastCheckInActivity.CheckInParam mParam = new AttendanceFastCheckInActivity.CheckInParam();
    private ViewRefs mViews = new ViewRefs();

    private AttendanceFragment mFragment = null;

    /**
     * A local-type record is marked only when the prompt came as LOCAL, while a push-type record
     * is marked whatever the prompt type. Records of neither kind are left unmarked. The key is
     * built from recordId, type and recordTime, so the same record always yields the same key.
     * mParam.param must already be set by onCreate.
     */
    public final void submitFastCheckIn() {

        if (AttendanceMessageUtil.isLocalCheckIn(mParam.param.type)) {
            if (this.mParam.checkInType == AttendanceEngine.FastCheckInType.LOCAL) {
                AttendanceEngine.getInstance().markCheckInNoNeedFastCheckIn(AttendanceEngine.getInstance().buildFastCheckInKey(mParam.param.recordId, mParam.param.type, mParam.param.recordTime));
            }

        } else if (AttendanceMessageUtil.isPushCheckIn(mParam.param.type)) {
            AttendanceEngine.getInstance().markCheckInNoNeedFastCheckIn(AttendanceEngine.getInstance().buildFastCheckInKey(mParam.param.recordId, mParam.param.type, mParam.param.recordTime));
        }

    }

    public final void reportAutoCloseStat() {
        // Only PUSH and LOCAL report a count; any other type records nothing.
        switch (mParam.checkInType) {
            case PUSH: {
                StatisticsUtil.reportCount(78502610, "attendance_checkin_autopushclose", 1);
            }
            break;
            case LOCAL:
                StatisticsUtil.reportCount(78502610, "attendance_checkin_autozdclose", 1);
                break;
        }

    }

    /**
     * Counterpart of reportAutoCloseStat, counting how often the prompt appears.
     */
    public final void reportAutoPopStat() {
        switch (mParam.checkInType) {
            case PUSH: {
                StatisticsUtil.reportCount(78502610, "attendance_checkin_autopushpop", 1);
            }
            break;
            case LOCAL:
                StatisticsUtil.reportCount(78502610, "attendance_checkin_autozdpop", 1);
                break;
        }

    }

    public void onClick(View paramView) {
        if (paramView.getId() == ViewIds5.fastCheckInConfirm) {
            submitFastCheckIn();
            reportAutoCloseStat();

            finish();
            overridePendingTransition(AnimRes1.enter, AnimRes1.exit);
        }
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Any Throwable during setup is logged by its message only, and the activity stays open
        // with whatever was built before the failure.
        try {
            mParam.param = CheckInData.fromIntent(getIntent());
            mParam.checkInType = (AttendanceEngine.FastCheckInType) getIntent().getSerializableExtra("KEY_FAST_CHECK_IN_TYPE");

            setContentView(LayoutRes4.attendanceFastCheckIn);

            mViews.confirmButton = findViewById(ViewIds5.fastCheckInConfirm);
            mViews.confirmButton.setOnClickListener(this);

            AttendanceFragment.Arguments arguments = new AttendanceFragment.Arguments();
            arguments.mode = 1;
            arguments.enabled = true;
            // The fragment gets CheckInData from a second parse of the intent, not the
            // mParam.param object.
            arguments.checkInData = CheckInData.fromIntent(getIntent());
            arguments.checkInType = mParam.checkInType;

            mFragment = AttendanceFragment.newInstance(arguments);
            addTimerListener(mFragment);// 需要时间更新
            addLocationCallback(mFragment);// 需要定位更新


            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(ViewIds5.fastCheckInContainer, mFragment);
            fragmentTransaction.show(mFragment);

            fragmentTransaction.commit();

            // Push prompts start a location fix right away; local prompts request none here.
            switch (this.mParam.checkInType) {
                case PUSH:
                    requestLocation();
                    break;
            }

            adjustSystemStatusBar(Boolean.valueOf(false), Integer.valueOf(getResources().getColor(ColorRes4.statusBar)), Boolean.valueOf(true));
            overridePendingTransition(AnimRes1.enter, AnimRes1.exit);
        } catch (Throwable e) {
            Logger7.error("AttendanceFastCheckInActivity:kross", "onCreate err", e.getMessage());
        }
    }

    /**
     * Paired with onResume, which sets the state to true while the prompt is in front.
     */
    public void onDestroy() {
        AttendanceEngine.getInstance().setManageInfoStateD(false);
        clearLocationCallbacks();
        super.onDestroy();
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        boolean retValue = true;
        switch (paramInt) {
            default: {
                retValue = super.onKeyDown(paramInt, paramKeyEvent);
            }
            break;

            // Back reports the close statistic and marks the key just like confirm.
            // submitFastCheckIn still runs after finish, because finish only schedules the end of
            // the activity.
            case KeyEvent.KEYCODE_BACK: {
                Logger7.info("AttendanceFastCheckInActivity:kross", "onKeyDown user click back button");

                reportAutoCloseStat();

                finish();
                overridePendingTransition(AnimRes1.enter, AnimRes1.exit);

                submitFastCheckIn();
                retValue = true;
            }
            break;
        }
        return retValue;
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the prompt counts another pop.
        AttendanceEngine.getInstance().setManageInfoStateD(true);
        reportAutoPopStat();
    }
}
