/*
 * Defines a coroutine-based gRPC server base for the DiskChannels service. It has one open suspend
 * handler per unary RPC, plus a final bindService that pairs each handler with its method
 * descriptor from DiskChannelsGrpc. Every handler by default fails the call with UNIMPLEMENTED. A
 * subclass overrides only the handlers it serves and may pass a CoroutineContext to the
 * constructor; calls to the other methods still reach the base stubs and end with that status.
 * Several message types from the unnamed package are shared by more than one handler, so a change
 * to one message can affect several RPCs.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.BoolResponse
import unnamed.ChooseImageRequest
import unnamed.ChooseImageResponse
import unnamed.CommonResp
import unnamed.CreateTencentOfficeRequest
import unnamed.CreateTencentOfficeResponse
import unnamed.DiskChannelsGrpc
import unnamed.DiskFileListMessage
import unnamed.DownloadFileResponse
import unnamed.FileListValue
import unnamed.FinishAndNotifyNativeBottomSheetRequest
import unnamed.FinishAndNotifyNativeWedriveRequest
import unnamed.ForwardDataToWxWorkRequest
import unnamed.GetProductJumpUrlRequest
import unnamed.GetUserNameRequest
import unnamed.HandleViewProfileRequest
import unnamed.JumpToDiskFolderRequest
import unnamed.OnDiskQuickPermissionSelectRequest
import unnamed.OpenCommonWebPageReq
import unnamed.OpenQrCodePageRequest
import unnamed.OpenSpaceQrCodeParam
import unnamed.OpenTencentOfficeRequest
import unnamed.PreloadImageRequest
import unnamed.PreloadMeetingDocsRequest
import unnamed.SetDiskAlbumLabelSelectorResultRequest
import unnamed.ShareDataToWechatRequest
import unnamed.ShowAdvanceFunctionPromptRequest
import unnamed.ShowAdvanceFunctionPromptResponse
import unnamed.ShowCapacityPromptRequest
import unnamed.ShowCapacityPromptResponse
import unnamed.SpaceAndFileList
import unnamed.TakePhotoRequest
import unnamed.ToDiskMainPageRequest
import unnamed.StringValue
import unnamed.Empty

/**
 * The object holds no state and only acts as a namespace. The class a server must extend is
 * therefore reached as DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase.
 */
object DiskChannelsGrpcKt {
  /**
   * Base class for the server-side implementation of the gRPC service
   * `enterprise_disk_and_doc_channels.DiskChannels`.
   */
  abstract class DiskChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * A) 测试方法
     */
    open suspend fun testMethod(request: StringValue): Empty = throw
        /**
         * Each default throws rather than returns. The grpc-kotlin unary handler turns a thrown
         * StatusException into the call's closing status, so a client calling a method the
         * subclass leaves alone gets UNIMPLEMENTED with this description, not an empty reply.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.testMethod is unimplemented"))

    /**
     * B) 打开云盘主页。
     */
    open suspend fun toDiskMainPage(request: ToDiskMainPageRequest): Empty = throw
        /**
         * An override must keep exactly ToDiskMainPageRequest in and Empty out. bindService passes
         * ::toDiskMainPage where that shape is expected, and a function with another parameter
         * type would be an overload that bindService never calls.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.toDiskMainPage is unimplemented"))

    /**
     * C.1）打开腾讯文档。
     */
    open suspend fun openTencentOffice(request: OpenTencentOfficeRequest): CommonResp = throw
        /**
         * The description spells the method with a capital O, unlike the Kotlin name, so anything
         * matching client error text must use the spelling shown here. The reply type CommonResp
         * is shared with the two QR code handlers and two other handlers further down.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.OpenTencentOffice is unimplemented"))

    /**
     * C.2) 选择云盘文件之后的回调
     */
    open suspend fun onFileListSelected(request: FileListValue): Empty = throw
        /**
         * The description again uses the capitalised name OnFileListSelected. Since the reply is
         * Empty, the caller learns only whether the call completed or failed with a status.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.OnFileListSelected is unimplemented"))

    /**
     * C.3) 选择云盘空间之后的回调
     */
    open suspend fun onDriveListSelected(request: SpaceAndFileList): Empty = throw
        /**
         * This handler takes SpaceAndFileList rather than FileListValue, so each selection
         * callback has its own request message, and its description also uses a capitalised name.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.OnDriveListSelected is unimplemented"))

    /**
     * D) 打开网页
     */
    open suspend fun openCommonWebPage(request: OpenCommonWebPageReq): Empty = throw
        /**
         * OpenCommonWebPageReq is the only request type here with the Req suffix; it is bound
         * through getOpenCommonWebPageMethod, whose request type must be this message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.openCommonWebPage is unimplemented"))

    /**
     * E) 文档+：选择文件后回调
     */
    open suspend fun onMeetingDocSelected(request: DownloadFileResponse): Empty = throw
        /**
         * DownloadFileResponse is this handler's request type. Editing that message therefore also
         * changes what importDocToMeetingDocSelected returns. The description uses the capitalised
         * OnMeetingDocSelected.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.OnMeetingDocSelected is unimplemented"))

    /**
     * E.1) 文档+：导入到会议文档选择文件后回调
     */
    open suspend fun importDocToMeetingDocSelected(request: Empty): DownloadFileResponse = throw
        /**
         * The request and response types here are the reverse of onMeetingDocSelected: this
         * handler receives Empty and answers with DownloadFileResponse. bindService checks this
         * pairing against getImportDocToMeetingDocSelectedMethod, so changing the types here alone
         * will not compile.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.importDocToMeetingDocSelected is unimplemented"))

    /**
     * F) 获取姓名
     */
    open suspend fun getUserName(request: GetUserNameRequest): StringValue = throw
        /**
         * The return type StringValue is also the request type of testMethod and
         * getNativeCorpInfoBoolValueByKey, and the return type of getProductJumpUrl. A change to
         * StringValue therefore touches calls in both directions.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.getUserName is unimplemented"))

    /**
     * G) 预加载会议文档
     */
    open suspend fun preloadMeetingDocs(request: PreloadMeetingDocsRequest): Empty = throw
        /**
         * Because the default fails instead of doing nothing, a server without an override reports
         * every preload request as an error rather than silently skipping it.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.preloadMeetingDocs is unimplemented"))

    /**
     * H) 企业云盘/腾讯文档的操作通知Native
     */
    open suspend fun diskAndDocOperateCorpAppNotifyNative(request: Empty): Empty = throw
        /**
         * With Empty both in and out, the call carries no data in either direction. Whether it
         * completes or ends with a status is the only signal the caller gets.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.diskAndDocOperateCorpAppNotifyNative is unimplemented"))

    /**
     * I) 打开二维码页
     */
    open suspend fun openQrCodePageFromNative(request: OpenQrCodePageRequest): CommonResp = throw
        /**
         * Returns CommonResp, the same reply type as openSpaceOrAlbumQrCodePageFromNative below,
         * while each of the two takes its own request message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.openQrCodePageFromNative is unimplemented"))

    /**
     * J) 打开企业空间或企业空间相册的二维码页
     */
    open suspend fun openSpaceOrAlbumQrCodePageFromNative(request: OpenSpaceQrCodeParam): CommonResp = throw
        /**
         * OpenSpaceQrCodeParam uses a Param suffix. bindService pairs this handler with
         * getOpenSpaceOrAlbumQrCodePageFromNativeMethod, so the descriptor's request type must be
         * that message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.openSpaceOrAlbumQrCodePageFromNative is unimplemented"))

    /**
     * K) 选择快速权限后的回调
     */
    open suspend fun onDiskQuickPermissionSelectResult(request: OnDiskQuickPermissionSelectRequest): Empty
        = throw
        /**
         * A result callback with an Empty reply. The client's only feedback is the call's status,
         * which without an override is UNIMPLEMENTED.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.onDiskQuickPermissionSelectResult is unimplemented"))

    /**
     * L) 预览图片/文件
     */
    open suspend fun previewFiles(request: PreloadImageRequest): Empty = throw
        /**
         * The request type is PreloadImageRequest even though the handler previews files. Its
         * descriptor, getPreviewFilesMethod, must declare that same request type for the reference
         * in bindService to compile.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.previewFiles is unimplemented"))

    /**
     * M) 打开员工个人资料卡片页
     */
    open suspend fun handleViewProfile(request: HandleViewProfileRequest): Empty = throw
        /**
         * Takes HandleViewProfileRequest and returns Empty, so an override performs its effect and
         * hands back only an Empty instance.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.handleViewProfile is unimplemented"))

    /**
     * N) native是否为超级管理员
     */
    open suspend fun isSuperAdmin(request: Empty): BoolResponse = throw
        /**
         * Empty in and BoolResponse out, the same shape as checkStoragePermissionRpc.
         * getNativeCorpInfoBoolValueByKey also returns BoolResponse but takes a StringValue.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.isSuperAdmin is unimplemented"))

    /**
     * O) 云盘付费操作类型的结束通知
     */
    open suspend fun finishAndNotifyNativeWedrivePayOperationType(request: FinishAndNotifyNativeWedriveRequest): Empty
        = throw
        /**
         * This and finishAndNotifyNativeBottomSheet share a name prefix but use different request
         * types. Each is bound to its own descriptor, so overriding one leaves the other failing
         * with UNIMPLEMENTED.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.finishAndNotifyNativeWedrivePayOperationType is unimplemented"))

    /**
     * O) 底部弹窗的结束通知
     */
    open suspend fun finishAndNotifyNativeBottomSheet(request: FinishAndNotifyNativeBottomSheetRequest): Empty
        = throw
        /**
         * Registered in bindService directly after the pay operation handler, with its own
         * descriptor and its own FinishAndNotifyNativeBottomSheetRequest message.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.finishAndNotifyNativeBottomSheet is unimplemented"))

    /**
     * P) 调用相机拍照
     */
    open suspend fun takePhoto(request: TakePhotoRequest): ChooseImageResponse = throw
        /**
         * Takes TakePhotoRequest but returns ChooseImageResponse, the reply type of both
         * chooseImage handlers. A client can therefore read all three results with one response
         * type.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.takePhoto is unimplemented"))

    /**
     * Q) 从相册选择图片
     */
    open suspend fun chooseImageFromAlbum(request: ChooseImageRequest): ChooseImageResponse = throw
        /**
         * This handler and chooseImageFromGroupChat share both request and response types. Only
         * the descriptor each is paired with in bindService tells them apart, so swapping those
         * descriptors would still compile.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.chooseImageFromAlbum is unimplemented"))

    /**
     * R) 从当前群聊中选择图片
     */
    open suspend fun chooseImageFromGroupChat(request: ChooseImageRequest): ChooseImageResponse = throw
        /**
         * Shares ChooseImageRequest with chooseImageFromAlbum, so a field added to that message
         * reaches both handlers.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.chooseImageFromGroupChat is unimplemented"))

    /**
     * S）设置云盘相册标签选择的结果
     */
    open suspend fun setDiskAlbumLabelSelectorResult(request: SetDiskAlbumLabelSelectorResultRequest): Empty
        = throw
        /**
         * Receives the label selection as SetDiskAlbumLabelSelectorResultRequest and answers with
         * Empty, so the selection flows into the server with nothing returned.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.setDiskAlbumLabelSelectorResult is unimplemented"))

    /**
     * T）转发数据到企业微信
     */
    open suspend fun forwardDataToWxWork(request: ForwardDataToWxWorkRequest): CommonResp = throw
        /**
         * Answers with CommonResp, like the QR code handlers and the sharing handler that follows.
         * A client can inspect all of these replies with the same message type.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.forwardDataToWxWork is unimplemented"))

    /**
     * U）分享数据到微信
     */
    open suspend fun shareDataToWechat(request: ShareDataToWechatRequest): CommonResp = throw
        /**
         * Takes its own ShareDataToWechatRequest while sharing the CommonResp reply with the
         * forwarding handler above.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.shareDataToWechat is unimplemented"))

    /**
     * V）打开预览页面
     */
    open suspend fun openDiskFilePreviewPage(request: DiskFileListMessage): Empty = throw
        /**
         * The request message is DiskFileListMessage, a type used by no other handler here, and
         * the reply is Empty.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.openDiskFilePreviewPage is unimplemented"))

    /**
     * W）跳转至指定的云盘目录
     */
    open suspend fun jumpToDiskFolder(request: JumpToDiskFolderRequest): Empty = throw
        /**
         * Takes JumpToDiskFolderRequest and returns Empty. As with the other navigation calls,
         * success is signalled only by the call completing normally.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.jumpToDiskFolder is unimplemented"))

    /**
     * X）显示容量提示框
     */
    open suspend fun showCapacityPrompt(request: ShowCapacityPromptRequest):
        ShowCapacityPromptResponse = throw
        /**
         * Unlike most notification handlers, this one has a dedicated ShowCapacityPromptResponse.
         * An override must build and return one, since returning is the only way to end the call
         * with data.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.showCapacityPrompt is unimplemented"))

    /**
     * Y）显示高级功能提示框
     */
    open suspend fun showAdvanceFunctionPrompt(request: ShowAdvanceFunctionPromptRequest):
        ShowAdvanceFunctionPromptResponse = throw
        /**
         * Also has its own ShowAdvanceFunctionPromptResponse, separate from the capacity prompt's
         * reply even though the two requests follow the same naming pattern.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.showAdvanceFunctionPrompt is unimplemented"))

    /**
     * Z）获取产品跳转链接
     */
    open suspend fun getProductJumpUrl(request: GetProductJumpUrlRequest): StringValue = throw
        /**
         * Returns StringValue, the message that testMethod and getNativeCorpInfoBoolValueByKey
         * take as input.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.getProductJumpUrl is unimplemented"))

    /**
     * a1）创建云文档
     */
    open suspend fun createTencentOffice(request: CreateTencentOfficeRequest):
        CreateTencentOfficeResponse = throw
        /**
         * The description uses the capitalised CreateTencentOffice. The reply is a dedicated
         * CreateTencentOfficeResponse rather than the CommonResp used by the open handler.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.CreateTencentOffice is unimplemented"))

    /**
     * a2）检查Native的存储权限
     */
    open suspend fun checkStoragePermissionRpc(request: Empty): BoolResponse = throw
        /**
         * Empty in and BoolResponse out. Without an override, the caller receives UNIMPLEMENTED
         * instead of either boolean value.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.checkStoragePermissionRpc is unimplemented"))

    /**
     * a3）按键获取Native的CorpInfo布尔值
     */
    open suspend fun getNativeCorpInfoBoolValueByKey(request: StringValue): BoolResponse = throw
        /**
         * The key arrives as a StringValue request. The description spells the method with a
         * capital G.
         */
        StatusException(Status.UNIMPLEMENTED.withDescription("Method enterprise_disk_and_doc_channels.DiskChannels.GetNativeCorpInfoBoolValueByKey is unimplemented"))

    /**
     * Final, so subclasses cannot change the routing table. Each of the 33 addMethod calls pairs a
     * unary descriptor from DiskChannelsGrpc with a function reference bound to this instance, so
     * the subclass's overrides run. context is the CoroutineContext passed to the constructor and
     * is used for every call. The builder starts from the service descriptor, and grpc-java's
     * build() checks the added methods against it. An RPC added to the descriptor therefore needs
     * its own handler and addMethod here, or build fails with an IllegalStateException.
     */
    public final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(DiskChannelsGrpc.getServiceDescriptor())
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getTestMethodMethod(),
        implementation = ::testMethod
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getToDiskMainPageMethod(),
        implementation = ::toDiskMainPage
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOpenTencentOfficeMethod(),
        implementation = ::openTencentOffice
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOnFileListSelectedMethod(),
        implementation = ::onFileListSelected
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOnDriveListSelectedMethod(),
        implementation = ::onDriveListSelected
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOpenCommonWebPageMethod(),
        implementation = ::openCommonWebPage
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOnMeetingDocSelectedMethod(),
        implementation = ::onMeetingDocSelected
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getImportDocToMeetingDocSelectedMethod(),
        implementation = ::importDocToMeetingDocSelected
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getGetUserNameMethod(),
        implementation = ::getUserName
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getPreloadMeetingDocsMethod(),
        implementation = ::preloadMeetingDocs
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getDiskAndDocOperateCorpAppNotifyNativeMethod(),
        implementation = ::diskAndDocOperateCorpAppNotifyNative
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOpenQrCodePageFromNativeMethod(),
        implementation = ::openQrCodePageFromNative
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOpenSpaceOrAlbumQrCodePageFromNativeMethod(),
        implementation = ::openSpaceOrAlbumQrCodePageFromNative
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOnDiskQuickPermissionSelectResultMethod(),
        implementation = ::onDiskQuickPermissionSelectResult
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getPreviewFilesMethod(),
        implementation = ::previewFiles
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getHandleViewProfileMethod(),
        implementation = ::handleViewProfile
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getIsSuperAdminMethod(),
        implementation = ::isSuperAdmin
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getFinishAndNotifyNativeWedrivePayOperationTypeMethod(),
        implementation = ::finishAndNotifyNativeWedrivePayOperationType
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getFinishAndNotifyNativeBottomSheetMethod(),
        implementation = ::finishAndNotifyNativeBottomSheet
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getTakePhotoMethod(),
        implementation = ::takePhoto
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getChooseImageFromAlbumMethod(),
        implementation = ::chooseImageFromAlbum
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getChooseImageFromGroupChatMethod(),
        implementation = ::chooseImageFromGroupChat
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getSetDiskAlbumLabelSelectorResultMethod(),
        implementation = ::setDiskAlbumLabelSelectorResult
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getForwardDataToWxWorkMethod(),
        implementation = ::forwardDataToWxWork
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getShareDataToWechatMethod(),
        implementation = ::shareDataToWechat
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getOpenDiskFilePreviewPageMethod(),
        implementation = ::openDiskFilePreviewPage
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getJumpToDiskFolderMethod(),
        implementation = ::jumpToDiskFolder
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getShowCapacityPromptMethod(),
        implementation = ::showCapacityPrompt
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getShowAdvanceFunctionPromptMethod(),
        implementation = ::showAdvanceFunctionPrompt
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getGetProductJumpUrlMethod(),
        implementation = ::getProductJumpUrl
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getCreateTencentOfficeMethod(),
        implementation = ::createTencentOffice
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getCheckStoragePermissionRpcMethod(),
        implementation = ::checkStoragePermissionRpc
      )
      )
      .addMethod(
        ServerCalls.unaryServerMethodDefinition(
        context = context,
        descriptor = DiskChannelsGrpc.getGetNativeCorpInfoBoolValueByKeyMethod(),
        implementation = ::getNativeCorpInfoBoolValueByKey
      )
      )
      .build()
  }
}
