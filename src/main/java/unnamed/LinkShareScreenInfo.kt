/*
 * Mutable holder of a member id, an integer type and a topic string.
 */
package unnamed

data class ILinkShareScreenInfo(
    var memberId: Long,
    var type: Int,
    var topic: String
)
