package unnamed

/**
 * It is open so subclasses can extend it, and it adds nothing to BaseEntity.
 */
open class PlaceholderBase : BaseEntity() {
}
