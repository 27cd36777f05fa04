/*
 * Static bridge to a native library. init loads it once and prepares JCallCppMgr, and
 * callNativeWithArgs encodes Java arguments into a TlvCodec writer and calls a named native
 * method. registerCallback exposes Callback4 handlers by name through CCallJavaMgr.
 */
package unnamed;

import android.content.Context;

import com.tencent.tcd.jni.CCallJavaMgr;
import com.tencent.tcd.jni.JCallCppMgr;
import com.tencent.wework.soload.SoLoadProxy;

import java.io.IOException;

public class TcdBridge {
    public static Context appContext;
    public static boolean loaded = false;

    public static Context getContext() {
        return appContext;
    }

    static public TlvCodec.Reader callNative(String native_method_name, TlvCodec.Writer inputParams) {
        return JCallCppMgr.call(native_method_name, inputParams);
    }

    static public TlvCodec.Reader callNativeWithArgs(String native_method_name, Object... args) {
        try {
            TlvCodec.Writer inputParams = new TlvCodec.Writer();
            // Arguments are written in order by runtime type; null or any type matching no branch
            // is skipped without writing anything.
            for (Object obj : args) {
                if (obj instanceof Boolean) {
                    inputParams.writeBoolean((Boolean) obj);
                } else if (obj instanceof Byte) {
                    inputParams.writeByte((Byte) obj);
                } else if (obj instanceof Short) {
                    inputParams.writeShort((Short) obj);
                } else if (obj instanceof Integer) {
                    inputParams.writeInt((Integer) obj);
                } else if (obj instanceof Long) {
                    inputParams.writeLong((Long) obj);
                } else if (obj instanceof Float) {
                    inputParams.writeFloat((Float) obj);
                } else if (obj instanceof Double) {
                    inputParams.writeDouble((Double) obj);
                } else if (obj instanceof String) {
                    inputParams.writeString((String) obj);
                } else if (obj instanceof TlvCodec.Writable) {
                    inputParams.writeObject((TlvCodec.Writable) obj);
                }
            }
            return callNative(native_method_name, inputParams);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void init(Context applicationContext, boolean isSender) {
        if (loaded) {
            return;
        }
        // The sender or receiver library loads before JCallCppMgr.init and the xcast library after
        // it; loaded is set last, so an exception midway lets a later call try again.
        SoLoadProxy.loadLibrary(isSender? "tcd_sender" : "tcd_receiver");
        appContext = applicationContext;
        JCallCppMgr.init(applicationContext);
        SoLoadProxy.loadLibrary("xcast");
        loaded = true;
    }


    public abstract static class Callback4 {
        public abstract TlvCodec.Writer handle(TlvCodec.Reader inputParams);

        /**
         * Synchronous by default; AsyncCallback overrides this to return true.
         */
        public boolean isAsync() {
            return false;
        }
    }

    public static abstract class AsyncCallback extends Callback4 {
        @Override
        public boolean isAsync() {
            return true;
        }
    }

    /** A callback that shows something, run on the main thread; the native caller does not wait for it. */
    public static abstract class UiCallback extends AsyncCallback {
    }

    public static void registerCallback(String method, Callback4 callback) {
        CCallJavaMgr.add(method, callback);
    }

}
