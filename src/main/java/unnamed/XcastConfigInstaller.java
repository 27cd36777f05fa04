/*
 * Installs a bundled config asset as a file: if the target file is absent, it empties the config
 * directory, creates it and copies the asset across in 1 KB chunks. Failures at any step are
 * logged under one tag and swallowed, so callers get no signal. A failed copy deletes the partial
 * file once the output stream has been opened, so the next call tries again.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;

public class XcastConfigInstaller {
    public static void copyConfigFromAssets(Context context) {
        // A null context makes the call a no-op.
        if (context == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            String configDir = PathUtils2.getConfigDir(context);
            String configPath = PathUtils2.getConfigFilePath(context);
            File file = new File(configPath);
            // An existing regular file counts as installed; its contents are not compared with the
            // asset.
            if (file.exists() && file.isFile()) {
            } else {
                // Clears leftovers before the copy; only direct children are removed.
                deleteAllFiles(configDir);
                new File(configDir).mkdirs();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(context.getAssets().open(PathUtils2.getConfigAssetName()));
                try {
                    fileOutputStream = new FileOutputStream(configPath);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        // read returns -1 at the end of the asset; any other count, including a
                        // short last chunk, is written as is.
                        if (read != -1) {
                            fileOutputStream.write(buffer, 0, read);
                        } else {
                            fileOutputStream.flush();
                            try {
                                bufferedInputStream.close();
                            } catch (Throwable closeError) {
                                // A close failure is only logged; the data has already been
                                // flushed at this point.
                                Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + closeError, new Object[0]);
                            }
                            try {
                                fileOutputStream.close();
                                return;
                            } catch (Throwable closeError) {
                                Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + closeError, new Object[0]);
                                return;
                            }
                        }
                    }
                } catch (Throwable copyError) {
                    // The finally block runs even if logging throws, so both streams are still
                    // closed.
                    try {
                        Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + copyError, new Object[0]);
                    } finally {
                        if (bufferedInputStream != null) {
                            try {
                                bufferedInputStream.close();
                            } catch (Throwable closeError) {
                                Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + closeError, new Object[0]);
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (Throwable closeError) {
                                Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + closeError, new Object[0]);
                            }
                            // The partial file is deleted only when the output stream was opened.
                            file.delete();
                        }
                    }
                }
            }
        } catch (Throwable error) {
            Logger2.get("TCDUtil").log("copyXcastConfFromAssets2SDCard t = " + error, new Object[0]);
        }
    }

    /**
     * Deletes the entries directly inside path without recursing; File.delete fails on a
     * subdirectory that still holds files, and each result is ignored.
     */
    public static void deleteAllFiles(String path) {
        try {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // listFiles returns null on an I/O error, in which case nothing is deleted.
                if (listFiles != null) {
                    for (File child : listFiles) {
                        child.delete();
                    }
                }
            }
        } catch (Throwable error) {
            Logger2.get("TCDUtil").log("deleteAllFile t = " + error, new Object[0]);
        }
    }

    public static String getConfigVersion() {
        return "2.2.6.50";
    }
}
