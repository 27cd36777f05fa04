/*
 * Drives an attachment preview screen: it holds the attachment and entrance passed to initData,
 * plus lazily created LiveData that the screen observes for favorite state, toasts, the receipt
 * dialog, going to the mail, a deletion tip and expiry. initData loads the favorite state and
 * marks the mail read, storing receipt info only when a receipt is needed; showReceiptDialog and
 * registerReceipt depend on that stored info. toggleFavorite sends a request through
 * AttachFolderManager, and its result comes back through attachFolderWatcher, which
 * registerWatchers(true) binds along with observers for file-save and expiry notifications.
 * registerWatchers(false) undoes all four. The entrance value 101 or 102 selects which report call
 * each action makes.
 */
package com.tencent.qqmail.attachment.viewmodel

import com.tencent.qqmail.search.m
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.watcher.OperationAttachFolderWatcher
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.protocol.DataCollector
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.observer.QMNotification
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import java.util.HashMap
import java.util.Observable
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import moai.core.watcher.Watchers
import unnamed.AttachFolderManager
import unnamed.CallbackHolder2
import io.reactivex.functions.Consumer
import unnamed.HttpResultInfo
import unnamed.ReceiptInfo
import unnamed.ReportHelper
import unnamed.SaveFileInfo

class AttachFolderPreviewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each LiveData is created on first access through its getter, because the fields are lazy.
     */
    private val favoriteStarLiveData = lazy { MutableLiveData<Boolean>() }
    private val favoriteToastLiveData = lazy { MutableLiveData<HttpResultInfo>() }
    private val ftnToastLiveData = lazy { MutableLiveData<HttpResultInfo>() }
    private val receiptDialogLiveData = lazy { MutableLiveData<Boolean>() }
    private val goMailLiveData = lazy { MutableLiveData<Boolean>() }
    private val showDeleteTipLivedata = lazy { MutableLiveData<Boolean>() }
    private val bigAttachFtnToasLiveData = lazy { MutableLiveData<HttpResultInfo>() }
    private val bigAttachExpiredLiveData = lazy { MutableLiveData<Boolean>() }
    /**
     * Set only when markMailRead reports needReceipt; while it is null, showReceiptDialog does
     * nothing.
     */
    private var receiptInfo: ReceiptInfo? = null
    /**
     * Must be set by initData before registerReceipt or the expiry observer read it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var attach : Attach
    /**
     * 101 selects mail-side reports and 102 folder-side reports; any other value, including the
     * default 0, makes no report.
     */
    private var entrance = 0


    fun toggleFavorite(attach: Attach){
        // The current star value decides the direction, and a null value counts as not favorite,
        // so the first toggle adds. The star is not changed here; the watcher updates it when
        // success arrives.
        val isFavorite = getFavoriteStarLiveData().value ?: false
        if(isFavorite){
            AttachFolderManager.sharedInstance().favoriteAttach(longArrayOf(attach.hashId), false)
            DataCollector.logEvent("Event_Attach_CancelFavorite")
            when (entrance) {
                101 -> ReportHelper.reportMailAttachCancelFavorite(0)
                102 -> ReportHelper.reportFolderAttachCancelFavorite(0)
            }
        }else{
            AttachFolderManager.sharedInstance().favoriteAttach(longArrayOf(attach.hashId), true)
            DataCollector.logEvent("Event_Attach_Preview_AddFavorite")
            DataCollector.logEvent("Event_Attach_AddFavorite")
            when (entrance) {
                101 -> ReportHelper.reportMailAttachAddFavorite(0)
                102 -> ReportHelper.reportFolderAttachAddFavorite(0)
            }
        }
    }

    /**
     * Receives the results of favorite requests; the favorite flag tells whether the request was
     * an add or a remove.
     */
    private val attachFolderWatcher = object : OperationAttachFolderWatcher {
        override fun onError(favorite: Boolean, attachIds: LongArray?, error: QMNetworkError?) {
            if (favorite) {
                // When no error object is given, the code -1 is used.
                getFavoriteToastLiveData().m(HttpResultInfo(true, error?.code ?: -1))
            } else {
                getFavoriteToastLiveData().m(HttpResultInfo(false, error?.code ?: -1))
            }
            // With code -20053 the star is cleared, the delete tip is shown, and each attachment
            // id in the result is deleted locally.
            if (error?.code == -20053) {
                getFavoriteStarLiveData().m(false)
                getShowDeleteTipLiveData().m(true)
                attachIds?.let {
                    it.forEach {
                        deleteAttachById(it)
                    }
                }
            }
        }

        override fun onProcess(attachIds: LongArray) {

        }

        override fun onSuccess(favorite: Boolean, attachIds: LongArray?, freesizeIncr: Boolean) {
            if (favorite) {
                getFavoriteStarLiveData().m(true)
                getFavoriteToastLiveData().m(HttpResultInfo(true))
            } else {
                getFavoriteStarLiveData().m(false)
                getFavoriteToastLiveData().m(HttpResultInfo(false))
            }
        }
    }

    /**
     * Call with true when the screen starts and false when it stops; the same observer instances
     * are used both times, so each registration is undone.
     */
    fun registerWatchers(isRegister: Boolean){
        Watchers.bind(attachFolderWatcher, isRegister)
        if (isRegister) {
            QMNotification.registerNotification("ftnfailexpired", ftnExpiredObserver)
            QMNotification.registerNotification("actionsavefilesucc", saveFileSuccessObserver)
            QMNotification.registerNotification("actionsavefileerror", saveFileErrorObserver)
        } else {
            QMNotification.unregisterNotification("ftnfailexpired", ftnExpiredObserver)
            QMNotification.unregisterNotification("actionsavefilesucc", saveFileSuccessObserver)
            QMNotification.unregisterNotification("actionsavefileerror", saveFileErrorObserver)
        }
    }

    fun goToMail(){
        getGoMailLiveData().m(true)
        when (entrance) {
            101 -> ReportHelper.reportMailAttachGoMail(0)
            102 -> ReportHelper.reportFolderAttachGoMail(0)
        }
    }

    /**
     * Looks the attachment up by id inside a coroutine; an id with no stored attachment is
     * skipped.
     */
    private fun deleteAttachById(attachid: Long) {
        viewModelScope.launch {
            var attch: Attach? = AttachFolderManager.sharedInstance().getAttach(attachid)
            attch?.let { AttachFolderManager.sharedInstance().deleteAttach(attch) }
        }
    }

    private fun deleteAttachFile(attachment: Attach) {
        viewModelScope.launch {
            AttachFolderManager.sharedInstance().deleteAttach(attachment)
        }
    }

    fun showReceiptDialog(){
        if(receiptInfo != null){
            getReceiptDialogLiveData().m(true)
        }
    }

    private val ftnExpiredObserver: CallbackHolder2 = object : CallbackHolder2(null) {
        override fun update(o: Observable, arg: Any) {
            QMLog.log(Log.ERROR, "AttachFolderPreviewViewModel", "download ftn exipred error")
            // The payload must be a HashMap whose "ftnfailexpired" entry is a Long, or the casts
            // throw.
            val hashmap = arg as HashMap<*, *>

            val hashId = hashmap.get("ftnfailexpired") as Long
            // Reacts only to the attachment on screen, and only if it is a MailBigAttach; its
            // expire is set to -2 before the expired flag is emitted.
            if(hashId == attach.hashId){

                if(attach is MailBigAttach){
                    val curAttach =  attach as MailBigAttach
                    curAttach.expire = -2L
                    getBigAttachExpiredLiveData().m(true)

                }
            }
        }
    }

    private val saveFileSuccessObserver: CallbackHolder2 = object : CallbackHolder2(null) {
        override fun update(o: Observable, arg: Any) {
            val hashmap = arg as HashMap<*, *>
            // A missing SaveFileInfo is treated as a failure.
            val paramResp = hashmap.get("paramsavefileinfo") as SaveFileInfo?

            if (paramResp == null) {
                getBigAttachFtnToastLiveData().m(HttpResultInfo(false))
            } else {
                // The result code is compared with the success, fail and unsupported codes
                // supplied by the same object. A fail result gives code 1 after a delay,
                // unsupported gives code 3 plus the delete tip, and a result matching none of the
                // three gives code 2.
                val succ = paramResp.successCode().get()
                val unsucc = paramResp.failCode().get()
                val unsuport = paramResp.unsupportedCode().get()
                val ret = paramResp.resultCode().get()

                if (ret == succ) {
                    getBigAttachFtnToastLiveData().m(HttpResultInfo(true))
                } else if (ret == unsucc) {
                    // The fail toast is sent 200 ms later from a one-shot Timer thread; the task
                    // cancels the Timer after running so that its thread ends.
                    val time = Timer()
                    time.schedule(object : TimerTask() {
                        override fun run() {
                            getBigAttachFtnToastLiveData().m(HttpResultInfo(false, 1))
                            time.cancel()
                        }
                    }, 200)
                } else if (ret == unsuport) {
                    getBigAttachFtnToastLiveData().m(HttpResultInfo(false, 3))
                    getShowDeleteTipLiveData().m(true)
                } else {
                    getBigAttachFtnToastLiveData().m(HttpResultInfo(false, 2))
                }
            }
        }
    }

    private val saveFileErrorObserver: CallbackHolder2 = object : CallbackHolder2(null) {
        override fun update(o: Observable, arg: Any) {
            getBigAttachFtnToastLiveData().m(HttpResultInfo(false))
        }
    }

    /**
     * Must be called before any method that reads attach, because it is where attach and entrance
     * are set.
     */
    fun initData(attach: Attach,entrance : Int){
        this.attach = attach
        this.entrance = entrance
        // The favorite lookup runs in viewModelScope, and the mark-read call starts only after the
        // lookup has finished.
        viewModelScope.launch {
            val isFavorite = AttachFolderManager.sharedInstance().isFavorite(attach.hashId)
            getFavoriteStarLiveData().m(isFavorite)
            markReadAndCheckReceipt(attach)
        }

        when (entrance) {
            101 -> {
                // For entrance 101, attachments from encrypted mail use a separate preview report.
                if(attach.isEncryptMail){
                    ReportHelper.reportEncryptMailAttachPreview(0)
                }else{
                    ReportHelper.reportMailAttachPreview(0)
                }
            }
            102 -> {
                ReportHelper.reportFolderAttachPreview(0)
            }
        }
    }

    fun markReadAndCheckReceipt(attach: Attach){
        // On success, the receipt info is stored only when needReceipt is true. On an
        // XMailCgiException with code -20053, the attachment is deleted locally and the delete tip
        // is shown; any other error is only logged.
        AttachFolderManager.sharedInstance().markMailRead(attach).subscribe(
                Consumer { receiptInfo ->
                    if(receiptInfo.needReceipt){
                        setReceiptInfo(receiptInfo)
                    }
                },
                Consumer { t1 ->
                    QMLog.log(Log.ERROR, "AttachFolderPreviewViewModel", "markReadAndCheckReceipt ${t1}")
                    if (t1 is XMailCgiException && t1.getErrCode() == -20053) {
                        deleteAttachFile(attach)
                        getShowDeleteTipLiveData().m(true)
                    }
                }
        )
    }

    fun registerReceipt(){
        // receiptInfo!! throws a NullPointerException when no receipt info is stored, so call this
        // only after the receipt dialog has been shown.
        sendReadReceiptMail(attach, receiptInfo!!)

    }

    /**
     * Builds a compose UI whose sender is the receipt's toContact and whose remote id, subject and
     * account come from the attachment's mail. It passes this to sendReadMailReceipt with a
     * ReadReceiptCallback, and returns without sending when needReceipt is false.
     */
    fun sendReadReceiptMail(s: Attach, receiptInfo: ReceiptInfo){
        if (!receiptInfo.needReceipt) {
            return
        }
        val composeMailUI = ComposeMailUI()
        val mailInformation = MailInformation()
        mailInformation.setFrom(receiptInfo.toContact)
        mailInformation.setRemoteId(s.getRemoteId())
        mailInformation.setSubject(s.getMailSubject())
        composeMailUI.setInformation(mailInformation)
        composeMailUI.setOriginAccountId(s.getAccountId())
        composeMailUI.setOriginRemoteId(s.getRemoteId())

        QMMailManager.sharedInstance().sendReadMailReceipt(s.getAccountId(), composeMailUI, ReadReceiptCallback(s))
    }

    /**
     * Passing null clears the stored info, which stops showReceiptDialog from showing and makes
     * registerReceipt throw.
     */
    fun setReceiptInfo(receiptInfo: ReceiptInfo?){
        this.receiptInfo = receiptInfo
    }

    fun getFavoriteStarLiveData(): MutableLiveData<Boolean> = favoriteStarLiveData.value
    fun getFavoriteToastLiveData(): MutableLiveData<HttpResultInfo> = favoriteToastLiveData.value
    fun getFtnToastLiveData(): MutableLiveData<HttpResultInfo> = ftnToastLiveData.value
    fun getGoMailLiveData(): MutableLiveData<Boolean> = goMailLiveData.value
    fun getReceiptDialogLiveData(): MutableLiveData<Boolean> = receiptDialogLiveData.value
    fun getShowDeleteTipLiveData(): MutableLiveData<Boolean> = showDeleteTipLivedata.value

    fun getBigAttachFtnToastLiveData(): MutableLiveData<HttpResultInfo> = bigAttachFtnToasLiveData.value
    fun getBigAttachExpiredLiveData(): MutableLiveData<Boolean> = bigAttachExpiredLiveData.value

}
