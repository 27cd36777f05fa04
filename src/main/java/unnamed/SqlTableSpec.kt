package unnamed

import org.json.JSONArray

public class SqlTableSpec(
    public val tableName: String,
    public val keyConfig: String,
    public val values: JSONArray?,
) {
    // Each underscore in the key is doubled
    private val escapedKey: String = keyConfig.replace("_", "__")

    /**
     * For example, a key of a_b is returned as a__b.
     */
    public fun getEscapedKey(): String = escapedKey
}
