/*
 * Group settings screen that sends its manager intent to DepartmentGroupManagerActivity, keeping
 * the base intent's extras.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;

public class DepartmentGroupSettingActivity extends GroupSettingActivity {

    @Override
    public Intent createManagerIntent() {
        Intent intent = super.createManagerIntent();
        if (intent != null) {
            intent.setClass(this, DepartmentGroupManagerActivity.class);
        }

        return intent;
    }
}
