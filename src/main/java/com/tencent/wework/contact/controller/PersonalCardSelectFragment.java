/*
 * Adds no behaviour of its own to CommonSelectFragment. The two-argument constructor passes the
 * activity and params to the base class, and cloneFragment builds a new copy from this instance's
 * activity and params.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

@SuppressLint("ValidFragment")
public class PersonalCardSelectFragment extends CommonSelectFragment {

    public PersonalCardSelectFragment() {
    }

    @Override
    public CommonSelectFragment cloneFragment() {
        return new PersonalCardSelectFragment(this.activity, this.params);
    }

    public PersonalCardSelectFragment(SuperActivity superActivity, CommonSelectFragment_CommonSelectParams params) {
        super(superActivity, params);
    }
}
