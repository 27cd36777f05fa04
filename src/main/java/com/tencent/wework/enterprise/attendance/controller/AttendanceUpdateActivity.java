/*
 * Opens the attendance fragment in update mode for a single check-in record. Callers use
 * createIntent, which stores CheckinData as nano protobuf bytes under "key_check_in_data".
 * onCreate parses the bytes back and finishes at once if they are missing or cannot be parsed.
 * Otherwise it adds the fragment, registers it for the base class's location and timer callbacks,
 * then starts the location request and the timer. onDestroy undoes this setup.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.WwAttendance;

import unnamed.ViewIds5;
import unnamed.LayoutRes4;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AttendanceMessageUtil;
import unnamed.Logger7;

public class AttendanceUpdateActivity extends AttendanceBaseActivity {
    private static final String LOG_TAG = "AttendanceUpdateActivity";

    private AttendanceFragment mFragment = null;

    private WwAttendance.CheckinData mCheckInData = null;

    public static class CheckinParams {
        public WwAttendance.CheckinData checkinData = null;
    }

    /**
     * A null param or a null checkinData gives an intent with no extra, which onCreate then turns
     * away by finishing.
     */
    public static Intent createIntent(Context context, CheckinParams param) {
        Intent intent = new Intent();
        intent.setClass(context, AttendanceUpdateActivity.class);
        if (param != null) {
            WwAttendance.CheckinData checkinData = param.checkinData;
            if (checkinData != null) {
                intent.putExtra("key_check_in_data", MessageNano.toByteArray(checkinData));
            }
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AttendanceMessageUtil.updateStatusBar(this);
        loadCheckinData();
        // The return comes before setContentView, so no layout or fragment is created for an
        // activity that is already finishing.
        if (mCheckInData == null) {
            Logger7.error(LOG_TAG, "checkInData is null, can't start this activity");
            finish();
            return;
        }
        setContentView(LayoutRes4.attendance_update_activity);
        AttendanceFragment.Param param = new AttendanceFragment.Param();
        param.type = 1;
        param.isUpdate = true;
        param.functionName = "updateCheckIn";
        param.checkinData = mCheckInData;
        mFragment = AttendanceFragment.newInstance(param);
        // The fragment is registered before requestLocation and startTimer, so it receives their
        // first results.
        addLocationCallback(mFragment);
        addTimerListener(mFragment);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(ViewIds5.fragment_container, mFragment);
        fragmentTransaction.show(mFragment);
        fragmentTransaction.commit();
        requestLocation();
        startTimer();
    }

    @Override
    public void finish() {
        super.finish();
        AttendanceMessageUtil.updateStatusBar(this);
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first, then its listeners and the location callbacks are dropped,
        // before the base class is torn down.
        stopTimer();
        clearTimerListeners();
        clearLocationCallbacks();
        super.onDestroy();
    }

    /**
     * Leaves mCheckInData null when the extra is absent or parsing throws. Any Throwable is logged
     * and swallowed so that onCreate can handle the null.
     */
    public final void loadCheckinData() {
        WwAttendance.CheckinData checkinData = null;
        byte[] bytes = getIntent().getByteArrayExtra("key_check_in_data");
        if (bytes != null) {
            try {
                checkinData = WwAttendance.CheckinData.parseFrom(bytes);
                mCheckInData = checkinData;
            } catch (Throwable e) {
                Logger7.error(LOG_TAG, e);
            }
        }
    }

    public void onClick_closeBtn(View view) {
        finish();
    }
}
