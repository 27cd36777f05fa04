/*
 * Builds request objects for the mail server's list, read, manage, send, group-mail,
 * file-transfer, attachment, contact, filter, setting and calendar calls, and returns each call as
 * an RxJava Observable. A typical method creates a fresh request, stamps it with the inherited
 * baseReq, sets a func code that picks the server-side operation, hands it to one of the service
 * objects and often maps a successful response to true. Apart from checkUnregister, every public
 * method ends its chain with observeLogin, directly or through mailMgr. The services share one
 * dataSource. readMailDetail also reads local folder and mail state to choose between the
 * group-mail and normal read paths.
 */
package unnamed

import android.util.SparseArray

import com.alibaba.fastjson.JSONObject
import com.google.common.collect.Lists
import com.tencent.moai.template.model.ProcessListener
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.folderlist.QMFolderManager.FolderOperationType
import com.tencent.qqmail.model.contact.GroupMailConverter
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.watcher.GroupAttachFolderWatcher
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.FolderMgrParams
import com.tencent.qqmail.xmail.datasource.net.model.MailListParams
import com.tencent.qqmail.xmail.datasource.net.model.NewdeviceInfo
import com.tencent.qqmail.xmail.datasource.net.model.NewdevicemgrFunc
import com.tencent.qqmail.xmail.datasource.net.model.NewdevicemgrReq
import com.tencent.qqmail.xmail.datasource.net.model.ReadMailParams
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddraddReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddraddRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrdelReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrdelRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrlistReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrlistRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrmodifyReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrmodifyRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.VipAddrReq
import com.tencent.qqmail.xmail.datasource.net.model.addr.VipAddrRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.AttachmentData
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CollectFilter
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CollectFilterList
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.FileIdList
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.MailMgrReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.MailMgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SetCollectReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SetCollectRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncAllReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncAllRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncCollectReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.SyncCollectRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.Upload2FtnReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.Upload2FtnRsp
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CreateReq as AppCreateReq
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.CreateRsp as AppCreateRsp
import com.tencent.qqmail.xmail.datasource.net.model.calendar.OrgRequestReq
import com.tencent.qqmail.xmail.datasource.net.model.commdata.ContactItem
import com.tencent.qqmail.xmail.datasource.net.model.ftn.CreateReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.CreateRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.DelReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.DelRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.FileinfoReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.FileinfoRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.ListReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.ListRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.RenewReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.RenewRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.TransferReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.TransferRsp
import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoReq
import com.tencent.qqmail.xmail.datasource.net.model.ftn.UserinfoRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupEnc
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupListReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupListRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupMgrReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.ReadMailReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.SendMailReq
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.SendMailRsp
import com.tencent.qqmail.xmail.datasource.net.model.home.MobilesynReq
import com.tencent.weworklocal.foundation.logic.AppStateManager
import com.tencent.qqmail.xmail.datasource.net.model.home.MobilesynRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.MaillistReq
import com.tencent.qqmail.xmail.datasource.net.model.list.MaillistRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.QueryrecvdataReq
import com.tencent.qqmail.xmail.datasource.net.model.list.QueryrecvdataRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchReq
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchRsp
import com.tencent.qqmail.xmail.datasource.net.model.list.SelfhelplistFunc
import com.tencent.qqmail.xmail.datasource.net.model.list.SelfhelplistReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginFunc
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginReq
import com.tencent.qqmail.xmail.datasource.net.model.login.LoginRsp
import com.tencent.qqmail.xmail.datasource.net.model.mgr.FoldermgrFunc
import com.tencent.qqmail.xmail.datasource.net.model.mgr.FoldermgrReq
import com.tencent.qqmail.xmail.datasource.net.model.mgr.FoldermgrRsp
import com.tencent.qqmail.xmail.datasource.net.model.mgr.MailChooseType
import com.tencent.qqmail.xmail.datasource.net.model.mgr.MailmgrFunc
import com.tencent.qqmail.xmail.datasource.net.model.mgr.MailmgrReq
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadmailFunc
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadmailReq
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadstatusReq
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadstatusRsp
import com.tencent.qqmail.xmail.datasource.net.model.send.SendmailReq
import com.tencent.qqmail.xmail.datasource.net.model.send.SendmailRsp
import com.tencent.qqmail.xmail.datasource.net.model.setting.FilterFunc
import com.tencent.qqmail.xmail.datasource.net.model.setting.FilterReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.SettingFunc
import com.tencent.qqmail.xmail.datasource.net.model.setting.SettingReq
import com.tencent.qqmail.xmail.datasource.net.model.setting.SettingRsp
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.ActionInfo
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.ActionType
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.FilterInfo
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.OpType
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.RuleInfo
import com.tencent.qqmail.xmail.datasource.net.model.xmfiltercomm.RuleType
import com.tencent.qqmail.xmail.datasource.net.model.xmftncomm.BizType
import com.tencent.qqmail.xmail.datasource.net.model.xmlistcomm.CursorType
import com.tencent.qqmail.xmail.datasource.net.model.xmlistcomm.LoginDataList
import com.tencent.qqmail.xmail.datasource.net.service.AppAttachService
import com.tencent.qqmail.xmail.datasource.net.service.CalendarService
import com.tencent.qqmail.xmail.datasource.net.service.FtnService
import com.tencent.qqmail.xmail.datasource.net.service.GroupmailService
import com.tencent.qqmail.xmail.datasource.net.service.ListService
import com.tencent.qqmail.xmail.datasource.net.service.MgrService
import com.tencent.qqmail.xmail.datasource.net.service.NoteService
import com.tencent.qqmail.xmail.datasource.net.service.ReadService
import com.tencent.qqmail.xmail.datasource.net.service.SendService

import java.util.ArrayList
import java.util.ConcurrentModificationException

import kotlin.NoWhenBranchMatchedException
import kotlin.Triple
import io.reactivex.Observable

/**
 * Wraps one XMailAccount. Its uin and id are read on each device, list and sync call, so an
 * instance serves a single account.
 */
open class XmailNetDataSource(xmailAccount: XMailAccount) :
    NetDataSource(xmailAccount) {

    /**
     * Every service shares the dataSource (ServiceConfig) inherited from NetDataSource. They are created in
     * declaration order, once per data source.
     */
    val listService: ListService         = ListService(dataSource)
    val readService: ReadService         = ReadService(dataSource)
    val mgrService: MgrService           = MgrService(dataSource)
    val sendService: SendService         = SendService(dataSource)
    val groupMailService: GroupmailService = GroupmailService(dataSource)
    val ftnService: FtnService           = FtnService(dataSource)
    val appAttachService: AppAttachService = AppAttachService(dataSource)

    init {
        // The NoteService built here goes into no field, so no member of this class can reach it
        // afterwards.
        NoteService(dataSource)
    }

    val calendarService: CalendarService = CalendarService(dataSource)

    /**
     * Moves the listed mails to deletion by id. Any successful response becomes true, and a failed
     * call still arrives as an error, because map does not catch it.
     */
    fun deleteMails(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_DEL.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Removes the given tag ids from the given mails in one request. Both lists are sent as they
     * are, with no check that either one has items.
     */
    fun deleteMailTags(tagIds: ArrayList<Long>, emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_DELTAG.value
        req.mailid = emailIds
        req.tagid = tagIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Turns the local folder operation into a server func code. Rename and remove each cover
     * several local types that share one code.
     */
    fun folderMgr(folderMgrParams: FolderMgrParams): Observable<FoldermgrRsp> {
        val req = FoldermgrReq()
        req.base = baseReq
        // The when expressions are nested one type test per level. Any type not listed, for
        // example a type added to FolderOperationType later, throws NoWhenBranchMatchedException
        // before a request is sent.
        req.`func` = when (folderMgrParams.type) {
            FolderOperationType.ADD_FOLDER -> FoldermgrFunc.EM_APPFOLDERFUNCTYPE_ADD_FOLDER.value
            else -> when (folderMgrParams.type) {
                FolderOperationType.ADD_TAG -> FoldermgrFunc.EM_APPFOLDERFUNCTYPE_ADD_TAG.value
                else -> when (folderMgrParams.type) {
                    FolderOperationType.RENAME_FOLDER,
                    FolderOperationType.RENAME_TAG -> FoldermgrFunc.EM_APPFOLDERFUNCTYPE_RENAME.value
                    else -> when (folderMgrParams.type) {
                        FolderOperationType.REMOVE_FOLDER,
                        FolderOperationType.REMOVE_TAG,
                        FolderOperationType.REMOVE_FOLDER_AND_MOVE_MAIL -> FoldermgrFunc.EM_APPFOLDERFUNCTYPE_DEL.value
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // The flag is sent as a number: delMails true gives 1L, false gives 0L.
        req.delmail = if (folderMgrParams.delMails) 1L else 0L
        // -1 marks "no folder yet", as when a folder is being added, and becomes null, so no
        // folder id is sent. An id of 42 is passed through as 42.
        req.folderid = if (folderMgrParams.folderId == -1L) null else folderMgrParams.folderId
        req.foldername = folderMgrParams.folderName
        // A color of -1 means none and is sent as null. Any other value is sent unchanged.
        req.color = if (folderMgrParams.color != -1L) folderMgrParams.color else null
        return mgrService.appFoldermgr(req).observeLogin()
    }

    /**
     * Registers a file with the file-transfer service before upload. The same name fills both name
     * and local_name, and size, md5 and sha come from UploadInfo.
     */
    fun createFtnFile(uploadInfo: UploadInfo): Observable<CreateRsp> {
        val req = CreateReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        req.name = uploadInfo.name
        req.local_name = uploadInfo.name
        req.size = uploadInfo.size
        req.md5 = uploadInfo.md5
        req.sha = uploadInfo.sha
        return ftnService.appCreate(req).observeLogin()
    }

    /**
     * Deletes transfer files under the KQQMAILHUB business id.
     */
    fun ftnDelete(fileIds: ArrayList<String>): Observable<DelRsp> {
        val req = DelReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        // Copies the caller's list into a new ArrayList, so later changes to fileIds do not reach
        // the request.
        req.fileid = ArrayList(fileIds)
        return ftnService.appDel(req).observeLogin()
    }

    /**
     * Looks up one transfer file by id, sent as a list of one element.
     */
    fun ftnFileInfo(fileId: String): Observable<FileinfoRsp> {
        val req = FileinfoReq()
        req.base = baseReq
        // A one-element list, because the request field takes a list of ids.
        req.fileid = ArrayList<String>().also { it.add(fileId) }
        return ftnService.appFileinfo(req).observeLogin()
    }

    /**
     * Looks up a file by key and code instead of by file id. Neither bizid nor fileid is set here.
     */
    fun ftnFileInfoByKey(key: String, code: String): Observable<FileinfoRsp> {
        val req = FileinfoReq()
        req.base = baseReq
        req.key = key
        req.code = code
        return ftnService.appFileinfo(req).observeLogin()
    }

    /**
     * Lists the account's transfer files for the KQQMAILHUB business id.
     */
    fun ftnList(): Observable<ListRsp> {
        val req = ListReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        return ftnService.appList(req).observeLogin()
    }

    /**
     * Asks the server to renew the given transfer files. Unlike ftnDelete, the caller's list
     * object itself goes into the request.
     */
    fun ftnRenew(fileIds: ArrayList<String>): Observable<RenewRsp> {
        val req = RenewReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        req.fileid = fileIds
        return ftnService.appRenew(req).observeLogin()
    }

    /**
     * Sends a transfer request for a file named by key and code, under the KQQMAILHUB business id.
     */
    fun ftnTransfer(key: String, code: String): Observable<TransferRsp> {
        val req = TransferReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        req.key = key
        req.code = code
        return ftnService.appTransfer(req).observeLogin()
    }

    /**
     * Fetches the account's file-transfer user info for the KQQMAILHUB business id.
     */
    fun ftnUserInfo(): Observable<UserinfoRsp> {
        val req = UserinfoReq()
        req.base = baseReq
        req.bizid = BizType.KQQMAILHUB.value
        return ftnService.appUserinfo(req).observeLogin()
    }

    /**
     * Lists every known device for this account's uin, using the EM_NEW_DEVICE_INFO_ALL code.
     */
    fun getNewDeviceList(): Observable<ArrayList<NewdeviceInfo>> {
        val req = NewdevicemgrReq()
        req.base = baseReq
        req.`func` = NewdevicemgrFunc.EM_NEW_DEVICE_INFO_ALL.value
        req.uin = xmailAccount.uin
        // A null info field in the response becomes an empty list, so subscribers never receive
        // null.
        return mgrService.appDeviceMgr(req).map { it.info ?: ArrayList() }.observeLogin()
    }

    /**
     * Fetches the group list using the app encoding.
     */
    fun groupList(): Observable<GroupListRsp> {
        val req = GroupListReq()
        req.base = baseReq
        req.enc = GroupEnc.GROUPENCAPP.value
        return groupMailService.grouplist(req).observeLogin()
    }

    /**
     * Wraps the login data in a Triple whose second and third parts are the fixed values "0" and
     * false.
     */
    fun getLoginData(): Observable<Triple<LoginDataList, String, Boolean>> {
        val req = SelfhelplistReq()
        req.base = baseReq
        req.`func` = SelfhelplistFunc.KQUERYLOGINDATA.value
        // A null login_data_list becomes an empty LoginDataList.
        return listService.appSelfhelplist(req)
            .map { rsp -> Triple(rsp.login_data_list ?: LoginDataList(), "0", false) }
            .observeLogin()
    }

    /**
     * Fetches one page of received-data records. The page number is passed through unchecked.
     */
    fun queryRecvData(page: Long): Observable<QueryrecvdataRsp> {
        val req = QueryrecvdataReq()
        req.base = baseReq
        req.page = page
        return listService.appQueryrecvdata(req).observeLogin()
    }

    /**
     * Fills in base on the caller's request object, overwriting any base it already had, then
     * sends it.
     */
    fun addrList(appAddrlistReq: AddrlistReq): Observable<AddrlistRsp> {
        appAddrlistReq.base = baseReq
        return addrService.appAddrlist(appAddrlistReq).observeLogin()
    }

    /**
     * Sends the fixed func value 4. The other VIP calls in this class use 1, 2 and 3.
     */
    fun vipAddr(): Observable<VipAddrRsp> {
        val req = VipAddrReq()
        req.base = baseReq
        req.`func` = 4
        return addrService.appVipaddr(req).observeLogin()
    }

    /**
     * Logs out one device for this account, named by the device_id and type of the given entry.
     */
    fun logoutNewDevice(deviceInfo: NewDeviceInfo): Observable<Boolean> {
        val req = NewdevicemgrReq()
        req.base = baseReq
        req.`func` = NewdevicemgrFunc.EM_NEW_DEVICE_LOGOUT.value
        req.uin = xmailAccount.uin
        req.device_id = deviceInfo.device_id
        req.type = deviceInfo.type
        return mgrService.appDeviceMgr(req).map { true }.observeLogin()
    }

    /**
     * Requests one page of a folder's mail list, keyed by sync key and a cursor made of a time and
     * a mail id.
     */
    fun mailList(param: MailListParams): Observable<MaillistRsp> {
        AccountStatusReporter.reportMailList(xmailAccount.id)
        val req = MaillistReq()
        req.base = baseReq
        // A remote id that is not a number, for example an empty string, becomes null and no
        // folder id is sent.
        req.folderid = param.folder.remoteId.toLongOrNull()
        req.synckey = param.syncKey
        req.cursor_utc = param.cursorUtc
        req.cursor_mailid = param.cursorRemoteId
        // The page size is fixed at 20 entries.
        req.cursor_cnt = 20L
        req.cursor_type = CursorType.EM_CURSORTYPE_MAX.value
        // The failure report is chained on the appMaillist stream ahead of observeLogin, and the
        // attempt is reported before the request is built.
        return listService.appMaillist(req).doOnError {
            AccountStatusReporter.reportMailListFail(xmailAccount.id)
        }.observeLogin()
    }

    /**
     * Common path for mail-management requests built elsewhere. It always overwrites base, so
     * callers such as recallMail and cancelSpamTips can leave base unset.
     */
    fun mailMgr(appMailmgrReq: MailmgrReq): Observable<Boolean> {
        appMailmgrReq.base = baseReq
        return mgrService.appMailmgr(appMailmgrReq).map { true }.observeLogin()
    }

    /**
     * Sends attachment-side mail management for a single mail id with func fixed at 1.
     */
    fun attachMailMgr(remoteId: String): Observable<MailMgrRsp> {
        val req = MailMgrReq()
        req.func = 1
        req.mailid = remoteId
        return appAttachService.mailmgr(req).observeLogin()
    }

    /**
     * Marks the given mails as read on the server.
     */
    fun readMails(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_READ.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /** 1 when the sync runs while the app is in the background (woken to sync), else 0. */
    private fun currentWakeup(): Long = if (AppStateManager.isForeground()) 0L else 1L

    /**
     * Starts a mobile sync and reports both the attempt and any failure to AccountStatusReporter,
     * in the same pattern as mailList.
     */
    fun mobileSync(): Observable<MobilesynRsp> {
        AccountStatusReporter.reportMobileSync(xmailAccount.id)
        val req = MobilesynReq()
        req.base = baseReq
        // Read each time the method runs, so the value reflects app state at call time, not at
        // construction.
        req.wakeup = currentWakeup()
        return homeService.appMobilesyn(req).doOnError {
            AccountStatusReporter.reportMobileSyncFail(xmailAccount.id)
        }.observeLogin()
    }

    /**
     * Sends an edit of an existing contact, converted with toContactItem. addContact uses
     * toContactItemNoUid instead.
     */
    fun updateContact(contact: MailContact): Observable<AddrmodifyRsp> {
        val req = AddrmodifyReq()
        req.base = baseReq
        req.item = contact.toContactItem()
        return addrService.appAddrmodify(req).observeLogin()
    }

    fun orgRequest(req: OrgRequestReq): Observable<Boolean> {
        // Here map runs after observeLogin, and the response is reduced to true.
        return calendarService.orgRequest(req).observeLogin().map { true }
    }

    /**
     * Moves the given mails to destFolderId with the MOVE func code.
     */
    fun moveMails(destFolderId: Long, emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_MOVE.value
        req.mailid = emailIds
        req.dest_folderid = destFolderId
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Uses the PERDEL func code, unlike deleteMails, which uses DEL.
     */
    fun deleteMailsPermanently(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_PERDEL.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Queries the read status of one message, with the given id sent as messageid.
     */
    fun getReadStatus(emailId: String): Observable<ReadstatusRsp> {
        val req = ReadstatusReq()
        req.base = baseReq
        req.messageid = emailId
        return readService.readStatus(req).observeLogin()
    }

    /**
     * Picks the group-mail or the normal read path, then converts the response to a JSONObject for
     * accountId.
     */
    fun readMailDetail(accountId: Int, folderId: Int, param: ReadMailParams): Observable<JSONObject> {
        val remoteIds = param.remoteIds
        var isGroupMail = false
        // Only the first remote id is used to decide the path. An empty remoteIds throws here,
        // before any request is built.
        val emailId = remoteIds[0]
        // A folder that is not found gives null, and the check below then falls through to the
        // stored-mail lookup.
        val folder = QMFolderManager.sharedInstance().getFolder(folderId)
        // folders of type 8 hold group mails only
        if (folder?.type == 8) {
            isGroupMail = true
        } else {
            // Used only when the folder is not type 8. The mail counts as group mail only if it is
            // found locally and its status says so.
            val fillMailByRemoteId = QMMailManager.sharedInstance().getFillMailByRemoteId(accountId, emailId)
            if (fillMailByRemoteId != null && fillMailByRemoteId.status?.isGroupMail == true) {
                isGroupMail = true
            }
        }
        // Group mail goes through the group-mail service and GroupMailConverter. Other mail goes
        // through the read service and MailDetailJson.
        return if (isGroupMail) {
            val req = ReadMailReq()
            req.base = baseReq
            req.enc = GroupEnc.GROUPENCAPP.value
            // prefetch selects the prefetch read code, otherwise the normal read code. The same
            // rule applies on both paths.
            req.`func` = if (param.prefetch) ReadmailFunc.EM_APPFUNCTYPE_READ_PREFETCH.value else ReadmailFunc.EM_APPFUNCTYPE_READ_NORMAL.value
            req.mailid = emailId
            // The group path sends only emailId, the first remote id.
            groupMailService.readmail(req).map { rsp -> GroupMailConverter.convertReadMail(rsp, accountId) }.observeLogin()
        } else {
            val req = ReadmailReq()
            req.base = baseReq
            req.`func` = if (param.prefetch) ReadmailFunc.EM_APPFUNCTYPE_READ_PREFETCH.value else ReadmailFunc.EM_APPFUNCTYPE_READ_NORMAL.value
            // The normal path sends the whole remoteIds list, not just the first id.
            req.mailid = param.remoteIds
            readService.readMail(req).map { rsp -> MailDetailJson.buildMailDetailJson(rsp, accountId) }.observeLogin()
        }
    }

    /**
     * Marks a whole folder read. choose_type makes the server select the mails by folder id, so no
     * mail ids are sent.
     */
    fun markFolderRead(folderId: Long): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_READ.value
        req.choose_type = MailChooseType.EM_MAILCHOOSETYPE_BY_FOLDERID.value
        req.folderid = folderId
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Recalls one mail chosen by message id rather than by mail id.
     */
    fun recallMail(emailId: String): Observable<Boolean> {
        val req = MailmgrReq()
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_RECALL.value
        req.messageid = emailId
        req.choose_type = MailChooseType.EM_MAILCHOOSETYPE_BY_MESSAGEID.value
        // base is filled in by mailMgr.
        return mailMgr(req)
    }

    /**
     * Rejects mail from the groups whose ids are the array's keys. The string values are not sent.
     */
    fun rejectGroups(groups: SparseArray<String>): Observable<Boolean> {
        val req = GroupMgrReq()
        // Starts empty so the loop can append to it. With an empty array the request carries an
        // empty id list.
        req.group_id_list = ArrayList()
        val size = groups.size()
        for (i in 0 until size) {
            // the array must not change while it is being walked
            if (size != groups.size()) {
                throw ConcurrentModificationException()
            }
            val keyAt = groups.keyAt(i)
            groups.valueAt(i)
            val list = req.group_id_list!!
            // Each int key is widened to Long for the request. For keys 3 and 9 the list becomes
            // [3L, 9L], in index order.
            list.add(keyAt.toLong())
        }
        // Fixed encoding value 1 together with the reject flag.
        req.enc = 1
        req.isReject = true
        // map runs after observeLogin here, as in orgRequest.
        return groupMailService.groupmgr(req).observeLogin().map { true }
    }

    /**
     * Rejects the given mails with the REJECT func code.
     */
    fun rejectMails(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_REJECT.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Sends a KDELFILTERANDRECOVER request for dirId, carrying the senders list and one move
     * filter per sender.
     */
    fun deleteAndRecoverFilter(dirId: Long, destDirId: Long, emails: ArrayList<String>): Observable<Boolean> {
        val req = FilterReq()
        req.base = baseReq
        req.`func` = FilterFunc.KDELFILTERANDRECOVER.value
        // The same list object is sent as senders and is also walked below to build the filters.
        req.senders = emails
        req.dirid = dirId
        val list = ArrayList<FilterInfo>()
        req.filter = list
        // Each sender gets its own FilterInfo: one substring sender rule and one move to
        // destDirId, enabled. Two senders give two filters. An empty list gives no filters.
        for (email in emails) {
            val info = FilterInfo()
            list.add(info)
            val actionInfo = ActionInfo()
            actionInfo.type = ActionType.KMOVE.value
            actionInfo.dirid = destDirId
            val ruleInfo = RuleInfo()
            ruleInfo.type = RuleType.KFILTERSENDER.value
            ruleInfo.op = OpType.KSUBSTR.value
            ruleInfo.data = arrayListOf(email)
            info.rule = Lists.newArrayList(ruleInfo)
            info.action = Lists.newArrayList(actionInfo)
            info.is_open = true
        }
        // settingService.filter's response is reduced to true on success.
        return settingService.filter(req).map { true }.observeLogin()
    }

    /**
     * Sends the caller's search request after overwriting its base.
     */
    fun search(appSearchReq: SearchReq): Observable<SearchRsp> {
        appSearchReq.base = baseReq
        return listService.appSearch(appSearchReq).observeLogin()
    }

    /**
     * Sets base and the app encoding on the caller's request. processListener is passed on to the
     * group-mail send.
     */
    fun sendGroupMail(sendMailReq: SendMailReq, processListener: ProcessListener): Observable<SendMailRsp> {
        sendMailReq.base = baseReq
        sendMailReq.enc = GroupEnc.GROUPENCAPP.value
        return groupMailService.sendmail(sendMailReq, processListener).observeLogin()
    }

    /**
     * Passes the device locale tag along with the request and the progress listener.
     */
    fun sendMail(appSendMailReq: SendmailReq, processListener: ProcessListener): Observable<SendmailRsp> {
        appSendMailReq.base = baseReq
        return sendService.sendMail(appSendMailReq, processListener, LocaleUtils.getLocaleTag()).observeLogin()
    }

    /**
     * Sets a receipt on one mail, sent as a list of one id.
     */
    fun setReceipt(mailId: String): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_SET_RECEIPT.value
        req.mailid = arrayListOf(mailId)
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * vip true sends func 2 and false sends func 3, with the contact chosen by uid cid.
     */
    fun getVipAddrByCid(cid: String, vip: Boolean): Observable<VipAddrRsp> {
        val req = VipAddrReq()
        req.base = baseReq
        req.uid = cid
        req.`func` = if (vip) 2 else 3
        return addrService.appVipaddr(req).observeLogin()
    }

    /**
     * Marks the given mails as spam.
     */
    fun markSpam(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_SPAM.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Stars the given mails. cancelStar undoes this with CANCELSTAR.
     */
    fun star(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_STAR.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Adds a new contact, converted with toContactItemNoUid.
     */
    fun addContact(contact: MailContact): Observable<AddraddRsp> {
        val req = AddraddReq()
        req.base = baseReq
        req.item = contact.toContactItemNoUid()
        return addrService.appAddradd(req).observeLogin()
    }

    /**
     * Same request shape as logoutNewDevice but with the EM_NEW_AUTHCODE_LOGOUT code.
     */
    fun logoutAuthCode(authCodeInfo: NewDeviceInfo): Observable<Boolean> {
        val req = NewdevicemgrReq()
        req.base = baseReq
        req.`func` = NewdevicemgrFunc.EM_NEW_AUTHCODE_LOGOUT.value
        req.uin = xmailAccount.uin
        req.device_id = authCodeInfo.device_id
        req.type = authCodeInfo.type
        return mgrService.appDeviceMgr(req).map { true }.observeLogin()
    }

    /**
     * Builds the same per-sender move filters as deleteAndRecoverFilter but with the
     * KADDANDDOFILTER code, and sets no senders field.
     */
    fun addFilterAndDo(dirId: Long, destDirId: Long, emails: ArrayList<String>): Observable<Boolean> {
        val req = FilterReq()
        req.base = baseReq
        req.`func` = FilterFunc.KADDANDDOFILTER.value
        val list = ArrayList<FilterInfo>()
        req.filter = list
        for (email in emails) {
            val info = FilterInfo()
            list.add(info)
            val actionInfo = ActionInfo()
            actionInfo.type = ActionType.KMOVE.value
            actionInfo.dirid = destDirId
            val ruleInfo = RuleInfo()
            ruleInfo.type = RuleType.KFILTERSENDER.value
            ruleInfo.op = OpType.KSUBSTR.value
            ruleInfo.data = arrayListOf(email)
            info.rule = Lists.newArrayList(ruleInfo)
            info.action = Lists.newArrayList(actionInfo)
            info.is_open = true
        }
        // dirid is set after the filters are built. Order does not matter, because the request is
        // only sent on the next line.
        req.dirid = dirId
        return settingService.filter(req).map { true }.observeLogin()
    }

    /**
     * Syncs collected attachments against a known md5.
     */
    fun syncCollect(syncMd5: String?, folderLocked: Boolean, list: ArrayList<String>?): Observable<SyncCollectRsp> {
        val req = SyncCollectReq()
        req.sync_md5 = syncMd5
        // Sent inverted: folderLocked true gives is_folder_unlock false.
        req.is_folder_unlock = !folderLocked
        // With a null list no fileid_list is sent. An empty list is still sent as an empty
        // FileIdList.
        if (list != null) {
            val fileIdList = FileIdList()
            fileIdList.fileid = list
            req.fileid_list = fileIdList
        }
        return appAttachService.syncCollect(req).observeLogin()
    }

    /**
     * Adds the given tag ids to the given mails in one ADDTAG request.
     */
    fun addTags(tagIds: ArrayList<Long>, emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_ADDTAG.value
        req.mailid = emailIds
        req.tagid = tagIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Syncs attachments using two sync keys, one for all and one for self. The boolean argument is
     * sent negated.
     */
    fun syncAll(all_synckey: Long, self_synckey: Long, is_folder_unlock: Boolean): Observable<SyncAllRsp> {
        val req = SyncAllReq()
        req.all_synckey = all_synckey
        req.self_synckey = self_synckey
        req.is_folder_unlock = !is_folder_unlock
        return appAttachService.syncAll(req).observeLogin()
    }

    /**
     * Sends func 1 with a contact built from the given name and one address, marked as VIP.
     */
    fun getVipContact(contact: MailContact): Observable<VipAddrRsp> {
        val req = VipAddrReq()
        req.base = baseReq
        req.`func` = 1
        val item = ContactItem()
        item.name = contact.name
        // Only the single address from MailContact goes into the mail list.
        item.mail = arrayListOf(contact.address)
        item.is_vip = true
        req.contact = item
        return addrService.appVipaddr(req).observeLogin()
    }

    /**
     * Marks the given mails unread with the UNREAD code.
     */
    fun markUnread(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_UNREAD.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Saves a mail attachment into file transfer by copying its identifiers into the
     * AttachmentData.
     */
    fun uploadToFtn(attach: Attach): Observable<Upload2FtnRsp> {
        val req = Upload2FtnReq()
        req.attach = AttachmentData()
        val attachData = req.attach!!
        attachData.fileid = attach.fileid
        attachData.sha = attach.sha
        attachData.md5 = attach.md5
        // The size comes from the attachment's bytes field.
        attachData.size = attach.bytes
        attachData.mailid = attach.remoteId
        attachData.name = attach.name
        return appAttachService.saveToFtn(req).observeLogin()
    }

    /**
     * The folder-wide counterpart of markUnread: mails are chosen by folder id, as in
     * markFolderRead.
     */
    fun markFolderUnread(folderId: Long): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_UNREAD.value
        req.choose_type = MailChooseType.EM_MAILCHOOSETYPE_BY_FOLDERID.value
        req.folderid = folderId
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Same request and chain as orgRequest. The two differ only in name.
     */
    fun checkOrgRequest(req: OrgRequestReq): Observable<Boolean> {
        return calendarService.orgRequest(req).observeLogin().map { true }
    }

    /**
     * Builds the request without base and relies on mailMgr to set it.
     */
    fun cancelSpamTips(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_CANCEL_SPAM_TIPS.value
        req.mailid = emailIds
        return mailMgr(req)
    }

    /**
     * Reverses markSpam for the given mails with the UNSPAM code.
     */
    fun unspam(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_UNSPAM.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Removes the star from the given mails.
     */
    fun cancelStar(emailIds: ArrayList<String>): Observable<Boolean> {
        val req = MailmgrReq()
        req.base = baseReq
        req.`func` = MailmgrFunc.EM_MAILFUNCTYPE_CANCELSTAR.value
        req.mailid = emailIds
        return mgrService.appMailmgr(req).map { true }.observeLogin()
    }

    /**
     * Asks the server for the account status of this uin through the login service.
     */
    fun checkUnregister(): Observable<LoginRsp> {
        // The log line and request are built inside defer, so they are produced again for each
        // subscription rather than once when this method runs. Errors are routed through
        // AccountCloseErrorCheck, and this stream is not passed through observeLogin.
        return Observable.defer {
            QMLog.log(4, "XMailNetDataSource", "checkUnregister")
            val req = LoginReq()
            req.base = baseReq
            // Uses the account-status func code together with the inherited deviceInfo.
            req.`func` = LoginFunc.EM_APPLOGINFUNCTYPE_UIN_GET_ACCT_STATUS.value
            req.device_info = deviceInfo
            // The login call always passes the simplified Chinese locale, not the device locale
            // used by sendMail.
            loginService.appLogin(req, LocaleUtils.simplifiedChinese.toString())
        }.onErrorResumeNext(AccountCloseErrorCheck())
    }

    /**
     * Sends push settings. The func code is always forced to KSETPUSHINFO, whatever the caller
     * set.
     */
    fun setPushInfo(appSettingReq: SettingReq): Observable<SettingRsp> {
        appSettingReq.base = baseReq
        appSettingReq.`func` = SettingFunc.KSETPUSHINFO.value
        return settingService.setting(appSettingReq).observeLogin()
    }

    /**
     * Sets or clears collection for the listed attachments in one request.
     */
    fun setCollect(collect: Boolean, syncParams: Array<GroupAttachFolderWatcher.SyncRemoteParams>): Observable<SetCollectRsp> {
        val req = SetCollectReq()
        req.is_collect = collect
        val filterList = CollectFilterList()
        req.filter = filterList
        val filters = ArrayList<CollectFilter>()
        // One CollectFilter per entry, in array order. An empty array sends an empty filter list.
        for (syncRemoteParams in syncParams) {
            val filter = CollectFilter()
            filter.fileid = syncRemoteParams.fileid
            filter.name = syncRemoteParams.name
            filter.mailid = syncRemoteParams.remoteId
            filters.add(filter)
        }
        filterList.filter_list = filters
        return appAttachService.setCollect(req).observeLogin()
    }

    /**
     * Same fields as createFtnFile plus is_from_pic, but sent through the attachment service
     * without a bizid.
     */
    fun createAppAttach(uploadInfo: UploadInfo): Observable<AppCreateRsp> {
        val req = AppCreateReq()
        req.base = baseReq
        req.name = uploadInfo.name
        req.local_name = uploadInfo.name
        req.size = uploadInfo.size
        req.md5 = uploadInfo.md5
        req.sha = uploadInfo.sha
        req.is_from_pic = uploadInfo.fromPic
        return appAttachService.appCreate(req).observeLogin()
    }

    /**
     * Deletes contacts by uid. The caller's list goes into the request as it is.
     */
    fun deleteContacts(uids: ArrayList<String>): Observable<AddrdelRsp> {
        val req = AddrdelReq()
        req.base = baseReq
        req.uids = uids
        return addrService.appAddrdel(req).observeLogin()
    }
}
