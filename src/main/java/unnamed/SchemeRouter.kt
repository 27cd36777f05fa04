package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.scheme.task.SchemeInteractHelper
import java.util.HashMap
import java.util.Locale

abstract class SchemeRouter : SchemeInteract {
    val classRegistry = HashMap<String, Class<*>>()

    init {
        registerClasses()
    }

    /**
     * Fills classRegistry with the key to handler class pairs that resolve() looks up; the base
     * registers none.
     */
    open fun registerClasses() {
    }

    /**
     * The base version returns empty, so resolve() tries the raw key and then its lowercase form.
     */
    open fun normalizeKey(rawKey: String?): String {
        return ""
    }

    override fun reset() {
        if (classRegistry.isNotEmpty()) { }
    }

    fun resolve(key: String?): SchemeInteract? {
        // A null or empty key never matches.
        if (key == null || key!!.length <= 0) return null
        val candidate = normalizeKey(key)
        // A non-empty normalized key decides alone; the raw key is not tried then
        if (candidate.length > 0) {
            val candidateClass = classRegistry!![candidate]
            if (candidateClass != null) {
                return SchemeInteractHelper.Companion.createHandler(candidateClass)
            }
            return null
        }
        var targetClass: Class<*>? = classRegistry!![key]
        if (targetClass != null) {
            return SchemeInteractHelper.Companion.createHandler(targetClass)
        }
        // Lowercasing uses the default locale, so "Mail" is looked up as "mail".
        targetClass = classRegistry.get(key.lowercase(Locale.getDefault()))
        if (targetClass != null) {
            return SchemeInteractHelper.Companion.createHandler(targetClass)
        }
        return null
    }
}
