/*
 * Holds one piece of text for translation: the original text, an optional translated text, a later
 * result text, flags for which language detection it serves, and its part order. The display text
 * prefers the result, then the translation, then the original. Equality and hashing cover every
 * constructor value but not the result text.
 */
package unnamed

import com.tencent.qqmail.translate.PartOrder

data class TranslateData(
    val key: String = "",
    private val originText: String = "",
    private val _translateText: String = "",
    private val forOriginalLanguageDetect: Boolean = true,
    private val forTranslateLanguageDetect: Boolean = false,
    private var partOrder: PartOrder = PartOrder.FIRST) {

    /**
     * This is not a constructor property, so equals, hashCode and the generated copy and toString
     * all leave it out.
     */
    private var resultText: String = ""

    fun isForOriginalLanguageDetect() = forOriginalLanguageDetect
    fun isForTranslateLanguageDetect() = forTranslateLanguageDetect

    fun getOriginText() = originText
    fun getPartOrder() = partOrder
    /**
     * Example: with no result set and translation "hola", the display text is "hola"; after
     * setResultText("hi") it becomes "hi".
     */
    fun getDisplayText() = if (resultText.isEmpty()) {
        if (_translateText.isEmpty()) originText else _translateText
    } else {
        resultText
    }

    fun setPartOrder(partOrder: PartOrder) {
        this.partOrder = partOrder
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is TranslateData
                && key == other.key
                && originText == other.originText
                && _translateText == other._translateText
                && forOriginalLanguageDetect == other.forOriginalLanguageDetect
                && forTranslateLanguageDetect == other.forTranslateLanguageDetect
                && partOrder == other.partOrder
    }

    /**
     * Combines the same six fields as equals with the usual multiplier of 31, so objects that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + originText.hashCode()
        result = 31 * result + _translateText.hashCode()
        result = 31 * result + (if (forOriginalLanguageDetect) 1 else 0)
        result = 31 * result + (if (forTranslateLanguageDetect) 1 else 0)
        result = 31 * result + partOrder.hashCode()
        return result
    }

    fun setResultText(resultText: String) {
        this.resultText = resultText
    }

}
