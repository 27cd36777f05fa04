/*
 * A report row that captures creation time, boot time, process id, device model and OS version at
 * construction. It formats them together with a duration and two tags as one comma-separated line.
 */
package unnamed;

import java.util.Date;

public class ReportRecord extends BaseReport {
    public Date createdAt = new Date();
    public long bootTime = ReportUtils.getBootTime();
    public int processId = ReportUtils.getProcessId();
    public String deviceModel = ReportUtils.getDeviceModel();
    public String osVersion = ReportUtils.getOsVersion();
    /**
     * "-1" stays in the output when the matching setter is never called.
     */
    public String tagA = "-1";
    public long durationMs = 0;
    public String tagB = "-1";

    public ReportRecord setDurationMs(long j) {
        this.durationMs = j;
        return this;
    }

    public ReportRecord setTagA(String str) {
        // Commas become underscores so a tag cannot add fields to the comma-separated line; a null
        // argument throws.
        this.tagA = str.replace(',', '_');
        return this;
    }

    public ReportRecord setTagB(String str) {
        this.tagB = str.replace(',', '_');
        return this;
    }

    @Override
    public String toString() {
        // The line starts with a fixed number; the creation time is written in whole seconds, so
        // 1500 ms becomes 1.
        return String.format("%d,%d,%d,%d,%s,%s,%s,%d,%s", new Object[]{80000219, Long.valueOf(this.createdAt.getTime() / 1000), Long.valueOf(this.bootTime), Integer.valueOf(this.processId), this.deviceModel, this.osVersion, this.tagA, Long.valueOf(this.durationMs), this.tagB});
    }
}
