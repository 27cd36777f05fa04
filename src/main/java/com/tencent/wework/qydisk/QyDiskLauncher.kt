/*
 * Builds the intents that open the enterprise disk screens and starts the folder jumps. Most
 * builders fill a FlutterEnterpriseDisk.DiskMainPageParam with a scene type and, as needed, a
 * DiskSelectParam, main-page setting or tech param. They serialize it with MessageNano.toByteArray
 * and pass the bytes to QyDiskFlutterActivity.buildIntent, always with 130007 and often a mode.
 * Builders that check is280TxDocEnabled fall back to QyDiskFragmentActivity intents when it is
 * false. Folder jumps are asynchronous: resolveSpaceAndFile hands a JumpToFolderCallback to the
 * space lookup, and the activity starts only inside its callback.
 */
package com.tencent.wework.qydisk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import kotlin.ReplaceWith
import kotlin.jvm.JvmOverloads
import unnamed.DiskPageParamBuilder
import unnamed.DiskParamFactory
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.MsgItemsCallback
import unnamed.QyDiskFile
import unnamed.QyDiskFileOperator
import unnamed.SelectCallbackHolder
import unnamed.StringRes3
import unnamed.ConversationManager2
import unnamed.ProgressUtil
import unnamed.SchemeActivity

object QyDiskLauncher {
    // The form its callers (QyDiskApiImpl, QyDiskEngine, DiskChannelsApiImpl) reach it by.
    @JvmField
    val instance: QyDiskLauncher = this

    /**
     * One pick among disk files and both doc types, made without a confirm step. There is no
     * fillMainPageParam call, so the page gets no main-page setting or tech param. buildIntent's
     * result is returned unchecked, which is why the return type is nullable while other builders
     * assert it with !!.
     */
    fun obtainSingleSelectFileIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 4
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        selectParam.allowItemTypes = arrayOf(
            "wedrive_file",
            "wedoc",
            "wedoc_c"
        )
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 3
        )
    }

    /**
     * Same as obtainSingleSelectFileIntent, except that disk files are excluded and the scene type
     * is 10 rather than 4.
     */
    fun obtainSingleSelectDocIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 10
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.allowItemTypes = arrayOf(
            "wedoc",
            "wedoc_c"
        )
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 3
        )
    }

    /**
     * Adds both journal types to the doc types and, unlike the other single-select builders around
     * it, fills the main-page setting and tech param; it uses mode 2.
     */
    fun obtainSingleSelectJournalIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 10
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.allowItemTypes = arrayOf(
            "wedoc",
            "wedoc_c",
            "journal/statistic",
            "journal/form"
        )
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        param.selectParam = selectParam
        fillMainPageParam(param)
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 2
        )
    }

    /**
     * Scene type 4 like the file picker, with both journal types added, and mode 2 like the
     * journal picker.
     */
    fun obtainSingleSelectJournalStatisticIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 4
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        selectParam.allowItemTypes = arrayOf(
            "wedrive_file",
            "wedoc",
            "wedoc_c",
            "journal/statistic",
            "journal/form"
        )
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 2
        )
    }

    /**
     * Admits journal/form but not journal/statistic, and uses mode 3.
     */
    fun obtainSingleSelectJournalFormIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 4
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        selectParam.allowItemTypes = arrayOf(
            "wedrive_file",
            "wedoc",
            "wedoc_c",
            "journal/form"
        )
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            context,
            130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 3
        )
    }

    /**
     * The scene type is 12 for a secondary entry and 10 otherwise, and shouldWordType narrows the
     * pick to wedoc/word alone. onWeDocSelectResult and the local roomId go to the intent, while
     * the serialized param carries the conversation's remote id.
     */
    fun obtainTencentOfficeSelectIntent(
        context: Context, isSecondary: Boolean, roomId: Long,
        shouldWordType: Boolean, onWeDocSelectResult: IOnWeDocSelectResult?
    ): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = if (isSecondary) 12
                        else 10
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = 1
        selectParam.allowItemTypes = if (shouldWordType) arrayOf(
            "wedoc/word"
        ) else arrayOf(
            "wedoc", "wedoc_c"
        )
        selectParam.showConfirm = false
        selectParam.permissionTypes = intArrayOf(27)
        val selectExtraParam = FlutterEnterpriseDisk.TencentOfficeSelectExtraParam()
        selectExtraParam.allowMainPageAddNewTencentOffice = true
        selectExtraParam.detailPageRightButtonTitle = WwUtil.getString(StringRes3.detailPageButtonTitle)
        selectExtraParam.mainPageTitle = TcntDocService2.getService().GetDocAppName()
        // A roomId of 0 or below skips the lookup and leaves selectExtraParam.roomId unset; a
        // positive id whose conversation is not found writes 0.
        if (roomId > 0) {
            val roomItem = ConversationManager2.get().getConversationItem(roomId)
            selectExtraParam.roomId = roomItem?.remoteId ?: 0
        }
        selectParam.tencentOfficeSelectExtraParam = selectExtraParam
        param.selectParam = selectParam
        // Only the main-page setting is set here, without the tech param that fillMainPageParam
        // would add.
        param.mainPageSetting = createMainPageSetting()
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 4,
            weDocResult = onWeDocSelectResult,
            roomId = roomId
        )
    }

    /**
     * Takes its select param from DiskParamFactory and fills the main-page setting and tech param
     * first. Scene 1 forces a confirm step and scene type 4; every other scene gets scene type 5
     * and keeps the factory's showConfirm.
     */
    fun obtainSelectorIntentForScene(
        context: Context,
        intentScene: Int,
        isSingle: Boolean,
        selectCallback: SelectCallbackHolder?
    ): Intent {
        val selectParam = DiskParamFactory.createDiskSelectParam(intentScene, isSingle)
        val diskMainPageParam = FlutterEnterpriseDisk.DiskMainPageParam()

        fillMainPageParam(diskMainPageParam)
        diskMainPageParam.selectParam = selectParam

        if (intentScene == 1) {
            // selectParam is already attached to the main param, but it is the same object, so
            // this change still reaches the bytes serialized below.
            selectParam.showConfirm = true
            diskMainPageParam.sceneType = 4
        } else {
            diskMainPageParam.sceneType = 5
        }

        val intent = QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(diskMainPageParam),
            isNewTask = true,
            mode = 5,
            selectCallback = selectCallback
        )!!
        // The scene type is also put in the key_scene_type extra, outside the serialized param.
        intent.putExtra("key_scene_type", diskMainPageParam.sceneType)
        return intent
    }

    @JvmOverloads
    fun jumpToFolder(
        context: Context?, spaceId: String,
        fatherId: String? = null, highlightIds: List<String>? = null,
    ) {
        // A null context falls back to the current top activity, which then shows the progress
        // indicator and starts the screen.
        val activity = context ?: WwUtil.getTopActivity()
        QyDiskService.getService().QyDiskReport(1, null)

        // Progress is shown before the lookup. JumpToFolderCallback hides it on each outcome, and
        // the old path hides it at once because it starts without a lookup.
        ProgressUtil.changeProgressVisible(activity, true)
        Logger3.info("QyDiskLauncher", "jumpToFolder", spaceId, fatherId)
        // The new disk opens the folder through the Flutter jump with scene type 3. Otherwise the
        // old list opens straight on spaceId and fatherId with the highlights.
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            jumpToFlutterFolder(
                activity,
                spaceId,
                fatherId,
                highlightIds,
                3
            )
        } else {
            ProgressUtil.changeProgressVisible(activity, false)
            activity.startActivity(
                QyDiskFragmentActivity.createMultiSelectIntent(
                    spaceId, fatherId, null, highlightIds, 0, false
                )
            )
        }
    }

    /**
     * Unlike jumpToFolder, this sends no report and shows no progress before the lookup. The new
     * disk uses scene type 7, and the old list opens in its quick-view mode.
     */
    fun openFolderQuickView(context: Context, spaceId: String, fatherId: String) {
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            jumpToFlutterFolder(
                context,
                spaceId,
                fatherId,
                null,
                7
            )
        } else {
            val params = QyDiskFragmentActivity_Params()
            params.isFromDocQuickView = true
            WwUtil.startActivity(
                QyDiskFragmentActivity.createForwardWithParamsIntent(
                    0, spaceId, fatherId, null, params
                )
            )
        }
    }


    /**
     * Always takes the Flutter path with scene type 11 and no highlights, without checking
     * is280TxDocEnabled.
     */
    fun jumpToFolderFromFather(context: Context, spaceId: String, fatherId: String) {
        jumpToFlutterFolder(
            context,
            spaceId,
            fatherId,
            null,
            11
        )
    }

    @Deprecated(
        message = "仅用于兼容旧的微盘列表参数, 不要新增使用",
        replaceWith = ReplaceWith("obtainDiskSelectorIntent")
    )
    @JvmOverloads
    fun obtainDiskListIntent(
        scene: Int, createSelectorParam: QyDiskFragmentActivity_Params,
        onChooseListener: MsgItemsCallback? = null, mode: Int = 0
    ): Intent {
        // With the new disk, DiskPageParamBuilder converts the old params, and an exposure count
        // is reported each time an intent is built. buildIntent then gets, by position, a new
        // task, the listener, whether toConversationId is non-zero, 1 and mode. Otherwise the old
        // list returns its result through createFutureResultIntent.
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            val diskMainPageParam = DiskPageParamBuilder.buildDiskMainPageParam(scene, createSelectorParam, mode)
            SS.report(
                79505456, "ww_mb_wedrive_expouse", 1
            )
            val intent = QyDiskFlutterActivity.buildIntent(
                WwUtil.APPLICATION_CONTEXT, 130007,
                MessageNano.toByteArray(diskMainPageParam),
                true,
                onChooseListener,
                createSelectorParam.toConversationId != 0L,
                1,
                mode
            )!!
            intent.putExtra("key_scene_type", diskMainPageParam.sceneType)
            return intent
        } else {
            return QyDiskFragmentActivity.createFutureResultIntent(
                scene, onChooseListener, createSelectorParam, null
            )
        }
    }

    /**
     * Opens the disk home, with scene type 2 when the top activity is a SchemeActivity and 1
     * otherwise.
     */
    fun obtainDiskMainIntent(): Intent {
        val diskMainPageParam = FlutterEnterpriseDisk.DiskMainPageParam()
        if (WwUtil.getTopActivity() is SchemeActivity) {
            diskMainPageParam.sceneType = 2
        } else {
            diskMainPageParam.sceneType = 1
        }
        // A route cached for that scene type is used once: it is cleared right after being copied
        // in, so a second call opens without it.
        val mainContextRoute =
            QyDiskService.getService().GetDiskListRouteCache(diskMainPageParam.sceneType)
        if (mainContextRoute != null) {
            diskMainPageParam.routeParam = mainContextRoute
            QyDiskService.getService().ClearDiskListRouteCache(diskMainPageParam.sceneType)
        }
        diskMainPageParam.mainPageSetting = createMainPageSetting()
        return QyDiskFlutterActivity.buildIntent(
            WwUtil.APPLICATION_CONTEXT,
            130007,
            MessageNano.toByteArray(diskMainPageParam),
            isNewTask = true
        )!!
    }

    fun obtainDiskSelectorIntent(
        context: Context,
        selectParam: FlutterEnterpriseDisk.DiskSelectParam,
        selectCallback: SelectCallbackHolder?,
        fileInterceptor: QyDiskFileOperator? = null,
        isInTencentDoc: Boolean = false
    ): Intent {

        val diskMainPageParam = FlutterEnterpriseDisk.DiskMainPageParam()
        // The scene type follows a fixed order: isInTencentDoc gives 10 whatever the count;
        // otherwise a maxSelectCount of 1 gives 4 and any other value gives 5. For example,
        // maxSelectCount 3 outside docs gives 5, and 1 inside docs gives 10.
        if (isInTencentDoc) {
            diskMainPageParam.sceneType = 10
        } else if (selectParam.maxSelectCount == 1) {
            diskMainPageParam.sceneType = 4
        } else {
            diskMainPageParam.sceneType = 5
        }

        fillMainPageParam(diskMainPageParam)

        diskMainPageParam.selectParam = selectParam

        val intent = QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(diskMainPageParam),
            isNewTask = true,
            mode = 5,
            selectCallback = selectCallback
        )!!
        intent.putExtra("key_scene_type", diskMainPageParam.sceneType)
        // The interceptor is handed to QyDiskFlutterActivity itself, not to the returned intent,
        // and this call is made even when fileInterceptor is null.
        QyDiskFlutterActivity.setFileInterceptor(fileInterceptor)
        return intent
    }

    /**
     * On the new disk this is one pick of anything but the two doc types, with no confirm setting,
     * main-page setting or tech param. The old list instead opens type 15, limited to entity
     * files.
     */
    fun obtainEntityFileSelectIntent(): Intent? {
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            val param = FlutterEnterpriseDisk.DiskMainPageParam()
            param.sceneType = 4
            val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
            selectParam.maxSelectCount = 1
            selectParam.disallowItemTypes = arrayOf(
                "wedoc",
                "wedoc_c"
            )
            param.selectParam = selectParam
            return QyDiskFlutterActivity.buildIntent(
                WwUtil.APPLICATION_CONTEXT, 130007,
                MessageNano.toByteArray(param),
                isNewTask = false,
                mode = 3
            )
        }
        val params = QyDiskFragmentActivity_Params()
        params.onlyEntityFile = true
        return QyDiskFragmentActivity.createIntentWithoutSpace(15, null, params)
    }

    /**
     * Lists entity files: scene type 6 with no select param on the new disk, or type 16 limited to
     * entity files on the old list.
     */
    fun obtainEntityFileListIntent(): Intent? {
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            val param = FlutterEnterpriseDisk.DiskMainPageParam()
            param.sceneType = 6
            return QyDiskFlutterActivity.buildIntent(
                WwUtil.APPLICATION_CONTEXT, 130007,
                MessageNano.toByteArray(param),
                isNewTask = false
            )
        }
        val params = QyDiskFragmentActivity_Params()
        params.onlyEntityFile = true
        return QyDiskFragmentActivity.createIntentWithoutSpace(16, null, params)
    }

    /**
     * Picks folders only, with the album tab hidden and permission type 13 instead of the 27 used
     * by the file pickers; maxSelectCount is not set here.
     */
    fun obtainFolderSelectIntent(context: Context): Intent? {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 16
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.allowItemTypes = arrayOf("wedrive_folder")
        selectParam.showAlbumTab = false
        selectParam.permissionTypes = intArrayOf(13)
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 2
        )
    }

    /**
     * Scene type 9 with the main-page setting; unlike obtainDiskMainIntent, it reads no cached
     * route.
     */
    fun obtainMainPageIntent(): Intent {
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 9
        param.mainPageSetting = createMainPageSetting()
        return QyDiskFlutterActivity.buildIntent(
            WwUtil.APPLICATION_CONTEXT, 130007,
            MessageNano.toByteArray(param),
            isNewTask = true
        )!!
    }

    fun obtainMoveFileIntent(
        activity: Activity,
        spaceId: String,
        fatherId: String,
        fatherName: String,
        file: QyDiskFile
    ): Intent {
        // The new disk moves only the single file's fileItem and does not use spaceId, fatherId or
        // fatherName; the old list gets all of them.
        return if (TcntDocService2.getService().is280TxDocEnabled()) {
            val param = FlutterEnterpriseDisk.DiskMainPageParam()
            param.sceneType = 8
            val moveParam = FlutterEnterpriseDisk.DiskMoveParam()
            moveParam.fileItems = arrayOf(file.fileItem)
            param.moveParam = moveParam
            QyDiskFlutterActivity.buildIntent(
                activity, 130007,
                MessageNano.toByteArray(param),
                isNewTask = true
            )!!
        } else {
            QyDiskFragmentActivity.createSingleSelectIntent(activity, spaceId, fatherId, fatherName, file)
        }
    }

    fun obtainDiskSelectorIntentWithSettings(
        context: Context,
        selectParam: FlutterEnterpriseDisk.DiskSelectParam,
        onChooseListener: MsgItemsCallback?,
        fileInterceptor: QyDiskFileOperator?,
        isInTencentDoc: Boolean
    ): Intent {
        val diskMainPageParam = FlutterEnterpriseDisk.DiskMainPageParam()

        // Uses the same scene-type order as obtainDiskSelectorIntent, but fills only the main-page
        // setting with no tech param. Results go to a MsgItemsCallback instead of a
        // SelectCallbackHolder, and buildIntent gets no mode.
        if (isInTencentDoc) {
            diskMainPageParam.sceneType = 10
        } else if (selectParam.maxSelectCount == 1) {
            diskMainPageParam.sceneType = 4
        } else {
            diskMainPageParam.sceneType = 5
        }

        diskMainPageParam.mainPageSetting = createMainPageSetting()

        diskMainPageParam.selectParam = selectParam

        val intent = QyDiskFlutterActivity.buildIntent(
            context, 130007,
            MessageNano.toByteArray(diskMainPageParam),
            isNewTask = true,
            msgItemsCallback = onChooseListener
        )!!
        intent.putExtra("key_scene_type", diskMainPageParam.sceneType)
        QyDiskFlutterActivity.setFileInterceptor(fileInterceptor)
        return intent
    }

    fun createMainPageSetting(): FlutterEnterpriseDisk.DiskMainPageSetting {
        val mainPageSetting = FlutterEnterpriseDisk.DiskMainPageSetting()
        mainPageSetting.isPersonalMode = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp
        // Bit 0 of opflag allows creating a space; a missing setting counts as allowed
        val enterpriseDiskSetting = QyDiskService.getService().GetEnterpriseDiskSettingResp()
        // Personal mode forbids creating a space whatever the flag says; otherwise only bit 0
        // counts. For example, opflag 5 (binary 101) allows it, opflag 6 (binary 110) forbids it,
        // and a null response allows it.
        mainPageSetting.canCreateSpace = !EnterpriseMgrProvider.get()
            .isCurrentPersonalModeCorp && ((enterpriseDiskSetting?.opflag ?: 1) and 1) > 0
        mainPageSetting.driveAppName = QyDiskService.getService().GetDiskAppName()
        mainPageSetting.docAppName = TcntDocService2.getService().GetDocAppName()
        return mainPageSetting
    }

    fun jumpToFlutterFolder(
        context: Context, spaceId: String, fatherId: String?,
        highlightIds: List<String>?, sceneType: Int
    ) {
        // Every highlight id is passed on as fileIds, though the lookup uses only the first. The
        // activity starts only if the callback runs, which it does not when the space lookup
        // fails, a folder lookup fails, or a special error code comes back.
        resolveSpaceAndFile(
            context, spaceId, fatherId, highlightIds
        ) { spaceItemAndFileItem ->
            val param = FlutterEnterpriseDisk.DiskMainPageParam()
            param.sceneType = sceneType

            val jumpParam = FlutterEnterpriseDisk.DiskJumpParam()
            jumpParam.spaceItem = spaceItemAndFileItem.first
            spaceItemAndFileItem.second?.also {
                // fatherItem stays unset for the space root, where JumpToFolderCallback pairs the
                // space with null.
                jumpParam.fatherItem = it
            }
            highlightIds?.also {
                jumpParam.fileIds = it.toTypedArray()
            }

            param.jumpParam = jumpParam

            val intent = QyDiskFlutterActivity.buildIntent(
                context,
                130007,
                MessageNano.toByteArray(param),
                isNewTask = false
            )
            context.startActivity(intent)
        }
    }

    /**
     * Only the space lookup is started here; any folder lookup and the callback call are driven by
     * JumpToFolderCallback.
     */
    fun resolveSpaceAndFile(
        context: Context,
        spaceId: String,
        fatherId: String?,
        highlightIds: List<String>? = null,
        callback: (Pair<QyDiskProto.SpaceItem, QyDiskProto.FileItem?>) -> Unit,
    ) {
        QyDiskService.getService().GetSpaceByIdMaybeSync(
            spaceId, JumpToFolderCallback(
                fatherId, spaceId, highlightIds, context, callback
            )
        )
    }


    fun jumpToQuickViewSelector(
        context: Context, spaceId: String, fatherId: String, requestCode: Int,
    ) {
        // On the new disk, after the space and father are resolved, a one-item doc picker opens
        // inside that folder with scene type 4 and mode 2, and its result comes back under
        // requestCode. The old list instead opens type 15 in its quick-view mode.
        if (isTxDocEnabled()) {
            resolveSpaceAndFile(
                context, spaceId, fatherId
            ) { pair ->
                val param = FlutterEnterpriseDisk.DiskMainPageParam()
                param.sceneType = 4

                val jumpParam = FlutterEnterpriseDisk.DiskJumpParam()
                jumpParam.spaceItem = pair.first
                pair.second?.also {
                    jumpParam.fatherItem = it
                }

                param.jumpParam = jumpParam

                val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
                selectParam.maxSelectCount = 1
                selectParam.allowItemTypes = arrayOf(
                    "wedoc",
                    "wedoc_c"
                )

                param.selectParam = selectParam
                val intent = QyDiskFlutterActivity.buildIntent(
                    context,
                    130007,
                    MessageNano.toByteArray(param),
                    isNewTask = false,
                    mode = 2
                )
                WwUtil.startActivityForResult(context, requestCode, intent)
            }
        } else {
            val params = QyDiskFragmentActivity_Params()
            params.isFromDocQuickView = true
            WwUtil.startActivityForResult(
                context, requestCode,
                QyDiskFragmentActivity.createForwardWithParamsIntent(
                    15, spaceId, fatherId, null, params
                )
            )
        }
    }

    /**
     * Opens the disk's picker from the quick view: sourceType, when given, is the one item type
     * that may be picked (files and both doc types otherwise), picked with a confirm step.
     */
    fun jumpToDiskSelectorFromQuickView(context: Context, title: String?, sourceType: String?, minSelectCount: Int) {
        Logger3.info("QyDiskLauncher", "jumpToDiskSelectorFromQuickView", title, sourceType, minSelectCount)
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.showConfirm = true
        // An empty sourceType counts as absent. maxSelectCount is not set here, so
        // obtainDiskSelectorIntent picks the scene type from whatever value the new param holds.
        selectParam.allowItemTypes = if (sourceType.isNullOrEmpty()) arrayOf("wedrive_file", "wedoc", "wedoc_c")
                                     else arrayOf(sourceType)
        WwUtil.startActivity(context, obtainDiskSelectorIntent(context, selectParam, null))
    }

    /**
     * The picker of the docs to add to the quick view; the result comes back to the caller's
     * onActivityResult. Without the new disk, the old list in its quick-view mode.
     */
    fun obtainIntentForAddQuickView(): Intent? {
        if (!isTxDocEnabled()) {
            val params = QyDiskFragmentActivity_Params()
            params.isFromDocQuickView = true
            return QyDiskFragmentActivity.createIntentWithoutSpace(16, null, params)
        }
        val param = FlutterEnterpriseDisk.DiskMainPageParam()
        param.sceneType = 5
        // The new disk path fills the main-page setting and tech param and uses scene type 5 with
        // a confirm step.
        fillMainPageParam(param)
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.showConfirm = true
        selectParam.allowItemTypes = arrayOf("wedoc", "wedoc_c")
        param.selectParam = selectParam
        return QyDiskFlutterActivity.buildIntent(
            WwUtil.appContext, 130007,
            MessageNano.toByteArray(param),
            isNewTask = false,
            mode = 2
        )
    }

    /** At most max disk files, and docs too when withDoc; the picked items reach the holder. */
    fun obtainMultiSelectorDiskFileWithDocIntent(
        context: Context, max: Int, withDoc: Boolean, holder: SelectCallbackHolder?
    ): Intent {
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        selectParam.maxSelectCount = max
        selectParam.showConfirm = true
        // For example, max 1 makes obtainDiskSelectorIntent choose scene type 4, and max 9 makes
        // it choose scene type 5.
        selectParam.allowItemTypes = if (withDoc) arrayOf("wedrive_file", "wedoc", "wedoc_c")
                                     else arrayOf("wedrive_file")
        return obtainDiskSelectorIntent(context, selectParam, holder)
    }

    /** The mail's pick of one disk file, as obtainWeDocSelectorIntentForMail does for docs. */
    fun obtainWeDriveSelectorIntentForMail(context: Context): Intent {
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        // interceptSelect is set and a fresh MsgItemsCallback is passed; with maxSelectCount 1 and
        // isInTencentDoc false, the scene type becomes 4.
        selectParam.interceptSelect = true
        selectParam.maxSelectCount = 1
        selectParam.showConfirm = false
        selectParam.allowItemTypes = arrayOf("wedrive_file")
        return obtainDiskSelectorIntentWithSettings(context, selectParam, MsgItemsCallback(), null, false)
    }

    fun isTxDocEnabled(): Boolean {
        // Read from the service on every call; nothing is cached here.
        return TcntDocService2.getService().is280TxDocEnabled()
    }

    /** The new permission page (QyDiskEngine.showPermissionManagePage) goes with the new disk. */
    fun isNewPermissionManageEnabled(): Boolean = isTxDocEnabled()

    /** The disk list of the scene type for a result, picking at most maxCount items. */
    fun obtainFragmentActivityIntent(
        type: Int, params: QyDiskFragmentActivity_Params?, callback: MsgItemsCallback?, maxCount: Int
    ): Intent {
        val selectorParam = params ?: QyDiskFragmentActivity_Params()
        // When params is given, maxCount is written into the caller's own object, which then goes
        // to obtainDiskListIntent with its default mode 0.
        selectorParam.maxSelectedCountLimit = maxCount
        return obtainDiskListIntent(type, selectorParam, callback)
    }

    fun fillMainPageParam(mainPageParam: FlutterEnterpriseDisk.DiskMainPageParam) {
        // Both fields are overwritten, so calling this after setting either one discards the
        // earlier value.
        mainPageParam.mainPageSetting = createMainPageSetting()
        mainPageParam.techParam = createTechParam()
    }

    fun createTechParam(): FlutterEnterpriseDisk.DiskTechParam {
        val techParam = FlutterEnterpriseDisk.DiskTechParam()
        // Taken when the param is built, not when the screen opens.
        techParam.startTime = System.currentTimeMillis()
        return techParam
    }
}
