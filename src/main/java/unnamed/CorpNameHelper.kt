/*
 * Resolves a display corp name: an empty corp name in userInfo counts as missing, and a null
 * enterprise name yields an empty string.
 */
package unnamed

import com.tencent.wework.login.api.UserInfo

/**
 * 优先取用户信息中的企业名，否则取当前企业的名称
 */
fun getCorpName(userInfo: UserInfo?): String {
    return (userInfo?.user?.corpName?.takeIf { it.isNotEmpty() } ?: EnterpriseMgrProvider.get().let { it.currentEnterpriseEntity?.getEnterpriseName() }) ?: ""
}
