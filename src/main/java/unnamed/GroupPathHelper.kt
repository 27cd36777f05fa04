/*
 * Builds a user's department path for display. It asks DepartmentService for the user's main
 * department chain and, in the callback, picks a start index in that chain from the partyType
 * values and the unit-party config. formatDepartments then joins the names with "/" and appends
 * the job. Each branch of onResult passes exactly one string to block and returns.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

class GroupPathHelper {

    private val tag = "UnitGroupHelper"

    /**
     * Example: names A, B, C with offset 1 and job "J" give "B/C/J". An empty job gives "B/C". An
     * offset equal to the size with job "J" gives "J".
     */
    fun formatDepartments(departments: Array<Department>, offset: Int, appendJob: String): String {
        val sb = StringBuilder("")
        for (i in offset until departments.size) {
            sb.append(departments[i].info.name)
            // The separator goes after the last name only when a job follows, so there is never a
            // trailing "/" without a job.
            if (i < departments.size - 1 || appendJob.isNotEmpty()) {
                sb.append("/")
            }
        }
        return sb.append(appendJob).toString()
    }

    /**
     * 加载用户的部门路径, 通过 block 返回
     * @param childOnly 是否只保留最后一个 partyType 为1或2的部门之后的部门
     * @param needRole 是否在路径末尾附加职务
     */
    fun loadUserGroupPath(user: User,
                          childOnly: Boolean,
                          needRole: Boolean,
                          block: (String) -> Unit) {
        DepartmentService.getDepartmentService().GetUserMainDeptChainForDisplayOptimization(user,
                object : IGetChildDepartmentsCallback {
                    override fun onResult(errorCode: Int, dpts: Array<Department>?) {
                        Logger6.log(tag, "getUserGroupDetailPath errorCode: $errorCode"+" departments is null: "+(dpts == null), "mUser:", user.displayName)


                        // The job is resolved before the error check, so resolveUserJob runs and
                        // logs even when the result is discarded.
                        val job = if (needRole) resolveUserJob(user = user) else ""
                        val isGroupHidden = user.isDeptHiden
                        val isStudentUser = user.hasAttr(32768)
                        // Any non-zero errorCode yields an empty string, even when a job exists.
                        if (errorCode != 0) {
                            block("")
                            return
                        }
                        // A missing or empty chain, or isDeptHiden, shows only the job, or nothing
                        // when isStudentUser is set.
                        if (dpts == null || dpts.isEmpty() || isGroupHidden) {
                            block(if (isStudentUser) "" else job)
                            return
                        }
                        // With unit party disabled, the whole chain from index 0 is shown and
                        // partyType is ignored.
                        if (!WwUtil.config.isUnitPartyEnabled()) {
                            block(formatDepartments(dpts, 0, job))
                            return
                        }

                        //最后一个 partyType 为1或2的部门下标
                        var innerGroupOffset = -1
                        // The scan runs from the end, so the deepest matching department wins.
                        // Example: partyTypes [0,1,0,1] give index 3.
                        for (i in dpts.size - 1 downTo 0) {
                            val dp = dpts[i]
                            if (dp.info.partyType == 1 || dp.info.partyType == 2) {
                                innerGroupOffset = i
                                break
                            }
                        }
                        //最后一个 partyType 为3的部门下标
                        var externalOffset = -1
                        for (i in dpts.size - 1 downTo 0) {
                            val dp = dpts[i]
                            if (dp.info.partyType == 3) {
                                externalOffset = i
                                break
                            }
                        }
                        // With neither type present, the full chain is shown. The
                        // single-department branch produces the same text as formatDepartments
                        // from 0.
                        if (innerGroupOffset == -1 && externalOffset == -1) {
                            if (dpts.size < 2) {
                                block(if (job.isEmpty()) dpts[0].info.name else dpts[0].info.name + "/" + job)
                                return
                            }
                            block(formatDepartments(dpts, 0, job))
                            return
                        }
                        // childOnly drops the matched department and everything above it. Example:
                        // names A,B,C,D with partyTypes [0,1,0,3] and job J give "C/D/J". If the
                        // match is the last department, only the job is shown.
                        if (innerGroupOffset != -1 && childOnly) {
                            if (innerGroupOffset == dpts.size - 1) {
                                block(job)
                                return
                            }
                            block(formatDepartments(dpts, innerGroupOffset + 1, job))
                            return
                        }
                        // Otherwise the path starts at the partyType 1/2 department, giving
                        // "B/C/D/J" in the example above. When only partyType 3 is present, the
                        // full chain is shown; externalOffset only decides that this branch is
                        // reached.
                        block(
                                if (innerGroupOffset != -1)
                                    formatDepartments(dpts, innerGroupOffset, job)
                                else
                                    formatDepartments(dpts, 0, job))
                    }
                })
    }


    /**
     * 获取用户的主职务信息
     */
    fun resolveUserJob(user: User): String {
        val job = user.getMainJob(WwUtil.config.isUnitPartyEnabled())
        Logger6.log(tag, "getUserJGroupJob $job")
        return job
    }

}
