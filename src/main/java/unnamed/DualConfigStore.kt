/*
 * Keeps string settings in two configs named configName plus "_cover1" and "_cover2". Reads come
 * from the active slot. Edits go through one shared ConfigEditor on the other slot until
 * commitVersion bumps that slot's version. Callers must call beginEdit, then put, then
 * commitVersion.
 */
package unnamed

/**
 * 两份 ConfigPreference 交替使用：读取时取版本号较高的一份；编辑时把它的内容复制到另一份并在另一份上写入，
 * 提交时把另一份的版本号设为当前版本加一，使其成为生效的一份。
 */
class DualConfigStore(configName: String, isMultiProcess: Boolean) {

    private val configName = configName
    private val useMultiProcess = isMultiProcess

    private var cover1: ConfigSlot? = null
    private var cover2: ConfigSlot? = null

    private var mergedEditor: ConfigEditor? = null

    @Synchronized
    private fun ensureInitialized() {
        if (cover1 == null) {
            cover1 = ConfigSlot(ConfigFactory.getInstance().createConfig("${configName}_cover1", useMultiProcess))
        }
        if (cover2 == null) {
            cover2 = ConfigSlot(ConfigFactory.getInstance().createConfig("${configName}_cover2", useMultiProcess))
        }
    }

    private fun getActiveSlot(): ConfigSlot {
        ensureInitialized()
        // Ties go to cover1, so with both versions at 0, cover1 is active.
        return if (cover1!!.config.getInt(KEY_COVER_VERSION, 0) >= cover2!!.config.getInt(KEY_COVER_VERSION, 0)) cover1!! else cover2!!
    }

    fun getString(key: String, def: String?): String? {
        return getActiveSlot().getString(key, def)
    }

    fun beginEdit(): ConfigEditor {
        // Repeated calls before commitVersion return the same editor and copy nothing again.
        if (mergedEditor != null) return mergedEditor!!
        ensureInitialized()
        val active = getActiveSlot()
        val writeSlot = if (active == cover1) cover2 else cover1
        // Clearing drops the write slot's own version key, so it reads 0 and stays inactive until
        // commit.
        copyConfig(active.config, writeSlot!!.config)
        mergedEditor = ConfigEditor(writeSlot.config)
        return mergedEditor!!
    }

    fun commitVersion() {
        val e = mergedEditor
        if (e?.config != null) {
            val active = getActiveSlot()
            // Example: if the active slot has version 3, the written slot gets 4 and wins later
            // reads. If both are 0, cover2 gets 1.
            e.config!!.putInt(KEY_COVER_VERSION, active.config.getInt(KEY_COVER_VERSION, 0) + 1)
        }
        // Cleared even when no editor exists, so the next beginEdit copies afresh.
        mergedEditor = null
    }

    private class ConfigSlot(val config: ConfigPreference) {
        fun getString(key: String, def: String?): String? = config.getString(key, def)
    }

    class ConfigEditor(@Volatile var config: ConfigPreference) {
        fun put(key: String, value: String) {
            config.putString(key, value)
        }
    }

    private fun copyConfig(from: ConfigPreference, to: ConfigPreference) {
        to.clear()
        from.getAllKeys()?.forEach { key ->
            if (key != KEY_COVER_VERSION) {
                to.putString(key, from.getString(key))
            }
        }
    }

    companion object {
        private const val KEY_COVER_VERSION = "key_cover_version"
    }
}
