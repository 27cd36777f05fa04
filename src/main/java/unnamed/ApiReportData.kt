/*
 * Plain mutable record of one API call: app id, method name, time, source, return code and
 * runtime, each with a default.
 */
package unnamed

data class ApiReportData(
    var appId: String = "",
    var methodName: String = "",
    var time: Long = 0,
    var apiFrom : Int = 0,
    var ret : Int = 0,
    var runtime : Float = 0f
) {
    override fun toString(): String {
        return "ApiReportData(appId='$appId', methodName='$methodName', time=$time, apiFrom=$apiFrom, ret=$ret, runtime=$runtime)"
    }
}
