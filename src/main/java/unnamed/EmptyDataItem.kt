package unnamed

/**
 * One shared instance holds a null payload for every empty slot.
 */
object EmptyDataItem : TypedBase<Any?>(null)
