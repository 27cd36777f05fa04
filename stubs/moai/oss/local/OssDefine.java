// Stand-in for the maker's report library (moai.oss), which no registry serves; a report service is not rebuilt:
// the report items, each with its log id and task id; a report is written to the system log under the tag "oss",
// as the line logId,taskId,params. The ids are plain distinct values: the code implies none.
package moai.oss.local;

import android.util.Log;

public enum OssDefine {
    BRAND(1001, "brand"),
    CLICK_DOC_WORKBENCH_MOBILE(1002, "click_doc_workbench_mobile"),
    CLICK_DRIVE_WORKBENCH_MOBILE(1003, "click_drive_workbench_mobile"),
    CRASH(1004, "crash"),
    DB_MONITOR(1005, "db_monitor"),
    DNS_RESOLVE_COST(1006, "dns_resolve_cost"),
    HTTP_DNS_RESOLVE(1007, "http_dns_resolve"),
    LOGIN_REPORT(1008, "login_report"),
    PERFORMANCE_MONITOR(1009, "performance_monitor"),
    SHOW_WEB_PROXY_LOADING(1010, "show_web_proxy_loading"),
    X5_SET_PROXY_FAILED(1011, "x5_set_proxy_failed"),
    XWEB_SET_PROXY_FAILED(1012, "xweb_set_proxy_failed");

    private final int logId;
    private final String taskId;

    OssDefine(int logId, String taskId) {
        this.logId = logId;
        this.taskId = taskId;
    }

    public int logId() {
        return logId;
    }

    public String taskId() {
        return taskId;
    }

    public void report(Object... params) {
        StringBuilder sb = new StringBuilder();
        for (Object p : params) {
            sb.append(',').append(p);
        }
        reportNew(taskId + sb);
    }

    public void reportNew(String line) {
        Log.i("oss", logId + "," + line);
    }
}
