// Stand-in for the mini-program host SDK's report service interface: the host writes its key-value
// reports through Factory.IMPL, which the app sets (WxAppLifecycle sets WwProxyReporter).
package com.tencent.luggage.reporter;

public interface ISmcKVReportService {
    void flushSync();

    void writeKvData(int logId, byte[] reportContent, boolean reportNow, int type, boolean ignoreFreqCheck, int reportUinType);

    final class Factory {
        public static ISmcKVReportService IMPL;

        private Factory() {
        }
    }
}
