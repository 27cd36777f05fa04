/*
 * Configuration item grouped under xmtls_info; enabled is the ENABLE flag, defaulting to true.
 */
package unnamed

class XmtlsConfigItem<T>(name: String?, defaultValue: T) : BaseConfigItem<T>(name, defaultValue) {
    companion object {
        @JvmStatic
        val enabled: XmtlsConfigItem<Boolean> = XmtlsConfigItem("ENABLE", true)
    }

    override fun groupName(): String {
        return "xmtls_info"
    }
}
