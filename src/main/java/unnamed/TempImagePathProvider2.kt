/*
 * Resolves temporary image paths by file path or file name, passing each call to the
 * MessageManager instance.
 */
package unnamed

class TempImagePathProvider2 : TempImagePathProvider{

    override fun getTempImagePath(path: String?): String {
        return MessageManager.get().getTempImagePath(path)
    }

    override fun getTempImagePathByName(fileName: String?): String {
        return MessageManager.get().getTempImagePathByName(fileName)
    }
}
