package unnamed

import java.util.Locale

/**
 * Sort keys for member lists ordered by the pinyin of the name: a key is the upper-case pinyin,
 * or "#" when it does not start with a letter; "#" keys sort after all letter keys.
 */
object PinyinSortUtil {
    const val OTHER_KEY = "#"

    @JvmStatic
    fun toSortKey(pinyin: String?): String {
        if (pinyin.isNullOrEmpty() || !pinyin[0].isLetter()) {
            return OTHER_KEY
        }
        return pinyin.uppercase(Locale.ROOT)
    }

    @JvmField
    val comparator: Comparator<String> = Comparator { k1, k2 ->
        val other1 = k1.startsWith(OTHER_KEY)
        val other2 = k2.startsWith(OTHER_KEY)
        if (other1 != other2) {
            if (other1) 1 else -1
        } else {
            k1.compareTo(k2)
        }
    }
}
