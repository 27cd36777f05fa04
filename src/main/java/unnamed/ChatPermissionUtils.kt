@file:JvmName("ChatPermissionUtils")

package unnamed

import com.tencent.wework.choosecontact.api.ChatPermissionItemData

/**
 *@ClassName ChatPermissionUtils
 */

// 过滤掉无效 ID 和纯 SaaS 用户
fun getValidIds(data: List<ChatPermissionItemData>?):List<Long> {
    // Null input gives an empty list, and kept ids stay in input order.
    return data?.filter { !it.isInvalidIdOrOnlySaasUser }?.map { it.id } ?: emptyList()
}
