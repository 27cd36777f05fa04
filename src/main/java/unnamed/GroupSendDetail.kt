/*
 * Holds one recipient entry of a group send: message, customer, type, status and an optional
 * provider callback.
 */
package unnamed

data class GroupSendDetail(
    val msgId: Long,
    val customerId: Long,
    val sendType: Int,
    val sendStatus: Int,
    val isUseLocalProvider: Boolean?,
    val provider: ActivityCallback?
    ) {

    /**
     * The printed label is not the class name, so log lines show that label.
     */
    override fun toString(): String = "GroupManagementEnterpriseGroupSendDetailGroupListReq(msgId=$msgId, customerId=$customerId, sendType=$sendType, sendStatus=$sendStatus, isUseLocalProvider=$isUseLocalProvider, provider=$provider)"
}
