/*
 * Abstract contact-detail screen whose only change from ContactDetailActivity is reporting that
 * the department is not hidden.
 */
package com.tencent.wework.contact.controller;

public abstract class CustomerServiceContactDetailCommonActivity extends ContactDetailActivity {

    private static final String TAG = "CustomerServiceContactDetailCommonActivity";

    @Override
    public boolean isDepartmentHidden() {
        return false;
    }
}
