/*
 * Maps blacklist rule types to their display text: titles and input-box hints as strings, and the
 * three limit rule types to layout resource IDs. The title and layout tables are filled once at
 * construction. Hints are resolved on each call. Any type with no entry falls back to an empty
 * string or 0.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.BlockType
import java.util.EnumMap

class BlockTextProvider : BlockTextProvider2 {

    /**
     * Ten types get a title, and the text-content and internal-keywords types share the same
     * string.
     */
    private val titles = EnumMap<BlockType, String>(BlockType::class.java)

    /**
     * Holds layout resource IDs, not numeric limits, for the frequency, length and line rules.
     */
    private val limits = EnumMap<BlockType, Int>(BlockType::class.java)

    init {

        // 发送内容
        titles[BlockType.MSG_TYPE_TEXT_CONTENT] = WwUtil.getString(R.string.block_content_text_desc)

        //  包含内部关键词
        titles[BlockType.MSG_TYPE_INTERNAL_KEYWORDS] = WwUtil.getString(R.string.block_content_text_desc)

        // 内容包含网页
        titles[BlockType.MSG_TYPE_WEB_URL] = WwUtil.getString(R.string.block_content_url_kick_page)

        //  包含小程序
        titles[BlockType.MSG_TYPE_MINI_PROGRAM] = WwUtil.getString(R.string.block_content_app_kick_hair_applet)

        //  包含文件
        titles[BlockType.MSG_TYPE_FILE] = WwUtil.getString(R.string.block_content_kick_file)

        //  发送图片
        titles[BlockType.MSG_TYPE_IMAGE] = WwUtil.getString(R.string.block_content_kick_image)

        //  发送视频
        titles[BlockType.MSG_TYPE_VIDEO] = WwUtil.getString(R.string.block_content_kick_video)

        // 发送名片
        titles[BlockType.MSG_TYPE_BUSINESS_CARD] = WwUtil.getString(R.string.block_content_kicking_business_card)

        //包含企业
        titles[BlockType.MSG_TYPE_FORBIDDEN_CORP] = BaseStringUtil.getString(R.string.block_content_forbidden_corp)

        //发送者昵称
        titles[BlockType.MSG_SENDER_NICK_NAME] = BaseStringUtil.getString(R.string.block_content_nick_name_desc)

        //消息频率
        limits[BlockType.MSG_FREQUENCY] = R.layout.block_msg_frequency

        //消息字符长度
        limits[BlockType.MSG_LENGTH] = R.layout.block_msg_length

        //消息行数
        limits[BlockType.MSG_LINE] = R.layout.block_msg_line

    }

    //获取黑名单规则项标题
    override fun getBlockTitle(blockTitleID: BlockType): String {
        // Types without a title, such as the three limit types, yield an empty string.
        return titles[blockTitleID] ?: ""
    }

    override fun getBlockLimit(blockID: BlockType): Int {
        // Returns 0 when the type has no layout entry, which is the case for every title-only
        // type.
        return limits[blockID] ?: 0
    }

    //获取黑名单规则项输入框hint
    override fun getBlockHint(blockTitleID: BlockType): String {
        // Only the web URL, mini program and forbidden corp types have a hint; every other type,
        // text content included, gets an empty string.
        return when (blockTitleID) {
            BlockType.MSG_TYPE_WEB_URL -> // 内容包含网页
                WwUtil.getString(R.string.block_content_url_desc)

            BlockType.MSG_TYPE_MINI_PROGRAM -> // 包含小程序
                WwUtil.getString(R.string.block_content_app_desc)

            BlockType.MSG_TYPE_FORBIDDEN_CORP -> // 包含企业
                BaseStringUtil.getString(R.string.block_content_forbidden_corp_desc)

            else -> ""
        }
    }
}
