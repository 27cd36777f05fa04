package unnamed

interface ResultCallback17 {
    /**
     * The float menu's custom item view takes the item it shows; it may be null.
     */
    fun onResult(item: PlaceholderBase?)
}
