/*
 * Runs one permission request as its own activity. onCreate reads a callback and a
 * PermissionParams from the intent and narrows the permissions through IPermission. It then fills
 * a top tips bar with text chosen by permission group and asks the system for whatever is left.
 * onRequestPermissionsResult stores a refusal time for each denied permission in an MMKV store,
 * reports the grants to the callback and finishes. The called flag is shared by finish, onDestroy
 * and the result handler, so that a cancellation (-1 with an empty array) is sent only while no
 * result has been reported yet.
 */
package com.tencent.wework.permissionutil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.permissionutil.api.PermissionParams;

import java.util.Arrays;

import unnamed.ActivityHelper;
import unnamed.AppConfig;
import unnamed.LayoutIds;
import unnamed.LogHelper;
import unnamed.StringIds;
import unnamed.StringUtils3;
import unnamed.ViewIds14;

public class PermissionActivity extends Activity 
{
    private static final String TAG = "PermissionActivity";
    /**
     * Group codes returned by getPermissionGroupCode and compared in showPermissionTips; 0 stands
     * for an empty array or a mix of groups.
     */
    private static final int CONTACTS = 1;
    private static final int LOCATION = 2;
    private static final int STORAGE = 3;
    private static final int CAMERA = 4;
    private static final int AUDIO = 5;
    private static final int CALENDAR = 6;
    private static final int PHONESTATE = 7;
    private static final int CALLPHONE = 8;
    private static final int BLUETOOTH = 9;

    /**
     * Looked up in onCreate only when some permission is left to request; showPermissionTips is
     * called after the lookup and dereferences them without a null check.
     */
    private TextView permisssionTopDescLine1, permisssionTopDescLine2;
    private View permisssionTopTipsBarView;

    /**
     * Read from the intent extra "callback". It gets 65535 on creation, then the grant array with
     * PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), or an empty array with -1 on cancellation.
     */
    public PermissionPendingMethod callback;

    /**
     * Set once a final result has been reported, so finish and onDestroy do not send a second
     * cancellation.
     */
    private boolean called = false;

    /**
     * Stays null if opening the store fails; refusal times are then simply not recorded.
     */
    private MMKV preferences = null;

    /**
     * Returns a group code only when every entry belongs to that one group. For example,
     * {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION} gives count[1] = 2, which equals the length
     * 2, so the result is 2. {CAMERA, RECORD_AUDIO} splits 1/1, no count reaches 2, and the result
     * is 0. A null or empty array also gives 0.
     */
    public final int getPermissionGroupCode(String[] strArr)
    {
        if(WwUtil.arrayLength(strArr) <= 0)
            return 0;

        // Slot i counts entries of group code i+1. Names are compared ignoring case, and an
        // unrecognised name lands in no slot, so it forces the result to 0.
        int[] permissionGroupCount = {0, 0, 0, 0, 0, 0, 0, 0, 0};
        for(String str : strArr) {
            if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.ACCESS_FINE_LOCATION")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.ACCESS_COARSE_LOCATION")) {
                permissionGroupCount[1]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.READ_CONTACTS")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.WRITE_CONTACTS")) {
                permissionGroupCount[0]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.READ_EXTERNAL_STORAGE")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionGroupCount[2]++;
            } else if(StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.READ_CALENDAR")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.WRITE_CALENDAR")) {
                permissionGroupCount[5]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.RECORD_AUDIO")) {
                permissionGroupCount[4]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.CAMERA")) {
                permissionGroupCount[3]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.READ_PHONE_STATE")) {
                permissionGroupCount[6]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.CALL_PHONE")) {
                permissionGroupCount[7]++;
            } else if (StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.BLUETOOTH_SCAN")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.BLUETOOTH_CONNECT")
                    || StringUtils3.equalsIgnoreCaseNullable(str, "android.permission.BLUETOOTH_ADVERTISE")) {
                permissionGroupCount[8]++;
            }
        }

        // A full match needs every entry in one slot, so for a non-empty array at most one test
        // can succeed and the order of the tests does not change the result.
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[0]) //联系人
        {
            return 1;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[1]) //位置
        {
            return 2;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[2]) //存储
        {
            return 3;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[5]) //日历
        {
            return 6;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[3]) //相机
        {
            return 4;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[4]) //录音
        {
            return 5;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[6]) //电话状态
        {
            return 7;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[7]) //一键打电话
        {
            return 8;
        }
        else
        if(WwUtil.arrayLength(strArr) == permissionGroupCount[8]) // 蓝牙
        {
            return 9;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Does nothing for null params or an empty permission list. Otherwise caller-supplied lines
     * win whenever either one is non-blank; if both are blank, the text is picked by group code.
     */
    public final void showPermissionTips(PermissionParams permissionParams)
    {
        if(permissionParams != null && WwUtil.arrayLength(permissionParams.permissions) > 0) {
            String permissionDescLine1 = WwUtil.getString(StringIds.permission_tips_title);
            String permissionDescLine2 = null;
            if(StringUtils3.isBlankString(permissionParams.permissionDescLine1) && StringUtils3.isBlankString(permissionParams.permissionDescLine2)) {
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.CONTACTS) {
                    // These description strings are format templates that take the app name.
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_contacts), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.LOCATION) {
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_location), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.CALENDAR) {
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_calendar), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.STORAGE) {
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_storage), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.CAMERA) {
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_camera), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.AUDIO) {
                    permissionDescLine2 = String.format(WwUtil.getString(StringIds.permission_desc_audio), WwUtil.appName);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.PHONESTATE) { // 电话状态
                    // Phone state uses its own title and a description without app-name
                    // formatting.
                    permissionDescLine1 = WwUtil.getString(StringIds.permission_tips_title_phone_state);
                    permissionDescLine2 = WwUtil.getString(StringIds.permission_desc_phone_state);
                } else
                if(getPermissionGroupCode(permissionParams.permissions) == PermissionActivity.BLUETOOTH) { // 蓝牙
                    permissionDescLine1 = WwUtil.getString(StringIds.permission_tips_title);
                    permissionDescLine2 = WwUtil.getString(StringIds.permission_desc_bluetooth);
                }
            } else {
                // When only one custom line is given, the other is passed through as it is,
                // possibly null.
                permissionDescLine1 = permissionParams.permissionDescLine1;
                permissionDescLine2 = permissionParams.permissionDescLine2;
            }

            // A null second line hides the whole bar, even if a custom first line was supplied.
            if(permissionDescLine2 != null)
            {
                permisssionTopDescLine1.setText(permissionDescLine1);
                permisssionTopDescLine2.setText(permissionDescLine2);
                permisssionTopTipsBarView.setVisibility(View.VISIBLE);
            }
            else
            {
                permisssionTopTipsBarView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If no result was reported yet, sends -1 once. An exception thrown by the callback is
     * swallowed so that the result code is still set and called is still marked.
     */
    @Override
    public void finish() {
        super.finish();
        LogHelper.debug(TAG, "finish");
        if(!called) {
            try {
                if(callback != null)
                    callback.onResult(new int[]{}, -1);
            }catch (Throwable t){}
            setResult(Activity.RESULT_CANCELED);
            called = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_permission_dialog);
        
        try {
            // Refusal times are stored in this named store, under keys built in
            // onRequestPermissionsResult.
            preferences = MMKV.mmkvWithID("com.tencent.wxwork.permission");
        } catch (Exception e) {
            LogHelper.debug(TAG, "onCreate", e.getMessage());
        }

        try {
            callback = getIntent().getParcelableExtra("callback");
            // Sent before the params are even read, so the callback hears 65535 on every creation
            // that finds a callback.
            if(callback != null)
                callback.onResult(new int[]{}, 65535);

            PermissionParams permissionParams = (PermissionParams)getIntent().getParcelableExtra("permissionsParams");
            LogHelper.debug(TAG, "onCreate", permissionParams == null ? "null" : Arrays.toString(permissionParams.permissions));

            if(permissionParams != null && permissionParams.permissions != null && permissionParams.permissions.length > 0) {
                // If the filter leaves nothing, finish() runs while called is still false, so the
                // callback receives -1.
                String[] reqPermissions = IPermission.get().filterRefusedPermissions(permissionParams.permissions);

                if(reqPermissions.length == 0) {
                    finish();
                    return;
                }

                permisssionTopTipsBarView = findViewById(ViewIds14.permisssion_top_tipsbar);
                permisssionTopDescLine1 = (TextView)findViewById(ViewIds14.permisssion_top_descline1);
                permisssionTopDescLine2 = (TextView)findViewById(ViewIds14.permisssion_top_descline2);

                showPermissionTips(permissionParams);

                // With skipPermissionRequest set, nothing is requested and the activity stays open
                // until it is finished or destroyed some other way.
                if(!AppConfig.skipPermissionRequest) {
                    // The flag is raised only around this call, so RequestPermissionHook's
                    // delegate returns false for it in the main process instead of routing the
                    // request through PermissionHelper.
                    RequestPermissionHook.bypassHook = true;
                    ActivityHelper.requestPermissions(this, reqPermissions, 0);
                    RequestPermissionHook.bypassHook = false;
                }
            } else {
                if(callback != null)
                    callback.onResult(new int[]{}, -1);

                // Marked before finish() so that finish does not send a second -1.
                called = true;
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } catch (Throwable e) {
            // Any failure ends the activity, and finish reports -1 unless a result was already
            // reported.
            LogHelper.debug(TAG, "onCreate", e);
            finish();
        }
    }

    /**
     * Covers destruction without a reported result. Unlike finish, it does not set called.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.debug(TAG, "onDestroy");
        if(!called) {
            try {
                if(callback != null)
                    callback.onResult(new int[]{}, -1);
            }catch (Throwable t){}
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogHelper.debug(TAG, "onNewIntent");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            LogHelper.debug(TAG, "onRequestPermissionsResult", Arrays.toString(permissions), Arrays.toString(grantResults));
            // Each non-granted entry stores the current time under "key_permission_refused_time_"
            // plus the permission name, so permissions and grantResults must line up index for
            // index.
            if(grantResults.length > 0 && preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                final long now = System.currentTimeMillis();
                for(int i = 0; i < grantResults.length; i++) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        edit.putLong("key_permission_refused_time_" + permissions[i], now);
                    }
                }
            }
            // Success depends on the first entry only. For example, grants {0, -1} count as
            // granted and the activity ends with RESULT_OK.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(callback != null)
                    callback.onResult(grantResults, PackageManager.PERMISSION_GRANTED);
                called = true;
                setResult(Activity.RESULT_OK);
                finish();
                return;
            } else {
                // The denial path reports -1 with the grants, then falls through to
                // RESULT_CANCELED below.
                if(callback != null)
                    callback.onResult(grantResults, PackageManager.PERMISSION_DENIED);
            }
        } catch (Throwable t){}

        // Also reached after an exception is swallowed, so the activity always ends here as
        // cancelled unless the granted branch returned.
        called = true;
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
