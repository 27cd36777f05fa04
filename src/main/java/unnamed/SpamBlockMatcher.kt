/*
 * Counts how many anti-spam block types in a fixed list match a rule holder. Each type's block is
 * created once through BlockViewFactory with the application context, cached by type id, and
 * reused for later matches. A type whose block is not a ContentBlockInterface throws
 * IllegalArgumentException.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.data.BlockViewFactory

object SpamBlockMatcher {

    val instance get() = this

    // Blocks that hold data, cached by block type id once created
    val holderCache: MutableMap<Int, ContentBlockInterface> = HashMap()

    /**
     * Order does not affect the count; each entry is checked once per call.
     */
    val blockTypes: Array<BlockType> = arrayOf(
        BlockType.MSG_TYPE_TEXT_CONTENT,
        BlockType.MSG_TYPE_INTERNAL_KEYWORDS,
        BlockType.MSG_TYPE_IMAGE,
        BlockType.MSG_TYPE_WEB_URL,
        BlockType.MSG_TYPE_MINI_PROGRAM,
        BlockType.MSG_TYPE_FILE,
        BlockType.MSG_TYPE_VIDEO,
        BlockType.MSG_TYPE_BUSINESS_CARD,
        BlockType.MSG_TYPE_FORBIDDEN_CORP,
        BlockType.MSG_LENGTH,
        BlockType.MSG_LINE,
        BlockType.MSG_FREQUENCY,
        BlockType.MSG_SENDER_NICK_NAME
    )

    fun countMatchingBlocks(data: AntiSpamRuleHolder): Int {
        // With 13 types the result ranges from 0 to 13; the first call also creates and caches
        // every block.
        return blockTypes.filter { matchesBlockType(data, it) }.size
    }

    fun matchesBlockType(data: AntiSpamRuleHolder, blockType: BlockType): Boolean {
        val blockTypeId = blockType.getBlockTypeId()
        if (holderCache.containsKey(blockTypeId)) {
            // A cached entry is reused; the null fallback turns a missing value into no match.
            return holderCache[blockTypeId]?.matches(data) ?: false
        }
        // When this throws, nothing is cached, so a later call tries creating the block again.
        val value = BlockViewFactory.createBlock(blockTypeId, WwUtil.APPLICATION_CONTEXT) as? ContentBlockInterface
            ?: throw IllegalArgumentException("this block type is not a data holder")
        holderCache[blockTypeId] = value

        return value.matches(data)
    }
}
