/*
 * Builds slash-joined paths from department chains and fetches a trimmed chain for one department
 * id. getCutPathById picks one of two asynchronous lookups based on the unit-architecture config.
 * That branch asks LargeArchService for the department, then for its path, then leaves the
 * trimming to GetCutDepartmentsPath. The other branch fetches the parent chain from
 * DepartmentService and trims it with getCutDeptPath. Results reach the caller only through the
 * block, as an error code plus an array that is empty on failure. isDeptChainValid checks text of
 * the A/B/C shape that genDeptPath produces.
 */
package com.tencent.weworklocal.foundation.model

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.logic.LargeArchService
import unnamed.Logger
import unnamed.MeetingPatterns

object DepartmentUtil {

    private const val TAG = "DepartmentUtil"

    @JvmStatic
    fun genDeptPath(departments: Array<Department>?): String {
        val chainSb = StringBuilder()
        departments?.indices?.forEach {
            chainSb.append(departments[it].info!!.name)
            // Only elements before the last get a slash, so the path never ends with '/'.
            if (it < departments.indices.last) {
                chainSb.append("/")
            }
        }
        return chainSb.toString()
    }

    @JvmStatic
    private fun getCutDeptPath(depts: Array<Department>?): Array<Department> {
        // Null or empty input returns a new empty array, never null.
        if (depts.isNullOrEmpty()) {
            return arrayOf()
        }

        var eduIndex = -1
        if (WwUtil.config.isEduVersion() || WwUtil.config.isUnitArch()) {
            //先从结尾向前遍历
            eduIndex = depts.indexOfLast {
                it.info.partyType == 1 || it.info.partyType == 2
            }
            if (eduIndex == -1) {
                //如果找不到符合条件的dept，再从结尾向前查找 partyType 为 3 的dept
                eduIndex = depts.indexOfLast {
                    it.info.partyType == 3
                }
            }
        }
        // -1 means no matching partyType was found or neither mode is on.
        return when (eduIndex) {
            -1 -> if (depts.size == 1) depts else depts.slice(1..depts.indices.last).toTypedArray()
            else -> depts.slice(eduIndex..depts.indices.last).toTypedArray()
        }
    }

    @JvmStatic
    fun getCutPathById(deptId: Long, block: (errorCode: Int, depts: Array<Department>) -> Unit) {
        Logger.debug(TAG, "getCutPathById deptId:${deptId}")
        if (deptId <= 0) {
            block(-1, arrayOf())
            return
        }

        if (WwUtil.config.isUnitArch()) {
            // Two lookups are nested because the path request needs the department returned by the
            // first one; only its first element is used.
            LargeArchService.getService().GetPartystByIds(longArrayOf(deptId), object : IGetChildDepartmentsCallback {
                override fun onResult(i: Int, deps: Array<out Department>?) {
                    Logger.info(TAG,
                            "getCutPathById GetPartystByIds unitArch errorCode: $i, depts:${WwUtil.toLogString(deps)}")

                    if (deps?.getOrNull(0) == null || i != 0) {
                        block(i, arrayOf())
                        return
                    }

                    LargeArchService.getService().GetPartyPathByDepartment(deps[0], object : IGetChildDepartmentsCallback {
                        override fun onResult(i: Int, eduDeps: Array<out Department>?) {
                            Logger.info(TAG,
                                    "getCutPathById GetPartyPathByDepartment unitArch errorCode: $i, depts:${WwUtil.toLogString(eduDeps)}")

                            if (eduDeps?.getOrNull(0) == null || i != 0) {
                                block(i, arrayOf())
                                return
                            }

                            // This branch trims with LargeArchService's own GetCutDepartmentsPath
                            // rather than getCutDeptPath.
                            val depPath = LargeArchService.getService().GetCutDepartmentsPath(null, true, eduDeps)
                            block(i, depPath)
                        }
                    })
                }
            })
        } else {
            DepartmentService.getDepartmentService().GetNewDepartmentChain(deptId,
                    object : IGetParentDepartmentsChainCallback {
                        override fun onResult(i: Int, deps: Array<Department>?) {
                            Logger.info(TAG, "getCutPathById GetNewDepartmentChain errorCode: $i, depts:${WwUtil.toLogString(deps)}")

                            if (deps?.getOrNull(0) == null || i != 0) {
                                block(i, arrayOf())
                                return
                            }

                            // This branch trims locally, so the education and unit-architecture
                            // rules of getCutDeptPath apply here.
                            val depPath = getCutDeptPath(deps)
                            block(i, depPath)
                        }
                    })
        }
    }

    /**
     * 验证是否是部门链路是否有效
     * 且如A/B/C（且部门名不含有/）
     */
    @JvmStatic
    fun isDeptChainValid(deptChain: CharSequence?): Boolean {
        // Null or empty text is rejected before the regex runs.
        if (deptChain.isNullOrEmpty()) {
            return false
        }

        // Requires one or more non-slash segments joined by single slashes: "A/B/C" passes, while
        // "A//B", "/A" and "A/" fail.
        val pattern = MeetingPatterns.compile("^[^/]+(/[^/]+)*$")
        return pattern.matcher(deptChain).matches()
    }

    @JvmStatic
    fun isDeptNeedCut(dept: Department?): Boolean {
        // True only when the education-version config is on and partyType is nonzero; a null
        // department gives false. Unlike getCutDeptPath, unit-architecture mode alone does not
        // count here.
        return if (dept == null) {
            false
        } else if (WwUtil.config.isEduVersion() && dept.partyType != 0) { //partyType不为0则裁剪
            Logger.debug(TAG, "isDeptNeedCut unitMode", dept.partyType)
            true
        } else {
            false
        }
    }
}
