/*
 * Stores a key-value pair from a console message in a file named from a digest of the key; a null
 * key writes nothing and returns false.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil

object KvFileWriter : KvCallback {

    override fun onKeyValue(k: String?, payload: String): Boolean {
        if (k == null) {
            return false
        }
        val path = FileUtil.getDataPath(Md5Util.digest(k.toByteArray()))
        FileUtil.writeFileBytes(path, payload.toByteArray())
        return true
    }
}
