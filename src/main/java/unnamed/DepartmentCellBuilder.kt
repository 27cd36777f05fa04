/*
 * Builds the department rows of a contact detail list and handles taps on them. buildCells chooses
 * one of four data sources: sorted party paths from userInfo.archInfo when the user's place in the
 * hidden architecture is concealed, detailInfo.deptArray in unit mode, deptArray again when a
 * big-corp id is set, and userInfo.getDepartNameInfos(0) otherwise. Each source produces one cell
 * per department through buildCellByType. While detailInfo.initialized is true, every loop stops
 * after the first entry and appends a "department_more" cell of itemType 103. Tapping that cell
 * makes onItemClicked clear initialized and request a refresh, and tapping an itemType 101 cell
 * goes to openDepartment.
 */
package unnamed

import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.ContactListActivity
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.logic.CorpGroupService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.pb.CliArch

import java.util.Arrays

/**
 * Only department rows are produced here; cell construction itself is delegated to the inherited
 * buildCellByType, which may return null, and such null results are silently dropped.
 */
class DepartmentCellBuilder(
    model: MultiListViewModel?,
    helper: ContactDetailCellBuilderHelper?
) : ContactDetailCellBuilderBase(model, helper) {

    /**
     * Used as the log tag by every log call in buildCells.
     */
    val cellHandlerName = "CellHandlerDepartment"

    /**
     * Dispatches on the itemType that buildCells assigned: 101 marks a real department row, and
     * 103 marks the "more" row. Rows from the hidden-architecture branch carry itemType 0, so
     * tapping them does nothing here. Clearing initialized before the async refresh matters
     * because the loops in buildCells stop after the first entry only while initialized is true,
     * so the next build after the refresh lists every entry.
     */
    override fun onItemClicked(detailListData: DetailListData) {
        when (detailListData.itemType) {
            101 -> {
                openDepartment(detailListData)
            }
            103 -> {
                detailInfo?.initialized = false
                detailInfo?.asyncRefreshData()
            }
        }
    }

    /**
     * Returns an empty list when detailInfo or its userInfo is null, when the user is null, or
     * when the data source hides departments. In each of these cases return@let leaves the block
     * before any cell is added. Worked example: with initialized true and three departments, index
     * 0 builds a row, index 1 adds the "more" row and breaks, giving two cells. With initialized
     * false, three rows are built, and only the first has isFirst and only the third has isLast.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): MutableCollection<ListItem5> {
        var datalistData: DetailListData
        val cellDatas = ArrayList<ListItem5>()
        detailInfo?.let { detailInfo ->
            val userInfo = detailInfo.userInfo ?: return@let
            if (userInfo.user == null) return@let
            // Unit mode changes both the data source and the layout, showing the full path plus a
            // position or job in place of name plus ancestors.
            val showRemark: Boolean = WwUtil.corpConfig.isUnitMode()
            if (!detailInfo.dataSource.showDepartment) return@let
            // The arch-path branch is taken when hidden architecture is enabled and either the
            // privacy check is done with departments hidden, or the user is marked hidden in the
            // architecture.
            if (WwUtil.corpConfig.isHiddenArchEnabled() && (detailInfo.isPrivacyChecked() && detailInfo.deptHidden || userInfo.isHiddenInArch)) {
                var unitModePath: String
                var partyPaths: Array<CliArch.CliParty>
                val partyPathsArray = userInfo.archInfo.paths
                // Arrays.sort reorders userInfo.archInfo.paths in place, so the order persists on
                // the user info object after this call.
                sortPartyPaths(partyPathsArray)
                val partyPathCount = partyPathsArray.size
                var hasPrefix: Boolean = false
                for (i in 0 until partyPathCount) {
                    // Only the first path is shown before the "more" row while initialized is
                    // true. The i > 0 test guarantees at least one real row precedes it.
                    if (detailInfo.initialized && i > 0) {

                        val moreConfigData = ContactDetailConfigData("department_more")


                        datalistData = DetailListData(null, null, true, false)

                        datalistData.cellStyle = 0
                        datalistData.itemType = 103
                        datalistData.showDivider = true
                        moreConfigData.dataListData = datalistData
                        buildCellByType(moreConfigData)?.let { cellDatas.add(it) }
                        break
                    }
                    val configData = ContactDetailConfigData("department_cell_$i")

                    partyPaths = partyPathsArray[i].partys

                    // The display strings come from the filtered list, while the remark lookup
                    // further down uses the last party of the unfiltered partyPaths.
                    val partys2: MutableList<CliArch.CliParty> =
                        UserInfo.filterPartyPath(partyPaths)
                    unitModePath = UserInfo.joinPartyNames(partys2.toTypedArray())

                    //找到最后一级
                    var departmentName = ""
                    var departmentAncestorPath = ""
                    // If filtering leaves nothing, both name and ancestor path stay empty strings,
                    // but the row is still built.
                    if (!partys2.isNullOrEmpty()) {
                        // partyname is raw bytes decoded as UTF-8. For a filtered chain [A, B, C],
                        // the name is C and the ancestor path joins A and B.
                        departmentName =
                            String(partys2[partys2.size - 1].partyname, Charsets.UTF_8)
                        departmentAncestorPath =
                            UserInfo.joinPartyNames(partys2.subList(0, partys2.size - 1).toTypedArray())
                    }

                    // Stays empty unless unit mode is on and the unfiltered path has at least one
                    // party.
                    var mDepartmentRemark = "";
                    if (showRemark && partyPaths.isNotEmpty()) {
                        mDepartmentRemark = userInfo.getPositionByParty(partyPaths[partyPaths.size - 1].partyid)
                    }

                    val mTitle = WwUtil.getString(R.string.department_cell_title)

                    // Unit mode shows the whole joined path with the position as subtitle.
                    // Otherwise it shows the last department name with its ancestors as subtitle.
                    datalistData = DetailListData(
                        mTitle,
                        if (showRemark) unitModePath else departmentName,
                        hasPrefix,
                        false
                    )

                    datalistData.subTitle =
                        if (showRemark) mDepartmentRemark else departmentAncestorPath
                    // Dividers separate rows but not after the last one. With three paths this
                    // gives true, true, false, and with a single path it gives false.
                    datalistData.showDivider = partyPathCount > 1 && i != partyPathCount - 1
                    // itemType 0 keeps these hidden-architecture rows out of onItemClicked, so
                    // they cannot open a department.
                    datalistData.itemType = 0
                    datalistData.cellStyle = 10001
                    datalistData.isFirst = i == 0
                    datalistData.isLast = i == partyPathCount - 1

                    detailInfo.loadingLiveData.setValue(true)

                    if (mTitle.length >= 2) {
                        detailInfo.loadingLiveData.postValue(true)

                    }

                    if (mTitle.length >= 3) {
                        detailInfo.savingLiveData.postValue(true)
                    }

                    configData.dataListData = datalistData
                    buildCellByType(configData)?.let { cellDatas.add(it) }


                    Logger7.d(cellHandlerName,
                        "configDepartmentItemDataWithHiddenUser", "unitModePath", unitModePath,
                        "datalistData", datalistData.toString()
                    )
                    // The prefix flag is false only for the first row built in each loop and true
                    // for every later one.
                    hasPrefix = true
                }
            } else {
                if (showRemark) {
                    // Rechecked because unit mode reads deptArray, which may be null. A null or
                    // zero-length array yields an empty list.
                    if (!detailInfo.dataSource.showDepartment || detailInfo.deptArray == null) return@let
                    val departmentPathArray: Array<Array<Department>> =
                        detailInfo.deptArray!!
                    val departmentCount = departmentPathArray.size

                    if (departmentCount == 0) return@let

                    Logger3.log(
                        cellHandlerName,
                        "configDepartmentItemData() unit:",
                        "departmentCount: ",
                        departmentCount
                    )
                    var hasPrefix: Boolean = false
                    for (i in 0 until departmentCount) {
                        if (detailInfo.initialized && i > 0) {
                            val moreConfigData = ContactDetailConfigData("department_more")

                            datalistData = DetailListData(null, null, true, false)
                            datalistData.cellStyle = 0

                            datalistData.itemType = 103

                            datalistData.showDivider = true

                            moreConfigData.dataListData = datalistData
                            buildCellByType(moreConfigData)?.let { cellDatas.add(it) }
                            break
                        }
                        // Each entry is a department chain, and an empty chain is skipped with a
                        // warning rather than producing a row.
                        val departmentPath = detailInfo.deptArray!![i]

                        if (departmentPath.size == 0) {
                            Logger7.warn(cellHandlerName, "department chain is empty")
                            continue
                        }

                        // The last element of the chain is the department this row represents. It
                        // is stored on the row so openDepartment can open it, and its remote id
                        // keys the job lookup.
                        val department = departmentPath[departmentPath.size - 1]
                        val path = Department.buildPath(departmentPath)
                        val job =
                            userInfo.getDepartmentJob(department.getRemoteId())

                        val configData = ContactDetailConfigData("department_cell_$i")

                        val mTitle = getDepartmentTitle(detailInfo.dataSource, userInfo)

                        // In unit mode the row's main text is the built path, and the job becomes
                        // the subtitle.
                        val dataListData =
                            DetailListData(mTitle, path, hasPrefix, true)
                        dataListData.subTitle = job
                        dataListData.showDivider = true
                        dataListData.department = department
                        // itemType 101 routes taps on this row to openDepartment.
                        dataListData.itemType = 101
                        dataListData.cellStyle = 10001
                        dataListData.isFirst = i == 0
                        dataListData.isLast = i == departmentCount - 1

                        detailInfo.loadingLiveData.setValue(true)

                        if (mTitle.length >= 2) {
                            detailInfo.loadingLiveData.postValue(true)

                        }
                        if (mTitle.length >= 3) {
                            detailInfo.savingLiveData.postValue(true)
                        }
                        configData.dataListData = dataListData
                        buildCellByType(configData)?.let { cellDatas.add(it) }

                        hasPrefix = true
                    }
                }
                else {
                    // A nonzero big-corp id selects this layout, which still reads deptArray but
                    // shows the department name as the main text.
                    if (WwUtil.corpConfig.getBigCorpId() != 0L) {
                        if (!detailInfo.dataSource.showDepartment || detailInfo.deptArray == null) return@let
                        val departmentPathArray: Array<Array<Department>> =
                            detailInfo.deptArray!!
                        val departmentCount = departmentPathArray.size

                        if (departmentCount == 0) return@let

                        Logger3.log(
                            cellHandlerName,
                            "configDepartmentItemData() ww290BigCom:",
                            WwUtil.corpConfig.getBigCorpId(),
                            " departmentCount: ", departmentCount
                        )
                        var hasPrefix: Boolean = false
                        for (i in 0 until departmentCount) {
                            if (detailInfo.initialized && i > 0) {
                                val moreConfigData = ContactDetailConfigData("department_more")

                                datalistData = DetailListData(null, null, true, false)
                                datalistData.cellStyle = 0

                                datalistData.itemType = 103

                                datalistData.showDivider = true
                                moreConfigData.dataListData = datalistData
                                buildCellByType(moreConfigData)?.let { cellDatas.add(it) }

                                break
                            }
                            val departmentPath = detailInfo.deptArray!![i]

                            if (departmentPath.size == 0) {
                                Logger7.warn(cellHandlerName, "department chain is empty")
                                continue
                            }

                            val department = departmentPath[departmentPath.size - 1]
                            // The extra true argument selects a different buildPath variant from
                            // the unit-mode call, and its result becomes the subtitle.
                            val path = Department.buildPath(departmentPath, true)

                            val configData =
                                ContactDetailConfigData("department_cell_$i")
                            val mTitle = getDepartmentTitle(detailInfo.dataSource, userInfo)

                            val dataListData =
                                DetailListData(mTitle, department.getName(), hasPrefix, true)
                            dataListData.subTitle = path
                            dataListData.showDivider = true
                            dataListData.department = department
                            dataListData.itemType = 101
                            dataListData.cellStyle = 10001
                            dataListData.isFirst = i == 0
                            dataListData.isLast = i == departmentCount - 1

                            detailInfo.loadingLiveData.setValue(true)

                            if (mTitle.length >= 2) {
                                detailInfo.loadingLiveData.postValue(true)
                            }
                            if (mTitle.length >= 3) {
                                detailInfo.savingLiveData.postValue(true)
                            }
                            configData.dataListData = dataListData
                            buildCellByType(configData)?.let { cellDatas.add(it) }

                            hasPrefix = true
                        }
                    } else {
                        // In the default case the source is the user's own department name infos
                        // rather than deptArray, so no null check on deptArray applies here.
                        val departSelfList = userInfo.getDepartNameInfos(0)
                        var hasPrefix: Boolean = false
                        val departmentCount: Int = departSelfList.size
                        Logger3.log(
                            cellHandlerName,
                            "configDepartmentItemData() normal:",
                            departSelfList,
                            "departmentCount: ", departmentCount
                        )
                        for (i in 0 until departmentCount) {
                            if (detailInfo.initialized && i > 0) {
                                val moreConfigData = ContactDetailConfigData("department_more")

                                datalistData = DetailListData(null, null, true, false)
                                datalistData.cellStyle = 0

                                datalistData.itemType = 103

                                datalistData.showDivider = true
                                moreConfigData.dataListData = datalistData
                                buildCellByType(moreConfigData)?.let { cellDatas.add(it) }
                                break
                            }
                            val configData = ContactDetailConfigData("department_cell_$i")

                            val departmentInfo = departSelfList[i]


                            val mTitle = getDepartmentTitle(detailInfo.dataSource, userInfo)
                            val dataListData =
                                DetailListData(mTitle, departmentInfo.getName(), hasPrefix, true)
                            // The full name serves as the subtitle, and the department object from
                            // the same entry is kept for openDepartment.
                            dataListData.subTitle = departmentInfo.getFullName()
                            dataListData.showDivider = true
                            dataListData.department = departSelfList[i].getDepartment()
                            dataListData.itemType = 101
                            dataListData.cellStyle = 10001
                            dataListData.isFirst = i == 0
                            dataListData.isLast = i == departmentCount - 1


                            detailInfo.loadingLiveData.setValue(true)

                            if (mTitle.length >= 2) {
                                detailInfo.loadingLiveData.postValue(true)

                            }
                            if (mTitle.length >= 3) {
                                detailInfo.savingLiveData.postValue(true)
                            }

                            configData.dataListData = dataListData
                            buildCellByType(configData)?.let { cellDatas.add(it) }

                            hasPrefix = true
                        }
                    }
                }
            }
        }
        // Holds real department rows plus at most one trailing "more" row.
        return cellDatas
    }

    /**
     * Orders arch paths by the multiPartyOrder of the last party in each path, ascending. A path
     * with a null or empty party list sorts after the other path.
     */
    private object PartyPathComparator : Comparator<CliArch.CliPartyPath> {
        private fun comparePartyOrder(
            ppRight: CliArch.CliPartyPath,
            ppLeft: CliArch.CliPartyPath
        ): Int {
            // The local names are crossed relative to the parameter names: partyLeftArray comes
            // from the first compared path and partyRightArray from the second.
            val partyLeftArray: Array<CliArch.CliParty>? = ppRight.partys
            val partyRightArray: Array<CliArch.CliParty>? = ppLeft.partys

            if (partyLeftArray.isNullOrEmpty()) {
                return 1
            }
            if (partyRightArray.isNullOrEmpty()) {
                return -1
            }

            // Only the last party of each path is compared. For example, orders 5 and 2 give 3,
            // which places the first path after the second.
            val partyLeftParent = partyLeftArray[partyLeftArray.size - 1]
            val partyRightParent = partyRightArray[partyRightArray.size - 1]
            return partyLeftParent.multiPartyOrder - partyRightParent.multiPartyOrder
        }

        override fun compare(o1: CliArch.CliPartyPath?, o2: CliArch.CliPartyPath?): Int {
            // A null path element in the array throws here, because both arguments are
            // force-unwrapped.
            return comparePartyOrder(o1!!, o2!!)
        }
    }

    /**
     * Reads only the department stored on the row, so it depends on buildCells having set that
     * field for itemType 101 rows.
     */
    fun openDepartment(datalistData: DetailListData) {
        // When the organization display is limited, taps on department rows are ignored entirely.
        if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization()) {
            return
        }
        val actualUser = detailInfo?.userInfo?.user
        // The entry block below is consulted only for users that exist in a corp group, and the
        // enterprise check is given the top activity.
        val group = CorpGroupService.getService().IsExistInGroup(actualUser)

        if (group && EnterpriseMgrProvider.getInstance().isForbiddenToEnterDepartmentForNotCorpAuthed(
                WwUtil.getTopActivity()
            )
        ) {
            return
        }

        // The popup is started from the application context with the department stored on the
        // tapped row.
        ContactListActivity.startPopupActivity(
            WwUtil.getContext(),
            datalistData.department
        )
    }

    /**
     * Sorts the caller's array in place and returns nothing, so callers must keep using the same
     * array reference.
     */
    fun sortPartyPaths(partyPathsArray: Array<CliArch.CliPartyPath>) {
        Arrays.sort(partyPathsArray, PartyPathComparator)
    }

    /**
     * Returns the department_cell_title string resource for every row built through it.
     */
    fun getDepartmentTitle(baseItemData: BaseItemData, userInfo: UserInfo): String {
        val title = WwUtil.getString(R.string.department_cell_title)
        return title
    }
}
