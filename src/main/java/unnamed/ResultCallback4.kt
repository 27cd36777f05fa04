/*
 * Receives loaded occurrences grouped by Int key with request and view indices.
 */
package unnamed

interface ResultCallback4 {
    fun onCellsLoaded(requestId: Int, inViewIndex: Int, cellsByDay: HashMap<Int, java.util.ArrayList<WrapCalOccurrence>>)
}
