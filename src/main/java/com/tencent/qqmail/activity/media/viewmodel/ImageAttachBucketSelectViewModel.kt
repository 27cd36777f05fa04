/*
 * Holds the view state for a list of image attachments: favorite marks, receipt prompts, delete
 * tips and result toasts, each exposed as LiveData for a screen to observe. The favorite set is
 * seeded by initFavoriteList and afterwards changed only by folderWatcher's callbacks, so
 * toggleFavorite's result shows up only while watching is enabled through setWatchingEnabled.
 * Server error code -20053, from a receipt check, a save to FTN or a favorite change, leads to a
 * delete tip and removal of that attachment through deleteAttach. mediaSource, set by
 * initFavoriteList, picks which report calls later actions make.
 */
package com.tencent.qqmail.activity.media.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.watcher.OperationAttachFolderWatcher
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import kotlinx.coroutines.launch
import moai.core.watcher.Watchers
import unnamed.AttachManager
import unnamed.AttachUtil
import unnamed.ChatStatEvent
import unnamed.HttpResultInfo
import unnamed.ReceiptCallback
import unnamed.ReceiptInfo
import io.reactivex.functions.Consumer

class ImageAttachBucketSelectViewModel(application: Application) : 
    AndroidViewModel(application) {
    /**
     * Source code given to initFavoriteList; only 101 and 102 lead to report calls, and any other
     * value, including the default 0, reports nothing.
     */
    var mediaSource: Int = 0
    
    /**
     * Pending receipt prompts keyed by attachment; checkReadReceipt adds entries to the existing
     * map rather than replacing it.
     */
    val receiptDialogLiveData: MutableLiveData<HashMap<Attach, ReceiptInfo>> by lazy { MutableLiveData<HashMap<Attach, ReceiptInfo>>() }
    
    val goMailLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    
    val showDeleteTipLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    
    /**
     * Starts as an empty set, so the value!! reads below hold unless null is posted; the same set
     * is changed in place and then posted again.
     */
    val favoriteStarLiveData: MutableLiveData<HashSet<Long>> by lazy { MutableLiveData<HashSet<Long>>().apply { value = HashSet() } }
    
    val favoriteToastLiveData: MutableLiveData<Pair<Long, HttpResultInfo>> by lazy { MutableLiveData<Pair<Long, HttpResultInfo>>() }
    
    val ftnToastLiveData: MutableLiveData<Pair<Long, HttpResultInfo>> by lazy { MutableLiveData<Pair<Long, HttpResultInfo>>() }
    
    /**
     * Asks the screen to open the mail and reports it by source.
     */
    fun onAttachClick(attach: Attach) {
        goMailLiveData.postValue(true)
        when (mediaSource) {
            102 -> {
                unnamed.ReportHelper.reportGoMailSource102(0)
            }
            101 -> {
                unnamed.ReportHelper.reportGoMailSource101(0)
            }
        }
    }
    
    /**
     * Deletes only if the id still resolves to a stored attachment; an unknown id does nothing.
     */
    fun deleteAttach(attachId: Long) {
        viewModelScope.launch {
            val attach = AttachManager.sharedInstance().getAttachById(attachId)
            if (attach != null) {
                AttachManager.sharedInstance().deleteAttach(attach)
            }
        }
    }
    
    fun toggleFavorite(attach: Attach) {
        // The requested state is the inverse of the current mark, e.g. an id not in the set is
        // asked to become a favorite.
        val isFavorite = favoriteStarLiveData.value!!.contains(attach.getHashId()) == false
        // The set is not changed here; folderWatcher.onSuccess adds or removes the id once the
        // change succeeds.
        AttachManager.sharedInstance().setFavorite(longArrayOf(attach.getHashId()), isFavorite)
        if (isFavorite == true) {
            when (mediaSource) {
                102 -> {
                    unnamed.ReportHelper.reportFavoriteSource102(0)
                }
                101 -> {
                    unnamed.ReportHelper.reportFavoriteSource101(0)
                }
            }
        } else {
            when (mediaSource) {
                102 -> {
                    unnamed.ReportHelper.reportUnfavoriteSource102(0)
                }
                101 -> {
                    unnamed.ReportHelper.reportUnfavoriteSource101(0)
                }
            }
        }
    }
    
    /**
     * Syncs the set with the stored favorite flag of each listed attachment that is present and
     * posts the set once after the loop; ids not in the list keep their mark.
     */
    fun initFavoriteList(mediainfoList: List<ChatStatEvent>, source: Int) {
        viewModelScope.launch {
            val newSet = favoriteStarLiveData.value
            mediainfoList.forEach { mediaInfo ->
                val attach = mediaInfo.attach
                if (attach != null) {
                    if (AttachManager.sharedInstance().isFavorite(attach.getHashId())) {
                        newSet!!.add(attach.getHashId())
                    } else {
                        newSet!!.remove(attach.getHashId())
                    }
                }
            }
            favoriteStarLiveData.postValue(newSet)
        }
        // Stored for later report calls and used right away for the list-shown report.
        mediaSource = source
        when (source) {
            102 -> {
                unnamed.ReportHelper.reportShowListSource102(0)
            }
            101 -> {
                unnamed.ReportHelper.reportShowListSource101(0)
            }
        }
    }
    
    private suspend fun deleteAllSameMailAttach(mediainfoList: List<ChatStatEvent>, attach: Attach) {
        mediainfoList.forEach { mediaInfo ->
            if (mediaInfo.attach!!.getBelongMailId() == attach.getBelongMailId()) {
                AttachManager.sharedInstance().deleteAttach(mediaInfo.attach)
            }
        }
    }
    
    fun checkReadReceipt(attach: Attach) {
        // Receipt info that does not need a receipt is dropped, so only prompts that need a reply
        // reach the screen.
        AttachManager.sharedInstance().markReadAndCheckReceipt(attach).subscribe(
            Consumer<ReceiptInfo> { receiptInfo ->
                if (receiptInfo.needReceipt) {
                    val tempMap = receiptDialogLiveData.value ?: HashMap()
                    tempMap.put(attach, receiptInfo)
                    receiptDialogLiveData.postValue(tempMap)
                }
            },
            Consumer<Throwable> { e ->
                QMLog.log(6, "ImageAttachBucketSelectViewModel", "markReadAndCheckReceipt " + e)
                // Error -20053 shows the delete tip and removes the attachment; other errors are
                // only logged.
                if (e is XMailCgiException && e.getErrCode() == -20053) {
                    showDeleteTipLiveData.postValue(attach.getHashId())
                    removeAttachById(attach.getHashId())
                }
            }
        )
    }
    
    /**
     * Despite the name, this saves the attachment to FTN and posts each outcome to
     * ftnToastLiveData under the attachment's hash id.
     */
    fun markAsRead(attach: Attach) {
        val callback = object : unnamed.ResultCallback19<Any?> {
            override fun onSuccess(result: Any?) {
                ftnToastLiveData.postValue(Pair(attach.getHashId(), HttpResultInfo(true)))
            }
            
            override fun onError(exception: Throwable?) {
                // A missing exception or one that is not XMailCgiException is posted with code -1;
                // an XMailCgiException is posted with its own code.
                if (exception == null) {
                    ftnToastLiveData.postValue(Pair(attach.getHashId(), HttpResultInfo(false, -1)))
                } else if (exception is XMailCgiException) {
                    ftnToastLiveData.postValue(Pair(attach.getHashId(), HttpResultInfo(false, exception.getErrCode())))
                    if (exception.getErrCode() == -20053) {
                        showDeleteTipLiveData.postValue(attach.getHashId())
                        removeAttachById(attach.getHashId())
                    }
                } else {
                    ftnToastLiveData.postValue(Pair(attach.getHashId(), HttpResultInfo(false, -1)))
                }
            }
        }
        AttachUtil.saveToFtn(attach, callback)
        when (mediaSource) {
            102 -> {
                unnamed.ReportHelper.reportFtnSource102(0)
            }
            101 -> {
                unnamed.ReportHelper.reportFtnSource101(0)
            }
        }
    }
    
    /**
     * Builds a reply whose sender is the receipt contact and whose remote id, subject and origin
     * come from the attachment, then sends it through QMMailManager.
     */
    fun sendReadReceipt(attach: Attach, receiptInfo: ReceiptInfo) {
        if (!receiptInfo.needReceipt) {
            return
        }
        val composeMailUI = ComposeMailUI()
        val information = MailInformation()
        information.setFrom(receiptInfo.toContact)
        information.setRemoteId(attach.getRemoteId())
        information.setSubject(attach.getMailSubject())
        composeMailUI.setInformation(information)
        composeMailUI.setOriginAccountId(attach.getAccountId())
        composeMailUI.setOriginRemoteId(attach.getRemoteId())
        QMMailManager.sharedInstance().sendReadMailReceipt(attach.getAccountId(), composeMailUI, MailReceiptCallback(attach))
    }
    
    /**
     * Deletes by id through the same lookup as deleteAttach.
     */
    private fun removeAttachById(attachId: Long) {
        deleteAttach(attachId)
    }
    
    fun setWatchingEnabled(flag: Boolean) {
        Watchers.c(folderWatcher, flag)
    }
    
    /**
     * Receives the results of favorite changes, including those started by toggleFavorite, and
     * applies them to the shared set.
     */
    private val folderWatcher: OperationAttachFolderWatcher = object : OperationAttachFolderWatcher {
        // Adds or removes every returned id depending on favorite, posts the set once, then posts
        // one toast per id; a null id array changes nothing and posts the set unchanged.
        override fun onSuccess(favorite: Boolean, attachIds: LongArray?, local: Boolean) {
            val newSet = favoriteStarLiveData.value!!
            if (favorite == true) {
                attachIds?.forEach { attachId ->
                    newSet.add(attachId)
                }
            } else {
                attachIds?.forEach { attachId ->
                    newSet.remove(attachId)
                }
            }
            favoriteStarLiveData.postValue(newSet)
            attachIds?.forEach { attachId ->
                favoriteToastLiveData.postValue(Pair(attachId, HttpResultInfo(favorite)))
            }
        }
        
        override fun onProcess(attachIds: LongArray) {
        }
        
        // Posts a failure toast per id with the error code, or -1 when no error is given.
        override fun onError(favorite: Boolean, attachIds: LongArray?, exception: QMNetworkError?) {
            attachIds?.forEach { attachId ->
                favoriteToastLiveData.postValue(Pair(attachId, HttpResultInfo(favorite, exception?.code ?: -1)))
            }
            // For -20053 each id also loses its mark, gets a delete tip and is removed.
            if (exception != null && exception.code == -20053) {
                val selectAttachSet = favoriteStarLiveData.value!!
                attachIds?.forEach { attachId ->
                    selectAttachSet.remove(attachId)
                    showDeleteTipLiveData.postValue(attachId)
                    removeAttachById(attachId)
                }
                favoriteStarLiveData.postValue(selectAttachSet)
            }
        }
    }
    
    /**
     * On success turns off the receipt hint for the mail the attachment belongs to; failure is
     * only logged.
     */
    class MailReceiptCallback(private val attach: Attach) : ReceiptCallback {
        override fun onSuccess() {
            QMMailManager.sharedInstance().setMailsShouldShowReceiptHint(attach.getBelongMailId(), false)
            QMLog.log(4, "ImageAttachBucketSelectViewModel", "send receipt succeed")
        }
        
        override fun onError() {
            QMLog.log(6, "ImageAttachBucketSelectViewModel", "send receipt failed")
        }
    }
}
