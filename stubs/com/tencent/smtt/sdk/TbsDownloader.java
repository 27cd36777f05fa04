// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine core's downloader. No engine core is downloaded here (pages run in the system WebView), so no
// download is ever running and a start asks for nothing.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class TbsDownloader {
    private TbsDownloader() {
    }

    public static boolean isDownloading() {
        return false;
    }

    public static void startDownload(Context context) {
    }
}
