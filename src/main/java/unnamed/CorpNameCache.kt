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

}
