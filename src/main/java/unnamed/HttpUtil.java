/*
 * Wraps one HttpURLConnection for a single URL plus a raw-socket multipart uploader. The
 * constructor passes the URL to WwUtil.normalizeUrl. openConnection, or its shorter forms connect,
 * connectWithParams and connectWithTimeout, then appends query parameters and opens and configures
 * the connection. Requests go in this order: open the connection, call postData if there is a
 * body, check getResponseCode, read the body with readResponseBytes or downloadToFile, then
 * disconnect. postMultipart never touches the connection field and opens its own socket to the
 * same url. The download streams are static, so cancelDownload can close them from any instance
 * while a download runs.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class HttpUtil
{

    /**
     * Static and shared by every instance, so only one downloadToFile at a time can be cancelled
     * or tracked; downloadToFile and cancelDownload both reset it to null when done.
     */
    public static FileOutputStream downloadFileStream;
    public static InputStream downloadStream;
    /**
     * Null until openConnection succeeds and again after disconnect; most methods check for null,
     * but postData, getSetCookie and getRedirectLocation use it directly.
     */
    public HttpURLConnection connection;
    /**
     * Grows each time openConnection runs with parameters, because the query string is appended to
     * the current value.
     */
    public String url;

    public interface ProgressListener
    {

        /**
         * Both arguments are byte counts: bytes done so far, then the expected total; the total
         * can come from a content length of -1 when the server gives none.
         */
        public abstract void onProgress(int i, int j);
    }


    public HttpUtil(String s)
    {
        url = null;
        connection = null;
        url = WwUtil.normalizeUrl(s);
    }

    /**
     * Each stream is closed in its own try, so a failure closing the network stream still lets the
     * file stream be closed; both fields end null either way.
     */
    public static void cancelDownload()
    {
        try
        {
            if (downloadStream != null)
            {
                downloadStream.close();
                Logger7.d("HttpUtil", "cancelDownload is");
            }
        }
        catch (Throwable throwable)
        {
            Logger7.v("HttpUtil", "cancelDownload is: ", throwable);
        }
        downloadStream = null;
        try
        {
            if (downloadFileStream != null)
            {
                downloadFileStream.close();
                Logger7.d("HttpUtil", "cancelDownload fileOutStream");
            }
        }
        catch (Throwable throwable1)
        {
            Logger7.v("HttpUtil", "cancelDownload fileOutStream: ", throwable1);
        }
        downloadFileStream = null;
    }

    /**
     * Clearing the field makes later calls see the same state as before any connection was opened.
     */
    public void disconnect()
    {
        if (connection != null)
        {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Returns "" for a blank name or no connection; getHeaderField itself can still return null
     * for a header that is absent.
     */
    public String getHeader(String s)
    {
        if (!StringUtils3.isBlankString(s) && connection != null)
        {
            return connection.getHeaderField(s);
        } else
        {
            return "";
        }
    }

    /**
     * The long argument is a resume offset: above zero the file is opened for appending and
     * progress starts from it; zero or less truncates the file. Returns true only when the
     * response stream opened and the whole copy ran without a Throwable.
     */
    public boolean downloadToFile(File file, long j, ProgressListener progresslistener)
    {
        if (connection == null)
        {
            Logger7.v("HttpUtil", "getResponse file write file mHttpURLConnection == null");
            return false;
        }
        try
        {
            // Creates missing parent directories before the file; a file with no parent directory
            // makes getParentFile() return null, and the catch below handles the resulting
            // exception.
            if (!file.exists())
            {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            if (j > 0)
            {
                downloadFileStream = new FileOutputStream(file, true);
            } else
            {
                downloadFileStream = new FileOutputStream(file, false);
            }
            Logger7.d("HttpUtil", "getResponse", file.getPath(), j);
        }
        catch (Throwable throwable)
        {
            Logger7.v("HttpUtil", "getResponse file: ", throwable);
        }
        // Null here when the output stream could not be created in the try above.
        if (downloadFileStream == null)
        {
            Logger7.v("HttpUtil", "getResponse file fileOutStream is null");
            return false;
        }
        boolean flag = false;
        try
        {
            Logger7.d("HttpUtil", connection.getHeaderFields().toString());
            downloadStream = connection.getInputStream();
            if (downloadStream != null)
            {
                // The total for progress adds the offset to this response's length, e.g. offset
                // 1000 and Content-Length 5000 give 6000, reported first as (1000, 6000).
                int l1 = connection.getContentLength();
                long k1 = l1 + j;
                // Reads arrive 512 bytes at a time and are gathered in a 100 KiB buffer, so the
                // file receives few large writes.
                byte abyte0[] = new byte[512];
                byte abyte1[] = new byte[102400];
                if (progresslistener != null)
                    progresslistener.onProgress((int) j, (int) k1);
                // bytes collected in abyte1 and not yet written to the file
                int buffered = 0;
                int k;
                while ((k = downloadStream.read(abyte0, 0, 512)) != -1)
                {
                    // Flushes only when the next chunk would overflow, e.g. after 200 full reads
                    // the buffer holds exactly 102400 bytes, and the 201st read writes those out
                    // before copying itself in.
                    if (buffered + k > 102400)
                    {
                        if (progresslistener != null)
                        {
                            // The offset advances only when a listener exists; it serves only the
                            // progress figures, and the file position is kept by the stream.
                            j += buffered;
                            progresslistener.onProgress((int) j, (int) k1);
                        }
                        downloadFileStream.write(abyte1, 0, buffered);
                        Logger7.d("HttpUtil", "getResponse fileOutStream.write ", buffered);
                        buffered = 0;
                    }
                    System.arraycopy(abyte0, 0, abyte1, buffered, k);
                    buffered += k;
                }
                // Writes the partly filled tail left in the buffer when the stream ends.
                if (buffered > 0)
                {
                    if (progresslistener != null)
                        progresslistener.onProgress((int) (j + buffered), (int) k1);
                    downloadFileStream.write(abyte1, 0, buffered);
                    Logger7.d("HttpUtil", "getResponse fileOutStream.write 2", buffered);
                }
                Logger7.d("NETFLOW", new Object[] {
                    "netflow_length", Integer.valueOf(l1), "HttpUtil download length :", Integer.valueOf(l1), " url: ", url
                });
                flag = true;
            }
        }
        catch (Throwable throwable1)
        {
            Logger7.v("HttpUtil", "getResponse file error:", throwable1);
            flag = false;
        }
        finally
        {
            // Runs on success and failure alike, so both static streams are closed and nulled even
            // after an error or a cancelDownload.
            Logger7.d("HttpUtil", "getResponse file apk length =", file.length());
            try
            {
                if (downloadStream != null)
                    downloadStream.close();
            }
            catch (Throwable throwable2)
            {
                Logger7.v("HttpUtil", throwable2);
            }
            downloadStream = null;
            try
            {
                if (downloadFileStream != null)
                    downloadFileStream.close();
            }
            catch (Throwable throwable3)
            {
                Logger7.v("HttpUtil", throwable3);
            }
            downloadFileStream = null;
        }
        return flag;
    }

    public byte[] getResponseBytes()
    {
        return readResponseBytes(null);
    }

    /**
     * Copies the whole body into memory in 512-byte reads. Returns null without a connection or
     * when getInputStream fails, and can return an empty array for an empty body.
     */
    public byte[] readResponseBytes(ProgressListener progresslistener)
    {
        if (connection == null)
        {
            Logger7.v("HttpUtil", "getResponse mHttpURLConnection == null");
            return null;
        }
        InputStream inputstream = null;
        ByteArrayOutputStream bytearrayoutputstream = null;
        DataOutputStream dataoutputstream = null;
        byte abyte0[] = null;
        try
        {
            int i1 = connection.getContentLength();
            inputstream = connection.getInputStream();
            if (inputstream != null)
            {
                bytearrayoutputstream = new ByteArrayOutputStream();
                dataoutputstream = new DataOutputStream(bytearrayoutputstream);
                byte abyte1[] = new byte[512];
                // The total is the Content-Length, so it is -1 for a response without that header,
                // while the done count keeps growing.
                if (progresslistener != null)
                    progresslistener.onProgress(0, i1);
                int k = 0;
                int l;
                while ((l = inputstream.read(abyte1, 0, 512)) != -1)
                {
                    dataoutputstream.write(abyte1, 0, l);
                    k += l;
                    if (progresslistener != null)
                        progresslistener.onProgress(k, i1);
                }
                abyte0 = bytearrayoutputstream.toByteArray();
                if (abyte0 != null && abyte0.length > 0)
                {
                    Logger7.d("NETFLOW", new Object[] {
                        "netflow_length", Integer.valueOf(abyte0.length), "HttpUtil download length :", Integer.valueOf(abyte0.length), " url", url
                    });
                }
            }
        }
        catch (Throwable throwable)
        {
            Logger7.v("HttpUtil", "getResponse: ", throwable);
        }
        finally
        {
            // All three streams are closed in one try, so an exception closing the first skips the
            // other two.
            try
            {
                if (inputstream != null)
                    inputstream.close();
                if (bytearrayoutputstream != null)
                    bytearrayoutputstream.close();
                if (dataoutputstream != null)
                    dataoutputstream.close();
            }
            catch (Throwable throwable1)
            {
                Logger7.v("HttpUtil", "getResponse: ", throwable1);
            }
        }
        if (abyte0 == null || abyte0.length == 0)
            Logger7.v("HttpUtil", "httpUtil getResponse data is null");
        return abyte0;
    }

    /**
     * Returns -1 when there is no connection and 400 when asking for the code throws, so callers
     * cannot tell a real 400 from a failure.
     */
    public int getResponseCode()
    {
        int i;
        try
        {
            // Asking for the response code sends the request if it has not been sent yet, so
            // postData must come before this call.
            if (connection != null)
                i = connection.getResponseCode();
            else
                i = -1;
            if (i != 200)
                Logger7.v("HttpUtil", new Object[] {
                    "httpUtil getResposeCode: ", Integer.valueOf(i), "  mHttpURLConnection: ", connection, "  url: ", url
                });
        }
        catch (Throwable throwable)
        {
            Logger7.v("HttpUtil", "HttpUtil getResposeCode ", throwable);
            i = 400;
        }
        return i;
    }

    public void connect()
    {
        connectWithParams(null, null, true);
    }

    /**
     * Passes a null proxy, so the connection is made directly.
     */
    public void connectWithTimeout(Map<String, Object> map, Map<String, String> map1, int i, int j, boolean flag)
    {
        openConnection(map, map1, i, j, flag, null);
    }

    public void openConnection(Map<String, Object> map, Map<String, String> map1, int i, int j, boolean flag, Proxy proxy)
    {
        try
        {
            if (map != null && map.size() > 0)
            {
                StringBuffer stringbuffer = new StringBuffer();
                for (Map.Entry<String, Object> entry : map.entrySet())
                {
                    String s1 = entry.getKey();
                    Object s2 = entry.getValue();
                    stringbuffer.append("&");
                    stringbuffer.append(s1);
                    stringbuffer.append("=");
                    // A null parameter value throws here; the outer catch ends the method before
                    // any connection is opened, but url is left unchanged because it is only
                    // assigned after the loop.
                    stringbuffer.append(URLEncoder.encode(s2.toString()));
                }
                if (stringbuffer.length() > 0)
                {
                    String s = stringbuffer.toString();
                    if (url != null && url.indexOf("?") < 0)
                        s = s.replaceFirst("&", "?");
                    url = url + s;
                }
            }
            URL url1 = null;
            try
            {
                url1 = new URL(url);
            }
            catch (Exception exception)
            {
                Logger7.v("HttpUtil", url, exception);
            }
            // An unparsable URL leaves the method without opening anything.
            if (url1 == null)
                return;
            if (proxy == null)
                connection = (HttpURLConnection) url1.openConnection();
            else
                connection = (HttpURLConnection) url1.openConnection(proxy);
            WwUtil.delegate.configureSslConnection(connection, url1);
            Logger7.u("HttpUtil", "httpUtil begin openConnection url: " + url, " mHttpURLConnection: ", connection);
            // Zero or negative timeouts fall back to 8000 ms for connecting and 16000 ms for
            // reading.
            int k = 8000;
            int l;
            if (i > 0)
                k = i;
            connection.setConnectTimeout(k);
            l = 16000;
            if (j > 0)
                l = j;
            connection.setReadTimeout(l);
            connection.setRequestProperty("Connection", "close");
            // Puts WwUtil.userAgent and a space in front of the existing User-Agent request
            // property.
            if (!StringUtils3.isBlankString(WwUtil.userAgent))
            {
                StringBuilder stringbuilder1 = new StringBuilder();
                StringBuilder stringbuilder2 = stringbuilder1.append(WwUtil.userAgent).append(" ");
                String s3 = StringUtils3.orEmpty(connection.getRequestProperty("User-Agent"));
                String s4 = stringbuilder2.append(s3).toString();
                connection.setRequestProperty("User-Agent", s4);
            }
            // Caller headers are set last, so they replace Connection, User-Agent or any other
            // property set above.
            if (map1 != null && map1.size() > 0)
            {
                for (Map.Entry<String, String> entry1 : map1.entrySet())
                    connection.setRequestProperty(entry1.getKey(), entry1.getValue());
            }
        }
        catch (Exception exception1)
        {
            Logger7.v("HttpUtil", "httpUtil ", exception1);
        }
    }

    public void connectWithParams(Map<String, Object> map, Map<String, String> map1, boolean flag)
    {
        connectWithTimeout(map, map1, 0, 0, flag);
    }

    /**
     * Sends the body as a POST in 512-byte chunks, flushing after each, e.g. 1300 bytes go as 512,
     * 512 and 276. A null array sends nothing. The gzip flag only adds the Content-Encoding
     * header, so the bytes must already be compressed. Must run on an opened connection before the
     * response is read; any Throwable is caught here.
     */
    public void postData(byte abyte0[], boolean flag, boolean flag1, ProgressListener progresslistener)
    {
        if (abyte0 == null)
            return;
        OutputStream outputstream = null;
        try
        {
            // These settings must be made before the connection starts sending, or the catch below
            // receives the exception.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setUseCaches(flag1);
            connection.setRequestProperty("Content-Length", String.valueOf(abyte0.length));
            if (flag)
                connection.setRequestProperty("Content-Encoding", "gzip");
            outputstream = connection.getOutputStream();
            int i = 512;
            if (progresslistener != null)
                progresslistener.onProgress(0, abyte0.length);
            int j = 0;
            while (j < abyte0.length)
            {
                if (j + i > abyte0.length)
                    i = abyte0.length - j;
                outputstream.write(abyte0, j, i);
                outputstream.flush();
                j += i;
                if (progresslistener != null)
                    progresslistener.onProgress(j, abyte0.length);
            }
            if (abyte0.length > 0)
            {
                Logger7.d("NETFLOW", new Object[] {
                    "netflow_length", Integer.valueOf(abyte0.length), "http upload data url: ", url
                });
            }
        }
        catch (Throwable throwable)
        {
            Logger7.v("HttpUtil", throwable);
        }
        finally
        {
            if (outputstream != null)
            {
                try
                {
                    outputstream.close();
                }
                catch (IOException ioexception)
                {
                    Logger7.v("HttpUtil", ioexception);
                }
            }
        }
    }

    /**
     * Wraps the single part in a one-element array for postMultipart.
     */
    public boolean postFile(Map<String, String> map, UploadPart uploadpart)
        throws Exception
    {
        UploadPart auploadpart[] = new UploadPart[1];
        auploadpart[0] = uploadpart;
        return postMultipart(map, auploadpart);
    }

    /**
     * Builds a multipart/form-data POST by hand over a plain or TLS socket. The body is the text
     * fields, then each file part, then the closing boundary. Returns true only when the status
     * line contains "200". Errors while sending become false, but exceptions thrown while closing
     * streams in the finally block reach the caller.
     */
    public boolean postMultipart(Map<String, String> map, UploadPart auploadpart[])
        throws Exception
    {
        InputStream responsestream = null;
        InputStreamReader inputstreamreader = null;
        BufferedReader bufferedreader = null;
        OutputStream obj = null;
        InputStream inputstream = null;
        Socket socket = null;
        boolean flag1;
        try
        {
            // size of all file parts, counted for the Content-Length header
            int j = 0;
            for (int l = 0; l < auploadpart.length; l++)
            {
                UploadPart uploadpart1 = auploadpart[l];
                String s4 = "--" + "---------------------------7da2137580612" + "\r\n";
                String s5 = "Content-Disposition: form-data;name=\"" + uploadpart1.getName() + "\";filename=\"" + uploadpart1.getFileName() + "\"\r\n";
                String s6 = "Content-Type: " + uploadpart1.getContentType() + "\r\n\r\n";
                // Header lengths are counted in the bytes from getBytes(), as they are written.
                // This header text must stay identical to the one
                // written in the second loop.
                int i1 = j + (s4 + s5 + s6).getBytes().length;
                // A part with an input stream is counted by getFile().length(), so the stream must
                // yield exactly that many bytes or Content-Length will not match the body.
                if (uploadpart1.getInputStream() != null)
                    j = (int) (i1 + uploadpart1.getFile().length()) + 2;
                else
                    j = i1 + uploadpart1.getData().length + 2;
            }

            // Text fields are collected first because their byte length is needed in
            // Content-Length before anything is sent.
            StringBuilder stringbuilder = new StringBuilder();
            if (map != null)
            {
                for (Map.Entry<String, String> entry : map.entrySet())
                {
                    stringbuilder.append("--");
                    stringbuilder.append("---------------------------7da2137580612");
                    stringbuilder.append("\r\n");
                    StringBuilder stringbuilder1 = new StringBuilder();
                    stringbuilder.append(stringbuilder1.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"\r\n\r\n").toString());
                    stringbuilder.append(entry.getValue());
                    stringbuilder.append("\r\n");
                }
            }

            // The full Content-Length is the text field bytes, plus the file parts counted above,
            // plus the closing boundary line.
            int i = stringbuilder.toString().getBytes().length + j + "-----------------------------7da2137580612--\r\n".getBytes().length;
            URL url1 = new URL(url);
            boolean secure = "https".equalsIgnoreCase(url1.getProtocol());
            int port = 80;
            // HTTPS uses the URL port or 443; plain HTTP uses the URL port or 80, and the Host
            // header uses that same port variable.
            if (secure)
            {
                port = url1.getPort() != -1 ? url1.getPort() : url1.getDefaultPort();
                socket = openTlsSocket(url1.getHost(), port);
            } else
            {
                port = url1.getPort() != -1 ? url1.getPort() : url1.getDefaultPort();
                socket = new Socket(url1.getHost(), port);
            }
            obj = socket.getOutputStream();
            String s;
            // The request line carries the query only when the URL has one, so no stray "?" is
            // sent.
            if (url1.getQuery() == null)
            {
                s = "POST " + url1.getPath() + " HTTP/1.1\r\n";
            } else
            {
                s = "POST " + url1.getPath() + "?" + url1.getQuery() + " HTTP/1.1\r\n";
            }
            obj.write(s.getBytes());
            obj.write("Accept: image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*\r\n".getBytes());
            obj.write("Accept-Language: zh-CN\r\n".getBytes());
            obj.write("Content-Type: multipart/form-data; boundary=---------------------------7da2137580612\r\n".getBytes());
            // Sent before the body is built, so this value must match what the loops below write
            // byte for byte.
            obj.write(("Content-Length: " + i + "\r\n").getBytes());
            obj.write("Connection: Keep-Alive\r\n".getBytes());
            obj.write(("Host: " + url1.getHost() + ":" + port + "\r\n").getBytes());
            obj.write("\r\n".getBytes());
            obj.write(stringbuilder.toString().getBytes());
            for (int i2 = 0; i2 < auploadpart.length; i2++)
            {
                UploadPart uploadpart = auploadpart[i2];
                String s7 = "Content-Disposition: form-data;name=\"" + uploadpart.getName() + "\";filename=\"" + uploadpart.getFileName() + "\"\r\n";
                String s8 = "Content-Type: " + uploadpart.getContentType() + "\r\n\r\n";
                // This leading line equals "--" plus the boundary, the same text the first loop
                // counted.
                obj.write(("-----------------------------7da2137580612\r\n" + s7 + s8).getBytes());
                inputstream = uploadpart.getInputStream();
                if (inputstream != null)
                {
                    byte abyte0[] = new byte[1024];
                    for (int j2 = 0; (j2 = inputstream.read(abyte0, 0, 1024)) != -1;)
                        obj.write(abyte0, 0, j2);
                    // Closed here once copied, and the variable keeps the stream, so the finally
                    // block closes the last one again.
                    inputstream.close();

                } else
                {
                    obj.write(uploadpart.getData(), 0, uploadpart.getData().length);
                }
                obj.write("\r\n".getBytes());
            }

            obj.write("-----------------------------7da2137580612--\r\n".getBytes());
            Logger7.d("NETFLOW", new Object[] {
                "netflow_length", Integer.valueOf(i), "http upload file url: ", url
            });
            // Only the first response line is read; headers and body are left unread before the
            // socket closes.
            responsestream = socket.getInputStream();
            inputstreamreader = new InputStreamReader(responsestream);
            bufferedreader = new BufferedReader(inputstreamreader);
            String s1 = bufferedreader.readLine();
            // Success only means the status line contains "200". A null status line, when the
            // server closes without replying, counts as failure.
            if (s1 == null || s1.indexOf("200") == -1)
            {
                Logger7.v("HttpUtil", "httpUtil post file " + s1 + " url: " + url);
                flag1 = false;
            } else
            {
                flag1 = true;
            }
        }
        catch (Exception exception)
        {
            Logger7.v("HttpUtil", "HttpUtil post", exception);
            flag1 = false;
        }
        finally
        {
            if (obj != null)
            {
                // Flushing happens after the response was already read, so it only pushes out
                // anything left in the stream.
                obj.flush();
                obj.close();
            }
            if (inputstream != null)
                inputstream.close();
            if (bufferedreader != null)
                bufferedreader.close();
            if (inputstreamreader != null)
                inputstreamreader.close();
            if (responsestream != null)
                responsestream.close();
            if (socket != null)
                socket.close();
        }
        return flag1;
    }

    /**
     * Opens a TLS socket with the default factory, completes the handshake, then checks the host
     * name against the session with the default HostnameVerifier. On a mismatch the socket is
     * closed and SSLPeerUnverifiedException is thrown, which postMultipart catches and turns into
     * false.
     */
    private static Socket openTlsSocket(String host, int port)
        throws IOException
    {
        SSLSocket sslsocket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port);
        sslsocket.startHandshake();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslsocket.getSession()))
        {
            sslsocket.close();
            throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
        }
        return sslsocket;
    }

    /**
     * Needs an opened connection; with a null connection this throws instead of returning a value.
     */
    public String getSetCookie()
    {
        return connection.getHeaderField("Set-Cookie");
    }

    /**
     * Read after a 301, 302 or 303 to find the redirect target; like getSetCookie it needs a
     * non-null connection.
     */
    public String getRedirectLocation()
    {
        return connection.getHeaderField("Location");
    }

    /**
     * True only for 301, 302 and 303; 200 and every other code, including 307 and 308, give false.
     */
    public static boolean isRedirectCode(int i)
    {
        if (i == 200)
            return false;
        return i == 302 || i == 301 || i == 303;
    }
}
