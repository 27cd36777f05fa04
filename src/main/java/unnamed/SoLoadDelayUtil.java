/*
 * Downloads, verifies and loads the native libraries listed in DELAY_SO_INFO. The table is a flat
 * run of triples, and every lookup walks it three slots at a time. The local file path is derived
 * from a library's url alone. downloadSo fetches or resumes the file on a background thread.
 * isExistSo then checks the file's md5 against the table before NativeLibLoader loads it, and a
 * file that fails the check is deleted.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoLoadDelayUtil {
    public static final String LIB_DIR = FileUtil.getFilesDirPath();

    private static final String TAG = "SoLoadDelayUtil";

    // 每个so占三项：名称、md5、下载地址
    public static String[] DELAY_SO_INFO = new String[0];

    public static String getSoFilePath(String url) {
        return buildSoFilePath(url);
    }

    /**
     * Returns at once for an empty name or a name with no url in the table. Otherwise the transfer
     * runs on ThreadUtil, and the caller gets no result beyond the later load on success.
     */
    public static void downloadSo(String soName) {
        if (TextUtils.isEmpty(soName)) {
            Logger.v(TAG, "downloadSo name is null");
            return;
        }

        final String url = getUrlBySoName(soName);
        if (TextUtils.isEmpty(url)) {
            Logger.v(TAG, "downloadSo url is null ", soName);
            return;
        }

        final String name = soName;

        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                boolean ret = false;
                int respCode = 0;
                HttpUtil httpUtil = null;
                long startLength = 0;

                try {
                    httpUtil = HttpUtilPool.getInstance().acquire(url);
                    final String path = getSoFilePath(url);
                    startLength = FileUtil.getFileSize(path);

                    Map<String, String> header = new HashMap<String, String>();
                    // Requests bytes from the current file size onward. For example, a 4096-byte
                    // partial file sends "bytes=4096-", and an empty file sends "bytes=0-".
                    header.put("Range", "bytes=" + startLength + "-");

                    httpUtil.connectWithTimeout(null, header, 0, 0, true);
                    respCode = httpUtil.getResponseCode();

                    if (HttpURLConnection.HTTP_OK == respCode || HttpURLConnection.HTTP_PARTIAL == respCode) {

                        // 下载之后的数据流
                        final File outputFile = new File(path);
                        // Only a 206 reply means the server honoured the range, so writing resumes
                        // at startLength. A 200 reply carries the whole file and is written from
                        // offset 0.
                        final long resumeLength = (HttpURLConnection.HTTP_PARTIAL == respCode) ? startLength : 0;

                        ret = httpUtil.downloadToFile(outputFile, resumeLength, new HttpUtil.ProgressListener() {
                            @Override
                            public void onProgress(int nCurrentTime, int nTotalTime) {
                            }
                        });
                    } else if (416 == respCode) {
                        // 416：请求的范围无效，删除已下载的部分
                        FileUtil.deleteFile(path);
                    }

                    Logger.d(TAG, "downloadSo respCode = ", respCode, " ret: ", ret, " startLength: ", startLength, " url: ", url, " name: ", name);
                    // The table's md5 is checked before loading, so a completed but mismatching
                    // download is deleted instead of loaded, and the next call starts again from
                    // zero bytes.
                    if (ret) {
                        if (isExistSo(name)) {
                            NativeLibLoader.load(name, WwUtil.appContext);
                        } else {
                            Logger.v(TAG, "downloadSo md5 mismatch, name: ", name);
                            FileUtil.deleteFile(path);
                        }
                    }

                } catch (Throwable e) {
                    Logger.v(TAG, " downloadSo: ", e);
                } finally {
                    // Runs on every path, including when acquire threw and httpUtil is still null.
                    HttpUtilPool.getInstance().release(httpUtil);
                }
            }

        });
    }

    /**
     * Collects the first slot of each triple. The i = i + 2 in the body plus the loop's i++
     * advances by three, so a nine-entry table yields the entries at 0, 3 and 6.
     */
    public static List<String> getDelaySoNameList() {
        List<String> nameList = new ArrayList<String>();
        int lengthState = WwUtil.getLength(DELAY_SO_INFO);

        if (lengthState == 0 || DELAY_SO_INFO.length % 3 != 0) {
            Logger.v(TAG, "getDelaySoNameList SO_LOAD_DELAY is param error");
            return nameList;
        }

        for (int i = 0; i < DELAY_SO_INFO.length; i++) {
            nameList.add(DELAY_SO_INFO[i]);
            i = i + 2;
        }
        return nameList;
    }

    public static String getSoFileName(String url) {
        // The name is "lib", then the md5 hex of the url, then ".so". Changing a library's url
        // therefore gives it a new local file, and any old file is not reused.
        String soFileName = "lib" + getFileNameFromUrl(url) + ".so";
        return soFileName;
    }

    public static String getSoFilePathByName(String soName) {
        String url = getUrlBySoName(soName);
        String filePath = buildSoFilePath(url);
        return filePath;
    }

    /**
     * Joins LIB_DIR and the url-derived file name; the so name itself plays no part in the path.
     */
    public static String buildSoFilePath(String url) {
        String soDir = LIB_DIR;
        String soFile = getSoFileName(url);
        return soDir + "/" + soFile;
    }

    public static String getFileNameFromUrl(String url) {
        return FileUtil.md5Hex(url);
    }

    public static String getMd5BySoName(String soName) {
        String md5 = "";
        if (TextUtils.isEmpty(soName)) {
            Logger.v(TAG, "getMd5BySoName name is null");
            return md5;
        }

        if (DELAY_SO_INFO == null || DELAY_SO_INFO.length % 3 != 0) {
            Logger.v(TAG, "getMd5BySoName SO_LOAD_DELAY is param error ", soName);
            return md5;
        }

        // Compares only the name slots 0, 3, 6 and so on, and returns the slot right after a
        // match, which is that library's md5.
        for (int i = 0; i < DELAY_SO_INFO.length; i++) {
            if (soName.equals(DELAY_SO_INFO[i])) {
                md5 = DELAY_SO_INFO[i + 1];
                break;
            }
            i = i + 2;
        }

        return md5;
    }

    public static String getUrlBySoName(String soName) {
        String url = "";
        if (TextUtils.isEmpty(soName)) {
            Logger.v(TAG, "getUrlBySoName name is null");
            return url;
        }

        if (DELAY_SO_INFO == null || DELAY_SO_INFO.length % 3 != 0) {
            Logger.v(TAG, "getUrlBySoName SO_LOAD_DELAY is param error ", soName);
            return url;
        }

        // Same walk as getMd5BySoName, but returns the slot two past the matched name, which is
        // the url.
        for (int i = 0; i < DELAY_SO_INFO.length; i++) {
            if (soName.equals(DELAY_SO_INFO[i])) {
                url = DELAY_SO_INFO[i + 2];
                break;
            }
            i = i + 2;
        }

        return url;
    }

    /**
     * True only when the file at the url-derived path has a positive size and its md5 matches the
     * table's md5 for that name. An empty or missing file fails before any hashing.
     */
    public static boolean isExistSo(String soName) {
        if (TextUtils.isEmpty(soName)) {
            Logger.v(TAG, "isExistSo name is null");
            return false;
        }

        String url = getUrlBySoName(soName);
        if (TextUtils.isEmpty(url)) {
            Logger.v(TAG, "isExistSo url is null", " name: ", soName);
            return false;
        }

        String filePath = buildSoFilePath(url);

        long fileSize = FileUtil.getFileSize(filePath);
        if (fileSize <= 0) {
            Logger.v(TAG, "isExistSo getFileSize is 0 ", filePath, soName, url);
            return false;
        }

        File file = new File(filePath);
        String downloadFileMd5 = FileNameUtil.getFileMd5(file);
        String srcMd5 = getMd5BySoName(soName);

        boolean ret = StringUtil.equalsNullable(downloadFileMd5, srcMd5);
        Logger.d(TAG, "isExistSo ret: ", ret, " name: ", soName, " downloadFileMd5: ", downloadFileMd5, " srcMd5: ", srcMd5);
        return ret;
    }

    /**
     * Membership test against the name slots only. It is false when the table is empty or its
     * length is not a multiple of three.
     */
    public static boolean isContainBySoName(String name) {
        if (TextUtils.isEmpty(name)) {
            Logger.v(TAG, "isContainBySoName name is null");
            return false;
        }

        List<String> nameList = getDelaySoNameList();
        if (nameList == null || nameList.size() == 0) {
            Logger.v(TAG, "isContainBySoName nameList is null ", name);
            return false;
        }

        return nameList.contains(name);
    }
}
