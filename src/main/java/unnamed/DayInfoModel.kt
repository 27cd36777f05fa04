/*
 * Holds one mutable offset, with data-class equality, hashing and copy.
 */
package unnamed

data class DayInfoModel (
        var offset : Int
)
