/*
 * Functional interface that receives an AlbumPosterInfo and an ImageTextShareInfo together, so it
 * can be written as a lambda.
 */
package unnamed

fun interface DualParamCallback {
    fun handle(paramOne: AlbumPosterInfo, paramTwo: ImageTextShareInfo)
}
