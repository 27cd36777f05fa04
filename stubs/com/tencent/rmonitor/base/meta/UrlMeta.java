// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves; a report service
// is not rebuilt: the monitor's server address and its event address, on this machine.
package com.tencent.rmonitor.base.meta;

public class UrlMeta {
    public String rmonitorDomain = "https://localhost";

    public String getAttaUrl() {
        return rmonitorDomain + "/atta";
    }
}
