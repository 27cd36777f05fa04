/*
 * A config item read under the key "ftn_and_doc_info". Its companion turns the semicolon-separated
 * DISABLE_ACCOUNT value into a list of integer account IDs.
 */
package unnamed

class FeatureFlag<T>(name: String?, defaultValue: T) :
    BaseConfigItem<T>(name, defaultValue) {

    override fun getConfigKey(): String {
        return "ftn_and_doc_info"
    }

    companion object {

        /**
         * 需要加黑的c端account，使用分号隔开
         */
        private val disableAccountFlag = FeatureFlag("DISABLE_ACCOUNT", "")

        /**
         * 转成int
         */
        @JvmStatic
        fun getDisabledAccountIds(): MutableList<Int> {
            val disabledAccounts: MutableList<Int> = arrayListOf()
            // Empty segments are skipped, so "12;;34;" gives [12, 34] and the default "" gives an
            // empty list. A segment that is not an integer, including one with spaces, makes toInt
            // throw NumberFormatException.
            val idArray = disableAccountFlag.get().split(";")
            for (ids in idArray) {
                if (ids != "") {
                    disabledAccounts.add(ids.toInt())
                }
            }
            return disabledAccounts
        }
    }
}
