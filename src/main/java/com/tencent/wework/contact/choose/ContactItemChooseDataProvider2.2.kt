package com.tencent.wework.contact.choose

import android.app.Activity
import android.content.DialogInterface
import com.tencent.wework.choosecontact.api.ICommonChooseItemData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.contact.model.ContactItem
import com.tencent.weworklocal.foundation.callback.IGetPartyMemberCountCallback
import com.tencent.weworklocal.foundation.logic.LargeArchService
import com.tencent.weworklocal.foundation.model.Department
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rx.Observable
import rx.functions.Action1
import unnamed.ChooseResultListener
import unnamed.ConfigFactory
import unnamed.DialogUtil
import unnamed.Logger3
import unnamed.Logger7
import unnamed.StringRes13

class ContactItemChooseDataProvider2 {

    class StaredContactSuspendLambda(
        private val job: Continuation<Any?>,
        private val provider: ContactItemChooseDataProvider2,
        private val scope: CoroutineScope
    ) {
        fun run() {
            Logger3.log(provider.logTag, "getStaredContactData() not implment")
            val list = ArrayList<Any?>()
            // The waiting caller always receives a new empty list.
            safeResume(job, list)
        }
    }

    class StaredContactLambda(
        private val provider: ContactItemChooseDataProvider2,
        private val currentItem: ContactChooseItemData,
        private val currSelectedList: List<ContactChooseItemData>,
        private val callback: ChooseResultListener
    ){

        suspend fun run(scope: CoroutineScope){
            val deferred = scope.async {
                provider.queryStaredContactList(this)
            }
            // A null result still reaches the callback, as an empty list with error code 0.
            val staredContactList = deferred.await() as List<ContactItem>?
            val list: ArrayList<ContactItem>? =
                staredContactList?.let { ArrayList(it) }
            // If the scope was cancelled while waiting, nothing is posted and the callback never
            // runs.
            if (scope.isActive) {
                scope.launch(Dispatchers.Main) {
                    val result = ArrayList<Any?>()
                    list?.forEach { item ->
                        result.add(provider.createChooseItemData(item, currentItem, currSelectedList))
                    }
                    callback.onChooseResult(
                        0,
                        currentItem,
                        result,
                        provider.getSelectedItemList(),
                        false,
                        provider.getChooseParams().displayConfig.isShowAllSelectBtn,
                        null
                    )
                }
            }
        }
    }

    /**
     * Adapts a department load result: prepends root extras, resolves the department member count,
     * then forwards everything to callback.
     */
    class DepartmentLoadCallback<T : ICommonChooseItemData>(
        private val provider: ContactItemChooseDataProvider2,
        private val rootData: ContactChooseItemData?,
        private val isRoot: Boolean,
        private val callback: ChooseResultListener
    ) : ChooseResultListener {
        override fun onChooseResult(
            i: Int,
            data: ICommonChooseItemData?,
            list: List<ContactChooseItemData>?,
            list1: List<ContactChooseItemData>?,
            z: Boolean,
            z1: Boolean,
            list2: List<String>?
        ) {
            // data must be a ContactChooseItemData or null; any other implementation fails this
            // cast.
            loadDataNoneSearchModeSub(i, data as ContactChooseItemData?, list, list1, z, z1, list2);
        }

        fun loadDataNoneSearchModeSub(
            i: Int,
            data: ContactChooseItemData?,
            itemList: List<ContactChooseItemData>?,
            list1: List<ContactChooseItemData>?,
            z: Boolean,
            z1: Boolean,
            list2: List<String>?
        ) {
            Logger7.log(provider.logTag, "getDepartmentData loadDataNoneSerachModeSub errorCode:" + i)
            val list3 = ArrayList<ContactChooseItemData>()
            // Extra items are added only at the root level when no root data is given.
            if (rootData == null && isRoot) {
                val list4 = provider.getRootExtraItems(itemList)
                if (WwUtil.getSize(list4) > 0) {
                    list3.addAll(list4)
                }
            }
            // The first real item gets a subtitle only when root extra items precede it.
            if (WwUtil.getSize(itemList) > 0 && WwUtil.getSize(list3) > 0) {
                val first = itemList!![0]
                first.setSubtitle(WwUtil.getString(StringRes13.first_item_subtitle))
            }
            // itemList must be non-null here; the root extra items stay ahead of it in list3.
            list3.addAll(itemList!!)
            // Resolves the member count of the chosen department before reporting the result
            Observable.create(Observable.OnSubscribe<Int> { subscriber ->
                val hidden = WwUtil.hasFlag(provider.getChooseParams().flags, 256)
                if (hidden) {
                    subscriber.onNext(0)
                    return@OnSubscribe
                }
                val department: Department? = data?.getContactItem()?.getDepartment()
                if (department != null) {
                    // In large-arch mode the count arrives asynchronously from the service; a
                    // nonzero error code reports 0 members.
                    if (WwUtil.config.isLargeArch()) {
                        LargeArchService.getService().GetPartyMemberCount(
                            department.getRemoteId(),
                            object : IGetPartyMemberCountCallback {
                                override fun onResult(i: Int, i1: Int) {
                                    Logger7.log(
                                        provider.logTag,
                                        "getDepartmentData GetPartyMemberCount errorCode:" + i +
                                                ", deptId:" + department.getRemoteId() +
                                                ", deptName:" + department.getName() +
                                                ", memberCount:" + i1
                                    )
                                    if (i == 0) {
                                        subscriber.onNext(i1)
                                    } else {
                                        subscriber.onNext(0)
                                    }
                                }
                            })
                    } else {
                        subscriber.onNext(department.getInfo().userCount)
                    }
                } else {
                    subscriber.onNext(0)
                }
            }).doOnNext(Action1<Int> { count ->
                data?.setMemberCount(count)
                callback.onChooseResult(
                    i,
                    data,
                    list3,
                    list1,
                    z,
                    provider.getChooseParams().displayConfig.isShowAllSelectBtn,
                    provider.buildIndexTitles(list2, itemList)
                )
            }).subscribe()
        }
    }

    /**
     * Decides whether selecting a department's users must first pass the conversation guide
     * dialog.
     */
    class HandleItemSelectedLambda(
        private val provider: ContactItemChooseDataProvider2,
        private val callback: ChooseResultListener,
        private val selectedItem: ContactChooseItemData,
        private val userIds: LongArray,
        private val currSelectedList: List<ContactChooseItemData>,
        private val activity: Activity
    ) {
        fun run(){
            // An intercepted selection returns without calling the callback.
            if (provider.interceptUserSelect(userIds)) {
                return
            }
            val z = WwUtil.config.getDeptConversationLimit()
            // 50 is used when no limit is configured
            val i = if (z == 0) 50 else z
            val z1 =
                ConfigFactory.getInstance().getCommonConfig().getBoolean("key_depratment_conversation_guide_shown", false)
            // Precedence is (within limit && guide already shown) || skip guide, so the first
            // selection, and any selection over the limit, goes through the dialog unless the item
            // skips the guide.
            if (WwUtil.getLength(userIds) <= i && z1 || selectedItem.isSkipGuide()) {
                provider.selectDepartmentUsers(callback, selectedItem, userIds, currSelectedList)
                return
            }
            // The flag is stored before the dialog is answered, so the guide counts as shown even
            // if the user cancels.
            if (!z1) {
                ConfigFactory.getInstance().getCommonConfig().putBoolean("key_depratment_conversation_guide_shown", true)
            }
            DialogUtil.showDialog(
                activity,
                null,
                WwUtil.getString(StringRes13.department_conversation_guide),
                WwUtil.getString(StringRes13.guide_confirm),
                WwUtil.getString(StringRes13.guide_cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == -1) {
                        provider.selectDepartmentUsers(callback, selectedItem, userIds, currSelectedList)
                    }
                })
        }
    }
}
