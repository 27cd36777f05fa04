/*
 * Receives loaded items as a start index, count and grouped occurrences.
 */
package unnamed

interface ItemLoadCallback {

   fun onItemsLoaded(startIndex: Int, size: Int, eventMap: HashMap<Int, ArrayList<WrapCalOccurrence>>)

}
