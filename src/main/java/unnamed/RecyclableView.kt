package unnamed

/**
 * Single callback that lets a view react when it is recycled.
 */
interface RecyclableView {
    fun onViewRecycled()
}
