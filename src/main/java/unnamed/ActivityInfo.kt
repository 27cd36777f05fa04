/*
 * Holds visibility, timing fields and a page name for one activity; equality and hashing use only
 * activityName, so two instances with the same name count as one key in sets and maps.
 */
package unnamed

class ActivityInfo(val activityName: String) {
    var visible: Boolean = false
    var startTime: Long = 0
    var loadStartTime: Long = 0
    var loadEndTime: Long = 0
    var renderEndTime: Long = 0
    var pageName: String = ""

    override fun equals(other: Any?): Boolean {
        return activityName == (other as ActivityInfo).activityName
    }

    override fun hashCode(): Int {
        return activityName.hashCode()
    }

    override fun toString(): String {
        return "ActivityInfo(activityName=$activityName)"
    }
}
