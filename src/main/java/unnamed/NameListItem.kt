/*
 * Base for name list entries, each tagged with its Type.
 */
package unnamed

import com.tencent.qqmail.activity.namelist.Type

sealed class NameListItem(val type: Type)
