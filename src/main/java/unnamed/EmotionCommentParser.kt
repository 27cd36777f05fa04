/*
 * Turns a JSON array of reaction entries into a list of EmotionUser objects, a count for each of
 * the fixed emotions "1" to "7", and the current user's own selection. The current user is found
 * by comparing each entry's "vid" with the logged-in account's currentVid. The returned infoList
 * is the shared defaultEmotions object itself, so each call overwrites the counts seen by earlier
 * callers.
 */
package unnamed

import com.google.gson.JsonParser
import com.tencent.wework.doccommon.comment.model.EmotionUser
import com.tencent.wework.login.api.IAccount

/**
 * 表态评论解析器
 */
object EmotionCommentParser {

    private const val TAG = "EmotionCommentParser"

    /** 默认的表情列表（1-7），每次解析后更新其计数 */
    private val defaultEmotions = arrayListOf(
        EmotionInfo("1"),
        EmotionInfo("2"),
        EmotionInfo("3"),
        EmotionInfo("4"),
        EmotionInfo("5"),
        EmotionInfo("6"),
        EmotionInfo("7"),
    )

    /**
     * 解析结果数据类
     */
    data class Result(
        /** 表态用户列表 */
        val userList: ArrayList<EmotionUser>,
        /** 表情信息列表 */
        val infoList: ArrayList<EmotionInfo>,
        /** 当前用户选中的 emotionId，空字符串表示未选中 */
        val selectedId: String,
        /** 当前用户选中的评论 ID，空字符串表示未选中 */
        val selectedCommentId: String,
    )

    /**
     * 解析表态评论数据
     *
     * @param data 表态评论的 JSON 数组字符串
     * @return Result 包含解析后的数据列表和当前用户状态
     */
    fun parseUsers(data: String): Result {
        // 临时列表，用于收集解析出的用户评论数据
        val tempUserList = ArrayList<EmotionUser>()
        // 默认未选中，空字符串
        var selectedId = ""
        // 当前用户的评论 ID，默认为空
        var selectedCommentId = ""

        // 获取当前登录用户的 vid
        val account: IAccount = AccountProvider.get()
        // This is compared against each entry's user.vid as a Long, so the current user's
        // selection is found by exact vid match.
        val currentUserId = account.currentVid

        // 检查数据是否为空
        if (data.isNotEmpty()) {
            // Parse or field errors are only logged. Entries added before the failing entry stay
            // in the list and are still counted below.
            try {
                // 解析 JSON 数据
                val userJsonArr = JsonParser().parse(data).asJsonArray

                // 遍历所有表态信息
                for (emoteItem in userJsonArr) {
                    val jsonObject = emoteItem.asJsonObject

                    // 提取表情和用户数据
                    val tempEmotionId = jsonObject["emojiId"].asString
                    val jsonUser = jsonObject["user"].asJsonObject
                    val tempUserId = jsonUser["vid"].asLong
                    val tempUserName = jsonUser["name"].asString
                    val tempCorpName = jsonUser["corpName"].asString
                    val tempCorpId = jsonUser["corpId"].asLong
                    val tempUserImageUrl = jsonUser["image"].asString

                    // 提取评论 ID (commentId)，字段缺失时为空字符串
                    val tempCommentId = if (jsonObject.has("commentId")) {
                        jsonObject["commentId"].asString
                    } else {
                        ""
                    }

                    // 创建用户实体并加入列表
                    val tempUser = EmotionUser(
                        vid = tempUserId,
                        name = tempUserName,
                        corpName = tempCorpName,
                        corpId = tempCorpId,
                        avatar = tempUserImageUrl,
                        emotionId = tempEmotionId
                    )
                    tempUserList.add(tempUser)

                    // If the current user appears more than once, the last matching entry decides
                    // both selectedId and selectedCommentId.
                    if (tempUserId == currentUserId) {
                        // 标记当前用户选中的表情 ID
                        selectedId = tempEmotionId
                        // 标记当前用户选中的评论 ID
                        selectedCommentId = tempCommentId
                    }
                }
            } catch (e: Exception) {
                // 解析异常记录错误
                Logger3.error(TAG, "parseUsers error", e)
            }
        } else {
            // 数据为空记录警告
            Logger3.warn(TAG, "parseUsers: data is empty")
        }

        // 按表情 ID 统计表态数量
        val emotionCountMap = tempUserList.groupingBy { it.getEmotionId() }.eachCount()

        // Every default emotion's count is reset, and it drops to 0 when no entry uses it. Emoji
        // IDs outside "1" to "7" are counted in the map but never appear in infoList. For example,
        // entries with emoji "2", "2" and "5" give 2 → 2 and 5 → 1, and every other count is 0.
        defaultEmotions.forEach { emotion ->
            emotion.count = emotionCountMap[emotion.id] ?: 0
        }

        // 返回结果
        return Result(
            userList = tempUserList,
            infoList = defaultEmotions,
            selectedId = selectedId,
            selectedCommentId = selectedCommentId
        )
    }
}
