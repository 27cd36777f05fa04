/*
 * Request value holding a sid and a stopped-state flag; equality compares both fields.
 */
package unnamed

data class MomentsEnterpriseDetailReq(
        val sid: Long,
        val isStopState: Boolean
)
