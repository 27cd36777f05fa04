/*
 * Callback contract for one call that carries gRPC Status and Metadata: subclasses receive
 * headers, messages and the closing status, request(int) is the entry point for asking for more,
 * and isReady defaults to true.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

public abstract class CallListener2<ReqT, RespT> {
    public static abstract class ServerCallListener<ReqT> {
        public abstract void onCancel();

        public abstract void onMessage(ReqT reqt);

        /**
         * Does nothing by default, so a server listener overrides it only if it reacts to
         * readiness.
         */
        public void onReady() {
        }
    }

    public abstract void onClose(Status status, Metadata metadata);

    public abstract void onHeaders(Metadata metadata);

    public abstract void onMessage(RespT respt);

    public abstract void request(int i);

    public boolean isReady() {
        return true;
    }
}
