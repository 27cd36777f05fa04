/*
 * Resolves a contact's main department path through DepartmentService and compares it with the
 * path already cached on the user. A matching path is reported as is. A differing path is first
 * checked with DepartmentUtil.isDeptChainValid. If it fails, an empty string is reported and
 * nothing is stored. If it passes, the path is saved to GroupDetailCache and to the user before
 * being reported.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.model.GroupDetailCache
import com.tencent.weworklocal.foundation.callback.ICommCallback_String
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.DepartmentUtil

object GroupDetailHelper {

    @JvmStatic
    fun resolveGroupPath(
        contactItem: IContactItem?,
        callback: ICommCallback_String
    ) {
        // A null contactItem makes the whole call a no-op, and the callback is never invoked.
        contactItem?.let { item ->
            DepartmentService.getDepartmentService().GetUserMainCutPathString(
                item.user,
                3,
                object : ICommCallback_String {
                    override fun onResult(path: String) {
                        // The cached value is the full job name, unless the app config enables
                        // group unit paths, in which case groupUnitPath is used.
                        var cachePath = item.user.getFullJobName()
                        if (WwUtil.appConfig.useGroupUnitPath()) {
                            cachePath = item.user.groupUnitPath
                        }
                        // When the paths match, nothing is written and the path is reported
                        // straight away.
                        if (cachePath == path) {
                            callback.onResult(path)
                        } else {
                            if (!DepartmentUtil.isDeptChainValid(path)) {
                                Logger7.v(
                                    "GroupDetailHelper",
                                    "getGroupDetail 无效的部门路径", path,
                                    item.user.getRemoteId(),
                                    item.user.getName()
                                )
                                // Callers receive an empty string for an invalid path, so they
                                // must treat "" as "no path".
                                callback.onResult("")
                                return
                            }

                            //把它存下来
                            GroupDetailCache.setGroupDetail(
                                item.user,
                                path
                            )
                            //同步到 user
                            item.user.groupUnitPath = (path)
                            // Both user fields are set, so the next comparison matches whichever
                            // field the config flag selects.
                            item.user.setFullJobName(path)
                            callback.onResult(path)
                            Logger7.d(
                                "GroupDetailHelper",
                                "getGroupDetail name",
                                item.user.displayName,
                                "detail",
                                path
                            )
                        }
                    }
                }
            )
        }
    }
}
