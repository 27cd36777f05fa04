/*
 * Builds department path strings asynchronously through the department service.
 * fetchDepartmentChain requests a department's parent chain and joins the names with "/", starting
 * from a chosen department. fetchUserMainDeptPath first answers from MainDeptPathCache, then
 * requests a fresh shortened path and writes it back to the cache. Both methods hand their results
 * to the supplied block.
 */
package unnamed

import com.tencent.wework.contact.model.MainDeptPathCache
import com.tencent.weworklocal.foundation.callback.ICommCallback_String
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

class UnitSearchHelper {

    private val logTag = "UnitSearchHelper"

    // 计算计算部门完整路径
    private fun computeDepartmentPath(departments: Array<Department>): String {
        // Scans from the end for the last department with party type 1 or 2. Only if there is none
        // does it fall back to the last department of type 3. With neither, the whole chain is
        // used. Example: types [3,1,3,2,4] start at index 3, so only the names at indices 3 and 4
        // are joined.
        var startIndex = -1
        for (i in departments.indices.reversed()) {
            if (departments[i].info.partyType == 1 || departments[i].info.partyType == 2) {
                startIndex = i
                break
            }
        }

        if (startIndex == -1) {
            for (i in departments.indices.reversed()) {
                if (departments[i].info.partyType == 3) {
                    startIndex = i
                    break
                }
            }
        }

        Logger7.info(logTag, "startIndex: $startIndex")
        return if (startIndex != -1) {
            joinDepartmentNames(departments, startIndex)
        } else {
            joinDepartmentNames(departments, 0)
        }
    }

    private fun joinDepartmentNames(departments: Array<Department>, startIndex: Int): String {
        val endIndex = departments.size - 1
        val builder = StringBuilder()
        // A separator follows each name except the one at the last index, so names A, B and C give
        // "A/B/C". Departments without info or a name are skipped, and an empty chain yields an
        // empty string.
        for (i in startIndex..endIndex) {
            departments[i].info?.name?.let { deptName ->
                builder.append(deptName)
                if (i < endIndex) {
                    builder.append("/")
                }
            }
        }
        return builder.toString()
    }

    /**
     * 异步获取部门的完整路径（以“/”分隔），失败时回调空字符串
     */
    fun fetchDepartmentChain(
        department: Department,
        block: (String) -> Unit
    ) {
        DepartmentService.getDepartmentService().GetNewDepartmentChain(department.remoteId,
            object : IGetParentDepartmentsChainCallback {
                override fun onResult(error: Int, depts: Array<Department>?) {
                    Logger7.info(logTag, "getDepartmentChainFromNative errorCode: $error departments is null: ${depts == null}")
                    // A non-zero error code and a null array both lead to an empty string, so the
                    // block gets a string in either case.
                    if (error == 0 && depts != null) {
                        val deptChainPath = computeDepartmentPath(depts)
                        block(deptChainPath)
                        Logger7.info(logTag, "getUserMainDeptPathFromNative deptName: ${department.info.name} deptChainPath: $deptChainPath")
                    } else {
                        block("")
                    }
                }
            }
        )
    }

    /**
     * 异步获取用户的主部门缩略路径，缓存命中时先回调缓存结果
     */
    fun fetchUserMainDeptPath(user: User, block: (String, Boolean) -> Unit) {
        val destUser = user
        val path = MainDeptPathCache.getMainDeptPathForUser(destUser)
        // On a cache hit the block can run twice: first with the cached path, then with the
        // service result.
        if (path.isNotEmpty()) {
            Logger7.debug(logTag, "getUserMainDeptPath from cache: $path")
            block(path, true)
        }
        // The Boolean passed to the block is true for both the cached result and the fresh result.
        DepartmentService.getDepartmentService().GetUserMainCutPathString(user, 1,
            object : ICommCallback_String {
                override fun onResult(str: String) {
                    Logger7.debug(logTag, "getUserMainDeptPath from GetUserMainCutPathString: ", str)
                    // Each service result is written to the cache before the block runs.
                    MainDeptPathCache.setMainDeptPathForUser(destUser, str)
                    block(str, true)
                }
            })
    }
}
