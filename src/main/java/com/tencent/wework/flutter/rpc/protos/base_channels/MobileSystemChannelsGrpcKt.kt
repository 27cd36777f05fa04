package com.tencent.wework.flutter.rpc.protos.base_channels

import io.grpc.ServerServiceDefinition
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.StringValueMessage
import unnamed.SystemChannelsGrpc

/**
 * Holder for Kotlin coroutine-based server APIs for system_channels.MobileSystemChannels.
 */
object MobileSystemChannelsGrpcKt {
  /**
   * Skeletal coroutine-based server implementation of
   * system_channels.MobileSystemChannels.
   */
  abstract class MobileSystemChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.KeepScreenOn.
     *
     * <pre>
     *设置是否保持常亮，开启保持常亮
     * </pre>
     */
    open suspend fun keepScreenOn(request: SystemChannels.KeepScreenOnReq): SystemChannels.Empty =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.KeepScreenOn is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.TakePicture.
     *
     * <pre>
     *调起相机拍摄照片
     * </pre>
     */
    open suspend fun takePicture(request: SystemChannels.TakePictureReq): SystemChannels.TakePictureResp =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.TakePicture is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.pickImageAndVideo.
     *
     * <pre>
     *选择图片或视频
     * </pre>
     */
    open suspend fun pickImageAndVideo(request: SystemChannels.PickImageAndVideoReq): SystemChannels.PickImageAndVideoResp =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.pickImageAndVideo is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.selectFile.
     *
     * <pre>
     *文件选择器
     * </pre>
     */
    open suspend fun selectFile(request: SystemChannels.Empty): SystemChannels.SelectFileResp =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.selectFile is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.getTelAreaCode.
     *
     * <pre>
     *获取国际区号
     * </pre>
     */
    open suspend fun getTelAreaCode(request: SystemChannels.Empty): SystemChannels.TelAreaCodeResp =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.getTelAreaCode is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.saveToGallery.
     *
     * <pre>
     *保存到相册
     * </pre>
     */
    open suspend fun saveToGallery(request: SystemChannels.ImageItem): SystemChannels.Empty =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.saveToGallery is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.getInternationaldData.
     */
    open suspend fun getInternationaldData(request: SystemChannels.InternationalCode): StringValueMessage =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.getInternationaldData is unimplemented"))

    /**
     * Returns the response to an RPC for system_channels.MobileSystemChannels.selectFileFromQYDisk.
     */
    open suspend fun selectFileFromQYDisk(request: SystemChannels.DiskSelectParam): SystemChannels.SelectFileResp =
        throw StatusException(UNIMPLEMENTED.withDescription("Method system_channels.MobileSystemChannels.selectFileFromQYDisk is unimplemented"))

    /**
     * Binds each RPC to its handler by method descriptor, so the wire name comes from the
     * descriptor and not from the Kotlin function name (getInternationaldData is served under
     * getGetInternationaldDataMethod). Every handler runs in this.context, the coroutine
     * context given to the constructor, which defaults to EmptyCoroutineContext. The function is
     * final, so subclasses change behaviour only by overriding the individual suspend methods; any
     * method left alone still answers its caller with an UNIMPLEMENTED status instead of failing
     * the whole service. The builder's build() requires exactly one handler for every method in
     * the service descriptor, so adding an RPC to the service without an addMethod entry here, or
     * registering the same descriptor twice, makes binding throw rather than serve a partial
     * service. The order of the addMethod calls does not affect routing.
     */
    final override fun bindService(): ServerServiceDefinition =
        ServerServiceDefinition.builder(SystemChannelsGrpc.getServiceDescriptor())
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getKeepScreenOnMethod(),
            implementation = ::keepScreenOn
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getGetTakePictureMethod(),
            implementation = ::takePicture
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getPickImageAndVideoMethod(),
            implementation = ::pickImageAndVideo
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getSelectFileMethod(),
            implementation = ::selectFile
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getGetTelAreaCodeMethod(),
            implementation = ::getTelAreaCode
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getSaveToGalleryMethod(),
            implementation = ::saveToGallery
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getGetInternationaldDataMethod(),
            implementation = ::getInternationaldData
          )
        )
        .addMethod(
          unaryServerMethodDefinition(
            context = this.context,
            descriptor = SystemChannelsGrpc.getSelectFileFromQYDiskMethod(),
            implementation = ::selectFileFromQYDisk
          )
        )
        .build()
  }
}
