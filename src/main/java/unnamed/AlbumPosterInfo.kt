/*
 * Holds a local path with an integer width and height, compared by value.
 */
package unnamed

 data class AlbumPosterInfo (
        val localPath: String,
        val width: Int,
        val height: Int
)
