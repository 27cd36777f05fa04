package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cgi.LocalDataSrc
import unnamed.CellWrapper
import unnamed.PagedRequestHandler

/**
 * 单列表本地数据源viewModel。
 */
abstract class LocalSingleListViewModel : MultiListViewModel() {

    /**
     * A single local source. getLocalItems is called again on every createItems call and is not
     * cached.
     */
    override fun createDataSrcList(): List<PagedRequestHandler<Any, Any>> = listOf(object : LocalDataSrc() {

        override fun createItems(): List<CellWrapper> {
            return getLocalItems()
        }
    })

    abstract fun getLocalItems(): List<CellWrapper>

    /**
     * The cells under the names that the pages give them. A page that overrides one of these
     * answers getLocalItems with it; each answers getLocalItems otherwise.
     */
    open fun createDataList(): List<CellWrapper> = getLocalItems()
    open fun transformCellDataList(): List<CellWrapper> = getLocalItems()
    open fun createRoomCells(): List<CellWrapper> = getLocalItems()
    open fun getCellList(): List<CellWrapper> = getLocalItems()
    open fun buildInfoCells(): List<CellWrapper> = getLocalItems()
    open fun createCellDataList(): List<CellWrapper> = getLocalItems()
}
