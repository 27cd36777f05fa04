package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory;
import unnamed.NanoMarshallers;

/**
 * Holds lazily built gRPC method descriptors for the service "qydisk.DiskRpcService". Every method
 * here is unary and uses nano protobuf marshallers. A request or response type changed on one side
 * only breaks decoding of that method.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

   // Static method descriptors that strictly reflect the proto.
   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getHasPrinterMethod;

   /**
    * The annotation repeats the full name, request type, response type and method type given to
    * the builder below. If one side changes and the other does not, the two describe different
    * methods.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/HasPrinter",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getHasPrinterMethod() {
     // The volatile field is read once into a local. The check and the return then use the same
     // value, and the fast path costs only a single volatile read.
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getHasPrinterMethod;
     // First check without the lock. Once the descriptor exists, every later call returns here
     // without taking the class monitor.
     if ((getHasPrinterMethod = DiskRpcServiceGrpc.getHasPrinterMethod) == null) {
       // The lock is the class object, shared by every getter in this class. Building one
       // descriptor briefly blocks first-time callers of all the others, but only until each field
       // is set.
       synchronized (DiskRpcServiceGrpc.class) {
         // Second check under the lock: another thread may have built and stored the descriptor
         // while this one waited. Without it, two distinct descriptor instances could be handed
         // out for one method.
         if ((getHasPrinterMethod = DiskRpcServiceGrpc.getHasPrinterMethod) == null) {
           // The field is volatile, so the unlocked read in the first check sees either null or
           // the fully built descriptor, never a partly built one. The chained assignment stores
           // the same instance in the field and the local, so the getter returns exactly what it
           // published. generateFullMethodName joins the service and method with a slash:
           // "qydisk.DiskRpcService" and "HasPrinter" give "qydisk.DiskRpcService/HasPrinter", the
           // same string as in the annotation. Every descriptor here is marked for local tracing
           // sampling.
           DiskRpcServiceGrpc.getHasPrinterMethod = getHasPrinterMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "HasPrinter"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     // Each call returns a new message rather than a shared one, so no caller of
                     // this factory ever receives a mutable object another caller already holds.
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       // The response type must match what the server sends for this method.
                       // Decoding bytes of a different message as BoolValue could yield wrong or
                       // default values instead of an error.
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     // After the first call this returns the same instance every time, so all callers share one
     // descriptor per method.
     return getHasPrinterMethod;
   }

   /**
    * Stays null until its getter first runs; the same double-checked pattern as HasPrinter guards
    * it.
    */
   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod;

   /**
    * Unlike HasPrinter, the request is a StringValue, so callers must build and send one instead
    * of an Empty.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/IsDocPreCreateItemMarkUsedRpc",
       requestType = RpcDiskProto.StringValue.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.BoolValue> getIsDocPreCreateItemMarkUsedRpcMethod;
     if ((getIsDocPreCreateItemMarkUsedRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getIsDocPreCreateItemMarkUsedRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod) == null) {
           DiskRpcServiceGrpc.getIsDocPreCreateItemMarkUsedRpcMethod = getIsDocPreCreateItemMarkUsedRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsDocPreCreateItemMarkUsedRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.StringValue();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getIsDocPreCreateItemMarkUsedRpcMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod;

   /**
    * IsFileSecurityDisableShareRpc and IsFileSecurityEnableRpc have the same request and response
    * types. Only the full method name tells them apart, so a mistyped name here still compiles and
    * calls the wrong method.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/IsFileSecurityDisableShareRpc",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsFileSecurityDisableShareRpcMethod;
     if ((getIsFileSecurityDisableShareRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getIsFileSecurityDisableShareRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod) == null) {
           DiskRpcServiceGrpc.getIsFileSecurityDisableShareRpcMethod = getIsFileSecurityDisableShareRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsFileSecurityDisableShareRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getIsFileSecurityDisableShareRpcMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod;

   /**
    * Same Empty to BoolValue shape as IsFileSecurityDisableShareRpc; the name string is the only
    * distinguishing part.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/IsFileSecurityEnableRpc",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsFileSecurityEnableRpcMethod;
     if ((getIsFileSecurityEnableRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getIsFileSecurityEnableRpcMethod = DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod) == null) {
           DiskRpcServiceGrpc.getIsFileSecurityEnableRpcMethod = getIsFileSecurityEnableRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsFileSecurityEnableRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getIsFileSecurityEnableRpcMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod;

   /**
    * Shares StringValue to BoolValue with IsDocPreCreateItemMarkUsedRpc. The two descriptors are
    * separate objects and cannot stand in for each other.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/IsDocPreCreateUrlRpc",
       requestType = RpcDiskProto.StringValue.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.BoolValue> getIsDocPreCreateUrlRpcMethod;
     if ((getIsDocPreCreateUrlRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getIsDocPreCreateUrlRpcMethod = DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod) == null) {
           DiskRpcServiceGrpc.getIsDocPreCreateUrlRpcMethod = getIsDocPreCreateUrlRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "IsDocPreCreateUrlRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.StringValue();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getIsDocPreCreateUrlRpcMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod;

   /**
    * Empty request and BoolValue response, like HasPrinter. The descriptor differs only in its
    * name.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/HomeSchoolCanSendSchoolMsg",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getHomeSchoolCanSendSchoolMsgMethod;
     if ((getHomeSchoolCanSendSchoolMsgMethod = DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getHomeSchoolCanSendSchoolMsgMethod = DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod) == null) {
           DiskRpcServiceGrpc.getHomeSchoolCanSendSchoolMsgMethod = getHomeSchoolCanSendSchoolMsgMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "HomeSchoolCanSendSchoolMsg"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getHomeSchoolCanSendSchoolMsgMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq,
       QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod;

   /**
    * The response type comes from QyDiskWhiteBoardProto rather than RpcDiskProto. That class must
    * stay in step with the server's definition of this method as well.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/GetWhiteBoardContent",
       requestType = RpcDiskProto.GetWhiteBoardContentReq.class,
       responseType = QyDiskWhiteBoardProto.GetWhiteBoardRsp.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq,
       QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.GetWhiteBoardContentReq, QyDiskWhiteBoardProto.GetWhiteBoardRsp> getGetWhiteBoardContentMethod;
     if ((getGetWhiteBoardContentMethod = DiskRpcServiceGrpc.getGetWhiteBoardContentMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getGetWhiteBoardContentMethod = DiskRpcServiceGrpc.getGetWhiteBoardContentMethod) == null) {
           DiskRpcServiceGrpc.getGetWhiteBoardContentMethod = getGetWhiteBoardContentMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.GetWhiteBoardContentReq, QyDiskWhiteBoardProto.GetWhiteBoardRsp>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWhiteBoardContent"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       // The request marshaller decodes into GetWhiteBoardContentReq. Server and
                       // client must both use this type for the request.
                       return new RpcDiskProto.GetWhiteBoardContentReq();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       // Must match the responseType in the annotation above,
                       // QyDiskWhiteBoardProto.GetWhiteBoardRsp.
                       return new QyDiskWhiteBoardProto.GetWhiteBoardRsp();
                     }
                   }))
               .build();
         }
       }
     }
     return getGetWhiteBoardContentMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod;

   /**
    * Takes a StringValue and answers with QyDiskWhiteBoardProto.GetReadRecordRsp. The request and
    * response come from different proto classes.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/GetWhiteBoardReadRecord",
       requestType = RpcDiskProto.StringValue.class,
       responseType = QyDiskWhiteBoardProto.GetReadRecordRsp.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.StringValue,
       QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.StringValue, QyDiskWhiteBoardProto.GetReadRecordRsp> getGetWhiteBoardReadRecordMethod;
     if ((getGetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getGetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod) == null) {
           DiskRpcServiceGrpc.getGetWhiteBoardReadRecordMethod = getGetWhiteBoardReadRecordMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.StringValue, QyDiskWhiteBoardProto.GetReadRecordRsp>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWhiteBoardReadRecord"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.StringValue();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new QyDiskWhiteBoardProto.GetReadRecordRsp();
                     }
                   }))
               .build();
         }
       }
     }
     return getGetWhiteBoardReadRecordMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod;

   /**
    * The method name on the wire starts with a lower-case "is", while the Java getter and field
    * capitalize it. Full method names are matched exactly, case included, so this string must stay
    * identical to the name the server registers.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/isCanImportImageFromGroupChat",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.BoolValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getIsCanImportImageFromGroupChatMethod;
     if ((getIsCanImportImageFromGroupChatMethod = DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getIsCanImportImageFromGroupChatMethod = DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod) == null) {
           DiskRpcServiceGrpc.getIsCanImportImageFromGroupChatMethod = getIsCanImportImageFromGroupChatMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "isCanImportImageFromGroupChat"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.BoolValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getIsCanImportImageFromGroupChatMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod;

   /**
    * The response is QyDiskProto.RecycleListRsp, a third proto class besides RpcDiskProto and
    * QyDiskWhiteBoardProto.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/GetWedriveRecycleTipsInfoRpc",
       requestType = RpcDiskProto.Empty.class,
       responseType = QyDiskProto.RecycleListRsp.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getGetWedriveRecycleTipsInfoRpcMethod;
     if ((getGetWedriveRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getGetWedriveRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod) == null) {
           DiskRpcServiceGrpc.getGetWedriveRecycleTipsInfoRpcMethod = getGetWedriveRecycleTipsInfoRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWedriveRecycleTipsInfoRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       // Must match the responseType in the annotation above,
                       // QyDiskProto.RecycleListRsp.
                       return new QyDiskProto.RecycleListRsp();
                     }
                   }))
               .build();
         }
       }
     }
     return getGetWedriveRecycleTipsInfoRpcMethod;
   }

   private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod;

   /**
    * The response is a single StringValue, so whatever this method returns arrives as one string
    * value.
    */
   @io.grpc.stub.annotations.RpcMethod(
       fullMethodName = "qydisk.DiskRpcService/GetWelcomePageTemplateIdAndTitleListRpc",
       requestType = RpcDiskProto.Empty.class,
       responseType = RpcDiskProto.StringValue.class,
       methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
   public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
       RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod() {
     io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.StringValue> getGetWelcomePageTemplateIdAndTitleListRpcMethod;
     if ((getGetWelcomePageTemplateIdAndTitleListRpcMethod = DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod) == null) {
       synchronized (DiskRpcServiceGrpc.class) {
         if ((getGetWelcomePageTemplateIdAndTitleListRpcMethod = DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod) == null) {
           DiskRpcServiceGrpc.getGetWelcomePageTemplateIdAndTitleListRpcMethod = getGetWelcomePageTemplateIdAndTitleListRpcMethod =
               io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.StringValue>newBuilder()
               .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
               .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetWelcomePageTemplateIdAndTitleListRpc"))
               .setSampledToLocalTracing(true)
               .setRequestMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       return new RpcDiskProto.Empty();
                     }
                   }))
               .setResponseMarshaller(NanoMarshallers.marshaller(
                   new MessageFactory() {
                     @Override
                     public MessageNano newInstance() {
                       // The decoded response is a StringValue here, not a BoolValue as for most
                       // methods in this class.
                       return new RpcDiskProto.StringValue();
                     }
                   }))
               .build();
         }
       }
     }
     return getGetWelcomePageTemplateIdAndTitleListRpcMethod;
   }

}
