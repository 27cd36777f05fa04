/*
 * Builds and caches the gRPC method descriptors for twenty-two unary calls of
 * govern.GovernRpcService, plus one service descriptor that bundles them all. Each getter reads
 * its own volatile static field. Only while that field is null does the getter take the class-wide
 * lock, check again, and build a descriptor with a full method name, the UNARY type, local-tracing
 * sampling, and request and response marshallers made from factories of fresh Govern messages. The
 * result is stored, so later calls return that instance without locking. getServiceDescriptor
 * calls every method getter under the same lock, and the getters can be called in any order.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Govern;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Lazily built, double-checked method descriptors of the govern.GovernRpcService.
 */
@GrpcGenerated
public final class GovernRpcMethods {
   /**
    * Cache slot for the GetGovernMyReportListFromServer descriptor, null until its getter first
    * builds it. It is volatile so that a thread that reads a non-null value also sees the fully
    * built descriptor, which the unlocked first read in each getter depends on. Like every slot
    * here it is public and not final, so the getter returns whatever non-null value is stored in
    * it.
    */
   public static volatile MethodDescriptor<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp> getGovernMyReportListFromServerMethod;
   /**
    * Has the same request and response types as the slot above. Only the full method name that its
    * getter sets, GetGovernMyReportListFromDb, tells the two calls apart when a call is made.
    */
   public static volatile MethodDescriptor<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp> getGovernMyReportListFromDbMethod;
   /**
    * Slots are declared in the same order that getServiceDescriptor adds their methods, which is
    * not the alphabetical order of the getters below. Keeping the two lists aligned makes a
    * missing addMethod call easier to spot.
    */
   public static volatile MethodDescriptor<Govern.BatchTransGovernEventReq, Govern.BatchTransGovernEventResp> batchTransGovernEventMethod;
   public static volatile MethodDescriptor<Govern.GetResidentReportUrlReq, Govern.GetResidentReportUrlResp> getResidentReportUrlMethod;
   public static volatile MethodDescriptor<Govern.PushEventNotifyReq, Govern.PushEventNotifyResp> pushEventNotifyMethod;
   /**
    * Uses the same message types as the next slot. The two descriptors differ only in full method
    * name, GetGovernEventListFromDB versus GetGovernEventListFirstTotalFromDB.
    */
   public static volatile MethodDescriptor<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp> getGovernEventListFromDbMethod;
   public static volatile MethodDescriptor<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp> getGovernEventListFirstTotalFromDbMethod;
   public static volatile MethodDescriptor<Govern.DeleteGovernEventReq, Govern.DeleteGovernEventResp> deleteGovernEventMethod;
   public static volatile MethodDescriptor<Govern.GetGovernGridTopTreeNodeReq, Govern.GetGovernGridTopTreeNodeResp> getGovernGridTopTreeNodeMethod;
   public static volatile MethodDescriptor<Govern.GetGovernGridNodeInfoReq, Govern.GetGovernGridNodeInfoResp> getGovernGridNodeInfoMethod;
   public static volatile MethodDescriptor<Govern.SearchGovernGridNodeReq, Govern.SearchGovernGridNodeResp> searchGovernGridNodeMethod;
   /**
    * Its getter pairs it with GetGovernGridLocalConfigReq and GetGovernGridLocalConfigResp, not
    * the GetGovernGridConfig types held by getGovernGridConfigMethod further down.
    */
   public static volatile MethodDescriptor<Govern.GetGovernGridLocalConfigReq, Govern.GetGovernGridLocalConfigResp> getGovernGridConfigFromDbMethod;
   /**
    * The slot name and the method name both speak of grid nodes, but the message types are
    * GetMyGridsReq and GetMyGridsResp, so a caller of this call builds a GetMyGridsReq.
    */
   public static volatile MethodDescriptor<Govern.GetMyGridsReq, Govern.GetMyGridsResp> getMyGovernGridNodesMethod;
   /**
    * Pairs with getGovernGridInfoByGridIdMethod below: both use the GetGovernGridInfoByGridID
    * types, and this one is registered under the name GetGovernGridInfoByGridIDFromDb.
    */
   public static volatile MethodDescriptor<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp> getGovernGridInfoByGridIdFromDbMethod;
   public static volatile MethodDescriptor<Govern.GetGridChainReq, Govern.GetGridChainResp> getGridChainMethod;
   public static volatile MethodDescriptor<Govern.ModifyGridsWithMultipleLevelReq, Govern.ModifyGridsWithMultipleLevelResp> modifyGridsWithMultipleLevelMethod;
   public static volatile MethodDescriptor<Govern.ChangeGovernGridConfigReq, Govern.ChangeGovernGridConfigResp> changeGovernGridConfigMethod;
   public static volatile MethodDescriptor<Govern.GetGovernGridConfigReq, Govern.GetGovernGridConfigResp> getGovernGridConfigMethod;
   public static volatile MethodDescriptor<Govern.ReportGovernEventToUpLevelGridReq, Govern.ReportGovernEventToUpLevelGridResp> reportGovernEventToUpLevelGridMethod;
   /**
    * Shares its types with the FromDb slot above, so the compiler cannot catch a caller that picks
    * the wrong one of the two.
    */
   public static volatile MethodDescriptor<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp> getGovernGridInfoByGridIdMethod;
   public static volatile MethodDescriptor<Govern.ModifyGovernEventBelongGridReq, Govern.ModifyGovernEventBelongGridResp> modifyGovernEventBelongGridMethod;
   public static volatile MethodDescriptor<Govern.GovernEventSearchReq, Govern.GovernEventSearchResp> governEventSearchMethod;
   /**
    * Cached bundle of all twenty-two method descriptors, built by getServiceDescriptor under the
    * same class lock the method getters use.
    */
   public static volatile ServiceDescriptor serviceDescriptor;

   /**
    * The annotation repeats the name, types and call type that the builder below sets by hand.
    * Nothing here ties the two together, so renaming or retyping the call means editing both
    * places.
    */
   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/BatchTransGovernEvent",
      requestType = Govern.BatchTransGovernEventReq.class,
      responseType = Govern.BatchTransGovernEventResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.BatchTransGovernEventReq, Govern.BatchTransGovernEventResp> getBatchTransGovernEventMethod() {
      // Reads the volatile field once into a local. On the fast path this is the only read of the
      // shared field, and the local is what the method returns.
      MethodDescriptor descriptor = batchTransGovernEventMethod;
      // Null means no descriptor has been stored yet. Any non-null value skips the lock entirely,
      // which is the common case after the first call.
      if (descriptor == null) {
         // Locks the class object, the same monitor that every getter here and
         // getServiceDescriptor use. Building any one descriptor therefore briefly holds up the
         // others from building theirs.
         synchronized(GovernRpcMethods.class) {
            // Reads the field again inside the lock, because another thread may have built and
            // stored the descriptor between the unlocked check and getting the monitor. Reusing
            // that value keeps a single instance per method.
            descriptor = batchTransGovernEventMethod;
            // Only the first thread to get here builds the descriptor. Without this second check,
            // two racing callers would each build and store one, and early callers could end up
            // holding a different instance than later ones.
            if (descriptor == null) {
               // The chained assignment stores the result in both the field and the local.
               // generateFullMethodName joins the service and method names with a slash, giving
               // govern.GovernRpcService/BatchTransGovernEvent to match the annotation. The field
               // is written only after build() returns. If build() throws, the field stays null
               // and the next call tries again. setSampledToLocalTracing(true) marks the call for
               // local tracing sampling in gRPC.
               batchTransGovernEventMethod = descriptor = MethodDescriptor.<Govern.BatchTransGovernEventReq, Govern.BatchTransGovernEventResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "BatchTransGovernEvent")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  // Anonymous factory given to the request marshaller. The marshaller gets a way
                  // to obtain a new empty message rather than one shared instance.
                  @Override
                  public MessageNano newInstance() {
                     // Creates a new BatchTransGovernEventReq on every call, so no message object
                     // is shared between uses of the factory.
                     return new Govern.BatchTransGovernEventReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  // Second factory, for the response side. It has to produce
                  // BatchTransGovernEventResp, because the descriptor's type parameters declare
                  // that type.
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.BatchTransGovernEventResp();
                  }
               })).build();
            }
         }
      }

      // Returns the local, which on every path holds the stored descriptor: read before the lock,
      // read again inside it, or just built.
      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/ChangeGovernGridConfig",
      requestType = Govern.ChangeGovernGridConfigReq.class,
      responseType = Govern.ChangeGovernGridConfigResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.ChangeGovernGridConfigReq, Govern.ChangeGovernGridConfigResp> getChangeGovernGridConfigMethod() {
      // Seventeenth in getServiceDescriptor's addMethod order. The field is read once here before
      // any locking, as in every getter in this class.
      MethodDescriptor descriptor = changeGovernGridConfigMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = changeGovernGridConfigMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/ChangeGovernGridConfig. The two factories below
               // must return ChangeGovernGridConfigReq and ChangeGovernGridConfigResp to agree
               // with the descriptor's type parameters.
               changeGovernGridConfigMethod = descriptor = MethodDescriptor.<Govern.ChangeGovernGridConfigReq, Govern.ChangeGovernGridConfigResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "ChangeGovernGridConfig")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // A new request object each time the factory is asked.
                     return new Govern.ChangeGovernGridConfigReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ChangeGovernGridConfigResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/DeleteGovernEvent",
      requestType = Govern.DeleteGovernEventReq.class,
      responseType = Govern.DeleteGovernEventResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.DeleteGovernEventReq, Govern.DeleteGovernEventResp> getDeleteGovernEventMethod() {
      // The slot for DeleteGovernEvent is eighth in the service's method list.
      MethodDescriptor descriptor = deleteGovernEventMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = deleteGovernEventMethod;
            if (descriptor == null) {
               // Resolves to govern.GovernRpcService/DeleteGovernEvent. Like every descriptor here
               // it is UNARY: one request message and one response message per call.
               deleteGovernEventMethod = descriptor = MethodDescriptor.<Govern.DeleteGovernEventReq, Govern.DeleteGovernEventResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "DeleteGovernEvent")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // Each call to the factory gives a fresh DeleteGovernEventReq.
                     return new Govern.DeleteGovernEventReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.DeleteGovernEventResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernEventListFirstTotalFromDB",
      requestType = Govern.GetGovernEventListReq.class,
      responseType = Govern.GetGovernEventListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp> getGovernEventListFirstTotalFromDbMethod() {
      // The FirstTotal variant; it shares the GetGovernEventListReq and GetGovernEventListResp
      // types with the FromDB getter that follows.
      MethodDescriptor descriptor = getGovernEventListFirstTotalFromDbMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernEventListFirstTotalFromDbMethod;
            if (descriptor == null) {
               // The method string ends in FromDB with a capital B, while the Java getter ends in
               // FromDbMethod. The string is what gRPC routes by, so it must match the annotation
               // character for character.
               getGovernEventListFirstTotalFromDbMethod = descriptor = MethodDescriptor.<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernEventListFirstTotalFromDB")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // Same request type as the FromDB call. A request built for one can be passed
                     // to the other, and only the chosen descriptor decides which server method
                     // receives it.
                     return new Govern.GetGovernEventListReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernEventListResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernEventListFromDB",
      requestType = Govern.GetGovernEventListReq.class,
      responseType = Govern.GetGovernEventListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp> getGovernEventListFromDbMethod() {
      // Sixth in the service's method list; otherwise follows the same read-check-lock-recheck
      // sequence.
      MethodDescriptor descriptor = getGovernEventListFromDbMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernEventListFromDbMethod;
            if (descriptor == null) {
               // Produces govern.GovernRpcService/GetGovernEventListFromDB, with the same
               // capital-B spelling as the FirstTotal call above.
               getGovernEventListFromDbMethod = descriptor = MethodDescriptor.<Govern.GetGovernEventListReq, Govern.GetGovernEventListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernEventListFromDB")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // A fresh GetGovernEventListReq, the same class the FirstTotal request
                     // factory returns.
                     return new Govern.GetGovernEventListReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernEventListResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridConfigFromDb",
      requestType = Govern.GetGovernGridLocalConfigReq.class,
      responseType = Govern.GetGovernGridLocalConfigResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridLocalConfigReq, Govern.GetGovernGridLocalConfigResp> getGovernGridConfigFromDbMethod() {
      // Twelfth in the service's method list.
      MethodDescriptor descriptor = getGovernGridConfigFromDbMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridConfigFromDbMethod;
            if (descriptor == null) {
               // The method name GetGovernGridConfigFromDb ends in a lowercase b, unlike the
               // FromDB event-list calls. A name like this cannot be normalised without changing
               // which server method it names.
               getGovernGridConfigFromDbMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridLocalConfigReq, Govern.GetGovernGridLocalConfigResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridConfigFromDb")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // Local-config request type, matching the field's declared generics rather
                     // than GetGovernGridConfigReq.
                     return new Govern.GetGovernGridLocalConfigReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // The response factory likewise returns the local-config type.
                     return new Govern.GetGovernGridLocalConfigResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridConfig",
      requestType = Govern.GetGovernGridConfigReq.class,
      responseType = Govern.GetGovernGridConfigResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridConfigReq, Govern.GetGovernGridConfigResp> getGovernGridConfigMethod() {
      // Eighteenth in the service's method list, added right after ChangeGovernGridConfig.
      MethodDescriptor descriptor = getGovernGridConfigMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridConfigMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGovernGridConfig with the GetGovernGridConfig
               // messages. getGovernGridConfigFromDbMethod above has a name that extends this one,
               // but its message types differ.
               getGovernGridConfigMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridConfigReq, Govern.GetGovernGridConfigResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridConfig")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridConfigReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridConfigResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridInfoByGridIDFromDb",
      requestType = Govern.GetGovernGridInfoByGridIDReq.class,
      responseType = Govern.GetGovernGridInfoByGridIDResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp> getGovernGridInfoByGridIdFromDbMethod() {
      // Fourteenth in the service's method list.
      MethodDescriptor descriptor = getGovernGridInfoByGridIdFromDbMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridInfoByGridIdFromDbMethod;
            if (descriptor == null) {
               // govern.GovernRpcService/GetGovernGridInfoByGridIDFromDb keeps the uppercase ID of
               // the method name, while the Java getter spells it Id.
               getGovernGridInfoByGridIdFromDbMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridInfoByGridIDFromDb")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // The request factory returns the same class as the non-Db getter below.
                     return new Govern.GetGovernGridInfoByGridIDReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridInfoByGridIDResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridInfoByGridID",
      requestType = Govern.GetGovernGridInfoByGridIDReq.class,
      responseType = Govern.GetGovernGridInfoByGridIDResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp> getGovernGridInfoByGridIdMethod() {
      // Twentieth in the service's method list.
      MethodDescriptor descriptor = getGovernGridInfoByGridIdMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridInfoByGridIdMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGovernGridInfoByGridID. Its types are the same
               // as the FromDb variant above, so swapping the two getters would still compile but
               // name the other server method.
               getGovernGridInfoByGridIdMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridInfoByGridIDReq, Govern.GetGovernGridInfoByGridIDResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridInfoByGridID")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // The same GetGovernGridInfoByGridIDReq class as the FromDb factory returns.
                     return new Govern.GetGovernGridInfoByGridIDReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridInfoByGridIDResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridNodeInfo",
      requestType = Govern.GetGovernGridNodeInfoReq.class,
      responseType = Govern.GetGovernGridNodeInfoResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridNodeInfoReq, Govern.GetGovernGridNodeInfoResp> getGovernGridNodeInfoMethod() {
      // Tenth in the service's method list.
      MethodDescriptor descriptor = getGovernGridNodeInfoMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridNodeInfoMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGovernGridNodeInfo; its factories produce
               // GetGovernGridNodeInfoReq and GetGovernGridNodeInfoResp.
               getGovernGridNodeInfoMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridNodeInfoReq, Govern.GetGovernGridNodeInfoResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridNodeInfo")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridNodeInfoReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridNodeInfoResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernGridTopTreeNode",
      requestType = Govern.GetGovernGridTopTreeNodeReq.class,
      responseType = Govern.GetGovernGridTopTreeNodeResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernGridTopTreeNodeReq, Govern.GetGovernGridTopTreeNodeResp> getGovernGridTopTreeNodeMethod() {
      // Ninth in the service's method list, just before GetGovernGridNodeInfo.
      MethodDescriptor descriptor = getGovernGridTopTreeNodeMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernGridTopTreeNodeMethod;
            if (descriptor == null) {
               // Resolves to govern.GovernRpcService/GetGovernGridTopTreeNode.
               getGovernGridTopTreeNodeMethod = descriptor = MethodDescriptor.<Govern.GetGovernGridTopTreeNodeReq, Govern.GetGovernGridTopTreeNodeResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernGridTopTreeNode")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridTopTreeNodeReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernGridTopTreeNodeResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernMyReportListFromDb",
      requestType = Govern.GetGovernMyReportListReq.class,
      responseType = Govern.GetGovernMyReportListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp> getGovernMyReportListFromDbMethod() {
      // Second in the service's method list, right after its FromServer twin.
      MethodDescriptor descriptor = getGovernMyReportListFromDbMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernMyReportListFromDbMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGovernMyReportListFromDb. It has the same
               // message pair as the FromServer descriptor, so this string alone separates the
               // two.
               getGovernMyReportListFromDbMethod = descriptor = MethodDescriptor.<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernMyReportListFromDb")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernMyReportListReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernMyReportListResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGovernMyReportListFromServer",
      requestType = Govern.GetGovernMyReportListReq.class,
      responseType = Govern.GetGovernMyReportListResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp> getGovernMyReportListFromServerMethod() {
      // First method added by getServiceDescriptor, so the first service build usually creates
      // this descriptor first unless a caller has already asked for it.
      MethodDescriptor descriptor = getGovernMyReportListFromServerMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGovernMyReportListFromServerMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGovernMyReportListFromServer; the factories
               // return the same two classes as the FromDb getter above.
               getGovernMyReportListFromServerMethod = descriptor = MethodDescriptor.<Govern.GetGovernMyReportListReq, Govern.GetGovernMyReportListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGovernMyReportListFromServer")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernMyReportListReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGovernMyReportListResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetGridChain",
      requestType = Govern.GetGridChainReq.class,
      responseType = Govern.GetGridChainResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetGridChainReq, Govern.GetGridChainResp> getGridChainMethod() {
      // Fifteenth in the service's method list.
      MethodDescriptor descriptor = getGridChainMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getGridChainMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetGridChain with the GetGridChainReq and
               // GetGridChainResp messages.
               getGridChainMethod = descriptor = MethodDescriptor.<Govern.GetGridChainReq, Govern.GetGridChainResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetGridChain")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGridChainReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetGridChainResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetMyGovernGridNodes",
      requestType = Govern.GetMyGridsReq.class,
      responseType = Govern.GetMyGridsResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetMyGridsReq, Govern.GetMyGridsResp> getMyGovernGridNodesMethod() {
      // Thirteenth in the service's method list.
      MethodDescriptor descriptor = getMyGovernGridNodesMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getMyGovernGridNodesMethod;
            if (descriptor == null) {
               // Full name govern.GovernRpcService/GetMyGovernGridNodes, paired with the
               // GetMyGrids message types.
               getMyGovernGridNodesMethod = descriptor = MethodDescriptor.<Govern.GetMyGridsReq, Govern.GetMyGridsResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetMyGovernGridNodes")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // GetMyGridsReq, not a type named after grid nodes, is what this call
                     // carries.
                     return new Govern.GetMyGridsReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetMyGridsResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GetResidentReportUrl",
      requestType = Govern.GetResidentReportUrlReq.class,
      responseType = Govern.GetResidentReportUrlResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GetResidentReportUrlReq, Govern.GetResidentReportUrlResp> getResidentReportUrlMethod() {
      // Fourth in the service's method list.
      MethodDescriptor descriptor = getResidentReportUrlMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = getResidentReportUrlMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GetResidentReportUrl.
               getResidentReportUrlMethod = descriptor = MethodDescriptor.<Govern.GetResidentReportUrlReq, Govern.GetResidentReportUrlResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GetResidentReportUrl")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetResidentReportUrlReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GetResidentReportUrlResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/GovernEventSearch",
      requestType = Govern.GovernEventSearchReq.class,
      responseType = Govern.GovernEventSearchResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.GovernEventSearchReq, Govern.GovernEventSearchResp> getGovernEventSearchMethod() {
      // Reads governEventSearchMethod, whose name lacks the get prefix that most other slots have.
      // It is the last of the twenty-two methods added to the service.
      MethodDescriptor descriptor = governEventSearchMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = governEventSearchMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/GovernEventSearch with the GovernEventSearch
               // messages.
               governEventSearchMethod = descriptor = MethodDescriptor.<Govern.GovernEventSearchReq, Govern.GovernEventSearchResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "GovernEventSearch")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GovernEventSearchReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.GovernEventSearchResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/ModifyGovernEventBelongGrid",
      requestType = Govern.ModifyGovernEventBelongGridReq.class,
      responseType = Govern.ModifyGovernEventBelongGridResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.ModifyGovernEventBelongGridReq, Govern.ModifyGovernEventBelongGridResp> getModifyGovernEventBelongGridMethod() {
      // Twenty-first in the service's method list.
      MethodDescriptor descriptor = modifyGovernEventBelongGridMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = modifyGovernEventBelongGridMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/ModifyGovernEventBelongGrid.
               modifyGovernEventBelongGridMethod = descriptor = MethodDescriptor.<Govern.ModifyGovernEventBelongGridReq, Govern.ModifyGovernEventBelongGridResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "ModifyGovernEventBelongGrid")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ModifyGovernEventBelongGridReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ModifyGovernEventBelongGridResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/ModifyGridsWithMultipleLevel",
      requestType = Govern.ModifyGridsWithMultipleLevelReq.class,
      responseType = Govern.ModifyGridsWithMultipleLevelResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.ModifyGridsWithMultipleLevelReq, Govern.ModifyGridsWithMultipleLevelResp> getModifyGridsWithMultipleLevelMethod() {
      // Sixteenth in the service's method list.
      MethodDescriptor descriptor = modifyGridsWithMultipleLevelMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = modifyGridsWithMultipleLevelMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/ModifyGridsWithMultipleLevel with the matching Req
               // and Resp messages.
               modifyGridsWithMultipleLevelMethod = descriptor = MethodDescriptor.<Govern.ModifyGridsWithMultipleLevelReq, Govern.ModifyGridsWithMultipleLevelResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "ModifyGridsWithMultipleLevel")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ModifyGridsWithMultipleLevelReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ModifyGridsWithMultipleLevelResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/PushEventNotify",
      requestType = Govern.PushEventNotifyReq.class,
      responseType = Govern.PushEventNotifyResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.PushEventNotifyReq, Govern.PushEventNotifyResp> getPushEventNotifyMethod() {
      // Fifth in the service's method list.
      MethodDescriptor descriptor = pushEventNotifyMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = pushEventNotifyMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/PushEventNotify; like every call here it is unary,
               // not streaming.
               pushEventNotifyMethod = descriptor = MethodDescriptor.<Govern.PushEventNotifyReq, Govern.PushEventNotifyResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "PushEventNotify")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.PushEventNotifyReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.PushEventNotifyResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/ReportGovernEventToUpLevelGrid",
      requestType = Govern.ReportGovernEventToUpLevelGridReq.class,
      responseType = Govern.ReportGovernEventToUpLevelGridResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.ReportGovernEventToUpLevelGridReq, Govern.ReportGovernEventToUpLevelGridResp> getReportGovernEventToUpLevelGridMethod() {
      // Nineteenth in the service's method list.
      MethodDescriptor descriptor = reportGovernEventToUpLevelGridMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = reportGovernEventToUpLevelGridMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/ReportGovernEventToUpLevelGrid.
               reportGovernEventToUpLevelGridMethod = descriptor = MethodDescriptor.<Govern.ReportGovernEventToUpLevelGridReq, Govern.ReportGovernEventToUpLevelGridResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "ReportGovernEventToUpLevelGrid")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ReportGovernEventToUpLevelGridReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.ReportGovernEventToUpLevelGridResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   @RpcMethod(
      fullMethodName = "govern.GovernRpcService/SearchGovernGridNode",
      requestType = Govern.SearchGovernGridNodeReq.class,
      responseType = Govern.SearchGovernGridNodeResp.class,
      methodType = MethodDescriptor.MethodType.UNARY
   )
   public static MethodDescriptor<Govern.SearchGovernGridNodeReq, Govern.SearchGovernGridNodeResp> getSearchGovernGridNodeMethod() {
      // Eleventh in the service's method list.
      MethodDescriptor descriptor = searchGovernGridNodeMethod;
      if (descriptor == null) {
         synchronized(GovernRpcMethods.class) {
            descriptor = searchGovernGridNodeMethod;
            if (descriptor == null) {
               // Builds govern.GovernRpcService/SearchGovernGridNode.
               searchGovernGridNodeMethod = descriptor = MethodDescriptor.<Govern.SearchGovernGridNodeReq, Govern.SearchGovernGridNodeResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("govern.GovernRpcService", "SearchGovernGridNode")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.SearchGovernGridNodeReq();
                  }
               })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new Govern.SearchGovernGridNodeResp();
                  }
               })).build();
            }
         }
      }

      return descriptor;
   }

   /**
    * Caches the whole service description with the same double-checked scheme as the method
    * getters. It has no RpcMethod annotation because it describes the service, not one call.
    */
   public static ServiceDescriptor getServiceDescriptor() {
      // A single volatile read; after the first build this is the only work the method does.
      ServiceDescriptor descriptor = serviceDescriptor;
      if (descriptor == null) {
         // Uses the same class monitor as the method getters, so a service build and a method
         // build never run at the same time.
         synchronized(GovernRpcMethods.class) {
            // Re-read under the lock so that two threads racing here produce a single
            // ServiceDescriptor.
            descriptor = serviceDescriptor;
            if (descriptor == null) {
               // Calls every method getter while holding the class monitor. Each getter locks the
               // same monitor again, which works because Java intrinsic locks are reentrant, and
               // returns its cached descriptor or builds it then. Methods are added in field
               // order, from GetGovernMyReportListFromServer to GovernEventSearch, twenty-two in
               // all. gRPC's ServiceDescriptor checks at build time that every method belongs to
               // govern.GovernRpcService and that no name repeats. A getter left out of this chain
               // is absent from the result.
               serviceDescriptor = descriptor = ServiceDescriptor.newBuilder("govern.GovernRpcService").addMethod(getGovernMyReportListFromServerMethod()).addMethod(getGovernMyReportListFromDbMethod()).addMethod(getBatchTransGovernEventMethod()).addMethod(getResidentReportUrlMethod()).addMethod(getPushEventNotifyMethod()).addMethod(getGovernEventListFromDbMethod()).addMethod(getGovernEventListFirstTotalFromDbMethod()).addMethod(getDeleteGovernEventMethod()).addMethod(getGovernGridTopTreeNodeMethod()).addMethod(getGovernGridNodeInfoMethod()).addMethod(getSearchGovernGridNodeMethod()).addMethod(getGovernGridConfigFromDbMethod()).addMethod(getMyGovernGridNodesMethod()).addMethod(getGovernGridInfoByGridIdFromDbMethod()).addMethod(getGridChainMethod()).addMethod(getModifyGridsWithMultipleLevelMethod()).addMethod(getChangeGovernGridConfigMethod()).addMethod(getGovernGridConfigMethod()).addMethod(getReportGovernEventToUpLevelGridMethod()).addMethod(getGovernGridInfoByGridIdMethod()).addMethod(getModifyGovernEventBelongGridMethod()).addMethod(getGovernEventSearchMethod()).build();
            }
         }
      }

      // Returns the cached bundle. If anything in the chain threw, the field stays null and the
      // next call rebuilds from the start.
      return descriptor;
   }
}
