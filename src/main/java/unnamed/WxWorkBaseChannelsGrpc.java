/*
 * Lazily builds and caches the gRPC descriptors for the unary methods of the
 * wxwork_channels.WxWorkBaseChannels service, with one static volatile field and one getter per
 * method, plus a getter that gathers them all into a ServiceDescriptor. Each method getter uses
 * double-checked locking on the class object. It reads its field, and only if that is null it
 * takes the lock, reads again, builds a MethodDescriptor and publishes it. The built descriptor
 * has a unary type, the full method name, local tracing sampling, and nano-protobuf marshallers
 * for the request and the response. Getters may be called in any order, and getServiceDescriptor
 * calls each of them while already holding the same lock. After the first build, later calls
 * return the cached instance.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Every member is static and no constructor is declared, so callers use the class itself. Java
 * still supplies a public no-argument constructor.
 */
@GrpcGenerated
public final class WxWorkBaseChannelsGrpc {

	/**
	 * Cached descriptor for OpenSelectContactsViewController, null until the getter below first
	 * builds it. It is volatile so that a thread reading a non-null reference without the lock
	 * also sees the descriptor fully constructed, which the getter's unlocked first read relies
	 * on.
	 */
	public static volatile io.grpc.MethodDescriptor<OpenSelectContactsViewControllerReq,
			OpenSelectContactsViewControllerResp> openSelectContactsViewControllerDescriptor;

	/**
	 * The annotation repeats the full method name, message classes and call type as metadata.
	 * Nothing in this class compares these values with what the builder sets, so when one changes,
	 * the other must be edited to match by hand.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/OpenSelectContactsViewController",
			requestType = OpenSelectContactsViewControllerReq.class,
			responseType = OpenSelectContactsViewControllerResp.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<OpenSelectContactsViewControllerReq,
			OpenSelectContactsViewControllerResp> getOpenSelectContactsViewControllerMethod() {
		// A local copy lets the fast path read the volatile field once and return exactly that
		// value, instead of reading the field a second time after the null check.
		io.grpc.MethodDescriptor<OpenSelectContactsViewControllerReq, OpenSelectContactsViewControllerResp> getOpenSelectContactsViewControllerMethod;
		// Fast path: once the descriptor exists, callers return it without taking any lock.
		if ((getOpenSelectContactsViewControllerMethod = WxWorkBaseChannelsGrpc.openSelectContactsViewControllerDescriptor) == null) {
			// Every getter in this class, and getServiceDescriptor, locks this same class object,
			// so only one descriptor of the whole class is built at any moment.
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// This second check inside the lock covers a thread that built and published the
				// descriptor between the unlocked read and the lock being acquired. Without it, a
				// second instance would be built and would replace the one other callers already
				// hold.
				if ((getOpenSelectContactsViewControllerMethod = WxWorkBaseChannelsGrpc.openSelectContactsViewControllerDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<OpenSelectContactsViewControllerReq, OpenSelectContactsViewControllerResp> builder = io.grpc.MethodDescriptor
							.newBuilder();
					// UNARY means each call carries exactly one request message and gets back
					// exactly one response message.
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// generateFullMethodName joins the service and method names with a slash,
					// giving wxwork_channels.WxWorkBaseChannels/OpenSelectContactsViewController,
					// the same string as in the annotation.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"OpenSelectContactsViewController"));

					// Flags this method so that gRPC's local tracing samples its calls. Every
					// descriptor in this class sets the same flag.
					builder.setSampledToLocalTracing(true);

					// The marshaller is given a factory rather than a message object. newInstance
					// returns a fresh, empty OpenSelectContactsViewControllerReq on each call, so
					// no request instance is reused between calls.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new OpenSelectContactsViewControllerReq();
						}
					}));

					// The response side has its own factory, producing an empty
					// OpenSelectContactsViewControllerResp each time. A response factory that
					// returned the request class would pair the descriptor with the wrong message
					// type.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new OpenSelectContactsViewControllerResp();
						}
					}));


					// build needs the type, the full name and both marshallers to be set, and
					// fails if any of them is missing, so none of the setter calls above can be
					// dropped.
					getOpenSelectContactsViewControllerMethod = builder.build();
					// The descriptor is published only after build has finished, and the volatile
					// write makes the complete object visible to the unlocked read at the top.
					WxWorkBaseChannelsGrpc.openSelectContactsViewControllerDescriptor = getOpenSelectContactsViewControllerMethod;
				}
			}
		}
		// Returns the value found on the fast path, the value found on the second read inside the
		// lock, or the descriptor just built; all three come from the same field.
		return getOpenSelectContactsViewControllerMethod;
	}

	/**
	 * Cached descriptor for ForwardUrlMessageToContacts. The field name leaves out the word
	 * Message, but only the name string passed to the builder decides the RPC path.
	 */
	public static volatile io.grpc.MethodDescriptor<ForwardUrlMessageRequest,CommonResponse> forwardUrlToContactsDescriptor;

	/**
	 * ForwardUrlMessageRequest is also the request type of ForwardUrlMessageToWeChatContacts
	 * further down. Both answer with CommonResponse, so the two methods are told apart only by
	 * their path.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ForwardUrlMessageToContacts",
			requestType = ForwardUrlMessageRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<ForwardUrlMessageRequest, CommonResponse> getForwardUrlMessageToContactsMethod() {
		// Holds one volatile read of the field, so the null test and the returned value refer to
		// the same reference.
		MethodDescriptor<ForwardUrlMessageRequest, CommonResponse> getForwardUrlToContactsMethod;
		if ((getForwardUrlToContactsMethod = WxWorkBaseChannelsGrpc.forwardUrlToContactsDescriptor) == null) {
			// Same class-wide lock as every other getter. A thread blocked here waits even when a
			// different descriptor is being built.
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// The re-check keeps a single instance if two threads both saw null before either
				// took the lock.
				if ((getForwardUrlToContactsMethod = WxWorkBaseChannelsGrpc.forwardUrlToContactsDescriptor) == null) {
					MethodDescriptor.Builder<ForwardUrlMessageRequest, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Yields wxwork_channels.WxWorkBaseChannels/ForwardUrlMessageToContacts.
					// Changing this string changes the path the server must serve, while the
					// annotation above would still show the old name.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ForwardUrlMessageToContacts"));
					builder.setSampledToLocalTracing(true);
					// Each time the marshaller calls the factory, it gets a new empty
					// ForwardUrlMessageRequest.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardUrlMessageRequest();
						}
					}));
					// CommonResponse is the reply type shared by many methods here, but each
					// descriptor makes its own marshaller call for it.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Built once under the lock. Later calls skip this block because the field is
					// no longer null.
					getForwardUrlToContactsMethod = builder.build();
					// The volatile write publishes the finished descriptor to later unlocked
					// reads.
					WxWorkBaseChannelsGrpc.forwardUrlToContactsDescriptor = getForwardUrlToContactsMethod;
				}
			}
		}
		return getForwardUrlToContactsMethod;
	}

	/**
	 * Cached descriptor for SendUrlMessageToContacts, taking a SendUrlMessageToContactsReq and
	 * returning a CommonResponse; null until first requested.
	 */
	public static volatile io.grpc.MethodDescriptor<SendUrlMessageToContactsReq,CommonResponse> sendUrlMessageToContactsDescriptor;

	/**
	 * Unlike the two forward-URL methods, this method has its own request class,
	 * SendUrlMessageToContactsReq, which the annotation and both factory choices below must agree
	 * on.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/SendUrlMessageToContacts",
			requestType = SendUrlMessageToContactsReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<SendUrlMessageToContactsReq, CommonResponse> getSendUrlMessageToContactsMethod() {
		MethodDescriptor<SendUrlMessageToContactsReq, CommonResponse> getSendUrlMessageToContactsMethod;
		// Fast path without locking once the descriptor has been published.
		if ((getSendUrlMessageToContactsMethod = WxWorkBaseChannelsGrpc.sendUrlMessageToContactsDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-read under the lock, because another thread may have finished the build while
				// this one waited.
				if ((getSendUrlMessageToContactsMethod = WxWorkBaseChannelsGrpc.sendUrlMessageToContactsDescriptor) == null) {
					MethodDescriptor.Builder<SendUrlMessageToContactsReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/SendUrlMessageToContacts.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "SendUrlMessageToContacts"));
					builder.setSampledToLocalTracing(true);
					// The request factory returns a new SendUrlMessageToContactsReq each time;
					// sharing one instance would let data from one call leak into the next.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SendUrlMessageToContactsReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Building and then assigning in this order means no thread can observe a
					// half-configured descriptor through the field.
					getSendUrlMessageToContactsMethod = builder.build();
					WxWorkBaseChannelsGrpc.sendUrlMessageToContactsDescriptor = getSendUrlMessageToContactsMethod;
				}
			}
		}
		// Returns the cached or newly built descriptor; the method never returns null unless build
		// itself fails with an exception.
		return getSendUrlMessageToContactsMethod;
	}

	/**
	 * Cached descriptor for ForwardUrlMessageToWeChatContacts. It reuses the message pair of
	 * ForwardUrlMessageToContacts under a different method name.
	 */
	public static volatile io.grpc.MethodDescriptor<ForwardUrlMessageRequest,
			CommonResponse> forwardUrlToWeChatContactsDescriptor;

	/**
	 * The annotation's full name ends in ForwardUrlMessageToWeChatContacts, with WeChat
	 * capitalised this way, and the builder below uses exactly the same spelling.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ForwardUrlMessageToWeChatContacts",
			requestType = ForwardUrlMessageRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<ForwardUrlMessageRequest,
			CommonResponse> getForwardUrlMessageToWeChatContactsMethod() {
		io.grpc.MethodDescriptor<ForwardUrlMessageRequest, CommonResponse> getForwardUrlToWeChatContactsMethod;
		// When the volatile field already holds a descriptor, it is returned without
		// synchronisation.
		if ((getForwardUrlToWeChatContactsMethod = WxWorkBaseChannelsGrpc.forwardUrlToWeChatContactsDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Only the first thread to get here while the field is null builds; later threads
				// find the field set and skip the block.
				if ((getForwardUrlToWeChatContactsMethod = WxWorkBaseChannelsGrpc.forwardUrlToWeChatContactsDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<ForwardUrlMessageRequest, CommonResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Joins to
					// wxwork_channels.WxWorkBaseChannels/ForwardUrlMessageToWeChatContacts.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"ForwardUrlMessageToWeChatContacts"));

					builder.setSampledToLocalTracing(true);

					// Same request class as the contacts variant, so a caller can build one
					// ForwardUrlMessageRequest and send it through either method.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardUrlMessageRequest();
						}
					}));

					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));


					// Built only after all four required settings have been applied above.
					getForwardUrlToWeChatContactsMethod = builder.build();
					// Publishing through the volatile field ends the slow path for every later
					// caller.
					WxWorkBaseChannelsGrpc.forwardUrlToWeChatContactsDescriptor = getForwardUrlToWeChatContactsMethod;
				}
			}
		}
		return getForwardUrlToWeChatContactsMethod;
	}

	/**
	 * Cached descriptor for ForwardLinkMessageToContacts, pairing a ForwardLinkMessageRequest with
	 * a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ForwardLinkMessageRequest,
			CommonResponse> forwardLinkToContactsDescriptor;

	/**
	 * The link variant has its own request class, separate from the URL requests above, so the two
	 * cannot be swapped at the descriptor level.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ForwardLinkMessageToContacts",
			requestType = ForwardLinkMessageRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<ForwardLinkMessageRequest,
			CommonResponse> getForwardLinkMessageToContactsMethod() {
		io.grpc.MethodDescriptor<ForwardLinkMessageRequest, CommonResponse> getForwardLinkToContactsMethod;
		// Unlocked read; a non-null value means the descriptor was fully built before it was
		// published.
		if ((getForwardLinkToContactsMethod = WxWorkBaseChannelsGrpc.forwardLinkToContactsDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double-checked under the shared class lock, so only one
				// ForwardLinkMessageToContacts descriptor is ever stored.
				if ((getForwardLinkToContactsMethod = WxWorkBaseChannelsGrpc.forwardLinkToContactsDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<ForwardLinkMessageRequest, CommonResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ForwardLinkMessageToContacts.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"ForwardLinkMessageToContacts"));

					builder.setSampledToLocalTracing(true);

					// Request instances are created fresh through the factory for every message
					// parsed or prepared.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardLinkMessageRequest();
						}
					}));

					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));


					// Builds the immutable descriptor from the settings gathered above.
					getForwardLinkToContactsMethod = builder.build();
					WxWorkBaseChannelsGrpc.forwardLinkToContactsDescriptor = getForwardLinkToContactsMethod;
				}
			}
		}
		// Same descriptor instance for every call after the first build.
		return getForwardLinkToContactsMethod;
	}

	/**
	 * Cached descriptor for ShowDatePickWindow, one of the methods whose reply is a dedicated
	 * response class, ShowDatePickWindowResponse, rather than CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ShowDatePickWindowRequest,
			ShowDatePickWindowResponse> showDatePickWindowDescriptor;

	/**
	 * The annotation's request and response classes must stay in step with the generic types of
	 * the field and the getter, or the metadata would describe different messages from those the
	 * marshallers produce.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ShowDatePickWindow",
			requestType = ShowDatePickWindowRequest.class,
			responseType = ShowDatePickWindowResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<ShowDatePickWindowRequest,
			ShowDatePickWindowResponse> getShowDatePickWindowMethod() {
		io.grpc.MethodDescriptor<ShowDatePickWindowRequest, ShowDatePickWindowResponse> getShowDatePickWindowMethod;
		// Fast path: returns without locking once the descriptor has been built.
		if ((getShowDatePickWindowMethod = WxWorkBaseChannelsGrpc.showDatePickWindowDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check inside the lock, the second half of the double-checked pattern.
				if ((getShowDatePickWindowMethod = WxWorkBaseChannelsGrpc.showDatePickWindowDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<ShowDatePickWindowRequest, ShowDatePickWindowResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ShowDatePickWindow.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ShowDatePickWindow"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ShowDatePickWindowRequest();
						}
					}));

					// The response factory yields an empty ShowDatePickWindowResponse, which is
					// the only message type this descriptor can hand back to a caller.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ShowDatePickWindowResponse();
						}
					}));


					// Build happens once; its result is stored both in the local and in the shared
					// field.
					getShowDatePickWindowMethod = builder.build();
					WxWorkBaseChannelsGrpc.showDatePickWindowDescriptor = getShowDatePickWindowMethod;
				}
			}
		}
		return getShowDatePickWindowMethod;
	}

	/**
	 * Cached descriptor for ShowUserProfile, taking a ShowUserProfileRequest and returning a
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ShowUserProfileRequest,CommonResponse> showUserProfileDescriptor;

	/**
	 * The name ShowUserProfile in the annotation matches the builder string below. A client and a
	 * server must use this same path for calls to meet.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ShowUserProfile",
			requestType = ShowUserProfileRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<ShowUserProfileRequest, CommonResponse> getShowUserProfileMethod() {
		MethodDescriptor<ShowUserProfileRequest, CommonResponse> getShowUserProfileMethod;
		// Avoids the lock entirely once the field has been set.
		if ((getShowUserProfileMethod = WxWorkBaseChannelsGrpc.showUserProfileDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// A thread that waited for the lock finds the descriptor already built here and
				// returns it without building again.
				if ((getShowUserProfileMethod = WxWorkBaseChannelsGrpc.showUserProfileDescriptor) == null) {
					MethodDescriptor.Builder<ShowUserProfileRequest, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ShowUserProfile.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ShowUserProfile"));
					builder.setSampledToLocalTracing(true);
					// Factory for empty ShowUserProfileRequest messages, one per call to
					// newInstance.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ShowUserProfileRequest();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Built after both marshallers are in place, since build rejects a descriptor
					// without them.
					getShowUserProfileMethod = builder.build();
					WxWorkBaseChannelsGrpc.showUserProfileDescriptor = getShowUserProfileMethod;
				}
			}
		}
		// Returns the shared descriptor.
		return getShowUserProfileMethod;
	}

	/**
	 * Cached descriptor for NavigateToNative, with its own request and response pair,
	 * NavigateToNativeReq and NavigateToNativeResp.
	 */
	public static volatile io.grpc.MethodDescriptor<NavigateToNativeReq,
			NavigateToNativeResp> navigateToNativeDescriptor;

	/**
	 * The annotation describes the same unary method the builder creates, and any tool reading it
	 * relies on the two agreeing.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/NavigateToNative",
			requestType = NavigateToNativeReq.class,
			responseType = NavigateToNativeResp.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<NavigateToNativeReq,
			NavigateToNativeResp> getNavigateToNativeMethod() {
		io.grpc.MethodDescriptor<NavigateToNativeReq, NavigateToNativeResp> getNavigateToNativeMethod;
		// A non-null field means publication is complete, thanks to the volatile write at the end
		// of the slow path.
		if ((getNavigateToNativeMethod = WxWorkBaseChannelsGrpc.navigateToNativeDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the lock. Dropping it would allow a second build, and a
				// second instance would replace the first.
				if ((getNavigateToNativeMethod = WxWorkBaseChannelsGrpc.navigateToNativeDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<NavigateToNativeReq, NavigateToNativeResp> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/NavigateToNative.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"NavigateToNative"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new NavigateToNativeReq();
						}
					}));

					// The response factory returns a new NavigateToNativeResp on each call, so
					// replies do not share state.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new NavigateToNativeResp();
						}
					}));


					// Creates the descriptor only once for the life of the class, unless the field
					// is reset to null.
					getNavigateToNativeMethod = builder.build();
					WxWorkBaseChannelsGrpc.navigateToNativeDescriptor = getNavigateToNativeMethod;
				}
			}
		}
		return getNavigateToNativeMethod;
	}

	/**
	 * Cached descriptor for NavigateToH5, taking a NavigateToH5Req and answering with
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<NavigateToH5Req,CommonResponse> navigateToH5Descriptor;

	/**
	 * Method name NavigateToH5, with the same letters and case in the annotation as in the builder
	 * below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/NavigateToH5",
			requestType = NavigateToH5Req.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<NavigateToH5Req, CommonResponse> getNavigateToH5Method() {
		MethodDescriptor<NavigateToH5Req, CommonResponse> getNavigateToH5Method;
		// Fast path outside the lock.
		if ((getNavigateToH5Method = WxWorkBaseChannelsGrpc.navigateToH5Descriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Second read under the shared monitor.
				if ((getNavigateToH5Method = WxWorkBaseChannelsGrpc.navigateToH5Descriptor) == null) {
					MethodDescriptor.Builder<NavigateToH5Req, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/NavigateToH5. Method names are
					// case-sensitive in this path.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "NavigateToH5"));
					builder.setSampledToLocalTracing(true);
					// Each newInstance call gives a blank NavigateToH5Req.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new NavigateToH5Req();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Builds the descriptor, then publishes it on the next line.
					getNavigateToH5Method = builder.build();
					WxWorkBaseChannelsGrpc.navigateToH5Descriptor = getNavigateToH5Method;
				}
			}
		}
		return getNavigateToH5Method;
	}

	/**
	 * Cached descriptor whose RPC name is GetGetCompanyRoot, as written in both the annotation and
	 * the builder, mapping a GetCompanyRootReq to a GetCompanyRootRes.
	 */
	public static volatile io.grpc.MethodDescriptor<GetCompanyRootReq,GetCompanyRootRes> getCompanyRootDescriptor;

	/**
	 * The full name here, wxwork_channels.WxWorkBaseChannels/GetGetCompanyRoot, and the builder's
	 * string must stay identical, including the repeated word.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetGetCompanyRoot",
			requestType = GetCompanyRootReq.class,
			responseType = GetCompanyRootRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<GetCompanyRootReq, GetCompanyRootRes> getGetGetCompanyRootMethod() {
		MethodDescriptor<GetCompanyRootReq, GetCompanyRootRes> getCompanyRootMethod;
		// The local is named getCompanyRootMethod and only ever holds this descriptor.
		if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getCompanyRootDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock so that concurrent first callers end up with one
				// descriptor.
				if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getCompanyRootDescriptor) == null) {
					MethodDescriptor.Builder<GetCompanyRootReq, GetCompanyRootRes> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Produces wxwork_channels.WxWorkBaseChannels/GetGetCompanyRoot, the path a
					// server must register for this call to reach it.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetGetCompanyRoot"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCompanyRootReq();
						}
					}));
					// The response factory returns an empty GetCompanyRootRes to be filled from
					// the reply.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCompanyRootRes();
						}
					}));
					// Built once; later callers take the fast path.
					getCompanyRootMethod = builder.build();
					WxWorkBaseChannelsGrpc.getCompanyRootDescriptor = getCompanyRootMethod;
				}
			}
		}
		return getCompanyRootMethod;
	}

	/**
	 * Cached descriptor for PopApp, pairing PopAppReq with CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<PopAppReq,CommonResponse> popAppDescriptor;

	/**
	 * The annotation repeats PopApp as the method name. If the builder string were changed alone,
	 * the two would describe different paths.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/PopApp",
			requestType = PopAppReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<PopAppReq,CommonResponse> getPopAppMethod() {
		io.grpc.MethodDescriptor<PopAppReq,CommonResponse> popAppMethod;
		// Unlocked read; returns at once when the descriptor already exists.
		if ((popAppMethod = WxWorkBaseChannelsGrpc.popAppDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Inside the lock the field is read again, because a thread that won the race may
				// already have published it.
				if ((popAppMethod = WxWorkBaseChannelsGrpc.popAppDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<PopAppReq,CommonResponse> builder =
							io.grpc.MethodDescriptor.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Joins to wxwork_channels.WxWorkBaseChannels/PopApp.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
							"wxwork_channels.WxWorkBaseChannels", "PopApp"));
					builder.setSampledToLocalTracing(true);
					// The request marshaller obtains each PopAppReq from this factory, always as a
					// new, empty object.
					builder.setRequestMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new PopAppReq();
								}
							}));
					builder.setResponseMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new CommonResponse();
								}
							}));
					// Build happens only after every setter above has run.
					popAppMethod = builder.build();
					// The volatile store makes the descriptor visible to threads that never enter
					// the lock.
					WxWorkBaseChannelsGrpc.popAppDescriptor = popAppMethod;
				}
			}
		}
		return popAppMethod;
	}

	/**
	 * Cached descriptor for ToWechatMiniApp, taking a ToWechatMiniAppReq and answering with
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ToWechatMiniAppReq,CommonResponse> toWechatMiniAppDescriptor;

	/**
	 * Metadata for the same unary method the builder defines below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ToWechatMiniApp",
			requestType = ToWechatMiniAppReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<ToWechatMiniAppReq, CommonResponse> getToWechatMiniAppMethod() {
		MethodDescriptor<ToWechatMiniAppReq, CommonResponse> getToWechatMiniAppMethod;
		// Fast path that skips synchronisation once the field is set.
		if ((getToWechatMiniAppMethod = WxWorkBaseChannelsGrpc.toWechatMiniAppDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check, so two threads racing on first use cannot both build.
				if ((getToWechatMiniAppMethod = WxWorkBaseChannelsGrpc.toWechatMiniAppDescriptor) == null) {
					MethodDescriptor.Builder<ToWechatMiniAppReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ToWechatMiniApp.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ToWechatMiniApp"));
					builder.setSampledToLocalTracing(true);
					// The factory supplies a fresh ToWechatMiniAppReq per call.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ToWechatMiniAppReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// The descriptor is built once and cached for all later calls.
					getToWechatMiniAppMethod = builder.build();
					WxWorkBaseChannelsGrpc.toWechatMiniAppDescriptor = getToWechatMiniAppMethod;
				}
			}
		}
		return getToWechatMiniAppMethod;
	}

	/**
	 * Cached descriptor for OpenDirectoryOrFile, using an OpenDirectoryOrFileRequest and a
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<OpenDirectoryOrFileRequest,CommonResponse> openDirectoryOrFileDescriptor;

	/**
	 * Name and types here must match the builder and the generic parameters below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/OpenDirectoryOrFile",
			requestType = OpenDirectoryOrFileRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<OpenDirectoryOrFileRequest, CommonResponse> getOpenDirectoryOrFileMethod() {
		MethodDescriptor<OpenDirectoryOrFileRequest, CommonResponse> getOpenDirectoryOrFileMethod;
		// No lock once the descriptor has been published.
		if ((getOpenDirectoryOrFileMethod = WxWorkBaseChannelsGrpc.openDirectoryOrFileDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the shared class lock.
				if ((getOpenDirectoryOrFileMethod = WxWorkBaseChannelsGrpc.openDirectoryOrFileDescriptor) == null) {
					MethodDescriptor.Builder<OpenDirectoryOrFileRequest, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/OpenDirectoryOrFile.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "OpenDirectoryOrFile"));
					builder.setSampledToLocalTracing(true);
					// Each request message comes from this factory as an empty
					// OpenDirectoryOrFileRequest.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new OpenDirectoryOrFileRequest();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Build followed by the volatile publish on the next line.
					getOpenDirectoryOrFileMethod = builder.build();
					WxWorkBaseChannelsGrpc.openDirectoryOrFileDescriptor = getOpenDirectoryOrFileMethod;
				}
			}
		}
		return getOpenDirectoryOrFileMethod;
	}

	/**
	 * Cached descriptor for GetTemporaryDownloadDirectory. Its request type is CommonResponse and
	 * its reply is a FilePathMessage, so here CommonResponse is what the caller sends.
	 */
	public static volatile io.grpc.MethodDescriptor<CommonResponse,FilePathMessage> temporaryDownloadDirectoryDescriptor;

	/**
	 * The annotation lists CommonResponse as requestType. Whatever side issues the call must
	 * therefore send a CommonResponse message, not a dedicated request class.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetTemporaryDownloadDirectory",
			requestType = CommonResponse.class,
			responseType = FilePathMessage.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<CommonResponse, FilePathMessage> getGetTemporaryDownloadDirectoryMethod() {
		MethodDescriptor<CommonResponse, FilePathMessage> getTemporaryDownloadDirectoryMethod;
		// Fast path; the field is volatile, so the read sees a fully built descriptor.
		if ((getTemporaryDownloadDirectoryMethod = WxWorkBaseChannelsGrpc.temporaryDownloadDirectoryDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Second check inside the lock avoids a second build when threads race.
				if ((getTemporaryDownloadDirectoryMethod = WxWorkBaseChannelsGrpc.temporaryDownloadDirectoryDescriptor) == null) {
					MethodDescriptor.Builder<CommonResponse, FilePathMessage> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/GetTemporaryDownloadDirectory.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetTemporaryDownloadDirectory"));
					builder.setSampledToLocalTracing(true);
					// The request factory creates CommonResponse messages, matching the request
					// type named in the annotation.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Replies are parsed into a fresh FilePathMessage from this factory.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FilePathMessage();
						}
					}));
					// The descriptor is built once, then stored in the shared field.
					getTemporaryDownloadDirectoryMethod = builder.build();
					WxWorkBaseChannelsGrpc.temporaryDownloadDirectoryDescriptor = getTemporaryDownloadDirectoryMethod;
				}
			}
		}
		return getTemporaryDownloadDirectoryMethod;
	}

	/**
	 * Cached descriptor for SaveFileToDirectory, which uses FilePathMessage as both request and
	 * reply.
	 */
	public static volatile io.grpc.MethodDescriptor<FilePathMessage,FilePathMessage> saveFileToDirectoryDescriptor;

	/**
	 * Both requestType and responseType are FilePathMessage, so the two marshallers below are
	 * built from the same message class.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/SaveFileToDirectory",
			requestType = FilePathMessage.class,
			responseType = FilePathMessage.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<FilePathMessage, FilePathMessage> getSaveFileToDirectoryMethod() {
		MethodDescriptor<FilePathMessage, FilePathMessage> getSaveFileToDirectoryMethod;
		// Returns the cached descriptor without locking when it is already set.
		if ((getSaveFileToDirectoryMethod = WxWorkBaseChannelsGrpc.saveFileToDirectoryDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the lock.
				if ((getSaveFileToDirectoryMethod = WxWorkBaseChannelsGrpc.saveFileToDirectoryDescriptor) == null) {
					MethodDescriptor.Builder<FilePathMessage, FilePathMessage> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/SaveFileToDirectory.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "SaveFileToDirectory"));
					builder.setSampledToLocalTracing(true);
					// Even though both sides use FilePathMessage, the request and response
					// marshallers get separate factories, and each call to newInstance returns a
					// new object.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FilePathMessage();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FilePathMessage();
						}
					}));
					// Built once and published on the next line.
					getSaveFileToDirectoryMethod = builder.build();
					WxWorkBaseChannelsGrpc.saveFileToDirectoryDescriptor = getSaveFileToDirectoryMethod;
				}
			}
		}
		return getSaveFileToDirectoryMethod;
	}

	/**
	 * Cached descriptor for GetUploadFilePath, with the same message pair as
	 * GetTemporaryDownloadDirectory: a CommonResponse request and a FilePathMessage reply.
	 */
	public static volatile io.grpc.MethodDescriptor<CommonResponse,FilePathMessage> uploadFilePathDescriptor;

	/**
	 * This metadata differs from GetTemporaryDownloadDirectory only in the method name, so the
	 * path alone separates the two calls.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetUploadFilePath",
			requestType = CommonResponse.class,
			responseType = FilePathMessage.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<CommonResponse, FilePathMessage> getGetUploadFilePathMethod() {
		MethodDescriptor<CommonResponse, FilePathMessage> getUploadFilePathMethod;
		// Fast path without the lock.
		if ((getUploadFilePathMethod = WxWorkBaseChannelsGrpc.uploadFilePathDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-read under the lock.
				if ((getUploadFilePathMethod = WxWorkBaseChannelsGrpc.uploadFilePathDescriptor) == null) {
					MethodDescriptor.Builder<CommonResponse, FilePathMessage> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/GetUploadFilePath.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetUploadFilePath"));
					builder.setSampledToLocalTracing(true);
					// The request factory yields an empty CommonResponse.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FilePathMessage();
						}
					}));
					// Built after both marshallers are set.
					getUploadFilePathMethod = builder.build();
					WxWorkBaseChannelsGrpc.uploadFilePathDescriptor = getUploadFilePathMethod;
				}
			}
		}
		return getUploadFilePathMethod;
	}

	/**
	 * Cached descriptor for ToWeworkAdmin, taking a ToWeworkAdminReq and returning a
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ToWeworkAdminReq,CommonResponse> toWeworkAdminDescriptor;

	/**
	 * The name ToWeworkAdmin appears here and in the builder, and the two must match letter for
	 * letter.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ToWeworkAdmin",
			requestType = ToWeworkAdminReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<ToWeworkAdminReq, CommonResponse> getToWeworkAdminMethod() {
		MethodDescriptor<ToWeworkAdminReq, CommonResponse> getToWeworkAdminMethod;
		// Returns immediately once the field holds a descriptor.
		if ((getToWeworkAdminMethod = WxWorkBaseChannelsGrpc.toWeworkAdminDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double-checked under the class lock.
				if ((getToWeworkAdminMethod = WxWorkBaseChannelsGrpc.toWeworkAdminDescriptor) == null) {
					MethodDescriptor.Builder<ToWeworkAdminReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ToWeworkAdmin.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ToWeworkAdmin"));
					builder.setSampledToLocalTracing(true);
					// Each request message is a new ToWeworkAdminReq from this factory.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ToWeworkAdminReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// The descriptor is built only on the first call that finds the field null
					// inside the lock.
					getToWeworkAdminMethod = builder.build();
					WxWorkBaseChannelsGrpc.toWeworkAdminDescriptor = getToWeworkAdminMethod;
				}
			}
		}
		return getToWeworkAdminMethod;
	}

	/**
	 * Cached descriptor for BatchInviteMember, with its own pair BatchInviteMemberReq and
	 * BatchInviteMemberResp.
	 */
	public static volatile io.grpc.MethodDescriptor<BatchInviteMemberReq,BatchInviteMemberResp> batchInviteMemberDescriptor;

	/**
	 * Unary method metadata that must agree with the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/BatchInviteMember",
			requestType = BatchInviteMemberReq.class,
			responseType = BatchInviteMemberResp.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<BatchInviteMemberReq, BatchInviteMemberResp> getBatchInviteMemberMethod() {
		MethodDescriptor<BatchInviteMemberReq, BatchInviteMemberResp> getBatchInviteMemberMethod;
		// Fast path when the field is set.
		if ((getBatchInviteMemberMethod = WxWorkBaseChannelsGrpc.batchInviteMemberDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check after acquiring the lock.
				if ((getBatchInviteMemberMethod = WxWorkBaseChannelsGrpc.batchInviteMemberDescriptor) == null) {
					MethodDescriptor.Builder<BatchInviteMemberReq, BatchInviteMemberResp> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/BatchInviteMember.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "BatchInviteMember"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new BatchInviteMemberReq();
						}
					}));
					// The response factory returns an empty BatchInviteMemberResp for each reply.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new BatchInviteMemberResp();
						}
					}));
					// Built once and then published.
					getBatchInviteMemberMethod = builder.build();
					WxWorkBaseChannelsGrpc.batchInviteMemberDescriptor = getBatchInviteMemberMethod;
				}
			}
		}
		return getBatchInviteMemberMethod;
	}

	/**
	 * Cached descriptor for StartMeeting, mapping a StartMeetingReq to a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<StartMeetingReq,CommonResponse> startMeetingDescriptor;

	/**
	 * The annotation and the builder must use the same StartMeeting name.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/StartMeeting",
			requestType = StartMeetingReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<StartMeetingReq, CommonResponse> getStartMeetingMethod() {
		MethodDescriptor<StartMeetingReq, CommonResponse> getStartMeetingMethod;
		// Returns without locking when the descriptor already exists.
		if ((getStartMeetingMethod = WxWorkBaseChannelsGrpc.startMeetingDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Second check under the shared monitor.
				if ((getStartMeetingMethod = WxWorkBaseChannelsGrpc.startMeetingDescriptor) == null) {
					MethodDescriptor.Builder<StartMeetingReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/StartMeeting.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "StartMeeting"));
					builder.setSampledToLocalTracing(true);
					// The factory creates a fresh StartMeetingReq per call.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new StartMeetingReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// The descriptor is built, then stored in the volatile field.
					getStartMeetingMethod = builder.build();
					WxWorkBaseChannelsGrpc.startMeetingDescriptor = getStartMeetingMethod;
				}
			}
		}
		return getStartMeetingMethod;
	}

	/**
	 * Cached descriptor for createConversation, which begins with a lower-case c, mapping a
	 * ConversationRequest to a ConversationResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<ConversationRequest,ConversationResponse> createConversationDescriptor;

	/**
	 * The path is case-sensitive, so wxwork_channels.WxWorkBaseChannels/createConversation and a
	 * capitalised CreateConversation would be different methods.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/createConversation",
			requestType = ConversationRequest.class,
			responseType = ConversationResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<ConversationRequest, ConversationResponse> getCreateConversationMethod() {
		MethodDescriptor<ConversationRequest, ConversationResponse> getCreateConversationMethod;
		// Fast path outside the lock.
		if ((getCreateConversationMethod = WxWorkBaseChannelsGrpc.createConversationDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check inside the lock.
				if ((getCreateConversationMethod = WxWorkBaseChannelsGrpc.createConversationDescriptor) == null) {
					MethodDescriptor.Builder<ConversationRequest, ConversationResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// The builder keeps the lower-case createConversation, matching the
					// annotation.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "createConversation"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ConversationRequest();
						}
					}));
					// Replies are read into a new ConversationResponse.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ConversationResponse();
						}
					}));
					// Built once; later calls return the cached instance.
					getCreateConversationMethod = builder.build();
					WxWorkBaseChannelsGrpc.createConversationDescriptor = getCreateConversationMethod;
				}
			}
		}
		return getCreateConversationMethod;
	}

	/**
	 * Cached descriptor for FtnDownloadAndOpenFile, with its own request and response classes.
	 */
	public static volatile io.grpc.MethodDescriptor<FtnDownloadAndOpenFileReq,FtnDownloadAndOpenFileResp> ftnDownloadAndOpenFileDescriptor;

	/**
	 * Metadata for the unary FtnDownloadAndOpenFile method, kept in step with the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/FtnDownloadAndOpenFile",
			requestType = FtnDownloadAndOpenFileReq.class,
			responseType = FtnDownloadAndOpenFileResp.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<FtnDownloadAndOpenFileReq, FtnDownloadAndOpenFileResp> getFtnDownloadAndOpenFileMethod() {
		MethodDescriptor<FtnDownloadAndOpenFileReq, FtnDownloadAndOpenFileResp> getFtnDownloadAndOpenFileMethod;
		// Unlocked read of the volatile field.
		if ((getFtnDownloadAndOpenFileMethod = WxWorkBaseChannelsGrpc.ftnDownloadAndOpenFileDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock so that only one instance is published.
				if ((getFtnDownloadAndOpenFileMethod = WxWorkBaseChannelsGrpc.ftnDownloadAndOpenFileDescriptor) == null) {
					MethodDescriptor.Builder<FtnDownloadAndOpenFileReq, FtnDownloadAndOpenFileResp> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/FtnDownloadAndOpenFile.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "FtnDownloadAndOpenFile"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FtnDownloadAndOpenFileReq();
						}
					}));
					// The response factory returns an empty FtnDownloadAndOpenFileResp.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FtnDownloadAndOpenFileResp();
						}
					}));
					// Built only after all the required settings have been applied.
					getFtnDownloadAndOpenFileMethod = builder.build();
					WxWorkBaseChannelsGrpc.ftnDownloadAndOpenFileDescriptor = getFtnDownloadAndOpenFileMethod;
				}
			}
		}
		return getFtnDownloadAndOpenFileMethod;
	}

	/**
	 * Cached descriptor for previewUseWedrive, whose name begins with a lower-case p, taking a
	 * PreviewUseWedriveReq and returning a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<PreviewUseWedriveReq,CommonResponse> previewUseWedriveDescriptor;

	/**
	 * The lower-case previewUseWedrive in this full name must be matched exactly by the builder
	 * and by whatever side serves the call.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/previewUseWedrive",
			requestType = PreviewUseWedriveReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<PreviewUseWedriveReq, CommonResponse> getPreviewUseWedriveMethod() {
		MethodDescriptor<PreviewUseWedriveReq, CommonResponse> getPreviewUseWedriveMethod;
		// Fast path once published.
		if ((getPreviewUseWedriveMethod = WxWorkBaseChannelsGrpc.previewUseWedriveDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the class lock.
				if ((getPreviewUseWedriveMethod = WxWorkBaseChannelsGrpc.previewUseWedriveDescriptor) == null) {
					MethodDescriptor.Builder<PreviewUseWedriveReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/previewUseWedrive.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "previewUseWedrive"));
					builder.setSampledToLocalTracing(true);
					// Each request is a new PreviewUseWedriveReq from the factory.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new PreviewUseWedriveReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Built once and stored on the next line.
					getPreviewUseWedriveMethod = builder.build();
					WxWorkBaseChannelsGrpc.previewUseWedriveDescriptor = getPreviewUseWedriveMethod;
				}
			}
		}
		return getPreviewUseWedriveMethod;
	}

	/**
	 * Cached descriptor for ReportCrash. The request class is CrashReportReq, whose word order
	 * differs from the method name.
	 */
	public static volatile io.grpc.MethodDescriptor<CrashReportReq,CommonResponse> reportCrashDescriptor;

	/**
	 * requestType is CrashReportReq even though the method is ReportCrash; only the class listed
	 * here and in the factory below decides the message type.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ReportCrash",
			requestType = CrashReportReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<CrashReportReq, CommonResponse> getReportCrashMethod() {
		MethodDescriptor<CrashReportReq, CommonResponse> getReportCrashMethod;
		// Returns the cached descriptor without locking when available.
		if ((getReportCrashMethod = WxWorkBaseChannelsGrpc.reportCrashDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-read under the lock.
				if ((getReportCrashMethod = WxWorkBaseChannelsGrpc.reportCrashDescriptor) == null) {
					MethodDescriptor.Builder<CrashReportReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ReportCrash.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "ReportCrash"));
					builder.setSampledToLocalTracing(true);
					// The factory yields an empty CrashReportReq for each request.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CrashReportReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// The descriptor is built once.
					getReportCrashMethod = builder.build();
					WxWorkBaseChannelsGrpc.reportCrashDescriptor = getReportCrashMethod;
				}
			}
		}
		return getReportCrashMethod;
	}

	/**
	 * Cached descriptor for JumpWithUrl, mapping a JumpWithUrlReq to a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<JumpWithUrlReq,CommonResponse> jumpWithUrlDescriptor;

	/**
	 * The method name JumpWithUrl here and in the builder must stay identical.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/JumpWithUrl",
			requestType = JumpWithUrlReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<JumpWithUrlReq, CommonResponse> getJumpWithUrlMethod() {
		MethodDescriptor<JumpWithUrlReq, CommonResponse> getJumpWithUrlMethod;
		// Fast path outside the lock.
		if ((getJumpWithUrlMethod = WxWorkBaseChannelsGrpc.jumpWithUrlDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check inside the lock.
				if ((getJumpWithUrlMethod = WxWorkBaseChannelsGrpc.jumpWithUrlDescriptor) == null) {
					MethodDescriptor.Builder<JumpWithUrlReq, CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/JumpWithUrl.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "JumpWithUrl"));
					builder.setSampledToLocalTracing(true);
					// Each request comes from the factory as a fresh JumpWithUrlReq.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new JumpWithUrlReq();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Built once and then published through the volatile field.
					getJumpWithUrlMethod = builder.build();
					WxWorkBaseChannelsGrpc.jumpWithUrlDescriptor = getJumpWithUrlMethod;
				}
			}
		}
		return getJumpWithUrlMethod;
	}

	/**
	 * Cached descriptor for OpenFlutterWindow, taking an OpenFlutterWindowReq and returning a
	 * CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<OpenFlutterWindowReq,CommonResponse> openFlutterWindowDescriptor;

	/**
	 * Unary metadata for OpenFlutterWindow that must agree with the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/OpenFlutterWindow",
			requestType = OpenFlutterWindowReq.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<OpenFlutterWindowReq,CommonResponse> getOpenFlutterWindowMethod() {
		io.grpc.MethodDescriptor<OpenFlutterWindowReq,CommonResponse> openFlutterWindowMethod;
		// Returns straight away if the descriptor is already built.
		if ((openFlutterWindowMethod = WxWorkBaseChannelsGrpc.openFlutterWindowDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the shared class lock.
				if ((openFlutterWindowMethod = WxWorkBaseChannelsGrpc.openFlutterWindowDescriptor) == null) {
					MethodDescriptor.Builder<OpenFlutterWindowReq,CommonResponse> builder =
							MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Joins to wxwork_channels.WxWorkBaseChannels/OpenFlutterWindow.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
							"wxwork_channels.WxWorkBaseChannels", "OpenFlutterWindow"));
					builder.setSampledToLocalTracing(true);
					// Each OpenFlutterWindowReq is created new through the factory.
					builder.setRequestMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new OpenFlutterWindowReq();
								}
							}));
					builder.setResponseMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new CommonResponse();
								}
							}));
					// Built once under the lock.
					openFlutterWindowMethod = builder.build();
					WxWorkBaseChannelsGrpc.openFlutterWindowDescriptor = openFlutterWindowMethod;
				}
			}
		}
		return openFlutterWindowMethod;
	}

	/**
	 * Cached descriptor for GetAppinfo, mapping a GetAppinfoReq to a GetAppinfoRes.
	 */
	public static volatile io.grpc.MethodDescriptor<GetAppinfoReq,GetAppinfoRes> getAppinfoDescriptor;

	/**
	 * The name GetAppinfo, with a lower-case i, is used here and in the builder alike.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetAppinfo",
			requestType = GetAppinfoReq.class,
			responseType = GetAppinfoRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<GetAppinfoReq, GetAppinfoRes> getGetAppinfoMethod() {
		MethodDescriptor<GetAppinfoReq, GetAppinfoRes> getGetAppinfoMethod;
		// Fast path without synchronisation.
		if ((getGetAppinfoMethod = WxWorkBaseChannelsGrpc.getAppinfoDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check inside the lock.
				if ((getGetAppinfoMethod = WxWorkBaseChannelsGrpc.getAppinfoDescriptor) == null) {
					MethodDescriptor.Builder<GetAppinfoReq, GetAppinfoRes> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/GetAppinfo.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetAppinfo"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetAppinfoReq();
						}
					}));
					// The response factory returns a new GetAppinfoRes.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetAppinfoRes();
						}
					}));
					// Built once, then published.
					getGetAppinfoMethod = builder.build();
					WxWorkBaseChannelsGrpc.getAppinfoDescriptor = getGetAppinfoMethod;
				}
			}
		}
		return getGetAppinfoMethod;
	}

	/**
	 * Cached descriptor for GetCachedNetworkImagePath, with the pair GetCachedNetworkImagePathReq
	 * and GetCachedNetworkImagePathRes.
	 */
	public static volatile io.grpc.MethodDescriptor<GetCachedNetworkImagePathReq, GetCachedNetworkImagePathRes> cachedNetworkImagePathDescriptor;

	/**
	 * Metadata for GetCachedNetworkImagePath, matching the builder string below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetCachedNetworkImagePath",
			requestType = GetCachedNetworkImagePathReq.class,
			responseType = GetCachedNetworkImagePathRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<GetCachedNetworkImagePathReq, GetCachedNetworkImagePathRes> getGetCachedNetworkImagePathMethod() {
		MethodDescriptor<GetCachedNetworkImagePathReq, GetCachedNetworkImagePathRes> getCachedNetworkImagePathMethod;
		// Fast path once the field is set.
		if ((getCachedNetworkImagePathMethod = WxWorkBaseChannelsGrpc.cachedNetworkImagePathDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock.
				if ((getCachedNetworkImagePathMethod = WxWorkBaseChannelsGrpc.cachedNetworkImagePathDescriptor) == null) {
					MethodDescriptor.Builder<GetCachedNetworkImagePathReq, GetCachedNetworkImagePathRes> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/GetCachedNetworkImagePath.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetCachedNetworkImagePath"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCachedNetworkImagePathReq();
						}
					}));
					// Replies go into an empty GetCachedNetworkImagePathRes from this factory.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCachedNetworkImagePathRes();
						}
					}));
					// The descriptor is built only once.
					getCachedNetworkImagePathMethod = builder.build();
					WxWorkBaseChannelsGrpc.cachedNetworkImagePathDescriptor = getCachedNetworkImagePathMethod;
				}
			}
		}
		return getCachedNetworkImagePathMethod;
	}

	/**
	 * Cached descriptor for GetCompanyConfig, mapping a GetCompanyConfigReq to a
	 * GetCompanyConfigRes.
	 */
	public static volatile io.grpc.MethodDescriptor<GetCompanyConfigReq, GetCompanyConfigRes> getCompanyConfigDescriptor;

	/**
	 * The annotation describes the same unary GetCompanyConfig method the builder creates.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/GetCompanyConfig",
			requestType = GetCompanyConfigReq.class,
			responseType = GetCompanyConfigRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<GetCompanyConfigReq, GetCompanyConfigRes> getGetCompanyConfigMethod() {
		MethodDescriptor<GetCompanyConfigReq, GetCompanyConfigRes> getCompanyConfigMethod;
		// Returns the cached descriptor without locking when available.
		if ((getCompanyConfigMethod = WxWorkBaseChannelsGrpc.getCompanyConfigDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check inside the lock.
				if ((getCompanyConfigMethod = WxWorkBaseChannelsGrpc.getCompanyConfigDescriptor) == null) {
					MethodDescriptor.Builder<GetCompanyConfigReq, GetCompanyConfigRes> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/GetCompanyConfig.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "GetCompanyConfig"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCompanyConfigReq();
						}
					}));
					// The response factory gives a new GetCompanyConfigRes per reply.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetCompanyConfigRes();
						}
					}));
					// Built once, then stored.
					getCompanyConfigMethod = builder.build();
					WxWorkBaseChannelsGrpc.getCompanyConfigDescriptor = getCompanyConfigMethod;
				}
			}
		}
		return getCompanyConfigMethod;
	}

	/**
	 * Cached descriptor for getDisplayNameByVid, whose request type is TimeStampMessage and whose
	 * reply is a GetDisplayNameByVidResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<TimeStampMessage, GetDisplayNameByVidResponse> getDisplayNameByVidDescriptor;

	/**
	 * The full name begins the method part with a lower-case g, and the request class is
	 * TimeStampMessage, not a class named after the method; both must be matched by the builder.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/getDisplayNameByVid",
			requestType = TimeStampMessage.class,
			responseType = GetDisplayNameByVidResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<TimeStampMessage, GetDisplayNameByVidResponse> getGetDisplayNameByVidMethod() {
		// The local is named getCompanyRootMethod but only ever holds the getDisplayNameByVid
		// descriptor. It has no link to getCompanyRootDescriptor.
		MethodDescriptor<TimeStampMessage, GetDisplayNameByVidResponse> getCompanyRootMethod;
		if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getDisplayNameByVidDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock.
				if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getDisplayNameByVidDescriptor) == null) {
					MethodDescriptor.Builder<TimeStampMessage, GetDisplayNameByVidResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/getDisplayNameByVid.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "getDisplayNameByVid"));
					builder.setSampledToLocalTracing(true);
					// The request factory creates TimeStampMessage instances, matching requestType
					// in the annotation.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new TimeStampMessage();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetDisplayNameByVidResponse();
						}
					}));
					// The descriptor is built once, then stored in getDisplayNameByVidDescriptor.
					getCompanyRootMethod = builder.build();
					WxWorkBaseChannelsGrpc.getDisplayNameByVidDescriptor = getCompanyRootMethod;
				}
			}
		}
		return getCompanyRootMethod;
	}

	/**
	 * Cached descriptor for getNameByUser, taking a SignedPayload and returning a
	 * GetNameByUserResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<SignedPayload, GetNameByUserResponse> getNameByUserDescriptor;

	/**
	 * requestType is SignedPayload, and the builder's request factory below must produce the same
	 * class.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/getNameByUser",
			requestType = SignedPayload.class,
			responseType = GetNameByUserResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<SignedPayload, GetNameByUserResponse> getGetNameByUserMethod() {
		// As in the previous getter, the local getCompanyRootMethod here holds only the
		// getNameByUser descriptor.
		MethodDescriptor<SignedPayload, GetNameByUserResponse> getCompanyRootMethod;
		if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getNameByUserDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the class lock.
				if ((getCompanyRootMethod = WxWorkBaseChannelsGrpc.getNameByUserDescriptor) == null) {
					MethodDescriptor.Builder<SignedPayload, GetNameByUserResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/getNameByUser.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "getNameByUser"));
					builder.setSampledToLocalTracing(true);
					// Each request is a fresh SignedPayload from this factory.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SignedPayload();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new GetNameByUserResponse();
						}
					}));
					// Built once and published to getNameByUserDescriptor.
					getCompanyRootMethod = builder.build();
					WxWorkBaseChannelsGrpc.getNameByUserDescriptor = getCompanyRootMethod;
				}
			}
		}
		return getCompanyRootMethod;
	}

	/**
	 * Cached descriptor for SetHrAppGuidSucces, spelled this way, mapping a SetHrAppGuidSuccesReq
	 * to a PbExtendableMessage reply.
	 */
	public static volatile io.grpc.MethodDescriptor<SetHrAppGuidSuccesReq, PbExtendableMessage> setHrAppGuidSuccesDescriptor;


	/**
	 * The full name uses the spelling SetHrAppGuidSucces, and the builder below uses the same one,
	 * so the two resolve to one path.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/SetHrAppGuidSucces",
			requestType = SetHrAppGuidSuccesReq.class,
			responseType = PbExtendableMessage.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<SetHrAppGuidSuccesReq, PbExtendableMessage> getSetHrAppGuidSuccesMethod() {
		MethodDescriptor<SetHrAppGuidSuccesReq,PbExtendableMessage> method;
		// Fast path outside the lock.
		if ((method = WxWorkBaseChannelsGrpc.setHrAppGuidSuccesDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check inside the lock.
				if ((method = WxWorkBaseChannelsGrpc.setHrAppGuidSuccesDescriptor) == null) {
					MethodDescriptor.Builder<SetHrAppGuidSuccesReq,PbExtendableMessage> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/SetHrAppGuidSucces.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "SetHrAppGuidSucces"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SetHrAppGuidSuccesReq();
						}
					}));
					// The reply type is PbExtendableMessage, created empty by this factory for
					// each response.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new PbExtendableMessage();
						}
					}));
					// Built once, then published.
					method = builder.build();
					WxWorkBaseChannelsGrpc.setHrAppGuidSuccesDescriptor = method;
				}
			}
		}
		return method;
	}

	/**
	 * Cached descriptor for SelectWeApp, whose request is a CommonResponse and whose reply is a
	 * SelectWeAppResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<CommonResponse,SelectWeAppResponse> selectWeAppDescriptor;

	/**
	 * As with the file-path getters, CommonResponse is listed as the request type here, so callers
	 * send a CommonResponse message.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/SelectWeApp",
			requestType = CommonResponse.class,
			responseType = SelectWeAppResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<CommonResponse,SelectWeAppResponse> getSelectWeAppMethod() {
		io.grpc.MethodDescriptor<CommonResponse,SelectWeAppResponse> selectWeAppMethod;
		// Fast path when the field is already set.
		if ((selectWeAppMethod = WxWorkBaseChannelsGrpc.selectWeAppDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the lock.
				if ((selectWeAppMethod = WxWorkBaseChannelsGrpc.selectWeAppDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<CommonResponse,SelectWeAppResponse> builder =
							io.grpc.MethodDescriptor.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Joins to wxwork_channels.WxWorkBaseChannels/SelectWeApp.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
							"wxwork_channels.WxWorkBaseChannels", "SelectWeApp"));
					builder.setSampledToLocalTracing(true);
					// Request messages are empty CommonResponse instances from this factory.
					builder.setRequestMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new CommonResponse();
								}
							}));
					// Replies are read into a new SelectWeAppResponse.
					builder.setResponseMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new SelectWeAppResponse();
								}
							}));
					// Built once and then stored.
					selectWeAppMethod = builder.build();
					WxWorkBaseChannelsGrpc.selectWeAppDescriptor = selectWeAppMethod;
				}
			}
		}
		return selectWeAppMethod;
	}

	/**
	 * The OpenUrlInputWindow method sends a CommonResponse as its request and receives an
	 * StringFieldsNano. The getter below shadows this field with a local of the same
	 * name.
	 */
	public static volatile io.grpc.MethodDescriptor<CommonResponse,StringFieldsNano> openUrlInputWindowDescriptor;

	/**
	 * Annotation for OpenUrlInputWindow, whose reply is a StringFieldsNano message, kept in step
	 * with the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/OpenUrlInputWindow",
			requestType = CommonResponse.class,
			responseType = StringFieldsNano.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<CommonResponse,StringFieldsNano> getOpenUrlInputWindowMethod() {
		// Because the local has the field's name, every read and write of the cache inside this
		// getter must use the class-qualified WxWorkBaseChannelsGrpc.openUrlInputWindowDescriptor.
		// An unqualified name here refers only to the local.
		io.grpc.MethodDescriptor<CommonResponse,StringFieldsNano> openUrlInputWindowDescriptor;
		// The right-hand side is the static field and the left is the local, so this is the usual
		// single volatile read.
		if ((openUrlInputWindowDescriptor = WxWorkBaseChannelsGrpc.openUrlInputWindowDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock, again reading the qualified field.
				if ((openUrlInputWindowDescriptor = WxWorkBaseChannelsGrpc.openUrlInputWindowDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<CommonResponse,StringFieldsNano> builder =
							io.grpc.MethodDescriptor.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Joins to wxwork_channels.WxWorkBaseChannels/OpenUrlInputWindow.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName(
							"wxwork_channels.WxWorkBaseChannels", "OpenUrlInputWindow"));
					builder.setSampledToLocalTracing(true);
					builder.setRequestMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new CommonResponse();
								}
							}));
					// The response factory returns an empty StringFieldsNano for each reply.
					builder.setResponseMarshaller(
							NanoMarshallers.marshaller(new MessageFactory2() {
								@Override
								public MessageNano newInstance() {
									return new StringFieldsNano();
								}
							}));
					openUrlInputWindowDescriptor = builder.build();
					// The qualified assignment publishes to the static field. Writing to the
					// unqualified name would only update the local and leave the cache null.
					WxWorkBaseChannelsGrpc.openUrlInputWindowDescriptor = openUrlInputWindowDescriptor;
				}
			}
		}
		// Returns the local, which holds either the cached descriptor or the newly built one.
		return openUrlInputWindowDescriptor;
	}

	/**
	 * Cached descriptor for MessagePreview, mapping a MessagePreviewRequest to a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<MessagePreviewRequest,CommonResponse> messagePreviewDescriptor;

	/**
	 * Metadata for the unary MessagePreview method, matching the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/MessagePreview",
			requestType = MessagePreviewRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<MessagePreviewRequest, CommonResponse> getMessagePreviewMethod() {
		MethodDescriptor<MessagePreviewRequest,CommonResponse> method;
		// Fast path without the lock.
		if ((method = WxWorkBaseChannelsGrpc.messagePreviewDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the class lock.
				if ((method = WxWorkBaseChannelsGrpc.messagePreviewDescriptor) == null) {
					MethodDescriptor.Builder<MessagePreviewRequest,CommonResponse> builder = MethodDescriptor.newBuilder();
					builder.setType(MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/MessagePreview.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels", "MessagePreview"));
					builder.setSampledToLocalTracing(true);
					// Each request is a new MessagePreviewRequest from the factory.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new MessagePreviewRequest();
						}
					}));
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));
					// Built once and published on the next line.
					method = builder.build();
					WxWorkBaseChannelsGrpc.messagePreviewDescriptor = method;
				}
			}
		}
		return method;
	}

	/**
	 * Cached descriptor for FetchOwnAppRoleGeneral, with the pair FetchOwnAppRoleGeneralReq and
	 * FetchOwnAppRoleGeneralRes.
	 */
	public static volatile io.grpc.MethodDescriptor<FetchOwnAppRoleGeneralReq,
			FetchOwnAppRoleGeneralRes> fetchOwnAppRoleGeneralDescriptor;

	/**
	 * The annotation's types and name must match those the builder uses.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/FetchOwnAppRoleGeneral",
			requestType = FetchOwnAppRoleGeneralReq.class,
			responseType = FetchOwnAppRoleGeneralRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<FetchOwnAppRoleGeneralReq,
			FetchOwnAppRoleGeneralRes> getFetchOwnAppRoleGeneralMethod() {
		io.grpc.MethodDescriptor<FetchOwnAppRoleGeneralReq, FetchOwnAppRoleGeneralRes> getFetchOwnAppRoleGeneralMethod;
		// Returns without locking once built.
		if ((getFetchOwnAppRoleGeneralMethod = WxWorkBaseChannelsGrpc.fetchOwnAppRoleGeneralDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check inside the lock.
				if ((getFetchOwnAppRoleGeneralMethod = WxWorkBaseChannelsGrpc.fetchOwnAppRoleGeneralDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<FetchOwnAppRoleGeneralReq, FetchOwnAppRoleGeneralRes> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/FetchOwnAppRoleGeneral.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"FetchOwnAppRoleGeneral"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FetchOwnAppRoleGeneralReq();
						}
					}));

					// The response factory gives an empty FetchOwnAppRoleGeneralRes.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new FetchOwnAppRoleGeneralRes();
						}
					}));


					// Built once, then stored.
					getFetchOwnAppRoleGeneralMethod = builder.build();
					WxWorkBaseChannelsGrpc.fetchOwnAppRoleGeneralDescriptor = getFetchOwnAppRoleGeneralMethod;
				}
			}
		}
		return getFetchOwnAppRoleGeneralMethod;
	}

	/**
	 * Cached descriptor for ForwardImageMessageToContacts, which unlike the URL and link forwards
	 * has its own reply class, ForwardImageMessageToContactsRes.
	 */
	public static volatile io.grpc.MethodDescriptor<ForwardImageMessageToContactsReq,
			ForwardImageMessageToContactsRes> forwardImageToContactsDescriptor;

	/**
	 * Metadata for ForwardImageMessageToContacts, matched by the builder below.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ForwardImageMessageToContacts",
			requestType = ForwardImageMessageToContactsReq.class,
			responseType = ForwardImageMessageToContactsRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<ForwardImageMessageToContactsReq,
			ForwardImageMessageToContactsRes> getForwardImageMessageToContactsMethod() {
		io.grpc.MethodDescriptor<ForwardImageMessageToContactsReq, ForwardImageMessageToContactsRes> getForwardImageToContactsMethod;
		// Fast path once the descriptor exists.
		if ((getForwardImageToContactsMethod = WxWorkBaseChannelsGrpc.forwardImageToContactsDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the lock.
				if ((getForwardImageToContactsMethod = WxWorkBaseChannelsGrpc.forwardImageToContactsDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<ForwardImageMessageToContactsReq, ForwardImageMessageToContactsRes> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ForwardImageMessageToContacts.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"ForwardImageMessageToContacts"));

					builder.setSampledToLocalTracing(true);

					// Each request is an empty ForwardImageMessageToContactsReq.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardImageMessageToContactsReq();
						}
					}));

					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardImageMessageToContactsRes();
						}
					}));


					// Built once and published to forwardImageToContactsDescriptor.
					getForwardImageToContactsMethod = builder.build();
					WxWorkBaseChannelsGrpc.forwardImageToContactsDescriptor = getForwardImageToContactsMethod;
				}
			}
		}
		return getForwardImageToContactsMethod;
	}

	/**
	 * Cached descriptor for ForwardImageMessageToWechat, which has its own request and reply
	 * classes, separate from the contacts variant.
	 */
	public static volatile io.grpc.MethodDescriptor<ForwardImageMessageToWechatReq,
			ForwardImageMessageToWechatRes> forwardImageToWechatDescriptor;

	/**
	 * The name here spells Wechat with a lower-case c, unlike ForwardUrlMessageToWeChatContacts;
	 * paths are case-sensitive, so each spelling must be kept as is.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/ForwardImageMessageToWechat",
			requestType = ForwardImageMessageToWechatReq.class,
			responseType = ForwardImageMessageToWechatRes.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<ForwardImageMessageToWechatReq,
			ForwardImageMessageToWechatRes> getForwardImageMessageToWechatMethod() {
		io.grpc.MethodDescriptor<ForwardImageMessageToWechatReq, ForwardImageMessageToWechatRes> getForwardImageToWechatMethod;
		// Fast path outside the lock.
		if ((getForwardImageToWechatMethod = WxWorkBaseChannelsGrpc.forwardImageToWechatDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check inside the lock.
				if ((getForwardImageToWechatMethod = WxWorkBaseChannelsGrpc.forwardImageToWechatDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<ForwardImageMessageToWechatReq, ForwardImageMessageToWechatRes> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/ForwardImageMessageToWechat.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"ForwardImageMessageToWechat"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardImageMessageToWechatReq();
						}
					}));

					// The response factory returns an empty ForwardImageMessageToWechatRes.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new ForwardImageMessageToWechatRes();
						}
					}));


					// Built once, then stored.
					getForwardImageToWechatMethod = builder.build();
					WxWorkBaseChannelsGrpc.forwardImageToWechatDescriptor = getForwardImageToWechatMethod;
				}
			}
		}
		return getForwardImageToWechatMethod;
	}

	/**
	 * Cached descriptor for SaveImageToAlbum, mapping a SaveImageToAlbumRequest to a
	 * SaveImageToAlbumResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<SaveImageToAlbumRequest,
			SaveImageToAlbumResponse> saveImageToAlbumDescriptor;

	/**
	 * Unary metadata that the builder below must agree with.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/SaveImageToAlbum",
			requestType = SaveImageToAlbumRequest.class,
			responseType = SaveImageToAlbumResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static io.grpc.MethodDescriptor<SaveImageToAlbumRequest,
			SaveImageToAlbumResponse> getSaveImageToAlbumMethod() {
		io.grpc.MethodDescriptor<SaveImageToAlbumRequest, SaveImageToAlbumResponse> getSaveImageToAlbumMethod;
		// Returns at once when the field is set.
		if ((getSaveImageToAlbumMethod = WxWorkBaseChannelsGrpc.saveImageToAlbumDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check under the class lock.
				if ((getSaveImageToAlbumMethod = WxWorkBaseChannelsGrpc.saveImageToAlbumDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<SaveImageToAlbumRequest, SaveImageToAlbumResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/SaveImageToAlbum.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"SaveImageToAlbum"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SaveImageToAlbumRequest();
						}
					}));

					// The reply factory yields a new SaveImageToAlbumResponse each time.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SaveImageToAlbumResponse();
						}
					}));


					// Built once and then published.
					getSaveImageToAlbumMethod = builder.build();
					WxWorkBaseChannelsGrpc.saveImageToAlbumDescriptor = getSaveImageToAlbumMethod;
				}
			}
		}
		return getSaveImageToAlbumMethod;
	}

	/**
	 * Cached descriptor for CloseWXWorkWindow, which uses CommonResponse as both request and
	 * reply.
	 */
	public static volatile io.grpc.MethodDescriptor<CommonResponse,
			CommonResponse> closeWXWorkWindowDescriptor;


	/**
	 * Both message types are CommonResponse. The path CloseWXWorkWindow is therefore the only
	 * thing that separates this call from others using the same class.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/CloseWXWorkWindow",
			requestType = CommonResponse.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<CommonResponse, CommonResponse> getCloseWXWorkWindowMethod() {
		MethodDescriptor<CommonResponse, CommonResponse> getCloseWXWorkWindowMethod;
		// Fast path without the lock.
		if ((getCloseWXWorkWindowMethod = WxWorkBaseChannelsGrpc.closeWXWorkWindowDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock.
				if ((getCloseWXWorkWindowMethod = WxWorkBaseChannelsGrpc.closeWXWorkWindowDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<CommonResponse, CommonResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/CloseWXWorkWindow.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"CloseWXWorkWindow"));

					builder.setSampledToLocalTracing(true);

					// The request factory and the response factory below both produce
					// CommonResponse, each returning a new instance.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));

					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));


					// Built once, then stored.
					getCloseWXWorkWindowMethod = builder.build();
					WxWorkBaseChannelsGrpc.closeWXWorkWindowDescriptor = getCloseWXWorkWindowMethod;
				}
			}
		}
		return getCloseWXWorkWindowMethod;
	}

	/**
	 * Cached descriptor for setFlutterWindowBarColor, whose name begins with a lower-case s,
	 * taking a SetFlutterWindowBarColorRequest and returning a CommonResponse.
	 */
	public static volatile io.grpc.MethodDescriptor<SetFlutterWindowBarColorRequest,
			CommonResponse> setFlutterWindowBarColorDescriptor;

	/**
	 * The lower-case start of setFlutterWindowBarColor in the full name must be matched exactly by
	 * the builder and by whatever side serves the call.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/setFlutterWindowBarColor",
			requestType = SetFlutterWindowBarColorRequest.class,
			responseType = CommonResponse.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<SetFlutterWindowBarColorRequest, CommonResponse> getSetFlutterWindowBarColorMethod() {
		io.grpc.MethodDescriptor<SetFlutterWindowBarColorRequest,CommonResponse> method;
		// Fast path once published.
		if ((method = WxWorkBaseChannelsGrpc.setFlutterWindowBarColorDescriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Double check inside the lock.
				if ((method = WxWorkBaseChannelsGrpc.setFlutterWindowBarColorDescriptor) == null) {
					io.grpc.MethodDescriptor.Builder<SetFlutterWindowBarColorRequest,CommonResponse> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/setFlutterWindowBarColor.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"setFlutterWindowBarColor"));

					builder.setSampledToLocalTracing(true);

					// Each request is a new SetFlutterWindowBarColorRequest.
					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new SetFlutterWindowBarColorRequest();
						}
					}));

					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new CommonResponse();
						}
					}));


					// Built once and stored on the next line.
					method = builder.build();
					WxWorkBaseChannelsGrpc.setFlutterWindowBarColorDescriptor = method;
				}
			}
		}
		return method;
	}

	/**
	 * Cached descriptor for preloadH5, whose name begins with a lower-case p, mapping a
	 * PreloadH5Request to a PreloadH5Response.
	 */
	public static volatile io.grpc.MethodDescriptor<PreloadH5Request,
			PreloadH5Response> preloadH5Descriptor;


	/**
	 * The full name uses the lower-case preloadH5, and the builder must use the same casing.
	 */
	@RpcMethod(
			fullMethodName = "wxwork_channels.WxWorkBaseChannels/preloadH5",
			requestType = PreloadH5Request.class,
			responseType = PreloadH5Response.class,
			methodType = MethodDescriptor.MethodType.UNARY)
	public static MethodDescriptor<PreloadH5Request, PreloadH5Response> getPreloadH5Method() {
		MethodDescriptor<PreloadH5Request, PreloadH5Response> getPreloadH5Method;
		// Fast path outside the lock.
		if ((getPreloadH5Method = WxWorkBaseChannelsGrpc.preloadH5Descriptor) == null) {
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-check under the lock.
				if ((getPreloadH5Method = WxWorkBaseChannelsGrpc.preloadH5Descriptor) == null) {
					io.grpc.MethodDescriptor.Builder<PreloadH5Request, PreloadH5Response> builder = io.grpc.MethodDescriptor
							.newBuilder();
					builder.setType(io.grpc.MethodDescriptor.MethodType.UNARY);
					// Full name wxwork_channels.WxWorkBaseChannels/preloadH5.
					builder.setFullMethodName(MethodDescriptor.generateFullMethodName("wxwork_channels.WxWorkBaseChannels",
							"preloadH5"));

					builder.setSampledToLocalTracing(true);

					builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new PreloadH5Request();
						}
					}));

					// The response factory returns an empty PreloadH5Response.
					builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
						@Override
						public MessageNano newInstance() {
							return new PreloadH5Response();
						}
					}));


					// Built once, then published to preloadH5Descriptor.
					getPreloadH5Method = builder.build();
					WxWorkBaseChannelsGrpc.preloadH5Descriptor = getPreloadH5Method;
				}
			}
		}
		return getPreloadH5Method;
	}

	/**
	 * Cached service descriptor, null until getServiceDescriptor first runs. It is volatile for
	 * the same safe-publication reason as the method fields.
	 */
	public static volatile ServiceDescriptor serviceDescriptor;

	// Lazily builds the service descriptor holding every method of the service.
	public static ServiceDescriptor getServiceDescriptor() {
		// Single volatile read. A non-null value is returned without locking.
		ServiceDescriptor result = serviceDescriptor;
		if (result == null) {
			// Same class monitor as the method getters, so building the service cannot interleave
			// with another thread's first build of any method descriptor.
			synchronized (WxWorkBaseChannelsGrpc.class) {
				// Re-read inside the lock in case another thread finished the build while this one
				// waited.
				result = serviceDescriptor;
				if (result == null) {
					// The service name given here must equal the service part of each method's
					// full name, wxwork_channels.WxWorkBaseChannels; gRPC checks this when the
					// descriptor is built.
					ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("wxwork_channels.WxWorkBaseChannels");
					// These getter calls re-enter the class monitor this thread already holds.
					// Java monitors are reentrant, so this nests instead of deadlocking, and any
					// method descriptor not yet built is built here.
					builder.addMethod(getOpenSelectContactsViewControllerMethod());
					builder.addMethod(getForwardUrlMessageToContactsMethod());
					builder.addMethod(getSendUrlMessageToContactsMethod());
					builder.addMethod(getForwardUrlMessageToWeChatContactsMethod());
					builder.addMethod(getForwardLinkMessageToContactsMethod());
					builder.addMethod(getShowDatePickWindowMethod());
					builder.addMethod(getShowUserProfileMethod());
					builder.addMethod(getNavigateToNativeMethod());
					builder.addMethod(getNavigateToH5Method());
					builder.addMethod(getPopAppMethod());
					builder.addMethod(getToWechatMiniAppMethod());
					builder.addMethod(getOpenDirectoryOrFileMethod());
					builder.addMethod(getGetTemporaryDownloadDirectoryMethod());
					// A new RPC needs an addMethod line in this list as well as its own field and
					// getter; a method left out of this list is not part of the service
					// descriptor.
					builder.addMethod(getSaveFileToDirectoryMethod());
					builder.addMethod(getGetUploadFilePathMethod());
					builder.addMethod(getToWeworkAdminMethod());
					builder.addMethod(getBatchInviteMemberMethod());
					builder.addMethod(getStartMeetingMethod());
					builder.addMethod(getCreateConversationMethod());
					builder.addMethod(getFtnDownloadAndOpenFileMethod());
					builder.addMethod(getPreviewUseWedriveMethod());
					builder.addMethod(getReportCrashMethod());
					builder.addMethod(getJumpWithUrlMethod());
					builder.addMethod(getOpenFlutterWindowMethod());
					builder.addMethod(getGetAppinfoMethod());
					builder.addMethod(getGetCompanyConfigMethod());
					builder.addMethod(getGetGetCompanyRootMethod());
					builder.addMethod(getSetHrAppGuidSuccesMethod());
					builder.addMethod(getFetchOwnAppRoleGeneralMethod());
					builder.addMethod(getGetCachedNetworkImagePathMethod());
					builder.addMethod(getForwardImageMessageToContactsMethod());
					builder.addMethod(getForwardImageMessageToWechatMethod());
					builder.addMethod(getSaveImageToAlbumMethod());
					builder.addMethod(getCloseWXWorkWindowMethod());
					builder.addMethod(getGetDisplayNameByVidMethod());
					builder.addMethod(getGetNameByUserMethod());
					builder.addMethod(getPreloadH5Method());
					builder.addMethod(getSelectWeAppMethod());
					builder.addMethod(getOpenUrlInputWindowMethod());
					builder.addMethod(getMessagePreviewMethod());
					builder.addMethod(getSetFlutterWindowBarColorMethod());
					// build rejects a method whose full name is repeated or carries a different
					// service prefix, so adding the same getter twice would throw here.
					result = builder.build();
					// Stored only after a successful build; if build throws, the field stays null
					// and the next call tries again.
					serviceDescriptor = result;
				}
			}
		}
		// Returns the cached or newly built service descriptor.
		return result;
	}
}
