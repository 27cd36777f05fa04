/*
 * Zip helpers for files on disk and for in-memory byte arrays. unzip streams entries from a zip
 * file into a destination folder and returns the first directory entry's path. It skips entries
 * whose names contain "../" or whose canonical path lands outside that folder. zip wraps bytes in
 * a single-entry archive, and unzipBytes reads an archive back into bytes. Errors are caught and
 * logged or printed rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip操作
 */
public class ZipUtils {

    public static final String TAG = "hr7";

    /**
     * 解压zip文件
     *
     * @param zipPath 要解压的文件路径
     * @param descDir 指定解压后的文件夹路径
     * @return 解压后的根目录路径，没有则为null
     */
    public synchronized static String unzip(String zipPath, String descDir) {
        // The method is synchronized on the class, so concurrent unzip calls run one at a time. An
        // empty path or missing file returns null before anything is created.
        if (TextUtils.isEmpty(zipPath)) {
            return null;
        }
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return null;
        }

        // 解压后的根目录
        String rootPath = null;

        File destDir = new File(descDir);
        if (!destDir.exists()) {
            // The destination, including missing parents, is created even if the archive later
            // holds no entries.
            destDir.mkdirs();
        }
        ZipEntry entry = null;
        File file = null;
        InputStream is = null;
        OutputStream os = null;
        BufferedOutputStream bos = null;
        ZipInputStream zipIn = null;
        // 开始unzip
        try {
            is = new FileInputStream(zipFile);
            zipIn = new ZipInputStream(new BufferedInputStream(is));
            // This is the canonical destination path used by isInsideDir, so it compares directly
            // with canonical entry paths.
            String destPath = new File(descDir + File.separator).getCanonicalPath();

            String pathOrFile = "";
            while ((entry = zipIn.getNextEntry()) != null) {
                LogUtil.info(TAG, "unZip entry = " + entry);
                //进行路径漏洞拦截
                String name = entry.getName();
                // Any name containing "../" is skipped before the canonical check, which also
                // rejects names that resolve outside the destination in other ways.
                if (name.contains("../")) {
                    continue;
                }
                // If isInsideDir throws IOException, control jumps to the outer catch, ending
                // extraction with the root path found so far.
                if (!isInsideDir(destPath, new File(descDir + File.separator + name))) {
                    LogUtil.info(TAG, "unZip entry outside dest dir, skip = " + name);
                    continue;
                }

                if (entry.isDirectory()) {// 文件夹
                    pathOrFile = descDir + File.separator + name;
                    LogUtil.info(TAG, "unZip entry is folder, path = " + pathOrFile);
                    file = new File(pathOrFile);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    FileHelper.processDir(pathOrFile, null);
                    // 记录根目录
                    if (TextUtils.isEmpty(rootPath)) {
                        rootPath = file.getPath();
                    }
                } else {// 文件
                    // Each file entry gets a fresh 4096-byte buffer; zipIn.read returns -1 at the
                    // end of the current entry, not of the archive.
                    byte[] buffer = new byte[4096];
                    int readLen = 0;
                    pathOrFile = descDir + File.separator + name;
                    LogUtil.info(TAG, "unZip entry is file, path = " + pathOrFile);
                    // Parent folders are created here, so a file listed before its folder entry
                    // still gets extracted.
                    file = new File(pathOrFile);
                    File parentDir = file.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    // A write failure is logged and the loop moves on to the next entry.
                    try {
                        os = new FileOutputStream(file);
                        bos = new BufferedOutputStream(os, 4096);
                        while ((readLen = zipIn.read(buffer)) != -1) {
                            bos.write(buffer, 0, readLen);
                        }
                        bos.flush();
                    } catch (IOException e1) {
                        LogUtil.logException(e1);
                    } finally {
                        try {
                            if (bos != null)
                                bos.close();
                            if (os != null)
                                os.close();
                        } catch (IOException e2) {
                            LogUtil.logException(e2);
                        }
                    }
                }
            }

        } catch (IOException e) {
            LogUtil.logException(e);
        } finally {
            try {
                // Closing zipIn also closes the streams it wraps; is is closed again afterward.
                if (zipIn != null)
                    zipIn.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                LogUtil.logException(e);
            }
        }

        return rootPath;
    }

    /**
     * Compares canonical paths against a separator-terminated prefix: for dirPath /data/x,
     * /data/x/a is inside while /data/xy/a is not, and /data/x itself counts as inside.
     */
    private static boolean isInsideDir(String dirPath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * Returns an archive with one entry named placeHolder.dat holding data, or null if any
     * exception occurs, including one from a null data array.
     */
    public static byte[] zip(byte[] data) {
        byte[] b = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ZipOutputStream zipOut = new ZipOutputStream(bos);
            ZipEntry entry = new ZipEntry("placeHolder.dat");
            entry.setSize(data.length);
            zipOut.putNextEntry(entry);
            zipOut.write(data);
            zipOut.closeEntry();
            zipOut.close();
            b = bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Reads every entry but keeps only the last one's bytes; returns null for an archive with no
     * entries or on any exception.
     */
    public static byte[] unzipBytes(byte[] data) {
        byte[] unzip = null;
        try {

            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ZipInputStream zipIn = new ZipInputStream(bis);
            ZipEntry entry = null;
            while ((entry = zipIn.getNextEntry()) != null) {
                byte[] buff = new byte[1024];
                int readed = 0;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                while ((readed = zipIn.read(buff, 0, 1024)) != -1) {
                    baos.write(buff, 0, readed);
                }
                unzip = baos.toByteArray();
                baos.flush();
                baos.close();
            }
            zipIn.close();

            bis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return unzip;
    }
}
