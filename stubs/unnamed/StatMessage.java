// Stand-in for the OPPO (HeyTap) push SDK, which no registry serves: a device vendor's push service,
// not rebuilt. One statistics record about a push message: its type, the app, the message's ids, the
// kind of event and the extras; a record with only the app and the kind tells of no message.
package unnamed;

public class StatMessage {
    private final int type;
    private final String packageName;
    private final String globalId;
    private final String taskId;
    private final String dataType;
    private final String property;
    private final String statExtra;
    private final String dataExtra;

    public StatMessage(int type, String packageName, String globalId, String taskId, String dataType,
                       String property, String statExtra, String dataExtra) {
        this.type = type;
        this.packageName = packageName;
        this.globalId = globalId;
        this.taskId = taskId;
        this.dataType = dataType;
        this.property = property;
        this.statExtra = statExtra;
        this.dataExtra = dataExtra;
    }

    public StatMessage(String packageName, String dataType) {
        this(0, packageName, null, null, dataType, null, null, null);
    }
}
