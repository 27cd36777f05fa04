// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: a device vendor's push service,
// not rebuilt. One data message that the push service delivers; the project reads its content, and
// reports its type, ids and extras back as statistics.
package unnamed;

public class DataMessage {
    private String content;
    private int type;
    private String globalId;
    private String taskId;
    private String statExtra;
    private String dataExtra;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getStatExtra() {
        return statExtra;
    }

    public String getDataExtra() {
        return dataExtra;
    }
}
