package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor per call of the "tcntdoc.DocRpcService" service. Every
 * getter follows the same pattern, so a change to one should be made to all of them.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * Must stay volatile. The fast path reads this field without holding the lock, and volatile
   * ensures a thread that sees a non-null value also sees the fully built descriptor behind it.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItem,
      Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod;

  /**
   * fullMethodName here must equal the name built below. For example,
   * generateFullMethodName("tcntdoc.DocRpcService", "GetDocItemFromFileItem") yields
   * "tcntdoc.DocRpcService/GetDocItemFromFileItem". The name travels on the wire as-is, so both
   * strings must keep the exact spelling the server registers.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocItemFromFileItem",
      requestType = QyDiskProto.FileItem.class,
      responseType = Tcntdoc.QQDocItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItem,
      Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod() {
    // Local copy of the volatile field, so the fast path reads it once and returns that value
    // without a second volatile read.
    MethodDescriptor<QyDiskProto.FileItem, Tcntdoc.QQDocItem> getGetDocItemFromFileItemMethod;
    // Double-checked lazy init: the first read takes no lock, so calls after the first return the
    // cached descriptor without synchronizing. Only the first callers, which see null, enter the
    // lock.
    if ((getGetDocItemFromFileItemMethod = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod) == null) {
      // Every getter in this class locks the same class object. A first call to one method can
      // therefore briefly block the first call to another. This is harmless because each build
      // runs at most once.
      synchronized (DocRpcServiceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor between the unlocked read and acquiring the lock. Without this recheck,
        // build() could run twice and two different instances could be handed out.
        if ((getGetDocItemFromFileItemMethod = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod) == null) {
          // The right-hand side is fully evaluated before either assignment, so the shared field
          // is only written after build() has returned. Readers on the fast path never see a
          // half-configured descriptor.
          DocRpcServiceGrpc.getGetDocItemFromFileItemMethod = getGetDocItemFromFileItemMethod =
              MethodDescriptor.<QyDiskProto.FileItem, Tcntdoc.QQDocItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocItemFromFileItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                // newInstance is declared to return MessageNano, so the compiler does not check
                // which message class comes back. It must return the descriptor's request type,
                // here QyDiskProto.FileItem, or the request will not match the descriptor's
                // declared type.
                @Override
                public MessageNano newInstance() {
                  // A new object on every call, so no message instance is shared between calls or
                  // threads.
                  return new QyDiskProto.FileItem();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                // Same rule for the response side: it must return the descriptor's second type
                // parameter, Tcntdoc.QQDocItem, which the compiler does not enforce here.
                @Override
                public MessageNano newInstance() {
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .build();
        }
      }
    }
    // Returns the local copy, which is non-null on every path. It holds either the value read on
    // the fast path or the one just stored.
    return getGetDocItemFromFileItemMethod;
  }

  /**
   * Null until getGetDocListMethod() is first called, and never reset after that.
   */
  private static volatile MethodDescriptor<RpcWedoc.GetDocListReq,
      RpcWedoc.GetDocListResp> getGetDocListMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocList",
      requestType = RpcWedoc.GetDocListReq.class,
      responseType = RpcWedoc.GetDocListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetDocListReq,
      RpcWedoc.GetDocListResp> getGetDocListMethod() {
    MethodDescriptor<RpcWedoc.GetDocListReq, RpcWedoc.GetDocListResp> getGetDocListMethod;
    if ((getGetDocListMethod = DocRpcServiceGrpc.getGetDocListMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocListMethod = DocRpcServiceGrpc.getGetDocListMethod) == null) {
          DocRpcServiceGrpc.getGetDocListMethod = getGetDocListMethod =
              MethodDescriptor.<RpcWedoc.GetDocListReq, RpcWedoc.GetDocListResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.GetDocListReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.GetDocListResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetDocListMethod;
  }

  /**
   * The request type is RpcWedoc.Empty, but a caller still has to pass an Empty instance as the
   * request. Null is not a substitute.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocUpdateMsgListCacheRpc",
      requestType = RpcWedoc.Empty.class,
      responseType = WeDocProto.UpdateListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod() {
    // The local copy and double check work the same way as in the other getters. The request
    // factory must return RpcWedoc.Empty and the response factory WeDocProto.UpdateListRsp.
    MethodDescriptor<RpcWedoc.Empty, WeDocProto.UpdateListRsp> getGetDocUpdateMsgListCacheRpcMethod;
    if ((getGetDocUpdateMsgListCacheRpcMethod = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocUpdateMsgListCacheRpcMethod = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod) == null) {
          DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod = getGetDocUpdateMsgListCacheRpcMethod =
              MethodDescriptor.<RpcWedoc.Empty, WeDocProto.UpdateListRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocUpdateMsgListCacheRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new WeDocProto.UpdateListRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetDocUpdateMsgListCacheRpcMethod;
  }

  private static volatile MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
      RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod;

  /**
   * The response is a RpcWedoc.StringValue wrapper, not a bare String. Callers read the value from
   * the returned message.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocWorklogUrlWithEnterSource",
      requestType = RpcWedoc.GetDocWorklogUrlWithEnterSourceReq.class,
      responseType = RpcWedoc.StringValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq,
      RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod() {
    MethodDescriptor<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq, RpcWedoc.StringValue> getGetDocWorklogUrlWithEnterSourceMethod;
    if ((getGetDocWorklogUrlWithEnterSourceMethod = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocWorklogUrlWithEnterSourceMethod = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod) == null) {
          DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod = getGetDocWorklogUrlWithEnterSourceMethod =
              MethodDescriptor.<RpcWedoc.GetDocWorklogUrlWithEnterSourceReq, RpcWedoc.StringValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetDocWorklogUrlWithEnterSource"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.GetDocWorklogUrlWithEnterSourceReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetDocWorklogUrlWithEnterSourceMethod;
  }

  /**
   * This is the reverse pairing of getGetDocItemFromFileItemMethod, with QQDocItem in and FileItem
   * out. The two request and response factories must be swapped to match, not copied.
   */
  private static volatile MethodDescriptor<Tcntdoc.QQDocItem,
      QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFakeFileItemFromDocItem",
      requestType = Tcntdoc.QQDocItem.class,
      responseType = QyDiskProto.FileItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Tcntdoc.QQDocItem,
      QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod() {
    MethodDescriptor<Tcntdoc.QQDocItem, QyDiskProto.FileItem> getGetFakeFileItemFromDocItemMethod;
    if ((getGetFakeFileItemFromDocItemMethod = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetFakeFileItemFromDocItemMethod = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod) == null) {
          DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod = getGetFakeFileItemFromDocItemMethod =
              MethodDescriptor.<Tcntdoc.QQDocItem, QyDiskProto.FileItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFakeFileItemFromDocItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                // Returns the request type Tcntdoc.QQDocItem. It is easy to mix up with the
                // response type when editing next to the FileItem-to-QQDocItem getter.
                @Override
                public MessageNano newInstance() {
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new QyDiskProto.FileItem();
                }
              }))
              .build();
        }
      }
    }
    return getGetFakeFileItemFromDocItemMethod;
  }

  /**
   * Its request type comes from DocWiki, unlike the other QQDocItem producers, which take a
   * FileItem.
   */
  private static volatile MethodDescriptor<DocWiki.WikiSpaceInfo,
      Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFakeQQDocItemFromWikiSpaceInfo",
      requestType = DocWiki.WikiSpaceInfo.class,
      responseType = Tcntdoc.QQDocItem.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<DocWiki.WikiSpaceInfo,
      Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod() {
    MethodDescriptor<DocWiki.WikiSpaceInfo, Tcntdoc.QQDocItem> getGetFakeQQDocItemFromWikiSpaceInfoMethod;
    if ((getGetFakeQQDocItemFromWikiSpaceInfoMethod = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetFakeQQDocItemFromWikiSpaceInfoMethod = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod) == null) {
          DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod = getGetFakeQQDocItemFromWikiSpaceInfoMethod =
              MethodDescriptor.<DocWiki.WikiSpaceInfo, Tcntdoc.QQDocItem>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFakeQQDocItemFromWikiSpaceInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new DocWiki.WikiSpaceInfo();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new Tcntdoc.QQDocItem();
                }
              }))
              .build();
        }
      }
    }
    return getGetFakeQQDocItemFromWikiSpaceInfoMethod;
  }

  /**
   * Empty request, IntValue response. Callers read the int from the returned wrapper.
   */
  private static volatile MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFlowUpgradeStateFromCorpConfig",
      requestType = RpcWedoc.Empty.class,
      responseType = RpcWedoc.IntValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.Empty,
      RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod() {
    MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetFlowUpgradeStateFromCorpConfigMethod;
    if ((getGetFlowUpgradeStateFromCorpConfigMethod = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetFlowUpgradeStateFromCorpConfigMethod = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod) == null) {
          DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod = getGetFlowUpgradeStateFromCorpConfigMethod =
              MethodDescriptor.<RpcWedoc.Empty, RpcWedoc.IntValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFlowUpgradeStateFromCorpConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                // Must return RpcWedoc.Empty, matching the descriptor's request type.
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.IntValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetFlowUpgradeStateFromCorpConfigMethod;
  }

  private static volatile MethodDescriptor<WeDocProto.GetFormInfoReq,
      WeDocProto.GetFormInfoRsp> getGetFormInfoMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetFormInfo",
      requestType = WeDocProto.GetFormInfoReq.class,
      responseType = WeDocProto.GetFormInfoRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WeDocProto.GetFormInfoReq,
      WeDocProto.GetFormInfoRsp> getGetFormInfoMethod() {
    MethodDescriptor<WeDocProto.GetFormInfoReq, WeDocProto.GetFormInfoRsp> getGetFormInfoMethod;
    if ((getGetFormInfoMethod = DocRpcServiceGrpc.getGetFormInfoMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetFormInfoMethod = DocRpcServiceGrpc.getGetFormInfoMethod) == null) {
          DocRpcServiceGrpc.getGetFormInfoMethod = getGetFormInfoMethod =
              MethodDescriptor.<WeDocProto.GetFormInfoReq, WeDocProto.GetFormInfoRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetFormInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new WeDocProto.GetFormInfoReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new WeDocProto.GetFormInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetFormInfoMethod;
  }

  private static volatile MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
      RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetImportConvertTaskList",
      requestType = RpcWedoc.GetImportConvertTaskListReq.class,
      responseType = RpcWedoc.GetImportConvertTaskListRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq,
      RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod() {
    MethodDescriptor<RpcWedoc.GetImportConvertTaskListReq, RpcWedoc.GetImportConvertTaskListRsp> getGetImportConvertTaskListMethod;
    if ((getGetImportConvertTaskListMethod = DocRpcServiceGrpc.getGetImportConvertTaskListMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetImportConvertTaskListMethod = DocRpcServiceGrpc.getGetImportConvertTaskListMethod) == null) {
          DocRpcServiceGrpc.getGetImportConvertTaskListMethod = getGetImportConvertTaskListMethod =
              MethodDescriptor.<RpcWedoc.GetImportConvertTaskListReq, RpcWedoc.GetImportConvertTaskListRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetImportConvertTaskList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.GetImportConvertTaskListReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.GetImportConvertTaskListRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetImportConvertTaskListMethod;
  }

  private static volatile MethodDescriptor<WeDocProto.GetJournalConvIdReq,
      WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod;

  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetJournalConvidByTemplateId",
      requestType = WeDocProto.GetJournalConvIdReq.class,
      responseType = WeDocProto.GetJournalConvIdRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WeDocProto.GetJournalConvIdReq,
      WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod() {
    MethodDescriptor<WeDocProto.GetJournalConvIdReq, WeDocProto.GetJournalConvIdRsp> getGetJournalConvidByTemplateIdMethod;
    if ((getGetJournalConvidByTemplateIdMethod = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetJournalConvidByTemplateIdMethod = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod) == null) {
          DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod = getGetJournalConvidByTemplateIdMethod =
              MethodDescriptor.<WeDocProto.GetJournalConvIdReq, WeDocProto.GetJournalConvIdRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetJournalConvidByTemplateId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new WeDocProto.GetJournalConvIdReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new WeDocProto.GetJournalConvIdRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetJournalConvidByTemplateIdMethod;
  }

  /**
   * StringValue is both the request and the response type. Swapping the two factories would
   * therefore go unnoticed, but each factory still has to return StringValue.
   */
  private static volatile MethodDescriptor<RpcWedoc.StringValue,
      RpcWedoc.StringValue> getGetJournalTransfromUrlMethod;

  /**
   * "GetJournalTransfromUrl" must be kept spelled exactly as here and in the builder below,
   * because the server matches the full method name as a literal string.
   */
  @RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetJournalTransfromUrl",
      requestType = RpcWedoc.StringValue.class,
      responseType = RpcWedoc.StringValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcWedoc.StringValue,
      RpcWedoc.StringValue> getGetJournalTransfromUrlMethod() {
    // Same pattern as the getters above. The field is read once outside the lock, again inside it,
    // and is written only after build() has returned.
    MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetJournalTransfromUrlMethod;
    if ((getGetJournalTransfromUrlMethod = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetJournalTransfromUrlMethod = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod) == null) {
          DocRpcServiceGrpc.getGetJournalTransfromUrlMethod = getGetJournalTransfromUrlMethod =
              MethodDescriptor.<RpcWedoc.StringValue, RpcWedoc.StringValue>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetJournalTransfromUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new RpcWedoc.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetJournalTransfromUrlMethod;
  }
}
