/*
 * Pairs a visibility flag with an index; equality and copy cover both fields.
 */
package unnamed

data class ShowData(
  val show: Boolean,
  val showIndex: Int
)
