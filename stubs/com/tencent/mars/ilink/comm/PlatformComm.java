// Stand-in for the Mars networking library's platform bridge (com.tencent.mars.ilink.comm), which
// ships with the native ILink libraries: it only keeps the context and handler handed to init.
package com.tencent.mars.ilink.comm;

import android.content.Context;
import android.os.Handler;

public class PlatformComm {
    /** The application context given to init, which callers use for system services. */
    public static Context context;
    /** The handler the library posts its platform calls on. */
    public static Handler handler;

    public static void init(Context ncontext, Handler nhandler) {
        context = ncontext;
        handler = nhandler;
    }
}
