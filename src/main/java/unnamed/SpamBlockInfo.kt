/*
 * Supplies text for spam block rules, keyed by BlockType. Titles and tip string resource ids are
 * filled once in init, while hints are built on each call. Two of the hints include the member
 * name for eduType. Types without an entry give an empty string or zero.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.BlockType

import java.util.EnumMap

class SpamBlockInfo(
    val eduType: Int
) : BlockTextProvider2 {
    /**
     * Display titles per block type. Only the message-type categories and the sender nickname get
     * a title.
     */
    val titles = EnumMap<BlockType, String>(BlockType::class.java)

    /**
     * The Int values are string resource ids for the frequency, length and new-line tips, not
     * numeric limits.
     */
    val values = EnumMap<BlockType, Int>(BlockType::class.java)

    init {
        titles[BlockType.MSG_TYPE_TEXT_CONTENT] = WwUtil.getString(R.string.customer_spam_rules_text_title)
        titles[BlockType.MSG_TYPE_INTERNAL_KEYWORDS] =
            WwUtil.getString(R.string.customer_spam_rules_keywords_title)
        titles[BlockType.MSG_TYPE_WEB_URL] = WwUtil.getString(R.string.customer_spam_rules_url_title)
        titles[BlockType.MSG_TYPE_MINI_PROGRAM] =
            WwUtil.getString(R.string.customer_spam_rules_miniprogram_title)
        titles[BlockType.MSG_TYPE_FILE] = WwUtil.getString(R.string.customer_spam_rules_file_title)
        titles[BlockType.MSG_TYPE_IMAGE] = WwUtil.getString(R.string.customer_spam_rules_image_title)
        titles[BlockType.MSG_TYPE_VIDEO] = WwUtil.getString(R.string.customer_spam_rules_video_title)
        titles[BlockType.MSG_TYPE_BUSINESS_CARD] =
            WwUtil.getString(R.string.customer_spam_rules_businesscard_title)
        // The forbidden-corp title, like its hint below, is read through BaseStringUtil instead of
        // WwUtil.
        titles[BlockType.MSG_TYPE_FORBIDDEN_CORP] = BaseStringUtil.getString(R.string.external_corp_title)
        titles[BlockType.MSG_SENDER_NICK_NAME] =
            WwUtil.getString(R.string.customer_spam_rules_contact_title)

        this.values[BlockType.MSG_FREQUENCY] = R.string.customer_spam_freq_msg_msg_patter_tips
        values[BlockType.MSG_LENGTH] = R.string.customer_spam_freq_msg_msg_max_tips
        values[BlockType.MSG_LINE] = R.string.customer_spam_freq_msg_new_line_tips
    }

    override fun getBlockTitle(blockTitleID: BlockType): String {
        // Types without a title, such as MSG_FREQUENCY, return an empty string.
        return titles[blockTitleID] ?: ""
    }

    override fun getBlockLimit(blockID: BlockType): Int {
        // Returns 0 for types without a tip, for example MSG_TYPE_FILE, so 0 means no resource id.
        return values[blockID] ?: 0
    }

    override fun getBlockHint(blockTitleID: BlockType): String {
        // Only the URL, mini program and forbidden-corp types have hints. The URL and mini program
        // hints format in the name that EduTypeNames.memberNameString gives for eduType.
        return when (blockTitleID) {
            BlockType.MSG_TYPE_WEB_URL -> {
                WwUtil.getString(R.string.customer_spam_rules_url_hint, EduTypeNames.memberNameString(eduType))
            }
            BlockType.MSG_TYPE_MINI_PROGRAM -> {
                WwUtil.getString(R.string.customer_spam_rules_miniprogram_hint, EduTypeNames.memberNameString(eduType))
            }
            BlockType.MSG_TYPE_FORBIDDEN_CORP -> {
                BaseStringUtil.getString(R.string.external_corp_hint)
            }
            else -> ""
        }
    }
}
