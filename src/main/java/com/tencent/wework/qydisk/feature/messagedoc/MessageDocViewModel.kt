/*
 * Backs the message-document timeline screen: it exposes the engine's conversation list and
 * one-shot result events as LiveData. On creation it initialises the shared message-doc engine and
 * registers itself as a progress callback. When onFinished fires it re-reads the list and posts
 * it, and onCleared unregisters it again. Item actions are Runnables handed to a pop-up menu, and
 * a click opens the office editor inside a coroutine.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.PopWindowDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.doccommon.utils.DocType
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import kotlinx.coroutines.Job
import unnamed.BaseDialogUtil
import unnamed.DiskCoroutineWrapper
import unnamed.DocConversationItem
import unnamed.DocTypeMapper
import unnamed.DrawableIds
import unnamed.Event3
import unnamed.ProgressCallback
import unnamed.ProgressWrapper
import unnamed.ResultState
import unnamed.StringRes3
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.TimeProfiler
import unnamed.getMessageDocEngine

class MessageDocViewModel : BaseViewModel(), ProgressCallback {

    /**
     * Written with postValue, so engine callbacks can update it from any thread.
     */
    private val conversationItems = MutableLiveData<List<DocConversationItem>>()
    private val eventLiveDataMutable = MutableLiveData<Event3<ResultState>>()

    init {
        // The engine is initialised before this view model registers for its callbacks.
        getMessageDocEngine().init()
        getMessageDocEngine().addCallback(this)
    }

    /**
     *
     * @param activity FragmentActivity
     * @param item DocConversationItem
     * @desc 彻底删除时间线
     */
    fun deleteDoc(activity: FragmentActivity, item: DocConversationItem){
        // Reports the same key as RemoveConversationTask. The progress dialog shown next is
        // dismissed by DeleteCallback, and the request is sent only when the item has a docId.
        SS.report(79505456, "timeline_conv_remove", 1)
        BaseDialogUtil.showProgress(activity, WwUtil.getString(StringRes3.delete_dialog_title))
        item.docInfo?.docId?.let {
            TcntDocService2.getService()
                .DeleteOneTcntDoc(StringUtil3.fromBytes(it), DeleteCallback(activity, item))
        }
    }

    /**
     * @param convId Long
     */
    fun getConversationItem4(convId: Long): DocConversationItem?{
        return getMessageDocEngine().getConversationItem(convId)
    }

    fun getEventLiveData(): LiveData<Event3<ResultState>> = eventLiveDataMutable

    fun getConversationItemsLiveData(): LiveData<List<DocConversationItem>> {
        return conversationItems
    }

    /**
     * Reads the engine's current list without asking it to reload.
     */
    fun refreshList() {
        val items = getMessageDocEngine().getConversationList()
        conversationItems.postValue(items)
    }

    /**
     * @desc 重载时间线所有item列表
     */
    fun reloadConversations(){
        getMessageDocEngine().reload()
    }

    /**
     * Always two entries: stick/unstick, whose label follows item.isStickied, and remove.
     */
    fun getItemMenuActions(item: DocConversationItem): List<PopWindowDialogUtil.ActionItem> {
        val actions = ArrayList<PopWindowDialogUtil.ActionItem>()
        //置顶/取消置顶
        actions.add(PopWindowDialogUtil.ActionItem(
            WwUtil.getString(if (item.isStickied) StringRes3.conversation_untop_action else StringRes3.conversation_top_action),
            StickToTopTask(item)))
        //移除该会话
        actions.add(PopWindowDialogUtil.ActionItem(
            WwUtil.getString(StringRes3.conversation_remove_action),
            RemoveConversationTask(item)))
        return actions
    }

    /**
     * Returns the launched Job. An item without docInfo returns before reporting or showing
     * progress.
     */
    fun handleItemClick(activity: SuperActivity, item: DocConversationItem): Job = launch2 {
        TimeProfiler.start("wDebug")
        if (null == item.docInfo) return@launch2
        reportEnterConversation(item)
        val progressWrapper =
            ProgressWrapper(activity, 600L, 4 * 1000L)
        progressWrapper.show()

        val param = FlutterEnterpriseDisk.TencentOfficeWebViewParam().apply {
            // sceneType is 4 when the item has unread messages and 2 otherwise.
            sceneType = if (item.unreadCount() > 0)
                4
            else
                2
            url = item.docInfo?.docUrl?.toString(Charsets.UTF_8)
            try {
                // The doc info is round-tripped through bytes into the proto type; a parse failure
                // is only logged, and the request goes on without it.
                rawDocInfoForCooperationItem = QyDiskProto.GyDocInfo.parseFrom(
                    MessageNano.toByteArray(item.docInfo))
            } catch (ex: java.lang.Exception){
                Log.e("MessageDocViewModel", "parse exception", ex)
            }
        }
        val result = DiskCoroutineWrapper.getOfficeEditorIntent2(activity, param)
        progressWrapper.dismiss()
        // Only errorCode 0 opens the editor; any other result just closes the progress and stops.
        if (result.errorCode == 0) {
            //延迟清除@消息
            Handler(Looper.getMainLooper()).postDelayed({
                getMessageDocEngine().clearAtMessage(item.id)
            }, 500)
            val intent = result.data as Intent
            DiskCoroutineWrapper.launchIntentForResult(activity, intent)
        }
    }

    fun isSyncing(): Boolean {
        return getMessageDocEngine().isLoading()
    }

    /**
     * Always reports one unread/none key, then one doc-type key only for WORD or EXCEL.
     */
    fun reportEnterConversation(item: DocConversationItem){
        if (item.unreadCount() > 0) {
            SS.report(79505456, "timeline_tab_enter_conv_unread", 1)
        } else {
            SS.report(79505456, "timeline_tab_enter_conv_none", 1)
        }
        item.docInfo?.let {
            val type = DocTypeMapper.toDocType(it.docType)
            when (type) {
                DocType.WORD -> {
                    SS.report(79505456, "timeline_tab_enter_doc", 1)
                }
                DocType.EXCEL -> {
                    SS.report(79505456, "timeline_tab_enter_sheet", 1)
                }
                else -> {
                }
            }
        }
    }

    override fun onProgress(progress: Int) {

    }

    /**
     * Posts the fresh list from whichever thread the engine calls back on.
     */
    override fun onFinished() {
        val items = getMessageDocEngine().getConversationList()
        conversationItems.postValue(items)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("MessageDocViewModel", "onCleared ")
        // Unregisters from the shared engine so it no longer calls back into a cleared view model.
        getMessageDocEngine().removeCallback(this)
    }


    fun onEvent(event: ResultState) {
        // setValue has to run on the main thread; Event3 wraps each result as a separate event.
        eventLiveDataMutable.setValue(Event3(event))
    }

    class DeleteCallback(private val activity: FragmentActivity,
                         private val item: DocConversationItem
    ) : ICommonStringCallback {
        /**
         * Dismisses the progress from deleteDoc first. On success the conversation is hidden in
         * the engine; on failure a failure toast is shown.
         */
        override fun onResult(errorCode: Int, errorMsg: String?) {
            Log.i("MessageDocViewModel", "deleteFileReally errorCode: $errorCode")
            BaseDialogUtil.dismissProgress(activity)
            if (errorCode == 0){
                getMessageDocEngine().hideConversation(item.id, null)
            } else {
                ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes3.delete_failed), DrawableIds.icon_toast_fail)
            }
        }
    }

    /**
     * @desc 置顶事件
     */
    class StickToTopTask(private val item: DocConversationItem) : Runnable {
        override fun run() {
            // When there is no connection it shows a toast and does nothing else. Otherwise it
            // reports and sends the opposite of the current stick state.
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.showToast(StringRes3.qydisk_set_top_failed, 1)
                return
            }
            if (item.isStickied){
                SS.report(79505456, "timeline_conv_stick2top_off", 1)
            } else {
                SS.report(79505456, "timeline_conv_stick2top", 1)
            }
            getMessageDocEngine().setConversationTop(item.id, !item.isStickied, null)
        }
    }

    class RemoveConversationTask(private val item: DocConversationItem) : Runnable {
        override fun run() {
            // Needs a network connection; it reports and then asks the engine to hide the
            // conversation.
            if (!NetworkUtil.isNetworkConnected()) {
                ToastUtil2.showToast(StringRes3.failed_to_connect_server, 1)
                return
            }
            SS.report(79505456, "timeline_conv_remove", 1)
            getMessageDocEngine().hideConversation(item.id, null)
        }
    }

}
