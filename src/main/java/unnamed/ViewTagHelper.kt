/*
 * Marks a view with a numeric value under loaded_file_tag when a path is absolute, so that later
 * checks can tell whether the view already carries that value.
 */
package unnamed

import android.view.View
import com.tencent.wework.common.utils.FileUtil

object ViewTagHelper {
    @JvmStatic
    fun isViewTagged(target: View?, value: Long): Boolean {
        // The tag is compared with a boxed Long, so a missing tag or an Int tag gives false.
        return target?.getTag(R.id.loaded_file_tag) == value
    }
    @JvmStatic
    fun tagViewIfFileExists(view: View?, path: String, value: Long) {
        if (FileUtil.isAbsolutePath(path)) { view?.setTag(R.id.loaded_file_tag, value) }
    }
}
