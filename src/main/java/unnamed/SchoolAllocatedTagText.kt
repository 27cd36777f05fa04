/*
 * Names an item with the allocated-by-school tag string, looked up on each read.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class SchoolAllocatedTagText : NamedItem3 {
    override val name: String get() {
        return WwUtil.getString(StringRes8.tag_allocated_by_school)
    }
}
