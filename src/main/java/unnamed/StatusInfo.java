/*
 * Plain holder for a numeric code and a text label with getters and setters. The code starts as 0
 * and the label as null.
 */
package unnamed;

public class StatusInfo {
    public int code;
    public String label;

    public StatusInfo() {
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
