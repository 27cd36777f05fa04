/*
 * Builds an array of UniPub_Match entries through a fluent chain. Each put call stores the key and
 * the value's text form as bytes, and tags the entry with a numeric value type chosen by kind and
 * signedness.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish

class MatchListBuilder {

    private val matches = ArrayList<WwUnifiedpublish.UniPub_Match>()

    fun putInt(key: String, value: Int, isUnsigned: Boolean = false) = apply {
        addMatch(key, value.toString(), if (isUnsigned) 1 else 2)
    }

    fun putLong(key: String, value: Long, isUnsigned: Boolean) = apply {
        addMatch(key, value.toString(), if (isUnsigned) 3 else 4)
    }

    /**
     * A null value is stored as an empty string, still tagged with type 6.
     */
    fun putString(key: String, value: String?) = apply {
        addMatch(key, value ?: "", 6)
    }

    private fun addMatch(key: String, value: String, valueType: Int): MatchListBuilder {
        matches.add(WwUnifiedpublish.UniPub_Match().apply {
            // String.toByteArray uses UTF-8 unless a charset is given.
            this.key = key.toByteArray()
            this.value = value.toByteArray()
            this.valueType = valueType
        })
        return this
    }

    /**
     * Returns a new array, so later puts do not change an array already handed out.
     */
    fun getMatches() = matches.toTypedArray()
}
