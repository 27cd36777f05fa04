/*
 * Builds the gRPC descriptors for thirteen unary methods of one service, each once and on first
 * use, plus the service descriptor that groups them. Every getter uses double-checked locking over
 * a volatile static field: a fast unsynchronized read, then a second read and the build while
 * holding the class monitor, then publication to the field. Each method descriptor gets
 * nano-protobuf marshallers whose factories create empty request or response messages to parse
 * into. getServiceDescriptor calls every method getter, so requesting the service first also
 * builds all the method descriptors.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Lazily built gRPC method and service descriptors for the IlinkVoipMtChannels service.
 */
@GrpcGenerated
public final class IlinkVoipMtChannelsMethods {
   /**
    * Cache for one descriptor: null until its getter first builds it, and never reassigned
    * afterwards by the shown code. volatile makes a fully built descriptor visible to threads that
    * skip the lock.
    */
   public static volatile MethodDescriptor<IncomingCallRejectRequest, IncomingCallRejectResponse> incomingCallRejectMethod;
   public static volatile MethodDescriptor<IncomingCallAcceptRequest, IncomingCallAcceptResponse> incomingCallAcceptMethod;
   public static volatile MethodDescriptor<SwitchMinimizeRequest, UnknownFieldMessage> switchMinimizeMethod;
   public static volatile MethodDescriptor<SetEnableMiniGestureRequest, SetEnableMiniGestureResponse> setEnableMiniGestureMethod;
   public static volatile MethodDescriptor<InMeetingForwardToConvRequest, InMeetingForwardToConvResponse> inMeetingForwardToConvMethod;
   public static volatile MethodDescriptor<InMeetingForwardToWeChatRequest, InMeetingForwardToWeChatResponse> inMeetingForwardToWeChatMethod;
   public static volatile MethodDescriptor<StartScreenShareDeviceRequest, StartScreenShareDeviceResponse> startScreenShareDeviceMethod;
   public static volatile MethodDescriptor<NotifyOnEnterMeetingRoomRequest, NotifyOnEnterMeetingRoomResponse> notifyOnEnterMeetingRoomMethod;
   public static volatile MethodDescriptor<NotifyOnExitMeetingRoomRequest, NotifyOnExitMeetingRoomResponse> notifyOnExitMeetingRoomMethod;
   public static volatile MethodDescriptor<OperateHandfreeRequest, OperateHandfreeResponse> operateHandfreeMethod;
   public static volatile MethodDescriptor<IntPairMessage, NotifyMeetingTonePlayStatusUpdateResponse> notifyMeetingTonePlayStatusUpdateMethod;
   public static volatile MethodDescriptor<SetOrientationRequest, SetOrientationResponse> setOrientationMethod;
   public static volatile MethodDescriptor<ToUserProfileRequest, ToUserProfileResponse> toUserProfileMethod;
   /**
    * Cached service descriptor, assembled from the method descriptors by getServiceDescriptor.
    */
   public static volatile ServiceDescriptor serviceDescriptor;

   /**
    * The annotation repeats the name, call kind and message types that the builder below sets in
    * code; if either side changes, the other must change to match.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/incomingCallReject",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = IncomingCallRejectRequest.class,
      responseType = IncomingCallRejectResponse.class
   )
   public static MethodDescriptor<IncomingCallRejectRequest, IncomingCallRejectResponse> getIncomingCallRejectMethod() {
      // Reads the volatile field once into a local, so the common path costs a single volatile
      // read and returns the same value it tested. The local is a raw MethodDescriptor, so the
      // return relies on Java's unchecked conversion to the generic type.
      MethodDescriptor method = incomingCallRejectMethod;
      if(method == null) {
         // Locks on the class object, the same monitor that every getter and getServiceDescriptor
         // use, so all descriptor builds in this class run one at a time.
         synchronized(IlinkVoipMtChannelsMethods.class) {
            // Second read under the lock: a thread that waited here while another thread built the
            // descriptor finds the field set and skips a second build.
            method = incomingCallRejectMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               // UNARY means one request message and one response message per call; this matches
               // methodType in the annotation.
               builder.setType(MethodDescriptor.MethodType.UNARY);
               // generateFullMethodName joins the service name and the method name with a slash,
               // producing the same string as fullMethodName in the annotation, for example the
               // service name followed by "/incomingCallReject".
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "incomingCallReject"));
               // Marks calls on this method as eligible for sampling into local tracing.
               builder.setSampledToLocalTracing(true);
               // The marshaller calls newInstance to get a blank message and then parses incoming
               // bytes into it; a new object on each call keeps separate parses from sharing
               // state.
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new IncomingCallRejectRequest();
                  }
               }));
               // Response marshaller, built the same way but with a factory for the response type.
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new IncomingCallRejectResponse();
                  }
               }));
               // If build throws, the field stays null and the next call tries again from the
               // start.
               method = builder.build();
               // Assigned only after build has finished, so unsynchronized readers never see a
               // partly configured descriptor.
               incomingCallRejectMethod = method;
            }
         }
      }

      // Either the cached descriptor or the one just built; every later call returns this same
      // instance.
      return method;
   }

   /**
    * Same lazy build as the getter above; only the method name and the two message types differ.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/incomingCallAccept",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = IncomingCallAcceptRequest.class,
      responseType = IncomingCallAcceptResponse.class
   )
   public static MethodDescriptor<IncomingCallAcceptRequest, IncomingCallAcceptResponse> getIncomingCallAcceptMethod() {
      // Two threads calling at once may both see null here, but only the one that takes the lock
      // first builds; the other reads the field again under the lock and returns that result.
      MethodDescriptor method = incomingCallAcceptMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = incomingCallAcceptMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "incomingCallAccept"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // The factory must return the requestType named in the annotation, or the
                     // marshaller parses into the wrong message class.
                     return new IncomingCallAcceptRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new IncomingCallAcceptResponse();
                  }
               }));
               method = builder.build();
               incomingCallAcceptMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * The response type here is UnknownFieldMessage rather than a class named after the method; the
    * annotation, the generic return type and the response factory below all name it and must
    * agree.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/switchMinimize",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = SwitchMinimizeRequest.class,
      responseType = UnknownFieldMessage.class
   )
   public static MethodDescriptor<SwitchMinimizeRequest, UnknownFieldMessage> getSwitchMinimizeMethod() {
      // Same double-checked pattern; a descriptor built for one method is never shared with or
      // reused by another method's field.
      MethodDescriptor method = switchMinimizeMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = switchMinimizeMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "switchMinimize"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new SwitchMinimizeRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     // Must stay the same class as responseType in the annotation above.
                     return new UnknownFieldMessage();
                  }
               }));
               method = builder.build();
               switchMinimizeMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Same lazy build; calling this getter builds only its own descriptor and leaves the other
    * fields untouched.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/setEnableMiniGesture",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = SetEnableMiniGestureRequest.class,
      responseType = SetEnableMiniGestureResponse.class
   )
   public static MethodDescriptor<SetEnableMiniGestureRequest, SetEnableMiniGestureResponse> getSetEnableMiniGestureMethod() {
      MethodDescriptor method = setEnableMiniGestureMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = setEnableMiniGestureMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "setEnableMiniGesture"));
               // Every method descriptor in this class sets this tracing flag to true, so a new
               // method copied from this block keeps the same behaviour.
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new SetEnableMiniGestureRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new SetEnableMiniGestureResponse();
                  }
               }));
               method = builder.build();
               setEnableMiniGestureMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * To add a method, copy one block: a new volatile field, a getter with its annotation, and an
    * addMethod call in getServiceDescriptor; missing the last step leaves the method out of the
    * service.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/inMeetingForwardToConv",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = InMeetingForwardToConvRequest.class,
      responseType = InMeetingForwardToConvResponse.class
   )
   public static MethodDescriptor<InMeetingForwardToConvRequest, InMeetingForwardToConvResponse> getInMeetingForwardToConvMethod() {
      MethodDescriptor method = inMeetingForwardToConvMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = inMeetingForwardToConvMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "inMeetingForwardToConv"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new InMeetingForwardToConvRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new InMeetingForwardToConvResponse();
                  }
               }));
               method = builder.build();
               inMeetingForwardToConvMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Like the getter above, it differs only in method name and message types.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/inMeetingForwardToWeChat",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = InMeetingForwardToWeChatRequest.class,
      responseType = InMeetingForwardToWeChatResponse.class
   )
   public static MethodDescriptor<InMeetingForwardToWeChatRequest, InMeetingForwardToWeChatResponse> getInMeetingForwardToWeChatMethod() {
      MethodDescriptor method = inMeetingForwardToWeChatMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = inMeetingForwardToWeChatMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "inMeetingForwardToWeChat"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new InMeetingForwardToWeChatRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new InMeetingForwardToWeChatResponse();
                  }
               }));
               method = builder.build();
               inMeetingForwardToWeChatMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Same pattern; the method-name string here, in the annotation and in generateFullMethodName
    * must be spelled the same for calls to route.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/startScreenShareDevice",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = StartScreenShareDeviceRequest.class,
      responseType = StartScreenShareDeviceResponse.class
   )
   public static MethodDescriptor<StartScreenShareDeviceRequest, StartScreenShareDeviceResponse> getStartScreenShareDeviceMethod() {
      // Once built, the descriptor stays in the field for the life of the class, so later calls
      // never take the lock.
      MethodDescriptor method = startScreenShareDeviceMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = startScreenShareDeviceMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "startScreenShareDevice"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new StartScreenShareDeviceRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new StartScreenShareDeviceResponse();
                  }
               }));
               method = builder.build();
               startScreenShareDeviceMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Built on its own; calling this getter does not build the descriptor for the exit method
    * below.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/notifyOnEnterMeetingRoom",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = NotifyOnEnterMeetingRoomRequest.class,
      responseType = NotifyOnEnterMeetingRoomResponse.class
   )
   public static MethodDescriptor<NotifyOnEnterMeetingRoomRequest, NotifyOnEnterMeetingRoomResponse> getNotifyOnEnterMeetingRoomMethod() {
      MethodDescriptor method = notifyOnEnterMeetingRoomMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = notifyOnEnterMeetingRoomMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "notifyOnEnterMeetingRoom"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new NotifyOnEnterMeetingRoomRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new NotifyOnEnterMeetingRoomResponse();
                  }
               }));
               method = builder.build();
               notifyOnEnterMeetingRoomMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * The counterpart to the enter method above, with its own field, lock check and marshallers.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/notifyOnExitMeetingRoom",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = NotifyOnExitMeetingRoomRequest.class,
      responseType = NotifyOnExitMeetingRoomResponse.class
   )
   public static MethodDescriptor<NotifyOnExitMeetingRoomRequest, NotifyOnExitMeetingRoomResponse> getNotifyOnExitMeetingRoomMethod() {
      MethodDescriptor method = notifyOnExitMeetingRoomMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = notifyOnExitMeetingRoomMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "notifyOnExitMeetingRoom"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new NotifyOnExitMeetingRoomRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new NotifyOnExitMeetingRoomResponse();
                  }
               }));
               method = builder.build();
               notifyOnExitMeetingRoomMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Same lazy build; the request and response factories create the message classes named in the
    * annotation.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/operateHandfree",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = OperateHandfreeRequest.class,
      responseType = OperateHandfreeResponse.class
   )
   public static MethodDescriptor<OperateHandfreeRequest, OperateHandfreeResponse> getOperateHandfreeMethod() {
      MethodDescriptor method = operateHandfreeMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = operateHandfreeMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "operateHandfree"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new OperateHandfreeRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new OperateHandfreeResponse();
                  }
               }));
               method = builder.build();
               operateHandfreeMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * The request type is IntPairMessage rather than a class named after the method; the
    * annotation, the generic type and the request factory below all name it and must agree.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/notifyMeetingTonePlayStatusUpdate",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = IntPairMessage.class,
      responseType = NotifyMeetingTonePlayStatusUpdateResponse.class
   )
   public static MethodDescriptor<IntPairMessage, NotifyMeetingTonePlayStatusUpdateResponse> getNotifyMeetingTonePlayStatusUpdateMethod() {
      MethodDescriptor method = notifyMeetingTonePlayStatusUpdateMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = notifyMeetingTonePlayStatusUpdateMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "notifyMeetingTonePlayStatusUpdate"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new IntPairMessage();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new NotifyMeetingTonePlayStatusUpdateResponse();
                  }
               }));
               method = builder.build();
               notifyMeetingTonePlayStatusUpdateMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Same double-checked build; only the name and message types change.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/setOrientation",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = SetOrientationRequest.class,
      responseType = SetOrientationResponse.class
   )
   public static MethodDescriptor<SetOrientationRequest, SetOrientationResponse> getSetOrientationMethod() {
      MethodDescriptor method = setOrientationMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = setOrientationMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "setOrientation"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new SetOrientationRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new SetOrientationResponse();
                  }
               }));
               method = builder.build();
               setOrientationMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Last method getter; getServiceDescriptor adds it after all the others.
    */
   @RpcMethod(
      fullMethodName = "ilinkvoip_mt_channels.IlinkVoipMtChannels/toUserProfile",
      methodType = MethodDescriptor.MethodType.UNARY,
      requestType = ToUserProfileRequest.class,
      responseType = ToUserProfileResponse.class
   )
   public static MethodDescriptor<ToUserProfileRequest, ToUserProfileResponse> getToUserProfileMethod() {
      MethodDescriptor method = toUserProfileMethod;
      if(method == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            method = toUserProfileMethod;
            if(method == null) {
               MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
               builder.setType(MethodDescriptor.MethodType.UNARY);
               builder.setFullMethodName(MethodDescriptor.generateFullMethodName("ilinkvoip_mt_channels.IlinkVoipMtChannels", "toUserProfile"));
               builder.setSampledToLocalTracing(true);
               builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new ToUserProfileRequest();
                  }
               }));
               builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                  @Override
                  public MessageNano newInstance() {
                     return new ToUserProfileResponse();
                  }
               }));
               method = builder.build();
               toUserProfileMethod = method;
            }
         }
      }

      return method;
   }

   /**
    * Builds the service descriptor under the same class lock the method getters use. The nested
    * getter calls take that monitor again on the thread that already holds it, which Java allows,
    * so they cannot deadlock; each returns its cached descriptor or builds it in place.
    */
   public static ServiceDescriptor getServiceDescriptor() {
      ServiceDescriptor descriptor = serviceDescriptor;
      if(descriptor == null) {
         synchronized(IlinkVoipMtChannelsMethods.class) {
            descriptor = serviceDescriptor;
            if(descriptor == null) {
               // The service name given here must equal the part before the slash in each method's
               // full name, because gRPC's ServiceDescriptor rejects methods whose full name names
               // another service.
               ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("ilinkvoip_mt_channels.IlinkVoipMtChannels");
               // Methods are added in this order; any method missing from this list would not be
               // part of the service even though its getter works.
               builder.addMethod(getIncomingCallRejectMethod());
               builder.addMethod(getIncomingCallAcceptMethod());
               builder.addMethod(getSwitchMinimizeMethod());
               builder.addMethod(getSetEnableMiniGestureMethod());
               builder.addMethod(getInMeetingForwardToConvMethod());
               builder.addMethod(getInMeetingForwardToWeChatMethod());
               builder.addMethod(getStartScreenShareDeviceMethod());
               builder.addMethod(getNotifyOnEnterMeetingRoomMethod());
               builder.addMethod(getNotifyOnExitMeetingRoomMethod());
               builder.addMethod(getOperateHandfreeMethod());
               builder.addMethod(getNotifyMeetingTonePlayStatusUpdateMethod());
               builder.addMethod(getSetOrientationMethod());
               builder.addMethod(getToUserProfileMethod());
               // Published to the field only after all thirteen methods have been added.
               descriptor = builder.build();
               serviceDescriptor = descriptor;
            }
         }
      }

      // Same instance on every call once built.
      return descriptor;
   }
}
