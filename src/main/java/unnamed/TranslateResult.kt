/*
 * Holds a translation Code, its text and a hasmore flag; toString labels it TranslateUIResult.
 */
package unnamed

import com.tencent.qqmail.translate.Code

data class TranslateResult(var code: Code, var translateText: String = "", var hasmore: Boolean = false) {
    override fun toString(): String =
        "TranslateUIResult(code=$code, translateText=$translateText, hasmore=$hasmore)"
}
