package unnamed

interface SelectionCallback {
    /**
     * Ids arrive as a set, so duplicates are impossible.
     */
    fun onIdsSelected(ids: HashSet<Int>)
}
