/*
 * Callback that delivers a code, a message, one SchoolNode and two separate User arrays for the
 * caller to handle.
 */
package com.tencent.wework.foundation.callback;

import com.tencent.wework.foundation.model.SchoolNode;
import com.tencent.wework.foundation.model.User;

public interface IGetSchoolNodeAndTeachersCallback {
    void onResult(int code, String message, SchoolNode schoolNode, User[] firstUsers, User[] secondUsers);
}
