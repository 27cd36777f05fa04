/*
 * Contract turning a path or a file name into a temporary image path.
 */
package unnamed

interface TempImagePathProvider {
    fun getTempImagePath(path: String?): String?
    fun getTempImagePathByName(fileName: String?): String?
}
