package unnamed

/**
 * One shared instance stands for every empty slot; it carries no payload.
 */
object EmptyDataItem : TypedBase<Any?>()
