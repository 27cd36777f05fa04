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

}
