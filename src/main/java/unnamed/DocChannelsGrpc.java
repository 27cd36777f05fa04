package unnamed;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Holds one lazily built, cached descriptor for each unary call of the
 * enterprise_disk_and_doc_channels.DocChannels service, plus one service descriptor that lists
 * them all. Every getter follows the same pattern: a volatile static cache, a lock-free first
 * read, then a second read and the build under the DocChannelsGrpc.class monitor. All getters
 * share that one monitor, so first-time builds of different methods run one after another. Reads
 * after the first build never lock.
 */
@GrpcGenerated
public final class DocChannelsGrpc {

  /**
   * Cache for the importLocalFromDoc descriptor. It stays null until the getter below first runs,
   * so read it through the getter rather than directly. It is volatile so that a thread seeing a
   * non-null value also sees the fully built descriptor behind it. Double-checked locking is only
   * correct with that guarantee.
   */
  public static volatile MethodDescriptor<Empty, CommonResult> getImportLocalFromDocMethod;

  /**
   * The annotation repeats what the builder sets below: the full method name, the request and
   * response types, and UNARY. Change both together, or tools that read the annotation and the
   * runtime descriptor will disagree.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/importLocalFromDoc",
      requestType = Empty.class,
      responseType = CommonResult.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty, CommonResult> getImportLocalFromDocMethod() {
    // The volatile field is read once into a local. The fast path then costs a single volatile
    // read, and the value returned is the one that was checked.
    MethodDescriptor<Empty, CommonResult> descriptor = getImportLocalFromDocMethod;
    if (descriptor == null) {
      // Locks on the class object, the monitor shared by every getter in this class and by
      // getServiceDescriptor.
      synchronized (DocChannelsGrpc.class) {
        // Second read under the lock. Another thread may have built and stored the descriptor
        // while this one waited. Without this check a second instance would be built and would
        // overwrite the first.
        descriptor = getImportLocalFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          // The two strings here must join with a slash to the annotation's fullMethodName, case
          // included. For example, "enterprise_disk_and_doc_channels.DocChannels" + "/" +
          // "importLocalFromDoc" gives the name in the annotation above.
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "importLocalFromDoc"));
          builder.e(true);
          // Empty is the request type of this call. The factory creates a new Empty on every call,
          // so no message instance is shared between calls.
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          // The response type is CommonResult, not CommonResp. These are separate types, used by
          // different calls in this service.
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          // The descriptor is complete before it is published to the field below. A lock-free
          // reader therefore never receives an object that is still being built.
          descriptor = builder.a();
          // The field is written only inside the lock and only while it is still null. The getter
          // therefore builds at most one descriptor, as long as nothing else writes this public
          // field.
          getImportLocalFromDocMethod = descriptor;
        }
      }
    }
    // After the first build, every call returns the same cached instance.
    return descriptor;
  }

  public static volatile MethodDescriptor<JoinMeetingFromDocRequest, CommonResult> getJoinMeetingFromDocMethod;

  /**
   * Descriptor for joinMeetingFromDoc, taking JoinMeetingFromDocRequest and returning
   * CommonResult. It is built once and cached with the same double-checked pattern as
   * importLocalFromDoc.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "joinMeetingFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new JoinMeetingFromDocRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.a();
          getJoinMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<JsAPINativeDispatchRequest, JsApiResponse> getJsAPINativeDispatchMethod;

  /**
   * Descriptor for jsAPINativeDispatch. The name string spells "API" in capitals, while the
   * response type is JsApiResponse. The string must be kept exactly as written, because it has to
   * match the annotation.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "jsAPINativeDispatch"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new JsAPINativeDispatchRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.a();
          getJsAPINativeDispatchMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DownloadFileRequest, JsApiResponse> getOnlyDownloadFileMethod;

  /**
   * Descriptor for onlyDownloadFile. It takes the same DownloadFileRequest as
   * downloadFileAndSaveToWeDrive but returns JsApiResponse rather than DownloadFileResponse.
   * Changing the shared request type affects both calls.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "onlyDownloadFile"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.a();
          getOnlyDownloadFileMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> getOpenDeviceCameraMethod;

  /**
   * Descriptor for openDeviceCamera. It has its own request and response types,
   * OpenDeviceCameraRequest and OpenDeviceCameraResponse, used by no other call here.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openDeviceCamera",
      requestType = OpenDeviceCameraRequest.class,
      responseType = OpenDeviceCameraResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> getOpenDeviceCameraMethod() {
    MethodDescriptor<OpenDeviceCameraRequest, OpenDeviceCameraResponse> descriptor = getOpenDeviceCameraMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenDeviceCameraMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "openDeviceCamera"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenDeviceCameraRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenDeviceCameraResponse();
            }
          }));
          descriptor = builder.a();
          getOpenDeviceCameraMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, Empty> getOpenDiskShareUrlMethod;

  /**
   * Descriptor for openDiskShareUrl, taking StringValue and returning Empty. Several calls in this
   * service have exactly these types, so only the method name string tells them apart.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "openDiskShareUrl"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getOpenDiskShareUrlMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<OpenDocTemplatePageRequest, OpenDocTemplatePageResponse> getOpenDocTemplatePageMethod;

  /**
   * Descriptor for openDocTemplatePage, taking OpenDocTemplatePageRequest and returning
   * OpenDocTemplatePageResponse. It is built once under the class lock.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/openDocTemplatePage",
      requestType = OpenDocTemplatePageRequest.class,
      responseType = OpenDocTemplatePageResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<OpenDocTemplatePageRequest, OpenDocTemplatePageResponse> getOpenDocTemplatePageMethod() {
    MethodDescriptor<OpenDocTemplatePageRequest, OpenDocTemplatePageResponse> descriptor = getOpenDocTemplatePageMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getOpenDocTemplatePageMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "openDocTemplatePage"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenDocTemplatePageRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenDocTemplatePageResponse();
            }
          }));
          descriptor = builder.a();
          getOpenDocTemplatePageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<OpenNewFlutterPageRequest, OpenNewFlutterPageResponse> getOpenNewFlutterPageMethod;

  /**
   * Descriptor for openNewFlutterPage, taking OpenNewFlutterPageRequest and returning
   * OpenNewFlutterPageResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "openNewFlutterPage"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenNewFlutterPageRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new OpenNewFlutterPageResponse();
            }
          }));
          descriptor = builder.a();
          getOpenNewFlutterPageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, CommonResp> getOpenTencentOfficeWeAppFromDocMethod;

  /**
   * Descriptor for openTencentOfficeWeAppFromDoc, taking Empty and returning CommonResp.
   * openWxMiniProgramFromDoc has the same types, so only the name string distinguishes them.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          // The method name is wrapped onto the next line but is still one literal. It must equal
          // the part after the slash in the annotation.
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "openTencentOfficeWeAppFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getOpenTencentOfficeWeAppFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, CommonResult> getOpenWithOtherAppByLocalPathMethod;

  /**
   * Descriptor for openWithOtherAppByLocalPath, taking StringValue and returning CommonResult
   * rather than CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "openWithOtherAppByLocalPath"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.a();
          getOpenWithOtherAppByLocalPathMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, CommonResp> getOpenWxMiniProgramFromDocMethod;

  /**
   * Descriptor for openWxMiniProgramFromDoc, taking Empty and returning CommonResp. These are the
   * same types as openTencentOfficeWeAppFromDoc.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "openWxMiniProgramFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getOpenWxMiniProgramFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<PreloadImageRequest, Empty> getPreloadImageMethod;

  /**
   * Descriptor for preloadImage, taking PreloadImageRequest and returning Empty.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "preloadImage"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new PreloadImageRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getPreloadImageMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<QueryWxworkCalenderInfoRequest, QueryWxworkCalenderInfoResponse> getQueryWxworkCalenderInfoMethod;

  /**
   * Descriptor for queryWxworkCalenderInfo. The spelling "Calender" in the name and in both types
   * must stay as it is, since the string must match the annotation. The call
   * createCalendarOrMeetingFromDoc uses "Calendar" instead.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/queryWxworkCalenderInfo",
      requestType = QueryWxworkCalenderInfoRequest.class,
      responseType = QueryWxworkCalenderInfoResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QueryWxworkCalenderInfoRequest, QueryWxworkCalenderInfoResponse> getQueryWxworkCalenderInfoMethod() {
    MethodDescriptor<QueryWxworkCalenderInfoRequest, QueryWxworkCalenderInfoResponse> descriptor = getQueryWxworkCalenderInfoMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getQueryWxworkCalenderInfoMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "queryWxworkCalenderInfo"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new QueryWxworkCalenderInfoRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new QueryWxworkCalenderInfoResponse();
            }
          }));
          descriptor = builder.a();
          getQueryWxworkCalenderInfoMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<QqDocItemMessage, DownloadFileResponse> getSaveQQDocItemToEnterpriseDiskMethod;

  /**
   * Descriptor for saveQQDocItemToEnterpriseDisk. The name string has "QQ" in capitals, while the
   * request type is QqDocItemMessage. The response is DownloadFileResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "saveQQDocItemToEnterpriseDisk"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new QqDocItemMessage();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.a();
          getSaveQQDocItemToEnterpriseDiskMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, Empty> getSaveRecentEmojiKeyMethod;

  /**
   * Descriptor for saveRecentEmojiKey, taking StringValue and returning Empty. These types are
   * shared with openDiskShareUrl, testMethod and two docWorklog calls.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "saveRecentEmojiKey"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getSaveRecentEmojiKeyMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, Empty> getSaveRecentEmojiKeyToDiskMethod;

  /**
   * Descriptor for saveRecentEmojiKeyToDisk, with Empty as both request and response.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "saveRecentEmojiKeyToDisk"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getSaveRecentEmojiKeyToDiskMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, DownloadFileResponse> getSaveToWedriveByLocalPathMethod;

  /**
   * Descriptor for saveToWedriveByLocalPath, taking StringValue and returning
   * DownloadFileResponse. "Wedrive" has a lowercase d here, unlike "downloadFileAndSaveToWeDrive".
   * Each string must match its own annotation exactly.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "saveToWedriveByLocalPath"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.a();
          getSaveToWedriveByLocalPathMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<SelectPdfForConvertRequest, SelectLocalPdfForConvertResponse> getSelectLocalPDFForConvertMethod;

  /**
   * Descriptor for selectLocalPDFForConvert. The name writes "PDF", while the types write "Pdf".
   * The request type SelectPdfForConvertRequest is shared with selectWechatPDFForConvert, but the
   * response here is SelectLocalPdfForConvertResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "selectLocalPDFForConvert"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SelectPdfForConvertRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SelectLocalPdfForConvertResponse();
            }
          }));
          descriptor = builder.a();
          getSelectLocalPDFForConvertMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<SelectMeetingFromDocRequest, SelectMeetingFromDocResponse> getSelectMeetingFromDocMethod;

  /**
   * Descriptor for selectMeetingFromDoc, taking SelectMeetingFromDocRequest and returning
   * SelectMeetingFromDocResponse.
   */
  @RpcMethod(
      fullMethodName = "enterprise_disk_and_doc_channels.DocChannels/selectMeetingFromDoc",
      requestType = SelectMeetingFromDocRequest.class,
      responseType = SelectMeetingFromDocResponse.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SelectMeetingFromDocRequest, SelectMeetingFromDocResponse> getSelectMeetingFromDocMethod() {
    MethodDescriptor<SelectMeetingFromDocRequest, SelectMeetingFromDocResponse> descriptor = getSelectMeetingFromDocMethod;
    if (descriptor == null) {
      synchronized (DocChannelsGrpc.class) {
        descriptor = getSelectMeetingFromDocMethod;
        if (descriptor == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "selectMeetingFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SelectMeetingFromDocRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SelectMeetingFromDocResponse();
            }
          }));
          descriptor = builder.a();
          getSelectMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<SelectPdfForConvertRequest, CommonResult> getSelectWechatPDFForConvertMethod;

  /**
   * Descriptor for selectWechatPDFForConvert. It takes the same SelectPdfForConvertRequest as
   * selectLocalPDFForConvert but returns CommonResult.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "selectWechatPDFForConvert"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SelectPdfForConvertRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.a();
          getSelectWechatPDFForConvertMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  /**
   * Cache for the whole-service descriptor. It uses the same volatile, double-checked pattern as
   * the per-method caches and is null until getServiceDescriptor first runs.
   */
  public static volatile y5h serviceDescriptor;

  /**
   * Builds the service descriptor once, under the same DocChannelsGrpc.class monitor the method
   * getters use. Each getter called inside takes that monitor again; Java monitors are reentrant,
   * so the nested synchronized blocks on the same thread cannot deadlock. Once this returns, every
   * per-method cache field in the class has also been filled, because each getter builds its
   * descriptor on the way.
   */
  public static y5h getServiceDescriptor() {
    y5h result = serviceDescriptor;
    if (result == null) {
      synchronized (DocChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // This service name must stay identical to the service part of every method's full name,
          // "enterprise_disk_and_doc_channels.DocChannels", character for character.
          y5h.b builder = y5h.c("enterprise_disk_and_doc_channels.DocChannels");
          // Each method getter of this class is called exactly once in this list, and the order
          // here is not the declaration order. A call added to the class needs its own line here
          // as well. A getter left out of the list keeps that call out of the service descriptor,
          // even though its own descriptor can still be built.
          builder.f(getTestMethodMethod());
          builder.f(getDownloadFileAndSaveToWeDriveMethod());
          builder.f(getSaveQQDocItemToEnterpriseDiskMethod());
          builder.f(getGetWecomSettingMethod());
          builder.f(getGetRecentlyUsedEmojiMethod());
          builder.f(getOpenTencentOfficeWeAppFromDocMethod());
          builder.f(getOpenWxMiniProgramFromDocMethod());
          builder.f(getImportLocalFromDocMethod());
          builder.f(getSelectLocalPDFForConvertMethod());
          builder.f(getSelectWechatPDFForConvertMethod());
          builder.f(getGetImportWedriveFileToDocMsgSettingMethod());
          builder.f(getSaveRecentEmojiKeyMethod());
          builder.f(getSaveRecentEmojiKeyToDiskMethod());
          builder.f(getCreateCalendarOrMeetingFromDocMethod());
          builder.f(getQueryWxworkCalenderInfoMethod());
          builder.f(getSelectMeetingFromDocMethod());
          builder.f(getShowMeetingDetailFromDocMethod());
          builder.f(getJoinMeetingFromDocMethod());
          builder.f(getAddMeetingFromDocMethod());
          builder.f(getDocSelectGroupChatMethod());
          builder.f(getDocWorklogOnPageStatusChangedMethod());
          builder.f(getDocWorklogDidPublishWorkLogMethod());
          builder.f(getDocWorklogStatisticJumpToManagementMethod());
          builder.f(getDocWorklogStatisticJumpToStatMethod());
          builder.f(getDocWorklogStatisticShowPersonPickerMethod());
          builder.f(getDocWorklogStatisticShowDatePickerMethod());
          builder.f(getDocWorklogStatisticSendTemplateInviteCardMethod());
          builder.f(getDocWorklogSendToGroupChatMethod());
          builder.f(getDocWorklogStatisticOpenNormalWorklogMethod());
          builder.f(getDocWorklogStatisticSendNormalWorklogInviteCardMethod());
          builder.f(getDocWorklogSelectCorpGroupContactMethod());
          builder.f(getDocWorklogNotifyJournalSubmittedMethod());
          builder.f(getDocWorklogPreviewFileMethod());
          builder.f(getHandleFlutterFakePageToNativeWebviewMethod());
          builder.f(getOpenDiskShareUrlMethod());
          builder.f(getPreloadImageMethod());
          builder.f(getOpenDeviceCameraMethod());
          builder.f(getChooseImageWithMaxCountMethod());
          builder.f(getOnlyDownloadFileMethod());
          builder.f(getSaveToWedriveByLocalPathMethod());
          builder.f(getOpenWithOtherAppByLocalPathMethod());
          builder.f(getHandleDiscussWithContentMethod());
          builder.f(getOpenDocTemplatePageMethod());
          builder.f(getJsAPINativeDispatchMethod());
          builder.f(getDebugImportDocFromWedriveSelectorMethod());
          builder.f(getOpenNewFlutterPageMethod());
          builder.f(getSetPageCloseTypeMethod());
          builder.f(getGetDeviceInfoMethod());
          builder.f(getGetFlutterVersionMethod());
          // The result is built only after every method descriptor has been passed in, then
          // stored. Storing it earlier would let a lock-free reader pick up a service description
          // that is still being filled.
          result = builder.g();
          serviceDescriptor = result;
        }
      }
    }
    return result;
  }

  public static volatile MethodDescriptor<SetPageCloseTypeRequest, Empty> getSetPageCloseTypeMethod;

  /**
   * Descriptor for setPageCloseType, taking SetPageCloseTypeRequest and returning Empty.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "setPageCloseType"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new SetPageCloseTypeRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getSetPageCloseTypeMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<ShowMeetingDetailFromDocRequest, CommonResult> getShowMeetingDetailFromDocMethod;

  /**
   * Descriptor for showMeetingDetailFromDoc, taking ShowMeetingDetailFromDocRequest and returning
   * CommonResult.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "showMeetingDetailFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new ShowMeetingDetailFromDocRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.a();
          getShowMeetingDetailFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, Empty> getTestMethodMethod;

  /**
   * Descriptor for testMethod, taking StringValue and returning Empty. The rpc itself is named
   * testMethod, which is why the getter name ends in "MethodMethod". It is registered in the
   * service descriptor like any other call.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "testMethod"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getTestMethodMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<AddMeetingFromDocRequest, CommonResult> getAddMeetingFromDocMethod;

  /**
   * Descriptor for addMeetingFromDoc, taking AddMeetingFromDocRequest and returning CommonResult.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "addMeetingFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new AddMeetingFromDocRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResult();
            }
          }));
          descriptor = builder.a();
          getAddMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<ChooseImageWithMaxCountRequest, ChooseImageWithMaxCountResponse> getChooseImageWithMaxCountMethod;

  /**
   * Descriptor for chooseImageWithMaxCount, taking ChooseImageWithMaxCountRequest and returning
   * ChooseImageWithMaxCountResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "chooseImageWithMaxCount"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new ChooseImageWithMaxCountRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new ChooseImageWithMaxCountResponse();
            }
          }));
          descriptor = builder.a();
          getChooseImageWithMaxCountMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<CreateCalendarOrMeetingFromDocRequest, CreateCalendarOrMeetingFromDocResponse> getCreateCalendarOrMeetingFromDocMethod;

  /**
   * Descriptor for createCalendarOrMeetingFromDoc, which spells "Calendar", unlike
   * queryWxworkCalenderInfo. The name string is wrapped onto the next line but remains one
   * literal.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "createCalendarOrMeetingFromDoc"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CreateCalendarOrMeetingFromDocRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CreateCalendarOrMeetingFromDocResponse();
            }
          }));
          descriptor = builder.a();
          getCreateCalendarOrMeetingFromDocMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, Empty> getDebugImportDocFromWedriveSelectorMethod;

  /**
   * Descriptor for debugImportDocFromWedriveSelector, with Empty as both request and response. It
   * is listed in the service descriptor like the other calls.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "debugImportDocFromWedriveSelector"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getDebugImportDocFromWedriveSelectorMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocSelectGroupChatReq, DocSelectGroupChatResp> getDocSelectGroupChatMethod;

  /**
   * Descriptor for docSelectGroupChat. Its types use the Req and Resp suffixes,
   * DocSelectGroupChatReq and DocSelectGroupChatResp, rather than Request and Response.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "docSelectGroupChat"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocSelectGroupChatReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocSelectGroupChatResp();
            }
          }));
          descriptor = builder.a();
          getDocSelectGroupChatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, Empty> getDocWorklogDidPublishWorkLogMethod;

  /**
   * Descriptor for docWorklogDidPublishWorkLog. "WorkLog" has a capital L at the end while the
   * prefix writes "Worklog", and both must match the annotation. It takes StringValue and returns
   * Empty.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogDidPublishWorkLog"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getDocWorklogDidPublishWorkLogMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, Empty> getDocWorklogNotifyJournalSubmittedMethod;

  /**
   * Descriptor for docWorklogNotifyJournalSubmitted, with Empty as both request and response.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogNotifyJournalSubmitted"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getDocWorklogNotifyJournalSubmittedMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, Empty> getDocWorklogOnPageStatusChangedMethod;

  /**
   * Descriptor for docWorklogOnPageStatusChanged, taking StringValue and returning Empty.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogOnPageStatusChanged"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          descriptor = builder.a();
          getDocWorklogOnPageStatusChangedMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogPreviewFileReq, CommonResp> getDocWorklogPreviewFileMethod;

  /**
   * Descriptor for docWorklogPreviewFile, taking DocWorklogPreviewFileReq and returning
   * CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "docWorklogPreviewFile"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogPreviewFileReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogPreviewFileMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogSelectCorpGroupContactReq, DocWorklogSelectCorpGroupContactResp> getDocWorklogSelectCorpGroupContactMethod;

  /**
   * Descriptor for docWorklogSelectCorpGroupContact, taking DocWorklogSelectCorpGroupContactReq
   * and returning DocWorklogSelectCorpGroupContactResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogSelectCorpGroupContact"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSelectCorpGroupContactReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSelectCorpGroupContactResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogSelectCorpGroupContactMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogSendToGroupChatReq, CommonResp> getDocWorklogSendToGroupChatMethod;

  /**
   * Descriptor for docWorklogSendToGroupChat, taking DocWorklogSendToGroupChatReq and returning
   * CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "docWorklogSendToGroupChat"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogSendToGroupChatReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogSendToGroupChatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToManagementMethod;

  /**
   * Descriptor for docWorklogStatisticJumpToManagement, taking StringValue and returning
   * CommonResp. These are the same types as docWorklogStatisticJumpToStat.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticJumpToManagement"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticJumpToManagementMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, CommonResp> getDocWorklogStatisticJumpToStatMethod;

  /**
   * Descriptor for docWorklogStatisticJumpToStat, taking StringValue and returning CommonResp.
   * Only the name string separates it from docWorklogStatisticJumpToManagement.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticJumpToStat"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticJumpToStatMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogStatisticOpenNormalWorklogReq, CommonResp> getDocWorklogStatisticOpenNormalWorklogMethod;

  /**
   * Descriptor for docWorklogStatisticOpenNormalWorklog, taking
   * DocWorklogStatisticOpenNormalWorklogReq and returning CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticOpenNormalWorklog"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticOpenNormalWorklogReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticOpenNormalWorklogMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<PvMessage, CommonResp> getDocWorklogStatisticSendNormalWorklogInviteCardMethod;

  /**
   * Descriptor for docWorklogStatisticSendNormalWorklogInviteCard. Its request is PvMessage,
   * whereas the template variant below has its own Req type. It returns CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticSendNormalWorklogInviteCard"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new PvMessage();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticSendNormalWorklogInviteCardMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogStatisticSendTemplateInviteCardReq, CommonResp> getDocWorklogStatisticSendTemplateInviteCardMethod;

  /**
   * Descriptor for docWorklogStatisticSendTemplateInviteCard, taking
   * DocWorklogStatisticSendTemplateInviteCardReq and returning CommonResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticSendTemplateInviteCard"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticSendTemplateInviteCardReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticSendTemplateInviteCardMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogStatisticShowDatePickerReq, DocWorklogStatisticShowDatePickerResp> getDocWorklogStatisticShowDatePickerMethod;

  /**
   * Descriptor for docWorklogStatisticShowDatePicker, taking DocWorklogStatisticShowDatePickerReq
   * and returning DocWorklogStatisticShowDatePickerResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticShowDatePicker"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowDatePickerReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowDatePickerResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticShowDatePickerMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DocWorklogStatisticShowPersonPickerReq, DocWorklogStatisticShowPersonPickerResp> getDocWorklogStatisticShowPersonPickerMethod;

  /**
   * Descriptor for docWorklogStatisticShowPersonPicker, taking
   * DocWorklogStatisticShowPersonPickerReq and returning DocWorklogStatisticShowPersonPickerResp.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "docWorklogStatisticShowPersonPicker"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowPersonPickerReq();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DocWorklogStatisticShowPersonPickerResp();
            }
          }));
          descriptor = builder.a();
          getDocWorklogStatisticShowPersonPickerMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<DownloadFileRequest, DownloadFileResponse> getDownloadFileAndSaveToWeDriveMethod;

  /**
   * Descriptor for downloadFileAndSaveToWeDrive, taking DownloadFileRequest and returning
   * DownloadFileResponse. The request type is shared with onlyDownloadFile.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "downloadFileAndSaveToWeDrive"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new DownloadFileResponse();
            }
          }));
          descriptor = builder.a();
          getDownloadFileAndSaveToWeDriveMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, GetDeviceInfoResponse> getGetDeviceInfoMethod;

  /**
   * Descriptor for getDeviceInfo, taking Empty and returning GetDeviceInfoResponse. The rpc name
   * already starts with "get", hence "getGet" in the getter name.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "getDeviceInfo"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new GetDeviceInfoResponse();
            }
          }));
          descriptor = builder.a();
          getGetDeviceInfoMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, JsApiResponse> getGetFlutterVersionMethod;

  /**
   * Descriptor for getFlutterVersion, taking Empty and returning JsApiResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "getFlutterVersion"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new JsApiResponse();
            }
          }));
          descriptor = builder.a();
          getGetFlutterVersionMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, GetImportWedriveFileToDocMsgSettingResponse> getGetImportWedriveFileToDocMsgSettingMethod;

  /**
   * Descriptor for getImportWedriveFileToDocMsgSetting, taking Empty and returning
   * GetImportWedriveFileToDocMsgSettingResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "getImportWedriveFileToDocMsgSetting"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new GetImportWedriveFileToDocMsgSettingResponse();
            }
          }));
          descriptor = builder.a();
          getGetImportWedriveFileToDocMsgSettingMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, GetRecentlyUsedEmojiResponse> getGetRecentlyUsedEmojiMethod;

  /**
   * Descriptor for getRecentlyUsedEmoji, taking Empty and returning GetRecentlyUsedEmojiResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "getRecentlyUsedEmoji"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new GetRecentlyUsedEmojiResponse();
            }
          }));
          descriptor = builder.a();
          getGetRecentlyUsedEmojiMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<Empty, GetWecomSettingResponse> getGetWecomSettingMethod;

  /**
   * Descriptor for getWecomSetting, taking Empty and returning GetWecomSettingResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "getWecomSetting"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new Empty();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new GetWecomSettingResponse();
            }
          }));
          descriptor = builder.a();
          getGetWecomSettingMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<HandleDiscussWithContentRequest, HandleDiscussWithContentResponse> getHandleDiscussWithContentMethod;

  /**
   * Descriptor for handleDiscussWithContent, taking HandleDiscussWithContentRequest and returning
   * HandleDiscussWithContentResponse.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels", "handleDiscussWithContent"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new HandleDiscussWithContentRequest();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new HandleDiscussWithContentResponse();
            }
          }));
          descriptor = builder.a();
          getHandleDiscussWithContentMethod = descriptor;
        }
      }
    }
    return descriptor;
  }

  public static volatile MethodDescriptor<StringValue, CommonResp> getHandleFlutterFakePageToNativeWebviewMethod;

  /**
   * Descriptor for handleFlutterFakePageToNativeWebview, taking StringValue and returning
   * CommonResp. The name string is wrapped onto the next line but remains one literal.
   */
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
          MethodDescriptor.Builder builder = MethodDescriptor.f();
          builder.f(MethodDescriptor.MethodType.UNARY);
          builder.b(MethodDescriptor.b("enterprise_disk_and_doc_channels.DocChannels",
              "handleFlutterFakePageToNativeWebview"));
          builder.e(true);
          builder.c(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new StringValue();
            }
          }));
          builder.d(i6h.a(new g6h() {
            @Override
            public MessageNano newInstance() {
              return new CommonResp();
            }
          }));
          descriptor = builder.a();
          getHandleFlutterFakePageToNativeWebviewMethod = descriptor;
        }
      }
    }
    return descriptor;
  }
}
