/*
 * Builds the data for a disk-space list. loadSpaceList asks QyDiskEngine for space items, then
 * wraps, sorts and groups them. It appends an optional ItemViewHolderFactory entry and one
 * StorageInfoItem, and posts the combined list to resultLiveData. The type argument goes into the
 * log line and also decides whether member spaces and the ItemViewHolderFactory entry are
 * included. Observers get one new list for each space-list callback.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService

class EnterpriseDiskViewModel(application: Application) :
        AndroidViewModel(application) {

    val logTag = "EnterpriseDiskViewModel"
    /**
     * Holds the last list built by loadSpaceList; it is written with postValue, so observers
     * receive it on the main thread.
     */
    val resultLiveData= MutableLiveData<List<BaseConversationPage>>()

    fun loadSpaceList(type: Int) {
        QyDiskEngine.getInstance().loadSpaceList(object : QyDiskService.IQyDiskSpaceListCallback {
            override fun onResult(retCode: Int, errorMsg: String, arrayOfSpaceItems: Array<QyDiskProto.SpaceItem>) {
                Logger3.log(logTag, "arrayOfSpaceItems size: ${arrayOfSpaceItems.size}" +
                        ", errorCode: $retCode", type)
                val spaceList = ArrayList<DiskSpaceListItem>()
                arrayOfSpaceItems.forEach { item ->
                    spaceList.add(DiskSpaceListItem(item))
                }
                // Kotlin's sortWith is stable. Sorting by topTime descending and then by type
                // ascending leaves items grouped by type, with the largest topTime first inside
                // each type; two items of one type with topTimes 5 and 9 end up as 9, 5.
                spaceList.sortWith(TopTimeComparator())
                if (spaceList.size > 1) {
                    spaceList.sortWith(TypeComparator())
                }
                if (spaceList.size != 0) {
                    // Marks the first item of the fully sorted list before grouping; the first
                    // item of spaceListNominal is marked again below.
                    spaceList[0].selected = true
                }
                val finalList = ArrayList<BaseConversationPage>()
                val spaceListTop = ArrayList<DiskSpaceListItem>()
                val spaceListNominal = ArrayList<DiskSpaceListItem>()
                val spaceListSelf = ArrayList<DiskSpaceListItem>()
                val spaceListMember = ArrayList<DiskSpaceListItem>()
                val spaceListEnterprise = ArrayList<DiskSpaceListItem>()
                // Types 2 and 3 each get their own group. Every other type goes into
                // spaceListEnterprise and also into the top or the nominal group, depending on
                // whether topTime is positive.
                spaceList.forEach {
                    if (it.spaceItem.type == 2) {
                        //个人
                        spaceListSelf.add(it)
                    } else if (it.spaceItem.type == 3) {
                        //成员
                        spaceListMember.add(it)
                    } else {
                        if (it.spaceItem.topTime > 0) {
                            //置顶
                            spaceListTop.add(it)
                        } else {
                            spaceListNominal.add(it)
                        }
                        spaceListEnterprise.add(it)
                    }
                }
                if (spaceListSelf.size > 0) {
                    if (spaceListEnterprise.size < 1) {
                        // When no space fell into the enterprise group, the first self item gets
                        // hidden set, but it is still added to the list.
                        spaceListSelf[0].hidden = true
                    }
                    finalList.addAll(spaceListSelf)
                }
                // Groups are appended in the order self, top, nominal, then members only when type
                // is 0. The first top item gets checked and the first nominal item gets selected.
                if (spaceListTop.size > 0) {
                    spaceListTop[0].checked = true
                    finalList.addAll(spaceListTop)
                }
                if (spaceListNominal.size > 0) {
                    spaceListNominal[0].selected = true
                    finalList.addAll(spaceListNominal)
                }
                if (type == 0 && spaceListMember.size > 0) {
                    finalList.addAll(spaceListMember)
                }
                val resp = QyDiskService.getService().GetEnterpriseDiskSettingResp()
                // A null settings response counts as opflag 1, so the entry is added unless type
                // is 8 or 10 or the current corp is in personal mode.
                if ((resp?.opflag ?: 1) > 0) {
                    //企业网盘
                    if (type != 8
                            && type != 10
                            && !EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp) {
                        finalList.add(ItemViewHolderFactory())
                    }
                }

                //容量信息
                val total = QyDiskService.getService().GetSpaceTotal() * 1024
                val used = QyDiskService.getService().GetSpaceUse() * 1024
                val selfTotal = QyDiskService.getService().GetSelfSpaceTotal() * 1024
                val selfUsed = QyDiskService.getService().GetSelfSpaceUse() * 1024
                val unlimited = QyDiskService.getService().isCapacityUnlimited()
                // Every raw capacity value is multiplied by 1024, so a self total of -1 arrives
                // here as -1024. That case, or unlimited capacity, reports the whole-space used
                // and total figures with flag 1.
                if (unlimited || selfTotal == -1024L) {
                    finalList.add(StorageInfoItem(used, total, 1))
                } else {
                    // Otherwise the smaller remaining amount wins. With total 100, used 40, self
                    // total 200 and self used 50 before scaling, self remaining 153600 exceeds
                    // overall remaining 61440, so the item shows 0 used of 61440. If overall
                    // remaining is 0 or less, the self figures are shown.
                    if (selfTotal - selfUsed > total - used && total - used > 0) {
                        finalList.add(StorageInfoItem(0, total - used, 0))
                    } else {
                        finalList.add(StorageInfoItem(selfUsed, selfTotal, 0))
                    }
                }
                // postValue can be called from whatever thread runs the callback and delivers the
                // value on the main thread.
                resultLiveData.postValue(finalList)
            }
        })
    }


    private class TopTimeComparator : Comparator<DiskSpaceListItem> {
        override fun compare(o1: DiskSpaceListItem, o2: DiskSpaceListItem): Int {
            // The arguments are swapped, so a larger topTime sorts first.
            return compareValues(o2.spaceItem.topTime, o1.spaceItem.topTime)
        }

    }

    private class TypeComparator : Comparator<DiskSpaceListItem> {
        override fun compare(o1: DiskSpaceListItem, o2: DiskSpaceListItem): Int {
            // Orders by numeric type, smallest first.
            return compareValues<Int>(o1.spaceItem.type, o2.spaceItem.type)
        }

    }
}
