/*
 * Holds agent configuration: alias, domain and user lists, sync count, banner title, subtitle and
 * link, bar style and an interface message, as a data class whose fields all have defaults;
 * fromCache is true when the data came from local storage rather than a request.
 */
package com.tencent.qqmail.account.model

import androidx.annotation.Keep

@Keep
data class AgentConfigData(
    var alias: String? = "",
    var domain_list:List<String>? = null,//域名列表
    var login_by_gid: List<String>? = null,
    var user_list:List<AgentConfigUserData>? = null,
    var has_sync_count: Int = 0,//需要同步几次
    var fromCache: Boolean = false,//从本地保存中获取,非请求结果

    var has_top_vid: String = "",
    var title: String? = "",
    var sub_title: String? = "",
    var link: String? = "",

    var cover_page:Int = 0,
    val user_statistic: UserStatistic? = null,
    var bar_color: Int = 0,// 0 - 蓝色背景 1 - 灰色背景
    var bar_type: Int = 0,// 1 - 别名push 2 - 所有成员 3 - top20 4 - 登录中的成员 6 - 猜测别名push

    var interface_msg: AgentInterfaceMsg? = null,
) {
    /**
     * Named values for bar_color and bar_type; bar_type values skip 5, and the constant for 4 is
     * declared last.
     */
    companion object {
        const val BAR_COLOR_BLUE = 0
        const val BAR_COLOR_GRAY = 1

        const val BAR_TYPE_ALIAS_PUSH = 1
        const val BAR_TYPE_ALL_MEMBER = 2
        const val BAR_TYPE_TOP20 = 3
        const val BAR_TYPE_GUESS_ALIAS_PUSH = 6
        const val BAR_MEMBER_IN_LOGIN = 4
    }

}
