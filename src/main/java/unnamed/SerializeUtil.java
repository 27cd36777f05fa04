/*
 * Stores objects with Java serialization in the app's private files directory and reads them back
 * by file name. loadObject reads synchronously; when anything goes wrong, it deletes the file and
 * returns null. saveObject hands the write to ThreadUtil.execute and reports neither success nor
 * failure to the caller. Both methods use the application context in WwUtil.appContext, so it must
 * be set before either is called.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class SerializeUtil {

    /**
     * Returns the deserialized object, which the caller must cast. Null means the file was
     * missing, could not be read, or held data that failed to deserialize. A missing file also
     * leads to a deleteFile call.
     */
    public static Object loadObject(String str) {
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = WwUtil.appContext.openFileInput(str);
            objectInputStream = new ObjectInputStream(fileInputStream);
            Object readObject = objectInputStream.readObject();
            return readObject;
        } catch (Exception e) {
            // a file that could not be read is removed
            WwUtil.appContext.deleteFile(str);
            Logger7.v("SerialzeUtil", "SerialzeUtil.getObject: fileName" + str + " Exception:", e.getMessage());
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Logger7.v("SerialzeUtil", "SerialzeUtil.getObject: fileName" + str + " Exception:", e.getMessage());
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    Logger7.v("SerialzeUtil", "SerialzeUtil.getObject: fileName" + str + " Exception:", e.getMessage());
                }
            }
        }
    }

    /**
     * The Runnable captures the object and serializes it only when the task runs, so changes made
     * to it after this call may or may not be written. The object must be Serializable; otherwise
     * writeObject fails and only a log entry is made.
     */
    public static void saveObject(final String str, final Object obj) {
        ThreadUtil.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FileOutputStream fileOutputStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    // Mode 0 is Context.MODE_PRIVATE: the file is created or replaced, and only
                    // this app can read it.
                    fileOutputStream = WwUtil.appContext.openFileOutput(str, 0);
                    objectOutputStream = new ObjectOutputStream(fileOutputStream);
                    objectOutputStream.writeObject(obj);
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // Failures are only logged, so nothing tells the caller that the save did not
                    // happen.
                    Logger7.v("SerialzeUtil", "SerialzeUtil.saveObject: " + obj + "fileName" + str + " Exception:", e.getMessage());
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            Logger7.v("SerialzeUtil", "SerialzeUtil.saveObject: " + obj + "fileName" + str + " Exception:", e.getMessage());
                        }
                    }
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException e) {
                            Logger7.v("SerialzeUtil", "SerialzeUtil.saveObject: " + obj + "fileName" + str + " Exception:" + e.getMessage());
                        }
                    }
                }
            }
        });
    }
}
