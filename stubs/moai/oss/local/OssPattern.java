// Stand-in for the maker's report library (moai.oss), which no registry serves; a report service is not rebuilt:
// builds one report line from a log id and its comma-separated parameters.
package moai.oss.local;

public enum OssPattern {
    DEFAULT;

    private int logId;
    private String params = "";

    public OssPattern logId(int logId) {
        this.logId = logId;
        return this;
    }

    public OssPattern params(String params) {
        this.params = params == null ? "" : params;
        return this;
    }

    public String build() {
        return logId + "," + params;
    }
}
