/*
 * Declares the core native calls: CreateApiContext returns the long handle that the other instance
 * methods here take first, and that handle is passed to DestoryApiContext when it is no longer
 * needed. Documents open from a file, byte buffer, OFDStream or OFDOnline, and save or export to a
 * file, buffer or stream, and errors and warnings are read back per handle. The static calls need
 * no handle.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniApi implements Serializable {

    /**
     * ExportInvoice stores this handle and passes it to JniInvoice.
     */
    public native long CreateApiContext();

    public native void DestoryApiContext(long handle);

    public static native void Dispose();

    public native Result OpenFile(long handle, String filePath, String openJson);

    public native Result OpenBuffer(long handle, byte[] data, String openJson);

    public native Result OpenStream(long handle, OFDStream stream, String openJson);

    public native  Result OpenOnline(long handle, OFDOnline onlineJson, String openJson);

    public native void Close(long handle);

    public native Result Save(long handle, String saveJson);

    public native Result SaveToFile(long handle, String filePath, String saveJson);

    public native Result SaveToBuffer(long handle, String saveJson);

    public native Result SaveToStream(long handle, OFDStream stream, String saveJson);

    public native Result ExportToFile(long handle, String savePath, String minetype, String saveJson);

    public native Result ExportToBuffer(long handle, String saveJson);

    public native Result ExportToStream(long handle, OFDStream stream, String saveJson);

    public native int GetErrorCode(long handle);

    public native String GetErrorMessage(long handle);

    public native String GetWarningMessage(long handle);

    public static native void SetEnv(String key, String jsonParam);

    public static native Result Init(String inputJson);

    public static native Result SetUserInfo(String inputJson);

    public static native Result GetUserInfo();


}
