package unnamed

/**
 * 功能开关
 */
interface FeatureToggle : FeatureConfig {

    /**
     * 默认是否启用
     * 默认不启用
     */
    override fun isEnabledByDefault(): Boolean = false

    /** Whether loading more is switched on. */
    fun enableLoadMore(): Boolean

    /** Starts loading more when the list is near an enabled end; true when a load was started. */
    fun checkLoadMore(): Boolean

    /** Asks for the list's data again. */
    fun requestData() {}

    /** Whether more data can be loaded; none unless the implementer says so. */
    fun hasMoreData(): Boolean = false

}
