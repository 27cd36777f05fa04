package unnamed

/**
 * 头像+标题
 */
open class AvatarTitleInfo(val avatarUrl: String, val title: String)
