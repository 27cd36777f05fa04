// Stand-in for the mini-program host SDK's key-value report channel. No report server can be reached
// from this build, so written reports are dropped and a flush has nothing to send.
package com.tencent.luggage.wxa.standalone_open_runtime.report;

public final class SmcReporter {
    public static final SmcReporter REPORTER = new SmcReporter();

    private SmcReporter() {
    }

    public void flushSync() {
    }

    public void writeKvData(int logId, byte[] reportContent, boolean reportNow, int type, boolean ignoreFreqCheck, int reportUinType) {
    }
}
