/*
 * Provides a coroutine-based gRPC server base for the
 * m_security_filesystem.SercurityFileSystemChannel service, which has eleven unary calls. Each
 * call is an open suspend function that fails with an UNIMPLEMENTED status unless a subclass
 * overrides it. bindService pairs each function with its method descriptor from
 * SercurityFileSystemChannelGrpc and builds them into one ServerServiceDefinition. A subclass
 * overrides the calls it serves and is registered with a gRPC server, which calls bindService once
 * to learn how to route incoming requests.
 */
package com.tencent.wework.flutter.rpc.protos.m_security_filesystem

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import com.tencent.wework.foundation.model.pb.FileSecurity
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.CanForwardRsp
import unnamed.Empty
import unnamed.PathRsp
import unnamed.PreviewReq
import unnamed.PreviewRsp
import unnamed.SercurityFileSystemChannelGrpc.getCanForwardToWeChatMethod
import unnamed.SercurityFileSystemChannelGrpc.getCollectSercurityFileMethod
import unnamed.SercurityFileSystemChannelGrpc.getForwardSercurityFileMethod
import unnamed.SercurityFileSystemChannelGrpc.getForwardSercurityFileToWechatMethod
import unnamed.SercurityFileSystemChannelGrpc.getGetSercurityFileSavePathMethod
import unnamed.SercurityFileSystemChannelGrpc.getGetThumbnailPathMethod
import unnamed.SercurityFileSystemChannelGrpc.getOpenBySystemMethod
import unnamed.SercurityFileSystemChannelGrpc.getSaveAsMethod
import unnamed.SercurityFileSystemChannelGrpc.getSaveToWedriveMethod
import unnamed.SercurityFileSystemChannelGrpc.getServiceDescriptor
import unnamed.SercurityFileSystemChannelGrpc.getToPreviewPageMethod
import unnamed.SercurityFileSystemChannelGrpc.getToWedriveSpaceMethod

/**
 * Holds no state of its own and only acts as the namespace that holds the base class.
 */
object SercurityFileSystemChannelGrpcKt {
  /**
   * The constructor's coroutine context is kept by AbstractCoroutineServerImpl as context, and
   * bindService passes it to every method definition, so every handler coroutine runs in it. With
   * the EmptyCoroutineContext default, nothing extra is added.
   */
  abstract class SercurityFileSystemChannelCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * <pre>
     * 获取文件秘盘本地存储地址
     * </pre>
     */
    open suspend fun getSercurityFileSavePath(request: Empty): PathRsp = throw
        /**
         * The call throws instead of returning a value, so a client of a server that does not
         * override it gets status UNIMPLEMENTED with this description. An override must return a
         * PathRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.GetSercurityFileSavePath is unimplemented"))

    /**
     * <pre>
     * 打开预览页
     * </pre>
     */
    open suspend fun toPreviewPage(request: PreviewReq): PreviewRsp = throw
        /**
         * Without an override, every PreviewReq is rejected here and no PreviewRsp is ever built.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.toPreviewPage is unimplemented"))

    /**
     * <pre>
     * 去秘盘目录的某位置
     * </pre>
     */
    open suspend fun toWedriveSpace(request: FileSecurity.GyDidskFolderInfo): Empty = throw
        /**
         * The response is Empty, so an override can report failure to the caller only by throwing,
         * ideally a StatusException with a specific status.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.toWedriveSpace is unimplemented"))

    /**
     * <pre>
     * 转发秘盘文件
     * </pre>
     */
    open suspend fun forwardSercurityFile(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * This call and the next five all take a FileSecurity.FileBriefInfo and return Empty, so
         * each one's outcome is carried only by success or by the status thrown.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.forwardSercurityFile is unimplemented"))

    /**
     * <pre>
     * 收藏：收藏到秘盘中
     * </pre>
     */
    open suspend fun collectSercurityFile(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * The default rejects the call in the same way as the other unoverridden calls.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.collectSercurityFile is unimplemented"))

    /**
     * <pre>
     * 保存到秘盘
     * </pre>
     */
    open suspend fun saveToWedrive(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * The default rejects the call with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.saveToWedrive is unimplemented"))

    /**
     * <pre>
     * 保存到
     * </pre>
     */
    open suspend fun saveAs(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * The default rejects the call with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.saveAs is unimplemented"))

    /**
     * <pre>
     * 本地打开
     * </pre>
     */
    open suspend fun openBySystem(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * The default rejects the call with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.openBySystem is unimplemented"))

    /**
     * <pre>
     * 转发到微信
     * </pre>
     */
    open suspend fun forwardSercurityFileToWechat(request: FileSecurity.FileBriefInfo): Empty = throw
        /**
         * The default rejects the call with UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.forwardSercurityFileToWechat is unimplemented"))

    /**
     * <pre>
     * 是否可以转发到微信
     * </pre>
     */
    open suspend fun canForwardToWeChat(request: Empty): CanForwardRsp = throw
        /**
         * The request is Empty, so an override's answer cannot depend on anything the client
         * sends. It must come from server-side state.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.CanForwardToWeChat is unimplemented"))

    /**
     * <pre>
     * 获取文件秘盘缩略图地址
     * </pre>
     */
    open suspend fun getThumbnailPath(request: FileSecurity.FileBriefInfo): PathRsp = throw
        /**
         * This call returns the same PathRsp type as getSercurityFileSavePath, but it takes a
         * FileBriefInfo to pick the file.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method m_security_filesystem.SercurityFileSystemChannel.getThumbnailPath is unimplemented"))

    /**
     * Marked final so subclasses change behavior only by overriding the call functions. The
     * function references are bound to this, so overrides are the ones dispatched. build checks
     * the added methods against the service descriptor, so adding or removing a call needs a
     * matching addMethod here.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getGetSercurityFileSavePathMethod(),
        implementation = ::getSercurityFileSavePath
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getToPreviewPageMethod(),
        implementation = ::toPreviewPage
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getToWedriveSpaceMethod(),
        implementation = ::toWedriveSpace
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getForwardSercurityFileMethod(),
        implementation = ::forwardSercurityFile
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getCollectSercurityFileMethod(),
        implementation = ::collectSercurityFile
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getSaveToWedriveMethod(),
        implementation = ::saveToWedrive
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getSaveAsMethod(),
        implementation = ::saveAs
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getOpenBySystemMethod(),
        implementation = ::openBySystem
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getForwardSercurityFileToWechatMethod(),
        implementation = ::forwardSercurityFileToWechat
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getCanForwardToWeChatMethod(),
        implementation = ::canForwardToWeChat
      ))
      .addMethod(unaryServerMethodDefinition(
        context = this.context,
        descriptor = getGetThumbnailPathMethod(),
        implementation = ::getThumbnailPath
      )).build()
  }
}
