/*
 * Builds and caches gRPC method descriptors for a service whose name is held in SERVICE_NAME, plus
 * one service descriptor that groups them; every method is declared unary. Each getter reads its
 * volatile static field. On the first call it builds the descriptor under the class lock and
 * stores it there, so later calls return that same object. A descriptor pairs the full wire name,
 * of the form service/method, with two marshallers whose factories create fresh protobuf nano
 * messages for the request and the response. getServiceDescriptor calls every getter while holding
 * that same lock, so all descriptors exist once it returns, and no call order between the getters
 * is needed.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.MethodDescriptor.MethodType;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Every member below is static: a name constant, one cache field per RPC, the cached service
 * descriptor, and the getters that fill those fields. Callers use the class directly and never
 * create an instance of it.
 */
@GrpcGenerated
public final class DiskChannelsGrpc {

    /**
     * This is the prefix of every full method name and the name given to the service descriptor.
     * Both the annotations and the builders use it, so testMethod becomes
     * enterprise_disk_and_doc_channels.DiskChannels/testMethod. Changing this value renames every
     * RPC on the wire at once, so both peers must change it together.
     */
    public static final String SERVICE_NAME = "enterprise_disk_and_doc_channels.DiskChannels";

    /**
     * Holds the testMethod descriptor and stays null until getTestMethodMethod first runs. Each
     * descriptor field below follows the same rule. Because the field is volatile, a descriptor
     * written under the lock is seen fully built by threads that read it without locking.
     */
    public static volatile MethodDescriptor<StringValue, Empty> testMethodDescriptor;

    public static volatile MethodDescriptor<ToDiskMainPageRequest, Empty> toDiskMainPageDescriptor;

    /**
     * This field caches the descriptor built by getOpenTencentOfficeMethod, so its name does not
     * match the method part of the wire name. Look it up through the getter, not by the field
     * name.
     */
    public static volatile MethodDescriptor<OpenTencentOfficeRequest, CommonResp> openOnlineOfficeDescriptor;

    /**
     * Caches the descriptor whose wire method part is OnFileListSelected, with a capital letter.
     * The field name starts in lower case, but the wire name keeps its case.
     */
    public static volatile MethodDescriptor<FileListValue, Empty> onFileListSelectedDescriptor;

    public static volatile MethodDescriptor<SpaceAndFileList, Empty> onDriveListSelectedDescriptor;

    public static volatile MethodDescriptor<OpenCommonWebPageReq, Empty> openCommonWebPageDescriptor;

    /**
     * The request type here is DownloadFileResponse, the same class that
     * importDocToMeetingDocSelected returns. Any change to that message therefore affects both
     * RPCs.
     */
    public static volatile MethodDescriptor<DownloadFileResponse, Empty> onMeetingDocSelectedDescriptor;

    /**
     * The request type is Empty, so this RPC carries no input. The reply type DownloadFileResponse
     * is also the input of OnMeetingDocSelected.
     */
    public static volatile MethodDescriptor<Empty, DownloadFileResponse> importDocToMeetingDocSelectedDescriptor;

    /**
     * Maps GetUserNameRequest to StringValue. StringValue is also the reply of getProductJumpUrl
     * and the request of two other RPCs.
     */
    public static volatile MethodDescriptor<GetUserNameRequest, StringValue> getUserNameDescriptor;

    public static volatile MethodDescriptor<PreloadMeetingDocsRequest, Empty> preloadMeetingDocsDescriptor;

    /**
     * Empty in both directions, so the two marshallers are built from factories of the same type.
     * Only the wire name tells this RPC apart from the others.
     */
    public static volatile MethodDescriptor<Empty, Empty> diskAndDocOperateCorpAppNotifyNativeDescriptor;

    public static volatile MethodDescriptor<OpenQrCodePageRequest, CommonResp> openQrCodePageFromNativeDescriptor;

    public static volatile MethodDescriptor<OpenSpaceQrCodeParam, CommonResp> openSpaceOrAlbumQrCodePageFromNativeDescriptor;

    public static volatile MethodDescriptor<OnDiskQuickPermissionSelectRequest, Empty> onDiskQuickPermissionSelectResultDescriptor;

    /**
     * Holds the previewFiles descriptor, even though its request type is named
     * PreloadImageRequest. The type name and the method name differ, but both refer to this one
     * RPC.
     */
    public static volatile MethodDescriptor<PreloadImageRequest, Empty> previewFilesDescriptor;

    public static volatile MethodDescriptor<HandleViewProfileRequest, Empty> handleViewProfileDescriptor;

    /**
     * One of three RPCs that reply with BoolResponse. isSuperAdmin and checkStoragePermissionRpc
     * both take Empty, and GetNativeCorpInfoBoolValueByKey takes StringValue.
     */
    public static volatile MethodDescriptor<Empty, BoolResponse> isSuperAdminDescriptor;

    /**
     * The method part of the wire name ends in PayOperationType, but the request type's name does
     * not. Match this descriptor by its getter, not by its type name.
     */
    public static volatile MethodDescriptor<FinishAndNotifyNativeWedriveRequest, Empty> finishAndNotifyNativeWedrivePayOperationTypeDescriptor;

    public static volatile MethodDescriptor<FinishAndNotifyNativeBottomSheetRequest, Empty> finishAndNotifyNativeBottomSheetDescriptor;

    public static volatile MethodDescriptor<TakePhotoRequest, ChooseImageResponse> takePhotoDescriptor;

    /**
     * Uses the same request and response types as chooseImageFromGroupChatDescriptor. The wire
     * name is the only thing that tells these two RPCs apart.
     */
    public static volatile MethodDescriptor<ChooseImageRequest, ChooseImageResponse> chooseImageFromAlbumDescriptor;

    /**
     * Uses the same type pair as chooseImageFromAlbumDescriptor. Its reply type
     * ChooseImageResponse is also what takePhoto returns.
     */
    public static volatile MethodDescriptor<ChooseImageRequest, ChooseImageResponse> chooseImageFromGroupChatDescriptor;

    public static volatile MethodDescriptor<SetDiskAlbumLabelSelectorResultRequest, Empty> setDiskAlbumLabelSelectorResultDescriptor;

    public static volatile MethodDescriptor<ForwardDataToWxWorkRequest, CommonResp> forwardDataToWxWorkDescriptor;

    public static volatile MethodDescriptor<ShareDataToWechatRequest, CommonResp> shareDataToWechatDescriptor;

    public static volatile MethodDescriptor<DiskFileListMessage, Empty> openDiskFilePreviewPageDescriptor;

    public static volatile MethodDescriptor<JumpToDiskFolderRequest, Empty> jumpToDiskFolderDescriptor;

    public static volatile MethodDescriptor<ShowCapacityPromptRequest, ShowCapacityPromptResponse> showCapacityPromptDescriptor;

    public static volatile MethodDescriptor<ShowAdvanceFunctionPromptRequest, ShowAdvanceFunctionPromptResponse> showAdvanceFunctionPromptDescriptor;

    public static volatile MethodDescriptor<GetProductJumpUrlRequest, StringValue> getProductJumpUrlDescriptor;

    /**
     * This field caches the descriptor built by getCreateTencentOfficeMethod, and the field's name
     * does not match the method part of the wire name. That method part also begins with an
     * upper-case letter.
     */
    public static volatile MethodDescriptor<CreateTencentOfficeRequest, CreateTencentOfficeResponse> createOnlineOfficeDescriptor;

    /**
     * The RPC takes Empty and returns BoolResponse. Its wire name keeps the trailing Rpc, so it
     * must be written out in full as checkStoragePermissionRpc.
     */
    public static volatile MethodDescriptor<Empty, BoolResponse> checkStoragePermissionRpcDescriptor;

    /**
     * Maps a StringValue request to a BoolResponse reply. Its wire method part begins with an
     * upper-case G, unlike the field name.
     */
    public static volatile MethodDescriptor<StringValue, BoolResponse> getNativeCorpInfoBoolValueByKeyDescriptor;

    /**
     * Holds the service descriptor built by getServiceDescriptor and is null until that method
     * first runs. Once set, it refers to the same method descriptor objects held in the fields
     * above.
     */
    public static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Builds the service descriptor on the first call, using the same double-checked locking as
     * the getters, and returns the cached copy after that. All 33 RPCs are registered here. A new
     * RPC needs its own field, its own getter and an addMethod entry in this chain, or the service
     * descriptor will not list it.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // Reads the volatile field once into a local. When the descriptor is already built, this
        // path skips the lock entirely, and the method returns the local without reading the field
        // a second time.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // Uses the class-level lock that every getter also uses. Java monitors are reentrant,
            // so the getters called inside this block take the same lock again without
            // deadlocking.
            synchronized (DiskChannelsGrpc.class) {
                // Reads the field again after taking the lock. Another thread may have finished
                // the build while this one was waiting, and this second check stops the build from
                // running twice.
                result = serviceDescriptor;
                if (result == null) {
                    // The chained assignment stores the result in both the field and the local.
                    // Each addMethod argument comes from a getter, so this expression forces all
                    // 33 method descriptors to be built if they were not already. gRPC's
                    // ServiceDescriptor rejects a method whose full name names another service,
                    // and it rejects duplicate method names. Every getter must therefore keep
                    // SERVICE_NAME as its prefix and use a distinct method part.
                    result = serviceDescriptor =
                            ServiceDescriptor.newBuilder(SERVICE_NAME)
                                    .addMethod(getTestMethodMethod())
                                    .addMethod(getToDiskMainPageMethod())
                                    .addMethod(getOpenTencentOfficeMethod())
                                    .addMethod(getOnFileListSelectedMethod())
                                    .addMethod(getOnDriveListSelectedMethod())
                                    .addMethod(getOpenCommonWebPageMethod())
                                    .addMethod(getOnMeetingDocSelectedMethod())
                                    .addMethod(getImportDocToMeetingDocSelectedMethod())
                                    .addMethod(getGetUserNameMethod())
                                    .addMethod(getPreloadMeetingDocsMethod())
                                    .addMethod(getDiskAndDocOperateCorpAppNotifyNativeMethod())
                                    .addMethod(getOpenQrCodePageFromNativeMethod())
                                    .addMethod(getOpenSpaceOrAlbumQrCodePageFromNativeMethod())
                                    .addMethod(getOnDiskQuickPermissionSelectResultMethod())
                                    .addMethod(getPreviewFilesMethod())
                                    .addMethod(getHandleViewProfileMethod())
                                    .addMethod(getIsSuperAdminMethod())
                                    .addMethod(getFinishAndNotifyNativeWedrivePayOperationTypeMethod())
                                    .addMethod(getFinishAndNotifyNativeBottomSheetMethod())
                                    .addMethod(getTakePhotoMethod())
                                    .addMethod(getChooseImageFromAlbumMethod())
                                    .addMethod(getChooseImageFromGroupChatMethod())
                                    .addMethod(getSetDiskAlbumLabelSelectorResultMethod())
                                    .addMethod(getForwardDataToWxWorkMethod())
                                    .addMethod(getShareDataToWechatMethod())
                                    .addMethod(getOpenDiskFilePreviewPageMethod())
                                    .addMethod(getJumpToDiskFolderMethod())
                                    .addMethod(getShowCapacityPromptMethod())
                                    .addMethod(getShowAdvanceFunctionPromptMethod())
                                    .addMethod(getGetProductJumpUrlMethod())
                                    .addMethod(getCreateTencentOfficeMethod())
                                    .addMethod(getCheckStoragePermissionRpcMethod())
                                    .addMethod(getGetNativeCorpInfoBoolValueByKeyMethod())
                                    .build();
                }
            }
        }
        // Returns the local, not the field. On every path above, the local ends up holding the
        // descriptor that the field holds.
        return result;
    }

    /**
     * Returns the descriptor for testMethod, which takes a StringValue and replies with Empty,
     * building it on the first call. The annotation states the full name, the types and the kind a
     * second time, as separate literals from those given to the builder below. If one is changed
     * without the other, the two will disagree.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "testMethod",
            requestType = StringValue.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<StringValue,Empty> getTestMethodMethod() {
        // Local copy of the cached value. Each check reads the field only once, and the method
        // returns exactly what it saw.
        MethodDescriptor<StringValue, Empty> testMethod;
        // Lock-free fast path. A non-null read means the descriptor was already built and
        // published through the volatile field.
        if ((testMethod = testMethodDescriptor) == null) {
            // Takes the same class lock as every other getter and as getServiceDescriptor. As a
            // result, at most one descriptor in the class is being built at any moment.
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the lock. Without it, two threads that both saw null would
                // each build and store a separate descriptor, and callers could hold different
                // objects for the same RPC.
                if ((testMethod = testMethodDescriptor) == null) {
                    // The descriptor is fully built before it is assigned, so readers never see a
                    // half-configured one. generateFullMethodName joins the service name and
                    // "testMethod" with a slash, which gives the same string the annotation builds
                    // from SERVICE_NAME + '/' + "testMethod". setSampledToLocalTracing(true) lets
                    // gRPC sample calls of this method into its local tracing store.
                    testMethod = testMethodDescriptor =
                            MethodDescriptor.<StringValue, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "testMethod"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        // Request factory. Each call returns a new, empty
                                        // StringValue, so no message instance is shared between
                                        // calls.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new StringValue();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        // Response factory. newInstance only promises a
                                        // MessageNano, so the compiler cannot check that the
                                        // object returned here matches the descriptor's second
                                        // type parameter, Empty; keep the two in step by hand.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns either the newly built descriptor or the one cached earlier. In both cases it is
        // the object stored in testMethodDescriptor.
        return testMethod;
    }

    /**
     * Descriptor for toDiskMainPage, taking ToDiskMainPageRequest and replying with Empty, cached
     * in toDiskMainPageDescriptor. gRPC matches method names exactly, including case, so the
     * server side must use toDiskMainPage spelled this way.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "toDiskMainPage",
            requestType = ToDiskMainPageRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ToDiskMainPageRequest,Empty> getToDiskMainPageMethod() {
        MethodDescriptor<ToDiskMainPageRequest, Empty> toDiskMainPageMethod;
        if ((toDiskMainPageMethod = toDiskMainPageDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, the field is checked again before building. A thread that lost
                // the race simply takes the winner's descriptor.
                if ((toDiskMainPageMethod = toDiskMainPageDescriptor) == null) {
                    toDiskMainPageMethod = toDiskMainPageDescriptor =
                            MethodDescriptor.<ToDiskMainPageRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "toDiskMainPage"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new ToDiskMainPageRequest on every call,
                                            // so concurrent calls never share one mutable message
                                            // object.
                                            return new ToDiskMainPageRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // From this point on, repeated calls return the identical object, so callers may compare
        // these descriptors by reference.
        return toDiskMainPageMethod;
    }

    /**
     * Descriptor for setDiskAlbumLabelSelectorResult, taking
     * SetDiskAlbumLabelSelectorResultRequest and replying with Empty. getServiceDescriptor adds
     * this getter at a different point in its chain than where it sits in this file. That order
     * does not change which object this field caches.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "setDiskAlbumLabelSelectorResult",
            requestType = SetDiskAlbumLabelSelectorResultRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<SetDiskAlbumLabelSelectorResultRequest,Empty> getSetDiskAlbumLabelSelectorResultMethod() {
        MethodDescriptor<SetDiskAlbumLabelSelectorResultRequest, Empty> setDiskAlbumLabelSelectorResultMethod;
        if ((setDiskAlbumLabelSelectorResultMethod = setDiskAlbumLabelSelectorResultDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // This is the check that actually decides whether to build. The outer check above
                // only avoids taking the lock when the descriptor already exists.
                if ((setDiskAlbumLabelSelectorResultMethod = setDiskAlbumLabelSelectorResultDescriptor) == null) {
                    setDiskAlbumLabelSelectorResultMethod = setDiskAlbumLabelSelectorResultDescriptor =
                            MethodDescriptor.<SetDiskAlbumLabelSelectorResultRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "setDiskAlbumLabelSelectorResult"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The request factory returns
                                            // SetDiskAlbumLabelSelectorResultRequest, which
                                            // matches the first type parameter of the builder call
                                            // above.
                                            return new SetDiskAlbumLabelSelectorResultRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in setDiskAlbumLabelSelectorResultDescriptor.
        return setDiskAlbumLabelSelectorResultMethod;
    }

    /**
     * Descriptor for the sharing RPC named in the annotation, which takes its own request type and
     * replies with CommonResp. CommonResp is the reply type of five RPCs in this class, so a
     * change to that message affects all five of them.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "shareDataToWechat",
            requestType = ShareDataToWechatRequest.class,
            responseType = CommonResp.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ShareDataToWechatRequest,CommonResp> getShareDataToWechatMethod() {
        MethodDescriptor<ShareDataToWechatRequest, CommonResp> shareDataToWechatMethod;
        if ((shareDataToWechatMethod = shareDataToWechatDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check under the class lock, so shareDataToWechatDescriptor is
                // written at most once by the builders in this class.
                if ((shareDataToWechatMethod = shareDataToWechatDescriptor) == null) {
                    shareDataToWechatMethod = shareDataToWechatDescriptor =
                            MethodDescriptor.<ShareDataToWechatRequest, CommonResp>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "shareDataToWechat"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new ShareDataToWechatRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Response factory for CommonResp. The same reply type
                                            // appears in the other four getters that return
                                            // CommonResp, each of which uses its own factory
                                            // instance.
                                            return new CommonResp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor cached for this sharing RPC.
        return shareDataToWechatMethod;
    }

    /**
     * Descriptor for openDiskFilePreviewPage, taking DiskFileListMessage and replying with Empty.
     * A null openDiskFilePreviewPageDescriptor only means that neither this getter nor
     * getServiceDescriptor has run yet.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "openDiskFilePreviewPage",
            requestType = DiskFileListMessage.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<DiskFileListMessage,Empty> getOpenDiskFilePreviewPageMethod() {
        MethodDescriptor<DiskFileListMessage, Empty> openDiskFilePreviewPageMethod;
        if ((openDiskFilePreviewPageMethod = openDiskFilePreviewPageDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Re-reads the field under the lock, because another thread may have built and
                // stored the descriptor while this one was blocked.
                if ((openDiskFilePreviewPageMethod = openDiskFilePreviewPageDescriptor) == null) {
                    openDiskFilePreviewPageMethod = openDiskFilePreviewPageDescriptor =
                            MethodDescriptor.<DiskFileListMessage, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openDiskFilePreviewPage"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // A new DiskFileListMessage is created for each
                                            // request, so file lists from different calls never
                                            // share storage.
                                            return new DiskFileListMessage();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached descriptor for openDiskFilePreviewPage.
        return openDiskFilePreviewPageMethod;
    }

    /**
     * Descriptor for jumpToDiskFolder, mapping JumpToDiskFolderRequest to Empty. The reply carries
     * no fields, so a caller only learns from it whether the call completed.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "jumpToDiskFolder",
            requestType = JumpToDiskFolderRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<JumpToDiskFolderRequest,Empty> getJumpToDiskFolderMethod() {
        MethodDescriptor<JumpToDiskFolderRequest, Empty> jumpToDiskFolderMethod;
        if ((jumpToDiskFolderMethod = jumpToDiskFolderDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // The inner check keeps the build to one run even when several threads call this
                // getter at the same moment.
                if ((jumpToDiskFolderMethod = jumpToDiskFolderDescriptor) == null) {
                    jumpToDiskFolderMethod = jumpToDiskFolderDescriptor =
                            MethodDescriptor.<JumpToDiskFolderRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "jumpToDiskFolder"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory for JumpToDiskFolderRequest,
                                            // returning a new instance on every call.
                                            return new JumpToDiskFolderRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in jumpToDiskFolderDescriptor.
        return jumpToDiskFolderMethod;
    }

    /**
     * Descriptor for showCapacityPrompt, taking ShowCapacityPromptRequest and replying with
     * ShowCapacityPromptResponse. Neither type is used by any other RPC in this class, so changing
     * either one affects only this RPC.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "showCapacityPrompt",
            requestType = ShowCapacityPromptRequest.class,
            responseType = ShowCapacityPromptResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ShowCapacityPromptRequest,ShowCapacityPromptResponse> getShowCapacityPromptMethod() {
        MethodDescriptor<ShowCapacityPromptRequest, ShowCapacityPromptResponse> showCapacityPromptMethod;
        if ((showCapacityPromptMethod = showCapacityPromptDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, the field is checked again. Building happens only if it is still
                // null.
                if ((showCapacityPromptMethod = showCapacityPromptDescriptor) == null) {
                    showCapacityPromptMethod = showCapacityPromptDescriptor =
                            MethodDescriptor.<ShowCapacityPromptRequest, ShowCapacityPromptResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "showCapacityPrompt"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new ShowCapacityPromptRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Response factory for ShowCapacityPromptResponse. It
                                            // has to match the second type argument of the builder
                                            // call above.
                                            return new ShowCapacityPromptResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor cached for showCapacityPrompt.
        return showCapacityPromptMethod;
    }

    /**
     * Descriptor for showAdvanceFunctionPrompt, taking ShowAdvanceFunctionPromptRequest and
     * replying with ShowAdvanceFunctionPromptResponse. Both types are used only by this RPC within
     * this class.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "showAdvanceFunctionPrompt",
            requestType = ShowAdvanceFunctionPromptRequest.class,
            responseType = ShowAdvanceFunctionPromptResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ShowAdvanceFunctionPromptRequest,ShowAdvanceFunctionPromptResponse> getShowAdvanceFunctionPromptMethod() {
        MethodDescriptor<ShowAdvanceFunctionPromptRequest, ShowAdvanceFunctionPromptResponse> showAdvanceFunctionPromptMethod;
        if ((showAdvanceFunctionPromptMethod = showAdvanceFunctionPromptDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // This second check makes the build run once even when the first read raced with
                // another thread's write.
                if ((showAdvanceFunctionPromptMethod = showAdvanceFunctionPromptDescriptor) == null) {
                    showAdvanceFunctionPromptMethod = showAdvanceFunctionPromptDescriptor =
                            MethodDescriptor.<ShowAdvanceFunctionPromptRequest, ShowAdvanceFunctionPromptResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "showAdvanceFunctionPrompt"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new ShowAdvanceFunctionPromptRequest for
                                            // each request message.
                                            return new ShowAdvanceFunctionPromptRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new ShowAdvanceFunctionPromptResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in showAdvanceFunctionPromptDescriptor.
        return showAdvanceFunctionPromptMethod;
    }

    /**
     * Descriptor for getProductJumpUrl, mapping GetProductJumpUrlRequest to StringValue. The
     * getter's name repeats "get" because it is formed from "get" plus the RPC name plus "Method".
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getProductJumpUrl",
            requestType = GetProductJumpUrlRequest.class,
            responseType = StringValue.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<GetProductJumpUrlRequest,StringValue> getGetProductJumpUrlMethod() {
        MethodDescriptor<GetProductJumpUrlRequest, StringValue> getProductJumpUrlMethod;
        if ((getProductJumpUrlMethod = getProductJumpUrlDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the lock before building the getProductJumpUrl descriptor.
                if ((getProductJumpUrlMethod = getProductJumpUrlDescriptor) == null) {
                    getProductJumpUrlMethod = getProductJumpUrlDescriptor =
                            MethodDescriptor.<GetProductJumpUrlRequest, StringValue>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getProductJumpUrl"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new GetProductJumpUrlRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The reply is a StringValue, the same type
                                            // getUserName returns. Each getter still creates its
                                            // own factory for it.
                                            return new StringValue();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached getProductJumpUrl descriptor.
        return getProductJumpUrlMethod;
    }

    /**
     * The wire method part here starts with an upper-case C, and the descriptor is cached in
     * createOnlineOfficeDescriptor, whose name differs from that method part. The request and
     * reply types are specific to this RPC within the class.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "CreateTencentOffice",
            requestType = CreateTencentOfficeRequest.class,
            responseType = CreateTencentOfficeResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<CreateTencentOfficeRequest,CreateTencentOfficeResponse> getCreateTencentOfficeMethod() {
        MethodDescriptor<CreateTencentOfficeRequest, CreateTencentOfficeResponse> createOnlineOfficeMethod;
        if ((createOnlineOfficeMethod = createOnlineOfficeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, createOnlineOfficeDescriptor is read again. It is built only if
                // it is still null.
                if ((createOnlineOfficeMethod = createOnlineOfficeDescriptor) == null) {
                    createOnlineOfficeMethod = createOnlineOfficeDescriptor =
                            MethodDescriptor.<CreateTencentOfficeRequest, CreateTencentOfficeResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateTencentOffice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CreateTencentOfficeRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CreateTencentOfficeResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor that is also stored in createOnlineOfficeDescriptor.
        return createOnlineOfficeMethod;
    }

    /**
     * Descriptor for checkStoragePermissionRpc, taking Empty and replying with BoolResponse. Since
     * the request has no fields, every call sends the same empty input.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "checkStoragePermissionRpc",
            requestType = Empty.class,
            responseType = BoolResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<Empty,BoolResponse> getCheckStoragePermissionRpcMethod() {
        MethodDescriptor<Empty, BoolResponse> checkStoragePermissionRpcMethod;
        if ((checkStoragePermissionRpcMethod = checkStoragePermissionRpcDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check, so concurrent first calls still end up sharing one
                // descriptor.
                if ((checkStoragePermissionRpcMethod = checkStoragePermissionRpcDescriptor) == null) {
                    checkStoragePermissionRpcMethod = checkStoragePermissionRpcDescriptor =
                            MethodDescriptor.<Empty, BoolResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "checkStoragePermissionRpc"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Even an Empty request needs its own factory, because
                                            // the marshaller creates a message of this type for
                                            // each request.
                                            return new Empty();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new BoolResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in checkStoragePermissionRpcDescriptor.
        return checkStoragePermissionRpcMethod;
    }

    /**
     * The wire method part begins with an upper-case O, while this descriptor is cached in
     * openOnlineOfficeDescriptor. Searching for the field by the wire name will not find it. The
     * reply type is CommonResp.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "OpenTencentOffice",
            requestType = OpenTencentOfficeRequest.class,
            responseType = CommonResp.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<OpenTencentOfficeRequest,CommonResp> getOpenTencentOfficeMethod() {
        MethodDescriptor<OpenTencentOfficeRequest, CommonResp> openOnlineOfficeMethod;
        if ((openOnlineOfficeMethod = openOnlineOfficeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the class lock, openOnlineOfficeDescriptor is checked again before
                // anything is built.
                if ((openOnlineOfficeMethod = openOnlineOfficeDescriptor) == null) {
                    openOnlineOfficeMethod = openOnlineOfficeDescriptor =
                            MethodDescriptor.<OpenTencentOfficeRequest, CommonResp>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OpenTencentOffice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory returning a new instance of this
                                            // RPC's own request type on each call.
                                            return new OpenTencentOfficeRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CommonResp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in openOnlineOfficeDescriptor.
        return openOnlineOfficeMethod;
    }

    /**
     * Descriptor for GetNativeCorpInfoBoolValueByKey, mapping a StringValue to a BoolResponse. The
     * getter name starts with getGet because "get" is put in front of the RPC's own name. The
     * method part on the wire keeps its upper-case G.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetNativeCorpInfoBoolValueByKey",
            requestType = StringValue.class,
            responseType = BoolResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<StringValue,BoolResponse> getGetNativeCorpInfoBoolValueByKeyMethod() {
        MethodDescriptor<StringValue, BoolResponse> getNativeCorpInfoBoolValueByKeyMethod;
        if ((getNativeCorpInfoBoolValueByKeyMethod = getNativeCorpInfoBoolValueByKeyDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the lock protects this descriptor's single build.
                if ((getNativeCorpInfoBoolValueByKeyMethod = getNativeCorpInfoBoolValueByKeyDescriptor) == null) {
                    getNativeCorpInfoBoolValueByKeyMethod = getNativeCorpInfoBoolValueByKeyDescriptor =
                            MethodDescriptor.<StringValue, BoolResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetNativeCorpInfoBoolValueByKey"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // StringValue is also the request type of testMethod.
                                            // Each of these getters creates its own factory even
                                            // though the message class is the same.
                                            return new StringValue();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new BoolResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached descriptor for GetNativeCorpInfoBoolValueByKey.
        return getNativeCorpInfoBoolValueByKeyMethod;
    }

    /**
     * Descriptor for OnFileListSelected, taking FileListValue and replying with Empty. The wire
     * method part starts with an upper-case O, so a peer that registers it as onFileListSelected
     * would not match it.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "OnFileListSelected",
            requestType = FileListValue.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<FileListValue,Empty> getOnFileListSelectedMethod() {
        MethodDescriptor<FileListValue, Empty> onFileListSelectedMethod;
        if ((onFileListSelectedMethod = onFileListSelectedDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // The field is read again under the lock, because another caller may have built it
                // in the meantime.
                if ((onFileListSelectedMethod = onFileListSelectedDescriptor) == null) {
                    onFileListSelectedMethod = onFileListSelectedDescriptor =
                            MethodDescriptor.<FileListValue, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OnFileListSelected"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new FileListValue for each request.
                                            return new FileListValue();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in onFileListSelectedDescriptor.
        return onFileListSelectedMethod;
    }

    /**
     * Descriptor for OnDriveListSelected, mapping SpaceAndFileList to Empty. As with
     * OnFileListSelected, the wire name keeps its upper-case first letter.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "OnDriveListSelected",
            requestType = SpaceAndFileList.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<SpaceAndFileList,Empty> getOnDriveListSelectedMethod() {
        MethodDescriptor<SpaceAndFileList, Empty> onDriveListSelectedMethod;
        if ((onDriveListSelectedMethod = onDriveListSelectedDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check under the class lock before the build.
                if ((onDriveListSelectedMethod = onDriveListSelectedDescriptor) == null) {
                    onDriveListSelectedMethod = onDriveListSelectedDescriptor =
                            MethodDescriptor.<SpaceAndFileList, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OnDriveListSelected"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory for SpaceAndFileList, returning a
                                            // new instance each time.
                                            return new SpaceAndFileList();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached OnDriveListSelected descriptor.
        return onDriveListSelectedMethod;
    }

    /**
     * Descriptor for openCommonWebPage, taking OpenCommonWebPageReq and replying with Empty. The
     * request type ends in Req, not Request, so keep the name exactly as written when looking for
     * it.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "openCommonWebPage",
            requestType = OpenCommonWebPageReq.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<OpenCommonWebPageReq,Empty> getOpenCommonWebPageMethod() {
        MethodDescriptor<OpenCommonWebPageReq, Empty> openCommonWebPageMethod;
        if ((openCommonWebPageMethod = openCommonWebPageDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, the field is checked again so that only one thread builds the
                // descriptor.
                if ((openCommonWebPageMethod = openCommonWebPageDescriptor) == null) {
                    openCommonWebPageMethod = openCommonWebPageDescriptor =
                            MethodDescriptor.<OpenCommonWebPageReq, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openCommonWebPage"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new OpenCommonWebPageReq for each request
                                            // message.
                                            return new OpenCommonWebPageReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in openCommonWebPageDescriptor.
        return openCommonWebPageMethod;
    }

    /**
     * Descriptor for OnMeetingDocSelected, whose request is DownloadFileResponse and whose reply
     * is Empty. A message type with Response in its name is sent as the input here, and the same
     * type is the output of importDocToMeetingDocSelected.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "OnMeetingDocSelected",
            requestType = DownloadFileResponse.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<DownloadFileResponse,Empty> getOnMeetingDocSelectedMethod() {
        MethodDescriptor<DownloadFileResponse, Empty> onMeetingDocSelectedMethod;
        if ((onMeetingDocSelectedMethod = onMeetingDocSelectedDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the lock before the OnMeetingDocSelected descriptor is built.
                if ((onMeetingDocSelectedMethod = onMeetingDocSelectedDescriptor) == null) {
                    onMeetingDocSelectedMethod = onMeetingDocSelectedDescriptor =
                            MethodDescriptor.<DownloadFileResponse, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "OnMeetingDocSelected"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The request factory returns DownloadFileResponse
                                            // because this RPC's first type parameter is that
                                            // class, despite its name.
                                            return new DownloadFileResponse();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached OnMeetingDocSelected descriptor.
        return onMeetingDocSelectedMethod;
    }

    /**
     * Descriptor for importDocToMeetingDocSelected, taking Empty and replying with
     * DownloadFileResponse. This is the reverse of the OnMeetingDocSelected pairing, with the same
     * message type flowing out instead of in.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "importDocToMeetingDocSelected",
            requestType = Empty.class,
            responseType = DownloadFileResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<Empty,DownloadFileResponse> getImportDocToMeetingDocSelectedMethod() {
        MethodDescriptor<Empty, DownloadFileResponse> importDocToMeetingDocSelectedMethod;
        if ((importDocToMeetingDocSelectedMethod = importDocToMeetingDocSelectedDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Re-checks the field under the lock before building.
                if ((importDocToMeetingDocSelectedMethod = importDocToMeetingDocSelectedDescriptor) == null) {
                    importDocToMeetingDocSelectedMethod = importDocToMeetingDocSelectedDescriptor =
                            MethodDescriptor.<Empty, DownloadFileResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "importDocToMeetingDocSelected"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The response factory supplies DownloadFileResponse,
                                            // the message carried by the reply.
                                            return new DownloadFileResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in importDocToMeetingDocSelectedDescriptor.
        return importDocToMeetingDocSelectedMethod;
    }

    /**
     * Descriptor for getUserName, mapping GetUserNameRequest to StringValue. As with the other
     * RPCs whose names start with "get", the getter's name contains "get" twice.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "getUserName",
            requestType = GetUserNameRequest.class,
            responseType = StringValue.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<GetUserNameRequest,StringValue> getGetUserNameMethod() {
        MethodDescriptor<GetUserNameRequest, StringValue> getUserNameMethod;
        if ((getUserNameMethod = getUserNameDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check so that getUserNameDescriptor is assigned only once by the
                // builder.
                if ((getUserNameMethod = getUserNameDescriptor) == null) {
                    getUserNameMethod = getUserNameDescriptor =
                            MethodDescriptor.<GetUserNameRequest, StringValue>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getUserName"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new GetUserNameRequest for each request.
                                            return new GetUserNameRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new StringValue();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached getUserName descriptor.
        return getUserNameMethod;
    }


    /**
     * Unary call taking PreloadImageRequest and returning Empty.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "previewFiles",
            requestType = PreloadImageRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<PreloadImageRequest,Empty> getPreviewFilesMethod() {
        // The local is typed with PreloadImageRequest even though the RPC is named previewFiles.
        // The descriptor is cached in previewFilesDescriptor.
        MethodDescriptor<PreloadImageRequest, Empty> previewFilesMethod;
        if ((previewFilesMethod = previewFilesDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, previewFilesDescriptor is read again. The descriptor is built
                // only if it is still null.
                if ((previewFilesMethod = previewFilesDescriptor) == null) {
                    previewFilesMethod = previewFilesDescriptor =
                            MethodDescriptor.<PreloadImageRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "previewFiles"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new PreloadImageRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in previewFilesDescriptor.
        return previewFilesMethod;
    }

    /**
     * Descriptor for preloadMeetingDocs, taking PreloadMeetingDocsRequest and replying with Empty.
     * Its request type follows the method name, unlike the one for previewFiles.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "preloadMeetingDocs",
            requestType = PreloadMeetingDocsRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<PreloadMeetingDocsRequest,Empty> getPreloadMeetingDocsMethod() {
        MethodDescriptor<PreloadMeetingDocsRequest, Empty> preloadMeetingDocsMethod;
        if ((preloadMeetingDocsMethod = preloadMeetingDocsDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the class lock before the build.
                if ((preloadMeetingDocsMethod = preloadMeetingDocsDescriptor) == null) {
                    preloadMeetingDocsMethod = preloadMeetingDocsDescriptor =
                            MethodDescriptor.<PreloadMeetingDocsRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "preloadMeetingDocs"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new PreloadMeetingDocsRequest for each
                                            // request.
                                            return new PreloadMeetingDocsRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached preloadMeetingDocs descriptor.
        return preloadMeetingDocsMethod;
    }


    /**
     * Descriptor for diskAndDocOperateCorpAppNotifyNative, with Empty as both request and reply.
     * Neither direction carries any fields.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "diskAndDocOperateCorpAppNotifyNative",
            requestType = Empty.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<Empty,Empty> getDiskAndDocOperateCorpAppNotifyNativeMethod() {
        MethodDescriptor<Empty, Empty> diskAndDocOperateCorpAppNotifyNativeMethod;
        if ((diskAndDocOperateCorpAppNotifyNativeMethod = diskAndDocOperateCorpAppNotifyNativeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, the field is checked again before building.
                if ((diskAndDocOperateCorpAppNotifyNativeMethod = diskAndDocOperateCorpAppNotifyNativeDescriptor) == null) {
                    diskAndDocOperateCorpAppNotifyNativeMethod = diskAndDocOperateCorpAppNotifyNativeDescriptor =
                            MethodDescriptor.<Empty, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "diskAndDocOperateCorpAppNotifyNative"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Both factories in this getter return Empty. That is
                                            // correct here because both type parameters are Empty.
                                            return new Empty();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in diskAndDocOperateCorpAppNotifyNativeDescriptor.
        return diskAndDocOperateCorpAppNotifyNativeMethod;
    }

    /**
     * Descriptor for openQrCodePageFromNative, mapping OpenQrCodePageRequest to CommonResp. It
     * shares its reply type with the sibling RPC below, which takes a different request.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "openQrCodePageFromNative",
            requestType = OpenQrCodePageRequest.class,
            responseType = CommonResp.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<OpenQrCodePageRequest,CommonResp> getOpenQrCodePageFromNativeMethod() {
        MethodDescriptor<OpenQrCodePageRequest, CommonResp> openQrCodePageFromNativeMethod;
        if ((openQrCodePageFromNativeMethod = openQrCodePageFromNativeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check inside the synchronized block.
                if ((openQrCodePageFromNativeMethod = openQrCodePageFromNativeDescriptor) == null) {
                    openQrCodePageFromNativeMethod = openQrCodePageFromNativeDescriptor =
                            MethodDescriptor.<OpenQrCodePageRequest, CommonResp>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openQrCodePageFromNative"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new OpenQrCodePageRequest for each
                                            // request.
                                            return new OpenQrCodePageRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CommonResp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached openQrCodePageFromNative descriptor.
        return openQrCodePageFromNativeMethod;
    }

    /**
     * Descriptor for openSpaceOrAlbumQrCodePageFromNative, taking OpenSpaceQrCodeParam and
     * replying with CommonResp. The request type ends in Param rather than Request.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "openSpaceOrAlbumQrCodePageFromNative",
            requestType = OpenSpaceQrCodeParam.class,
            responseType = CommonResp.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<OpenSpaceQrCodeParam,CommonResp> getOpenSpaceOrAlbumQrCodePageFromNativeMethod() {
        MethodDescriptor<OpenSpaceQrCodeParam, CommonResp> openSpaceOrAlbumQrCodePageFromNativeMethod;
        if ((openSpaceOrAlbumQrCodePageFromNativeMethod = openSpaceOrAlbumQrCodePageFromNativeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Re-reads the field under the lock, so the build runs at most once.
                if ((openSpaceOrAlbumQrCodePageFromNativeMethod = openSpaceOrAlbumQrCodePageFromNativeDescriptor) == null) {
                    openSpaceOrAlbumQrCodePageFromNativeMethod = openSpaceOrAlbumQrCodePageFromNativeDescriptor =
                            MethodDescriptor.<OpenSpaceQrCodeParam, CommonResp>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openSpaceOrAlbumQrCodePageFromNative"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory for OpenSpaceQrCodeParam, returning
                                            // a new instance each call.
                                            return new OpenSpaceQrCodeParam();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CommonResp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in openSpaceOrAlbumQrCodePageFromNativeDescriptor.
        return openSpaceOrAlbumQrCodePageFromNativeMethod;
    }


    /**
     * Descriptor for onDiskQuickPermissionSelectResult, mapping OnDiskQuickPermissionSelectRequest
     * to Empty. The request type's name drops the trailing Result that the method name has.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "onDiskQuickPermissionSelectResult",
            requestType = OnDiskQuickPermissionSelectRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<OnDiskQuickPermissionSelectRequest,Empty> getOnDiskQuickPermissionSelectResultMethod() {
        MethodDescriptor<OnDiskQuickPermissionSelectRequest, Empty> onDiskQuickPermissionSelectResultMethod;
        if ((onDiskQuickPermissionSelectResultMethod = onDiskQuickPermissionSelectResultDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the class lock before the build.
                if ((onDiskQuickPermissionSelectResultMethod = onDiskQuickPermissionSelectResultDescriptor) == null) {
                    onDiskQuickPermissionSelectResultMethod = onDiskQuickPermissionSelectResultDescriptor =
                            MethodDescriptor.<OnDiskQuickPermissionSelectRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "onDiskQuickPermissionSelectResult"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new OnDiskQuickPermissionSelectRequest for
                                            // each request.
                                            return new OnDiskQuickPermissionSelectRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached onDiskQuickPermissionSelectResult descriptor.
        return onDiskQuickPermissionSelectResultMethod;
    }

    /**
     * Descriptor for handleViewProfile, taking HandleViewProfileRequest and replying with Empty.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "handleViewProfile",
            requestType = HandleViewProfileRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<HandleViewProfileRequest,Empty> getHandleViewProfileMethod() {
        MethodDescriptor<HandleViewProfileRequest, Empty> handleViewProfileMethod;
        if ((handleViewProfileMethod = handleViewProfileDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, handleViewProfileDescriptor is checked again before it is built.
                if ((handleViewProfileMethod = handleViewProfileDescriptor) == null) {
                    handleViewProfileMethod = handleViewProfileDescriptor =
                            MethodDescriptor.<HandleViewProfileRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "handleViewProfile"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new HandleViewProfileRequest on every
                                            // call.
                                            return new HandleViewProfileRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in handleViewProfileDescriptor.
        return handleViewProfileMethod;
    }

    /**
     * Descriptor for isSuperAdmin, mapping Empty to BoolResponse. The request carries no input, so
     * whatever the reply reports is decided entirely by the receiving side.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "isSuperAdmin",
            requestType = Empty.class,
            responseType = BoolResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<Empty,BoolResponse> getIsSuperAdminMethod() {
        MethodDescriptor<Empty, BoolResponse> isSuperAdminMethod;
        if ((isSuperAdminMethod = isSuperAdminDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check so that concurrent first calls share one descriptor.
                if ((isSuperAdminMethod = isSuperAdminDescriptor) == null) {
                    isSuperAdminMethod = isSuperAdminDescriptor =
                            MethodDescriptor.<Empty, BoolResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "isSuperAdmin"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The response factory creates BoolResponse, the same
                                            // reply type used by checkStoragePermissionRpc and
                                            // GetNativeCorpInfoBoolValueByKey.
                                            return new BoolResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached isSuperAdmin descriptor.
        return isSuperAdminMethod;
    }

    /**
     * Descriptor for finishAndNotifyNativeWedrivePayOperationType, taking
     * FinishAndNotifyNativeWedriveRequest and replying with Empty. It has the longest method part
     * in the class, and that string must be matched character for character by the peer.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "finishAndNotifyNativeWedrivePayOperationType",
            requestType = FinishAndNotifyNativeWedriveRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<FinishAndNotifyNativeWedriveRequest,Empty> getFinishAndNotifyNativeWedrivePayOperationTypeMethod() {
        MethodDescriptor<FinishAndNotifyNativeWedriveRequest, Empty> finishAndNotifyNativeWedrivePayOperationTypeMethod;
        if ((finishAndNotifyNativeWedrivePayOperationTypeMethod = finishAndNotifyNativeWedrivePayOperationTypeDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Re-checks the field under the lock before building.
                if ((finishAndNotifyNativeWedrivePayOperationTypeMethod = finishAndNotifyNativeWedrivePayOperationTypeDescriptor) == null) {
                    finishAndNotifyNativeWedrivePayOperationTypeMethod = finishAndNotifyNativeWedrivePayOperationTypeDescriptor =
                            MethodDescriptor.<FinishAndNotifyNativeWedriveRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "finishAndNotifyNativeWedrivePayOperationType"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory for
                                            // FinishAndNotifyNativeWedriveRequest, returning a new
                                            // instance each time.
                                            return new FinishAndNotifyNativeWedriveRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in finishAndNotifyNativeWedrivePayOperationTypeDescriptor.
        return finishAndNotifyNativeWedrivePayOperationTypeMethod;
    }

    /**
     * Descriptor for finishAndNotifyNativeBottomSheet, mapping
     * FinishAndNotifyNativeBottomSheetRequest to Empty.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "finishAndNotifyNativeBottomSheet",
            requestType = FinishAndNotifyNativeBottomSheetRequest.class,
            responseType = Empty.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<FinishAndNotifyNativeBottomSheetRequest,Empty> getFinishAndNotifyNativeBottomSheetMethod() {
        MethodDescriptor<FinishAndNotifyNativeBottomSheetRequest, Empty> finishAndNotifyNativeBottomSheetMethod;
        if ((finishAndNotifyNativeBottomSheetMethod = finishAndNotifyNativeBottomSheetDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second check under the class lock, so the build runs only once.
                if ((finishAndNotifyNativeBottomSheetMethod = finishAndNotifyNativeBottomSheetDescriptor) == null) {
                    finishAndNotifyNativeBottomSheetMethod = finishAndNotifyNativeBottomSheetDescriptor =
                            MethodDescriptor.<FinishAndNotifyNativeBottomSheetRequest, Empty>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "finishAndNotifyNativeBottomSheet"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new
                                            // FinishAndNotifyNativeBottomSheetRequest for each
                                            // request.
                                            return new FinishAndNotifyNativeBottomSheetRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Empty();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached finishAndNotifyNativeBottomSheet descriptor.
        return finishAndNotifyNativeBottomSheetMethod;
    }

    /**
     * Descriptor for takePhoto, taking TakePhotoRequest but replying with ChooseImageResponse.
     * That is the same reply type the two chooseImage RPCs use, so all three return results in one
     * message shape.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "takePhoto",
            requestType = TakePhotoRequest.class,
            responseType = ChooseImageResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<TakePhotoRequest,ChooseImageResponse> getTakePhotoMethod() {
        MethodDescriptor<TakePhotoRequest, ChooseImageResponse> takePhotoMethod;
        if ((takePhotoMethod = takePhotoDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Under the lock, takePhotoDescriptor is read again and built only if it is still
                // null.
                if ((takePhotoMethod = takePhotoDescriptor) == null) {
                    takePhotoMethod = takePhotoDescriptor =
                            MethodDescriptor.<TakePhotoRequest, ChooseImageResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "takePhoto"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new TakePhotoRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The response factory creates ChooseImageResponse,
                                            // not a takePhoto-specific type, in line with the
                                            // descriptor's second type parameter.
                                            return new ChooseImageResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in takePhotoDescriptor.
        return takePhotoMethod;
    }

    /**
     * Descriptor for chooseImageFromAlbum, mapping ChooseImageRequest to ChooseImageResponse. This
     * is the same type pair as chooseImageFromGroupChat, so a server can tell the two apart only
     * by the full method name.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "chooseImageFromAlbum",
            requestType = ChooseImageRequest.class,
            responseType = ChooseImageResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ChooseImageRequest,ChooseImageResponse> getChooseImageFromAlbumMethod() {
        MethodDescriptor<ChooseImageRequest, ChooseImageResponse> chooseImageFromAlbumMethod;
        if ((chooseImageFromAlbumMethod = chooseImageFromAlbumDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check before building the chooseImageFromAlbum descriptor.
                if ((chooseImageFromAlbumMethod = chooseImageFromAlbumDescriptor) == null) {
                    chooseImageFromAlbumMethod = chooseImageFromAlbumDescriptor =
                            MethodDescriptor.<ChooseImageRequest, ChooseImageResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "chooseImageFromAlbum"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Creates a new ChooseImageRequest for each request.
                                            // The group-chat getter below creates its own
                                            // instances of the same class.
                                            return new ChooseImageRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new ChooseImageResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the cached chooseImageFromAlbum descriptor.
        return chooseImageFromAlbumMethod;
    }

    /**
     * Descriptor for chooseImageFromGroupChat, with the same ChooseImageRequest and
     * ChooseImageResponse types as chooseImageFromAlbum. Only the method part of the name differs
     * between them.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "chooseImageFromGroupChat",
            requestType = ChooseImageRequest.class,
            responseType = ChooseImageResponse.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ChooseImageRequest,ChooseImageResponse> getChooseImageFromGroupChatMethod() {
        MethodDescriptor<ChooseImageRequest, ChooseImageResponse> chooseImageFromGroupChatMethod;
        if ((chooseImageFromGroupChatMethod = chooseImageFromGroupChatDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Re-checks chooseImageFromGroupChatDescriptor under the lock before building it.
                if ((chooseImageFromGroupChatMethod = chooseImageFromGroupChatDescriptor) == null) {
                    chooseImageFromGroupChatMethod = chooseImageFromGroupChatDescriptor =
                            MethodDescriptor.<ChooseImageRequest, ChooseImageResponse>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "chooseImageFromGroupChat"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new ChooseImageRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // The response factory matches the album variant
                                            // exactly. The two descriptors differ only in the name
                                            // passed to generateFullMethodName.
                                            return new ChooseImageResponse();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in chooseImageFromGroupChatDescriptor.
        return chooseImageFromGroupChatMethod;
    }

    /**
     * Descriptor for the forwarding RPC named in the annotation, which takes its own request type
     * and replies with CommonResp. Like every getter here, it builds the descriptor once and
     * caches it in a static volatile field.
     */
    @RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "forwardDataToWxWork",
            requestType = ForwardDataToWxWorkRequest.class,
            responseType = CommonResp.class,
            methodType = MethodType.UNARY)
    public static MethodDescriptor<ForwardDataToWxWorkRequest,CommonResp> getForwardDataToWxWorkMethod() {
        MethodDescriptor<ForwardDataToWxWorkRequest, CommonResp> forwardDataToWxWorkMethod;
        if ((forwardDataToWxWorkMethod = forwardDataToWxWorkDescriptor) == null) {
            synchronized (DiskChannelsGrpc.class) {
                // Second null check under the shared class lock before this descriptor is built.
                if ((forwardDataToWxWorkMethod = forwardDataToWxWorkDescriptor) == null) {
                    forwardDataToWxWorkMethod = forwardDataToWxWorkDescriptor =
                            MethodDescriptor.<ForwardDataToWxWorkRequest, CommonResp>newBuilder()
                                    .setType(MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "forwardDataToWxWork"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            // Request factory returning a new instance of this
                                            // RPC's own request type on each call.
                                            return new ForwardDataToWxWorkRequest();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                                        @Override
                                        public MessageNano newInstance() {
                                            return new CommonResp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Returns the descriptor held in forwardDataToWxWorkDescriptor, the same object that
        // getServiceDescriptor registers for this RPC.
        return forwardDataToWxWorkMethod;
    }
}
