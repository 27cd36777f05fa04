// Stand-in for the looper watch of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// told when a Looper starts and ends dispatching a message (times from System.nanoTime()).
package com.tencent.bugly.common.looper;

public interface ILooperDispatchListener {
    /** Whether the listener wants the calls now; a closed one is skipped. */
    boolean isOpen();

    void onDispatchStart(String dispatchName, long beginNs);

    void onDispatchEnd(String dispatchName, long beginNs, long endNs);
}
