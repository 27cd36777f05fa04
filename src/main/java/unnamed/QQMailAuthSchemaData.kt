/*
 * Holds a nullable email and code, both defaulting to empty strings.
 */
package unnamed

data class QQMailAuthSchemaData
constructor(
        var email: String? = "", var code: String? = ""
) {
    override fun toString(): String {
        return "QQMailAuthSchemaData(email=$email, code=$code)"
    }
}
