/*
 * Declares native calls for signatures, seals and certificates on a long handle; most pass their
 * request as a string, often JSON, and return a Result, while GetSignatureCount returns an int.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniSignature implements Serializable {

    public native int GetSignatureCount(long handle);

    public native Result GetSignatureInfo(long handle, String cert);

    public native Result Verify(long handle, String verifyJSON);

    public native Result GetSignatureValue(long handle, String infoJSON);

    public native Result AddSignDate(long handle, String addSignDateJSON);

    public native Result ClearSignDate(long handle, String clearJSON);

    public native Result ApplySignature(long handle, String appliJSON);

    public native Result Sign(long handle, String signJSON);

    public native Result GetSealInfo(long handle, String sealJSON);

    public native Result GetSealList(long handle, String sealJSON);

    public native Result GetCertList(long handle, String certJSON);

    public native Result GetSealImage(long handle, String imageJSON);

    public native Result GetCertById(long handle, String certJSON);


    public native Result GetOESPlugins(long handle);

    /**
     * Static and void, so it registers a plugin path and name without a handle and reports no
     * result.
     */
    public static native void AddOesPluginPath(String pluginPath,String name);


}
