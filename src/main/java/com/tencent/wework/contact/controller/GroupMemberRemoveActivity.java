/*
 * Select screen for removing group members. Its only customization is supplying a
 * GroupMemberRemoveFragment built with the given params.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;

public class GroupMemberRemoveActivity extends CommonSelectActivity {

    @Override
    public CommonSelectFragment createFragment(CommonSelectFragment_CommonSelectParams commonSelectParams) {
        return new GroupMemberRemoveFragment(this, commonSelectParams);
    }
}
