// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves; a report service is not rebuilt:
// the constant the project passes as the build kind; a plain value: the code implies none.
package com.tencent.rmonitor;

public final class RMonitorConstants {
    public static final String a = "release";

    private RMonitorConstants() {
    }
}
