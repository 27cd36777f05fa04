/*
 * Immutable data class carrying a list of Long ids in vidList.
 */
package unnamed

data class AttendeesRequest (
   val vidList: List<Long>
){

}
