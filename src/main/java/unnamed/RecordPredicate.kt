/*
 * Declares one yes/no test over a key length and an optional PlaceholderBase.
 */
package unnamed

interface RecordPredicate {
    fun accept(keyLength: Int, sqLiteProgram: PlaceholderBase?): Boolean
}
