/*
 * Returns the app-specific external files directory for a subdirectory name; a null context gives
 * null, and getWwFile uses WwUtil's context.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import java.io.File

internal class ExternalFileUtil {
    companion object {
        @JvmStatic
        public fun getExternalFile(context: Context?, dir: String?): File? {
            return context?.getExternalFilesDir(dir)
        }

        @JvmStatic
        public fun getWwFile(dir: String?): File? = getExternalFile(WwUtil.appContext, dir)
    }
}
