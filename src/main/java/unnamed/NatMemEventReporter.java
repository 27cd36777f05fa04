/*
 * Builds named native-memory telemetry events (a signal jump with its signal number, a failure
 * with an error code, or a success) and passes each record, with its string parameters, through
 * AttaEventReporter.
 */
package unnamed;

import com.tencent.rmonitor.sla.AttaEventReporter;

public class NatMemEventReporter {
    public static void reportEvent(String event, String... params) {
        EventRecord eventRecord = new EventRecord(event);
        eventRecord.setParams(params);
        AttaEventReporter.c.a().i(eventRecord, true);
    }

    public static void reportSigJmpEvent(int signalNo) {
        reportEvent("NatMemSigJmpEvent", String.valueOf(signalNo));
    }

    public static void reportFailEvent(String errCode) {
        reportEvent("NatMemFailEvent", errCode);
    }

    public static void reportSuccessEvent() {
        reportEvent("NatMemSuccEvent");
    }

}
