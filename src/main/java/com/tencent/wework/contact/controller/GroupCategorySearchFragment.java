/*
 * Common select fragment whose list is filled by a GroupCategorySearchAdapter. All selection
 * behavior comes from the parent.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

import unnamed.GroupCategorySearchAdapter;
import unnamed.CommonSelectAdapter;

public class GroupCategorySearchFragment extends CommonSelectFragment {

    /**
     * The framework needs a public no-argument constructor to recreate fragments.
     */
    public GroupCategorySearchFragment() {
    }

    public GroupCategorySearchFragment(SuperActivity superActivity, CommonSelectFragment_CommonSelectParams commonSelectParams) {
        super(superActivity, commonSelectParams);
    }

    @Override
    public CommonSelectAdapter createAdapter() {
        // Built from the current activity, so it runs only while the fragment is attached.
        return new GroupCategorySearchAdapter(getActivity());
    }

}
