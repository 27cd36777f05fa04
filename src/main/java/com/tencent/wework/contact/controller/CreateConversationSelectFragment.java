/*
 * Selection fragment for creating a conversation that shows its list through WechatGroupPicker and
 * rebuilds itself with the same activity and params when cloned.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

import unnamed.CommonSelectAdapter;
import unnamed.WechatGroupPicker;

/**
 * Lint's ValidFragment check flags fragments that have non-default constructors, and this one has
 * the two-argument constructor below.
 */
@SuppressLint("ValidFragment")
public class CreateConversationSelectFragment extends CommonSelectFragment {
    /**
     * Lets the framework recreate the fragment without arguments.
     */
    public CreateConversationSelectFragment() {}

    public CreateConversationSelectFragment(SuperActivity activity, CommonSelectFragment_CommonSelectParams params) {
        super(activity, params);
    }

    @Override
    public CommonSelectAdapter createAdapter() {
        return new WechatGroupPicker(getActivity());
    }

    @Override
    public CommonSelectFragment cloneFragment() {
        return new CreateConversationSelectFragment(this.activity, this.params);
    }
}
