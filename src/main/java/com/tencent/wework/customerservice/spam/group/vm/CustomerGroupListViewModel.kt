/*
 * Backs a customer group list screen: it hands its repository to the EasyViewModel base, holds the
 * rule id, rule type, screen mode and search keyword as LiveData, and derives from them whether
 * the list has content and whether delete mode is on. Helper methods walk the adapter's contact
 * cells to collect room ids or change their checked state, and submit chosen ids together with the
 * current rule values.
 */
package com.tencent.wework.customerservice.spam.group.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContactListItem3 as ContactListItem
import unnamed.CustomerGroupListParams
import unnamed.CustomerGroupPage
import unnamed.EasyRepository
import unnamed.GroupRoomItem
import unnamed.ListAdapter2 as ListAdapter
import unnamed.NormalData

class CustomerGroupListViewModel(currentRepository: BaseCustomerGroupListRepository) : EasyViewModel<CustomerGroupListParams, CustomerGroupPage>() {

    enum class Mode {
        DISPLAY,
        DELETE,
        SEARCH,
        FINISH
    }

    var allSelected = false

    val groupRepository = currentRepository

    val ruleId = MutableLiveData<Long>()

    val ruleType = MutableLiveData<Int>()

    val mode = MutableLiveData<Mode>()

    val keyword = MutableLiveData<String>()

    /**
     * False for any state other than NormalData; a load-more page counts as having data even if
     * its own list is empty.
     */
    val hasData: LiveData<Boolean> = Transformations.map(data) {
        if (it !is NormalData) {
            return@map false
        }
        if (it.isLoadMore) {
            return@map true
        }
        return@map it.data.dataList.isNotEmpty()
    }

    val deleteMode: LiveData<Boolean> = Transformations.map(mode) {
        it == Mode.DELETE
    }

    init {
        mode.value = Mode.DISPLAY
        keyword.value = ""
    }

    override fun initEaysRepository(): EasyRepository<CustomerGroupListParams, CustomerGroupPage> = groupRepository

    /**
     * Since init sets the keyword to an empty string, this usually depends on the mode alone.
     */
    fun isSearchActive() = mode.value == Mode.SEARCH && keyword.value != null

    /**
     * Reads the adapter cells on the Default dispatcher; the default filter keeps every contact
     * cell.
     */
    suspend fun fetchRoomIdList(adapter: ListAdapter, filter: (GroupRoomItem) -> Boolean = { true }) = withContext(Dispatchers.Default) {
        adapter.cells.filterIsInstance<ContactListItem>().filter {
            filter.invoke(it.data)
        }.map {
            it.data.roomId
        }.toLongArray()
    }

    suspend fun isDataListAllSelected(adapter: ListAdapter): Boolean {
        val notSelectedRoomIds = fetchRoomIdList(adapter) { groupRoomItem ->
            !groupRoomItem.pinned
        }

        // True only when every contact cell is pinned, and also when there are no contact cells at
        // all.
        return notSelectedRoomIds.isEmpty()
    }

    fun uncheckCellByLocalId(adapter: ListAdapter, localId: Long) {
        adapter.cells.filterIsInstance<ContactListItem>().filter {
            // Throws if any contact cell has no conversation item.
            it.data.conversationItem!!.localId == localId
        }.forEach {
            it.setChecked(false)
        }
    }

    suspend fun performAdapterCellListAllSelection(adapter: ListAdapter, selectAll: Boolean) {
        // The flag is stored before switching threads; the cells are then changed on the main
        // thread.
        allSelected = selectAll

        withContext(Dispatchers.Main) {
            adapter.cells.filterIsInstance<ContactListItem>().forEach {
                it.setChecked(selectAll)
            }
        }
    }

    @Throws(ApiException::class)
    suspend fun submitRoomIdList(roomIdList: LongArray) {
        // An unset rule type or rule id is sent as 0.
        groupRepository.submitRoomIdList(ruleType.value ?: 0, ruleId.value ?: 0, roomIdList)
    }
}
