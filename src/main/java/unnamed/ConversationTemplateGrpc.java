/*
 * Builds and caches the gRPC descriptors for the five unary calls of the
 * conversation_template.ConversationTemplatesRpcService service. Each getter creates its
 * MethodDescriptor on first use, with double-checked locking on the class monitor and a volatile
 * static field, so later calls return the same object without locking. getServiceDescriptor groups
 * all five method descriptors under the service name and caches the result the same way. It calls
 * the method getters itself, so callers need no particular call order. The request and response
 * marshallers are given factories that produce empty nano messages of the matching
 * ConversationTemplate type.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.ConversationTemplate;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Every member is static, so nothing here needs an instance.
 */
@GrpcGenerated
public final class ConversationTemplateGrpc {
   /**
    * Cached descriptor for AddRoomTemplate, null until getAddRoomTemplateMethod first runs;
    * volatile makes a descriptor stored under the lock visible, fully built, to threads that read
    * it without locking.
    */
   public static volatile MethodDescriptor<ConversationTemplate.AddRoomTemplateReq, ConversationTemplate.AddRoomTemplateRsp> addRoomTemplateMethod;
   /**
    * Cached descriptor for ApplyRoomTemplatesToRooms, filled lazily by its getter.
    */
   public static volatile MethodDescriptor<ConversationTemplate.ApplyRoomTemplatesToRoomsReq, ConversationTemplate.ApplyRoomTemplatesToRoomsRsp> applyRoomTemplatesToRoomsMethod;
   /**
    * Cached descriptor for DeleteRoomTemplate, filled lazily by its getter.
    */
   public static volatile MethodDescriptor<ConversationTemplate.DeleteRoomTemplateReq, ConversationTemplate.DeleteRoomTemplateRsp> deleteRoomTemplateMethod;
   /**
    * Cached descriptor for GetRoomTemplates; its getter is named getGetRoomTemplatesMethod.
    */
   public static volatile MethodDescriptor<ConversationTemplate.GetRoomTemplatesReq, ConversationTemplate.GetRoomTemplatesRsp> getRoomTemplatesMethod;
   /**
    * Cached descriptor for ModifyRoomTemplate, filled lazily by its getter.
    */
   public static volatile MethodDescriptor<ConversationTemplate.ModifyRoomTemplateReq, ConversationTemplate.ModifyRoomTemplateRsp> modifyRoomTemplateMethod;
   /**
    * Cached service descriptor, null until getServiceDescriptor first builds it.
    */
   public static volatile ServiceDescriptor serviceDescriptor;

   /**
    * The annotation repeats the name, call type and message classes that the builder below sets,
    * so the two must be changed together.
    */
   @RpcMethod(
      fullMethodName = "conversation_template.ConversationTemplatesRpcService/AddRoomTemplate",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ConversationTemplate.AddRoomTemplateReq.class,
      responseType = ConversationTemplate.AddRoomTemplateRsp.class
   )
   public static MethodDescriptor<ConversationTemplate.AddRoomTemplateReq, ConversationTemplate.AddRoomTemplateRsp> getAddRoomTemplateMethod() {
      // Reading the volatile field once into a local means the fast path costs a single volatile
      // read and returns a value that cannot change underneath it.
      MethodDescriptor descriptor = addRoomTemplateMethod;
      if (descriptor == null) {
         // All getters share the class monitor, so threads racing on different descriptors also
         // wait for each other here; this only lasts until each field has been set.
         synchronized (ConversationTemplateGrpc.class) {
            // The field is read again inside the lock because another thread may have built and
            // stored the descriptor after the unlocked check; building twice would hand out two
            // different descriptor objects.
            descriptor = addRoomTemplateMethod;
            if (descriptor == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // generateFullMethodName joins the service and the method with a slash, giving
               // conversation_template.ConversationTemplatesRpcService/AddRoomTemplate, the same
               // string as in the annotation.
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("conversation_template.ConversationTemplatesRpcService", "AddRoomTemplate"));
               // Marks calls of this method for sampling to local tracing; every getter in this
               // class sets this flag.
               builder.setSampledToLocalTracing(true);
               // Each newInstance call returns a new empty AddRoomTemplateReq, so no message
               // object is shared between calls.
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.AddRoomTemplateReq();
                  }
               }));
               // The response side gets its own factory, which returns a new empty
               // AddRoomTemplateRsp on each call.
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.AddRoomTemplateRsp();
                  }
               }));
               descriptor = builder.build();
               // The field is stored only after build() has returned, so a reader outside the lock
               // never sees a partly built descriptor.
               addRoomTemplateMethod = descriptor;
            }
         }
      }
      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "conversation_template.ConversationTemplatesRpcService/ApplyRoomTemplatesToRooms",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ConversationTemplate.ApplyRoomTemplatesToRoomsReq.class,
      responseType = ConversationTemplate.ApplyRoomTemplatesToRoomsRsp.class
   )
   public static MethodDescriptor<ConversationTemplate.ApplyRoomTemplatesToRoomsReq, ConversationTemplate.ApplyRoomTemplatesToRoomsRsp> getApplyRoomTemplatesToRoomsMethod() {
      // Uses the same double-checked pattern as getAddRoomTemplateMethod, caching its result in
      // applyRoomTemplatesToRoomsMethod.
      MethodDescriptor descriptor = applyRoomTemplatesToRoomsMethod;
      if (descriptor == null) {
         synchronized (ConversationTemplateGrpc.class) {
            descriptor = applyRoomTemplatesToRoomsMethod;
            if (descriptor == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // Full name is the shared service prefix plus /ApplyRoomTemplatesToRooms.
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("conversation_template.ConversationTemplatesRpcService", "ApplyRoomTemplatesToRooms"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     // Each call returns a new empty ApplyRoomTemplatesToRoomsReq.
                     return new ConversationTemplate.ApplyRoomTemplatesToRoomsReq();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.ApplyRoomTemplatesToRoomsRsp();
                  }
               }));
               descriptor = builder.build();
               applyRoomTemplatesToRoomsMethod = descriptor;
            }
         }
      }
      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "conversation_template.ConversationTemplatesRpcService/DeleteRoomTemplate",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ConversationTemplate.DeleteRoomTemplateReq.class,
      responseType = ConversationTemplate.DeleteRoomTemplateRsp.class
   )
   public static MethodDescriptor<ConversationTemplate.DeleteRoomTemplateReq, ConversationTemplate.DeleteRoomTemplateRsp> getDeleteRoomTemplateMethod() {
      // Uses the same lazy pattern, caching its result in deleteRoomTemplateMethod.
      MethodDescriptor descriptor = deleteRoomTemplateMethod;
      if (descriptor == null) {
         synchronized (ConversationTemplateGrpc.class) {
            descriptor = deleteRoomTemplateMethod;
            if (descriptor == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // Full name is the shared service prefix plus /DeleteRoomTemplate.
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("conversation_template.ConversationTemplatesRpcService", "DeleteRoomTemplate"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.DeleteRoomTemplateReq();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.DeleteRoomTemplateRsp();
                  }
               }));
               descriptor = builder.build();
               deleteRoomTemplateMethod = descriptor;
            }
         }
      }
      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "conversation_template.ConversationTemplatesRpcService/GetRoomTemplates",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ConversationTemplate.GetRoomTemplatesReq.class,
      responseType = ConversationTemplate.GetRoomTemplatesRsp.class
   )
   public static MethodDescriptor<ConversationTemplate.GetRoomTemplatesReq, ConversationTemplate.GetRoomTemplatesRsp> getGetRoomTemplatesMethod() {
      // Uses the same lazy pattern, caching its result in getRoomTemplatesMethod.
      MethodDescriptor descriptor = getRoomTemplatesMethod;
      if (descriptor == null) {
         synchronized (ConversationTemplateGrpc.class) {
            descriptor = getRoomTemplatesMethod;
            if (descriptor == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // Full name is the shared service prefix plus /GetRoomTemplates.
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("conversation_template.ConversationTemplatesRpcService", "GetRoomTemplates"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.GetRoomTemplatesReq();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.GetRoomTemplatesRsp();
                  }
               }));
               descriptor = builder.build();
               getRoomTemplatesMethod = descriptor;
            }
         }
      }
      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "conversation_template.ConversationTemplatesRpcService/ModifyRoomTemplate",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ConversationTemplate.ModifyRoomTemplateReq.class,
      responseType = ConversationTemplate.ModifyRoomTemplateRsp.class
   )
   public static MethodDescriptor<ConversationTemplate.ModifyRoomTemplateReq, ConversationTemplate.ModifyRoomTemplateRsp> getModifyRoomTemplateMethod() {
      // Uses the same lazy pattern, caching its result in modifyRoomTemplateMethod.
      MethodDescriptor descriptor = modifyRoomTemplateMethod;
      if (descriptor == null) {
         synchronized (ConversationTemplateGrpc.class) {
            descriptor = modifyRoomTemplateMethod;
            if (descriptor == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // Full name is the shared service prefix plus /ModifyRoomTemplate.
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("conversation_template.ConversationTemplatesRpcService", "ModifyRoomTemplate"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.ModifyRoomTemplateReq();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                  @Override
                  public MessageNano newInstance() {
                     return new ConversationTemplate.ModifyRoomTemplateRsp();
                  }
               }));
               descriptor = builder.build();
               modifyRoomTemplateMethod = descriptor;
            }
         }
      }
      return descriptor;
   }

   /**
    * Builds the service descriptor once, from the five method descriptors, and caches it in
    * serviceDescriptor.
    */
   public static ServiceDescriptor getServiceDescriptor() {
      ServiceDescriptor descriptor = serviceDescriptor;
      if (descriptor == null) {
         // The method getters called below lock the same class monitor again; Java monitors are
         // reentrant, so this nesting does not deadlock.
         synchronized (ConversationTemplateGrpc.class) {
            descriptor = serviceDescriptor;
            if (descriptor == null) {
               // This name must equal the service part of each added method's full name, because
               // gRPC's ServiceDescriptor rejects a mismatch when it is built.
               ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("conversation_template.ConversationTemplatesRpcService");
               // Each getter returns the cached descriptor when one exists, so the service and
               // direct callers share the same MethodDescriptor objects.
               builder.addMethod(getAddRoomTemplateMethod());
               builder.addMethod(getDeleteRoomTemplateMethod());
               builder.addMethod(getModifyRoomTemplateMethod());
               builder.addMethod(getGetRoomTemplatesMethod());
               builder.addMethod(getApplyRoomTemplatesToRoomsMethod());
               descriptor = builder.build();
               serviceDescriptor = descriptor;
            }
         }
      }
      return descriptor;
   }
}
