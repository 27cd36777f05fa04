/*
 * Gson-mapped url and md5 pair; private setters make them read-only to other code.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FileInfo2 {
    @SerializedName(value = "url")
    var url: String? = null
        private set

    @SerializedName(value = "md5")
    var md5: String? = null
        private set
}
