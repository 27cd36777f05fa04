package unnamed

/**
 * Equality and copy cover both memberData and the confirm flag.
 */
data class MomentsCustomerData(val memberData: MomentsCustomerMemberData, val confirm: Boolean) {
    /** Whether the customer confirmed, under the name the detail page reads. */
    val isConfirm: Boolean
        get() = confirm
}
