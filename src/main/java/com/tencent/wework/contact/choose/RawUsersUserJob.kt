/*
 * Fetches the users listed in params.userIds through fetchUsers in the given scope; the result may
 * be null.
 */
package com.tencent.wework.contact.choose

import com.tencent.weworklocal.foundation.model.User
import kotlinx.coroutines.CoroutineScope

/**
 * 按 userIds 加载用户数据
 */
internal suspend fun ContactItemChooseDataProvider2.loadRawUsers(scope: CoroutineScope): Array<User>? {
    return fetchUsers(scope, params.userIds)
}
