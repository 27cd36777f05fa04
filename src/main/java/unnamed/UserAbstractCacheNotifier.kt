/*
 * Sends each accepted head URL as an event on the user abstract cache topic, with code 109.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

/**
 * 用户头像缓存失效通知
 */
class UserAbstractCacheNotifier : StringCallback3 {
    override fun accept(headUrl: String) {
        WwUtil.getEventCenter().sendEvent(
            "event_topic_user_abstract_cache_updata",
            109,
            0,
            0,
            headUrl
        )
    }

}
