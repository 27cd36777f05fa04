package unnamed

import com.tencent.wework.customerservice.spam.data.BlockType

/**
 * 根据Block类型获取文本的接口
 */
interface BlockTextProvider2 {
    /**
     * Supplies the title, limit and hint text for each block type.
     */
    fun getBlockTitle(blockType: BlockType): String

    fun getBlockLimit(blockType: BlockType): Int

    fun getBlockHint(blockType: BlockType): String

    /** The block's title, as the list blocks ask for it (getBlockTitle). */
    fun titleOf(blockType: BlockType): String = getBlockTitle(blockType)

    fun getTitle(blockType: BlockType): String = getBlockTitle(blockType)

    /**
     * The layout a limit block (frequency, length, line) shows its text in; 0 for other types.
     */
    fun getLayoutRes(blockType: BlockType): Int = when (blockType) {
        BlockType.MSG_FREQUENCY -> R.layout.block_msg_frequency
        BlockType.MSG_LENGTH -> R.layout.block_msg_length
        BlockType.MSG_LINE -> R.layout.block_msg_line
        else -> 0
    }
}
