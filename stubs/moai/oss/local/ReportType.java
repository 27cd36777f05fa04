// Stand-in for the maker's report library (moai.oss), which no registry serves; a report service is not rebuilt:
// how soon a report line is to be sent.
package moai.oss.local;

public enum ReportType {
    NORMAL,
    IMMEDIATELY_FILED,
    IMMEDIATELY_UPLOAD
}
