/*
 * Holds the gRPC call descriptions for the service enterprise_disk_and_doc_channels.DocChannels,
 * whose 49 calls are all unary. Each call has a public static volatile field and a static getter
 * that builds its MethodDescriptor the first time it is asked for, using double-checked locking on
 * the DocChannelsGrpc class object, and returns that same instance on every later call. A
 * descriptor joins the full method name with a request marshaller and a response marshaller, each
 * fed by a factory that makes a new message of the right class. getServiceDescriptor is built the
 * same lazy way and calls every getter, so asking for it also builds all 49 method descriptors.
 * There is no instance state; all shared state is the static fields, guarded by the one class-wide
 * lock.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Final class with only static members, so it is used through its getters and never as an object
 * with its own state.
 */
@GrpcGenerated
public final class DocChannelsGrpc {

  /**
   * Cache for the importLocalFromDoc descriptor, null until getImportLocalFromDocMethod first
   * builds it. It is volatile so a thread that reads a non-null value also sees the fully built
   * descriptor behind it. Code that reads this public field directly may get null before the
   * getter has run, so callers should go through the getter rather than the field.
   */
  public static volatile MethodDescriptor<Empty, CommonResult> getImportLocalFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/importLocalFromDoc",
      requestType = Empty.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, CommonResult> getImportLocalFromDocMethod() {
    // Reads the volatile field once into a local, so the common path after the first build costs a
    // single volatile read and never takes the lock.
    MethodDescriptor<Empty, CommonResult> descriptor = getImportLocalFromDocMethod;
    // Null means no thread has published a descriptor yet; only in that case is the class lock
    // taken.
    if (descriptor == null) {
      // Locks on the DocChannelsGrpc class object, the same monitor used by every getter here and
      // by getServiceDescriptor, so all lazy builds in this class run one at a time. Java monitors
      // are reentrant, which lets getServiceDescriptor call this getter while it already holds the
      // lock.
      synchronized (DocChannelsGrpc.class) {
        // Reads the field again under the lock: two threads can both see null above, and the one
        // that enters second must pick up the descriptor the first one stored instead of building
        // and publishing a second instance.
        descriptor = getImportLocalFromDocMethod;
        // Still null while holding the lock means this thread is the first one here and has to
        // build the descriptor.
        if (descriptor == null) {
          // The builder is used without type arguments, so the compiler does not check that the
          // two marshallers match Empty and CommonResult; the factories below are what make the
          // built descriptor fit the declared field type.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          // UNARY means exactly one request message in and one response message out, matching the
          // methodType given in the @RpcMethod annotation above.
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // generateFullMethodName joins service and method with a slash, giving
          // enterprise_disk_and_doc_channels.DocChannels/importLocalFromDoc. This string must
          // equal the annotation's fullMethodName, and its service part must equal the name given
          // to ServiceDescriptor.newBuilder in getServiceDescriptor, or building the service
          // descriptor fails.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "importLocalFromDoc"));
          // Flags calls to this method for sampling by gRPC's local tracing support; every getter
          // in this class sets the same flag.
          builder.setSampledToLocalTracing(true);
          // The request marshaller gets a factory whose newInstance returns a new Empty on each
          // call, so two decoded requests never share one message object.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // The response side mirrors the request side with a factory for CommonResult, the reply
          // class six of the calls in this class share.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          // The result of build() goes into the local first and reaches the field only once it is
          // complete.
          descriptor = builder.build();
          // Publishing through this volatile write is what lets later lock-free reads at the top
          // of the method see a complete descriptor and skip the lock from then on.
          getImportLocalFromDocMethod = descriptor;
        }
      }
    }
    // Returns the one shared instance, whether it came from the fast path, from the recheck under
    // the lock, or from the build just done.
    return descriptor;
  }

  /**
   * Holds the joinMeetingFromDoc descriptor once built, typed JoinMeetingFromDocRequest to
   * CommonResult. CommonResult is also the reply of importLocalFromDoc,
   * openWithOtherAppByLocalPath, selectWechatPDFForConvert, showMeetingDetailFromDoc and
   * addMeetingFromDoc, so the reply class alone does not tell these calls apart.
   */
  public static volatile MethodDescriptor<JoinMeetingFromDocRequest, CommonResult> getJoinMeetingFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/joinMeetingFromDoc",
      requestType = JoinMeetingFromDocRequest.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<JoinMeetingFromDocRequest, CommonResult> getJoinMeetingFromDocMethod() {
    MethodDescriptor<JoinMeetingFromDocRequest, CommonResult> descriptor = getJoinMeetingFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getJoinMeetingFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name becomes enterprise_disk_and_doc_channels.DocChannels/joinMeetingFromDoc. The
          // service prefix string is repeated literally in every getter and in
          // getServiceDescriptor, so renaming the service means changing all of them together.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "joinMeetingFromDoc"));
          builder.setSampledToLocalTracing(true);
          // Incoming request bytes are parsed into new JoinMeetingFromDocRequest objects made by
          // this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new JoinMeetingFromDocRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.build();
          getJoinMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for jsAPINativeDispatch, JsAPINativeDispatchRequest to JsApiResponse.
   * JsApiResponse is also the reply of onlyDownloadFile and getFlutterVersion.
   */
  public static volatile MethodDescriptor<JsAPINativeDispatchRequest, JsApiResponse> getJsAPINativeDispatchMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/jsAPINativeDispatch",
      requestType = JsAPINativeDispatchRequest.class,
      responseType = JsApiResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<JsAPINativeDispatchRequest, JsApiResponse> getJsAPINativeDispatchMethod() {
    MethodDescriptor<JsAPINativeDispatchRequest, JsApiResponse> descriptor = getJsAPINativeDispatchMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getJsAPINativeDispatchMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method part is jsAPINativeDispatch with its mixed case kept; gRPC matches method
          // names as exact strings, so jsApiNativeDispatch would be a different method that the
          // server would not route here.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "jsAPINativeDispatch"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new JsAPINativeDispatchRequest();
            }
          }));
          // Replies are parsed into JsApiResponse instances from this factory; the request class
          // above is used by no other call in this class.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.build();
          getJsAPINativeDispatchMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for onlyDownloadFile. It takes the same DownloadFileRequest as
   * downloadFileAndSaveToWeDrive but replies with JsApiResponse instead of DownloadFileResponse,
   * so the two descriptors cannot stand in for each other even though their requests have one
   * class.
   */
  public static volatile MethodDescriptor<DownloadFileRequest, JsApiResponse> getOnlyDownloadFileMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/onlyDownloadFile",
      requestType = DownloadFileRequest.class,
      responseType = JsApiResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DownloadFileRequest, JsApiResponse> getOnlyDownloadFileMethod() {
    MethodDescriptor<DownloadFileRequest, JsApiResponse> descriptor = getOnlyDownloadFileMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOnlyDownloadFileMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to enterprise_disk_and_doc_channels.DocChannels/onlyDownloadFile, the string
          // the annotation above carries.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "onlyDownloadFile"));
          builder.setSampledToLocalTracing(true);
          // Each decoded request is a fresh DownloadFileRequest from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.build();
          getOnlyDownloadFileMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for openDeviceCamera; its request and response classes,
   * OpenDeviceCameraRequest and OpenDeviceCameraResponse, are used by no other call in this class.
   */
  public static volatile MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> getOpenDeviceCameraMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openDeviceCamera",
      requestType = OpenDeviceCameraRequest.class,
      responseType = OpenDeviceCameraResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> getOpenDeviceCameraMethod() {
    // Same lazy pattern as the other getters: one volatile read, and the class lock plus a recheck
    // only while the field is still null.
    MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> descriptor = getOpenDeviceCameraMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenDeviceCameraMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/openDeviceCamera.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "openDeviceCamera"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new OpenDeviceCameraRequest();
            }
          }));
          // The response factory supplies OpenDeviceCameraResponse objects for parsing replies.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new OpenDeviceCameraResponse();
            }
          }));
          descriptor = builder.build();
          getOpenDeviceCameraMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for openDiskShareUrl, StringValue in and Empty out. Five calls here have
   * exactly this StringValue-to-Empty signature: this one, saveRecentEmojiKey, testMethod,
   * docWorklogDidPublishWorkLog and docWorklogOnPageStatusChanged; only the full method name
   * separates them.
   */
  public static volatile MethodDescriptor<StringValue, Empty> getOpenDiskShareUrlMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openDiskShareUrl",
      requestType = StringValue.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, Empty> getOpenDiskShareUrlMethod() {
    MethodDescriptor<StringValue, Empty> descriptor = getOpenDiskShareUrlMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenDiskShareUrlMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Resolves to enterprise_disk_and_doc_channels.DocChannels/openDiskShareUrl.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "openDiskShareUrl"));
          builder.setSampledToLocalTracing(true);
          // The request factory yields a new StringValue for each incoming call; the response
          // factory below does the same with Empty.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getOpenDiskShareUrlMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Cache field for the openDocTemplatePage descriptor; PayloadMessage3 appears as a reply on no
   * other call in this class.
   */
  public static volatile MethodDescriptor<OpenDocTemplatePageRequest, PayloadMessage3> getOpenDocTemplatePageMethod;

  /**
   * Descriptor for openDocTemplatePage, taking OpenDocTemplatePageRequest and returning
   * PayloadMessage3. It is built once under the class lock.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openDocTemplatePage",
      requestType = OpenDocTemplatePageRequest.class,
      responseType = PayloadMessage3.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<OpenDocTemplatePageRequest, PayloadMessage3> getOpenDocTemplatePageMethod() {
    MethodDescriptor<OpenDocTemplatePageRequest, PayloadMessage3> descriptor = getOpenDocTemplatePageMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        // The recheck is what keeps the descriptor single: without it, a thread that waited on the
        // lock would build again and overwrite the instance another thread had already published.
        descriptor = getOpenDocTemplatePageMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/openDocTemplatePage.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "openDocTemplatePage"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new OpenDocTemplatePageRequest();
            }
          }));
          // Reply bytes for this call are parsed into PayloadMessage3 objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new PayloadMessage3();
            }
          }));
          descriptor = builder.build();
          getOpenDocTemplatePageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for openNewFlutterPage, OpenNewFlutterPageRequest to
   * OpenNewFlutterPageResponse, a pair no other call in this class uses.
   */
  public static volatile MethodDescriptor<OpenNewFlutterPageRequest, OpenNewFlutterPageResponse> getOpenNewFlutterPageMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openNewFlutterPage",
      requestType = OpenNewFlutterPageRequest.class,
      responseType = OpenNewFlutterPageResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<OpenNewFlutterPageRequest, OpenNewFlutterPageResponse> getOpenNewFlutterPageMethod() {
    MethodDescriptor<OpenNewFlutterPageRequest, OpenNewFlutterPageResponse> descriptor = getOpenNewFlutterPageMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenNewFlutterPageMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/openNewFlutterPage.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "openNewFlutterPage"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new OpenNewFlutterPageRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new OpenNewFlutterPageResponse();
            }
          }));
          // build() runs inside the lock before the field is assigned, so if it throws, the field
          // stays null and the next caller tries the whole build again.
          descriptor = builder.build();
          getOpenNewFlutterPageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for a call taking Empty and returning CommonResp;
   * getOpenWxMiniProgramFromDocMethod declares exactly the same two types.
   */
  public static volatile MethodDescriptor<Empty, CommonResp> getOpenTencentOfficeWeAppFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openTencentOfficeWeAppFromDoc",
      requestType = Empty.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, CommonResp> getOpenTencentOfficeWeAppFromDocMethod() {
    MethodDescriptor<Empty, CommonResp> descriptor = getOpenTencentOfficeWeAppFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenTencentOfficeWeAppFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method name argument continues on the next line only for length; the joined result
          // is the annotation's fullMethodName exactly.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "openTencentOfficeWeAppFromDoc"));
          builder.setSampledToLocalTracing(true);
          // Empty requests: the factory makes a new Empty for each incoming call.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // CommonResp is the reply for ten calls in this class, including the worklog statistic
          // jumps and both invite-card calls; it is a different class from CommonResult despite
          // the similar name.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getOpenTencentOfficeWeAppFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for openWithOtherAppByLocalPath, StringValue to CommonResult, the only call
   * that pairs those two types.
   */
  public static volatile MethodDescriptor<StringValue, CommonResult> getOpenWithOtherAppByLocalPathMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openWithOtherAppByLocalPath",
      requestType = StringValue.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, CommonResult> getOpenWithOtherAppByLocalPathMethod() {
    MethodDescriptor<StringValue, CommonResult> descriptor = getOpenWithOtherAppByLocalPathMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenWithOtherAppByLocalPathMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /openWithOtherAppByLocalPath after the shared service prefix.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "openWithOtherAppByLocalPath"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          // Replies decode into CommonResult from this factory, not into CommonResp.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.build();
          getOpenWithOtherAppByLocalPathMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for openWxMiniProgramFromDoc. Its Empty-to-CommonResp signature equals that
   * of the call declared just above the previous one, so code choosing between those two must go
   * by descriptor, not by message types.
   */
  public static volatile MethodDescriptor<Empty, CommonResp> getOpenWxMiniProgramFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openWxMiniProgramFromDoc",
      requestType = Empty.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, CommonResp> getOpenWxMiniProgramFromDocMethod() {
    MethodDescriptor<Empty, CommonResp> descriptor = getOpenWxMiniProgramFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenWxMiniProgramFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Service and method names joined by a slash form the path that client and server both
          // match on.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "openWxMiniProgramFromDoc"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // This CommonResp factory is its own anonymous class, separate from the one in the other
          // CommonResp getters; each getter makes its own factories when it builds.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getOpenWxMiniProgramFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for preloadImage, PreloadImageRequest in and Empty out.
   */
  public static volatile MethodDescriptor<PreloadImageRequest, Empty> getPreloadImageMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/preloadImage",
      requestType = PreloadImageRequest.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<PreloadImageRequest, Empty> getPreloadImageMethod() {
    MethodDescriptor<PreloadImageRequest, Empty> descriptor = getPreloadImageMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getPreloadImageMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/preloadImage.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "preloadImage"));
          builder.setSampledToLocalTracing(true);
          // The factory returns a new PreloadImageRequest for each request to decode.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new PreloadImageRequest();
            }
          }));
          // Empty is the reply class here, as it is for nine other calls in this class.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getPreloadImageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for queryWxworkCalenderInfo, StringTripleMessage in and
   * QueryWxworkCalenderInfoResponse out; StringTripleMessage is the request class of no other call
   * here.
   */
  public static volatile MethodDescriptor<StringTripleMessage, QueryWxworkCalenderInfoResponse> getQueryWxworkCalenderInfoMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/queryWxworkCalenderInfo",
      requestType = StringTripleMessage.class,
      responseType = QueryWxworkCalenderInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringTripleMessage, QueryWxworkCalenderInfoResponse> getQueryWxworkCalenderInfoMethod() {
    MethodDescriptor<StringTripleMessage, QueryWxworkCalenderInfoResponse> descriptor = getQueryWxworkCalenderInfoMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getQueryWxworkCalenderInfoMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The spelling Calender is part of the method name string, so it must stay exactly as is
          // for both ends to match.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "queryWxworkCalenderInfo"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              // Requests are parsed into StringTripleMessage objects made by this factory.
              return new StringTripleMessage();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new QueryWxworkCalenderInfoResponse();
            }
          }));
          descriptor = builder.build();
          getQueryWxworkCalenderInfoMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for saveQQDocItemToEnterpriseDisk, QqDocItemMessage to DownloadFileResponse.
   * The method name writes QQ while the message class writes Qq; only the method name string goes
   * on the wire, so only its case matters for routing.
   */
  public static volatile MethodDescriptor<QqDocItemMessage, DownloadFileResponse> getSaveQQDocItemToEnterpriseDiskMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/saveQQDocItemToEnterpriseDisk",
      requestType = QqDocItemMessage.class,
      responseType = DownloadFileResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QqDocItemMessage, DownloadFileResponse> getSaveQQDocItemToEnterpriseDiskMethod() {
    MethodDescriptor<QqDocItemMessage, DownloadFileResponse> descriptor = getSaveQQDocItemToEnterpriseDiskMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSaveQQDocItemToEnterpriseDiskMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /saveQQDocItemToEnterpriseDisk.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "saveQQDocItemToEnterpriseDisk"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new QqDocItemMessage();
            }
          }));
          // DownloadFileResponse is the reply class here and also for downloadFileAndSaveToWeDrive
          // and saveToWedriveByLocalPath.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.build();
          getSaveQQDocItemToEnterpriseDiskMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for saveRecentEmojiKey, StringValue to Empty.
   */
  public static volatile MethodDescriptor<StringValue, Empty> getSaveRecentEmojiKeyMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/saveRecentEmojiKey",
      requestType = StringValue.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, Empty> getSaveRecentEmojiKeyMethod() {
    MethodDescriptor<StringValue, Empty> descriptor = getSaveRecentEmojiKeyMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSaveRecentEmojiKeyMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Differs from saveRecentEmojiKeyToDisk only by the ToDisk suffix and by request class;
          // the suffix is part of the name string, so the two are distinct methods on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "saveRecentEmojiKey"));
          builder.setSampledToLocalTracing(true);
          // Each incoming request becomes a new StringValue from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getSaveRecentEmojiKeyMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for saveRecentEmojiKeyToDisk, Empty in both directions, as also for
   * debugImportDocFromWedriveSelector and docWorklogNotifyJournalSubmitted.
   */
  public static volatile MethodDescriptor<Empty, Empty> getSaveRecentEmojiKeyToDiskMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/saveRecentEmojiKeyToDisk",
      requestType = Empty.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, Empty> getSaveRecentEmojiKeyToDiskMethod() {
    MethodDescriptor<Empty, Empty> descriptor = getSaveRecentEmojiKeyToDiskMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSaveRecentEmojiKeyToDiskMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/saveRecentEmojiKeyToDisk.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "saveRecentEmojiKeyToDisk"));
          builder.setSampledToLocalTracing(true);
          // Both factories in this getter return Empty, so the request and reply marshallers
          // handle one class yet are still two separate objects.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getSaveRecentEmojiKeyToDiskMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for saveToWedriveByLocalPath, StringValue to DownloadFileResponse.
   */
  public static volatile MethodDescriptor<StringValue, DownloadFileResponse> getSaveToWedriveByLocalPathMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/saveToWedriveByLocalPath",
      requestType = StringValue.class,
      responseType = DownloadFileResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, DownloadFileResponse> getSaveToWedriveByLocalPathMethod() {
    MethodDescriptor<StringValue, DownloadFileResponse> descriptor = getSaveToWedriveByLocalPathMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSaveToWedriveByLocalPathMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Spelled Wedrive here but WeDrive in downloadFileAndSaveToWeDrive; each string is
          // matched exactly, so neither may be changed to agree with the other.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "saveToWedriveByLocalPath"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          // Replies are parsed into DownloadFileResponse objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.build();
          getSaveToWedriveByLocalPathMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for selectLocalPDFForConvert. Its request class SelectPdfForConvertRequest is
   * also used by selectWechatPDFForConvert, but the replies differ:
   * SelectLocalPdfForConvertResponse here, CommonResult there.
   */
  public static volatile MethodDescriptor<SelectPdfForConvertRequest, SelectLocalPdfForConvertResponse> getSelectLocalPDFForConvertMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/selectLocalPDFForConvert",
      requestType = SelectPdfForConvertRequest.class,
      responseType = SelectLocalPdfForConvertResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SelectPdfForConvertRequest, SelectLocalPdfForConvertResponse> getSelectLocalPDFForConvertMethod() {
    MethodDescriptor<SelectPdfForConvertRequest, SelectLocalPdfForConvertResponse> descriptor = getSelectLocalPDFForConvertMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSelectLocalPDFForConvertMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method name keeps PDF in upper case while the message classes write Pdf; the name
          // string is what must match.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "selectLocalPDFForConvert"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new SelectPdfForConvertRequest objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new SelectPdfForConvertRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new SelectLocalPdfForConvertResponse();
            }
          }));
          descriptor = builder.build();
          getSelectLocalPDFForConvertMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Null until the getter below first runs; MeetingSelectEvent is a reply class for this call
   * only.
   */
  public static volatile MethodDescriptor<SelectMeetingFromDocRequest, MeetingSelectEvent> getSelectMeetingFromDocMethod;

  /**
   * Descriptor for selectMeetingFromDoc, taking SelectMeetingFromDocRequest and returning
   * MeetingSelectEvent.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/selectMeetingFromDoc",
      requestType = SelectMeetingFromDocRequest.class,
      responseType = MeetingSelectEvent.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SelectMeetingFromDocRequest, MeetingSelectEvent> getSelectMeetingFromDocMethod() {
    MethodDescriptor<SelectMeetingFromDocRequest, MeetingSelectEvent> descriptor = getSelectMeetingFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        // Reading the field again here, rather than trusting the earlier local, is needed because
        // that earlier read happened before this thread held the lock.
        descriptor = getSelectMeetingFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/selectMeetingFromDoc.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "selectMeetingFromDoc"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new SelectMeetingFromDocRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new MeetingSelectEvent();
            }
          }));
          // Stored in the local before the field, so the return below hands back the value this
          // thread built.
          descriptor = builder.build();
          getSelectMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for selectWechatPDFForConvert, SelectPdfForConvertRequest to CommonResult.
   */
  public static volatile MethodDescriptor<SelectPdfForConvertRequest, CommonResult> getSelectWechatPDFForConvertMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/selectWechatPDFForConvert",
      requestType = SelectPdfForConvertRequest.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SelectPdfForConvertRequest, CommonResult> getSelectWechatPDFForConvertMethod() {
    MethodDescriptor<SelectPdfForConvertRequest, CommonResult> descriptor = getSelectWechatPDFForConvertMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSelectWechatPDFForConvertMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /selectWechatPDFForConvert.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "selectWechatPDFForConvert"));
          builder.setSampledToLocalTracing(true);
          // This request factory builds the same class as the one in
          // getSelectLocalPDFForConvertMethod, so one request object fits either call; the server
          // tells them apart only by method name.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new SelectPdfForConvertRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.build();
          getSelectWechatPDFForConvertMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Cache for the whole-service descriptor, null until getServiceDescriptor first runs; volatile
   * for the same publication reason as the method descriptor fields.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Builds and caches the ServiceDescriptor that lists all 49 unary methods of
   * enterprise_disk_and_doc_channels.DocChannels; later calls return the cached instance.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // One volatile read on the fast path, as in the method getters.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Holds the class lock for the whole build, including the 49 nested getter calls; each of
      // those enters the same monitor again, which Java allows, so nothing blocks on itself.
      synchronized (DocChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The service name given here must match the prefix of every added method's full name;
          // gRPC's ServiceDescriptor checks this when built and throws IllegalArgumentException on
          // a mismatch or on two methods with the same full name.
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("enterprise_disk_and_doc_channels.DocChannels");
          // Each addMethod call first runs the named getter, so building the service descriptor
          // also builds every method descriptor not built yet. Methods are added in this order,
          // starting with testMethod.
          builder.addMethod(getTestMethodMethod());
          builder.addMethod(getDownloadFileAndSaveToWeDriveMethod());
          builder.addMethod(getSaveQQDocItemToEnterpriseDiskMethod());
          builder.addMethod(getGetWecomSettingMethod());
          builder.addMethod(getGetRecentlyUsedEmojiMethod());
          builder.addMethod(getOpenTencentOfficeWeAppFromDocMethod());
          builder.addMethod(getOpenWxMiniProgramFromDocMethod());
          builder.addMethod(getImportLocalFromDocMethod());
          builder.addMethod(getSelectLocalPDFForConvertMethod());
          builder.addMethod(getSelectWechatPDFForConvertMethod());
          builder.addMethod(getGetImportWedriveFileToDocMsgSettingMethod());
          builder.addMethod(getSaveRecentEmojiKeyMethod());
          builder.addMethod(getSaveRecentEmojiKeyToDiskMethod());
          builder.addMethod(getCreateCalendarOrMeetingFromDocMethod());
          builder.addMethod(getQueryWxworkCalenderInfoMethod());
          builder.addMethod(getSelectMeetingFromDocMethod());
          builder.addMethod(getShowMeetingDetailFromDocMethod());
          builder.addMethod(getJoinMeetingFromDocMethod());
          builder.addMethod(getAddMeetingFromDocMethod());
          // This line and the next thirteen add docSelectGroupChat and the thirteen docWorklog
          // calls.
          builder.addMethod(getDocSelectGroupChatMethod());
          builder.addMethod(getDocWorklogOnPageStatusChangedMethod());
          builder.addMethod(getDocWorklogDidPublishWorkLogMethod());
          builder.addMethod(getDocWorklogStatisticJumpToManagementMethod());
          builder.addMethod(getDocWorklogStatisticJumpToStatMethod());
          builder.addMethod(getDocWorklogStatisticShowPersonPickerMethod());
          builder.addMethod(getDocWorklogStatisticShowDatePickerMethod());
          builder.addMethod(getDocWorklogStatisticSendTemplateInviteCardMethod());
          builder.addMethod(getDocWorklogSendToGroupChatMethod());
          builder.addMethod(getDocWorklogStatisticOpenNormalWorklogMethod());
          builder.addMethod(getDocWorklogStatisticSendNormalWorklogInviteCardMethod());
          builder.addMethod(getDocWorklogSelectCorpGroupContactMethod());
          builder.addMethod(getDocWorklogNotifyJournalSubmittedMethod());
          builder.addMethod(getDocWorklogPreviewFileMethod());
          // From here on come the page, file, image and device calls, ending with
          // getFlutterVersion.
          builder.addMethod(getHandleFlutterFakePageToNativeWebviewMethod());
          builder.addMethod(getOpenDiskShareUrlMethod());
          builder.addMethod(getPreloadImageMethod());
          builder.addMethod(getOpenDeviceCameraMethod());
          builder.addMethod(getChooseImageWithMaxCountMethod());
          builder.addMethod(getOnlyDownloadFileMethod());
          builder.addMethod(getSaveToWedriveByLocalPathMethod());
          builder.addMethod(getOpenWithOtherAppByLocalPathMethod());
          builder.addMethod(getHandleDiscussWithContentMethod());
          builder.addMethod(getOpenDocTemplatePageMethod());
          builder.addMethod(getJsAPINativeDispatchMethod());
          builder.addMethod(getDebugImportDocFromWedriveSelectorMethod());
          builder.addMethod(getOpenNewFlutterPageMethod());
          builder.addMethod(getSetPageCloseTypeMethod());
          builder.addMethod(getGetDeviceInfoMethod());
          // getFlutterVersion is the last of the 49; a new call needs its own field and getter
          // plus an addMethod line in this list, or it is left out of the service descriptor.
          builder.addMethod(getGetFlutterVersionMethod());
          // Built under the lock, stored in the local and then published, so the return below and
          // later fast-path reads see one and the same instance.
          result = builder.build();
          serviceDescriptor = result;
        }
      }
    }
    // Returns the cached or just-built service descriptor.
    return result;
  }

  /**
   * Descriptor cache for setPageCloseType, SetPageCloseTypeRequest in and Empty out.
   */
  public static volatile MethodDescriptor<SetPageCloseTypeRequest, Empty> getSetPageCloseTypeMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/setPageCloseType",
      requestType = SetPageCloseTypeRequest.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SetPageCloseTypeRequest, Empty> getSetPageCloseTypeMethod() {
    MethodDescriptor<SetPageCloseTypeRequest, Empty> descriptor = getSetPageCloseTypeMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSetPageCloseTypeMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/setPageCloseType.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "setPageCloseType"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new SetPageCloseTypeRequest objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new SetPageCloseTypeRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getSetPageCloseTypeMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for showMeetingDetailFromDoc, ShowMeetingDetailFromDocRequest to
   * CommonResult.
   */
  public static volatile MethodDescriptor<ShowMeetingDetailFromDocRequest, CommonResult> getShowMeetingDetailFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/showMeetingDetailFromDoc",
      requestType = ShowMeetingDetailFromDocRequest.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<ShowMeetingDetailFromDocRequest, CommonResult> getShowMeetingDetailFromDocMethod() {
    MethodDescriptor<ShowMeetingDetailFromDocRequest, CommonResult> descriptor = getShowMeetingDetailFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getShowMeetingDetailFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Each of the five calls with Meeting in its name has its own request class, so their
          // descriptors differ in request type as well as in name.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "showMeetingDetailFromDoc"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into ShowMeetingDetailFromDocRequest objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new ShowMeetingDetailFromDocRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.build();
          getShowMeetingDetailFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for testMethod, StringValue to Empty; the field and getter double the word
   * Method because the call itself is named testMethod.
   */
  public static volatile MethodDescriptor<StringValue, Empty> getTestMethodMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/testMethod",
      requestType = StringValue.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, Empty> getTestMethodMethod() {
    MethodDescriptor<StringValue, Empty> descriptor = getTestMethodMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getTestMethodMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/testMethod; it is the first
          // method added in getServiceDescriptor.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "testMethod"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new StringValue objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getTestMethodMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for addMeetingFromDoc, AddMeetingFromDocRequest to CommonResult.
   */
  public static volatile MethodDescriptor<AddMeetingFromDocRequest, CommonResult> getAddMeetingFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/addMeetingFromDoc",
      requestType = AddMeetingFromDocRequest.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<AddMeetingFromDocRequest, CommonResult> getAddMeetingFromDocMethod() {
    MethodDescriptor<AddMeetingFromDocRequest, CommonResult> descriptor = getAddMeetingFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getAddMeetingFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/addMeetingFromDoc.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "addMeetingFromDoc"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into AddMeetingFromDocRequest objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new AddMeetingFromDocRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.build();
          getAddMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for chooseImageWithMaxCount, ChooseImageWithMaxCountRequest to
   * ChooseImageWithMaxCountResponse.
   */
  public static volatile MethodDescriptor<ChooseImageWithMaxCountRequest, ChooseImageWithMaxCountResponse> getChooseImageWithMaxCountMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/chooseImageWithMaxCount",
      requestType = ChooseImageWithMaxCountRequest.class,
      responseType = ChooseImageWithMaxCountResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<ChooseImageWithMaxCountRequest, ChooseImageWithMaxCountResponse> getChooseImageWithMaxCountMethod() {
    MethodDescriptor<ChooseImageWithMaxCountRequest, ChooseImageWithMaxCountResponse> descriptor = getChooseImageWithMaxCountMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getChooseImageWithMaxCountMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/chooseImageWithMaxCount.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "chooseImageWithMaxCount"));
          builder.setSampledToLocalTracing(true);
          // Only the message class is fixed here; whatever count the request carries lives in its
          // fields, which nothing in this class reads.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new ChooseImageWithMaxCountRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new ChooseImageWithMaxCountResponse();
            }
          }));
          descriptor = builder.build();
          getChooseImageWithMaxCountMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for createCalendarOrMeetingFromDoc, with its own request and response classes
   * used by no other call.
   */
  public static volatile MethodDescriptor<CreateCalendarOrMeetingFromDocRequest, CreateCalendarOrMeetingFromDocResponse> getCreateCalendarOrMeetingFromDocMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/createCalendarOrMeetingFromDoc",
      requestType = CreateCalendarOrMeetingFromDocRequest.class,
      responseType = CreateCalendarOrMeetingFromDocResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<CreateCalendarOrMeetingFromDocRequest, CreateCalendarOrMeetingFromDocResponse> getCreateCalendarOrMeetingFromDocMethod() {
    MethodDescriptor<CreateCalendarOrMeetingFromDocRequest, CreateCalendarOrMeetingFromDocResponse> descriptor = getCreateCalendarOrMeetingFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getCreateCalendarOrMeetingFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /createCalendarOrMeetingFromDoc.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "createCalendarOrMeetingFromDoc"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CreateCalendarOrMeetingFromDocRequest();
            }
          }));
          // Replies are parsed into CreateCalendarOrMeetingFromDocResponse objects from this
          // factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CreateCalendarOrMeetingFromDocResponse();
            }
          }));
          descriptor = builder.build();
          getCreateCalendarOrMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for debugImportDocFromWedriveSelector, Empty in both directions.
   */
  public static volatile MethodDescriptor<Empty, Empty> getDebugImportDocFromWedriveSelectorMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/debugImportDocFromWedriveSelector",
      requestType = Empty.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, Empty> getDebugImportDocFromWedriveSelectorMethod() {
    MethodDescriptor<Empty, Empty> descriptor = getDebugImportDocFromWedriveSelectorMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDebugImportDocFromWedriveSelectorMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /debugImportDocFromWedriveSelector; it is still added to the service
          // descriptor like every other call.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "debugImportDocFromWedriveSelector"));
          builder.setSampledToLocalTracing(true);
          // Both factories in this getter make Empty messages.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getDebugImportDocFromWedriveSelectorMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docSelectGroupChat, DocSelectGroupChatReq to DocSelectGroupChatResp;
   * these classes use the Req and Resp suffixes, as the docWorklog calls do, rather than Request
   * and Response.
   */
  public static volatile MethodDescriptor<DocSelectGroupChatReq, DocSelectGroupChatResp> getDocSelectGroupChatMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docSelectGroupChat",
      requestType = DocSelectGroupChatReq.class,
      responseType = DocSelectGroupChatResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocSelectGroupChatReq, DocSelectGroupChatResp> getDocSelectGroupChatMethod() {
    MethodDescriptor<DocSelectGroupChatReq, DocSelectGroupChatResp> descriptor = getDocSelectGroupChatMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocSelectGroupChatMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/docSelectGroupChat.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "docSelectGroupChat"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into DocSelectGroupChatReq objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocSelectGroupChatReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocSelectGroupChatResp();
            }
          }));
          descriptor = builder.build();
          getDocSelectGroupChatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogDidPublishWorkLog, StringValue to Empty.
   */
  public static volatile MethodDescriptor<StringValue, Empty> getDocWorklogDidPublishWorkLogMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogDidPublishWorkLog",
      requestType = StringValue.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, Empty> getDocWorklogDidPublishWorkLogMethod() {
    MethodDescriptor<StringValue, Empty> descriptor = getDocWorklogDidPublishWorkLogMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogDidPublishWorkLogMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The name ends in WorkLog with a capital L, while the other worklog calls write
          // Worklog; the exact case must be kept for the name to match.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogDidPublishWorkLog"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new StringValue objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getDocWorklogDidPublishWorkLogMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogNotifyJournalSubmitted, Empty in both directions.
   */
  public static volatile MethodDescriptor<Empty, Empty> getDocWorklogNotifyJournalSubmittedMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogNotifyJournalSubmitted",
      requestType = Empty.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, Empty> getDocWorklogNotifyJournalSubmittedMethod() {
    MethodDescriptor<Empty, Empty> descriptor = getDocWorklogNotifyJournalSubmittedMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogNotifyJournalSubmittedMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogNotifyJournalSubmitted.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogNotifyJournalSubmitted"));
          builder.setSampledToLocalTracing(true);
          // Request and reply factories here both produce Empty.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getDocWorklogNotifyJournalSubmittedMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogOnPageStatusChanged, StringValue to Empty.
   */
  public static volatile MethodDescriptor<StringValue, Empty> getDocWorklogOnPageStatusChangedMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogOnPageStatusChanged",
      requestType = StringValue.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, Empty> getDocWorklogOnPageStatusChangedMethod() {
    MethodDescriptor<StringValue, Empty> descriptor = getDocWorklogOnPageStatusChangedMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogOnPageStatusChangedMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogOnPageStatusChanged.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogOnPageStatusChanged"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new StringValue objects; any status meaning lies in the string's
          // content, which this class does not read.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.build();
          getDocWorklogOnPageStatusChangedMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogPreviewFile, DocWorklogPreviewFileReq to CommonResp.
   */
  public static volatile MethodDescriptor<DocWorklogPreviewFileReq, CommonResp> getDocWorklogPreviewFileMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogPreviewFile",
      requestType = DocWorklogPreviewFileReq.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogPreviewFileReq, CommonResp> getDocWorklogPreviewFileMethod() {
    MethodDescriptor<DocWorklogPreviewFileReq, CommonResp> descriptor = getDocWorklogPreviewFileMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogPreviewFileMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/docWorklogPreviewFile.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "docWorklogPreviewFile"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into DocWorklogPreviewFileReq objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogPreviewFileReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogPreviewFileMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogSelectCorpGroupContact, DocWorklogSelectCorpGroupContactReq to
   * DocWorklogSelectCorpGroupContactResp.
   */
  public static volatile MethodDescriptor<DocWorklogSelectCorpGroupContactReq, DocWorklogSelectCorpGroupContactResp> getDocWorklogSelectCorpGroupContactMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogSelectCorpGroupContact",
      requestType = DocWorklogSelectCorpGroupContactReq.class,
      responseType = DocWorklogSelectCorpGroupContactResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogSelectCorpGroupContactReq, DocWorklogSelectCorpGroupContactResp> getDocWorklogSelectCorpGroupContactMethod() {
    MethodDescriptor<DocWorklogSelectCorpGroupContactReq, DocWorklogSelectCorpGroupContactResp> descriptor = getDocWorklogSelectCorpGroupContactMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogSelectCorpGroupContactMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogSelectCorpGroupContact.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogSelectCorpGroupContact"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSelectCorpGroupContactReq();
            }
          }));
          // Replies are parsed into DocWorklogSelectCorpGroupContactResp objects from this
          // factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSelectCorpGroupContactResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogSelectCorpGroupContactMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogSendToGroupChat, DocWorklogSendToGroupChatReq to CommonResp.
   */
  public static volatile MethodDescriptor<DocWorklogSendToGroupChatReq, CommonResp> getDocWorklogSendToGroupChatMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogSendToGroupChat",
      requestType = DocWorklogSendToGroupChatReq.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogSendToGroupChatReq, CommonResp> getDocWorklogSendToGroupChatMethod() {
    MethodDescriptor<DocWorklogSendToGroupChatReq, CommonResp> descriptor = getDocWorklogSendToGroupChatMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogSendToGroupChatMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/docWorklogSendToGroupChat.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "docWorklogSendToGroupChat"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into DocWorklogSendToGroupChatReq objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSendToGroupChatReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogSendToGroupChatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticJumpToManagement, StringValue to CommonResp, the same
   * signature as docWorklogStatisticJumpToStat and handleFlutterFakePageToNativeWebview.
   */
  public static volatile MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToManagementMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticJumpToManagement",
      requestType = StringValue.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToManagementMethod() {
    MethodDescriptor<StringValue, CommonResp> descriptor = getDocWorklogStatisticJumpToManagementMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticJumpToManagementMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticJumpToManagement.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticJumpToManagement"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new StringValue objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticJumpToManagementMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticJumpToStat, StringValue to CommonResp.
   */
  public static volatile MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToStatMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticJumpToStat",
      requestType = StringValue.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToStatMethod() {
    MethodDescriptor<StringValue, CommonResp> descriptor = getDocWorklogStatisticJumpToStatMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticJumpToStatMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Differs from the JumpToManagement call only by its name suffix, which alone decides
          // where a call is routed.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticJumpToStat"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          // Replies are parsed into CommonResp objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticJumpToStatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticOpenNormalWorklog,
   * DocWorklogStatisticOpenNormalWorklogReq to CommonResp.
   */
  public static volatile MethodDescriptor<DocWorklogStatisticOpenNormalWorklogReq, CommonResp> getDocWorklogStatisticOpenNormalWorklogMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticOpenNormalWorklog",
      requestType = DocWorklogStatisticOpenNormalWorklogReq.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogStatisticOpenNormalWorklogReq, CommonResp> getDocWorklogStatisticOpenNormalWorklogMethod() {
    MethodDescriptor<DocWorklogStatisticOpenNormalWorklogReq, CommonResp> descriptor = getDocWorklogStatisticOpenNormalWorklogMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticOpenNormalWorklogMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticOpenNormalWorklog.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticOpenNormalWorklog"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into DocWorklogStatisticOpenNormalWorklogReq objects from this
          // factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticOpenNormalWorklogReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticOpenNormalWorklogMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticSendNormalWorklogInviteCard, PvMessage to CommonResp;
   * unlike the template invite-card call, its request is PvMessage rather than a Req class of its
   * own.
   */
  public static volatile MethodDescriptor<PvMessage, CommonResp> getDocWorklogStatisticSendNormalWorklogInviteCardMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticSendNormalWorklogInviteCard",
      requestType = PvMessage.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<PvMessage, CommonResp> getDocWorklogStatisticSendNormalWorklogInviteCardMethod() {
    MethodDescriptor<PvMessage, CommonResp> descriptor = getDocWorklogStatisticSendNormalWorklogInviteCardMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticSendNormalWorklogInviteCardMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticSendNormalWorklogInviteCard.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticSendNormalWorklogInviteCard"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new PvMessage objects; PvMessage is the request class of no other
          // call here.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new PvMessage();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticSendNormalWorklogInviteCardMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticSendTemplateInviteCard,
   * DocWorklogStatisticSendTemplateInviteCardReq to CommonResp.
   */
  public static volatile MethodDescriptor<DocWorklogStatisticSendTemplateInviteCardReq, CommonResp> getDocWorklogStatisticSendTemplateInviteCardMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticSendTemplateInviteCard",
      requestType = DocWorklogStatisticSendTemplateInviteCardReq.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogStatisticSendTemplateInviteCardReq, CommonResp> getDocWorklogStatisticSendTemplateInviteCardMethod() {
    MethodDescriptor<DocWorklogStatisticSendTemplateInviteCardReq, CommonResp> descriptor = getDocWorklogStatisticSendTemplateInviteCardMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticSendTemplateInviteCardMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticSendTemplateInviteCard.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticSendTemplateInviteCard"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into DocWorklogStatisticSendTemplateInviteCardReq objects from
          // this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticSendTemplateInviteCardReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticSendTemplateInviteCardMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticShowDatePicker, DocWorklogStatisticShowDatePickerReq
   * to DocWorklogStatisticShowDatePickerResp.
   */
  public static volatile MethodDescriptor<DocWorklogStatisticShowDatePickerReq, DocWorklogStatisticShowDatePickerResp> getDocWorklogStatisticShowDatePickerMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticShowDatePicker",
      requestType = DocWorklogStatisticShowDatePickerReq.class,
      responseType = DocWorklogStatisticShowDatePickerResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogStatisticShowDatePickerReq, DocWorklogStatisticShowDatePickerResp> getDocWorklogStatisticShowDatePickerMethod() {
    MethodDescriptor<DocWorklogStatisticShowDatePickerReq, DocWorklogStatisticShowDatePickerResp> descriptor = getDocWorklogStatisticShowDatePickerMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticShowDatePickerMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticShowDatePicker.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticShowDatePicker"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowDatePickerReq();
            }
          }));
          // Replies are parsed into DocWorklogStatisticShowDatePickerResp objects from this
          // factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowDatePickerResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticShowDatePickerMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for docWorklogStatisticShowPersonPicker,
   * DocWorklogStatisticShowPersonPickerReq to DocWorklogStatisticShowPersonPickerResp.
   */
  public static volatile MethodDescriptor<DocWorklogStatisticShowPersonPickerReq, DocWorklogStatisticShowPersonPickerResp> getDocWorklogStatisticShowPersonPickerMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/docWorklogStatisticShowPersonPicker",
      requestType = DocWorklogStatisticShowPersonPickerReq.class,
      responseType = DocWorklogStatisticShowPersonPickerResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWorklogStatisticShowPersonPickerReq, DocWorklogStatisticShowPersonPickerResp> getDocWorklogStatisticShowPersonPickerMethod() {
    MethodDescriptor<DocWorklogStatisticShowPersonPickerReq, DocWorklogStatisticShowPersonPickerResp> descriptor = getDocWorklogStatisticShowPersonPickerMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDocWorklogStatisticShowPersonPickerMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /docWorklogStatisticShowPersonPicker.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticShowPersonPicker"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowPersonPickerReq();
            }
          }));
          // Replies are parsed into DocWorklogStatisticShowPersonPickerResp objects from this
          // factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowPersonPickerResp();
            }
          }));
          descriptor = builder.build();
          getDocWorklogStatisticShowPersonPickerMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for downloadFileAndSaveToWeDrive, DownloadFileRequest to
   * DownloadFileResponse; it is the second method added to the service descriptor.
   */
  public static volatile MethodDescriptor<DownloadFileRequest, DownloadFileResponse> getDownloadFileAndSaveToWeDriveMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/downloadFileAndSaveToWeDrive",
      requestType = DownloadFileRequest.class,
      responseType = DownloadFileResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DownloadFileRequest, DownloadFileResponse> getDownloadFileAndSaveToWeDriveMethod() {
    MethodDescriptor<DownloadFileRequest, DownloadFileResponse> descriptor = getDownloadFileAndSaveToWeDriveMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getDownloadFileAndSaveToWeDriveMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /downloadFileAndSaveToWeDrive, with WeDrive in this case.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "downloadFileAndSaveToWeDrive"));
          builder.setSampledToLocalTracing(true);
          // Requests decode into new DownloadFileRequest objects, the same class onlyDownloadFile
          // takes.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileRequest();
            }
          }));
          // Replies are parsed into DownloadFileResponse objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.build();
          getDownloadFileAndSaveToWeDriveMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for getDeviceInfo, Empty to GetDeviceInfoResponse; the getter name doubles
   * Get because the call itself is named getDeviceInfo.
   */
  public static volatile MethodDescriptor<Empty, GetDeviceInfoResponse> getGetDeviceInfoMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/getDeviceInfo",
      requestType = Empty.class,
      responseType = GetDeviceInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, GetDeviceInfoResponse> getGetDeviceInfoMethod() {
    MethodDescriptor<Empty, GetDeviceInfoResponse> descriptor = getGetDeviceInfoMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getGetDeviceInfoMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/getDeviceInfo.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "getDeviceInfo"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // Replies are parsed into GetDeviceInfoResponse objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new GetDeviceInfoResponse();
            }
          }));
          descriptor = builder.build();
          getGetDeviceInfoMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for getFlutterVersion, Empty to JsApiResponse.
   */
  public static volatile MethodDescriptor<Empty, JsApiResponse> getGetFlutterVersionMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/getFlutterVersion",
      requestType = Empty.class,
      responseType = JsApiResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, JsApiResponse> getGetFlutterVersionMethod() {
    MethodDescriptor<Empty, JsApiResponse> descriptor = getGetFlutterVersionMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getGetFlutterVersionMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /getFlutterVersion; it is the last method added in
          // getServiceDescriptor.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "getFlutterVersion"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // The reply class is JsApiResponse, shared with jsAPINativeDispatch and
          // onlyDownloadFile, not a response class of its own.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.build();
          getGetFlutterVersionMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for getImportWedriveFileToDocMsgSetting, Empty to
   * GetImportWedriveFileToDocMsgSettingResponse.
   */
  public static volatile MethodDescriptor<Empty, GetImportWedriveFileToDocMsgSettingResponse> getGetImportWedriveFileToDocMsgSettingMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/getImportWedriveFileToDocMsgSetting",
      requestType = Empty.class,
      responseType = GetImportWedriveFileToDocMsgSettingResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, GetImportWedriveFileToDocMsgSettingResponse> getGetImportWedriveFileToDocMsgSettingMethod() {
    MethodDescriptor<Empty, GetImportWedriveFileToDocMsgSettingResponse> descriptor = getGetImportWedriveFileToDocMsgSettingMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getGetImportWedriveFileToDocMsgSettingMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /getImportWedriveFileToDocMsgSetting.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "getImportWedriveFileToDocMsgSetting"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // Replies are parsed into GetImportWedriveFileToDocMsgSettingResponse objects from this
          // factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new GetImportWedriveFileToDocMsgSettingResponse();
            }
          }));
          descriptor = builder.build();
          getGetImportWedriveFileToDocMsgSettingMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for getRecentlyUsedEmoji, Empty to GetRecentlyUsedEmojiResponse.
   */
  public static volatile MethodDescriptor<Empty, GetRecentlyUsedEmojiResponse> getGetRecentlyUsedEmojiMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/getRecentlyUsedEmoji",
      requestType = Empty.class,
      responseType = GetRecentlyUsedEmojiResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, GetRecentlyUsedEmojiResponse> getGetRecentlyUsedEmojiMethod() {
    MethodDescriptor<Empty, GetRecentlyUsedEmojiResponse> descriptor = getGetRecentlyUsedEmojiMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getGetRecentlyUsedEmojiMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/getRecentlyUsedEmoji.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "getRecentlyUsedEmoji"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // Replies are parsed into GetRecentlyUsedEmojiResponse objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new GetRecentlyUsedEmojiResponse();
            }
          }));
          descriptor = builder.build();
          getGetRecentlyUsedEmojiMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for getWecomSetting, Empty to GetWecomSettingResponse.
   */
  public static volatile MethodDescriptor<Empty, GetWecomSettingResponse> getGetWecomSettingMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/getWecomSetting",
      requestType = Empty.class,
      responseType = GetWecomSettingResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, GetWecomSettingResponse> getGetWecomSettingMethod() {
    MethodDescriptor<Empty, GetWecomSettingResponse> descriptor = getGetWecomSettingMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getGetWecomSettingMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/getWecomSetting.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "getWecomSetting"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // Replies are parsed into GetWecomSettingResponse objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new GetWecomSettingResponse();
            }
          }));
          descriptor = builder.build();
          getGetWecomSettingMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for handleDiscussWithContent, HandleDiscussWithContentRequest to
   * HandleDiscussWithContentResponse.
   */
  public static volatile MethodDescriptor<HandleDiscussWithContentRequest, HandleDiscussWithContentResponse> getHandleDiscussWithContentMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/handleDiscussWithContent",
      requestType = HandleDiscussWithContentRequest.class,
      responseType = HandleDiscussWithContentResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<HandleDiscussWithContentRequest, HandleDiscussWithContentResponse> getHandleDiscussWithContentMethod() {
    MethodDescriptor<HandleDiscussWithContentRequest, HandleDiscussWithContentResponse> descriptor = getHandleDiscussWithContentMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getHandleDiscussWithContentMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name: enterprise_disk_and_doc_channels.DocChannels/handleDiscussWithContent.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels", "handleDiscussWithContent"));
          builder.setSampledToLocalTracing(true);
          // Requests are parsed into HandleDiscussWithContentRequest objects from this factory.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new HandleDiscussWithContentRequest();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new HandleDiscussWithContentResponse();
            }
          }));
          descriptor = builder.build();
          getHandleDiscussWithContentMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Descriptor cache for handleFlutterFakePageToNativeWebview, StringValue to CommonResp.
   */
  public static volatile MethodDescriptor<StringValue, CommonResp> getHandleFlutterFakePageToNativeWebviewMethod;

  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/handleFlutterFakePageToNativeWebview",
      requestType = StringValue.class,
      responseType = CommonResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValue, CommonResp> getHandleFlutterFakePageToNativeWebviewMethod() {
    MethodDescriptor<StringValue, CommonResp> descriptor = getHandleFlutterFakePageToNativeWebviewMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getHandleFlutterFakePageToNativeWebviewMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Full name ends in /handleFlutterFakePageToNativeWebview.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("enterprise_disk_and_doc_channels.DocChannels",
              "handleFlutterFakePageToNativeWebview"));
          builder.setSampledToLocalTracing(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          // Replies are parsed into CommonResp objects from this factory.
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.build();
          getHandleFlutterFakePageToNativeWebviewMethod = descriptor;
        }
      }
    }
    // Returns the shared descriptor for this last call, built the same way as all the others in
    // this class.
    return descriptor;
  }
}
