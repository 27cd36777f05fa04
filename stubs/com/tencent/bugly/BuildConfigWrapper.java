// Stand-in for the build settings of the maker's crash SDK (com.tencent.bugly), which no registry serves; a report
// service is not rebuilt: the report server's and the event server's addresses, both on this machine.
package com.tencent.bugly;

public final class BuildConfigWrapper {
    private BuildConfigWrapper() {
    }

    public static String getDomain() {
        return "https://localhost";
    }

    public static String getAttaUrl() {
        return "https://localhost/atta";
    }
}
