// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the base of the host's CGI services. A request goes
// to the first of its interceptors that wants it, else to the service's own syncPipelineInternal; the
// host's base request / response headers are not carried here, so fixBaseRequest / fixBaseResponse
// leave the message as it is.
package com.tencent.mm.plugin.appbrand.networking.cgi;

import com.tencent.mm.plugin.appbrand.networking.ICgiService;
import com.tencent.mm.plugin.appbrand.networking.ICgiServiceInterceptor;
import com.tencent.mm.protobuf.BaseProtoBuf;
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf;
import com.tencent.mm.vending.pipeline.Pipeable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCgiService implements ICgiService {
    protected final List<ICgiServiceInterceptor> interceptors = new ArrayList<>();

    @Override
    public <Resp extends ResponseProtoBuf> Pipeable<Resp> syncPipeline(String url, String appId, BaseProtoBuf req, Class<Resp> respClazz) {
        for (ICgiServiceInterceptor interceptor : interceptors) {
            if (interceptor.shouldIntercept(url, appId, req)) {
                return interceptor.syncPipeline(url, appId, req, respClazz);
            }
        }
        return syncPipelineInternal(url, appId, req, respClazz);
    }

    protected abstract <Resp extends ResponseProtoBuf> Pipeable<Resp> syncPipelineInternal(String url, String appId, BaseProtoBuf req, Class<Resp> respClazz);

    protected void fixBaseRequest(BaseProtoBuf req) {
    }

    protected void fixBaseResponse(ResponseProtoBuf resp) {
    }

    /** The message of type clazz read from data; null when data is null or can't be read. */
    public static <T extends BaseProtoBuf> T decode(Class<T> clazz, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            T message = clazz.getDeclaredConstructor().newInstance();
            message.parseFrom(data);
            return message;
        } catch (Exception e) {
            return null;
        }
    }
}
