/*
 * Static helpers that send HTTP requests over HttpURLConnection: a form POST whose reply is parsed
 * as JSON, a download that streams into a temporary file and then moves it into place, and a
 * multipart upload of form fields and files. Each request records a start time and, in its finally
 * block, hands the URL, parameters and result text to logRequest before disconnecting.
 * downloadFile runs through writeStreamToFile, which reports percentages to a ProgressListener,
 * and then renameFile. The TLS members build a socket factory whose certificate checks delegate to
 * the platform's default trust manager, and trustAllSsl installs it on a given connection.
 */
package unnamed;

import com.dream.suwell.http.model.FileInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class HttpClientUtil {

    /**
     * Log tag passed to LogUtil3.d for every request summary.
     */
    public static final String TAG = "av0";
    /**
     * Running total of bytes returned by readStreamAsString, shared by all callers and never reset
     * here.
     */
    public static long totalBytesRead = 0;
    public static final HostnameVerifier trustAllHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Defers to the platform's default hostname verifier, so it accepts exactly the hosts
            // that verifier accepts.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };
    /**
     * Every check is forwarded to a default X509TrustManager that is fetched anew on each call.
     * getAcceptedIssuers returns an empty array if none can be obtained.
     */
    public final static TrustManager[] trustAllManagers = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return defaultTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }};

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store. The first X509TrustManager it offers is returned.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) return (X509TrustManager) tm;
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("no default X509TrustManager");
    }

    /**
     * Returns the parsed JSON reply, or null on any failure after the body is built, including I/O
     * errors, HTTP error statuses and non-JSON replies.
     */
    public static JSONObject postForm(String url, Map<String, Object> params) {
        long logStartTime = System.currentTimeMillis();
        StringBuilder postdatas = new StringBuilder();
        String returnStr;
        returnStr = "";
        if (params != null) {
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                if (postdatas.length() != 0) {
                    postdatas.append("&");
                }
                postdatas.append(stringObjectEntry.getKey());
                postdatas.append("=");
                // Keys and values are joined as key=value pairs with '&'. A null value throws
                // here, before the try block, so that exception reaches the caller and nothing is
                // logged.
                postdatas.append(stringObjectEntry.getValue().toString());
            }
        }
        // Content-Length is set from the UTF-8 byte count rather than the character count, so
        // non-ASCII values are sized correctly.
        byte[] postbytes = postdatas.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            // Each openConnection call creates a new connection object. Only the one assigned to
            // connection is configured and used, and both branches treat it as an
            // HttpURLConnection.
            if (u.openConnection() != null && u.openConnection() instanceof HttpsURLConnection) {
                HttpsURLConnection connectionTmp = (HttpsURLConnection) u.openConnection();
                connection = connectionTmp;
            } else {
                connection = (HttpURLConnection) u.openConnection();
            }

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", String.valueOf(postbytes.length));
            connection.setDoOutput(true);
            connection.getOutputStream().write(postbytes);
            // Reading the input stream sends the request; an HTTP error status makes it throw,
            // which the catch turns into a null return.
            returnStr = readStream(connection.getInputStream());
            return new JSONObject(returnStr);
        } catch (Exception e) {
            e.printStackTrace();
            // Keeps the error text so the finally block logs it as the result.
            returnStr = e.getMessage();
            return null;
        } finally {
            logRequest(url, returnStr, params, logStartTime);
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Downloads a file to a temporary ".box" file and then moves it to the target path.
     *
     * @param url       download url
     * @param localPath save file path
     * @return return == true success
     */
    public static boolean downloadFile(String url, String localPath, ProgressListener listener) {
        // tempPath is the URL actually requested; finalPath keeps the destination before localPath
        // gets the ".box" suffix.
        String tempPath = url, finalPath = localPath;
        boolean isSuccess = false;
        if (containsChinese(url))
            try {
                // Percent-encodes the non-ASCII characters so URL can open the address. On a
                // syntax error the raw url is used.
                tempPath = new URI(url).toASCIIString();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        localPath += ".box";
        long logStartTime = System.currentTimeMillis();
        // A null destination skips the download, and false is returned without any request or log.
        if (finalPath != null) {
            HttpURLConnection hConnection = null;
            InputStream inputStream = null;
            try {
                URL u = new URL(tempPath);
                if (u.openConnection() != null && u.openConnection() instanceof HttpsURLConnection) {
                    HttpsURLConnection connectionTmp = (HttpsURLConnection) u.openConnection();
                    hConnection = connectionTmp;
                } else hConnection = (HttpURLConnection) u.openConnection();
                hConnection.setDoInput(true);
                hConnection.setRequestProperty("authorization", "ExampleApp-Android");
                hConnection.setUseCaches(false);
                hConnection.setConnectTimeout(60 * 1000);
                hConnection.setReadTimeout(60 * 1000);
                hConnection.connect();
                // 打开输入流
                inputStream = hConnection.getInputStream();
                int totalLength = hConnection.getContentLength();
                // getContentLength returns -1 when the server sends no length, so the listener is
                // told once that progress is unknown.
                if (totalLength < 0 && listener != null) listener.onProgress(-1, "");
                // Any non-negative byte count, zero included, counts as a finished download; only
                // then is the temporary file moved over the destination.
                if (writeStreamToFile(null, tempPath, inputStream, localPath, totalLength, listener) >= 0) {
                    isSuccess = renameFile(localPath, finalPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Logs "true" or "false" as the result text, against the possibly re-encoded URL.
                logRequest(tempPath, isSuccess + "", null, logStartTime);
                if (inputStream != null)
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // empty
                    }
                if (hConnection != null) hConnection.disconnect();
            }
        }
        return isSuccess;
    }

    public static boolean containsChinese(String strName) {
        // 是否汉字
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(strName);
        return matcher.find();
    }

    /**
     * 上传图片等
     *
     * @param url      postUrl
     * @param files    上传的文件
     * @param params   传递的参数
     * @param listener 进度回调
     * @return 返回值
     */
    public static String uploadMultipart(String url, File[] files, Map<String, Object> params, ProgressListener listener) {
        long logStartTime = System.currentTimeMillis();
        String returnStr = null;
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            if (u.openConnection() != null && u.openConnection() instanceof HttpsURLConnection) {
                HttpsURLConnection connectionTmp = (HttpsURLConnection) u.openConnection();
                conn = connectionTmp;
            } else {
                conn = (HttpURLConnection) u.openConnection();
            }
            String end = "\r\n";
            String twoHyphens = "--";
            // The fixed boundary appears after "--" before each part and again at the end,
            // followed by "--".
            String boundary = "*****";
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            /* 设置传送的method=POST */
            /* 设置contentType */
            conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
            conn.setRequestProperty("authorization", "ExampleApp-Android");
            DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
            if (params != null)
                for (Map.Entry<String, Object> objectObjectEntry : params.entrySet()) {
                    ds.writeBytes(twoHyphens + boundary + end);
                    ds.writeBytes("Content-Disposition: form-data; name=\"" + objectObjectEntry.getKey() + "\"" + end);
                    ds.writeBytes(end);
                    // Values are appended through string concatenation, so a null value is sent as
                    // "null".
                    ds.writeBytes(objectObjectEntry.getValue() + end);
                }
            /*
             * 每个上传的文件都要有一个FileInputStream
             */
            if (files != null)
                for (int i = 0; i < files.length; i++) {
                    ds.writeBytes(twoHyphens + boundary + end);
                    // Every file part uses the field name "file" and the file's own name as
                    // filename.
                    ds.writeBytes("Content-Disposition: form-data; name=\"file\";" + " filename=\"" + files[i].getName() + "\"" + end);
                    ds.writeBytes("Content-Type: application/octet-stream" + end);
                    ds.writeBytes(end);

                    /* 取得文件的FileInputStream */
                    FileInputStream fStream = new FileInputStream(files[i]);
                    try {
                    /* 设置每次写入2048bytes */
                    int bufferSize = 2048;
                    byte[] buffer = new byte[bufferSize];
                    int length = -1;

                    /* 从文件读取数据至缓冲区 */
                    while ((length = fStream.read(buffer)) != -1)
                        /* 将资料写入DataOutputStream中 */
                        ds.write(buffer, 0, length);
                    } finally {
                        fStream.close();
                    }
                    ds.writeBytes(end);
                }
            /* close streams */
            ds.writeBytes(twoHyphens + boundary + twoHyphens + end);
            ds.flush();
            // Closing the stream ends the request body; getResponseCode then waits for the
            // server's reply.
            ds.close();
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) returnStr = readStreamAsString(conn.getInputStream());
            else returnStr = "HTTP " + responseCode + " " + conn.getResponseMessage();
            return returnStr;
        } catch (Exception e) {
            e.printStackTrace();
            returnStr = e.getMessage();
            return returnStr;
        } finally {
            logRequest(url, returnStr, params, logStartTime);
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Builds one multi-line entry: the URL, each parameter on its own line, a blank line, the
     * result, then the elapsed milliseconds since logStartTime.
     */
    public static void logRequest(String postUrl, String result, Map<String, Object> map, long logStartTime) {
        StringBuilder logsb = new StringBuilder();
        logsb.append("url:");
        logsb.append(postUrl);
        logsb.append("\n");
        if (map != null) {
            for (String key : map.keySet()) {
                logsb.append(key).append("=").append(map.get(key));
                logsb.append("\n");
            }
        }

        logsb.append("\n");
        logsb.append("result:").append(result);
        long logEndTime = System.currentTimeMillis();
        logsb.append("\n");
        logsb.append("耗时：").append((logEndTime - logStartTime));
        LogUtil3.d(TAG, logsb.toString());
    }

    /**
     * Each line is trimmed and appended with no separator, so line breaks vanish; a JSON reply
     * still parses. Decoding uses the platform's default charset, and the stream is left open.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line.trim());
        }
        return sb.toString();
    }

    /**
     * Moves the source file to the target path, replacing an existing target.
     *
     * @param sourceFile  source file path
     * @param toReanameTo target file path
     * @return return true means success
     */
    public static boolean renameFile(String sourceFile, String toReanameTo) {
        boolean isSuccess = false;
        // Returns false for an identical path, so a file is never deleted and renamed onto itself.
        if (sourceFile.equals(toReanameTo)) // same filePath
            return false;
        File toBeRenamed = new File(sourceFile);
        File rename = new File(toReanameTo);
        if (!toBeRenamed.exists()) return false; // skipped if source not found
        if (!rename.exists())
            isSuccess = toBeRenamed.renameTo(rename);
        else if (rename.delete())
            isSuccess = toBeRenamed.renameTo(rename);
        return isSuccess;
    }

    public static long writeStreamToFile(FileInfo info, String url, InputStream inputStream, String localPath, int totalLength, ProgressListener listener) {
        long appendLength;
        File file = new File(localPath);
        File dir = new File(file.getParent()); // 获得上层目录
        // Creates the missing parent directories so the RandomAccessFile can be opened.
        if (!dir.exists()) dir.mkdirs();
        RandomAccessFile accessFile = null;
        try {
            // "rwd" writes content through to the device on every write. Any older content is
            // cleared before writing.
            accessFile = new RandomAccessFile(file, "rwd");
            accessFile.setLength(0);
            FileInfo fileInfo = new FileInfo();
            fileInfo.setPath(localPath);
            fileInfo.setUrl(url);
            fileInfo.setLength(totalLength);
            // Uses the known length capped at 16 KiB, or 1 KiB when the length is unknown. For
            // example, 5000 gives 5000, 100000 gives 16384, and -1 gives 1024.
            int bufferSize = totalLength > 0 ? Math.min(totalLength, 16 * 1024) : 1024; // 定义缓冲区域
            byte[] buffer = new byte[bufferSize];
            appendLength = 0;
            int currentPercent0 = 0;
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                appendLength += len;
                // 将http请求返回的流写入到本地文件
                accessFile.write(buffer, 0, len);
                // 计算已下载百分比
                int currentPercent = (int) (appendLength * 100 / totalLength);
                // Fires only when the whole percent rises, so a download sends at most about 100
                // progress calls however many reads it takes.
                if (listener != null && currentPercent > 0 && currentPercent > currentPercent0) {
                    if (totalLength > 0) listener.onProgress(currentPercent, "");
                    else listener.onProgress(-1, ""); // no known
                    fileInfo.setFinished(appendLength + 0); // update progress
                    currentPercent0 = currentPercent;
                }
            }
        } catch (Exception e) {
            // Any read or write failure returns -1, and the partly written file is left in place.
            appendLength = -1;
        } finally {
            try {
                if (accessFile != null) accessFile.close();
            } catch (IOException e) {
                // empty
            }
        }
        return appendLength;
    }

    /**
     * @param inputStream 输入流
     * @return 返回
     */
    public static String readStreamAsString(InputStream inputStream) {
        String result = StreamUtil.readString(inputStream);
        // Counts the bytes of the result in the platform's default encoding, adding nothing when
        // it is null.
        totalBytesRead += result == null ? 0 : result.getBytes().length;
        return result;
    }

    /**
     * installs a socket factory that checks certificates against the platform's default trust store.
     */
    public static SSLSocketFactory trustAllSsl(HttpsURLConnection con) {
        SSLSocketFactory mSslSocketFactory = con.getSSLSocketFactory();
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllManagers, new SecureRandom());
            con.setSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSslSocketFactory;
    }

    public interface ProgressListener {
        /**
         * percent is 1 to 100, or -1 when the total size is unknown. The callers here always pass
         * an empty fileName.
         */
        void onProgress(int percent, String fileName);
    }
}
