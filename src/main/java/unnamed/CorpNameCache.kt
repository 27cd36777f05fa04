package unnamed

object CorpNameCache {

    /**
     * 按corpId缓存的corpName
     */
    private val corpNames = mutableMapOf<Long, String>()

    /**
     * 获取当前企业信息
     */
    fun getCurrentCorpName(): String? {
        // Returns null when no name is cached for the current account's corpId.
        return corpNames[AccountProvider.getAccount().corpId]
    }

    @JvmStatic
    fun put(id: Long, name: String) {
        corpNames[id] = name
    }

    /** The cached name of the company id, or defaultName. */
    @JvmStatic
    fun get(id: Long, defaultName: String): String = corpNames[id] ?: defaultName

}
