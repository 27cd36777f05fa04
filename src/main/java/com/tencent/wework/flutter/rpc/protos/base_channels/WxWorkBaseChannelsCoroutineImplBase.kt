package com.tencent.wework.flutter.rpc.protos.base_channels

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.BatchInviteMemberReq
import unnamed.BatchInviteMemberResp
import unnamed.CommonResponse
import unnamed.ConversationRequest
import unnamed.ConversationResponse
import unnamed.CrashReportReq
import unnamed.FetchOwnAppRoleGeneralReq
import unnamed.FetchOwnAppRoleGeneralRes
import unnamed.FilePathMessage
import unnamed.ForwardImageMessageToContactsReq
import unnamed.ForwardImageMessageToContactsRes
import unnamed.ForwardImageMessageToWechatReq
import unnamed.ForwardImageMessageToWechatRes
import unnamed.ForwardLinkMessageRequest
import unnamed.ForwardUrlMessageRequest
import unnamed.FtnDownloadAndOpenFileReq
import unnamed.FtnDownloadAndOpenFileResp
import unnamed.GetAppinfoReq
import unnamed.GetAppinfoRes
import unnamed.GetCachedNetworkImagePathReq
import unnamed.GetCachedNetworkImagePathRes
import unnamed.GetCompanyConfigReq
import unnamed.GetCompanyConfigRes
import unnamed.GetCompanyRootReq
import unnamed.GetCompanyRootRes
import unnamed.GetDisplayNameByVidResponse
import unnamed.GetNameByUserResponse
import unnamed.JumpWithUrlReq
import unnamed.MessagePreviewRequest
import unnamed.NavigateToH5Req
import unnamed.NavigateToNativeReq
import unnamed.NavigateToNativeResp
import unnamed.OpenDirectoryOrFileRequest
import unnamed.OpenFlutterWindowReq
import unnamed.OpenSelectContactsViewControllerReq
import unnamed.OpenSelectContactsViewControllerResp
import unnamed.PbExtendableMessage
import unnamed.PopAppReq
import unnamed.PreloadH5Request
import unnamed.PreloadH5Response
import unnamed.PreviewUseWedriveReq
import unnamed.SaveImageToAlbumRequest
import unnamed.SaveImageToAlbumResponse
import unnamed.SelectWeAppResponse
import unnamed.SendUrlMessageToContactsReq
import unnamed.SetFlutterWindowBarColorRequest
import unnamed.SetHrAppGuidSuccesReq
import unnamed.ShowDatePickWindowRequest
import unnamed.ShowDatePickWindowResponse
import unnamed.ShowUserProfileRequest
import unnamed.SignedPayload
import unnamed.StartMeetingReq
import unnamed.StringFieldsNano
import unnamed.TimeStampMessage
import unnamed.ToWechatMiniAppReq
import unnamed.ToWeworkAdminReq
import unnamed.WxWorkBaseChannelsGrpc
import unnamed.WxWorkBaseChannelsGrpc.getServiceDescriptor

/**
 * This object only groups the coroutine service base class. It holds no state, so every instance
 * of a subclass is independent.
 */
public object WxWorkBaseChannelsGrpcKt {
  /**
   * <pre>
   * 企业微信原生端提供的功能
   * </pre>
   */
  public abstract class WxWorkBaseChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * <pre>
     * 选择会话
     * </pre>
     */
    public open suspend fun openSelectContactsViewController(request: OpenSelectContactsViewControllerReq):
        OpenSelectContactsViewControllerResp = throw
        /**
         * Each default handler throws instead of returning, so an RPC a subclass has not
         * overridden ends at once with status UNIMPLEMENTED and this description, rather than
         * leaving the caller waiting. The description text is only informational: routing uses the
         * descriptor, not this string.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.OpenSelectContactsViewController is unimplemented"))

    /**
     * <pre>
     * 转发Url消息给联系人
     * </pre>
     */
    public open suspend fun forwardUrlMessageToContacts(request: ForwardUrlMessageRequest):
        CommonResponse = throw
        /**
         * This shares the ForwardUrlMessageRequest type with forwardUrlMessageToWeChatContacts.
         * The two RPCs differ only by descriptor, so each must be overridden separately.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ForwardUrlMessageToContacts is unimplemented"))

    /**
     * <pre>
     * 发送Url消息给联系人
     * </pre>
     */
    public open suspend fun sendUrlMessageToContacts(request: SendUrlMessageToContactsReq):
        CommonResponse = throw
        /**
         * Until overridden, callers get UNIMPLEMENTED with a CommonResponse never produced.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.SendUrlMessageToContacts is unimplemented"))

    /**
     * <pre>
     * 转发Url消息给微信外部联系人
     * </pre>
     */
    public open suspend fun forwardUrlMessageToWeChatContacts(request: ForwardUrlMessageRequest):
        CommonResponse = throw
        /**
         * This takes the same request type as forwardUrlMessageToContacts. Overriding one does not
         * make the other available.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ForwardUrlMessageToWeChatContacts is unimplemented"))

    /**
     * <pre>
     * 转发链接类型消息给联系人
     * </pre>
     */
    public open suspend fun forwardLinkMessageToContacts(request: ForwardLinkMessageRequest):
        CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED. The override must return a CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ForwardLinkMessageToContacts is unimplemented"))

    /**
     * <pre>
     * 时间选择器
     * </pre>
     */
    public open suspend fun showDatePickWindow(request: ShowDatePickWindowRequest):
        ShowDatePickWindowResponse = throw
        /**
         * The override must return a ShowDatePickWindowResponse. Throwing a StatusException from
         * it reports that status to the caller instead.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ShowDatePickWindow is unimplemented"))

    /**
     * <pre>
     * 查看用户详情
     * </pre>
     */
    public open suspend fun showUserProfile(request: ShowUserProfileRequest): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until a subclass supplies the behaviour.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ShowUserProfile is unimplemented"))

    /**
     * <pre>
     * Navigate to native
     * </pre>
     */
    public open suspend fun navigateToNative(request: NavigateToNativeReq): NavigateToNativeResp =
        throw
        /**
         * This returns a NavigateToNativeResp, not CommonResponse, so the override cannot reuse a
         * shared reply.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.NavigateToNative is unimplemented"))

    /**
     * <pre>
     * Navigate to H5
     * </pre>
     */
    public open suspend fun navigateToH5(request: NavigateToH5Req): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED. The override must return a CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.NavigateToH5 is unimplemented"))

    /**
     * <pre>
     * 跳转小程序
     * </pre>
     */
    public open suspend fun toWechatMiniApp(request: ToWechatMiniAppReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ToWechatMiniApp is unimplemented"))

    /**
     * <pre>
     * open directory or file
     * </pre>
     */
    public open suspend fun openDirectoryOrFile(request: OpenDirectoryOrFileRequest): CommonResponse =
        throw
        /**
         * The default fails with UNIMPLEMENTED. The override must return a CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.OpenDirectoryOrFile is unimplemented"))

    /**
     * <pre>
     * 获取临时下载目录路径
     * </pre>
     */
    public open suspend fun getTemporaryDownloadDirectory(request: CommonResponse): FilePathMessage =
        throw
        /**
         * The request message type here is CommonResponse, so the caller sends that message as
         * input. An override must keep this exact parameter type to match the descriptor used in
         * bindService.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetTemporaryDownloadDirectory is unimplemented"))

    /**
     * <pre>
     * 保存文件到目录
     * </pre>
     */
    public open suspend fun saveFileToDirectory(request: FilePathMessage): FilePathMessage = throw
        /**
         * FilePathMessage serves as both request and response. The override returns a new
         * FilePathMessage rather than echoing the input type by accident.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.SaveFileToDirectory is unimplemented"))

    /**
     * <pre>
     * 获取上传文件的路径
     * </pre>
     */
    public open suspend fun getUploadFilePath(request: CommonResponse): FilePathMessage = throw
        /**
         * The request type is CommonResponse and the reply is a FilePathMessage. It uses the same
         * pair of types as getTemporaryDownloadDirectory but a separate descriptor.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetUploadFilePath is unimplemented"))

    /**
     * <pre>
     * 前往WeworkADMIN
     * </pre>
     */
    public open suspend fun toWeworkAdmin(request: ToWeworkAdminReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ToWeworkAdmin is unimplemented"))

    /**
     * <pre>
     * 批量邀请成员
     * </pre>
     */
    public open suspend fun batchInviteMember(request: BatchInviteMemberReq): BatchInviteMemberResp =
        throw
        /**
         * This returns a BatchInviteMemberResp. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.BatchInviteMember is unimplemented"))

    /**
     * <pre>
     * 开始会议
     * </pre>
     */
    public open suspend fun startMeeting(request: StartMeetingReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.StartMeeting is unimplemented"))

    /**
     * <pre>
     * 创建会话
     * </pre>
     */
    public open suspend fun createConversation(request: ConversationRequest): ConversationResponse =
        throw
        /**
         * The description keeps the service's own method spelling with a lower-case first letter.
         * It is text only and has no effect on routing.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.createConversation is unimplemented"))

    /**
     * <pre>
     * 下载并打开文件
     * </pre>
     */
    public open suspend fun ftnDownloadAndOpenFile(request: FtnDownloadAndOpenFileReq):
        FtnDownloadAndOpenFileResp = throw
        /**
         * This returns a FtnDownloadAndOpenFileResp. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.FtnDownloadAndOpenFile is unimplemented"))

    /**
     * <pre>
     * 使用企业微盘查看文件
     * </pre>
     */
    public open suspend fun previewUseWedrive(request: PreviewUseWedriveReq): CommonResponse = throw
        /**
         * The description uses the lower-case method spelling. Routing goes by descriptor, not by
         * this text.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.previewUseWedrive is unimplemented"))

    /**
     * <pre>
     * 上报崩溃日志
     * </pre>
     */
    public open suspend fun reportCrash(request: CrashReportReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED, so a caller reporting a crash gets that status
         * until a subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ReportCrash is unimplemented"))

    /**
     * <pre>
     * 通过跳转链接，跳转web
     * </pre>
     */
    public open suspend fun jumpWithUrl(request: JumpWithUrlReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.JumpWithUrl is unimplemented"))

    /**
     * <pre>
     * 打开全新的 flutter 窗口
     * </pre>
     */
    public open suspend fun openFlutterWindow(request: OpenFlutterWindowReq): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED. The override must return a CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.OpenFlutterWindow is unimplemented"))

    /**
     * <pre>
     * 获取应用信息
     * </pre>
     */
    public open suspend fun getAppinfo(request: GetAppinfoReq): GetAppinfoRes = throw
        /**
         * This returns a GetAppinfoRes. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetAppinfo is unimplemented"))

    /**
     * <pre>
     * 获取公司配置信息
     * </pre>
     */
    public open suspend fun getCompanyConfig(request: GetCompanyConfigReq): GetCompanyConfigRes = throw
        /**
         * This returns a GetCompanyConfigRes. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetCompanyConfig is unimplemented"))

    /**
     * <pre>
     * 获取公司根目录
     * </pre>
     */
    public open suspend fun getGetCompanyRoot(request: GetCompanyRootReq): GetCompanyRootRes = throw
        /**
         * The name and its descriptor, getGetGetCompanyRootMethod, must stay paired as they are.
         * Renaming only one side breaks bindService.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetGetCompanyRoot is unimplemented"))

    /**
     * <pre>
     * 设置 HR_APP_GUID success
     * </pre>
     */
    public open suspend fun setHrAppGuidSucces(request: SetHrAppGuidSuccesReq): PbExtendableMessage =
        throw
        /**
         * The response type is PbExtendableMessage, so an override must return that message, not a
         * CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.SetHrAppGuidSucces is unimplemented"))

    /**
     * <pre>
     * 获取 fetchOwnAppRoleGeneral
     * </pre>
     */
    public open suspend fun fetchOwnAppRoleGeneral(request: FetchOwnAppRoleGeneralReq):
        FetchOwnAppRoleGeneralRes = throw
        /**
         * This returns a FetchOwnAppRoleGeneralRes. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.FetchOwnAppRoleGeneral is unimplemented"))

    /**
     * <pre>
     * 获取图片的缓存路径
     * </pre>
     */
    public open suspend fun getCachedNetworkImagePath(request: GetCachedNetworkImagePathReq):
        GetCachedNetworkImagePathRes = throw
        /**
         * This returns a GetCachedNetworkImagePathRes. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.GetCachedNetworkImagePath is unimplemented"))

    /**
     * <pre>
     * 转发图片类型消息给内部联系人
     * </pre>
     */
    public open suspend fun forwardImageMessageToContacts(request: ForwardImageMessageToContactsReq):
        ForwardImageMessageToContactsRes = throw
        /**
         * This has its own request and response types, unlike the URL forwarding methods that
         * return CommonResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ForwardImageMessageToContacts is unimplemented"))

    /**
     * <pre>
     * 转发图片类型消息给微信联系人
     * </pre>
     */
    public open suspend fun forwardImageMessageToWechat(request: ForwardImageMessageToWechatReq):
        ForwardImageMessageToWechatRes = throw
        /**
         * This has its own request and response types. Overriding forwardImageMessageToContacts
         * does not cover it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.ForwardImageMessageToWechat is unimplemented"))

    /**
     * <pre>
     * 保存图片到相册
     * </pre>
     */
    public open suspend fun saveImageToAlbum(request: SaveImageToAlbumRequest):
        SaveImageToAlbumResponse = throw
        /**
         * This returns a SaveImageToAlbumResponse. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.SaveImageToAlbum is unimplemented"))

    /**
     * <pre>
     * 关闭企业窗口
     * </pre>
     */
    public open suspend fun closeWXWorkWindow(request: CommonResponse): CommonResponse = throw
        /**
         * CommonResponse is both the request and the response type here.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.CloseWXWorkWindow is unimplemented"))

    /**
     * <pre>
     * 通过用户vid获取展示名称
     * </pre>
     */
    public open suspend fun getDisplayNameByVid(request: TimeStampMessage):
        GetDisplayNameByVidResponse = throw
        /**
         * The request type is TimeStampMessage, as the descriptor for this method requires.
         * Overrides must accept exactly this type or the function reference in bindService no
         * longer compiles.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.getDisplayNameByVid is unimplemented"))

    /**
     * <pre>
     * 获取用户的展示名称
     * </pre>
     */
    public open suspend fun getNameByUser(request: SignedPayload): GetNameByUserResponse = throw
        /**
         * The request type is SignedPayload. Keep it unchanged in overrides so it still matches
         * the descriptor bound in bindService.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.getNameByUser is unimplemented"))

    /**
     * <pre>
     * preload
     * </pre>
     */
    public open suspend fun preloadH5(request: PreloadH5Request): PreloadH5Response = throw
        /**
         * This returns a PreloadH5Response. The default fails with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.preloadH5 is unimplemented"))

    /**
     * <pre>
     * 选择某个微应用的界面
     * </pre>
     */
    public open suspend fun selectWeApp(request: CommonResponse): SelectWeAppResponse = throw
        /**
         * The request type is CommonResponse and the reply is a SelectWeAppResponse.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.SelectWeApp is unimplemented"))

    /**
     * <pre>
     * 打开Url输入对话框
     * </pre>
     */
    public open suspend fun openUrlInputWindow(request: CommonResponse): StringFieldsNano = throw
        /**
         * The request type is CommonResponse and the reply is a StringFieldsNano.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.OpenUrlInputWindow is unimplemented"))

    /**
     * <pre>
     * 打开消息预览界面
     * </pre>
     */
    public open suspend fun messagePreview(request: MessagePreviewRequest): CommonResponse = throw
        /**
         * The default fails with UNIMPLEMENTED until overridden.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.MessagePreview is unimplemented"))

    /**
     * <pre>
     * 设置Flutter Window系统栏颜色
     * </pre>
     */
    public open suspend fun setFlutterWindowBarColor(request: SetFlutterWindowBarColorRequest):
        CommonResponse = throw
        /**
         * The description uses a lower-case first letter. It is text only and has no effect on
         * routing.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.setFlutterWindowBarColor is unimplemented"))

    /**
     * <pre>
     * 弹出应用
     * </pre>
     */
    public open suspend fun popApp(request: PopAppReq): CommonResponse = throw
        /**
         * This is declared after setFlutterWindowBarColor but registered in bindService right
         * after navigateToH5. Keep the two lists in step by name, not by position.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method wxwork_channels.WxWorkBaseChannels.PopApp is unimplemented"))

    /**
     * Registers every handler with the service descriptor and fixes the result, so subclasses
     * override only the suspend methods and never the wiring. Each entry pairs a descriptor with
     * the method of the same request and response types. The function reference only compiles if
     * its signature matches that descriptor, so changing a parameter type below breaks this
     * registration. Every handler runs in this.context, the coroutine context passed to the
     * constructor, which defaults to EmptyCoroutineContext. The order of addMethod calls does not
     * matter because calls are routed by full method name: popApp is declared last but registered
     * tenth. Registering the same descriptor twice fails. Leaving out a method the service
     * descriptor lists makes build() throw, so a new service method needs both a default handler
     * and an entry here.
     */
    final override fun bindService(): ServerServiceDefinition =
        builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getOpenSelectContactsViewControllerMethod(),
        implementation = ::openSelectContactsViewController
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getForwardUrlMessageToContactsMethod(),
        implementation = ::forwardUrlMessageToContacts
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSendUrlMessageToContactsMethod(),
        implementation = ::sendUrlMessageToContacts
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getForwardUrlMessageToWeChatContactsMethod(),
        implementation = ::forwardUrlMessageToWeChatContacts
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getForwardLinkMessageToContactsMethod(),
        implementation = ::forwardLinkMessageToContacts
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getShowDatePickWindowMethod(),
        implementation = ::showDatePickWindow
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getShowUserProfileMethod(),
        implementation = ::showUserProfile
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getNavigateToNativeMethod(),
        implementation = ::navigateToNative
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getNavigateToH5Method(),
        implementation = ::navigateToH5
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getPopAppMethod(),
        implementation = ::popApp
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getToWechatMiniAppMethod(),
        implementation = ::toWechatMiniApp
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getOpenDirectoryOrFileMethod(),
        implementation = ::openDirectoryOrFile
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetTemporaryDownloadDirectoryMethod(),
        implementation = ::getTemporaryDownloadDirectory
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSaveFileToDirectoryMethod(),
        implementation = ::saveFileToDirectory
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetUploadFilePathMethod(),
        implementation = ::getUploadFilePath
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getToWeworkAdminMethod(),
        implementation = ::toWeworkAdmin
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getBatchInviteMemberMethod(),
        implementation = ::batchInviteMember
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getStartMeetingMethod(),
        implementation = ::startMeeting
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getCreateConversationMethod(),
        implementation = ::createConversation
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getFtnDownloadAndOpenFileMethod(),
        implementation = ::ftnDownloadAndOpenFile
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getPreviewUseWedriveMethod(),
        implementation = ::previewUseWedrive
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getReportCrashMethod(),
        implementation = ::reportCrash
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getJumpWithUrlMethod(),
        implementation = ::jumpWithUrl
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getOpenFlutterWindowMethod(),
        implementation = ::openFlutterWindow
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetAppinfoMethod(),
        implementation = ::getAppinfo
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetCompanyConfigMethod(),
        implementation = ::getCompanyConfig
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetGetCompanyRootMethod(),
        implementation = ::getGetCompanyRoot
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSetHrAppGuidSuccesMethod(),
        implementation = ::setHrAppGuidSucces
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getFetchOwnAppRoleGeneralMethod(),
        implementation = ::fetchOwnAppRoleGeneral
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetCachedNetworkImagePathMethod(),
        implementation = ::getCachedNetworkImagePath
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getForwardImageMessageToContactsMethod(),
        implementation = ::forwardImageMessageToContacts
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getForwardImageMessageToWechatMethod(),
        implementation = ::forwardImageMessageToWechat
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSaveImageToAlbumMethod(),
        implementation = ::saveImageToAlbum
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getCloseWXWorkWindowMethod(),
        implementation = ::closeWXWorkWindow
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetDisplayNameByVidMethod(),
        implementation = ::getDisplayNameByVid
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getGetNameByUserMethod(),
        implementation = ::getNameByUser
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getPreloadH5Method(),
        implementation = ::preloadH5
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSelectWeAppMethod(),
        implementation = ::selectWeApp
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getOpenUrlInputWindowMethod(),
        implementation = ::openUrlInputWindow
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getMessagePreviewMethod(),
        implementation = ::messagePreview
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = WxWorkBaseChannelsGrpc.getSetFlutterWindowBarColorMethod(),
        implementation = ::setFlutterWindowBarColor
      )).build()
  }
}
