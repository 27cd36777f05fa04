/*
 * Zip combiner that keeps only ImageInfo2 values with a non-empty URL, in input order, so URLs a,
 * empty, b give [a, b].
 */
package unnamed

object NonEmptyInfoCollector : rx.functions.FuncN<ArrayList<ImageUploader.ImageInfo2>> {

    override fun call(vararg args: Any?): ArrayList<ImageUploader.ImageInfo2> {
        val validResult = arrayListOf<ImageUploader.ImageInfo2>()
        args.forEach {
            if (it is ImageUploader.ImageInfo2 && it.url.isNotEmpty()) {
                validResult.add(it)
            }
        }
        return validResult
    }
}
