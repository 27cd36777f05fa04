/*
 * Holds the gRPC method descriptors for the industry_news_channel.IndustryNewsChannel service and
 * combines them into one service descriptor. Each of the eleven unary calls has a public getter
 * paired with a private volatile static field of the same name. The getter builds its descriptor
 * on first use under the class lock and caches it in that field. Each descriptor carries the full
 * method name, the unary type, a local-tracing sampling flag, and request and response marshallers
 * that NanoMarshallers makes from factories of empty IndustryNewsApi messages.
 * getServiceDescriptor calls all eleven getters once and caches the combined result the same way,
 * so later callers share one set of descriptor objects.
 */
package com.tencent.wework.foundation.industry_news_channel;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import io.grpc.ServiceDescriptor;

/**
 * Static holder only. All state lives in twelve volatile static fields: eleven per-method
 * descriptors plus the service descriptor. Each field is written at most once, under the
 * IndustryNewsChannelGrpc.class monitor, and is never reset by the code here.
 */
@GrpcGenerated
public final class IndustryNewsChannelGrpc {

  /**
   * Private and empty so the class cannot be instantiated; every member is static and is reached
   * through the class name.
   */
  private IndustryNewsChannelGrpc() {}

  /**
   * Service part of every full method name, the text before the slash. It is also the name passed
   * to ServiceDescriptor.newBuilder, and gRPC rejects a method whose full name carries a different
   * service part. Changing it here changes both sides together.
   */
  public static final String SERVICE_NAME = "industry_news_channel.IndustryNewsChannel";

  /**
   * The annotation repeats the name and message types as constants that can be read without
   * calling the getter. SERVICE_NAME + '/' + "desktopWindowResize" is String concatenation because
   * the left operand is a String, so it gives
   * "industry_news_channel.IndustryNewsChannel/desktopWindowResize". That text must stay equal to
   * the name the builder produces below.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "desktopWindowResize",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp> getDesktopWindowResizeMethod() {
    // The local shares the field's name and shadows it, which is why the field is always written
    // as IndustryNewsChannelGrpc.getDesktopWindowResizeMethod below. Working on the local means
    // the fast path reads the volatile field only once.
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp> getDesktopWindowResizeMethod;
    // Fast path: once the descriptor exists, the call returns it without taking the lock. Reading
    // into the local and testing it in one expression makes the value that was checked the same
    // value that is returned.
    if ((getDesktopWindowResizeMethod = IndustryNewsChannelGrpc.getDesktopWindowResizeMethod) == null) {
      // Locks on the class object. Every getter and getServiceDescriptor use this same monitor, so
      // two threads racing on first use cannot both build a descriptor for the same method.
      synchronized (IndustryNewsChannelGrpc.class) {
        // Second check inside the lock. Another thread may have built and published the descriptor
        // between the unlocked read and this thread taking the monitor. Without the check, a
        // second, different descriptor object would replace the first one that callers already
        // hold.
        if ((getDesktopWindowResizeMethod = IndustryNewsChannelGrpc.getDesktopWindowResizeMethod) == null) {
          // The builder chain runs through build() before either assignment happens, so the
          // volatile field only ever receives a finished descriptor. The chained assignment then
          // sets the field and the local together, so the return below sees the new value.
          IndustryNewsChannelGrpc.getDesktopWindowResizeMethod = getDesktopWindowResizeMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "desktopWindowResize"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq>() {
                    // Anonymous factory handed to NanoMarshallers.marshaller for the request side.
                    // It captures no state and only supplies message objects.
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq newInstance() {
                      // Each call creates a new, empty DesktopWindowResizeReq, so the factory
                      // never hands the same message instance to two callers.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp>() {
                    // Response-side factory with the same shape as the request one. Its type
                    // argument must match the descriptor's second type parameter, or the builder
                    // call will not compile.
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp newInstance() {
                      // Returns a new empty DesktopWindowResizeResp on each call. This response
                      // type ends in Resp, so the name here must follow the IndustryNewsApi class
                      // exactly.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.DesktopWindowResizeResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the local rather than the field, so no second volatile read is needed. On every path
    // through the method it holds a non-null descriptor.
    return getDesktopWindowResizeMethod;
  }
  /**
   * Cache for the descriptor. Because it is volatile, a descriptor written inside the lock is
   * visible, fully built, to threads on the unlocked fast path. It stays null until the getter
   * first runs, and it may be declared after the method because Java resolves fields used inside
   * method bodies regardless of order.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.DesktopWindowResizeReq,
      IndustryNewsApi.DesktopWindowResizeResp> getDesktopWindowResizeMethod;

  /**
   * The full name here works out to "industry_news_channel.IndustryNewsChannel/jumpToDetailPage".
   * The method part is matched exactly, case included, against the name the other side uses, so it
   * must not be re-cased to follow Java naming.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "jumpToDetailPage",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp> getJumpToDetailPageMethod() {
    // Same double-checked pattern as the window-resize getter: a local copy of the field, an
    // unlocked check, the class lock, a re-check, then the build.
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp> getJumpToDetailPageMethod;
    if ((getJumpToDetailPageMethod = IndustryNewsChannelGrpc.getJumpToDetailPageMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        if ((getJumpToDetailPageMethod = IndustryNewsChannelGrpc.getJumpToDetailPageMethod) == null) {
          // generateFullMethodName joins SERVICE_NAME and "jumpToDetailPage" with a slash. This
          // name and the annotation's string are the same text built two ways, and both must be
          // edited together.
          IndustryNewsChannelGrpc.getJumpToDetailPageMethod = getJumpToDetailPageMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "jumpToDetailPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq newInstance() {
                      // Supplies a fresh JumpToDetailPageReq each time the marshaller asks for
                      // one.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp newInstance() {
                      // The response class for this call is JumpToDetailPageRsp. It must be the
                      // same class named as responseType in the annotation above.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.JumpToDetailPageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here: either the unlocked read or the locked build has filled the local.
    return getJumpToDetailPageMethod;
  }
  /**
   * Written at most once, inside the class lock. It stays null until getJumpToDetailPageMethod
   * first runs, whether that call comes directly or from getServiceDescriptor.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.JumpToDetailPageReq,
      IndustryNewsApi.JumpToDetailPageRsp> getJumpToDetailPageMethod;

  /**
   * Unary, like every call in this service: one LoadingNewsReq in, one LoadingNewsRsp out. The
   * annotation's methodType and the builder's setType both say UNARY and must be changed together.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "loadingNews",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp> getLoadingNewsMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp> getLoadingNewsMethod;
    // If two threads both see null here, both go on to the lock. Only the first one to enter
    // builds the descriptor; the second finds the field already set at the re-check.
    if ((getLoadingNewsMethod = IndustryNewsChannelGrpc.getLoadingNewsMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        if ((getLoadingNewsMethod = IndustryNewsChannelGrpc.getLoadingNewsMethod) == null) {
          // setSampledToLocalTracing(true) marks this method for sampling in gRPC's local tracing.
          // All eleven descriptors in this class set the flag the same way.
          IndustryNewsChannelGrpc.getLoadingNewsMethod = getLoadingNewsMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "loadingNews"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq newInstance() {
                      // Fresh empty LoadingNewsReq per request, so the marshaller never reuses a
                      // message.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp newInstance() {
                      // Fresh empty LoadingNewsRsp per call; its class must match the annotation's
                      // responseType.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.LoadingNewsRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Holds the cached or newly built loadingNews descriptor; it is never null.
    return getLoadingNewsMethod;
  }
  /**
   * Null until first use, then fixed for the life of the class. Once set, readers on the fast path
   * never take the lock.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.LoadingNewsReq,
      IndustryNewsApi.LoadingNewsRsp> getLoadingNewsMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/markConversation". The request and
   * response classes named here and in the builder's type arguments must be the same pair.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "markConversation",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp> getMarkConversationMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp> getMarkConversationMethod;
    // A non-null field means an earlier call finished the whole build, because the field is
    // assigned only after build() returns.
    if ((getMarkConversationMethod = IndustryNewsChannelGrpc.getMarkConversationMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // If build() throws here, the assignment never runs and the field stays null. The monitor
        // is released as the exception leaves the synchronized block, so the next call simply
        // tries again.
        if ((getMarkConversationMethod = IndustryNewsChannelGrpc.getMarkConversationMethod) == null) {
          IndustryNewsChannelGrpc.getMarkConversationMethod = getMarkConversationMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "markConversation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq newInstance() {
                      // New empty MarkConversationReq on every call to newInstance.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp newInstance() {
                      // New empty MarkConversationRsp on every call to newInstance.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.MarkConversationRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the same object on every call after the first, so callers may compare descriptors by
    // identity.
    return getMarkConversationMethod;
  }
  /**
   * Cache shared by direct callers and by getServiceDescriptor, which means both see one and the
   * same descriptor object.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.MarkConversationReq,
      IndustryNewsApi.MarkConversationRsp> getMarkConversationMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/openCommentDialog", with
   * OpenCommentDialogReq and OpenCommentDialogRsp as the message classes.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "openCommentDialog",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp> getOpenCommentDialogMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp> getOpenCommentDialogMethod;
    // Lock-free read for every call after the descriptor exists.
    if ((getOpenCommentDialogMethod = IndustryNewsChannelGrpc.getOpenCommentDialogMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Re-check under the class monitor, so at most one openCommentDialog descriptor is ever
        // stored.
        if ((getOpenCommentDialogMethod = IndustryNewsChannelGrpc.getOpenCommentDialogMethod) == null) {
          IndustryNewsChannelGrpc.getOpenCommentDialogMethod = getOpenCommentDialogMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openCommentDialog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq newInstance() {
                      // Empty OpenCommentDialogReq for the request marshaller.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp newInstance() {
                      // Empty OpenCommentDialogRsp for the response marshaller.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.OpenCommentDialogRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Cached descriptor; the same object comes back on each later call.
    return getOpenCommentDialogMethod;
  }
  /**
   * Set once under the lock and read without it through volatile.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.OpenCommentDialogReq,
      IndustryNewsApi.OpenCommentDialogRsp> getOpenCommentDialogMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/publishRefreshListEvent". Like the
   * others, it pairs a Req type with an Rsp type from IndustryNewsApi.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "publishRefreshListEvent",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp> getPublishRefreshListEventMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp> getPublishRefreshListEventMethod;
    // Unlocked check; most calls stop here once the descriptor has been built.
    if ((getPublishRefreshListEventMethod = IndustryNewsChannelGrpc.getPublishRefreshListEventMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Locked re-check, which guards against a second build when threads race on first use.
        if ((getPublishRefreshListEventMethod = IndustryNewsChannelGrpc.getPublishRefreshListEventMethod) == null) {
          IndustryNewsChannelGrpc.getPublishRefreshListEventMethod = getPublishRefreshListEventMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "publishRefreshListEvent"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq newInstance() {
                      // Empty PublishRefreshListEventReq for the request marshaller.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp newInstance() {
                      // Empty PublishRefreshListEventRsp for the response marshaller.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PublishRefreshListEventRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the publishRefreshListEvent descriptor, built now or cached earlier.
    return getPublishRefreshListEventMethod;
  }
  /**
   * Stays null until the getter runs; it is never cleared afterwards.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.PublishRefreshListEventReq,
      IndustryNewsApi.PublishRefreshListEventRsp> getPublishRefreshListEventMethod;

  /**
   * The method text "pushIndustryNewsCommentPannel", spelling included, is part of the full name
   * sent on the wire and also appears in both message class names. It must stay exactly as it is
   * for the name to keep matching.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pushIndustryNewsCommentPannel",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp> getPushIndustryNewsCommentPannelMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp> getPushIndustryNewsCommentPannelMethod;
    // Returns at once if an earlier call already published the descriptor.
    if ((getPushIndustryNewsCommentPannelMethod = IndustryNewsChannelGrpc.getPushIndustryNewsCommentPannelMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Inside the class lock; only one thread can reach the build for this method.
        if ((getPushIndustryNewsCommentPannelMethod = IndustryNewsChannelGrpc.getPushIndustryNewsCommentPannelMethod) == null) {
          IndustryNewsChannelGrpc.getPushIndustryNewsCommentPannelMethod = getPushIndustryNewsCommentPannelMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "pushIndustryNewsCommentPannel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq newInstance() {
                      // Empty PushIndustryNewsCommentPannelReq per request.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp newInstance() {
                      // Empty PushIndustryNewsCommentPannelRsp per response.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsCommentPannelRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Non-null descriptor, identical across calls.
    return getPushIndustryNewsCommentPannelMethod;
  }
  /**
   * Per-method cache, written once under the class monitor.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.PushIndustryNewsCommentPannelReq,
      IndustryNewsApi.PushIndustryNewsCommentPannelRsp> getPushIndustryNewsCommentPannelMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/pushIndustryNewsWatchingTipsPage"; it is
   * unary with Req and Rsp message types.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pushIndustryNewsWatchingTipsPage",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp> getPushIndustryNewsWatchingTipsPageMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp> getPushIndustryNewsWatchingTipsPageMethod;
    // Fast path with no lock once the field is set.
    if ((getPushIndustryNewsWatchingTipsPageMethod = IndustryNewsChannelGrpc.getPushIndustryNewsWatchingTipsPageMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Re-check so that a descriptor published while this thread waited for the lock is kept.
        if ((getPushIndustryNewsWatchingTipsPageMethod = IndustryNewsChannelGrpc.getPushIndustryNewsWatchingTipsPageMethod) == null) {
          IndustryNewsChannelGrpc.getPushIndustryNewsWatchingTipsPageMethod = getPushIndustryNewsWatchingTipsPageMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "pushIndustryNewsWatchingTipsPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq newInstance() {
                      // Empty PushIndustryNewsWatchingTipsPageReq per request.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp newInstance() {
                      // Empty PushIndustryNewsWatchingTipsPageRsp per response.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the descriptor stored in the local by whichever branch ran.
    return getPushIndustryNewsWatchingTipsPageMethod;
  }
  /**
   * Once set, it holds the single descriptor object for this call.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.PushIndustryNewsWatchingTipsPageReq,
      IndustryNewsApi.PushIndustryNewsWatchingTipsPageRsp> getPushIndustryNewsWatchingTipsPageMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/pushReadingOrWowPage". The method part
   * must stay character for character as written here.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "pushReadingOrWowPage",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp> getPushReadingOrWowPageMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp> getPushReadingOrWowPageMethod;
    // Skips locking entirely after first initialisation.
    if ((getPushReadingOrWowPageMethod = IndustryNewsChannelGrpc.getPushReadingOrWowPageMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Builds only if no thread has done so while this one waited for the monitor.
        if ((getPushReadingOrWowPageMethod = IndustryNewsChannelGrpc.getPushReadingOrWowPageMethod) == null) {
          IndustryNewsChannelGrpc.getPushReadingOrWowPageMethod = getPushReadingOrWowPageMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "pushReadingOrWowPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq newInstance() {
                      // Empty PushReadingOrWowPageReq per request.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp newInstance() {
                      // Empty PushReadingOrWowPageRsp per response.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.PushReadingOrWowPageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // The same pushReadingOrWowPage descriptor on every call after the first.
    return getPushReadingOrWowPageMethod;
  }
  /**
   * Volatile cache, null until the first call of its getter.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.PushReadingOrWowPageReq,
      IndustryNewsApi.PushReadingOrWowPageRsp> getPushReadingOrWowPageMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/showBlockDialog", with
   * ShowBlockDialogReq and ShowBlockDialogRsp.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "showBlockDialog",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp> getShowBlockDialogMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp> getShowBlockDialogMethod;
    // Lock-free return path once the descriptor has been cached.
    if ((getShowBlockDialogMethod = IndustryNewsChannelGrpc.getShowBlockDialogMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Second null check under the shared class lock.
        if ((getShowBlockDialogMethod = IndustryNewsChannelGrpc.getShowBlockDialogMethod) == null) {
          IndustryNewsChannelGrpc.getShowBlockDialogMethod = getShowBlockDialogMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "showBlockDialog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq newInstance() {
                      // Empty ShowBlockDialogReq per request.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp newInstance() {
                      // Empty ShowBlockDialogRsp per response.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.ShowBlockDialogRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Cached showBlockDialog descriptor, never null here.
    return getShowBlockDialogMethod;
  }
  /**
   * Written once inside the lock; readers rely on volatile for a fully built view of it.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.ShowBlockDialogReq,
      IndustryNewsApi.ShowBlockDialogRsp> getShowBlockDialogMethod;

  /**
   * Full name: "industry_news_channel.IndustryNewsChannel/vibration". Its response class is
   * VibrationResp, ending in Resp like DesktopWindowResizeResp, while most calls here use Rsp.
   */
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "vibration",
      requestType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq.class,
      responseType = com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq,
      com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp> getVibrationMethod() {
    MethodDescriptor<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp> getVibrationMethod;
    // Unlocked check; the lock is taken only while the field is still null.
    if ((getVibrationMethod = IndustryNewsChannelGrpc.getVibrationMethod) == null) {
      synchronized (IndustryNewsChannelGrpc.class) {
        // Re-check under the monitor, so the vibration descriptor is built at most once.
        if ((getVibrationMethod = IndustryNewsChannelGrpc.getVibrationMethod) == null) {
          IndustryNewsChannelGrpc.getVibrationMethod = getVibrationMethod = 
              MethodDescriptor.<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq, com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "vibration"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq newInstance() {
                      // Empty VibrationReq per request.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2<com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp>() {
                    @Override
                    public com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp newInstance() {
                      // Empty VibrationResp per response; it must be the same class as the
                      // annotation's responseType.
                      return new com.tencent.wework.foundation.industry_news_channel.IndustryNewsApi.VibrationResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the vibration descriptor, built now or on an earlier call.
    return getVibrationMethod;
  }
  /**
   * Last of the eleven per-method caches; like the others, it is null until first use.
   */
  private static volatile MethodDescriptor<IndustryNewsApi.VibrationReq,
      IndustryNewsApi.VibrationResp> getVibrationMethod;

  /**
   * Builds the service descriptor once with the same double-checked locking and returns the cached
   * object afterwards. Each getter it calls locks the same class monitor, and because Java
   * monitors are reentrant the current thread takes that lock again inside the block without
   * blocking. If grpc's builder rejects a method, the exception leaves the field null and a later
   * call retries.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local; the rest of the method works on that copy.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Takes the class lock. The eleven getter calls below re-enter the same monitor, so building
      // this descriptor and any missing method descriptors happens as a single step for other
      // threads.
      synchronized (IndustryNewsChannelGrpc.class) {
        result = serviceDescriptor;
        // Another thread may have finished building while this one waited for the lock. In that
        // case its result is returned and nothing is rebuilt.
        if (result == null) {
          // Adds all eleven method descriptors, in an order different from their declaration
          // order. ServiceDescriptor checks that every full method name starts with SERVICE_NAME
          // and that no name appears twice, so adding a new call means both a new getter and a
          // matching addMethod line here.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getJumpToDetailPageMethod())
              .addMethod(getOpenCommentDialogMethod())
              .addMethod(getMarkConversationMethod())
              .addMethod(getLoadingNewsMethod())
              .addMethod(getDesktopWindowResizeMethod())
              .addMethod(getVibrationMethod())
              .addMethod(getPushIndustryNewsWatchingTipsPageMethod())
              .addMethod(getPushIndustryNewsCommentPannelMethod())
              .addMethod(getPushReadingOrWowPageMethod())
              .addMethod(getPublishRefreshListEventMethod())
              .addMethod(getShowBlockDialogMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built service descriptor; after the first call it is the same
    // object each time.
    return result;
  }
  /**
   * Cache for the combined descriptor. It is written once inside the class lock and read without
   * it through volatile.
   */
  private static volatile ServiceDescriptor serviceDescriptor;
}
