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
}
