/*
 * Appends a byte range to a file, creating missing parent directories first. Write failures are
 * printed as stack traces instead of being thrown to the caller.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileAppender {
    static {
        // The built path is not used further.
        String path = TargetSdkHookDelegate.getStorageDir().getAbsolutePath() + "/0FT_" + Build.MANUFACTURER + "_" + SensitiveInfoHook.getBuildModel();
    }

    /**
     * The file must have a parent path, since getParentFile is dereferenced before the try block.
     * The write adds length bytes from data starting at offset.
     */
    public static void appendBytes(File file, byte[] data, int offset, int length){
        file.getParentFile().mkdirs();
        OutputStream os = null;
        try {
            // Append mode keeps the existing file content; the buffered stream is flushed before
            // closing.
            os = new BufferedOutputStream(new FileOutputStream(file, true));
            os.write(data, offset, length);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
