// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves: the
// listener that the app hands to its memory-leak monitor, with the calls that the app implements. No
// monitor runs here, so nothing calls it.
package com.tencent.rmonitor.base.plugin.listener;

import com.tencent.rmonitor.base.meta.InspectUUID;

import java.util.List;

public interface IMemoryLeakListener {
    /** A leak check is in the given phase for the given reason. */
    void onCheckingLeaked(int phase, String reason);

    /** The watched object leaked; true when the listener handled it. */
    boolean onLeaked(InspectUUID uuid);

    /** True to leave the object out of leak checks. */
    boolean onFilter(Object object);

    /** Extra files to put beside the heap dump of the given tag. */
    List<String> onPrepareDump(String tag);

    void onHprofDumped(String path);

    void onFinishDump(boolean isSuccess, String path, String leakTag);
}
