// Stand-in for the maker's file reader SDK (com.tencent.tbs.reader), which no registry serves and
// which is not rebuilt here (a document renderer): its engine never starts, so no file type opens
// in it and the callers fall back to other apps; it keeps no file records.
package com.tencent.tbs.reader;

import android.content.Context;

public final class TbsFileInterfaceImpl {
    /** initEngine's answer when the reader engine is not present. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private TbsFileInterfaceImpl() {
    }

    /** Starts the reader engine: 0 on success; here the engine is not present. */
    public static int initEngine(Context context) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    /** The FileProvider class the reader would hand files through; there is no engine to take it. */
    public static void setProviderSetting(String providerClassName) {
    }

    /** No extension opens in the reader while its engine is not present. */
    public static boolean canOpenFileExt(String fileExtension) {
        return false;
    }

    /** Opens the file in the reader: 0 when it opened; here the engine is not present. */
    public static int openFileReader(Context context, String filePath) {
        return ERROR_ENGINE_UNAVAILABLE;
    }

    /** Forgets the reader's records of opened files; none are kept here. */
    public static void cleanAllFileRecord(Context context) {
    }
}
