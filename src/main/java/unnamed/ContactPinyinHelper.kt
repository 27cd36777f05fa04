package unnamed

import android.text.TextUtils

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.contact.api.IContactItem

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class ContactPinyinHelper {
    companion object {
        fun getPinyin(item: IContactItem) : String? {
            val s: String? = item.getNameText(
                false,
                false
            )?.trim()?.toString()
            if (TextUtils.isEmpty(s)) return null
            // PinYinMatch writes its result into this out-parameter; if it sets nothing, get()
            // returns null.
            val pinyin = AtomicReference<String>()
            PinYinMatch.getPinyin(s, pinyin)
            return pinyin.get()
        }

        fun getInitialLetter(item: IContactItem?): Char {
            if (item == null) return '\uff0a'
            val pinyin = getPinyin(item)
            val letter = '\uff0a'
            if (pinyin.isNullOrEmpty()) return letter

            // Only the first character of the uppercased pinyin counts, so "zhang" gives 'Z',
            // while a leading digit gives the fallback.
            val upperLetter = pinyin.uppercase(Locale.getDefault())[0]
            if (upperLetter !in 'A'..'Z') return letter
            return upperLetter
        }
    }
}
