/*
 * Answers requests from native code through TcdBridge. Each callback reads its arguments from a
 * TlvCodec.Reader and returns a TlvCodec.Writer holding the reply, or null when there is no reply
 * or reading failed. init must be called first: it creates the main-looper handler that
 * runOnUIThread posts to, then registers the callbacks. The subclass's onRegisterCallbacks runs
 * before the five base registrations. getDeviceInfo turns a numeric type into one string about the
 * device, taken from DeviceInfoProvider.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.IOException;

public abstract class J2CppServiceBase {
    /**
     * Posts to the main thread. It is null until init runs, so a runOnUIThread request before init
     * fails at post.
     */
    public Handler handler;

    public void init() {
        handler = new Handler(Looper.getMainLooper());
        registerCallbacks();
    }

    /**
     * Types 0 to 11 each write one field, and any other type writes "unknown(" type ")", so the
     * writer always holds one string. If writing throws, the error is logged and null is returned.
     */
    public TlvCodec.Writer getDeviceInfo(int type) {
        try {
            final TlvCodec.Writer writer = new TlvCodec.Writer();
            switch (type) {
                case 0:
                    writer.writeString(DeviceInfoProvider.get().model);
                    break;
                case 1:
                    writer.writeString(DeviceInfoProvider.get().osVersion);
                    break;
                case 2:
                    writer.writeString("unknown");
                    break;
                case 3:
                    writer.writeString(DeviceInfoProvider.get().gpu);
                    break;
                case 4:
                    writer.writeString(DeviceInfoProvider.get().cpu);
                    break;
                case 5:
                    writer.writeString(DeviceInfoProvider.get().netType);
                    break;
                case 6:
                    writer.writeString(DeviceInfoProvider.get().mac);
                    break;
                case 7:
                    writer.writeString(DeviceInfoProvider.get().wfSSID);
                    break;
                case 8:
                    writer.writeString(DeviceInfoProvider.get().wfMac);
                    break;
                case 9:
                    writer.writeString(DeviceInfoProvider.get().wiredMac);
                    break;
                case 10:
                    writer.writeString(DeviceInfoProvider.get().ram);
                    break;
                case 11:
                    String packageName = DeviceInfoProvider.getContext().getPackageName().replace(".", "");
                    // The machine id is the android id followed by the package name with its dots
                    // removed; e.g. package "a.b.c" gives androidId + "abc". An id longer than 255
                    // chars is cut to its first 255.
                    String machineId = DeviceInfoProvider.get().androidId + packageName;
                    if (machineId.length() > 255) {
                        machineId = machineId.substring(0, 255);
                    }
                    writer.writeString(machineId);
                    break;
                default:
                    writer.writeString("unknown(" + type + ")");
                    break;
            }
            return writer;
        } catch (IOException e) {
            Logger2.withTag("BaseJ2CppService").error("[device] getDeviceInfo exception: ", e);
            e.printStackTrace();
        }
        return null;
    }

    private TcdBridge.AsyncCallback runOnUIThread = new TcdBridge.AsyncCallback() {
        @Override
        public TlvCodec.Writer handle(TlvCodec.Reader reader) {
            try {
                // The only argument is a native thread id. It is sent back unchanged to native
                // "runMainLooper" from the main thread, while this call itself returns null right
                // away.
                long mThreadId = (long) reader.readValue();

                final TlvCodec.Writer writer = new TlvCodec.Writer();
                writer.writeLong(mThreadId);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TcdBridge.callNative("runMainLooper", writer);
                    }
                });
            } catch (IOException e) {
                Logger2.withTag("BaseJ2CppService").error("runOnUIThread exception: ", e);
                e.printStackTrace();
            }
            return null;
        }
    };

    private TcdBridge.AsyncCallback fetchDir = new TcdBridge.AsyncCallback() {
        @Override
        public TlvCodec.Writer handle(TlvCodec.Reader reader) {
            try {
                int index = (int) reader.readValue();

                final TlvCodec.Writer writer = new TlvCodec.Writer();

                // Index 0 is the app files dir and index 1 the download dir.
                switch (index) {
                    case 0:
                        writer.writeString(PathUtils2.getFilesDirPath(DeviceInfoProvider.getContext()));
                        break;
                    case 1:
                        writer.writeString(PathUtils2.getDownloadDirPath());
                        break;
                    case 2:
                        writer.writeString(PathUtils2.getExternalDirPath(DeviceInfoProvider.getContext()));
                        // falls through
                    case 3:
                        writer.writeString(PathUtils2.getCacheDirPath(DeviceInfoProvider.getContext()));
                        // falls through
                    default:
                        writer.writeString(PathUtils2.getSubDirPath(DeviceInfoProvider.getContext(), "wmp"));
                        break;
                }
                return writer;

            } catch (IOException e) {
                Logger2.withTag("BaseJ2CppService").error("[dir] GetDirByType exception: ", e);
                e.printStackTrace();
            }
            return null;
        }
    };

    private TcdBridge.AsyncCallback isPackageNameExist = new TcdBridge.AsyncCallback() {
        @Override
        public TlvCodec.Writer handle(TlvCodec.Reader reader) {
            try {
                String string = (String) reader.readValue();
                // An empty or null name gets a null reply, and so does any read or lookup failure
                // below.
                if (TextUtils.isEmpty(string)) {
                    Logger2.withTag("BaseJ2CppService").error((Object) "params packageName is null");
                    return null;
                } else {
                    PackageInfo packageInfo = DeviceInfoProvider.getContext().getPackageManager().getPackageInfo(string, 1);
                    TlvCodec.Writer writer = new TlvCodec.Writer();
                    // Replies 1 when package info was found and 0 otherwise.
                    if (packageInfo == null) {
                        Logger2.withTag("BaseJ2CppService").error((Object) ("packageName:" + string + " is not exist"));
                        writer.writeInt(0);
                    } else {
                        writer.writeInt(1);
                        Logger2.withTag("BaseJ2CppService").error((Object) ("packageName:" + string + " is exist"));
                    }
                    return writer;
                }
            } catch (IOException | PackageManager.NameNotFoundException e) {
                Logger2.withTag("BaseJ2CppService").error("isPackageNameExist exception: ", e.toString());
                e.printStackTrace();
                return null;
            }
        }
    };

    private TcdBridge.UiCallback showToast = new TcdBridge.UiCallback() {
        @Override
        public TlvCodec.Writer handle(TlvCodec.Reader reader) {
            try {
                // The single argument is the toast text, shown for the long duration; there is no
                // reply.
                Toast.makeText(TcdBridge.getContext(), (String) reader.readValue(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    private TcdBridge.AsyncCallback getXCastConfig = new TcdBridge.AsyncCallback() {
        @Override
        public TlvCodec.Writer handle(TlvCodec.Reader reader) {
            try {
                TlvCodec.Writer writer = new TlvCodec.Writer();
                // Replies with the config text that PathUtils2 reads using the bridge context.
                writer.writeString(PathUtils2.readXCastConfig(TcdBridge.getContext()));
                return writer;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    /**
     * Register Callbacks
     */
    public void registerCallbacks() {
        // Subclass callbacks are registered first, and the base callbacks are registered after
        // them.
        onRegisterCallbacks();
        TcdBridge.registerCallback("GetXCastConfig", getXCastConfig);
        TcdBridge.registerCallback("runOnUIThread", runOnUIThread);
        TcdBridge.registerCallback("GetDirByType", fetchDir);
        TcdBridge.registerCallback("isPackageNameExist", isPackageNameExist);
        TcdBridge.registerCallback("showToast", showToast);
    }

    /**
     * Override to add you callback
     */
    public abstract void onRegisterCallbacks();
}
