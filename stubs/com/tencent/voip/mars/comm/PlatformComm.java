// Stand-in for the platform bridge of the Mars networking library that ships with the maker's
// native VoIP engine (com.tencent.voip.mars.comm): it only keeps the context and handler handed to
// init.
package com.tencent.voip.mars.comm;

import android.content.Context;
import android.os.Handler;

public class PlatformComm {
    /** The application context given to init. */
    public static Context context;
    /** The handler the library posts its platform calls on. */
    public static Handler handler;

    public static void init(Context ncontext, Handler nhandler) {
        context = ncontext;
        handler = nhandler;
    }
}
