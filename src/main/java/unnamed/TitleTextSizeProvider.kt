/*
 * Supplies the title text size from the configuration, choosing the English or Chinese title size
 * depending on whether English name mode is on.
 */
package unnamed

/**
 * 标题文字大小提供者
 * 根据语言模式返回对应的标题字体大小
 */
class TitleTextSizeProvider : TextSizeProvider {
    
    override fun getTextSize(): Float {
        return if (ConfigManager2.getInstance().isEngNameMode) {
            // 英文模式使用英文标题大小
            ConfigManager2.getInstance().get_ENG_TITLE_TEXT_SIZE().toFloat()
        } else {
            // 中文模式使用中文标题大小
            ConfigManager2.getInstance().get_CHN_TITLE_TEXT_SIZE().toFloat()
        }
    }
}
