/*
 * Holds four mutable corner radii, one for each corner.
 */
package unnamed

data class CornerRadiusData(
        var topLeftRadius: Float,
        var topRightRadius: Float,
        var bottomLeftRadius: Float,
        var bottomRightRadius: Float
)
